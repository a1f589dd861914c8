/*
 * Static helpers for client screens: they configure editors, renderers and prompt boxes for
 * KDTable columns, clear or trim form components, and test or remove table rows whose key cells
 * hold no value. No method here writes a static field; the colour, number-format and
 * render-pattern constants at the top are what the editor, render and lock helpers apply, so
 * changing one changes every column or cell they style. Each call builds fresh editor or render
 * objects, so columns never share an instance. The value helpers at the end work together:
 * transmitNumber strips grouping commas so its output can be parsed by getBigDecimalValue, and
 * objectEquals treats numerically equal BigDecimals and entities with the same id as equal.
 */
package com.dornemex.eas.tm.td.client.util;

import com.dornemex.bos.ctrl.extendcontrols.BizDataFormat;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTColumns;
import com.dornemex.bos.ctrl.kdf.table.KDTDefaultCellEditor;
import com.dornemex.bos.ctrl.kdf.table.KDTRow;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.util.editor.ICellEditor;
import com.dornemex.bos.ctrl.kdf.util.render.IBasicRender;
import com.dornemex.bos.ctrl.kdf.util.render.ObjectValueRender;
import com.dornemex.bos.ctrl.kdf.util.style.Styles;
import com.dornemex.bos.ctrl.swing.KDCheckBox;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDDatePicker;
import com.dornemex.bos.ctrl.swing.KDFormattedTextField;
import com.dornemex.bos.ctrl.swing.KDLabelContainer;
import com.dornemex.bos.ctrl.swing.KDNumberTextField;
import com.dornemex.bos.ctrl.swing.KDSpinner;
import com.dornemex.bos.ctrl.swing.KDTextArea;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.ctrl.swing.util.CtrlFormatUtilities;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.util.enums.EnumUtils;

import java.awt.Color;
import java.awt.Component;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.SwingConstants;

public class TDClientUtils {

    /**
     * Light yellow background that setCellLocked gives to unlocked, editable cells.
     */
    public static final Color NECCESSCOLOR = new Color(252, 251, 223);

    /**
     * White with alpha 0, i.e. fully transparent, which setCellLocked gives to locked cells so the
     * table's own background shows through.
     */
    public static final Color NULLCOLOR = new Color(255, 255, 255, 0);

    /**
     * Display pattern for the numeric column helpers: thousands grouping, at least one integer
     * digit and up to ten decimals, so 1234567.5 shows as 1,234,567.5 and .5 shows as 0.5.
     */
    public static final String NUMFORMAT = "###,##0.##########";

    /**
     * Pattern that setDateEditor puts on date columns, showing year-month-day without a time part.
     */
    public static final String STRDATEFORMAT = "%{yyyy-MM-dd}t";

    /**
     * 元素带入编码显示.
     */
    public static final String NUMBERRANDER = "$number$";
    /**
     * 元素带入名称显示.
     */
    public static final String NAMERANDER = "$name$";

    /**
     * Precision values for callers of setBigDecimalEditor and the rate editors; these fields are
     * not final, so an assignment anywhere changes what every later reader gets.
     */
    public static int PRECISION_2 = 2;

    public static int PRECISION_4 = 4;

    public static int PRECISION_8 = 8;

    public static int PRECISION_20 = 20;

    /**
     * 带时分秒的日期format字符串
     */
    public static String strTimeFormat = CtrlFormatUtilities.getDateTimeFormatString();

    /**
     * 日期format字符串
     */
    public static String strDateFormat = CtrlFormatUtilities.getDateFormatString();

