/*
 * Fills the pet card rows in layout_item_pet_card from PetCardItem fields; both the pet list
 * fragment and the pet picker use it. Each row gets its name, gender text, card background,
 * avatar, selection dot, collar icon and trailing text from the item. When item.black is set, the
 * row also switches to gray text, a transparent gender background and a black cat placeholder.
 * Item clicks and long presses are wired by the screens that own the adapter, not here. The
 * adapter keeps no state of its own beyond the data list it is given.
 */
package com.velrovo.ebocode.acty.main.petcard;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrovo.ebocode.custom.view.CustomCircleView;
import com.zenlero.ebo.intl.R;

import java.util.List;

import util.DelayUtils;
import model.PetCardItem;

public class PetCardAdapter extends BaseQuickAdapter<PetCardItem, BaseViewHolder> {
    public PetCardAdapter(List<PetCardItem> data) {
        // Every row inflates the same layout, so each view id used in convert must exist in it.
        super(R.layout.layout_item_pet_card, data);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder holder, @NonNull PetCardItem item) {
        holder.setText(R.id.textName, item.name);
        holder.setText(R.id.text_cat_female, item.genderText);
        holder.setBackgroundResource(R.id.layout_pet_card, item.cardBackground);
        // One flag drives two things: the placeholder picture used when there is no avatar, and
        // the gray-versus-white text colors below.
        boolean isMonitored = item.black;
        // 添加cat头像
        CustomCircleView iv_cat_header = holder.getView(R.id.icon_cat_header);
        String avatarUrl = item.avatarUrl;
        // A non-empty avatar URL always wins; the placeholder is only used when the URL is null or
        // empty.
        if (!TextUtils.isEmpty(avatarUrl)) {
            DelayUtils.loadImage(getContext(), avatarUrl, iv_cat_header);
        } else {
            if (isMonitored) {
                iv_cat_header.setImageResource(R.mipmap.icon_cat_black);
            } else iv_cat_header.setImageResource(R.mipmap.icon_default_cat);
        }

        // The dot's image is set either way, so setting selectVisible to true later shows the
        // current orange or black state.
        holder.setVisible(R.id.img_select, item.selectVisible);
        Log.i("lalala", "convert: "+ item.selected);
        // Orange marks the selected card and black an unselected one.
        if (item.selected) {
            holder.setImageResource(R.id.img_select,R.mipmap.yuan_orange);
        }else {
            holder.setImageResource(R.id.img_select,R.mipmap.yuan_black);
        }
        if (item.showCollar) {
            holder.setVisible(R.id.img_show_collar, true);
        }else {
            holder.setVisible(R.id.img_show_collar, false);
        }
        holder.setText(R.id.textSelect,item.moreText);
        if (isMonitored) {
            // Gray text with a transparent gender background; the white branch puts
            // item.textBackground behind the gender text instead.
            holder.setTextColor(R.id.textName, getContext().getResources().getColor(R.color.gray));
            holder.setTextColor(R.id.textSelect, getContext().getResources().getColor(R.color.gray));
            holder.setBackgroundResource(R.id.text_cat_female, R.color.transparent);
        } else {
            holder.setTextColor(R.id.textName, getContext().getResources().getColor(R.color.white));
            holder.setTextColor(R.id.textSelect, getContext().getResources().getColor(R.color.white));
            holder.setBackgroundResource(R.id.text_cat_female, item.textBackground);
        }
    }
}
