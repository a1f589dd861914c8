/*
 * String enum of result codes: "0000" means success and "0001" to "0003" are three error types,
 * each also exposed as a raw string constant. Lookup by code and the map, list and iterator views
 * come from StringEnum, keyed on this class.
 */
package com.dornemex.eas.tm.td.directdeclare;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/*
*可调用提供的接口的程序的错误类型枚举
*/
public class TeTransStatusEnum extends StringEnum
{
    //状态值
    public final static String SUCCESS_VALUE = "0000";
    public final static String ERROR1_VALUE = "0001";
    public final static String ERROR2_VALUE = "0002";
    public final static String ERROR3_VALUE = "0003";
    //状态名称
    public final static TeTransStatusEnum SUCCESS = new TeTransStatusEnum("SUCCESS", "0000");
    public final static TeTransStatusEnum ERROR1 = new TeTransStatusEnum("ERROR1", "0001");
    public final static TeTransStatusEnum ERROR2 = new TeTransStatusEnum("ERROR2", "0002");
    public final static TeTransStatusEnum ERROR3 = new TeTransStatusEnum("ERROR3", "0003");
    /**
     * Private, so the four constants above are the only instances. Each literal code repeats its
     * *_VALUE constant and must be changed in both places.
     */
    private TeTransStatusEnum(java.lang.String name, String teTransStatusEnum){
        super(name, teTransStatusEnum);
    }
    
    /**
     * Resolves a code through the base-class lookup; for example, getEnum("0002") yields ERROR2.
     */
    public static TeTransStatusEnum getEnum(String teTransStatusEnum){
         return (TeTransStatusEnum)getEnum(TeTransStatusEnum.class, teTransStatusEnum);
    }
    public static Map getEnumMap(){
         return getEnumMap(TeTransStatusEnum.class);
    }
    public static List getEnumList(){
         return getEnumList(TeTransStatusEnum.class);
    }
    public static Iterator iterator(){
         return iterator(TeTransStatusEnum.class);
    }
}
