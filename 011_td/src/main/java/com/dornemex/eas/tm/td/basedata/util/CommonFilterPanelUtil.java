/*
 * Builds the editors for filter table cells (date pickers, text fields, boolean and enum combo
 * boxes, and F7 prompt boxes) and turns a FilterInfo into a SQL-like condition string. getRowInfos
 * parses the filter's mask expression into RowObject rows that carry brackets and the AND/OR
 * joining each item to the next. filter2sql fills those rows with property, comparison and value
 * from the filter items at the same positions, then joins them, formatting each value through
 * getCompareValue. setEnumComboBoxField relies on addObjectToArray to put a blank entry first and
 * on getEnumValue to preselect the item matching stored text. processStringValue and
 * processIncludeValue split typed lists on separators.
 */
package com.dornemex.eas.tm.td.basedata.util;

import com.dornemex.bos.ctrl.extendcontrols.ExtendParser;
import com.dornemex.bos.ctrl.extendcontrols.IParser;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.kdf.table.ICell;
import com.dornemex.bos.ctrl.kdf.table.KDTDefaultCellEditor;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDDatePicker;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.metadata.entity.EntityObjectInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.sql.util.StringUtil;
import com.dornemex.eas.base.commonquery.BooleanEnum;
import com.dornemex.eas.base.commonquery.CompareSignDateEnum;
import com.dornemex.eas.base.commonquery.CompareSignEnum;
import com.dornemex.eas.base.commonquery.QueryUtils;
import com.dornemex.eas.base.commonquery.RowObject;
import com.dornemex.eas.tm.td.utils.CollectionUtil;
import com.dornemex.util.StringUtils;
import com.dornemex.util.enums.DoubleEnum;
import com.dornemex.util.enums.DynamicEnum;
import com.dornemex.util.enums.EnumUtils;
import com.dornemex.util.enums.FloatEnum;
import com.dornemex.util.enums.IntEnum;
import com.dornemex.util.enums.LongEnum;
import com.dornemex.util.enums.StringEnum;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

public class CommonFilterPanelUtil {
	/**
	 * Keys of entity extended properties read by createF7WithBosType to find the default F7 UI
	 * name and query.
	 */
	public final static String DEFAULT_F7_UI = "defaultF7UI";

	public final static String DEFAULT_F7_QUERY = "defaultF7Query";
	
	/**
	 * Installs a time-enabled date picker holding initData as the cell editor; unlike
	 * setTextFieldCell it does not set the cell value. The picker is returned so the caller can
	 * configure it further.
	 */
	public static KDDatePicker setDateCtrlField(ICell cell, Date initData) {
        KDDatePicker datePicker = new KDDatePicker();
        datePicker.setTimeEnabled(true);
        datePicker.setValue(initData);
        KDTDefaultCellEditor kdtDefaultCellEditor = new KDTDefaultCellEditor(
                datePicker);
        cell.setEditor(kdtDefaultCellEditor);
        return datePicker;
    }

    public static KDTextField setTextFieldCell(ICell cell, String value) {
        KDTextField field = new KDTextField();
        KDTDefaultCellEditor kdtDefaultCellEditor = new KDTDefaultCellEditor(
                field);
        cell.setEditor(kdtDefaultCellEditor);

        // Clears any number format on the cell so the string is stored under no numeric
        // formatting; this is skipped when the cell has no style attributes.
        if (cell.getStyleAttributes() != null)
        	cell.getStyleAttributes().setNumberFormat("");
        cell.setValue(value);
        return field;
    }

	/**
	 * Returns a prompt box that shows the name and edits and commits by number, or null when the
	 * entity has no default F7 query, so callers must handle null. A default F7 UI name is applied
	 * only when one is set.
	 */
	public static KDBizPromptBox createF7WithBosType(String bosType) {
        KDBizPromptBox f7Ctrl = null;
        f7Ctrl = new KDBizPromptBox();
        
        // The commit parser is bound to this same control before any formats are set.
        IParser parser = new ExtendParser(f7Ctrl);
		f7Ctrl.setCommitParser(parser);

		f7Ctrl.setDisplayFormat("$name$");
	    f7Ctrl.setEditFormat("$number$");
	    f7Ctrl.setCommitFormat("$number$");
	    f7Ctrl.setEditable(true);
		
        EntityObjectInfo entity = SCMMDUtil.getEntityByBosType(bosType);
        String defaultF7UI = (String) entity
                .getExtendedProperty(DEFAULT_F7_UI);
        String defaultF7Query = (String) entity
                .getExtendedProperty(DEFAULT_F7_QUERY);
        if (!StringUtil.isEmpty(defaultF7UI)) {
            f7Ctrl.setDefaultF7UIName(defaultF7UI);
        }

        // With no default query, null is returned even if a UI name was already set on the
        // control.
        if (StringUtil.isEmpty(defaultF7Query)) {
            return null;
        }

        // If the query has no field named name, display falls back to number, the same as the edit
        // and commit formats.
        if (!SCMMDUtil.containsKey(SCMMDUtil.getQueryInfo(defaultF7Query),
                CommonFilterConstant.NAME)) {
            f7Ctrl.setDisplayFormat("$number$");
        }

        f7Ctrl.setQueryInfo(defaultF7Query);

        return f7Ctrl;
    }

