package com.talvevik.git.jazba16;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Registration menu that the forms and ViewEvent's lock return to: one button for each
 * registration form, and one each for the student's registrations, GENERATE PDF and the rules.
 */
public class SelectEvent extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_event);
    }

    /** Each button's onClick; its tag names the activity it opens. */
    public void open(View view) {
        startActivity(new Intent().setClassName(this, getPackageName() + "." + view.getTag()));
    }
}
