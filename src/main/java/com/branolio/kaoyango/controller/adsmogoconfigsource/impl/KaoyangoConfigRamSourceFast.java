/*
 * Serves a config already held in the shared static configMap, keyed by app id, ad type and
 * country, before slower sources run. On a hit with a list present, it appends the entry to the
 * center's list and clears nextSource. On a miss, it passes the refresh on to nextSource.
 */
package com.branolio.kaoyango.controller.adsmogoconfigsource.impl;

import com.branolio.kaoyango.controller.adsmogoconfigsource.KaoyangoConfigCenter;
import com.branolio.kaoyango.controller.adsmogoconfigsource.KaoyangoConfigData;
import com.branolio.kaoyango.controller.adsmogoconfigsource.KaoyangoConfigSource;
import com.branolio.kaoyango.itl.KaoyangoConfigInterface;
import com.branolio.kaoyango.util.L;

public final class KaoyangoConfigRamSourceFast extends KaoyangoConfigSource {

	public KaoyangoConfigRamSourceFast(KaoyangoConfigInterface KaoyangoConfigInterface) {
		super(KaoyangoConfigInterface);
	}

	@Override
	public final void refreshConfig() {
		if(configInterface == null) {
			L.i("AdsMOGO SDK", "KaoyangoConfigRamSourceFast refreshConfig "+
					"adsMogoLayout is null");
			return ;
		}
		KaoyangoConfigCenter kaoyangoConfigCenter = configInterface.getKaoyangoConfigCenter();
		if(kaoyangoConfigCenter == null) {
			L.e("AdsMOGO SDK", "configCenter is null");
			return;
		}

		KaoyangoConfigData ramConfig = null;
		// An empty map skips building the key. ramConfig stays null, which counts as a miss.
		if(KaoyangoConfigCenter.configMap.size() > 0) {
			L.i("AdsMOGO SDK", "ramConfig size > 0");
			String appid = kaoyangoConfigCenter.getAppid();
			int adType = kaoyangoConfigCenter.getAdType();
			String countryCode = kaoyangoConfigCenter.getCountryCode();
			ramConfig = KaoyangoConfigCenter.configMap.get(appid + adType + countryCode);
		}
		if (ramConfig == null) {
			L.i("AdsMOGO SDK", "ram is null");
			if(nextSource != null) {
				nextSource.refreshConfig();
			}
		} else {
			L.i("AdsMOGO SDK", "ram is not null");
			if(kaoyangoConfigCenter.adsMogoConfigDataList != null) {
				kaoyangoConfigCenter.adsMogoConfigDataList.add(ramConfig);
				// Once cleared, later refreshes of this instance stop here, even after a miss.
				nextSource = null;
			}
		}
	}
}
