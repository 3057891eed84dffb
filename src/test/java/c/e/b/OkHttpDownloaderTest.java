/*
 * Tests OkHttpDownloader against a loopback HTTP server that answers every path with the five
 * bytes "image", a ten-minute max-age and the status held in status. The handler records each
 * request's Cache-Control, so the header sent for each network policy bit can be checked. The
 * cache test reaches the downloader's private client by reflection to read its timeouts and cache.
 */
package c.e.b;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.net.Uri;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.picasso.Downloader;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class OkHttpDownloaderTest {
    /** NetworkPolicy's bits; its index field is not public. */
    private static final int NO_CACHE = 1, NO_STORE = 2, OFFLINE = 4;
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private HttpServer server;
    private String lastCacheControl;
    /**
     * The handler reads this on each request; a test sets it before loading.
     */
    private int status = 200;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which uri() reads back through getAddress.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            lastCacheControl = exchange.getRequestHeaders().getFirst("Cache-Control");
            byte[] body = "image".getBytes(StandardCharsets.UTF_8);
            // max-age=600 makes the response storable, which the offline test needs.
            exchange.getResponseHeaders().set("Cache-Control", "max-age=600");
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private Uri uri() {
        return Uri.parse("http://localhost:" + server.getAddress().getPort() + "/a.png");
    }

    private static byte[] read(InputStream in) throws Exception {
        try (InputStream stream = in) {
            return stream.readAllBytes();
        }
    }

    @Test
    public void loadsBodyAndSendsTheCacheControlOfThePolicy() throws Exception {
        // This client has no cache, so every load goes to the server.
        OkHttpDownloader downloader = new OkHttpDownloader(new OkHttpClient());
        Downloader.Response response = downloader.load(uri(), 0);
        assertArrayEquals("image".getBytes(StandardCharsets.UTF_8), read(response.getInputStream()));
        assertEquals(5, response.getContentLength());
        // Policy 0 sends no Cache-Control header at all.
        assertNull(lastCacheControl);

        downloader.load(uri(), NO_CACHE).getInputStream().close();
        assertEquals("no-cache", lastCacheControl);
        downloader.load(uri(), NO_STORE).getInputStream().close();
        assertEquals("no-store", lastCacheControl);
        // With both bits set, both directives are sent, joined by a comma.
        downloader.load(uri(), NO_CACHE | NO_STORE).getInputStream().close();
        assertEquals("no-cache, no-store", lastCacheControl);
    }

    @Test
    public void offlineLoadIsForcedFromTheCacheDirAndShutdownClosesIt() throws Exception {
        File dir = folder.newFolder();
        OkHttpDownloader downloader = new OkHttpDownloader(dir);
        OkHttpClient client = client(downloader);
        // The cache-dir constructor sets a 15 s connect timeout and 20 s read and write timeouts.
        assertEquals(15000, client.getConnectTimeout());
        assertEquals(20000, client.getReadTimeout());
        assertEquals(20000, client.getWriteTimeout());

        // The body is read to the end so the response is stored in the cache before the server
        // stops.
        read(downloader.load(uri(), 0).getInputStream());
        server.stop(0);
        // With the server down, only the cache can answer, and this counts as one hit.
        Downloader.Response cached = downloader.load(uri(), OFFLINE);
        assertEquals(1, client.getCache().getHitCount());
        assertArrayEquals("image".getBytes(StandardCharsets.UTF_8), read(cached.getInputStream()));

        // shutdown closes the cache that the downloader opened in dir.
        downloader.shutdown();
        assertTrue(client.getCache().isClosed());
    }

    @Test
    public void statusOf300OrMoreThrowsWithTheCode() throws Exception {
        // Any status of 300 or more makes load throw ResponseException, with a message that starts
        // with the code, for example "404 ".
        status = 404;
        try {
            new OkHttpDownloader(new OkHttpClient()).load(uri(), 0);
            fail();
        } catch (Downloader.ResponseException e) {
            assertTrue(e.getMessage().startsWith("404 "));
        }
        try {
            new OkHttpDownloader(new OkHttpClient()).load(uri(), OFFLINE);
            fail("nothing cached: the forced cache answers 504");
        } catch (Downloader.ResponseException e) {
            assertTrue(e.getMessage().startsWith("504 "));
        }
    }

    private static OkHttpClient client(OkHttpDownloader downloader) throws Exception {
        // Reads the private field named client, so renaming that field breaks this helper.
        Field field = OkHttpDownloader.class.getDeclaredField("client");
        field.setAccessible(true);
        return (OkHttpClient) field.get(downloader);
    }
}
