/*
 * Two constants that name a callback mode: movement or a state change.
 */
package com.velrovo.ebocode.custom.view;

public enum CallBackMode {
    CALL_BACK_MODE_MOVE,
    CALL_BACK_MODE_STATE_CHANGE
}
