package callback;

import app.media2.VideoEditor;
import app.video.composer.ComposerListener;
import editor.ExportListener;

/**
 * Hears the edit screen's export (the re-encode of VideoEditor.exportVideo) and tells the editor's
 * listener: done with the finished file (output) to put into the gallery, and the input to delete
 * when it was an intermediate file (mixed); cancelled or failed with the partial output to delete.
 */
public final class ExportCallback implements ComposerListener {
    public final VideoEditor editor;
    public final String input;
    public final String output;
    public final boolean mixed;

    public ExportCallback(VideoEditor editor, String input, String output, boolean mixed) {
        this.editor = editor;
        this.input = input;
        this.output = output;
        this.mixed = mixed;
    }

    @Override
    public void onProgress(double progress) {
    }

    @Override
    public void onCompleted() {
        Object listener = editor.listener;
        if (listener instanceof ExportListener) {
            ((ExportListener) listener).onExportDone(input, output, mixed);
        }
    }

    @Override
    public void onCanceled() {
        Object listener = editor.listener;
        if (listener instanceof ExportListener) {
            ((ExportListener) listener).onExportCancelled(output);
        }
    }

    @Override
    public void onFailed() {
        onCanceled();
    }
}
