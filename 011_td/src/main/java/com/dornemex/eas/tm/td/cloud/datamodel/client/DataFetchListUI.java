/*
 * Lists data-fetch records, with each concrete subclass supplying the fetch type that the query
 * filters on. Edit, remove, cancel, cancel-cancel and the two setting actions first require a
 * selection and then run ListUIHelper permission checks against currentCUID. Edit and remove
 * additionally reject rows whose state cell holds 1. The data-source and condition actions open
 * modal dialogs, passing the selected fetch id in a UI context.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.client;

import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.util.KDTableUtil;
import com.dornemex.bos.dao.query.BizEnumValueDTO;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.framework.batchHandler.UtilRequest;
import com.dornemex.eas.tm.td.basedata.DSTypeEnum;
import com.dornemex.eas.tm.td.basedata.client.DataSourceListUI;
import com.dornemex.eas.tm.td.cloud.datamodel.DataFetchFactory;
import com.dornemex.eas.tm.td.cloud.datamodel.FetchTypeEnum;
import com.dornemex.eas.tm.td.common.permsupport.IPermSupport;
import com.dornemex.eas.tm.td.common.uihelper.ListUIHelper;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public abstract class DataFetchListUI extends AbstractDataFetchListUI implements IPermSupport{
	private static final Logger logger = CoreUIObject.getLogger(DataFetchListUI.class);

	/**
	 * Key of the state column in tblMain; its cell value is read as a BizEnumValueDTO whose int
	 * value 1 blocks editing and removal.
	 */
	private static final String COL_STATE = "state";

	private ListUIHelper uiHelper = null;
	
	/**
	 * Passed to every permission check; this class never assigns it.
	 */
	protected String currentCUID;

	public DataFetchListUI() throws Exception
	{
		super();
		uiHelper = new ListUIHelper(this);
	}

	protected ICoreBase getBizInterface() throws Exception
	{
		return DataFetchFactory.getRemoteInstance();
	}

	/**
	 * Control-unit filtering is skipped, so the list is limited by the framework defaults plus the
	 * fetch type only.
	 */
	protected boolean isIgnoreCUFilter() {
		return true;
	}

	public String getKeyFieldName() {
		return "id";
	}

	protected void initWorkButton() {
		super.initWorkButton();
		this.btnCancel.setEnabled(true);
		this.btnCancelCancel.setEnabled(true);
		this.btnCancel.setVisible(true);
		this.btnCancelCancel.setVisible(true);
	}

	/**
	 * Only the row returned by KDTableUtil.getSelectedRow is checked, even if several rows are
	 * selected.
	 */
	protected void checkStateEnableEdit() throws Exception {
		 checkSelected();
		 IRow row = KDTableUtil.getSelectedRow(getDetailTable());
		 BizEnumValueDTO state = (BizEnumValueDTO) row.getCell(COL_STATE).getValue();
		 if(state.getInt()==1){
			 MsgBox.showInfo("启用状态不能编辑");
			 SysUtil.abort();
		 }
	}

	/**
	 * Every selected row is checked, and the first one with state 1 stops the removal.
	 */
	protected void checkStateEnableRemove() throws Exception {
		 checkSelected();
		 int[] rows = KDTableUtil.getSelectedRows(getDetailTable());
		 for (int i = 0; i < rows.length; i++) {
			 IRow row = getDetailTable().getRow(rows[i]);
			 BizEnumValueDTO state = (BizEnumValueDTO) row.getCell(COL_STATE).getValue();
			 if(state.getInt()==1){
				 MsgBox.showInfo("启用状态不能删除");
				 SysUtil.abort();
			 }
		 }		
	}

	public void actionEdit_actionPerformed(ActionEvent e) throws Exception {
		// Order matters: selection, then permission, then state, and only then the framework edit.
		checkSelected();
		uiHelper.checkCanEdit(currentCUID, getSelectedKeyValue());
		checkStateEnableEdit();
		super.actionEdit_actionPerformed(e);
	}

	public void actionRemove_actionPerformed(ActionEvent e) throws Exception {
		checkSelected();
		uiHelper.checkCanRemove(currentCUID, getSelectedIdValues());
		checkStateEnableRemove();
		super.actionRemove_actionPerformed(e);
	}

	public void actionCancelCancel_actionPerformed(ActionEvent e) throws Exception {
		checkSelected();
		ArrayList ids = getSelectedIdValues();
		uiHelper.checkBaseDataPermission(currentCUID, ids);
		String cancelMsg = EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Confirm_CancelCancel");
		// Nothing happens unless the user confirms; the prepare handler runs only when UtilRequest
		// reports a prepare step, and the list is refreshed afterwards.
		if(confirmDialog(cancelMsg)) {
			if (UtilRequest.isPrepare("ActionCancelCancel", this))
				prepareCancelCancel(null).callHandler();			
			cancelCancel();
			refresh(e);            
		}
	}

	public void actionCancel_actionPerformed(ActionEvent e) throws Exception {
		checkSelected();
		ArrayList ids = getSelectedIdValues();
		// Permission is checked for all selected ids before the framework cancel, and the list is
		// refreshed afterwards.
		uiHelper.checkBaseDataPermission(currentCUID, ids);		
		super.actionCancel_actionPerformed(e);
		refresh(e);
	}

	public void actionDataSourceSet_actionPerformed(ActionEvent e) throws Exception {
		this.checkSelected();
		String dataFetchId = this.getSelectedKeyValue();
		// Editing the data sources needs edit permission on the selected fetch, and the dialog is
		// told the owner type is DataFetch.
		this.uiHelper.checkCanEdit(currentCUID, dataFetchId);
		Map uiContext = new UIContext();
		uiContext.put("dataFetchId", dataFetchId);
		uiContext.put("dsType", DSTypeEnum.DataFetch);
		IUIWindow uiWindow = null;
		uiWindow = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory").create(DataSourceListUI.class.getName(), uiContext);
		uiWindow.show();	
	}

	public void actionDataConditionSet_actionPerformed(ActionEvent e)
			throws Exception {
		this.checkSelected();
		String dataFetchId = this.getSelectedKeyValue();
		this.uiHelper.checkCanEdit(currentCUID, dataFetchId);
		// The server returns the data sources bound to this fetch; an empty set shows a warning
		// and opens no dialog.
		Set dataSourceIds = DataFetchFactory.getRemoteInstance().getDataSourceByID(dataFetchId);
		if(dataSourceIds.size()==0){
			MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.td.TDResource", "NEED_ADD_DATASOURCE"));
			return;
		}
		Map uiContext = new UIContext();
		uiContext.put("dsType", DSTypeEnum.DataFetch);
		// The condition dialog also receives the current financial unit id and the data-source id
		// set found above.
		uiContext.put("orgUnitId", SysContext.getSysContext().getCurrentFIUnit().getId().toString());
		uiContext.put("dataFetchId", dataFetchId);
		uiContext.put("dataSourceSet", dataSourceIds);
		IUIWindow uiWindow = null;
		uiWindow = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory").create("com.dornemex.eas.tm.td.basedata.client.TakeDataContditionListUI", uiContext);
		uiWindow.show();	
	}

	@Override
	protected KDTable getDetailTable() {
		return tblMain;
	}
	
	protected abstract FetchTypeEnum getFetchType();

	@Override
	protected FilterInfo getDefaultFilterForQuery() {
		FilterInfo filterInfo = super.getDefaultFilterForQuery();
		filterInfo.getFilterItems().add(new FilterItemInfo("fetchType",getFetchType().getValue(),CompareType.EQUALS));
		return filterInfo;
	}

}
