// Stand-in for NoHttp's Response (see NoHttp.java): the parsed reply.
package com.yolanda.nohttp.rest;

public class Response<T> {
    private final int responseCode;
    private final T result;

    public Response(int responseCode, T result) {
        this.responseCode = responseCode;
        this.result = result;
    }

    public int responseCode() {
        return responseCode;
    }

    public T get() {
        return result;
    }
}
