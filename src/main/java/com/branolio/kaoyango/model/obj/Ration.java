package com.branolio.kaoyango.model.obj;

/**
 * One ad network entry of a config: the network type and id, its weight in the rotation and the
 * network's own key (plain text or a JSON object, as the adapter reads it).
 */
public class Ration implements Cloneable {
	public String nid;
	public int type;
	public String name;
	public double weight;
	public String key;
	public int timeOut;
	public boolean isCc;
	public String cc;
	public String tag;

	/**
	 * A shallow copy, so an adapter may keep its ration while the config is replaced.
	 */
	@Override
	public Ration clone() {
		try {
			return (Ration) super.clone();
		} catch (CloneNotSupportedException e) {
			return null;
		}
	}

	@Override
	public String toString() {
		return "Ration[" + name + ", type " + type + ", nid " + nid + ", weight " + weight + "]";
	}
}
