/*
 * Holds one static MutableLiveData shared by everything that observes or posts to it.
 */
package com.velrovo.ebocode.device.report;

import androidx.lifecycle.MutableLiveData;

public abstract class ReportLiveDataHolder {

    public static final MutableLiveData reportLiveData = new MutableLiveData<>();
}
