/*
 * Shows a fixed description of a solo singing contest (fee, team size, rules and judging criteria)
 * by loading an inline HTML string into a WebView when the activity is created.
 */
package com.talvevik.git.jazba16;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

public class Brsinger extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brsinger);

        // Found in the layout set by setContentView, so this line depends on that call coming
        // first.
        WebView brs = (WebView) findViewById(R.id.wv1);

        // The rules and judging criteria are numbered by hand inside the text, so adding or
        // removing an item means renumbering the following paragraphs.
        String text = "<html><body><p><b>Amature singing competition</b></p> <p>Registration Charge(per person) :30</p><p>Minimum Member :1</p><p>Maximum Member :1</p><b>OverView :</b></p> <p align=\"justify\">Shared your voice with your friends? And also the ambition to be a rockstar sometime? And you figured it did not go quite well .Here there are chance, to be yourself, to throw yourself out, the way you do, when no one is around. And who knows! The talent within you, may get revived! Person singing for the longest time shall prevail !</p><p><b>Rules:</b></p><p align=\"justify\">1.Any type of music is allowed.</p><p align=\"justify\">2.Use of Props is allowed.</p><p align=\"justify\">3.Exceeding time limit will result in negative marking and even disqualification.</p><p align=\"justify\">4.The decision of the judges will be final and binding.</p><p><b>Judging Criteria :</b></p><p>1.Entertainment</p><p>2.Overall on-stage performance</p><p>3.Duration of original singing</p></body></html>";

        // The string is rendered locally as UTF-8 HTML, with no request to a server.
        brs.loadData(text, "text/html", "utf-8");
    }
}
