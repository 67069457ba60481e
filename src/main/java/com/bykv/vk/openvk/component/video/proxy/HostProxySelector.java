/*
 * Connects straight to one configured host and port with no proxy, and hands every other URI and
 * every connection failure to the selector that was the JVM default when the instance was built.
 * install makes a new instance the default, so a second call wraps the first instance.
 */
package com.bykv.vk.openvk.component.video.proxy;

import text.StringDecoder;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;

public class HostProxySelector extends ProxySelector
{
    public static final List<Proxy> NO_PROXY_LIST = Collections.singletonList(Proxy.NO_PROXY);

    public final ProxySelector defaultSelector;
    public final String host;
    public final int port;

    public HostProxySelector(String host, int port)
    {
        // Captured once here, so later changes to the JVM default are not seen by this instance.
        defaultSelector = ProxySelector.getDefault();
        this.host = host;
        this.port = port;
    }

    public static void install(String host, int port)
    {
        ProxySelector.setDefault(new HostProxySelector(host, port));
    }

    @Override
    public void connectFailed(URI uri, SocketAddress sa, IOException iOException)
    {
        defaultSelector.connectFailed(uri, sa, iOException);
    }

    // Requests to the given host and port bypass any proxy.
    @Override
    public List<Proxy> select(URI uri)
    {
        // getPort() gives -1 when the URI names no port, so such URIs match only if port is -1; a
        // null URI is rejected.
        if (uri != null)
            return host.equalsIgnoreCase(uri.getHost()) && port == uri.getPort() ? NO_PROXY_LIST : defaultSelector.select(uri);
        throw new IllegalArgumentException(StringDecoder.decode(""));
    }
}
