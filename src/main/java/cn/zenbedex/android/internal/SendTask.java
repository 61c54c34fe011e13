package cn.zenbedex.android.internal;

import cn.zenbedex.android.shell.common.ShellCommon;

class SendTask implements Runnable {
    final IdSourceBase owner;
    final byte[] data;

    /**
     * 发送任务构造函数
     *
     * @param instance 持有该任务的实例
     * @param data     需要发送的数据
     */
    public SendTask(IdSourceBase instance, byte[] data) {
        this.owner = instance;
        this.data = data;
    }

    @Override
    public void run() {
        try {
            IdSourceBase.send(owner, data);
        } catch (Exception e) {
            // On failure errorMessage is set and the exception text is kept under the shared
            // sendError key.
            owner.errorMessage = decode("5b2629242820", 111);
            ShellCommon.put(ShellCommon.Keys.sendError, e.toString());
        }
    }

    private static String decode(String message, int key) {
        try {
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
            byte mask = (byte) (key ^ 0x4e);
            // This class uses its own mask and first-byte constants, so an encoded string only
            // pairs with this decode.
            byte m = (byte) (result[0] ^ 0x3d);
            result[0] = m;
            for (int i = 1; i < n; i++) {
                m = (byte) (m ^ result[i] ^ mask);
                result[i] = m;
            }
            return new String(result, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            // Any decoding failure yields an empty string instead of an exception.
            return "";
        }
    }
}