    /**
     * Splits on commas if a comma occurs after the first character, otherwise on semicolons under
     * the same rule, otherwise keeps the whole text as one element. Tokens are trimmed and empty
     * tokens are dropped; for example "a, b;c" gives "a" and "b;c", and ",a" gives the single
     * element ",a". text must be non-null.
     */
    public static Vector processStringValue(String text) {
        Vector vect = new Vector();
        if (text.indexOf(",") > 0) {
            StringTokenizer tokenizer = new StringTokenizer(text, ",");
            while (tokenizer.hasMoreTokens()) {
                String temp = tokenizer.nextToken().trim();
                vect.add(temp);
            } 
        } else if (text.indexOf(";") > 0) {
            StringTokenizer tokenizer = new StringTokenizer(text, ";");
            while (tokenizer.hasMoreTokens()) {
                String temp = tokenizer.nextToken().trim();
                vect.add(temp);
            }
        } else {
            vect.add(text);
        }
        return vect;
    }
    
    /**
     * Items are null followed by the BooleanEnum list, and at most 10 rows show at once. When
     * value matches no BooleanEnum, nothing is selected and the cell value becomes null.
     */
    public static KDComboBox setBooleanComboBox(ICell cell, int value) {
    	 Object[] boolValue = BooleanEnum.getEnumList().toArray();
    	 boolValue = addObjectToArray(boolValue, null);
         KDComboBox kdComboBox = new KDComboBox(boolValue);
         kdComboBox.setMaximumRowCount(10);
         
         BooleanEnum booleanValue = BooleanEnum.getEnum(value);
         if (booleanValue != null) {
             // The index is set first, then setSelectedItem selects the enum object itself.
             kdComboBox.setSelectedIndex(1 - booleanValue.getValue());
             kdComboBox.setSelectedItem(booleanValue);
         }
         KDTDefaultCellEditor kdtDefaultCellEditor = new KDTDefaultCellEditor(
                 kdComboBox);
         cell.setEditor(kdtDefaultCellEditor);
         cell.setValue(booleanValue);
         return kdComboBox;
    }
    
    /**
     * 为ComboBox编辑器设值和初始化设置
     * @param cell
     * @param objs
     */
    public static KDComboBox setComboBoxField(ICell cell, Object[] objs) {
        KDComboBox kdComboBox = new KDComboBox(objs);
        kdComboBox.setMaximumRowCount(10);
        KDTDefaultCellEditor kdtDefaultCellEditor = new KDTDefaultCellEditor(
                kdComboBox);
        cell.setEditor(kdtDefaultCellEditor);
        return kdComboBox;
    }
    
    /**
     * Prepends "" as a blank choice at index 0, then selects the first enum item whose value, as
     * text, equals fieldValue ignoring case. For example fieldValue "1" against an IntEnum of
     * value 1 at list position 1 gives selectedIndex 2. With no match, or a null fieldValue, the
     * blank is selected and the cell value becomes "".
     */
    public static KDComboBox setEnumComboBoxField(ICell cell, List valueList,
            String fieldValue) {
        Object[] array = valueList.toArray();
        Object[] temp = addObjectToArray(array, "");
        KDComboBox comboBox = CommonFilterPanelUtil.setComboBoxField(cell, temp);
        comboBox.setMaximumRowCount(10);
        Object value;
        int count = comboBox.getItemCount();
        int selectedIndex = 0;
        for (int i = 0; i < count; i++) {
            Object obj = comboBox.getItemAt(i);
            value = null;
            // The leading "" and any non-enum items are skipped, so they can only be chosen
            // through the default index 0.
            if (obj != null && obj instanceof com.dornemex.util.enums.Enum) {
                value = getEnumValue((com.dornemex.util.enums.Enum) obj);
                if (value != null && fieldValue != null
                        && fieldValue.equalsIgnoreCase(value.toString())) {
                    selectedIndex = i;
                    break;
                }
            }
        }
        comboBox.setSelectedIndex(selectedIndex);
        comboBox.setSelectedItem(temp[selectedIndex]);
        // The cell value is set to the chosen item, so the cell shows the selection before any
        // editing.
        cell.setValue(comboBox.getItemAt(selectedIndex));
        return comboBox;
    }
    
