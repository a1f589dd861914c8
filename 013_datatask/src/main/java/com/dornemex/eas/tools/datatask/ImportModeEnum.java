/*
 * Defines the two import modes, append and overwrite, as string-valued enum constants stored as
 * "0" and "1". Static helpers find or list them through StringEnum's class-keyed methods.
 */
package com.dornemex.eas.tools.datatask;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ImportModeEnum extends StringEnum
{
    /** 追加值 */
    public final static String ADDNEW_VALUE = "0";
    /** 覆盖值 */
    public final static String OVERWRITE_VALUE = "1";
    
    /** 追加 */
    public final static ImportModeEnum ADDNEW = new ImportModeEnum("ADDNEW",ADDNEW_VALUE);
    /** 覆盖 */
    public final static ImportModeEnum OVERWRITE = new ImportModeEnum("OVERWRITE",OVERWRITE_VALUE);

    /**
     * Private, so ADDNEW and OVERWRITE are the only instances; each passes its name and stored
     * value to StringEnum.
     */
    private ImportModeEnum(String name,String importModeEnum) 
    {
        super(name, importModeEnum);
    }

    /**
     * 根据值获取枚举对象
     * @param importModeEnum
     * @return
     */
    public static ImportModeEnum getEnum(String importModeEnum)
    {
        // Hands this class and the value to the inherited lookup and casts the result back to
        // ImportModeEnum.
        return (ImportModeEnum)getEnum(ImportModeEnum.class,importModeEnum);
    }
    
    /**
     * 获取枚举类型的枚举值
     * @return
     */
    public static Map getEnumMap() 
    {
        // The map, list and iterator helpers each pass this class to the matching StringEnum
        // method.
        return getEnumMap(ImportModeEnum.class);
    }
    
    /**
     * 获取枚举类型的枚举值
     * @return
     */
    public static List getEnumList() 
    {
        return getEnumList(ImportModeEnum.class);
    }
    
    /**
     * @return
     */
    public static Iterator iterator() 
    {
        return iterator(ImportModeEnum.class);
    }    
}
