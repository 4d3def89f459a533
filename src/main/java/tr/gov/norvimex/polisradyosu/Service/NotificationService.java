package tr.gov.norvimex.polisradyosu.Service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.google.android.exoplayer2.Player;

import java.util.Objects;

import app.config.ListState;

import app.player.PlayerManager;

import tr.gov.norvimex.polisradyosu.Activities.MainActivity;
import tr.gov.norvimex.polisradyosu.R;

// Bildirim üzerinden yayının oynatılmasını ve durdurulmasını yöneten servis
public class NotificationService extends Service {


    // Alınacak olan url
    public String streamUrl;
    // Notficiaton içerik textviw
    public String content;
    // PlayerManager sınıf nesnesi
    public final PlayerManager playerManager = PlayerManager.getInstance(new ListState(), this);


    // Start command service ilk başlatmta tetiklenen type
    @Override
    public final int onStartCommand(final Intent intent, int flags, int startId) {

        // A sticky restart after the process was killed brings a null intent and no url to play,
        // so the service ends itself
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }

        // Bundle objesi ile url ve içerik bilgilerini intentten bundle olarak aldık
        Bundle bundle = intent.getExtras();

        // Eğer bundle objesi boş değilse streamUrl içerisine tutulan url değerini atıyoruz
        if (bundle != null) {
            // burada url ve content verisini atıyoruz
            this.streamUrl = bundle.getString("url");
            // Extras are read only when present; without them streamUrl and content keep the
            // values from the previous command on this instance.
            this.content = bundle.getString("content");
        }

        // Intent içerisindeki action bilgisini alıyoruz
        String action = intent.getAction();
        // A command without an action throws NullPointerException here, so it never reaches the
        // default branch.
        Objects.requireNonNull(action);

