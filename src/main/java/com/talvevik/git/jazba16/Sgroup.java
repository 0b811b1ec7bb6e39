/*
 * Shows the singing group event's fee, team size and rules by loading one fixed HTML page into the
 * layout's WebView when the screen is created.
 */
package com.talvevik.git.jazba16;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

/**
 * Singing group event details: teams of 3 to 6 members, with no fee.
 */
public class Sgroup extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sgroup);
        WebView wv1=(WebView)findViewById(R.id.wv1);
        // The whole page is a single literal, so changing the fee, member limits or rules means
        // editing this string; the layout must keep a WebView with id wv1.
        String html="<html><body><p>Registration Charge(per person) :NILL</p><p>Minimum Member :3</p><p>Maximum Member :6</p><b>OverView :</b></p> <p align=\"justify\">Once again GIT is back with singing competition in Jazba16. It provides you an opportunity to showcase your singing talent. This is the perfect Launchpad to musical super stardom. So all you nightingales out there, get ready to intone and chant.</p><p><b>Rules:</b></p><p align=\"justify\">1.Participants have to prepare their own performance for the auditions.</p><p align=\"justify\">2.Only a mic shall be provided.</p><p align=\"justify\">3.The following catergories are available: Solo , Duet , Group</p></body></html>";
        // The page is loaded from the string with no network access.
        wv1.loadData(html,"text/html","utf-8");
    }
}
