/*
 * Reports, on the UI thread, whether a stored ad's deep link can be opened on this device. The
 * constructor only captures the link, the payload, the ad record and the placement identifiers.
 * callBackOnUIThread asks DeepLinkUtils.canOpen for an answer and then sends one
 * DeepLinkStats.reportDeepLink call, marked either fail or success, that carries the ad's id and
 * track info. The label for each report is produced by decryptString from the four static key
 * chars while it holds the shared CipherState lock.
 */
package san.j;

import android.media.AudioTrack;
import android.view.View;

import com.brivatix.ads.Task;

import san.crypt.CipherState;
import san.deeplink.DeepLinkUtils;
import san.stats.DeepLinkStats;
import san.store.AdRecord;

/**
 * deeplink 检测结果上报。
 */
final class DeepLinkReportTask extends Task.UICallBackTask {

    private static int counterA = 0;
    private static int counterB = 1;
    /**
     * Key chars read by decryptString; they are public and mutable, so changing any of them alters
     * every string this class decodes.
     */
    public static char keyA = 46347;
    public static char keyB = 20988;
    public static char keyC = 38046;
    public static char keyD = 2161;

    final String deepLinkUrl;
    final String extra;
    final AdRecord message;
    final String pid;
    final String placementId;
    final String creativeId;

    /**
     * deeplink 检测结果上报。
     *
     * @param deepLinkUrl deeplink 地址
     * @param payload 参数
     * @param message  广告
     * @param pid     pid
     * @param placementId   广告位id
     * @param creativeId    创意id
     */
    public DeepLinkReportTask(String deepLinkUrl, String payload, AdRecord message, String pid, String placementId, String creativeId ) {
        this.deepLinkUrl = deepLinkUrl;
        this.extra = payload;
        this.message = message;
        this.pid = pid;
        this.placementId = placementId;
        this.creativeId = creativeId;

    }

    // 按 TEA 方式逐对解码字符
    private static void decryptString(String str, int length, Object[] out){
        char[] source;
        if (str != null) {
            source = str.toCharArray();
        } else {
            source = null;
        }
        // The lock guards CipherState.index, a shared cursor that is reset to 0 here; PkgReceiver
        // uses the same cursor under the same lock, so decoding in the two classes never
        // interleaves.
        synchronized (CipherState.lock) {
            char[] decoded = new char[source.length];
            CipherState.index = 0;
            char[] pair = new char[2];
            // Works on two chars per step, so the source must have even length; the result is then
            // cut to the requested length, which must not exceed the source length.
            while (CipherState.index < source.length) {
                int position = CipherState.index;

                pair[0] = source[position];
                pair[1] = source[position + 1];
                // Sixteen rounds undo the mixing: sum starts at 58224 and drops by 40503 each
                // round, the arithmetic wraps as int, and each result is truncated to a 16-bit
                // char.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    pair[1] = (char) (pair[1] - ((pair[0] + sum ^ (pair[0] << 4) + keyA) ^ ((pair[0] >>> 5) + keyC)));
                    pair[0] = (char) (pair[0] - (((pair[1] + sum ^ (pair[1] << 4) + keyB) ^ ((pair[1] >>> 5) + keyD))));
                    sum -= 40503;
                }
                decoded[CipherState.index] = pair[0];
                decoded[CipherState.index + 1] = pair[1];
                CipherState.index += 2;
            }
            out[0] = new String(decoded, 0, length);

        }
    }

    @Override
    public final void callBackOnUIThread() {
        if (!DeepLinkUtils.canOpen(this.deepLinkUrl)) {
            float maxVolume = AudioTrack.getMaxVolume();
            // The sign of AudioTrack.getMaxVolume() is folded into -1, 0 or 1 and added to 8, so a
            // positive maximum gives a length of 9.
            int length = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 8;
            Object[] obj = new Object[1];
            decryptString("", length, obj);
            // When the link cannot be opened, the interned label is sent with status fail and a
            // fixed reason; returning here keeps the success report from also being sent.
            DeepLinkStats.reportDeepLink(extra, message.adId, this.pid, this.placementId, this.creativeId, ((String) obj[0]).intern(), "fail", "deeplink false or not for this app",message.trackInfo,this.deepLinkUrl);
            return;
        }
        int next = counterA + 49;
        counterB = next % 128;
        // MeasureSpec.getSize(0) is 0, so the length is 9, the same value the fail branch gets
        // when the maximum volume is positive.
        int length = 9 - View.MeasureSpec.getSize(0);
        Object[] obj = new Object[1];
        decryptString("", length, obj);
        // A success report carries an empty reason string, unlike the fixed text of the fail
        // report.
        DeepLinkStats.reportDeepLink(extra, message.adId, this.pid, this.placementId, this.creativeId, ((String) obj[0]).intern(), "success", "",message.trackInfo,this.deepLinkUrl);
        int after = counterB + 125;
        counterA = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
    }
}
