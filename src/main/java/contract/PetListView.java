package contract;

/**
 * Page of the pet card list (PetFragment) that its presenter reports to (the presenter reaches
 * the fragment through ContextRefHolder.getPage()).
 */
public interface PetListView {
}
