/*
 * Holds one KeyStoreUtil, built with argument 0 when the class loads.
 */
package app.util2;

import app.editor.ui.KeyStoreUtil;

public abstract class SafeHolder {
    public static final KeyStoreUtil instance;

    static {
        instance = new KeyStoreUtil(0);
    }
}
