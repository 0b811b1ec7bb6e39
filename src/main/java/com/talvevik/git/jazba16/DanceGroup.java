/*
 * Registers a dance group of up to twelve members for the night event, with the first field
 * prefilled from the stored user id. A tap counts and checks the member fields, then checkUser
 * asks the server whether the joined IDs may register. Only a result of "1" leads on to
 * creaeteEvent, which posts the full roster. Both requests POST to the URL from the api_url string
 * resource, show a non-cancelable progress dialog while pending, and expect a JSON body holding
 * "result" and "message". The count and checkID fields carry state from the tap handler into the
 * requests, so checkUser is only reached after a tap or from its own Retry.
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

public class DanceGroup extends AppCompatActivity {
    /**
     * Number of members including the leader, rebuilt on each tap and later sent as n_members;
     * with fields one to six filled and the rest blank it ends at 6.
     */
    int count = 1;
    EditText edtM1,edtM2,edtM3,edtM4,edtM5,edtM6,edtM7,edtM8,edtM9,edtM10,edtM11,edtM12;
    SharedPreferences preferances;
    /**
     * id is the stored user id; checkID is the hyphen-joined list of member IDs that checkUser
     * sends as userid.
     */
    String id,checkID="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dance_group);

        preferances = PreferenceManager.getDefaultSharedPreferences(this);
        // When no "id" has been stored the default "0" is used, so the first field would read
        // "JAZ_0".
        id = preferances.getString("id","0");


        Button selectDsolo = (Button) findViewById(R.id.btnSelectDgroup);
        edtM1 =(EditText) findViewById(R.id.edtM1);
        edtM2 =(EditText) findViewById(R.id.edtM2);
        edtM3 =(EditText) findViewById(R.id.edtM3);
        edtM4 =(EditText) findViewById(R.id.edtM4);
        edtM5 =(EditText) findViewById(R.id.edtM5);
        edtM6 =(EditText) findViewById(R.id.edtM6);
        edtM7 =(EditText) findViewById(R.id.edtM7);
        edtM8 =(EditText) findViewById(R.id.edtM8);
        edtM9 =(EditText) findViewById(R.id.edtM9);
        edtM10 =(EditText) findViewById(R.id.edtM10);
        edtM11 =(EditText) findViewById(R.id.edtM11);
        edtM12 =(EditText) findViewById(R.id.edtM12);

        // Only the leader field is prefilled, and it stays editable; validation and both requests
        // read its current text, not id.
        edtM1.setText("JAZ_"+id);
        selectDsolo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // the leader is always counted; members are added below
                count = 1;
                // checkID is assigned afresh here (field one, a hyphen, field two), which drops
                // the list from any earlier tap; each later non-empty field is appended in order
                // and blank ones are skipped. For example "JAZ_5", "JAZ_8", blank, "JAZ_9" gives
                // "JAZ_5-JAZ_8-JAZ_9" with count 3. If field two is blank the list isn't rebuilt,
                // but the check on field two below then withholds the request.
                if(edtM2.getText().toString().length()>0)
                {
                    count++;
                    checkID = edtM1.getText().toString()+"-"+edtM2.getText().toString();
                }if(edtM3.getText().toString().length()>0)
                {
                    count++;
                    checkID = checkID+"-"+edtM3.getText().toString();
                }if(edtM4.getText().toString().length()>0)
                {
                    count++;
                    checkID = checkID+"-"+edtM4.getText().toString();
                }if(edtM5.getText().toString().length()>0)
                {
                    count++;
                    checkID = checkID+"-"+edtM5.getText().toString();
                }if(edtM6.getText().toString().length()>0)
                {
                    count++;
                    checkID = checkID+"-"+edtM6.getText().toString();
                }if(edtM7.getText().toString().length()>0)
                {
                    count++;
                    checkID = checkID+"-"+edtM7.getText().toString();
                }if(edtM8.getText().toString().length()>0)
                {
                    count++;
                    checkID = checkID+"-"+edtM8.getText().toString();
                }if(edtM9.getText().toString().length()>0)
                {
                    count++;
                    checkID = checkID+"-"+edtM9.getText().toString();
                }if(edtM10.getText().toString().length()>0)
                {
                    count++;
                    checkID = checkID+"-"+edtM10.getText().toString();
                }if(edtM11.getText().toString().length()>0)
                {
                    count++;
                    checkID = checkID+"-"+edtM11.getText().toString();
                }if(edtM12.getText().toString().length()>0)
                {
                    count++;
                    checkID = checkID+"-"+edtM12.getText().toString();
                }if(edtM1.getText().toString().equals("") || edtM1.getText().toString().equals(null) )
                {
                    Toast.makeText(getApplicationContext(),"Please enter atlest six member",Toast.LENGTH_SHORT).show();
                }
                else if(edtM2.getText().toString().equals("") || edtM2.getText().toString().equals(null) )
                {
                    Toast.makeText(getApplicationContext(),"Please enter atlest six member",Toast.LENGTH_SHORT).show();
                }
                else if(edtM3.getText().toString().equals("") || edtM3.getText().toString().equals(null) )
                {
                    Toast.makeText(getApplicationContext(),"Please enter atlest six member",Toast.LENGTH_SHORT).show();
                }
                else if(edtM4.getText().toString().equals("") || edtM4.getText().toString().equals(null) )
                {
                    Toast.makeText(getApplicationContext(),"Please enter atlest six member",Toast.LENGTH_SHORT).show();
                }
                else if(edtM5.getText().toString().equals("") || edtM5.getText().toString().equals(null) )
                {
                    Toast.makeText(getApplicationContext(),"Please enter atlest six member",Toast.LENGTH_SHORT).show();
                }
                else if(edtM6.getText().toString().equals("") || edtM6.getText().toString().equals(null) )
                {
                    Toast.makeText(getApplicationContext(),"Please enter atlest six member",Toast.LENGTH_SHORT).show();
                }
                else
                {
                    // Reached only when fields one to six are all non-empty, so count is at least
                    // 6 here.
                    Log.v("data","-->"+count);
                    checkUser();
                }
            }
        });
    }
    /**
     * Posts method checkUser with eventname dance_group, eventtype night and userid set to
     * checkID; the server's JSON answer decides whether creaeteEvent runs.
     */
    private void checkUser() {

        final ProgressDialog pd = new ProgressDialog(DanceGroup.this);
        // show throws BadTokenException when the activity's window can no longer host a dialog;
        // the exception is dropped and the request is still sent.
        try {
            pd.show();
        } catch (WindowManager.BadTokenException e) {
        }

        pd.setCancelable(false);
        pd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The dialog's content is replaced by the custom progressdialog layout over a transparent
        // background, after show has created its window.
        pd.setContentView(R.layout.progressdialog);

        final String url = getResources().getString(R.string.api_url);
        Log.v("checkID","->>"+checkID);
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("method","checkUser");
        params.put("eventname","dance_group");
        params.put("eventtype","night");
        params.put("userid",checkID);
        client.addHeader("Content-Type","application/x-www-form-urlencoded");
        client.post(url, params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Log.v("http code", ";" + statusCode);
                Log.v("arg2", ";" + responseString);
                Log.v("arg3", "" + throwable);
                // On a failed request an alert offers Retry, which runs checkUser again with a new
                // progress dialog and the current checkID, or Cancel, which only closes the alert.
                // The progress dialog is dismissed in both outcomes.
                AlertDialog.Builder builder1 = new AlertDialog.Builder(DanceGroup.this);
                builder1.setTitle("Alert");
                builder1.setMessage("Server can't responding!");
                builder1.setCancelable(true);
                builder1.setNeutralButton("Retry",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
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
                pd.dismiss();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Log.v("http code s", ";" + statusCode);
                Log.v("arg2 data", "" + responseString);
                pd.dismiss();
                // An empty or null body counts as a server problem, and the user stays on this
                // screen.
                if (responseString == null || responseString.equals("")) {
                    Toast.makeText(getApplicationContext(), "Server problem!", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(responseString);

                        // Both keys must be present. A missing key or a non-JSON body throws
                        // JSONException, which shows "Server problem!" and leaves the user on this
                        // screen.
                        String status = jsonObject.getString("result");
                        String message = jsonObject.getString("message");
                        // The result is compared as the string "1"; any other value shows the
                        // server's message and nothing is registered.
                        if(status.equals("1")){

                            // The fields are read again now rather than at the tap, so edits made
                            // while the check was pending go into the roster. They are passed by
                            // position: field one becomes g_leader, field two m1, and so on up to
                            // field twelve as m11.
                            creaeteEvent(edtM1.getText().toString(),edtM2.getText().toString(),edtM3.getText().toString(),edtM4.getText().toString(),edtM5.getText().toString(),edtM6.getText().toString(),edtM7.getText().toString(),edtM8.getText().toString(),edtM9.getText().toString(),edtM10.getText().toString(),edtM11.getText().toString(),edtM12.getText().toString());
                        }else{
                            Toast.makeText(getApplicationContext() ,message, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), "Server problem!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }
    /**
     * Posts method dance_group with the leader, the member count and m1 to m11. Blank optional
     * fields are sent as empty strings. On a result of "1" it shows the message, opens SelectEvent
     * and closes this screen.
     */
    private void creaeteEvent(String g_leader, String m1, String m2, String m3, String m4, String m5, String m6, String m7, String m8, String m9, String m10, String m11) {


        final ProgressDialog pd = new ProgressDialog(DanceGroup.this);
        try {
            pd.show();
        } catch (WindowManager.BadTokenException e) {
        }

        pd.setCancelable(false);
        pd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pd.setContentView(R.layout.progressdialog);

        final String url = getResources().getString(R.string.api_url);
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("method","dance_group");
        params.put("g_leader",g_leader);
        // count is the field value left by the last tap, not a count of the arguments, so a Retry
        // sends whatever count holds at that moment.
        params.put("n_members",count);
        params.put("m1",m1);
        params.put("m2",m2);
        params.put("m3",m3);
        params.put("m4",m4);
        params.put("m5",m5);
        params.put("m6",m6);
        params.put("m7",m7);
        params.put("m8",m8);
        params.put("m9",m9);
        params.put("m10",m10);
        params.put("m11",m11);
        client.addHeader("Content-Type","application/x-www-form-urlencoded");
        client.post(url, params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Log.v("http code", ";" + statusCode);
                Log.v("arg2", ";" + responseString);
                Log.v("arg3", "" + throwable);
                AlertDialog.Builder builder1 = new AlertDialog.Builder(DanceGroup.this);
                builder1.setTitle("Alert");
                builder1.setMessage("Server can't responding!");
                builder1.setCancelable(true);
                builder1.setNeutralButton("Retry",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Retry resends the same captured strings, so field edits made
                                // after the first attempt are not picked up.
                                creaeteEvent(g_leader,m1,m2,m3,m4,m5,m6,m7,m8,m9,m10,m11);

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
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Log.v("http code s", ";" + statusCode);
                Log.v("arg2 data", "" + responseString);
                pd.dismiss();
                if (responseString == null || responseString.equals("")) {
                    Toast.makeText(getApplicationContext(), "Server problem!", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(responseString);

                        String status = jsonObject.getString("result");
                        String message = jsonObject.getString("message");
                        if(status.equals("1")){

                            Toast.makeText(getApplicationContext() ,message, Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(DanceGroup.this, SelectEvent.class);
                            startActivity(intent);
                            // finish removes this form from the back stack, so going back from
                            // SelectEvent does not return to it.
                            finish();
                        }else{
                            Toast.makeText(getApplicationContext() ,message, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), "Server problem!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }
}
