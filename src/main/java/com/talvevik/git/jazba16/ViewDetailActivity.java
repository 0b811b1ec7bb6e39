/*
 * Shows one team's registration: onCreate reads three string extras from the launching Intent,
 * prints the event name and leader, then parses the "member" extra as a JSON array into
 * ViewDetailPOJO entries. The inner adapter reads that shared list directly. Any exception, such
 * as missing extras or malformed JSON, is caught and leaves the screen partly filled.
 */
package com.talvevik.git.jazba16;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ViewDetailActivity extends AppCompatActivity {

    ListView listView;
    TextView tvEvent,tvLeader;
    ArrayList<String> mobileArray = new ArrayList<String>();
    /**
     * Filled by onCreate and read by the adapter's getCount, getItem and getView.
     */
    ArrayList<ViewDetailPOJO> viewDetailPOJOs = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_detail);
        listView = (ListView) findViewById(R.id.listView);
        tvEvent = (TextView) findViewById(R.id.tvEvent);
        tvLeader = (TextView) findViewById(R.id.tvLeader);

        try {
            String Leader = getIntent().getExtras().getString("Leader");
            String Eventname = getIntent().getExtras().getString("Eventname");
            tvEvent.setText("Eventname: " + Eventname);
            // A Leader extra of "12" displays as "Leader :  JAZ_12".
            tvLeader.setText("Leader :  JAZ_" + Leader);
            String member = getIntent().getExtras().getString("member");
            JSONArray jsonArray = new JSONArray(member);
            mobileArray.clear();
            viewDetailPOJOs.clear();
            // Example: member [{"m":"A1","sm":"0"}] yields one entry with id A1 and status "0".
            // getString throws on a missing key, jumping to the catch before any adapter is set.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                ViewDetailPOJO viewDetailPOJO = new ViewDetailPOJO();
                viewDetailPOJO.setM_id(object.getString("m"));
                viewDetailPOJO.setStatus(object.getString("sm"));
                viewDetailPOJOs.add(viewDetailPOJO);
            }
            // With an empty array no adapter is attached, so the list stays blank.
            if (viewDetailPOJOs.size() > 0) {
                listView.setAdapter(new ListCustomAdapter());

            }
        }catch (Exception e){}
    }

    private class ListCustomAdapter extends BaseAdapter {
        private int fixedWidth = 0,fixedHeight=0;
        public ListCustomAdapter(){
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Scales against a 480x800 reference using the smaller ratio; a 1080x1920 screen gives
            // 2.25 and 2.4, so both sizes become 225.
            float ratioX =  dm.widthPixels/480.0f;
            float ratioY =  dm.heightPixels/800.0f;
            float fixedRatio = Math.min(ratioX,ratioY);
            fixedWidth = (int)(100*fixedRatio);
            fixedHeight = (int)(100*fixedRatio);
        }
        private Context mContext;

        @Override
        public int getCount() {
            return viewDetailPOJOs.size();
        }

        @Override
        public ViewDetailPOJO getItem(int position) {
            return viewDetailPOJOs.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A recycled row is reused when supplied and list_detail_row is inflated only
            // otherwise; both texts are set every call so a reused row shows current data.
            View v = convertView;
            if (v == null) {
                LayoutInflater vi = getLayoutInflater();
                v = vi.inflate(R.layout.list_detail_row, null);
            }
            TextView tvId = (TextView) v.findViewById(R.id.tvId);
            TextView tvStatus = (TextView) v.findViewById(R.id.tvStatus);
            ViewDetailPOJO Detail = getItem(position);
            tvId.setText(Detail.getM_id());
            // Status "0" shows Pending; every other value shows Confirm.
            if(Detail.getStatus().equals("0")){
                tvStatus.setText("Pending");
            }else {
                tvStatus.setText("Confirm");
            }

            return v;
        }
    }

}
