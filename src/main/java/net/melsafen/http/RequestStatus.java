/*
 * The outcome that RequestTask reports to its listener once per execute.
 */
package net.melsafen.http;

public enum RequestStatus {
	SUCCEEDED, FAILED
}
