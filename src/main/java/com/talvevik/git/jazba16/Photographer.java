/*
 * Shows the photography competition's rules and judging criteria as a fixed HTML string loaded
 * into one WebView when the activity is created, with no network access.
 */
package com.talvevik.git.jazba16;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

public class Photographer extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photographer);
        // Held only as a local, since nothing outside onCreate touches the view.
        WebView wv1=(WebView) findViewById(R.id.wv1);
        // Team size is fixed at one member; each rule and criterion is its own justified paragraph
        // with a hand-typed number.
        String html2 = "<html><body><p align=\"justify\"><b>Photography competition</b></p> <p align=\"justify\">Registration Charge(per person) :30</p>"+
                "<p>Minimum Member :1</p>"+
                "<p>Maximum Member :1</p>"+
                "<b>OverView :</b></p> <p align=\"justify\">Because every picture tells a story.!</p>"+
                "<p><b align=\"justify\">Rules:</b></p><p align=\"justify\">1.Place will be allotted on the spot. Best photographs is be to presented to the judges.</p>"+
                "<p align=\"justify\">2.Judging will be done on the basis of the technical ground and final decision will be of judges.</p>"+
                "<p><b>Judging Criteria :</b></p><p align=\"justify\">1.Clarity</p>"+
                "<p align=\"justify\">2.Creativity</p>"+
                "<p align=\"justify\">3.Overall appearance and appeal</p>"+
                "</body></html>";
        // Rendered as UTF-8 HTML.
        wv1.loadData(html2, "text/html", "utf-8");

    }
}
