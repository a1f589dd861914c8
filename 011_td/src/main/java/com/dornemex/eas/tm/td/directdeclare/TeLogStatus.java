/*
 * Declares the four direct-declare log states as string enum instances with the codes "1" to "4".
 * Raw-value constants are provided for places that need a plain string. Lookup by code and the
 * map, list and iterator views are delegated to StringEnum, keyed on this class.
 */
package com.dornemex.eas.tm.td.directdeclare;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/*
*直连申报日志状态
*/
public class TeLogStatus extends StringEnum
{
    //状态值
    public final static String TO_BE_CONFIRM_VALUE = "1";
    public final static String SUCCESS_VALUE = "2";
    public final static String FAILURE_VALUE = "3";
    public final static String FINISH_VALUE = "4";
    //状态名称
    public final static TeLogStatus TO_BE_CONFIRM = new TeLogStatus("TO_BE_CONFIRM", "1");
    public final static TeLogStatus SUCCESS = new TeLogStatus("SUCCESS", "2");
    public final static TeLogStatus FAILURE = new TeLogStatus("FAILURE", "3");
    public final static TeLogStatus FINISH = new TeLogStatus("FINISH", "4");
    /**
     * Private, so the four constants above are the only instances. Each literal value repeats its
     * *_VALUE string, so a change must be made in both places.
     */
    private TeLogStatus(java.lang.String name, String teLogStatus){
        super(name, teLogStatus);
    }
    
    /**
     * Resolves a code through the base-class lookup; for example, getEnum("3") yields FAILURE.
     */
    public static TeLogStatus getEnum(String teLogStatus){
         return (TeLogStatus)getEnum(TeLogStatus.class, teLogStatus);
    }
    public static Map getEnumMap(){
         return getEnumMap(TeLogStatus.class);
    }
    public static List getEnumList(){
         return getEnumList(TeLogStatus.class);
    }
    public static Iterator iterator(){
         return iterator(TeLogStatus.class);
    }
}
