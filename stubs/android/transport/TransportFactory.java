package transport;

import event.Encoding;
import event.TransportProvider;

import java.util.Set;

/** Stand-in for datatransport's TransportFactoryImpl: its encodings, backend and transformer. */
public final class TransportFactory implements TransportProvider {
    public final Set<Encoding> encodings;
    public final Object backend;
    public final Object transformer;

    public TransportFactory(Set<Encoding> encodings, Object backend, Object transformer) {
        this.encodings = encodings;
        this.backend = backend;
        this.transformer = transformer;
    }
}
