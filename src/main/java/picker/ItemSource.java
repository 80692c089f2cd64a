package picker;

/**
 * Items of a wheel (custom.wheel.view.WheelView): how many there are and the one at an index,
 * shown as its toString().
 */
public interface ItemSource {
    int getCount();

    Object getItem(int index);
}
