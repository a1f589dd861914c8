/*
 * Base edit screen for tax report templates; subclasses supply the template type and the report
 * screen that opens after a new template is first submitted. F7 filters limit account configs to
 * ids returned by two queries for the chosen tax type, and bill ranges to the selected record type
 * and tax type. Once addEventLisener has registered them, listeners rebuild these filters when the
 * tax type or record type changes. Button states follow the template status, enabled templates
 * cannot be edited, and save and re-enable reload the fields with VIEW or EDIT according to the
 * new status.
 */
package com.dornemex.eas.tm.td.structure.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.dao.AbstractObjectValue;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.dao.query.IQueryExecutor;
import com.dornemex.bos.dao.query.QueryExecutorFactory;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.UIException;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.td.PeriodTypeEnum;
import com.dornemex.eas.tm.td.RecordTypeEnum;
import com.dornemex.eas.tm.td.StatusEnum;
import com.dornemex.eas.tm.td.TDException;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.basedata.AccountConfigStatusEnum;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeFactory;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.cloud.utils.TDCloudUtil;
import com.dornemex.eas.tm.td.common.uihelper.EditUIHelper;
import com.dornemex.eas.tm.td.structure.TaxReportTemplateFactory;
import com.dornemex.eas.tm.td.structure.TaxReportTemplateInfo;
import com.dornemex.eas.tm.td.structure.TaxTemplateTypeEnum;
import com.dornemex.eas.tm.td.structure.utils.StructureUtils;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;

import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.swing.SwingUtilities;

import org.apache.log4j.Logger;

public abstract class TaxReportTemplateEditUI extends AbstractTaxReportTemplateEditUI {
	/**
	 * Resource bundle for the field names and messages that checkRequiredFields builds.
	 */
	protected static final String TDRESOURCE = "com.dornemex.eas.tm.td.cloud.TDCloudResource";

	/**
	 * Separator appended after each message that checkBeforeSave collects.
	 */
	protected static final String NEXTLINE = ";\r\n";

	private static final Logger logger = CoreUIObject.getLogger(TaxReportTemplateEditUI.class);

	/**
	 * Both listeners are created lazily in addEventLisener and kept, so removeEventLisener can
	 * detach the same instances.
	 */
	private DataChangeListener taxTypeChangeListener = null;
	private ItemListener recordTypeChangeListener = null;

	/**
	 * Set to true by setFieldsNull when the screen is filled from a copied template.
	 */
	protected boolean isCopy = false;

	/**
	 * Maps action keys to the actions that uiHelper.initBtnStatus styles; the "actionSave" key
	 * maps to actionSubmit.
	 */
	private Map btnMap;
	private EditUIHelper uiHelper = new EditUIHelper(this);

	public TaxReportTemplateEditUI() throws Exception {
		super();
		btnMap = new HashMap();
		btnMap.put("actionRemove", actionRemove);// 删除
		btnMap.put("actionCancel", actionCancel);// 禁用
		btnMap.put("actionCancelCancel", actionCancelCancel);// 启用
		btnMap.put("actionEdit", actionEdit);// 编辑
		btnMap.put("actionSave", actionSubmit);// 保存
		btnMap.put("actionCopy", actionCopy);// 复制
	}

	@Override
	public void onLoad() throws Exception {
		super.onLoad();

		// afterLoad runs before setF7Filter, and the filters read the tax type and record type
		// already loaded on the screen.
		this.afterLoad();
		this.setF7Filter();
	}

	@Override
	public void loadFields() {
		super.loadFields();
		// Button states are recomputed each time fields load, because they depend on the loaded
		// status.
		this.initBtnStatus();
	}

	/**
	 * Hides plain Save and clears submit-and-add-new. Disabled and saved templates are shown in
	 * the light style, and a saved template that is not new gets both the cancel and re-enable
	 * actions turned on after the helper runs.
	 */
	protected void initBtnStatus() {
		btnSave.setVisible(false);
		menuItemSave.setVisible(false);
		chkMenuItemSubmitAndAddNew.setSelected(false);
		StatusEnum state = this.editData.getState();
		boolean isLight = false;// 是否新增或禁用的一律浅色
		if (StatusEnum.DisEnable.equals(state) || StatusEnum.SAVE.equals(state)) {
			isLight = true;
		}

		uiHelper.initBtnStatus(btnMap, isLight);
		if (StatusEnum.SAVE.equals(state) && !this.getOprtState().equals(OprtState.ADDNEW)) {
			this.actionCancelCancel.setEnabled(true);
			this.actionCancel.setEnabled(true);
		}
	}

	protected void afterLoad() {
		this.initControl();
	}

	protected void initControl() {
	}

