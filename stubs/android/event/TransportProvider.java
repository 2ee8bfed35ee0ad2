package event;

/** Stand-in for datatransport's TransportFactory interface, as Firebase messaging holds it. */
public interface TransportProvider {
}
