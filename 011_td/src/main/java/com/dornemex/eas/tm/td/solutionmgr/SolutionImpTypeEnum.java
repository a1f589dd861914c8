/*
 * Defines two import modes on IntEnum: code 0 for adding and code 1 for covering. The private
 * constructor limits instances to these two constants, and the static helpers look them up by name
 * or code through IntEnum. The import dialog fills its type combo box by passing this class's
 * fully qualified name to EnumUtils, so moving or renaming the class breaks that list.
 */
package com.dornemex.eas.tm.td.solutionmgr;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SolutionImpTypeEnum extends IntEnum
{
    public static final int ADD_IMP_VALUE = 0;
    public static final int COVER_IMP_VALUE = 1;
    
    public static final SolutionImpTypeEnum ADD_IMP = new SolutionImpTypeEnum("ADD_IMP", ADD_IMP_VALUE);
    public static final SolutionImpTypeEnum COVER_IMP = new SolutionImpTypeEnum("COVER_IMP", COVER_IMP_VALUE);
    
    private SolutionImpTypeEnum(String name, int value)
    {
        super(name, value);
    }
    public static SolutionImpTypeEnum getEnum(String name)
    {
        return (SolutionImpTypeEnum)getEnum(SolutionImpTypeEnum.class, name);
    }
    public static SolutionImpTypeEnum getEnum(int value)
    {
        return (SolutionImpTypeEnum)getEnum(SolutionImpTypeEnum.class, value);
    }
    public static Map getEnumMap()
    {
        return getEnumMap(SolutionImpTypeEnum.class);
    }
    public static List getEnumList()
    {
        return getEnumList(SolutionImpTypeEnum.class);
    }
    public static Iterator iterator()
    {
        return iterator(SolutionImpTypeEnum.class);
    }
}
