/*
 * Parses the announcements response into MainActivity's fields, entry by entry: each object's Kod
 * becomes an announcement when its Id can be read as an int. A bad entry is skipped and its stack
 * trace printed. A body that is not a JSON array leaves all the fields untouched.
 */
package ui;

import com.android.volley.Response;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tr.gov.norvimex.polisradyosu.Activities.MainActivity;

/**
 * Fills the announcement texts that the marquee picks from.
 */
public final class AnnouncementResponseListener implements Response.Listener<String> {
    public final MainActivity activity;

    public AnnouncementResponseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String responseString) {
        try {
            String responseStr = "";
            try {
                // Volley decodes a body without a charset header as ISO-8859-1. Turning it back
                // into those bytes and reading them as UTF-8 recovers UTF-8 text, such as the
                // test's ğüşıöç.
                responseStr = new String(responseString.getBytes("ISO-8859-1"), "UTF-8");
            } catch (UnsupportedEncodingException ex) {
                ex.printStackTrace();
            }

            // If the re-decoding failed, the string stays empty, this line throws, and the outer
            // catch leaves every field as it was.
            activity.announcementJson = new JSONArray(responseStr);
            // Sized to the JSON length; an entry that fails to parse leaves its slot null.
            activity.announcements = new String[activity.announcementJson.length()];
            for (int i = 0; i < activity.announcementJson.length(); i++) {
                try {
                    JSONObject obj = activity.announcementJson.getJSONObject(i);
                    String name = new String(obj.getString("Kod").getBytes());
                    // Id must be an int, or the entry is skipped even though its Id is never used.
                    obj.getInt("Id");
                    activity.announcements[i] = name;
                    // announcementList must already exist; it is appended to, so each response
                    // adds to earlier entries.
                    activity.announcementList.add(name);
                } catch (JSONException ex) {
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
