/*
 * Builds request signatures. createSign joins each entry as "key=value&" in the map's iteration
 * order, appends "key=" and the secret, and hashes the whole text with md5. Callers pass a TreeMap
 * so that the keys come out sorted.
 */
package com.ixdarix.yykywd.util;

import com.ixdarix.yykywd.config.Constant;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

/**
 * Request signing: MD5 of the parameters in the map's order ("k=v&" each) followed by the secret.
 */
public class Md5Util2 {

    /**
     * For example {a=1, b=2} gives "a=1&b=2&key=" followed by the secret. A null value appends the
     * text "null".
     */
    public static String createSign(Map<String, String> params) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            text.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        text.append("key=").append(Constant.SECRET);
        return md5(text.toString());
    }

    public static String md5(String text) {
        try {
            // Hashing the UTF-8 bytes makes values with Chinese text hash the same way on every
            // device.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Each byte becomes two lower-case hex digits, with negative bytes printed as
                // their unsigned value, so the result is always 32 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
