/*
 * Callback contract with one no-argument hook for success and one for failure.
 */
package com.velrovo.ebocode.acty.personal;

public interface ActionCallback {

    void onSuccess();

    void onFailure();
}
