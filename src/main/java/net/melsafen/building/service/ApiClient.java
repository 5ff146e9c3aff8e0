/*
 * Sends a JSON request to a web service and maps the reply, or any failure, onto a result object
 * of the caller's class. request calls fetchBytes, which has send write the response into a byte
 * buffer. send serializes the request as a "param" part, adds any file parts, and sets the ticket,
 * a random stan and an RSA signature header before running a simple or multipart HTTP task.
 * Failures become result objects carrying an error code: the HTTP response code, 98 when there is
 * none, or 99 for an empty or unparseable reply. The Gson, date format and private key are created
 * on first use and cached per instance.
 */
package net.melsafen.building.service;

import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.RSAPrivateKeySpec;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import net.melsafen.building.exception.ServiceException;
import net.melsafen.building.json.SonSuccess;
import net.melsafen.http.FilePart;
import net.melsafen.http.HttpMethod;
import net.melsafen.http.HttpRequest;
import net.melsafen.http.MultipartRequestTask;
import net.melsafen.http.RequestListener;
import net.melsafen.http.RequestStatus;
import net.melsafen.http.RequestTask;
import net.melsafen.http.SimpleRequestTask;
import net.melsafen.http.TextPart;
import net.melsafen.log.Logger;
import net.melsafen.log.LoggerFactory;

public class ApiClient {
	static Logger logger = LoggerFactory.getInstance().getLogger("JSonService");
	private SimpleDateFormat dateFormat;
	private Gson gson;

	public ApiClient() {
	}

	public Object request(String baseUrl, String service, Object requestJSon,
			Class successClass, String ticket) {
		return request(baseUrl, service, requestJSon, successClass, null, ticket);
	}

