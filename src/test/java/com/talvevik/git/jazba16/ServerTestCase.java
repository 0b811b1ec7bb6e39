package com.talvevik.git.jazba16;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.RegistrationServer;

/** Runs the registration server stand-in on api_url's port around each test. */
abstract class ServerTestCase {

    RegistrationServer server;
    /** A server that takes api_url's port in the stand-in's place, when a test starts one. */
    HttpServer other;

    @Before
    public void startServer() throws Exception {
        server = new RegistrationServer(RegistrationServer.PORT);
        server.start();
    }

    @After
    public void stopServer() {
        if (other != null) {
            other.stop(0);
        } else {
            server.stop();
        }
    }

    /** Stops the stand-in and answers every post with 204 No Content: a success with no body. */
    void answerWithNoContent() throws Exception {
        server.stop();
        other = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), RegistrationServer.PORT), 0);
        other.createContext("/", exchange -> {
            exchange.getRequestBody().readAllBytes();
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        other.start();
    }

    static void storeId(String id) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("id", id).commit();
    }

    /** Posts a form to the stand-in as the app does, and reads its answer. */
    JSONObject post(String... fields) throws Exception {
        Map<String, String> form = new HashMap<>();
        for (int i = 0; i < fields.length; i += 2) {
            form.put(fields[i], fields[i + 1]);
        }
        return new JSONObject(server.handle(form));
    }

    /** Lets the main looper deliver the HTTP callbacks until done holds (ten seconds at most). */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String waitForToast() throws InterruptedException {
        waitFor(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The "Server can't responding!" alert, once it shows. */
    static AlertDialog waitForAlert() throws InterruptedException {
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        return ShadowAlertDialog.getLatestAlertDialog();
    }
}
