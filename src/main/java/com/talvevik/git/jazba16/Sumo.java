/*
 * Shows a fixed HTML description of the sumo wrestling event, with its charge, one-member limit,
 * overview and rules, in a WebView.
 */
package com.talvevik.git.jazba16;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

public class Sumo extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sumo);

        WebView wv5 = (WebView)findViewById(R.id.wv1);
        // The page, time limit included, lives entirely in this literal; changing the event
        // details means editing the string.
        String  summary = "<html><body><p align=\"justify\"><b>Wrestling</b></p> <p align=\"justify\">Registration Charge(per person) :30</p><p>Minimum Member :1</p><p>Maximum Member :1</p><b>OverView :</b></p> <p align=\"justify\">Athletic ability meets fat suit, in a weird sport that never made it to college events. Participants will be provided sumo suits and then they have to wrestle with their opponents. It is a fun event filled with enthusiasm where attempts are made to force another wrestler out of a circular ring or into touching the ground with anything other than the soles of the feet.</p><p><b>Rules:</b></p><p align=\"justify\">1.Participant shall be responsible for any injuries succumbed to.</p><p align=\"justify\">2.Wrestle ring MUST NOT be overstepped.</p><p align=\"justify\">3.Objects CANNOT be brought along.</p><p align=\"justify\">4.Time: 3 minutes.</p></body></html>";
        // loadData renders the string itself as UTF-8 HTML, so nothing is loaded from the network.
        wv5.loadData(summary, "text/html", "utf-8");
    }
}
