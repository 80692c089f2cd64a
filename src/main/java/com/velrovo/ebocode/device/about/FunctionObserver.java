/*
 * Lets a Kotlin one-argument function serve as an androidx lifecycle Observer, so a lambda can be
 * registered wherever an Observer is expected. The type number given at construction selects a
 * switch branch, yet every branch does the same work: it checks the function for null and invokes
 * it with the delivered value, dropping the Unit result. Nothing is shared between instances and
 * no call order is needed beyond constructing before registering.
 */
package com.velrovo.ebocode.device.about;

import androidx.lifecycle.Observer;

import com.velrovo.ebocode.device.catCollar.CatCollarListAct;
import com.velrovo.ebocode.device.epet.ElectronicPetAct;
import com.velrovo.ebocode.device.epet.ElectronicPetSettingsAct;
import com.velrovo.ebocode.device.epet.ElectronicPetTaskListAct;
import com.velrovo.ebocode.device.files.DeviceFilesActivity;
import com.velrovo.ebocode.device.files.DeviceFilesDetailActivity;
import com.velrovo.ebocode.device.files.fragment.FilesHomeDownLoadedFragment;
import com.velrovo.ebocode.device.files.fragment.FilesHomeFragment;
import com.velrovo.ebocode.device.files.fragment.FilesHomeLikesFragment;
import com.velrovo.ebocode.device.files.fragment.FilesHomeRobotFragment;
import com.velrovo.ebocode.device.files.fragment.FilesPhotosFragment;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.lang.ref.WeakReference;

/* Forwards every observed value to the wrapped function. */
public final class FunctionObserver implements Observer {

    /**
     * Branch selector; 0 to 28 have their own cases and every other value, including 29 and
     * negatives, lands in the default branch, with the same behaviour in every case.
     */
    public final int type;
    /**
     * Held with its parameter type widened to Object so any delivered value can be passed in.
     */
    public final Function1<Object, Unit> function;

