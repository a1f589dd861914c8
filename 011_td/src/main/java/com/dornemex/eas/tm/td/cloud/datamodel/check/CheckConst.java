/*
 * Integer outcome codes shared by checks: 1 for a passed check, 2 for a failed one.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.check;

public class CheckConst {
    /** 检查通过 **/
    public static final int CHECK_PASS = 1;

    /** 检查不通过 **/
    public static final int CHECK_FAIL = 2;

}
