/*
 * Fixed set of five error-handling modes built on IntEnum, each pairing a name with an int value
 * from 1 to 5. The private constructor makes these constants the only instances. The static
 * methods pass this class to IntEnum's helpers, so lookups and listings come back already limited
 * to these modes.
 */
package com.dornemex.eas.tools.datatask;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ErrorHandleModeEnum extends IntEnum
{
    /**
     * Raw int values as stored or compared; getEnum(int) maps them back to the constants below.
     */
    public static final int RETURNRIGHTNOW_VALUE = 1;
    public static final int RETURNWHENTEN_VALUE = 2;
    public static final int RETURNWHENFIFTY_VALUE = 3;
    public static final int RETURNWHENHUNDRED_VALUE = 4;
    public static final int RETURNWHENFINISH_VALUE = 5;
    
    public static final ErrorHandleModeEnum ReturnRightnow = new ErrorHandleModeEnum("ReturnRightnow", RETURNRIGHTNOW_VALUE);
    public static final ErrorHandleModeEnum ReturnWhenTen = new ErrorHandleModeEnum("ReturnWhenTen", RETURNWHENTEN_VALUE);
    public static final ErrorHandleModeEnum ReturnWhenFifty = new ErrorHandleModeEnum("ReturnWhenFifty", RETURNWHENFIFTY_VALUE);
    public static final ErrorHandleModeEnum ReturnWhenhundred = new ErrorHandleModeEnum("ReturnWhenhundred", RETURNWHENHUNDRED_VALUE);
    public static final ErrorHandleModeEnum ReturnWhenFinish = new ErrorHandleModeEnum("ReturnWhenFinish", RETURNWHENFINISH_VALUE);
    
    /**
     * 构造函数
     * @param name 变量名
     * @param errorHandleModeEnum 变量值
     * */
    private ErrorHandleModeEnum(String name, int errorHandleModeEnum)
    {
        super(name, errorHandleModeEnum);
    }
    
    /**
     * 根据值获取相应的枚举引用对象
     * @param errorHandleModeEnum 枚举的值
     * */
    public static ErrorHandleModeEnum getEnum(String errorHandleModeEnum)
    {
        // Delegates to IntEnum's string lookup for this class and casts the result to this type.
        return (ErrorHandleModeEnum)getEnum(ErrorHandleModeEnum.class, errorHandleModeEnum);
    }

    public static ErrorHandleModeEnum getEnum(int errorHandleModeEnum)
    {
        return (ErrorHandleModeEnum)getEnum(ErrorHandleModeEnum.class, errorHandleModeEnum);
    }
    
    /**
     * 获取映射类
     * @return 映射关系
     * */
    public static Map getEnumMap()
    {
        return getEnumMap(ErrorHandleModeEnum.class);
    }
    
    /**
     * 获取List
     * @return 获取该枚举中所有(变量名,变量值)集合
     * */
    public static List getEnumList()
    {
        return getEnumList(ErrorHandleModeEnum.class);
    }
    
    /**
     * 获取Iterator
     * @return 迭代器
     * */
    public static Iterator iterator()
    {
        return iterator(ErrorHandleModeEnum.class);
    }
}
