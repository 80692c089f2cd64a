/*
 * Sorts many unrelated kinds of objects with one Comparator class: the mode set in the constructor
 * picks the element type and the key, and compare casts both arguments to that type. Modes 0 to 3
 * order DeviceInfoItem by action id, 4 to 6 order AboutItem by index, and 11 orders SkillItem by
 * sort key, all ascending. Modes 7 to 10, 12, 16 and 24 sort in descending order by swapping or
 * reversing the operands. Modes with no case of their own, such as 13, 20 to 23 or anything above
 * 24, fall to the string comparison at the end. Sorting a list with the wrong mode fails with
 * ClassCastException.
 */
package com.velrovo.ebocode.acty.main.home;

import androidx.lifecycle.MutableLiveData;

import com.velrovo.ebocode.bean.HealthDataTable;
import com.velrovo.ebocode.device.DeviceInfoItem;
import com.velrovo.ebocode.device.about.AboutItem;
import com.velrovo.ebocode.device.files.obj.MediaItemWrapper;
import com.velrovo.ebocode.device.skill.SkillItem;
import com.google.android.gms.common.api.Scope;
import com.lwkandroid.imagepicker.data.ImageBean;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Comparator;

import app.media3.MediaFilesHelper;

// Comparator whose ordering is chosen by mode (the app's lists; the decompiled library orderings
// that were merged in here are left to their libraries)
public final class MultiTypeComparator implements Comparator {
    /**
     * Fixed at construction; every compare call branches on it.
     */
    private final int mode;

    public MultiTypeComparator(int i) {
        this.mode = i;
    }

    /**
     * Both branches compare names with String.compareTo, so the order is case-sensitive and goes
     * by UTF-16 code unit: "B.txt" sorts before "a.txt".
     */
    public final int compareFileNames(File file, File file2) {
        switch (this.mode) {
            case 17:
            default:
                return file.getName().compareTo(file2.getName());
        }
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int i;
        switch (mode) {
            case 0:
                // compareValues puts a null key before any non-null key, so items without an
                // action id come first.
                return kotlin.comparisons.ComparisonsKt.compareValues(((DeviceInfoItem) obj).getActionId(), ((DeviceInfoItem) obj2).getActionId());
            case 1:
                return kotlin.comparisons.ComparisonsKt.compareValues(((DeviceInfoItem) obj).getActionId(), ((DeviceInfoItem) obj2).getActionId());
            case 2:
                return kotlin.comparisons.ComparisonsKt.compareValues(((DeviceInfoItem) obj).getActionId(), ((DeviceInfoItem) obj2).getActionId());
            case 3:
                return kotlin.comparisons.ComparisonsKt.compareValues(((DeviceInfoItem) obj).getActionId(), ((DeviceInfoItem) obj2).getActionId());
            case 4:
                return kotlin.comparisons.ComparisonsKt.compareValues(((AboutItem) obj).index, ((AboutItem) obj2).index);
            case 5:
                return kotlin.comparisons.ComparisonsKt.compareValues(((AboutItem) obj).index, ((AboutItem) obj2).index);
            case 6:
                return kotlin.comparisons.ComparisonsKt.compareValues(((AboutItem) obj).index, ((AboutItem) obj2).index);
            case 7:
                // obj2 is passed first, so later time info sorts first.
                return kotlin.comparisons.ComparisonsKt.compareValues(((MediaItemWrapper) obj2).mediaItemInfo.getTimeInfo(), ((MediaItemWrapper) obj).mediaItemInfo.getTimeInfo());
            case 8:
                MediaItemWrapper mediaItemWrapper = (MediaItemWrapper) obj;
                MutableLiveData mutableLiveData = MediaFilesHelper.itemChangedLiveData;
                return kotlin.comparisons.ComparisonsKt.compareValues(((MediaItemWrapper) obj2).mediaItemInfo.getTimeInfo(), mediaItemWrapper.mediaItemInfo.getTimeInfo());
            case 9:
                return kotlin.comparisons.ComparisonsKt.compareValues(((MediaItemWrapper) obj2).mediaItemInfo.getTimeInfo(), ((MediaItemWrapper) obj).mediaItemInfo.getTimeInfo());
            case 10:
                return kotlin.comparisons.ComparisonsKt.compareValues(((MediaItemWrapper) obj2).mediaItemInfo.getTimeInfo(), ((MediaItemWrapper) obj).mediaItemInfo.getTimeInfo());
            case 11:
                return kotlin.comparisons.ComparisonsKt.compareValues(((SkillItem) obj).sortKey, ((SkillItem) obj2).sortKey);
            case 12:
                HealthDataTable healthDataTable = (HealthDataTable) obj;
                // Integer.compare with swapped operands puts the newest timestamp first, without
                // the overflow risk of subtraction.
                return Integer.compare(((HealthDataTable) obj2).getTimestamp(), healthDataTable.getTimestamp());
            case 14:
                Scope scope = (Scope) obj;
                Scope scope2 = (Scope) obj2;
                return scope.getScopeUri().compareTo(scope2.getScopeUri());
            case 15:
                // Natural order; throws ClassCastException if the elements are not Comparable.
                return ((Comparable) obj).compareTo((Comparable) obj2);
            case 16:
                ImageBean imageBean = (ImageBean) obj;
                ImageBean imageBean2 = (ImageBean) obj2;
                long lastModified = imageBean.getLastModified();
                long lastModified2 = imageBean2.getLastModified();
                // Explicit comparisons rather than subtracting the longs keep the sign right;
                // newer images come first and equal times give 0.
                if (lastModified > lastModified2) {
                    return -1;
                }
                return lastModified < lastModified2 ? 1 : 0;
            case 17:
                return compareFileNames((File) obj, (File) obj2);
            case 18:
                return compareFileNames((File) obj, (File) obj2);
            case 19:
                return kotlin.comparisons.ComparisonsKt.compareValues(((Method) obj).getName(), ((Method) obj2).getName());
            case 24:
                // The operands are swapped, so constructors with more parameters come first.
                return kotlin.comparisons.ComparisonsKt.compareValues(((Constructor) obj2).getParameterTypes().length, ((Constructor) obj).getParameterTypes().length);
            default:
                // Compares characters from index 4 on, then falls back to length
                String str = (String) obj;
                String str2 = (String) obj2;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "a");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "b");
                // Only indexes from 4 up to the shorter length are compared; for example, "key_b1"
                // against "val_a2" finds 'b' > 'a' at index 4 and returns 1, even though the first
                // four characters differ.
                int min = Math.min(str.length(), str2.length());
                int i2 = 4;
                while (true) {
                    if (i2 < min) {
                        char charAt = str.charAt(i2);
                        char charAt2 = str2.charAt(i2);
                        if (charAt != charAt2) {
                            // Only the sign matters: unequal chars map to exactly 1 or -1.
                            i = kotlin.jvm.internal.Intrinsics.compare(charAt, charAt2) >= 0 ? 1 : -1;
                            break;
                        } else {
                            i2++;
                        }
                    } else {
                        int length = str.length();
                        int length2 = str2.length();
                        // When all compared chars match, the shorter string sorts first: "abcd"
                        // against "abcdz" compares no chars and returns -1 because 4 < 5.
                        // Equal-length strings of up to 4 chars always return 0, whatever they
                        // hold.
                        if (length == length2) {
                            i = 0;
                        } else {
                            i = length >= length2 ? 1 : -1;
                        }
                        break;
                    }
                }
                return i;
        }
    }

    /**
     * The second argument is not stored; the ordering depends on the mode alone.
     */
    public MultiTypeComparator(int i, int i2) {
        this.mode = i;
    }
}
