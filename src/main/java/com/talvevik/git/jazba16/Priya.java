/*
 * Opens a screen whose WebView loads a fixed remote profile page, with JavaScript enabled so the
 * page's scripts can run.
 */
package com.talvevik.git.jazba16;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

public class Priya extends AppCompatActivity {

    WebView wv1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_priya);
        WebView webView = (WebView)findViewById(R.id.wv1);

        // Must be set before loadUrl so scripts on the first page load run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("https://www.facebook.com/profile.php?id=100000000000000");
    }
}
