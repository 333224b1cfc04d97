package cn.com.imageselect.util.http;

/**
 * Receives the reply of a request made through TaskUtil, on the main thread. what is the value
 * the caller gave with the request.
 */
public interface RequestCallbackListener {
    void doResult(String result, int what);

    void onErr(String err);
}
