// Stand-in for LiteHttp (com.litesuits.http, not on Maven Central): only the members the app calls.
// executeAsync runs the request with HttpURLConnection on a background thread (so the JVM's http.proxyHost /
// http.proxyPort settings apply) and delivers the listener's callback on the main thread.
package com.litesuits.http;

import android.os.Handler;
import android.os.Looper;

import com.litesuits.http.exception.HttpException;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.response.Response;

public class LiteHttp {

    /**
     * The config is ignored here, whereas LiteHttp builds its client from it.
     */
    public static LiteHttp newApacheHttpClient(Object config) {
        return new LiteHttp();
    }

    public void executeAsync(final StringRequest req) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Response<String> res = new Response<String>(req.getFullUrl());
                HttpException err = null;
                try {
                    res.read(req);
                    if (res.getHttpStatus() / 100 != 2) {
                        err = new HttpException("HTTP status " + res.getHttpStatus());
                    }
                } catch (Exception e) {
                    err = new HttpException(e);
                }
                final HttpException error = err;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (req.getHttpListener() == null) {
                            return;
                        }
                        if (error == null) {
                            req.getHttpListener().onSuccess(res.getResult(), res);
                        } else {
                            req.getHttpListener().onFailure(error, res);
                        }
                    }
                });
            }
        }).start();
    }
}
