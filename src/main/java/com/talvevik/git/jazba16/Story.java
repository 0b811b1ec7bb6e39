/*
 * Shows a fixed HTML description of the story-through-poster event, with its charge, two-to-three
 * member limit, rules and judging criteria, in a WebView.
 */
package com.talvevik.git.jazba16;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

public class Story extends AppCompatActivity {
    /**
     * Kept as a field, unlike the local WebView in the similar screens; only onCreate uses it
     * here.
     */
    WebView wv5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_story);
        // This layout's WebView id is wv5, not wv1 as in the other description screens.
        wv5 = (WebView)findViewById(R.id.wv5);
        String  summary = "<html><body><p align=\"justify\"><b>Story through poster/drawing\n</b></p> <p align=\"justify\">Registration Charge(per person) :50</p><p>Minimum Member :2</p><p>Maximum Member :3</p><b>OverView :</b></p> <p align=\"justify\">Draw a story so beautiful, even the mermaids have trouble believing it.</p><p><b>Rules:</b></p><p align=\"justify\">1. Topic is per the choice of participants. Topic choice should not be similar and should be anti-religious. In story drawing you have to make the draw which tells the story</p><p align=\"justify\">2.The Drawing should be drawn on the spot on a given single canvas.</p><p><b>Judging Criteria :</b></p><p align=\"justify\">1.Design/Theme</p><p align=\"justify\">2.Creativity</p><p align=\"justify\">3.Overall appearance and appeal</p></body></html>";
        // loadData renders the inline HTML string as UTF-8 text/html.
        wv5.loadData(summary, "text/html", "utf-8");

    }
}
