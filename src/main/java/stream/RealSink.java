package stream;

import java.io.OutputStream;

import okio.ForwardingSink;
import okio.Okio;

/** An Okio sink over a stream, or over another sink under a socket timeout. */
public final class RealSink extends ForwardingSink {
    public RealSink(OutputStream out, SocketTimeout timeout) {
        super(Okio.sink(out));
    }

    public RealSink(SocketTimeout timeout, RealSink sink) {
        super(timeout.sink(sink));
    }
}
