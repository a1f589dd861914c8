/*
 * Lets a user build a filter over the fields of an account configuration in a six-column table
 * (left bracket, field, comparison sign, value, right bracket, logic sign), then returns that
 * filter and a readable description. onLoad takes the panel name, configuration and starting
 * filter from the UI context, reloads the configuration with its entries from the server, fills
 * one row per filter item and pads the table to ten rows. Edit and click listeners rebuild each
 * row's sign and value editors from the field's data type, which getRefMetaData looks up in the
 * configuration entries. On OK, verify checks for incomplete rows and unbalanced brackets,
 * setCurrentFilterInfo turns the non-blank rows into FilterItemInfo items joined by a mask string,
 * and getFilterInfoAlias writes the description; both go into the map that getData returns. The
 * configuration's entry collection is shared by every step, so it must be loaded before any row is
 * filled.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.extendcontrols.BizDataFormat;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.kdf.table.ICell;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTDefaultCellEditor;
import com.dornemex.bos.ctrl.kdf.table.KDTFocusChangeAction;
import com.dornemex.bos.ctrl.kdf.table.KDTSelectBlock;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.kdf.table.event.KDTMouseEvent;
import com.dornemex.bos.ctrl.kdf.table.event.KDTMouseListener;
import com.dornemex.bos.ctrl.kdf.util.editor.ICellEditor;
import com.dornemex.bos.ctrl.kdf.util.render.ObjectValueRender;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDDatePicker;
import com.dornemex.bos.ctrl.swing.KDPromptBox;
import com.dornemex.bos.ctrl.swing.KDScrollBar;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.ctrl.swing.util.CtrlFormatUtilities;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.framework.DynamicObjectFactory;
import com.dornemex.bos.metadata.IMetaDataLoader;
import com.dornemex.bos.metadata.MDContextFactory;
import com.dornemex.bos.metadata.MetaDataLoaderFactory;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.access.MetaDataAccessFactory;
import com.dornemex.bos.metadata.access.entity.EntitySelect;
import com.dornemex.bos.metadata.access.entity.SimpleEntity;
import com.dornemex.bos.metadata.data.SQLType;
import com.dornemex.bos.metadata.entity.DataType;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.metadata.resource.BizEnumInfo;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.commonquery.BooleanEnum;
import com.dornemex.eas.base.commonquery.CompareSignBooleanEnum;
import com.dornemex.eas.base.commonquery.CompareSignDateEnum;
import com.dornemex.eas.base.commonquery.CompareSignEnum;
import com.dornemex.eas.base.commonquery.CompareSignEnumEnum;
import com.dornemex.eas.base.commonquery.CompareSignIntEnum;
import com.dornemex.eas.base.commonquery.CompareSignStringEnum;
import com.dornemex.eas.base.commonquery.LeftBracketSignEnum;
import com.dornemex.eas.base.commonquery.LogicSignEnum;
import com.dornemex.eas.base.commonquery.QueryColumnInfo;
import com.dornemex.eas.base.commonquery.QueryUtils;
import com.dornemex.eas.base.commonquery.RightBracketSignEnum;
import com.dornemex.eas.base.commonquery.SorterSignEnum;
import com.dornemex.eas.base.commonquery.client.CommonFilterUtil;
import com.dornemex.eas.base.commonquery.client.CommonQueryUI;
import com.dornemex.eas.base.commonquery.client.DataObject;
import com.dornemex.eas.base.commonquery.client.ICommonQureyPanelExtendForBos;
import com.dornemex.eas.base.commonquery.client.RowObject;
import com.dornemex.eas.base.commonquery.client.Util;
import com.dornemex.eas.base.permission.util.ToolUtils;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.basedata.AccountConfigEntryCollection;
import com.dornemex.eas.tm.td.basedata.AccountConfigEntryInfo;
import com.dornemex.eas.tm.td.basedata.AccountConfigFactory;
import com.dornemex.eas.tm.td.basedata.AccountConfigInfo;
import com.dornemex.eas.tm.td.basedata.DataTypeEnum;
import com.dornemex.eas.tm.td.cloud.utils.CheckFormulaUtil;
import com.dornemex.eas.tm.td.utils.NullUtils;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.ExceptionHandler;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;
import com.dornemex.util.enums.DoubleEnum;
import com.dornemex.util.enums.DynamicEnum;
import com.dornemex.util.enums.EnumUtils;
import com.dornemex.util.enums.FloatEnum;
import com.dornemex.util.enums.IntEnum;
import com.dornemex.util.enums.LongEnum;
import com.dornemex.util.enums.StringEnum;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.sql.Time;
import java.sql.Timestamp;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

import org.apache.log4j.Logger;

/**
 * Holds the filter being edited, the configuration whose entries supply the selectable fields, and
 * the result map and cancel flag that the caller reads after the window closes.
 */
public class FormulaWizardUI extends AbstractFormulaWizardUI
{
	/**
	 * Starts as the filter from the UI context; each call to getFilterInfo replaces it with a
	 * filter rebuilt from the table.
	 */
	private FilterInfo filterInfo;
	/**
	 * When non-null, clear reloads the table from this filter; when null, clear empties the table
	 * and pads it with blank rows.
	 */
	private FilterInfo defalutFilterInfo;
	/**
	 * Shown as the window title once onLoad finishes.
	 */
	private String panelName;
	/**
	 * Resource bundle that supplies the watermark text and every warning shown by this dialog.
	 */
	private static final String commonFilterRes = "com.dornemex.eas.base.commonquery.client.CommonFilterPanel";



	private int width;
	private int height;
	/**
	 * Minimum row count kept by fillLeftRows; a filter with 3 items gets 7 more empty rows, so the
	 * table shows 10.
	 */
	private int defaultRows = 10;
	/**
	 *扩展功能的接口，可以从控制器中得到一些特殊的处理方法
	 */
	private ICommonQureyPanelExtendForBos extend;

	/**
	 * False by default; while false, processFieldcompare strips field-to-field comparison signs
	 * from every sign combo it is given.
	 */
	private boolean showFieldCompare;

	private int[] FILTER_COLUMN_WIDTHs;

	/**
	 * Each entry's name is the filter property, its alias is the label shown, and its data type
	 * picks the editors; onLoad replaces the context copy with a server copy that includes the
	 * entries.
	 */
	private AccountConfigInfo configInfo;

	protected static final String DEFAULT_F7_QUERY = "defaultF7Query";

	protected static final String DEFAULT_F7_UI = "defaultF7UI";

	protected Logger logger = Logger.getLogger(FormulaWizardUI.class);


	/**
	 * output class constructor
	 */
	public FormulaWizardUI() throws Exception {
		super();
	}

	private int SMALL_BUTTON_WIDTH = 22;

	private int SMALL_BUTTON_HEIGHT = 19;

	private int SPACE = 3;

	private int SMALL_SPACE = 1;

	/**
	 * True only while a compare-value warning box is open; verify returns false during that time,
	 * and checkCurrentHasBlankCol does not report an empty non-date cell as blank.
	 */
	private boolean isMsgBoxShow = false;


	/**
	 * The order matters: configInfo must be reloaded with its entries before initTable, because
	 * filling rows and building the field combos read configInfo.getEntry().
	 */
	public void onLoad() throws Exception {
		kDTable.checkParsed();
		super.onLoad();
		panelName = (String) getUIContext().get("panelName");
		configInfo = (AccountConfigInfo) this.getUIContext().get("configInfo");
		filterInfo =  (FilterInfo) this.getUIContext().get("filterInfo");
		// Needs configInfo from the context to be non-null with an id; the reload replaces it with
		// a server copy.
		loadConfigInfo(configInfo.getId().toString());
		initTable();
		initButton();

		setUITitle(panelName);
	}
	/**
	 * Reads all header fields plus all entry fields ("entry.*"), so getEntry returns fully
	 * populated entries for the field lists and type lookups.
	 */
	private void loadConfigInfo(String  billId) throws EASBizException, BOSException{
		SelectorItemCollection  sic = new SelectorItemCollection();
		sic.add("*");
		sic.add("entry.*");
		configInfo = AccountConfigFactory.getRemoteInstance().getAccountConfigInfo(new ObjectUuidPK(billId),sic);
	}
	/**
	 * 进行图形上按钮的初始化设置
	 *
	 */
	public void initButton() {
		// Enables OK, Cancel and the three row buttons and gives the row buttons their toolbar
		// icons.
		actionOk.setEnabled(true);
		actionCancel.setEnabled(true);
		btnAddLine.setIcon(EASResource.getIcon("imgTbtn_addline"));
		btnRemoveLine.setIcon(EASResource.getIcon("imgTbtn_deleteline"));
		btnClear.setIcon(EASResource.getIcon("imgTbtn_clear"));
		btnAddLine.setEnabled(true);
		btnRemoveLine.setEnabled(true);
		btnClear.setEnabled(true);
	}

	/**
	 * Placeholder text for row 0's condition cell; isBlankRow, processCompareValueCell and the
	 * edit handlers treat a cell holding this text as empty.
	 */
	private String getWaterMark() {
		return EASResource.getString(commonFilterRes, "watermark");
	}

	/**
	 * Each handler hands exceptions to ExceptionHandler, so a failure while reacting to an edit
	 * shows an error instead of passing up into the table's event dispatch.
	 */
	private void addTableListener() {
		kDTable.addKDTEditListener(new KDTEditAdapter() {
			//在单元格编辑之前发生
			public void editStarting(KDTEditEvent e)
			{
				try {
					kDTable_editStarting(e);
				} catch (Exception e1) {
					ExceptionHandler.handle(e1);
				}
			}
			//单元格开始编辑后发生
			public void editStarted(KDTEditEvent e)  {
				// When editing of row 0's field cell starts and the cell holds only the watermark,
				// the cell is emptied so the user does not type after the placeholder text.
				int rowIndex = e.getRowIndex();
				int colIndex = e.getColIndex();
				if ((rowIndex == 0) && (colIndex == 1)
						&& getWaterMark().equals(kDTable.getRow(rowIndex).getCell(colIndex).getValue())) {
					kDTable.getRow(rowIndex).getCell(colIndex).setValue("");
				}
			}

			//单元格编辑完毕后发生
			public void editStopped(KDTEditEvent e) {
				// All reactions to a finished edit run through kDTable_editStopped.
				try {
					kDTable_editStopped(e);
				} catch (Exception e1) {
					ExceptionHandler.handle(e1);
				}
			}
		});

		// Clicks go to onMouseClicked, which builds the sign or value editor on demand.
		kDTable.addKDTMouseListener(new KDTMouseListener() {
			public void tableClicked(KDTMouseEvent e) {
				try {
					onMouseClicked(e);
				} catch (Exception e1) {
					ExceptionHandler.handle(e1);
				}
			}
		});
	}

	/**
	 * Rows from the starting filter are filled first, then padded to defaultRows; the edit and
	 * mouse listeners are attached only after both steps.
	 */
	private void initTable() throws BOSException {
		fillFilterTableBody();

		kDTable.getLayoutManager().setVerticalScrollBar(new KDScrollBar(KDScrollBar.VERTICAL));
		kDTable.getLayoutManager().setHorizonScrollBar(new KDScrollBar(KDScrollBar.HORIZONTAL));

		fillLeftRows();
		addTableListener();

		// Replaces the table's "FocusChangeCol" action with a KDTFocusChangeAction built on this
		// table.
		kDTable.getActionMap().put("FocusChangeCol", new KDTFocusChangeAction(kDTable, (short) 0, false));
	}

	/**
	 * Adds defaultRows minus the current count, each with its bracket, field and logic editors;
	 * e.g. 4 existing rows gives 6 new ones, and 10 or more rows gives none.
	 */
	private void fillLeftRows() throws BOSException {
		int rowCount = kDTable.getRowCount();
		if (rowCount < defaultRows) {
			for (int i = 0; i < defaultRows - rowCount; i++) {
				IRow row = kDTable.addRow();
				initTableEditor(row.getRowIndex());
			}
		}
	}

	/**
	 * Runs the field check only when the starting filter has at least one item.
	 */
	private void beforeFillFilterTable() throws BOSException {
		checkFilters(filterInfo);
	}

	/**
	 * Locks the whole row and paints it in LOCKED_COLOR.
	 */
	private void setCommonLockedRowStyle(IRow row) {
		row.getStyleAttributes().setLocked(true);
		row.getStyleAttributes().setBackground(LOCKED_COLOR);
	}

	/**
	 * Same as the common locked style, except the logic sign cell stays editable and white.
	 */
	private void setLastLockedRowStyle(IRow row) {
		row.getStyleAttributes().setLocked(true);
		row.getStyleAttributes().setBackground(LOCKED_COLOR);
		row.getCell(FILTER_LOGIC_SIGN).getStyleAttributes().setLocked(false);
		row.getCell(FILTER_LOGIC_SIGN).getStyleAttributes().setBackground(Color.WHITE);
	}

	/**
	 * Rebuilds every row from filterInfo: removes all rows, then for each filter item adds a row
	 * at the same index and loads its six cells through loadFilter. A filter with no items gets
	 * one blank row; a null filter leaves the table empty until fillLeftRows pads it.
	 */
	protected void fillFilterTableBody() throws BOSException {
		kDTable.removeRows();
		if (filterInfo != null) {
			int filterSize = filterInfo.getFilterItems().size();
			if (filterSize > 0) {
				beforeFillFilterTable();
				// The row objects are read by the same index as the filter items, so the list must
				// have at least one entry per item.
				ArrayList rowInfos = Util.getRowInfos(filterInfo);
				for (int i = 0; i < filterSize; i++) {
					RowObject rowObject = (RowObject) rowInfos.get(i);
					FilterItemInfo filterItemInfo = (FilterItemInfo) filterInfo.getFilterItems().get(i);
					kDTable.addRow(i);
					rowObject.setLeftBracket(rowObject.getLeftBracket());
					rowObject.setCondition(filterItemInfo.getPropertyName());
					// Only value comparisons are adjusted; items that compare to another property
					// keep the row object as built. A non-null value goes through
					// updateLikeRowObject to turn % wildcards back into like-style signs.
					if (!filterItemInfo.isCompareValueIsProperty()) {
						if (filterItemInfo.getCompareValue() != null) {
							updateLikeRowObject(rowObject, filterItemInfo.getCompareValue(), filterItemInfo.getCompareType());
  					  	}
  					  	else if (filterItemInfo.getCompareValue() == null && filterItemInfo.getCompareType().equals(CompareType.NOTEQUALS)
							|| filterItemInfo.getCompareType().equals(CompareType.EQUALS)
							) {
  						  	// A null value in this branch reaches here only for EQUALS or NOT
  						  	// EQUALS; "=" is shown as IS and "<>" as IS NOT, any other name passes
  						  	// through unchanged.
  						  	String compare = ((CompareType)filterItemInfo.getCompareType()).getName();
  						  	if (compare.equalsIgnoreCase( "=" )) {
  								compare = "IS";
  							}
  							if (compare.equalsIgnoreCase( "<>" )) {
  								compare = "IS NOT";
  							}
  							rowObject.setCompare(compare);
  							rowObject.setCompareValue(null);
  						}
  					  	}
  					rowObject.setRightBracket(rowObject.getRightBracket());
					rowObject.setLogic(rowObject.getLogic());
					// loadFilter fills the six cells of the row just added from the prepared row
					// object.
					loadFilter(i, rowObject);
				}
			}
			else {
				addRow();
			}
		}
	}

