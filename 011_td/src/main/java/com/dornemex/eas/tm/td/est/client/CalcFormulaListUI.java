/*
 * Lists calculation formulas and guards each list action with organisation permission checks and
 * state checks before calling the remote CalcFormula service. onLoad captures the current control
 * unit ID. The cancel, uncancel, add-new and edit actions pass that ID to the ListUIHelper built
 * in the constructor, so they rely on onLoad having run first. Cancel and uncancel lock the
 * selected IDs around the remote call, show any returned errors, refresh the list and release the
 * locks. Edit is refused for formulas in the USING state. Rows are restricted by the helper's
 * permission-org filter, not by the inherited CU filter.
 */
package com.dornemex.eas.tm.td.est.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.basedata.DSTypeEnum;
import com.dornemex.eas.tm.td.basedata.client.DataSourceListUI;
import com.dornemex.eas.tm.td.common.permsupport.IPermSupport4ListUI;
import com.dornemex.eas.tm.td.common.uihelper.ListUIHelper;
import com.dornemex.eas.tm.td.est.CalcFormulaFactory;
import com.dornemex.eas.tm.td.est.CalcFormulaInfo;
import com.dornemex.eas.tm.td.est.EstStateEnum;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;

import org.apache.log4j.Logger;

// ------------------------------------------------------------------------------------------
public class CalcFormulaListUI extends AbstractCalcFormulaListUI implements IPermSupport4ListUI
{
	private static final Logger logger = CoreUIObject.getLogger(CalcFormulaListUI.class);
    
	/**
	 * Bound to this list in the constructor; every permission check and the default query filter
	 * go through it.
	 */
	private ListUIHelper uiHelper = null;

	/**
	 * ID of the login control unit, null until onLoad runs; the new, edit, cancel and uncancel
	 * permission checks are made against it.
	 */
	private String currentCUID;

	/**
	 * output class constructor
	 */
	public CalcFormulaListUI() throws Exception {
		super();
		
		logger.info("CalcFormulaListUI");
		
		uiHelper = new ListUIHelper(this);
	}

	// ------------------------------------------------------------------------------------------
	/**
	 * 功能描述：设置当前CUID
	 */
	public void onLoad() throws Exception {
		super.onLoad();
        currentCUID = SysContext.getSysContext().getCurrentCtrlUnit().getId().toString();
	}
	
	// ------------------------------------------------------------------------------------------
	protected String getEditUIName() {
		return com.dornemex.eas.tm.td.est.client.CalcFormulaEditUI.class.getName();
	}

	// ------------------------------------------------------------------------------------------
	/**
	 * 功能描述：返回当前用户有权限的组织
	 */
	protected FilterInfo getDefaultFilterForQuery() {
		// The helper builds this filter, and because isIgnoreCUFilter returns true it is the row
		// restriction applied to queries.
		return uiHelper.getHasPermissionOrgFilterForQuery();
	}

	// ------------------------------------------------------------------------------------------
	protected ICoreBase getBizInterface() throws Exception {
		return CalcFormulaFactory.getRemoteInstance();
	}

	// ------------------------------------------------------------------------------------------
	/**
	 * 功能描述：打开数据源设置界面
	 */
	public void actionDataSourceSet_actionPerformed(ActionEvent e) throws Exception {
		// The dsType entry passes DSTypeEnum.Formula to the data-source list as the source type to
		// work with.
		Map uiContext = new UIContext();
		//公式
		uiContext.put("dsType", DSTypeEnum.Formula);
		
		IUIWindow uiWindow = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory").create(DataSourceListUI.class.getName(), uiContext);
		uiWindow.show();
	}

	// ------------------------------------------------------------------------------------------
	/**
	 * 功能描述：应用作废前先检查处理
	 */
	public void actionCancel_actionPerformed(ActionEvent e) throws Exception {
		this.checkSelected();
		ArrayList ids = getSelectedIdValues();
		uiHelper.checkBaseDataPermission(currentCUID, ids);
		
		try {
			// The locks are released in the finally block, so they are freed whether the remote
			// cancel succeeds, returns errors or throws.
			TDUtils.tryLock(ids);
			// The HashSet drops duplicate IDs; a non-empty returned list means some records were
			// not cancelled, and TDUtils.buildErrorMsg joins its entries into the detail text.
			ArrayList error = CalcFormulaFactory.getRemoteInstance().cancel(new HashSet(ids));
			if(error.size() > 0) {
				String cancelError = EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_CancelError");
				String errorMsg = TDUtils.buildErrorMsg(error);
				MsgBox.showDetailAndOK(this, cancelError, errorMsg, 8188);
			}
			// The refresh runs even after a partial failure, so rows that did change show their
			// new state, and it happens before the locks are released.
			actionRefresh_actionPerformed(e);
		}finally{
			TDUtils.releaseLock(ids);
		}
	}

