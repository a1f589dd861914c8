/*
 * A closed integer enumeration of fifteen land levels built on IntEnum. Each constant pairs a name
 * string with an int, and level N carries the value N, from 1 to 15 with no gaps. Static helpers
 * forward to IntEnum with LandLevelEnum.class, so each lookup, map, list or iterator covers only
 * this type's constants.
 */
package com.dornemex.eas.tm.td.est;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Because the constructor is private, the fifteen constants below are the only instances that can
 * exist.
 */
public class LandLevelEnum extends IntEnum
{
    /**
     * The values are contiguous from 1 to 15, and 0 is not used, so level N is stored as N.
     */
    public static final int FIRSTLEVEL_VALUE = 1;
    public static final int SECONDLEVEL_VALUE = 2;
    public static final int THIRDLEVEL_VALUE = 3;
    public static final int FOURTHLEVEL_VALUE = 4;
    public static final int FIFTHLEVEL_VALUE = 5;
    public static final int SIXTHLEVEL_VALUE = 6;
    public static final int SEVENTHLEVEL_VALUE = 7;
    public static final int EIGHTLEVEL_VALUE = 8;
    public static final int NINTHLEVEL_VALUE = 9;
    public static final int TENTHLEVEL_VALUE = 10;
    public static final int ELEVENLEVEL_VALUE = 11;
    public static final int TWELVELEVEL_VALUE = 12;
    public static final int THIRTEENLEVEL_VALUE = 13;
    public static final int FOURTEENLEVEL_VALUE = 14;
    public static final int FIFTEENLEVEL_VALUE = 15;
    
    /**
     * The registered name strings differ in case, with "firstLevel" and "secondLevel" in lower
     * camel case but "ThirdLevel" onward capitalised. Any code that matches on these names must
     * use them exactly as written.
     */
    public static final LandLevelEnum firstLevel = new LandLevelEnum("firstLevel", FIRSTLEVEL_VALUE);
    public static final LandLevelEnum secondLevel = new LandLevelEnum("secondLevel", SECONDLEVEL_VALUE);
    public static final LandLevelEnum ThirdLevel = new LandLevelEnum("ThirdLevel", THIRDLEVEL_VALUE);
    public static final LandLevelEnum FourthLevel = new LandLevelEnum("FourthLevel", FOURTHLEVEL_VALUE);
    public static final LandLevelEnum FifthLevel = new LandLevelEnum("FifthLevel", FIFTHLEVEL_VALUE);
    public static final LandLevelEnum SixthLevel = new LandLevelEnum("SixthLevel", SIXTHLEVEL_VALUE);
    public static final LandLevelEnum SeventhLevel = new LandLevelEnum("SeventhLevel", SEVENTHLEVEL_VALUE);
    /**
     * The names EightLevel, ElevenLevel and the others are kept exactly as spelled, both in the
     * field name and in the string.
     */
    public static final LandLevelEnum EightLevel = new LandLevelEnum("EightLevel", EIGHTLEVEL_VALUE);
    public static final LandLevelEnum NinthLevel = new LandLevelEnum("NinthLevel", NINTHLEVEL_VALUE);
    public static final LandLevelEnum TenthLevel = new LandLevelEnum("TenthLevel", TENTHLEVEL_VALUE);
    public static final LandLevelEnum ElevenLevel = new LandLevelEnum("ElevenLevel", ELEVENLEVEL_VALUE);
    public static final LandLevelEnum TwelveLevel = new LandLevelEnum("TwelveLevel", TWELVELEVEL_VALUE);
    public static final LandLevelEnum ThirteenLevel = new LandLevelEnum("ThirteenLevel", THIRTEENLEVEL_VALUE);
    public static final LandLevelEnum FourteenLevel = new LandLevelEnum("FourteenLevel", FOURTEENLEVEL_VALUE);
    public static final LandLevelEnum FifteenLevel = new LandLevelEnum("FifteenLevel", FIFTEENLEVEL_VALUE);
    
    
    private LandLevelEnum(String name, int landLevelEnum)
    {
        super(name, landLevelEnum);
    }
    
    /**
     * This looks up by the name string given in the constructor, so "thirdLevel" is a different
     * key from "ThirdLevel".
     */
    public static LandLevelEnum getEnum(String landLevelEnum)
    {
        return (LandLevelEnum)getEnum(LandLevelEnum.class, landLevelEnum);
    }
    
    /**
     * This looks up by int value, where 1 gives firstLevel and 15 gives FifteenLevel.
     */
    public static LandLevelEnum getEnum(int landLevelEnum)
    {
        return (LandLevelEnum)getEnum(LandLevelEnum.class, landLevelEnum);
    }
    
    /**
     * Passing the class limits the map to this enum's constants.
     */
    public static Map getEnumMap()
    {
        return getEnumMap(LandLevelEnum.class);
    }
    
    /**
     * The list is drawn from the same per-class set as the map.
     */
    public static List getEnumList()
    {
        return getEnumList(LandLevelEnum.class);
    }
    
    /**
     * The iterator walks the constants registered for LandLevelEnum.
     */
    public static Iterator iterator()
    {
        return iterator(LandLevelEnum.class);
    }
}
