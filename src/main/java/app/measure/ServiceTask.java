/*
 * Runnable that performs one of two measurement-service requests chosen by taskType and hands the
 * result to an l0_2 callback. Type 0 checks the measurement service, builds app info and submits a
 * g_2 task carrying that info and the callback. Every other type sends the app's enabled state to
 * the callback through the event sender.
 */
package app.measure;

import com.google.android.gms.internal.measurement.l0_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzp;

import anetwork.channel.entity.g_2;

public final class ServiceTask implements Runnable {
    public final int taskType;
    public final AppMeasurementDynamiteService service;
    public final l0_2 callback;

    @Override
    public final void run() {
        int taskType = this.taskType;
        l0_2 callback = this.callback;
        AppMeasurementDynamiteService service = this.service;
        // Only 0 selects the first branch, so 1, 7 or any other value all report the enabled flag.
        switch (taskType) {
            case 0:
                MeasurementService measurementService = service.a.getMeasurementService();
                measurementService.checkThread();
                measurementService.checkReady();
                // createAppInfo is called only after checkThread() and checkReady() have returned.
                zzp appInfo = measurementService.createAppInfo(false);
                measurementService.submit(new g_2(measurementService, appInfo, 12, callback));
                return;
            default:
                EventSender eventSender = service.a.eventSender;
                // The sender goes through requireInitialized before it is used.
                MeasurementApp.requireInitialized(eventSender);
                MeasurementApp measurementApp = service.a;
                // A null enabled is reported as false, so the callback always receives a definite
                // boolean.
                eventSender.sendBoolean(callback, measurementApp.enabled != null && measurementApp.enabled.booleanValue());
        }
    }

    public ServiceTask(AppMeasurementDynamiteService service, l0_2 callback, int taskType) {
        this.taskType = taskType;
        this.service = service;
        this.callback = callback;
    }
}
