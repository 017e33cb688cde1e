/*
 * Static HTTP helpers: post adds a system field to the parameters and forwards them to the
 * HttpCallbacks singleton, while get calls its static doGet.
 */
package d.d.a.a.net;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class ApiClient {

	public static void post(Context context, String url, Map<String, String> params,
			HttpCallbacks.ResultCallback callback, Object tag) {
		// This writes into the caller's own map, so params must be mutable.
		params.put("system", "android");
		HttpCallbacks.getInstance().doPost(context, url, params, callback,
				tag);
	}
	
	public static void get(Context context, String url, HashMap<String, String> params,
			HttpCallbacks.ResultCallback callback) {
		HttpCallbacks.doGet(url, params, callback);
	}

}
