/*
 * Declares one boolean query, isUseWhiteTheme, for implementing classes to answer.
 */
package app.ui;

public interface WhiteThemeProvider {
    boolean isUseWhiteTheme();
}
