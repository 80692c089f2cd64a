/*
 * Declares classifier lookups: a visibility test on a name and holder, resolving a class
 * descriptor, and loading a member collection.
 */
package bratalin;

import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.descriptors.g_2;

import names.AirModeReader;
import names.AppHolder;
import names.ConfirmDialogListener;

public interface ClassifierResolver {
    boolean isVisibleMember(AirModeReader airModeReader, AppHolder appHolder);

    g_2 resolveClassDescriptor(ConfirmDialogListener confirmDialogListener);

    Collection loadMembers(AirModeReader airModeReader);
}
