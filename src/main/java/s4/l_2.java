package s4;

/** util.RequestQueueFactory under this package's name. */
public class l_2 extends util.RequestQueueFactory {
}
