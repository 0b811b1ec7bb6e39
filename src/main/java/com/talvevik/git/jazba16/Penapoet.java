/*
 * Shows the poetry competition's details, covering charge, team size, overview, rules and judging
 * criteria, as a fixed HTML string rendered into a WebView from the activity_penapoet layout.
 * Everything is built and loaded once in onCreate, so changing the rules means editing the string
 * below.
 */
package com.talvevik.git.jazba16;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

public class Penapoet extends AppCompatActivity {

    WebView wv1, wv2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_penapoet);
        // Both WebView ids must exist in activity_penapoet for these casts and lookups to give
        // usable views.
        wv1=(WebView)findViewById(R.id.wv1);
        wv2=(WebView)findViewById(R.id.wv2);

        // Rules and criteria are separate justified paragraphs whose numbers are typed into their
        // text, so inserting an item means renumbering the ones after it.
        String html2="<html><body><p><b>Poetry Competition</b></p> <p>Registration Charge(per person) :30</p>"+
                "<p>Minimum Member :1</p>"+
                "<p>Maximum Member :1</p>"+
                "<p><b>OverView :</b></p> "+
                "<p align=\"justify\">Talking is for now, writing is forever ! Participate to explore the poet in you .</p>"+
                "<p><b>Rules</b></p><p align=\"justify\">1. Individual Event</p>"+
                "<p align=\"justify\">2. Recitation time: 3 minutes</p>"+
                "<p align=\"justify\">3. Preparation time: 5 minutes</p>"+
                "<p align=\"justify\">4. Participants have to write down a poem on topic allotted on the spot, but not too long. After that poem recitation in which delivery of poem should be in time limits.</p>"+
                "<p align=\"justify\">5. Exceeding time limit will result in negative marking and even disqualification.</p>"+
                "<p align=\"justify\">6. The decision of the judges will be final and binding.</p>"+
                "<p align=\"justify\"><b>Judging Criteria :</b></p><p align=\"justify\">1. Relevance with the Theme</p>"+
                "<p align=\"justify\">2. Creativity</p>"+
                "<p align=\"justify\">3. Fluency in language</p>"+
                "<p align=\"justify\">4. Body Language/Confidence</p>"+
                "</body></html>";

        // The string is parsed as UTF-8 HTML.
        wv1.loadData(html2, "text/html","utf-8");

    }
}
