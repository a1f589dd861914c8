/*
 * Defines specific-service constants as pairs of a name and a string code. The lookup, map, list
 * and iterator methods pass this class to the StringEnum base class.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SpecificServiceEnum extends StringEnum
{
    
    /**
     * Normal is the one-character "0" while the rest have two digits, so "00" is a different
     * string. These codes also omit the "E" prefix that SpecialTypeEnum uses, for example "03"
     * here against "E03" there, so a code can't be passed between the two enums unchanged.
     */
    public static final String NORMAL_VALUE = "0";
    public static final String CONSTRUCTIONSERVICE_VALUE = "03";
    public static final String CARGOTRANSPORTSERVICE_VALUE = "04";
    public static final String ESTATESALESERVICE_VALUE = "05";
    public static final String ESTATEOPERATE_VALUE = "06";
    public static final String PASSENGERTRANSPORTSERVICE_VALUE = "09";
    
    /**
     * The private constructor limits the set to these six instances, and each field name matches
     * the name string it passes.
     */
    public static final SpecificServiceEnum Normal = new SpecificServiceEnum("Normal",NORMAL_VALUE);
    public static final SpecificServiceEnum ConstructionService = new SpecificServiceEnum("ConstructionService", CONSTRUCTIONSERVICE_VALUE);
    public static final SpecificServiceEnum CargoTransportService = new SpecificServiceEnum("CargoTransportService", CARGOTRANSPORTSERVICE_VALUE);
    public static final SpecificServiceEnum EstateSaleService = new SpecificServiceEnum("EstateSaleService", ESTATESALESERVICE_VALUE);
    public static final SpecificServiceEnum EstateOperate = new SpecificServiceEnum("EstateOperate", ESTATEOPERATE_VALUE);
    public static final SpecificServiceEnum PassengerTransportService = new SpecificServiceEnum("PassengerTransportService", PASSENGERTRANSPORTSERVICE_VALUE);
    
    /**
     * 构造器
     * @param name
     * @param value
     */
    private SpecificServiceEnum(String name, String value)
    {
        super(name, value);
    }
    
    public static SpecificServiceEnum getEnum(String value)
    {
        return (SpecificServiceEnum)getEnum(SpecificServiceEnum.class, value);
    }
    
    public static Map getEnumMap()
    {
        return getEnumMap(SpecificServiceEnum.class);
    }
    
    public static List getEnumList()
    {
        return getEnumList(SpecificServiceEnum.class);
    }
    
    public static Iterator iterator()
    {
        return iterator(SpecificServiceEnum.class);
    }
}
