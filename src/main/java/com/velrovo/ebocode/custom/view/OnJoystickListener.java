package com.velrovo.ebocode.custom.view;

/**
 * Listener of the joystick views (JoystickView, JoystickAddView): the knob's angle in degrees,
 * its distance from the centre and the joystick's radius, on press, while held and on release.
 */
public interface OnJoystickListener {
    void onJoystickPress(float angleDegrees, double distance, float radius);

    void onJoystickMove(float angleDegrees, double distance, float radius);

    void onJoystickRelease(float angleDegrees);
}
