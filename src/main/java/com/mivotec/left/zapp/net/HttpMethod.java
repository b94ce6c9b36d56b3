package com.mivotec.left.zapp.net;

/**
 *   GET 常用于 Web 端查询所有的请求
    POST 常用于提交请求
    DELETE 常用于删除请求
    PUT 常用于更新请求。(对已知资源的全部更新。)
 */
public enum HttpMethod {
    GET,
    POST,
    /**
     * POST_RAW and PUT_RAW line up with RestService postRaw and putRaw, which send a body.
     */
    POST_RAW,
    PUT,
    PUT_RAW,
    DELETE,
    UPLOAD
}
