/*
 * Renders the nail and tattoo art event page as static HTML in the wv4 WebView: a fee of 30, one
 * member, two rules and four judging criteria.
 */
package com.talvevik.git.jazba16;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

public class Ingenuity extends AppCompatActivity {

    WebView wv4;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ingenuity);
        wv4 = (WebView) findViewById(R.id.wv4);
        // Rule 2 tells participants to bring their own materials. The judging list follows the
        // rules, so both appear on one scrolling page.
        String s = "<html><body><p align=\"justify\"><b>Nail and Tattoo art</b></p> <p align=\"justify\">Registration Charge(per person)" +
                " :30</p><p>Minimum Member :1</p><p>Maximum Member :1</p><p><b>OverView :</b></p> " +
                "<p align=\"justify\">Nails. Tattoo. Fashion. Art.</p>" +
                "<p><b>Rules</b></p><p align=\"justify\">1. Individual Event</p><p align=\"justify\">2. It is a creativity event. In which participants have to present their skills in nail/tattoo art. Participants must carry the required material for events(example- colourful ball pens, nail colour).</p>" +
"<p align=\"justify\"><b>Judging Criteria :</b></p>"+
"<p align=\"justify\">1. Overall appearance and appeal</p><p align=\"justify\">2. Design/theme</p><p align=\"justify\">3. Details and clarity in the artwork</p><p align=\"justify\">4. Creativity</p></body></html>";
        // Passed as inline data with a text/html type, so the WebView needs no network to show it.
        wv4.loadData(s, "text/html", "utf-8");
    }
}
