/*
 * Shows a fixed event description: onCreate builds one HTML string and hands it to a WebView from
 * the layout, so no network or stored data is read and the text changes only by editing this code.
 */
package com.talvevik.git.jazba16;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

public class Treasure extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_treasure);

        WebView wv = (WebView) findViewById(R.id.wv1);
        // loadData takes the markup itself plus a MIME type and encoding, not a URL; these two
        // values make the WebView parse the string as HTML in UTF-8.
        final String mimeType = "text/html";
        final String encoding = "utf-8";
        final String htmlText = "<html><body>" +
                "<p align=\"justify\"><b>Finding the Clues</b></p> " +
                "<p align=\"justify\">Registration Charge(per person) :50</p>" +
                "<p>Minimum Member :2</p>" +
                "<p>Maximum Member :4</p>" +
                "<b>OverView :</b></p> <p align=\"justify\">" +
                "Richer the treasure , Sweeter the pleasure!</p>" +
                "<p><b>Rules:</b></p>" +
                "<p align=\"justify\">1.This is a fun event.</p>" +
                "<p align=\"justify\">2.Participants will be provided Clues through which " +
                "they have to find the object/place/clue. " +
                "The group solving all the clues in minimum time will be the winner.</p>" +
                "<p align=\"justify\"><b>Judging Criteria :</b></p>" +
                "<p align=\"justify\">1.Accuracy</p>" +
                "<p align=\"justify\">2.Time</p>" +
                "</body></html>";
        // Because this runs in onCreate, the page is rebuilt each time the activity is recreated,
        // such as after rotation.
        wv.loadData(htmlText, mimeType, encoding);


    }
}
