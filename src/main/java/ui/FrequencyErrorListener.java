/*
 * Volley error callback with an empty body, so a failed request has no effect.
 */
package ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class FrequencyErrorListener implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
