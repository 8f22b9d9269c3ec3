package com.umeng.a;

public abstract class SafeRunnable implements Runnable {

	public abstract void safeRun();

	@Override
	public void run() {
		// Any Throwable from safeRun() is printed and swallowed so it never ends the running thread.
		try {
			safeRun();
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}
	}
}