    /**
     * The function is not checked here, so a null is accepted at construction and only fails when
     * the first value arrives.
     */
    public FunctionObserver(int type, Function1<?, Unit> function) {
        this.type = type;
        // The cast is unchecked: nothing here makes sure the delivered values match the type the
        // function was written for, so a mismatch is not caught at this point.
        this.function = (Function1<Object, Unit>) function;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.type;
        Function1<Object, Unit> unaryInvoker = this.function;
        // Every branch ends in the same two calls, so a new type value needs no case of its own;
        // it falls to the default branch and behaves the same.
        switch (i) {
            case 0: {
                int defaultState = DeviceAboutAct.DEFAULT_STATE;
                // checkNotNullParameter throws when the function is null, stopping delivery before
                // invoke is reached.
                Intrinsics.checkNotNullParameter(unaryInvoker, "$tmp0");
                unaryInvoker.invoke(obj);
                return;
            }
            case 1: {
                int defaultState = DeviceAboutAct.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(unaryInvoker, "$tmp0");
                unaryInvoker.invoke(obj);
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(unaryInvoker, "$tmp0");
                unaryInvoker.invoke(obj);
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(unaryInvoker, "$tmp0");
                unaryInvoker.invoke(obj);
                return;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(unaryInvoker, "$tmp0");
                unaryInvoker.invoke(obj);
                return;
            }
            case 5: {
                Intrinsics.checkNotNullParameter(unaryInvoker, "$tmp0");
                unaryInvoker.invoke(obj);
                return;
            }
            case 6: {
                Intrinsics.checkNotNullParameter(unaryInvoker, "$tmp0");
                unaryInvoker.invoke(obj);
                return;
            }
            case 7: {
                int defaultTab = ElectronicPetAct.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(unaryInvoker, "$tmp0");
                unaryInvoker.invoke(obj);
                return;
            }
            case 8: {
                int defaultTab = ElectronicPetAct.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(unaryInvoker, "$tmp0");
                unaryInvoker.invoke(obj);
                return;
            }
            case 9: {
                int defaultTab = ElectronicPetAct.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(unaryInvoker, "$tmp0");
                unaryInvoker.invoke(obj);
                return;
            }
            case 10: {
                Intrinsics.checkNotNullParameter(unaryInvoker, "$tmp0");
                unaryInvoker.invoke(obj);
                return;
            }
            case 11: {
                Intrinsics.checkNotNullParameter(unaryInvoker, "$tmp0");
                unaryInvoker.invoke(obj);
                return;
            }
            case 12: {
                Intrinsics.checkNotNullParameter(unaryInvoker, "$tmp0");
                unaryInvoker.invoke(obj);
                return;
            }
            case 13: {
                Intrinsics.checkNotNullParameter(unaryInvoker, "$tmp0");
                unaryInvoker.invoke(obj);
                return;
            }
            case 14: {
                boolean useTuTkViewModel = DeviceFilesActivity.useTuTkViewModel;
                Intrinsics.checkNotNullParameter(unaryInvoker, "$tmp0");
                unaryInvoker.invoke(obj);
                return;
            }
            case 15: {
                int defaultFlag = DeviceFilesDetailActivity.defaultFlag;
                Intrinsics.checkNotNullParameter(unaryInvoker, "$tmp0");
                unaryInvoker.invoke(obj);
                return;
            }
            case 16: {
                Intrinsics.checkNotNullParameter(unaryInvoker, "$tmp0");
                unaryInvoker.invoke(obj);
                return;
            }
            case 17: {
                Intrinsics.checkNotNullParameter(unaryInvoker, "$tmp0");
                unaryInvoker.invoke(obj);
                return;
            }
            case 18: {
                Intrinsics.checkNotNullParameter(unaryInvoker, "$tmp0");
                unaryInvoker.invoke(obj);
                return;
            }
            case 19: {
                Intrinsics.checkNotNullParameter(unaryInvoker, "$tmp0");
                unaryInvoker.invoke(obj);
                return;
            }
            case 20: {
                int defaultIndex = FilesHomeLikesFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(unaryInvoker, "$tmp0");
                unaryInvoker.invoke(obj);
                return;
            }
            case 21: {
                int defaultIndex = FilesHomeLikesFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(unaryInvoker, "$tmp0");
                unaryInvoker.invoke(obj);
                return;
            }
            case 22: {
                int defaultIndex = FilesHomeRobotFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(unaryInvoker, "$tmp0");
                unaryInvoker.invoke(obj);
                return;
            }
            case 23: {
                int defaultIndex = FilesHomeRobotFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(unaryInvoker, "$tmp0");
                unaryInvoker.invoke(obj);
                return;
            }
            case 24: {
                int defaultIndex = FilesHomeRobotFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(unaryInvoker, "$tmp0");
                unaryInvoker.invoke(obj);
                return;
            }
            case 25: {
                int defaultIndex = FilesHomeRobotFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(unaryInvoker, "$tmp0");
                unaryInvoker.invoke(obj);
                return;
            }
            case 26: {
                int defaultIndex = FilesHomeRobotFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(unaryInvoker, "$tmp0");
                unaryInvoker.invoke(obj);
                return;
            }
            case 27: {
                int itemViewTypeFile = FilesPhotosFragment.itemViewTypeFile;
                Intrinsics.checkNotNullParameter(unaryInvoker, "$tmp0");
                unaryInvoker.invoke(obj);
                return;
            }
            case 28: {
                int itemViewTypeFile = FilesPhotosFragment.itemViewTypeFile;
                Intrinsics.checkNotNullParameter(unaryInvoker, "$tmp0");
                unaryInvoker.invoke(obj);
                return;
            }
            default: {
                int itemViewTypeFile = FilesPhotosFragment.itemViewTypeFile;
                Intrinsics.checkNotNullParameter(unaryInvoker, "$tmp0");
                unaryInvoker.invoke(obj);
                return;
            }
        }
    }
}
