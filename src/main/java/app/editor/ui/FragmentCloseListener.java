package app.editor.ui;

/**
 * Told when the editor's first screen (EditChooseFragment) is closed with its close button;
 * EditorActivity finishes itself then.
 */
public interface FragmentCloseListener {
    void onFragmentClose();
}
