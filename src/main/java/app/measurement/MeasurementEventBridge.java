/*
 * Passes listener registration to the wrapped measurement API's a method and removal to its b
 * method, using the API object supplied at construction.
 */
package app.measurement;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.measurement.g1;

public final  class MeasurementEventBridge{

	public final g1 measurementApi;
	public MeasurementEventBridge(g1 api) {
		measurementApi = api;
	}
	public void registerOnMeasurementEventListener(
		@NonNull OnMeasurementEventListener listener) {
			measurementApi.a(listener);
		}
		   public void unregisterOnMeasurementEventListener(@NonNull OnMeasurementEventListener listener)
		   {
			   measurementApi.b(listener);
		   }
}
