/*
 * Shows a fixed description of a song contest (fee, team size, rules and judging) by loading an
 * inline HTML string into a WebView when the activity is created.
 */
package com.talvevik.git.jazba16;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

public class Antakshari extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_antakshari);

        // The lookup has to come after setContentView above, because it searches the layout that
        // call inflated.
        WebView Ant = (WebView) findViewById(R.id.wv1);

        // All event details live in this constant markup, so changing the fee, team size or rules
        // means editing this string.
        String text = "<html><body><p align=\"justify\"><b>Singing competition</b></p> <p>Registration Charge(per person) :30</p><p>Minimum Member :2</p><p>Maximum Member :3</p><b>OverView :</b></p> <p align=\"justify\">Have a brain so abundant with songs that it never needed lyricsmint?Have an eloquent voice too? In this evergreen event of Antakshari, we aim to portray it in a way of old wine in a new bottle.</p><p><b>Rules:</b></p><p align=\"justify\">1.The rounds and marking scheme will be revealed on the spot.</p><p align=\"justify\">2.Only Hindi movie songs are allowed in any round.</p><p align=\"justify\">3.No song can be repeated in any round.</p><p align=\"justify\">4.The decision of the judges will be final and binding.</p><p><b>Judging Criteria :</b></p><p>1.Scoring scheme shall be informed On The Spot.</p></body></html>";

        // loadData renders the string directly with no network request, and the mime type and
        // encoding make the WebView parse it as UTF-8 HTML.
        Ant.loadData(text, "text/html", "utf-8");

    }
}
