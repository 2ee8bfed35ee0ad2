/*
 * Builds authenticated JSON requests for the challenge screens on top of BaseRequest. The
 * four-argument constructor passes method code 0 with no body and sets mode 0. The five-argument
 * constructor passes method code 1 with a JSON body and sets mode 1. getHeaders reads mode to
 * decide whether to declare a Content-Type, and it fetches the bearer token from the activity each
 * time it is called.
 */
package app.handlers;

import com.zenvetec.bbazjannnat555j.ChallengeActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import requests.BaseRequest;
import app.runnables.JsonErrorListener;

public final class ChallengeRequest extends BaseRequest {
    public final int mode;
    public final ChallengeActivity activity;

    public ChallengeRequest(ChallengeActivity activity, String url, JsonResultCallback resultCallback, ChallengeListener errorListener) {
        super(0, url, null, resultCallback, errorListener);
        this.mode = 0;
        this.activity = activity;
    }

    @Override
    public final Map getHeaders() {
        // Mode 0 requests carry no body, so they send only Authorization and Accept; the other
        // mode also declares a JSON body.
        switch (mode) {
            case 0: {
                HashMap headers = new HashMap();
                // The token is looked up when the headers are built, not when the request object
                // is created.
                headers.put("Authorization", "Bearer " + RequestUtils.getAuthToken(activity));
                headers.put("Accept", "application/json");
                return headers;
            }
            default: {
                HashMap headers = new HashMap();
                headers.put("Authorization", "Bearer " + RequestUtils.getAuthToken(activity));
                headers.put("Content-Type", "application/json");
                headers.put("Accept", "application/json");
                return headers;
            }
        }
    }


    public ChallengeRequest(ChallengeActivity activity, String url, JSONObject body, JsonResultCallback resultCallback, JsonErrorListener errorListener) {
        super(1, url, body, resultCallback, errorListener);
        this.mode = 1;
        this.activity = activity;
    }
}
