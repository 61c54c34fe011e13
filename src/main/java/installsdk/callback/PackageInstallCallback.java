package installsdk.callback;

/** Told when the package it waits for has been installed. */
public interface PackageInstallCallback {
    void onPackageInstalled(String packageName);
}
