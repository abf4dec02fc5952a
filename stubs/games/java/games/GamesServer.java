package games;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Stand-in for the games server that the promo screen (GmgView) reads from
 * www.games.example: it serves the files under stubs/games/www by their URL
 * path. The app reaches it through the proxy setting, unchanged:
 *   java stubs/games/java/games/GamesServer.java 8080
 *   ... -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=8080
 */
public class GamesServer {

	public static HttpServer start(int port) throws IOException {
		Path root = Paths.get("stubs/games/www").toAbsolutePath();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			Path file = root.resolve(exchange.getRequestURI().getPath().substring(1));
			if (Files.isRegularFile(file)) {
				byte[] body = Files.readAllBytes(file);
				exchange.sendResponseHeaders(200, body.length);
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(body);
				}
			} else {
				exchange.sendResponseHeaders(404, -1);
			}
			exchange.close();
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("games server on 127.0.0.1:" + server.getAddress().getPort());
	}
}
