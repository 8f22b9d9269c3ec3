package app.net;

public final class ErrorCodes {

	/**
	 * Returns the network error code
	 *
	 * @return the code
	 */
	public static int getNetworkErrorCode() {
		return -1;
	}

	/**
	 * Returns the timeout code
	 *
	 * @return the code
	 */
	public static int getTimeoutCode() {
		return -1;
	}

	/**
	 * Returns the parse error code
	 *
	 * @return the code
	 */
	public static int getParseErrorCode() {
		return -1;
	}

	/**
	 * Returns the cancel code
	 *
	 * @return the code
	 */
	public static int getCancelCode() {
		return -1;
	}

	/**
	 * Returns the unknown error code
	 *
	 * @return the code
	 */
	public static int getUnknownErrorCode() {
		return -1;
	}

}
