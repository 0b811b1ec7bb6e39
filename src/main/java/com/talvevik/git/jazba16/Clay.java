/*
 * Shows a fixed description of a clay-modelling contest (fee, team size, rules and judging) by
 * loading an inline HTML string into a WebView when the activity is created.
 */
package com.talvevik.git.jazba16;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

public class Clay extends AppCompatActivity {
    /**
     * Held as a field instead of a local, though only onCreate uses it.
     */
    WebView wv7;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clay);

        // This layout uses the id wv7 rather than the wv1 used by the other event pages, so the id
        // must match activity_clay.
        wv7 = (WebView) findViewById(R.id.wv7);

        // The rules and criteria are numbered by hand inside the markup.
        String text = "<html><body><p><b>Clay modeling</b></p> <p>Registration Charge(per person) :30</p><p>Minimum Member :1</p><p>Maximum Member :1</p><b>OverView :</b></p> <p align=\"justify\"> Bring out your creativity by making artistic models and items from the limited clay provided.</p><p><b>Rules:</b></p><p align=\"justify\">1.Clay model should not offend the viewers and is presentable to viewers of all ages.</p><p align=\"justify\">2.Participants need to bring all the required materials for their clay modelling.Clay will be provided on the spot.</p><p align=\"justify\">3.The decision of the judges will be final and binding.</p><p><p><b>Judging Criteria :</b></p><p align=\"justify\">1.Overall appearance and appeal.</p><p align=\"justify\">2.Details and clarity in the artwork.</p><p align=\"justify\">3.Creativity.</p></body></html>";

        // Rendered locally as UTF-8 HTML, with no network access.
        wv7.loadData(text, "text/html", "utf-8");
    }
}
