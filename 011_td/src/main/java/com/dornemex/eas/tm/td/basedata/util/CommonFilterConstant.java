/*
 * Shared constants for the common filter and sorter panels: the column codes of the filter and
 * sorter tables with matching index constants, dialog action codes, resource class names, context
 * keys for panel settings, default sizes, and the colour used for locked cells.
 */
package com.dornemex.eas.tm.td.basedata.util;

import java.awt.Color;

public class CommonFilterConstant {
    /**
     * Array order matches the FILTER_* index constants below (0 to 5), so reordering the codes
     * means renumbering those indexes too.
     */
    public static final String[] FILTER_COLUMN_CODEs = { "leftBracketSign",
            "condition", "compareSign", "compareValue", "rightBracketSign",
            "loginSign" };

    public static final int FILTER_LFET_BRACKET_SIGN = 0;

    public static final int FILTER_CONDITION = 1;

    public static final int FILTER_COMPARE_SIGN = 2;

    public static final int FILTER_COMPARE_VALUE = 3;

    public static final int FILTER_RIGHT_BRACKET_SIGN = 4;

    public static final int FILTER_LOGIC_SIGN = 5;

    /**
     * Array order matches SORTER_CONDITION, SORTER_IS_CHECKED and SORTER_SORTER_TYPE (0 to 2);
     * SORTER_SORTER_RULE uses index 3, which lies beyond the three codes listed.
     */
    public static final String[] SORTER_COLUMN_CODEs = { "condition",
            "isChecked", "sortType" };

    public static final int SORTER_CONDITION = 0;

    public static final int SORTER_IS_CHECKED = 1;

    public static final int SORTER_SORTER_TYPE = 2;

    public static final int SORTER_SORTER_RULE = 3;

    /**
     * Codes telling which way a dialog was left: confirm, cancel or window close.
     */
    public static final int CONFIRM_ACTION = 0;

    public static final int CANCEL_ACTION = 1;

    public static final int CLOSE_WINDOW_ACTION = 2;

    /**
     * Resource names are fully qualified class names in the common query client package.
     */
    public static final String commonEntityFilterRes = "com.dornemex.eas.base.commonquery.client.CommonEntityFilter";

    public static final String entityTreePromptDialogRes = "com.dornemex.eas.base.commonquery.client.EntityTreePromptDialog";

    public static final String commonEntityPanelRes = "com.dornemex.eas.base.commonquery.client.CommonEntityPanel";
    
    public static final String commonEntitySorterRes = "com.dornemex.eas.base.commonquery.client.CommonEntitySorter";

    public static final String COMMON_ENTITY_PANEL = "COMMON_ENTITY_PANEL";
    
    public static final String EXTEND_CONDITION_SIGN = "%";

    public static final String COMMON_QUERY_PARAM = "COMMON_QUERY_PARAM";

    public static final String F7_TYPE = "F7";

    public static final String SIMPLE_ENTITY_TYPE = "SIMPLE_ENTITY";

    public static final String TOOLBAR = "TOOLBAR";

    /**
     * Default panel width, panel height and visible row count.
     */
    public static final int DEFAULT_WIDTH = 540;

    public static final int DEFAULT_HEIGHT = 400;

    public static final int DEFAULT_ROWS = 10;
    
    /**
     * RGB 244, 253, 193, a pale yellow background for locked cells.
     */
    public final static Color LOCKED_COLOR = new Color(244, 253, 193);

    /**
     * String keys for panel settings, such as the entity key, view info, whether filter or sorter
     * is shown, their properties, processor, prompt box factory, size and title.
     */
    public final static String ENTITY_PK = "ENTITY_PK";

    public final static String ENTITY_VIEW_INFO = "ENTITY_VIEW_INFO";

    public final static String SHOW_FILTER = "SHOW_FILTER";

    public final static String SHOW_SORTER = "SHOW_SORTER";

    public final static String FILTER_PROPERTIES = "FILTER_PROPERTIES";

    public final static String SORTER_PROPERTIES = "SORTER_PROPERTIES";

    public final static String COMMON_ENTITY_PROCESSOR = "COMMON_ENTITY_PROCESSOR";

    public final static String PROMPT_BOX_FACTORY = "PROMPT_BOX_FACTORY";

    public final static String WIDTH = "WIDTH";

    public final static String HEIGHT = "HEIGHT";

    public final static String TITLE = "TITLE";

    /**
     * Field names used in queries; CommonFilterPanelUtil.createF7WithBosType checks for NAME to
     * decide whether an F7 control can display names.
     */
    public final static String NUMBER = "number";

    public final static String NAME = "name";
}
