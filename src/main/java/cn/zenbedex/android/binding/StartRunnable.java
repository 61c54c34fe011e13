/*
 * A task that, when run, gives the decoder the executor returned by IdSourceManager.getSource; for
 * a ServiceIdSourceCore decoder, setExecutor then starts the bind.
 */
package cn.zenbedex.android.binding;

import cn.zenbedex.android.binding.service.StringDecoder;

class StartRunnable implements Runnable {
    final IdSourceManager idSource;
    final StringDecoder decoder;

    public StartRunnable(IdSourceManager idSource, StringDecoder decoder) {
        this.idSource = idSource;
        this.decoder = decoder;
    }

    @Override
    public void run() {
        decoder.setExecutor(IdSourceManager.getSource(idSource));
    }
}