	/**
	 * Starts true and is set false once a filter field matches a configuration entry or once the
	 * upgrade hint has been shown; it is never set back to true, so the hint appears at most once
	 * in the life of this object.
	 */
	private boolean errorFieldFlag = true;

	/**
	 * For each filter item, takes its field name (the first field of a function column, otherwise
	 * the property name) and looks for it among the configuration entry names through
	 * compareFiledName.
	 */
	private void checkFilters(FilterInfo filterInfo) throws BOSException {
		int filterSize = filterInfo.getFilterItems().size();
		DataObject[] dataObjects = getQueryConditionArray();
		// A null field array is treated as empty, so no item can match.
		int dataObjectsLength = dataObjects == null ? 0 : dataObjects.length;
		for (int i = 0; i < filterSize; i++) {
			String currentField = "";
			FilterItemInfo itemInfo = (FilterItemInfo) filterInfo.getFilterItems().get(i);
			if (itemInfo.isFuncCol()) {
				List list = itemInfo.getFieldList();
				if (list.size() > 0) {
					currentField = (String) list.get(0);
				}
			}
			else {
				currentField = itemInfo.getPropertyName();
			}
			for (int j = 0; j < dataObjectsLength; j++) {
				String queryFieldName = dataObjects[j].getValue();
				if (compareFiledName(queryFieldName, currentField)) {
					errorFieldFlag = false;
					break;
				}
			}
			// Logs the unmatched field and shows a three-line hint built from the bundle keys
			// versionupgradehint, versionup2 and versionup3.
			if (errorFieldFlag) {
				logger.error("field name is:" + currentField);
				MsgBox.showInfo(this, EASResource.getString(commonFilterRes, "versionupgradehint") + "\n" +
						EASResource.getString(commonFilterRes, "versionup2") + "\n"  +
						EASResource.getString(commonFilterRes, "versionup3"));
				errorFieldFlag = false;
			}
		}
	}

	/**
	 * Case-insensitive match that also accepts the field wrapped as upper(name) or (name); e.g.
	 * "amount" matches "AMOUNT", "UPPER(amount)" and "(amount)" but not "sum(amount)".
	 */
	private boolean compareFiledName(String queryFieldName, String currentField) {
		if (queryFieldName.equalsIgnoreCase(currentField)) {
			return true;
		}
		if (("upper(" + queryFieldName + ")").equalsIgnoreCase(currentField)) {
			return true;
		}
		if (("(" + queryFieldName + ")").equalsIgnoreCase(currentField)) {
			return true;
		}
		return false;
	}

	/**
	 * Adds a new row when editing of the logic sign stops on the last row, but only if that row
	 * has content and checkCurrentHasBlankCol reports no incomplete column.
	 */
	private void increaseRow(KDTEditEvent e) throws BOSException {
		int rowIndex = e.getRowIndex();
		int colIndex = e.getColIndex();
		if ((colIndex == FILTER_LOGIC_SIGN) && (rowIndex == kDTable.getRowCount() - 1)) {
			Object object = kDTable.getRow(rowIndex).getCell(FILTER_LOGIC_SIGN).getValue();
			if (object != null) {
				if (object.toString() != null) {
					if (!isBlankRow(rowIndex)) {
						if (!checkCurrentHasBlankCol(rowIndex)) {
							addRow();
						}
					}
				}
			}
		}
	}

	/**
	 * Runs the row growth check first, then the per-column reaction, then puts the watermark back
	 * in row 0's field cell if it was left as an empty string, painting it light gray; any other
	 * value is painted black.
	 */
	protected void kDTable_editStopped(KDTEditEvent e) throws Exception {
		increaseRow(e);
		editedCellAfter(e);
		int rowIndex = e.getRowIndex();
		int colIndex = e.getColIndex();
		Object object = kDTable.getRow(rowIndex).getCell(colIndex).getValue();
		if ((rowIndex == 0) && (colIndex == 1)) {
			if (object instanceof String && StringUtils.isEmpty((String) object)) {
				kDTable.getRow(rowIndex).getCell(colIndex).setValue(getWaterMark());
				kDTable.getRow(rowIndex).getCell(colIndex).getStyleAttributes().setFontColor(Color.lightGray);
			}
			else {
				kDTable.getRow(rowIndex).getCell(colIndex).getStyleAttributes().setFontColor(Color.BLACK);
			}
		}
	}

	private void kDTable_editStarting(KDTEditEvent e) throws Exception  {
		int rowIndex = e.getRowIndex();
		int colIndex = e.getColIndex();
		switch (colIndex) {
		case FILTER_LFET_BRACKET_SIGN:
			break;
		case FILTER_CONDITION:
			break;
		case FILTER_COMPARE_SIGN:
			break;
		case FILTER_COMPARE_VALUE:
			break;
		case FILTER_RIGHT_BRACKET_SIGN:
			break;
		case FILTER_LOGIC_SIGN:
			break;
		}
	}

	/**
	 * Reacts to a new field in column 1. A missing cell locks sign and value. If the field changed
	 * from a non-null old value to a different one, the value editor and format are dropped, the
	 * sign combo is rebuilt for the new type, both cells are unlocked and the old value is
	 * cleared. A first pick (no old value) rebuilds and unlocks without clearing the value.
	 */
	private void editedCondtionCellAfter(KDTEditEvent e) throws Exception {
		int rowIndex = e.getRowIndex();
		if (kDTable.getRow(rowIndex).getCell(1) == null) {
			kDTable.getRow(rowIndex).getCell(FILTER_COMPARE_SIGN).getStyleAttributes().setLocked(true);
			kDTable.getRow(rowIndex).getCell(FILTER_COMPARE_VALUE).getStyleAttributes().setLocked(true);
		}
		//当条件为空时不进行以下锁行为
		else if (kDTable.getRow(rowIndex).getCell(1).isChange()) {

			if(e.getOldValue() != null){
				if (!e.getOldValue().equals( e.getValue() ) ) {   //当条件修改时，重置比较符及比较值
					//处理FILTER_COMPARE_VALUE这列单元格问题
					ICell iCell = kDTable.getRow(rowIndex).getCell(FILTER_COMPARE_VALUE);

					// The old editor and its date or number format belong to the previous field's
					// type, so both are removed before the new sign sets up a matching editor.
					if (iCell.getEditor() != null) {
						iCell.setEditor(null);
					}
					iCell.getStyleAttributes().setNumberFormat("");
					processCompareSignCell(e);

					kDTable.getRow(rowIndex).getCell(FILTER_COMPARE_SIGN).getStyleAttributes().setLocked(false);
					kDTable.getRow(rowIndex).getCell(FILTER_COMPARE_VALUE).getStyleAttributes().setLocked(false);

					// Runs after processCompareSignCell so the value left from the previous field
					// is cleared even after a new editor is installed.
					reSetCompareValue(rowIndex);
				}
			}else{
				processCompareSignCell(e);

				kDTable.getRow(rowIndex).getCell(FILTER_COMPARE_SIGN).getStyleAttributes().setLocked(false);
				kDTable.getRow(rowIndex).getCell(FILTER_COMPARE_VALUE).getStyleAttributes().setLocked(false);
			}
		}
	}

	private void reSetCompareValue(int rowIndex) {
		ICell iCell = kDTable.getRow(rowIndex).getCell(FILTER_COMPARE_VALUE);
		iCell.setValue(null);
	}

	/**
	 * Normalizes what was typed or picked into the value cell according to the field's type.
	 * Numeric fields are validated and stored as a DataObject, or as the picked object when the
	 * entry names an F7 entity; F7 fields are reloaded and given a renderer; date fields with a
	 * date-function sign take an integer. Field-to-field signs keep the value unchanged.
	 */
	private void editedCompareValueCellAfter(KDTEditEvent e) throws Exception {
		int rowIndex = e.getRowIndex();
		int colIndex = e.getColIndex();
		//FILTER_COMPARE_VALUE列在没有属性列时修改compareValue和compareType的值
		DataObject dataObject = new DataObject();

		String conditonValue = Util.getValue(kDTable.getRow(rowIndex).getCell(FILTER_CONDITION).getValue()).toString();

		if (kDTable.getRow(rowIndex).getCell(FILTER_COMPARE_SIGN).getValue() != null) {
			String compareCompare = kDTable.getRow(rowIndex).getCell(FILTER_COMPARE_SIGN).getValue().toString();
			// With a field-to-field sign the cell already holds the chosen field, so the type
			// checks below are skipped.
			if (CommonFilterUtil.isFieldJudge(compareCompare)) {
				kDTable.getRow(rowIndex).getCell(colIndex).setValue(kDTable.getRow(rowIndex).getCell(FILTER_COMPARE_VALUE).getValue());
				return;
			}
		}

		// getRefMetaData gives null when the field is not among the configuration entries.
		DataObject dataType = getRefMetaData(conditonValue);
		if (dataType == null) {
			//此时是因为条件已经改变了，已经不存在原来的字段名，所以此处可以直接返回
			return;
		}
		if (CommonFilterUtil.isIntType(dataType.getName())) {
			String numberValue = null;
			Object f7Data = null;
			String entityName = dataType.getValue();
			// A non-null value means the entry names an F7 entity, so the cell's editor must be a
			// KDBizPromptBox; its text is checked and its data kept.
			if (entityName != null) {
				KDBizPromptBox f7PromptBox = (KDBizPromptBox) kDTable.getRow(rowIndex).getCell(FILTER_COMPARE_VALUE).getEditor()
				.getComponent();
				numberValue = f7PromptBox.getText();
				f7Data = f7PromptBox.getData();

			}
			else {
				numberValue = Util.getValue(kDTable.getRow(rowIndex).getCell(FILTER_COMPARE_VALUE).getValue()).toString();
			}
			// Include and not-include signs take lists such as "1;2;3", which would fail a
			// single-number parse, so the check is skipped for them.
			boolean checkNumber = true;
			String strCompare = Util.getValue(kDTable.getRow(rowIndex).getCell(FILTER_COMPARE_SIGN).getValue()).toString();
			if (strCompare != null && !strCompare.equalsIgnoreCase("")) {
				CompareSignEnum signEnum = CompareSignEnum.getEnum(strCompare);
				if (isIncludeCompare(signEnum)) {
					checkNumber = false;
				}
			}
			// checkIsNumber returns true when parsing fails; e.g. "abc" for an INTEGER field
			// clears the cell and shows the compareValueWarning message.
			if (checkNumber && checkIsNumber(numberValue, dataType.getName())) {
				//处理FILTER_COMPARE_VALUE这列单元格问题
				kDTable.getRow(rowIndex).getCell(FILTER_COMPARE_VALUE).setValue(null);
				// The flag stays set only while the modal warning is open, so verify and the
				// blank-column check run in their warning-box mode during that time.
				isMsgBoxShow = true;
				MsgBox.showWarning(EASResource.getString(commonFilterRes, "compareValueWarning"));
				isMsgBoxShow = false;
			}
			else {
				if (f7Data != null) {
					KDBizPromptBox f7PromptBox = (KDBizPromptBox) kDTable.getRow(rowIndex).getCell(FILTER_COMPARE_VALUE).getEditor()
					.getComponent();
					if (f7Data instanceof IObjectValue) {
						IObjectValue bizObject = (IObjectValue) f7Data;
						bizObject = getBizData(bizObject);
						f7PromptBox.setData(bizObject);
						ObjectValueRender avr = new ObjectValueRender();
						avr.setFormat(new BizDataFormat(f7PromptBox.getDisplayFormatter().toString()));
						kDTable.getRow(rowIndex).getCell(FILTER_COMPARE_VALUE).setRenderer(avr);
						kDTable.getRow(rowIndex).getCell(colIndex).setValue(bizObject);
					}
					else if (f7Data instanceof Object[]) {
						// For edit formatters other than $id$ and $number$, the box's data becomes
						// the formatted text, but the cell still receives the original array.
						if (!f7PromptBox.getEditFormatter().toString().equals("$id$") && !f7PromptBox.getEditFormatter().toString().equals("$number$")) {
							String bizStr = f7PromptBox.getEditFormatter().valueToString(f7Data);
							f7PromptBox.setData(bizStr);

							ObjectValueRender avr = new ObjectValueRender();
							avr.setFormat(new BizDataFormat(f7PromptBox.getDisplayFormatter().toString()));
							kDTable.getRow(rowIndex).getCell(FILTER_COMPARE_VALUE).setRenderer(avr);

							kDTable.getRow(rowIndex).getCell(colIndex).setValue(f7Data);
						}
						else {
							f7PromptBox.setData(f7Data);
							ObjectValueRender avr = new ObjectValueRender();
							avr.setFormat(new BizDataFormat(f7PromptBox.getDisplayFormatter().toString()));
							kDTable.getRow(rowIndex).getCell(FILTER_COMPARE_VALUE).setRenderer(avr);

							kDTable.getRow(rowIndex).getCell(colIndex).setValue(f7Data);
						}
					}
				}
				else {
					// Name and value both hold the typed text, so the cell displays it and
					// setCurrentFilterInfo reads it back.
					dataObject.setValue(numberValue);
					dataObject.setName(numberValue);
					kDTable.getRow(rowIndex).getCell(colIndex).setValue(dataObject);
				}
			}
		}
		else if (CommonFilterUtil.isF7Type(dataType.getName())) {

			// Without an editor there is no F7 data to read, so the cell is left as it is.
			ICellEditor editer = kDTable.getRow(rowIndex).getCell(FILTER_COMPARE_VALUE).getEditor();
			if (editer == null) {
				return;
			}
			KDBizPromptBox promptBox = (KDBizPromptBox) kDTable.getRow(rowIndex).getCell(FILTER_COMPARE_VALUE).getEditor()
			.getComponent();

			Object objData = promptBox.getData();

			//支持清空F7的值
			if (objData == null) {
				return;
			}

			//objData可能是IObjectValue或Object[]，按照相关规则，加入到CompareValue中
			if (objData instanceof IObjectValue) {
				IObjectValue bizObject = (IObjectValue) objData;
				bizObject = getBizData(bizObject);
				promptBox.setData(bizObject);
				ObjectValueRender avr = new ObjectValueRender();
				avr.setFormat(new BizDataFormat(promptBox.getDisplayFormatter().toString()));
				kDTable.getRow(rowIndex).getCell(FILTER_COMPARE_VALUE).setRenderer(avr);
				kDTable.getRow(rowIndex).getCell(colIndex).setValue(bizObject);
			}
			else if (objData instanceof Object[]) {
				if (!promptBox.getEditFormatter().toString().equals("$id$")
						&& !promptBox.getEditFormatter().toString().equals("$number$")) {
					String bizStr = promptBox.getEditFormatter().valueToString(objData);
					promptBox.setData(bizStr);
					ObjectValueRender avr = new ObjectValueRender();
					avr.setFormat(new BizDataFormat(promptBox.getDisplayFormatter().toString()));
					kDTable.getRow(rowIndex).getCell(FILTER_COMPARE_VALUE).setRenderer(avr);
					kDTable.getRow(rowIndex).getCell(colIndex).setValue(objData);
				}
				else {
					promptBox.setData(objData);
					ObjectValueRender avr = new ObjectValueRender();
					avr.setFormat(new BizDataFormat(promptBox.getDisplayFormatter().toString()));
					kDTable.getRow(rowIndex).getCell(FILTER_COMPARE_VALUE).setRenderer(avr);
					kDTable.getRow(rowIndex).getCell(colIndex).setValue(objData);
				}
			}
		}
		else if (CommonFilterUtil.isDateType(dataType.getName())) {
			// Only date-function signs are handled here; they take a whole number, e.g. "7" is
			// stored as a DataObject named "7", while "7.5" fails the INTEGER parse and the cell
			// is cleared with a warning.
			if (kDTable.getRow(rowIndex).getCell(FILTER_COMPARE_SIGN).getValue() != null
					&& QueryUtils.isDateFunctionCompareSign(Util.getValue(kDTable.getRow(rowIndex).getCell(FILTER_COMPARE_SIGN)
							.getValue()).toString())) {
				String numberValue = Util.getValue(kDTable.getRow(rowIndex).getCell(FILTER_COMPARE_VALUE).getValue()).toString();
				if (checkIsNumber(numberValue, DataType.INTEGER.getName())) {
					//处理FILTER_COMPARE_VALUE这列单元格问题
					kDTable.getRow(rowIndex).getCell(FILTER_COMPARE_VALUE).setValue(null);
					isMsgBoxShow = true;
					MsgBox.showWarning(EASResource.getString(commonFilterRes, "compareValueWarning"));
					isMsgBoxShow = false;
				}
				else {
					dataObject.setValue(numberValue);
					dataObject.setName(numberValue);
					kDTable.getRow(rowIndex).getCell(colIndex).setValue(dataObject);
				}
			}
		}
	}

