package app.http;

import com.android.volley.Cache;
import com.android.volley.Header;

import java.util.List;

/** Volley's Cache.Entry; extraHeaders is its list of all response headers. */
public class CacheEntry extends Cache.Entry {
    public List<Header> extraHeaders;
}
