/*
 * Shows the ramp walk event details (charge, team size, overview and rules) as a fixed HTML page
 * in a WebView.
 */
package com.talvevik.git.jazba16;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

public class RampWalk extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ramp_walk);
        WebView wv1=(WebView)findViewById(R.id.wv1);
        // The whole page lives in this string. Changing the text means editing the HTML here, with
        // quotes escaped for Java.
        String html="<html><body><p>Registration Charge(per person) :NILL</p><p>Minimum Member :1</p><p>Maximum Member :1</p><b>OverView :</b></p> <p align=\"justify\">Glamor. Style. Poise. Class. Grace. You have got everything. Live your all time dream to set the ramp on fire and sway the masses. Let your designs and your attitude do the talking. </p><p><b>Rules:</b></p><p align=\"justify\">1.Showcase your modelling talent !</p><p align=\"justify\">2.Dress yourselves in a proper way, be well-groomed.</p><p align=\"justify\">3.Face covering props (caps, hats, goggles) make it difficult to judge, so avoid using such props.</p></body></html>";
        // loadData is given no base URL, so any image or link added to the page would need an
        // absolute address.
        wv1.loadData(html,"text/html","utf-8");
    }
}
