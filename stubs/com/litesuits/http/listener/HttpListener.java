// Stand-in for LiteHttp's HttpListener (com.litesuits.http): callbacks of a request, called on the main thread.
package com.litesuits.http.listener;

import com.litesuits.http.exception.HttpException;
import com.litesuits.http.request.AbstractRequest;
import com.litesuits.http.response.Response;

public class HttpListener<T> {

    public HttpListener() {
    }

    /** The flags are accepted as the app passes them; callbacks always come on the main thread. */
    public HttpListener(boolean runOnUiThread, boolean readingNotify, boolean uploadingNotify) {
    }

    public void onSuccess(T data, Response<T> response) {
    }

    public void onFailure(HttpException e, Response<T> response) {
    }

    /**
     * Never called here; LiteHttp calls it with upload progress when uploadingNotify is set.
     */
    public void onUploading(AbstractRequest<T> request, long total, long len) {
    }
}
