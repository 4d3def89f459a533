/*
 * Binds FrequencyEntity items to Android's two-line list row. The base adapter inflates or reuses
 * the row, then getView overwrites both text views with the entry's name and frequency.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import tr.gov.norvimex.polisradyosu.Entities.FrequencyEntity;

/**
 * One row a frequency: its name above, the frequency below.
 */
public class FrequencyAdapter extends ArrayAdapter<FrequencyEntity> {
    public FrequencyAdapter(Context context, List<FrequencyEntity> frequencies) {
        super(context, android.R.layout.simple_list_item_2, android.R.id.text1, frequencies);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base call also writes the item's toString into text1, and the next lines replace it.
        View view = super.getView(position, convertView, parent);
        FrequencyEntity frequency = getItem(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(frequency.getName());
        ((TextView) view.findViewById(android.R.id.text2)).setText(frequency.getFrequency());
        return view;
    }
}
