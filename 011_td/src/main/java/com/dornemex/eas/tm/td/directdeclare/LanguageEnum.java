package com.dornemex.eas.tm.td.directdeclare;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Closed set of languages; the private constructor means only the three constants below ever
 * exist.
 */
public class LanguageEnum extends StringEnum
{
    /**
     * These strings are what AbstractTeServiceInfo.setLanguage stores, so changing one leaves
     * stored values without a matching constant.
     */
    public static final String ZH_CN_VALUE = "zh_CN";
    public static final String ZH_TW_VALUE = "zh_TW";
    public static final String EN_US_VALUE = "en_US";

    public final static LanguageEnum zh_CN = new LanguageEnum("zh_CN", ZH_CN_VALUE);
    public final static LanguageEnum zh_TW = new LanguageEnum("zh_TW", ZH_TW_VALUE);
    public final static LanguageEnum en_US = new LanguageEnum("en_US", EN_US_VALUE);

    /**
     * construction
     * @param name - name representation for UI
     * @param lanEnum - string value to reference
     */
    private LanguageEnum(String name, String lanEnum)
    {
        super(name, lanEnum);
    }

    /**
     * get LanguageEnum according to string value
     * @param lanEnum - string value
     * @return LanguageEnum
     */
    public static LanguageEnum getEnum(String lanEnum)
    {
        // Looks up by stored value, not by name; for these constants the two are equal.
        return (LanguageEnum)getEnum(LanguageEnum.class, lanEnum);
    }

    /**
     * get Map for LanguageEnum
     * @return all LanguageEnums in a Map
     */
    public static Map getEnumMap()
    {
        return getEnumMap(LanguageEnum.class);
    }

    /**
     * get List for LanguageEnum
     * @return all LanguageEnums in a List
     */    
    public static List getEnumList()
    {
        return getEnumList(LanguageEnum.class);
    }

    /**
     * get Iterator for LanguageEnum
     * @return iterator over all LanguageEnums
     */
    public static Iterator iterator()
    {
        return iterator(LanguageEnum.class);
    }
}
