/*
 * Static helpers that turn lists of name/value pairs into request forms, either a map of string
 * values or a JSON object string, and compress UTF-8 text with GZIP.
 */
package netcore;

import android.text.TextUtils;
import android.util.Pair;

import util2.Logger;

import com.talnero.core.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.zip.GZIPOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public final class NetcoreHelper {
   public static byte[] gzipCompress(String param) {
      GZIPOutputStream stream = null;

      try {
         ByteArrayOutputStream output = new ByteArrayOutputStream();
         stream = new GZIPOutputStream(output);
         stream.write(param.getBytes("UTF-8"));
         stream.flush();
         // Closing before toByteArray writes the GZIP trailer; any failure is logged and yields
         // null.
         stream.close();
         return output.toByteArray();
      } catch (Exception e) {
         Logger.logWithThrowable(6, "NetcoreHelper", e);
         return null;
      } finally {
         Utils.closeQuietly(stream);
      }
   }

   public static HashMap toParamMap(ArrayList<Pair<String, Object>> params) {
      HashMap map = new HashMap();

      for (Pair<String, Object> pair : params) {
         Object value = pair.second;
         // Null values and values whose text is empty are dropped; a repeated name keeps the last
         // value that was kept.
         if (value != null && !TextUtils.isEmpty(value.toString())) {
            map.put(pair.first, value.toString());
            continue;
         }

         Logger.w("NetcoreHelper", "param is null or empty! param = " + map);
      }

      return map;
   }

   public static String toJsonString(ArrayList<Pair<String, Object>> params) throws JSONException {
      JSONObject object = new JSONObject();

      for (Pair<String, Object> pair : params) {
         // Values go in as given rather than converted to strings, and a repeated name keeps the
         // last one.
         object.put(pair.first, pair.second);
      }

      return object.toString();
   }
}
