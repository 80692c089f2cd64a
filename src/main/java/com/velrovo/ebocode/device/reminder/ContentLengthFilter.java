/*
 * Input filter capping text at maxLength chars: it trims or rejects inserted text that would
 * overflow, and shows a toast whenever it does either.
 */
package com.velrovo.ebocode.device.reminder;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

import com.zenlero.ebo.intl.R;
import com.zenlero.lib.base.utils.ToastUtils;

public abstract class ContentLengthFilter implements InputFilter {

    public final int maxLength;

    public ContentLengthFilter(int maxLength, final Context mContext) {
        super();
        this.maxLength = maxLength;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int destLength = dest.length();
        int deletedLength = dend - dstart;
        int charsAfterDeletion = destLength - deletedLength;
        // Room left once the replaced range is removed; for example, maxLength 56 with 50 chars in
        // the field and nothing selected gives 6.
        int availableSpace = maxLength - charsAfterDeletion;
        int sourceLength = end - start;
        if (availableSpace <= 0) {
            ToastUtils.showToast(R.string.txt_content_exceeds);
            // Returning an empty result rejects the whole insertion.
            return "";
        }
        if (availableSpace < sourceLength) {
            ToastUtils.showToast(R.string.txt_content_exceeds);
            // With 6 chars of room and a 10-char paste, only the first 6 are kept, or 5 if the 6th
            // is the high half of a surrogate pair, so no broken character is inserted.
            int adjustedEnd = start + availableSpace;
            // Check if we would split a surrogate pair
            char lastChar = source.charAt(adjustedEnd - 1);
            if (Character.isHighSurrogate(lastChar)) {
                if (adjustedEnd - 1 == start) {
                    return "";
                }
                adjustedEnd--;
            }
            return source.subSequence(start, adjustedEnd);
        } else {
            // Returning null tells the framework to accept the source unchanged.
            return null;
        }
    }
}
