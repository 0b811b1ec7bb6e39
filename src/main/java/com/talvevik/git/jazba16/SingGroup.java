/*
 * Collects a singing-group entry of up to six member IDs and registers it in two posts to the same
 * API URL. The leader field is prefilled from the stored user id. A click counts the filled fields
 * into count and joins them into checkID. Once the first three fields are filled, checkUser posts
 * checkID, and only a result of "1" leads on to creaeteEvent, which posts each field and count.
 * Each request shows a blocking progress dialog, offers Retry when the network call fails, and
 * otherwise shows the server's message. A successful registration opens SelectEvent and closes
 * this screen.
 */
package com.talvevik.git.jazba16;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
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

public class SingGroup extends AppCompatActivity {
    /**
     * Default shared preferences of the app, read once in onCreate for the logged-in user's id.
     */
    SharedPreferences preferances;
    /**
     * id is the stored user id; checkID is the hyphen-joined chain of member IDs that checkUser
     * sends as userid, rebuilt on each click.
     */
    String id,checkID="";
    /**
     * edtM1 holds the leader; edtM2 to edtM6 hold the other members, in the order they are posted
     * as m1 to m5.
     */
    EditText edtM1,edtM2,edtM3,edtM4,edtM5,edtM6;
    /**
     * Number of filled member fields, leader included, set on each click and sent as n_members by
     * creaeteEvent.
     */
    int count=1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sing_group);
        preferances = PreferenceManager.getDefaultSharedPreferences(this);
        // With no stored "id" the default "0" is used, so the leader field would read "JAZ_0".
        id = preferances.getString("id", "0");
        Button selectDsolo = (Button)findViewById(R.id.btnSelectSgroup);
        edtM1 = (EditText)findViewById(R.id.edtM1);
        edtM2 = (EditText)findViewById(R.id.edtM2);
        edtM3 = (EditText)findViewById(R.id.edtM3);
        edtM4 = (EditText)findViewById(R.id.edtM4);
        edtM5 = (EditText)findViewById(R.id.edtM5);
        edtM6 = (EditText)findViewById(R.id.edtM6);
        // The leader is prefilled as "JAZ_" plus the id, for example "JAZ_7" for a stored id of 7.
        edtM1.setText("JAZ_"+id);
        selectDsolo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // the leader counts as the first member; recount on every click
                count=1;
                // Empty fields are skipped, so the chain has no gaps. Example: M1 "JAZ_7", M2 "A",
                // M3 "B", M4 empty, M5 "C" gives count 1→2→3→4 and checkID "JAZ_7-A", then
                // "JAZ_7-A-B", then "JAZ_7-A-B-C".
                if(edtM2.getText().toString().length()>0){
                    count++;
                    // Assigned rather than appended, so the chain restarts from the leader on each
                    // click. Only this branch resets it; when edtM2 is empty the old chain stays,
                    // but the required-field check below then stops before checkUser reads it.
                    checkID=edtM1.getText().toString()+"-"+edtM2.getText().toString();
                } if(edtM3.getText().toString().length()>0){
                    count++;
                    checkID=checkID+"-"+edtM3.getText().toString();
                } if(edtM4.getText().toString().length()>0){
                    count++;
                    checkID=checkID+"-"+edtM4.getText().toString();
                } if(edtM5.getText().toString().length()>0){
                    count++;
                    checkID=checkID+"-"+edtM5.getText().toString();
                } if(edtM6.getText().toString().length()>0){
                    count++;
                    checkID=checkID+"-"+edtM6.getText().toString();
                }


                // The first three fields are required; checkUser runs only when all are filled.
                if (edtM1.getText().toString().equals(("")) || (edtM1.getText().toString().equals((null)))) {
                    Toast.makeText(getApplicationContext(), "Please enter atlest three member", Toast.LENGTH_SHORT).show();
                } else if (edtM2.getText().toString().equals(("")) || (edtM2.getText().toString().equals((null)))) {
                    Toast.makeText(getApplicationContext(), "Please enter atlest three member", Toast.LENGTH_SHORT).show();
                } else if (edtM3.getText().toString().equals(("")) || (edtM3.getText().toString().equals((null)))) {
                    Toast.makeText(getApplicationContext(), "Please enter atlest three member", Toast.LENGTH_SHORT).show();
                } else {
                    // Logs the member count computed above before the eligibility check is sent.
                    Log.v("data","-->" +count);
                    checkUser();
                }
            }
        });

    }
    /**
     * First step of registration: asks the server whether the chained member IDs may enter the
     * night singing_group event. The response decides whether creaeteEvent runs.
     */
    private void checkUser() {
        final ProgressDialog pd = new ProgressDialog(SingGroup.this);
        try {
            // show() can throw BadTokenException when the activity's window is no longer valid;
            // the exception is ignored and the request is still sent.
            pd.show();
        }catch (WindowManager.BadTokenException e){

        }
        pd.setCancelable(false);
        pd.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // The dialog is shown with a transparent background and the custom progressdialog layout
        // in place of the default spinner. Because it is not cancelable, the form cannot be edited
        // until a callback dismisses it.
        pd.setContentView(R.layout.progressdialog);
        final String url = getResources().getString(R.string.api_url);
        Log.v("checkID","->>"+checkID);
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        // Form fields of the check call: method selects the server action, and userid carries the
        // whole hyphen-joined chain as one value.
        params.put("method", "checkUser");
        params.put("eventname", "singing_group");
        params.put("eventtype", "night");
        params.put("userid", checkID);

        client.addHeader("Content-Type", "application/x-www-form-urlencoded");
        // The handler's callbacks update views and show dialogs, so they rely on being delivered
        // to the UI thread that started the request.
        client.post(url, params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String arg2, Throwable arg3) {
                // Network or HTTP error path: the status code, body and exception are logged, then
                // a dialog lets the user retry or give up.
                Log.v("http code", ";" + i);
                Log.v("arg2", ";" + arg2);
                Log.v("arg3", "" + arg3);
                AlertDialog.Builder builder1 = new AlertDialog.Builder(SingGroup.this);
                builder1.setTitle("Alert");
                builder1.setMessage("Server can't responding!");
                builder1.setCancelable(true);
                builder1.setNeutralButton("Retry",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Retry calls checkUser again from scratch, with a new progress dialog and
                        // a new request that reads the current checkID.
                        checkUser();
                    }
                });
                builder1.setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                AlertDialog alert11 = builder1.create();
                alert11.show();
                // The progress dialog is dismissed only after the alert is shown, so one of the
                // two dialogs is always covering the form.
                pd.dismiss();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String arg2) {
                Log.v("http code s", ";" + i);
                Log.v("arg2 data", "" + arg2);
                // Dismissed before parsing, so no outcome below leaves the progress dialog up.
                pd.dismiss();
                // A null or empty body counts as a server problem, the same as unparsable JSON.
                if (arg2 != null && !arg2.equals("")) {
                    try {

                        JSONObject jsonObject = new JSONObject(arg2);
                        // getString throws if "result" or "message" is missing. The catch below
                        // then shows "Server problem!".
                        String status = jsonObject.getString("result").toString();
                        String message = jsonObject.getString("message").toString();
                        // Only the string "1" passes the check; any other result shows the
                        // server's message and stays on the form.
                        if (status.equals("1")) {
                            // The six field texts are read again here and passed in order as
                            // leader and m1 to m5; blank optional fields become empty strings.
                            creaeteEvent(edtM1.getText().toString(),edtM2.getText().toString(),edtM3.getText().toString()
                                    ,edtM4.getText().toString(),edtM5.getText().toString(),edtM6.getText().toString());
                        }else {
                            Toast.makeText(getApplicationContext(), ""+message, Toast.LENGTH_SHORT).show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), "Server problem!", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(getApplicationContext(), "Server problem!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Second step: registers the group for singing_group. The parameters are final so the Retry
     * listener can resend the same values.
     */
    private void creaeteEvent(final String g_leader, final String m1, final String m2, final String m3, final String m4, final String m5) {
        final ProgressDialog pd = new ProgressDialog(SingGroup.this);
        try {
            pd.show();
        }catch (WindowManager.BadTokenException e){

        }
        pd.setCancelable(false);
        pd.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        pd.setContentView(R.layout.progressdialog);
        final String url = getResources().getString(R.string.api_url);
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        // This call's method names the event itself, whereas the check call used "checkUser" plus
        // an eventname.
        params.put("method", "singing_group");
        params.put("g_leader", g_leader);
        // count is read from the field when the request is built, so it reflects the most recent
        // click, not a value captured with the parameters.
        params.put("n_members", count);
        // Members two to six go out as m1 to m5; unused slots are sent as empty strings instead of
        // being left out.
        params.put("m1", m1);
        params.put("m2", m2);
        params.put("m3", m3);
        params.put("m4", m4);
        params.put("m5", m5);

        client.addHeader("Content-Type", "application/x-www-form-urlencoded");
        client.post(url, params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String arg2, Throwable arg3) {
                Log.v("http code", ";" + i);
                Log.v("arg2", ";" + arg2);
                Log.v("arg3", "" + arg3);
                AlertDialog.Builder builder1 = new AlertDialog.Builder(SingGroup.this);
                builder1.setTitle("Alert");
                builder1.setMessage("Server can't responding!");
                builder1.setCancelable(true);
                builder1.setNeutralButton("Retry",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Retry resends the captured strings unchanged, even if the fields were
                        // edited after the failure.
                        creaeteEvent(g_leader,m1,m2,m3,m4,m5);
                    }
                });
                builder1.setNegativeButton("Cancel",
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
            public void onSuccess(int i, Header[] headers, String arg2) {
                Log.v("http code s", ";" + i);
                Log.v("arg2 data", "" + arg2);
                pd.dismiss();
                if (arg2 != null && !arg2.equals("")) {
                    try {

                        JSONObject jsonObject = new JSONObject(arg2);
                        String status = jsonObject.getString("result").toString();
                        String message = jsonObject.getString("message").toString();
                        // On success the server's message is shown, SelectEvent is started, and
                        // finish() removes this form so Back does not return to it.
                        if (status.equals("1")) {
                            Toast.makeText(getApplicationContext(), ""+message, Toast.LENGTH_SHORT).show();

                            Intent ik = new Intent(SingGroup.this,SelectEvent.class);
                            startActivity(ik);
                            finish();

                        }else {
                            // A non-"1" result keeps the user on the form with the server's
                            // explanation.
                            Toast.makeText(getApplicationContext(), ""+message, Toast.LENGTH_SHORT).show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), "Server problem!", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(getApplicationContext(), "Server problem!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
