// Stand-in for LiteHttp's AbstractRequest (com.litesuits.http): the base type of requests.
package com.litesuits.http.request;

public abstract class AbstractRequest<T> {
}
