/*
 * Adapts the service callback interface to IdSourceManager: when onBound delivers a decoder, it
 * passes that decoder with the stored manager to IdSourceManager.handle.
 */
package cn.zenbedex.android.binding;

import cn.zenbedex.android.binding.service.IdServiceInterface;
import cn.zenbedex.android.binding.service.StringDecoder;

class ServiceCallback implements IdServiceInterface {

    final IdSourceManager source;

    public ServiceCallback(IdSourceManager source) {
        this.source = source;
    }

    @Override
    public void onBound(StringDecoder decoder) {
        IdSourceManager.handle(source, decoder);
    }
}
