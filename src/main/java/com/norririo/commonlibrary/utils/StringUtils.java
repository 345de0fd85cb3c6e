/*
 * Holds one static helper that lets callers treat a missing string as empty text.
 */
package com.norririo.commonlibrary.utils;

public class StringUtils {

    /**
     * null 转为空字符串, 其余原样返回
     */
    public static String nullStrToEmpty(String str) {
        return str == null ? "" : str;
    }
}
