/*
 * Holds a response's status code, body bytes, headers and a compressed flag, and offers static
 * gzip helpers. The string helpers carry compressed bytes inside a String by mapping each byte to
 * one ISO-8859-1 char, so compressString output is meant for decompressString.
 */
package app.net;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class GzipPayload {
	public byte[] data;
	public int statusCode;
	public Map<String, String> headers;
	public boolean compressed;

	public GzipPayload() {

	}

	public GzipPayload(int statusCode, byte[] data,
			Map<String, String> headers, boolean compressed) {
		this.statusCode = statusCode;
		this.data = data;
		this.headers = headers;
		this.compressed = compressed;
	}

	public GzipPayload(byte[] data, Map<String, String> headers) {
		// Defaults to status 200 and not compressed.
		this(200, data, headers, false);
	}

	public static String compressString(String orignal) {

		// Null and empty input are returned unchanged; on an IOException the original text is
		// returned.
		if (orignal == null || orignal.length() == 0) {
			return orignal;
		}

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		GZIPOutputStream gzip;
		try {
			gzip = new GZIPOutputStream(out);
			gzip.write(orignal.getBytes());
			gzip.close();
			orignal = out.toString("ISO-8859-1");
		} catch (IOException e) {
			e.printStackTrace();
		}

		return orignal;
	}

	public static String decompressBytes(byte[] zippedData) {
		byte[] bytes = new byte[2];
		bytes[0] = zippedData[0];
		bytes[1] = zippedData[1];
		// Joins the first two bytes into a 16-bit value; for example, 0x1f then 0x8b gives (0x1f
		// << 8) | 0x8b = 0x1f8b. The input needs at least two bytes, since this indexing sits
		// outside the try.
		int magic = (bytes[0] << 8) | (bytes[1] & 0xff);
		// gzip data starts with the bytes 1f 8b
		final boolean ispacked = (magic == 0x1f8b);
		StringBuilder sb = new StringBuilder();
		InputStream is;
		try {
			is = new ByteArrayInputStream(zippedData);
			if (ispacked)
				is = new GZIPInputStream(is);
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					is), 1000);
			// readLine drops line breaks, so text with several lines comes back joined on one
			// line.
			String line = reader.readLine();
			while (line != null) {
				sb.append(line);
				line = reader.readLine();
			}
			is.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return sb.toString();
	}

	public static String decompressString(String zipped) {

		if (zipped == null || zipped.length() == 0) {
			return zipped;
		}

		ByteArrayInputStream in;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		GZIPInputStream gzip;
		try {
			in = new ByteArrayInputStream(zipped.getBytes("ISO-8859-1"));
			gzip = new GZIPInputStream(in);
			byte[] buffer = new byte[256];
			int n;
			// read returns -1 at end of stream. On a decode error, whatever was already written is
			// still returned.
			while ((n = gzip.read(buffer)) >= 0) {
				out.write(buffer, 0, n);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		zipped = out.toString();

		return zipped;
	}

}
