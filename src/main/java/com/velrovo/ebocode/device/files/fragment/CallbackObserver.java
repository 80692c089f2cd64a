/*
 * Lifecycle Observer that forwards each changed value, unchanged, to a stored one-argument
 * callback. The index given at construction picks one of 29 numbered cases, 0 to 28, or the
 * default. Every case asserts the callback is non-null with Intrinsics.checkNotNullParameter and
 * then invokes it once with the value, so the index does not change what is delivered. Some cases
 * also read a static field from another class first; that value is not passed to the callback.
 */
package com.velrovo.ebocode.device.files.fragment;

import androidx.lifecycle.Observer;

import com.velrovo.ebocode.device.invite.InviteByEboIdLevelAct;
import com.velrovo.ebocode.device.invite.InviteDetailAct;
import com.velrovo.ebocode.device.invite.InviteMembersAct;
import com.velrovo.ebocode.device.invite.InviteSearchUserAct;
import com.velrovo.ebocode.device.invite.InviteShowQrCodeAct;
import com.velrovo.ebocode.device.live.ControlSettingDialog;
import com.velrovo.ebocode.device.live.ControlTakePhotoTypeDialog;
import com.velrovo.ebocode.device.live.ControlVideoQualityDialog;
import com.velrovo.ebocode.device.live.DeviceLiveActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CallbackObserver implements Observer {
    /**
     * Held as Function1 of Object by an unchecked cast in the constructor, so no type check
     * happens on the observed value here; a mismatch can only surface inside the callback.
     */
    public final Function1<Object, Unit> callback;
    /**
     * Selects the case in onChanged; any int, including values past 28 that reach the default,
     * leads to the same forwarding.
     */
    public final int index;

    /**
     * Accepts a callback of any parameter type and widens it to Object so onChanged can pass the
     * raw observed value straight through.
     */
    public CallbackObserver(int i, Function1<?, Unit> unaryInvoker) {
        this.index = i;
        this.callback = (Function1<Object, Unit>) unaryInvoker;
    }

    @Override
    public final void onChanged(Object obj) {
        // Cases are per index but equivalent: each checks the callback, invokes it once with obj,
        // and returns.
        switch (this.index) {
            case 0: {
                int defaultFilesType = FilesSecurityVideosFragment.defaultFilesType;
                // checkNotNullParameter throws if the callback is null, naming it $tmp0; since the
                // field is set once in the constructor, a null callback surfaces here on the first
                // change rather than at construction.
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                // obj is passed as received, null included, because only the callback is
                // null-checked.
                this.callback.invoke(obj);
                return;
            }
            case 1: {
                int defaultFilesType = FilesSecurityVideosFragment.defaultFilesType;
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(obj);
                return;
            }
            case 2: {
                int defaultFilesType = FilesSecurityVideosFragment.defaultFilesType;
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(obj);
                return;
            }
            case 3: {
                // Cases 3 to 5 read a FilesVideosFragment field where 0 to 2 read a
                // FilesSecurityVideosFragment one; the forwarding is the same.
                int defaultFilesType = FilesVideosFragment.defaultFilesType;
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(obj);
                return;
            }
            case 4: {
                int defaultFilesType = FilesVideosFragment.defaultFilesType;
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(obj);
                return;
            }
            case 5: {
                int defaultFilesType = FilesVideosFragment.defaultFilesType;
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(obj);
                return;
            }
            case 6: {
                int defaultFlag5 = InviteByEboIdLevelAct.DEFAULT_FLAG5;
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(obj);
                return;
            }
            case 7: {
                int defaultValue = InviteDetailAct.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(obj);
                return;
            }
            case 8: {
                // Cases 8 and 9 go straight to the null check and the invoke.
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(obj);
                return;
            }
            case 9: {
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(obj);
                return;
            }
            case 10: {
                int searchType = InviteSearchUserAct.SEARCH_TYPE_USER_ID;
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(obj);
                return;
            }
            case 11: {
                int zero = InviteShowQrCodeAct.zero;
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(obj);
                return;
            }
            case 12: {
                int zero = InviteShowQrCodeAct.zero;
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(obj);
                return;
            }
            case 13: {
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(obj);
                return;
            }
            case 14: {
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(obj);
                return;
            }
            case 15: {
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(obj);
                return;
            }
            case 16: {
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(obj);
                return;
            }
            case 17: {
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(obj);
                return;
            }
            case 18: {
                // Case 18 reads a ControlVideoQualityDialog field before the same check and
                // forward.
                int qualityLevel = ControlVideoQualityDialog.DEFAULT_QUALITY_LEVEL;
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(obj);
                return;
            }
            case 19: {
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(obj);
                return;
            }
            case 20: {
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(obj);
                return;
            }
            case 21: {
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(obj);
                return;
            }
            case 22: {
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(obj);
                return;
            }
            case 23: {
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(obj);
                return;
            }
            case 24: {
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(obj);
                return;
            }
            case 25: {
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(obj);
                return;
            }
            case 26: {
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(obj);
                return;
            }
            case 27: {
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(obj);
                return;
            }
            case 28: {
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(obj);
                return;
            }
            default: {
                // Any index outside 0 to 28, negatives included, lands here and forwards exactly
                // as the numbered cases do.
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(obj);
                return;
            }
        }
    }
}
