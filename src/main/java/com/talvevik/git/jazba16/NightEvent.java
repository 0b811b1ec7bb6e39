package com.talvevik.git.jazba16;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class NightEvent extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity_night_event layout must contain all five button ids; a missing one makes
        // findViewById return null, and its setOnClickListener call then throws before later
        // buttons are wired.
        setContentView(R.layout.activity_night_event);
        Button dance, singing, rampWalk, band, standUp;

        dance = (Button) findViewById(R.id.dance);
        singing = (Button) findViewById(R.id.singing);
        rampWalk = (Button) findViewById(R.id.rampWalk);
        band = (Button) findViewById(R.id.band);
        standUp = (Button) findViewById(R.id.standUp);

        // The five listeners below differ only in their target class, so a new event needs a new
        // button id, a lookup and a listener of this shape.
        dance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(NightEvent.this, Dance.class);
                // Plain startActivity leaves this menu on the back stack, so pressing back on the
                // detail screen returns here.
                startActivity(i);
            }
        });
        singing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(NightEvent.this, Singing.class);
                startActivity(i);
            }
        });
        rampWalk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(NightEvent.this, RampWalk.class);
                startActivity(i);
            }
        });
        band.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(NightEvent.this, Band.class);
                startActivity(i);
            }
        });
        standUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(NightEvent.this, StandUp.class);
                startActivity(i);
            }
        });

    }
}
