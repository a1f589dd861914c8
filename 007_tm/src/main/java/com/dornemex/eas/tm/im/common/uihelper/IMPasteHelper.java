/*
 * Hooks a KDTable's paste events so each pasted cell is prepared, and for single-column pastes
 * converted, before it is stored. The constructor reads column lists from overridable getters,
 * caps text column lengths and registers an import listener. At paste start that listener installs
 * converters whose save step calls pastePreProcess for every cell. pastePreProcess tracks the
 * current and first pasted cell, can add missing rows through the abstract insertRow, fires F7
 * selector and editStarting listeners, and aborts on a second column or a cancelled edit. At paste
 * end the pasteAfterProcess hook runs, then the tracking fields are cleared and the table is
 * repainted.
 */
package com.dornemex.eas.tm.im.common.uihelper;

import com.dornemex.bos.BOSLocaleUtil;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.kdf.table.DataTable;
import com.dornemex.bos.ctrl.kdf.table.IDataConvert;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.StringTable;
import com.dornemex.bos.ctrl.kdf.table.event.DataActionEvent;
import com.dornemex.bos.ctrl.kdf.table.event.ImportDataActionListener;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditListener;
import com.dornemex.bos.ctrl.kdf.util.editor.ICellEditor;
import com.dornemex.bos.ctrl.kdf.util.editor.ICellValueParse;
import com.dornemex.bos.ctrl.swing.KDPromptBox;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.ctrl.swing.event.SelectorEvent;
import com.dornemex.bos.ctrl.swing.event.SelectorListener;
import com.dornemex.bos.util.backport.Arrays;
import com.dornemex.eas.tm.im.util.IMTableUtil;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 描述：单据分录粘贴辅助类
 * 
 * 1。防止粘贴时存在某些行不存在的情况，需要给表格分录插入行 2。对于基础资料列，要在粘贴时重新设置过滤条件 3。对于一些字符、日期等列，在粘贴时需要转换
 */
public abstract class IMPasteHelper {
    private static final Logger logger = LoggerFactory.getLogger(IMPasteHelper.class);

    /**
     * Column key lists that initParams replaces with the getter results, which may be null;
     * indexInColumns treats a null list as matching no column.
     */
    private String[] dateFieldColumns = new String[]{};
    private String[] checkBoxFieldColumns = new String[]{};
    /**
     * Maps a text column key to its maximum length; the keys also decide which pasted values get
     * trimmed and truncated.
     */
    private Map<String, Integer> textFieldLengthMap = new HashMap<String, Integer>();
    private String[] comboBoxColumns = new String[]{};

    private KDTable kdtable;
    private ImportDataActionListener importListner;

    // 如果是单列，记录所粘贴的列，以及粘贴的起始行和当前行
    private int pasteCol = -1;
    /**
     * A value of -1 means no cell has been processed in the current paste; a non-negative pasteCol
     * enables the single-column check.
     */
    private int pasteRow = -1;
    /**
     * The first cell processed in a paste; while both are -1, the next cell triggers
     * setF7FieldCommitFormat, and resetPasteInfo returns the selection here.
     */
    private int firstPasteCol = -1;
    private int firstPasteRow = -1;

    /**
     * The last cell that passed every step of pastePreProcess; resetPasteInfo leaves these alone,
     * and they are cleared only at paste end.
     */
    private int lastPasteSuccessCol = -1;
    private int lastPasteSuccessRow = -1;

    private long startTime = 0;

    /**
     * Set by the first processed cell and cleared by setPasteEnd; read through isPasteing.
     */
    private boolean ispasting = false;

    /**
     * initParams must run before setTextFieldMaxLength, which iterates the map it loads. Because
     * the getters run inside this constructor, fields assigned in a subclass constructor are not
     * yet set when they are called.
     */
    public IMPasteHelper(KDTable kdtable) {
        this.kdtable = kdtable;
        this.kdtable.setPasteF7Block(true);// 设置F7能Paste上

        initParams();

        setTextFieldMaxLength();

        initImportActionListener();
    }

    public void initParams() {
        dateFieldColumns = getDateFieldColumns();
        checkBoxFieldColumns = getCheckBoxFieldColumns();
        comboBoxColumns = getComboBoxColumns();
        textFieldLengthMap = getTextFieldLengthMap();
    }

