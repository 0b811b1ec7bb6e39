/*
 * Shows the horror maze event details (charge, single-member team, overview and rules) as a fixed
 * HTML page in a WebView.
 */
package com.talvevik.git.jazba16;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

public class Scary extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scary);
        WebView wv1=(WebView)findViewById(R.id.wv1);
        // The participation restrictions are only displayed text inside this HTML. The app does
        // not enforce them anywhere in this screen.
        String html="<html><body><p align=\"justify\"><b>Horror maze</b></p> <p align=\"justify\">Registration Charge(per person) :50</p><p align=\"justify\">Minimum Member :1</p><p align=\"justify\">Maximum Member :1</p><b>OverView :</b></p> <p align=\"justify\">The moldy, rotting, brown house stood with only fear keeping his feet planted to the ground. You could hear the moaning and creaking noises project from the house, as it settled into the soft earth. Yes! It is coming to our college to scare you out.</p><p><b>Rules:</b></p><p align=\"justify\">1.Participant shall be responsible for any mishap.</p><p align=\"justify\">2.Nuisance will NOT be tolerated.</p><p align=\"justify\">3.Heart patients and blood pressure patients would NOT be allowed.</p><p align=\"justify\">4.Participant cooperation shall be MUST.</p></body></html>";
        // The string is passed directly as the page content, with no base URL and no network
        // request.
        wv1.loadData(html,"text/html","utf-8");
    }
}
