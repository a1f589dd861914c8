/*
 * String-valued enumeration with three constants, MANUAL, SYNC and EXCEL, stored as "0", "1" and
 * "2". Its static lookups delegate to StringEnum, naming this class.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ProductCodeSourceTypeEnum extends StringEnum
{
    private ProductCodeSourceTypeEnum(String name, String productCodeSourceTypeEnum)
    {
        super(name, productCodeSourceTypeEnum);
    }
    /**
     * Resolves by the stored string, so getEnum("1") yields SYNC. What an unknown string yields is
     * decided by StringEnum.
     */
    public static ProductCodeSourceTypeEnum getEnum(String productCodeSourceTypeEnum)
    {
        return (ProductCodeSourceTypeEnum)getEnum(ProductCodeSourceTypeEnum.class, productCodeSourceTypeEnum);
    }
    public static Map getEnumMap()
    {
        return getEnumMap(ProductCodeSourceTypeEnum.class);
    }
    public static List getEnumList()
    {
        return getEnumList(ProductCodeSourceTypeEnum.class);
    }
    public static Iterator iterator()
    {
        return iterator(ProductCodeSourceTypeEnum.class);
    }
    
	/**
	 * The three value strings are distinct, so each one maps back to exactly one constant through
	 * getEnum.
	 */
	public final static String MANUAL_VALUE = "0";
    public final static ProductCodeSourceTypeEnum MANUAL = new ProductCodeSourceTypeEnum("MANUAL", MANUAL_VALUE);
    
    public final static String SYNC_VALUE = "1";
    public final static ProductCodeSourceTypeEnum SYNC = new ProductCodeSourceTypeEnum("SYNC", SYNC_VALUE);
    
    public final static String EXCEL_VALUE = "2";
    public final static ProductCodeSourceTypeEnum EXCEL = new ProductCodeSourceTypeEnum("EXCEL", EXCEL_VALUE);
}