    /**
     * 指定行所有的关键字是否都为空?
     * 
     * @param detailTable
     * @param row
     * @param cols
     * @return
     * @throws Exception
     */
    public static boolean isRowBlank(KDTable detailTable, int row, String[] cols) throws Exception {
        // A null table or a null column list counts as blank, so callers get true instead of an
        // exception.
        if (detailTable == null) {
            return true;
        }
        if (cols == null) {
            return true;
        }
        // Returns false at the first listed column whose cell exists and holds a non-null value;
        // missing cells are skipped and an empty cols array yields true. Example: cols {a, b} with
        // a empty and b = 5 gives false.
        for (int i = 0; i < cols.length; i++) {
            if (detailTable.getCell(row, cols[i]) != null) {
                if (detailTable.getCell(row, cols[i]).getValue() != null) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 清空指定组件的值
     * 
     * @param components
     */
    public static void clearComponentValue(Component[] components) {
        // Each element goes to the single-component overload; a null element matches no instanceof
        // test there and is ignored.
        for (Component c : components) {
            clearComponentValue(c);
        }
    }

    /**
     * 清空指定组件的值
     * 
     * @param component
     */
    public static void clearComponentValue(Component component) {
        // Only the first matching branch runs, so if one listed class extends another, the earlier
        // branch decides how it is reset; components of any unlisted type are left unchanged.
        if (component instanceof KDTextField) {
            KDTextField text = (KDTextField) component;
            text.setText(null);
        } else if (component instanceof KDNumberTextField) {
            KDNumberTextField number = (KDNumberTextField) component;
            number.setText(null);
        } else if (component instanceof KDDatePicker) {
            KDDatePicker date = (KDDatePicker) component;
            date.setValue(null);
        } else if (component instanceof KDFormattedTextField) {
            KDFormattedTextField formatted = (KDFormattedTextField) component;
            formatted.setText(null);
        } else if (component instanceof KDComboBox) {
            KDComboBox combo = (KDComboBox) component;
            combo.setSelectedItem(null);
        } else if (component instanceof KDBizPromptBox) {
            KDBizPromptBox f7 = (KDBizPromptBox) component;
            f7.setValue(null);
        } else if (component instanceof KDCheckBox) {
            KDCheckBox check = (KDCheckBox) component;
            // A check box has no empty state, so clearing it means unchecking it.
            check.setSelected(false);
        } else if (component instanceof KDSpinner) {
            KDSpinner spiner = (KDSpinner) component;
            spiner.setValue(null);
        } else if (component instanceof KDTextArea) {
            KDTextArea textArea = (KDTextArea) component;
            textArea.setText(null);
        } else if (component instanceof KDLabelContainer) {
            KDLabelContainer labelContainer = (KDLabelContainer) component;
            // A label container holds no value itself, so the editor it wraps is cleared through a
            // recursive call.
            clearComponentValue(labelContainer.getBoundEditor());
        }
    }

    /**
     * 获得表体的必填项信息
     * 
     * @param table
     * @return
     */
    public static Map<Integer, String> getRequiredColName(KDTable table) {

        // Keys are column indexes and values are the caption in the first header row; e.g.
        // required columns 0 and 3 give {0: caption of 0, 3: caption of 3}, and the map is empty
        // when no column is required.
        KDTColumns columns = table.getColumns();
        // Expects the header to have at least one row, since captions are read from row 0.
        KDTRow head = table.getHead().getRow(0);
        Map<Integer, String> reqMap = new HashMap<Integer, String>();

        for (int i = 0; i < columns.size(); i++) {

            if (columns.getColumn(i).isRequired()) {

                reqMap.put(i, (String) head.getCell(i).getValue());
            }
        }

        return reqMap;
    }

    /**
     * 对数组中包含的KDLabelContainer控件去前后空格，只对TextField有效
     */
    public static void textFieldTrim(Component[] comps) {
        // Only text fields wrapped in a KDLabelContainer are trimmed; a bare KDTextField in the
        // array is skipped, and a null text is left as it is.
        for (int i = 0; i < comps.length; i++) {
            if (comps[i] instanceof KDLabelContainer) {
                JComponent boundEditor = ((KDLabelContainer) comps[i]).getBoundEditor();
                if (boundEditor instanceof KDTextField) {
                    KDTextField txt = (KDTextField) boundEditor;
                    if (txt.getText() != null) {
                        txt.setText(txt.getText().trim());
                    }

                }
            }

        }
    }

    /**
     * 获得辅助资料弹出框,设置统一默认显示
     * 
     * @param queryInfoStr
     * @return KDBizPromptBox
     */
    public static KDBizPromptBox getF7Box(String queryInfoStr) {

        final KDBizPromptBox f7Box = new KDBizPromptBox();
        f7Box.setQueryInfo(queryInfoStr);
        // Editing and committing use the number pattern while display uses the name pattern, so
        // the box shows a record's name but works with its number when typed into or committed.
        f7Box.setEditFormat(NUMBERRANDER);
        f7Box.setDisplayFormat(NAMERANDER);
        f7Box.setCommitFormat(NUMBERRANDER);

        return f7Box;

    }

    /**
     * 在指定单元格上设置BigDecimal型的KDTEditor
     * 
     * @param table
     * @param column
     * @param precision：精度
     */
    public static void setBigDecimalEditor(KDTable table, String column, int precision) {
        KDFormattedTextField formattedField = new KDFormattedTextField();
        formattedField.setDataType(1);
        // Precision limits the decimals accepted while editing, whereas the column format set
        // below can show up to ten decimals.
        formattedField.setPrecision(precision);
        // Negative values are disabled on the editor and empty input is permitted.
        formattedField.setNegatived(false);
        formattedField.setSupportedEmpty(true);
        // Trailing zeros are dropped both during editing and in the field's display.
        formattedField.setRemoveingZeroInEdit(true);
        formattedField.setRemoveingZeroInDispaly(true);
        formattedField.setHorizontalAlignment(SwingConstants.RIGHT);
        table.getColumn(column).setEditor(new KDTDefaultCellEditor(formattedField));
        // The column style formats and right-aligns the stored cell values when not being edited,
        // separately from the editor's own settings.
        table.getColumn(column).getStyleAttributes().setNumberFormat(NUMFORMAT);
        table.getColumn(column).getStyleAttributes().setHorizontalAlign(Styles.HorizontalAlignment.RIGHT);
    }

    /**
     * 在指定单元格上设置BigDecimal型的KDTEditor
     * 
     * @param table
     * @param column
     * @param precision：精度
     */
    public static void setRateEditor(KDTable table, String column, int precision) {
        // Same editor setup as setBigDecimalEditor, but with bounds of 0 to 1 and without the call
        // that permits empty input.
        KDFormattedTextField formattedField = new KDFormattedTextField();
        formattedField.setDataType(1);
        formattedField.setPrecision(precision);
        formattedField.setNegatived(false);
        formattedField.setRemoveingZeroInEdit(true);
        formattedField.setRemoveingZeroInDispaly(true);
        formattedField.setHorizontalAlignment(SwingConstants.RIGHT);
        // Bounds are BigDecimal 1 and 0, so a value such as 0.15 falls inside while 15 falls
        // outside.
        formattedField.setMaximumValue(new BigDecimal(1));
        formattedField.setMinimumValue(new BigDecimal(0));
        table.getColumn(column).setEditor(new KDTDefaultCellEditor(formattedField));
        table.getColumn(column).getStyleAttributes().setNumberFormat(NUMFORMAT);
        table.getColumn(column).getStyleAttributes().setHorizontalAlign(Styles.HorizontalAlignment.RIGHT);
    }

    /**
     * 在指定单元格上设置BigDecimal型的KDTEditor
     * 
     * @param table
     * @param column
     * @param precision：精度
     */
    public static void setRateEditor2(KDTable table, String column, int precision) {
        // Variant of setRateEditor with bounds 0 to 100 that also permits empty input; a value of
        // 15 lies inside these bounds but outside those of setRateEditor.
        KDFormattedTextField formattedField = new KDFormattedTextField();
        formattedField.setDataType(1);
        formattedField.setPrecision(precision);
        formattedField.setNegatived(false);
        formattedField.setRemoveingZeroInEdit(true);
        formattedField.setRemoveingZeroInDispaly(true);
        formattedField.setHorizontalAlignment(SwingConstants.RIGHT);
        formattedField.setMaximumValue(new BigDecimal(100));
        formattedField.setMinimumValue(new BigDecimal(0));
        formattedField.setSupportedEmpty(true);
        table.getColumn(column).setEditor(new KDTDefaultCellEditor(formattedField));
        table.getColumn(column).getStyleAttributes().setNumberFormat(NUMFORMAT);
        table.getColumn(column).getStyleAttributes().setHorizontalAlign(Styles.HorizontalAlignment.RIGHT);
    }

    /**
     * 设置日期控件.
     * 
     * @param table
     * @param columeName
     */
    public static void setDateEditor(KDTable table, String columeName) {

        KDDatePicker kdDatePicker = new KDDatePicker();
        // The date picker is set not to support an empty value.
        kdDatePicker.setSupportedEmpty(false);
        ICellEditor dateEditor = new KDTDefaultCellEditor(kdDatePicker);

        table.getColumn(columeName).setEditor(dateEditor);
        table.getColumn(columeName).getStyleAttributes().setNumberFormat(STRDATEFORMAT);
    }

    /**
     * 设置枚举.
     * 
     * @param table
     * @param columeName
     * @param enumClazz
     */
    public static void setEnumEditor(KDTable table, String columeName, String enumClazz) {

        KDComboBox enumEditor = new KDComboBox();

        // The enum class is passed by name, and all items EnumUtils returns for it are added to
        // the combo box in list order.
        enumEditor.addItems(EnumUtils.getEnumList(enumClazz).toArray());

        table.getColumn(columeName).setEditor(new KDTDefaultCellEditor(enumEditor));
    }

    /**
     * 使用编码$number$或名称$name$描述显示的方法取render.
     * 
     * @param bizString
     */
    public static IBasicRender getRander(String bizString) {
        // bizString is a pattern such as NUMBERRANDER or NAMERANDER, wrapped in a BizDataFormat
        // that the render uses to turn a cell value into text.
        ObjectValueRender avr = new ObjectValueRender();
        avr.setFormat(new BizDataFormat(bizString));
        return avr;
    }

    /**
     * 取按名称$name$显示的render.
     */
    public static IBasicRender getNameRander() {
        // Gives the same result as getRander(NAMERANDER).
        ObjectValueRender avr = new ObjectValueRender();
        avr.setFormat(new BizDataFormat(NAMERANDER));
        return avr;
    }

    /**
     * 根据KDTRow 和 字段名设置是否锁定，锁定时背景为透明,非锁定时背景为淡黄色
     * 
     * @param row
     * @param columnKey
     * @param locked
     *            true:锁定,false:非锁定
     */
    public static void setCellLocked(IRow row, String columnKey, Boolean locked) {
        // Locking pairs with the transparent NULLCOLOR and unlocking with NECCESSCOLOR, so
        // editable cells stand out in light yellow while locked ones blend in.
        if (locked) {
            row.getCell(columnKey).getStyleAttributes().setLocked(true);
            row.getCell(columnKey).getStyleAttributes().setBackground(NULLCOLOR);
        } else {
            row.getCell(columnKey).getStyleAttributes().setLocked(false);
            row.getCell(columnKey).getStyleAttributes().setBackground(NECCESSCOLOR);
        }
    }

    /**
     * 将传入的String类型转换成BigDecimal型，为null时，返回0
     * 
     * @param valueStr
     * @return
     */
    public static BigDecimal getBigDecimalValue(String valueStr) {
        // Starts at zero so null and the empty string both return 0; other text must be a plain
        // decimal, e.g. "1234.50" gives 1234.50, while grouped text such as "1,234" throws
        // NumberFormatException unless passed through transmitNumber first.
        BigDecimal value = new BigDecimal(0);
        if (valueStr != null && valueStr.length() > 0) {
            value = new BigDecimal(valueStr);
        }
        return value;

    }

    /**
     * 删除字符串中的"," 用于传递金额数字
     * 
     * @param number
     *            带","的数字字符串
     * @return 不带","的字符串
     */
    public static String transmitNumber(String number) {
        // Null and empty input both give the empty string, never null.
        if (number == null || number.length() == 0) {
            return "";
        }
        // Removes every comma, e.g. "1,234,567.89" becomes "1234567.89", which getBigDecimalValue
        // can parse.
        number = number.replace(",", "");
        return number;
    }

    /**
     * 因为BigDecimal的值同为0的时候，要求equals返回true
     * 
     * @param obj1
     * @param obj2
     * @return
     */
    public static boolean objectEquals(Object obj1, Object obj2) {
        // Two nulls are equal; exactly one null makes the pair unequal.
        if (obj1 == null && obj2 == null) {
            return true;
        } else if (obj1 != null && obj2 != null) {
            if (obj1 instanceof BigDecimal && obj2 instanceof BigDecimal) {
                // compareTo ignores scale, so 1.0 and 1.00 count as equal here although
                // BigDecimal.equals would return false.
                return ((BigDecimal) obj1).compareTo((BigDecimal) obj2) == 0;
            } else if (obj1 instanceof CoreBaseInfo && obj2 instanceof CoreBaseInfo) {
                // Entities are equal when their ids have the same string form, whatever their
                // other fields hold.
                return ((CoreBaseInfo) obj1).getId().toString().equals(((CoreBaseInfo) obj2).getId().toString());

            } else {
                // Mixed types, such as a BigDecimal and a String, fall through to the first
                // object's equals.
                return obj1.equals(obj2);
            }
        } else {
            return false;
        }
    }

    /**
     * 是否是空行，只要keyColumns中的某一列有值则认为是非空行,key
     * 
     * @param row
     * @param keyColumns
     * @return
     */
    public static boolean isEmptyRow(IRow row, String keyColumns[]) {
        // A null key list means the row is treated as empty.
        if (keyColumns == null) {
            return true;
        }
        // The first key column holding a value makes the row non-empty; an empty key array returns
        // true. Example: keys {a, b} with a null and b = "x" gives false.
        for (int i = 0, j = keyColumns.length; i < j; ++i) {
            if (row.getCell(keyColumns[i]).getValue() != null) {
                return false;
            }
        }
        return true;
    }

    /**
     * 删除存在的空行
     * 
     * @param table
     *            需要删除空行的表格
     * @param colNames
     *            需要判断主键值的列
     */
    public static void removeNullRow(final KDTable table, String[] colNames) {

        // rowCount is cached and decremented on each removal so the loop bound follows the
        // shrinking table.
        int rowCount = table.getRowCount();
        int colCount = table.getColumnCount();
        if (colNames == null) {
            int colIndex;
            // Without key columns a row is removed only when all its cells are null; the scan
            // stops at the first non-null cell.
            for (int i = 0; i < rowCount; i++) {

                colIndex = 0;
                IRow row;
                boolean isNullRow = true;
                row = table.getRow(i);
                while (isNullRow && colIndex < colCount) {
                    isNullRow = row.getCell(colIndex).getValue() == null;
                    colIndex++;
                }
                if (isNullRow) {
                    table.removeRow(i);
                    // After row i is removed the next row moves into index i, so i steps back to
                    // examine it; e.g. with rows 2 and 3 both empty, removing row 2 moves the old
                    // row 3 to index 2, which the next pass checks.
                    i = i - 1;
                    rowCount = rowCount - 1;
                }
            }
        } else {
            int colIndex;
            boolean isNullRow;
            IRow row;
            int colCounts = colNames.length;
            for (int i = 0; i < rowCount; i++) {
                colIndex = 0;
                isNullRow = false;
                row = table.getRow(i);
                while (!isNullRow && colIndex < colCounts) {
                    isNullRow = row.getCell(colNames[colIndex]).getValue() == null;
                    colIndex++;
                }
                if (isNullRow) {
                    if (rowCount == 1) {
                        // 当最后一行是空行时候，说明已经没有数据了，所以就直接返回了，而不是继续处理了
                        return;
                    }
                    table.removeRow(i);
                    // Same step-back as above, so the row that moves into index i is not skipped.
                    i = i - 1;
                    rowCount = rowCount - 1;
                }
            }
        }

    }

}
