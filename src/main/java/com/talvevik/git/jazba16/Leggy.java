/*
 * Shows the leggy cricket event page by loading a fixed HTML string into the wv1 WebView: a fee of
 * 30, exactly six members per team, an overview and four rules. Nothing is read from storage or
 * the network.
 */
package com.talvevik.git.jazba16;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

public class Leggy extends AppCompatActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leggy);
        WebView data3 = (WebView) findViewById(R.id.wv1);


        // Minimum and maximum are both 6, so a team must have exactly six members. The rules fix
        // two overs with one powerplay, and a direct hit over the 30 yard periphery means
        // dismissal.
        String s = "<html><body><p align=\"justify\"><b>Leggy cricket</b></p> <p align=\"justify\">Registration Charge(per person)"+
                " :30</p><p>Minimum Member"+" :6</p><p>Maximum Member :6</p>"+
                "<b>OverView :</b></p>" +
                " <p align=\"justify\">Had any unique cricketing skills combined with the enthusiasm of soccer? Never got a chance to showcase those? Here we provide to you a unique amalgamation of both these sports" +
                ".A football shall be provided and participants shall have to play with their legs. Team up with your best playmates and be a part of this utopian sporting flair!" +
                "</p><p><b>Rules:</b></p><p align=\"justify\">1.The game will comprise of 2 overs (1 powerplay).</p><p align=\"justify\">" +
                "2.Regular cricket rules shall have to be abided with the leg substituting the bat.</p>" +
                "<p align=\"justify\">3.If the ball is directly hit over the 30 yard periphery the player shall be dismissed.</p>" +
                "<p align=\"justify\">4.The decision of the umpires will be final and binding.</p></body></html>";

        // Loaded as inline data with the type text/html.
        data3.loadData(s, "text/html", "utf-8");
    }
}
