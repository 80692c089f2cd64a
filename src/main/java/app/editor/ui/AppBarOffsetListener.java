package app.editor.ui;

import com.google.android.material.appbar.AppBarLayout;

/**
 * App bar offset listener that ignores all offset changes.
 */
public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    /**
     * Empty body: collapsing or expanding the app bar triggers no action.
     */
    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
    }
}
