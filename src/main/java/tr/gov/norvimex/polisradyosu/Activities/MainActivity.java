/*
 * Runs the main screen: it binds the controls to click listeners, fetches the broadcast list and
 * the announcements, starts the marquee thread and watches connectivity. Playback runs through
 * Start and Stop intents to NotificationService, and PlayerManager's callback reports the player's
 * states back to this screen. The public fields are state shared with the listeners in ui: the
 * response listeners fill them and the control listeners read them. onDestroy undoes the thread
 * and the receiver that onCreate started.
 */
package tr.gov.norvimex.polisradyosu.Activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONArray;

import java.util.ArrayList;

import app.config.ListState;
import app.player.PlayerManager;
import tr.gov.norvimex.polisradyosu.Entities.BroadcastEntity;
import tr.gov.norvimex.polisradyosu.R;
import tr.gov.norvimex.polisradyosu.Service.NotificationService;
import ui.AlternatingThread;
import ui.AnnouncementErrorListener;
import ui.AnnouncementResponseListener;
import ui.BroadcastErrorListener;
import ui.BroadcastListResponseListener;
import ui.ControlClickListener;
import ui.DialogButtonListener;
import ui.ExitClickListener;
import ui.LinkClickListener;
import ui.NetworkReceiver;
import ui.ProgressVisibilityListener;
import ui.StopServiceClickListener;

// Ana ekran: iki canlı yayın, duyuru satırı, ses, yazışma ve bağlantı butonları
public class MainActivity extends Activity {

    // Yayın adresleri: sanat ve ulusal yayın ile seçili olan
    public static final class StreamUrls {
        public String selectedStreamUrl;
        public String sanatStreamUrl;
        public String ulusalStreamUrl;
    }

    public JSONArray broadcastJson;
    /**
     * Null until the broadcast list response has been handled; the tests wait on this.
     */
    public ArrayList<BroadcastEntity> broadcastList;
    public final StreamUrls streamUrls = new StreamUrls();
    public JSONArray announcementJson;
    /**
     * Written by AnnouncementResponseListener; announcementList holds the same names without the
     * gaps.
     */
    public String[] announcements;
    public final ArrayList<String> announcementList = new ArrayList<>();
    public TextView marqueeText;
    public ProgressBar progressBar;
    public AudioManager audioManager;
    public Button voiceOnButton;
    public Button voiceOffButton;
    public ImageButton playPauseButton;
    public ImageButton sanatButton;
    public ImageButton ulusalButton;
    /**
     * Chooses the label the notification shows; the stream buttons set it and togglePlayback reads
     * it.
     */
    public boolean ulusalSelected;
    /**
     * Null until a stream is picked; togglePlayback then falls back to the sanat stream.
     */
    public String currentUrl;
    public AlternatingThread alternatingThread;
    private NetworkReceiver networkReceiver;
    /**
     * Flipped only by togglePlayback, so it follows the commands sent to the service rather than
     * the player's reported state.
     */
    private boolean playing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        marqueeText = findViewById(R.id.marqueeText);
        progressBar = findViewById(R.id.progressBar);
        voiceOnButton = findViewById(R.id.voiceOnButton);
        voiceOffButton = findViewById(R.id.voiceOffButton);
        playPauseButton = findViewById(R.id.playPauseButton);
        sanatButton = findViewById(R.id.sanatButton);
        ulusalButton = findViewById(R.id.ulusalButton);
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);

        // The number tells the shared ControlClickListener which control it serves, as the tests
        // exercise them: 0 the frequency list, 1 chat, 2 and 3 volume, 4 play and pause, 5 and 6
        // the two streams.
        findViewById(R.id.frequencyButton).setOnClickListener(new ControlClickListener(this, 0));
        findViewById(R.id.chatButton).setOnClickListener(new ControlClickListener(this, 1));
        voiceOnButton.setOnClickListener(new ControlClickListener(this, 2));
        voiceOffButton.setOnClickListener(new ControlClickListener(this, 3));
        playPauseButton.setOnClickListener(new ControlClickListener(this, 4));
        sanatButton.setOnClickListener(new ControlClickListener(this, 5));
        ulusalButton.setOnClickListener(new ControlClickListener(this, 6));
        findViewById(R.id.linkButton).setOnClickListener(new LinkClickListener(this, getString(R.string.link_url)));
        findViewById(R.id.podcastButton).setOnClickListener(view -> startActivity(new Intent(this, Podcast.class)));

        // Each new main screen replaces the shared player's callback, so state changes go to the
        // most recent screen.
        PlayerManager.getInstance(new ListState(), this).callback = new ProgressVisibilityListener(this);

        // Yayın listesi ve duyurular sunucudan alınıyor
        RequestQueue queue = Volley.newRequestQueue(this);
        String serverUrl = getString(R.string.server_url);
        // Both requests share one queue and their responses come back on the main thread in either
        // order, so neither listener may rely on the fields the other one fills.
        queue.add(new StringRequest(Request.Method.GET, serverUrl + "yayinlar.json",
                new BroadcastListResponseListener(this), new BroadcastErrorListener()));
        queue.add(new StringRequest(Request.Method.GET, serverUrl + "duyurular.json",
                new AnnouncementResponseListener(this), new AnnouncementErrorListener()));

        // Started after the requests are queued and interrupted in onDestroy; the tests check that
        // it has ended after destroy.
        alternatingThread = new AlternatingThread(this, 1000, 4000);
        alternatingThread.start();

        networkReceiver = new NetworkReceiver(this);
        // Registered here and unregistered in onDestroy. The two calls must stay paired, because
        // unregistering a receiver that was never registered throws.
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onDestroy() {
        alternatingThread.interrupt();
        unregisterReceiver(networkReceiver);
        super.onDestroy();
    }

    // Çalmıyorsa seçili yayını bildirim servisiyle başlatır, çalıyorsa durdurur
    public void togglePlayback() {
        // Example: the first press, with no stream chosen, sends Start with the sanat URL and the
        // Sanat label and shows the pause icon; the next press sends Stop and shows the play icon.
        Intent intent = new Intent(this, NotificationService.class);
        if (playing) {
            intent.setAction("Stop");
            playPauseButton.setImageResource(R.drawable.play);
        } else {
            // Henüz seçim yapılmadıysa açılışta seçili görünen sanat yayını çalar
            if (currentUrl == null)
                streamUrls.selectedStreamUrl = currentUrl = streamUrls.sanatStreamUrl;
            intent.setAction("Start");
            intent.putExtra("url", currentUrl);
            intent.putExtra("content", ulusalSelected ? "Ulusal Yayın" : "Sanat Yayını");
            playPauseButton.setImageResource(R.drawable.pause);
        }
        playing = !playing;
        startService(intent);
    }

    public void showAlert(String title, String message) {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        alertDialog.setIcon(R.mipmap.ic_launcher);
        alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "Tamam", new DialogButtonListener(1));
        alertDialog.show();
    }

    // Geri tuşu çıkmadan önce sorar
    @Override
    public void onBackPressed() {
        // The tests show the positive button going home and sending Stop, and the neutral one
        // finishing the screen without any service command.
        new AlertDialog.Builder(this)
                .setTitle("Çıkış")
                .setMessage("Yayın arka planda sürsün mü?")
                .setPositiveButton("Kapat", new StopServiceClickListener(this))
                .setNeutralButton("Arka planda dinle", new ExitClickListener(this))
                .setNegativeButton("İptal", new DialogButtonListener(1))
                .show();
    }
}
