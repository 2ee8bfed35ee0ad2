package stream;

import java.io.InputStream;

import okio.ForwardingSource;
import okio.Okio;

/** An Okio source over a stream, or over another source under a socket timeout. */
public final class RealSource extends ForwardingSource {
    public RealSource(int kind, InputStream in, SocketTimeout timeout) {
        super(Okio.source(in));
    }

    public RealSource(int kind, SocketTimeout timeout, RealSource source) {
        super(timeout.source(source));
    }
}
