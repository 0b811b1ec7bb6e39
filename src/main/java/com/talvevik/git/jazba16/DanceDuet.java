/*
 * Registers a two-member team for the duet dance event through two server calls made in sequence.
 * The first field is prefilled with the stored user id; tapping the button checks that both fields
 * are filled, then checkUser posts the joined ids. If the server accepts them, creaeteEvent posts
 * the registration, and success opens SelectEvent and closes this screen. The count and checkID
 * fields carry state from the click handler to both requests, and either failed request offers a
 * Retry that repeats the same call.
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

public class DanceDuet extends AppCompatActivity {
    EditText edtM1,edtM2;
    /**
     * Default shared preferences, read once in onCreate for the user id.
     */
    SharedPreferences preferances;
    /**
     * checkID holds both member ids joined by a hyphen; it stays empty until a click finds the
     * second field filled.
     */
    String id,checkID = "";
    /**
     * Starts at 1 and becomes 2 once a click sees a second member; it is never set back, and
     * creaeteEvent sends it as n_members.
     */
    int count = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dance_duet);
        preferances = PreferenceManager.getDefaultSharedPreferences(this);
        // Falls back to "0" when no id is stored, in which case the leader field shows JAZ_0.
        id = preferances.getString("id","0");
        final Button selectDsolo = (Button) findViewById(R.id.btnSelectDduet);
        edtM1 = (EditText) findViewById(R.id.edtM1);
        edtM2 = (EditText) findViewById(R.id.edtM2);
        // Prefills the leader with the stored id, for example id 12 gives JAZ_12.
        edtM1.setText("JAZ_"+id);
        selectDsolo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                // checkID and count are set before validation, on every click with a second
                // member; for example, JAZ_12 and JAZ_40 give checkID "JAZ_12-JAZ_40".
                if (edtM2.getText().toString().length() > 0) {
                    // leader plus the second member
                    count = 2;
                    checkID = edtM1.getText().toString() + "-" + edtM2.getText().toString();
                }
                // If either field is empty, a toast is shown and no request is sent, so checkUser
                // only runs once both fields are filled.
                if (edtM1.getText().toString().equals("") || edtM1.getText().toString().equals(null)) {
                    Toast.makeText(getApplicationContext(), "Please enter atlest two member", Toast.LENGTH_SHORT).show();
                } else {
                    if (edtM2.getText().toString().equals("") || edtM2.getText().toString().equals(null)) {
                        Toast.makeText(getApplicationContext(), "Please enter atlest two member", Toast.LENGTH_SHORT).show();
                    } else {
                        Log.v("data","-->"+count);
                        checkUser();
                    }
                }

            }
        });
        }

    /**
     * Posts both ids with method checkUser and event dance_duet. On result "1" it goes on to
     * creaeteEvent; otherwise it shows the server's message. A progress dialog that cannot be
     * cancelled blocks input until a callback dismisses it.
     */
    private void checkUser() {
        final ProgressDialog pd = new ProgressDialog(this);
        // show can throw BadTokenException if the window is no longer valid, for example while the
        // activity is closing; catching it stops that from crashing the app.
        try {
            pd.show();
        }catch (WindowManager.BadTokenException e){

        }
        pd.setCancelable(false);
        // The transparent background and custom layout replace the default look of the progress
        // dialog.
        pd.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        pd.setContentView(R.layout.progressdialog);
        // Both requests post to this same endpoint and are told apart by the method parameter.
        String url = getResources().getString(R.string.api_url);
        Log.v("checkID","->>"+checkID);
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("method","checkUser");
        params.put("eventname","dance_duet");
        params.put("eventtype","night");
        // Sends the joined checkID built in the click handler, not the two ids separately.
        params.put("userid",checkID);
        client.addHeader("Content-Type","application/x-www-form-urlencoded");
        // The handler is created on the UI thread, so its callbacks run there and can show dialogs
        // and toasts directly.
        client.post(url,params,new TextHttpResponseHandler() {
            @Override
            public void onFailure(int status, Header[] headers, String arg2, Throwable arg3) {
                Log.v("http code", ";" + status);
                Log.v("arg2", ";" + arg2);
                Log.v("arg3", "" + arg3);
                AlertDialog.Builder builder1 = new AlertDialog.Builder(DanceDuet.this);
                builder1.setTitle("Alert");
                builder1.setMessage("Server can't responding!");
                builder1.setCancelable(true);

                // Retry calls checkUser again with the current checkID; a fresh progress dialog
                // and request are created each time.
                builder1.setNeutralButton("Retry", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        checkUser();
                    }
                });
                builder1.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
                AlertDialog alert11 = builder1.create();
                alert11.show();
                // Dismissed after the alert is shown, so the spinner does not stay over the alert.
                pd.dismiss();
            }

            @Override
            public void onSuccess(int status, Header[] headers, String arg2) {
                Log.v("http code s", ";" + status);
                Log.v("arg2 data", "" + arg2);
                // Dismissed before any parsing, so the spinner goes away in every branch below.
                pd.dismiss();
                // An empty or null body is treated as a server fault, not as a rejection.
                if (arg2 == null || arg2.equals("")) {
                    Toast.makeText(getApplicationContext(), "Server problem!", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(arg2);
                        // getString throws when a key is missing, so both result and message must
                        // be present.
                        String status1 = jsonObject.getString("result");
                        String message = jsonObject.getString("message");
                        // A result of "1" means the ids were accepted and registration follows.
                        // Any other value shows the server's message. A JSONException shows
                        // "Server problem!".
                        if (status1.equals("1"))
                        {
                            // The field texts are read again when the response arrives, not when
                            // the button was tapped.
                            creaeteEvent(edtM1.getText().toString(), edtM2.getText().toString());
                        } else {
                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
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
     * Posts the registration with method dance_duet: the leader id, the member count and the
     * second member id. On result "1" it shows the message, opens SelectEvent and finishes this
     * activity; any other result only shows the message and keeps the form.
     */
    private void creaeteEvent(final String g_leader,final String m1) {
        final ProgressDialog pd = new ProgressDialog(this);
        try {
            pd.show();
        }catch (WindowManager.BadTokenException e){

        }
        pd.setCancelable(false);
        pd.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        pd.setContentView(R.layout.progressdialog);
        String url = getResources().getString(R.string.api_url);

        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("method","dance_duet");
        params.put("g_leader",g_leader);
        // On this path count is always 2, because checkUser is only reached once the second field
        // is non-empty, which sets count to 2.
        params.put("n_members",count);
        params.put("m1",m1);

        client.addHeader("Content-Type","application/x-www-form-urlencoded");
        client.post(url,params,new TextHttpResponseHandler() {
            @Override
            public void onFailure(int status, Header[] headers, String arg2, Throwable arg3) {
                Log.v("http code", ";" + status);
                Log.v("arg2", ";" + arg2);
                Log.v("arg3", "" + arg3);
                AlertDialog.Builder builder1 = new AlertDialog.Builder(DanceDuet.this);
                builder1.setTitle("Alert");
                builder1.setMessage("Server can't responding!");
                builder1.setCancelable(true);

                builder1.setNeutralButton("Retry", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Retry resends the same leader and member ids, captured as final
                        // parameters when this call was made.
                        creaeteEvent(g_leader,m1);
                    }
                });
                builder1.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
                AlertDialog alert11 = builder1.create();
                alert11.show();
                pd.dismiss();
            }

            @Override
            public void onSuccess(int status, Header[] headers, String arg2) {
                Log.v("http code s", ";" + status);
                Log.v("arg2 data", "" + arg2);
                pd.dismiss();
                if (arg2 == null || arg2.equals("")) {
                    Toast.makeText(getApplicationContext(), "Server problem!", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(arg2);
                        String status1 = jsonObject.getString("result");
                        String message = jsonObject.getString("message");
                        if (status1.equals("1"))
                        {
                            // The message is shown before moving on, so the user sees the server's
                            // confirmation.
                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(DanceDuet.this,SelectEvent.class);
                            startActivity(intent);
                            // finish removes this form from the back stack, so Back from
                            // SelectEvent does not return to a duet registration that has already
                            // been submitted.
                            finish();
                        } else {
                            // On rejection the form stays open, so the user can change the ids and
                            // tap again.
                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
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
