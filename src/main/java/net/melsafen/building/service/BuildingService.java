/*
 * Singleton, created on first use, that calls the building web service through ApiClient. Sign-in
 * sends credentials without a ticket. The home and gateway calls send an empty generic request
 * under the caller's ticket. Failures come back as results with their error code set.
 */
package net.melsafen.building.service;

import net.melsafen.building.json.ReqGeneric;
import net.melsafen.building.json.ReqSignIn;
import net.melsafen.building.json.SonGateway;
import net.melsafen.building.json.SonSignIn;
import net.melsafen.building.json.SonStart;

public class BuildingService extends ApiClient {

	private static BuildingService me;
	/**
	 * Public and mutable, so changing it redirects every later call.
	 */
	public static String baseUrl = "https://ws.service.example/";

	private BuildingService() {
	}

	public static BuildingService getInstance() {
		if (me == null)
			me = new BuildingService();
		return me;
	}

	public SonSignIn signIn(String username, String password, String domain) {
		ReqSignIn req = new ReqSignIn();
		req.setUserName(username);
		req.setPassword(password);
		req.setDomain(domain);

		return (SonSignIn) request(baseUrl, "ws/account/signIn", req, SonSignIn.class, null);
	}

	public SonStart getHome(String ticket) {
		ReqGeneric req = new ReqGeneric();

		return (SonStart) request(baseUrl, "ws/start/home", req, SonStart.class, ticket);
	}

	public SonGateway getGateway(String ticket) {
		ReqGeneric req = new ReqGeneric();

		return (SonGateway) request(baseUrl, "ws/factor/gateway", req, SonGateway.class, ticket);
	}
}
