// Stand-in for the app's ad config server (the server_url AdsInitializer stores): serves a local JSON file.
package com.ralnevan.collector;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * Answers every request on the loopback address with the current content of the given JSON file.
 * Run: java -cp target/classes com.ralnevan.collector.ConfigServer [port] config.json
 */
public class ConfigServer {
    private final HttpServer server;
    private final File file;

    public ConfigServer(int port, File file) throws IOException {
        this.file = file;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
    }

    private void serve(HttpExchange exchange) throws IOException {
        byte[] answer = Files.readAllBytes(file.toPath());
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, answer.length);
        OutputStream out = exchange.getResponseBody();
        out.write(answer);
        out.close();
        System.out.println("Served " + file.getName() + " for " + exchange.getRequestURI());
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public String getUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/config";
    }

    public static void main(String[] args) throws IOException {
        if (args.length == 0) {
            System.err.println("Usage: ConfigServer [port] config.json");
            return;
        }
        int port = args.length > 1 ? Integer.parseInt(args[0]) : 8766;
        File file = new File(args[args.length - 1]);
        ConfigServer server = new ConfigServer(port, file);
        server.start();
        System.out.println("Serving " + file.getAbsolutePath() + " at " + server.getUrl());
    }
}
