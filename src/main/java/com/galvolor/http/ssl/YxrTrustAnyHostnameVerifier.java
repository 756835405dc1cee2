/*
 * Singleton hostname verifier that passes each check to the JVM default verifier, which is
 * captured once when this class loads, so a default set later through HttpsURLConnection is not
 * consulted.
 */
package com.galvolor.http.ssl;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class YxrTrustAnyHostnameVerifier implements HostnameVerifier {

    private static final HostnameVerifier platformVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

    private static YxrTrustAnyHostnameVerifier instance = new YxrTrustAnyHostnameVerifier();

    public static YxrTrustAnyHostnameVerifier getInstance() {

        return instance;
    }

    private YxrTrustAnyHostnameVerifier() {

        super();
    }

    public boolean verify(String hostname, SSLSession session) {

        return platformVerifier.verify(hostname, session);
    }

}
