package c.e.b;

import android.content.Context;

import java.io.File;

/**
 * Where OkHttpDownloader keeps its HTTP cache, and how large that cache may grow.
 */
class DownloaderCache {
    private static final long MIN_CACHE_SIZE = 5 * 1024 * 1024;
    private static final long MAX_CACHE_SIZE = 50 * 1024 * 1024;

    /**
     * The cache folder under the app's cache dir, created if missing.
     */
    static File createDefaultCacheDir(Context context) {
        File cache = new File(context.getApplicationContext().getCacheDir(), "picasso-cache");
        cache.mkdirs();
        return cache;
    }

    /**
     * 2% of the space left on the folder's disk, kept between 5 MB and 50 MB.
     */
    static long calculateDiskCacheSize(File dir) {
        return Math.max(Math.min(dir.getUsableSpace() / 50, MAX_CACHE_SIZE), MIN_CACHE_SIZE);
    }
}
