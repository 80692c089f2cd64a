package editor;

/**
 * Hears the edit screen's export (VideoEditor): done, with the file to delete afterwards (when
 * shouldDelete) and the finished file to scan into the gallery; or cancelled, with the partial
 * file to delete.
 */
public interface ExportListener {
    void onExportDone(String outputFile, String finishedFile, boolean shouldDelete);

    void onExportCancelled(String partialFile);
}
