/*
 * Checks that the app's screens open and start as their menus link them, with no server running.
 * MENUS drives a walk over every menu, clicking each button in layout order and starting the
 * screen it opens; each page in INFO_PAGES must load its WebView. The other tests cover the
 * launcher's title, the developer pages' profile and mail buttons, the Success messages and the
 * PDF page's URL. The views helper collects buttons and web views in layout order, so the button
 * order in a layout must match the order of its MENUS row.
 */
package com.talvevik.git.jazba16;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** The launcher, every menu and every info page, as the app joins them. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /** Each menu, then the screens its buttons open, in the order the buttons stand. */
    private static final Class<?>[][] MENUS = {
            {MainActivity.class, Event.class, NightEvent.class, SelectEvent.class, dev1.class, dev4.class,
                    dev7.class, dev8.class, dev9.class, Priya.class, Dpriya.class, Success.class},
            {Event.class, Literacy.class, Fairevent.class, Theatre.class, Talenthunt.class, Dextrous.class,
                    Ridiclue.class, Fineart.class},
            {NightEvent.class, Dance.class, Singing.class, RampWalk.class, Band.class, StandUp.class},
            {Literacy.class, Penapoet.class, Extempore.class, Debate.class},
            {Fairevent.class, Mini.class, Scary.class, Crab.class, Bullride.class, Sumo.class, Oneminute.class},
            {Theatre.class, Mainbhi.class, Nukkad.class, Ulta.class},
            {Talenthunt.class, Brsinger.class, Sdance.class},
            {Dextrous.class, Antakshari.class, Treasure.class, Photographer.class},
            {Ridiclue.class, Food.class, Leggy.class, Roadies.class, Bhukkad.class},
            {Fineart.class, Ingenuity.class, Story.class, Rangoli.class, Clay.class, Poster.class, Sandart.class},
            {Dance.class, Dsolo.class, Dduet.class, Dgroup.class},
            {Singing.class, Ssolo.class, Sduet.class, Sgroup.class},
            {SelectEvent.class, RAntakshari.class, RLcricket.class, RMainBhi.class, RMilitia.class, RNukkad.class,
                    RUlta.class, DanceSolo.class, DanceDuet.class, DanceGroup.class, SingSolo.class, SingGroup.class,
                    ViewEvent.class, GeneratePdf.class, Instruction.class},
    };

    /**
     * Screens whose content is a WebView page; each must have at least one WebView that was given
     * data or a URL during setup.
     */
    private static final Class<?>[] INFO_PAGES = {
            Antakshari.class, Band.class, Bhukkad.class, Brsinger.class, Bullride.class, Clay.class, Crab.class,
            Dduet.class, Debate.class, Dgroup.class, Dsolo.class, Extempore.class, Food.class, Ingenuity.class,
            Instruction.class, Leggy.class, Mainbhi.class, Mini.class, Nukkad.class, Oneminute.class, Penapoet.class,
            Photographer.class, Poster.class, RampWalk.class, Rangoli.class, Roadies.class, Sandart.class, Scary.class,
            Sdance.class, Sduet.class, Sgroup.class, Ssolo.class, StandUp.class, Story.class, Sumo.class,
            Treasure.class, Ulta.class, Priya.class, Dpriya.class, Dnikhil.class, Dkrunal.class, Dpurva.class,
            Ddisha.class,
    };

    @Test
    public void launcherShowsNeventTitledEvent() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The launcher is expected to carry the title Event in its action bar once created.
        assertEquals("Event", main.getSupportActionBar().getTitle());
    }

    @Test
    public void everyMenuButtonOpensTheScreenItNames() {
        for (Class<?>[] menu : MENUS) {
            Activity activity = Robolectric.setupActivity(menu[0].asSubclass(Activity.class));
            List<Button> buttons = views(activity.getWindow().getDecorView(), Button.class);
            // The button count must equal the row's screen count, so a button added to a menu
            // layout without a table entry fails here, and the menu's name labels the failure.
            assertEquals(menu[0].getSimpleName(), menu.length - 1, buttons.size());
            for (int i = 1; i < menu.length; i++) {
                // Button i-1 in layout order is paired with table entry i, because entry 0 is the
                // menu itself.
                buttons.get(i - 1).performClick();
                Intent next = shadowOf(activity).getNextStartedActivity();
                // getNextStartedActivity takes the intent off the shadow's queue, so each click is
                // checked against the intent that click started.
                assertEquals(menu[0].getSimpleName() + " button " + i, menu[i].getName(), next.getComponent().getClassName());
                // the screen it opens starts too
                Robolectric.buildActivity(menu[i].asSubclass(Activity.class), next).setup();
            }
        }
    }

    @Test
    public void everyInfoPageHandsItsWebViewItsPage() {
        for (Class<?> page : INFO_PAGES) {
            Activity activity = Robolectric.setupActivity(page.asSubclass(Activity.class));
            boolean loaded = false;
            for (WebView webView : views(activity.getWindow().getDecorView(), WebView.class)) {
                ShadowWebView shadow = shadowOf(webView);
                // The |= keeps the flag set once any WebView on the page has a recorded loadData
                // or loadUrl, so a page with several WebViews passes when one of them loaded.
                loaded |= shadow.getLastLoadData() != null || shadow.getLastLoadedUrl() != null;
            }
            assertTrue(page.getSimpleName(), loaded);
        }
    }

    @Test
    public void developerPagesOpenTheProfileAndMailTheirAddress() {
        // Each row pairs a developer page with the profile its first button opens and the address
        // its second button mails.
        Object[][] pages = {
                {dev4.class, Dnikhil.class, "developer4@mail.example"},
                {dev7.class, Dkrunal.class, "developer7@mail.example"},
                {dev8.class, Dpurva.class, "developer8@mail.example"},
                {dev9.class, Ddisha.class, "developer9@mail.example"},
        };
        for (Object[] page : pages) {
            Activity activity = Robolectric.setupActivity(((Class<?>) page[0]).asSubclass(Activity.class));
            List<Button> buttons = views(activity.getWindow().getDecorView(), Button.class);
            // Button 0 is the profile button and button 1 the mail button, in layout order.
            buttons.get(0).performClick();
            assertEquals(((Class<?>) page[1]).getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            buttons.get(1).performClick();
            // The mail intent arrives wrapped in a chooser, so the SENDTO intent is read from the
            // chooser's EXTRA_INTENT.
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SENDTO, email.getAction());
            assertEquals("mailto", email.getData().getScheme());
            // The scheme-specific part of a mailto URI is the address alone, without the scheme.
            assertEquals(page[2], email.getData().getSchemeSpecificPart());
        }
    }

    @Test
    public void successShowsItsTwoMessages() {
        Success success = Robolectric.setupActivity(Success.class);
        // Both messages are read from the EditText fields ed1 and ed2.
        assertEquals("Check GIT Email for your Password!!", ((EditText) success.findViewById(R.id.ed1)).getText().toString());
        assertEquals("Your Registration Successfully!!!", ((EditText) success.findViewById(R.id.ed2)).getText().toString());
    }

    @Test
    public void generatePdfShowsTheStoredStudentsPdf() {
        // GeneratePdf reads the student id from the default shared preferences, so the id is
        // stored before the activity starts.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("id", "13").commit();
        GeneratePdf activity = Robolectric.setupActivity(GeneratePdf.class);
        // The stored id becomes the userid query value with no JAZ_ prefix: a stored 13 gives
        // userid=13.
        assertEquals("http://register.example/api/pdf.php?userid=13",
                shadowOf((WebView) activity.findViewById(R.id.gpdf)).getLastLoadedUrl());
    }

    /** Every view of the given type under root, in layout order. */
    static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        // Pre-order walk: root first if it matches, then each child's subtree in child index
        // order. For a layout holding buttons A and B, a search for Button returns A then B, and a
        // search for View returns the layout, A, B.
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }
}
