/*
 * Filter table for a data source query, where each row holds the chosen field in cell 1, the
 * compare sign in cell 2 and the compare value in cell 3. When saved rows are loaded,
 * loadCondition turns the stored field name into a PropertyMeta and fits a field selector editor,
 * then loadCompareValue strips like wildcards and builds a value editor that matches the field's
 * data type. Edit events reset the value when the field changes and warn on bad numbers. On the
 * way out, getConditionString and getCompareValue turn each row back into a SQL field name and a
 * typed value.
 */
package com.dornemex.eas.tm.td.basedata.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.extendcontrols.BizDataFormat;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.kdf.table.ICell;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTDefaultCellEditor;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.kdf.util.render.ObjectValueRender;
import com.dornemex.bos.ctrl.swing.KDPromptBox;
import com.dornemex.bos.ctrl.swing.util.CtrlFormatUtilities;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.framework.DynamicObjectFactory;
import com.dornemex.bos.metadata.entity.DataType;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.base.commonquery.CompareSignEnum;
import com.dornemex.eas.base.commonquery.RowObject;
import com.dornemex.eas.base.commonquery.client.CommonFilterUtil;
import com.dornemex.eas.base.commonquery.client.Util;
import com.dornemex.eas.base.permission.util.ToolUtils;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.tm.td.basedata.DataSourceInfo;
import com.dornemex.eas.tm.td.basedata.util.CommonFilterPanelUtil;
import com.dornemex.eas.tm.td.basedata.util.DataTypeEnum;
import com.dornemex.eas.tm.td.basedata.util.PropertyMeta;
import com.dornemex.eas.tm.td.basedata.util.PropertyMetaUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CommonDataSourceFilterPanel extends BaseCommonFilterPanel {
	private static final long serialVersionUID = 1L;

	/**
	 * Data source whose fields the condition selector offers; each new selector reads it, so
	 * setDataQuery affects only editors built afterwards.
	 */
	private DataSourceInfo dataQuery;

	public CommonDataSourceFilterPanel(DataSourceInfo dataQuery, FilterInfo filterInfo,
			int width, int height, int defaultRows) throws Exception {
		super(filterInfo, width, height, defaultRows);
		this.dataQuery = dataQuery;
		jbInit();
	}

	protected void loadCondition(int rowIndex, RowObject rowObject)
			throws Exception {
		// The editor is fitted before any value is set, so a row with no stored condition still
		// gets a field selector and an empty cell.
		this.setConditionCell(rowIndex);
		Object conditon = rowObject.getCondition();
		if (conditon != null) {
			String strCondition = conditon.toString();
			this.kdtTable
					.getRow(rowIndex)
					.getCell(1)
					.setValue(
							PropertyMetaUtil.getPropertyMeta(this.dataQuery, strCondition));
		}
		
	}

	/**
	 * Strips the like wildcards from the stored value and fills the compare value cell.
	 */
	@Override
	protected void loadCompareValue(int rowIndex, RowObject rowObject)
			throws Exception {
		Object compareValue = rowObject.getCompareValue();
		ICell compareValueCell = this.kdtTable.getRow(rowIndex).getCell(3);
		// The sign comes from cell 2, which must already be loaded for the stripping below to pick
		// the right branch.
		Object signValue = this.kdtTable.getRow(rowIndex).getCell(2).getValue();

		// For a plain like sign the stored text may carry % on both ends or on one: "%abc%",
		// "%abc" and "abc%" each load as "abc".
		if (CompareSignEnum.LIKESIGN.equals(signValue)) {
			// % %
			if (compareValue.toString().startsWith("%") && compareValue.toString().endsWith("%")) {
				compareValue = compareValue.toString().substring(1,
						compareValue.toString().length() - 1);
			}
			// %
			else if (compareValue.toString().startsWith("%")) {
				compareValue = compareValue.toString().substring(1,
						compareValue.toString().length());
			}
			// %
			else {
				compareValue = compareValue.toString().substring(0,
						compareValue.toString().length() - 1);
			}
		} else if (CompareSignEnum.LEFTLIKESIGN.equals(signValue)) {
			// Left like strips only a trailing %, so "abc%" loads as "abc".
			if (compareValue.toString().endsWith("%")) {
				compareValue = compareValue.toString().substring(0,
						compareValue.toString().length() - 1);
			}
		} else if (CompareSignEnum.RIGHTLIKESIGN.equals(signValue)) {
			// Right like strips only a leading %, so "%abc" loads as "abc".
			if (compareValue.toString().startsWith("%")) {
				compareValue = compareValue.toString().substring(1,
						compareValue.toString().length());
			}
		} else if (CompareSignEnum.NOTLIKESIGN.equals(signValue)) {
			// Not like strips only when both ends carry %, so "%abc%" loads as "abc" while "%abc"
			// stays as it is.
			if (compareValue.toString().startsWith("%") && compareValue.toString().endsWith("%")) {
				compareValue = compareValue.toString().substring(1,
						compareValue.toString().length() - 1);
			}
		} else if (CompareSignEnum.NOTLEFTLIKESIGN.equals(signValue)) {
			if (compareValue.toString().endsWith("%")) {
				compareValue = compareValue.toString().substring(0,
						compareValue.toString().length() - 1);
			}
		} else if (CommonFilterPanelUtil.isNullJudge(signValue)) {
			// A null test needs no value, so the cell is cleared and locked and the method returns
			// before any typed editor is set.
			this.kdtTable.getRow(rowIndex).getCell(3).setValue(null);
			this.kdtTable.getRow(rowIndex).getCell(3).getStyleAttributes()
					.setLocked(true);
			return;
		}
		// Cell 1 must already hold the PropertyMeta set by loadCondition; with no field the value
		// cell is left without a typed editor.
		PropertyMeta field = (PropertyMeta) this.kdtTable.getRow(rowIndex)
				.getCell(1).getValue();

		if (field != null) {
			this.setFieldCompareValue(field, rowIndex, compareValueCell, compareValue == null
					? null : compareValue.toString());
		}
	}

	/**
	 * Sets up the editor and value of the compare value cell according to the field's data type.
	 */
	private void setFieldCompareValue(PropertyMeta field,
			int rowIndex, ICell compareValueCell, String compareValue) throws Exception {

		// Each branch both fits an editor and sets the value; a null compareValue gives an empty
		// editor of the matching kind.
		String dataType =  field.getDataType();
		if (CommonFilterUtil.isBooleanType(dataType)) {
			// Booleans are stored as integer text, so "1" becomes 1, and a missing value is passed
			// on as -1.
			CommonFilterPanelUtil.setBooleanComboBox(compareValueCell,
					compareValue == null ? -1 : Integer.valueOf(compareValue));
		} else if (CommonFilterUtil.isEnumType(dataType)) {
			CommonFilterPanelUtil.setEnumComboBoxField(compareValueCell,
					field.getEnumClassName(), compareValue);
		} else if (CommonFilterUtil.isF7Type(dataType)) {
			// The stored value is the referenced object's id, resolved in setF7CtrlField against
			// the field's related BOS type.
			setF7CtrlField(compareValueCell, field.getRelationBosType(), compareValue);
		} else if (CommonFilterUtil.isDateType(dataType)) {
			// The editor starts at the current time when nothing is stored, but the cell value
			// itself stays null in that case.
			Date initDate = new Date();

			if (compareValue != null) {
				SimpleDateFormat sdf = new SimpleDateFormat(
						"yyyy-MM-dd HH:mm:ss");
				// Stored dates must follow the yyyy-MM-dd HH:mm:ss pattern; any other text throws
				// ParseException out of the load.
				initDate = sdf.parse(compareValue);
			}

			CommonFilterPanelUtil.setDateCtrlField(compareValueCell, initDate);

			// The display format wraps the control's date pattern as %{pattern}t.
			String format = "%{"
					+ CtrlFormatUtilities.getDateFormatString() + "}t";
			compareValueCell.getStyleAttributes().setNumberFormat(format);
			compareValueCell.getStyleAttributes().setLocked(false);

			if (compareValue != null) {
				compareValueCell.setValue(initDate);
			} else {
				compareValueCell.setValue(null);
			}
		} else {
			// Every other type, numbers included, gets a plain text cell; numbers are checked only
			// after editing.
			CommonFilterPanelUtil.setTextFieldCell(compareValueCell, compareValue);
		}
	}
	
	private void setF7CtrlField(ICell iCell, String bosType, String value)
			throws BOSException {
		// If no prompt box can be built for the BOS type, the cell falls back to an empty text
		// field.
		KDBizPromptBox f7 = CommonFilterPanelUtil.createF7WithBosType(bosType);
		if (f7 == null) {
			CommonFilterPanelUtil.setTextFieldCell(iCell, null);
			return;
		}
		f7.setEditable(false);
		Object f7Data = value;
		if (f7Data != null) {
			// The value is treated as an object id and loaded remotely; if no object comes back,
			// the raw id string stays as the data.
			f7Data = DynamicObjectFactory.getRemoteInstance().getValue(
					BOSObjectType.create(bosType), new ObjectUuidPK(value));
			if (f7Data == null) {
				f7Data = value;
			}
		}
		f7.setData(f7Data);
		KDTDefaultCellEditor kdtDefaultCellEditor = new KDTDefaultCellEditor(
				f7);
		ObjectValueRender avr = new ObjectValueRender();

		// The cell renders with the prompt box's own display format, so it shows the object the
		// same way the selector does.
		avr.setFormat(new BizDataFormat(f7.getDisplayFormatter().toString()));
		iCell.setRenderer(avr);
		iCell.setEditor(kdtDefaultCellEditor);
		// Clears any number format left by an earlier type, such as the date format, before the
		// object value goes in.
		iCell.getStyleAttributes().setNumberFormat("");
		iCell.getStyleAttributes().setLocked(false);
		iCell.setValue(f7Data);
	}

	protected void setConditionCell(int rowIndex) throws Exception {
		KDTDefaultCellEditor kdtDefaultCellEditor = null;
		// Each call builds a new prompt box and selector, so every row gets its own editor over
		// the current dataQuery.
		kdtDefaultCellEditor = new KDTDefaultCellEditor(this
				.getDataQueryTreePromptBox());

		this.kdtTable.getRow(rowIndex).getCell(1).setEditor(
				kdtDefaultCellEditor);
	}

	private KDPromptBox getDataQueryTreePromptBox() {
		KDPromptBox dataQueryTreePromptBox = new KDPromptBox();
		SelectQueryFieldSelector selector = new SelectQueryFieldSelector(this.dataQuery);
		dataQueryTreePromptBox.setSelector(selector);
		// The box is not editable and keeps no history, so a field can only be picked through the
		// selector.
		dataQueryTreePromptBox.setEditable(false);
		dataQueryTreePromptBox.setHistoryRecordEnabled(false);
		
		return dataQueryTreePromptBox;
	}

	/**
	 * Resets the compare value cell when the selected condition field changes.
	 */
	@Override
	protected void editedCondtionCellAfter(KDTEditEvent e) throws Exception {
		// Base handling runs first; the value cell is rebuilt after it.
		super.editedCondtionCellAfter(e);
		int rowIndex = e.getRowIndex();

		IRow row = this.kdtTable.getRow(rowIndex);
		if (row.getCell(1).getValue() != null) {
			
			ICell compareValueCell = row.getCell(3);
			// A plain String in cell 1 is not a PropertyMeta, so the method stops here, before the
			// cast below.
			if (row.getCell(1).getValue().getClass().getName().equals("java.lang.String")) {
				return;
			}
			PropertyMeta field = (PropertyMeta) row.getCell(1).getValue();
			// The value is reset only when the field really changed; choosing the same field again
			// keeps what was entered.
			if (!ToolUtils.equalObject(e.getValue(), e.getOldValue())) {
				this.setFieldCompareValue(field, rowIndex, compareValueCell, null);
			}
		}
		
	}


	/**
	 * Clears the compare value and warns when a numeric field gets a value that is not a valid number.
	 */
	@Override
	protected void editedCompareValueCellAfter(KDTEditEvent e) throws Exception {
		IRow row = this.kdtTable.getRow(e.getRowIndex());
		ICell conditionCell = row.getCell(1);
		ICell compareValueCell = row.getCell(3);
		// An empty value needs no check.
		if (compareValueCell.getValue() == null) {
			return;
		}
		
		PropertyMeta field = (PropertyMeta) conditionCell.getValue();
		
		// The warning appears and the value is cleared only when the field's type is one of the
		// four listed and checkIsNumberValid reports a failure.
		if ((DataTypeEnum.Amount.equals(field.getDataType())
				|| DataTypeEnum.Qty.equals(field.getDataType())
				|| DataTypeEnum.Price.equals(field.getDataType())
				|| DataTypeEnum.Integer.equals(field.getDataType()))
				&& this.checkIsNumberValid(compareValueCell.getValue(), field.getDataType())) {
			MsgBox.showWarning(
					EASResource.getString(
							"com.dornemex.eas.base.commonquery.client.CommonFilterPanel",
							"compareValueWarning"));
			compareValueCell.setValue(null);
		}
	}

	private boolean checkIsNumberValid(Object compareValue, String dataType) 
	{
		// Returns true when the value fails to parse, so true means invalid; null and any type not
		// listed below give false. For example, "12a" with INTEGER throws and gives true, while
		// "12" gives false.
		boolean flag = false;
		if (compareValue == null) { return flag; }
		String value = compareValue.toString();
		try {
			if (dataType.equalsIgnoreCase(DataType.SHORT.getName()))
			{
				new Short(value);
			} 
			else if (dataType.equalsIgnoreCase(DataType.INTEGER.getName()))
			{
				new Integer(value);
			}
			else if (dataType.equalsIgnoreCase(DataType.LONG.getName())) 
			{
				new Long(value);
			} 
			else if (dataType.equalsIgnoreCase(DataType.FLOAT.getName())) 
			{
				new Float(value);
			} 
			else if (dataType.equalsIgnoreCase(DataType.DOUBLE.getName())) 
			{
				new Double(value);
			} 
			else if (dataType.equalsIgnoreCase(DataType.DECIMAL.getName())) 
			{
				// Decimals are first parsed with the control's decimal format, so text in that
				// format is accepted, and an unparseable string gives true.
				NumberFormat nf = CtrlFormatUtilities.getDecimalFormat();
				String formatValue = "";
				try
				{
					formatValue = nf.parse(value).toString();
					new BigDecimal(formatValue);
				} 
				catch (ParseException e)
				{
					flag = true;
				}
			}
		} catch (NumberFormatException e) {
			flag = true;
		}
		return flag;
	}

	@Override
	protected String getConditionString(IRow iRow) {
		PropertyMeta condition = (PropertyMeta) iRow.getCell(1).getValue();
		
		// Cell 1 must hold a PropertyMeta; the full SQL field name is resolved for the system's
		// origin locale.
		return condition.getFullSQLFieldName(SysContext.getSysContext().getOriginLocale());
	}

	@Override
	protected Object getCompareValue(IRow iRow) throws Exception {
		Object compareValue = iRow.getCell(3).getValue();
		Object compareSign = iRow.getCell(2).getValue();
		
		PropertyMeta condition = (PropertyMeta) iRow.getCell(1).getValue();
		String dataType = condition.getDataType();
		// A selected object is sent as its id.
		if (compareValue instanceof IObjectValue) {
			compareValue = ((IObjectValue)compareValue).get("id");
		} else if (dataType.equalsIgnoreCase(DataType.SHORT.getName())) {
			compareValue = new Short(compareValue.toString());
		} else if (dataType.equalsIgnoreCase(DataType.INTEGER.getName())) {
			// For these numeric types the parsed object is not kept: malformed text throws, and
			// otherwise the cell value is returned as it was.
			new Integer(compareValue.toString());
		} else if (dataType.equalsIgnoreCase(DataType.LONG.getName())) {
			new Long(compareValue.toString());
		} else if (dataType.equalsIgnoreCase(DataType.FLOAT.getName())) {
			new Float(compareValue.toString());
		} else if (dataType.equalsIgnoreCase(DataType.DOUBLE.getName())) {
			new Double(compareValue.toString());
		} else if (dataType.equalsIgnoreCase(DataType.DECIMAL.getName())) {
			NumberFormat nf = CtrlFormatUtilities.getDecimalFormat();
			String formatValue = "";
			formatValue = nf.parse(compareValue.toString()).toString();
			new BigDecimal(formatValue);
		} else {
			compareValue = Util.getValue(compareValue);
		}
		// Like wildcards are applied only to strings, so ids and numbers pass through unchanged.
		if (CommonFilterUtil.isLikeSign(compareSign) && compareValue instanceof String) {
			compareValue = CommonFilterUtil.getLikeCompareValue(compareValue, compareSign);
		}
		
		return compareValue;
	}

	/**
	 * @return the dataQuery
	 */
	public DataSourceInfo getDataQuery() {
		return dataQuery;
	}

	/**
	 * @param dataQuery the dataQuery to set
	 */
	public void setDataQuery(DataSourceInfo dataQuery) {
		this.dataQuery = dataQuery;
	}

}
