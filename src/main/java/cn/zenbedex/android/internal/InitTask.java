package cn.zenbedex.android.internal;

import cn.zenbedex.android.core.internal.CoreLoader;
import cn.zenbedex.android.core.internal.CoreState;
import cn.zenbedex.android.shell.common.ShellCommon;

class InitTask implements Runnable {
    final IdSourceBase owner;

    /**
     * 任务构造函数
     *
     * @param instance 持有该任务的实例
     */
    public InitTask(IdSourceBase instance) {
        this.owner = instance;
    }

    @Override
    public void run() {
        // Steps run in order: the startup entry is written first, and an exception in sendPayload
        // stops the run before CoreLoader.load.
        ShellCommon.put(ShellCommon.Keys.startup, decode("4d704b0418504c564d1f024c515a5c4f5c4607094c5a48594b4005024c4c561f0a44410f044a6078584051", 59));
        IdSourceBase.sendPayload(owner, CoreState.getId(), IdSourceBase.buildPayload(owner));
        CoreLoader.load(decode("4d5a606862707a2f32766e2a2866667c3532677761677761", 17));
    }

    private static String decode(String message, int key) {
        try {
            // The length is halved, so an odd trailing character is ignored. An empty string fails
            // at result[0] and returns an empty string.
            int n = message.length() / 2;
            char[] chars = message.toCharArray();
            byte[] result = new byte[n];
            String hex = "0123456789abcdef";
            for (int i = 0; i < n; i++) {
                int pos = i * 2;
                int high = hex.indexOf(chars[pos]) << 4;
                result[i] = (byte) (hex.indexOf(chars[pos + 1]) | high);
            }
            // 每个字节与前一个解码结果及密钥异或
            byte mask = (byte) (key ^ 0x70);
            byte m = (byte) (result[0] ^ 0x19);
            result[0] = m;
            for (int i = 1; i < n; i++) {
                m = (byte) (m ^ result[i] ^ mask);
                result[i] = m;
            }
            return new String(result, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
