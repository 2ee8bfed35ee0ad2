package i1;

/** The JSON layer (app.handlers.RequestUtils) under the name its callers here use. */
public class ChatConnector extends app.handlers.RequestUtils {
}
