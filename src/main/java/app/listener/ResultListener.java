package app.listener;

import org.json.JSONObject;

/** Callbacks of HttpClient, all on the main thread: onStart, then onResult or onError. */
public interface ResultListener {
    void onStart();

    void onError(int code, String msg);

    void onResult(int code, JSONObject data, String msg);
}
