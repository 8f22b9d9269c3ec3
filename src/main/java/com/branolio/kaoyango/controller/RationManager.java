package com.branolio.kaoyango.controller;

import com.branolio.kaoyango.controller.adsmogoconfigsource.KaoyangoConfigCenter;
import com.branolio.kaoyango.controller.adsmogoconfigsource.KaoyangoConfigData;
import com.branolio.kaoyango.model.obj.Ration;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;

/**
 * Picks rations of the config in use by weight. Within one round each ration is tried once; a
 * new round starts with the first request.
 */
public class RationManager {
	private KaoyangoConfigCenter configCenter;
	private final HashSet<Ration> tried = new HashSet<Ration>();
	private final Random random = new Random();

	public RationManager(KaoyangoConfigCenter configCenter) {
		this.configCenter = configCenter;
	}

	private List<Ration> rations() {
		KaoyangoConfigData data = configCenter == null ? null : configCenter.adsMogoConfigDataList.getCurConfigData();
		return data == null ? new ArrayList<Ration>() : data.getRations();
	}

	/**
	 * False when the weights add up to nothing.
	 */
	public boolean hasRations() {
		double sum = 0;
		for (Ration ration : rations()) {
			sum += ration.weight;
		}
		return sum > 0;
	}

	public synchronized Ration getNextRation(boolean first) {
		return getNextRation(first, false);
	}

	/**
	 * The next ration not tried in this round, picked by weight, or null when none is left. With
	 * peek set the ration is not counted as tried.
	 */
	public synchronized Ration getNextRation(boolean first, boolean peek) {
		if (first) {
			tried.clear();
		}
		List<Ration> left = new ArrayList<Ration>();
		double sum = 0;
		for (Ration ration : rations()) {
			if (ration.weight > 0 && !tried.contains(ration)) {
				left.add(ration);
				sum += ration.weight;
			}
		}
		if (left.isEmpty()) {
			return null;
		}
		double point = random.nextDouble() * sum;
		Ration picked = left.get(left.size() - 1);
		for (Ration ration : left) {
			point -= ration.weight;
			if (point < 0) {
				picked = ration;
				break;
			}
		}
		if (!peek) {
			tried.add(picked);
		}
		return picked;
	}
}
