/*
 * Builds the authenticated request used by the challenge screen, in one of two shapes. The first
 * constructor sends method code 0 with no body and routes both the response and the error to a
 * ChallengeResponseHandler. The second sends method code 1 with a JSON body and separate result
 * and error listeners. The constructor that was used fixes mode, and mode picks the headers in
 * getHeaders.
 */
package app.handlers;

import com.zenvetec.bbazjannnat555j.ChallengeGameActivity;

import app.runnables.JsonErrorListener;

import requests.BaseRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class ChallengeRequest2 extends BaseRequest {
    /**
     * Set by the constructor: 0 for the bodiless request and 1 for the JSON-body request.
     */
    public final int mode;
    public final ChallengeGameActivity activity;

    /**
     * The same handler object may be passed as both listeners, because ChallengeResponseHandler
     * handles both responses and errors.
     */
    public ChallengeRequest2(ChallengeGameActivity activity, String url, ChallengeResponseHandler listener, ChallengeResponseHandler errorListener) {
        super(0, url, null, listener, errorListener);
        this.mode = 0;
        this.activity = activity;
    }

    public ChallengeRequest2(ChallengeGameActivity activity, String url, JSONObject body, ResultListener listener, JsonErrorListener errorListener) {
        super(1, url, body, listener, errorListener);
        this.mode = 1;
        this.activity = activity;
    }

    @Override
    public final Map getHeaders() {
        switch (this.mode) {
            case 0:
                // The bodiless request declares Accept, while the body-carrying request declares
                // Content-Type for its JSON payload.
                HashMap<String, String> h1 = new HashMap<>();
                h1.put("Authorization", "Bearer " + RequestUtils.getAuthToken(activity));
                h1.put("Accept", "application/json");
                return h1;
            default:
                HashMap<String, String> h2 = new HashMap<>();
                h2.put("Authorization", "Bearer " + RequestUtils.getAuthToken(activity));
                h2.put("Content-Type", "application/json");
                return h2;
        }
    }
}
