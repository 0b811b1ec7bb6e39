/*
 * Opens ViewEvent against the RegistrationServer that ServerTestCase runs and checks its list, its
 * confirm, delete and lock actions, and the detail screen that a row opens. Tests fill the server
 * directly through post, mostly via registerTeams and confirmBoth. They then start the activity
 * with open, which waits for the first getEvent answer and populates the ListView rows so that
 * getChildAt can reach them. Results are checked both on screen and at the server, where
 * statusAtServer reads student 5's sm value for one event. The last test stops the server before
 * each request to drive that request's Retry.
 */
package com.talvevik.git.jazba16;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A student's registrations in ViewEvent, as the app joins it, against the registration server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ViewEventTest extends ServerTestCase {

    /** Student 5 leads an antakshari team with 7, and is a member of 9's dance group. */
    private void registerTeams() throws Exception {
        // Antakshari is sent through addAntakshari with JAZ_5 as leader, and dance_group under its
        // event name with JAZ_9 as leader and student 5 as a member. This makes row 0 a team
        // student 5 leads and row 1 a team student 5 joined.
        post("method", "addAntakshari", "g_leader", "JAZ_5", "n_members", "2", "m1", "JAZ_7", "m2", "");
        post("method", "dance_group", "g_leader", "JAZ_9", "n_members", "3", "m1", "JAZ_5", "m2", "JAZ_8");
        // ViewEvent lists the registrations of this stored id.
        storeId("5");
    }

    /** Student 5 confirms both teams of registerTeams, as ViewEvent's confirm posts it. */
    private void confirmBoth() throws Exception {
        // The g_id values 1 and 2 follow the order in which registerTeams posts the two teams;
        // userid is the bare 5, without JAZ_.
        post("method", "confirmEvent", "userid", "5", "g_id", "1", "event_name", "antakshari", "n_members", "2");
        post("method", "confirmEvent", "userid", "5", "g_id", "2", "event_name", "dance_group", "n_members", "3");
    }

    private ViewEvent open() throws Exception {
        ViewEvent activity = Robolectric.setupActivity(ViewEvent.class);
        // An empty answer shows a toast instead of setting an adapter, so either one ends the
        // wait.
        waitFor(() -> list(activity).getAdapter() != null || ShadowToast.getLatestToast() != null);
        // populateItems creates the row views as ListView children; without it getChildAt finds no
        // rows in these tests.
        shadowOf(list(activity)).populateItems();
        return activity;
    }

    private static ListView list(ViewEvent activity) {
        return (ListView) activity.findViewById(R.id.listView);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Student 5's status in the stored team of that event. */
    private String statusAtServer(String event) throws Exception {
        // getEvent takes the JAZ_ form of the id, while member entries hold the bare number, so
        // the match below is against 5.
        JSONArray data = post("method", "getEvent", "userid", "JAZ_5").getJSONArray("data");
        for (int i = 0; i < data.length(); i++) {
            if (data.getJSONObject(i).getString("event_name").equals(event)) {
                JSONArray members = data.getJSONObject(i).getJSONArray("member");
                for (int j = 0; j < members.length(); j++) {
                    if (members.getJSONObject(j).getString("m").equals("5")) {
                        // sm is the member's status: 0 while pending and 1 once confirmed, as
                        // confirmMarksTheStudentConfirmedAtTheServer shows.
                        return members.getJSONObject(j).getString("sm");
                    }
                }
            }
        }
        // Null means no stored team of that event holds student 5, as after a delete.
        return null;
    }

    @Test
    public void listShowsEachRegistrationWithDeleteOnlyWhereTheStudentLeads() throws Exception {
        registerTeams();
        // A solo registration posts only the leader, giving a third row with one member.
        post("method", "singing_solo", "g_leader", "JAZ_5");
        ViewEvent activity = open();
        ListView list = list(activity);
        // Rows come in the order the teams were posted: led team, joined team, solo.
        assertEquals(3, list.getAdapter().getCount());
        View led = list.getChildAt(0), member = list.getChildAt(1), solo = list.getChildAt(2);
        assertEquals("antakshari", text(led, R.id.tvTitle));
        assertEquals("Group event", text(led, R.id.tvEvent));
        assertEquals("Member: 2", text(led, R.id.tvMember));
        // Delete is visible on the team the student leads and gone on the team the student joined.
        assertEquals(View.VISIBLE, led.findViewById(R.id.ivDelete).getVisibility());
        assertEquals("dance_group", text(member, R.id.tvTitle));
        assertEquals("Member: 3", text(member, R.id.tvMember));
        assertEquals(View.GONE, member.findViewById(R.id.ivDelete).getVisibility());
        assertEquals("Individual event", text(solo, R.id.tvEvent));
        assertEquals("Member: 1", text(solo, R.id.tvMember));
        // The lock button stays hidden while no registration is confirmed.
        assertEquals(View.GONE, activity.findViewById(R.id.btnLockUser).getVisibility());
    }

    @Test
    public void confirmMarksTheStudentConfirmedAtTheServer() throws Exception {
        registerTeams();
        ViewEvent activity = open();
        // ivLock is the row's confirm control; row 1 is the dance_group team that student 5
        // joined.
        list(activity).getChildAt(1).findViewById(R.id.ivLock).performClick();
        assertEquals("Event confirmed", waitForToast());
        assertEquals("1", statusAtServer("dance_group"));
        // Confirming one team leaves student 5 pending in the other.
        assertEquals("0", statusAtServer("antakshari"));
    }

    @Test
    public void deleteRemovesTheTeamAndItsRow() throws Exception {
        registerTeams();
        ViewEvent activity = open();
        // Row 0 is antakshari, the team student 5 leads.
        list(activity).getChildAt(0).findViewById(R.id.ivDelete).performClick();
        assertEquals("Event deleted", waitForToast());
        // The deleted row also leaves the adapter, so only dance_group remains.
        assertEquals(1, list(activity).getAdapter().getCount());
        assertEquals("dance_group", ((ViewPOJO) list(activity).getAdapter().getItem(0)).getEvent_name());
        assertNull(statusAtServer("antakshari"));
        // Deleting removes the whole team: JAZ_7, its other member, has no registration left.
        assertEquals("0", post("method", "getEvent", "userid", "JAZ_7").getString("result"));
    }

    @Test
    public void lockShowsOnceAllAreConfirmedThenLocksTheStudent() throws Exception {
        registerTeams();
        confirmBoth();
        ViewEvent activity = open();
        View lock = activity.findViewById(R.id.btnLockUser);
        // With every registration confirmed, the lock button shows.
        assertEquals(View.VISIBLE, lock.getVisibility());
        lock.performClick();
        assertEquals("You are locked", waitForToast());
        assertEquals(SelectEvent.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The activity finishes after opening SelectEvent, so the locked list is left behind.
        assertTrue(activity.isFinishing());

        // no new registration for a locked student
        ShadowToast.reset();
        RAntakshari form = Robolectric.setupActivity(RAntakshari.class);
        ((EditText) form.findViewById(R.id.edtM1)).setText("JAZ_20");
        ((EditText) form.findViewById(R.id.edtM2)).setText("JAZ_5");
        // The form tries JAZ_20 as leader with JAZ_5 as member, and the server is expected to
        // refuse the locked JAZ_5.
        form.findViewById(R.id.btnSelectAntakshri).performClick();
        assertEquals("JAZ_5 is locked and can't register", waitForToast());
    }

    @Test
    public void detailShowsTheLeaderEventAndEachMembersStatus() throws Exception {
        registerTeams();
        // Only member 8 confirms dance_group, so the detail rows expect 8 confirmed while 9 and 5
        // stay pending.
        post("method", "confirmEvent", "userid", "8", "g_id", "2", "event_name", "dance_group", "n_members", "3");
        ViewEvent activity = open();
        // Tapping the row itself, not one of its icons, starts the detail screen, which is then
        // built from that intent.
        list(activity).getChildAt(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        ViewDetailActivity detail = Robolectric.buildActivity(ViewDetailActivity.class, next).setup().get();
        assertEquals("Eventname: dance_group", text(detail.getWindow().getDecorView(), R.id.tvEvent));
        assertEquals("Leader :  JAZ_9", text(detail.getWindow().getDecorView(), R.id.tvLeader));
        ListView members = (ListView) detail.findViewById(R.id.listView);
        shadowOf(members).populateItems();
        // Rows list the leader first and then the members in stored order, with status 0 shown as
        // Pending and any other value as Confirm.
        String[][] rows = {{"9", "Pending"}, {"5", "Pending"}, {"8", "Confirm"}};
        assertEquals(rows.length, members.getAdapter().getCount());
        for (int i = 0; i < rows.length; i++) {
            assertEquals(rows[i][0], text(members.getChildAt(i), R.id.tvId));
            assertEquals(rows[i][1], text(members.getChildAt(i), R.id.tvStatus));
        }
    }

    @Test
    public void noRegistrationsAndRefusalsAreToasted() throws Exception {
        storeId("5");
        // With no registrations, open ends on the toast and leaves no adapter.
        open();
        assertEquals("No event registered", ShadowToast.getTextOfLatestToast());

        registerTeams();
        confirmBoth();
        // The lock is set at the server directly, so the screen can only learn of it from
        // getEvent.
        post("method", "userLock", "userid", "5");
        ShadowToast.reset();
        ViewEvent activity = open();
        // A locked student gets no lock button, even with every event confirmed.
        assertEquals(View.GONE, activity.findViewById(R.id.btnLockUser).getVisibility());
        list(activity).getChildAt(0).findViewById(R.id.ivDelete).performClick();
        assertEquals("The leader is locked: the event can't be deleted", waitForToast());
        // A refused delete keeps both rows.
        assertEquals(2, list(activity).getAdapter().getCount());
        ShadowToast.reset();
        list(activity).getChildAt(1).findViewById(R.id.ivLock).performClick();
        assertEquals("You are locked: events can't be changed", waitForToast());
    }

    @Test
    public void withTheServerDownEachRequestsRetrySendsAgain() throws Exception {
        registerTeams();
        confirmBoth();
        server.stop();
        // The first getEvent fails, so the alert shows before any list, and the Retry after the
        // restart loads it.
        ViewEvent activity = Robolectric.setupActivity(ViewEvent.class);
        retry(waitForAlert());
        waitFor(() -> list(activity).getAdapter() != null);
        shadowOf(list(activity)).populateItems();

        // The views are taken once, before any tap, so the taps act on the rows as first
        // populated.
        View[] taps = {list(activity).getChildAt(1).findViewById(R.id.ivLock),
                list(activity).getChildAt(0).findViewById(R.id.ivDelete), activity.findViewById(R.id.btnLockUser)};
        String[] toasts = {"Event confirmed", "Event deleted", "You are locked"};
        for (int i = 0; i < taps.length; i++) {
            // The server is stopped before every tap, so each request first meets the alert; retry
            // then restarts it and resends.
            server.stop();
            ShadowToast.reset();
            taps[i].performClick();
            retry(waitForAlert());
            assertEquals(toasts[i], waitForToast());
        }
        // The delete inside the loop removed student 5's antakshari team.
        assertNull(statusAtServer("antakshari"));
    }

    /** Brings the server back, then taps the alert's Retry. */
    private void retry(AlertDialog alert) throws Exception {
        assertEquals("Server can't responding!", shadowOf(alert).getMessage().toString());
        // The server is restarted before the tap so the resent request gets an answer.
        server.start();
        alert.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
    }
}