	protected void setF7Filter() throws EASBizException, BOSException, SQLException {
		// The tax type filter is set first; the account config and bill range filters depend on
		// the selected tax type.
		StructureUtils.setTaxTypeFilter(prmtTaxType);
		this.setAccountConfigFilter();
		this.setTaxBillRangeFilter();
	}

	/**
	 * The account config F7 is limited to the id set that getAccountCofigFilter collects.
	 */
	protected void setAccountConfigFilter() throws BOSException, SQLException {
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		Set idSet = this.getAccountCofigFilter();
		filter.getFilterItems().add(new FilterItemInfo("id", idSet, CompareType.INCLUDE));
		view.setFilter(filter);
		prmtAccountConfig.setEntityViewInfo(view);
	}

	/**
	 * Selects only ids; with a tax type chosen it also keeps rows for that tax type whose relation
	 * state is active, and with none it adds no filter items. The same view runs against the CU
	 * query and the org query, and both results go into one HashSet, so an id returned by both is
	 * kept once.
	 */
	private Set getAccountCofigFilter() throws BOSException, SQLException {
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		TaxItemTypeInfo taxType = (TaxItemTypeInfo) prmtTaxType.getValue();
		if (taxType != null) {
			filter.getFilterItems().add(new FilterItemInfo("taxTypeItem.id", taxType.getId().toString(), CompareType.EQUALS));
			filter.getFilterItems().add(new FilterItemInfo("relation.state", AccountConfigStatusEnum.ACTIVE.getValue(), CompareType.EQUALS));
		}

		view.getSelector().add(new SelectorItemInfo("id"));
		view.setFilter(filter);

		IQueryExecutor exec = QueryExecutorFactory.getRemoteInstance(new MetaDataPK(
				"com.dornemex.eas.tm.td.basedata.app.AccountConfigCuQuery"));
		exec.setObjectView(view);
		IRowSet rs = exec.executeQuery();
		Set idSet = new HashSet();
		while (rs.next()) {
			idSet.add(rs.getString("id"));
		}

		IQueryExecutor orgExec = QueryExecutorFactory.getRemoteInstance(new MetaDataPK(
				"com.dornemex.eas.tm.td.basedata.app.AccountConfigOrgQuery"));
		orgExec.setObjectView(view);
		IRowSet orgRs = orgExec.executeQuery();
		while (orgRs.next()) {
			idSet.add(orgRs.getString("id"));
		}
		return idSet;
	}

	/**
	 * Keeps bills whose record type is the selected one or -1, and whose tax type number equals
	 * the chosen one or is empty. The mask "#0 AND (#1 OR #2)" joins these conditions. If the
	 * selected record type has value 3, the set is {3, -1}; with no tax type chosen, the number is
	 * compared with "".
	 */
	protected void setTaxBillRangeFilter() {
		EntityViewInfo ev = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		TaxItemTypeInfo taxItemTypeInfo = (TaxItemTypeInfo) this.prmtTaxType.getValue();
		// 所选单据所属税种要么是本税种，要么为空
		RecordTypeEnum recordType = (RecordTypeEnum) comboRecordType.getSelectedItem();
		Set<Integer> recordTypeSet = new HashSet<Integer>();
		recordTypeSet.add(recordType.getValue());
		recordTypeSet.add(-1);
		filter.getFilterItems().add(new FilterItemInfo("recordType", recordTypeSet, CompareType.INCLUDE));

		filter.getFilterItems().add(
				new FilterItemInfo("taxType.number", taxItemTypeInfo == null ? "" : taxItemTypeInfo.getNumber(), CompareType.EQUALS));
		filter.getFilterItems().add(new FilterItemInfo("taxType.number", null, CompareType.EMPTY));
		filter.setMaskString("#0 AND (#1 OR #2)");
		ev.setFilter(filter);
		this.prmtBillRange.setEntityViewInfo(ev);
	}

	/**
	 * Detaches only the listeners that have been created, so calling it before addEventLisener
	 * does nothing.
	 */
	protected void removeEventLisener() {
		if (this.taxTypeChangeListener != null) {
			this.prmtTaxType.removeDataChangeListener(this.taxTypeChangeListener);
		}
		if (this.recordTypeChangeListener != null) {
			this.comboRecordType.removeItemListener(this.recordTypeChangeListener);
		}
	}

