/*
 * Native graphics mode makes the drawing produce real pixels. The qualifiers fix the window at 360
 * by 640 dp at xhdpi, that is 720 by 1280 pixels, so every run renders the same size.
 */
package tr.gov.norvimex.polisradyosu;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import tr.gov.norvimex.polisradyosu.Activities.MainActivity;

/**
 * The start command's host, left out of the test run: opens the app from its launcher entry,
 * lets the splash screen pass, waits for the lists from the server that the README's command
 * serves, hands each service start to the service, prints the main screen and saves a PNG of it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launch {
    @Test
    public void start() throws Exception {
        MainActivity main = Host.launch().get();
        Host.waitFor(() -> main.broadcastList != null && main.marqueeText.length() > 0);
        // Each pending service start is handed over in order until none is left.
        for (Intent service; (service = shadowOf(main).getNextStartedService()) != null; )
            Host.runService(service);
        System.out.println("Sanat yayını: " + main.streamUrls.sanatStreamUrl);
        System.out.println("Ulusal yayın: " + main.streamUrls.ulusalStreamUrl);
        System.out.println("Duyuru: " + main.marqueeText.getText());

        View screen = main.getWindow().getDecorView();
        // setup has laid out the decor view, so its size is the whole window.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // FileOutputStream does not create folders, so target must exist. PNG is lossless, so the
        // quality 100 is ignored.
        try (OutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Ekran: target/main-screen.png");
    }
}
