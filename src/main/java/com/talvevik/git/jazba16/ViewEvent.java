/*
 * Shows the event list for the user whose id is stored in default shared preferences, and lets
 * that user confirm events, delete events they lead, or lock their choices. onCreate wires the
 * lock button and calls viewEvent, whose getEvent POST fills viewPOJOs and attaches
 * ListCustomAdapter. Each row's icons call acceptEvent or deleteEvent, which post to the same URL
 * and then change the shared viewPOJOs list at the tapped position and refresh the adapter.
 * userlock posts a lock request and, on success, moves to SelectEvent. Every request shows a
 * non-cancelable progress dialog, and a network failure offers Retry.
 */
package com.talvevik.git.jazba16;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ViewEvent extends AppCompatActivity {

    SharedPreferences preferances;
    /**
     * id is the stored user id: getEvent sends it with a "JAZ_" prefix, confirmEvent and userLock
     * send it as is, and the list compares it with each event's leader and member ids.
     */
    String enrolment_number, id,userId;
    ListView listView;
    Button btnLockUser;
    /**
     * Created in viewEvent's success handler only when at least one event was parsed, so it is
     * null before that; acceptEvent and deleteEvent refresh it after they change viewPOJOs.
     */
    ListCustomAdapter listCustomAdapter;
    /**
     * Backing list shared by the adapter and the request handlers; a row's position indexes
     * straight into it, and viewEvent appends each parsed event to the end.
     */
    ArrayList<ViewPOJO> viewPOJOs = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view1);
        listView = (ListView) findViewById(R.id.listView);
        btnLockUser=(Button) findViewById(R.id.btnLockUser);

        preferances = PreferenceManager.getDefaultSharedPreferences(ViewEvent.this);
        // Both reads fall back to "0" when the key has never been stored.
        enrolment_number = preferances.getString("enrolment_number", "0");
        id = preferances.getString("id", "0");

        btnLockUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               userlock();
            }

        });
        // Loads the list at once; the lock button's visibility is set only when that response
        // arrives.
        viewEvent();
    }

    /**
     * Posts method=getEvent with userid "JAZ_"+id to the api_url string resource. On result "1" it
     * turns each entry of data into a ViewPOJO appended to viewPOJOs, sets the lock button from
     * isLock, and attaches a new adapter; any other result shows the server's message as a toast.
     */
    private void viewEvent() {
        final ProgressDialog pd = new ProgressDialog(ViewEvent.this);
        try {
            pd.show();
        } catch (WindowManager.BadTokenException e) {
            // the activity window is no longer valid; skip showing the dialog
        }
        // setCancelable(false) means only the response handlers close the dialog. The transparent
        // window and the custom progressdialog layout replace the stock spinner look.
        pd.setCancelable(false);
        pd.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        pd.setContentView(R.layout.progressdialog);

        String url = getResources().getString(R.string.api_url);
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("method","getEvent");
        params.put("userid", "JAZ_"+id);

        // All four requests go as form-encoded POSTs to the same URL and differ only in the method
        // field and their other parameters.
        client.addHeader("Content-Type", "application/x-www-form-urlencoded");
        client.post(url, params, new TextHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Log.v("http code", ";" + statusCode);
                Log.v("arg2", ";" + responseString);
                Log.v("arg3", "" + throwable);

                AlertDialog.Builder builder = new AlertDialog.Builder(ViewEvent.this);
                builder.setTitle("Alert");
                builder.setMessage("Server can't responding!");
                builder.setCancelable(true);
                builder.setNeutralButton("Retry",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                viewEvent();

                            }
                        });
                builder.setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

                AlertDialog alert11 = builder.create();
                alert11.show();
                pd.dismiss();
            }


            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Log.v("http code s", ";" + statusCode);
                Log.v("arg2 data", "" + responseString);
                pd.dismiss();

                // A JSONException below shows "Server problem!". The list then stays as it was.
                if (responseString != null && !responseString.equals("")) {

                    try {
                        JSONObject jsonObject = new JSONObject(responseString);
                        // getString throws JSONException when result or message is missing, so
                        // both keys are required even when the result is "1".
                        String status = jsonObject.getString("result");
                        String message = jsonObject.getString("message");

                        // Android's JSONObject.getString coerces a number to text, so a numeric
                        // result of 1 also matches "1".
                        if (status.equals("1")) {
                            JSONArray data = jsonObject.getJSONArray("data");
                            for(int i=0; i < data.length(); i++) {
                                ViewPOJO viewPOJO = new ViewPOJO();
                                JSONObject object=data.getJSONObject(i);
                                viewPOJO.setG_id(object.getString("g_id"));
                                viewPOJO.setEvent_name(object.getString("event_name"));
                                viewPOJO.setEvent_type(object.getString("event_type"));
                                viewPOJO.setG_leader(object.getString("g_leader"));
                                viewPOJO.setN_members(object.getString("n_members"));
                                // Every event needs a member array. Each element's m is compared
                                // with id, and on a match that element's sm becomes the event's
                                // status; with several matches the last one wins, and with none
                                // setStatus is not called.
                                JSONArray jsonArray=object.getJSONArray("member");

                                for(int j=0; j < jsonArray.length(); j++) {
                                    JSONObject object1=jsonArray.getJSONObject(j);
                                    if(id.equals(object1.getString("m"))) {
                                        viewPOJO.setStatus(object1.getString("sm"));
                                    }
                                }

                                // For group events (event_type "1") the member array is kept as
                                // JSON text, because getString on an array returns its string
                                // form. getView later re-parses it to count members, and a row tap
                                // passes it on to ViewDetailActivity. Other event types store an
                                // empty string.
                                if(object.getString("event_type").equals("1")) {
                                    viewPOJO.setMember(object.getString("member"));
                                }else{
                                    viewPOJO.setMember("");
                                }

                                viewPOJOs.add(viewPOJO);
                            }

                            // isLock is read only when result is "1": "0" hides the lock button,
                            // and any other value shows it.
                            if(jsonObject.getString("isLock").equals("0")) {
                                btnLockUser.setVisibility(View.GONE);
                            }else{
                                btnLockUser.setVisibility(View.VISIBLE);
                            }

                            // With an empty data array no new adapter is set, so the ListView
                            // keeps whatever adapter it already had.
                            if (viewPOJOs.size() > 0) {
                                listCustomAdapter = new ListCustomAdapter();
                                listView.setAdapter(listCustomAdapter);
                            }
                        } else {
                            Toast.makeText(ViewEvent.this.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(ViewEvent.this.getApplicationContext(), "Server problem!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(ViewEvent.this.getApplicationContext(), "Server problem!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Reads rows straight from the outer viewPOJOs list, so any change to that list needs
     * notifyDataSetChanged before the ListView shows it.
     */
    private class ListCustomAdapter extends BaseAdapter {
        // Declare Variables
        private Context mContext;
        private int fixedWidth=0,fixedHeight=0;

        /**
         * Scales a 100-pixel box by the smaller of width/480 and height/800. On a 1080×1920
         * screen, scaleW is 2.25 and scaleH is 2.4, which gives 225×225.
         */
        public ListCustomAdapter() {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int width = displayMetrics.widthPixels;
            int height = displayMetrics.heightPixels;
            float scaleW = width / 480f;
            float scaleH = height / 800f;
            float scale = Math.min(scaleW, scaleH);
            fixedWidth = (int) (100 * scale);
            fixedHeight = (int) (100 * scale);
        }

        @Override
        public int getCount() {
            return viewPOJOs.size();
        }

        @Override
        public ViewPOJO getItem(int position) {
            return viewPOJOs.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions double as ids, so ids shift when deleteEvent removes an earlier row.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Recycles convertView when the ListView offers one. Every text, visibility and
            // listener below is set again on each call so that no state from another row remains.
            View v = convertView;
            if (v == null)
                v = getLayoutInflater().inflate(R.layout.list_row, null);

            TextView tvTitle = (TextView) v.findViewById(R.id.tvTitle);
            TextView tvEvent = (TextView) v.findViewById(R.id.tvEvent);
            TextView tvMember = (TextView) v.findViewById(R.id.tvMember);

            ImageView ivDelete=(ImageView) v.findViewById(R.id.ivDelete);
            ImageView ivLock=(ImageView) v.findViewById(R.id.ivLock);

            final ViewPOJO Detail = getItem(position);
            tvTitle.setText(Detail.getEvent_name());

            // Group events show the number of entries in the stored member JSON. If that text
            // fails to parse, the exception is ignored and tvMember is left unchanged. Other
            // events always show one member.
            if(Detail.getEvent_type().equals("1")){
                tvEvent.setText("Group event");
                try{
                    JSONArray jsonArray=new JSONArray(Detail.getMember());
                    tvMember.setText("Member: "+jsonArray.length());
                }catch (Exception e){}
            }else{
                tvEvent.setText("Individual event");
                tvMember.setText("Member: 1");
            }

            // Only the event's leader sees the delete icon, matched against the bare stored id.
            if(id.equals(Detail.getG_leader())){
                ivDelete.setVisibility(View.VISIBLE);
            }else{
                ivDelete.setVisibility(View.GONE);
            }

            // The confirm icon shows until this user has confirmed the event.
            if("1".equals(Detail.getStatus())){
                ivLock.setVisibility(View.GONE);
            }else{
                ivLock.setVisibility(View.VISIBLE);
            }

            // These listeners capture this call's position and item, so on a recycled view they
            // always act on the row now bound to it.
            ivLock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    acceptEvent(Detail.getG_id(), position,Detail.getEvent_name(),Detail.getN_members());
                }
            });

            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteEvent(Detail.getG_id(), position,Detail.getEvent_name());
                }
            });

            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A row tap passes the member JSON (empty for non-group events), the leader id
                    // and the event name to ViewDetailActivity.
                    Intent i = new Intent(ViewEvent.this, ViewDetailActivity.class);
                    i.putExtra("member", Detail.getMember());
                    i.putExtra("Leader", Detail.getG_leader());
                    i.putExtra("Eventname", Detail.getEvent_name());
                    startActivity(i);
                }
            });
            return v;
        }
    }

    /**
     * Posts method=confirmEvent with the bare user id, the event id, its name and its member
     * count. On result "1" it sets the item's status to "1", which hides that row's confirm icon
     * after the refresh. Retry repeats the call with the same arguments, including the position
     * captured at the tap.
     */
    private void acceptEvent(final String eventId, final int position, final String eventName, final String n_member) {
        final ProgressDialog pd = new ProgressDialog(ViewEvent.this);
        try {
            pd.show();
        } catch (WindowManager.BadTokenException e) {
            // the activity window is no longer valid; skip showing the dialog
        }
        pd.setCancelable(false);
        pd.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        pd.setContentView(R.layout.progressdialog);

        String url = getResources().getString(R.string.api_url);
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("method","confirmEvent");
        params.put("userid", id);
        params.put("g_id", eventId);
        params.put("event_name", eventName);
        params.put("n_members", n_member);

        client.addHeader("Content-Type", "application/x-www-form-urlencoded");
        client.post(url, params, new TextHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Log.v("http code", ";" + statusCode);
                Log.v("arg2", ";" + responseString);
                Log.v("arg3", "" + throwable);

                AlertDialog.Builder builder = new AlertDialog.Builder(ViewEvent.this);
                builder.setTitle("Alert");
                builder.setMessage("Server can't responding!");
                builder.setCancelable(true);
                builder.setNeutralButton("Retry",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                acceptEvent(eventId, position,eventName,n_member);
                            }
                        });
                builder.setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

                AlertDialog alert11 = builder.create();
                alert11.show();
                pd.dismiss();
            }


            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Log.v("http code s", ";" + statusCode);
                Log.v("arg2 data", "" + responseString);
                pd.dismiss();

                if (responseString != null && !responseString.equals("")) {

                    try {
                        JSONObject jsonObject = new JSONObject(responseString);
                        String status = jsonObject.getString("result");
                        String message = jsonObject.getString("message");

                        if (status.equals("1")) {
                            Toast.makeText(ViewEvent.this.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                            // The local item is updated instead of reloading the list, so the
                            // change shows without another getEvent request.
                            viewPOJOs.get(position).setStatus("1");
                            listCustomAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(ViewEvent.this.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(ViewEvent.this.getApplicationContext(), "Server problem!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(ViewEvent.this.getApplicationContext(), "Server problem!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Posts method=userLock with the bare user id. On result "1" it opens SelectEvent and finishes
     * this activity, so Back does not return to the list. A failure or any other result leaves the
     * user on this screen.
     */
    private void userlock() {
        final ProgressDialog pd = new ProgressDialog(ViewEvent.this);
        try {
            pd.show();
        } catch (WindowManager.BadTokenException e) {
            // the activity window is no longer valid; skip showing the dialog
        }
        pd.setCancelable(false);
        pd.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        pd.setContentView(R.layout.progressdialog);

        String url = getResources().getString(R.string.api_url);
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("method","userLock");
        params.put("userid", id);

        client.addHeader("Content-Type", "application/x-www-form-urlencoded");
        client.post(url, params, new TextHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Log.v("http code", ";" + statusCode);
                Log.v("arg2", ";" + responseString);
                Log.v("arg3", "" + throwable);

                AlertDialog.Builder builder = new AlertDialog.Builder(ViewEvent.this);
                builder.setTitle("Alert");
                builder.setMessage("Server can't responding!");
                builder.setCancelable(true);
                builder.setNeutralButton("Retry",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                userlock();
                            }
                        });
                builder.setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

                AlertDialog alert11 = builder.create();
                alert11.show();
                pd.dismiss();
            }


            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Log.v("http code s", ";" + statusCode);
                Log.v("arg2 data", "" + responseString);
                pd.dismiss();

                if (responseString != null && !responseString.equals("")) {

                    try {
                        JSONObject jsonObject = new JSONObject(responseString);
                        String status = jsonObject.getString("result");
                        String message = jsonObject.getString("message");

                        if (status.equals("1")) {
                            Toast.makeText(ViewEvent.this.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                            Intent intent=new Intent(ViewEvent.this,SelectEvent.class);
                            startActivity(intent);
                            ViewEvent.this.finish();
                        } else {
                            Toast.makeText(ViewEvent.this.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(ViewEvent.this.getApplicationContext(), "Server problem!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(ViewEvent.this.getApplicationContext(), "Server problem!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Posts method=deleteEvent with the event id and name, and no user id. On result "1" it
     * removes the item at position and refreshes the list, so every later row moves up one
     * position.
     */
    private void deleteEvent(final String eventId, final int position, final String eventName) {
        final ProgressDialog pd = new ProgressDialog(ViewEvent.this);
        try {
            pd.show();
        } catch (WindowManager.BadTokenException e) {
            // the activity window is no longer valid; skip showing the dialog
        }
        pd.setCancelable(false);
        pd.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        pd.setContentView(R.layout.progressdialog);

        String url = getResources().getString(R.string.api_url);
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("method","deleteEvent");
        params.put("g_id", eventId);
        params.put("event_name", eventName);

        client.addHeader("Content-Type", "application/x-www-form-urlencoded");
        client.post(url, params, new TextHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Log.v("http code", ";" + statusCode);
                Log.v("arg2", ";" + responseString);
                Log.v("arg3", "" + throwable);

                AlertDialog.Builder builder = new AlertDialog.Builder(ViewEvent.this);
                builder.setTitle("Alert");
                builder.setMessage("Server can't responding!");
                builder.setCancelable(true);
                builder.setNeutralButton("Retry",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                deleteEvent(eventId, position,eventName);
                            }
                        });
                builder.setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

                AlertDialog alert11 = builder.create();
                alert11.show();
                pd.dismiss();
            }


            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Log.v("http code s", ";" + statusCode);
                Log.v("arg2 data", "" + responseString);
                pd.dismiss();

                if (responseString != null && !responseString.equals("")) {

                    try {
                        JSONObject jsonObject = new JSONObject(responseString);
                        String status = jsonObject.getString("result");
                        String message = jsonObject.getString("message");

                        if (status.equals("1")) {
                            Toast.makeText(ViewEvent.this.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                            // remove(int) removes by index. The rows that follow get their new
                            // positions when getView binds them again and recaptures position.
                            viewPOJOs.remove(position);
                            listCustomAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(ViewEvent.this.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(ViewEvent.this.getApplicationContext(), "Server problem!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(ViewEvent.this.getApplicationContext(), "Server problem!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
