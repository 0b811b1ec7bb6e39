/*
 * Displays a server-generated registration PDF for the current user. It reads the saved user id
 * from the default SharedPreferences and loads a PDF endpoint URL built from that id into a
 * WebView.
 */
package com.talvevik.git.jazba16;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.widget.EditText;

public class GeneratePdf extends AppCompatActivity {

    EditText ed1;
    WebView gpdf;
    SharedPreferences preferances;
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generate_pdf);

        preferances = PreferenceManager.getDefaultSharedPreferences(this);
        // Falls back to "0" when no id was stored, so a request is still made.
        id = preferances.getString("id", "0");
        gpdf = (WebView) findViewById(R.id.gpdf);
        String pdf = "http://register.example/api/pdf.php?userid=" + id;
        gpdf.loadUrl(pdf);

    }

}
