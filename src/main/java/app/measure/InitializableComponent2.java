/*
 * Base for components set up once: the constructor calls onInit on the app, initialize runs
 * doInitialize, and checkInitialized throws until initialization has succeeded.
 */
package app.measure;

import component.PermissionHelper;

    public abstract class InitializableComponent2 extends PermissionHelper {

        public boolean initialized;

        public InitializableComponent2(MeasurementApp app) {
            super(app);
            ((MeasurementApp) this.app).onInit();
        }

        public final void checkInitialized() {
            if (!this.initialized) {
                throw new IllegalStateException("Not initialized");
            }
        }

        public final void initialize() {
            if (this.initialized) {
                throw new IllegalStateException("Can't initialize twice");
            }
            // A true result skips app.start and leaves initialized false, so initialize may run
            // again and checkInitialized keeps throwing.
            if (!doInitialize()) {
                ((MeasurementApp) this.app).start();
                this.initialized = true;
            }
        }

        public abstract boolean doInitialize();
    }
