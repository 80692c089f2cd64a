package chartype;

/**
 * Character set type definition
 *
 */
public enum CharType {
    /**
     * Constant order fixes ordinal(); reordering changes any ordinals stored elsewhere.
     */
    UPPER,
    LOWER,
    MIXED,
    DIGIT,
    PUNCT,
    BINARY
}
