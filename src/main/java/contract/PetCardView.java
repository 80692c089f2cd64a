package contract;

/**
 * Page of the collar screens that its presenter reports to (the presenter reaches the activity
 * through ContextRefHolder.getPage()).
 */
public interface PetCardView {
}
