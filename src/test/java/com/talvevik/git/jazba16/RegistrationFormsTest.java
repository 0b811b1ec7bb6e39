/*
 * Clicks each registration form's button against the RegistrationServer that ServerTestCase runs,
 * then reads the stored team back through getEvent to check what the form sent. The registers
 * helper covers the success path for all eleven forms, each with its member count. The other tests
 * cover a required member left blank, which ids a form checks, a server answer with no body,
 * refusals by the server, and the alert's Retry once the server is down. Each test stores student
 * id 5 first, and the leader the tests expect comes from that stored id.
 */
package com.talvevik.git.jazba16;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The eleven registration forms, as the app joins them, against the registration server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationFormsTest extends ServerTestCase {

    /**
     * Member field ids in form order: index 0 is the leader's field edtM1, so FIELDS[i] is member
     * i+1's field.
     */
    private static final int[] FIELDS = {R.id.edtM1, R.id.edtM2, R.id.edtM3, R.id.edtM4, R.id.edtM5, R.id.edtM6,
            R.id.edtM7, R.id.edtM8, R.id.edtM9, R.id.edtM10, R.id.edtM11, R.id.edtM12};

    @Test
    public void antakshari() throws Exception {
        registers(RAntakshari.class, R.id.btnSelectAntakshri, "antakshari", 3);
    }

    @Test
    public void leggyCricket() throws Exception {
        registers(RLcricket.class, R.id.btnSelectLcricket, "leggy_cricket", 6);
    }

    @Test
    public void mainBhiFilmyHoon() throws Exception {
        registers(RMainBhi.class, R.id.btnSelectMainBhi, "main_bhi_filmy_hoon", 5);
    }

    @Test
    public void miniMilitia() throws Exception {
        registers(RMilitia.class, R.id.btnSelectMilitia, "mini_militia", 5);
    }

    @Test
    public void nukkadNatak() throws Exception {
        registers(RNukkad.class, R.id.btnSelectNukkad, "nukkad_natak", 12);
    }

    @Test
    public void ultaFultaFilmJagat() throws Exception {
        registers(RUlta.class, R.id.btnSelectUlta, "ulta_fulta_film_jagat", 6);
    }

    @Test
    public void danceSolo() throws Exception {
        // The solo forms pass 1, so registers fills no field and expects only the leader to be
        // stored.
        registers(DanceSolo.class, R.id.btnSelectDsolo, "dance_solo", 1);
    }

    @Test
    public void danceDuet() throws Exception {
        registers(DanceDuet.class, R.id.btnSelectDduet, "dance_duet", 2);
    }

    @Test
    public void danceGroup() throws Exception {
        registers(DanceGroup.class, R.id.btnSelectDgroup, "dance_group", 12);
    }

    @Test
    public void singingSolo() throws Exception {
        registers(SingSolo.class, R.id.btnSelectSsolo, "singing_solo", 1);
    }

    @Test
    public void singingGroup() throws Exception {
        registers(SingGroup.class, R.id.btnSelectSgroup, "singing_group", 6);
    }

    /** Student 5 registers with members JAZ_102 … filling the form's first `members` fields. */
    private void registers(Class<? extends Activity> form, int button, String event, int members) throws Exception {
        storeId("5");
        Activity activity = Robolectric.setupActivity(form);
        // Fields from index 1 get JAZ_102, JAZ_103 and so on, while the leader's field keeps what
        // the form put there; for 3 members this fills edtM2 and edtM3.
        for (int i = 1; i < members; i++) {
            ((EditText) activity.findViewById(FIELDS[i])).setText("JAZ_" + (101 + i));
        }
        // The click starts the form's check and post, and their answers reach the form on the main
        // looper, which waitForToast idles.
        activity.findViewById(button).performClick();

        assertEquals("Registered for " + event, waitForToast());
        // After a successful registration the form opens SelectEvent.
        assertEquals(SelectEvent.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Student 5 has only this one registration, so the team is entry 0 of data.
        JSONObject team = post("method", "getEvent", "userid", "JAZ_5").getJSONArray("data").getJSONObject(0);
        assertEquals(event, team.getString("event_name"));
        JSONArray stored = team.getJSONArray("member");
        assertEquals(members, stored.length());
        for (int i = 0; i < members; i++) {
            // Stored ids come back without the JAZ_ prefix: member 0 is the leader 5 and member i
            // is 101+i, so 3 members give 5, 102 and 103.
            assertEquals(i == 0 ? "5" : String.valueOf(101 + i), stored.getJSONObject(i).getString("m"));
        }
    }

    @Test
    public void aRequiredMemberLeftEmptyGivesTheFormsToastAndSendsNothing() {
        // Each case gives the form, its button, how many member fields it requires and the toast
        // it shows when one of them is empty.
        Object[][] cases = {
                {DanceGroup.class, R.id.btnSelectDgroup, 6, "Please enter atlest six member"},
                {SingGroup.class, R.id.btnSelectSgroup, 3, "Please enter atlest three member"},
                {RLcricket.class, R.id.btnSelectLcricket, 6, "Please enter atlest six member"},
        };
        storeId("5");
        for (Object[] c : cases) {
            // Toasts and dialogs from the previous case are cleared, so the count and null checks
            // below see only this case.
            ShadowToast.reset();
            ShadowDialog.reset();
            Activity activity = Robolectric.setupActivity(((Class<?>) c[0]).asSubclass(Activity.class));
            // every required field but the second
            for (int i = 2; i < (int) c[2]; i++) {
                ((EditText) activity.findViewById(FIELDS[i])).setText("JAZ_" + (101 + i));
            }
            // With DanceGroup's count of 6 the loop fills edtM3 to edtM6, so the click finds the
            // leader in edtM1 and edtM2 empty.
            activity.findViewById((int) c[1]).performClick();
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
            // Exactly one toast, the form's own, with none from a server answer after it.
            assertEquals(1, ShadowToast.shownToastCount());
            // every request shows its progress dialog first
            assertNull(ShadowDialog.getLatestDialog());
        }
    }

    @Test
    public void mainBhiChecksTheLeaderWithALaterMemberWhenTheSecondIsEmpty() throws Exception {
        storeId("5");
        RMainBhi activity = Robolectric.setupActivity(RMainBhi.class);
        ((EditText) activity.findViewById(R.id.edtM3)).setText("JAZ_9");
        // Only edtM3 holds a member, yet the form is expected to register; JAZ_9's team then holds
        // two members, the leader and JAZ_9, so no entry is stored for the empty edtM2.
        activity.findViewById(R.id.btnSelectMainBhi).performClick();
        assertEquals("Registered for main_bhi_filmy_hoon", waitForToast());
        assertEquals(2, post("method", "getEvent", "userid", "JAZ_9").getJSONArray("data").getJSONObject(0).getJSONArray("member").length());
    }

    @Test
    public void soloFormsCheckTheIdAsEditedNotAsPrefilled() throws Exception {
        Object[][] cases = {{DanceSolo.class, R.id.btnSelectDsolo, "dance_solo"}, {SingSolo.class, R.id.btnSelectSsolo, "singing_solo"}};
        storeId("5");
        for (Object[] c : cases) {
            // JAZ_5 already holds this solo event at the server, so the registration below
            // succeeds only if the form checks and sends the edited JAZ_7.
            post("method", (String) c[2], "g_leader", "JAZ_5");
            ShadowToast.reset();
            Activity activity = Robolectric.setupActivity(((Class<?>) c[0]).asSubclass(Activity.class));
            ((EditText) activity.findViewById(R.id.edtM1)).setText("JAZ_7");
            activity.findViewById((int) c[1]).performClick();
            assertEquals("Registered for " + c[2], waitForToast());
        }
        // Two registrations for JAZ_7, one for each solo event.
        assertEquals(2, post("method", "getEvent", "userid", "JAZ_7").getJSONArray("data").length());
    }

    @Test
    public void aCheckAnsweredWithNoBodyShowsServerProblem() throws Exception {
        // Every post now gets a 204 with no body, and both forms are expected to turn that answer
        // into the same toast.
        answerWithNoContent();
        storeId("5");
        Object[][] cases = {{DanceSolo.class, R.id.btnSelectDsolo}, {DanceDuet.class, R.id.btnSelectDduet}};
        for (Object[] c : cases) {
            ShadowToast.reset();
            Activity activity = Robolectric.setupActivity(((Class<?>) c[0]).asSubclass(Activity.class));
            // The duet form is given a second member so that its click reaches the request.
            if (activity instanceof DanceDuet) {
                ((EditText) activity.findViewById(R.id.edtM2)).setText("JAZ_7");
            }
            activity.findViewById((int) c[1]).performClick();
            assertEquals("Server problem!", waitForToast());
        }
    }

    @Test
    public void theServerRefusesATakenRepeatedOrMalformedId() throws Exception {
        // JAZ_7's team takes JAZ_8 before student 5 tries the form.
        post("method", "addAntakshari", "g_leader", "JAZ_7", "n_members", "2", "m1", "JAZ_8", "m2", "");
        storeId("5");
        // Each case puts one id in the second member field next to the leader JAZ_5: a member
        // already registered, the leader's own id again, and an id not in the JAZ_ form.
        String[][] cases = {
                {"JAZ_8", "JAZ_8 is already registered for antakshari"},
                {"JAZ_5", "JAZ_5 is given twice"},
                {"8", "Invalid id '8': ids look like JAZ_13"},
        };
        for (String[] c : cases) {
            ShadowToast.reset();
            RAntakshari activity = Robolectric.setupActivity(RAntakshari.class);
            ((EditText) activity.findViewById(R.id.edtM2)).setText(c[0]);
            activity.findViewById(R.id.btnSelectAntakshri).performClick();
            assertEquals(c[1], waitForToast());
            // A refusal leaves the form open, with no activity started.
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
        // Result 0 from getEvent: none of the three attempts stored a team for student 5.
        assertEquals("0", post("method", "getEvent", "userid", "JAZ_5").getString("result"));
    }

    @Test
    public void withTheServerDownTheAlertsRetrySendsAgain() throws Exception {
        // With the server stopped the post cannot connect, and the form shows an alert instead of
        // a toast.
        server.stop();
        storeId("5");
        DanceSolo activity = Robolectric.setupActivity(DanceSolo.class);
        activity.findViewById(R.id.btnSelectDsolo).performClick();
        AlertDialog alert = waitForAlert();
        assertEquals("Server can't responding!", shadowOf(alert).getMessage().toString());

        // The server is started before Retry is tapped, so the resent post reaches it.
        server.start();
        alert.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        assertEquals("Registered for dance_solo", waitForToast());
        assertEquals(SelectEvent.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
