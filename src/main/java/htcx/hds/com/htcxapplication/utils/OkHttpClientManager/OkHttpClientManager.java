package htcx.hds.com.htcxapplication.utils.OkHttpClientManager;

import android.os.Handler;
import android.os.Looper;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.IOException;

/**
 * Multipart file uploads on one shared OkHttp client. Requests run on OkHttp's own threads, and
 * every callback is posted to the main thread.
 */
public class OkHttpClientManager {

    private static final OkHttpClient mOkHttpClient = new OkHttpClient();
    private static final Handler mDelivery = new Handler(Looper.getMainLooper());
    private static final MediaType FILE_TYPE = MediaType.parse("application/octet-stream");

    public static <T> void postAsyn(String url, ResultCallback<T> callback, File file, String fileKey, Param... params) {
        postAsyn(url, callback, new File[]{file}, new String[]{fileKey}, params);
    }

    /**
     * Sends one multipart/form-data POST: each Param as a form field, then each file under the key
     * at the same index, with its own file name. Returns at once.
     */
    public static <T> void postAsyn(String url, final ResultCallback<T> callback, File[] files, String[] fileKeys, Param... params) {
        MultipartBuilder builder = new MultipartBuilder().type(MultipartBuilder.FORM);
        for (Param param : params) {
            builder.addFormDataPart(param.key, param.value);
        }
        for (int i = 0; i < files.length; i++) {
            builder.addFormDataPart(fileKeys[i], files[i].getName(), RequestBody.create(FILE_TYPE, files[i]));
        }
        Request request = new Request.Builder().url(url).post(builder.build()).build();
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Request request, final IOException e) {
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(request, e);
                    }
                });
            }

            @Override
            public void onResponse(final Response response) {
                try {
                    final String body = response.body().string();
                    mDelivery.post(new Runnable() {
                        @SuppressWarnings("unchecked")
                        @Override
                        public void run() {
                            // Only String is supported as T: the reply body is passed as text.
                            callback.onResponse((T) body);
                        }
                    });
                } catch (final IOException e) {
                    onFailure(response.request(), e);
                }
            }
        });
    }

    /**
     * Both methods are called on the main thread.
     */
    public static abstract class ResultCallback<T> {
        public abstract void onError(Request request, Exception e);

        public abstract void onResponse(T response);
    }

    /**
     * One form field of the multipart body.
     */
    public static class Param {
        String key;
        String value;

        public Param(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
}
