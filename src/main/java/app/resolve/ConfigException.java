/*
 * A checked exception carrying a message and an optional cause; the options argument is accepted
 * but not stored.
 */
package app.resolve;

public final class ConfigException extends Exception {
    public ConfigException(String message, ResolveOptions options) {
        super(message);
    }

    public ConfigException(String message, Throwable cause, ResolveOptions options) {
        super(message, cause);
    }
}
