/*
 * Turns a Volley string response, a JSON array of objects with name and frequency, into the
 * activity's frequencies list and shows it through a FrequencyAdapter. It ends by dismissing the
 * progress dialog on every exit path, so the activity's progressDialog must be set before the
 * response arrives.
 */
package ui;

import com.android.volley.Response;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import app.adapter.FrequencyAdapter;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tr.gov.norvimex.polisradyosu.Activities.FrequencyList;
import tr.gov.norvimex.polisradyosu.Entities.FrequencyEntity;
import tr.gov.norvimex.polisradyosu.R;

public final class FrequencyResponseListener implements Response.Listener<String> {
    public final FrequencyList activity;

    public FrequencyResponseListener(FrequencyList activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String responseString) {
        try {
            String responseStr = "";
            try {
                // Re-encoding to ISO-8859-1 bytes and decoding as UTF-8 restores multi-byte
                // characters from a response whose UTF-8 bytes were read as ISO-8859-1.
                responseStr = new String(responseString.getBytes("ISO-8859-1"), "UTF-8");
            } catch (UnsupportedEncodingException ex) {
                ex.printStackTrace();
            }
            activity.frequencyJson = new JSONArray(responseStr);
            // The list is replaced, not appended to. FrequencyFilterWatcher filters from it.
            activity.frequencies = new ArrayList<>();
            for (int i = 0; i < activity.frequencyJson.length(); i++) {
                try {
                    JSONObject obj = activity.frequencyJson.getJSONObject(i);
                    String name = new String(obj.getString("name").getBytes());
                    String frequency = new String(obj.getString("frequency").getBytes());
                    activity.frequencies.add(new FrequencyEntity(name, frequency));
                } catch (JSONException ex) {
                    // An entry missing a key is skipped, and the rest still load.
                    ex.printStackTrace();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
            FrequencyAdapter adapter = new FrequencyAdapter(activity.getApplicationContext(), activity.frequencies);
            activity.listView = activity.findViewById(R.id.listFrequency);
            activity.listView.setAdapter(adapter);

        } catch (JSONException ex) {
            // A malformed array leaves the earlier list and adapter in place, and the finally
            // block still closes the dialog.
            ex.printStackTrace();
        } finally {
            // Because it runs in finally, this also covers runtime exceptions thrown outside the
            // per-entry catches.
            activity.progressDialog.dismiss();
        }
    }
}
