package contract;

import ui.ViewOwner;

/**
 * The editor's media-choosing screen (EditChooseFragment), as its presenter
 * (app.editor.ui.EditMessageHandler) sees it.
 */
public interface ChooseView extends ViewOwner {
}
