/*
 * Stand-in for the comic server that the app's URLs name, which can't be had here. It runs on
 * loopback in this JVM and answers from its data file, comicserver/comics.tsv: iserver.js with its
 * image hosts, xml.aspx (t=info, vollist and vol by ID; the lists recommend, hits, newadd and
 * update; the categories, sort) and a small image for any other path. start() points the JVM's
 * HTTP proxy setting at it, so the URLs in the app stay as they are. An ID that it doesn't hold
 * gets an empty data set.
 */
package comicserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class ComicServer {
	private static HttpServer server;

	private final List<String> hosts = new ArrayList<>();
	private final List<String[]> comics = new ArrayList<>();
	private final List<String[]> episodes = new ArrayList<>();
	private final List<String[]> sorts = new ArrayList<>();

	/** Starts the server once per JVM and points the HTTP proxy setting at it. */
	public static synchronized void start() throws IOException {
		if (server != null) {
			return;
		}
		ComicServer data = new ComicServer();
		InetAddress loopback = InetAddress.getLoopbackAddress();
		server = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
		server.createContext("/", data::handle);
		server.setExecutor(Executors.newFixedThreadPool(4, r -> {
			Thread t = new Thread(r, "comic-server");
			t.setDaemon(true);
			return t;
		}));
		server.start();
		System.setProperty("http.proxyHost", loopback.getHostAddress());
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	private ComicServer() throws IOException {
		try (BufferedReader in = new BufferedReader(new InputStreamReader(
				ComicServer.class.getResourceAsStream("comics.tsv"), StandardCharsets.UTF_8))) {
			for (String line; (line = in.readLine()) != null;) {
				String[] f = line.split("\t");
				switch (f[0]) {
				case "host": hosts.add(f[1]); break;
				case "comic": comics.add(f); break;
				case "ep": episodes.add(f); break;
				case "sort": sorts.add(f); break;
				default: break;
				}
			}
		}
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		Map<String, String> query = new HashMap<>();
		String raw = exchange.getRequestURI().getQuery();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			int eq = pair.indexOf('=');
			query.put(eq < 0 ? pair : pair.substring(0, eq), eq < 0 ? "" : pair.substring(eq + 1));
		}
		byte[] body;
		String type;
		if (path.endsWith("/iserver.js")) {
			body = ("var ServerList = \"" + String.join("|", hosts) + "\";\n").getBytes(StandardCharsets.UTF_8);
			type = "application/javascript";
		} else if (path.endsWith("/xml.aspx")) {
			body = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><NewDataSet>"
					+ answer(query.get("t"), query.get("ID")) + "</NewDataSet>").getBytes(StandardCharsets.UTF_8);
			type = "text/xml; charset=utf-8";
		} else {
			body = image(path);
			type = "image/png";
		}
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private String answer(String kind, String id) {
		StringBuilder xml = new StringBuilder();
		if ("info".equals(kind)) {
			for (String[] c : comics) {
				if (c[1].equals(id)) {
					xml.append("<Table>").append(listFields(c)).append(tag("Content", c[13]))
							.append(tag("Status", c[9])).append(tag("ClickNum", c[6]))
							.append(tag("FavCount", c[7])).append(tag("UPTime", c[11]))
							.append(tag("ServerList", c[8])).append("</Table>");
				}
			}
		} else if ("vollist".equals(kind)) {
			for (String[] e : episodes) {
				if (e[1].equals(id)) {
					xml.append('<').append(e[2]).append('>').append(tag("ComicListID", e[3]))
							.append(tag("ComicListName", e[4])).append("</").append(e[2]).append('>');
				}
			}
		} else if ("vol".equals(kind)) {
			for (String[] e : episodes) {
				if (e[3].equals(id)) {
					String[] pages = e[5].split(",");
					String[] c = comic(e[1]);
					xml.append("<Table>").append(tag("ComicListID", e[3])).append(tag("ComicID", e[1]))
							.append(tag("ComicListName", e[4]))
							.append("<PicListUrl>").append(String.join("&#10;", pages)).append("</PicListUrl>")
							.append(tag("ClickNum", c[6])).append(tag("UPTime", c[11]))
							.append(tag("OPTime", c[10])).append(tag("OPAdmin", "admin"))
							.append(tag("iFileCount", String.valueOf(pages.length))).append("</Table>");
				}
			}
		} else if ("sort".equals(kind)) {
			for (String[] s : sorts) {
				xml.append("<Table>").append(tag("ClassID", s[1])).append(tag("CNSort", s[2]))
						.append(tag("Piclist", hosts.get(0) + s[3])).append("</Table>");
			}
		} else {
			List<String[]> list = new ArrayList<>(comics);
			if ("recommend".equals(kind)) {
				list.removeIf(c -> !"1".equals(c[12]));
			} else if ("hits".equals(kind)) {
				list.sort(Comparator.comparing((String[] c) -> Integer.parseInt(c[6])).reversed());
			} else if ("newadd".equals(kind)) {
				list.sort(Comparator.comparing((String[] c) -> c[10]).reversed());
			} else if ("update".equals(kind)) {
				list.sort(Comparator.comparing((String[] c) -> c[11]).reversed());
			} else {
				list.clear();
			}
			for (String[] c : list) {
				xml.append("<Table>").append(listFields(c)).append("</Table>");
			}
		}
		return xml.toString();
	}

	private String[] comic(String id) {
		for (String[] c : comics) {
			if (c[1].equals(id)) {
				return c;
			}
		}
		throw new IllegalStateException("no comic " + id + " in the data file");
	}

	private String listFields(String[] c) {
		long count = episodes.stream().filter(e -> e[1].equals(c[1])).count();
		return tag("ComicID", c[1]) + tag("CNName", c[2]) + tag("PicUrl", hosts.get(0) + c[4])
				+ tag("FileNum", String.valueOf(count)) + tag("Author", c[3])
				+ tag("RatingPA", c[5]) + tag("OPTime", c[10]);
	}

	private static String tag(String name, String value) {
		String text = value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
		return "<" + name + ">" + text + "</" + name + ">";
	}

	/** A small image of one colour, taken from the path. */
	private static byte[] image(String path) throws IOException {
		BufferedImage image = new BufferedImage(60, 80, BufferedImage.TYPE_INT_RGB);
		int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.6f, 0.9f);
		for (int x = 0; x < image.getWidth(); x++) {
			for (int y = 0; y < image.getHeight(); y++) {
				image.setRGB(x, y, rgb);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}
}
