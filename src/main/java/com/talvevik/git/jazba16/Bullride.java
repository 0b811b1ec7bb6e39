/*
 * Shows a short fixed description of a bull-riding activity by loading an inline HTML string into
 * a WebView when the activity is created.
 */
package com.talvevik.git.jazba16;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

public class Bullride extends AppCompatActivity {

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bullride);

        // Needs the layout inflated above to be in place first.
        WebView bullride = (WebView) findViewById(R.id.wv1);

        // The fee, team size and single rule are held only in this markup.
        String text = "<html><body><p><b>Bull riding</b></p> <p>Registration Charge(per person) :50</p><p>Minimum Member :1</p><p>Maximum Member :1</p><b>OverView :</b></p> <p align=\"justify\">Dar k aage Jeet he ! Ride the bull , loosen up your senses .</p><p><b>Rules:</b></p><p>1.Just for fun.</p></body></html>";

        // Rendered locally as UTF-8 HTML.
        bullride.loadData(text, "text/html", "utf-8");
    }
}
