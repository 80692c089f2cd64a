/*
 * Rejects an edit when the inserted text is made entirely of characters outside 0x21–0x7E, so
 * spaces, control characters or non-ASCII text can't be entered on their own.
 */
package com.velrovo.ebocode.acty.settings;

import android.text.InputFilter;
import android.text.Spanned;

import kotlin.jvm.internal.Intrinsics;

import java.util.regex.Pattern;

public final class AsciiInputFilter implements InputFilter {
    public final int mode;

    public AsciiInputFilter(int i) {
        this.mode = i;
    }

    // drops input made only of characters outside printable ASCII
    @Override
    public final CharSequence filter(CharSequence charSequence, int start, int end, Spanned dest, int dstart, int dend) {
        int mode = this.mode;
        String blank = "";
        // Every mode runs the same check, so the constructor value has no effect on the result.
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(charSequence, "source");
                // The whole source is tested, not just start to end: "é" returns "" and is
                // dropped, "é1" returns null and is kept whole, and empty source returns null
                // because + needs one character.
                return Pattern.matches("[^\\x21-\\x7E]+", charSequence) ? blank : null;
            case 1:
                Intrinsics.checkNotNullParameter(charSequence, "source");
                return Pattern.matches("[^\\x21-\\x7E]+", charSequence) ? blank : null;
            case 2:
                Intrinsics.checkNotNullParameter(charSequence, "source");
                return Pattern.matches("[^\\x21-\\x7E]+", charSequence) ? blank : null;
            default:
                Intrinsics.checkNotNullParameter(charSequence, "source");
                return Pattern.matches("[^\\x21-\\x7E]+", charSequence) ? blank : null;
        }
    }
}
