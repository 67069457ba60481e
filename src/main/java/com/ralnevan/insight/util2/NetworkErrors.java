/*
 * Classifies throwables as network failures and holds a set of string keys that is filled once
 * when the class loads. isNetworkException checks only the throwable's own type against timeout,
 * socket, host-lookup, protocol and TLS exception classes, and does not walk its cause chain.
 * ignoredKeys is a final reference to a mutable HashSet, and getIgnoredKeys returns that same
 * instance, so anything added or removed through either route is seen by every caller.
 */
package com.ralnevan.insight.util2;

import java.net.BindException;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.PortUnreachableException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashSet;
import java.util.Set;

import javax.net.ssl.SSLException;

import org.apache.http.conn.ConnectTimeoutException;

import text.StringDecoder;

public final class NetworkErrors
{
    public static final Set<String> ignoredKeys = new HashSet<String>();

    /**
     * There are 33 add calls, but HashSet drops duplicates, so the set holds at most 33 entries
     * and fewer if any decoded values are equal.
     */
    static 
    {
        ignoredKeys.add(StringDecoder.decode(""));
        ignoredKeys.add(StringDecoder.decode(""));
        ignoredKeys.add(StringDecoder.decode(""));
        ignoredKeys.add(StringDecoder.decode(""));
        ignoredKeys.add(StringDecoder.decode(""));
        ignoredKeys.add(StringDecoder.decode(""));
        ignoredKeys.add(StringDecoder.decode(""));
        ignoredKeys.add(StringDecoder.decode(""));
        ignoredKeys.add(StringDecoder.decode(""));
        ignoredKeys.add(StringDecoder.decode(""));
        ignoredKeys.add(StringDecoder.decode(""));
        ignoredKeys.add(StringDecoder.decode(""));
        ignoredKeys.add(StringDecoder.decode(""));
        ignoredKeys.add(StringDecoder.decode(""));
        ignoredKeys.add(StringDecoder.decode(""));
        ignoredKeys.add(StringDecoder.decode(""));
        ignoredKeys.add(StringDecoder.decode(""));
        ignoredKeys.add(StringDecoder.decode(""));
        ignoredKeys.add(StringDecoder.decode(""));
        ignoredKeys.add(StringDecoder.decode(""));
        ignoredKeys.add(StringDecoder.decode(""));
        ignoredKeys.add(StringDecoder.decode(""));
        ignoredKeys.add(StringDecoder.decode(""));
        ignoredKeys.add(StringDecoder.decode(""));
        ignoredKeys.add(StringDecoder.decode(""));
        ignoredKeys.add(StringDecoder.decode(""));
        ignoredKeys.add(StringDecoder.decode(""));
        ignoredKeys.add(StringDecoder.decode(""));
        ignoredKeys.add(StringDecoder.decode(""));
        ignoredKeys.add(StringDecoder.decode(""));
        ignoredKeys.add(StringDecoder.decode(""));
        ignoredKeys.add(StringDecoder.decode(""));
        ignoredKeys.add(StringDecoder.decode(""));
    }

    public static Set<String> getIgnoredKeys() 
    {
        return ignoredKeys;
    }

    public static boolean isNetworkException(Throwable th) 
    {
        // A null throwable is reported as a network exception.
        if (th == null) {
            return true;
        }
        // BindException, ConnectException, NoRouteToHostException and PortUnreachableException all
        // extend SocketException, so the order of these checks does not change the result. Any
        // other IOException, such as EOFException, falls through to false.
        try {
            if (th instanceof ConnectTimeoutException) {
                return true;
            }
            if (th instanceof SocketTimeoutException) {
                return true;
            }
            if (th instanceof BindException) {
                return true;
            }
            if (th instanceof ConnectException) {
                return true;
            }
            if (th instanceof NoRouteToHostException) {
                return true;
            }
            if (th instanceof PortUnreachableException) {
                return true;
            }
            if (th instanceof SocketException) {
                return true;
            }
            if (th instanceof UnknownHostException) {
                return true;
            }
            if (th instanceof ProtocolException) {
                return true;
            }
            if (th instanceof SSLException) {
                return true;
            }
            return false;
        }
        catch (Throwable error) {
            error.printStackTrace();
        }
        return false;
    }
}
