package app.handlers;

/** The success listener of a traced JSON request: gets the JSONObject reply. */
public interface SuccessListener extends network.ResponseListener {
}
