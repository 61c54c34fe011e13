/*
 * Holds a subset of DspDiversionAdModel's fields under the same key names and reuses its Material
 * and DiversionDetail types. Every field here can only be read.
 */
package com.telvolor.common.ad.dsp;

/**
 * The DSP's own fallback ad for a slot whose network load fails.
 */
public class DspSafeDetail {
    private String id;
    /**
     * An int, so it reads as 0 when absent.
     */
    private int diversion_type;
    private String scene_name;
    private DspDiversionAdModel.Material material;
    private DspDiversionAdModel.DiversionDetail diversion_detail;

    public String getId() {
        return id;
    }

    public int getDiversion_type() {
        return diversion_type;
    }

    public String getScene_name() {
        return scene_name;
    }

    public DspDiversionAdModel.Material getMaterial() {
        return material;
    }

    public DspDiversionAdModel.DiversionDetail getDiversion_detail() {
        return diversion_detail;
    }
}
