// Stand-in for the platform's com.dornemex.bos.ctrl.excel.model.struct.FillType.
package com.dornemex.bos.ctrl.excel.model.struct;

public class FillType
{
/** How a fill copies cells. */
    public static final int DEFAULT = 0, DEFAULT_EXCEPT_FORMAT = 1, FORMAT_ONLY = 2, VALUE_ONLY = 3;
    private final int type;
    public FillType(int type) { this.type = type; }
    public int getType() { return type; }
}
