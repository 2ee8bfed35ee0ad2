package com.google.android.gms.internal.clearcut;

import java.net.URL;

/** Stand-in for datatransport's CCT HttpResponse: status, redirect and wait. */
public final class l_2 {
    public final int code;
    public final URL redirectUrl;
    public final long nextRequestMillis;

    public l_2(int code, URL redirectUrl, long nextRequestMillis) {
        this.code = code;
        this.redirectUrl = redirectUrl;
        this.nextRequestMillis = nextRequestMillis;
    }
}
