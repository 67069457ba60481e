package com.bykv.vk.openvk.component.video.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bykv.vk.openvk.component.video.net.util.HttpUtils;
import com.bykv.vk.openvk.component.video.proxy.db.CacheDbManager;
import com.bykv.vk.openvk.component.video.proxy.file.LruFileCache;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ProxyServerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    // The proxy opens its server socket on the loopback address and accepts the start-up self-ping,
    // but the ping cannot be written: HttpUtils.defaultCharset is named by a hidden string, so HttpUtils
    // fails to load, the server thread ends before it accepts requests and getProxyUrl hands back the
    // source URL instead of a proxy URL.
    @Test
    public void startsOnLoopbackAndStopsAtTheHiddenCharsetName() throws Exception {
        File dir = tmp.newFolder("video");
        Files.write(new File(dir, "clip").toPath(), new byte[] {1, 2, 3, 4});
        ProxyServer server = new ProxyServer();
        server.setDbManager(new CacheDbManager(RuntimeEnvironment.getApplication()));
        server.setSecondarySource(new LruFileCache(dir));

        server.start();
        ServerSocket socket = null;
        for (int i = 0; i < 100 && socket == null; i++) {
            Thread.sleep(50);
            socket = server.serverSocket;
        }
        assertTrue(socket != null);
        assertTrue(socket.getInetAddress().isLoopbackAddress());
        assertEquals("127.0.0.1", socket.getInetAddress().getHostAddress());
        assertTrue(server.port > 0);

        // past the accepted ping's 2 s read time-out the server never reached its accept loop (state 1)
        Thread.sleep(3000);
        assertEquals(0, server.state.get());
        String stop = null;
        try {
            stop = String.valueOf(HttpUtils.defaultCharset);
        } catch (LinkageError e) {
            stop = e + " " + e.getCause();
        }
        assertTrue(stop, stop.contains("IllegalCharsetNameException"));

        String source = "https://example.com/clip.mp4";
        assertEquals(source, server.getProxyUrl(false, false, "clip", source));
        socket.close();
    }
}
