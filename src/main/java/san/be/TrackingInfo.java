/*
 * Holds the tracking URLs of one ad: four single URLs and fifteen lists of URLs, one per event
 * such as impression, click, progress or install. Nothing is validated, copied or synchronized;
 * getters return the stored references and setters replace them.
 */
package san.be;

import java.util.ArrayList;
import java.util.List;

public final class TrackingInfo {

    /**
     * The single URLs start as null and stay null until their setter runs.
     */
    private String actionUrl;
    private String sampleUrl;
    private String deepLinkUrl;
    private String trackUrl;
    /**
     * Every list starts empty and mutable, so a getter returns a non-null list unless a setter
     * stored null.
     */
    private List<String> progressUrls = new ArrayList<String>();
    private List<String> impressionFailedUrls = new ArrayList<String>();
    private List<String> reservedUrls = new ArrayList<String>();
    private List<String> clickUrls = new ArrayList<String>();
    private List<String> impressionUrls = new ArrayList<String>();
    private List<String> uninstallUrls = new ArrayList<String>();
    private List<String> detailPageUrls = new ArrayList<String>();
    private List<String> landingUrls = new ArrayList<String>();
    private List<String> downloadUrls = new ArrayList<String>();
    private List<String> productUrls = new ArrayList<String>();
    private List<String> closeUrls = new ArrayList<String>();
    private List<String> purchaseUrls = new ArrayList<String>();
    private List<String> activateUrls = new ArrayList<String>();
    /**
     * The inactive and install lists have no setter: they can only be filled by adding to the
     * lists that getInactiveUrls and getInstallUrls return, and they never become null.
     */
    private List<String> inactiveUrls = new ArrayList<String>();
    private List<String> installUrls = new ArrayList<String>();

    public final String getSampleUrl() {
        return sampleUrl;
    }

    /**
     * Returns the live list, so items the caller adds are kept here and are seen by every later
     * reader.
     */
    public final List<String> getProgressUrls() {
        return progressUrls;
    }

    public final String getDeepLinkUrl() {
        return deepLinkUrl;
    }

    public final List<String> getClickUrls() {
        return clickUrls;
    }

    public final List<String> getCloseUrls() {
        return closeUrls;
    }

    public final List<String> getLandingUrls() {
        return landingUrls;
    }

    public final List<String> getInstallUrls() {
        return installUrls;
    }

    public final List<String> getProductUrls() {
        return productUrls;
    }

    public final List<String> getReservedUrls() {
        return reservedUrls;
    }

    public final List<String> getImpressionUrls() {
        return impressionUrls;
    }

    public final List<String> getInactiveUrls() {
        return inactiveUrls;
    }

    public final List<String> getActivateUrls() {
        return activateUrls;
    }

    public final List<String> getDetailPageUrls() {
        return detailPageUrls;
    }

    public final String getTrackUrl() {
        return trackUrl;
    }

    public final String getActionUrl() {
        return actionUrl;
    }

    public final List<String> getPurchaseUrls() {
        return purchaseUrls;
    }

    public final List<String> getImpressionFailedUrls() {
        return impressionFailedUrls;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes on either side are
     * shared; every list setter here works the same way.
     */
    public final void setUninstallUrls(List<String> list) {
        uninstallUrls = list;
    }

    public final List<String> getDownloadUrls() {
        return downloadUrls;
    }

    public final List<String> getUninstallUrls() {
        return uninstallUrls;
    }

    /**
     * No check on the value: null or empty strings are stored as given.
     */
    public final void setDeepLinkUrl(String str) {
        this.deepLinkUrl = str;
    }

    public final void setSampleUrl(String str) {
        this.sampleUrl = str;
    }

    public final void setReservedUrls(List<String> list) {
        this.reservedUrls = list;
    }

    public final void setDetailPageUrls(List<String> list) {
        detailPageUrls = list;
    }

    public final void setProductUrls(List<String> list) {
        productUrls = list;
    }

    public final void setDownloadUrls(List<String> list) {
        downloadUrls = list;
    }

    public final void setCloseUrls(List<String> list) {
        closeUrls = list;
    }

    public final void setPurchaseUrls(List<String> list) {
        purchaseUrls = list;
    }

    public final void setTrackUrl(String str) {
        this.trackUrl = str;
    }

    public final void setActionUrl(String str) {
        this.actionUrl = str;
    }

    public final void setLandingUrls(List<String> list) {
        landingUrls = list;
    }

    public final void setActivateUrls(List<String> list) {
        activateUrls = list;
    }

    public final void setImpressionUrls(List<String> list) {
        impressionUrls = list;
    }

    public final void setProgressUrls(List<String> list) {
        progressUrls = list;
    }

    public final void setImpressionFailedUrls(List<String> list) {
        impressionFailedUrls = list;
    }

    /**
     * Passing null makes getClickUrls return null, unlike the empty default.
     */
    public final void setClickUrls(List<String> list) {
        clickUrls = list;
    }

}
