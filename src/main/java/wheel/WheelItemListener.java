package wheel;

import com.velrovo.ebocode.custom.view.OnWheelSelectedListener;

/**
 * Told the index of the item a WheelView settles on.
 */
public interface WheelItemListener extends OnWheelSelectedListener {
    void onItemSelected(int index);
}
