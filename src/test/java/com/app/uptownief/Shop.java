package com.app.uptownief;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.Base64;
import java.util.function.BooleanSupplier;

/** Starts the stand-in shop server and waits for answers that arrive on other threads. */
public class Shop {
    public static void start() throws Exception {
        for (int i = 0; ; i++) {
            try {
                stubs.server.ShopServer.start(8765);
                return;
            } catch (java.net.BindException e) {
                if (i > 12) throw e;
                Thread.sleep(5000);
            }
        }
    }

    /** Polls for up to 10 s, running the main looper, until c holds. */
    public static void await(BooleanSupplier c) throws Exception {
        for (int i = 0; i < 200 && !holds(c); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(holds(c));
    }

    static boolean holds(BooleanSupplier c) {
        try {
            return c.getAsBoolean();
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** A storefront id as the app holds it: Base64 of gid://shopify/type/n. */
    public static String gid(String type, long n) {
        return Base64.getEncoder().encodeToString(("gid://shopify/" + type + "/" + n).getBytes());
    }
}
