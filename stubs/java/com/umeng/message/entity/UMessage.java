/*
 * Stand-in for Umeng's UMessage (the served SDK's bytecode fails verification under Robolectric):
 * a push message with the fields the app reads.
 */
package com.umeng.message.entity;

public class UMessage {
    public String title;
    public String text;
    /** The app's own payload, a JSON text. */
    public String custom;
}
