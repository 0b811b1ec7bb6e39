/*
 * Shows a fixed description of a team ball game (fee, a five-member team, rules) by loading an
 * inline HTML string into a WebView when the activity is created.
 */
package com.talvevik.git.jazba16;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

public class Crab extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crab);

        // The lookup must follow setContentView, which inflates the view.
        WebView crab = (WebView) findViewById(R.id.wv1);

        // The fee, team size and rules live only in this string.
        String text = "<html><body><p align=\"justify\"><b>Dog in the middle</b></p> <p align=\"justify\">Registration Charge(per person) :30</p><p>Minimum Member :5</p><p>Maximum Member :5</p><b>OverView :</b></p> <p align=\"justify\">Childhhood vibes + Soccer talent</p><p><b>Rules:</b></p><p align=\"justify\">1.No physical or verbal nuisance will be tolerated</p><p align=\"justify\">2.Cheating is strictly prohibited.</p><p align=\"justify\">3.Coordinator's decision shall be final.</p></body></html>";

        // Parsed and shown locally as UTF-8 HTML.
        crab.loadData(text, "text/html", "utf-8");

    }
}
