/*
 * Swallows announcement request failures, so the announcement fields stay null until a response
 * arrives.
 */
package ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Errors are ignored; announcements keep their previous value.
 */
public final class AnnouncementErrorListener implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
