/*
 * Click listener that holds an action code and a render view, and on each click forwards to one of
 * the render view's static entry points.
 */
package com.telvolor.common.ad.dsp;

 public final class DspRenderClickListener implements android.view.View.OnClickListener{
    public final int action;
    public final  com.telvolor.common.ad.dsp.DspRenderView renderView;

    public DspRenderClickListener(final com.telvolor.common.ad.dsp.DspRenderView renderView, final int action){
            this.action = action;
            this.renderView = renderView;
    }

    @Override
    public final void onClick(final android.view.View view){
        // Zero routes to the content click; any other value, not only one, routes to the close
        // click.
        switch(action){
            case 0:
                com.telvolor.common.ad.dsp.DspRenderView.onContentClick(renderView, view);
                break;
            default:
                com.telvolor.common.ad.dsp.DspRenderView.onCloseClick(renderView, view);
                break;
        }
    }
}
