/*
 * One click listener class serves the main screen's controls, with the action code picking the
 * behavior: 0 opens the frequency list, 1 opens a chat link, 2 and 3 raise and lower the volume, 4
 * toggles playback, 5 selects the sanat stream, and any other value selects the ulusal stream. It
 * reads and writes the activity's shared fields, such as streamUrls, currentUrl, the button views
 * and ulusalSelected.
 */
package ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.Uri;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.config.NetworkChecker;
import tr.gov.norvimex.polisradyosu.Activities.FrequencyList;
import tr.gov.norvimex.polisradyosu.Activities.MainActivity;
import tr.gov.norvimex.polisradyosu.R;

public final class ControlClickListener implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;

    public ControlClickListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                try {
                    // When offline, the alert is shown instead and no screen opens. Exceptions
                    // from the check or the start are printed.
                    if (NetworkChecker.isConnected(activity.getApplicationContext())) {
                        activity.startActivity(new Intent(activity,
                                FrequencyList.class));
                    } else {
                        activity.showAlert("Uyarı", "Lütfen internet bağlantınızı aktif hale getiriniz!");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                String url = "https://api.whatsapp.com/send?phone=+90 000 000 00 00&text=";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                // Restricting the intent to this package makes startActivity throw
                // ActivityNotFoundException when that app is absent, which leads to the alert
                // below.
                i.setPackage("com.whatsapp");
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    activity.startActivity(i);
                } catch (ActivityNotFoundException ex) {
                    activity.showAlert("Uyarı !", "WhatsApp uygulaması telefonunuzda yüklü değil !");
                }
                break;
            case 2:
                // adjustVolume moves the volume one step up and FLAG_PLAY_SOUND plays a feedback
                // sound. The fade-in gives the button a visual response.
                activity.audioManager.adjustVolume(AudioManager.ADJUST_RAISE, AudioManager.FLAG_PLAY_SOUND);
                Animation animAudioOnClick = AnimationUtils.loadAnimation(
                        activity.getApplicationContext(), R.anim.fade_in);
                activity.voiceOnButton.startAnimation(animAudioOnClick);
                break;
            case 3:
                // Same as action 2, but one step down, animating the lower-volume button.
                activity.audioManager.adjustVolume(AudioManager.ADJUST_LOWER, AudioManager.FLAG_PLAY_SOUND);
                Animation animAudioOffClick = AnimationUtils.loadAnimation(
                        activity.getApplicationContext(), R.anim.fade_in);
                activity.voiceOffButton.startAnimation(animAudioOffClick);
                break;
            case 4:
                activity.togglePlayback();
                break;
            case 5:
                // The button's drawable shows whether playback is on: when it matches the pause
                // drawable, the stream is playing.
                final Drawable currentMainImage = activity.playPauseButton.getDrawable();
                // selectedStreamUrl and currentUrl get the new stream before the clicks, so playback
                // started below uses it.
                activity.streamUrls.selectedStreamUrl = activity.currentUrl = activity.streamUrls.sanatStreamUrl;
                // check image are they equal

                if (currentMainImage.getConstantState().equals(
                        activity.getResources().getDrawable(R.drawable.pause)
                                .getConstantState())) {
                    // Each performClick runs the play/pause button's own click handler, so this
                    // branch drives it twice in a row.
                    activity.playPauseButton.performClick();
                    // for two times when you are selecting a different stream it will play it else will be stop
                    activity.playPauseButton.performClick();
                } else {
                    // When not playing, one click is enough to start the URL set above.
                    activity.playPauseButton.performClick();
                }
                // The two images are the reverse of those set in the default branch, so each
                // button's look shows which stream was picked last. ulusalSelected records the
                // same choice for other code.
                activity.ulusalButton.setImageResource(R.drawable.ulusalyayini);
                activity.sanatButton.setImageResource(R.drawable.tsmyayin);
                activity.ulusalSelected = false;
                break;
            // Any action outside 0 to 5 lands here and mirrors action 5 with the ulusal stream.
            default:
                final Drawable currentMainImageUlusal = activity.playPauseButton.getDrawable();
                // As in action 5, the URL is set before the clicks so the restarted playback uses
                // it.
                activity.streamUrls.selectedStreamUrl = activity.currentUrl = activity.streamUrls.ulusalStreamUrl;
                // check image are they equal

                if (currentMainImageUlusal.getConstantState()
                        .equals(activity.getResources()
                                .getDrawable(R.drawable.pause).getConstantState())) {

                    activity.playPauseButton.performClick();
                    // for two times when you are selecting a different stream it will play it else will be stop
                    activity.playPauseButton.performClick();
                } else {
                    activity.playPauseButton.performClick();
                }
                activity.sanatButton.setImageResource(R.drawable.tsmyayini);
                activity.ulusalButton.setImageResource(R.drawable.ulusalyayin);
                activity.ulusalSelected = true;
                break;
        }
    }
}
