/*
 * Shows static details for a solo dance entry by loading a hard-coded HTML page into the wv1
 * WebView: one member minimum and maximum, and no fee.
 */
package com.talvevik.git.jazba16;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

public class Dsolo extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dsolo);
        WebView data3 = (WebView) findViewById(R.id.wv1);


        // The string is rebuilt by plain concatenation on each onCreate. The member limits of 1
        // and 1 are the only values that set this page apart from Dgroup.
        String s = "<html><body><p>Registration Charge(per person)"+" :NILL</p>"+
                "<p>Minimum Member"+" :1</p><p>Maximum Member :1</p>"+
"<b>OverView :</b></p> <p align=\"justify\">Locked in this dance, is a secret language, that tells the tale of peoples lives Jazba 2016 gives you the stage to tell us your tale in a form that holds no barriers of language Dance! So let yourself loose and let the passion from your soul sway your body to the rhythm.</p><p><b>Rules:</b></p><p align=\"justify\">1.Participants have to prepare their own performance for the auditions.</p><p align=\"justify\">2.The song track shall have to be brought via pendrive or phone on the day of auditions.</p><p align=\"justify\">3.The following catergories are available: Solo , Duet , Group</p></body></html>";

        // The page is loaded as inline data, so no network access is needed.
        data3.loadData(s, "text/html", "utf-8");
    }
}
