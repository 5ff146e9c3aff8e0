package net.melsafen.building.exception;

/**
 * A request that got no usable answer; the error code is the HTTP status, or 98 when none came.
 */
public class ServiceException extends Exception {

	private final int errorCode;

	public ServiceException(int errorCode) {
		super("Service error " + errorCode);
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return errorCode;
	}
}
