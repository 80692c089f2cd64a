package contract;

import ui.ViewOwner;

/** The editor's single-video preview screen (EditPreviewActivity) as its player presenter sees it. */
public interface PreviewView extends ViewOwner {
}
