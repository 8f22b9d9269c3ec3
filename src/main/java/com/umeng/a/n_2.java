package com.umeng.a;

public abstract class n_2 implements Runnable {

	public abstract void a();

	@Override
	public void run() {
		// Any Throwable from a() is printed and swallowed so it never ends the running thread.
		try {
			a();
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}
	}
}
