/*
 * Pulls a JSON parameter block out of URLs. Keys holds an ordered list of (URL prefix,
 * query-parameter name) pairs, built once in its static initializer from two built-in entries and
 * the cpi_param_keys array of the mads_config configuration. find matches each URL against those
 * pairs and Base64-decodes the matching query parameter. It hands the result to the CpiParam
 * constructor, which keeps only the first params element whose tagged integer equals 100. isValid
 * gates acceptance, and toJson rebuilds a JSON string from the kept fields.
 */
package san.cpi;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;
import android.view.Gravity;
import android.view.ViewConfiguration;

import com.brivatix.utils.ConfigHelper;
import com.brivatix.utils.ContextHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import san.cipher.CipherState;
import san.log.Logger;

public final class CpiParam {
    /**
     * Stays false for empty, unparsable or unmatched input, and is set true only together with
     * param.
     */
    private boolean valid = false;

    private String key;
    private String posId;
    private String subPf;
    private JSONObject param;

    /**
     * 解析 CPI 参数字符串
     *
     * @param cpiParam CPI参数字符串
     */
    public CpiParam(String cpiParam) {
        try {
            if (TextUtils.isEmpty(cpiParam)) {
                // Empty or null input returns early, leaving every field null and the object
                // invalid.
                return;
            }
            JSONObject param = new JSONObject(cpiParam);
            this.key = param.optString("");
            this.posId = param.optString("pos_id");
            this.subPf = param.optString("sub_pf");

            JSONArray params = param.optJSONArray("params");
            // A missing params array makes optJSONArray return null, so length() throws and the
            // catch leaves the object invalid.
            for (int i = 0; i < params.length(); i++) {
                JSONObject p = params.getJSONObject(i);
                // optInt defaults to -1, so elements lacking the field never match; the first
                // element equal to 100 wins and later ones are ignored.
                if (p.optInt("", -1) == 100) {
                    this.param = p;
                    this.valid = true;
                    break;
                }
            }
        } catch (Exception e) {
            valid = false;
            e.printStackTrace();
        }
    }

    public final String toJson() {
        try {
            // Without a matched element there is nothing to serialize, so the empty string is
            // returned, the same as on a JSON error.
            if (this.param == null) {
                return "";
            }
            final JSONObject cpiParam = new JSONObject();
            cpiParam.put("", key);
            cpiParam.put("pos_id", posId);
            cpiParam.put("sub_pf", subPf);
            // Only the single kept element is written under params, not the original array.
            cpiParam.put("params", param);
            return cpiParam.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public final boolean isValid() {
        return this.valid && this.param != null;
    }

    public static final class Keys {

        public static long seed;
        private static final List<Pair<String, String>> entries;

        static {
            // The seed must be set before the decrypt calls below, which XOR every character with
            // it.
            initSeed();
            entries = new ArrayList<>();
            // getAbsoluteGravity(0, 0) returns 0, so firstKey is 64609; secondKey is 62897
            // whenever the key repeat timeout is below 65536, because the shift then yields 0.
            int firstKey = Gravity.getAbsoluteGravity(0, 0) + 64609;
            int secondKey = 62897 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);

            // 默认关联域名
            Object[] first = new Object[1];
            decrypt("", firstKey, first);
            entries.add(new Pair<>(((String) first[0]).intern(), "log"));
            Object[] second = new Object[1];
            decrypt("", secondKey, second);
            entries.add(new Pair<>(((String) second[0]).intern(), "log"));

            // 来自 mads_config 配置中的 cpi_param_keys
            List<Pair<String, String>> cpiKeys = new ArrayList<>();
            try {
                // A missing or malformed config only logs the error; because addAll runs after the
                // catch, pairs read before a failing array element are still kept.
                String config = ConfigHelper.getConfig(ContextHolder.getContext(), "mads_config");
                if (!TextUtils.isEmpty(config)) {
                    JSONObject configJson = new JSONObject(config);
                    JSONArray params = configJson.optJSONArray("cpi_param_keys");
                    if (null != params) {
                        for (int i = 0; i < params.length(); i++) {
                            JSONObject param = params.getJSONObject(i);
                            cpiKeys.add(new Pair<>(param.optString("host"), param.optString("key")));
                        }
                    }
                }
            } catch (Exception e) {
                Logger.error("MadsConfig", e);
            }
            // 添加配置中的条目
            entries.addAll(cpiKeys);
        }

        public static void initSeed() {
            Keys.seed = -1865590219631020025L;
        }

        // 按下标异或还原字符串，结果写入 out[0]
        private static void decrypt(String encoded, int key, Object[] out) {
            char[] chars = encoded != null ? encoded.toCharArray() : null;
            String decoded;
            // The key and loop index live in shared static CipherState fields, so the lock keeps
            // concurrent calls from overwriting each other's index mid-loop.
            synchronized (CipherState.lock) {
                CipherState.key = key;
                char[] result = new char[chars.length];
                for (CipherState.index = 0; CipherState.index < chars.length; ++CipherState.index) {
                    char origin = chars[CipherState.index];
                    // Precedence makes this origin ^ (key * index) ^ seed, truncated to 16 bits;
                    // at index 0 the key term is 0, and at index 2 with firstKey it is 129218.
                    char newValue = (char) (origin ^ CipherState.key * CipherState.index ^ Keys.seed);

                    result[CipherState.index] = newValue;
                }
                decoded = new String(result);
            }
            out[0] = decoded;
        }

        public static CpiParam find(List<String> results) {
            CpiParam cpiParam = null;
            Uri parse;
            String cpiParamsBase64;
            for (String url : results) {
                parse = Uri.parse(url);
                for (int i = 0; i < entries.size(); i++) {
                    try {
                        Pair<String, String> p = entries.get(i);

                        // 第一关，比对关联域名
                        boolean isValid = p.first.equalsIgnoreCase(parse.getScheme() + "://"
                                + parse.getHost() + parse.getPath());

                        if (!isValid) {
                            continue;
                        }

                        // 第二关，比对特定关联参数
                        // Pair<host, key>
                        cpiParamsBase64 = parse.getQueryParameter(p.second);
                        // The entry's second value names the query parameter; a missing or empty
                        // one skips to the next entry.
                        if (TextUtils.isEmpty(cpiParamsBase64)) {
                            continue;
                        }

                        // 第三关 Base64 解码
                        String cpiParams = new String(Base64.decode(cpiParamsBase64.getBytes(), 8));

                        // The value was decoded with flag 8, Android's URL_SAFE alphabet; any
                        // decoding or parsing exception is swallowed, so the next entry is tried.
                        CpiParam candidate = new CpiParam(cpiParams);
                        if (candidate.isValid()) {
                            cpiParam = candidate;
                            break;
                        }

                    } catch (Exception e) {
                        // ignore
                    }
                }

                // The first valid result also ends the outer loop, so earlier URLs take priority;
                // with no match or an empty list, null is returned.
                if (null != cpiParam && cpiParam.isValid()) {
                    break;
                }
            }
            return cpiParam;
        }
    }

}
