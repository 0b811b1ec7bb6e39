/*
 * Opens a remote social profile page inside the wv1 WebView, with JavaScript turned on so the
 * page's scripts can run.
 */
package com.talvevik.git.jazba16;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

public class Dpriya extends AppCompatActivity {

    WebView wv1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dpriya);
        WebView web = (WebView) findViewById(R.id.wv1);

        // This is set before loadUrl so that it applies to the first load.
        web.getSettings().setJavaScriptEnabled(true);
        web.loadUrl("https://www.facebook.com/profile.php?id=100000000000000");
    }
}