	/**
	 * Finds the object's entity from its BOS type, reads the value of the first logical-key
	 * property and fetches the object by that value; the value must therefore be a UUID string
	 * that BOSUuid.read accepts.
	 */
	protected static IObjectValue getBizData(IObjectValue data) throws BOSException {
		SimpleEntity entity = getSimpleEntity(MDContextFactory.getRemoteInstance().entityMapping.getProperty(
				data.getBOSType()).getFullName());
		String pk = data.get(entity.getLogicalKeyProperties()[0]).toString();
		return getRemoteValue(pk);
	}

	/**
	 * The parsed BOSUuid carries its entity type, which tells the dynamic factory which object
	 * type to load.
	 */
	protected static IObjectValue getRemoteValue(String pkValue) throws BOSException {
		BOSUuid id = BOSUuid.read(pkValue);
		IObjectValue objectValue = null;
		objectValue = DynamicObjectFactory.getRemoteInstance().getValue(id.getType(),
				new ObjectUuidPK(id));
		return objectValue;
	}

	/**
	 * Selects the entity's defaultF7Query and defaultF7UI extended properties and its logical-key
	 * properties; getBizData uses the first logical key.
	 */
	protected static SimpleEntity getSimpleEntity(String fullName) throws BOSException {
		EntitySelect select = new EntitySelect(fullName);
		select.extendPropertySelect().select(new String[] { "defaultF7Query", "defaultF7UI" });
		select.selectLogicalKeyProperties();
		return MetaDataAccessFactory.getRemoteInstance().select(select);
	}

