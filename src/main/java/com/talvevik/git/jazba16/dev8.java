/*
 * Screen with two buttons. The first opens another activity, and the second opens an email-app
 * chooser for a message whose recipient is already set. onCreate only inflates activity_dev8 and
 * attaches the listeners, so all the work happens in the click handlers.
 */
package com.talvevik.git.jazba16;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class dev8 extends AppCompatActivity {
    Button b15;
    Button b16;
    String subject;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dev8);
        b15 = (Button)findViewById(R.id.b15);
        b15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(dev8.this, Dpurva.class);
                startActivity(intent);

            }

        });
        b16 = (Button)findViewById(R.id.b16);
        b16.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // ACTION_SENDTO with a mailto URI restricts the choice to email apps, and
                // createChooser always shows the list, even when the user has already set a
                // default app.
                Intent email = new Intent(Intent.ACTION_SENDTO , Uri.fromParts(
                        "mailto","developer8@mail.example", null));
                email.putExtra(Intent.EXTRA_SUBJECT,subject);
                email.putExtra(Intent.EXTRA_TEXT,android.R.id.message);
                startActivity(Intent.createChooser(email, "Choose an email client"));
            }
        });
    }
}
