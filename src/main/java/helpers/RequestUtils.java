package helpers;

/** The JSON layer (app.handlers.RequestUtils) under the name its callers here use. */
public class RequestUtils extends app.handlers.RequestUtils {
}
