/*
 * Registers a six-person team for the leggy_cricket event using two server calls. The first field
 * is prefilled with "JAZ_" plus the "id" from default shared preferences. A button tap counts the
 * filled fields and joins them with "-" into checkID, and it starts checkUser only when all six
 * fields have text. checkUser posts checkID to the api_url endpoint; when the reply's "result" is
 * "1", it hands the six field texts to creaeteEvent, which posts them with the member count.
 * Success there shows the server message, opens SelectEvent and closes this screen, while network
 * failures offer a Retry of the same step.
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

public class RLcricket extends AppCompatActivity {

    /**
     * Six member inputs, with edtM1 as the leader field prefilled in onCreate. Their texts are
     * read again when checkUser's reply arrives, so edits made while the request runs are what
     * gets registered.
     */
    EditText edtM1,edtM2,edtM3,edtM4,edtM5,edtM6;
    SharedPreferences preferances;
    String id;
    /**
     * Dash-joined member list sent as userid by checkUser. It is kept in a field because the Retry
     * button calls checkUser again without going through the tap handler.
     */
    String checkID="";

    /**
     * Sent as n_members by creaeteEvent. That method reads the field at send time, so a Retry
     * posts the value from the latest tap.
     */
    int count=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rlcricket);

        preferances = PreferenceManager.getDefaultSharedPreferences(RLcricket.this);
        // With no stored "id", the default "0" makes the leader field read "JAZ_0".
        id = preferances.getString("id","0");

        Button selectLcricket= findViewById(R.id.btnSelectLcricket);

        edtM1= findViewById(R.id.edtM1);
        edtM2= findViewById(R.id.edtM2);
        edtM3= findViewById(R.id.edtM3);
        edtM4= findViewById(R.id.edtM4);
        edtM5= findViewById(R.id.edtM5);
        edtM6= findViewById(R.id.edtM6);

        // The user can still edit this text, since the tap handler and checkUser's reply read the
        // field rather than id.
        edtM1.setText("JAZ_"+id);

        selectLcricket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // the leader counts as one member; recount on every tap
                count=1;

                // Each non-empty field after the leader adds one to count and appends its text to
                // checkID. Example: leader JAZ_5 with the others filled as JAZ_6 to JAZ_10 gives
                // count 6 and checkID "JAZ_5-JAZ_6-JAZ_7-JAZ_8-JAZ_9-JAZ_10".
                if (edtM2.getText().toString().length()>0)
                {
                    count++;
                    // checkID is rebuilt from the leader only in this branch. When edtM2 is empty,
                    // the later appends extend whatever checkID held from an earlier tap.
                    checkID=edtM1.getText().toString()+"-"+edtM2.getText().toString();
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

                if (edtM6.getText().toString().length()>0)
                {
                    count++;
                    checkID=checkID+"-"+edtM6.getText().toString();
                }


                // Nothing is sent unless every one of the six fields has text. The first empty
                // field found, checked from edtM1 down, ends in the same toast.
                if (!edtM1.getText().toString().equals("") && !edtM1.getText().toString().equals(null))
                {
                    if (!edtM2.getText().toString().equals("") && !edtM2.getText().toString().equals(null))
                    {
                        if (!edtM3.getText().toString().equals("") && !edtM3.getText().toString().equals(null))
                        {
                            if (!edtM4.getText().toString().equals("") && !edtM4.getText().toString().equals(null))
                            {
                                if (!edtM5.getText().toString().equals("") && !edtM5.getText().toString().equals(null))
                                {
                                    if (!edtM6.getText().toString().equals("") && !edtM6.getText().toString().equals(null))
                                    {

                                        // All six fields are filled at this point, so count is 6
                                        // whenever checkUser starts from a tap.
                                        Log.v("data","-->"+count);
                                        checkUser();

                                    }else
                                    {
                                        Toast.makeText(getApplicationContext(),"Please enter atlest six member",Toast.LENGTH_SHORT).show();
                                    }
                                }else
                                {
                                    Toast.makeText(getApplicationContext(),"Please enter atlest six member",Toast.LENGTH_SHORT).show();
                                }
                            }else
                            {
                                Toast.makeText(getApplicationContext(),"Please enter atlest six member",Toast.LENGTH_SHORT).show();
                            }
                        }else
                        {
                            Toast.makeText(getApplicationContext(),"Please enter atlest six member",Toast.LENGTH_SHORT).show();
                        }
                    }else
                    {
                        Toast.makeText(getApplicationContext(),"Please enter atlest six member",Toast.LENGTH_SHORT).show();
                    }

                }else
                {
                    Toast.makeText(getApplicationContext(),"Please enter atlest six member",Toast.LENGTH_SHORT).show();
                }



            }
        });

    }

    /**
     * Asks the server whether the members in checkID may enter the leggy_cricket day event. It
     * reads checkID from the field, so it relies on the tap handler having built it first.
     */
    private void checkUser() {

        final ProgressDialog pd = new ProgressDialog(this);
        try {
            // show() can throw BadTokenException when the activity's window is no longer valid.
            // The exception is swallowed and the remaining setup still runs.
            pd.show();
        }catch (WindowManager.BadTokenException e)
        {

        }

        // Back cannot close the spinner, so it stays until one of the response callbacks dismisses
        // it.
        pd.setCancelable(false);
        pd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The custom layout is set after show() because ProgressDialog builds its own view while
        // being shown, which would replace a layout set earlier.
        pd.setContentView(R.layout.progressdialog);
        final String url = getResources().getString(R.string.api_url);

        Log.v("checkID","->>"+checkID);

        AsyncHttpClient client = new AsyncHttpClient();

        RequestParams params = new RequestParams();

        // method selects the server action, eventname and eventtype name the event being checked,
        // and userid carries the dash-joined list.
        params.put("method", "checkUser");
        params.put("eventname", "leggy_cricket");
        params.put("eventtype", "day");
        params.put("userid", checkID);

        client.addHeader("Content-Type", "application/x-www-form-urlencoded");

        // The post is asynchronous, and the two callbacks below are the only places the progress
        // dialog is dismissed.
        client.post(url, params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                Log.v("http code",";"+statusCode);
                Log.v("arg2",";"+responseString);
                Log.v("arg3",""+throwable);
                // The failure alert's Retry repeats the whole check with a new progress dialog and
                // the current checkID. Cancel only closes the alert and leaves the form as it is.
                AlertDialog.Builder builder1 = new AlertDialog.Builder(RLcricket.this);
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

                // An empty body gets a generic toast, and so does a body that is not valid JSON
                // or lacks "result" or "message".
                if (responseString != null && !responseString.equals("")) {
                    try {

                        // result and message are both read before the branch. A reply with result
                        // "1" but no message key therefore throws and shows "Server problem!"
                        // instead of registering.
                        JSONObject jsonObject = new JSONObject(responseString);
                        status1 = jsonObject.getString("result");
                        message = jsonObject.getString("message");
                        // The comparison is on text, so only the exact string "1" moves on to
                        // creating the entry.
                        if (status1.equals("1")) {


                            // edtM1 goes in as the leader and edtM2 through edtM6 as m1 to m5, all
                            // read now rather than at tap time.
                            creaeteEvent(edtM1.getText().toString(),edtM2.getText().toString(),edtM3.getText().toString(),edtM4.getText().toString(),edtM5.getText().toString(),edtM6.getText().toString());


                        } else {
                            // Any other result leaves the form open with the server's message, so
                            // the user can change members and tap again.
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
     * Posts the team to addLeggyCricket. The parameters are final so the Retry listener can resend
     * the same texts.
     */
    private void creaeteEvent(final String g_leader, final String m1, final String m2, final String m3, final String m4, final String m5) {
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


        Log.v("g_leader","->>"+g_leader);
        Log.v("data","->>"+count);

        AsyncHttpClient client = new AsyncHttpClient();

        RequestParams params = new RequestParams();

        params.put("method", "addLeggyCricket");
        params.put("g_leader", g_leader);
        // Taken from the field rather than the arguments, so it reflects the most recent tap.
        params.put("n_members", count);
        params.put("m1", m1);
        params.put("m2", m2);
        params.put("m3", m3);
        params.put("m4", m4);
        params.put("m5", m5);

        client.addHeader("Content-Type", "application/x-www-form-urlencoded");

        client.post(url, params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Log.v("http code",";"+statusCode);
                Log.v("arg2",";"+responseString);
                Log.v("arg3",""+throwable);
                // Retry resends the captured leader and member texts; only count is read fresh.
                AlertDialog.Builder builder1 = new AlertDialog.Builder(RLcricket.this);
                builder1.setTitle("Alert");
                builder1.setMessage("Server can't responding!");
                builder1.setCancelable(true);

                builder1.setNeutralButton(
                        "Retry",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                creaeteEvent(g_leader, m1,m2,m3,m4,m5);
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
                        // On success the user returns to SelectEvent, and finish() removes this
                        // form from the back stack so Back does not reopen it.
                        Intent intent= new Intent(RLcricket.this,SelectEvent.class);
                        startActivity(intent);
                        finish();
                        } else {
                            // A non-"1" result keeps the form open and shows the server's
                            // explanation.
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
