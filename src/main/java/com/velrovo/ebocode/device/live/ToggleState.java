/*
 * Two mutable flags, shown and enabled, both starting false.
 */
package com.velrovo.ebocode.device.live;

public final class ToggleState {
    public boolean isShown = false;
    public boolean isEnabled = false;
}
