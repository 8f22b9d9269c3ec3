/*
 * Runs a stored script on the full-screen dialog through runScript, so the call can be posted to a
 * handler.
 */
package com.branolio.kaoyango.av;

final class ScriptTask implements Runnable {
	private ShowFullScreenDialog dialog;
	private String script;

	public ScriptTask(ShowFullScreenDialog dialog, String script) {
		this.dialog = dialog;
		this.script = script;
	}

	public final void run() {
		ShowFullScreenDialog.runScript(this.dialog, this.script);
	}
}
