package settings;

/** The language code the user set in LocalSettings, or "" when none is set. */
public final class LanguageHelper {

    private LanguageHelper() {
    }

    public static String getLanguageCode() {
        return LocalSettings.get("language_code");
    }

    public static String getLanguage() {
        return getLanguageCode();
    }
}
