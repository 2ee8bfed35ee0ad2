package requests;

/** util.RequestQueueFactory under this package's name. */
public class RequestFactory extends util.RequestQueueFactory {
}
