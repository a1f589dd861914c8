/*
 * String-valued enumeration with four constants: PRODUCTCODE, MATERIAL, EXPENSEITEM and
 * EXPENSETYPE. Its static lookups delegate to StringEnum with this class.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ProductRelationEnum extends StringEnum
{
    private ProductRelationEnum(String name, String productRelationEnum)
    {
        super(name, productRelationEnum);
    }
    /**
     * Each stored value equals its constant's name, so getEnum("MATERIAL") returns MATERIAL.
     */
    public static ProductRelationEnum getEnum(String productRelationEnum)
    {
        return (ProductRelationEnum)getEnum(ProductRelationEnum.class, productRelationEnum);
    }
    public static Map getEnumMap()
    {
        return getEnumMap(ProductRelationEnum.class);
    }
    public static List getEnumList()
    {
        return getEnumList(ProductRelationEnum.class);
    }
    public static Iterator iterator()
    {
        return iterator(ProductRelationEnum.class);
    }
	/**
	 * Unlike ProductCodeSourceTypeEnum, which stores digits, these values are the same text as the
	 * names, so renaming a value string also changes what getEnum expects.
	 */
	public final static String PRODUCTCODE_VALUE = "PRODUCTCODE";
    public final static ProductRelationEnum PRODUCTCODE = new ProductRelationEnum("PRODUCTCODE", PRODUCTCODE_VALUE);
	public final static String MATERIAL_VALUE = "MATERIAL";
    public final static ProductRelationEnum MATERIAL = new ProductRelationEnum("MATERIAL", MATERIAL_VALUE);
	public final static String EXPENSEITEM_VALUE = "EXPENSEITEM";
    public final static ProductRelationEnum EXPENSEITEM = new ProductRelationEnum("EXPENSEITEM", EXPENSEITEM_VALUE);
	public final static String EXPENSETYPE_VALUE = "EXPENSETYPE";
    public final static ProductRelationEnum EXPENSETYPE = new ProductRelationEnum("EXPENSETYPE", EXPENSETYPE_VALUE);
}
