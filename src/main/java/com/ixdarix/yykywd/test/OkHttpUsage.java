/*
 * Two small examples of making HTTP requests. run fetches a URL synchronously with OkHttp and
 * returns the body as text. open only obtains an HttpURLConnection for a fixed address.
 */
package com.ixdarix.yykywd.test;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpUsage {

	//OKHttp同步调用
	public String run(String url) throws IOException {
		OkHttpClient client = new OkHttpClient();

		Request request = new Request.Builder()
				.url(url)
				.build();

		// execute blocks the calling thread until the reply arrives, and try-with-resources closes
		// the response once the body string has been read.
		try (Response response = client.newCall(request).execute()) {
			return response.body().string();
		}
	}

	//HttpURLConnection的用法
	public void open(){
		URL url = null;
		try {
			url = new URL("http://www.android.com/");
			HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
