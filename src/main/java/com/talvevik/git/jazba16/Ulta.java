/*
 * Displays static event details in a WebView in the same way as Treasure: a string of paragraph
 * markup is assembled in onCreate and passed straight to loadData, with the WebView kept in a
 * field instead of a local.
 */
package com.talvevik.git.jazba16;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

public class Ulta extends AppCompatActivity {

    WebView wv12;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ulta);

        wv12 = (WebView) findViewById(R.id.wv12);
        final String mimeType = "text/html";
        final String encoding = "utf-8";
        // The page is one long concatenation of paragraph tags; since loadData receives raw markup
        // rather than a URL, a literal '#' or '%' added to this text would need escaping or the
        // WebView may treat it as URL syntax and cut the page short.
        final String htmlText = "<html><body>" +
                "<p align=\"justify\"><b>Reverse film making</b></p> " +
                "<p align=\"justify\">Registration Charge(per person) :30</p>" +
                "<p align=\"justify\">Minimum Member :3</p>" +
                "<p align=\"justify\">Maximum Member :6</p>" +
                "<b>OverView :</b></p> <p align=\"justify\">" +
                "If it can be written or thought , it can be filmed !</p>" +
                "<p><b>Rules:</b></p>" +
                "<p align=\"justify\">1.Filming the story from end to start, with proper justification.</p>" +
                "<p align=\"justify\">" +
                "2.The event shall be carried out through the college campus on the days prior to Jazba 2016.</p>" +
                "<p align=\"justify\">3.Participants will have to take care of all requirements themselves and submit," +
                " only the final copy of their film on 21th September, 2016.</p>" +
                "<p align=\"justify\">4.Runtime: 10 minutes.</p>" +
                "<p align=\"justify\">5.The decision of the judges will be final and binding.</p>" +

                "<p><b>Judging Criteria :</b></p>" +
                "<p align=\"justify\">1.Cinematography/Direction</p>" +
                "<p align=\"justify\">2.Mass appeal</p>" +
                "<p align=\"justify\">3.Originality</p>" +
                "</body></html>";
        // The text/html type with utf-8 makes the WebView render the string as an HTML document
        // rather than as plain text.
        wv12.loadData(htmlText, mimeType, encoding);
    }
}
