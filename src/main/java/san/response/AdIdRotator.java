/*
 * Hands out ad ids per placement key in round-robin order and wraps each pick in a small JSON
 * object. A preset map from placement key to id list is filled when the single shared instance is
 * built, and setPlacementIds can replace that map wholesale. A second map keeps a count of picks
 * made for each placement key. nextAdIds reads that count, bumps it, and takes the id at the count
 * modulo the list size. Both maps are plain HashMaps shared by every caller of getInstance.
 */
package san.response;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdIdRotator {

    /**
     * Created lazily by getInstance and null until the first call.
     */
    private static AdIdRotator instance;

    /**
     * Maps a placement key to its candidate ad ids, and the order of each list is the order in
     * which ids are handed out.
     */
    private final Map<String, List<Integer>> placementIds = new HashMap<>();
    /**
     * Holds the number of ids handed out so far for each placement key. An entry is created on the
     * first non-empty pick and is never removed, not even by setPlacementIds, so a replaced list
     * keeps rotating from the old count.
     */
    private final Map<String, Integer> rotationIndex = new HashMap<>();

    /**
     * Seeds the preset lists, where keys 1131 and 1130 hold a single id each and so return that
     * same id on every call until the map is replaced.
     */
    private AdIdRotator() {
        placementIds.put("1131", new ArrayList<>(Arrays.asList(4943)));
        placementIds.put("1130", new ArrayList<>(Arrays.asList(4943)));
        placementIds.put("1133", new ArrayList<>(Arrays.asList(4946, 4945, 4937, 4956)));
        placementIds.put("1132", new ArrayList<>(Arrays.asList(4939, 4938)));
        placementIds.put("1152", new ArrayList<>(Arrays.asList(4980, 4981, 4982)));
    }

    /**
     * The null test is repeated inside the lock so that a thread which waited on the lock while
     * another thread built the instance reuses that instance instead of making a second one.
     */
    public static AdIdRotator getInstance() {
        if (instance == null) {
            synchronized (AdIdRotator.class) {
                if (instance == null) {
                    instance = new AdIdRotator();
                }
            }
        }
        return instance;
    }

    private void init() {
        placementIds.put("1131", new ArrayList<>(Arrays.asList(4943)));
        placementIds.put("1130", new ArrayList<>(Arrays.asList(4943)));
        placementIds.put("1133", new ArrayList<>(Arrays.asList(4946, 4945, 4937, 4956)));
        placementIds.put("1132", new ArrayList<>(Arrays.asList(4939, 4938)));
        placementIds.put("1152", new ArrayList<>(Arrays.asList(4980, 4981, 4982)));
    }

    /**
     * 更新广告ID和广告位的预设映射。
     * <p>
     * 该方法用于设置或更新广告位ID与相应广告ID列表的预设映射关系。
     * 它将覆盖之前的所有映射信息，以新的映射信息替换。
     *
     * @param newPlacementData 新的广告ID和广告位的映射，不能为<code>null</code>。
     */
    public final void setPlacementIds(Map<String, List<Integer>> newPlacementData) {
        // 清除旧数据，准备接收新的映射信息
        placementIds.clear();
        // 将新的映射信息加入到placementIds中
        placementIds.putAll(newPlacementData);
    }

    /**
     * 获取下一个广告ID。
     * <p>
     * 该方法根据传入的占位符ID，从预定义的广告ID列表中依次获取一个广告ID。
     * 如果该占位符ID的广告ID列表为空或未定义，则返回的广告ID为0。
     * 广告ID按调用次数从列表中轮流取出。
     *
     * @param placementId 占位符ID，用于指定广告的展示位置。
     * @return 包含下一个广告ID信息的JSON对象。
     * @throws JSONException 如果构造JSON对象时出现异常。
     */
    public final JSONObject nextAdIds(String placementId) throws JSONException {
        // 0 is the fallback id, returned when the key is unknown, when its list is empty, or when
        // a step in the try throws.
        int adid = 0;

        try {
            // 尝试获取指定占位符的广告ID列表
            List<Integer> adIds;
            if (placementIds.containsKey(placementId)) {
                adIds = placementIds.get(placementId);
            } else {
                // 未配置该占位符时使用空列表
                adIds = new ArrayList<>();
            }

            // 检查是否成功获取到了广告ID列表
            if (!adIds.isEmpty()) {
                // 获取广告ID列表的大小，用于实现轮播
                int adNum = adIds.size();
                // 初始化当前占位符的广告ID轮播索引
                if (!rotationIndex.containsKey(placementId)) {
                    rotationIndex.put(placementId, 0);
                }
                // 获取当前占位符的广告ID轮播索引，并更新索引
                int rotationIndexLocal = rotationIndex.get(placementId);
                // The count is stored before the pick, so the next call uses the next slot. For
                // key 1133 with four ids, counts 0, 1, 2 and 3 give 4946, 4945, 4937 and 4956, and
                // count 4 gives 4 % 4 = 0, which is 4946 again.
                rotationIndex.put(placementId, rotationIndexLocal + 1);
                // 通过轮播索引取得下一个合适的广告ID
                adid = adIds.get(rotationIndexLocal % adNum);
            }
        } catch (Exception e) {
            // 出现异常时广告ID为0
            e.getMessage();
        }

        // 创建并填充JSON对象
        JSONObject jsonObject = new JSONObject();
        // The result has the shape {"aids":[adid],"pos_id":0}, with a one-element array and a
        // pos_id fixed at 0 whatever placement was asked for.
        JSONArray ja = new JSONArray();
        ja.put(adid);
        jsonObject.put("aids", ja);
        jsonObject.put("pos_id", 0);
        return jsonObject;
    }
}
