// Stands in for the pack server: a small HTTP server on this machine that serves each pack's pack.base,
// image.png and preview.mp3 from a folder (<root>/<Pack>/<file>), as GET <base URL><Pack>/<file>.
// The app finds it through the setting pack_server_url (config.ApiConfig). Only the JDK is used.
package packserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class PackServer {
    public static final Set<String> FILES = Set.of("pack.base", "image.png", "preview.mp3");

    private static HttpServer server;
    private static ExecutorService executor;

    /** Serves root on the loopback address; port 0 takes any free port. Returns the bound port. */
    public static synchronized int start(File root, int port) throws IOException {
        stop();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> serve(root, exchange));
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        executor.shutdownNow();
        server = null;
        executor = null;
    }

    private static void serve(File root, HttpExchange exchange) throws IOException {
        try {
            // "/<Pack>/<file>"
            String[] part = exchange.getRequestURI().getPath().split("/");
            File file = part.length == 3 && part[0].isEmpty() && !part[1].startsWith(".") && FILES.contains(part[2])
                    ? new File(new File(root, part[1]), part[2]) : null;
            if (!"GET".equals(exchange.getRequestMethod()) || file == null || !file.isFile()) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            exchange.getResponseHeaders().set("Content-Type", part[2].endsWith(".png") ? "image/png"
                    : part[2].endsWith(".mp3") ? "audio/mpeg" : "application/octet-stream");
            // the length is sent, as the app's download counts bytes against it
            exchange.sendResponseHeaders(200, file.length() == 0 ? -1 : file.length());
            try (OutputStream out = exchange.getResponseBody()) {
                Files.copy(file.toPath(), out);
            }
        } finally {
            exchange.close();
        }
    }

    /** By hand: java stubs/packserver/PackServer.java [folder, default stubs/packserver/packs] [port, default 8080] */
    public static void main(String[] args) throws IOException {
        File root = new File(args.length > 0 ? args[0] : "stubs/packserver/packs");
        int port = start(root, args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println("Pack server: http://127.0.0.1:" + port + "/ serving " + root.getAbsolutePath());
    }
}
