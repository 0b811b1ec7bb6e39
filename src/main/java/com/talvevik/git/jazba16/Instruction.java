/*
 * Shows the registration instructions as ten numbered paragraphs in the wv1 WebView. The text
 * describes the expected flow: register, add events, lock once all are confirmed, then generate a
 * PDF.
 */
package com.talvevik.git.jazba16;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

public class Instruction extends AppCompatActivity {

    WebView wv1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instruction);

        wv1 = (WebView) findViewById(R.id.wv1);

        // The paragraph order is the order of steps users follow: confirmation enables LOCK,
        // locking enables GENERATE PDF, and after locking no event can be changed. Keep these
        // numbers in step if the flow changes.
        String s = "<html><body><p  align=\"justify\">" +
                "1. Every student who wants to participate in jazba events has to do registration compulserily.</p> " +
                "<p align=\"justify\">2. Participation fee for each event is given in Events Details.</p>" +
                "<p align=\"justify\">3. For group event, only one member is allowed to register the team members using jazba id. i.e. JAZ_13</p>" +
                "<p align=\"justify\">4. Only the team leader (the student who has registered for team) is allowed to delete the event.</p>" +
                "<p align=\"justify\">5. When all the event are confirmed then user LOCK button will enable.</p>" +
                "<p align=\"justify\">6. When user is locked then GENERATE PDF button will enable.</p>" +
                "<p align=\"justify\">7. Once locked, student can not change, update or delete an event.</p>" +
                "<p align=\"justify\">8. Once the events are locked, a PDF copy will be generated.</p>" +
                "<p align=\"justify\">9. The student would have to pay participation fee and PDF(hard copy) first, to be eligible to participate in the events.</p>" +
                "<p align=\"justify\">10. If students use the application for event registration, they have to use applicaton entirely.</p>"+

                "</body></html>";
        // Loaded as inline HTML; no preferences or server state are read.
        wv1.loadData(s, "text/html", "utf-8");
    }
}
