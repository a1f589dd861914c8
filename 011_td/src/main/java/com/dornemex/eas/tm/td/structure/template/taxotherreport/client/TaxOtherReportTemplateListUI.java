/*
 * List of tax report templates, with header actions and a way to open the report designer. Edit
 * and view open the UI named by getProcessUIName in a new frame, passing the selected id and the
 * OpenTemplate flag. Both refuse a row whose state cell reads "2". Remove, cancel and
 * cancel-cancel send every selected id to a remote batch call, show any returned error strings in
 * a detail box and then refresh the list. Permission checks go through ListUIHelper with the
 * control unit id saved in onLoad.
 */
package com.dornemex.eas.tm.td.structure.template.taxotherreport.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.util.KDTableUtil;
import com.dornemex.bos.dao.query.BizEnumValueDTO;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.framework.query.QuickFilteringSupportItems;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.common.permsupport.IPermSupport4ListUI;
import com.dornemex.eas.tm.td.common.uihelper.ListUIHelper;
import com.dornemex.eas.tm.td.structure.TaxOtherReportTemplateFactory;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashSet;

import org.apache.log4j.Logger;

public class TaxOtherReportTemplateListUI extends AbstractTaxOtherReportTemplateListUI implements IPermSupport4ListUI {
	private static final Logger logger = CoreUIObject.getLogger(TaxOtherReportTemplateListUI.class);
	private static final String TBL_STATE = "state";
	
	/**
	 * Filled in onLoad; every permission check in the actions below passes it.
	 */
	private static String currentCUId;
	private static ListUIHelper uiHelper;
	
	public TaxOtherReportTemplateListUI() throws Exception {
		super();
		uiHelper = new ListUIHelper(this);
	}

	@Override
	public void onLoad() throws Exception {
		super.onLoad();
		currentCUId = SysContext.getSysContext().getCurrentCtrlUnit().getId().toString();
	}
	
	/**
	 * A single instance is reused, and getQuickFilteringSupport sets must-query-at-first on it at
	 * each call.
	 */
	private QuickFilteringSupportItems qfsi = new QuickFilteringSupportItems(true, true);

	protected QuickFilteringSupportItems getQuickFilteringSupport() {
		qfsi.setMustQueryAtFirst(true);
		return qfsi;
	}
	
	protected String getEditUIModal()
	{
	  return "com.dornemex.eas.base.uiframe.client.UIModelDialogFactory";
	}

	
	protected FilterInfo getDefaultFilterForQuery() {
		return super.getDefaultFilterForQuery();
	}
	
	/**
	 * Needs a selected row. It reads that row's state cell as an enum DTO and aborts with a
	 * resource message when its string value is "2"; a row whose value is "1" passes.
	 */
	private void checkStateEnable(){
		checkSelected();
		final IRow row = KDTableUtil.getSelectedRow(getDetailTable());
		BizEnumValueDTO state = (BizEnumValueDTO)row
				.getCell(TBL_STATE).getValue();
		if("2".equals(state.getString())){
			MsgBox.showInfo(TDUtils.getString("com.dornemex.eas.tm.td.structure.TaxStructureResource", "ENABLENOEDIT",
					SysContext.getSysContext().getLocale()));
			SysUtil.abort();
		}
	}
	
	protected KDTable getDetailTable() {
		return this.tblMain;
	}
	
	/**
	 * Calls the base edit action directly, so header editing skips the designer-launching override
	 * below.
	 */
	public void actionEditHeader_actionPerformed(ActionEvent e) throws Exception {
		checkStateEnable();
		uiHelper.checkCanEdit(currentCUId, getSelectedKeyValue());
		super.actionEdit_actionPerformed(e);
	}
	
	public void actionAddNew_actionPerformed(ActionEvent e) throws Exception {
		uiHelper.checkCanAddnew(currentCUId);
		super.actionAddNew_actionPerformed(e);
	}
	
	public void storeFields()
	{
		super.storeFields();
	}
	
	/**
	 * Opens the designer UI in EDIT state in a new frame. Its UIContext has this list as parent,
	 * the selected id under "ID" and OpenTemplate set to true.
	 */
	public void actionEdit_actionPerformed(ActionEvent e) throws Exception {
		checkStateEnable();
		uiHelper.checkCanEdit(currentCUId, getSelectedKeyValue());
    	
        UIContext uiContext = new UIContext(this);
        uiContext.put("ID", getSelectedKeyValue());
        uiContext.put("OpenTemplate", Boolean.valueOf(true));
        IUIWindow window = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UINewFrameFactory").create(getProcessUIName(), uiContext, null, OprtState.EDIT);
        window.show();
	}
	
    /**
     * Opens the same designer window as edit, but in view state, without the edit permission check
     * and with no parent on the UIContext.
     */
    public void actionView_actionPerformed(ActionEvent e) throws Exception
    {
    	checkStateEnable();
        UIContext uiContext = new UIContext();
        uiContext.put("ID", getSelectedKeyValue());
        uiContext.put("OpenTemplate", Boolean.valueOf(true));
        IUIWindow window = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UINewFrameFactory").create(getProcessUIName(), uiContext, null, OprtState.VIEW);
        window.show();
    }
	
