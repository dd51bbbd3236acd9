// Stand-in for LiteHttp's StringRequest (com.litesuits.http): URL, query parameters, method, multipart body and
// listener of a request whose answer is read as a UTF-8 string.
package com.litesuits.http.request;

import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.content.multi.MultipartBody;
import com.litesuits.http.request.param.HttpMethods;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class StringRequest extends AbstractRequest<String> {
    private final String url;
    private final StringBuilder query = new StringBuilder();
    private HttpMethods method = HttpMethods.Get;
    private MultipartBody body;
    private HttpListener<String> listener;

    public StringRequest(String url) {
        this.url = url;
    }

    public StringRequest setMethod(HttpMethods method) {
        this.method = method;
        return this;
    }

    /** A null value is left out; the value is URL-encoded as UTF-8. */
    public StringRequest addUrlParam(String key, String value) {
        if (value != null) {
            try {
                query.append(query.length() == 0 ? "" : "&").append(key).append('=').append(URLEncoder.encode(value, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return this;
    }

    /**
     * Only a MultipartBody is accepted here, whereas LiteHttp takes any HttpBody, such as a string
     * or JSON body.
     */
    public StringRequest setHttpBody(MultipartBody body) {
        this.body = body;
        return this;
    }

    public StringRequest setHttpListener(HttpListener<String> listener) {
        this.listener = listener;
        return this;
    }

    public HttpListener<String> getHttpListener() {
        return listener;
    }

    public HttpMethods getMethod() {
        return method;
    }

    public MultipartBody getHttpBody() {
        return body;
    }

    public String getFullUrl() {
        return query.length() == 0 ? url : url + (url.contains("?") ? "&" : "?") + query;
    }
}
