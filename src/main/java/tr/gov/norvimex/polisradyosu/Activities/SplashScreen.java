/*
 * Shows the splash layout, then after 2000 ms on the main looper runs UiRunnable. The tests show
 * UiRunnable opening MainActivity and finishing this screen.
 */
package tr.gov.norvimex.polisradyosu.Activities;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import tr.gov.norvimex.polisradyosu.R;
import ui.UiRunnable;

// Açılış ekranı: kısa bir beklemeden sonra ana ekranı açar
public class SplashScreen extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        new Handler(Looper.getMainLooper()).postDelayed(new UiRunnable(this, 1), 2000);
    }
}
