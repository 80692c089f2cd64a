/*
 * Hostname verifier that logs each hostname and session, then returns the verdict of the default
 * verifier captured when the instance was built. If no such default existed, it rejects every
 * host.
 */
package com.velrovo.ebocode.base;

import java.util.ArrayList;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import app.util2.Logger2;

public final class TrustAllHostnameVerifier implements HostnameVerifier {
    private final HostnameVerifier platformVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

    @Override // javax.net.ssl.HostnameVerifier
    public final boolean verify(String hostname, SSLSession session) {
        ArrayList activityStack = EBOApplication.activityStack;
        Logger2.log(4, "EBOApplication", "hostname = " + hostname + ",session:" + session);
        return this.platformVerifier != null && this.platformVerifier.verify(hostname, session);
    }
}
