package x3;

/**
 * network.ApiClient under the name that the login and some bid screens import.
 */
public class ApiClient extends network.ApiClient {
}
