/*
 * Holds no fields, and toString always returns one fixed text.
 */
package com.talnero.maintab;

import androidx.annotation.NonNull;

public final class LanguagePopState {

    @NonNull
    @Override
    public final String toString() {
        return "fromLangauge = false  ;; fromLanguagePop = false  ;; exception = null";
    }
}
