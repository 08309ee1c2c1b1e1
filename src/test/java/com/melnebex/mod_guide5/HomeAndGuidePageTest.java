package com.melnebex.mod_guide5;

import static android.os.Looper.getMainLooper;
import static com.melnebex.mod_guide5.SettingsServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melnebex.mod_guide5.screens.ImageAndText;
import com.melnebex.mod_guide5.screens.Main;
import com.melnebex.mod_guide5.screens.RecyclerList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.IOException;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeAndGuidePageTest {
    private SettingsServer server;

    @After
    public void stop() {
        server.close();
    }

    private Main main(JsonObject settings) throws IOException {
        if (server != null) server.close();
        server = new SettingsServer(settings);
        return Robolectric.buildActivity(Main.class, SettingsServer.launch()).setup().get();
    }

    private static JsonObject sample(String key, Object value) throws IOException {
        JsonObject settings = SettingsServer.sample();
        settings.add(key, new com.google.gson.Gson().toJsonTree(value));
        return settings;
    }

    private static String opened(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    /** Only a browser is installed, so a market link falls back to the web page. */
    private static void browserOnly() {
        ComponentName browser = new ComponentName("org.browser", "org.browser.Main");
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(browser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        pm.addIntentFilterForActivity(browser, filter);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    @Test
    public void suspendedAppShowsUpdateDialogThatOpensUpdateUrl() throws Exception {
        JsonObject settings = sample("is_app_suspended", true);
        settings.addProperty("update_URL", "https://example.com/new-version");
        Main main = main(settings);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Update available", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        assertEquals(settings.get("update_message").getAsString(), ((TextView) dialog.findViewById(R.id.msg)).getText().toString());
        dialog.findViewById(R.id.btn_update).performClick();
        assertEquals("https://example.com/new-version", opened(main));

        JSON_URL.serverData.update_URL = "com.other.app";
        dialog.findViewById(R.id.btn_update).performClick();
        assertEquals("market://details?id=com.other.app", opened(main));
        browserOnly();
        dialog.findViewById(R.id.btn_update).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.other.app", opened(main));
    }

    @Test
    public void homeShowsStartViewThenStartShowsInterstitialAndOpensList() throws Exception {
        Main main = main(SettingsServer.sample());
        Dialog startView = ShadowDialog.getLatestDialog();
        assertEquals(View.INVISIBLE, main.findViewById(R.id.scv).getVisibility());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, main.findViewById(R.id.scv).getVisibility());
        assertFalse(startView.isShowing());

        main.findViewById(R.id.start).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        // the interstitial shows and closes, then the list opens
        assertTrue(waitFor(() -> shadowOf(main).peekNextStartedActivity() != null));
        assertEquals(RecyclerList.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(loading.isShowing());
    }

    @Test
    public void startWithoutNetworkShowsNoInternetDialog() throws Exception {
        Main main = main(SettingsServer.sample());
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        main.findViewById(R.id.start).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(loading.isShowing());
        Dialog noInternet = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.connect_msg), ((TextView) noInternet.findViewById(android.R.id.message)).getText().toString());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void rateOpensStorePageWithWebFallback() throws Exception {
        Main main = main(SettingsServer.sample());
        main.findViewById(R.id.rateBtn).performClick();
        assertEquals("market://details?id=com.melnebex.mod_guide5", opened(main));
        browserOnly();
        main.findViewById(R.id.rateBtn).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.melnebex.mod_guide5", opened(main));
    }

    @Test
    public void backShowsRatingDialogOnlyWithTheFlag() throws Exception {
        Main main = main(SettingsServer.sample());
        main.onBackPressed();
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating.isShowing());
        assertFalse(main.isFinishing());
        rating.findViewById(R.id.rateBtn).performClick();
        assertEquals("market://details?id=com.melnebex.mod_guide5", opened(main));
        assertFalse(rating.isShowing());
        main.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.exitBtn).performClick();
        assertTrue(main.isFinishing());

        Main noFlag = main(sample("show_rating_exit_dialog", false));
        Dialog before = ShadowDialog.getLatestDialog();
        noFlag.onBackPressed();
        assertTrue(noFlag.isFinishing());
        assertEquals(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void guidePageShowsGuideAndReturnsResult() throws Exception {
        server = new SettingsServer(SettingsServer.sample());
        assertNotNull(SettingsServer.launch());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageAndText.class).putExtra("position", 0).putExtra("result", 7);
        ImageAndText page = Robolectric.buildActivity(ImageAndText.class, intent).setup().get();
        assertEquals("Getting started", ((TextView) page.findViewById(R.id.title)).getText().toString());
        assertEquals("Welcome. Install the mod and open the game once.", ((TextView) page.findViewById(R.id.text)).getText().toString().trim());
        assertEquals("Tip: keep a backup of your world.", ((TextView) page.findViewById(R.id.textTwo)).getText().toString().trim());
        assertTrue(waitFor(() -> page.findViewById(R.id.animationView).getVisibility() == View.GONE));
        assertNotNull(((android.widget.ImageView) page.findViewById(R.id.image)).getDrawable());

        page.onBackPressed();
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals(7, shadowOf(page).getResultIntent().getIntExtra("result", 0));
    }
}
