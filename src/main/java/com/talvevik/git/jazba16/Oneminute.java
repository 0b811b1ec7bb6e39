/*
 * Shows the one-minute task event's rules as a fixed HTML page in a single WebView, built and
 * loaded once in onCreate with no network access.
 */
package com.talvevik.git.jazba16;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

public class Oneminute extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oneminute);
        WebView wv1=(WebView) findViewById(R.id.wv1);
        // Minimum and maximum members are both 1, marking an individual event; the rule numbers
        // are typed into each paragraph's text.
        String html1 = "<html><body><p align=\"justify\"><b>Task completion in one minute</b></p> <p align=\"justify\">Registration Charge(per person) :30</p>"+
                "<p>Minimum Member :1</p>"+
                "<p>Maximum Member :1</p>"+
                "<b>OverView :</b></p> <p align=\"justify\"> Too short to achieve everything, too much to achieve something</p>"+
                "<p align=\"justify\"><b>Rules:</b></p><p align=\"justify\">1.All events shall be explained to you on-spot.</p>"+
                "<p align=\"justify\">2.Event duration is one minute only.</p>"+
                "<p align=\"justify\">3.All the participants MUST cooperate with the coordinators and volunteers.</p>"+
                "</body></html>";
        // Rendered as UTF-8 HTML from the string itself.
        wv1.loadData(html1, "text/html", "utf-8");

    }
}
