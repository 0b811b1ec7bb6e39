/*
 * Shows the activity_dev1 layout and sets up nothing else; the screen has no listeners or state of
 * its own.
 */
package com.talvevik.git.jazba16;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class dev1 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dev1);


    }
}