	/**
	 * True for INCLUDESIGN and NOTINCLUDESIGN; null and every other sign give false.
	 */
	protected static boolean isIncludeCompare(CompareSignEnum compareSignEnum) {
		if (compareSignEnum != null) {
			if (compareSignEnum.equals(CompareSignEnum.INCLUDESIGN)) {
				return true;
			}
			else if (compareSignEnum.equals(CompareSignEnum.NOTINCLUDESIGN)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Sends each finished edit to the handler for its column. A null value, or a DataObject whose
	 * value is null, counts as empty: clearing the field column also resets the sign and value
	 * cells (editor, value and format), and an empty edit in any column stops here.
	 */
	private void editedCellAfter(KDTEditEvent e) throws Exception {
		int rowIndex = e.getRowIndex();
		int colIndex = e.getColIndex();
		Object object = kDTable.getRow(rowIndex).getCell(colIndex).getValue();
		boolean isNullValue = false;

		if (object == null) {
			isNullValue = true;
		}

		//直接输入属性名字也是通过DataObject的value来决定的
		if (object instanceof DataObject) {
			if (((DataObject) object).getValue() == null) {
				isNullValue = true;
			}
		}
		if (isNullValue) {
			if (colIndex == FILTER_CONDITION) {
				resetCell(kDTable.getRow(rowIndex).getCell(FILTER_COMPARE_SIGN));
				resetCell(kDTable.getRow(rowIndex).getCell(FILTER_COMPARE_VALUE));
			}
			return;
		}

		switch (colIndex) {
		case FILTER_LFET_BRACKET_SIGN:
			break;
		case FILTER_CONDITION:
			editedCondtionCellAfter(e);
			break;
		case FILTER_COMPARE_SIGN:
			processCompareValueCell(e);
			break;
		case FILTER_COMPARE_VALUE:
			editedCompareValueCellAfter(e);
			break;
		case FILTER_RIGHT_BRACKET_SIGN:
			break;
		case FILTER_LOGIC_SIGN:
			break;
		}
	}

	/**
	 * Selects the row's stored left bracket in a fresh bracket combo.
	 */
	private void loadLeftBracket(int rowIndex, RowObject rowObject) {
		setEnumComboBoxField(kDTable, rowIndex, FILTER_LFET_BRACKET_SIGN, com.dornemex.eas.base.commonquery.LeftBracketSignEnum.class.getName(),
				rowObject.getLeftBracket());
	}

	/**
	 * Builds a combo from the enum's items behind a leading "" entry and selects the item whose
	 * enum value matches fieldValue case-insensitively, writing it into the cell. E.g. items ["",
	 * A, B] with fieldValue equal to B's value selects index 2; no match, including a null
	 * fieldValue, selects index 0, so the cell gets "".
	 */
	protected static KDComboBox setEnumComboBoxField(KDTable table, int rowIndex, int colIndex, String enumClassName, String fieldValue) {
		List list = getEnumList(enumClassName);
		Object[] array = list.toArray();
		Object[] temp = addObjectToArray(array, "");
		KDComboBox comboBox = setComboBoxField(table, rowIndex, colIndex, temp);
		comboBox.setMaximumRowCount(10);
		int count = comboBox.getItemCount();

		int selectedIndex = 0;
		for (int i = 0; i < count; i++) {
			Object obj = comboBox.getItemAt(i);
			Object value = null;
			// Only enum items are compared, so the leading "" entry is passed over and stays the
			// fallback.
			if (obj != null && obj instanceof com.dornemex.util.enums.Enum) {
				value = getEnumValue((com.dornemex.util.enums.Enum) obj);
				if (value != null && value.toString().equalsIgnoreCase(fieldValue)) {
					selectedIndex = i;
					break;
				}
			}
		}
		comboBox.setSelectedIndex(selectedIndex);
		comboBox.setSelectedItem(temp[selectedIndex]);
		table.getRow(rowIndex).getCell(colIndex).setValue(comboBox.getItemAt(selectedIndex));
		// The sign column's combo is searchable unless it lists sorter signs.
		if (FILTER_COMPARE_SIGN == colIndex && !SorterSignEnum.class.getName().equals(enumClassName)) {
			comboBox.setCanSearch(true);
		}
		return comboBox;
	}

	/**
	 * desc:设置KDTable的指定行指定列为ComboBox
	 *
	 *@param  kdTable 图形表格
	 *@param  rowIndex 行号
	 *@param  colIndex 列号
	 *@param  objs ComboBox需要set的数组
	 */
	protected static KDComboBox setComboBoxField(KDTable kdTable, int rowIndex, int colIndex, Object[] objs) {
		// Installs a new combo editor on each call, replacing any editor the cell had; the cell
		// value is not changed here. Only the field column's combo is made searchable.
		KDComboBox kdComboBox = new KDComboBox(objs);
		kdComboBox.setMaximumRowCount(10);
		KDTDefaultCellEditor kdtDefaultCellEditor = new KDTDefaultCellEditor(kdComboBox);
		kdTable.getRow(rowIndex).getCell(colIndex).setEditor(kdtDefaultCellEditor);

		if (FILTER_CONDITION == colIndex) {
			kdComboBox.setCanSearch(true);
		}
		return kdComboBox;
	}

	/**
	 *
	 *	desc  为原数组加入一元素
	 *	   @param  objects 原数组
	 *	   @param  insertObject 插入的对象
	 *	   @return 新的数组
	 */
	protected static Object[] addObjectToArray(Object[] objects, Object insertObject) {
		// Returns a new array with insertObject first; e.g. [a, b] with "" gives ["", a, b]. A
		// null or empty array gives a one-element array holding only insertObject, so every combo
		// built from it starts with the blank entry.
		Object[] DEFAULT_OBJECTs = new Object[] { insertObject };
		if (objects == null) {
			return DEFAULT_OBJECTs;
		}
		int length = objects.length;
		if (length == 0) {
			return DEFAULT_OBJECTs;
		}
		Object[] results = new Object[length + 1];
		results[0] = DEFAULT_OBJECTs[0];
		for (int i = 1; i <= length; i++) {
			results[i] = objects[i - 1];
		}
		return results;
	}

	/**
	 * Loads the enum's metadata to choose between the dynamic and the static enum list, both keyed
	 * by the class name. For CompareSignDateEnum, the six IN_X_DAYS_* and X_DAYS_AGO_* items are
	 * removed, so those signs are never offered in the date sign combos built from this list.
	 */
	protected static List getEnumList(String enumpk) {
		MetaDataPK entityPK = MetaDataPK.create(enumpk);
		IMetaDataLoader loader = MetaDataLoaderFactory.getRemoteMetaDataLoader();
		BizEnumInfo bizEnum = (BizEnumInfo) loader.getEnum(entityPK);
		List list = null;
		if (bizEnum.isDynamic()) {
			list = DynamicEnum.getEnumList(enumpk);
		}
		else {
			list = EnumUtils.getEnumList(enumpk);
		}
		if (enumpk.equals("com.dornemex.eas.base.commonquery.CompareSignDateEnum")) {
			List enumList = new ArrayList();

			for (int i = 0; i < list.size(); i++) {
				if (list.get(i) != CompareSignDateEnum.IN_X_DAYS_AFTER
						&& list.get(i) != CompareSignDateEnum.IN_X_DAYS_EQUAL
						&& list.get(i) != CompareSignDateEnum.IN_X_DAYS_BEFORE
						&& list.get(i) != CompareSignDateEnum.X_DAYS_AGO_AFTER
						&& list.get(i) != CompareSignDateEnum.X_DAYS_AGO_EQUAL
						&& list.get(i) != CompareSignDateEnum.X_DAYS_AGO_BEFORE) {
					enumList.add(list.get(i));
				}
			}
			return enumList;
		}
		return list;
	}

	/**
	 * Returns an enum item's raw value: an Integer for BooleanEnum and int enums, a String for
	 * float, double, long, string and dynamic enums, and null for any other kind. BooleanEnum is
	 * read through the IntEnum interface.
	 */
	static Object getEnumValue(com.dornemex.util.enums.Enum enumValue) {
		Object value = null;
		if ((Object) enumValue instanceof BooleanEnum) {
			value = new Integer(((IntEnum) enumValue).getValue());
		}
		else if (enumValue instanceof IntEnum) {
			value = new Integer(((IntEnum) enumValue).getValue());
		}
		else if ((Object) enumValue instanceof FloatEnum) {
			value = String.valueOf(((FloatEnum) (Object) enumValue).getValue());
		}
		else if ((Object) enumValue instanceof DoubleEnum) {
			value = String.valueOf(((DoubleEnum) (Object) enumValue).getValue());
		}
		else if ((Object) enumValue instanceof LongEnum) {
			value = String.valueOf(((LongEnum) (Object) enumValue).getValue());
		}
		else if (enumValue instanceof StringEnum) {
			value = ((StringEnum) enumValue).getValue();
		}
		else if ((Object) enumValue instanceof DynamicEnum) {
			value = ((DynamicEnum) (Object) enumValue).getValue();
		}
		return value;
	}

	/**
	 * Builds the field combo from the configuration entries behind a DataObject named "", and
	 * selects the entry whose name equals the row's condition directly or as upper(name). The
	 * search starts at index 1 to skip the blank entry, which stays selected when nothing matches.
	 */
	private void loadCondition(int rowIndex, RowObject rowObject) throws BOSException {
		Object[] objects = getQueryConditionArray();
		DataObject temp = new DataObject();
		temp.setName("");
		objects = addObjectToArray(objects, temp);
		int dataObjectsLength = objects.length;
		int selectedIndex = 0;
		for (int j = 1; j < dataObjectsLength; j++) {
			DataObject dataObject = (DataObject) objects[j];
			String fieldName = dataObject.getValue();
			String selectedFieldName = rowObject.getCondition();
			if (selectedFieldName.equalsIgnoreCase(fieldName) || selectedFieldName.equalsIgnoreCase("upper(" + fieldName + ")")) {
				selectedIndex = j;
				break;
			}
		}
		KDComboBox comboBox = setComboBoxField(kDTable, rowIndex, FILTER_CONDITION, objects);
		comboBox.setSelectedIndex(selectedIndex);
		comboBox.setSelectedItem(objects[selectedIndex]);
		kDTable.getRow(rowIndex).getCell(FILTER_CONDITION).setValue(comboBox.getItemAt(selectedIndex));
	}

	/**
	 * Chooses the sign enum by field type: enum, boolean, date, numeric, otherwise string; fields
	 * not found in the configuration also use string signs. The chosen combo is then filtered for
	 * field-to-field signs and large-object columns.
	 */
	private void loadCompareSign(int rowIndex, RowObject rowObject) throws BOSException {
		DataObject dataInfo;
		KDComboBox comboBox;
		String condition = Util.getValue(kDTable.getRow(rowIndex).getCell(FILTER_CONDITION).getValue()).toString();
		dataInfo = getRefMetaData(condition);
		if (dataInfo != null) {
			String dataType = dataInfo.getName();
			if (CommonFilterUtil.isEnumType(dataType)) {
				comboBox = setEnumComboBoxField(kDTable, rowIndex, FILTER_COMPARE_SIGN, CompareSignEnumEnum.class.getName(), rowObject
						.getCompare());
			}
			else if (dataType.equalsIgnoreCase(DataType.BOOLEAN.getName())) {
				comboBox = setEnumComboBoxField(kDTable, rowIndex, FILTER_COMPARE_SIGN, CompareSignBooleanEnum.class.getName(), rowObject
						.getCompare());
			}
			else if (CommonFilterUtil.isDateType(dataType)) {
				// For date fields a stored value that is itself a date sign selects that sign, and
				// a date-function value "sign$n" selects by the part before "$"; e.g. "abc$7"
				// selects by "abc".
				if (rowObject.getCompareValue() != null && CommonFilterUtil.isDateCompareSign(rowObject.getCompareValue().toString())) {
					comboBox = setEnumComboBoxField(kDTable, rowIndex, FILTER_COMPARE_SIGN, CompareSignDateEnum.class.getName(), rowObject
							.getCompareValue().toString());
				}
				else if (rowObject.getCompareValue() != null && QueryUtils.isDateFunctionCompareSign(rowObject.getCompareValue().toString())) {
					String compareValue = rowObject.getCompareValue().toString().split("\\$")[0];
					comboBox = setEnumComboBoxField(kDTable, rowIndex, FILTER_COMPARE_SIGN, CompareSignDateEnum.class.getName(), compareValue);
				}
				else {
					comboBox = setEnumComboBoxField(kDTable, rowIndex, FILTER_COMPARE_SIGN, CompareSignDateEnum.class.getName(), rowObject
							.getCompare());
				}
			}
			else if (CommonFilterUtil.isIntType(dataType)) {
				comboBox = setEnumComboBoxField(kDTable, rowIndex, FILTER_COMPARE_SIGN, CompareSignIntEnum.class.getName(), rowObject.getCompare());
			}
			else {
				comboBox = setEnumComboBoxField(kDTable, rowIndex, FILTER_COMPARE_SIGN, CompareSignStringEnum.class.getName(), rowObject
						.getCompare());
			}
		}
		else {
			comboBox = setEnumComboBoxField(kDTable, rowIndex, FILTER_COMPARE_SIGN, CompareSignStringEnum.class.getName(), rowObject.getCompare());
		}
		processFieldcompare(comboBox);
		//对于大字段类型取消以等于来进行过滤
		processClob(comboBox, condition);
	}

	private boolean processClob(KDComboBox comboBox, String prop) {
		if (fieldMaxLength == null) {
			return false;
		}
		QueryColumnInfo cInfo = (QueryColumnInfo) fieldMaxLength.get(prop);
		if (cInfo != null && cInfo.getColumnType() != null
				&& (cInfo.getColumnType().equals(SQLType.CLOB) || cInfo.getColumnType().equals(SQLType.NCLOB))) {

			if (comboBox != null) {
				comboBox.removeAllItems();
				comboBox.addItem(CompareSignStringEnum.LIKESIGN);
				comboBox.addItem(CompareSignStringEnum.LEFTLIKESIGN);
				comboBox.addItem(CompareSignStringEnum.RIGHTLIKESIGN);
				comboBox.addItem(CompareSignStringEnum.NOTLIKESIGN);
				comboBox.addItem(CompareSignStringEnum.NOTLEFTLIKESIGN);
			}
			return true;
		}
		return false;
	}

	private void processFieldcompare(KDComboBox comboBox) {
		if (comboBox != null && !this.isShowFieldCompare()) {
			removeFieldCompare(comboBox);
		}
	}

	public static DataObject[] getCompareValueList(AccountConfigInfo configInfo , String type) throws Exception{
		List<DataObject> list = new ArrayList<DataObject>();
		return list.toArray(new DataObject[]{});
	}

	/**
	 * Restores the value cell of a loaded row from the selected sign and field type. Date signs
	 * and IS / IS NOT lock an empty cell; enum and boolean fields get a combo preselected from the
	 * stored value; dates get a date picker and time format; date-function values show their
	 * number; numbers go in as is; other types get a DataObject of the stored text.
	 */
	private void loadCompareValue(int rowIndex, RowObject rowObject) throws BOSException {
		String condition = Util.getValue(kDTable.getRow(rowIndex).getCell(FILTER_CONDITION).getValue()).toString();
		String compare = Util.getValue(kDTable.getRow(rowIndex).getCell(FILTER_COMPARE_SIGN).getValue()).toString();
		DataObject dataInfo =getRefMetaData(condition);
		String likeCompareValue = null;

		likeCompareValue = Util.getValue(rowObject.getCompareValue()).toString();
		if (dataInfo != null) {
			if (CommonFilterUtil.isDateCompareSign(compare) || compare.equals("IS") || compare.equals("IS NOT")) {
				kDTable.getRow(rowIndex).getCell(FILTER_COMPARE_VALUE).setValue(null);
				kDTable.getRow(rowIndex).getCell(FILTER_COMPARE_VALUE).getStyleAttributes().setLocked(true);
			}
			else if (CommonFilterUtil.isEnumType(dataInfo.getName())) {
				setEnumComboBoxField(kDTable, rowIndex, FILTER_COMPARE_VALUE, dataInfo.getValue(), likeCompareValue);
			}
			else if (dataInfo.getName().equalsIgnoreCase(DataType.BOOLEAN.getName())) {
				setEnumComboBoxField(kDTable, rowIndex, FILTER_COMPARE_VALUE, dataInfo.getValue(), Util.getValue(rowObject.getCompareValue())
						.toString());
			}
			else if (CommonFilterUtil.isDateType(dataInfo.getName())) {
				// A missing value or a date sign leaves the cell empty; only a real date gets a
				// picker.
				if (rowObject.getCompareValue() == null) {
					kDTable.getRow(rowIndex).getCell(FILTER_COMPARE_VALUE).setValue(null);
				}
				else if (CommonFilterUtil.isDateCompareSign(rowObject.getCompareValue().toString())) {
					kDTable.getRow(rowIndex).getCell(FILTER_COMPARE_VALUE).setValue(null);
				}
				else if (QueryUtils.isDateFunctionCompareSign(rowObject.getCompareValue().toString())) {
					String compareValue = rowObject.getCompareValue().toString();
					// A date-function value has the form "sign$n", and the cell shows only n; e.g.
					// "abc$7" shows "7".
					kDTable.getRow(rowIndex).getCell(FILTER_COMPARE_VALUE).setValue(compareValue.split("\\$")[1]);
				}
				else {
					// The stored value must be a Date here; QueryUtils.getDate adjusts it for the
					// field type and the selected sign before it is shown.
					Date dateValue = QueryUtils.getDate((Date) rowObject.getCompareValue(), dataInfo.getName(), CompareSignDateEnum.getEnum(compare));
					setDateCtrlField(kDTable, rowIndex, FILTER_COMPARE_VALUE, dateValue);
					kDTable.getRow(rowIndex).getCell(FILTER_COMPARE_VALUE).setValue(dateValue);
					String format = getTimeFormatForTable(dataInfo.getName());
					kDTable.getRow(rowIndex).getCell(FILTER_COMPARE_VALUE).getStyleAttributes().setNumberFormat(format);
				}
			}
			else if (CommonFilterUtil.isIntType(dataInfo.getName())) {
				kDTable.getRow(rowIndex).getCell(FILTER_COMPARE_VALUE).setValue(rowObject.getCompareValue());
			}
			else {
				DataObject queryDataObject = new DataObject();
				queryDataObject.setName(likeCompareValue);
				queryDataObject.setValue(likeCompareValue);
				kDTable.getRow(rowIndex).getCell(FILTER_COMPARE_VALUE).setValue(queryDataObject);
			}
		}
		else {
			DataObject queryDataObject = new DataObject();
			queryDataObject.setName(likeCompareValue);
			queryDataObject.setValue(likeCompareValue);
			// For a field not found in the configuration, the stored text is shown unless the
			// value is null or the sign is IS or IS NOT.
			if (rowObject.getCompareValue() != null && !(compare.equals("IS") || compare.equals("IS NOT"))) {
				kDTable.getRow(rowIndex).getCell(FILTER_COMPARE_VALUE).setValue(queryDataObject);
			} else {
				kDTable.getRow(rowIndex).getCell(FILTER_COMPARE_VALUE).setValue(null);
			}
		}
	}

	/**
	 * Wraps the type's time pattern in the table's format syntax, e.g. pattern P gives "%{P}t".
	 */
	protected static String getTimeFormatForTable(String dateType) {
		return "%{" + getTimeFormat(dateType) + "}t";
	}

	protected static String getTimeFormat(String dateType) {
		return QueryUtils.getTimeFormat(dateType);
	}

	/**
	 * A Timestamp or java.sql.Time initial value turns on time entry; a plain Date or null keeps
	 * the picker date-only.
	 */
	protected static void setDateCtrlField(KDTable kdTable, int rowIndex, int colIndex, Date initDate) {
		KDDatePicker datePicker = new KDDatePicker();
		if (initDate instanceof Timestamp) {
			datePicker.setTimeEnabled(true);
		}
		else if (initDate instanceof Time) {//时间类型的话也设置时间有效
			datePicker.setTimeEnabled(true);
		}
		datePicker.setValue(initDate);
		KDTDefaultCellEditor kdtDefaultCellEditor = new KDTDefaultCellEditor(datePicker);
		kdTable.getRow(rowIndex).getCell(colIndex).setEditor(kdtDefaultCellEditor);
	}

	/**
	 * Selects the row's stored right bracket in a fresh bracket combo.
	 */
	private void loadRightBracket(int rowIndex, RowObject rowObject) {
		setEnumComboBoxField(kDTable, rowIndex, FILTER_RIGHT_BRACKET_SIGN, com.dornemex.eas.base.commonquery.RightBracketSignEnum.class
				.getName(), rowObject.getRightBracket());
	}

	/**
	 * Selects the row's stored logic sign in a fresh logic combo.
	 */
	private void loadLogicSign(int rowIndex, RowObject rowObject) {
		setEnumComboBoxField(kDTable, rowIndex, FILTER_LOGIC_SIGN, com.dornemex.eas.base.commonquery.LogicSignEnum.class.getName(), rowObject
				.getLogic());
	}

	/**
	 * Its length of six sets the column count that loadFilter, isBlankRow and
	 * checkCurrentHasBlankCol loop over; each position lines up with the FILTER_* index of the
	 * same number.
	 */
	protected static final String[] FILTER_COLUMN_CODEs = new String[] { "leftBracketSign", "condition", "compareSign", "compareValue",
	"rightBracketSign", "loginSign" };

	/**
	 * Light yellow background marking locked rows.
	 */
	protected static final Color LOCKED_COLOR = new Color(244, 253, 193);

	/**
	 * The FILTER_* indexes are compile-time constants so that the switch statements in this class
	 * can use them as case labels.
	 */
	protected static final int FILTER_LFET_BRACKET_SIGN = 0;

	protected static final int FILTER_CONDITION = 1;

	protected static final int FILTER_COMPARE_SIGN = 2;

	protected static final int FILTER_COMPARE_VALUE = 3;

	protected static final int FILTER_RIGHT_BRACKET_SIGN = 4;

	protected static final int FILTER_LOGIC_SIGN = 5;

	/**
	 * Loads cells strictly left to right: loadCompareSign reads the field cell set by
	 * loadCondition, and loadCompareValue reads the sign cell set by loadCompareSign.
	 */
	protected void loadFilter(int rowIndex, RowObject rowObject) throws BOSException {
		int length = FILTER_COLUMN_CODEs.length;
		for (int i = 0; i < length; i++) {
			switch (i) {
			case FILTER_LFET_BRACKET_SIGN:
				loadLeftBracket(rowIndex, rowObject);
				break;
			case FILTER_CONDITION:
				loadCondition(rowIndex, rowObject);
				break;
			case FILTER_COMPARE_SIGN:
				loadCompareSign(rowIndex, rowObject);
				break;
			case FILTER_COMPARE_VALUE:
				loadCompareValue(rowIndex, rowObject);
				break;
			case FILTER_RIGHT_BRACKET_SIGN:
				loadRightBracket(rowIndex, rowObject);
				break;
			case FILTER_LOGIC_SIGN:
				loadLogicSign(rowIndex, rowObject);
				break;
			}
		}
	}

	/**
	 * Returns true when value does not parse as the given numeric type, and false when it parses
	 * or the type is not numeric. DECIMAL uses the locale decimal format, whose parse reads only a
	 * leading number, so "12abc" passes as 12 while "abc" fails and is logged.
	 */
	private boolean checkIsNumber(String value, String dataType) {
		boolean flag = false;

		try {
			if (dataType.equalsIgnoreCase(DataType.SHORT.getName())) {
				new Short(value);
			}
			else if (dataType.equalsIgnoreCase(DataType.INTEGER.getName())) {
				new Integer(value);
			}
			else if (dataType.equalsIgnoreCase(DataType.LONG.getName())) {
				new Long(value);
			}
			else if (dataType.equalsIgnoreCase(DataType.FLOAT.getName())) {
				new Float(value);
			}
			else if (dataType.equalsIgnoreCase(DataType.DOUBLE.getName())) {
				new Double(value);
			}
			else if(dataType.equalsIgnoreCase(DataType.DECIMAL.getName())) {
			    NumberFormat nf=CtrlFormatUtilities.getDecimalFormat();
			    String formatValue = "";
	            try {
					formatValue = nf.parse(value).toString();
					new BigDecimal(formatValue);
				} catch (ParseException e) {
					flag = true;
					logger.error(e);
				}
			}
		}
		catch (NumberFormatException e) {
			flag = true;
		}
		return flag;
	}

	/**
	 *
	 * desc：处理动态改变FILTER_COMPARE_SIGN这列改变的单元格问题
	 *
	 * @param e
	 * @throws Exception
	 */
	private void processCompareSignCell(KDTEditEvent e) throws Exception {
		// Rebuilds the sign combo for the new field's type; when the sign is empty or the field
		// cell changed, it sets a default sign, "=" or like for large-object fields, and rebuilds
		// the value editor. The combos here start with a null entry rather than "".
		int rowIndex = e.getRowIndex();
		//当条件为空时不进行以下操作
		if (kDTable.getRow(rowIndex).getCell(1).getValue() != null
				&& !(("").equals(kDTable.getRow(rowIndex).getCell(1).getValue()))) {
			String value = null;
			if (kDTable.getRow(rowIndex).getCell(1) != null && kDTable.getRow(rowIndex).getCell(1).getValue() instanceof DataObject) {
				value = ((DataObject) kDTable.getRow(rowIndex).getCell(1).getValue()).getValue();
			}
			KDComboBox comboBox = null;
			DataObject dataObject = getRefMetaData(value);
			if (dataObject == null) {
				//此时是因为条件已经改变了，已经不存在原来的字段名，所以此处可以直接返回
				return;
			}
			String dataType = dataObject.getName();
			// A string field gets a new combo only when its sign cell already has an editor;
			// otherwise the sign editor is built later on click by setCompareCell.
			if (dataType.equalsIgnoreCase(DataType.STRING.getName())) {
				if (kDTable.getRow(rowIndex).getCell(FILTER_COMPARE_SIGN).getEditor() != null) {
					comboBox = setComboBoxField(kDTable, rowIndex, FILTER_COMPARE_SIGN, addObjectToArray(CompareSignStringEnum.getEnumList()
							.toArray(), null));
				}
			}
			else if (dataType.equalsIgnoreCase(DataType.BOOLEAN.getName())) {
				comboBox = setComboBoxField(kDTable, rowIndex, FILTER_COMPARE_SIGN, addObjectToArray(CompareSignBooleanEnum.getEnumList()
						.toArray(), null));
			}
			else if (dataType.equalsIgnoreCase(DataType.ENUM.getName())) {
				comboBox = setComboBoxField(kDTable, rowIndex, FILTER_COMPARE_SIGN, addObjectToArray(CompareSignEnumEnum.getEnumList().toArray(),
						null));
			}
			else if (dataType != null
					&& (dataType.equals(DataType.DATE.getName()) || dataType.equals(DataType.TIMESTAMP.getName()) || dataType
							.equals(DataType.TIME.getName()))) {
				// DATE, TIMESTAMP and TIME share the date sign list, which getEnumList has already
				// trimmed of the relative-day signs.
				comboBox = setComboBoxField(kDTable, rowIndex, FILTER_COMPARE_SIGN, addObjectToArray(getEnumList("com.dornemex.eas.base.commonquery.CompareSignDateEnum").toArray(), null));
			}
			else if (dataType != null
					&& (dataType.equalsIgnoreCase(DataType.SHORT.getName()) || dataType.equalsIgnoreCase(DataType.INTEGER.getName())
							|| dataType.equalsIgnoreCase(DataType.LONG.getName()) || dataType.equalsIgnoreCase(DataType.FLOAT.getName())
							|| dataType.equalsIgnoreCase(DataType.DOUBLE.getName())
							|| dataType.equalsIgnoreCase(DataType.DECIMAL.getName()))) {
				comboBox = setComboBoxField(kDTable, rowIndex, FILTER_COMPARE_SIGN, addObjectToArray(CompareSignIntEnum.getEnumList().toArray(),
						null));
			}
			else {
				comboBox = setComboBoxField(kDTable, rowIndex, FILTER_COMPARE_SIGN, addObjectToArray(CompareSignEnumEnum.getEnumList().toArray(),
						null));
			}
			String condition = Util.getValue(kDTable.getRow(rowIndex).getCell(FILTER_CONDITION).getValue()).toString();
			getFieldMaxLength(condition);
			processFieldcompare(comboBox);
			//对于大字段类型取消以等于来进行过滤
			boolean isclob = processClob(comboBox, condition);
			// The default sign is written only when the cell is empty or the field just changed,
			// so a sign the user already picked for an unchanged field is kept.
			if (kDTable.getRow(rowIndex).getCell(FILTER_COMPARE_SIGN).getValue() == null ||
					kDTable.getRow(rowIndex).getCell(1).isChange()) {
				if (!isclob)
					kDTable.getRow(rowIndex).getCell(FILTER_COMPARE_SIGN).setValue(CompareSignStringEnum.EQUALSSIGN);
				else
					kDTable.getRow(rowIndex).getCell(FILTER_COMPARE_SIGN).setValue(CompareSignStringEnum.LIKESIGN);
				processCompareValueCell(e);
			}
		}
	}

	/**
	 * Maps a field name to its QueryColumnInfo; processClob and checkCurrentHasTooLongCol skip
	 * their checks while it is null.
	 */
	private Map fieldMaxLength = null ;

	/**
	 * Length used by checkCurrentHasTooLongCol when a column reports a length of zero or less.
	 */
	private static int defaultFieldMaxLenth = 80 ;

	/**
	 * 取得字段最大长度
	 * @param fieldName
	 * @throws Exception
	 */
	private int getFieldMaxLength(String fieldName) throws Exception {
		return 1024;
	}

	/**
	 *
	 * desc：处理动态改变FILTER_COMPARE_VALUE这列改变的单元格问题
	 *
	 * @param e
	 * @throws Exception
	 */
	private void processCompareValueCell(KDTEditEvent e) throws Exception {
		// Returns early when the field cell is empty or still shows the watermark, and rebuilds
		// the value editor only when the edited value differs from the old one.
		int rowIndex = e.getRowIndex();
		IRow row = kDTable.getRow(rowIndex);
		ICell iCell = row.getCell(FILTER_COMPARE_VALUE);
		ICell iConditionCell = row.getCell(FILTER_CONDITION);
		ICell iSignCell = row.getCell(FILTER_COMPARE_SIGN);
		Object signValue = iSignCell.getValue();
		String filterCompareSign = Util.getValue(signValue).toString();

		//当条件为""时，不进行以下操作
		if (StringUtils.isEmpty(StringUtils.cnulls(iConditionCell.getValue())) || getWaterMark().equals(String.valueOf((Object) iConditionCell.getValue())))
		{
			return;
		}

		// Past the checks above, the field cell must hold a DataObject; its value is the
		// configuration entry name.
		DataObject condition = (DataObject) iConditionCell.getValue();
		String fieldName = condition.getValue();
		if(!ToolUtils.equalObject(e.getValue(), e.getOldValue())) {   //当值未改变时不进行以下操作
			processCompareValueCell(iCell, filterCompareSign, rowIndex, fieldName);
		}
	}

	/**
	 * Field-to-field signs unlock the value cell and give it a combo of candidate fields;
	 * null-check signs clear and lock it; any other sign unlocks it and builds a type-specific
	 * editor, or a plain text editor when the field is not in the configuration.
	 */
	private void processCompareValueCell(ICell compareValueCell, String filterCompareSign, int rowIndex, String fieldName) throws Exception {
		if (CommonFilterUtil.isFieldJudge(filterCompareSign)) {
			compareValueCell.getStyleAttributes().setLocked(false);
			compareValueCell.setValue(null);
			DataObject[] conditions = null;
			conditions = getCompareValueList(fieldName);
			setComboBoxField(kDTable, rowIndex, FILTER_COMPARE_VALUE, addObjectToArray(conditions, null));
		}
		else if (CommonFilterUtil.isNullJudge(filterCompareSign)) {
			//处理FILTER_COMPARE_VALUE这列单元格问题
			compareValueCell.setValue(null);
			compareValueCell.getStyleAttributes().setLocked(true);
		}
		else {
			compareValueCell.getStyleAttributes().setLocked(false);
			DataObject dataObject = getRefMetaData(fieldName);
			if (dataObject != null) {
				setDataObjectCompareValue(dataObject, rowIndex, filterCompareSign, compareValueCell);
			}
			else {
				resetTextFieldCell(compareValueCell);
			}
		}
	}
	/**
	 * Candidate list for field-to-field comparisons; it returns an empty array, so the value combo
	 * built from it holds only the null entry.
	 */
	public static DataObject[] getCompareValueList(String condition) throws Exception{
		List<DataObject> list = new ArrayList<DataObject>();
		return list.toArray(new DataObject[]{});
	}

	/**
	 * Enum fields get a combo of the enum named by the entry; booleans get a BooleanEnum combo and
	 * a cleared value; numeric fields get a text editor. Date fields are locked for date signs and
	 * IS / IS NOT, get a text editor for date-function signs, and otherwise a date picker seeded
	 * from getDate(now) with the type's format. Other types keep their editor.
	 */
	private void setDataObjectCompareValue(DataObject dataObject, int rowIndex, String filter_compare_sign, ICell iCell)
	throws BOSException {
		String condition = ((DataObject) kDTable.getRow(rowIndex).getCell(FILTER_CONDITION).getValue()).getValue();
		String type = dataObject.getName();
		if (CommonFilterUtil.isEnumType(type)) {
			String enumClassName = dataObject.getValue();
			Object[] em = getEnumList(enumClassName).toArray();
			setComboBoxField(kDTable, rowIndex, FILTER_COMPARE_VALUE, addObjectToArray(em, null));
		}
		else if (CommonFilterUtil.isBooleanType(type)) {
			String enumClassName = dataObject.getValue();
			Object[] em = getEnumList(enumClassName).toArray();
			setComboBoxField(kDTable, rowIndex, FILTER_COMPARE_VALUE, addObjectToArray(em, null));
			iCell.setValue(null);
		}
		else if (CommonFilterUtil.isDateType(type)) {
			// These signs need no value, so the cell is locked and emptied.
			if (CommonFilterUtil.isDateCompareSign(filter_compare_sign) || filter_compare_sign.equals("IS") || filter_compare_sign.equals("IS NOT")) {
				iCell.getStyleAttributes().setLocked(true);
				//处理FILTER_COMPARE_VALUE这列单元格问题
				iCell.setValue(null);
			}
			else if (QueryUtils.isDateFunctionCompareSign(filter_compare_sign)) {
				resetTextFieldCell(iCell);
				//处理FILTER_COMPARE_VALUE这列单元格问题
				iCell.setValue(null);
			}
			else {
				String format = getTimeFormatForTable(type);
				//处理FILTER_COMPARE_VALUE这列单元格问题
				setDateCtrlField(kDTable, rowIndex, FILTER_COMPARE_VALUE, getDate(new Date(), type, CompareSignDateEnum
						.getEnum(filter_compare_sign)));
				iCell.getStyleAttributes().setNumberFormat(format);
				iCell.getStyleAttributes().setLocked(false);

				iCell.setValue(null);
			}

		}
		else if (CommonFilterUtil.isIntType(type)) {
			//数值类型以String类型进行编辑
			resetTextFieldCell(iCell);
		}
	}

	protected static Date getDate(Date date, String type, CompareSignDateEnum sign) {
		return QueryUtils.getDate(date, type, sign);
	}

	/**
	 * Removes the editor, the value and any number format so the cell holds no setup from an
	 * earlier field.
	 */
	private void resetCell(ICell iCell) {
		iCell.setEditor(null);
		iCell.setValue(null);
		if (iCell.getStyleAttributes() != null) {
			iCell.getStyleAttributes().setNumberFormat("");
		}
	}

	/**
	 * Installs a plain text editor and clears any number format; the value is kept.
	 */
	private void resetTextFieldCell(ICell iCell) {
		KDTextField field = new KDTextField();
		KDTDefaultCellEditor kdtDefaultCellEditor = new KDTDefaultCellEditor(field);
		iCell.setEditor(kdtDefaultCellEditor);
		if (iCell.getStyleAttributes() != null) {
			iCell.getStyleAttributes().setNumberFormat("");
		}
	}

	protected void addRowButton_actionPerformed(ActionEvent e) {
		try {
			addRow();
		}
		catch (BOSException e1) {
			ExceptionHandler.handle(e1);
		}
	}

	/**
	 * Warns when no row is active instead of removing anything.
	 */
	protected void delRowButton_actionPerformed(ActionEvent e) {
		int selectedRowIndex = kDTable.getSelectManager().getActiveRowIndex();
		if (selectedRowIndex == -1) {
			MsgBox.showWarning(EASResource.getString(commonFilterRes, "delWarning"));
		}
		else {
			delRow();
		}
	}

	protected void clearButton_actionPerformed(ActionEvent e) {
		clear();
	}

	/**
	 * True when all six cells are empty or whitespace after Util.getValue; in row 0 the watermark
	 * in the field cell counts as empty. A row holding only a logic sign is not blank.
	 */
	protected boolean isBlankRow(int rowIndex) {
		int columnSize = FILTER_COLUMN_CODEs.length;
		for (int i = 0; i < columnSize; i++) {
			Object value = kDTable.getRow(rowIndex).getCell(i).getValue();
			// Only row 0's field cell can hold the watermark.
			if (rowIndex == 0 && i == 1) {
				if (value instanceof String && getWaterMark().equals(value)) {
					value = "";
				}
			}
			if (!Util.getValue(value).toString().trim().equalsIgnoreCase("")) {
				return false;
			}
		}
		return true;
	}

	/**
	 *
	 * desc：检查已填写的数据是否大于数据库对应字段长度
	 */

	private boolean checkCurrentHasTooLongCol(int rowIndex) {
		// For CHAR, NCHAR, VARCHAR and NVARCHAR columns with a typed string value, splits the
		// value on commas or semicolons and returns true when there are more than 500 parts or any
		// part is longer than the column length. F7 values and field-to-field comparisons are
		// exempt. E.g. "ab,cde" with length 2 fails because "cde" has 3 characters.
		if (this.fieldMaxLength == null) {
			return false;
		}

		IRow iRow = kDTable.getRow(rowIndex);
		Object compareValue = null;
		String condition = Util.getValue(iRow.getCell(FILTER_CONDITION).getValue()).toString();
		String compare = Util.getValue(iRow.getCell(FILTER_COMPARE_SIGN).getValue()).toString().toLowerCase();
		if (fieldMaxLength.containsKey(condition) && fieldMaxLength.get(condition) instanceof QueryColumnInfo) {
			QueryColumnInfo columnInfo = (QueryColumnInfo) fieldMaxLength.get(condition);
			// Only columns described by a QueryColumnInfo are checked; any other field passes.
			SQLType sqlType = columnInfo.getColumnType();
			//只处理字符串类型数据
			if (sqlType.equals(SQLType.CHAR) || sqlType.equals(SQLType.NCHAR) || sqlType.equals(SQLType.VARCHAR) || sqlType.equals(SQLType.NVARCHAR)) {
				//当比较值为f7时f7的长度由f7确定而不是此处的长度值
				if (Util.isF7CompareValue(iRow) || CommonFilterUtil.isFieldJudge(compare)) {
					return false;
				}
				compareValue = Util.getValue(iRow.getCell(FILTER_COMPARE_VALUE).getValue());
				if (compareValue instanceof String) {
					//处理逗号问题 如果出现逗号同样当作是F7
					Vector vec = processStringValue(((String) compareValue));
					//对于逗号超过500的话直接报错
					if (vec.size() > 500) {
						return true;
					}

					Object o = null;
					if (fieldMaxLength != null) {
						o = fieldMaxLength.get(condition);
					}
					if (o != null && o instanceof QueryColumnInfo) {
						int maxlength = ((QueryColumnInfo) o).getColumnLength();
						// A length of zero or less falls back to 80, so a 90-character part fails
						// on such a column.
						maxlength = maxlength > 0 ? maxlength : defaultFieldMaxLenth;
						for (int i = 0; i < vec.size(); i++) {
							String tmp = (String) vec.get(i);
							if (tmp != null && tmp.length() > maxlength) {
								return true;
							}
						}
					}

				}
			}
			return false;
		}
		return false;
	}

	/**
	 * Splits on commas when a comma appears after index 0, otherwise on semicolons the same way,
	 * otherwise keeps the whole string; parts are trimmed and empty tokens are skipped. E.g. "a,
	 * b" gives [a, b], "a,,b" gives [a, b], and ",a" stays [",a"] because a comma at index 0 does
	 * not count.
	 */
	protected static Vector processStringValue(String str) {
		Vector vect = new Vector();
		if (str.indexOf(",") > 0) {
			StringTokenizer tokenizer = new StringTokenizer(str, ",");
			while (tokenizer.hasMoreTokens()) {
				String temp = tokenizer.nextToken().trim();
				vect.add(temp);
			}
		}
		else {
			if (str.indexOf(";") > 0) {
				StringTokenizer tokenizer = new StringTokenizer(str, ";");
				while (tokenizer.hasMoreTokens()) {
					String temp = tokenizer.nextToken().trim();
					vect.add(temp);
				}
			}
			else {
				vect.add(str);
			}
		}
		return vect;
	}

	/**
	 * Returns true when a non-blank row is incomplete. Brackets are optional. Field, sign and
	 * value must be non-null and not blank, except that date signs and IS / IS NOT accept an empty
	 * value when the field is set. On earlier rows an empty logic sign is filled with AND; the
	 * last non-blank row is decided at the logic column.
	 */
	private boolean checkCurrentHasBlankCol(int rowIndex) {
		boolean flag = false;
		Object filterValue;
		int columnSize = FILTER_COLUMN_CODEs.length;
		for (int i = 0; i < columnSize; i++) {
			if (i == FILTER_LFET_BRACKET_SIGN || i == FILTER_RIGHT_BRACKET_SIGN) {
				continue;
			}
			if (i == FILTER_LOGIC_SIGN) {
				if (isLastUsefulRow(rowIndex)) {
					// isExistLogicSign returns true when the logic cell is empty, so the last
					// non-blank row passes only without a logic sign; a trailing AND makes it
					// incomplete.
					if (isExistLogicSign(rowIndex)) {
						return false;
					}
					return true;
				}
				else {
					// An empty logic sign between rows defaults to AND, which the checks below
					// then see as filled.
					filterValue = kDTable.getRow(rowIndex).getCell(i).getValue();
					if (filterValue == null || filterValue.toString().trim().length() == 0) {
						kDTable.getRow(rowIndex).getCell(i).setValue(LogicSignEnum.AND);
					}
				}
			}
			filterValue = kDTable.getRow(rowIndex).getCell(i).getValue();
			if (filterValue == null) {
				String compareSign = Util.getValue(kDTable.getRow(rowIndex).getCell(FILTER_COMPARE_SIGN).getValue()).toString();
				// With a date sign or IS / IS NOT, a null cell is reported only when the field is
				// missing or a value is present; a null value alone is accepted.
				if (CommonFilterUtil.isDateCompareSign(compareSign) || compareSign.equalsIgnoreCase("IS") || compareSign.equalsIgnoreCase("IS NOT")) {
					if (kDTable.getRow(rowIndex).getCell(FILTER_CONDITION).getValue() == null
							|| kDTable.getRow(rowIndex).getCell(FILTER_COMPARE_VALUE).getValue() != null) {
						return true;
					}
				}
				else {
					if (isMsgBoxShow) {
						return false;
					}
					return true;
				}
			}
			else if (filterValue.toString() == null || filterValue.toString().trim().equalsIgnoreCase("")) {
				return true;
			}
		}
		return flag;
	}

	/**
	 * True when every row after rowIndex is blank, including when rowIndex is the last row.
	 */
	private boolean isLastUsefulRow(int rowIndex) {
		int rowCount = kDTable.getRowCount();
		for (int i = rowIndex + 1; i < rowCount; i++) {
			if (!isBlankRow(i)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Appends a row at the end and installs its bracket, field and logic editors.
	 */
	private void addRow() throws BOSException {
		int currentRowSize = kDTable.getRowCount();
		kDTable.addRow(currentRowSize);
		initTableEditor(currentRowSize);
	}

	/**
	 * Removes the active row; callers check that one is active.
	 */
	private void delRow() {
		int selectedRowIndex = kDTable.getSelectManager().getActiveRowIndex();
		kDTable.removeRow(selectedRowIndex);
	}

	/**
	 * Editors are installed only when the cell has none, so a combo built earlier, and its
	 * selection, is kept.
	 */
	private void setLeftBracketCell(int rowIndex) {
		if (kDTable.getRow(rowIndex).getCell(FILTER_LFET_BRACKET_SIGN).getEditor() == null) {
			setComboBoxField(kDTable, rowIndex, FILTER_LFET_BRACKET_SIGN, addObjectToArray(LeftBracketSignEnum.getEnumList().toArray(), null));
		}
	}

	private void setConditionCell(int rowIndex) throws BOSException {
		if (kDTable.getRow(rowIndex).getCell(FILTER_CONDITION).getEditor() == null) {
			DataObject[] conditions = null;
			conditions = getQueryConditionArray();
			KDComboBox kdComboBox = setComboBoxField(kDTable, rowIndex, FILTER_CONDITION, addObjectToArray(conditions, null));
			kdComboBox.setCanSearch(true);
		}
	}

	/**
	 * 重置每行字段名称的下拉列表
	 * @throws BOSException
	 */
	public void reInitCondition() throws BOSException {
		// Replaces every row's field combo with a fresh one built from the configuration; cell
		// values are left as they are.
		for (int i = 0; i < kDTable.getRowCount(); i++) {
			DataObject[] conditions = null;
			conditions = getQueryConditionArray();
			setComboBoxField(kDTable, i, FILTER_CONDITION, addObjectToArray(conditions, null));
		}
	}

	/**
	 * One DataObject per configuration entry in the collection's current order: its name is the
	 * entry alias shown in the combo and its value is the entry name used as the filter property.
	 */
	private DataObject[] getQueryConditionArray() throws BOSException {
		AccountConfigEntryCollection entryColl = configInfo.getEntry();
		DataObject[] arr = new DataObject[entryColl.size()];
		AccountConfigEntryInfo entryInfo  = null;
		DataObject dataObject = null;
		int size = entryColl.size();
		for (int i = 0; i < size; i++) {
			entryInfo = entryColl.get(i);
			dataObject = new DataObject();
			dataObject.setName(entryInfo.getAlias());
			dataObject.setValue(entryInfo.getName());
			arr[i] = dataObject ;
		}
		return arr;

	}

	/**
	 * Finds the entry whose name equals condition case-insensitively, directly or as upper(name),
	 * and returns a DataObject whose name is the type name from getDataType and whose value is the
	 * BooleanEnum class name for boolean entries, else the entry's base data BOS type. Returns
	 * null when no entry matches.
	 */
	private DataObject getRefMetaData(String condition) {
		AccountConfigEntryCollection entryColl = configInfo.getEntry();
		AccountConfigEntryInfo entryInfo = null ;
		DataObject dataObject = new DataObject();
		for (int i = 0,size=entryColl.size();  i < size; i++) {
			entryInfo = entryColl.get(i);
			if (condition.equalsIgnoreCase(entryInfo.getName()) || condition.equalsIgnoreCase("upper(" + entryInfo.getName() + ")")) {
				dataObject.setName(getDataType(entryInfo.getDataType()));
				if(entryInfo.getDataType().equals(DataTypeEnum.Boolean)){
					dataObject.setValue("com.dornemex.eas.base.commonquery.BooleanEnum");
				}else{
					dataObject.setValue(entryInfo.getBaseDataBOSType());
				}
				return dataObject ;
			}

		}
		return null;
	}



	/**
	 * Qty, Amount and Price map to DECIMAL and BOSUuid to STRING; any type not listed gives null.
	 */
	private String getDataType(DataTypeEnum dataType) {
		String type = null;
		if(DataTypeEnum.String.equals(dataType)){
			type = DataType.STRING.toString();
		}else if(DataTypeEnum.Integer.equals(dataType)){
			type = DataType.INTEGER.toString();
		}else if(DataTypeEnum.Date.equals(dataType)){
			type = DataType.DATE.toString();
		} else if(DataTypeEnum.Boolean.equals(dataType)){
			type = DataType.BOOLEAN.toString();
		} else if(DataTypeEnum.Enum.equals(dataType)){
			type = DataType.ENUM.toString();
		} else if(DataTypeEnum.Qty.equals(dataType)){
			type = DataType.DECIMAL.toString();
		} else if(DataTypeEnum.Amount.equals(dataType)){
			type = DataType.DECIMAL.toString();
		} else if(DataTypeEnum.Price.equals(dataType)){
			type = DataType.DECIMAL.toString();
		} else if(DataTypeEnum.BOSUuid.equals(dataType)){
			type = DataType.STRING.toString();
		} else if(DataTypeEnum.Timestamp.equals(dataType)){
			type = DataType.TIMESTAMP.toString();
		}
		return type;
	}

	/**
	 * On a click in the sign column, builds the sign combo only when the field cell has an editor
	 * and the sign cell has none, so an existing combo is kept. The field-to-field and
	 * large-object filters that follow do nothing when no combo was built.
	 */
	private void setCompareCell(int rowIndex) throws BOSException {
		KDComboBox comboBox = null;
		if (kDTable.getRow(rowIndex).getCell(FILTER_CONDITION).getEditor() != null
				&& kDTable.getRow(rowIndex).getCell(FILTER_COMPARE_SIGN).getEditor() == null) {
			String condition = Util.getValue(kDTable.getRow(rowIndex).getCell(FILTER_CONDITION).getValue()).toString();
			DataObject dataInfo = null ;
			dataInfo = getRefMetaData(condition);
			if (dataInfo != null) {
				if (CommonFilterUtil.isEnumType(dataInfo.getName())) {
					comboBox = setEnumComboBoxField(kDTable, rowIndex, FILTER_COMPARE_SIGN, CompareSignEnumEnum.class.getName(), null);
				}
				else if (CommonFilterUtil.isBooleanType(dataInfo.getName())) {
					comboBox = setEnumComboBoxField(kDTable, rowIndex, FILTER_COMPARE_SIGN, CompareSignBooleanEnum.class.getName(), null);
				}
				else if (CommonFilterUtil.isDateType(dataInfo.getName())) {
					comboBox = setEnumComboBoxField(kDTable, rowIndex, FILTER_COMPARE_SIGN, CompareSignDateEnum.class.getName(), null);
				}
				else if (CommonFilterUtil.isIntType(dataInfo.getName())) {
					comboBox = setEnumComboBoxField(kDTable, rowIndex, FILTER_COMPARE_SIGN, CompareSignIntEnum.class.getName(), null);
				}
				else {
					comboBox = setEnumComboBoxField(kDTable, rowIndex, FILTER_COMPARE_SIGN, CompareSignStringEnum.class.getName(), null);
				}
			}
			else {
				comboBox = setEnumComboBoxField(kDTable, rowIndex, FILTER_COMPARE_SIGN, CompareSignStringEnum.class.getName(), null);
			}
		}
		if (comboBox != null) {
			comboBox.setCanSearch(true);
		}

		String condition = Util.getValue(kDTable.getRow(rowIndex).getCell(FILTER_CONDITION).getValue()).toString();
		//如果不显示字段比较类型，则进行过滤
		processFieldcompare(comboBox);
		//对于大字段类型取消以等于来进行过滤
		processClob(comboBox, condition);
	}

	/**
	 * On a click in the value column, an empty date picker gets today's date unless the sign is a
	 * date sign or IS / IS NOT; an F7 box allows multiple selection for any sign other than "=".
	 */
	private void setCompareValueCell(int rowIndex) throws Exception {
		ICell currentCell = kDTable.getRow(rowIndex).getCell(FILTER_COMPARE_VALUE);
		if (currentCell.getEditor() != null) {
			Object editor = (currentCell.getEditor()).getComponent();
			if (editor instanceof KDDatePicker) {
				String compareSign = Util.getValue(kDTable.getRow(rowIndex).getCell(FILTER_COMPARE_SIGN).getValue()).toString();
				if (compareSign != null && currentCell.getValue() == null) {
					if (!CommonFilterUtil.isDateCompareSign(compareSign) && !compareSign.equalsIgnoreCase("IS") && !compareSign.equalsIgnoreCase("IS NOT")) {
						currentCell.setValue(new Date());
					}
				}
			}

			if (editor instanceof KDPromptBox) {
				KDBizPromptBox f7Editor = null ;
				f7Editor =  (KDBizPromptBox) editor ;
				String strCompare = Util.getValue(kDTable.getRow(rowIndex).getCell(FILTER_COMPARE_SIGN).getValue()).toString();
				if (!strCompare.equalsIgnoreCase("=")) {
					f7Editor.setEnabledMultiSelection(true);
				}
			}

		}
	}

	private void setRightBracketCell(int rowIndex) {
		if (kDTable.getRow(rowIndex).getCell(FILTER_RIGHT_BRACKET_SIGN).getEditor() == null) {
			setComboBoxField(kDTable, rowIndex, FILTER_RIGHT_BRACKET_SIGN, addObjectToArray(RightBracketSignEnum.getEnumList().toArray(), null));
		}
	}

	private void setLogicCell(int rowIndex) {
		if (kDTable.getRow(rowIndex).getCell(FILTER_LOGIC_SIGN).getEditor() == null) {
			setComboBoxField(kDTable, rowIndex, FILTER_LOGIC_SIGN, addObjectToArray(LogicSignEnum.getEnumList().toArray(), null));
		}
	}

	/**
	 * Only events of type 1 on a row index of zero or more are handled, and only for the sign and
	 * value columns.
	 */
	private void onMouseClicked(KDTMouseEvent e) throws Exception {
		int rowIndex = e.getRowIndex();
		int columnIndex = e.getColIndex();
		if (rowIndex >= 0 && e.getType() == 1) {
			switch (columnIndex) {
			case FILTER_COMPARE_SIGN:
				setCompareCell(rowIndex);
				break;
			case FILTER_COMPARE_VALUE:
				setCompareValueCell(rowIndex);
				break;
			}
		}
	}

	/**
	 * Sign and value editors are not installed here; they are built once a field is picked or the
	 * cell is clicked.
	 */
	private void initTableEditor(int rowIndex) throws BOSException {
		setLeftBracketCell(rowIndex);
		setConditionCell(rowIndex);
		setRightBracketCell(rowIndex);
		setLogicCell(rowIndex);
	}

	//检验当前过滤条件是否有作废的，即未符合填写规则的
	private boolean checkInvaildFilter() {
		// Stops at the first non-blank row that is incomplete or has an over-long value.
		int rowCount = kDTable.getRowCount();
		for (int i = 0; i < rowCount; i++) {
			if (!isBlankRow(i)) {
				if (checkCurrentHasBlankCol(i)) {
					return true;
				}
				if (checkCurrentHasTooLongCol(i)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Returns null when every non-blank row passes, otherwise the blankRowWarning text.
	 */
	protected String getExistBlankColumnWarning() {
		String customerFilterWarning = null;
		if (checkInvaildFilter()) {
			customerFilterWarning = EASResource.getString(commonFilterRes, "blankRowWarning");
		}
		return customerFilterWarning;
	}

	/**
	 * Returns true when the logic cell is null or its text is empty, and false when a sign is
	 * present.
	 */
	protected boolean isExistLogicSign(int rowIndex) {
		Object object = kDTable.getRow(rowIndex).getCell(FILTER_LOGIC_SIGN).getValue();
		if (object != null) {
			if (object.toString() != null && !object.toString().equalsIgnoreCase("")) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Adds one per character of each left bracket value and subtracts one per character of each
	 * right bracket value, so a value of "((" counts 2. Only the final total must be zero; ")" in
	 * row 0 and "(" in row 1 give 0 and pass.
	 */
	protected String getBracketNotMatchingWarning() {
		String bracketNotMatchingWarning = null;
		int rowCount = kDTable.getRowCount();
		int balance = 0;
		int brackAmount;
		for (int i = 0; i < rowCount; i++) {
			brackAmount = 0;
			Object object = kDTable.getRow(i).getCell(FILTER_LFET_BRACKET_SIGN).getValue();
			if (object != null) {
				if (object.toString() != null && !object.toString().equalsIgnoreCase("")) {
					// A non-empty left bracket cell must hold a LeftBracketSignEnum, as the
					// bracket combos supply.
					LeftBracketSignEnum leftBracketSignEnum = (LeftBracketSignEnum) object;
					if (leftBracketSignEnum != null) {
						String bracketValue = leftBracketSignEnum.getValue();
						if (bracketValue != null) {
							brackAmount = bracketValue.length();
							for (int j = 0; j < brackAmount; j++) {
								balance++;
							}
						}
					}
				}
			}
			object = kDTable.getRow(i).getCell(FILTER_RIGHT_BRACKET_SIGN).getValue();
			if (object != null) {
				if (object.toString() != null && !object.toString().equalsIgnoreCase("")) {
					RightBracketSignEnum rightBracketSignEnum = (RightBracketSignEnum) object;
					if (rightBracketSignEnum != null) {
						String bracketValue = rightBracketSignEnum.getValue();
						if (bracketValue != null) {
							brackAmount = bracketValue.length();
							for (int j = 0; j < brackAmount; j++) {
								balance--;
							}
						}
					}
				}
			}

		}
		if (balance != 0) {
			bracketNotMatchingWarning = EASResource.getString(commonFilterRes, "bracketWarning");
		}
		return bracketNotMatchingWarning;
	}

	/**
	 * Builds a readable description of the non-blank rows from aliases. Per row it appends left
	 * bracket, field label, space, lower-cased sign alias, space, value, right bracket, space,
	 * logic alias and space; e.g. "(", Amount, ">", 100, ")" and logic L give "(Amount > 100) L ".
	 * Rows whose field is not found among the entries are skipped.
	 */
	@SuppressWarnings("unchecked")
	public String getFilterInfoAlias(){
		IRow iRow;
		StringBuffer sb = new StringBuffer();
		int rowCount = kDTable.getRowCount();

		if (rowCount > 0) {

			for (int i = 0; i < rowCount; i++) {
				if (isBlankRow(i)) {
					continue;
				}
				iRow = kDTable.getRow(i);
				AccountConfigEntryCollection coll = configInfo.getEntry();
				// Sorts configInfo's shared entry collection by seq in place, so later field lists
				// follow seq order too.
				coll.sort("seq");
				DataObject dataObject = (DataObject) iRow.getCell(FILTER_CONDITION).getValue();
				int index = CheckFormulaUtil.getPropertyIndex(coll, dataObject.getValue());
				if(index >= 0 ){
					AccountConfigEntryInfo entryInfo = coll.get(index);
					String leftBracket = getValueAlias(iRow.getCell(FILTER_LFET_BRACKET_SIGN).getValue(),entryInfo).toString();
					String condition = getValueAlias(iRow.getCell(FILTER_CONDITION).getValue(),entryInfo).toString();
					String compare = getValueAlias(iRow.getCell(FILTER_COMPARE_SIGN).getValue(),entryInfo).toString().toLowerCase();
					Object compareValue = getValueAlias(iRow.getCell(FILTER_COMPARE_VALUE).getValue(),entryInfo);
					String rightBracket = getValueAlias(iRow.getCell(FILTER_RIGHT_BRACKET_SIGN).getValue(),entryInfo).toString();
					String logic = getValueAlias(iRow.getCell(FILTER_LOGIC_SIGN).getValue(),entryInfo).toString();
					sb.append(leftBracket);
					sb.append(condition).append(" ");
					//打印比较符
					sb.append(compare).append(" ");
					// A null value adds nothing; NullUtils.isNull2Empty gives the text for any
					// other value.
					sb.append((compareValue==null)?"":NullUtils.isNull2Empty(compareValue));
					sb.append(rightBracket).append(" ");
					sb.append(logic).append(" ");
				}
			}
		}
		return sb.toString();
	}
	/**
	 * Enum items give their alias, DataObjects their name, Dates are written yyyy-MM-dd for Date
	 * entries or yyyy-MM-dd HH:mm:ss for Timestamp entries, anything else its toString. Strings
	 * are trimmed and null gives "". A Date for an entry of any other type gives "".
	 */
	public static Object getValueAlias(Object object,AccountConfigEntryInfo entryInfo){
		SimpleDateFormat  dateFormat= new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat  timeStampFormat= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Object value= "";
		if(object != null){
			if (object instanceof com.dornemex.util.enums.Enum) {
				value = ((com.dornemex.util.enums.Enum) object).getAlias();
			} else if(object instanceof Date){
				if(entryInfo.getDataType().equals(DataTypeEnum.Date)){
					value = dateFormat.format((Date)object);
				}else if(entryInfo.getDataType().equals(DataTypeEnum.Timestamp)){
					value = timeStampFormat.format((Date)object);
				}
			} else if(object instanceof Timestamp){
				value = timeStampFormat.format((Date)object);
			} else if(object instanceof DataObject){
				value = ((DataObject) object).getName();
			}else{
				value = object.toString();
			}
		}
		if(value == null){
			return "" ;
		}
		if(value instanceof String){
			value = value == null ? "" : ((String) value).trim();
		}
		return value;
	}

	/**
	 * Turns each non-blank row into one FilterItemInfo and appends the mask term "left #n right
	 * logic ", where n is the item's index. E.g. row 0 with "(" and logic L, then row 1 with ")",
	 * build "( #0  L  #1 )  " before the last character is cut. The new filter replaces filterInfo
	 * even when the table is empty.
	 */
	@SuppressWarnings("static-access")
	private void setCurrentFilterInfo() throws BOSException {
		IRow iRow;
		int rowCount = kDTable.getRowCount();
		FilterInfo filterInfo = new FilterInfo();
		if (rowCount > 0) {

			StringBuffer sbFormula = new StringBuffer();
			for (int i = 0; i < rowCount; i++) {
				if (isBlankRow(i)) {
					continue;
				}
				iRow = kDTable.getRow(i);
				String leftBracket = Util.getValue(iRow.getCell(FILTER_LFET_BRACKET_SIGN).getValue()).toString();
				String condition = Util.getValue(iRow.getCell(FILTER_CONDITION).getValue()).toString();
				String compare = Util.getValue(iRow.getCell(FILTER_COMPARE_SIGN).getValue()).toString().toLowerCase();
				String rightBracket = Util.getValue(iRow.getCell(FILTER_RIGHT_BRACKET_SIGN).getValue()).toString();
				String logic = Util.getValue(iRow.getCell(FILTER_LOGIC_SIGN).getValue()).toString();

				Object compareValue = null;
				ICell compareValueCell = iRow.getCell(FILTER_COMPARE_VALUE);
				// Date values are adjusted by QueryUtils.getDate for the field type and the sign;
				// the field must be found by getRefMetaData for this step.
				if (compareValueCell.getEditor() != null && compareValueCell.getEditor().getComponent()!=null ) {
					Object obj = (iRow.getCell(FILTER_COMPARE_VALUE)).getEditor().getComponent();
					//F7编辑器时不取单元格的值
					if (!(obj instanceof KDBizPromptBox)) {
						compareValue = Util.getValue(iRow.getCell(FILTER_COMPARE_VALUE).getValue());
						if (compareValue instanceof Date) { 
							
							DataObject dataInfo = getRefMetaData(condition);
							String dateType = dataInfo.getName();
							compareValue = QueryUtils.getDate((Date) compareValue, dateType, CompareSignDateEnum.getEnum(compare));
						}
					}
				}
				else {
					compareValue = Util.getValue(iRow.getCell(FILTER_COMPARE_VALUE).getValue());
					if (compareValue instanceof Date) {
						DataObject dataInfo = getRefMetaData(condition);
						String dateType = dataInfo.getName();
						compareValue = QueryUtils.getDate((Date) compareValue, dateType, CompareSignDateEnum.getEnum(compare));
					}
				}

				// The raw sign object is kept because the include and like checks below test the
				// enum item, while compare is its lower-cased text.
				Object compareSign = (iRow.getCell(FILTER_COMPARE_SIGN).getValue());
				FilterItemInfo filterItemInfo = null;
				//如果处于包含与不包含的状态
				if(CommonFilterUtil.isIncludeSign(compareSign)){
					// Include and not-include store a set of the ';'-separated parts as the value.
					filterItemInfo = new FilterItemInfo(condition, processIncludeValue(NullUtils.isNull2Empty(compareValue)),CompareType.getEnum(compare));
					filterInfo.getFilterItems().add(filterItemInfo);
					sbFormula.append(leftBracket).append(" ").append("#").append(String.valueOf(filterInfo.getFilterItems().size() - 1)).append(" ").append(rightBracket).append(" ").append(logic)
					.append(" ");
				}
				else if (CommonFilterUtil.isDateCompareSign(compare)) {
					// Date signs are stored as EQUALS with the sign text itself as the value.
					filterItemInfo = new FilterItemInfo(condition, compare, CompareType.EQUALS);
					filterInfo.getFilterItems().add(filterItemInfo);
					sbFormula.append(leftBracket).append(" ").append("#").append(String.valueOf(filterInfo.getFilterItems().size() - 1)).append(" ").append(rightBracket).append(" ").append(logic)
					.append(" ");
				}
				else if (QueryUtils.isDateFunctionCompareSign(compare) ) {

					// Date-function signs store "sign$value", the form that loadCompareSign and
					// loadCompareValue split on "$" when the filter is reloaded.
					filterItemInfo = new FilterItemInfo(condition, compare + "$" + compareValue, CompareType.EQUALS);
					filterInfo.getFilterItems().add(filterItemInfo);
					sbFormula.append(leftBracket).append(" ").append("#").append(String.valueOf(filterInfo.getFilterItems().size() - 1)).append(" ").append(rightBracket).append(" ").append(logic)
					.append(" ");
				}
				else  if (compare.equalsIgnoreCase( "is" ) || compare.equalsIgnoreCase( "is" )) {
					// IS and IS NOT store the text "EMPTY" with CompareType.IS or ISNOT.
					filterItemInfo = new FilterItemInfo(condition, "EMPTY", CompareType.IS);
					filterInfo.getFilterItems().add(filterItemInfo);
					sbFormula.append(leftBracket).append(" ").append("#").append(String.valueOf(filterInfo.getFilterItems().size() - 1)).append(" ").append(rightBracket).append(" ").append(logic)
					.append(" ");
				}
				else if (compare.equalsIgnoreCase( "is not" ) || compare.equalsIgnoreCase( "is not" )) {
					filterItemInfo = new FilterItemInfo(condition, "EMPTY", CompareType.ISNOT);
					filterInfo.getFilterItems().add(filterItemInfo);
					sbFormula.append(leftBracket).append(" ").append("#").append(String.valueOf(filterInfo.getFilterItems().size() - 1)).append(" ").append(rightBracket).append(" ").append(logic)
					.append(" ");
				}
				else if (CommonFilterUtil.isFieldJudge(compare)) {
					// Field-to-field comparisons are built entirely by CommonFilterUtil from the
					// sign, the field and the chosen field.
					FilterItemInfo filterItemInfo4 = CommonFilterUtil.getFieldFilter(compare, condition, compareValue);
					filterInfo.getFilterItems().add(filterItemInfo4);
					sbFormula.append(leftBracket).append(" ").append("#").append(String.valueOf(filterInfo.getFilterItems().size() - 1)).append(" ").append(rightBracket).append(" ").append(logic)
					.append(" ");
				}
				else {
					//添加like的处理，在comparevalue和comparetype中加入%号，以匹配like的条件
					if (CommonFilterUtil.isLikeSign(compareSign)) {
						// Left and right like signs are cut to the last four characters of their
						// lower-cased text, and not-left-like becomes "not like", so
						// CompareType.getEnum gets a like operator while getLikeCompareValue
						// places the % by the original sign.
						if(compareSign == CompareSignStringEnum.LEFTLIKESIGN){
							compare = compare.substring(compare.length()-4, compare.length());
						}else if(compareSign == CompareSignStringEnum.RIGHTLIKESIGN){
							compare = compare.substring(compare.length()-4, compare.length());
						}else if(compareSign == CompareSignStringEnum.NOTLEFTLIKESIGN){
							compare = "not like";
						}
						compareValue = CommonFilterUtil.getLikeCompareValue(compareValue, compareSign);
					}
					DataObject dataInfo = getRefMetaData(condition);
					if (dataInfo != null) {
						String dataType = getRefMetaData(condition).getName();
						if (CommonFilterUtil.isIntType(dataType)) {
							Object tmpCompareValue = null ;
							//为整数类型时置换为数值精度形式
							if(NullUtils.isNull2Empty(compareValue).indexOf(".")<0 && !DataType.DECIMAL.getName().equals(dataType) )
							{
								// A value without "." for a non-DECIMAL type becomes an Integer,
								// e.g. "12" gives 12; "12.5" or any DECIMAL value is parsed by the
								// locale decimal format, and a parse failure leaves the value null
								// and is logged.
								tmpCompareValue = new Integer(NullUtils.isNull2Empty(compareValue));
							}else{
							    NumberFormat nf=CtrlFormatUtilities.getDecimalFormat();
							    try {
									tmpCompareValue = nf.parse(NullUtils.isNull2Empty(compareValue));
								} catch (ParseException e) {
									logger.error(e);
								}
							}
							filterItemInfo = new FilterItemInfo(condition, tmpCompareValue, CompareType.getEnum(compare));
							filterInfo.getFilterItems().add(filterItemInfo);
							sbFormula.append(leftBracket).append(" ").append("#").append(String.valueOf(filterInfo.getFilterItems().size() - 1)).append(" ").append(rightBracket).append(" ").append(logic)
							.append(" ");
						}
						else if (CommonFilterUtil.isF7Type(dataType)) {

							filterItemInfo = new FilterItemInfo(condition, compareValue, CompareType.getEnum(compare));
							filterInfo.getFilterItems().add(filterItemInfo);
							sbFormula.append(leftBracket).append(" ").append("#").append(String.valueOf(filterInfo.getFilterItems().size() - 1)).append(" ").append(rightBracket).append(" ").append(logic)
							.append(" ");

						}
						else {
							filterItemInfo = new FilterItemInfo(condition, compareValue, CompareType.getEnum(compare));
							filterInfo.getFilterItems().add(filterItemInfo);
							sbFormula.append(leftBracket).append(" ").append("#").append(String.valueOf(filterInfo.getFilterItems().size() - 1)).append(" ").append(rightBracket).append(" ").append(logic)
							.append(" ");

						}
					}
					else {
						filterItemInfo = new FilterItemInfo(condition, compareValue, CompareType.getEnum(compare));
						filterInfo.getFilterItems().add(filterItemInfo);
						sbFormula.append(leftBracket).append(" ").append("#").append(String.valueOf(filterInfo.getFilterItems().size() - 1)).append(" ").append(rightBracket).append(" ").append(logic)
						.append(" ");

					}
				}
			}
			String strFormula = sbFormula.toString();
			if (strFormula != null && !strFormula.trim().equalsIgnoreCase("")) {
				// Drops the final character, which is the trailing space from the last term.
				filterInfo.setMaskString(strFormula.substring(0, strFormula.length() - 1));
			}

		}
		this.filterInfo = filterInfo;
	}

	/**
	 * Splits on ";" when it appears after index 0; parts are not trimmed and duplicates collapse
	 * in the set. E.g. "a;b;a" gives {a, b}, and ";a" gives {";a"}.
	 */
	protected static Set processIncludeValue(String str) {
		Set value = new HashSet();
		if (str.indexOf(";") > 0) {
			StringTokenizer tokenizer = new StringTokenizer(str, ";");
			while (tokenizer.hasMoreTokens()) {
				String temp = tokenizer.nextToken();
				value.add(temp);
			}
		}
		else {
			value.add(str);
		}

		return value;
	}

	/**
	 * Rebuilds the filter from the table on every call; if building throws BOSException, the
	 * previously held filter is returned.
	 */
	public FilterInfo getFilterInfo() {
		try {
			setCurrentFilterInfo();
		}
		catch (BOSException e) {
		}
		return filterInfo;
	}

	public void setFilterInfo(FilterInfo filterInfo) {
		this.filterInfo = filterInfo;
	}


	public void setPanelName(String panelName) {
		this.panelName = panelName;
	}

	public String getPanelName() {
		return this.panelName;
	}

	public KDTable getkDTable() {
		return kDTable;
	}

	/**
	 * Refuses while a warning box is open, then checks for incomplete or over-long rows, then
	 * bracket balance, showing the first warning found.
	 */
	public boolean verify() {
		if (isMsgBoxShow) {
			return false;
		}
		String existBlankColumnWarning = null;
		existBlankColumnWarning = getExistBlankColumnWarning();
		if (existBlankColumnWarning != null) {
			MsgBox.showWarning(this, existBlankColumnWarning);
			return false;
		}

		String bracketNotMatchingWarning = null;
		bracketNotMatchingWarning = getBracketNotMatchingWarning();
		if (bracketNotMatchingWarning != null) {
			MsgBox.showWarning(this, bracketNotMatchingWarning);
			return false;
		}

		return true;
	}

	/**
	 * With a default filter the table is rebuilt from it; otherwise all rows are removed and ten
	 * blank rows added back.
	 */
	public void clear() {
		if (defalutFilterInfo != null) {
			filterInfo = defalutFilterInfo;
			try {
				fillFilterTableBody();
			}
			catch (BOSException e) {
				ExceptionHandler.handle(e);
			}
		}
		else {
			clearTable();
			try {
				fillLeftRows();
			}
			catch (BOSException e) {
				ExceptionHandler.handle(e);
			}
		}
	}

	/**
	 * Removes rows from the end back to index 0, leaving the table empty.
	 */
	protected void clearTable() {
		int lockedRowSize = 0;
		int rowCount = kDTable.getRowCount();
		for (int i = rowCount; i >= lockedRowSize; i--) {
			kDTable.removeRow(i);
		}
	}

	/**
	 * Removes every field-to-field sign; stepping i back after a removal re-examines the index
	 * that now holds the next item, so adjacent matches are all removed.
	 */
	private void removeFieldCompare(KDComboBox comboBox) {
		for (int i = 0; i < comboBox.getItemCount(); i++) {
			Object obj = comboBox.getItemAt(i);
			Object enumVlaue = null;
			if (obj != null && obj instanceof com.dornemex.util.enums.Enum)
			{
				enumVlaue = getEnumValue((com.dornemex.util.enums.Enum) obj);
				if (enumVlaue != null && CommonFilterUtil.isFieldJudge(enumVlaue.toString())) {
					comboBox.removeItem(obj);
					i--;
				}
			}
		}
	}

	public boolean isShowFieldCompare() {
		return showFieldCompare;
	}

	public void setShowFieldCompare(boolean showFieldCompare) {
		this.showFieldCompare = showFieldCompare;
	}

	private CommonQueryUI getCommonQueryUI() {
		return (CommonQueryUI) (Object) Util.getComponent(this, CommonQueryUI.class.getName());
	}

	/**
	 * Inserts a row for the given field at the position from getInsertRowIndex, selects that
	 * field, builds an "=" sign combo and the matching value editor, then selects the value cell.
	 */
	public void insertNewRow(DataObject dataObject) {
		int insertRowIndex = getInsertRowIndex();
		try {
			addRow(insertRowIndex);
		}
		catch (BOSException e1) {
			logger.error("", e1);
			ExceptionHandler.handle(e1);
		}
		IRow row = kDTable.getRow(insertRowIndex);
		// Column 3 is FILTER_COMPARE_VALUE.
		ICell compareValueCell = row.getCell(3);
		setRowCondition(row, dataObject);
		RowObject rowObject = new RowObject();
		rowObject.setCompare("=");
		try {
			loadCompareSign(row.getRowIndex(), rowObject);
			processCompareValueCell(compareValueCell, "=", insertRowIndex, dataObject.getValue());
		}
		catch (Exception e) {
			logger.error("", e);
			ExceptionHandler.handle(e);
		}
		kDTable.getSelectManager().select(insertRowIndex, 3);
	}

	/**
	 * Selects the combo item whose DataObject value equals the field's value, with null items
	 * compared as ""; the last match wins. The DataObject itself is stored in the cell, and the
	 * cell must already have an editor.
	 */
	private void setRowCondition(IRow row, DataObject dataObject) {
		ICell conditionCell = row.getCell(1);
		Component conditionComponent = conditionCell.getEditor().getComponent();
		String number = dataObject == null ? "" : dataObject.getValue();
		if ((conditionComponent instanceof KDComboBox)) {
			KDComboBox conditionEditor = (KDComboBox) conditionComponent;
			int count = conditionEditor.getItemCount();
			for (int i = 0; i < count; i++) {
				DataObject tempDataObject = (DataObject) conditionEditor.getItemAt(i);
				String tempNumber = tempDataObject == null ? "" : tempDataObject.getValue();
				if (StringUtils.equals(number, tempNumber)) {
					conditionEditor.setSelectedIndex(i);
				}
			}
		}
		conditionCell.setValue(dataObject);
	}

	/**
	 * With exactly one selection block, returns its first row if that row has no field, else the
	 * row below; e.g. a selection starting on row 2 that has a field inserts at 3. Otherwise
	 * returns the first row without a field, or the row count to append.
	 */
	private int getInsertRowIndex() {
		ArrayList blocks = kDTable.getSelectManager().getBlocks();
		int selectedRowIndex;
		if (blocks.size() == 1) {
			KDTSelectBlock block = (KDTSelectBlock) blocks.get(0);
			selectedRowIndex = block.getBeginRow();
			if (kDTable.getCell(selectedRowIndex, FILTER_CONDITION).getValue() == null) {
				return block.getBeginRow();
			}
			return block.getBeginRow() + 1;
		}
		return getFirstBrankRowIndex();
	}

	private int getFirstBrankRowIndex() {
		int size = kDTable.getRowCount();
		for (int i = 0; i < size; i++) {
			if (kDTable.getRow(i).getCell(FILTER_CONDITION).getValue() == null) {
				return i;
			}
		}
		return kDTable.getRowCount();
	}

	/**
	 * Inserts a row at index and installs its bracket, field and logic editors.
	 */
	private void addRow(int index) throws BOSException {
		kDTable.addRow(index);
		initTableEditor(index);
	}


	/**
	 * 确定，返回过滤条件及其描述
	 */
	public void actionOk_actionPerformed(ActionEvent e)throws Exception{
		// isCanceled is cleared before verification, so after a failed OK it stays false until
		// Cancel is pressed. On success the filter and its description go into the map returned by
		// getData and the window closes.
		isCanceled = false ;
		Map ret = new HashMap();
		if(!verify()){
			return ;
		}
		ret.put("filterInfo", getFilterInfo());
		ret.put("filterInfoDesc", getFilterInfoAlias());
		data = ret ;
		getUIWindow().close();
	}

	/**
	 * 取消
	 */
	public void actionCancel_actionPerformed(ActionEvent e)throws Exception{
		// Marks the dialog cancelled before closing; data keeps whatever it held.
		isCanceled = true ;
		super.actionCancel_actionPerformed(e);
		getUIWindow().close();
	}

	/**
	 * 添加行
	 */
	public void actionAddLine_actionPerformed(ActionEvent e)throws Exception{
		// Appends one row after the inherited handler runs.
		super.actionAddLine_actionPerformed(e);
		addRow();
	}

	/**
	 * 清空
	 */
	public void actionClear_actionPerformed(ActionEvent e)throws Exception{
		// Unlike clear, removes every row without restoring the default filter or adding blank
		// rows.
		super.actionClear_actionPerformed(e);
		clearTable();
	}

	/**
	 * 删除行
	 */
	public void actionRemoveLine_actionPerformed(ActionEvent e)throws Exception{
		// Removes only the top row of the current selection block; without a selection it shows
		// the no-entry message.
		super.actionRemoveLine_actionPerformed(e);
		boolean tmpSelected = false;
		String selectedKeyValue = null;
		KDTSelectBlock selectBlock = kDTable.getSelectManager().get();  // 获取选中区域
		if(selectBlock != null){                       // 当存在选中区域
			int rowIndex = selectBlock.getTop(); // 获取选中区域的首行
			kDTable.removeRow(rowIndex);
			tmpSelected = true;
		}
		if(!tmpSelected){
			MsgBox.showInfo(this, EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_NoneEntry"));
		}
	}


	/**
	 * Starts true; only actionOk sets it false, so closing the window any other way reads as
	 * cancelled.
	 */
	private boolean isCanceled = true;

	public boolean isCanceled(){
		return isCanceled ;
	}
	/**
	 * Null until OK succeeds; then a map whose keys are filterInfo and filterInfoDesc.
	 */
	private Object data = null;

	public Object getData() {
		return data;
	}

	/**
	 * Turns % wildcards in a stored value back into like-style signs. The value is split on ',' or
	 * ';' as in processStringValue, and parts after the first are joined back with that separator.
	 * E.g. "%a,%b" gives value "a,b" with RIGHT LIKE, "abc%" gives "abc" with LEFT LIKE, and "%a%"
	 * gives "a" with LIKE or NOT LIKE.
	 */
	public void updateLikeRowObject(RowObject rowObject, Object compValue,CompareType type) {

		String compareValue = compValue.toString();
		Vector vec = processStringValue(compareValue);
		String token = (compareValue.indexOf(",") >= 0) ? "," : ((compareValue.indexOf(";") >= 0) ? ";" : null);
		for(int i=0;i<vec.size();i++){
			compareValue = (String)vec.get(i);
			String oldComparevalue = rowObject.getCompareValue() == null ? null :rowObject.getCompareValue().toString();

			if ((compareValue.indexOf("%") != -1) && ((rowObject == null) || (rowObject.getCompare() == null) || (rowObject.getCompare().toLowerCase().indexOf("like") > 0))) {
				int ii = compareValue.indexOf("%");
				int jj = compareValue.length();

				// The string comparisons of indexes amount to ii == 0 here and ii == jj - 1 below.
				if (String.valueOf(ii).equals(String.valueOf(0))) {
					// Searching from the last index finds a % only when the part ends with one,
					// which separates "%a" from "%a%".
					int kk = compareValue.indexOf("%", jj - 1);
					if (kk == -1) {
						rowObject.setCompareValue(compareValue.substring(1, jj));
						rowObject.setCompare("RIGHT LIKE");
					} else {
						rowObject.setCompareValue(compareValue.substring(1, jj - 1));
						if (type.getName().equalsIgnoreCase("NOT LIKE")){
							rowObject.setCompare("NOT LIKE");
						} else {
							rowObject.setCompare("LIKE");
						}
					}
				}
				else if (String.valueOf(ii).equals(String.valueOf(jj - 1))) {

					// A type name containing lower-case "not" picks NOT LEFT LIKE.
					if (type.getName().indexOf("not") >= 0) {
						rowObject.setCompareValue(compareValue.substring(0, jj - 1));
						rowObject.setCompare("NOT LEFT LIKE");
					} else {
						rowObject.setCompareValue(compareValue.substring(0, jj - 1));
						rowObject.setCompare("LEFT LIKE");
					}
				} else if (CompareType.EQUALS.equals(type)) {
					// A % in the middle of the text with EQUALS keeps the part as is with "=".
					rowObject.setCompareValue(compareValue);
					rowObject.setCompare("=");
				}

				// From the second part on, the result is joined to the earlier result with the
				// original separator.
				if((oldComparevalue!=null)&&!(oldComparevalue.equals(""))&&i>0){
					rowObject.setCompareValue(oldComparevalue+token+rowObject.getCompareValue());
				}

			}
			else {
				// A part without % takes the whole original value and the type's name as the sign.
				rowObject.setCompareValue(compValue);
				rowObject.setCompare(type.getName());
			}
		}
	}





}
