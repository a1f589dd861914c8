// Stand-in for the platform's com.dornemex.bos.metadata.data.SortType: ascending or descending.
package com.dornemex.bos.metadata.data;

import com.dornemex.util.enums.StringEnum;

public class SortType extends StringEnum
{
    public static final SortType ASCEND = new SortType("ASCEND", "asc");
    public static final SortType DESCEND = new SortType("DESCEND", "desc");
    private SortType(String name, String value) { super(name, value); }
    public static SortType getEnum(String name) { return (SortType) getEnum(SortType.class, name); }
}
