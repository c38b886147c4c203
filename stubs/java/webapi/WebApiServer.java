// Stand-in for the station's web API (its real host cannot be reached from here). It serves the
// data files in stubs/api (relative to the working directory): a request path maps to the file of
// that name, or that name plus ".json"; "@BASE@" in a text file becomes this server's base URL.
package webapi;

import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class WebApiServer {
    private static String base;

    /** Starts the server (once per JVM) on a free loopback port; returns its base URL. */
    public static synchronized String start() throws IOException {
        if (base != null) return base;
        File dir = new File("stubs/api");
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            File file = new File(dir, path);
            if (!file.isFile()) file = new File(dir, path + ".json");
            byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : null;
            if (body != null && !path.endsWith(".png")) {
                body = new String(body, StandardCharsets.UTF_8).replace("@BASE@", url).getBytes(StandardCharsets.UTF_8);
            }
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return base = url;
    }
}
