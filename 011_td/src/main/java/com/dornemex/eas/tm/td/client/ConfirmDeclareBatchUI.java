/*
 * Lets the user confirm the declaration of several tax draft records at once. onLoad reads bill
 * ids, tax type, record type and an amount-rule parameter name from the UI context. It then loads
 * those records, may replace each pay amount with a value taken from a report dimension, and shows
 * one row per record with an editable declare type, amount and date. On OK the rows are checked
 * and written back into the same record objects held in reports, and isCanceled is cleared. The
 * caller reads the outcome through isIsCanceled and getReports.
 */
package com.dornemex.eas.tm.td.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTDefaultCellEditor;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDDatePicker;
import com.dornemex.bos.ctrl.swing.KDFormattedTextField;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.base.attachment.client.AttachmentUIContextInfo;
import com.dornemex.eas.base.attachment.common.AttachmentClientManager;
import com.dornemex.eas.base.attachment.common.AttachmentManagerFactory;
import com.dornemex.eas.base.core.util.PrecisionUtil;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.tm.td.DeclaredTypeEnum;
import com.dornemex.eas.tm.td.DraftStatusEnum;
import com.dornemex.eas.tm.td.RecordTypeEnum;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.TaxDraftRecordCollection;
import com.dornemex.eas.tm.td.TaxDraftRecordFactory;
import com.dornemex.eas.tm.td.TaxDraftRecordInfo;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.structure.TaxReportSheetInfo;
import com.dornemex.eas.tm.td.structure.TaxStructureFacadeFactory;
import com.dornemex.eas.tm.td.structure.utils.StructureUtils;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;
import com.dornemex.util.enums.EnumUtils;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class ConfirmDeclareBatchUI extends AbstractConfirmDeclareBatchUI {
	private static final Logger logger = CoreUIObject.getLogger(ConfirmDeclareBatchUI.class);

	//Entry 中列id
	private static final String COL_ID = "id";
	//Entry 中列编号
	private static final String COL_NUMBER = "number";
	//Entry 中列名称
	private static final String COL_NAME = "name";
	//Entry 中列期间
	private static final String COL_PERIOD = "period";
	//Entry 中列申报类型
	private static final String COL_DECLARETYPE = "declareType";
	//Entry 中列申报金额
	private static final String COL_DECLAREAMT = "declareAmt";
	//Entry 中列申报日期
	private static final String COL_DECLAREDATE = "declareDate";
	//Entry 中列 附件
	private static final String COL_ATTACHMENT = "attachment";
	//锁定的列
	private static final String[] LOCK_COLUMNS = new String[] { COL_NUMBER, COL_NAME, COL_PERIOD };
	//是否取消
	private boolean isCanceled = true;

	//报表id组
	private List<String> billIds = null;
	//税种
	private TaxItemTypeInfo taxType = null;
	//纳税记录类型
	private RecordTypeEnum recordType = null;
	//报表
	private List<TaxDraftRecordInfo> reports = null;

	//报表申报金额，维度取值规则
	private String declareAmtDataDefinition = "";

    /**
     * Does nothing beyond the parent constructor; all data loading happens in onLoad.
     */
    public ConfirmDeclareBatchUI() throws Exception {
        super();
    }

    /**
     * 装载事件
     */
    public void onLoad() throws Exception {
    	// Table columns must be parsed before super.onLoad and initControl look columns up by key.
    	this.tblMain.checkParsed();
        super.onLoad();
        //初始化参数
        initContext();
        //加载报表数据
        initParams();
        //控制界面
        initControl();
        loadFields();
    }

    public void loadFields() {
		// The listener is removed before reloading and added again afterwards, so repeated
		// loadFields calls keep exactly one registration of the shared adapter.
		this.removeListener();
        super.loadFields();
        initListeners();
        this.innerLoadFields();
    }

	private void removeListener() {
		if (entryTableChange != null) {
			this.tblMain.removeKDTEditListener(this.entryTableChange);
    	}
	}

	private void initListeners() {
    	if (entryTableChange == null) {
    		// Created once and reused, so removeListener can detach the same instance later.
    		entryTableChange = new KDTEditAdapter() {
                public void editStarting(KDTEditEvent e) {
                    try {
                    	tblMain_editStarting(e);
                    }
                    catch (Exception exc) {
                        handUIException(exc);
                    }
                }
                public void editStopped(KDTEditEvent e) {
                    try {
                    	tblMain_editStopped(e);
                    }
                    catch (Exception exc) {
                        handUIException(exc);
                    }
                }
            };
    	}
        tblMain.addKDTEditListener(entryTableChange);
	}

	/**
	 * 点击附件列时打开附件界面，不进入编辑
	 */
	protected void tblMain_editStarting(KDTEditEvent e) throws Exception {
		int rowIndex = e.getRowIndex();
    	int colIndex = e.getColIndex();
    	String fieldName = tblMain.getColumnKey(colIndex);
    	// The attachment cell only holds a label, so the edit is canceled after opening the
    	// attachment list for the row's record id.
    	if (COL_ATTACHMENT.equalsIgnoreCase(fieldName)) {
    		String billId = (String)tblMain.getCell(rowIndex, COL_ID).getValue();
    		this.openAttachmentUI(billId);
    		e.setCancel(true);
    	}
	}

	/**
	 * Intentionally empty hook; edited values are read only when storeFields runs.
	 */
	protected void tblMain_editStopped(KDTEditEvent e) throws Exception {

	}
	
	protected void innerLoadFields() {
		// reports stays null until initParams has run, so an earlier call leaves the table
		// untouched.
		if ((reports == null) || (reports.size() == 0)) {
			return;
		}
		addArrayListToTable(reports, tblMain);
	}
	/**
	 * 将页面传过来的参数加入界面的表格中
	 */
	private void addArrayListToTable(List rptArr, KDTable table) {
		// Clearing first keeps a reload from appending a second copy of every row.
		table.removeRows();
      
		int count = rptArr.size();
		
		TaxDraftRecordInfo info = null;
		IRow row = null;
		for (int i =0; i<count; ++i) {
			info = (TaxDraftRecordInfo)rptArr.get(i);
			row = table.addRow();
			row.getCell(COL_ID).setValue(info.getId().toString());
			// The record object itself rides on the id cell; innerStoreFields later writes edits
			// into this same instance, which is also the element held in reports.
			row.getCell(COL_ID).setUserObject(info);
			row.getCell(COL_NUMBER).setValue(info.getNumber());
			row.getCell(COL_NAME).setValue(info.getName());
			row.getCell(COL_PERIOD).setValue(info.getRptPeriod());
			// Each row defaults to revenueDeclared, today's date and the record's pay amount,
			// which may already hold a dimension value from initParams.
			row.getCell(COL_DECLARETYPE).setValue(DeclaredTypeEnum.revenueDeclared);
			row.getCell(COL_DECLAREDATE).setValue(Calendar.getInstance().getTime());
			row.getCell(COL_DECLAREAMT).setValue(info.getPayAmount());
			row.getCell(COL_ATTACHMENT).setValue(TDUtils.getString("com.dornemex.eas.tm.td.TaxDraftResource", "attachment", null));
		}
	}
	
	/**
	 * 初始化数据
	 */
	protected void initContext(){
		//获取前台传过来的数据
		billIds = (ArrayList<String>)this.getUIContext().get("billIds");
	 	taxType = (TaxItemTypeInfo)this.getUIContext().get("taxType");
        recordType = (RecordTypeEnum)this.getUIContext().get("recordType");
        declareAmtDataDefinition = (String)this.getUIContext().get("declareAmtDataDefinition");
	}

	/**
	 * 转化，真正需要的数据。
	 */
	protected void initParams() throws BOSException, EASBizException {
		EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        // One query fetches every requested record, including rptPeriod, keyed by id; duplicate
        // ids in billIds collapse in the set.
        filter.getFilterItems().add(new FilterItemInfo("id", new HashSet<String>(billIds), CompareType.INCLUDE));
        view.setFilter(filter);
        SelectorItemCollection sic = new SelectorItemCollection();
        sic.add(new SelectorItemInfo("*"));
        sic.add(new SelectorItemInfo("rptPeriod.*"));
        view.setSelector(sic);
        TaxDraftRecordCollection coll = TaxDraftRecordFactory.getRemoteInstance().getTaxDraftRecordCollection(view);
        TaxDraftRecordInfo info = null;
        Map<String, TaxDraftRecordInfo> reportMap = new HashMap<String, TaxDraftRecordInfo>();
        for (int i = 0, size = coll.size(); i < size; i++) {
        	info = coll.get(i);
        	reportMap.put(info.getId().toString(), info);
        }
		
		// The context value names a parameter; its resolved value is parsed by getFitKey to choose
		// the dimension rule for this tax type and record type.
		String declareAmtDataDefinitionValue = TDUtils.getTDParamsValue(null, declareAmtDataDefinition);
		String key = this.getFitKey(declareAmtDataDefinitionValue);
		Map reportItemValueMap = null;
		// With no matching rule, reportItemValueMap stays null and every record keeps its stored
		// pay amount.
		if (!StringUtils.isEmpty(key)) {
			//获取报表行项目指定维度的值
			reportItemValueMap = TaxStructureFacadeFactory.getRemoteInstance().getItemDataByDim(billIds, key);
		}
		
		this.reports = new ArrayList<TaxDraftRecordInfo>();
		String billId = null;
		Object value = null;
		TaxDraftRecordInfo reportInfo = null;
		// Iterating billIds rather than the query result keeps the rows in the caller's order.
		for (Iterator<String> it = billIds.iterator(); it.hasNext(); ) {
			billId = it.next();
			reportInfo = reportMap.get(billId);
			if (reportItemValueMap != null) {
				value = reportItemValueMap.get(billId);
				if (value != null) {
					// A String value is parsed as a BigDecimal and a BigDecimal is used as is; any
					// other type, or a missing value, leaves the stored amount unchanged.
					if (value instanceof String) {
						reportInfo.setPayAmount(new BigDecimal((String)value));
					} else if (value instanceof BigDecimal) {
						reportInfo.setPayAmount((BigDecimal)value);
					}
				}
			} 
			reports.add(reportInfo);
		}
	}
	
	/**
	 * 获取与当前税种、记录类型匹配的报表维度取值规则
	 */
	private String getFitKey(String declareAmtDataDefinitionValue) throws BOSException {
		if (StringUtils.isEmpty(declareAmtDataDefinitionValue)) {
			return null;
		}
		// The value is a list of rules separated by ";". Each rule has "_"-separated parts and
		// needs at least three, the first being a sheet number. For example "A_x_y;B_z" keeps only
		// "A_x_y" under key "A", because "B_z" has just two parts.
		String[] values = declareAmtDataDefinitionValue.split(";");
		String value = null;
		String[] items = null;
		String sheetNumber = null;
		//报表编码，报表编码静态维度值
		Map<String,String> sheetNumberMap = new HashMap<String,String>();
		//报表编码组
		Set numbers = new HashSet();
		for (int i = 0, length = values.length; i < length; i++) {
			value = values[i];
			items = value.split("_");
			if (items.length < 3) {
				continue;
			}
			sheetNumber = items[0];
			numbers.add(sheetNumber);
			// A later rule with the same sheet number replaces an earlier one.
			sheetNumberMap.put(sheetNumber, value);
		}
		//获取报表
		TaxReportSheetInfo sheetInfo = StructureUtils.getTaxReportSheetByNumber(null, numbers, taxType, recordType);
		// The whole rule string of the sheet found for taxType and recordType is returned; null
		// when no sheet matches.
		if (sheetInfo == null) {
			return null;
		}
		return sheetNumberMap.get(sheetInfo.getNumber());
	}
	
	/**
	 * 控制界面
	 */
	protected void initControl() {
		//设置冻结
		tblMain.getViewManager().setFreezeView(0, 4);
		//锁定编号、名称、期间列
		for (int i = 0; i < LOCK_COLUMNS.length; i++) {
			// Number, name and period are read-only; only declare type, amount and date are meant
			// to be edited.
			this.tblMain.getColumn(LOCK_COLUMNS[i]).getStyleAttributes().setLocked(true);
		}
		
		//申报类型枚举换成下拉的combox
		KDComboBox enumEditor = new KDComboBox();
		enumEditor.addItems(EnumUtils.getEnumList(DeclaredTypeEnum.class.getName()).toArray());
		this.tblMain.getColumn(COL_DECLARETYPE).setEditor(new KDTDefaultCellEditor(enumEditor));
		
		//申报日期
		KDDatePicker datePickerEditor = new KDDatePicker();
		this.tblMain.getColumn(COL_DECLAREDATE).setEditor(new KDTDefaultCellEditor(datePickerEditor));
		
		//申报金额单元格
		KDFormattedTextField amt = new KDFormattedTextField();
        // The amount editor allows an empty value but no negatives, and uses AMT_PRECISION digits;
        // the column display format below uses the same precision so shown and edited values
        // agree.
        amt.setDataType(1);
        amt.setPrecision(AMT_PRECISION);
        amt.setSupportedEmpty(true);
        amt.setRemoveingZeroInDispaly(false);
        amt.setNegatived(false);
		amt.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
		KDTDefaultCellEditor amtEditor = new KDTDefaultCellEditor(amt);
		this.tblMain.getColumn(COL_DECLAREAMT).setEditor(amtEditor);
		this.tblMain.getColumn(COL_DECLAREAMT).getStyleAttributes().setNumberFormat(PrecisionUtil.getFormatString(AMT_PRECISION));
		//附件的字体颜色是蓝色的
		this.tblMain.getColumn(COL_ATTACHMENT).getStyleAttributes().setFontColor(Color.BLUE);
	}
	
	/**
	 * 打开附件界面
	 */
	public void openAttachmentUI(String boID) throws Exception {
		// The manager is fetched before the null check, but a null id returns without opening
		// anything.
		AttachmentClientManager acm = AttachmentManagerFactory.getClientManager();
		if (boID == null) {
			return;
		}
		
		AttachmentUIContextInfo info = new AttachmentUIContextInfo();
		
		info.setBoID(boID);
		info.setCode("");
		info.setEdit(true);		
		acm.showAttachmentListUIByBoID(this, info);
	}

	protected void checkRequiredFields() {
		int rowCount = this.tblMain.getRowCount();
		StringBuffer sb = new StringBuffer();
		Object value = null;
		// Every row is checked before reporting, so one message lists all missing fields, with
		// 1-based row numbers (row index 0 reports as 1).
		for (int i = 0; i < rowCount; i++) {
			//检查申报类型是否为空
			value = tblMain.getCell(i, COL_DECLARETYPE).getValue();
	        if (value == null) {
	        	sb.append(TDUtils.getString("com.dornemex.eas.tm.td.TaxDraftResource", "DECLARETYPE_IsNull", null, new Object[]{i + 1})).append("\n");
	        }
	      //检查申报金额是否为空
	        value = tblMain.getCell(i, COL_DECLAREAMT).getValue();
	        if (value == null) {
				sb.append(TDUtils.getString("com.dornemex.eas.tm.td.TaxDraftResource", "DECLAREAMT_isNull", null, new Object[]{i + 1})).append("\n");
			}
	        //检查申报日期是否为空
	        value = tblMain.getCell(i, COL_DECLAREDATE).getValue();
	        if (value == null) {
				sb.append(TDUtils.getString("com.dornemex.eas.tm.td.TaxDraftResource", "DECLAREDATE_isNull", null, new Object[]{i + 1})).append("\n");
			}
		}
		if (sb.length() > 0) {
			MsgBox.showInfo(sb.toString());
			// actionOk calls this before storeFields and close, so stopping here on any missing
			// field keeps incomplete rows from being written back.
			SysUtil.abort();
		}
	}
	
	/**
	 * 将界面数据写回报表
	 */
	public void storeFields() {
		super.storeFields();
		this.innerStoreFields();
	}

	/**
	 * 将界面数据写回报表
	 */
	protected void innerStoreFields(){
		int rowCount = this.tblMain.getRowCount();
		Object value = null;
		TaxDraftRecordInfo reportInfo = null;
		for (int i = 0; i < rowCount; i++) {
			reportInfo = (TaxDraftRecordInfo)tblMain.getCell(i, COL_ID).getUserObject();
			//申报类型
			value = tblMain.getCell(i, COL_DECLARETYPE).getValue();
			// Empty cells leave the record's existing value in place.
			if (value != null) {
				reportInfo.setDeclaredType((DeclaredTypeEnum)value);
			}
			//申报金额
			value = tblMain.getCell(i, COL_DECLAREAMT).getValue();
			if (value != null) {
				reportInfo.setPayAmount((BigDecimal)value);
			}
			//申报日期
			value = tblMain.getCell(i, COL_DECLAREDATE).getValue();
			if (value != null) {
				reportInfo.setDraftDate((Date)value);
			}
			//报表状态
			reportInfo.setDraftStatus(DraftStatusEnum.DECLARED);
			//申报人
			reportInfo.setDraftUser(SysContext.getSysContext().getCurrentUserInfo().getName());
		}
	}
	
	/**
	 * 确定的click
	 */
	public void actionOk_actionPerformed(ActionEvent e) throws Exception {
		this.checkRequiredFields();
		this.storeFields();
		isCanceled = false;
		// isCanceled is cleared only after the check and the write-back, just before the window
		// closes.
		this.getUIWindow().close();
	}

	/**
	 * Returns the same list and objects edited by the dialog; after a cancel it still holds any
	 * dimension amounts applied in initParams, but no table edits.
	 */
	public List<TaxDraftRecordInfo> getReports() {
		return reports;
	}

	/**
	 * 取消
	 */
	public void actionCancel_actionPerformed(ActionEvent e) throws Exception {
		isCanceled = true;
		this.getUIWindow().close();
	}

	public boolean isIsCanceled() {
		return isCanceled;
	}
	
	/**
	 * Shared by the amount editor's precision and the amount column's number format.
	 */
	private static final int AMT_PRECISION = 2;
	
	private KDTEditAdapter entryTableChange = null;
}
