package com.melnebex.mod_guide5;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.melnebex.mod_guide5.row.Item;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The start (README): runs the app in Robolectric from LoadSplash, the launcher, against
 * stubs/settings.json served on 127.0.0.1, and prints the screen it reached and the guides loaded.
 * Its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        // try-with-resources stops the server even if launch throws.
        try (SettingsServer server = new SettingsServer(SettingsServer.sample())) {
            Intent next = SettingsServer.launch();
            if (next == null) {
                System.out.println("Screen: LoadSplash (the settings did not load from " + JSON_URL.JSON_URL + ")");
                return;
            }
            // Builds the screen the intent names and passes the intent so its extras arrive. A
            // class that is not an Activity throws.
            Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            // Three virtual seconds let any delayed work on the screen run before printing.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
            System.out.println("Screen: " + screen.getClass().getSimpleName());
            System.out.println("Guides loaded from " + JSON_URL.JSON_URL + ":");
            for (Item item : JSON_URL.serverData.guides) {
                System.out.println(item.isNative() ? "  [native ad row]"
                        : "  " + item.getId() + ". " + item.getTitle() + (item.isLocked() ? " (locked)" : ""));
            }
        }
    }
}
