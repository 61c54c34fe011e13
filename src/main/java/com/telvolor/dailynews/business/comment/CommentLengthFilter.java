/*
 * Input filter that caps comment text at 140 characters. All of the trimming is done by the
 * platform LengthFilter it extends.
 */
package com.telvolor.dailynews.business.comment;

import android.text.InputFilter;
import android.text.Spanned;

public final class CommentLengthFilter extends InputFilter.LengthFilter {

    public CommentLengthFilter() {
        super(140);
    }

    @Override
    public CharSequence filter(
            CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int curCount = dest.length();
        // The base filter returns null to accept the input unchanged, or a shortened or empty
        // replacement when the 140-character cap would be exceeded.
        return super.filter(source, start, end, dest, dstart, dend);
    }
}
