package com.branolio.kaoyango.controller.adsmogoconfigsource;

import com.branolio.kaoyango.itl.KaoyangoConfigInterface;

/**
 * Loads the config of an ad place on its scheduler.
 */
public final class ConfigLoadTask implements Runnable {
	private KaoyangoConfigInterface configInterface;

	public ConfigLoadTask(KaoyangoConfigInterface configInterface) {
		this.configInterface = configInterface;
	}

	@Override
	public final void run() {
		new KaoyangoConfigSource(configInterface).loadConfig();
	}
}
