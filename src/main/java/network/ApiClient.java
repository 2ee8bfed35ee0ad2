package network;

import android.os.Handler;
import android.os.Looper;

import app.config.ServerManager;

import core.UpdateServers;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client (Gson) of the app, built for the active server and rebuilt when the
 * active server changes. As its interceptor it fails calls that carry X-Allow-Failover-Retry over
 * to the next server through ServerManager.rotateServerOnFailure.
 */
public class ApiClient implements Interceptor {
    private static Retrofit retrofit;
    private static String baseUrl;

    public static synchronized Retrofit getClient() {
        String url = UpdateServers.getServerUrl(ServerManager.getActiveServerIndex());
        if (retrofit == null || !url.equals(baseUrl)) {
            baseUrl = url;
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(new OkHttpClient.Builder().addInterceptor(new ApiClient()).build())
                    .addConverterFactory(GsonConverterFactory.create())
                    // Replies reach the screens on the main thread, as Retrofit does on a device.
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }
        return retrofit;
    }

    public static Retrofit getInstance() {
        return getClient();
    }

    public static Retrofit getRetrofit() {
        return getClient();
    }

    /**
     * A failed try (no answer, or a 5xx) counts against its server. When ServerManager moves on,
     * the same path is sent to the new server; otherwise the failure goes back to the caller. A
     * success clears the server's failure chain.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (request.header("X-Allow-Failover-Retry") == null) return chain.proceed(request);
        String url = request.url().toString();
        int index = UpdateServers.urls.length - 1;
        while (index > 0 && !url.startsWith(UpdateServers.urls[index])) index--;
        String path = url.substring(UpdateServers.urls[index].length());
        while (true) {
            Response response = null;
            IOException error = null;
            try {
                response = chain.proceed(request);
                if (response.code() < 500) {
                    ServerManager.resetFailures(index);
                    return response;
                }
            } catch (IOException e) {
                error = e;
            }
            int next = ServerManager.rotateServerOnFailure(index);
            if (next < 0) {
                if (error != null) throw error;
                return response;
            }
            if (response != null) response.close();
            index = next;
            request = request.newBuilder().url(UpdateServers.urls[index] + path).build();
        }
    }
}
