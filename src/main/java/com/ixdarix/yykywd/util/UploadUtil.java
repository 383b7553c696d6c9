/*
 * Builds a multipart form with the params first and then every file under the one field name. The
 * blocking OkHttp call runs on a new thread, and all listener calls happen on that thread, not the
 * main one. requestTime is static, so every instance overwrites the same value.
 */
package com.ixdarix.yykywd.util;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Multipart upload of files with form fields, on a background thread; the listener gets the
 * HTTP code and the response body (or the error's text, with code -1).
 */
public class UploadUtil {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static long requestTime;
    /**
     * Read only after the response arrives, so setting it any time before then still takes effect.
     */
    private OnUploadProcessListener listener;

    public interface OnUploadProcessListener {
        void onUploadDone(int responseCode, String message);

        void onUploadProcess(int uploadSize);

        void initUpload(int fileSize);
    }

    public void setOnUploadProcessListener(OnUploadProcessListener listener) {
        this.listener = listener;
    }

    /**
     * Seconds the last upload took.
     */
    public static long getRequestTime() {
        return requestTime;
    }

    public void uploadFile(File file, String fileKey, String url, Map<String, String> params) {
        uploadFileMore(Collections.singletonList(file), fileKey, url, params);
    }

    public void uploadFileMore(List<File> files, String fileKey, String url, Map<String, String> params) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            body.addFormDataPart(entry.getKey(), entry.getValue());
        }
        long size = 0;
        for (File file : files) {
            // The size is the sum of the file lengths in bytes, used only for the listener calls.
            size += file.length();
            body.addFormDataPart(fileKey, file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        }
        Request request = new Request.Builder().url(url).post(body.build()).build();
        // The cast keeps only the low 32 bits, so totals above Integer.MAX_VALUE bytes wrap.
        final int fileSize = (int) size;
        new Thread(() -> {
            long start = System.currentTimeMillis();
            int code;
            String message;
            try (Response response = CLIENT.newCall(request).execute()) {
                code = response.code();
                // Non-2xx replies also pass here with their real code and body; only an
                // IOException gives code -1.
                message = response.body().string();
            } catch (IOException e) {
                code = -1;
                message = e.toString();
            }
            // Integer division truncates, so 1999 ms is stored as 1 second.
            requestTime = (System.currentTimeMillis() - start) / 1000;
            if (listener != null) {
                // All three calls come back to back after the response, so progress is reported
                // once, as the full size.
                listener.initUpload(fileSize);
                listener.onUploadProcess(fileSize);
                listener.onUploadDone(code, message);
            }
        }).start();
    }
}
