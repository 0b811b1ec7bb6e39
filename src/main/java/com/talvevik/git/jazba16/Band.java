/*
 * Shows a fixed description of the band event (fee, team size and audition rules) by loading an
 * inline HTML string into a WebView when the activity is created.
 */
package com.talvevik.git.jazba16;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

public class Band extends AppCompatActivity {
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_band);

        // The lookup follows setContentView, which inflates the layout holding this view.
        WebView BAND = (WebView) findViewById(R.id.wv1);

        // Event details are kept only in this markup, so any change to the fee or rules is made
        // here.
        String text = "<html><body><p>Registration Charge(per person) :NILL</p><p>Minimum Member :4</p><p>Maximum Member :8</p><b>OverView :</b></p> <p align=\"justify\">Whether it be the background distortion of a guitar harmonizing with the soulful melody of a sitar or the bol of a tabla creating an off-beat with the powerful roll of the drums, the richness of Indian music is in its boundless variety of instruments and genres. Calling the Indie-rockstars of today to showcase their music and enthral the crowds with eternal varieties of Indian music. </p><p><b>Rules:</b></p><p align=\"justify\">1.Participants have to prepare their own performance for the auditions. </p><p align=\"justify\">2.Participants shall be judged based on their individual talent.</p></body></html>";

        // The page is rendered locally from the string as UTF-8 HTML, so no network is used.
        BAND.loadData(text, "text/html", "utf-8");
    }
}
