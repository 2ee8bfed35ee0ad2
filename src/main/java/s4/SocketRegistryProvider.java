package s4;

/** util.RequestQueueFactory under this package's name. */
public class SocketRegistryProvider extends util.RequestQueueFactory {
}
