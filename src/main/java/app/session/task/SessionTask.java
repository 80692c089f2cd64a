/*
 * Runs one of three background jobs, chosen by the constructor used, over a shared set of fields
 * whose meaning depends on kind. Kind 0 waits up to 3000 ms for a session from a SessionCenter and
 * records the wait time and whether a session came back on the request statistic. It then lets the
 * SessionManager resolve a session and send its configured request. Kind 1 asks the connected
 * remote service for user properties, converts them into a Bundle and hands that bundle to the
 * event sender. Kind 2 stores user properties into a shared AtomicReference while holding its
 * monitor, then notifies a waiting thread.
 */
package app.session.task;

import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import anet.channel.Session;
import anet.channel.SessionCenter;
import anet.channel.statist.RequestStatistic;
import anet.channel.util.HttpUrl;

import com.google.android.gms.internal.measurement.l0_2;
import com.google.android.gms.measurement.internal.zzkv;
import com.google.android.gms.measurement.internal.zzp;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import kotlinx.coroutines.d0_2;

import app.measure.RemoteService;
import app.measure.MeasurementApp;
import app.measure.EventSender;
import app.measure.Logger2;
import app.measure.ServiceClient;

public final class SessionTask implements Runnable {
    // 0: acquire a session, 1: user properties into a bundle, 2: legacy user properties into a reference
    public final int kind;
    /**
     * The SessionManager for kind 0, or the ServiceClient whose service and app are used for kinds
     * 1 and 2.
     */
    public final Object owner;
    /**
     * Kind 0: the SessionCenter; kind 1: the first string argument of the query; kind 2: the
     * AtomicReference that receives the result and also serves as the lock.
     */
    public final Object first;
    public final Object second;
    /**
     * Kind 0: the RequestStatistic updated with timing; kind 1: the receiver the bundle is sent
     * to; kind 2: the zzp data passed to the service.
     */
    public final Object statistic;
    /**
     * Kind 0: the HttpUrl given to resolveSession, separate from second, which is used for the
     * lookup; kind 1: the zzp data; kind 2: the second string argument.
     */
    public final Object url;
    /**
     * Passed unchanged to resolveSession for kind 0 and to the user-property queries for kinds 1
     * and 2.
     */
    public final boolean flag;

    public SessionTask(SessionManager sessionManager, SessionCenter sessionCenter, HttpUrl httpUrl, RequestStatistic requestStatistic, HttpUrl url, boolean z) {
        this.kind = 0;
        this.owner = sessionManager;
        this.first = sessionCenter;
        this.second = httpUrl;
        this.statistic = requestStatistic;
        this.url = url;
        this.flag = z;
    }

    public SessionTask(ServiceClient client, String string, String string2, zzp data, boolean z, l0_2 receiver) {
        this.kind = 1;
        this.owner = client;
        this.first = string;
        this.second = string2;
        this.url = data;
        this.flag = z;
        this.statistic = receiver;
    }

    public SessionTask(ServiceClient client, AtomicReference reference, String string, String string2, zzp data, boolean z) {
        this.kind = 2;
        this.owner = client;
        this.first = reference;
        this.second = string;
        this.url = string2;
        this.statistic = data;
        this.flag = z;
    }

