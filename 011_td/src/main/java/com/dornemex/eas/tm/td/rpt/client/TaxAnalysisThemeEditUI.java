/*
 * Edit form for a tax analysis theme: header fields plus a table of dimension settings, one row
 * per dimension, holding its number, name and a list of chosen members. loadFields copies
 * editData's settings, sorted by seq, into rows and keeps each settings object as the row's user
 * object. storeFields later rebuilds editData's settings from those rows in table order. Members
 * are picked through a prompt box whose selector dialog is given the active row's dimension number
 * and name each time an edit starts. The edit listener is detached while rows are filled and
 * reattached afterwards.
 */
package com.dornemex.eas.tm.td.rpt.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.kdf.table.ICell;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTDefaultCellEditor;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.util.backport.Arrays;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.td.rpt.TaxAnalysisThemeFactory;
import com.dornemex.eas.tm.td.rpt.TaxAnalysisThemeInfo;
import com.dornemex.eas.tm.td.rpt.TaxDimSettingsCollection;
import com.dornemex.eas.tm.td.rpt.TaxDimSettingsInfo;
import com.dornemex.eas.tm.td.rpt.TaxDimSettingsMemberCollection;
import com.dornemex.eas.tm.td.rpt.TaxDimSettingsMemberInfo;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;

import java.awt.event.ActionEvent;
import java.util.Calendar;
import java.util.List;

import org.apache.log4j.Logger;

