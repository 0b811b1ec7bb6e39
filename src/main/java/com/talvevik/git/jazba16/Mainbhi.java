/*
 * Shows the mimic-an-artist event page in the wv9 WebView from a fixed HTML string: a fee of 30,
 * one to five members, an overview, two rules and three judging criteria.
 */
package com.talvevik.git.jazba16;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

public class Mainbhi extends AppCompatActivity {

    WebView wv9;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mainbhi);

        wv9 = (WebView) findViewById(R.id.wv9);

        // Rule 2 splits the slot into 5 minutes of preparation and 5 of performance, 10 minutes
        // per entry in all.
        String s = "<html><body><p align=\"justify\"><b>Mimic an artist</b></p> <p align=\"justify\">Registration Charge(per person)" +
                " :30</p><p>Minimum Member :1</p><p>Maximum Member :5</p>" +
                "<b>OverView :</b></p>" +
                " <p align=\"justify\">Express your thoughts. Let the canvas be the paper and Art be the language." +
                "</p><p><b>Rules:</b></p><p align=\"justify\">1.Topic will be given on the spot, participants have to mimic some artist in the most similar way.</p>" +
                "<p align=\"justify\">2.They will be given 5mins time for preparation and other 5 min will be given for performing.They can advertise any thing too</p>" +
                "<p><b>Judging Criteria :</b></p><p align=\"justify\">1.Mass appeal</p><p align=\"justify\">2.Acting</p>" +
                "<p align=\"justify\">3.Similarity</p></body></html>";
        // The page is inline data, so it loads without a network request.
        wv9.loadData(s, "text/html", "utf-8");
    }
}
