package installsdk.listener;

/** A wait for one package's install: whom to tell, and whether to stop waiting after it. */
public final class InstallListener {
    public final String packageName;
    public final Object callback;
    public final boolean removeAfterInstall;

    public InstallListener(String packageName, Object callback, boolean removeAfterInstall) {
        this.packageName = packageName;
        this.callback = callback;
        this.removeAfterInstall = removeAfterInstall;
    }
}
