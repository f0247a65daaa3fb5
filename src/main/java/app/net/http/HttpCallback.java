package app.net.http;

import androidx.annotation.NonNull;

import com.calvofen.config.RequestClient;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Hands a response to the caller: the body of a successful one to onSuccess, otherwise the HTTP
 * code (or -1 when no response came) to onFailure.
 */
public class HttpCallback implements Callback {
    public final HttpManager manager;
    public final RequestClient.Callback callback;

    public HttpCallback(HttpManager manager, RequestClient.Callback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        // -1 marks that no HTTP response arrived, such as a network error or a cancelled call.
        callback.onFailure(-1, e.getMessage());
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
        // try-with-resources closes the body on every path, which frees the connection.
        try (ResponseBody body = response.body()) {
            // A success with a null body also goes to onFailure, with its HTTP code.
            if (response.isSuccessful() && body != null) {
                callback.onSuccess(body.string());
            } else {
                callback.onFailure(response.code(), response.message());
            }
        }
    }
}
