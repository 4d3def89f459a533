/*
 * On a row tap, shows a modal alert titled with the entry's name and giving its frequency, closed
 * only by its single neutral button.
 */
package ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

import tr.gov.norvimex.polisradyosu.Activities.FrequencyList;
import tr.gov.norvimex.polisradyosu.Entities.FrequencyEntity;
import tr.gov.norvimex.polisradyosu.R;

public final class FrequencyItemClickListener implements AdapterView.OnItemClickListener {
    public final FrequencyList activity;

    public FrequencyItemClickListener(FrequencyList activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The entry comes from the list's adapter, so after a search it is the tapped row's entry.
        FrequencyEntity frequencyEntity = (FrequencyEntity) parent.getItemAtPosition(position);
        String name = frequencyEntity.getName();
        String frequency = frequencyEntity.getFrequency();


        // setCancelable(false) stops back-press and outside taps from closing it. The button's
        // DialogButtonListener(0), which dismisses, is the only way out.
        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        alertDialog.setTitle(name);
        alertDialog.setMessage(frequency);
        alertDialog.setCancelable(false);
        alertDialog.setIcon(R.mipmap.ic_launcher);

        alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "KAPAT",
                new DialogButtonListener(0));

        // Showing Alert Message
        alertDialog.show();
    }
}
