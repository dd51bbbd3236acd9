// Stand-in for LiteHttp's Response (com.litesuits.http): status and body of a request, read with
// HttpURLConnection; the body is read as UTF-8.
package com.litesuits.http.response;

import android.util.Log;

import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Response<T> {
    private final String url;
    private int httpStatus;
    private String body;

    public Response(String url) {
        this.url = url;
    }

    /** Sends the request and reads the status and the body (of an error status too). */
    public void read(StringRequest req) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (req.getMethod() == HttpMethods.Post) {
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                if (req.getHttpBody() != null) {
                    c.setRequestProperty("Content-Type", req.getHttpBody().getContentType());
                    OutputStream out = c.getOutputStream();
                    req.getHttpBody().writeTo(out);
                    out.close();
                }
            }
            httpStatus = c.getResponseCode();
            InputStream in = httpStatus < 400 ? c.getInputStream() : c.getErrorStream();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            if (in != null) {
                byte[] b = new byte[8192];
                for (int n; (n = in.read(b)) > 0; ) {
                    buf.write(b, 0, n);
                }
                in.close();
            }
            body = buf.toString("UTF-8");
        } finally {
            c.disconnect();
        }
    }

    public int getHttpStatus() {
        return httpStatus;
    }

    @SuppressWarnings("unchecked")
    public T getResult() {
        return (T) body;
    }

    public void printInfo() {
        Log.i("LiteHttp", url + " -> " + httpStatus + " " + body);
    }
}
