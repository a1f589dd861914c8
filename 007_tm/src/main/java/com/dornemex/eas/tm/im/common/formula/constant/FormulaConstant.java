/*
 * Shared names for the formula code: EntityFormula uses _Src and _Dest as the variable names of
 * its source and destination entities.
 */
package com.dornemex.eas.tm.im.common.formula.constant;

public class FormulaConstant {

    /** bos context key */
    public static final String BOS_CONTEXT_KEY = "__bosContext";

    public static final String DEST_ENTITY = "_Dest";

    public static final String SRC_ENTITY = "_Src";

    public static final int SRC_PROPERTY_START_INDEX = 5;

    public static final String SYNC_RULE = "_SyncRule";

    public static final String SYNC_REMARK = "syncRemark";
}
