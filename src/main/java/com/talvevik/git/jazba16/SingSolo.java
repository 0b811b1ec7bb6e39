/*
 * Registers the stored user for the solo singing event. The single field is prefilled with "JAZ_"
 * plus the saved id, and a click posts its text as checkID in a checkUser request. Only a result
 * of "1" from that check leads to creaeteEvent, which posts the same text as g_leader. Each step
 * shows a blocking progress dialog, offers Retry when the network call fails, and otherwise shows
 * the server's message. A successful registration opens SelectEvent and finishes this activity.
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

public class SingSolo extends AppCompatActivity {
    /**
     * Default shared preferences, read once in onCreate for the stored user id.
     */
    SharedPreferences preferances;
        /**
         * id is the stored user id; checkID is the text of edtM1 that checkUser posts as userid.
         */
        String id,checkID="";
    EditText edtM1;
    int count=1;
        @Override
         protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
               setContentView(R.layout.activity_sing_solo);
                preferances = PreferenceManager.getDefaultSharedPreferences(this);
                // Falls back to "0" when no id was stored, giving a field text of "JAZ_0".
                id = preferances.getString("id", "0");
               Button selectDsolo = (Button)findViewById(R.id.btnSelectSsolo);
               edtM1 = (EditText)findViewById(R.id.edtM1);
                edtM1.setText("JAZ_"+id);
               // checkID is taken here and again on every click, so the ID sent to the check is
               // the one sent at registration.
               checkID=edtM1.getText().toString();

              selectDsolo.setOnClickListener(new View.OnClickListener() {
                  @Override
                       public void onClick(View view) {
                       // No empty-field check happens here: whatever the field holds, even an
                       // empty string, is sent as userid.
                       checkID=edtM1.getText().toString();
                       checkUser();
                      }
                    });

         }
    /**
     * Eligibility check for the night singing_solo event; its response decides whether
     * creaeteEvent runs.
     */
    private void checkUser() {
                    final ProgressDialog pd = new ProgressDialog(SingSolo.this);
                try {
                // BadTokenException from show() is ignored, so the request goes out even when the
                // dialog cannot be attached to the window.
                pd.show();
                   }catch (WindowManager.BadTokenException e){

                }
                pd.setCancelable(false);
                // Transparent background plus the custom progressdialog layout.
                // setCancelable(false) keeps the form blocked until a callback dismisses the
                // dialog.
                pd.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                pd.setContentView(R.layout.progressdialog);
                final String url = getResources().getString(R.string.api_url);
               Log.v("checkID","->>"+checkID);
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        // The same checkUser method as the group screen, but with eventname singing_solo and a
        // single ID as userid.
        params.put("method", "checkUser");
        params.put("eventname", "singing_solo");
        params.put("eventtype", "night");
        params.put("userid", checkID);

        client.addHeader("Content-Type", "application/x-www-form-urlencoded");
        // Callbacks show toasts and dialogs and start activities, so they rely on running on the
        // UI thread that made the request.
        client.post(url, params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String arg2, Throwable arg3) {
                // Failure path: logs the status, body and exception, then offers Retry or Cancel
                // in an alert.
                Log.v("http code", ";" + i);
                Log.v("arg2", ";" + arg2);
                Log.v("arg3", "" + arg3);
                AlertDialog.Builder builder1 = new AlertDialog.Builder(SingSolo.this);
                builder1.setTitle("Alert");
                builder1.setMessage("Server can't responding!");
                builder1.setCancelable(true);
                builder1.setNeutralButton("Retry",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Retry starts a fresh check, with a new progress dialog, using the
                        // current checkID.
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
                // The progress dialog goes away only after the alert is up, so the form stays
                // covered.
                pd.dismiss();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String arg2) {
                Log.v("http code s", ";" + i);
                Log.v("arg2 data", "" + arg2);
                // Dismissed first so that every branch below leaves the screen usable.
                pd.dismiss();
                // A null or empty body is reported as "Server problem!", as is a body that is not
                // valid JSON.
                if (arg2 != null && !arg2.equals("")) {
                    try {

                        JSONObject jsonObject = new JSONObject(arg2);
                        // A missing "result" or "message" throws, and the catch shows "Server
                        // problem!".
                        String status = jsonObject.getString("result").toString();
                        String message = jsonObject.getString("message").toString();
                        // Only the string "1" lets registration proceed; any other result shows
                        // the server's message.
                        if (status.equals("1")) {
                            // The field is read at response time; it still holds checkID, as
                            // the progress dialog blocks edits meanwhile.
                            creaeteEvent(edtM1.getText().toString());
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
     * Registers the single participant. g_leader is final so the Retry listener can resend the
     * same ID.
     */
    private void creaeteEvent(final String g_leader) {
        final ProgressDialog pd = new ProgressDialog(SingSolo.this);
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
        // The method value names the event; no member count or other members are sent for solo.
        params.put("method", "singing_solo");
        params.put("g_leader", g_leader);


        client.addHeader("Content-Type", "application/x-www-form-urlencoded");
        client.post(url, params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String arg2, Throwable arg3) {
                Log.v("http code", ";" + i);
                Log.v("arg2", ";" + arg2);
                Log.v("arg3", "" + arg3);
                AlertDialog.Builder builder1 = new AlertDialog.Builder(SingSolo.this);
                builder1.setTitle("Alert");
                builder1.setMessage("Server can't responding!");
                builder1.setCancelable(true);
                builder1.setNeutralButton("Retry",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Retry resends the captured g_leader unchanged.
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
            public void onSuccess(int i, Header[] headers, String arg2) {
                Log.v("http code s", ";" + i);
                Log.v("arg2 data", "" + arg2);
                pd.dismiss();
                if (arg2 != null && !arg2.equals("")) {
                    try {

                        JSONObject jsonObject = new JSONObject(arg2);
                        String status = jsonObject.getString("result").toString();
                        String message = jsonObject.getString("message").toString();
                        // On success the message is shown, SelectEvent starts, and finish()
                        // removes this screen so Back skips it.
                        if (status.equals("1")) {
                            Toast.makeText(getApplicationContext(), ""+message, Toast.LENGTH_SHORT).show();

                            Intent ik = new Intent(SingSolo.this,SelectEvent.class);
                            startActivity(ik);
                            finish();

                        }else {
                            // Rejections keep the user here with the server's message.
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