    /**
     * Applies each map entry to its column through IMTableUtil.setStrColMaxLength;
     * transStringFieldValue later reads the same limit back from the column editor.
     */
    public void setTextFieldMaxLength() {
        Iterator<String> it = textFieldLengthMap.keySet().iterator();
        String columnName = null;
        while (it.hasNext()) {
            columnName = it.next();
            IMTableUtil.setStrColMaxLength(kdtable, columnName, textFieldLengthMap.get(columnName).intValue());
        }
    }

    public void initImportActionListener() {
        importListner = new ImportDataActionListener() {
            public void doImport(DataActionEvent e) {
                // 0：粘贴开始
                if (e.getType() == 0) {
                    startTime = System.currentTimeMillis();
                    // A "string" paste arrives as plain text for one column; an "xml" paste
                    // carries a DataTable that may span several columns.
                    if (e.getParMap().get("type").equals("string")) {// 只粘贴单列
                        StringTable table = (StringTable) e.getParMap().get("stringTable");

                        table.setLoadConverter(new IDataConvert<Object, Object>() {
                            // A tab inside a loaded value means the clipboard row has more than
                            // one column, so the user is told and the whole paste is aborted.
                            public Object convert(Object value, int row, int col) {
                                String outputString = String.valueOf(value);
                                if (outputString != null && outputString.contains("\t")) {
                                    MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.im.IMResource",
                                            "CANONLYPASTEONECOL"));
                                    SysUtil.abort();
                                }
                                return value;
                            }
                        });
                        table.setSaveConverter(new IDataConvert<String, Object>() {
                            @Override
                            public Object convert(String value, int row, int col) {
                                // Runs once per target cell: the row is prepared first, then the
                                // text is converted for the column type, and a ParseException
                                // aborts the paste.
                                pastePreProcess(row, col);

                                Object result = null;
                                try {
                                    result = transPasteValue(value, row, col);
                                } catch (ParseException e) {
                                    SysUtil.abort();
                                }
                                return result;
                            }
                        });
                    } else if (e.getParMap().get("type").equals("xml")) {// 粘贴多列
                        DataTable dataTable = (DataTable) e.getParMap().get("dataTable");
                        // Multi-column values are stored unchanged; only the per-cell preparation
                        // runs, and its single-column check aborts once a second column is
                        // reached.
                        dataTable.setSaveConverter(new IDataConvert<Object, Object>() {
                            public Object convert(Object value, int row, int col) {
                                pastePreProcess(row, col);
                                return value;
                            }
                        });
                    }
                }

                // 1：粘贴结束
                if (e.getType() == 1) {
                    // The finally block makes sure the first-cell selection and tracking are reset
                    // even if the pasteAfterProcess hook throws.
                    setPasteEnd();

                    // 粘贴结束后，可以做一些特殊处理
                    try {
                        pasteAfterProcess();
                    } finally {
                        resetPasteInfo();
                    }

                    // 全局变量初始化
                    lastPasteSuccessCol = -1;
                    lastPasteSuccessRow = -1;

                    kdtable.reLayoutAndPaint();
                }
            }
        };
        kdtable.getEditHelper().setCoypMode(2);
        kdtable.addImportActionListener(importListner);
    }

    public int getFirstPasteCol() {
        return firstPasteCol;
    }

    public int getFirstPasteRow() {
        return firstPasteRow;
    }

    /**
     * Matches by column key, not index: the key at colIndex is looked up in the list, so a list
     * without that key, or a null list, gives false.
     */
    public boolean indexInColumns(KDTable table, int colIndex, String[] columns) {
        if (columns == null)
            return false;
        return Arrays.asList(columns).contains(table.getColumnKey(colIndex));
    }

    public boolean indexInColumns(KDTable table, int colIndex, Set<String> columns) {
        if (columns == null)
            return false;
        return columns.contains(table.getColumnKey(colIndex));
    }

    /**
     * The fifth character is taken as the separator, so a value shaped like yyyy-MM-dd is parsed
     * with the pattern yyyy-MM-dd and reformatted in the locale date format. Any failure, such as
     * a value shorter than five characters or a parse error, is logged and null is returned.
     */
    public String transDateFieldValue(String dateStr) throws ParseException {
        String result = null;
        try {
            String splitChar = dateStr.substring(4, 5);
            String pattern = "yyyy" + splitChar + "MM" + splitChar + "dd";
            DateFormat df = new SimpleDateFormat(pattern);

            result = BOSLocaleUtil.getDateFormat().format(df.parse(dateStr));
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }

        return result;
    }

    /**
     * Returns true for the escaped literal or for any text Boolean.parseBoolean accepts, that is
     * "true" in any case; everything else gives false.
     */
    public boolean transCheckBoxFieldValue(String select) {
        boolean result = false;
        if (select.equals("\u662f")) {
            result = true;
        } else
            result = Boolean.parseBoolean(select);

        return result;
    }

    /**
     * The checks are separate ifs, each starting from the raw text, so a column listed in several
     * groups gets the last matching conversion; a key in both the date list and the text map ends
     * up as a trimmed string.
     */
    private Object transPasteValue(String value, int row, int col) throws ParseException {
        Object result = value;
        // 日期列
        if (indexInColumns(kdtable, col, dateFieldColumns)) {
            result = transDateFieldValue(value);
        }
        // 选择框
        if (indexInColumns(kdtable, col, checkBoxFieldColumns)) {
            result = transCheckBoxFieldValue(value);
        }
        // 下拉框
        if (indexInColumns(kdtable, col, comboBoxColumns)) {
            result = transComboBoxFieldValue(value);
        }
        // 字符格式
        if (indexInColumns(kdtable, col, textFieldLengthMap.keySet())) {
            result = transStringFieldValue(value, col);
        }
        return result;
    }

    /**
     * Non-empty text is trimmed, then cut to the editor's KDTextField max length; with a limit of
     * 5, " abcdefg " becomes "abcdefg" and then "abcde". Any error while reading the editor is
     * logged, and the trimmed text is returned.
     */
    private String transStringFieldValue(String value, int col) {
        if (!StringUtils.isEmpty(value))
            value = value.trim();
        try {
            if ((kdtable.getColumn(col).getEditor() != null)
                    && (kdtable.getColumn(col).getEditor().getComponent() != null)) {
                int maxLength = ((KDTextField) kdtable.getColumn(col).getEditor().getComponent()).getMaxLength();
                if (value != null && value.length() > maxLength)
                    value = value.substring(0, maxLength);
            }
        } catch (Throwable e) {
            logger.error("[IMPasterHelper]:transStringFieldValue occured error" + e.getMessage());
        }

        return value;
    }

    /**
     * Default passes the pasted text through unchanged; subclasses can map it to an item value.
     */
    public Object transComboBoxFieldValue(String name) {
        return name;
    }

    /**
     * 在粘贴的时候要求对插入的行进行相应的修改，使得行的插入后具有合适的过滤条件 同时，对于普通编辑器，业务属性要设置
     * 
     * 若行为null，则不进行相应的处理
     */
    public void pastePreProcess(int row, int col) {
        if (pasteCol >= 0 && pasteCol != col) {// 该方法为单列粘贴时使用
            MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.im.IMResource", "CANONLYPASTEONECOL"));
            resetPasteInfo();
            setPasteEnd();
            SysUtil.abort();
        }

        // pasteCol is -1 when a paste starts, so the first cell always passes the check above and
        // fixes the column for the rest of the paste.
        pasteRow = row;
        pasteCol = col;
        ispasting = true;

        // 重置第一次粘贴时的单元格的F7过滤条件
        if (firstPasteCol == -1 && firstPasteRow == -1) {
            setF7FieldCommitFormat();
            firstPasteRow = row;
            firstPasteCol = col;
        }

        // 将表格进行相应的插入行的处理；
        if (kdtable.getRow(row) == null && isSupportAddLine()) {
            insertRow(row);
        }

        // Rows past the table end are skipped when isSupportAddLine is false or insertRow adds
        // nothing, and the last-success fields are then not updated.
        if (kdtable.getRow(row) == null) {
            return;// 如果当前行还为null，则返回
        }

        kdtable.getSelectManager().select(row, col);// 选择当前单元格

        // 表格editor.component是SelectorListener,类似添加按钮逻辑，设置过滤条件
        ICellEditor editor = kdtable.getCellEditor(row, col);
        // Only prompt-box editors that parse values get this; each selector listener receives
        // willShow as if the F7 were opened, so its filter is set before the value is stored, and
        // locked cells are left out.
        if (editor instanceof ICellValueParse && editor.getComponent() instanceof KDPromptBox) {
            SelectorListener[] selectorListeners = ((KDPromptBox) editor.getComponent()).getSelectorListeners();
            SelectorEvent evt = new SelectorEvent(editor.getComponent());

            for (int i = 0; i < selectorListeners.length; i++) {
                if (!kdtable.getRow(row).getCell(col).getStyle().isLocked()) {// 若cell不锁定，调用willShow
                    selectorListeners[i].willShow(evt);
                }
            }
        }

        // 编辑前事件，触发表格的editStarting监听
        KDTEditEvent event = new KDTEditEvent(kdtable);
        event.setColIndex(col);
        event.setRowIndex(row);

        Object[] listeners = kdtable.getListenerList().getListenerList();
        try {
            // The listener array holds class and instance pairs, so it is walked backwards two at
            // a time, and only KDTEditListener entries get editStarting on unlocked cells. Any
            // exception from a listener aborts the paste.
            for (int i = listeners.length - 2; i >= 0; i -= 2) {
                if (listeners[i] == KDTEditListener.class && !kdtable.getRow(row).getCell(col).getStyle().isLocked())
                    ((KDTEditListener) listeners[i + 1]).editStarting(event);
            }
        } catch (Exception e) {
            resetPasteInfo();
            setPasteEnd();
            SysUtil.abort();
        }

        // A listener may cancel the edit through the event, which stops the whole paste the same
        // way.
        if (event.isCancel()) {
            resetPasteInfo();
            setPasteEnd();
            SysUtil.abort();
        }

        // 重新设置可能根据用户输入做过过滤的单元格的F7过滤条件
        setCellF7FieldCommitFormat();
        lastPasteSuccessCol = col;
        lastPasteSuccessRow = row;
    }

    /**
     * The selection moves back to the first pasted cell before its coordinates are cleared;
     * ispasting and the last-success fields are not touched.
     */
    private void resetPasteInfo() {
        pasteRow = -1;
        pasteCol = -1;
        kdtable.getSelectManager().select(firstPasteRow, firstPasteCol);
        firstPasteCol = -1;
        firstPasteRow = -1;
    }

    /**
     * 设置单元格的F7的过滤条件
     */
    public void setCellF7FieldCommitFormat() {

    }

    /**
     * 第一次设置单元格的F7的过滤条件
     */
    protected void setF7FieldCommitFormat() {

    }

    public void setPasteEnd() {
        ispasting = false;
    }

    /**
     * Wraps one field into the array form.
     */
    public void setTableF7FieldCommitFormat(String field, String commitformat) {
        setTableF7FieldsCommitFormat(new String[]{field}, commitformat);
    }

    /**
     * Sets the same commit format on the editor component of every named column, which is cast to
     * KDBizPromptBox.
     */
    public void setTableF7FieldsCommitFormat(String[] fields, String commitformat) {
        for (int i = 0; i < fields.length; i++) {
            ((KDBizPromptBox) kdtable.getColumn(fields[i]).getEditor().getComponent()).setCommitFormat(commitformat);
        }
    }

    public int getPasteCol() {
        return pasteCol;
    }

    public int getPasteRow() {
        return pasteRow;
    }

    public int getLastPasteSuccessCol() {
        return lastPasteSuccessCol;
    }

    public int getLastPasteSuccessRow() {
        return lastPasteSuccessRow;
    }

    public boolean isPasteing() {
        return ispasting;
    }

    /**
     * The null defaults in these getters mean no date, check box or combo box columns, and the
     * empty map means no text limits.
     */
    public String[] getDateFieldColumns() {
        return null;
    }

    public String[] getCheckBoxFieldColumns() {
        return null;
    }

    public Map<String, Integer> getTextFieldLengthMap() {
        return new HashMap<String, Integer>();
    }

    public String[] getComboBoxColumns() {
        return null;
    }

    /**
     * Must leave kdtable.getRow(row) non-null, or the pasted cell is skipped; it is called only
     * when isSupportAddLine is true.
     */
    public abstract void insertRow(int row);

    /**
     * Runs at paste end before resetPasteInfo, so the first, current and last-success paste
     * coordinates still hold values here.
     */
    protected void pasteAfterProcess() {
    }

    public String getMaterialColName() {
        return null;
    }

    /**
     * Default false: cells in rows beyond the table end are skipped rather than added.
     */
    public boolean isSupportAddLine() {
        return false;
    }
}
