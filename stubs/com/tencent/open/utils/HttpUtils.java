// Stand-in for Tencent QQ's com.tencent.open.utils.HttpUtils (QQ Connect Android SDK, not served by any
// registry). Only the two exception types that IRequestListener names.
package com.tencent.open.utils;

public class HttpUtils {

	public static class HttpStatusException extends Exception {

		private static final long serialVersionUID = 1L;

		public HttpStatusException(String message) {
			super(message);
		}
	}

	public static class NetworkUnavailableException extends Exception {

		private static final long serialVersionUID = 1L;

		public NetworkUnavailableException(String message) {
			super(message);
		}
	}
}
