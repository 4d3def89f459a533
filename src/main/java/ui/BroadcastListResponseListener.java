/*
 * Parses a Volley string response as a JSON array into the activity's broadcastList. The IpAdresi
 * values of the first two array positions become the sanat and ulusal stream URLs. Parse errors
 * are printed, not thrown.
 */
package ui;

import com.android.volley.Response;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tr.gov.norvimex.polisradyosu.Activities.MainActivity;
import tr.gov.norvimex.polisradyosu.Entities.BroadcastEntity;

public final class BroadcastListResponseListener implements Response.Listener<String> {

    public final MainActivity activity;
    public BroadcastListResponseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String responseString) {
        try {
            String responseStr = "";
            try {
                // Encoding the text back to ISO-8859-1 bytes and decoding them as UTF-8 restores
                // multi-byte characters from a response whose UTF-8 bytes were read as ISO-8859-1.
                responseStr = new String(responseString.getBytes("ISO-8859-1"), "UTF-8");
            } catch (UnsupportedEncodingException ex) {
                ex.printStackTrace();
            }
            activity.broadcastJson = new JSONArray(responseStr);
            // A fresh list replaces any earlier one, so a repeated response does not append
            // duplicates.
            activity.broadcastList = new ArrayList<>();
            for (int i = 0; i < activity.broadcastJson.length(); i++) {
                try {
                    JSONObject obj = activity.broadcastJson.getJSONObject(i);
                    String code = new String(obj.getString("Kod").getBytes());
                    String streamUrl = new String(obj.getString("IpAdresi").getBytes());
                    // Positions count raw array entries. If entry 0 fails to parse, sanatStreamUrl
                    // keeps its earlier value, and entry 1 still goes to ulusalStreamUrl.
                    if (i == 0) {
                        activity.streamUrls.sanatStreamUrl = streamUrl;
                    } else if (i == 1) {
                        activity.streamUrls.ulusalStreamUrl = streamUrl;
                    }
                    activity.broadcastList.add(new BroadcastEntity(code, streamUrl));
                } catch (JSONException ex) {
                    // A bad entry is skipped and the loop goes on with the next one.
                    ex.printStackTrace();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }
}
