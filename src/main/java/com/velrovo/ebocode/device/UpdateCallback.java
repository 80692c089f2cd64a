/*
 * Two outcomes: onFailure with no data, or onSuccess with an untyped result the receiver casts.
 */
package com.velrovo.ebocode.device;

public interface UpdateCallback {
    void onFailure();

    void onSuccess(Object obj);
}
