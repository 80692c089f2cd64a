/*
 * Base for components that are created under a MeasurementApp and initialized once. The
 * constructor reports creation to the app. initialize() rejects a second call and runs the
 * subclass hook. checkInitialized() lets callers require the initialized state.
 */
package app.measure;

public abstract class InitializableComponent extends BaseComponent {
    public boolean initialized;

    public InitializableComponent(MeasurementApp measurementApp) {
        super(measurementApp);
        ((MeasurementApp) super.app).onComponentCreated();
    }

    public final void checkInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        } else {
            // The app is notified and the flag set only when onInitialize() returns false. On true
            // the component stays uninitialized, so checkInitialized() keeps throwing and
            // initialize() may be called again.
            if (!this.onInitialize()) {
                ((MeasurementApp)super.app).onComponentInitialized();
                this.initialized = true;
            }

        }
    }

    public abstract boolean onInitialize();
}