	/**
	 * Each listener is built at most once, but every call adds it again, so calls are meant to
	 * pair with removeEventLisener.
	 */
	protected void addEventLisener() {
		if (this.taxTypeChangeListener == null) {
			this.taxTypeChangeListener = new DataChangeListener() {

				public void dataChanged(DataChangeEvent e) {
					// Events whose old and new values are equal are ignored, and any exception
					// from the handler goes to handleException instead of leaving the listener.
					if (TDCloudUtil.isEqual(e.getNewValue(), e.getOldValue())) {
						return;
					}
					try {

						TaxReportTemplateEditUI.this.taxType_dataChanged(e);
					} catch (Exception e1) {
						TaxReportTemplateEditUI.this.handleException(e1);
					}
				}

			};

		}
		this.prmtTaxType.addDataChangeListener(this.taxTypeChangeListener);
		if (this.recordTypeChangeListener == null) {
			this.recordTypeChangeListener = new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					TaxReportTemplateEditUI.this.recordType_dataChanged(e);
				}
			};
		}
		this.comboRecordType.addItemListener(recordTypeChangeListener);
	}

	/**
	 * The selected account config is cleared because it may not belong to the new tax type; then
	 * both dependent filters are rebuilt.
	 */
	protected void taxType_dataChanged(DataChangeEvent e) throws Exception {
		if (TDUtils.isEqual(e.getNewValue(), e.getOldValue())) {
			return;
		}
		this.initControl();
		prmtAccountConfig.setValue(null);
		this.setAccountConfigFilter();
		this.setTaxBillRangeFilter();
	}

	protected void recordType_dataChanged(ItemEvent e) {
		// A combo selection change fires both a deselect and a select event, so filtering only on
		// SELECTED rebuilds once per change.
		if (e.getStateChange() == ItemEvent.SELECTED) {
			this.setTaxBillRangeFilter();
		}
	}

	protected void checkStateEnableEdit() throws Exception {
		// An enabled template shows ENABLENOEDIT and the edit is aborted.
		if (this.editData.getState().equals(StatusEnum.Enable)) {
			MsgBox.showInfo(TDUtils.getString("com.dornemex.eas.tm.td.structure.TaxStructureResource", "ENABLENOEDIT",
					SysContext.getSysContext().getLocale()));
			SysUtil.abort();
		}
	}

	@Override
	public void actionEdit_actionPerformed(ActionEvent e) throws Exception {
		this.checkStateEnableEdit();
		super.actionEdit_actionPerformed(e);

		// Buttons are recomputed after the base edit so they match the new operation state.
		this.initBtnStatus();
	}

	@Override
	public void actionCancel_actionPerformed(ActionEvent e) throws Exception {
		super.actionCancel_actionPerformed(e);
	}

	@Override
	public void actionCancelCancel_actionPerformed(ActionEvent e) throws Exception {
		// If uiHelper.modifySaveOrExit returns false, the method returns without re-enabling.
		// Afterwards the status picks VIEW for enabled or EDIT otherwise, and the fields are
		// reloaded.
		if (!uiHelper.modifySaveOrExit(actionSubmit, btnSubmit, actionSave, btnSave, this.isModifySave())) {
			return;
		}
		super.actionCancelCancel_actionPerformed(e);
		if (StatusEnum.Enable.equals(editData.getState())) {
			this.setOprtState("VIEW");
		} else {
			this.setOprtState("EDIT");
		}
		this.setDataObject(this.editData);
		this.loadFields();
	}

	/**
	 * Collects the names of an empty number, empty name or missing tax type. If any are missing,
	 * it appends NOTNULL, shows the text from its second character on and aborts.
	 */
	protected void checkRequiredFields() {
		// 检查文本框的空值
		StringBuffer sb = new StringBuffer();
		if (StringUtils.isEmpty(this.txtNumber.getText())) {
			sb.append(EASResource.getString(TDRESOURCE, "NUMBER"));
		}
		if (StringUtils.isEmpty(this.txtName.getText())) {
			sb.append(EASResource.getString(TDRESOURCE, "NAME"));
		}
		if (this.prmtTaxType.getValue() == null) {
			sb.append(EASResource.getString(TDRESOURCE, "TAXTYPE"));
		}

		if (sb.length() > 0) {
			sb.append(EASResource.getString(TDRESOURCE, "NOTNULL"));
			MsgBox.showWarning(sb.substring(1));
			SysUtil.abort();
		}

		if (sb.length() > 0) {
			sb.append(EASResource.getString(TDRESOURCE, "OVER_LENGTH"));
			MsgBox.showWarning(sb.substring(1));
			SysUtil.abort();
		}
	}

	public void actionSubmit_actionPerformed(ActionEvent e) throws Exception {

		this.checkRequiredFields();
		boolean isNeedOpenProcessUI = false;
		// The add-new check is made before the base submit, so the choice reflects the state the
		// user submitted from.
		if (this.getOprtState().equals(OprtState.ADDNEW)) {
			isNeedOpenProcessUI = true;
		}
		super.actionSubmit_actionPerformed(e);
		if (isNeedOpenProcessUI) {
			// After a new template is submitted, this window is hidden and the report screen opens
			// with the same UI context.
			getUIWindow().hide();
			Map uiContext = this.getUIContext();
			this.openProcessUI(uiContext, OprtState.ADDNEW);
		}
	}

	/**
	 * Builds a new frame for the subclass's report screen, stores it in uiWindow and shows it
	 * later on the event thread.
	 */
	protected void openProcessUI(Map uiContext, String oprtState) throws UIException {
		uiWindow = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UINewFrameFactory").create(getTemplateRptUI(), uiContext, null, oprtState);
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				uiWindow.show();
			}
		});
	}

	abstract protected String getTemplateRptUI();

	/**
	 * Prepares a copied template: number and name get "Copy" appended ("T01" becomes "T01Copy"),
	 * it takes this screen's template type, is unscheduled, moves to the current control unit and
	 * has its creator and update fields cleared.
	 */
	@Override
	protected void setFieldsNull(AbstractObjectValue newData) {
		TaxReportTemplateInfo editData = (TaxReportTemplateInfo) newData;
		editData.setNumber(editData.getNumber() + "Copy");
		editData.setName(editData.getName() + "Copy");
		editData.setTemplateType(this.getTemplateType());
		editData.setIsScheduled(false);
		editData.setCU(SysContext.getSysContext().getCurrentCtrlUnit());
		editData.setCreator(null);
		editData.setCreateTime(null);
		editData.setLastUpdateUser(null);
		editData.setLastUpdateTime(null);
		isCopy = true;
	}

	/**
	 * New templates start as SAVE with a fixed tax type loaded by primary key; if loading fails,
	 * handUIException gets the error and the tax type stays unset. The record type defaults to
	 * TaxDeclare with a monthly sub-period, the template type comes from the subclass and the
	 * control unit is the current one.
	 */
	protected IObjectValue createNewData() {
		TaxReportTemplateInfo editData = new TaxReportTemplateInfo();
		editData.setState(StatusEnum.SAVE);
		try {
			editData.setTaxType(TaxItemTypeFactory.getRemoteInstance().getTaxItemTypeInfo(new ObjectUuidPK("Xip0em3cA6rgU0ETqMAGKduK96Y=")));
		} catch (Exception e) {
			this.handUIException(e);
		}
		editData.setRecordType(RecordTypeEnum.TaxDeclare);
		editData.setSubPeriodType(PeriodTypeEnum.MONTHLY);
		editData.setTemplateType(this.getTemplateType());
		editData.setCU(SysContext.getSysContext().getCurrentCtrlUnit());
		return editData;
	}

	protected ICoreBase getBizInterface() throws Exception {
		return TaxReportTemplateFactory.getRemoteInstance();
	}

	/**
	 * Template type stamped on new and copied templates.
	 */
	abstract protected TaxTemplateTypeEnum getTemplateType();
	
	/**
	 * Validates before the base save. Unless the screen is in add-new, it then switches to VIEW
	 * for an enabled template or EDIT otherwise, and reloads the fields.
	 */
	public void actionSave_actionPerformed(ActionEvent e) throws Exception {
		this.checkBeforeSave();
		super.actionSave_actionPerformed(e);
		if (!this.getOprtState().equals(OprtState.ADDNEW)) {
			if (StatusEnum.Enable.equals(editData.getState())) {
				this.setOprtState("VIEW");
			} else {
				this.setOprtState("EDIT");
			}
		}
		this.setDataObject(this.editData);
		this.loadFields();
	}
	
	/**
	 * Builds one message per empty field, each ending in NEXTLINE; an empty name with a number of
	 * "T01" reads "T01:" plus the name label and the not-null text. Any message throws
	 * TDException, so the save stops before the base save.
	 */
	private void checkBeforeSave() throws TDException{
		StringBuffer errorMsg = new StringBuffer();

		String NotNull = TDUtils.getString("com.dornemex.eas.tm.td.structure.TaxStructureResource", "NotNull", null);
		if(StringUtils.isEmpty(txtNumber.getText())) {
			String number = TDUtils.getString("com.dornemex.eas.tm.td.structure.TaxStructureResource", "NUMBER", null);
			errorMsg.append(number).append(NotNull).append(NEXTLINE);
		}
		
		if(StringUtils.isEmpty(txtName.getText())) {
			String name = TDUtils.getString("com.dornemex.eas.tm.td.structure.TaxStructureResource", "NAME", null);
			if (!StringUtils.isEmpty(txtNumber.getText())) {
				errorMsg.append(txtNumber.getText()).append(":");
			}
			errorMsg.append(name).append(NotNull).append(NEXTLINE);
		}
		if(errorMsg.length()>0) {
			throw new TDException(TDException.ERROR_MSG, new Object[]{errorMsg});
		}
		
	}

}