        // Burada ise geldiğimiz aksiyona göre işlem yapıyoruz
        switch (action) {
            // Start builds the notification, starts playback and then posts the notification,
            // below 33 with startForeground id 100 and from 33 on through
            // ForegroundStarter.startMediaPlayback. The button intent carries "Pause", so a tap on it
            // comes back to this service's Pause case.
            case "Start":
                // Dışarıdan Start işlemine geçiş eğer bundan gelinmişse bildirim ekranında oynatma İşlemini başlatıack.

                // Burada olayı başlatmadan context obejcsini kullanmamız gerekiyor. Bunun için
                // Application context i elde etmek gerekiyor
                final Context context = getApplicationContext();

                // Notification manager ise cihazda oluşturulacak olan Notification işlemlerini yapabilmek için kullanacağımız objedir.
                NotificationManager NManager = (NotificationManager) (context.getSystemService(NOTIFICATION_SERVICE));

                // Cihaz sürümünü alıyoruz bunu bildirim oluştururken kullanmamız lazım
                int SdkVersion = Build.VERSION.SDK_INT;

                // Bildirim kutucuğu elementi
                final RemoteViews remoteView = new RemoteViews(context.getPackageName(), R.layout.notify_player);
                // buraya basıldığında bildirimden uygulamaya geçişe yarar
                final Intent activityintent = new Intent(this, MainActivity.class);

                // buton play a basıldığında servise actionu iletmeye yarar
                final Intent playIntent = new Intent(this, NotificationService.class);
                // duraklatma butonu Pause actionına sahiptir
                playIntent.setAction("Pause");

                // playIntent i bu servise yönlendiren, değiştirilemez (immutable) bir PendingIntent oluşturuyoruz
                PendingIntent btnfinishIntent = PendingIntent.getService(this, 0, playIntent, PendingIntent.FLAG_IMMUTABLE);
                // burada da remoteView objemize yukarıda oluşturduğumuz btnfininshIntent i atıyoruz ki butonu kullanabilsin
                // playIntentiyle oluşturulan service playerın stop adlı metoduda cagrılacak.
                // play butonuysa görsel olarak duraklatmak anlamınga gelir PlayerManagerin stop metduunu çağırır.
                remoteView.setOnClickPendingIntent(R.id.btnplay, btnfinishIntent);
                // bildirimdeki içerik metnini yazıyoruz
                remoteView.setTextViewText(R.id.notificationContent, this.content);

                // bildirime basıldığında sadece uygulamanın MainActivity si açılacak
                PendingIntent activityPIntent = PendingIntent.getActivity(this, 0, activityintent, PendingIntent.FLAG_IMMUTABLE);


                // sürüm android 8 ve üzerindeyse bildirim kanalını oluşturuyoruz
                if (SdkVersion >= Build.VERSION_CODES.O) {

                    // bildirim kanalını daha doğrusu tanımladığımız içeriğin bir kısmını alıyoruz ve aşağıdan manager nesnesine bildirim oluşturmamız için veriyoruz
                    NotificationChannel bildirimKanali = NotificationChannels.create();

                    // The channel goes to createNotificationChannel only after this call, and only
                    // on API 26 and above. The builder below always uses "channel-01".
                    NotificationChannels.configure(bildirimKanali);

                    // notification Manager'a request notificationChannel göndererek parametreli olarak bildirimKanalı objesini yolluyoruz.
                    NManager.createNotificationChannel(bildirimKanali);
                }

                // Bildirim oluşturucusu hazırlanıyor
                NotificationCompat.Builder bildirim = new NotificationCompat.Builder(context, "channel-01")
                        .setContentIntent(activityPIntent)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setAutoCancel(false)
                        .setCustomContentView(remoteView);

                // yayını oynatmaya başlıyoruz
                playerManager.play(context, this.streamUrl);

                // Eğer cihaz API 33 ten küçükse startForeground ile servisi ön plana alıyoruz
                // Bu notificationu ekrana getiren method
                if (SdkVersion < Build.VERSION_CODES.TIRAMISU) startForeground(100, bildirim.build());
                else
                    ForegroundStarter.startMediaPlayback(this, bildirim.build());

                // START_STICKY asks the system to recreate the service, with a null intent, if its
                // process is killed while it is started.
                return START_STICKY;
            // Stop and Pause do the same work. Both stop the player, call stopForeground(true) to
            // take the notification away and end the service.
            case "Stop": {
                // Dışarıdan servisi execute edip stop komutu gelirse burada PLayer Managerin eşkelınik akış sınıfı oynatan metodu durdur metodunu çağırıyoruz
                // eğer exoplayer null değilse stop metodunu çağırıyoruz
                if (playerManager.exoPlayer != null)
                    playerManager.exoPlayer.stop();

                // ön planda bu notificationun geldiğini anlatıyor ve true değeri ise bildirimi cihazdan kaldırıyor
                stopForeground(true);

                // İş burada bittiği için dışardan durdurulan outif buraya geldiği için buradaki işi de toplcaz ve
                // stopself metodu çağırıyoruz ki bu class düzgün bir şekilde lifecyclesından çıksın
                stopSelf();

                // After stopSelf the service is no longer started, so the sticky result no longer
                // brings it back.
                return START_STICKY;
            }

            // Despite its name, this fully stops playback and the service. Playing again needs a
            // new Start with a URL.
            case "Pause": {

                // pause action geldiğinde önce ExoPlayerı durdurup ardından servisten çıkıyoruz.
                Player player = playerManager.exoPlayer;
                // exoPlayer can still be null if play has not created it on this manager.
                if (player != null)
                    player.stop();
                // ön plandaki bildirimi kaldırıyor
                stopForeground(true);
                // servisin işi bittiği için kendini durduruyor
                stopSelf();
                return START_STICKY;
            }

            // Unknown actions change nothing and leave the service in whatever state it had.
            default:
                // Tanınmayan bir action geldiğinde herhangi bir işlem yapılmıyor
                return START_STICKY;

        }

    }

    // Bind action yok çünkü service bir activity ile birşey komuniuce etmiyor yani
    @Override
    public final IBinder onBind(Intent intent) {
        // Returning null means bindService gets no interface. The service is driven only by
        // started commands.
        return null;
    }

}
