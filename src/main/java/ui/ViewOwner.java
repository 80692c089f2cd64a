package ui;

/**
 * A screen (activity or fragment) that a presenter (com.velrovo.ebocode.base.ContextRefHolder)
 * is bound to with bindView; the presenter reaches it again through getView.
 */
public interface ViewOwner {
}
