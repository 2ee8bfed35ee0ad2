package stream;

import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/** A buffered Okio sink. */
public final class ChallengeData extends ForwardingSink {
    public ChallengeData(Sink sink) {
        super(Okio.buffer(sink));
    }
}
