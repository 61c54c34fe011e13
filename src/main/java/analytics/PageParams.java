package analytics;

/** Where a page was opened from: the previous page's class and pve, and the page session. */
public class PageParams {
    private final String classPre;
    private final String pvePre;
    private final String pageSession;

    public PageParams(String classPre, String pvePre, String pageSession) {
        this.classPre = classPre;
        this.pvePre = pvePre;
        this.pageSession = pageSession;
    }

    public String getClassPre() {
        return classPre;
    }

    public String getPvePre() {
        return pvePre;
    }

    public String getPageSession() {
        return pageSession;
    }
}
