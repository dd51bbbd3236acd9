// Stand-in for LiteHttp's HttpMethods (com.litesuits.http): the request methods the app uses.
package com.litesuits.http.request.param;

public enum HttpMethods {
    /**
     * LiteHttp's HttpMethods also has Put, Delete, Head and others; only these two exist here.
     */
    Get, Post
}
