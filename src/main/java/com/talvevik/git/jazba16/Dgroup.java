/*
 * Displays fixed details for a group dance entry by loading a hard-coded HTML string into the wv1
 * WebView: no fee, six to twelve members, an overview and the rules. Nothing is fetched or stored.
 */
package com.talvevik.git.jazba16;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

public class Dgroup extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dgroup);
        WebView data3 = (WebView) findViewById(R.id.wv1);


        // The rules text matches Dsolo; only the member limits differ, which are 6 to 12 here.
        String s = "<html><body><p>Registration Charge(per person)"+" :NILL</p>"+
                "<p>Minimum Member"+" :6</p><p>Maximum Member :12</p>"+
"<b>OverView :</b></p> <p align=\"justify\">Locked in this dance, is a secret language, that tells the tale of peoples lives Jazba 2016 gives you the stage to tell us your tale in a form that holds no barriers of language Dance! So let yourself loose and let the passion from your soul sway your body to the rhythm.</p><p><b>Rules:</b></p><p align=\"justify\">1.Participants have to prepare their own performance for the auditions.</p><p align=\"justify\">2.The song track shall have to be brought via pendrive or phone on the day of auditions.</p><p align=\"justify\">3.The following catergories are available: Solo , Duet , Group</p></body></html>";

        // The encoding argument is not "base64", so the markup is handed to the WebView as plain
        // text.
        data3.loadData(s, "text/html", "utf-8");
    }
}
