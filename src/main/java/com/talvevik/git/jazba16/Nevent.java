/*
 * Shows the event menu screen inside its host activity: it sets the host's action bar title and
 * colour, then wires two buttons that launch the day-event and night-event activities. Both
 * launches go through startActivityForResult, so a returning activity reports back to this
 * fragment with the request code it was started with.
 */
package com.talvevik.git.jazba16;

import android.app.Fragment;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

public class Nevent extends Fragment {
    /**
     * Request code passed with the day-events launch; a result from Event comes back to this
     * fragment tagged with this value.
     */
    private static final int REQUEST_dayEvents = 0;
    /**
     * Request code passed with the night-events launch to NightEvent.
     */
    private static final int REQUEST_nightEvents = 0;

    Button dayEvents, nightEvents;
    View myView;
    @Nullable
    @Override
    public View onCreateView ( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
         myView=inflater.inflate(R.layout.nevent,container,false);
        // The host must be an AppCompatActivity with a support action bar; otherwise the cast or
        // the later action bar calls throw.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        ActionBar actionBar = activity.getSupportActionBar();
        actionBar.setTitle("Event");
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#a52a2a")));
        // The ids must exist in the nevent layout, or the listener calls below fail on a null
        // button.
        dayEvents=(Button)myView.findViewById(R.id.dayEvent);
        nightEvents=(Button)myView.findViewById(R.id.nightEvent);
        dayEvents.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), Event.class);
                startActivityForResult(i, REQUEST_dayEvents);
            }
        });
        nightEvents.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), NightEvent.class);
                startActivityForResult(i, REQUEST_nightEvents);
            }
        });
        return myView;
    }
}
