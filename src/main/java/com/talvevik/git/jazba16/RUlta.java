/*
 * Collects a team of three to six member codes for the ulta_fulta_film_jagat event and registers
 * it in two server round trips. Pressing the select button counts the non-empty member fields into
 * count and joins them with hyphens into checkID. It then requires the first three fields before
 * calling checkUser. checkUser posts checkID to the api_url endpoint. When the JSON reply has
 * result "1", it passes all six field texts to creaeteEvent, which posts them with count and, on
 * another "1", opens SelectEvent and closes this screen. Both requests read count and checkID from
 * fields set by the last press, so they only make sense after it.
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

public class RUlta extends AppCompatActivity {

    /**
     * Member code inputs. edtM1 is sent as g_leader, and edtM2 to edtM6 are sent as m1 to m5 in
     * the registration request.
     */
    EditText edtM1,edtM2,edtM3,edtM4,edtM5,edtM6;
    /**
     * Team size sent as n_members: 1 for the leader plus one for each non-empty field among edtM2
     * to edtM6. Once validation passes it ranges from 3 to 6.
     */
    int count=1;
    /**
     * checkID is the hyphen-joined list of member codes, sent as userid by checkUser. id is the
     * stored preference value, or "0" when none is saved.
     */
    String checkID="",id;
    SharedPreferences preferances;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rulta);
        preferances= PreferenceManager.getDefaultSharedPreferences(this);
        id=preferances.getString("id","0");
        Button selectUlta=(Button)findViewById(R.id.btnSelectUlta);
        edtM1=(EditText)findViewById(R.id.edtM1);
        edtM2=(EditText)findViewById(R.id.edtM2);
        edtM3=(EditText)findViewById(R.id.edtM3);
        edtM4=(EditText)findViewById(R.id.edtM4);
        edtM5=(EditText)findViewById(R.id.edtM5);
        edtM6=(EditText)findViewById(R.id.edtM6);
        // The leader field starts as JAZ_ plus the stored id, for example JAZ_0 when no id is
        // saved. The user can still edit it, and the edited text is what gets sent.
        edtM1.setText("JAZ_"+id);
        selectUlta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // start counting afresh on every press
                count=1;
                checkID="";
                // Only this step starts checkID from edtM1; the later steps just append. An empty
                // field among edtM4 to edtM6 is skipped without leaving a double hyphen. Example:
                // JAZ_5, JAZ_8, JAZ_11, empty, JAZ_14, empty gives count 4 and checkID
                // JAZ_5-JAZ_8-JAZ_11-JAZ_14.
                if(edtM2.getText().toString().length()>0)
                {
                    count++;
                    checkID=edtM1.getText().toString()+"-"+edtM2.getText().toString();
                }
                if(edtM3.getText().toString().length()>0)
                {
                    count++;
                    checkID=checkID+"-"+edtM3.getText().toString();
                }
                if(edtM4.getText().toString().length()>0)
                {
                    count++;
                    checkID= checkID+"-"+edtM4.getText().toString();
                }
                if(edtM5.getText().toString().length()>0)
                {
                    count++;
                    checkID= checkID+"-"+edtM5.getText().toString();
                }
                if(edtM6.getText().toString().length()>0)
                {
                    count++;
                    checkID= checkID+"-"+edtM6.getText().toString();
                }
                // Validation runs after count and checkID are built, so a rejected press still
                // overwrites both. Requiring edtM2 here is what guarantees that checkID begins
                // with the leader's code.
                if(edtM1.getText().toString().equals("")||edtM1.getText().toString().equals(null))
                {
                    Toast.makeText(getApplicationContext(),"Please enter atlest three member",Toast.LENGTH_SHORT).show();
                }
                else if(edtM2.getText().toString().equals("")||edtM2.getText().toString().equals(null))
                {
                    Toast.makeText(getApplicationContext(), "Please enter atlest three member", Toast.LENGTH_SHORT).show();
                }
                else if(edtM3.getText().toString().equals("")||edtM3.getText().toString().equals(null))
                {
                    Toast.makeText(getApplicationContext(), "Please enter atlest three member", Toast.LENGTH_SHORT).show();
                }
                else
                {
                    Log.v("data","-->"+count);
                    checkUser();
                }

            }
        });
    }

    /**
     * Asks the server whether the members listed in checkID may register, with a blocking progress
     * dialog until the reply arrives. Retry after a failure calls this method again and sends
     * whatever checkID holds at that moment.
     */
    private void checkUser()
    {
        final ProgressDialog pd=new ProgressDialog(RUlta.this);
        // show can throw BadTokenException when the activity window is no longer valid. That is
        // ignored, and the request still goes out.
        try {
            pd.show();
        }catch(WindowManager.BadTokenException e){}
        pd.setCancelable(false);
        pd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The custom layout is set after show because the dialog installs its own content when
        // first shown. The transparent background leaves only this layout visible.
        pd.setContentView(R.layout.progressdialog);
        String url=getResources().getString(R.string.api_url);
        Log.v("checkID","->>"+checkID);
        AsyncHttpClient client=new AsyncHttpClient();
        RequestParams params=new RequestParams();
        // method picks the server action, and userid carries the whole hyphen-joined team rather
        // than one user's id.
        params.put("method","checkUser");
        params.put("eventname","ulta_fulta_film_jagat");
        params.put("eventtype","day");
        params.put("userid",checkID);
        // Matches the form-encoded body that RequestParams produces for a post.
        client.addHeader("Content-Type","application/x-www-form-urlencoded");
        client.post(url, params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers,String arg2,Throwable arg3) {
                Log.v("http code", ";" + i);
                Log.v("arg2",";"+arg2);
                Log.v("arg3",""+arg3);
                final AlertDialog.Builder builder1 = new AlertDialog.Builder(RUlta.this);
                builder1.setTitle("Alert");
                builder1.setMessage("Server can't responding!");
                builder1.setCancelable(true);
                // Retry restarts the whole check with a new progress dialog. Cancel only closes
                // the alert and leaves the form as it is.
                builder1.setNeutralButton("Retry",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                checkUser();
                            }
                        });
                builder1.setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, int id) {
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
                // A null or empty body gets the same "Server problem!" toast as a body that is not
                // valid JSON.
                if(arg2 != null && !arg2.equals("")) {
                    try {
                        // The body must be JSON with string keys "result" and "message". If either
                        // is missing, the JSONException shows "Server problem!".
                        JSONObject jsonObject=new JSONObject(arg2);
                        String status=jsonObject.getString("result");
                        String message=jsonObject.getString("message");
                        // Only the exact string "1" moves on to registration. Any other result
                        // shows the server's message and stops here.
                        if(status.equals("1"))
                        {
                            // Passes all six field texts in order, empty ones included.
                            // creaeteEvent maps the first to g_leader and the other five to m1 to
                            // m5.
                            creaeteEvent(edtM1.getText().toString(),edtM2.getText().toString(),edtM3.getText().toString(),edtM4.getText().toString(),
                                    edtM5.getText().toString(),edtM6.getText().toString());
                        }
                        else
                        {
                            Toast.makeText(getApplicationContext(),message,Toast.LENGTH_SHORT).show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(),"Server problem!",Toast.LENGTH_SHORT).show();
                    }
                }
                else
                {
                    Toast.makeText(getApplicationContext(),"Server problem!",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Registers the team using the leader, five member slots that may be empty, and the count from
     * the last button press.
     */
    private void creaeteEvent(final String g_leader,final String m1,final String m2,final String m3,final String m4,final String m5)
    {
        final ProgressDialog pd = new ProgressDialog(RUlta.this);
        try {
            pd.show();
        } catch (WindowManager.BadTokenException e) {
        }
        pd.setCancelable(false);
        pd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pd.setContentView(R.layout.progressdialog);
        String url=getResources().getString(R.string.api_url);
        AsyncHttpClient client=new AsyncHttpClient();
        RequestParams params=new RequestParams();
        params.put("method","addUltaFultaFilmJagat");
        params.put("g_leader",g_leader);
        // count is read from the field rather than passed in. It equals 1 plus the number of
        // non-empty m1 to m5, for example 4 for a leader and three members.
        params.put("n_members",count);
        params.put("m1",m1);
        params.put("m2",m2);
        params.put("m3",m3);
        params.put("m4",m4);
        params.put("m5",m5);
        client.addHeader("Content-Type", "application/x-www-form-urlencoded");
        client.post(url,params,new TextHttpResponseHandler(){

            @Override
            public void onFailure(int i, Header[] headers,String arg2, Throwable arg3) {
                Log.v("http code", ";" + i);
                Log.v("arg2",";"+arg2);
                Log.v("arg3",""+arg3);
                final AlertDialog.Builder builder1 = new AlertDialog.Builder(RUlta.this);
                builder1.setTitle("Alert");
                builder1.setMessage("Server can't responding!");
                builder1.setCancelable(true);
                builder1.setNeutralButton("Retry",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Retry resends the same captured strings, but count is read again
                                // from the field.
                                creaeteEvent(g_leader, m1, m2, m3, m4, m5);
                            }
                        });
                builder1.setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, int id) {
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
                if(arg2 != null && !arg2.equals("")) {
                    try {
                        // Same reply handling as checkUser: result "1" is success, any other value
                        // shows the server message, and a blank or non-JSON body shows "Server
                        // problem!".
                        JSONObject jsonObject=new JSONObject(arg2);
                        String status=jsonObject.getString("result");
                        String message=jsonObject.getString("message");
                        if(status.equals("1"))
                        {
                            Toast.makeText(getApplicationContext(),message,Toast.LENGTH_SHORT).show();
                            // finish removes this form from the back stack, so pressing Back in
                            // SelectEvent does not return to a form that was already submitted.
                            Intent intent=new Intent(RUlta.this,SelectEvent.class);
                            startActivity(intent);
                            finish();
                        }
                        else
                        {
                            Toast.makeText(getApplicationContext(),message,Toast.LENGTH_SHORT).show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(),"Server problem!",Toast.LENGTH_SHORT).show();
                    }
                }
                else
                {
                    Toast.makeText(getApplicationContext(),"Server problem!",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
