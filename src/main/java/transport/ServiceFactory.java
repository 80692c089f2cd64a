/*
 * ScopedProvider that builds one of three components, chosen by caseId, from four injected
 * providers. What each provider supplies depends on the case. Case 0 reads a Context, Clock,
 * BackendProvider and ConfigReader and returns a BackendComponent. Case 1 reads an Executor,
 * Clock, Scheduler and MonotonicClock and returns a SchedulerComponent. Any other id reads two
 * ConfigReaders, an SqliteLimits and an Uploader and returns a GuardComponent. get() keeps no
 * state, so each call asks the providers again.
 */
package transport;

import android.content.Context;

import h9.InstanceProvider;

import java.util.concurrent.Executor;

import app.di.ScopedProvider;

import w3.BackendComponent;
import w3.BackendProvider;
import w3.Scheduler;
import w3.SchedulerComponent;

import x3.Clock;
import x3.GuardComponent;
import x3.SqliteLimits;
import x3.Uploader;

import y3.MonotonicClock;

import z3.ConfigReader;

public final class ServiceFactory implements ScopedProvider {
    public final int caseId;
    /**
     * The field names fit case 0. In case 1 contextProvider yields the Executor and guardProvider
     * the MonotonicClock. In the default case the four fields yield ConfigReader, ConfigReader,
     * SqliteLimits and Uploader.
     */
    public final InstanceProvider contextProvider;
    public final InstanceProvider clockProvider;
    public final InstanceProvider storeProvider;
    public final InstanceProvider guardProvider;

    @Override
    public final Object get() {
        int id = caseId;
        InstanceProvider guardProvider = this.guardProvider;
        InstanceProvider storeProvider = this.storeProvider;
        InstanceProvider clockProvider = this.clockProvider;
        InstanceProvider contextProvider = this.contextProvider;
        // The casts depend on the case. A factory built with a caseId that does not match how its
        // providers were wired fails with ClassCastException here.
        switch (id) {
            case 0: {
                Context context = (Context) contextProvider.get();
                Clock clock = (Clock) clockProvider.get();
                BackendProvider backendProvider = (BackendProvider) storeProvider.get();
                ConfigReader configReader = (ConfigReader) guardProvider.get();
                return new BackendComponent(context, clock, backendProvider);
            }
            case 1: {
                InstanceProvider instanceProvider = guardProvider;
                Executor executor = (Executor) contextProvider.get();
                Clock clock2 = (Clock) clockProvider.get();
                Scheduler scheduler = (Scheduler) storeProvider.get();
                MonotonicClock monotonicClock = (MonotonicClock) instanceProvider.get();
                return new SchedulerComponent(executor, clock2, scheduler, monotonicClock);
            }
            // caseId 2, -1 or any value besides 0 and 1 ends up here.
            default: {
                ConfigReader configReader = (ConfigReader) contextProvider.get();
                ConfigReader secondConfigReader = (ConfigReader) clockProvider.get();
                Object sqliteLimits = storeProvider.get();
                Object uploader = guardProvider.get();
                return new GuardComponent(configReader, secondConfigReader, (SqliteLimits) sqliteLimits, (Uploader) uploader);
            }
        }
    }

    /**
     * The storeProvider argument is declared as ScopedProvider but stored in an InstanceProvider
     * field, which compiles only because ScopedProvider is assignable to InstanceProvider. caseId
     * comes last.
     */
    public ServiceFactory(InstanceProvider contextProvider, InstanceProvider clockProvider, ScopedProvider storeProvider, InstanceProvider guardProvider, int caseId) {
        this.caseId = caseId;
        this.contextProvider = contextProvider;
        this.clockProvider = clockProvider;
        this.storeProvider = storeProvider;
        this.guardProvider = guardProvider;
    }
}
