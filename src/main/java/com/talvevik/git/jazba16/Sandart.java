/*
 * Shows the sand art event details (charge, single-member team, overview and rules) as a fixed
 * HTML page in the wv8 WebView.
 */
package com.talvevik.git.jazba16;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

public class Sandart extends AppCompatActivity {

    /**
     * Held as a field, but onCreate is the only place that touches it.
     */
    WebView wv8;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sandart);
        wv8=(WebView)findViewById(R.id.wv8);
        // The one-hour limit and the other rules are plain text inside this HTML, not values the
        // app checks. Editing the event means editing this string.
        String html="<html><body><p align=\"justify\"><b>Art Design</b></p> <p>Registration Charge(per person) :50</p><p>Minimum Member :1</p><p>Maximum Member :1</p><b>OverView :</b></p> <p align=\"justify\">Orissa is famous for art in  the world. We try and implement our motivation to cultivate sand art, year after year. Signifying the rich artistic cultural diversity, it is an art, which is alive, abundant, and aspiring to every youth of the nation. Come, show your art!</p><p><b>Rules:</b></p><p align=\"justify\">1.Participants will be given specific time (1hour) to complete their art.</p><p align=\"justify\">2.Participants Can't take help from any other member.</p><p align=\"justify\">3.Participants can't copy from any image.</p><p align=\"justify\">4.Mobile phones or any other gadgets will not be allowed.</p><p align=\"justify\">5.Participants are advised to choose some meaningful topic or theme for their art.</p></body></html>";
        // Loaded as a complete inline document with no base URL.
        wv8.loadData(html,"text/html","utf-8");
    }
}
