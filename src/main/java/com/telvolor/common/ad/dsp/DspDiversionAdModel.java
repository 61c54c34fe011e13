/*
 * A data holder whose private fields use the reply's own key names, snake_case included. Every
 * field has a getter, but only id, diversion_type, scene_name, material, diversion_detail, pve_cur
 * and resourceId have setters. Counters such as ceil_day are Integer and so can be null, while
 * isSafe and diversion_type are int and default to 0.
 */
package com.telvolor.common.ad.dsp;

/**
 * A DSP ad as the DSP server's /advert/get answers it (its "data" object), plus the resource id
 * and page it was asked for. advert_type "2" sends the slot to a network native ad
 * (ad_source_detail), "3" renders this model itself.
 */
public class DspDiversionAdModel {
    private String id;
    /**
     * A string, so compare it with "2" and "3" as text, not as numbers.
     */
    private String advert_type;
    private String ad_source_detail;
    /**
     * An int, so an absent value reads as 0 and cannot be told apart from an explicit 0.
     */
    private int isSafe;
    private int diversion_type;
    private String scene_name;
    private Material material;
    private DiversionDetail diversion_detail;
    /**
     * Holds the fallback ad described by DspSafeDetail; it is null when the reply has none, and it
     * has no setter.
     */
    private DspSafeDetail dune_safe_detail;
    /**
     * ceil_day, ceil_hour and show_interval are Integer, so a missing value stays null, unlike the
     * int fields.
     */
    private Integer ceil_day;
    private Integer ceil_hour;
    private Integer show_interval;
    private String pve_cur;
    private String resourceId;

    /**
     * The creative's texts and images. All are strings, null when absent, and can only be read
     * through this class.
     */
    public static class Material {
        private String title;
        private String description;
        private String icon;
        private String upload_banner;
        private String button_desc;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getIcon() {
            return icon;
        }

        public String getUpload_banner() {
            return upload_banner;
        }

        public String getButton_desc() {
            return button_desc;
        }
    }

    /**
     * The target app's package plus its download, tracking and forward URLs. There are only
     * getters, so this class gives no way to change them once the object is built.
     */
    public static class DiversionDetail {
        private String package_name;
        private String download_url;
        private String track_url;
        private String forward_url;

        public String getPackage_name() {
            return package_name;
        }

        public String getDownload_url() {
            return download_url;
        }

        public String getTrack_url() {
            return track_url;
        }

        public String getForward_url() {
            return forward_url;
        }
    }

    /**
     * Through setId a caller can replace the id read from the reply.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAdvert_type() {
        return advert_type;
    }

    public String getAd_source_detail() {
        return ad_source_detail;
    }

    public int getIsSafe() {
        return isSafe;
    }

    public int getDiversion_type() {
        return diversion_type;
    }

    public void setDiversion_type(int diversion_type) {
        this.diversion_type = diversion_type;
    }

    public String getScene_name() {
        return scene_name;
    }

    public void setScene_name(String scene_name) {
        this.scene_name = scene_name;
    }

    public Material getMaterial() {
        return material;
    }

    public void setMaterial(Material material) {
        this.material = material;
    }

    public DiversionDetail getDiversion_detail() {
        return diversion_detail;
    }

    public void setDiversion_detail(DiversionDetail diversion_detail) {
        this.diversion_detail = diversion_detail;
    }

    public DspSafeDetail getDune_safe_detail() {
        return dune_safe_detail;
    }

    public Integer getCeil_day() {
        return ceil_day;
    }

    public Integer getCeil_hour() {
        return ceil_hour;
    }

    public Integer getShow_interval() {
        return show_interval;
    }

    public String getPve_cur() {
        return pve_cur;
    }

    public void setPve_cur(String pve_cur) {
        this.pve_cur = pve_cur;
    }

    /**
     * resourceId and pve_cur have setters, so a caller can fill or change them after the model is
     * built.
     */
    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }
}
