/*
 * Fetches conditional properties for an origin and name from the connected RemoteService and
 * delivers them in one of two ways, chosen by the constructor used. The AtomicReference
 * constructor sets mode 0: run stores a list in the reference while holding its monitor, then
 * notifies it so a thread waiting on that object wakes. The l0_2 constructor sets mode 1: run
 * builds a list and hands it, possibly empty, to EventSender.sendConditionalProperties. Both paths
 * log through the app's Logger2 when no service is attached or the remote call throws
 * RemoteException.
 */
package app.measure;

import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.measurement.internal.zzp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

    public final class ConditionalPropertiesTask implements Runnable {

        /**
         * 0 selects the AtomicReference path; run treats any other value like 1, the l0_2 callback
         * path.
         */
        public final int mode;
        public final ServiceClient service;
        public final String origin;
        public final String name;
        public final zzp appInfo;
        /**
         * Holds either the AtomicReference or the l0_2 callback, and run casts it according to
         * mode, so the two must match.
         */
        public final Object holder;

        public ConditionalPropertiesTask(ServiceClient service, String origin, String name,
                zzp appInfo, com.google.android.gms.internal.measurement.l0_2 holder) {
            this.mode = 1;
            this.service = service;
            this.origin = origin;
            this.name = name;
            this.appInfo = appInfo;
            this.holder = holder;
        }

        public ConditionalPropertiesTask(ServiceClient service, AtomicReference reference,
                String origin, String name, zzp appInfo) {
            this.mode = 0;
            this.service = service;
            this.holder = reference;
            this.origin = origin;
            this.name = name;
            this.appInfo = appInfo;
        }

        @Override
        public final void run() {
            // Mode 0 fills the AtomicReference and wakes its waiting thread;
            // the other mode hands the result to the l0_2 callback.
            switch (this.mode) {
                case 0: {
                    AtomicReference holder = (AtomicReference) this.holder;
                    // notify below is only legal while holding this monitor; calling it without
                    // the lock would throw IllegalMonitorStateException.
                    synchronized (holder) {
                        try {
                            try {
                                ServiceClient service = this.service;
                                RemoteService remoteService = service.remoteService;
                                if (remoteService == null) {
                                    MeasurementApp app = (MeasurementApp) service.app;
                                    Logger2 logger2 = app.logger;
                                    MeasurementApp.requireLogger(logger2);
                                    logger2.error.logWithThreeArgs(
                                            "(legacy) Failed to get conditional properties; not connected to service",
                                            null, this.origin, this.name);
                                    ((AtomicReference) this.holder).set(Collections.emptyList());
                                } else {
                                    if (TextUtils.isEmpty(null)) {
                                        kotlinx.coroutines.d0_2.k(this.appInfo);
                                        ((AtomicReference) this.holder).set(
                                                remoteService.getConditionalProperties(this.origin,
                                                        this.name, this.appInfo));
                                    } else {
                                        ((AtomicReference) this.holder).set(
                                                remoteService.queryConditionalProperties(null,
                                                        this.origin, this.name));
                                    }
                                    // Reached only after a successful remote call, not on the
                                    // disconnected or RemoteException paths.
                                    this.service.onTaskFinished();
                                }
                            } catch (RemoteException e) {
                                // A failed remote call leaves the waiter with an empty list
                                // instead of a null or stale value.
                                MeasurementApp app2 = (MeasurementApp) this.service.app;
                                Logger2 logger2 = app2.logger;
                                MeasurementApp.requireLogger(logger2);
                                logger2.error.logWithThreeArgs(
                                        "(legacy) Failed to get conditional properties; remote exception",
                                        null, this.origin, e);
                                ((AtomicReference) this.holder).set(Collections.emptyList());
                            }
                        } catch (Throwable th) {
                            ((AtomicReference) this.holder).notify();
                            // Notifying before rethrowing wakes the waiter even when an unexpected
                            // exception escapes, so it is not left blocked.
                            throw th;
                        }
                        ((AtomicReference) this.holder).notify();
                    }
                }
                // Returning here keeps mode 0 from falling through into the default case.
                return;
                default: {
                    zzp appInfo = this.appInfo;
                    String name = this.name;
                    String origin = this.origin;
                    Object holder = this.holder;
                    ServiceClient service = this.service;
                    // Starts empty so the finally block delivers an empty list when no service is
                    // attached or the remote call fails.
                    ArrayList list = new ArrayList<>();
                    try {
                        RemoteService remoteService = service.remoteService;
                        if (remoteService == null) {
                            MeasurementApp app = (MeasurementApp) service.app;
                            Logger2 logger2 = app.logger;
                            MeasurementApp.requireLogger(logger2);
                            logger2.error.logWithArgs(origin,
                                    "Failed to get conditional properties; not connected to service",
                                    name);
                        } else {
                            kotlinx.coroutines.d0_2.k(appInfo);
                            // The result of EventSender.copyOf replaces the empty list only when
                            // getConditionalProperties returns normally.
                            list = EventSender.copyOf(remoteService.getConditionalProperties(origin,
                                    name, appInfo));
                            // As in mode 0, this follows only a successful remote call.
                            service.onTaskFinished();
                        }
                    } catch (RemoteException e) {
                        MeasurementApp app2 = (MeasurementApp) service.app;
                        Logger2 logger2 = app2.logger;
                        MeasurementApp.requireLogger(logger2);
                        logger2.error.logWithThreeArgs("Failed to get conditional properties; remote exception",
                                origin, name, e);
                    } finally {
                        // finally runs on every exit from the try, so the callback always receives
                        // a list, including after a RemoteException.
                        MeasurementApp app3 = (MeasurementApp) service.app;
                        EventSender eventSender = app3.eventSender;
                        MeasurementApp.requireEventSender(eventSender);
                        eventSender.sendConditionalProperties(
                                (com.google.android.gms.internal.measurement.l0_2) holder, list);
                    }
                }
                return;
            }
        }
    }
