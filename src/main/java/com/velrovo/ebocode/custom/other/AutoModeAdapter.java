/*
 * Binds a list of selectable auto-mode items into rows of the item_auto_select layout, showing
 * each title and a check image only on selected items.
 */
package com.velrovo.ebocode.custom.other;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenlero.ebo.intl.R;

import entity.AutoModeItem;

import java.util.List;

public class AutoModeAdapter extends BaseQuickAdapter<AutoModeItem, BaseViewHolder> {

    @Override
    public final void convert(BaseViewHolder helper, AutoModeItem item) {
        helper.setText(R.id.item_auto_tex_title, item.title);
        // An unselected item hides the check image but keeps the row.
        helper.setVisible(R.id.item_auto_img, item.selected);
    }

    public AutoModeAdapter(List<AutoModeItem> data) {
        // Rows use item_auto_select; the given list is the data shown.
        super(R.layout.item_auto_select, data);
    }
}
