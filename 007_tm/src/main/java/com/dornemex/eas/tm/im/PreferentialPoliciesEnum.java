/*
 * A fixed set of eighteen preferential policy codes. Each stored value string equals its constant
 * name, so the same text serves as both name and persisted value. Lookup, map, list and iteration
 * all delegate to StringEnum, keyed by this class.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PreferentialPoliciesEnum extends StringEnum
{
    /**
     * "Null" is an ordinary string value, not a Java null; it is the code the Null constant
     * stores.
     */
    public static final String NULL_VALUE = "Null";
    public static final String DUTYFREE_VALUE = "DutyFree";
    public static final String NOTAXATION_VALUE = "NoTaxation";
    public static final String SIMPLE_VALUE = "Simple";
    public static final String SIMPLE3PER_VALUE = "Simple3Per";
    public static final String SIMPLE5PER_VALUE = "Simple5Per";
    public static final String SIMPLE5PER15_VALUE = "Simple5Per15";
    public static final String COLLECTREFUND100PER_VALUE = "CollectRefund100Per";
    public static final String COLLECTREFUND50PER_VALUE = "CollectRefund50Per";
    public static final String COLLECTREFUND_VALUE = "CollectRefund";
    public static final String REFUNDOVER3PER_VALUE = "RefundOver3Per";
    public static final String REFUNDOVER8PER_VALUE = "RefundOver8Per";
    public static final String REFUNDOVER12PER_VALUE = "RefundOver12Per";
    public static final String REFUND100PER_VALUE = "Refund100Per";
    public static final String REFUND50PER_VALUE = "Refund50Per";
    public static final String REFUND30PER_VALUE = "Refund30Per";
    public static final String REFUND70PER_VALUE = "Refund70Per";
    public static final String RAREEARTH_VALUE = "RareEarth";
	/**
	 * Each constant passes the same text as its name and its value. Keeping the two equal is what
	 * lets a value found by getEnum match the constant's name.
	 */
	public static final PreferentialPoliciesEnum Null = new PreferentialPoliciesEnum("Null", NULL_VALUE);
	public static final PreferentialPoliciesEnum DutyFree = new PreferentialPoliciesEnum("DutyFree", DUTYFREE_VALUE);
	public static final PreferentialPoliciesEnum NoTaxation = new PreferentialPoliciesEnum("NoTaxation", NOTAXATION_VALUE);
	/**
	 * Simple and its suffixed variants are separate codes, and the suffix text is part of the
	 * stored value.
	 */
	public static final PreferentialPoliciesEnum Simple = new PreferentialPoliciesEnum("Simple", SIMPLE_VALUE);
	public static final PreferentialPoliciesEnum Simple3Per = new PreferentialPoliciesEnum("Simple3Per", SIMPLE3PER_VALUE);
	public static final PreferentialPoliciesEnum Simple5Per = new PreferentialPoliciesEnum("Simple5Per", SIMPLE5PER_VALUE);
	public static final PreferentialPoliciesEnum Simple5Per15 = new PreferentialPoliciesEnum("Simple5Per15", SIMPLE5PER15_VALUE);
	public static final PreferentialPoliciesEnum CollectRefund100Per = new PreferentialPoliciesEnum("CollectRefund100Per", COLLECTREFUND100PER_VALUE);
	public static final PreferentialPoliciesEnum CollectRefund50Per = new PreferentialPoliciesEnum("CollectRefund50Per", COLLECTREFUND50PER_VALUE);
	/**
	 * CollectRefund without a suffix is its own code, distinct from the 100Per and 50Per forms
	 * above.
	 */
	public static final PreferentialPoliciesEnum CollectRefund = new PreferentialPoliciesEnum("CollectRefund", COLLECTREFUND_VALUE);
	public static final PreferentialPoliciesEnum RefundOver3Per = new PreferentialPoliciesEnum("RefundOver3Per", REFUNDOVER3PER_VALUE);
	public static final PreferentialPoliciesEnum RefundOver8Per = new PreferentialPoliciesEnum("RefundOver8Per", REFUNDOVER8PER_VALUE);
	public static final PreferentialPoliciesEnum RefundOver12Per = new PreferentialPoliciesEnum("RefundOver12Per", REFUNDOVER12PER_VALUE);
	public static final PreferentialPoliciesEnum Refund100Per = new PreferentialPoliciesEnum("Refund100Per", REFUND100PER_VALUE);
	public static final PreferentialPoliciesEnum Refund50Per = new PreferentialPoliciesEnum("Refund50Per", REFUND50PER_VALUE);
	public static final PreferentialPoliciesEnum Refund30Per = new PreferentialPoliciesEnum("Refund30Per", REFUND30PER_VALUE);
	public static final PreferentialPoliciesEnum Refund70Per = new PreferentialPoliciesEnum("Refund70Per", REFUND70PER_VALUE);
	public static final PreferentialPoliciesEnum RareEarth = new PreferentialPoliciesEnum("RareEarth", RAREEARTH_VALUE);
	/**
	 * The constructor is private, so the eighteen constants above are the only instances.
	 */
	private PreferentialPoliciesEnum(String name, String value) {
		super(name, value);
	}

	/**
	 * Resolves a constant by its value string, so getEnum("Refund50Per") yields Refund50Per.
	 */
	public static PreferentialPoliciesEnum getEnum(String value) {
		return (PreferentialPoliciesEnum)getEnum(PreferentialPoliciesEnum.class, value);
	}

	/**
	 * The map and list forms are built by StringEnum from this class.
	 */
	public static Map getEnumMap() {
		return getEnumMap(PreferentialPoliciesEnum.class);
	}

	public static List getEnumList() {
		return getEnumList(PreferentialPoliciesEnum.class);
	}

	/**
	 * Iterates over the constants StringEnum holds for this class.
	 */
	public static Iterator iterator() {
		return iterator(PreferentialPoliciesEnum.class);
	}
}
