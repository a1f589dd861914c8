// Stand-in for the platform's com.dornemex.bos.ctrl.excel.model.struct.validate.util.Validate.
package com.dornemex.bos.ctrl.excel.model.struct.validate.util;

public class Validate
{
/** A cell validation's kind. */
    public static final int Type_Any = 0, Type_Integer = 1, Type_Decimal = 2, Type_List = 3, Type_Date = 4, Type_Time = 5, Type_TextLength = 6, Type_Custom = 7;
}