	protected String getProcessUIName() throws Exception {
		return "com.dornemex.eas.tm.td.structure.template.taxotherreport.client.TaxOtherReportTemplateRptUI";
	}
	
	/**
	 * The ids are read before the confirmation, but checkSelected runs only after the user
	 * confirms. Wrapping the ids in a set drops duplicates before batchDelete. A non-empty result
	 * is shown one entry per line, and the list is refreshed whether or not any entry failed.
	 */
	public void actionRemove_actionPerformed(ActionEvent e) throws Exception {
		ArrayList ids = getSelectedIdValues();
		if (confirmRemove()) {
			checkSelected();			
			uiHelper.checkCanRemove(currentCUId, ids);
			
			ArrayList result = TaxOtherReportTemplateFactory.getRemoteInstance().batchDelete(new HashSet(ids));
			String error = "";
			StringBuffer errorDetail = new StringBuffer();
			if (result != null && !result.isEmpty()) {
				error = EASResource.getString("com.dornemex.eas.tm.td.basedata.TaxBaseResource", "REMOVE_ERROR");

				for (int i = 0; i < result.size(); i++) {
					errorDetail.append(result.get(i)).append("\r\n");
				}
				MsgBox.showDetailAndOK(null, error, errorDetail.toString(), 1);
			}
			refreshList();
		}
	}
	
	/**
	 * Selection and permission are checked before the confirmation, and the lock is taken only
	 * after the user confirms. The finally block releases the ids whether or not they were locked.
	 * Returned errors are joined one per line, and the list is refreshed whenever the cancel call
	 * returns.
	 */
	public void actionCancel_actionPerformed(ActionEvent e) throws Exception {
		checkSelected();
		ArrayList ids = getSelectedIdValues();
		uiHelper.checkBaseDataPermission(currentCUId, ids);
		
    	try {
			String cancelMsg = EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Confirm_Cancel");
			String cancelError = EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_CancelError");
			if (confirmDialog(cancelMsg)) {
				TDUtils.tryLock(ids);
				
				ArrayList<String> errorList = TaxOtherReportTemplateFactory.getRemoteInstance().cancel(new HashSet(ids));

				if (errorList.size() > 0) {
					StringBuffer errorDetailMSG = new StringBuffer();
					
					for (int i = 0; i < errorList.size(); i++) {
						errorDetailMSG.append(errorList.get(i)).append("\n");
					}
					MsgBox.showDetailAndOK(this, cancelError, errorDetailMSG.toString(),
							8188);
				}
				actionRefresh_actionPerformed(e);
			}
		} catch (Exception ex) {
			handUIException(ex);
		} finally {
			TDUtils.releaseLock(ids);
		}
	}
	
	/**
	 * Same flow as actionCancel, except the lock is taken before the confirmation dialog, so the
	 * selected records stay locked while it is open.
	 */
	public void actionCancelCancel_actionPerformed(ActionEvent e) throws Exception {
		checkSelected();
		ArrayList ids = getSelectedIdValues();
		uiHelper.checkBaseDataPermission(currentCUId, ids);
    	
    	try {
    		TDUtils.tryLock(ids);
    		
			String cancelMsg = EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Confirm_CancelCancel");
			String cancelError = EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_CancelCancelError");
			if (confirmDialog(cancelMsg)) {
				ArrayList<String> errorList = TaxOtherReportTemplateFactory.getRemoteInstance().cancelCancel(new HashSet(ids));

				if (errorList.size() > 0) {
					StringBuffer errorDetailMSG = new StringBuffer();
					
					for (int i = 0; i < errorList.size(); i++) {
						errorDetailMSG.append(errorList.get(i)).append("\n");
					}
					MsgBox.showDetailAndOK(this, cancelError, errorDetailMSG.toString(),
							8188);
				}
				actionRefresh_actionPerformed(e);
			}
		} catch (Exception ex) {
			handUIException(ex);
		} finally {
			TDUtils.releaseLock(ids);
		}
	}

	/**
	 * The list query is not limited to the current control unit.
	 */
	protected boolean isIgnoreCUFilter() {
		return true;
	}

	protected OrgType getMainBizOrgType() {
		return OrgType.ControlUnit;
	}
	
	protected String getEditUIName() {
		return TaxOtherReportTemplateEditUI.class.getName();
	}

	@SuppressWarnings("deprecation")
	protected com.dornemex.eas.framework.ICoreBase getBizInterface()
			throws Exception {
		return TaxOtherReportTemplateFactory
				.getRemoteInstanceWithObjectContext(getMainOrgContext());
	}
	
	/**
	 * Every org type maps to the CU property.
	 */
	@Override
	public String getBizOrgProperty(OrgType orgType) throws BOSException,
			EASBizException {
		return "CU";
	}

	@Override
	public ICoreBase getPermInterface() throws Exception {
		return getBizInterface();
	}

	/**
	 * No permission actions or main org context are set up for this list.
	 */
	@Override
	public void initPermActions() throws BOSException, EASBizException {
	}

	@Override
	public void initPermMainOrgContext(String mainOrgID) throws Exception {
	}
}
