/*
 * Handles the two buttons of a dialog about one cat collar card. Confirming keeps the card in the
 * list, marks it unavailable and restyles its views. Cancelling removes the pet with the matching
 * id from the view model's shared collar list, posts the list, deletes its local collar rows and
 * asks the server to delete it. Every value it needs arrives through the constructor, so one
 * instance serves one card.
 */
package com.velrovo.ebocode.device.catCollar;

import kotlin.jvm.internal.Intrinsics;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.media2.VariantHandler;
import model.CatCollarItem;
import com.velrovo.ebocode.bean.CollarInfo2;
import com.velrovo.ebocode.custom.view.DialogActionListener;
import com.velrovo.ebocode.device.DeletePetCardCallback;
import com.velrovo.ebocode.https.ServerApi;
import com.zenlero.ebo.intl.R;
import util.DelayUtils;
import app.util2.DbHolder;

import java.util.Iterator;
import java.util.List;

import org.xutils.db.Selector;
import org.xutils.ex.DbException;

public final class CatCollarDeleteHandler implements DialogActionListener {

	public final CatCollarListAct activity;
	/**
	 * onCancel uses this as the pet id: it is matched against each item's petId, used in the
	 * database filter and sent to the server. It is never used as a list index.
	 */
	public final int position;
	public final CatCollarItem card;
	public final ConstraintLayout layout;
	public final ImageView imageView;
	public final TextView titleView;
	public final TextView subtitleView;
	public final Button button;

	public CatCollarDeleteHandler(CatCollarListAct act, int i, CatCollarItem item, ConstraintLayout constraintLayout, ImageView imageView, TextView textView, TextView textView2, Button button) {
		this.activity = act;
		this.position = i;
		this.card = item;
		this.layout = constraintLayout;
		this.imageView = imageView;
		this.titleView = textView;
		this.subtitleView = textView2;
		this.button = button;
	}
	/**
	 * Finds the first card in collarList whose petId equals position. With no match, the list is
	 * unchanged, no database row is deleted and no server call is made.
	 */
	@Override
	public final void onCancel() {
		CatCollarListAct act = this.activity;
		CatViewModel catViewModel = act.getViewModel();
		int position = this.position;
		catViewModel.getClass();
		Log.e("CatViewModel", "deletePetCard: " + position);
		List mCollarList = catViewModel.collarList;
		kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mCollarList, "mCollarList");
		Iterator it = ((Iterable) mCollarList).iterator();
		Object found;
		while (true) {
			if (!it.hasNext()) {
				found = null;
				break;
			}
			Object next = it.next();
			if ((((CatCollarItem) next).petId == position ? 1:0) != 0) {
				found = next;
				break;
			}
		}
		CatCollarItem item = (CatCollarItem) found;
		if (item != null) {
			// The same list object is changed and then posted, so observers receive an instance
			// they may already hold.
			mCollarList.remove(item);
			catViewModel.collarLiveData.postValue(mCollarList);
			try {
				DbHolder.getDatabase().delete(CollarInfo2.class, org.xutils.db.sqlite.WhereBuilder.b("petCard_id", "=", position));
			} catch (DbException e) {
				e.printStackTrace();
			}
			ServerApi.deletePetSupport(position, new DeletePetCardCallback(new VariantHandler(0)));
		}
	}
	/**
	 * Keeps the card in the list but sets available to false on the shared item object and
	 * switches the card's views to the deleted look.
	 */
	@Override
	public final void onConfirm() {
		CatCollarListAct act = this.activity;
		CatCollarItem card = this.card;
		int i = card.petEquipId;
		Log.i(act.tag, "onOkClick: petEquipId = " + i);
		card.available = false;
		String str = card.petAvatar;
		ConstraintLayout constraintLayout = this.layout;
		constraintLayout.setBackgroundResource(R.mipmap.bg_collar_card_delete);
		ImageView imageView = this.imageView;
		// A card without an avatar URL gets the built-in cat icon instead of a network image load.
		if (TextUtils.isEmpty(str)) {
			imageView.setImageResource(R.mipmap.icon_cat_black);
		} else {
			DelayUtils.loadImage(act, str, imageView);
		}
		// The title and button keep their space.
		this.titleView.setVisibility(View.INVISIBLE);
		this.subtitleView.setVisibility(View.VISIBLE);
		this.button.setVisibility(View.INVISIBLE);
	}
}
