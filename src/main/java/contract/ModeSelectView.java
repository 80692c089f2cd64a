package contract;

/**
 * Page of the auto-mode screens that its presenter reports to (the presenter reaches the activity
 * through ContextRefHolder.getPage()).
 */
public interface ModeSelectView {
}
