package app.handlers;

/** The success listener of a challenge-game JSON request: gets the JSONObject reply. */
public interface ResultListener extends network.ResponseListener {
}
