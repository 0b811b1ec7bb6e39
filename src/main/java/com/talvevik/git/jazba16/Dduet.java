package com.talvevik.git.jazba16;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

/**
 * Shows the duet dance event's fee, member limits, overview and rules as fixed HTML in a WebView,
 * with no input or network use.
 */
public class Dduet extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dduet);

        WebView webView = (WebView)findViewById(R.id.wv1);
        // The page text lives only in this string, so changing the event details means editing it
        // here.
        String pm = "<html><body><p>Registration Charge(per person) :NILL</p><p>Minimum Member :2</p><p>Maximum Member :2</p>"
                + "<b>OverView :</b></p> "
                + "<p align=\"justify\">"
                + "Locked in this dance, is a secret language, that tells the tale of peoples lives Jazba 2016 gives you the stage to tell us your tale in a form that holds no barriers of language Dance! So let yourself loose and let the passion from your soul sway your body to the rhythm."
                +"</p>"
                +"<p><b>Rules:</b></p>"
                +"<p align=\"justify\">1.Participants have to prepare their own performance for the auditions.</p>"
                +"<p align=\"justify\">2.The song track shall have to be brought via pendrive or phone on the day of auditions.</p>"
                +"<p align=\"justify\">3.The following catergories are available: Solo , Duet , Group</p>"
                +"</body></html>";

        // loadData renders the string with no base URL, so the HTML must be self-contained and
        // cannot point at relative resources.
        webView.loadData(pm, "text/html", "utf-8");
    }
}
