/*
 * Attaches a newly bound RemoteService to the ServiceClient that owns a ServiceConnection. Under
 * the connection's monitor it clears the connecting flag and, only when the client is not already
 * connected, disconnects it, stores the new service, calls onTaskFinished and notifies listeners.
 * Mode 0 runs these steps inline and logs at debug level; any other mode runs them through
 * attachService and logs at info level.
 */
package app.measure;

    public final class ServiceConnectedTask implements Runnable {

        public final int mode;
        public final ServiceConnection connection;
        public final RemoteService service;

        public ServiceConnectedTask(ServiceConnection connection, RemoteService service, int i) {
            this.mode = i;
            this.connection = connection;
            this.service = service;
        }

        private final void attachService() {
            synchronized (this.connection) {
                // Cleared before the connected check, so it is reset whether or not the service is
                // attached.
                this.connection.connecting = false;
                // An already connected client keeps its current service and this one is dropped.
                if (!this.connection.client.isConnected()) {
                    MeasurementApp app = (MeasurementApp) this.connection.client.app;
                    Logger2 logger2 = app.logger;
                    MeasurementApp.requireLogger(logger2);
                    logger2.info.log("Connected to remote service");
                    ServiceClient client = this.connection.client;
                    RemoteService service = this.service;
                    // disconnect runs before remoteService is assigned, so nothing it resets on
                    // the client can clear the new service.
                    client.disconnect();
                    kotlinx.coroutines.d0_2.k(service);
                    client.remoteService = service;
                    client.onTaskFinished();
                    // Listeners are notified last, after remoteService is set, so they observe the
                    // attached service.
                    client.notifyListeners();
                }
            }
        }

        @Override
        public final void run() {
            switch (this.mode) {
                case 0: {
                    synchronized (this.connection) {
                        this.connection.connecting = false;
                        // Same guard as in attachService: a client that is already connected keeps
                        // its existing service.
                        if (!this.connection.client.isConnected()) {
                            MeasurementApp app = (MeasurementApp) this.connection.client.app;
                            Logger2 logger2 = app.logger;
                            MeasurementApp.requireLogger(logger2);
                            logger2.debug.log("Connected to service");
                            ServiceClient client = this.connection.client;
                            RemoteService service = this.service;
                            client.disconnect();
                            kotlinx.coroutines.d0_2.k(service);
                            client.remoteService = service;
                            client.onTaskFinished();
                            client.notifyListeners();
                        }
                    }
                }
                return;
                default:
                    attachService();
                    return;
            }
        }
    }
