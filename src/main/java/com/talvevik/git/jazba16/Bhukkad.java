/*
 * Shows a fixed description of an eating contest (fee, a single-member team, rules) by loading an
 * inline HTML string into a WebView when the activity is created.
 */
package com.talvevik.git.jazba16;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

public class Bhukkad extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bhukkad);

        // The view is found in the layout inflated just above, so this lookup must stay after
        // setContentView.
        WebView Bhukad = (WebView) findViewById(R.id.wv1);

        // Every paragraph uses justify alignment so the long text has even edges. The fee, team
        // size and rules are changed only by editing this string.
        String text = "<html><body><p align=\"justify\"><b>Eatery competition</b></p> <p align=\"justify\">Registration Charge(per person) :100</p><p align=\"justify\">Minimum Member :1</p><p align=\"justify\">Maximum Member :1</p><b>OverView :</b></p> <p align=\"justify\">You have a huge appetite! Sometimes you are made fun of, sometimes teased, sometimes been pulled a leg. Your lunch bills cost more, and perhaps you are heavy. But we launch the positives of a monstrous appetite where you eat all you can, and burp out loud as your victory celebration J Healthy regular food shall be provided and you have to finish it in a minute.</p><p><b>Rules:</b></p><p align=\"justify\">1.Participant has to consume maximum food in the provided time limit.</p><p align=\"justify\">2.Food items shall be allotted on the spot.</p><p align=\"justify\">3.Exceeding time limit will result in disqualification.</p><p align=\"justify\">4.The decision of the judges will be final and binding.</p><p></body></html>";

        // loadData parses the string as UTF-8 HTML and shows it with no network request.
        Bhukad.loadData(text, "text/html", "utf-8");
    }
}
