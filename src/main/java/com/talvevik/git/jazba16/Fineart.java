/*
 * Lists six fine-art events and opens a detail screen for whichever button is tapped. onCreate
 * inflates activity_fineart, stores the six Buttons in fields, then attaches listeners: ingenuity
 * opens Ingenuity, story opens Story, rangoli opens Rangoli, claymodeling opens Clay, postermaking
 * opens Poster and sandart opens Sandart. No data passes between screens, because each Intent
 * names only the target class.
 */
package com.talvevik.git.jazba16;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class Fineart extends AppCompatActivity {

    /**
     * These are assigned in onCreate; reading them before setContentView and the lookups have run
     * gives null.
     */
    Button ingenuity,story,rangoli,claymodeling,postermaking,sandart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fineart);

        ingenuity = (Button) findViewById(R.id.ingenuity);
        story = (Button) findViewById(R.id.story);
        rangoli = (Button) findViewById(R.id.rangoli);
        claymodeling = (Button) findViewById(R.id.claymodeling);
        postermaking = (Button) findViewById(R.id.postermaking);
        // The view id is sandArt with a capital A, unlike the field name. Renaming one without the
        // other breaks the lookup.
        sandart = (Button) findViewById(R.id.sandArt);

        // Ingenuity shows the nail and tattoo art rules, so this button leads to that page.
        ingenuity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Fineart.this, Ingenuity.class);
                startActivity(i);

            }
        });

        story.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Fineart.this, Story.class);
                startActivity(i);

            }
        });

        rangoli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Fineart.this, Rangoli.class);
                startActivity(i);

            }
        });

        claymodeling.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Fineart.this, Clay.class);
                startActivity(i);

            }
        });

        postermaking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Fineart.this, Poster.class);
                startActivity(i);

            }
        });

        sandart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Fineart.this, Sandart.class);
                startActivity(i);

            }
        });
    }
}
