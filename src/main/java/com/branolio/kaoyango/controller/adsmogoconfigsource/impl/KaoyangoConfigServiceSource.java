/*
 * Requests a config through KaoyangoConfigCallService and adds the answer to the center's list and
 * the shared configMap. The timestamp it sends is taken from the config already in the list, or is
 * "" when the list is empty; ad type 32 sends "0". For type 32, while KaoyangoUtil.serviceWaiting
 * is still set and the list is non-empty, the answer is placed first; otherwise it goes last. With
 * no answer, nextSource is refreshed only when the list is still empty.
 */
package com.branolio.kaoyango.controller.adsmogoconfigsource.impl;

import com.branolio.kaoyango.controller.adsmogoconfigsource.KaoyangoConfigCallService;
import com.branolio.kaoyango.controller.adsmogoconfigsource.KaoyangoConfigCenter;
import com.branolio.kaoyango.controller.adsmogoconfigsource.KaoyangoConfigData;
import com.branolio.kaoyango.controller.adsmogoconfigsource.KaoyangoConfigSource;
import com.branolio.kaoyango.itl.KaoyangoConfigInterface;
import com.branolio.kaoyango.model.obj.Extra;
import com.branolio.kaoyango.util.L;
import com.branolio.kaoyango.util.KaoyangoUtil;

/**
 * 通过KaoyangoConfigCallService请求配置，并添加到配置列表中
 */
public final class KaoyangoConfigServiceSource extends KaoyangoConfigSource {

	public KaoyangoConfigServiceSource(KaoyangoConfigInterface KaoyangoConfigInterface) {
		super(KaoyangoConfigInterface);
	}

	@Override
	public final void refreshConfig() {
		if(configInterface == null) {
			L.i("AdsMOGO SDK", "KaoyangoConfigServiceSource refreshConfig "+
					"adsMogoConfigInterface is null");
			return ;
		}
		KaoyangoConfigCenter kaoyangoConfigCenter = configInterface.getKaoyangoConfigCenter();
		if(kaoyangoConfigCenter == null) {
			L.e("AdsMOGO SDK", "configCenter is null");
			return;
		}
		if(kaoyangoConfigCenter.adsMogoConfigDataList == null) {
			L.i("AdsMOGO SDK", "KaoyangoConfigServiceSource refreshConfig "+
					"configList is null");
			return ;
		}

		// Stays "" when the list is empty or its config has no extra.
		String timeStamp = "";
		if(kaoyangoConfigCenter.adsMogoConfigDataList.size() > 0) {
			Extra extra = kaoyangoConfigCenter.adsMogoConfigDataList.get(false).getExtra();
			if (extra != null) {
				timeStamp = extra.timestamp;
			}
		}
		if (kaoyangoConfigCenter.getAdType() == 32) {
			// For ad type 32, "0" replaces any stored timestamp.
			timeStamp = "0";
		}
		L.i("AdsMOGO SDK", "Config timeStamp is :" + timeStamp);
		// requestConfig returns the data directly, so this method waits for the request to finish.
		KaoyangoConfigData kaoyangoConfigData = new KaoyangoConfigCallService(configInterface, timeStamp).requestConfig();

		if (kaoyangoConfigData != null) {
			L.i("AdsMOGO SDK", "KaoyangoConfigCallService configData is not null");
			String appid = kaoyangoConfigCenter.getAppid();
			int adType = kaoyangoConfigCenter.getAdType();
			String countryCode = kaoyangoConfigCenter.getCountryCode();
			KaoyangoConfigCenter.configMap.put(appid + adType + countryCode, kaoyangoConfigData);
			// SplashTimeoutTask clears serviceWaiting one second after the ROM source loaded a
			// type 32 config. An answer that arrives before then goes ahead of the stored config.
			if (kaoyangoConfigCenter.getAdType() == 32 &&
					KaoyangoUtil.serviceWaiting &&
					kaoyangoConfigCenter.adsMogoConfigDataList.size() != 0) {
				L.d("AdsMOGO SDK", "splash getinfo the service");
				kaoyangoConfigCenter.adsMogoConfigDataList.insertFirst(kaoyangoConfigData);
			} else {
				L.d("AdsMOGO SDK", "splash getinfo the rom");
				kaoyangoConfigCenter.adsMogoConfigDataList.add(kaoyangoConfigData);
			}
		} else {
			L.i("AdsMOGO SDK", "KaoyangoConfigCallService configData is null");
			// A non-empty list means an earlier source already supplied a config, so the chain
			// stops here.
			if(kaoyangoConfigCenter.adsMogoConfigDataList.size() <= 0) {
				nextSource.refreshConfig();
			}
		}
	}
}
