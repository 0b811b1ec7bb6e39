/*
 * Registers a team of one to five for the main_bhi_filmy_hoon event using two server calls. The
 * leader field is prefilled with "JAZ_" plus the stored "id". Each tap rebuilds checkID from the
 * leader and any filled member fields, counts them, and runs checkUser whenever the leader field
 * has text. checkUser posts checkID to the api_url endpoint; on a "result" of "1", it passes the
 * five field texts to creaeteEvent, which sends them with count as n_members. Success there shows
 * the server message, opens SelectEvent and finishes, while network failures offer a Retry of the
 * same step.
 */
package com.talvevik.git.jazba16;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class RMainBhi extends AppCompatActivity {

    /**
     * edtM1 is the leader field and the other four are optional members. All five are read again
     * when checkUser's reply arrives.
     */
    EditText edtM1,edtM2,edtM3,edtM4,edtM5;
    SharedPreferences preferances;
    String id;

    /**
     * Dash-joined list sent as userid. It is held in a field so that Retry can resend it without
     * another tap.
     */
    String checkID="";

    /**
     * Member count from the last tap, from 1 for the leader alone up to 5, sent as n_members.
     */
    int count=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rmain_bhi);

        preferances = PreferenceManager.getDefaultSharedPreferences(RMainBhi.this);
        // A missing "id" falls back to "0", giving a leader text of "JAZ_0".
        id = preferances.getString("id","0");

        Button selectMainBhi= findViewById(R.id.btnSelectMainBhi);

        edtM1= findViewById(R.id.edtM1);
        edtM2= findViewById(R.id.edtM2);
        edtM3= findViewById(R.id.edtM3);
        edtM4= findViewById(R.id.edtM4);
        edtM5= findViewById(R.id.edtM5);

        edtM1.setText("JAZ_"+id);

        selectMainBhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // the leader counts as one member; recount on every tap
                count=1;

                // checkID starts from the leader, so a solo entry sends only the leader text.
                checkID=edtM1.getText().toString();

                // Only non-empty fields count, and gaps are skipped. Example: leader JAZ_3 with
                // only edtM3 = JAZ_8 gives count 2 and checkID "JAZ_3-JAZ_8".
                if (edtM2.getText().toString().length()>0)
                {
                    count++;
                    checkID=checkID+"-"+edtM2.getText().toString();
                }

                if (edtM3.getText().toString().length()>0)
                {
                    count++;
                    checkID=checkID+"-"+edtM3.getText().toString();
                }
                if (edtM4.getText().toString().length()>0)
                {
                    count++;
                    checkID=checkID+"-"+edtM4.getText().toString();
                }
                if (edtM5.getText().toString().length()>0)
                {
                    count++;
                    checkID=checkID+"-"+edtM5.getText().toString();
                }




                // Only the leader field is required; empty member fields just lower count.
                if (!edtM1.getText().toString().equals("") && !edtM1.getText().toString().equals(null))
                {

                    Log.v("data","-->"+count);
                    checkUser();

                }else
                {
                    Toast.makeText(getApplicationContext(),"Please enter atlest one member",Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Checks with the server whether the members in checkID may enter the main_bhi_filmy_hoon day
     * event. On result "1" it continues to creaeteEvent, and otherwise it toasts the server's
     * message.
     */
    private void checkUser() {

        final ProgressDialog pd = new ProgressDialog(this);
        try {
            // A BadTokenException from show() is swallowed, and the dialog setup below still runs.
            pd.show();
        }catch (WindowManager.BadTokenException e)
        {

        }

        pd.setCancelable(false);
        pd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The layout is applied after show() so that the dialog's own progress view, built during
        // show, does not replace it.
        pd.setContentView(R.layout.progressdialog);
        final String url = getResources().getString(R.string.api_url);

        Log.v("checkID","->>"+checkID);

        AsyncHttpClient client = new AsyncHttpClient();

        RequestParams params = new RequestParams();

        params.put("method", "checkUser");
        params.put("eventname", "main_bhi_filmy_hoon");
        params.put("eventtype", "day");
        params.put("userid", checkID);

        client.addHeader("Content-Type", "application/x-www-form-urlencoded");

        client.post(url, params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                Log.v("http code",";"+statusCode);
                Log.v("arg2",";"+responseString);
                Log.v("arg3",""+throwable);
                // The failure alert's Retry sends checkUser again with the stored checkID and a
                // new spinner. Cancel just closes the alert.
                AlertDialog.Builder builder1 = new AlertDialog.Builder(RMainBhi.this);
                builder1.setTitle("Alert");
                builder1.setMessage("Server can't responding!");
                builder1.setCancelable(true);

                builder1.setNeutralButton(
                        "Retry",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                checkUser();
                            }
                        });

                builder1.setNegativeButton(
                        "Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

                AlertDialog alert11 = builder1.create();
                alert11.show();

                pd.dismiss();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String responseString) {
                Log.v("http code s",";"+i);
                Log.v("arg2 data", "" + responseString);
                pd.dismiss();
                String status1,message;

                // An empty body or a JSON error shows "Server problem!".
                if (responseString != null && !responseString.equals("")) {
                    try {

                        // A missing "result" or "message" key throws, and the catch below shows
                        // "Server problem!" even when result would have been "1".
                        JSONObject jsonObject = new JSONObject(responseString);
                        status1 = jsonObject.getString("result");
                        message = jsonObject.getString("message");
                        if (status1.equals("1")) {

                            // Fields are passed by position, so an empty edtM2 is sent as an empty
                            // m1 even when a later field is filled. count alone tells how many
                            // members are set.
                            creaeteEvent(edtM1.getText().toString(),edtM2.getText().toString(),edtM3.getText().toString(),edtM4.getText().toString(),edtM5.getText().toString());


                        } else {
                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();


                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), "Server problem!", Toast.LENGTH_SHORT).show();
                    }

                }else
                {
                    Toast.makeText(getApplicationContext(), "Server problem!", Toast.LENGTH_SHORT).show();
                }


            }
        });

    }

    /**
     * Posts the team to addMainBhiFilmyHoon with the leader, count and four member slots. The
     * arguments are final so the Retry listener can resend them unchanged.
     */
    private void creaeteEvent(final String g_leader, final String m1, final String m2, final String m3, final String m4) {

        final ProgressDialog pd = new ProgressDialog(this);
        try {
            pd.show();
        }catch (WindowManager.BadTokenException e)
        {

        }

        pd.setCancelable(false);
        pd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pd.setContentView(R.layout.progressdialog);
        final String url = getResources().getString(R.string.api_url);

        AsyncHttpClient client = new AsyncHttpClient();

        RequestParams params = new RequestParams();

        params.put("method", "addMainBhiFilmyHoon");
        params.put("g_leader", g_leader);
        // Read from the field at send time, so a Retry uses the count from the latest tap.
        params.put("n_members", count);
        params.put("m1", m1);
        params.put("m2", m2);
        params.put("m3", m3);
        params.put("m4", m4);

        client.addHeader("Content-Type", "application/x-www-form-urlencoded");

        client.post(url, params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Log.v("http code",";"+statusCode);
                Log.v("arg2",";"+responseString);
                Log.v("arg3",""+throwable);
                // Retry calls creaeteEvent again with the captured texts, opening a new progress
                // dialog.
                AlertDialog.Builder builder1 = new AlertDialog.Builder(RMainBhi.this);
                builder1.setTitle("Alert");
                builder1.setMessage("Server can't responding!");
                builder1.setCancelable(true);

                builder1.setNeutralButton(
                        "Retry",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                creaeteEvent(g_leader, m1,m2,m3,m4);
                            }
                        });

                builder1.setNegativeButton(
                        "Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

                AlertDialog alert11 = builder1.create();
                alert11.show();
                pd.dismiss();

            }

            @Override
            public void onSuccess(int i, Header[] headers, String responseString) {
                Log.v("http code s",";"+i);
                Log.v("arg2 data", "" + responseString);
                pd.dismiss();
                String status,message;

                if (responseString != null && !responseString.equals("")) {
                    try {

                        JSONObject jsonObject = new JSONObject(responseString);
                        status = jsonObject.getString("result");
                        message = jsonObject.getString("message");
                        if (status.equals("1")) {

                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                            // Registration succeeded, so the user returns to SelectEvent and this
                            // form is finished and taken off the back stack.
                            Intent intent= new Intent(RMainBhi.this,SelectEvent.class);
                            startActivity(intent);
                            finish();
                        } else {
                            // Any result other than "1" keeps the form open with the server's
                            // message shown.
                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();


                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), "Server problem!", Toast.LENGTH_SHORT).show();
                    }

                }else
                {
                    Toast.makeText(getApplicationContext(), "Server problem!", Toast.LENGTH_SHORT).show();
                }


            }
        });
    }
}
