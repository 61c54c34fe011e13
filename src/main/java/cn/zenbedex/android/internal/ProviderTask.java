package cn.zenbedex.android.internal;

class ProviderTask implements Runnable {
    final IdSourceBase owner;

    /**
     * 任务构造函数
     *
     * @param instance 持有该任务的实例
     */
    public ProviderTask(IdSourceBase instance) {
        this.owner = instance;
    }

    @Override
    public void run() {
        // Returns without sending when there is no provider, so errorMessage keeps its previous
        // value.
        if (IdSourceBase.getProvider(owner) == null) {
            return;
        }
        byte[] buf = IdSourceBase.getProvider(owner).getBytes();
        try {
            IdSourceBase.send(owner, buf);
        } catch (Exception e) {
            // A send failure is swallowed here; errorMessage is the only trace and run never
            // throws.
            owner.errorMessage = decode("55151a171b13", 110);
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
            byte mask = (byte) (key ^ 0x7c);
            // The first byte uses a fixed constant, and each later byte chains off the previous
            // decoded byte, so bytes must be decoded in order.
            byte m = (byte) (result[0] ^ 0x33);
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
