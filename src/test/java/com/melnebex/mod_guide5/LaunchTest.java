package com.melnebex.mod_guide5;

import static android.os.Looper.getMainLooper;
import static com.melnebex.mod_guide5.SettingsServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;


import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melnebex.mod_guide5.appTools.SharedData;
import com.melnebex.mod_guide5.row.Item;
import com.melnebex.mod_guide5.screens.LoadSplash;
import com.melnebex.mod_guide5.screens.Main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private static String rows() {
        StringBuilder rows = new StringBuilder();
        for (Item item : JSON_URL.serverData.guides) rows.append(item.isNative() ? "A" : item.getId());
        return rows.toString();
    }

    @Test
    public void launchLoadsSettingsAppliesLocksInsertsAdRowsAndOpensMain() throws Exception {
        new SharedData(RuntimeEnvironment.getApplication()).setLocked(3, false);
        try (SettingsServer ignored = new SettingsServer(SettingsServer.sample())) {
            LoadSplash splash = Robolectric.buildActivity(LoadSplash.class).setup().get();
            assertTrue(waitFor(() -> JSON_URL.serverData != null));
            assertEquals("applovin", JSON_URL.serverData.Interstitial);
            assertEquals("12A34A56", rows());
            List<Item> guides = JSON_URL.serverData.guides;
            // stored unlocked wins; stored locked keeps the server's state
            assertFalse(guides.get(3).isLocked());
            assertTrue(guides.get(6).isLocked());
            assertFalse(guides.get(0).isLocked());
            assertNull(shadowOf(splash).peekNextStartedActivity());
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(700));
            assertEquals(Main.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
            assertTrue(splash.isFinishing());
        }
    }

    @Test
    public void nativeRowsArePlacedByListSize() throws Exception {
        // guides, native_rate (null: left out), rows
        String[][] cases = {{"2", "2", "12A"}, {"3", "2", "123A"}, {"4", "2", "12A34"}, {"7", "2", "12A34A567"},
                {"5", null, "12345"}, {"5", "-1", "12345"}, {"5", "0", "12345"}};
        for (String[] c : cases) {
            JsonObject settings = SettingsServer.sample();
            if (c[1] == null) settings.remove("native_rate");
            else settings.addProperty("native_rate", Integer.parseInt(c[1]));
            JsonArray guides = new JsonArray();
            for (int i = 0; i < Integer.parseInt(c[0]); i++) {
                JsonObject guide = settings.getAsJsonArray("guides").get(0).getAsJsonObject().deepCopy();
                guide.addProperty("id", i + 1);
                guides.add(guide);
            }
            settings.add("guides", guides);
            try (SettingsServer ignored = new SettingsServer(settings)) {
                assertNotNull(SettingsServer.launch());
                assertEquals(c[2], rows());
            }
        }
    }

    @Test
    public void withoutNetworkOrOnServerErrorTryAgainShowsAndRetries() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        try (SettingsServer server = new SettingsServer(SettingsServer.sample())) {
            NetworkInfo network = cm.getActiveNetworkInfo();
            shadowOf(cm).setActiveNetworkInfo(null);
            LoadSplash splash = Robolectric.buildActivity(LoadSplash.class).setup().get();
            View tryAgain = splash.findViewById(R.id.try_again_button);
            assertEquals(View.VISIBLE, tryAgain.getVisibility());
            assertErrorDialog(splash);

            // the network is back but the server fails
            shadowOf(cm).setActiveNetworkInfo(network);
            server.status = 500;
            ShadowDialog.reset();
            tryAgain.performClick();
            assertEquals(View.VISIBLE, splash.findViewById(R.id.animationView).getVisibility());
            assertTrue(waitFor(() -> tryAgain.getVisibility() == View.VISIBLE));
            assertErrorDialog(splash);

            server.status = 200;
            tryAgain.performClick();
            assertTrue(waitFor(() -> JSON_URL.serverData != null));
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(700));
            assertEquals(Main.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        }
    }

    private static void assertErrorDialog(LoadSplash splash) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(splash.getString(R.string.server_error), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }
}
