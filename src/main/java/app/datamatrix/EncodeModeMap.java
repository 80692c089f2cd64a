/*
 * Builds, once at class load, an int table indexed by EncodeMode ordinal that numbers C40 through
 * BASE256 as 1 to 5 in declaration order; PAD_ENCODE and ASCII_ENCODE keep the default 0.
 */
package app.datamatrix;

// Switch lookup table for EncodeMode values
public abstract class EncodeModeMap {
    public static final int[] $SwitchMap$app$datamatrix$EncodeMode = new int[EncodeMode.values().length];

    static {
        // Each slot is set in its own try block, so a constant missing at run time leaves only
        // that slot 0.
        try {
            $SwitchMap$app$datamatrix$EncodeMode[EncodeMode.C40_ENCODE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$datamatrix$EncodeMode[EncodeMode.TEXT_ENCODE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$datamatrix$EncodeMode[EncodeMode.ANSIX12_ENCODE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$datamatrix$EncodeMode[EncodeMode.EDIFACT_ENCODE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$datamatrix$EncodeMode[EncodeMode.BASE256_ENCODE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
