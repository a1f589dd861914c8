/*
 * Defines six string-coded constants for a taxpayer type, coded "1" through "6", on top of
 * StringEnum. Each constant is built once through the private constructor, and the static lookups
 * hand this class to StringEnum's class-keyed helpers to find a constant by code or list them all.
 */
package com.dornemex.eas.tm.td.est;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class taxPayerTypeEnum extends StringEnum
{
	/**
	 * The raw codes are public too, so callers can compare a stored string against a constant's
	 * code without building an enum instance.
	 */
	public static final String PROPERTYOWNER_VALUE = "1";
	public static final String OPERATORMANAGER_VALUE = "2";
	public static final String PAWNER_VALUE = "3";
	public static final String HOUSINGAGENT_VALUE = "4";
	public static final String HOUSEUSER_VALUE = "5";
	public static final String FINANCELEASELESSEE_VALUE = "6";
	
	/**
	 * 房产所有人
	 */
	public static final taxPayerTypeEnum PROPERTYOWNER = new taxPayerTypeEnum("PROPERTYOWNER", PROPERTYOWNER_VALUE);
	/**
	 * 经营管理人
	 */
	public static final taxPayerTypeEnum OPERATORMANAGER = new taxPayerTypeEnum("OPERATORMANAGER", OPERATORMANAGER_VALUE);
	/**
	 * 承典人
	 */
	public static final taxPayerTypeEnum PAWNER = new taxPayerTypeEnum("PAWNER", PAWNER_VALUE);
	/**
	 * 房屋代管人
	 */
	public static final taxPayerTypeEnum HOUSINGAGENT = new taxPayerTypeEnum("HOUSINGAGENT", HOUSINGAGENT_VALUE);
	/**
	 * 房屋使用人
	 */
	public static final taxPayerTypeEnum HOUSEUSER = new taxPayerTypeEnum("HOUSEUSER", HOUSEUSER_VALUE);
	/**
	 * 融资租赁承租人
	 */
	public static final taxPayerTypeEnum FINANCELEASELESSEE = new taxPayerTypeEnum("FINANCELEASELESSEE", FINANCELEASELESSEE_VALUE);

    /**
     * construct of Enumtype
     * @param name Enum name
     * @param value Enum value
     */
    private taxPayerTypeEnum(String name, String value) {
        // Private, so these six static instances are the only values of the type.
        super(name, value);
    }

    /**
     * get enum from string value of enum
     */
    public static taxPayerTypeEnum getEnum(String value) {
        // Looks a constant up by its code, so "3" yields PAWNER and "6" yields FINANCELEASELESSEE.
        return (taxPayerTypeEnum)getEnum(taxPayerTypeEnum.class, value);
    }
    /**
     * get map of Enum
     */
    public static Map getEnumMap() {
        // Returns the constants of this class as collected by StringEnum's class-keyed helper.
        return getEnumMap(taxPayerTypeEnum.class);
    }
    /**
     * get List of Enum
     */
    public static List getEnumList() {
        return getEnumList(taxPayerTypeEnum.class);
    }
    /**
     * get Iterator of Enum
     */
    public static Iterator iterator() {
        return iterator(taxPayerTypeEnum.class);
    }
}
