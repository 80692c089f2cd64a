/*
 * Routes a dialog's dismissal to one of three owners, chosen by the fixed kind: a plain callback,
 * the cruise schedule screen, or the skill library settings screen. For the two screens, it copies
 * each day item's checked flag, in list order, into the screen's schedule object as a Boolean
 * list, then asks the screen to save or refresh. The target is cast on every dismiss, so its type
 * must match the kind or a ClassCastException is thrown.
 */
package com.velrovo.ebocode.base;

import android.content.DialogInterface;

import com.velrovo.ebocode.device.security.CruiseTimeBean;
import com.velrovo.ebocode.device.security.DayItem;
import com.velrovo.ebocode.device.security.SecurityCruiseSetAct;
import com.velrovo.ebocode.device.skill.SkillLibObject;
import com.velrovo.ebocode.device.skill.SkillLibSettingAct;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import functions.NullaryInvoker;

/**
 * Shared dismiss listener; {@code kind} selects the owner: 0 a plain callback,
 * 1 the cruise schedule screen, otherwise the skill library settings screen.
 */
public final class DialogDismissDispatcher implements DialogInterface.OnDismissListener {
    /**
     * Fixed at construction; 0 and 1 pick their own branches, and any other value falls to the
     * skill library branch.
     */
    public final int kind;
    public final Object target;

    public DialogDismissDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int kind2 = this.kind;
        Object target2 = this.target;
        switch (kind2) {
            case 0:
                // Kind 0 accepts a null target, in which case dismissing does nothing.
                NullaryInvoker dismissCallBack = (NullaryInvoker) target2;
                int i = EboBaseActivity.DEFAULT_FLAG;
                if (dismissCallBack != null) {
                    dismissCallBack.invoke();
                    return;
                }
                return;
            case 1:
                SecurityCruiseSetAct securityCruiseSetAct = (SecurityCruiseSetAct) target2;
                Intrinsics.checkNotNullParameter(securityCruiseSetAct, "this$0");
                CruiseTimeBean cruiseTimeBean = securityCruiseSetAct.cruiseTimeBean;
                if (cruiseTimeBean != null) {
                    // Each flag keeps its item's position, so items checked true, false, true
                    // become the list [true, false, true].
                    Iterable<DayItem> iterable = (Iterable) securityCruiseSetAct.dayItems.getValue();
                    // collectionSizeOrDefault uses the collection's size as the initial capacity,
                    // or 10 when the iterable is not a Collection.
                    Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    for (DayItem isChecked : iterable) {
                        arrayList.add(Boolean.valueOf(isChecked.checked));
                    }
                    cruiseTimeBean.setDayArrays((List) arrayList);
                }
                // Runs even when there is no cruise time bean, so the save is still requested
                // without any day flags being copied.
                securityCruiseSetAct.saveCruiseSettings();
                return;
            default:
                SkillLibSettingAct skillLibSettingAct = (SkillLibSettingAct) target2;
                Intrinsics.checkNotNullParameter(skillLibSettingAct, "this$0");
                SkillLibObject skillObject = skillLibSettingAct.getSkillObject();
                if (skillObject != null) {
                    Iterable iterable2 = (Iterable) skillLibSettingAct.deleteLazy.getValue();
                    Collection arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
                    Iterator it = iterable2.iterator();
                    while (it.hasNext()) {
                        // Every element of the lazy list must be a DayItem, or this cast throws
                        // ClassCastException.
                        arrayList2.add(Boolean.valueOf(((DayItem) it.next()).checked));
                    }
                    skillObject.setDayArrays((List) arrayList2);
                }
                // Runs even without a skill object, so the repeat text is still refreshed with no
                // day flags copied.
                skillLibSettingAct.updateRepeatText();
                return;
        }
    }
}
