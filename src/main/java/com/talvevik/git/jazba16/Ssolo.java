/*
 * Shows a fixed HTML description of the singing event, covering charge, member limits, overview
 * and rules, in a WebView.
 */
package com.talvevik.git.jazba16;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

public class Ssolo extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ssolo);
        WebView wv5 = (WebView)findViewById(R.id.wv1);
        // The page is built inline as one string, so changing the event text means editing this
        // literal.
        String  summary = "<html><body><p>Registration Charge(per person) :NILL</p><p>Minimum Member :1</p><p>Maximum Member :1</p><b>OverView :</b></p> <p align=\"justify\">Once again GIT is back with singing competition in Jazba16. It provides you an opportunity to showcase your singing talent. This is the perfect Launchpad to musical super stardom. So all you nightingales out there, get ready to intone and chant.</p><p><b>Rules:</b></p><p align=\"justify\">1.Participants have to prepare their own performance for the auditions.</p><p align=\"justify\">2.Only a mic shall be provided.</p><p align=\"justify\">3.The following catergories are available: Solo , Duet , Group</p></body></html>";
        // loadData renders the string directly as text/html in UTF-8, so the content comes from
        // the string rather than from a URL.
        wv5.loadData(summary, "text/html", "utf-8");
    }
}
