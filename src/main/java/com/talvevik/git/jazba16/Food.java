/*
 * Shows the food showcase event details by loading a fixed HTML string into the wv1 WebView: a fee
 * of 100 per person, one member, two rules and four judging criteria.
 */
package com.talvevik.git.jazba16;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

public class Food extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food);
        WebView data3 = (WebView) findViewById(R.id.wv1);

        // The fee of 100 differs from the 30 charged on the other priced event pages here. Edit
        // this string to change what users see.
        String s = "<html><body><p><b>Food Showcase</b></p> <p>Registration Charge(per person)"+" :100</p>" +
                "<p>Minimum Member"+" :1</p><p>Maximum Member :1</p>" +
                "<b>OverView :</b></p> <p>Happiness is Kitchen - Made!</p>" +
                "<p><b>Rules:</b></p><p align=\"justify\">1.Ingredients will be given on the spot ,using those you will have to make delicious and attractive food dish. </p><p align=\"justify\">2.Participant have to make the food more delicious and with best presentation from the given sources.</p>"
        +"<p><b>Judging Criteria :</b></p>"+
                "<p>1.Garnishing/Presentation</p><p>2.Taste</p><p>3.Variety</p><p>4.Creativity</p></body></html>";

        data3.loadData(s, "text/html", "utf-8");
    }
}
