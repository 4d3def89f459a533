/*
 * Runs a background loop until interrupted: it waits firstDelay ms, posts a UiRunnable in mode 0
 * to the activity's UI thread, then waits secondDelay ms. One post therefore happens per
 * firstDelay + secondDelay, so with 2000 and 3000 that is every 5 s.
 */
package ui;

import tr.gov.norvimex.polisradyosu.Activities.MainActivity;

public final class AlternatingThread extends Thread {
    public final MainActivity activity;
    public final int firstDelay;
    public final int secondDelay;

    public AlternatingThread(MainActivity activity, int firstDelay, int secondDelay) {
        this.activity = activity;
        this.firstDelay = firstDelay;
        this.secondDelay = secondDelay;
    }

    @Override
    public void run() {
        try {
            // An interrupt during either sleep throws InterruptedException, which ends the loop
            // and the thread.
            while (!isInterrupted()) {
                Thread.sleep(firstDelay);
                activity.runOnUiThread(new UiRunnable(this, 0));
                Thread.sleep(secondDelay);
            }
        } catch (InterruptedException e) {
            // Do nothing
        }
    }

}
