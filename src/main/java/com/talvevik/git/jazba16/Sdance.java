/*
 * Shows the dance competition details (charge, team size, overview, rules and judging criteria) as
 * a fixed HTML page in the wv1 WebView.
 */
package com.talvevik.git.jazba16;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

public class Sdance extends AppCompatActivity {

    /**
     * Kept as a field, although onCreate is the only place that reads or writes it.
     */
    WebView wv1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sdance);
        wv1=(WebView)findViewById(R.id.wv1);
        // The music, time-limit and judging rules are all literal HTML paragraphs here. Changing
        // the event listing is done by editing this Java string, with inner quotes escaped.
        String html="<html><body><p><b>Dance competion</b></p> <p>Registration Charge(per person) :50</p><p>Minimum Member :1</p><p>Maximum Member :1</p><b>OverView :</b></p> <p align=\"justify\">For all the DID aspirants, for the Boogie Woogie dreamers, we have a platform to showcase your Dhamaal dancing skills. A stage, where you can express your desires in forms of dance; a stage, where you get the right audience to connect to the themes; a stage, that gives you the lift to achieve your dancing ambitions. What else do you wait for?......</p><p><b>Rules:</b></p><p>1.Only English/Western music is allowed.</p><p>2.Use of Props is allowed.</p><p>3.Exceeding time limit will result in negative marking and even disqualification.</p><p>4.The decision of the judges will be final and binding.</p><p><b>Judging Criteria :</b></p><p>1.Choreography</p><p>2.Synchronization</p><p>3.Floor Craft</p><p>4.Costumes</p><p>5.Overall on-stage performance</p></body></html>";
        // Loaded as a self-contained document with no base URL, so any image or link added would
        // need an absolute address.
        wv1.loadData(html,"text/html","utf-8");
    }
}
