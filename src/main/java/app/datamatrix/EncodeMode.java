/*
 * Names seven encoding modes; PAD_ENCODE is first, so its ordinal is 0.
 */
package app.datamatrix;

public enum EncodeMode {
    PAD_ENCODE, ASCII_ENCODE, C40_ENCODE, TEXT_ENCODE, ANSIX12_ENCODE, EDIFACT_ENCODE, BASE256_ENCODE;
}
