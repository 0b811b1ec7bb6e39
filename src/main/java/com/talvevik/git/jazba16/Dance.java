/*
 * Acts as a menu for the dance event: three buttons each open their own detail activity (solo,
 * duet or group) through an explicit Intent.
 */
package com.talvevik.git.jazba16;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class Dance extends AppCompatActivity {
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dance);

        // All three lookups depend on the activity_dance layout set above holding these ids.
        Button dSolo = (Button)findViewById(R.id.dSolo);
        Button dDuet = (Button)findViewById(R.id.dDuet);
        Button dGroup = (Button)findViewById(R.id.dGroup);

        // Nothing here calls finish, so Back from the opened page returns to this menu.
        dSolo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent1 = new Intent(Dance.this,Dsolo.class);
                startActivity(intent1);
            }
        });
        dDuet.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Dance.this is used because a plain this would refer to the anonymous listener,
                // not to a Context.
                Intent intent2 = new Intent(Dance.this,Dduet.class);
                startActivity(intent2);
            }
        });
        dGroup.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent3 = new Intent(Dance.this,Dgroup.class);
                startActivity(intent3);
            }
        });
    }
}
