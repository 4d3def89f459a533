/*
 * Filters the frequency list as the user types. Each text change rebuilds the shown list from the
 * activity's full frequencies list, keeping entries whose name or frequency contains the typed
 * text in upper case. The other two callbacks do nothing.
 */
package ui;

import android.app.ProgressDialog;
import android.text.Editable;
import android.text.TextWatcher;

import java.util.ArrayList;

import app.adapter.FrequencyAdapter;
import tr.gov.norvimex.polisradyosu.Activities.FrequencyList;
import tr.gov.norvimex.polisradyosu.Entities.FrequencyEntity;
import tr.gov.norvimex.polisradyosu.R;

public final class FrequencyFilterWatcher implements TextWatcher {
    public final FrequencyList activity;

    public FrequencyFilterWatcher(FrequencyList activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        String filterText = text.toString();
        ArrayList<FrequencyEntity> filteredFrequencies = new ArrayList<>();

        for (FrequencyEntity frequency : activity.frequencies) {
            // Stored values are compared as they are, so only upper-case stored text can match:
            // typing "ank" looks for "ANK", and toUpperCase follows the device's default locale.
            // Empty text matches every entry, which restores the full list.
            if (frequency.getName().contains(filterText.toUpperCase()) || frequency.getFrequency().contains(filterText.toUpperCase())) {
                filteredFrequencies.add(frequency);
            }
        }
        // The progress dialog is shown and dismissed within this same call, around the adapter
        // swap.
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.setMessage("Frekans listesi yükleniyor ...");
        activity.progressDialog.show();
        // Code 1 makes cancelling a no-op, and setCancelable(false) already blocks back-button
        // cancel.
        activity.progressDialog.setOnCancelListener(new CancelDismissListener(1));
        // A new adapter over the filtered copy leaves activity.frequencies intact for the next
        // keystroke.
        FrequencyAdapter adapter = new FrequencyAdapter(activity.getApplicationContext(), filteredFrequencies);
        activity.listView = activity.findViewById(R.id.listFrequency);
        activity.listView.setAdapter(adapter);
        activity.progressDialog.dismiss();
    }

}
