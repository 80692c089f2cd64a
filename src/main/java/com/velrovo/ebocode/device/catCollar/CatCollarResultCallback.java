/*
 * Receives the results of several requests for the cat collar screen and writes them into a shared
 * CatViewModel. The type fixed at construction chooses the handling. Types 0 to 3 pass a list to
 * updateLists, which refreshes the pending list, the bind models or the collar cards. Any other
 * type counts one sync step. Card changes are posted through collarLiveData, and some branches
 * schedule handler message 1 or 2 two seconds later. Failures are ignored.
 */
package com.velrovo.ebocode.device.catCollar;

import kotlin.jvm.internal.Intrinsics;

import android.text.TextUtils;
import android.util.Log;

import model.CatCollarItem;
import com.velrovo.ebocode.custom.model.PetCardModel;
import com.velrovo.ebocode.custom.model.PetDetailModel;
import com.velrovo.ebocode.device.UpdateCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CatCollarResultCallback implements UpdateCallback {

	public final int type;
	public final CatViewModel viewModel;
	public final void updateLists(List list) {
		switch (this.type) {
			case 0:
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "result");
				// The list is cleared first, so an empty result leaves pendingList empty and
				// schedules nothing.
				viewModel.pendingList.clear();
				if (!list.isEmpty()) {
					viewModel.pendingList.addAll(list);
					ArrayList arrayList = viewModel.displayCollars;
					if (arrayList != null && !arrayList.isEmpty()) {
						viewModel.handler.sendEmptyMessageDelayed(2, 2000L);
					}
				}
				return;
			case 1:
				Log.e("CatViewModel", "onSuccess: " + list);
				viewModel.bindModels.clear();
				// A null or empty result still clears bindModels, and message 1 is scheduled in
				// every case.
				if (list != null && !list.isEmpty()) {
					viewModel.bindModels.addAll(list);
				}
				viewModel.handler.sendEmptyMessageDelayed(1, 2000L);
				return;
			case 2:
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "result");
				// These cards are appended without checking for an existing petId. Nothing is
				// posted when the result is empty.
				if (!list.isEmpty()) {
					Iterator it = list.iterator();
					while (it.hasNext()) {
						PetCardModel next = (PetCardModel) it.next();
						PetCardModel.PetDataBean pet_data = next.getPet_data();
						// Only pets that are not monitored yet are added as cards
						if (pet_data != null && !pet_data.isIs_monitored()) {
							CatCollarItem item = new CatCollarItem();
							String pet_name = pet_data.getPet_name();
							kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pet_name, "petDataBean.pet_name");
							if (TextUtils.isEmpty(pet_name)) {
								item.petName = "";
							} else {
								item.petName = pet_name;
							}
							item.petAvatar = pet_data.getPet_avatar();
							item.petId = pet_data.getPet_id();
							item.petEquipId = -1;
							item.isBindingPet = false;
							item.isBindingRobot = false;
							item.curPower = 100;
							viewModel.collarList.add(item);
						}
					}
					viewModel.collarLiveData.postValue(viewModel.collarList);
				}
				return;
			default:
				// Handles type 3 with PetDetailModel items. A null list adds nothing, but the
				// current collarList is still posted.
				if (list != null) {
					Iterator it2 = list.iterator();
					while (it2.hasNext()) {
						PetDetailModel next2 = (PetDetailModel) it2.next();
						boolean isIs_monitored = next2.isIs_monitored();
						CatCollarItem item = new CatCollarItem();
						String pet_name2 = next2.getPet_name();
						if (TextUtils.isEmpty(pet_name2)) {
							item.petName = "";
						} else {
							item.petName = pet_name2;
						}
						item.petAvatar = next2.getPet_avatar();
						item.petId = next2.getPet_id();
						item.petEquipId = -1;
						// Both binding flags follow the pet's monitored state.
						item.isBindingPet = isIs_monitored;
						item.isBindingRobot = isIs_monitored;
						Log.e("CatViewModel", "onSuccess petId: " + item.petId);
						List mCollarList = viewModel.collarList;
						kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mCollarList, "mCollarList");
						// The search also sees items added earlier in this loop, so a repeated id
						// in one result is added only once. For example, if collarList holds petId
						// 7 and the result is 5, 5, 7, only one card for 5 is added.
						Iterator it3 = ((Iterable) mCollarList).iterator();
						Object found;
						while (true) {
							if (it3.hasNext()) {
								Object next3 = it3.next();
								CatCollarItem existing = (CatCollarItem) next3;
								Log.e("CatViewModel", "onSuccess petId: " + existing.petId);
								if ((existing.petId == item.petId ? 1:0) != 0) {
									found = next3;
									break;
								}
							} else {
								found = null;
								break;
							}
						}
						// Add the pet only if it is not in the list yet
						if (found == null) {
							mCollarList.add(item);
						}
					}
				}
				viewModel.collarLiveData.postValue(viewModel.collarList);
				return;
		}
	}
	@Override
	public final void onSuccess(Object obj) {
		switch (this.type) {
			case 0:
				updateLists((List) obj);
				return;
			case 1:
				updateLists((List) obj);
				return;
			case 2:
				updateLists((List) obj);
				return;
			case 3:
				updateLists((List) obj);
				return;
			// Every type above 3 ends up here. The result must be a Number or the cast throws. Its
			// value is unused: only the arrival counts, by bumping syncState.
			default:
				((Number) obj).intValue();
				viewModel.syncState++;
				ArrayList arrayList = viewModel.displayCollars;
				if (arrayList != null && !arrayList.isEmpty()) {
					viewModel.handler.sendEmptyMessageDelayed(2, 2000L);
				}
				return;
		}
	}

	public CatCollarResultCallback(CatViewModel catViewModel, int i) {
		this.type = i;
		this.viewModel = catViewModel;
	}
	/**
	 * A failure is dropped, so the view model keeps its previous lists and no message is
	 * scheduled.
	 */
	@Override
	public final void onFailure() {
	}
}
