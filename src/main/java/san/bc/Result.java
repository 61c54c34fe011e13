/*
 * Defines abstract request and response types: a request collects key/value parameters and an
 * optional range, and a response exposes status, headers, length and a body stream.
 */
package san.bc;

import android.util.Pair;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Result of a request; implementations hold the HTTP status code.
 */
public interface Result {

	abstract class Request {
		/**
		 * Start and end default to -1 until setRange is called.
		 */
		private long start = -1;
		private long end = -1;

		private List<Pair<String, String>> params = new ArrayList<>();

		public final void setRange(long start, long end) {
			this.start = start;
			this.end = end;
		}

		/**
		 * Returns the live list, so callers' changes alter this request's parameters.
		 */
		public final List<Pair<String, String>> getParams() {
			return params;
		}

		public final Pair<Long, Long> getRange() {
			return new Pair<Long, Long>(start,end);
		}
		public final void addParam(String key, String value) {
			params.add(new Pair<String, String>(key, value));
		}
		public abstract void fetch();
	}


	abstract class Response {
		public abstract long getContentLength();

		public abstract String getHeader(String name);

		public abstract InputStream openStream() throws IOException;

		public abstract int getStatusCode();
		protected Map<String, String> headers;
	}

}
