package stream;

import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/** A buffered Okio source. */
public final class RealBufferedSource extends ForwardingSource {
    public RealBufferedSource(Source source) {
        super(Okio.buffer(source));
    }
}
