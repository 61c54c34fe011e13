/*
 * Lazily builds one shared OkHttp client limited to HTTP/1.1, sizing its connection pool from a
 * stored JSON config, and returns that same instance on every later call.
 */
package san.bc;

import android.text.TextUtils;

import com.brivatix.utils.ConfigStore;
import com.brivatix.utils.ContextHolder;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;

import org.json.JSONObject;

public class HttpClientHolder {

	private static OkHttpClient client;

	/**
	 * Timeouts are in milliseconds and take effect only on the first call; later calls return the
	 * existing client and ignore both arguments.
	 */
	public static  OkHttpClient getClient(int connect_timeout, int read_timeout) {
		if (client != null) {
			return client;
		}
		synchronized (HttpClientHolder.class) {
			if (client == null) {
			OkHttpClient.Builder builder = new OkHttpClient.Builder();
			builder.b(connect_timeout, TimeUnit.MILLISECONDS);
			builder.f(read_timeout, TimeUnit.MILLISECONDS);
			builder.h(read_timeout, TimeUnit.MILLISECONDS);
			builder.f = false;
			builder.protocols(Arrays.asList(new Protocol[]{Protocol.HTTP_1_1}));
			// connection pool size is read from the load config, default 5
			int size = 5;
			try {
				String config = ConfigStore.getString(ContextHolder.getContext(), "source_load_config");
				// If the key is missing or the config fails to parse, size stays at 5.
				if (!TextUtils.isEmpty(config)) {
					size = new JSONObject(config).optInt("max_connection_pool", 5);
				}
			} catch (Exception e) {
				e.getMessage();
			}
			builder.connectionPool = new ConnectionPool(size, 10L, TimeUnit.MINUTES);
			client=new OkHttpClient( builder);
		}
		}
		return client;
	}

}
