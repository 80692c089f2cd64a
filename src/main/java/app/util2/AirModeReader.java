/*
 * Constructing it builds an OkHttp client and keeps no reference to it; the static instance field
 * is not set here.
 */
package app.util2;


public final class AirModeReader {
    public static AirModeReader instance;

    public AirModeReader() {
        new okhttp3.OkHttpClient.Builder().build();
    }
}
