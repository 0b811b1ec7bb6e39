/*
 * Shows the poster making event's details, covering charge, team size of one to three, overview,
 * rules and judging criteria, as a fixed HTML string rendered into a WebView once in onCreate.
 */
package com.talvevik.git.jazba16;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

public class Poster extends AppCompatActivity {

    WebView wv8;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poster);
        wv8=(WebView)findViewById(R.id.wv8);
        // The single rule paragraph carries the whole submission procedure, so splitting it means
        // adding paragraphs and numbering them by hand.
        String html8="<html><body><p align=\"justify\"><b>Poster Making</b></p> <p align=\"justify\">Registration Charge(per person) :50</p>"+
                "<p>Minimum Member :1</p>"+
                "<p>Maximum Member :3</p>"+
                "<b>OverView :</b></p> <p align=\"justify\">Express your thoughts. Let the canvas be the paper and Art be the language.</p>"+
                "<p><b>Rules:</b></p><p align=\"justify\">1.Topic will be allotted a day before JAZBA. Poster has to be made by the group members based on the topic at your home. Poster is to be submitted on the day of JAZBA. One of the best will be awarded.</p>"+
                "<p><b>Judging Criteria :</b></p><p align=\"justify\">1.Relevance with theme</p>"+
                "<p align=\"justify\">2.Overall appearance and appeal</p>"+
                "<p align=\"justify\">3.Creativity</p>"+
                "</body></html>";
        // Parsed as UTF-8 HTML.
        wv8.loadData(html8, "text/html", "utf-8");

    }
}
