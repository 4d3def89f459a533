/*
 * Volley error callback with an empty body, so a failed request changes nothing.
 */
package ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class BroadcastErrorListener implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