	// ------------------------------------------------------------------------------------------
	/**
	 * 描述：应用反作废前先检查处理
	 */
	public void actionCancelCancel_actionPerformed(ActionEvent e) throws Exception {
		this.checkSelected();
		ArrayList ids = getSelectedIdValues();
		uiHelper.checkBaseDataPermission(currentCUID, ids);
		
		try {
			TDUtils.tryLock(ids);
			// Mirrors actionCancel with the uncancel call and the uncancel error title; the same
			// lock, report, refresh and release order applies.
			ArrayList error = CalcFormulaFactory.getRemoteInstance().cancelCancel(new HashSet(ids));
			if(error.size() > 0) {
				String cancelError = EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_CancelCancelError");
				String errorDetailMSG = TDUtils.buildErrorMsg(error);
				MsgBox.showDetailAndOK(this, cancelError, errorDetailMSG, 8188);
			}
			actionRefresh_actionPerformed(e);
		}finally{
			TDUtils.releaseLock(ids);
		}
	}

	// ------------------------------------------------------------------------------------------
	/**
	 * 功能描述：判断是否可以新增
	 */
	public void actionAddNew_actionPerformed(ActionEvent e) throws Exception {
		// The helper checks the current control unit's right to add before the base action opens
		// the new form.
		uiHelper.checkCanAddnew(currentCUID);
		super.actionAddNew_actionPerformed(e);
	}
	
	// ------------------------------------------------------------------------------------------
	/**
	 * 功能描述：确认后删除选中记录
	 */
	public void actionRemove_actionPerformed(ActionEvent e) throws Exception {
		// Nothing happens unless the user confirms; the deletion is one batch call over the
		// distinct selected IDs.
		if(confirmRemove()) {
			checkSelected();
			ArrayList errorMsg = CalcFormulaFactory.getRemoteInstance().deleteBatch(new HashSet<Object>(getSelectedIdValues()));
			// A null result is handled like an empty one: no message is shown and the list is just
			// refreshed.
			if(errorMsg!=null && !(errorMsg.isEmpty())){
				String error = EASResource.getString("com.dornemex.eas.tm.td.est.ESTResource","REMOVE_ERROR");
				String detailMsg = TDUtils.buildErrorMsg(errorMsg);
				MsgBox.showDetailAndOK(null, error, detailMsg, 1);
			}	
			// The list is reloaded whether or not some deletions failed.
			refreshList();
		}		
	}
	
	// ------------------------------------------------------------------------------------------
	/**
	 * 功能描述：判断是否可以修改
	 */
	public void actionEdit_actionPerformed(ActionEvent e) throws Exception {
		checkSelected();
		// The formula is loaded by the selected primary key so its state can be read before the
		// edit form opens.
		CalcFormulaInfo info = CalcFormulaFactory.getRemoteInstance().getCalcFormulaInfo(new ObjectUuidPK(getSelectedKeyValue()));
		uiHelper.checkCanEdit(currentCUID, getSelectedKeyValue());
		// A formula in the USING state can't be edited: the user gets the Error_USINGEdit message
		// and the base edit action is skipped.
		if(EstStateEnum.USING.equals(info.getState())){
			MsgBox.showInfo(TDUtils.getString("com.dornemex.eas.tm.td.est.ESTResource", "Error_USINGEdit", getLocale()));
			return;
		}
		super.actionEdit_actionPerformed(e);
	}

	// ------------------------------------------------------------------------------------------
	protected boolean isIgnoreCUFilter() {
		// Returning true skips the inherited control-unit filter; the permission-org filter from
		// getDefaultFilterForQuery restricts the rows instead.
		return true;
	}
	
	// ------------------------------------------------------------------------------------------
	/**
	 * 功能描述：CU范围的基础资料添加组织隔离
	 */
	public String getBizOrgProperty(OrgType orgType) throws BOSException,EASBizException {
		// Ignores orgType and names the CU property as the organisation field used for isolation.
		return "CU";
	}

	// ------------------------------------------------------------------------------------------
	public ICoreBase getPermInterface() throws Exception {
		// Permission support works against the same remote CalcFormula service as the list itself.
		return getBizInterface();
	}
	
	// ------------------------------------------------------------------------------------------
	@Override
	protected void initWorkButton() {
		super.initWorkButton();
		
		// Failures while setting up permission actions go to handleException, so button
		// initialisation still completes.
		try {
			initPermActions();
		} catch(Exception e) {
			this.handleException(e);
		}
	}

	// ------------------------------------------------------------------------------------------
	public void initPermActions() throws BOSException, EASBizException {}

	// ------------------------------------------------------------------------------------------
	public void initPermMainOrgContext(String orgID) throws Exception {}
	
	// ------------------------------------------------------------------------------------------
	protected OrgType getMainBizOrgType() {
		// Control unit is the main business org type, matching the CU property returned by
		// getBizOrgProperty.
		return OrgType.ControlUnit;
	}
}