    /**
     * Loads the enum list for the named class, then delegates to the list-based overload.
     */
    public static KDComboBox setEnumComboBoxField(ICell cell, String enumClassName,
            String fieldValue) {
        List list = EnumUtils.getEnumList(enumClassName);
        return setEnumComboBoxField(cell, list, fieldValue);
    }
    
    /**
     * 返回枚举的value值
     * @param enumValue
     * @return
     */
    public static Object getEnumValue(com.dornemex.util.enums.Enum enumValue) {
        Object value = null;
        if (enumValue instanceof BooleanEnum) {
            value = new Integer(((IntEnum) enumValue).getValue());
        } else if (enumValue instanceof IntEnum) {
            value = new Integer(((IntEnum) enumValue).getValue());
        } else if (enumValue instanceof FloatEnum) {
            value = String.valueOf(((FloatEnum) enumValue).getValue());
        } else if (enumValue instanceof DoubleEnum) {
            value = String.valueOf(((DoubleEnum) enumValue).getValue());
        } else if (enumValue instanceof LongEnum) {
            value = String.valueOf(((LongEnum) enumValue).getValue());
        } else if (enumValue instanceof StringEnum) {
            value = ((StringEnum) enumValue).getValue();
        }else if(enumValue instanceof DynamicEnum){
        	value = ((DynamicEnum) enumValue).getValue();
        }
        return value;
    }
    
    /**
     * 在object数组中插入新的对象
     * @param objects
     * @param insertObject
     * @return
     */
    public static Object[] addObjectToArray(Object[] objects,
            Object insertObject) {
        Object[] insertArray = { insertObject };
        if (objects == null)
            return insertArray;
        int length = objects.length;
        if (length == 0)
            return insertArray;
        Object[] results = new Object[length + 1];
        results[0] = insertArray[0];
        for (int i = 1; i <= length; i++) {
            results[i] = objects[i - 1];
        }
        return results;
    }
    
    /**
     * IncludeSign值的处理
     * @param text
     * @return
     */
    public static Set processIncludeValue(String text) {
        Set value = new HashSet();
        if (text.indexOf(";") > 0) {
            StringTokenizer tokenizer = new StringTokenizer(text, ";");
            while (tokenizer.hasMoreTokens()) {
                String temp = tokenizer.nextToken();
                value.add(temp);
            }
        } else {
            value.add(text);
        }
        return value;
    }
    
    /**
     * True for the NULLSIGN and NOTNULLSIGN enum constants and for the exact strings "IS" and "IS
     * NOT" (case-sensitive); null and anything else give false.
     */
    public static boolean isNullJudge(Object compare) {
    	if (compare != null && (compare.equals(CompareSignEnum.NULLSIGN) || compare.equals("IS") 
        		|| compare.equals(CompareSignEnum.NOTNULLSIGN) || compare.equals("IS NOT")))
        {
            return true;
        }
        return false;
    }
    
