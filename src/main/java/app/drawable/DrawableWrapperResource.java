package app.drawable;

import android.graphics.drawable.Drawable;

import app.common.CommonPacket;
import app.tasks.MainSessionHelper;
import app.tasks.ViewModelHolder;

/**
 * Holds one drawable, rejected if null, and never replaced after construction.
 */
public abstract class DrawableWrapperResource implements MainSessionHelper, ViewModelHolder {
    public final Drawable drawable;

    public DrawableWrapperResource(Drawable drawable) {
        CommonPacket.checkNotNull(drawable);
        this.drawable = drawable;
    }

    // Hands out a fresh copy when the drawable can be cloned from its constant state.
    @Override
    public final Object get() {
        Drawable drawable = this.drawable;
        Drawable.ConstantState constantState = drawable.getConstantState();
        // Without a constant state, every caller shares this one instance, so bounds or alpha set
        // by one holder are seen by all.
        return constantState == null ? drawable : constantState.newDrawable();
    }
}
