/*
 * Sends every request as a POST through one shared OkHttp client and gives the outcome to the
 * listener on the main thread through a Handler: the reply text with the caller's what, or an
 * error message. Without files, the params become a URL-encoded form. With files, a multipart form
 * carries the params and each file under its key. A URL that OkHttp rejects, a network failure and
 * a non-2xx status all end in onErr.
 */
package cn.com.imageselect.util.http;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * POSTs a request off the main thread and hands the reply to the listener on the main thread:
 * form fields alone, or a multipart body when files are given.
 */
public class TaskUtil {
    /**
     * Static, so every TaskUtil shares one connection pool and dispatcher.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final MediaType FILE_TYPE = MediaType.parse("application/octet-stream");

    private final RequestCallbackListener listener;
    /**
     * Bound to the main looper, so the listener runs on the main thread whichever thread built
     * this TaskUtil or ran the call.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public TaskUtil(RequestCallbackListener listener) {
        this.listener = listener;
    }

    /**
     * Each value of files is one File, sent under its key.
     */
    public void doRequest(String url, Map params, Map files, int what) {
        // Takes the same path as doImgRequest: post accepts either a single File or a List of
        // Files under any key.
        post(url, params, files, what);
    }

    /**
     * Each value of files is a List of Files, all sent under its key.
     */
    public void doImgRequest(String url, Map params, Map files, int what) {
        post(url, params, files, what);
    }

    private void post(String url, Map<?, ?> params, Map<?, ?> files, final int what) {
        RequestBody body;
        // A null files map picks the form body; an empty map still picks multipart.
        if (files == null) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<?, ?> entry : params.entrySet()) {
                // String.valueOf turns any key or value into text, so a null value is sent as
                // "null".
                form.add(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<?, ?> entry : params.entrySet()) {
                multipart.addFormDataPart(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
            }
            for (Map.Entry<?, ?> entry : files.entrySet()) {
                Object value = entry.getValue();
                // A single value is wrapped so that one loop covers both shapes. A value that is
                // not a File fails the cast on the caller's thread.
                List<?> list = value instanceof List ? (List<?>) value : Collections.singletonList(value);
                for (Object item : list) {
                    File file = (File) item;
                    // The part name is the map key and the filename is the File's own name, so a
                    // list of three files sends three parts under one key.
                    multipart.addFormDataPart(String.valueOf(entry.getKey()), file.getName(), RequestBody.create(FILE_TYPE, file));
                }
            }
            body = multipart.build();
        }
        Request request;
        try {
            // url() throws IllegalArgumentException for an address it can't parse. That is
            // reported through onErr instead of reaching the caller.
            request = new Request.Builder().url(url).post(body).build();
        } catch (IllegalArgumentException e) {
            deliverErr(e.getMessage());
            return;
        }
        // enqueue runs the call on OkHttp's own threads, so post returns at once.
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverErr(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // For example, a 500 reaches onErr as "HTTP 500". The body is not read, and the
                // response is closed.
                if (!response.isSuccessful()) {
                    deliverErr("HTTP " + response.code());
                    response.close();
                    return;
                }
                // The body is read here, off the main thread, and only the finished text is
                // posted.
                final String result = response.body().string();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.doResult(result, what);
                    }
                });
            }
        });
    }

    /**
     * This posts even when called on the main thread, so onErr runs after post has returned.
     */
    private void deliverErr(final String err) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onErr(err);
            }
        });
    }
}
