/*
 * Close and exit callbacks for the DSP render view; both are empty, so neither event does anything
 * here.
 */
package ad.splash;

import com.telvolor.common.ad.dsp.DspRenderView;

/**
 * 沙丘广告关闭时回调
 */
public final class DspCloseListener implements DspRenderView.CloseButtonListener {
    @Override
    public void closeListener() {

    }

    @Override
    public void exitListener() {

    }
}
