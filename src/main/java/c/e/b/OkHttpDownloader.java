package c.e.b;

import android.content.Context;
import android.net.Uri;

import com.squareup.picasso.Downloader;
import com.squareup.picasso.NetworkPolicy;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * Downloads the content of a Uri through an HTTP client.
 */

public class OkHttpDownloader implements Downloader {
    /**
     * Set once by a constructor; every request goes through this client.
     */
    private final com.squareup.okhttp.OkHttpClient client;

    public OkHttpDownloader(Context context) {
        this(DownloaderCache.createDefaultCacheDir(context));
    }

    public OkHttpDownloader(com.squareup.okhttp.OkHttpClient client) {
        this.client = client;
    }

    public OkHttpDownloader(File cacheDirectory) {
        this(cacheDirectory, DownloaderCache.calculateDiskCacheSize(cacheDirectory));
    }

    /**
     * An IOException from the cache set-up is swallowed, so the instance still works with the
     * client from defaultClient(), just without this cache.
     */
    public OkHttpDownloader(File cacheDirectory, long maxSize) {
        this(defaultClient());
        try {
            client.setCache(new com.squareup.okhttp.Cache(cacheDirectory, maxSize));
        } catch (IOException ignored) {
        }
    }

    /**
     * Timeouts in milliseconds: 15 s to connect and 20 s each to read and write.
     */
    private static com.squareup.okhttp.OkHttpClient defaultClient() {
        com.squareup.okhttp.OkHttpClient client = new com.squareup.okhttp.OkHttpClient();
        client.setConnectTimeout(15000, TimeUnit.MILLISECONDS);
        client.setReadTimeout(20000, TimeUnit.MILLISECONDS);
        client.setWriteTimeout(20000, TimeUnit.MILLISECONDS);
        return client;
    }

    @Override
    public Response load(Uri uri, int cachePolicy) throws IOException {
        com.squareup.okhttp.CacheControl cacheControl = null;
        // Policy 0 sends no cache-control at all. Otherwise offline-only picks FORCE_CACHE, or
        // else no-cache and no-store are each added when reading or writing the disk cache is off.
        if (cachePolicy != 0) {
            if (NetworkPolicy.isOfflineOnly(cachePolicy)) {
                cacheControl = com.squareup.okhttp.CacheControl.FORCE_CACHE;
            } else {
                com.squareup.okhttp.CacheControl.Builder builder = new com.squareup.okhttp.CacheControl.Builder();
                if (!NetworkPolicy.shouldReadFromDiskCache(cachePolicy))
                    builder.noCache();
                if (!NetworkPolicy.shouldWriteToDiskCache(cachePolicy))
                    builder.noStore();
                cacheControl = builder.build();
            }
        }

        com.squareup.okhttp.Request.Builder requestBuilder = new com.squareup.okhttp.Request.Builder();
        requestBuilder.url(uri.toString());
        if (cacheControl != null)
            requestBuilder.cacheControl(cacheControl);

        com.squareup.okhttp.Response response = client.newCall(requestBuilder.build()).execute();
        int responseCode = response.code();
        // Any status of 300 or more closes the body before throwing. The exception carries the
        // status line, the policy and the code.
        if (responseCode >= 300) {
            response.body().close();
            throw new ResponseException(
                    responseCode + " " + response.message(), cachePolicy, responseCode);
        }

        // The result counts as cached exactly when response.cacheResponse() is non-null.
        boolean cached = response.cacheResponse() != null;
        com.squareup.okhttp.ResponseBody body = response.body();
        return new Response(
                body.byteStream(), cached, body.contentLength());
    }

    @Override
    public void shutdown() {
        try {
            if (client.getCache() != null)
                client.getCache().close();
        } catch (IOException ignored) {
        }
    }
}
