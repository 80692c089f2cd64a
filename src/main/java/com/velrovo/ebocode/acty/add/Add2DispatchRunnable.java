package com.velrovo.ebocode.acty.add;

import com.velrovo.ebocode.device.invite.InviteDispatchRunnable;
import com.velrovo.ebocode.https.ServerApi;

import java.util.logging.Logger;

import org.xutils.http.RequestParams;

import backend.Backend;
import backendimpl.DefaultBackend;
import clock.MonotonicClock;
import guard.GuardComponent;
import transport.TransportRuntime;
import transport.BackendTransportContext;
import transport.EventRecord;
import transport.TransportContext;

/**
 * Runs one of two unrelated jobs chosen by mode. The four slots are cast per mode, so their order
 * and types must match the mode passed in.
 */
public final class Add2DispatchRunnable implements Runnable {
    public final Object fourth;
    public final Object first;
    public final Object second;
    public final Object third;

    public Add2DispatchRunnable(Object first, Object second, Object third, Object fourth, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public final int mode;

    @Override // java.lang.Runnable
    public final void run() {
        int currentMode = this.mode;
        Object fourthValue = this.fourth;
        Object thirdValue = this.third;
        Object secondValue = this.second;
        Object firstValue = this.first;
        switch (currentMode) {
            // Mode 0 expects machine code, machine version, TUTK UID, then the presenter.
            case 0: {
                // binds the device to the account on the server
                String machineCode = (String) firstValue;
                String machineVersion = (String) secondValue;
                String tutkUid = (String) thirdValue;
                QrCodePresenter qrCodePresenter = (QrCodePresenter) fourthValue;
                com.google.firebase.messaging.p_2.m(machineCode, "$machineCode");
                com.google.firebase.messaging.p_2.m(machineVersion, "$machineVersion");
                com.google.firebase.messaging.p_2.m(tutkUid, "$tutkUid");
                com.google.firebase.messaging.p_2.m(qrCodePresenter, "this$0");
                Add4QrCodePresenter$bindingDeviceToServer$1$1 callback = new Add4QrCodePresenter$bindingDeviceToServer$1$1(qrCodePresenter);
                String buildUrl = ServerApi.buildUrl("/api/v1/robots/", "superowner_binding/");
                RequestParams requestParams = new RequestParams(buildUrl);
                // RequestParams.a takes the value first and the key second; e.g. machineCode is
                // sent under "machine_code".
                requestParams.a(machineCode, "machine_code");
                requestParams.a(machineVersion, "machine_version");
                requestParams.a(tutkUid, "tutk_uid");
                // The region is always sent as the fixed string "notDetermined".
                requestParams.a("notDetermined", "tutk_server_region");
                ServerApi.post(requestParams, callback);
                return;
            }
            // The default mode expects runtime, transport context, schedule callback, then the
            // event record.
            default: {
                // schedules a transport event on its backend
                TransportRuntime transportRuntime = (TransportRuntime) firstValue;
                TransportContext transportContext = (TransportContext) secondValue;
                androidx.constraintlayout.core.state.b_2 scheduleCallback = (androidx.constraintlayout.core.state.b_2) thirdValue;
                EventRecord eventRecord = (EventRecord) fourthValue;
                Logger logger = TransportRuntime.LOGGER;
                transportRuntime.getClass();
                Logger logger2 = TransportRuntime.LOGGER;
                try {
                    // A backend name with no registered backend is only logged, and nothing is
                    // scheduled.
                    Backend backend = transportRuntime.eventStore.getBackend(((BackendTransportContext) transportContext).backendName);
                    if (backend == null) {
                        String format = String.format("Transport backend '%s' is not registered", ((BackendTransportContext) transportContext).backendName);
                        logger2.warning(format);
                        new IllegalArgumentException(format);
                        scheduleCallback.getClass();
                    } else {
                        // The event is decorated by its backend before the work is queued through
                        // the clock's guard.
                        EventRecord decoratedEvent = ((DefaultBackend) backend).decorate(eventRecord);
                        MonotonicClock monotonicClock = transportRuntime.monotonicClock;
                        InviteDispatchRunnable runnable = new InviteDispatchRunnable(transportRuntime, transportContext, 3, decoratedEvent);
                        ((GuardComponent) monotonicClock).runInGuard(runnable);
                        scheduleCallback.getClass();
                    }
                } catch (Exception e) {
                    // Exceptions inside the try are logged as warnings and not rethrown.
                    logger2.warning("Error scheduling event " + e.getMessage());
                    scheduleCallback.getClass();
                }
                return;
            }
        }
    }
}
