/*
 * Builds, once at class initialization, a lookup table from each FilterTipView constant's ordinal
 * to a fixed number from 1 to 15, following the MAVLINK parse stages from UNINIT through CRC2. A
 * caller can index the public array with state.ordinal() and branch on that number, so the branch
 * chosen does not depend on the enum's declaration order. The array length comes from
 * FilterTipView.values(), so each constant has exactly one slot.
 */
package com.IxbeNex;

 public abstract class ParseStateSwitchMap {
     /**
      * 将每个解析状态的 ordinal 映射到 switch 分支序号
      */
    public static final int[] filterTipViewOrdinals = new int[FilterTipView.values().length];

    static {
        // Each assignment sits in its own try, so a NoSuchFieldError for a constant missing at run
        // time leaves only that slot unset and the remaining assignments still run.
        try {
            filterTipViewOrdinals[FilterTipView.MAVLINK_PARSE_STATE_UNINIT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            filterTipViewOrdinals[FilterTipView.MAVLINK_PARSE_STATE_IDLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            filterTipViewOrdinals[FilterTipView.MAVLINK_PARSE_STATE_GOT_STX.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            filterTipViewOrdinals[FilterTipView.MAVLINK_PARSE_STATE_GOT_LENGTH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            filterTipViewOrdinals[FilterTipView.MAVLINK_PARSE_STATE_GOT_INCOMPAT_FLAGS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            filterTipViewOrdinals[FilterTipView.MAVLINK_PARSE_STATE_GOT_COMPAT_FLAGS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            filterTipViewOrdinals[FilterTipView.MAVLINK_PARSE_STATE_GOT_SEQ.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            filterTipViewOrdinals[FilterTipView.MAVLINK_PARSE_STATE_GOT_SYSID.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            filterTipViewOrdinals[FilterTipView.MAVLINK_PARSE_STATE_GOT_COMPID.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            filterTipViewOrdinals[FilterTipView.MAVLINK_PARSE_STATE_GOT_MSGID1.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            filterTipViewOrdinals[FilterTipView.MAVLINK_PARSE_STATE_GOT_MSGID2.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            filterTipViewOrdinals[FilterTipView.MAVLINK_PARSE_STATE_GOT_MSGID3.ordinal()] = 12;
        } catch (NoSuchFieldError e) {
        }
        try {
            filterTipViewOrdinals[FilterTipView.MAVLINK_PARSE_STATE_GOT_PAYLOAD.ordinal()] = 13;
        } catch (NoSuchFieldError e) {
        }
        try {
            filterTipViewOrdinals[FilterTipView.MAVLINK_PARSE_STATE_GOT_CRC1.ordinal()] = 14;
        } catch (NoSuchFieldError e) {
        }
        try {
            // Slots that are never assigned keep Java's default 0, which no branch number uses.
            // For example, a FilterTipView constant not named here maps to 0, while GOT_CRC2 maps
            // to 15.
            filterTipViewOrdinals[FilterTipView.MAVLINK_PARSE_STATE_GOT_CRC2.ordinal()] = 15;
        } catch (NoSuchFieldError e) {
        }
    }
}
