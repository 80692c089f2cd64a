/*
 * Listener type taken by MeasurementEventBridge; it adds nothing to MeasurementListenerBase.
 */
package app.measurement;

import app.measure.MeasurementListenerBase;

public interface OnMeasurementEventListener extends MeasurementListenerBase {

}
