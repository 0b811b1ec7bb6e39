/*
 * Shows the Roadies task-completion event details (charge, single-member team, rounds and judging
 * criteria) as a fixed HTML page in a WebView.
 */
package com.talvevik.git.jazba16;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

public class Roadies extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_roadies);
        WebView wv1=(WebView)findViewById(R.id.wv1);
        // The three-round format and the judging criteria are all written in this one string. Any
        // change to the event's rules is made by editing this HTML directly.
        String html="<html><body><p align=\"justify\"><b>Task/challenges completion</b></p> <p align=\"justify\">Registration Charge(per person) :50</p><p>Minimum Member :1</p><p>Maximum Member :1</p><b>OverView :</b></p> <p align=\"justify\">The moment you want to quit, is the moment you need to keep pushing.</p><p><b align=\"justify\">Rules:</b></p><p align=\"justify\">1.It is an event for tough guys. In this 1st round will be GD(group discussion). The promoted participants will compete in 2nd round of Personal interview, final decision will be of the judges. 3rd round is task completion round. The last man/woman standing will be winner.</p><p><b>Judging Criteria :</b></p><p align=\"justify\">1.Presentation</p><p align=\"justify\">2.Dressing</p><p align=\"justify\">3.Communication skills</p><p align=\"justify\">4.Sense of humour</p><p align=\"justify\">5.Task completion</p></body></html>";
        // The page is loaded from the string itself, with no base URL and no network request.
        wv1.loadData(html,"text/html","utf-8");
    }
}
