/*
 * Shows the Rangoli competition details (charge, team size of one or two, overview, rules and
 * judging criteria) as a fixed HTML page in a WebView.
 */
package com.talvevik.git.jazba16;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

public class Rangoli extends AppCompatActivity {

    /**
     * Kept as a field, although onCreate is the only place that uses it.
     */
    WebView wv6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rangoli);
        wv6=(WebView)findViewById(R.id.wv6);
        // The whole page is inline HTML with escaped quotes. The rules and criteria are plain
        // numbered paragraphs rather than HTML lists, so renumbering is done by hand.
        String html="<html><body><p><b>Rangoli Competiton</b></p> <p>Registration Charge(per person) :30</p><p>Minimum Member :1</p><p>Maximum Member :2</p><b>OverView :</b></p> <p align=\"justify\">The practice of expressing our joyous emotions, our ambitious visions, in the form of powdered colours, has long since been a part of our culture. Various modifications to this style art of colouring shall make its presence vividly eminent..</p><p><b>Rules:</b></p><p align=\"justify\">1.Rangoli art should not exceed the foam board size of 3 ft x 4 ft.</p><p align=\"justify\">2.Rangoli art should not offend the viewers and is presentable to viewers of all ages.</p><p align=\"justify\">3.Participants need to bring all the required materials for their Rangoli.</p><p align=\"justify\">4.Rangoli should be prepared from scratch on the foam boards provided. No part of the Rangoli can be pre-made before arriving to the competition.</p><p align=\"justify\">5.The decision of the judges will be final and binding..</p><p><b>Judging Criteria :</b></p><p>1.Overall appearance and appeal</p><p>2.Design/theme</p><p>3.Details and clarity in the artwork</p><p>4.Creativity</p></body></html>";
        // The string is passed as the complete document with no base URL, so the page can only
        // rely on inline content.
        wv6.loadData(html,"text/html","utf-8");
    }
}
