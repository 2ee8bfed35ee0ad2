package reports;

import java.io.BufferedReader;

import org.json.JSONObject;

/** Stand-in for datatransport's CCT LogResponse: the wait the server asks for. */
public final class LogResponse {
    public final long waitMillis;

    public LogResponse(long waitMillis) {
        this.waitMillis = waitMillis;
    }

    public static LogResponse fromJson(BufferedReader reader) throws java.io.IOException {
        StringBuilder text = new StringBuilder();
        for (String line; (line = reader.readLine()) != null; ) text.append(line);
        try {
            return new LogResponse(new JSONObject(text.toString()).optLong("nextRequestWaitMillis"));
        } catch (org.json.JSONException e) {
            throw new java.io.IOException(e);
        }
    }
}
