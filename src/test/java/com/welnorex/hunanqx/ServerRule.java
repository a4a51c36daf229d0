/*
 * Starts the replacement server on the port of the hunanqx.server setting before a test class runs
 * and stops it afterwards, and gives the tests helpers to wait on the main looper and to reset
 * EventBus.
 */
package com.welnorex.hunanqx;

import android.os.Looper;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URI;
import java.util.function.BooleanSupplier;

import stubserver.ReplacementServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A class rule: starts the replacement server at the address of the app's server setting (the system
 * property hunanqx.server, which the pom sets for tests) before Robolectric starts the app, stops it after.
 */
public class ServerRule extends ExternalResource {

    public ReplacementServer server;

    @Override
    protected void before() throws Throwable {
        // Only the port is taken from the setting; the files come from stubs/server/data.
        int port = URI.create(System.getProperty("hunanqx.server")).getPort();
        // Up to 51 attempts 100 ms apart, about five seconds, before the bind failure is thrown.
        for (int tries = 0; server == null; tries++) {
            try {
                server = new ReplacementServer(new File("stubs/server/data")).start(port);
            } catch (java.net.BindException e) {
                // the previous class's server may still be releasing the port
                if (tries == 50) throw e;
                Thread.sleep(100);
            }
        }
    }

    @Override
    protected void after() {
        // Frees the port for the next class's rule.
        server.stop();
    }

    /**
     * Gives the test a new default EventBus. Activities of earlier tests in this JVM are never destroyed, so
     * their fragments stay subscribed and would also act on this test's events (one app has one of each).
     */
    public static void newEventBus() throws Exception {
        Field instance = EventBus.class.getDeclaredField("defaultInstance");
        instance.setAccessible(true);
        // Clears the static default, so the next EventBus.getDefault() builds a new bus with no
        // subscribers.
        instance.set(null, null);
    }

    /** Runs the main looper until the condition holds: replies arrive on other threads. */
    public static void waitFor(BooleanSupplier condition) {
        // A ten-second limit, after which the test fails with "timed out".
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Runs due main-looper work, then sleeps 20 ms so replies on other threads can arrive.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // A final idle runs work posted along with the reply that made the condition true.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
