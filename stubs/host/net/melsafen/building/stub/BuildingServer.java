/* Stand-in for the building web service (it can't be had here): a small working server on a localhost port that answers signIn, home and gateway from a data file. */
package net.melsafen.building.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Requests arrive as JSON in the form field "param", with the ticket in the "ticket" header. A
 * wrong sign-in or an unknown ticket is answered with HTTP 401.
 */
public class BuildingServer {

	private final JsonObject data;
	private final Map<String, JsonObject> users = new ConcurrentHashMap<String, JsonObject>();
	private HttpServer server;

	public BuildingServer(File dataFile) throws IOException {
		data = JsonParser.parseString(new String(Files.readAllBytes(dataFile.toPath()),
				StandardCharsets.UTF_8)).getAsJsonObject();
	}

	/**
	 * Listens on the port (0 for any free one) and gives the base url of the service.
	 */
	public String start(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/ws/account/signIn", exchange -> answer(exchange, signIn(param(exchange))));
		server.createContext("/ws/start/home", exchange -> answer(exchange, home(exchange)));
		server.createContext("/ws/factor/gateway", exchange -> answer(exchange, gateway(exchange)));
		server.start();
		return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":"
				+ server.getAddress().getPort() + "/";
	}

	public void stop() {
		server.stop(0);
	}

	private JsonObject signIn(JsonObject request) {
		for (JsonElement element : data.getAsJsonArray("users")) {
			JsonObject user = element.getAsJsonObject();
			if (same(user, request, "userName") && same(user, request, "password")
					&& same(user, request, "domain")) {
				String ticket = UUID.randomUUID().toString();
				users.put(ticket, user);
				JsonObject unit = user.getAsJsonObject("unit");
				JsonObject answer = new JsonObject();
				answer.addProperty("ticket", ticket);
				answer.add("ruIndex", unit.get("ruIndex"));
				answer.add("btype", building(user).get("btype"));
				answer.add("bbName", unit.get("bbName"));
				answer.add("bcName", building(user).get("bcName"));
				return answer;
			}
		}
		return null;
	}

	private JsonObject home(HttpExchange exchange) {
		JsonObject user = user(exchange);
		if (user == null)
			return null;
		JsonObject answer = user.getAsJsonObject("unit").deepCopy();
		answer.add("bcName", building(user).get("bcName"));
		return answer;
	}

	private JsonObject gateway(HttpExchange exchange) {
		JsonObject user = user(exchange);
		if (user == null)
			return null;
		JsonObject gateway = building(user).getAsJsonObject("gateway");
		if (gateway != null)
			return gateway;
		JsonObject answer = new JsonObject();
		answer.addProperty("errorCode", 190);
		return answer;
	}

	private static boolean same(JsonObject user, JsonObject request, String field) {
		return request.has(field) && user.get(field).equals(request.get(field));
	}

	private JsonObject building(JsonObject user) {
		return data.getAsJsonObject("buildings").getAsJsonObject(user.get("domain").getAsString());
	}

	private JsonObject user(HttpExchange exchange) {
		String ticket = exchange.getRequestHeaders().getFirst("ticket");
		return ticket == null ? null : users.get(ticket);
	}

	private static JsonObject param(HttpExchange exchange) throws IOException {
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		for (String field : body.split("&"))
			if (field.startsWith("param="))
				return JsonParser.parseString(URLDecoder.decode(field.substring(6), "UTF-8"))
						.getAsJsonObject();
		return new JsonObject();
	}

	private static void answer(HttpExchange exchange, JsonObject answer) throws IOException {
		if (answer == null) {
			exchange.sendResponseHeaders(401, -1);
		} else {
			byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
			exchange.sendResponseHeaders(200, bytes.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(bytes);
			}
		}
		exchange.close();
	}
}
