/*
 * Shows two fixed confirmation messages in the activity_success layout's text fields.
 */
package com.talvevik.git.jazba16;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;

public class Success extends AppCompatActivity {
      /**
       * Both fields are filled once in onCreate and never read back.
       */
      EditText ed1,ed2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success);
        ed1 = (EditText)findViewById(R.id.ed1);
        ed1.setText("Check GIT Email for your Password!!");
        ed2 = (EditText)findViewById(R.id.ed2);
        ed2.setText("Your Registration Successfully!!!");

    }
}