	public Object request(String baseUrl, String service, Object requestJSon,
			Class successClass, List<FilePart> fileParts, String ticket) {
		Object ret = null;
		try {
			byte[] data = fetchBytes(baseUrl, service, requestJSon, fileParts, ticket);

			String string = null;
			try {
				string = new String(data, "UTF-8");
			} catch (UnsupportedEncodingException e) {
			}

			if (string == null || string.length() == 0) {
				// an empty response is reported as error 99
				try {
					// successClass must be an instantiable SonSuccess subtype. If it is not, this
					// RuntimeException is caught by the Throwable handler below; that handler
					// fails the same way and rethrows from there.
					SonSuccess empty = (SonSuccess) successClass.newInstance();
					empty.setErrorCode(99);
					ret = empty;
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			} else
				ret = getGson().fromJson(string, successClass);

		} catch (ServiceException e) {
			try {
				SonSuccess result = (SonSuccess) successClass.newInstance();
				result.setErrorCode(e.getErrorCode());
				ret = result;
			} catch (Exception e1) {
				throw new RuntimeException(e1);
			}
		} catch (Throwable e) {
			logger.error("JsonSyntaxException and other unknown exception", e);
			try {
				SonSuccess result = (SonSuccess) successClass.newInstance();
				result.setErrorCode(99);
				ret = result;
			} catch (Exception e1) {
				throw new RuntimeException(e1);
			}
		}
		return ret;
	}

	/**
	 * Shared by the Gson date adapters, so dates go over the wire as year/month/day with 24-hour
	 * time.
	 */
	public SimpleDateFormat getDateFormat() {
		if (dateFormat == null)
			dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

		return dateFormat;
	}

	public void send(String baseUrl, String service, Object requestJSon, List<FilePart> fileParts,
			OutputStream os, String ticket) throws ServiceException {

		TextPart paramBody = null;
		HashMap<String, Object> params = null;

		// With no request object there is no body at all. params stays null, any file parts are
		// dropped, and the signature covers only the ticket and the stan.
		if (requestJSon != null) {
			params = new HashMap<String, Object>();
			paramBody = new TextPart(null, getGson().toJson(requestJSon));
			params.put("param", paramBody);
			if (fileParts != null) {
				for (int i = 0; i < fileParts.size(); i++) {
					// Files are keyed file0, file1 and so on, in list order.
					params.put("file" + i, fileParts.get(i));
				}
			}
		}
		HttpRequest request = new HttpRequest(baseUrl + service, params, HttpMethod.POST);

		request.headers = new HashMap<String, String>();
		// A blank ticket is left out of the headers, but sign still receives it and includes it in
		// the signed bytes.
		if (ticket != null && ticket.trim().length() > 0)
			request.headers.put("ticket", ticket);

		// A new random stan for each request makes every signature differ, even for identical
		// bodies.
		String stan = UUID.randomUUID().toString();
		request.headers.put("stan", stan);

		request.headers.put("sign",
				sign(paramBody != null ? paramBody.getText() : null, ticket, stan));

		request.setOutputStream(os);

		RequestTask task;
		if (fileParts == null) {
			// Only simple requests take the async flag from isAsync; multipart tasks leave the
			// request's own setting.
			request.async = isAsync();
			task = new SimpleRequestTask(request, new RequestListener() {

				@Override
				public void onStatusChanged(HttpRequest request, RequestStatus status) {
					// A failed status is raised as an unchecked exception that carries the
					// request's error.
					if (RequestStatus.FAILED.equals(status))
						throw new RuntimeException(request.error);
				}
			});
		} else {
			task = new MultipartRequestTask(request, new RequestListener() {

				@Override
				public void onStatusChanged(HttpRequest request, RequestStatus status) {
					if (RequestStatus.FAILED.equals(status))
						throw new RuntimeException(request.error);
				}
			});
		}
		try {
			task.execute();
		} catch (Exception e1) {
			// 98 is used when no response code is available
			throw new ServiceException(request.responseCode != 0 ? request.responseCode : 98);
		}
	}

	// Signs the request body, the ticket and the stan with SHA256withRSA
	private String sign(String data, String ticket, String stan) {
		// Any failure, including a key that cannot be loaded, leaves the signature empty, and the
		// request is still sent.
		String sign = "";
		try {
			// The key is parsed once per instance and then reused.
			if (privateKey == null)
				privateKey = loadPrivateKey();

			Signature signature = Signature.getInstance("SHA256withRSA");
			signature.initSign(privateKey);
			// Parts are fed in the fixed order body, ticket, stan, and null parts are skipped. The
			// signed bytes are therefore the UTF-8 concatenation of the parts that are present, in
			// that order.
			if (data != null)
				signature.update(data.getBytes("UTF8"));
			if (ticket != null)
				signature.update(ticket.getBytes("UTF8"));
			if (stan != null)
				signature.update(stan.getBytes("UTF8"));

			// NO_WRAP keeps the Base64 text on one line so it fits in a header value.
			sign = Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
		} catch (Exception e) {
		}
		return sign;
	}

	private RSAPrivateKey privateKey;

	/**
	 * Builds an RSA private key from decimal modulus and private-exponent strings. Text that is
	 * not numeric makes BigInteger throw NumberFormatException, which is rethrown here with the
	 * message below.
	 */
	private RSAPrivateKey loadPrivateKey() {
		String modulus = "RSA_MODULUS_PLACEHOLDER";
		String privateExp = "RSA_PRIVATE_EXPONENT_PLACEHOLDER";
		try {
			BigInteger n = new BigInteger(modulus);
			BigInteger d = new BigInteger(privateExp);
			RSAPrivateKeySpec keySpec = new RSAPrivateKeySpec(n, d);
			KeyFactory keyFactory = KeyFactory.getInstance("RSA");
			return (RSAPrivateKey) keyFactory.generatePrivate(keySpec);
		} catch (Exception e) {
			throw new RuntimeException(
					"Could not parse secret keys. Secret key items should contain numeric characters only.",
					e);
		}
	}

	public byte[] fetchBytes(String baseUrl, String service, Object requestJSon, List<FilePart> fileParts,
			String ticket) throws ServiceException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		send(baseUrl, service, requestJSon, fileParts, bos, ticket);
		return bos.toByteArray();
	}

	public Gson getGson() {
		if (gson == null) {
			GsonBuilder g = new GsonBuilder();
			// A date that fails to parse becomes null instead of failing the whole response.
			g.registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
				public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
					Date ret = null;
					try {
						ret = getDateFormat().parse(json.getAsString());
					} catch (ParseException e) {
					}
					return ret;
				}
			});
			// Dates are written with the same pattern the deserializer reads, so values
			// round-trip.
			g.registerTypeAdapter(Date.class, new JsonSerializer<Date>() {
				public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
					return src == null ? null : new JsonPrimitive(getDateFormat().format(src));
				}
			});

			gson = g.create();
		}
		return gson;
	}

	public boolean isAsync() {
		return true;
	}
}
