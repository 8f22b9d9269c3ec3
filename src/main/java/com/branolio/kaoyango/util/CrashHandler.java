/*
 * Installs itself as the process-wide uncaught exception handler and turns each crash into a JSON
 * log of device fields, stack traces and run time, written to one file on external storage. When
 * the handler is next created through getInstance, any log file left from an earlier run is read,
 * posted as form fields to a randomly chosen crash-log host and deleted. The shared deviceInfo map
 * carries the data: collectDeviceInfo fills the fixed fields at start-up, saveCrashLog adds the
 * crash-time fields, and buildNameValuePairs reads the same twelve keys back when sending.
 */
package com.branolio.kaoyango.util;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Random;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONObject;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
	/**
	 * Cached by getInstance; the arguments of the first call win until reset() clears it.
	 */
	private static CrashHandler	instance		= null;
	private Thread.UncaughtExceptionHandler		defaultHandler;
	Context										context;
	/**
	 * Serialized whole into the log JSON, so its keys must match the twelve names
	 * buildNameValuePairs reads.
	 */
	private HashMap								deviceInfo		= new HashMap();
	private SimpleDateFormat					dateFormat		= new SimpleDateFormat("yyyyMMddHHmmss");
	/**
	 * Milliseconds, used for both the connection and the socket read timeout in postLog.
	 */
	private static int							timeout			= 15000;
	/**
	 * Start of the run, used to compute the runtime field in seconds at crash time.
	 */
	private long								startTime		= 0L;
	private String								appId			= "";

	private CrashHandler() {
	}

	private CrashHandler(Context context, String publishId) {
		L.i("AdsMOGO SDK", "KaoyangoCrashHandler init");
		// With no context or an empty id the object is built without being installed as handler,
		// yet getInstance still caches it.
		if ((context == null) || (TextUtils.isEmpty(publishId))) {
			return;
		}
		L.i("AdsMOGO SDK", "init");
		// Runs before the new run's fields are collected, so only the file from an earlier crash
		// is sent.
		sendPendingCrashLog();
		this.startTime = System.currentTimeMillis();

		this.appId = publishId;
		this.context = context;
		collectDeviceInfo();

		// The previous default handler is kept so uncaughtException can delegate to it.
		this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	/**
	 * Rebuilds the POST form from the saved JSON; if the text is not valid JSON or any of the
	 * twelve keys is missing, getString throws and null is returned.
	 */
	private static ArrayList buildNameValuePairs(String jsonStr) {
		ArrayList nvps = null;
		try {
			JSONObject jsonRes = new JSONObject(jsonStr);
			nvps = new ArrayList();
			nvps.add(new BasicNameValuePair("aid", jsonRes.getString("aid")));
			nvps.add(new BasicNameValuePair("pk", jsonRes.getString("pk")));
			nvps.add(new BasicNameValuePair("uuid", jsonRes.getString("uuid")));
			nvps.add(new BasicNameValuePair("mac", jsonRes.getString("mac")));
			nvps.add(new BasicNameValuePair("device", jsonRes.getString("device")));
			nvps.add(new BasicNameValuePair("os", jsonRes.getString("os")));
			nvps.add(new BasicNameValuePair("sdkver", jsonRes.getString("sdkver")));
			nvps.add(new BasicNameValuePair("appver", jsonRes.getString("appver")));
			nvps.add(new BasicNameValuePair("date", jsonRes.getString("date")));
			nvps.add(new BasicNameValuePair("conntype", jsonRes.getString("conntype")));
			nvps.add(new BasicNameValuePair("runtime", jsonRes.getString("runtime")));
			nvps.add(new BasicNameValuePair("log", jsonRes.getString("log")));
		} catch (Exception err) {
			nvps = null;
		}
		return nvps;
	}

	public static void reset() {
		instance = null;
	}

	/**
	 * Returns the HTTP status code, or -1 when building or executing the request throws.
	 */
	private static int postLog(String reUrl, ArrayList nvps) {
		L.i("AdsMOGO SDK", "reUrl:" + reUrl);
		int status = -1;

		HttpParams params = new BasicHttpParams();

		HttpConnectionParams.setConnectionTimeout(params, timeout);

		HttpConnectionParams.setSoTimeout(params, timeout);
		HttpClient client = new DefaultHttpClient(params);

		HttpPost httpPost = new HttpPost(reUrl);
		try {
			httpPost.setEntity(new UrlEncodedFormEntity(nvps, "UTF-8"));

			HttpResponse response = client.execute(httpPost);
			status = response.getStatusLine().getStatusCode();
		} catch (Exception err) {
			L.e("AdsMOGO SDK", "sendCrashLog httpRequesGetHtml err:" + err);
		} finally {
			// Runs on success and failure alike, so each post releases its connections.
			client.getConnectionManager().shutdown();
		}
		return status;
	}

	/**
	 * The constructor, and so handler installation, runs only on the first call after start-up or
	 * reset().
	 */
	public static CrashHandler getInstance(Context context, String publishId) {
		if (instance == null) {
			instance = new CrashHandler(context, publishId);
		}
		return instance;
	}

	private String saveCrashLog(Throwable ex) {
		L.i("AdsMOGO SDK", "KaoyangoCrashHandler saveCrashLogToFile");

		// Stores a 14-digit timestamp as the date field, in the pattern given by dateFormat.
		String timeStamp = this.dateFormat.format(new Date());
		this.deviceInfo.put("date", timeStamp);

		String netTypeStr = GetUserInfo.getNetworkType(this.context);
		// An empty network type becomes "0", and the values "1" and "2" are swapped; for example
		// "1" is stored as "2". Any other value passes through unchanged.
		if (TextUtils.isEmpty(netTypeStr)) {
			netTypeStr = "0";
		} else if ("1".equals(netTypeStr)) {
			netTypeStr = "2";
		} else if ("2".equals(netTypeStr)) {
			netTypeStr = "1";
		}

		this.deviceInfo.put("conntype", netTypeStr);

		// Whole seconds since construction; for example, 90500 ms after startTime gives 90.
		int runTime = (int) ((System.currentTimeMillis() - this.startTime) / 1000L);
		this.deviceInfo.put("runtime", runTime + "");

		StringBuffer crashLog = new StringBuffer();

		StringWriter info = new StringWriter();
		PrintWriter printWriter = new PrintWriter(info);
		ex.printStackTrace(printWriter);

		// Each cause's trace is appended again, followed by CRLF, after the top-level trace; ex is
		// also printed to standard error.
		Throwable cause = ex.getCause();
		ex.printStackTrace();
		while (cause != null) {
			cause.printStackTrace(printWriter);
			printWriter.append("\r\n");
			cause = cause.getCause();
		}

		printWriter.close();
		String result = info.toString();
		crashLog.append(result);

		this.deviceInfo.put("log", crashLog.toString());

		JSONObject logInfo = new JSONObject(this.deviceInfo);

		// Nothing is written unless external storage is mounted; the fixed file name means each
		// crash replaces the previous log.
		if (Environment.getExternalStorageState().equals("mounted")) {
			try {
				File logDirFile = new File(Environment.getExternalStorageDirectory() + "/MOGO/CrashInfos");
				if (!logDirFile.exists()) {
					logDirFile.mkdirs();
				}
				FileOutputStream fos = new FileOutputStream(logDirFile + "/" + "MogoCrashLog.log");
				try {
					fos.write(logInfo.toString().getBytes());
				} finally {
					fos.close();
				}

				// Returns the file name on success; null means the log was not stored.
				return "MogoCrashLog.log";
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return null;
	}
	
	/**
	 * Fills the fields that stay fixed for the run; clear() drops crash-time keys left from an
	 * earlier crash.
	 */
	private void collectDeviceInfo() {
		L.i("AdsMOGO SDK", "KaoyangoCrashHandler getDeviceInfo");
		try {
			if (this.deviceInfo == null) {
				this.deviceInfo = new HashMap();
			}
			this.deviceInfo.clear();

			this.deviceInfo.put("aid", this.appId);

			this.deviceInfo.put("pk", GetUserInfo.getPackageName(this.context));

			this.deviceInfo.put("uuid", GetUserInfo.getImei(this.context));

			this.deviceInfo.put("mac", GetUserInfo.getIDByMAC(this.context));

			this.deviceInfo.put("device", Build.MODEL);

			this.deviceInfo.put("os", "Android_" + Build.VERSION.RELEASE);

			this.deviceInfo.put("sdkver", "319");
			
			this.deviceInfo.put("appver", GetUserInfo.getVersionCode(this.context) + "");
		} catch (Exception e) {e.printStackTrace();}
	}

	/**
	 * Looks for the single log file at the same path saveCrashLog writes to.
	 */
	private void sendPendingCrashLog() {

		L.i("AdsMOGO SDK", "KaoyangoCrashHandler sendCrashLog2PM");

		String logPath = Environment.getExternalStorageDirectory() + "/MOGO/CrashInfos" + "/" + "MogoCrashLog.log";

		File logFile = new File(logPath);
		FileInputStream fis = null;
		if (logFile.exists()) {
			L.i("AdsMOGO SDK", "sendCrashLog2PM");
			StringBuffer buf = new StringBuffer();
			BufferedReader in = null;
			try {
				fis = new FileInputStream(logPath);
				in = new BufferedReader(new InputStreamReader(fis, "UTF-8"));

				String line = null;
				// Lines are joined with no separator; this works because the file holds one JSON
				// object written by saveCrashLog.
				while ((line = in.readLine()) != null) {
					buf.append(line);
				}

				ArrayList params = buildNameValuePairs(buf.toString());
				int siteNum = KaoyangoRequestDomain.getThirdDomains().size();
				// Picks an index in [0, siteNum); for example, with 3 domains and nextDouble()
				// giving 0.7, 0.7 × 3 = 2.1 is truncated to index 2.
				int siteIndex = (int) (new Random().nextDouble() * siteNum);
				String reUrl = "http://cfg." + KaoyangoRequestDomain.getSecondDomain() + (String) KaoyangoRequestDomain.getThirdDomains().get(siteIndex) + "/crashlog";
				L.i("AdsMOGO SDK", "parseJsonSendLog url:" + reUrl);

				L.e("AdsMOGO SDK", "CrashLog code:" + postLog(reUrl, params));

				// The file is deleted once postLog returns, whatever the status; it is kept only
				// if an exception is thrown before this point.
				logFile.delete();
				return;
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				return;
			} catch (IOException e) {
				e.printStackTrace();
				return;
			} catch (Exception e) {
				e.printStackTrace();
				return;
			} finally {
				instance = null;
				try {
					if (in != null) {
						in.close();
					}
					if (fis != null) {
						fis.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	public final void uncaughtException(Thread thread, Throwable ex) {
		boolean isHandle = false;

		// Any non-null throwable is handled here: a notice thread starts and the log is saved
		// before the process is ended.
		if (ex != null) {
			isHandle = true;

			ExitNoticeThread exitNoticeThread = new ExitNoticeThread(this);
			exitNoticeThread.start();
			saveCrashLog(ex);
		}

		// The saved default handler runs only when ex is null; otherwise the process waits one
		// second and is killed, giving the notice thread time to run.
		if ((!isHandle) && (this.defaultHandler != null)) {
			this.defaultHandler.uncaughtException(thread, ex);
		} else {
			try {
				Thread.sleep(1000L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(1);
		}
	}
}
