package com.branolio.kaoyango.controller.adsmogoconfigsource;

import com.branolio.kaoyango.controller.adsmogoconfigsource.impl.KaoyangoConfigRamSourceFast;
import com.branolio.kaoyango.controller.adsmogoconfigsource.impl.KaoyangoConfigRomSourceFast;
import com.branolio.kaoyango.controller.adsmogoconfigsource.impl.KaoyangoConfigServiceSource;
import com.branolio.kaoyango.itl.KaoyangoConfigInterface;
import com.branolio.kaoyango.util.KaoyangoUtil;
import com.branolio.kaoyango.util.L;

/**
 * One place a config can come from; each source passes on to nextSource when it has none.
 * Created directly, it loads a config through the whole chain.
 */
public class KaoyangoConfigSource {
	protected KaoyangoConfigInterface configInterface;
	public KaoyangoConfigSource nextSource;

	public KaoyangoConfigSource(KaoyangoConfigInterface configInterface) {
		this.configInterface = configInterface;
	}

	public void refreshConfig() {
	}

	/**
	 * Asks memory, then the device store, then the config service, then the offline file in the
	 * assets, and tells the ad place whether a config was found. Runs on a worker thread.
	 */
	public void loadConfig() {
		if (configInterface == null || configInterface.getKaoyangoConfigCenter() == null) {
			L.e("AdsMOGO SDK", "loadConfig: no config center");
			return;
		}
		KaoyangoConfigSource ram = new KaoyangoConfigRamSourceFast(configInterface);
		KaoyangoConfigSource rom = new KaoyangoConfigRomSourceFast(configInterface);
		KaoyangoConfigSource service = new KaoyangoConfigServiceSource(configInterface);
		ram.nextSource = rom;
		rom.nextSource = service;
		service.nextSource = new KaoyangoConfigSourceOfflineFile(configInterface);
		// A splash takes the service's answer first until the store's config has waited long enough.
		KaoyangoUtil.serviceWaiting = true;
		ram.refreshConfig();
		if (configInterface.getKaoyangoConfigCenter().adsMogoConfigDataList.size() > 0) {
			configInterface.isReadyLoadAd();
		} else {
			configInterface.isSplashNotGetInfo();
		}
	}
}
