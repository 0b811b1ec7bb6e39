/*
 * Registers a team of two or three members for the day antakshari event against a remote
 * form-encoded API. A click on the select button counts the filled member fields, joins their ids
 * into a dash-separated string and, once the first two fields are non-empty, calls checkUser. A
 * reply with result "1" leads to creaeteEvent, which submits the team and, on another "1", opens
 * SelectEvent and finishes. Both requests show a non-cancelable progress dialog, dismiss it on
 * every reply, and offer a Retry dialog on HTTP failure that reissues the same request. The count
 * and checkID fields carry the click handler's results into these requests.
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

public class RAntakshari extends AppCompatActivity {

    /**
     * Leader id, then the second and third member ids; the leader field is prefilled from the
     * stored user id.
     */
    EditText edtM1, edtM2, edtM3;
    SharedPreferences preferances;
    /**
     * Falls back to "0" when no id is stored, which prefills the leader as "JAZ_0".
     */
    String id;
    /**
     * Dash-joined member ids sent as userid in checkUser.
     */
    String checkID = "";
    /**
     * Team size from 1 to 3, recomputed on every click and sent as n_members by creaeteEvent.
     */
    int count = 1;

    @Override
    protected void onCreate ( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rantakshari);

        preferances = PreferenceManager.getDefaultSharedPreferences(this);
        id = preferances.getString("id", "0");

        Button selectAntakshri = (Button) findViewById(R.id.btnSelectAntakshri);
        edtM1 = (EditText) findViewById(R.id.edtM1);
        edtM2 = (EditText) findViewById(R.id.edtM2);
        edtM3 = (EditText) findViewById(R.id.edtM3);

        //set id
        edtM1.setText("JAZ_"+id);

        selectAntakshri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick ( View view ) {
                // the leader counts as the first member
                count = 1;
                // Example: leader "JAZ_12" and second "JAZ_40" with the third empty give count 2
                // and checkID "JAZ_12-JAZ_40"; a third "JAZ_41" makes count 3 and
                // "JAZ_12-JAZ_40-JAZ_41".
                if(edtM2.getText().toString().length() > 0){
                    count++;
                    checkID = edtM1.getText().toString()+ "-" + edtM2.getText().toString();
                }
                // Appends to checkID as it stands, so the third id follows the two joined above.
                if(edtM3.getText().toString().length() > 0){
                    count++;
                    checkID = checkID + "-" + edtM3.getText().toString();
                }
                // Validation runs after count and checkID are built; the request is sent only when
                // the first two fields hold text, and the third is optional.
                if(edtM1.getText().toString().equals("") || edtM1.getText().toString().equals(null)){
                    Toast.makeText(getApplicationContext(), "Please enter atlest two member", Toast.LENGTH_SHORT).show();
                }else if(edtM2.getText().toString().equals("") || edtM2.getText().toString().equals(null)){
                    Toast.makeText(getApplicationContext(), "Please enter atlest two member", Toast.LENGTH_SHORT).show();
                }else{
                    Log.v("data","-->"+count);
                    checkUser();
                }
            }
        });

    }

    private void checkUser(){
        final ProgressDialog pd = new ProgressDialog(RAntakshari.this);
        // A BadTokenException, raised when the activity window can no longer show dialogs, is
        // swallowed so the request still goes out.
        try{
            pd.show();
        }catch (WindowManager.BadTokenException e){
        }
        // Not cancelable, so the user cannot close it while the request is pending; each callback
        // dismisses it.
        pd.setCancelable(false);
        pd.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        pd.setContentView(R.layout.progressdialog);

        // Both requests post to this one endpoint and are told apart by the "method" parameter.
        String url = getResources().getString(R.string.api_url);
        Log.v("checkID","->>"+checkID);
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("method", "checkUser");
        params.put("eventname", "antakshari");
        params.put("eventtype", "day");
        // The server checks the whole dash-joined list in one call.
        params.put("userid", checkID);
        client.addHeader("Content-Type", "application/x-www-form-urlencoded");
        // TextHttpResponseHandler hands the body over as a String, and its callbacks touch views,
        // toasts and dialogs.
        client.post(url, params, new TextHttpResponseHandler() {
            @Override
            public void onFailure ( int statusCode, Header[] headers, String responseString, Throwable throwable ) {
                Log.v("http code", ";" + statusCode);
                Log.v("arg2", ";" + responseString);
                Log.v("arg3", "" + throwable);

                AlertDialog.Builder builder = new AlertDialog.Builder(RAntakshari.this);

                // set title
                builder.setTitle("Alert");

                // set dialog message
                builder
                        .setMessage("Server can't responding!")
                        .setCancelable(true)
                        .setNeutralButton("Retry", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Retry runs the whole check again with the current checkID and a
                                // new progress dialog.
                                checkUser();
                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
                // Dismissed after the alert is shown, so the spinner does not stay behind the
                // dialog.
                pd.dismiss();
            }

            @Override
            public void onSuccess ( int statusCode, Header[] headers, String responseString ) {
                Log.v("http code s", ";" + statusCode);
                Log.v("arg2 data", "" + responseString);
                pd.dismiss();
                // A null or empty body gets the same "Server problem!" toast as malformed JSON.
                if (responseString != null && !responseString.equals("")) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(responseString);
                        // Both "result" and "message" must be present; a missing key throws
                        // JSONException, which shows "Server problem!".
                        String status = jsonObject.getString("result");
                        String message = jsonObject.getString("message");
                        // Only the string "1" counts as passing; any other result shows the
                        // server's message and stops there.
                        if (status.equals("1")) {
                           // Current field texts are passed, so an empty third field goes on as an
                           // empty string.
                           creaeteEvent(edtM1.getText().toString(), edtM2.getText().toString(), edtM3.getText().toString());
                        } else {
                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), "Server problem!", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(getApplicationContext(), "Server problem!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /*
    * Add new team
    * */

    private void creaeteEvent(final String g_leader, final String m1, final String m2){
        // Same progress dialog handling as in checkUser, with BadTokenException swallowed and
        // dismissal in each callback.
        final ProgressDialog pd = new ProgressDialog(RAntakshari.this);
        try{
            pd.show();
        }catch (WindowManager.BadTokenException e){
        }
        pd.setCancelable(false);
        pd.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        pd.setContentView(R.layout.progressdialog);

        String url = getResources().getString(R.string.api_url);
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        // The server tells this call apart from the check by method "addAntakshari".
        params.put("method", "addAntakshari");
        params.put("g_leader", g_leader);
        // Reads the count field when the call runs, so a retry sends the value from the latest
        // click.
        params.put("n_members", count);
        // m1 carries the second member and m2 the third; the leader goes separately as g_leader.
        params.put("m1", m1);
        params.put("m2", m2);
        client.addHeader("Content-Type", "application/x-www-form-urlencoded");
        client.post(url, params, new TextHttpResponseHandler() {
            @Override
            public void onFailure ( int statusCode, Header[] headers, String responseString, Throwable throwable ) {
                Log.v("http code", ";" + statusCode);
                Log.v("arg2", ";" + responseString);
                Log.v("arg3", "" + throwable);

                AlertDialog.Builder builder = new AlertDialog.Builder(RAntakshari.this);

                // set title
                builder.setTitle("Alert");

                // set dialog message
                builder
                        .setMessage("Server can't responding!")
                        .setCancelable(true)
                        .setNeutralButton("Retry", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Retry resends the captured strings, not whatever the fields hold
                                // now.
                                creaeteEvent(g_leader,m1,m2);
                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
                pd.dismiss();
            }

            @Override
            public void onSuccess ( int statusCode, Header[] headers, String responseString ) {
                Log.v("http code s", ";" + statusCode);
                Log.v("arg2 data", "" + responseString);
                // The spinner is closed before parsing, so it goes away on every branch below.
                pd.dismiss();
                if (responseString != null && !responseString.equals("")) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(responseString);
                        String status = jsonObject.getString("result");
                        String message = jsonObject.getString("message");
                        // On result "1" the server message is shown, SelectEvent opens, and finish
                        // removes this form from the back stack so back does not return to it.
                        if (status.equals("1")) {
                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                            Intent i = new Intent(RAntakshari.this,SelectEvent.class);
                            startActivity(i);
                            finish();
                        }else{
                            // Any other result keeps the form open with its fields intact so the
                            // user can edit and submit again.
                            Toast.makeText(getApplicationContext(),message,Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), "Server problem!", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(getApplicationContext(), "Server problem!", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }
}