    /**
     * 获取行信息
     * 
     * @param filterInfo
     *            过滤器
     * @return 行信息
     */
    public static ArrayList getRowInfos(FilterInfo filterInfo) {
        ArrayList target = new ArrayList();

        int size = filterInfo.getFilterItems().size();

        if (size == 0) {
            return target;
        }
        String expression = filterInfo.getMaskString();
        if (StringUtils.isEmpty(expression)) {
            size = filterInfo.getFilterItems().size();
            if (size > 0) {
                StringBuffer buffer = new StringBuffer();
                for (int i = 0; i < size; i++) {
                    if (i == size - 1) {
                        buffer.append("#").append(i);
                    } else {
                        buffer.append("#").append(i).append(" AND ");
                    }
                }
                expression = buffer.toString();
            }
        }
        // A trailing AND ensures the last item also meets an operator letter that closes its row;
        // its logic is cleared below.
        expression += " AND ";
        char exp[] = expression.toLowerCase().toCharArray();
        if (exp != null) {
            int length = exp.length;
            StringBuffer leftBracket = new StringBuffer();
            StringBuffer rightBracket = new StringBuffer();
            // 逐字符扫描：括号累积，遇到 and/or 的首字母时生成一行
            for (int i = 0; i < length; i++) {
                char c = exp[i];
                if ("(".equalsIgnoreCase(String.valueOf(c))) {
                    leftBracket.append(String.valueOf(c));
                } else if (")".equalsIgnoreCase(String.valueOf(c))) {
                    rightBracket.append(String.valueOf(c));
                } else if ("A".equalsIgnoreCase(String.valueOf(c))) {
                    RowObject rowObject = new RowObject();
                    rowObject.setLeftBracket(leftBracket.toString());
                    rowObject.setRightBracket(rightBracket.toString());
                    rowObject.setLogic("AND");
                    target.add(rowObject);
                    leftBracket = new StringBuffer();
                    rightBracket = new StringBuffer();
                } else if ("O".equalsIgnoreCase(String.valueOf(c))) {
                    RowObject rowObject = new RowObject();
                    rowObject.setLeftBracket(leftBracket.toString());
                    rowObject.setRightBracket(rightBracket.toString());
                    rowObject.setLogic("OR");
                    target.add(rowObject);
                    leftBracket = new StringBuffer();
                    rightBracket = new StringBuffer();
                }
            }
        }
        // Clears the last row's logic so the joined condition ends with no operator.
        size = target.size();
        if (size > 0) {
            ((RowObject) target.get(size - 1)).setLogic("");
        }
        return target;
    }
    
    /**
     * Expects getRowInfos to return at least as many rows as there are filter items; otherwise
     * rowInfos.get throws IndexOutOfBoundsException. Each row is output as left bracket, property,
     * compare name, value, right bracket and logic, each followed by a space.
     */
    public static String filter2sql(FilterInfo filter) {
        int size = filter.getFilterItems().size();
        ArrayList rowInfos = getRowInfos(filter);
        for (int i = 0; i < size; i++) {
            RowObject rowObject = (RowObject) rowInfos.get(i);
            FilterItemInfo filterItemInfo = (FilterItemInfo) filter
                    .getFilterItems().get(i);
            rowObject.setLeftBracket(rowObject.getLeftBracket());
            rowObject.setCondition(filterItemInfo.getPropertyName());
            // A null compare value becomes EMPTY when the compare type is EQUALS and NOTEMPTY for
            // any other type; the value part is then the text null, because StringBuffer appends a
            // null String that way.
            if(filterItemInfo.getCompareValue()==null){
            	if (CompareType.EQUALS.equals(filterItemInfo.getCompareType())) {
            		rowObject.setCompare(CompareType.EMPTY.getName());
            	} else {
            		rowObject.setCompare(CompareType.NOTEMPTY.getName());
            	}
            }else{
            	rowObject.setCompare(filterItemInfo.getCompareType().getName());
            }
            rowObject.setCompareValue(filterItemInfo.getCompareValue());
            rowObject.setRightBracket(rowObject.getRightBracket());
            rowObject.setLogic(rowObject.getLogic());
        }
        StringBuffer filterSql = new StringBuffer();
        RowObject rowObject;
        for (int i = 0; i < rowInfos.size(); i++) {
            rowObject = (RowObject) rowInfos.get(i);
            filterSql.append(rowObject.getLeftBracket()).append(" ");
            filterSql.append(rowObject.getCondition()).append(" ");
            filterSql.append(rowObject.getCompare()).append(" ");
            filterSql.append(getCompareValue(rowObject)).append(" ");// 因为rowObject.getCompareValue()逗号之间没有空格
            filterSql.append(rowObject.getRightBracket()).append(" ");
            filterSql.append(rowObject.getLogic()).append(" ");
        }
        return filterSql.toString();
    }
    
    public static Date getDate(Date date, String type, CompareSignDateEnum sign) {
        return QueryUtils.getDate(date, type, sign);
    }
    
    /**
     * Sets become "(a,b)" using the collection helper; dates become a timestamp escape of the form
     * {ts'yyyy-MM-dd HH:mm:ss'}; strings are single-quoted with inner quotes doubled, so it's
     * becomes 'it''s'; other values use toString; null stays null.
     */
    private static String getCompareValue(RowObject rowObject) {
        Object value = rowObject.getCompareValue();
        String rtnValue = null;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if (value instanceof Set) {
            rtnValue = "(" + CollectionUtil.convertSet2String((Set) value, ",", true) + ")";
        } else if (value instanceof Date) {
            rtnValue = "{ts'" + format.format((Date) value) + "'}";
        } else if (value instanceof String) {
            rtnValue = "'" + value.toString().replace("'", "''") + "'";
        } else if (value != null) {
            rtnValue = value.toString();
        }
        return rtnValue;
    }
}
