// Stand-in for the report server the monitor uploads to: a local collector that stores what it receives.
package com.ralnevan.collector;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

/**
 * Accepts every POST on the loopback address, saves its body as a numbered file in the given
 * folder and answers 200 with an empty JSON object.
 * Run: java -cp target/classes com.ralnevan.collector.CollectorServer [port] [folder]
 */
public class CollectorServer {
    private final HttpServer server;
    private final File dir;
    private final List<File> received = new ArrayList<>();

    public CollectorServer(int port, File dir) throws IOException {
        this.dir = dir;
        dir.mkdirs();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                store(exchange);
            }
        });
    }

    private void store(HttpExchange exchange) throws IOException {
        byte[] body = readAll(exchange.getRequestBody());
        String path = exchange.getRequestURI().getPath().replaceAll("[^A-Za-z0-9]+", "_");
        synchronized (received) {
            File file = new File(dir, (received.size() + 1) + path + ".txt");
            FileOutputStream out = new FileOutputStream(file);
            try {
                out.write(body);
            } finally {
                out.close();
            }
            received.add(file);
        }
        byte[] answer = "{}".getBytes();
        exchange.sendResponseHeaders(200, answer.length);
        OutputStream out = exchange.getResponseBody();
        out.write(answer);
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int count;
        while ((count = in.read(chunk)) != -1) {
            buffer.write(chunk, 0, count);
        }
        return buffer.toByteArray();
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + getPort() + "/insight";
    }

    public List<File> getReceived() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        File dir = new File(args.length > 1 ? args[1] : "collector-reports");
        CollectorServer collector = new CollectorServer(port, dir);
        collector.start();
        System.out.println("Collecting at " + collector.getUrl() + " into " + dir.getAbsolutePath());
    }
}
