package requests;

/** The JSON layer (app.handlers.RequestUtils) under the name its callers here use. */
public class SignalClient extends app.handlers.RequestUtils {
}
