package network;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;
import java.util.HashSet;

/**
 * A started Volley queue that also keeps its unfinished requests in a set (b, currentRequests),
 * which screens walk under the set's lock to cancel them.
 */
public class RequestManager extends RequestQueue {
    public final HashSet b = new HashSet();
    public final HashSet currentRequests = b;

    public RequestManager(Context context) {
        super(new DiskBasedCache(new File(context.getCacheDir(), "volley")), new BasicNetwork(new HurlStack()));
        addRequestFinishedListener(request -> {
            synchronized (b) {
                b.remove(request);
            }
        });
        start();
    }

    @Override
    public <T> Request<T> add(Request<T> request) {
        synchronized (b) {
            b.add(request);
        }
        return super.add(request);
    }

    public Request a(Request request) {
        return add(request);
    }
}
