/*
 * The request methods RequestTask can send; POST is the only one.
 */
package net.melsafen.http;

public enum HttpMethod {
	POST
}
