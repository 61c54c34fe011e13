/*
 * Ad request listener that only keeps a reference to an AdController.
 */
package san.loader;

final class ConfigListener implements AdRequestConfig.Listener {
    final AdController size;

    public ConfigListener(AdController value) {
        size = value;
    }
}
