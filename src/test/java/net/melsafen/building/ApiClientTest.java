/*
 * Tests ApiClient against a local HttpServer on a free loopback port. The handler stores the last
 * request's headers and body in fields, so each assertion reads what the most recent call sent.
 * Paths under status/ answer with that status and no body; any other path answers 200 with the
 * ANSWERS text for its last segment. The tests cover how failures become error codes, the headers
 * and form body of a plain request, and the multipart form used when files are attached.
 */
package net.melsafen.building;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import net.melsafen.building.json.ReqGeneric;
import net.melsafen.building.json.SonSuccess;
import net.melsafen.building.service.ApiClient;
import net.melsafen.http.FilePart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * ApiClient against a server on this machine that answers by path: "status/N" with HTTP N, any
 * other path with the body that ANSWERS names.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

	private static final Map<String, String> ANSWERS = new HashMap<String, String>();
	static {
		ANSWERS.put("empty", "");
		ANSWERS.put("text", "not json");
		// A well-formed answer that carries its own errorCode.
		ANSWERS.put("own", "{\"errorCode\":190}");
		// An empty object, which yields no error code.
		ANSWERS.put("ok", "{}");
	}

	private HttpServer server;
	private String url;
	private Headers headers;
	private String body;

	@Before
	public void setUp() throws Exception {
		// Port 0 lets the system choose a free port; the url is then built from the port actually
		// bound.
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", exchange -> {
			headers = exchange.getRequestHeaders();
			body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			String path = exchange.getRequestURI().getPath();
			// The last path segment selects the answer: /status/500 gives 500, and /own gives own.
			String answer = path.substring(path.lastIndexOf('/') + 1);
			if (path.startsWith("/status/")) {
				exchange.sendResponseHeaders(Integer.parseInt(answer), -1);
			} else {
				byte[] bytes = ANSWERS.get(answer).getBytes(StandardCharsets.UTF_8);
				// An empty answer is sent with length -1, which means no body at all.
				exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(bytes);
				}
			}
			exchange.close();
		});
		server.start();
		url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	/**
	 * Every call uses ticket T-1 and a plain ReqGeneric, and keeps only the error code of the
	 * parsed SonSuccess.
	 */
	private Integer errorCode(String baseUrl, String service) {
		return ((SonSuccess) new ApiClient().request(baseUrl, service, new ReqGeneric(),
				SonSuccess.class, "T-1")).getErrorCode();
	}

	@Test
	public void failuresBecomeErrorCodes() {
		// Empty or non-JSON bodies give 99, HTTP failures give their status, and a body's own code
		// passes through unchanged.
		assertEquals(99, (int) errorCode(url, "empty"));
		assertEquals(99, (int) errorCode(url, "text"));
		assertEquals(500, (int) errorCode(url, "status/500"));
		assertEquals(401, (int) errorCode(url, "status/401"));
		assertEquals(190, (int) errorCode(url, "own"));
		assertNull(errorCode(url, "ok"));
		// With the server stopped nothing answers, which gives 98.
		server.stop(0);
		assertEquals(98, (int) errorCode(url, "ok"));
	}

	@Test
	public void theRequestArrivesAsParamWithTicketStanAndSign() throws Exception {
		errorCode(url, "ok");
		// The request arrives as one form field, param, holding the JSON of ReqGeneric.
		assertEquals("param=" + "{\"version\":1}", URLDecoder.decode(body, "UTF-8"));
		assertTrue(headers.getFirst("Content-Type").startsWith("application/x-www-form-urlencoded"));
		assertEquals("T-1", headers.getFirst("ticket"));
		// stan is 36 characters long, the length of a UUID string, and differs between calls.
		assertEquals(36, headers.getFirst("stan").length());
		assertTrue(headers.containsKey("sign"));
		String stan = headers.getFirst("stan");
		errorCode(url, "ok");
		assertFalse(stan.equals(headers.getFirst("stan")));
	}

	@Test
	public void withFilesTheRequestGoesMultipart() throws Exception {
		File file = File.createTempFile("receipt", ".txt");
		file.deleteOnExit();
		Files.write(file.toPath(), "paid in full".getBytes(StandardCharsets.UTF_8));
		// Here one file is attached and the ticket is null; the file arrives as field file0.
		new ApiClient().request(url, "ok", new ReqGeneric(), SonSuccess.class,
				Collections.singletonList(new FilePart("text/plain", file)), null);
		assertTrue(headers.getFirst("Content-Type").startsWith("multipart/form-data; boundary="));
		// A null ticket sends no ticket header.
		assertFalse(headers.containsKey("ticket"));
		assertTrue(body, body.contains("name=\"param\"\r\n\r\n{\"version\":1}\r\n"));
		assertTrue(body, body.contains("name=\"file0\"; filename=\"" + file.getName()
				+ "\"\r\nContent-Type: text/plain\r\n\r\npaid in full\r\n"));
	}
}
