/*
 * Menu screen for the singing event: each of its three buttons starts its own activity (Ssolo,
 * Sduet or Sgroup) on top of this one. It does not finish, so Back returns here.
 */
package com.talvevik.git.jazba16;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

/**
 * Holds no state; all behavior is wired in onCreate.
 */
public class Singing extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_singing);
        Button sSolo = (Button)findViewById(R.id.sSolo);
        Button sDuet = (Button)findViewById(R.id.sDuet);
        Button sGroup = (Button)findViewById(R.id.sGroup);
        sSolo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the Ssolo screen; Singing stays in the back stack beneath it.
                Intent i1 = new Intent(Singing.this, Ssolo.class);
                startActivity(i1);

            }
        });
        sDuet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i2 = new Intent(Singing.this, Sduet.class);
                startActivity(i2);

            }
        });
        sGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each click creates a new Intent, so repeated taps can stack several copies of
                // the target activity.
                Intent i3 = new Intent(Singing.this,Sgroup.class);
                startActivity(i3);
            }
        });
    }
}
