/*
 * Holds the resource identifiers of the app's two XML resources as integer constants.
 */
package com.velrovo.ebocode;

public final class R$xml {
    public static final int file_paths = 2132017152;
    public static final int network_security_config = 2132017158;

    private R$xml() { }
}
