/*
 * Callback with one method that takes no arguments; OkDialog keeps one in its btnListener field.
 */
package com.velrovo.ebocode.custom.view;

public interface ActionCallback {
    void onAction();
}
