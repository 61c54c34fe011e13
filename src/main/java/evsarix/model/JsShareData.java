package evsarix.model;

/** The share content that the reward page hands to the invite screen as JSON. */
public class JsShareData {
    public String share_url;
    public String share_title;
    public String share_msg;
}
