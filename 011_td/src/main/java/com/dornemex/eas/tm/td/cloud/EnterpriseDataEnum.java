/*
 * String-backed enumeration of the kinds of enterprise base data, built on StringEnum and keyed by
 * the text codes "1" to "11". Each constant pairs its identifier as a name with the matching
 * _VALUE code. The static helpers pass this class to StringEnum for lookup, map, list and
 * iteration, so results contain only these constants.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 企业基础资料项
 */
public class EnterpriseDataEnum extends StringEnum
{
    /**
     * 基本信息
     */
    public static final String BASEINFO_VALUE = "1";
    /**
     * 账户信息
     */
    public static final String BANKACCOUNT_VALUE = "2";
    /**
     * 资质
     */
    public static final String QUALIFICATION_VALUE = "3";
    /**
     * 税务
     */
    public static final String TAXDATA_VALUE = "4";
    /**
     * 土地证
     */
    public static final String LANDCERTIFICATE_VALUE = "5";
    /**
     * 房产证
     */
    public static final String ROOMCERTIFICATE_VALUE = "6";
    /**
     * 不动产证
     */
    public static final String ESTATECERTIFICATE_VALUE = "7";
    /**
     * 租赁合同
     */
    public static final String LENDAGREENENT_VALUE = "8";
    /**
     * 划拨地证
     */
    public static final String FREELANDCERTIFICATE_VALUE = "9";
    /**
     * 车船税
     */
    public static final String CARTAX_VALUE = "10";
    /**
     * Code "11" is the highest in the set. A new kind needs both a _VALUE string and a constant
     * built from it below.
     */
    public static final String GIVERBNEBTDOC_VALUE = "11";
    
    /**
     * Each constant uses its own identifier as the name and the matching code as the value. For
     * example, CARTAX carries "10" and LANDCERTIFICATE carries "5".
     */
    public static final EnterpriseDataEnum BASEINFO = new EnterpriseDataEnum("BASEINFO", BASEINFO_VALUE);
    public static final EnterpriseDataEnum BANKACCOUNT = new EnterpriseDataEnum("BANKACCOUNT", BANKACCOUNT_VALUE);
    public static final EnterpriseDataEnum QUALIFICATION = new EnterpriseDataEnum("QUALIFICATION", QUALIFICATION_VALUE);
    public static final EnterpriseDataEnum TAXDATA = new EnterpriseDataEnum("TAXDATA", TAXDATA_VALUE);
    public static final EnterpriseDataEnum LANDCERTIFICATE = new EnterpriseDataEnum("LANDCERTIFICATE", LANDCERTIFICATE_VALUE);
    public static final EnterpriseDataEnum ROOMCERTIFICATE = new EnterpriseDataEnum("ROOMCERTIFICATE", ROOMCERTIFICATE_VALUE);
    public static final EnterpriseDataEnum ESTATECERTIFICATE = new EnterpriseDataEnum("ESTATECERTIFICATE", ESTATECERTIFICATE_VALUE);
    public static final EnterpriseDataEnum LENDAGREENENT = new EnterpriseDataEnum("LENDAGREENENT", LENDAGREENENT_VALUE);
    public static final EnterpriseDataEnum FREELANDCERTIFICATE = new EnterpriseDataEnum("FREELANDCERTIFICATE", FREELANDCERTIFICATE_VALUE);
    public static final EnterpriseDataEnum CARTAX = new EnterpriseDataEnum("CARTAX", CARTAX_VALUE);
    public static final EnterpriseDataEnum GIVERBNEBTDOC = new EnterpriseDataEnum("GIVERBNEBTDOC", GIVERBNEBTDOC_VALUE);
    
    /**
     * 内部构造子
     * @param name 枚举对象名称
     * @param enterpriseDataEnum 枚举对象值
     */
    private EnterpriseDataEnum(String name, String enterpriseDataEnum)
    {
        // The constructor is private, so these eleven constants are the only instances the code
        // creates.
        super(name, enterpriseDataEnum);
    }
    
    /**
     * 返回枚举对象
     * @param enterpriseDataEnum 枚举对象值
     * @return
     */
    public static EnterpriseDataEnum getEnum(String enterpriseDataEnum)
    {
        // Passes the string to the StringEnum lookup unchanged. The cast relies on that lookup
        // returning an instance of the class it is given.
        return (EnterpriseDataEnum) getEnum(EnterpriseDataEnum.class, enterpriseDataEnum);
    }
    
    
    /**
     * 获取map对象
     * @return
     */
    public static Map getEnumMap()
    {
        // The map, list and iterator helpers each pass this class, so they cover only the eleven
        // constants above.
        return getEnumMap(EnterpriseDataEnum.class);
    }
    
    /**
     * 获取list对象
     * @return
     */
    public static List getEnumList()
    {
        return getEnumList(EnterpriseDataEnum.class);
    }
    
    /**
     * 获取枚举值Iterator对象
     * @return
     */
    public static Iterator iterator()
    {
        return iterator(EnterpriseDataEnum.class);
    }
    
    
}
