/*
 * Shows the street play event's details: registration charge, team size limits, overview, rules
 * and judging criteria. The text is a fixed HTML string built in onCreate and rendered into one
 * WebView, so nothing is fetched from the network and changing the details means editing the
 * string.
 */
package com.talvevik.git.jazba16;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

public class Nukkad extends AppCompatActivity {

    /**
     * Kept as a field, though only onCreate uses it.
     */
    WebView wv10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nukkad);
		wv10=(WebView)findViewById(R.id.wv10);
		// Paragraphs with align justify give the long rule and overview lines even margins inside
		// the WebView; each rule and criterion is its own paragraph, numbered by hand in its text.
		String html10="<html><body><p><b>Street play</b></p> <p align=\"justify\">Registration Charge(per person) :30</p>"+
                "<p>Minimum Member :8</p>"+
                "<p>Maximum Member :12</p>"+
                "<b>OverView :</b></p> <p align=\"justify\">Stage acts have a world of their own. They can move an audience emotionally, inspire a mass to make a change, or motivate people to have feelings of national pride and honour. All these efforts, ideas, endeavours, when exercised in public, on streets, within the real world, have an impact beyond compare! Moreover, voluntary donations shall all be contributed to charity.</p>"+
                "<p><b>Rules:</b></p><p align=\"justify\">1.The play must be performed at the specific provided location.</p>"+
                "<p align=\"justify\">2.Time limit: 10 minutes.</p>"+
                "<p align=\"justify\">3.The play should not offend the viewers and is presentable to viewers of all ages.</p>"+
                "<p align=\"justify\">4.Use of Props is allowed.</p>"+
                "<p align=\"justify\">5.Exceeding time limit will result in negative marking and even disqualification.</p>"+
                "<p align=\"justify\">6.The decision of the judges will be final and binding.</p>"+
                "<p><b>Judging Criteria :</b></p><p align=\"justify\">1.Synchronization</p>"+
                "<p align=\"justify\">2.Costumes</p>"+
                "<p align=\"justify\">3.Overall on-stage performance</p>"+
                "</body></html>";

		// The MIME type and encoding tell the WebView to parse the string as UTF-8 HTML rather
		// than plain text.
		wv10.loadData(html10, "text/html","utf-8");

    }
}
