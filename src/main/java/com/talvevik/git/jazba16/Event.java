/*
 * Acts as the top-level event category menu. onCreate inflates the event layout, binds seven
 * category buttons to fields, and gives each a click listener that starts the matching category
 * activity through an explicit Intent. The mapping is literacy to Literacy, finearts to Fineart,
 * theatre to Theatre, talenthunt to Talenthunt, dextrous to Dextrous, ridiclue to Ridiclue and
 * fairevent to Fairevent. This activity stays on the back stack, so Back returns to this menu.
 */
package com.talvevik.git.jazba16;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class Event extends AppCompatActivity {

    /**
     * These are kept as fields but read only inside onCreate. Each one is assigned before its
     * listener is set.
     */
    Button literacy,fairevent,theatre,talenthunt,dextrous,ridiclue,finearts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.event);

        // This must run after setContentView, because findViewById searches the inflated layout. A
        // missing id leaves the field null, and the matching setOnClickListener call then throws.
        literacy = (Button) findViewById(R.id.literacy);
        fairevent = (Button) findViewById(R.id.fairevent);
        theatre = (Button) findViewById(R.id.theatre);
        talenthunt = (Button) findViewById(R.id.talenthunt);
        dextrous= (Button) findViewById(R.id.dextrous);
        ridiclue= (Button) findViewById(R.id.ridiclue);
        finearts= (Button) findViewById(R.id.finearts);

        // The listeners are independent, so their order here does not matter. Each tap builds a
        // new Intent and passes no extras.
        literacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i= new Intent(Event.this,Literacy.class);
                startActivity(i);
            }
        });
        finearts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i= new Intent(Event.this,Fineart.class);
                startActivity(i);
            }
        });
        theatre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i= new Intent(Event.this,Theatre.class);
                startActivity(i);
            }
        });
        talenthunt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i= new Intent(Event.this,Talenthunt.class);
                startActivity(i);
            }
        });
        dextrous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i= new Intent(Event.this,Dextrous.class);
                startActivity(i);
            }
        });
        ridiclue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i= new Intent(Event.this,Ridiclue.class);
                startActivity(i);
            }
        });
        fairevent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i= new Intent(Event.this,Fairevent.class);
                startActivity(i);
            }
        });

    }



}
