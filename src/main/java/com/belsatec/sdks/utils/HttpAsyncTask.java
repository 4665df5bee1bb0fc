/*
 * Runs one HTTP GET or form POST on a background thread and hands the body to a callback on the UI
 * thread. params[0] is the URL and an optional params[1] is a URL-encoded form body.
 * doInBackground returns the response re-serialized as a JSON object string, or "" on any failure.
 * onPostExecute then sends a non-empty result to onTaskFinished and an empty one to onTaskFailed.
 */
package com.belsatec.sdks.utils;

import android.os.AsyncTask;
import android.util.Log;

import com.belsatec.sdks.i.HttpAsyncTaskCallBack;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class HttpAsyncTask  extends AsyncTask<String, Integer, String>{
	private static final String TAG = "HttpAsyncTask";
	private HttpAsyncTaskCallBack callBack = null;
	public HttpAsyncTask(HttpAsyncTaskCallBack callBack){
		super();
		this.callBack = callBack;
	}
	
	@Override
	protected void onPostExecute(String result) {
		// With a null callback the result is dropped; doInBackground never returns null, so
		// onTaskFailed always receives "".
		if (callBack != null){
			if (result != null && !result.isEmpty()){
				callBack.onTaskFinished(result);
			}else{
				callBack.onTaskFailed(result);
			}
		}
		super.onPostExecute(result);
	}

	@Override
	protected String doInBackground(String... params) {
		String strUrl = params[0];
		URL url;
		String result = "";
		HttpURLConnection conn = null;
		try {
			url = new URL(strUrl);
			conn = (HttpURLConnection) url.openConnection();
			// Only the connect phase is limited to 5000 ms; no read timeout is set.
			conn.setConnectTimeout(5000); // 限制超时连接时间
			conn.setRequestMethod("GET"); // 设置传输方式
			// Switching to POST and writing the body must both happen before connect and before
			// the response is read.
			if (params.length > 1) { // 第二个参数是 POST 的表单
				conn.setRequestMethod("POST");
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				conn.getOutputStream().write(params[1].getBytes("UTF-8"));
			}
			conn.connect(); // 链接
			InputStream is;
			is = conn.getInputStream(); // 获取数据流
			int ResponseCode = conn.getResponseCode();
			// Only 200 counts as success; any other status, including other 2xx codes such as 204,
			// ends as "".
			if (ResponseCode == HttpURLConnection.HTTP_OK) {
				BufferedReader reader = new BufferedReader(new InputStreamReader(is));
				String line;
				while ((line = reader.readLine()) != null) {
					result += line + "\n";
				}
				// Re-parsing through JSONObject requires the body to be a JSON object and drops
				// the appended newlines; a JSON array or plain text throws and ends as "".
				result = new JSONObject(result).toString();
			}else{
				Log.d(TAG, "http result code:" + ResponseCode);
				result ="";
			}

		} catch (Exception e) {
			e.printStackTrace();
			result = "";
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
		return result;
	}

}
