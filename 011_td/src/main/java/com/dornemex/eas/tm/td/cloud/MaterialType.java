/*
 * Defines a fixed set of material kinds as StringEnum constants, each pairing a name with a
 * one-character code from "0" to "9". The static helpers pass MaterialType.class to the inherited
 * StringEnum methods, so a stored code can be turned back into its constant, and the constants can
 * be fetched as a map or a list or walked with an iterator.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MaterialType extends StringEnum
{
    /**
     * Raw codes are kept as String constants so they can be used wherever a plain stored value is
     * needed; each enum constant below is built from exactly one of them.
     */
    public static final String DEFAULT_VALUE = "0";
    public static final String BUSLICENSE_VALUE = "1";
    public static final String TAXGRADE_VALUE = "2";
    public static final String ORGCODE_VALUE = "3";
    public static final String REGISTRATION_VALUE = "4";
    public static final String SOCIALINSURANCE_VALUE = "5";
    public static final String ACCPRINTSCREENPROVE_VALUE = "6";
    public static final String CERTIFICATE_VALUE = "7";
    public static final String APPLICATEMATERIAL_VALUE = "8";
    public static final String QUALIFICATEUPDATEMATERIAL_VALUE = "9";
	
    /**
     * DEFAULT is the only constant with an upper-case name; the other nine use lower-case names,
     * and each name string is passed to StringEnum exactly as written.
     */
    public static final MaterialType DEFAULT = new MaterialType("DEFAULT",DEFAULT_VALUE);
    public static final MaterialType buslicense = new MaterialType("buslicense",BUSLICENSE_VALUE);
    public static final MaterialType taxgrade = new MaterialType("taxgrade",TAXGRADE_VALUE);
    public static final MaterialType orgcode = new MaterialType("orgcode",ORGCODE_VALUE);
    public static final MaterialType registration = new MaterialType("registration",REGISTRATION_VALUE);
    public static final MaterialType socialinsurance = new MaterialType("socialinsurance",SOCIALINSURANCE_VALUE);
    public static final MaterialType accprintscreenprove = new MaterialType("accprintscreenprove",ACCPRINTSCREENPROVE_VALUE);
    public static final MaterialType certificate = new MaterialType("certificate",CERTIFICATE_VALUE);
    public static final MaterialType applicatematerial = new MaterialType("applicatematerial",APPLICATEMATERIAL_VALUE);
    public static final MaterialType qualificateupdatematerial = new MaterialType("qualificateupdatematerial",QUALIFICATEUPDATEMATERIAL_VALUE);
        
    /**
     * Private, so the ten constants above are the only instances this class creates.
     */
    private MaterialType(String name, String value)
    {
        super(name, value);
    }

	/**
	 * Looks a constant up by its code rather than its name; for example, getEnum("7") is matched
	 * against CERTIFICATE_VALUE and yields certificate. What comes back for an unknown code is
	 * decided by StringEnum.
	 */
	public static MaterialType getEnum(String value)
	{
		return (MaterialType)getEnum(MaterialType.class, value);
	}
	
	public static Map getEnumMap()
	{
		return getEnumMap(MaterialType.class);	
	}
	
	public static List getEnumList()
	{
		return getEnumList(MaterialType.class);
	}
	
	public static Iterator iterator()
	{
		return iterator(MaterialType.class);
	}
}
