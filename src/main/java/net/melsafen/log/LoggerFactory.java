/*
 * A shared factory that hands out a new Logger for each name requested.
 */
package net.melsafen.log;

public class LoggerFactory {

	private static final LoggerFactory instance = new LoggerFactory();

	public static LoggerFactory getInstance() {
		return instance;
	}

	public Logger getLogger(String name) {
		return new Logger(name);
	}
}
