/*
 * Screen with two buttons. One starts another activity, and the other offers the installed email
 * apps with the recipient already filled in. onCreate just inflates activity_dev7 and attaches
 * both click listeners; no request or state is set up beyond that.
 */
package com.talvevik.git.jazba16;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class dev7 extends AppCompatActivity {
    Button b13;
    Button b14;
    String subject;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dev7);
        b13 = (Button)findViewById(R.id.b13);
        b13.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(dev7.this, Dkrunal.class);
                startActivity(intent);

            }

        });
        b14 = (Button)findViewById(R.id.b14);
        b14.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // A mailto URI with ACTION_SENDTO lets only email-capable apps answer, and
                // createChooser shows the picker every time instead of going to a default app.
                Intent email = new Intent(Intent.ACTION_SENDTO , Uri.fromParts(
                        "mailto","developer7@mail.example", null));
                email.putExtra(Intent.EXTRA_SUBJECT,subject);
                email.putExtra(Intent.EXTRA_TEXT,android.R.id.message);
                startActivity(Intent.createChooser(email, "Choose an email client"));
            }
        });

    }
}
