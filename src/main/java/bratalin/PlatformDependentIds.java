/*
 * Holds the shared PlatformDependent identifier that the annotation filter checks for.
 */
package bratalin;

import names.AirModeReader;

public abstract class PlatformDependentIds {
    public static final AirModeReader PLATFORM_DEPENDENT_CLASS_ID = new AirModeReader("kotlin.internal.PlatformDependent");
}
