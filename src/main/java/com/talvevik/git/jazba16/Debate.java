package com.talvevik.git.jazba16;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

/**
 * Shows the debate event's details as fixed HTML in a WebView: a fee of 30 per person, one member,
 * an overview, ten rules and five judging criteria. The screen has no input or network use.
 */
public class Debate extends AppCompatActivity {
    /**
     * Held as a field, but only onCreate uses it.
     */
    WebView wv3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debate);

        wv3 = (WebView)findViewById(R.id.wv3);

        // The whole page is one concatenated string. Rules and criteria are separate justified
        // paragraphs numbered by hand, so adding or removing one means renumbering the rest.
        String p1= "<html><body>"
                + "<p align=\"justify\"><b>Debate</b></p> "
                + "<p>Registration Charge(per person) :30</p>"
                +"<p>Minimum Member :1</p>"
                +"<p>Maximum Member :1</p>"
                +"<p><b>OverView :</b></p> "
                +"<p align=\"justify\">"
                +"Is it a heated discussion at pan galla, or a parliamentary session watched on Doordarshan, or a sophisticated MUN panel conversation, that inspires you to speak up against opponents in front of an audience? All these to be put into a nutshell, in the form of a JAZBA debate."
                +"</p>"
                +"<p><b>Rules</b></p>"
                +"<p align=\"justify\">1. There are two teams, each consisting of four speakers.</p>"
                +"<p align=\"justify\">2. Each team has two or three constructive speeches, and two to three rebuttal speeches.</p>"
                +"<p align=\"justify\">3.The affirmative gives the first constructive speech, and the rebuttals alternate.</p>"
                +"<p align=\"justify\">4. No revision of position of a team is permitted during the debate.</p>"
                +"<p align=\"justify\">5. Visual materials are permissible, and once introduced, they become available for the opponents' use if desired.</p>"
                +"<p align=\"justify\">6.Each speaker is questioned as soon as he concludes his constructive speech. The witness must answer the questions without consulting his colleagues.</p>"
                +"<p align=\"justify\">7. Exceeding time limit will result in negative marking and even disqualification.</p>"
                +"<p align=\"justify\">8. Shortlist of candidate is on merit basis prior to the event may take place.</p>"
                +"<p align=\"justify\">9. Grouping may be adjusted by the coordinators.</p>"
                +"<p align=\"justify\">10. The decision of the judges will be final and binding.</p>"
                  +
"<p><b>Judging Criteria :</b></p>"+
"<p align=\"justify\">1. Content</p>"+
"<p align=\"justify\">2. Ability to express thoughts</p>"+
"<p align=\"justify\">3. Fluency in language</p>"+

"<p align=\"justify\">4. Spontaneity</p>"+

"<p align=\"justify\">5. Body Language / Confidence</p>"+
                      "</body></html>";




        // The markup is loaded straight from the string as UTF-8 with no base URL, so any images
        // or styles would have to be inline.
        wv3.loadData(p1, "text/html", "utf-8");
    }
}
