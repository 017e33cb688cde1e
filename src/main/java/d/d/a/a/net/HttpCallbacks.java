/*
 * Wraps one shared OkHttp client. doPost sends form fields and doGet sends query parameters; both
 * build a Request and pass it to deliver, which enqueues it. The failure path and the success path
 * both hop back to the main looper through a Handler before calling the ResultCallback, so callers
 * may touch views in onResponse and onError.
 */
package d.d.a.a.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One OkHttp client for the app. Requests run on OkHttp's threads; results reach the
 * ResultCallback on the main thread.
 */
public class HttpCallbacks {

    private static HttpCallbacks instance;
    private final OkHttpClient client;

    private HttpCallbacks() {
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Synchronized so that two threads asking first both get the same instance and client.
     */
    public static synchronized HttpCallbacks getInstance() {
        if (instance == null) {
            instance = new HttpCallbacks();
        }
        return instance;
    }

    public OkHttpClient getClient() {
        return client;
    }

    /**
     * Posts params as form fields; a null value is left out of the form. The tag marks the call.
     */
    public void doPost(Context context, String url, Map<String, String> params, ResultCallback callback, Object tag) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Entries with a null value are skipped, so that key is simply absent from the form.
            if (entry.getValue() != null) {
                body.add(entry.getKey(), entry.getValue());
            }
        }
        // The tag travels with the request and can be read back from it to tell this call apart
        // from others.
        Request request = new Request.Builder().url(url).post(body.build()).tag(tag).build();
        deliver(request, callback);
    }

    /**
     * GET with params appended as query parameters.
     */
    public static void doGet(String url, Map<String, String> params, ResultCallback callback) {
        HttpUrl.Builder builder = HttpUrl.parse(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // addQueryParameter encodes each name and value; a null params map sends the URL
                // unchanged.
                builder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        getInstance().deliver(new Request.Builder().url(builder.build()).build(), callback);
    }

    @SuppressWarnings("unchecked")
    private void deliver(final Request request, final ResultCallback callback) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                postError(request, e, callback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A non-2xx status, such as 404, becomes an IOException with the text "HTTP
                    // 404" and takes the same error route as a network failure.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // 回调拿到的是响应正文（T 为 String）
                    final String body = response.body().string();
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(body);
                        }
                    });
                } catch (IOException e) {
                    postError(request, e, callback);
                } finally {
                    // The response is closed on both the success path and the error path.
                    response.close();
                }
            }
        });
    }

    private static void postError(final Request request, final Exception e, final ResultCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // onError gets the original request so the caller can tell which call failed.
                callback.onError(request, e);
            }
        });
    }

    /**
     * Result of one request, called on the main thread.
     */
    public static abstract class ResultCallback<T> {
        public abstract void onError(Request request, Exception e);

        public abstract void onResponse(T response);
    }
}
