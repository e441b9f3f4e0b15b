// Replacement for com.yolo.base.network.RequestManager (the maker's base library, not served): posts
// a request body as JSON (OkHttp, off the main thread) to a URL that the code names, through the
// setting ServerHosts.resolve, and hands the JSON answer, read as the given class, to the callback.
package com.yolo.base.network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.syvavia.net.common.net.ServerHosts;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class RequestManager {
    private static final RequestManager INSTANCE = new RequestManager();
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private final OkHttpClient client = new OkHttpClient();
    private final Gson gson = new Gson();

    public interface RequestCallback<T> {
        void onSuccess(@Nullable T response);

        void onFailure(@NonNull Exception error);
    }

    public static RequestManager getInstance() {
        return INSTANCE;
    }

    public <T> void doHttpPost(@NonNull String url, @NonNull BaseRequest body, @NonNull Class<T> responseClass,
                               @Nullable RequestCallback<T> callback) {
        Request request = new Request.Builder()
                .url(ServerHosts.resolve(url))
                .post(RequestBody.create(gson.toJson(body), JSON))
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                if (callback != null) callback.onFailure(e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try (ResponseBody responseBody = response.body()) {
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    T result = gson.fromJson(responseBody.string(), responseClass);
                    if (callback != null) callback.onSuccess(result);
                } catch (Exception e) {
                    if (callback != null) callback.onFailure(e);
                }
            }
        });
    }
}
