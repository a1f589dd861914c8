/*
 * Enumerates special type constants as pairs of a name and a string code. The StringEnum base
 * class does the lookup and listing, and each static method here passes this class and casts or
 * returns the result.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SpecialTypeEnum extends StringEnum
{
    
    /**
     * Two code shapes share one set: two-digit numeric strings such as "00" and "18", and
     * letter-prefixed ones such as "E03". That mix is why the codes are strings.
     */
    public static final String NORMAL_VALUE = "00";
    public static final String PURCHASE_VALUE = "02";
    public static final String DEDUCTTOLL_VALUE = "06";
    public static final String UNDEDUCTTOLL_VALUE = "07";
    public static final String PRODUCTOIL_VALUE = "08";
    public static final String CIGARETTE_VALUE = "11";
    public static final String VEHICE_VALUE = "18";
    //建筑服务
    public static final String CONSTRUCTIONSERVICE_VALUE = "E03";
    //销售不动产服务
    public static final String ESTATESALESERVICE_VALUE = "E05";
    public static final String ESTATEOPERATE_VALUE = "E06";
    
    
    /**
     * Instance names use mixed case, such as "Normal" and "DeductToll", unlike the upper-case code
     * constants. The name string passed to the constructor matches each field name exactly.
     */
    public static final SpecialTypeEnum Normal = new SpecialTypeEnum("Normal",NORMAL_VALUE);
    public static final SpecialTypeEnum Purchase = new SpecialTypeEnum("Purchase", PURCHASE_VALUE);
    public static final SpecialTypeEnum DeductToll = new SpecialTypeEnum("DeductToll", DEDUCTTOLL_VALUE);
    public static final SpecialTypeEnum UnDeductToll = new SpecialTypeEnum("UnDeductToll",UNDEDUCTTOLL_VALUE);
    public static final SpecialTypeEnum ProductOil = new SpecialTypeEnum("ProductOil", PRODUCTOIL_VALUE);
    public static final SpecialTypeEnum Cigarette = new SpecialTypeEnum("Cigarette", CIGARETTE_VALUE);
    public static final SpecialTypeEnum Vehice = new SpecialTypeEnum("Vehice", VEHICE_VALUE);
    public static final SpecialTypeEnum ConstructionService = new SpecialTypeEnum("ConstructionService", CONSTRUCTIONSERVICE_VALUE);
    public static final SpecialTypeEnum EstateSaleService = new SpecialTypeEnum("EstateSaleService", ESTATESALESERVICE_VALUE);
    public static final SpecialTypeEnum EstateOperate = new SpecialTypeEnum("EstateOperate", ESTATEOPERATE_VALUE);
    
    /**
     * 构造器
     * @param name
     * @param value
     */
    private SpecialTypeEnum(String name, String value)
    {
        super(name, value);
    }
    
    public static SpecialTypeEnum getEnum(String value)
    {
        // Because the constructor is private, the ten instances declared above are the only
        // values. The cast narrows the shared base-class return type to this class.
        return (SpecialTypeEnum)getEnum(SpecialTypeEnum.class, value);
    }
    
    public static Map getEnumMap()
    {
        return getEnumMap(SpecialTypeEnum.class);
    }
    
    public static List getEnumList()
    {
        return getEnumList(SpecialTypeEnum.class);
    }
    
    public static Iterator iterator()
    {
        return iterator(SpecialTypeEnum.class);
    }
}
