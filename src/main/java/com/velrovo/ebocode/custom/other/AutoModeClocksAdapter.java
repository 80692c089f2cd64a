/*
 * Shows clock entries, each a time text and a repeat text, coloring the time by the entry's switch
 * status.
 */
package com.velrovo.ebocode.custom.other;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenlero.ebo.intl.R;

public class AutoModeClocksAdapter extends BaseQuickAdapter<ItemAutoClockModel, BaseViewHolder> {

    @Override
    public final void convert(BaseViewHolder helper, ItemAutoClockModel item) {
        helper.setText(R.id.item_text_clock,item.getTextClock());
        // Status 1 uses theme_black and 0 uses theme_gray; any other value sets no color, so a
        // recycled row keeps the color of the item it last showed.
        if (item.getSwitchStatus()==1){
            helper.setTextColorRes(R.id.item_text_clock, R.color.theme_black);
        }else if (item.getSwitchStatus()==0){
            helper.setTextColorRes(R.id.item_text_clock, R.color.theme_gray);
        }
        helper.setText(R.id.item_text_repeat,item.getTextRepeat());
    }

    public AutoModeClocksAdapter() {
        // Starts without a data list; items are supplied later.
        super(R.layout.item_auto_clocks, null);
    }
}
