/*
 * Lets a message text be toggled between a two-line collapsed view ending in an "open" link and
 * the full text ending in a "close" link. Each click replaces the TextView text with a new
 * SpannableStringBuilder carrying a fresh span of the opposite mode. It also records the state on
 * the MessageBean through setExpand.
 */
package com.velrovo.ebocode.acty.news;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;


/**
 * Clickable span of a message text; mode 0 collapses the text, any other mode expands it.
 */
public final class ExpandToggleSpan extends ClickableSpan {
    public final int mode;
    public final TextView textView;
    public final MessageBean message;

    public ExpandToggleSpan(TextView textView, MessageBean message, int mode) {
        this.mode = mode;
        this.textView = textView;
        this.message = message;
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        // Both branches style the link the same way: fixed color, no underline, no shadow and 1.2
        // times the current size. For example, 14 px text becomes 16.8 px.
        switch (mode) {
            case 0:
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#64C8FF"));
                ds.setUnderlineText(false);
                ds.setTextSize(ds.getTextSize() * 1.2f);
                ds.clearShadowLayer();
                break;
            default:
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#64C8FF"));
                ds.setUnderlineText(false);
                ds.setTextSize(ds.getTextSize() * 1.2f);
                ds.clearShadowLayer();
                break;
        }
    }

    @Override
    public final void onClick(View widget) {
        int mode = this.mode;
        MessageBean message = this.message;
        TextView textView = this.textView;
        switch (mode) {
            case 0:
                showCollapsed(textView, message);
                message.setExpand(false);
                break;
            default:
                ClickableSpan clickableSpan = new ExpandToggleSpan(textView, message, 0);
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                spannableStringBuilder.append(message.getContent());
                spannableStringBuilder.append("close");
                // The span covers the last five characters, which are exactly the appended
                // "close"; changing that word means changing the 5.
                spannableStringBuilder.setSpan(clickableSpan, spannableStringBuilder.length() - 5, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                textView.setText(spannableStringBuilder);
                message.setExpand(true);
                break;
        }
    }

    /**
     * Shows the first two lines of the message, minus room for the link, followed by an "open"
     * link (mode 1) that expands it again.
     */
    private static void showCollapsed(TextView textView, MessageBean message) {
        String content = message.getContent() == null ? "" : message.getContent();
        android.text.Layout layout = textView.getLayout();
        int end = content.length();
        // The layout belongs to the text currently shown, so it is null before the view is laid
        // out, and then the whole content is kept. With more than two lines, the cut falls five
        // characters before the end of the second line.
        if (layout != null && layout.getLineCount() > 2) {
            // Example: if the second line ends at index 80, end is 75 and the 4-character "open"
            // link follows. The clamp keeps end between 0 and the content length.
            end = Math.max(0, Math.min(content.length(), layout.getLineEnd(1) - 5));
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(content, 0, end);
        builder.append("open");
        builder.setSpan(new ExpandToggleSpan(textView, message, 1), builder.length() - 4, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
    }
}
