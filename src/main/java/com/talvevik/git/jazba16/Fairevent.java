/*
 * Offers a sub-menu of six fair games, each a Button from activity_fairevent tied to its own
 * detail activity. By view id, mMilitia starts Mini, sHouse starts Scary, cSoccer starts Crab,
 * bRide starts Bullride, sWrestling starts Sumo and oneMinute starts Oneminute. The buttons are
 * locals because nothing outside onCreate needs them.
 */
package com.talvevik.git.jazba16;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class Fairevent extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fairevent);

        // Java names and view ids differ here; for example, miniMilitia uses R.id.mMilitia. Match
        // the id, not the variable, against the layout. Each id must resolve to a Button, or the
        // cast or the listener call fails.
        Button miniMilitia = (Button) findViewById(R.id.mMilitia);
        Button scaryHouse = (Button) findViewById(R.id.sHouse);
        Button crabSoccer = (Button) findViewById(R.id.cSoccer);
        Button bRide = (Button) findViewById(R.id.bRide);
        Button sumoWrestling = (Button) findViewById(R.id.sWrestling);
        Button oneMinute = (Button) findViewById(R.id.oneMinute);

        // Each listener uses Fairevent.this as the Intent context. This activity is not finished,
        // so Back returns here.
        miniMilitia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Fairevent.this, Mini.class);
                startActivity(i);

            }
        });

        scaryHouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Fairevent.this, Scary.class);
                startActivity(i);

            }
        });

        crabSoccer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Fairevent.this, Crab.class);
                startActivity(i);

            }
        });

        bRide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Fairevent.this, Bullride.class);
                startActivity(i);

            }
        });

        sumoWrestling.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Fairevent.this, Sumo.class);
                startActivity(i);

            }
        });

        oneMinute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Fairevent.this, Oneminute.class);
                startActivity(i);

            }
        });
    }
}
