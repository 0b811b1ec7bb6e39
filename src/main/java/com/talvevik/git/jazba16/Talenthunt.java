/*
 * Menu screen that wires two buttons so each click starts one other screen through an explicit
 * Intent with no extras, leaving this screen on the back stack beneath it.
 */
package com.talvevik.git.jazba16;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class Talenthunt extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_talenthunt);

        Button bSinger = (Button) findViewById(R.id.brSinger);
        Button sDance = (Button) findViewById(R.id.sDance);

        bSinger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Talenthunt.this is needed because plain this here is the anonymous listener, not
                // a Context; the target class must be declared as an activity for startActivity to
                // succeed.
                Intent intent = new Intent(Talenthunt.this,Brsinger.class);
                startActivity(intent);
            }
        });

        sDance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Talenthunt.this,Sdance.class);
                startActivity(intent);
            }
        });
    }
}
