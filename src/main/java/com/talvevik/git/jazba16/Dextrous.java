/*
 * Shows a menu of three buttons from the activity_dextrous layout and wires each one to start a
 * different activity: antakshari opens Antakshari, treasure opens Treasure, and tsp opens
 * Photographer. No state is kept, and each tap builds a fresh explicit Intent.
 */
package com.talvevik.git.jazba16;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class Dextrous extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dextrous);
        // These lookups must follow setContentView. Each id must exist in this layout as a Button,
        // or the cast or the later setOnClickListener call fails.
        Button antakshari = (Button) findViewById(R.id.antakshari);
        Button treasure = (Button) findViewById(R.id.treasure);
        Button tsp = (Button) findViewById(R.id.tsp);

        antakshari.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Dextrous.this, Antakshari.class);
                startActivity(i);

            }
        });

        treasure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Dextrous.this, Treasure.class);
                startActivity(i);

            }
        });
        tsp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Dextrous.this, Photographer.class);
                startActivity(i);

            }
        });

    }


}
