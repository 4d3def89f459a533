/*
 * Hides the podcast screen's progress bar once the web view finishes loading a page.
 */
package ui;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import tr.gov.norvimex.polisradyosu.Activities.Podcast;

public final class PodcastWebViewClient extends WebViewClient {
    public final Podcast podcast;


    public PodcastWebViewClient(Podcast podcast) {
        this.podcast = podcast;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // GONE also frees the bar's layout space, and nothing here shows it again for later pages.
        podcast.progressBar.setVisibility(View.GONE);
        super.onPageFinished(view, url);
    }
}
