package melletor.web;

/** What a web view is asked to load. */
public final class WebRequest {
    public final String url;

    public WebRequest(String url) {
        this.url = url;
    }
}
