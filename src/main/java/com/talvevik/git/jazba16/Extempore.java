/*
 * Presents the rules page for the extempore speech event. It binds the wv2 WebView, builds a fixed
 * HTML document and loads it as inline data. The page lists a fee of 30 per person, a
 * single-member limit, nine rules and four judging criteria.
 */
package com.talvevik.git.jazba16;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

public class Extempore extends AppCompatActivity {

    /**
     * Held as a field, though only onCreate uses it here.
     */
    WebView wv2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_extempore);
        wv2 = (WebView) findViewById(R.id.wv2);
        // Each paragraph uses align="justify" so that long lines fill the WebView width. The
        // timing rule inside gives 3 minutes in total, split as 2 for speaking and 1 for
        // preparing.
        String s = "<html><body><p align=\"justify\"><b>Extempore/Speech</b></p> <p align=\"justify\">Registration Charge(per person)" + " :30</p>" +
                "<p>Minimum Member :1</p><p>Maximum Member :1</p>" +
                "<p><b>OverView :</b></p> <p align=\"justify\">Wish to be a leader? Inspired by Martin Luther King Jr. or NarendraModi ? Here is a platform where you can test you talent in public speaking.</p>" +
                "<p><b>Rules</b></p><p align=\"justify\">1. English should be the language of communication.</p>" +
                "<p align=\"justify\">2. Only 3 minutes will be allotted to each contestant: 2 minutes for speaking and 1 minute for preparing.</p>"+
"<p align=\"justify\">3. The speech should include a brief introduction of the participant.</p>"+
"<p align=\"justify\">4. A warning bell will be given at the end of 1.5 minutes.</p>"+
"<p align=\"justify\">5. Speech notes are NOT to be used by the contestant while presenting his/her speech.</p>"+
"<p align=\"justify\">6.Second round will be conducted in case of tie of winning or runner-up position.</p>"+
"<p align=\"justify\">7. Exceeding time limit will result in negative marking and even disqualification.</p>"+
"<p align=\"justify\">8. Shortlist of candidate is on merit basis prior to the event may take place.</p>"+
"<p align=\"justify\">9. The decision of the judges will be final and binding.</p>"+
"<p><b>Judging Criteria :</b></p>"+
"<p align=\"justify\">1. Spontaneity</p><p align=\"justify\">2. Ability to express thoughts</p><p align=\"justify\">3. Fluency in language</p><p align=\"justify\">4. Body Language / Confidence</p></body></html>";
        // The page is loaded as inline data, so it shows without network access.
        wv2.loadData(s, "text/html", "utf-8");
    }
}
