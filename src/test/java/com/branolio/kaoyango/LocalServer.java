package com.branolio.kaoyango;

import com.sun.net.httpserver.HttpServer;

import java.net.BindException;
import java.net.InetSocketAddress;

/** The server that the hosts file (src/test/resources/hosts) points the app's host names at. */
final class LocalServer {

	/**
	 * A server on 127.0.0.1:80, not yet started; waits (60 s at most) while another test or run
	 * still holds the port.
	 */
	static HttpServer onPort80() throws Exception {
		for (int tries = 1;; tries++) {
			try {
				return HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
			} catch (BindException busy) {
				if (tries == 600) {
					throw busy;
				}
				Thread.sleep(100);
			}
		}
	}
}
