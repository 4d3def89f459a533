/*
 * Exercises the main screen end to end under Robolectric. It covers launch through the splash, the
 * two server lists, and playback via NotificationService and its notification. It also covers the
 * stream and volume buttons, chat, link and podcast, connectivity loss and the exit dialog. Every
 * test starts the shared local server and clears its answers, so the stub files apply unless a
 * test overrides them. PlayerManager is a singleton, so a callback set by one test stays until
 * another test sets its own.
 */
package tr.gov.norvimex.polisradyosu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;

import com.google.android.exoplayer2.Player;

import app.config.ListState;
import app.player.PlayerManager;
import tr.gov.norvimex.polisradyosu.Activities.MainActivity;
import tr.gov.norvimex.polisradyosu.Activities.Podcast;
import tr.gov.norvimex.polisradyosu.Activities.SplashScreen;
import tr.gov.norvimex.polisradyosu.Service.NotificationService;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void serve() throws Exception {
        Host.startServer();
        Host.answers.clear();
    }

    /**
     * Waits for both Volley responses, the broadcast list and the announcements, which arrive in
     * either order.
     */
    private static MainActivity loaded() throws Exception {
        MainActivity main = Host.launch().get();
        Host.waitFor(() -> main.broadcastList != null && main.announcementJson != null);
        return main;
    }

    /**
     * Drawables inflated from the same resource share a ConstantState, so comparing those tells
     * which image a button shows.
     */
    private static boolean shows(ImageButton button, int drawable) {
        return button.getDrawable().getConstantState()
                .equals(button.getResources().getDrawable(drawable).getConstantState());
    }

    private static String latestAlertMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /**
     * A null active network makes the app see no connection from here on.
     */
    private void goOffline() {
        shadowOf((ConnectivityManager) app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    @Test
    public void splashOpensTheMainScreenAfterItsDelay() throws Exception {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Host.start(launcher).get();
        assertTrue(splash instanceof SplashScreen);
        // Nothing is started before the delay has passed.
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // After two seconds on the looper's clock, the splash has started MainActivity and is
        // finishing.
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void broadcastListGivesTheTwoStreams() throws Exception {
        MainActivity main = loaded();
        assertEquals(2, main.broadcastList.size());
        // These URLs come from the stub yayinlar.json and point at the same local server.
        assertEquals("http://127.0.0.1:8765/sanat.wav", main.streamUrls.sanatStreamUrl);
        assertEquals("http://127.0.0.1:8765/ulusal.wav", main.streamUrls.ulusalStreamUrl);
    }

    @Test
    public void badEntriesAreSkipped() throws Exception {
        // Example: SANAT has no IpAdresi and is dropped, so only ULUSAL remains and the sanat URL
        // stays null. The first announcement's Id x is not an int, which leaves slot 0 null and
        // the list with only the second name, its Turkish letters intact.
        Host.answers.put("yayinlar.json", "[{\"Kod\": \"SANAT\"}, {\"Kod\": \"ULUSAL\", \"IpAdresi\": \"u\"}]");
        Host.answers.put("duyurular.json", "[{\"Kod\": \"a\", \"Id\": \"x\"}, {\"Kod\": \"Duyuru ğüşıöç\", \"Id\": 2}]");
        MainActivity main = loaded();
        assertNull(main.streamUrls.sanatStreamUrl);
        assertEquals("u", main.streamUrls.ulusalStreamUrl);
        assertEquals(1, main.broadcastList.size());
        assertNull(main.announcements[0]);
        assertEquals(List.of("Duyuru ğüşıöç"), main.announcementList);
    }

    @Test
    public void announcementScrollsInTheMarqueeUntilTheScreenEnds() throws Exception {
        ActivityController<MainActivity> controller = Host.launch();
        MainActivity main = controller.get();
        // The marquee must show one of the loaded names and be selected, which a TextView needs
        // before its marquee scrolls.
        Host.waitFor(() -> main.marqueeText.length() > 0);
        assertTrue(main.announcementList.contains(main.marqueeText.getText().toString()));
        assertTrue(main.marqueeText.isSelected());
        // destroy runs onDestroy, which interrupts the thread; join waits up to a second for the
        // thread to end.
        controller.destroy();
        main.alternatingThread.join(1000);
        assertFalse(main.alternatingThread.isAlive());
    }

    @Test
    public void playStartsTheStreamThroughTheNotificationAndStopsIt() throws Exception {
        MainActivity main = loaded();
        // No stream is chosen yet, so the first press must fall back to the sanat URL.
        main.playPauseButton.performClick();
        Intent start = shadowOf(main).getNextStartedService();
        assertEquals("Start", start.getAction());
        assertEquals(main.streamUrls.sanatStreamUrl, start.getStringExtra("url"));
        assertTrue(shows(main.playPauseButton, R.drawable.pause));

        // Hands the Start intent to the service, which goes to the foreground with a notification
        // on channel-01.
        NotificationService service = Host.runService(start);
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("channel-01", notification.getChannelId());
        // Right after the start the bar shows; once the looper runs, the reported player state
        // hides it.
        assertEquals(View.VISIBLE, main.progressBar.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, main.progressBar.getVisibility());

        // The second press flips the stored flag and sends Stop.
        main.playPauseButton.performClick();
        assertEquals("Stop", shadowOf(main).getNextStartedService().getAction());
        assertTrue(shows(main.playPauseButton, R.drawable.play));
    }

    @Test
    public void streamButtonsSwitchTheStreamAndRestartItWhilePlaying() throws Exception {
        MainActivity main = loaded();
        // Choosing ulusal while stopped starts it at once with its URL and swaps both button
        // images.
        main.ulusalButton.performClick();
        Intent start = shadowOf(main).getNextStartedService();
        assertEquals(main.streamUrls.ulusalStreamUrl, start.getStringExtra("url"));
        assertTrue(main.ulusalSelected);
        assertTrue(shows(main.ulusalButton, R.drawable.ulusalyayin) && shows(main.sanatButton, R.drawable.tsmyayini));

        // Switching while playing sends Stop first and then Start with the new URL, and the play
        // button keeps its pause image.
        main.sanatButton.performClick();
        assertEquals("Stop", shadowOf(main).getNextStartedService().getAction());
        start = shadowOf(main).getNextStartedService();
        assertEquals("Start", start.getAction());
        assertEquals(main.streamUrls.sanatStreamUrl, start.getStringExtra("url"));
        assertFalse(main.ulusalSelected);
        assertTrue(shows(main.sanatButton, R.drawable.tsmyayin) && shows(main.ulusalButton, R.drawable.ulusalyayini));
        assertTrue(shows(main.playPauseButton, R.drawable.pause));
    }

    @Test
    public void volumeButtonsFade() throws Exception {
        MainActivity main = Host.launch().get();
        main.voiceOnButton.performClick();
        main.voiceOffButton.performClick();
        // Each click must leave an animation set on its button.
        assertTrue(main.voiceOnButton.getAnimation() != null && main.voiceOffButton.getAnimation() != null);
    }

    @Test
    public void notificationButtonAndStopEndPlaybackAndService() {
        List<Integer> states = new ArrayList<>();
        // The callback is a method reference that collects every state number the player reports.
        PlayerManager.getInstance(new ListState(), app).callback = states::add;
        // Runs twice. The first pass stops through the notification's play button, which must send
        // a Pause intent back to the service. The second stops through a direct Stop.
        for (String action : new String[] {"Pause", "Stop"}) {
            Intent start = new Intent(app, NotificationService.class).setAction("Start").putExtra("url", "u");
            ServiceController<NotificationService> controller = Robolectric.buildService(NotificationService.class, start)
                    .create().startCommand(0, 1);
            Notification notification = shadowOf(controller.get()).getLastForegroundNotification();
            Intent command = new Intent(app, NotificationService.class).setAction(action);
            if (action.equals("Pause")) {
                // The notification's RemoteViews are inflated into real views so the button's
                // pending intent can be clicked.
                notification.contentView.apply(app, null).findViewById(R.id.btnplay).performClick();
                command = shadowOf(app).getNextStartedService();
                assertEquals("Pause", command.getAction());
            }
            // Start id 2 marks a second command to the same service.
            controller.withIntent(command).startCommand(0, 2);
            // Both paths must leave the player idle, the foreground ended with its notification
            // removed, and the service stopped by itself.
            assertEquals(Player.STATE_IDLE, (int) states.get(states.size() - 1));
            assertTrue(shadowOf(controller.get()).isForegroundStopped() && shadowOf(controller.get()).getNotificationShouldRemoved());
            assertTrue(shadowOf(controller.get()).isStoppedBySelf());
        }
        NotificationService restarted = Robolectric.buildService(NotificationService.class).create().get();
        // A restart with a null intent must not be kept alive: the service returns
        // START_NOT_STICKY and calls stopSelf at once.
        assertEquals(Service.START_NOT_STICKY, restarted.onStartCommand(null, 0, 1));
        assertTrue(shadowOf(restarted).isStoppedBySelf());
    }

    @Test
    public void chatOpensTheChatAppOrAlertsWhenItIsMissing() throws Exception {
        MainActivity main = Host.launch().get();
        View chat = main.findViewById(R.id.chatButton);
        chat.performClick();
        // While any activity resolves, the click opens the chat app by its package name.
        assertEquals("com.whatsapp", shadowOf(main).getNextStartedActivity().getPackage());
        // From here on Robolectric throws ActivityNotFoundException for intents that nothing
        // handles, so the second click takes the path for a missing app.
        shadowOf(app).checkActivities(true);
        chat.performClick();
        assertEquals("WhatsApp uygulaması telefonunuzda yüklü değil !", latestAlertMessage());
    }

    @Test
    public void linkOpensItsPageWhenOnlineAndAlertsWhenNot() throws Exception {
        MainActivity main = Host.launch().get();
        View link = main.findViewById(R.id.linkButton);
        link.performClick();
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The link opens link_url with ACTION_VIEW; offline, no activity starts and the connection
        // alert shows.
        assertEquals(app.getString(R.string.link_url), view.getDataString());
        goOffline();
        link.performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("Lütfen internet bağlantınızı aktif hale getiriniz!", latestAlertMessage());
    }

    @Test
    public void podcastPageLoadsAndItsProgressBarGoes() throws Exception {
        MainActivity main = Host.launch().get();
        main.findViewById(R.id.podcastButton).performClick();
        Podcast podcast = Host.<Podcast>start(shadowOf(main).getNextStartedActivity()).get();
        WebView webView = podcast.findViewById(R.id.webView);
        assertEquals(app.getString(R.string.server_url) + "podcast.html", shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, podcast.progressBar.getVisibility());
        // Robolectric's WebView loads no page, so onPageFinished is called by hand to reach the
        // client's hiding of the bar.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.GONE, podcast.progressBar.getVisibility());
    }

    @Test
    public void losingTheConnectionShowsAnAlert() throws Exception {
        Host.launch();
        goOffline();
        // The broadcast is sent app-wide, and the receiver registered in onCreate runs once the
        // looper is idled.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Lütfen internet bağlantınızı aktif hale getiriniz!", latestAlertMessage());
        // The neutral Tamam button, with DialogButtonListener 1, must dismiss the alert.
        alert.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(alert.isShowing());
    }

    @Test
    public void backAsksBeforeLeaving() throws Exception {
        MainActivity main = loaded();
        main.onBackPressed();
        // The neutral choice, listening in the background, finishes the screen and sends no
        // service command while nothing plays.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
        assertNull(shadowOf(main).getNextStartedService());

        MainActivity playing = loaded();
        playing.playPauseButton.performClick();
        // Discards the Start intent so the next reads see only what closing sends.
        shadowOf(playing).getNextStartedService();
        playing.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Closing goes to the home screen, sends Stop twice and leaves the play image; both
        // intents are read from the queue in order.
        assertTrue(shadowOf(playing).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertEquals("Stop", shadowOf(playing).getNextStartedService().getAction());
        assertEquals("Stop", shadowOf(playing).getNextStartedService().getAction());
        assertTrue(shows(playing.playPauseButton, R.drawable.play));
    }
}
