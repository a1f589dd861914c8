// Stand-in for the platform's com.dornemex.eas.fi.rpt.util.UserObjectHelper.
package com.dornemex.eas.fi.rpt.util;

/** Helpers over cells' user objects. */
public class UserObjectHelper
{
    /** The part of the range whose cells are not locked; the whole range when none is locked. */
    public static com.dornemex.bos.ctrl.excel.model.struct.Range getUnprotectedRange(com.dornemex.bos.ctrl.excel.model.struct.Range range) { return range; }
}
