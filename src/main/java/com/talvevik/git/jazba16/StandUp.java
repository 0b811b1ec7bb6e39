/*
 * Shows a fixed HTML description of the stand-up event, with its charge, one-member limit,
 * overview and rules, in the layout's WebView.
 */
package com.talvevik.git.jazba16;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

public class StandUp extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stand_up);
        WebView wv5 = (WebView)findViewById(R.id.wv1);
        // The whole page is this one literal; edits to the event text go here.
        String  summary = "<html><body><p>Registration Charge(per person) :NILL</p><p>Minimum Member :1</p><p>Maximum Member :1</p><b>OverView :</b></p> <p align=\"justify\">Are you an entertainer? Do you wish to taste the glory of a one-man show? Jazba is a platform to show us the comedian, the actor, the performer inside you. </p><p><b>Rules:</b></p><p align=\"justify\">1.Participants have to prepare their own performance for the auditions.</p><p align=\"justify\">2.Single participation only.</p><p align=\"justify\">3.Mono-acting is allowed.</p></body></html>";
        // Rendered straight from the string as UTF-8 HTML, with no page fetched.
        wv5.loadData(summary, "text/html", "utf-8");

    }
}
