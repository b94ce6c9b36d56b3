/*
 * Serializes a string map to JSON text with fastjson.
 */
package com.mivotec.left.zapp.util;

import com.alibaba.fastjson.JSON;

import java.util.Map;

public final class JsonUtils {

    public static String mapToJsonString(Map<String, String> map) {
        return JSON.toJSONString(map);
    }
}
