package c.e.b;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * Downloads the content of a Uri through an HTTP client.
 */

public class s implements j_2 {
    /**
     * Set once by a constructor; every request goes through this client.
     */
    private final c.e.a.t a;

    public s(Context context) {
        this(e0.f(context));
    }

    public s(c.e.a.t client) {
        this.a = client;
    }

    public s(File cacheDirectory) {
        this(cacheDirectory, e0.a(cacheDirectory));
    }

    /**
     * An IOException from the cache set-up is swallowed, so the instance still works with the
     * client from b(), just without this cache.
     */
    public s(File cacheDirectory, long maxSize) {
        this(b());
        try {
            a.I(new c.e.a.c_2(cacheDirectory, maxSize));
        } catch (IOException ignored) {
        }
    }

    /**
     * Timeouts in milliseconds: 15 s for J and 20 s each for K and L.
     */
    private static c.e.a.t b() {
        c.e.a.t client = new c.e.a.t();
        client.J(15000, TimeUnit.MILLISECONDS);
        client.K(20000, TimeUnit.MILLISECONDS);
        client.L(20000, TimeUnit.MILLISECONDS);
        return client;
    }

    @Override
    public j_2.a_2 a(Uri uri, int cachePolicy) throws IOException {
        c.e.a.d_2 cacheControl = null;
        // Policy 0 sends no cache-control at all. Otherwise q.a picks the preset d_2.m, or else
        // c() and d() are each added when q.c or q.e is false.
        if (cachePolicy != 0) {
            if (q.a(cachePolicy)) {
                cacheControl = c.e.a.d_2.m;
            } else {
                c.e.a.d_2.b_2 builder = new c.e.a.d_2.b_2();
                if (!q.c(cachePolicy))
                    builder.c();
                if (!q.e(cachePolicy))
                    builder.d();
                cacheControl = builder.a();
            }
        }

        c.e.a.v.b_2 requestBuilder = new c.e.a.v.b_2();
        requestBuilder.n(uri.toString());
        if (cacheControl != null)
            requestBuilder.h(cacheControl);

        c.e.a.x response = a.G(requestBuilder.g()).b();
        int responseCode = response.o();
        // Any status of 300 or more closes the body before throwing. The exception carries the
        // status line, the policy and the code.
        if (responseCode >= 300) {
            response.k().close();
            throw new j_2.b_2(
                    responseCode + " " + response.t(), cachePolicy, responseCode);
        }

        // The result counts as cached exactly when response.m() is non-null.
        boolean cached = response.m() != null;
        c.e.a.y body = response.k();
        return new j_2.a_2(
                body.c(), cached, body.e());
    }
}
