package contract;

/**
 * Page of the pet card picker (SelectPetCardActivity) that its presenter reports to (the
 * presenter reaches the activity through ContextRefHolder.getPage()).
 */
public interface SelectPetView {
}