    @Override
    public final void run() {
        // Any kind other than 0 or 1 falls into the default branch; the constructors only ever set
        // 0, 1 or 2.
        switch (this.kind) {
            case 0:
                // Start time in milliseconds; the difference taken after get becomes connWaitTime,
                // e.g. 120 if the lookup blocks for 120 ms.
                long connectionRTT = System.currentTimeMillis();
                // Blocks for at most 3000 ms; a null result is allowed here and is recorded as
                // spdyRequestSend false.
                Session session = ((SessionCenter) this.first).get((HttpUrl) this.second, anet.channel.entity.c_2.a, 3000L);
                ((RequestStatistic)this.statistic).connWaitTime = (System.currentTimeMillis() - connectionRTT);
                ((RequestStatistic)this.statistic).spdyRequestSend = session != null;
                // The possibly null session from the center goes to the manager, which uses the
                // other url and the flag to pick the session the request is sent on.
                session = ((SessionManager) this.owner).resolveSession(session, (SessionCenter) this.first, (HttpUrl) this.url, flag);
                ((SessionManager) this.owner).sendRequest(session, ((SessionManager) this.owner).requestContext.config.request);
                return;
            case 1:
                // Starts empty so that the finally block delivers an empty bundle when the service
                // is missing or the call throws RemoteException.
                Bundle bundle = new Bundle();
                try {
                    RemoteService remoteService = ((ServiceClient) this.owner).service;
                    if (remoteService == null) {
                        Logger2 logger = ((MeasurementApp) ((ServiceClient) this.owner).app).logger;
                        MeasurementApp.checkLogger(logger);
                        // Logs with first and second as context and leaves the empty bundle to be
                        // sent.
                        logger.errorLog.logTagged((String) this.first, "Failed to get user properties; not connected to service", (String) this.second);
                    } else {
                        d0_2.k((zzp) this.url);
                        List<zzkv> list = remoteService.getUserProperties((String) this.first, (String) this.second, flag, (zzp) this.url);
                        Bundle properties = new Bundle();
                        if (list != null) {
                            // Each property is stored under one type: a string wins over a long,
                            // which wins over a double. For example, a property with only zzd = 5
                            // is stored as long 5, and one with all three null is left out. A
                            // repeated name overwrites the earlier entry.
                            for (zzkv property : list) {
                                String str = property.zze;
                                if (str != null) {
                                    properties.putString(property.zzb, str);
                                } else {
                                    Long l = property.zzd;
                                    if (l != null) {
                                        properties.putLong(property.zzb, l.longValue());
                                    } else {
                                        Double d = property.zzg;
                                        if (d != null) {
                                            properties.putDouble(property.zzb, d.doubleValue());
                                        }
                                    }
                                }
                            }
                        }
                        // Reached only after a successful remote call, which is also the only path
                        // that calls onRemoteCallCompleted.
                        bundle = properties;
                        ((ServiceClient) this.owner).onRemoteCallCompleted();
                    }
                } catch (RemoteException e) {
                    Logger2 logger = ((MeasurementApp) ((ServiceClient) this.owner).app).logger;
                    MeasurementApp.checkLogger(logger);
                    logger.errorLog.logTagged((String) this.first, "Failed to get user properties; remote exception", e);
                } finally {
                    // the bundle is always delivered, even when the remote call fails
                    EventSender sender = ((MeasurementApp) ((ServiceClient) this.owner).app).eventSender;
                    MeasurementApp.checkSender(sender);
                    sender.sendBundle((l0_2) this.statistic, bundle);
                }
                return;
            default:

                // The reference doubles as the monitor, because notify in the finally block
                // requires holding it. A thread waiting on the same object is released after the
                // value is set.
                AtomicReference atomicReference = (AtomicReference) this.first;
                synchronized (atomicReference) {
                    try {
                        RemoteService remoteService = ((ServiceClient) this.owner).service;
                        if (remoteService == null) {
                            Logger2 logger = ((MeasurementApp) ((ServiceClient) this.owner).app).logger;
                            MeasurementApp.checkLogger(logger);
                            // When the service is absent, an empty list is stored rather than
                            // leaving the reference untouched, so the woken thread still finds a
                            // value.
                            logger.errorLog.log("(legacy) Failed to get user properties; not connected to service", null, (String) this.second, (String) this.url);
                            ((AtomicReference) this.first).set(Collections.emptyList());
                        } else {
                            if (TextUtils.isEmpty(null)) {
                                d0_2.k((zzp) this.statistic);
                                ((AtomicReference) this.first).set(remoteService.getUserProperties((String) this.second, (String) this.url, flag, (zzp) this.statistic));
                            } else {
                                ((AtomicReference) this.first).set(remoteService.getUserPropertiesForApp(null, (String) this.second, (String) this.url, flag));
                            }
                            ((ServiceClient) this.owner).onRemoteCallCompleted();
                        }
                    } catch (RemoteException e) {
                        // The RemoteException path likewise resets the result to an empty list
                        // before the notify runs.
                        Logger2 logger = ((MeasurementApp) ((ServiceClient) this.owner).app).logger;
                        MeasurementApp.checkLogger(logger);
                        logger.errorLog.log("(legacy) Failed to get user properties; remote exception", null, (String) this.second, e);
                        ((AtomicReference) this.first).set(Collections.emptyList());
                    } finally {
                        // wake up the thread waiting on the reference in every case
                        ((AtomicReference) this.first).notify();
                    }
                }
                return;
        }
    }
}
