/*
 * Bag of named calculation parameters backed by one HashMap. Typed setters box primitives before
 * storing and typed getters cast back, so a getter must match the type its key was stored with or
 * it throws ClassCastException. get/put and getObject/setObject read and write the same map.
 */
package com.dornemex.eas.tm.td;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashMap;

public class TaxDraftReportCalculateParams implements Serializable, Cloneable {

	private HashMap pros = new HashMap();

	public Object get(String key) {
		return pros.get(key);
	}

	public void put(String key, Object value) {
		pros.put(key, value);
	}

	public void setObject(String key, Object value) {
		pros.put(key, value);
	}

	public Object getObject(String key) {
		return pros.get(key);
	}

	public void setInt(String key, int value) {
		pros.put(key, new Integer(value));
	}

	public int getInt(String key) {
		// An absent key or a null value reads as 0; any value that is not an Integer throws
		// ClassCastException.
		if ((Integer) pros.get(key) != null)
			return ((Integer) pros.get(key)).intValue();
		else
			return 0;
	}

	public void setString(String key, String value) {
		pros.put(key, value);
	}

	public String getString(String key) {
		return (String) pros.get(key);
	}
	public void setBoolean(String key, boolean value) {
		pros.put(key, value);
	}

	public boolean getBoolean(String key) {
		Object bb = pros.get(key);
		// A missing key gives false and a Boolean is returned as is; anything else becomes text
		// and is true only for "true" in any letter case, so "TRUE" gives true and the Integer 1
		// gives false.
		if(bb==null)return false;
		if(bb instanceof Boolean)
			return ((Boolean) bb).booleanValue();
		else
			return Boolean.valueOf(String.valueOf(bb)).booleanValue();
	}
	public void setBigDecimal(String key, BigDecimal value) {
		pros.put(key, value);
	}

	public BigDecimal getBigDecimal(String key) {
		return (BigDecimal) pros.get(key);
	}
	public void setLong(String key, long value) {
		pros.put(key, new Long(value));
	}

	public long getLong(String key) {
		// Unlike getInt there is no default: a missing key makes the unboxing throw
		// NullPointerException, and getDouble and getFloat behave the same way.
		return (Long) pros.get(key);
	}
	public void setDouble(String key, double value) {
		pros.put(key, new Double(value));
	}

	public double getDouble(String key) {
		return (Double) pros.get(key);
	}
	public void setFloat(String key, float value) {
		pros.put(key, new Float(value));
	}

	public float getFloat(String key) {
		return (Float) pros.get(key);
	}



}
