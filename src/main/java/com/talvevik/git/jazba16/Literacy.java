/*
 * Menu for the literary events. onCreate inflates activity_literacy1, binds three Buttons, and
 * starts Penapoet, Extempore or Debate when pen, extempore or debate is tapped.
 */
package com.talvevik.git.jazba16;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class Literacy extends AppCompatActivity {

    /**
     * Set in onCreate after setContentView; null until then.
     */
    Button pen,extempore,debate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_literacy1);

        pen = (Button) findViewById(R.id.pen);
        extempore = (Button) findViewById(R.id.extempore);
        debate = (Button) findViewById(R.id.debate);

        // Each listener builds a new explicit Intent per tap. No extras are added, so the target
        // screen gets no data from here.
        pen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Literacy.this, Penapoet.class);
                startActivity(i);

            }
        });

        extempore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Extempore shows the speech rules page.
                Intent i = new Intent(Literacy.this, Extempore.class);
                startActivity(i);

            }
        });
        debate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Literacy.this, Debate.class);
                startActivity(i);

            }
        });
    }
}
