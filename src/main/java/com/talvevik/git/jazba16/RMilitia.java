/*
 * Registers a five-member team for the mini_militia day event through two chained POST requests to
 * the URL in R.string.api_url. The button handler rebuilds the shared fields count and checkID
 * from the five inputs, and calls checkUser only when all five are filled. checkUser sends the
 * dash-joined id list to the server. A result of "1" leads to creaeteEvent, which reads count
 * again, posts the team, then opens SelectEvent and finishes this screen. Either request offers a
 * Retry that repeats the same call when it fails.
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

public class RMilitia extends AppCompatActivity {
    /**
     * Default shared preferences, read once in onCreate for the stored "id".
     */
    SharedPreferences preferances;
    /**
     * Stored user id, or "0" when none is saved; it prefills the first member field as "JAZ_" +
     * id, so no stored id gives JAZ_0.
     */
    String id;
    EditText edtM1, edtM2, edtM3, edtM4, edtM5;
    /**
     * Dash-joined member ids written by the click handler and read by checkUser on every call,
     * Retry included, so it must be built before checkUser runs.
     */
    String checkID = "";
    /**
     * Number of filled member fields, with the first field always counted; creaeteEvent sends it
     * as n_members.
     */
    int count = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rmilitia);
        preferances = PreferenceManager.getDefaultSharedPreferences(this);
        id = preferances.getString("id", "0");

        Button selectMilitia = (Button) findViewById(R.id.btnSelectMilitia);

        edtM1 = (EditText) findViewById(R.id.edtM1);
        edtM2 = (EditText) findViewById(R.id.edtM2);
        edtM3 = (EditText) findViewById(R.id.edtM3);
        edtM4 = (EditText) findViewById(R.id.edtM4);
        edtM5 = (EditText) findViewById(R.id.edtM5);
        // The leader's own code is prefilled but stays editable; if it is cleared, the
        // required-field check below blocks submission.
        edtM1.setText("JAZ_" + id);

        selectMilitia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rebuild the member count and the dash-joined id list on every press
                count = 1;
                checkID = "";
                // The first field enters checkID only together with the second; each later
                // non-empty field appends a dash and its text. With JAZ_42, JAZ_7, JAZ_9, JAZ_11
                // and JAZ_13 entered, checkID becomes JAZ_42-JAZ_7-JAZ_9-JAZ_11-JAZ_13 and count
                // is 5.
                if (edtM2.getText().toString().length() > 0) {
                    count++;
                    checkID = edtM1.getText().toString() + "-" + edtM2.getText().toString();

                }
                if (edtM3.getText().toString().length() > 0) {
                    count++;
                    checkID = checkID + "-" + edtM3.getText().toString();

                }
                if (edtM4.getText().toString().length() > 0) {
                    count++;
                    checkID = checkID + "-" + edtM4.getText().toString();

                }
                if (edtM5.getText().toString().length() > 0) {
                    count++;
                    checkID = checkID + "-" + edtM5.getText().toString();

                }
                // Fields are tested in order and the first empty one shows the toast with nothing
                // sent. Because all five must be filled, count is always 5 on the path to
                // checkUser.
                if (edtM1.getText().toString().equals("") || edtM1.getText().toString().equals(null)) {
                    Toast.makeText(getApplicationContext(), "Please enter atlest five member", Toast.LENGTH_SHORT).show();

                } else if (edtM2.getText().toString().equals("") || edtM2.getText().toString().equals(null)) {
                    Toast.makeText(getApplicationContext(), "Please enter atlest five member", Toast.LENGTH_SHORT).show();

                } else if (edtM3.getText().toString().equals("") || edtM3.getText().toString().equals(null)) {
                    Toast.makeText(getApplicationContext(), "Please enter atlest five member", Toast.LENGTH_SHORT).show();

                } else if (edtM4.getText().toString().equals("") || edtM4.getText().toString().equals(null)) {
                    Toast.makeText(getApplicationContext(), "Please enter atlest five member", Toast.LENGTH_SHORT).show();

                } else if (edtM5.getText().toString().equals("") || edtM5.getText().toString().equals(null)) {
                    Toast.makeText(getApplicationContext(), "Please enter atlest five member", Toast.LENGTH_SHORT).show();

                } else {
                    Log.v("data", "-->" + count);
                    checkUser();
                }


            }

        });

    }

    /**
     * Asks the server whether the ids in checkID may register for this event, behind a
     * non-cancelable progress dialog that stays up until a reply or failure arrives.
     */
    private void checkUser() {
        final ProgressDialog pd = new ProgressDialog(RMilitia.this);
        try {
            // A BadTokenException from show is swallowed when the dialog can't attach to a window,
            // and the request is still sent.
            pd.show();
        } catch (WindowManager.BadTokenException e) {

        }
        pd.setCancelable(false);
        // A transparent window background plus the custom layout replaces the stock progress
        // dialog look.
        pd.getWindow().setBackgroundDrawable (new ColorDrawable(android.graphics.Color.TRANSPARENT));
        pd.setContentView(R.layout.progressdialog);

        final String url = getResources().getString(R.string.api_url);
        Log.v("checkID","->>"+checkID);
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();

        params.put("method", "checkUser");
        params.put("eventname", "mini_militia");
        params.put("eventtype", "day");
        // userid carries the whole dash-joined list, not a single id.
        params.put("userid", checkID);


        client.addHeader("Content-Type", "application/x-www-form-urlencoded");
        client.post(url, params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {


                Log.v("http code", ";" + statusCode);
                Log.v("arg2", ";" + response);
                Log.v("arg3", "" + throwable);

                AlertDialog.Builder builder1 = new AlertDialog.Builder(RMilitia.this);
                builder1.setTitle("Alert");
                builder1.setMessage("Server can't responding!");
                builder1.setCancelable(true);
                // Retry calls checkUser again, which reads checkID as it stands at that moment and
                // opens a fresh progress dialog.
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
                // The progress dialog is dismissed after the alert is shown, so the alert is what
                // remains on screen.
                pd.dismiss();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                Log.v("http code s", ";" + statusCode);
                Log.v("arg2 data", "" + response);

                pd.dismiss();
                // A null or empty body is reported as a server problem, the same as malformed JSON
                // below.
                if (response != null && !response.equals("")) {


                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // getString throws when "result" or "message" is missing. The catch below
                        // then shows "Server problem!".
                        String status = jsonObject.getString("result");
                        String ms = jsonObject.getString("message");
                        // result is compared as the string "1"; any other value shows the server's
                        // own message and stops the flow here.
                        if (status.equals("1")) {
                            // Passes the five current field texts; creaeteEvent sends the first as
                            // g_leader and the other four as m1 to m4.
                            creaeteEvent(edtM1.getText().toString(),edtM2.getText().toString(),edtM3.getText().toString(),edtM4.getText().toString(),edtM5.getText().toString());

                        } else {
                            Toast.makeText(getApplicationContext(), ms, Toast.LENGTH_SHORT).show();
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

    /**
     * Posts the team under addMinimilitia. The five strings are captured as finals so a Retry
     * resends exactly the same values, while n_members is read from count when the call runs.
     */
    private void creaeteEvent(final String g_leader, final String m1, final String m2, final String m3, final String m4) {
        final ProgressDialog pd = new ProgressDialog(RMilitia.this);
        try {
            pd.show();
        } catch (WindowManager.BadTokenException e) {

        }
        pd.setCancelable(false);
        pd.getWindow().setBackgroundDrawable (new ColorDrawable(android.graphics.Color.TRANSPARENT));
        pd.setContentView(R.layout.progressdialog);


        final String url = getResources().getString(R.string.api_url);
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();

        params.put("method", "addMinimilitia");
        params.put("g_leader", g_leader);
        // On the validated path count is 5 here.
        params.put("n_members", count);
        params.put("m1", m1);
        params.put("m2", m2);
        params.put("m3", m3);
        params.put("m4", m4);


        client.addHeader("Content-Type", "application/x-www-form-urlencoded");
        client.post(url, params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {


                Log.v("http code", ";" + statusCode);
                Log.v("arg2", ";" + response);
                Log.v("arg3", "" + throwable);

                AlertDialog.Builder builder1 = new AlertDialog.Builder(RMilitia.this);
                builder1.setTitle("Alert");
                builder1.setMessage("Server can't responding!");
                builder1.setCancelable(true);
                builder1.setNeutralButton("Retry", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Retry reuses the captured arguments rather than rereading the edit
                        // fields.
                        creaeteEvent(g_leader, m1, m2, m3, m4);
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
            public void onSuccess(int statusCode, Header[] headers, String response) {
                Log.v("http code s", ";" + statusCode);
                Log.v("arg2 data", "" + response);

                pd.dismiss();
                if (response != null && !response.equals("")) {


                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String status = jsonObject.getString("result");
                        String ms = jsonObject.getString("message");
                        // On "1" the server message is shown, SelectEvent opens and finish removes
                        // this screen from the back stack; any other result leaves the form open
                        // for correction and resubmission.
                        if (status.equals("1")) {
                            Toast.makeText(getApplicationContext(), ms, Toast.LENGTH_SHORT).show();
                            Intent inte = new Intent(RMilitia.this, SelectEvent.class);

                            startActivity(inte);
                            finish();

                        } else {
                            Toast.makeText(getApplicationContext(), ms, Toast.LENGTH_SHORT).show();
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
