package app.util2;

import okhttp3.e0_2;
import okhttp3.f0_2;

public final class AirModeReader {
    public static AirModeReader instance;

    /**
     * The built object is discarded; the constructor keeps no reference to it.
     */
    public AirModeReader() {
        new f0_2(new e0_2());
    }
}
