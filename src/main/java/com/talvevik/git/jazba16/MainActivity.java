package com.talvevik.git.jazba16;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * The launcher: hosts the Nevent fragment (day and night events) and opens the screens that no
 * other screen opens.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    /** Each button's onClick; its tag names the activity it opens. */
    public void open(View view) {
        startActivity(new Intent().setClassName(this, getPackageName() + "." + view.getTag()));
    }
}
