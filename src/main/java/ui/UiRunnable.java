/*
 * Runnable posted to the UI thread that does one of two jobs chosen by mode, and target must match
 * the mode. Mode 0 expects an AlternatingThread and shows a random announcement in the marquee;
 * any other mode expects a SplashScreen and moves on to MainActivity. A mismatched target fails
 * the cast with ClassCastException.
 */
package ui;

import android.content.Intent;

import java.util.Random;

import tr.gov.norvimex.polisradyosu.Activities.MainActivity;
import tr.gov.norvimex.polisradyosu.Activities.SplashScreen;

public final class UiRunnable implements Runnable {
    public final int mode;
    public final Object target;

    public UiRunnable(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                MainActivity activity = ((AlternatingThread) target).activity;
                Random random = new Random();
                if (activity.announcements != null && activity.announcements.length > 0) {
                    // nextInt gives 0 to length − 1, so with 3 announcements the index is 0, 1 or
                    // 2, and the same one can repeat.
                    int index = random.nextInt(activity.announcements.length);
                    activity.marqueeText.setText(activity.announcements[index]);
                    activity.marqueeText.setLines(1);
                    activity.marqueeText.setHorizontallyScrolling(true);
                    // A limit of -1 repeats the marquee forever. The scroll runs only while the
                    // view is focused and selected, hence the next three calls.
                    activity.marqueeText.setMarqueeRepeatLimit(-1);
                    activity.marqueeText.setFocusableInTouchMode(true);
                    activity.marqueeText.requestFocus();
                    activity.marqueeText.setSelected(true);
                }
                break;
            default:
                SplashScreen splashScreen = (SplashScreen) target;
                splashScreen.startActivity(new Intent(splashScreen, MainActivity.class));
                // Finishing the splash screen keeps it off the back stack.
                splashScreen.finish();
                break;
        }
    }
}
