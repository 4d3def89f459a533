/*
 * Shows the server's podcast page in a WebView. The client, set before loading, is given this
 * activity so it can hide the public progress bar once the page has finished.
 */
package tr.gov.norvimex.polisradyosu.Activities;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ProgressBar;

import tr.gov.norvimex.polisradyosu.R;
import ui.PodcastWebViewClient;

// Podcast sayfasını gösteren ekran; sayfa yüklenene kadar progressBar görünür
public class Podcast extends Activity {
    public ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_podcast);
        progressBar = findViewById(R.id.progressBar);
        WebView webView = findViewById(R.id.webView);
        webView.setWebViewClient(new PodcastWebViewClient(this));
        webView.loadUrl(getString(R.string.server_url) + "podcast.html");
    }
}
