/*
 * Runs on the main thread to replace the fragment's pet cards with a fresh server list. Each
 * PetCardModel's pet data becomes one PetCardItem in fragment.petCards, and the filled list is
 * then passed to the adapter. A null or empty list instead passes null and shows the empty image
 * and text. petCards is cleared first, so each run replaces the rows rather than adding to them.
 */
package com.velrovo.ebocode.acty.main.petcard;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.velrovo.ebocode.custom.model.PetCardModel;
import com.zenlero.ebo.intl.R;

import java.util.Iterator;
import java.util.List;

import model.PetCardItem;
import app.util2.Logger2;

public final class PetListUpdater implements Runnable {
    public final PetFragment fragment;
    /**
     * Raw List; the code below reads it as PetCardModel items without checking.
     */
    public final List cards;

    @Override
    public void run() {
        PetFragment fragment = this.fragment;
        // Cleared before anything else, so a null or empty reply also leaves petCards empty.
        fragment.petCards.clear();
        Log.i(fragment.tag, "initPetList: " + 163);
        List<PetCardModel> cards = this.cards;
        // Null and empty take the same path, to the empty state at the end.
        if (cards != null && cards.size() != 0) {
            fragment.emptyImage.setVisibility(View.GONE);
            fragment.emptyText.setVisibility(View.GONE);
            Logger2.info("刷新宠物卡列表 = " + cards.size());
            cards.size();
            Iterator<PetCardModel> iterator = cards.iterator();
            while (iterator.hasNext()) {
                PetCardModel card = iterator.next();
                PetCardItem item = new PetCardItem();
                // getPet_data is used without a null check, so every card must carry pet data.
                PetCardModel.PetDataBean petData = card.getPet_data();
                String finalColor = petData.getPet_card_color();
                item.petId = petData.getPet_id();
                // The pet tab never shows the selection dot; only the picker screen uses it.
                item.selectVisible = false;
                String name = petData.getPet_name();
                // A null or empty name falls back to the default card title.
                if (TextUtils.isEmpty(name)) {
                    item.name = fragment.getString(R.string.txt_default_pet_card);
                } else {
                    item.name = name;
                }
                item.moreText = fragment.getString(R.string.txt_more);
                if (petData.isIs_monitored()) {
                    item.showCollar = true;
                } else {
                    item.showCollar = false;
                }
                // 0 gives "F" and 1 gives "M"; any other value leaves genderText as PetCardItem
                // starts it.
                if (petData.getGender() == 0) {
                    item.genderText = "F";
                } else if (petData.getGender() == 1) {
                    item.genderText = "M";
                }
                item.avatarUrl = petData.getPet_avatar();

                // The color is matched case-insensitively. For example, "Blue" gives blue_text_bg
                // and ebo_bg_cat_pro, and an empty color gives the invalid backgrounds. A color
                // outside the five handled, such as "red", sets neither background.
                if (TextUtils.isEmpty(finalColor)) {
                    item.textBackground = R.mipmap.bg_text_pro_invaild;
                    item.cardBackground = R.mipmap.ebo_bg_cat_invalid;
                } else if (finalColor.equalsIgnoreCase("yellow")) {
                    item.textBackground = R.mipmap.yellow_text_bg;
                    item.cardBackground = R.mipmap.ebo_bg_cat;
                } else if (finalColor.equalsIgnoreCase("blue")) {
                    item.textBackground = R.mipmap.blue_text_bg;
                    item.cardBackground = R.mipmap.ebo_bg_cat_pro;
                } else if (finalColor.equalsIgnoreCase("green")) {
                    item.textBackground = R.mipmap.green_text_bg;
                    item.cardBackground = R.mipmap.ebo_bg_dog;
                } else if (finalColor.equalsIgnoreCase("purple")) {
                    item.textBackground = R.mipmap.purple_text_bg;
                    item.cardBackground = R.mipmap.pet_card_purple;
                }
                fragment.petCards.add(item);
            }
            fragment.adapter.k(fragment.petCards);
            // Returning here keeps the empty-state views hidden.
            return;
        }
        // Reached when the list is null or empty.
        fragment.adapter.k(null);
        fragment.emptyImage.setVisibility(View.VISIBLE);
        fragment.emptyText.setVisibility(View.VISIBLE);
    }

    public PetListUpdater(PetFragment fragment, List cards) {
        this.fragment = fragment;
        this.cards = cards;
    }
}
