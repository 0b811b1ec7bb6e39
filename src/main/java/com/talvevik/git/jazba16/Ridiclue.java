/*
 * Menu screen whose four buttons each start a different event detail activity: Food, Leggy,
 * Roadies and Bhukkad. Ridiclue stays on the back stack beneath them, so pressing Back from any of
 * those returns here.
 */
package com.talvevik.git.jazba16;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class Ridiclue extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ridiclue);
        // The four button ids must exist in activity_ridiclue. If one is missing, findViewById
        // returns null and setting its listener crashes onCreate.
        final Button fFiesta=(Button)findViewById(R.id.fFiesta);
        Button lCricket=(Button)findViewById(R.id.lCricket);
         Button roadies=(Button)findViewById(R.id.roadies);
        final Button bhukkad=(Button)findViewById(R.id.bhukkad);
        // Each listener only builds an explicit Intent for its target class. No extras are passed,
        // so the opened screen gets no data from this menu.
        fFiesta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(Ridiclue.this,Food.class);
                startActivity(intent);
            }
        });

        lCricket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(Ridiclue.this,Leggy.class);
                startActivity(intent);
            }
        });

   roadies.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(Ridiclue.this,Roadies.class);
                startActivity(intent);
            }
        });

bhukkad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(Ridiclue.this,Bhukkad.class);
                startActivity(intent);
            }
        });
	}
}
