package network;

import app.http.CacheEntry;

/** A parsed response for Volley: the result and the cache entry to store it under. */
public class NetworkResponse {
    public final Object result;
    public final CacheEntry cacheEntry;

    public NetworkResponse(Object result, CacheEntry cacheEntry) {
        this.result = result;
        this.cacheEntry = cacheEntry;
    }
}
