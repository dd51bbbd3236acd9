// Stand-in for LiteHttp's HttpException (com.litesuits.http): a failed request (I/O error or non-2xx status).
package com.litesuits.http.exception;

public class HttpException extends Exception {

    public HttpException(String message) {
        super(message);
    }

    public HttpException(Throwable cause) {
        super(cause);
    }
}
