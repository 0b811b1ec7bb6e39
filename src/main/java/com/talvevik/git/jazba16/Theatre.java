/*
 * Menu screen with three buttons, each starting its own screen via an explicit Intent that carries
 * no extras, so every target screen shows the same content however it is reached.
 */
package com.talvevik.git.jazba16;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class Theatre extends AppCompatActivity {


    Button main, nukkad, ulta;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theatre);

         // findViewById returns null when the layout lacks the id, so each id must exist in
         // activity_theatre or the setOnClickListener calls below throw.
         main = (Button)findViewById(R.id.main);
         nukkad = (Button)findViewById(R.id.nukkad);
         ulta = (Button)findViewById(R.id.ulta);

        main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Theatre.this is required because plain this inside the anonymous listener does
                // not refer to the activity.
                Intent intent = new Intent(Theatre.this, Mainbhi.class);
                startActivity(intent);
            }
        });

        nukkad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Theatre.this, Nukkad.class);
                startActivity(intent);

            }
        });

        ulta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Theatre.this, Ulta.class);
                startActivity(intent);
            }
        });
    }
}
