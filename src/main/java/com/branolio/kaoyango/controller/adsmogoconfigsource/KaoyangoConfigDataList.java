package com.branolio.kaoyango.controller.adsmogoconfigsource;

import java.util.ArrayList;

/**
 * The configs the sources delivered, in the order they came; the first one is the one in use.
 * Sources fill it on a worker thread while ads read it on the main thread.
 */
public class KaoyangoConfigDataList {
	private final ArrayList<KaoyangoConfigData> list = new ArrayList<KaoyangoConfigData>();

	public synchronized void add(KaoyangoConfigData data) {
		list.add(data);
	}

	/**
	 * Puts a config before the others, so it is the one in use.
	 */
	public synchronized void insertFirst(KaoyangoConfigData data) {
		list.add(0, data);
	}

	public synchronized int size() {
		return list.size();
	}

	/**
	 * The last config delivered when latest is set, else the one in use; null when empty.
	 */
	public synchronized KaoyangoConfigData get(boolean latest) {
		if (list.isEmpty()) {
			return null;
		}
		return latest ? list.get(list.size() - 1) : list.get(0);
	}

	public KaoyangoConfigData getCurConfigData() {
		return get(false);
	}
}
