package app.handlers;

/** The JSON layer (app.handlers.RequestUtils) under the name its callers here use. */
public class ApiClient extends app.handlers.RequestUtils {
}