public class TaxAnalysisThemeEditUI extends AbstractTaxAnalysisThemeEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(TaxAnalysisThemeEditUI.class);
    
    /**
     * Column keys used for every cell lookup in kdtDimSettings; initTblDim uses the same keys as
     * literals.
     */
    protected final String DIM_NUMBER = "dimNumber";
    protected final String DIM_NAME = "dimName";
    protected final String DIM_MEMBERS = "dimMembers";
    
    private TaxDimensionMemberSelectDialog dialog = new TaxDimensionMemberSelectDialog(this);
    private KDBizPromptBox prmtMembers = new KDBizPromptBox();
    
    /**
     * Built once in initEventLiseners and reused, so each remove and add pair acts on the same
     * listener instance.
     */
    private KDTEditAdapter entryTableChange = null;
    
    public TaxAnalysisThemeEditUI() throws Exception
    {
        super();
    }
    
    @Override
	public void onLoad() throws Exception {
    	// Forces the table definition to be parsed before the inherited load and afterLoad look up
    	// its columns by key.
    	this.kdtDimSettings.checkParsed();
		super.onLoad();
		this.afterLoad();
	}
    
    /**
	 * 初始化执行
	 * 
	 * @throws Exception
	 */
	protected void afterLoad() throws Exception {
		// 初始化方案
		this.initSchemeF7();
		this.initTblDim();
		// Runs after super.onLoad, so the dialog receives the editData that the inherited load has
		// set.
		this.initDimMemberF7();
	}
	
    private void initSchemeF7() {
		// Shows the scheme by name but edits and commits it by number.
		this.prmtScheme.setEditFormat("$number$");
		this.prmtScheme.setDisplayFormat("$name$");
		this.prmtScheme.setCommitFormat("$number$");
		this.prmtScheme.setQueryInfo("com.dornemex.eas.tm.td.cloud.datamodel.app.DataFetchQuery");
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		// Only DataFetchQuery records whose state equals 1 and whose fetchType equals 2 are
		// offered.
		filter.getFilterItems().add(new FilterItemInfo("state", Integer.valueOf(1), CompareType.EQUALS));
		filter.getFilterItems().add(new FilterItemInfo("fetchType", Integer.valueOf(2), CompareType.EQUALS));
		view.setFilter(filter);
		this.prmtScheme.setEntityViewInfo(view);
	}

	/**
	 * 初始化维度成员F7控件内容
	 */
	public void initDimMemberF7() {
		// Replaces the instances made by the field initializers, so the column editor, the dialog
		// and the listener below all share one prompt box.
		dialog = new TaxDimensionMemberSelectDialog(this);
		prmtMembers = new KDBizPromptBox();

		prmtMembers.setDisplayFormat("$number$");
		prmtMembers.setEditFormat("$number$");
		prmtMembers.setCommitFormat("$number$");
		prmtMembers.setEditable(false);
		prmtMembers.setSelector(dialog);

		this.kdtDimSettings.getColumn(DIM_MEMBERS).setEditor(
				new KDTDefaultCellEditor(prmtMembers));

		dialog.setF7(prmtMembers);
		dialog.setThemeInfo(this.editData);

		prmtMembers.addDataChangeListener(new DataChangeListener() {
			@SuppressWarnings("unchecked")
			public void dataChanged(DataChangeEvent eventObj) {
				// Only list data is written back. An empty list is stored as null, so the cell
				// reads as "no members" and storeSettings then clears that row's members.
				if (prmtMembers.getData() instanceof List) {
					List<Object> data = (List<Object>) prmtMembers.getData();
					if (data.size() == 0) {
						data = null;
						// Writes to the active row, which initEventLiseners' editStarted also
						// reads, so both refer to the row being edited.
						kdtDimSettings.getRow(
								kdtDimSettings.getSelectManager()
										.getActiveRowIndex())
								.getCell(DIM_MEMBERS).setValue(null);
					} else {
						kdtDimSettings.getRow(
								kdtDimSettings.getSelectManager()
										.getActiveRowIndex())
								.getCell(DIM_MEMBERS).setValue(data);
					}
				}
			}
		});
	}
	
	@Override
	public void loadFields() {
		// Detaching first keeps the edit handlers from firing while innerLoadFields refills the
		// table.
		removeEventLiseners();

		super.loadFields();
		innerLoadFields();

		initEventLiseners();
	}
	
	protected void removeEventLiseners() {
		getDetailTable().removeKDTEditListener(entryTableChange);

	}

	protected void initEventLiseners() {

		if (entryTableChange == null) {
			entryTableChange = new KDTEditAdapter() {
				public void editStarted(KDTEditEvent e) {
					try {
						kdtEntries_editStarted(e);
					} catch (Exception ex) {
						// Exceptions from the handlers go to handUIException rather than escaping
						// the table's event dispatch.
						handUIException(ex);
					}
				}

				public void editStopped(KDTEditEvent e) {

					try {
						kdtEntries_editStopped(e);
					} catch (Exception ex) {
						handUIException(ex);
					}
				}
			};
		}

		getDetailTable().addKDTEditListener(entryTableChange);
	}
	
	protected void kdtEntries_editStarted(KDTEditEvent e) throws Exception {

		int rowIndex = getDetailTable().getSelectManager().getActiveRowIndex();
		// Reads the active row rather than the event's row, and expects both cells to hold
		// Strings.
		String dimNumber = (String) getDetailTable().getRow(rowIndex).getCell(
				DIM_NUMBER).getValue();
		String dimName = (String) getDetailTable().getRow(rowIndex).getCell(
				DIM_NAME).getValue();

		dialog.setDimNumber(dimNumber);
		dialog.setDimName(dimName);
	}

	/**
	 * Empty hook that subclasses may override.
	 */
	protected void kdtEntries_editStopped(KDTEditEvent e) throws Exception {
	}
	
	protected KDTable getDetailTable() {
		return this.kdtDimSettings;
	}
    
	/**
	 * 表格呈现数据
	 */
	protected void innerLoadFields() {
		TaxDimSettingsCollection settingsColls = this.editData.getDimSettings();
		// Sorting by seq shows rows in saved order; storeSettings rewrites seq from the row
		// position, so that order holds across save and reload.
		settingsColls.sort("seq");
		TaxDimSettingsMemberCollection memberColls = null;
		TaxDimSettingsInfo settings = null;
		// 清空原有的记录行
		this.kdtDimSettings.removeRows();
		IRow row = null;
		ICell cell = null;
		for (int i = 0; i < settingsColls.size(); i++) {
			settings = settingsColls.get(i);
			// 呈现固定列
			row = this.kdtDimSettings.addRow();
			// The row keeps the same settings instance, which storeSettings reads back and updates
			// in place.
			row.setUserObject(settings);
			// 维度编码
			cell = row.getCell(DIM_NUMBER);
			if (cell != null) {
				cell.getStyleAttributes().setLocked(true);
				cell.setUserObject(settings);
				cell.setValue(settings.getDimNumber());
			}
			// 维度名称
			cell = row.getCell(DIM_NAME);
			if (cell != null) {
				cell.getStyleAttributes().setLocked(true);
				cell.setValue(settings.getDimName());
			}
			// 成员
			memberColls = settings.getMembers();
			memberColls.sort("seq");
			// The cell holds a List, the same shape the prompt listener writes. A dimension
			// without members leaves the cell null.
			List memberList = Arrays.asList(memberColls
					.toArray());
			if (memberList.size() > 0) {
				row.getCell(DIM_MEMBERS).setValue(memberList);
				row.getCell(DIM_MEMBERS).setUserObject(memberList);
			}
		}

		// 刷新旧值
		this.initOldData(this.editData);
	}
	
	@Override
	protected void initDataStatus() {
		super.initDataStatus();
		// Hidden after the inherited status setup, which could otherwise show it again; the form
		// saves through submit.
		this.btnSave.setVisible(false);
	}
	
	@Override
    public void storeFields()
    {
        // Header fields are stored first; the dimension settings are then rebuilt from the table.
        super.storeFields();
		try {
			// 存储维度设置
			storeSettings();
		} catch (Exception e) {
			// Failures in storeSettings are passed to handleException and are not thrown out of
			// storeFields.
			this.handleException(e);
		}
    }
	
	protected void checkRequiredFields() {
		// Each missing field appends "、" plus its label, and substring(1) drops the leading
		// separator: with number and scheme missing, "、编码、方案不能为空" becomes "编码、方案不能为空".
		StringBuffer sb = new StringBuffer();
		if (this.txtNumber.getText().isEmpty()) {
			sb.append("、编码");
		}
		if (this.txtName.getText().isEmpty()) {
			sb.append("、名称");
		}
		if (this.prmtScheme.getValue() == null) {
			sb.append("、方案");
		}
		if (sb.length() > 0) {
			sb.append("不能为空");
			MsgBox.showWarning(sb.substring(1));
			SysUtil.abort();
		}
	}

	@Override
	public void actionSubmit_actionPerformed(ActionEvent e) throws Exception {
		// Validation runs before the inherited submit, and SysUtil.abort stops submission when a
		// required field is empty.
		this.checkRequiredFields();
		super.actionSubmit_actionPerformed(e);
	}
	
	
    protected void storeSettings() throws Exception {
		TaxDimSettingsInfo settings = null;
		TaxDimSettingsMemberInfo member = null;
		TaxDimSettingsMemberCollection memberColl = null;

		TaxDimSettingsCollection settingsColl = new TaxDimSettingsCollection();
		
		IRow row;
		for (int i = 0; i < this.kdtDimSettings.getRowCount(); i++) {
			row = this.kdtDimSettings.getRow(i);

			// Rows without a dimension number are skipped. seq still comes from the row position,
			// so keeping rows 0 and 2 gives seq 1 and 3.
			if (StringUtils.isEmpty((String) row.getCell(DIM_NUMBER).getValue())) {
				continue;
			}

			// Requires that every row with a number was created by innerLoadFields, which attached
			// a settings object as its user object.
			settings = (TaxDimSettingsInfo) row.getUserObject();
			settings.setSeq(i + 1);
			settings.setTheme(this.editData);
			settingsColl.add(settings);
			
			memberColl = new TaxDimSettingsMemberCollection();
			// 成员
			if (row.getCell(DIM_MEMBERS).getValue() != null) {
				for (Object obj : (List<Object>) row.getCell(DIM_MEMBERS)
						.getValue()) {
					// Each element must be a TaxDimSettingsMemberInfo; it is re-pointed at this
					// row's settings before being collected.
					member = (TaxDimSettingsMemberInfo) obj;
					member.setDimSettings(settings);
					memberColl.add(member);
				}
			}

			// Members are replaced by the cell's list. A null cell (all members cleared) leaves
			// none.
			settings.getMembers().clear();
			settings.getMembers().addCollection(memberColl);
		}
		
		// editData's settings are replaced by the kept rows only, so a skipped row's settings are
		// dropped from editData.
		this.editData.getDimSettings().clear();
		this.editData.getDimSettings().addCollection(settingsColl);
	}
    
    
    public void initTblDim() throws EASBizException, BOSException {
		// Number and name are fixed by the loaded settings and required; members are optional.
		this.kdtDimSettings.getColumn("dimNumber").getStyleAttributes().setLocked(true);
		this.kdtDimSettings.getColumn("dimNumber").setRequired(true);
		this.kdtDimSettings.getColumn("dimName").getStyleAttributes().setLocked(true);
		this.kdtDimSettings.getColumn("dimName").setRequired(true);
		this.kdtDimSettings.getColumn("dimMembers").setRequired(false);
	}

    @Override
    protected IObjectValue createNewData() {
    	TaxAnalysisThemeInfo themeInfo =  new TaxAnalysisThemeInfo();
    	// A new theme belongs to the current control unit.
    	themeInfo.setCU(SysContext.getSysContext().getCurrentCtrlUnit());
		Calendar cale = Calendar.getInstance();
		int year = cale.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based, so March gives 2 + 1 = 3; start and end are both set to
		// the current year and month.
		int month = cale.get(Calendar.MONTH) + 1;
		themeInfo.setStartYear(year);
		themeInfo.setEndYear(year);
		themeInfo.setStartPeriod(month);
		themeInfo.setEndPeriod(month);
		
		// Every new theme starts with two dimension rows, with seq 1 and 2, which innerLoadFields
		// then shows in that order.
		TaxDimSettingsInfo settings = new TaxDimSettingsInfo();
		settings.setSeq(1);
		settings.setTheme(themeInfo);
		settings.setDimNumber("GroupDim");
		settings.setDimName("分组");
		themeInfo.getDimSettings().add(settings);
		settings = new TaxDimSettingsInfo();
		settings.setSeq(2);
		settings.setTheme(themeInfo);
		settings.setDimNumber("CompanyDim");
		settings.setDimName("财务组织");
		themeInfo.getDimSettings().add(settings);
		
		return themeInfo;
    }
    
	protected ICoreBase getBizInterface() throws Exception {
		return TaxAnalysisThemeFactory.getRemoteInstance();
	}

	@Override
	public SelectorItemCollection getSelectors() {
		SelectorItemCollection selector = super.getSelectors();
		// Loads the settings and their members with the theme, since innerLoadFields reads both.
		selector.add("dimSettings.*");
		selector.add("dimSettings.members.*");
		return selector;
	}
}
