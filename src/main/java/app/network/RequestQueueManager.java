/*
 * Lazily builds one Volley queue, with a disk cache in the app cache's "volley" folder and an
 * HttpURLConnection network stack, starts it, and passes requests to it.
 */
package app.network;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

/**
 * The app's one Volley request queue, created on first use with the application context.
 */
public final class RequestQueueManager {
    private static RequestQueueManager instance;
    private final RequestQueue requestQueue;

    /**
     * Only the cache directory comes from the context. The queue is started here, so added
     * requests run without a separate start call.
     */
    private RequestQueueManager(Context context) {
        File cacheDir = new File(context.getApplicationContext().getCacheDir(), "volley");
        this.requestQueue = new RequestQueue(new DiskBasedCache(cacheDir), new BasicNetwork(new HurlStack()));
        this.requestQueue.start();
    }

    /**
     * Synchronized so that two first callers cannot build two queues. The context passed on later
     * calls is ignored.
     */
    public static synchronized RequestQueueManager getInstance(Context context) {
        if (instance == null) {
            instance = new RequestQueueManager(context);
        }
        return instance;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        this.requestQueue.add(request);
    }
}
