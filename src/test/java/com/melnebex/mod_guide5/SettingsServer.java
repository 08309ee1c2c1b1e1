package com.melnebex.mod_guide5;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.melnebex.mod_guide5.screens.LoadSplash;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Serves settings on 127.0.0.1 with the JDK's HTTP server (any path ending in .png gets an image)
 * and points JSON_URL.JSON_URL at it; launches the app from LoadSplash as the launcher does.
 */
public class SettingsServer implements AutoCloseable {
    public JsonObject settings;
    public int status = 200;
    private final HttpServer server;

    public SettingsServer(JsonObject settings) throws IOException {
        this.settings = settings;
        // Port 0 lets the system pick a free port, which the next line reads back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String port = String.valueOf(server.getAddress().getPort());
        server.createContext("/", exchange -> {
            // Settings are read on each request, so later changes are served. Each {port} in them
            // becomes this server's port.
            byte[] body = exchange.getRequestURI().getPath().endsWith(".png")
                    ? Files.readAllBytes(Paths.get("src/main/res/drawable/ic_no_network.png"))
                    : this.settings.toString().replace("{port}", port).getBytes(StandardCharsets.UTF_8);
            // status is also read on each request, so a test can set, say, 500 after start.
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        JSON_URL.JSON_URL = "http://127.0.0.1:" + port + "/settings.json";
        // Cleared so that launch waits for this server's data, not an earlier run's.
        JSON_URL.serverData = null;
    }

    /** stubs/settings.json, to change before serving. */
    public static JsonObject sample() throws IOException {
        return new Gson().fromJson(new String(Files.readAllBytes(Paths.get("stubs/settings.json")), StandardCharsets.UTF_8), JsonObject.class);
    }

    /** Idles the main looper until the condition holds, for at most ten seconds. */
    public static boolean waitFor(BooleanSupplier condition) {
        // 200 sleeps of 50 ms make the ten seconds.
        for (int i = 0; i < 200; i++) {
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        return false;
    }

    /** Starts LoadSplash as the launcher does and returns the intent it opens 700 ms after the settings arrive. */
    public static Intent launch() {
        LoadSplash splash = Robolectric.buildActivity(LoadSplash.class).setup().get();
        waitFor(() -> JSON_URL.serverData != null);
        // Moves the virtual clock 700 ms so LoadSplash's delayed start runs. A false waitFor is
        // ignored, so the result can be null.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(700));
        return shadowOf(splash).getNextStartedActivity();
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
