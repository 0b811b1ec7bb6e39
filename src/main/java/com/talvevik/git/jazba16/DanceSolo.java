/*
 * Registers a single dancer for the night dance_solo event, using the stored user id as a
 * prefilled ID. A tap copies the field into checkID and calls checkUser, which posts it to the
 * api_url server. On a JSON result of "1", checkUser calls creaeteEvent to post the registration,
 * and success opens SelectEvent and closes this screen. Each request shows a non-cancelable
 * progress dialog, and a failed request offers Retry or Cancel.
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

public class DanceSolo extends AppCompatActivity {
    int count = 1;
    EditText edtM1;
    SharedPreferences preferances;
    /**
     * checkID holds the ID sent as userid by checkUser.
     */
    String id,checkID="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dance_solo);

        preferances = PreferenceManager.getDefaultSharedPreferences(this);
        // With no stored "id" the default "0" applies, giving "JAZ_0" in the field.
        id = preferances.getString("id","0");

        Button selectDsolo = (Button) findViewById(R.id.btnSelectDsolo);
        edtM1 =(EditText) findViewById(R.id.edtM1);

        edtM1.setText("JAZ_"+id);
        // checkID is taken after prefilling and again on every tap, so checkUser sends the ID
        // that creaeteEvent then reads from the field.
        checkID = edtM1.getText().toString();
        selectDsolo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // No emptiness check is made, so a cleared field is sent as an empty userid and
                // the server's answer decides.
                checkID = edtM1.getText().toString();
                checkUser();

            }
        });
    }

    /**
     * Posts method checkUser with eventname dance_solo, eventtype night and userid from checkID,
     * and hands over to creaeteEvent only when the JSON result is "1".
     */
    private void checkUser() {

        final ProgressDialog pd = new ProgressDialog(DanceSolo.this);
        // A BadTokenException from show is ignored, and the request goes ahead without a visible
        // dialog.
        try {
            pd.show();
        } catch (WindowManager.BadTokenException e) {
        }

        pd.setCancelable(false);
        pd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The custom progressdialog layout replaces the default content, and the transparent
        // background leaves only that layout visible.
        pd.setContentView(R.layout.progressdialog);

        final String url = getResources().getString(R.string.api_url);
        Log.v("checkID","->>"+checkID);
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("method","checkUser");
        params.put("eventname","dance_solo");
        params.put("eventtype","night");
        params.put("userid",checkID);
        client.addHeader("Content-Type","application/x-www-form-urlencoded");
        client.post(url, params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Log.v("http code", ";" + statusCode);
                Log.v("arg2", ";" + responseString);
                Log.v("arg3", "" + throwable);
                // On failure an alert offers Retry, which calls checkUser again with the current
                // checkID and a new progress dialog, or Cancel, which only closes the alert.
                AlertDialog.Builder builder1 = new AlertDialog.Builder(DanceSolo.this);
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
                // A null or empty body shows "Server problem!" and starts no registration.
                if (responseString == null || responseString.equals("")) {
                    Toast.makeText(getApplicationContext(), "Server problem!", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(responseString);

                        // A missing key or a non-JSON body throws JSONException, which shows
                        // "Server problem!".
                        String status = jsonObject.getString("result");
                        String message = jsonObject.getString("message");
                        if(status.equals("1")){

                            // The field is read again here, so the registered ID is whatever the
                            // field holds when the check returns.
                            creaeteEvent(edtM1.getText().toString());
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
     * Posts method dance_solo with g_leader only and no member count. On a result of "1" it shows
     * the message, moves to SelectEvent and finishes; otherwise it shows the server's message.
     */
    private void creaeteEvent(String g_leader) {


        final ProgressDialog pd = new ProgressDialog(DanceSolo.this);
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
        params.put("method","dance_solo");
        params.put("g_leader",g_leader);
        client.addHeader("Content-Type","application/x-www-form-urlencoded");
        client.post(url, params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Log.v("http code", ";" + statusCode);
                Log.v("arg2", ";" + responseString);
                Log.v("arg3", "" + throwable);
                AlertDialog.Builder builder1 = new AlertDialog.Builder(DanceSolo.this);
                builder1.setTitle("Alert");
                builder1.setMessage("Server can't responding!");
                builder1.setCancelable(true);
                builder1.setNeutralButton("Retry",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Retry sends the same g_leader string that was captured for the
                                // failed attempt.
                                creaeteEvent(g_leader);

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
                            Intent intent = new Intent(DanceSolo.this, SelectEvent.class);
                            startActivity(intent);
                            // finish drops this screen, so back from SelectEvent skips the
                            // registration form.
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
