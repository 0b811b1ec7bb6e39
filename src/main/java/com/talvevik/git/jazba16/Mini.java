/*
 * Shows the gaming challenge page reached from the mMilitia button in Fairevent, loaded as fixed
 * HTML into the wv1 WebView: a fee of 30, teams of exactly five, three rules and one judging
 * criterion.
 */
package com.talvevik.git.jazba16;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

public class Mini extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mini);
        WebView data3 = (WebView) findViewById(R.id.wv1);

        // Minimum and maximum members are both 5. Judging counts team kills and score.
        String s = "<html><body><p align=\"justify\"><b>Gaming challenge</b></p> <p align=\"justify\">Registration Charge(per person)" +
                " :30</p><p align=\"justify\">Minimum Member :5</p><p align=\"justify\">Maximum Member :5</p>" +
                "<b>OverView :</b></p>" +
                " <p align=\"justify\">Come on Boy! Lock and Load your self and get ready to battle." +
                "</p><p align=\"justify\"><b>Rules:</b></p><p align=\"justify\">1.No nuisance shall be tolerated.</p><p align=\"justify\">2.APKs shall be provided to you at the venue.</p>" +
                "<p align=\"justify\">3.Hacking s strictly prohibited.</p>" +
                "<p><b>Judging Criteria :</b></p><p align=\"justify\">1.Team - (Kills and Score)</p></body></html>";

        // Inline load, so no network is needed.
        data3.loadData(s, "text/html", "utf-8");
    }
}
