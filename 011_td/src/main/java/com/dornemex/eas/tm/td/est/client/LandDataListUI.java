/*
 * Runs the list screen for land data records, built on the generated AbstractLandDataListUI. The
 * edit, remove, cancel and cancel-cancel handlers act on the selected rows through the remote
 * LandDataFactory service, and the cancel handlers lock the ids around the server call. Export
 * builds one datatask parameter whose filter is either the selected ids or the current query.
 * ListUIHelper supplies the default query filter and binds permissions to the buttons and menu
 * items. getOrgPK picks the organisation for an action from the selected record's company, then
 * the main org context, then the superclass.
 */
package com.dornemex.eas.tm.td.est.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.FrameWorkException;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.framework.query.QuickFilteringSupportItems;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.common.permsupport.IPermSupport4ListUI;
import com.dornemex.eas.tm.td.common.uihelper.ListUIHelper;
import com.dornemex.eas.tm.td.est.EstStateEnum;
import com.dornemex.eas.tm.td.est.LandDataFactory;
import com.dornemex.eas.tm.td.est.LandDataInfo;
import com.dornemex.eas.tools.datatask.DatataskParameter;
import com.dornemex.eas.tools.datatask.client.DatataskCaller;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;

import org.apache.log4j.Logger;

public class LandDataListUI extends AbstractLandDataListUI implements IPermSupport4ListUI {
	private static final Logger logger = CoreUIObject.getLogger(LandDataListUI.class);
    /**
     * 以金额格式显示的列
     */
    private final static String[] MONEYCOLUMNS = {"area", "taxStandard", "landPrice", "usageAmount", "landCost"};
    /**
     * 辅助类
     */
    private ListUIHelper uiHelper = null;

    public LandDataListUI() throws Exception {
        super();
        logger.info(getName());
        // The helper is built with this screen and is used later by getDefaultFilterForQuery and
        // initPermActions.
        uiHelper = new ListUIHelper(this);
    }

    public void onLoad() throws Exception {
        super.onLoad();
        // Applies the pattern "#,##0.00" to each money column after the superclass has loaded the
        // table, so 1234567.5 is shown as 1,234,567.50.
        for (int i = 0, j = MONEYCOLUMNS.length; i < j; i++) {
            getMainTable().getColumn(MONEYCOLUMNS[i]).getStyleAttributes().setNumberFormat("#,##0.00");
        }
    }

    /**
     * 取得不使用筛选该树的方案过滤条件，若子类需要使用需要改树组织，该方法改变之。
     */
    protected FilterInfo getDefaultFilterForQuery() {
        // Delegates the default query filter to ListUIHelper instead of building one here.
        return uiHelper.getHasPermissionOrgFilterForQuery();
    }

    public void storeFields() {
        super.storeFields();
    }

    public void actionEdit_actionPerformed(ActionEvent e) throws Exception {
        super.checkSelected();
        // Reads the record from the server rather than from the table row, so the state check uses
        // the stored state. A record in USING state gets an info message and the edit screen is
        // not opened.
        LandDataInfo info = LandDataFactory.getRemoteInstance().getLandDataInfo(new ObjectUuidPK(getSelectedKeyValue()));
        if (EstStateEnum.USING.equals(info.getState())) {
            MsgBox.showInfo(TDUtils.getString("com.dornemex.eas.tm.td.est.ESTResource", "Error_USINGEdit", this.getLocale()));
            return;
        }
        super.actionEdit_actionPerformed(e);
    }

    public void actionRemove_actionPerformed(ActionEvent e) throws Exception {
        super.checkSelected();
        if (this.confirmRemove()) {
            // deleteBatch returns a list of error entries, and null or empty means there is
            // nothing to report. The list is refreshed either way, so rows that were deleted
            // disappear even when others failed.
            final ArrayList errorMsg = LandDataFactory.getRemoteInstance().deleteBatch(new HashSet(getSelectedIdValues()));
            if (errorMsg != null && !errorMsg.isEmpty()) {
                final String error = EASResource.getString("com.dornemex.eas.tm.td.est.ESTResource", "REMOVE_ERROR");
                final String detailMsg = TDUtils.buildErrorMsg(errorMsg);
                MsgBox.showDetailAndOK(null, error, detailMsg, 1);
            }
            this.refreshList();
        }
    }

    public void actionCancel_actionPerformed(ActionEvent e) throws Exception {
        super.checkSelected();
        ArrayList ids = getSelectedIdValues();
        EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Confirm_Cancel");
        try {
            // The selected ids are locked before the cancel call and released in the finally
            // block, so the lock is freed even if the server call or the refresh throws.
            TDUtils.tryLock(ids);
            ArrayList error = LandDataFactory.getRemoteInstance().cancel(new HashSet(ids));
            // A non-empty error list is turned into one detail text by TDUtils.buildErrorMsg and
            // shown. The list is still refreshed afterwards.
            if (error.size() > 0) {
                String cancelError = EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_CancelError");
                String errorDetailMSG = TDUtils.buildErrorMsg(error);
                MsgBox.showDetailAndOK(this, cancelError, errorDetailMSG, 8188);
            }
            this.actionRefresh_actionPerformed(e);
        } finally {
            TDUtils.releaseLock(ids);
        }

    }

    public void actionCancelCancel_actionPerformed(ActionEvent e) throws Exception {
        super.checkSelected();
        ArrayList ids = getSelectedIdValues();
        try {
            // Uses the same lock, server call, error dialog and refresh sequence as actionCancel,
            // but calls cancelCancel.
            TDUtils.tryLock(ids);
            ArrayList error = LandDataFactory.getRemoteInstance().cancelCancel(new HashSet(getSelectedIdValues()));
            if (error.size() > 0) {
                String cancelError = EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_CancelCancelError");
                String errorDetailMSG = TDUtils.buildErrorMsg(error);
                MsgBox.showDetailAndOK(this, cancelError, errorDetailMSG, 8188);
            }
            this.actionRefresh_actionPerformed(e);
        } finally {
            TDUtils.releaseLock(ids);
        }
    }

    /**
     * 是否忽略CU过滤。一般单据为工商字段，该方法可返回false， 基础资料默认返回true
     */
    protected boolean isIgnoreCUFilter() {
        // Returning true keeps the list from being filtered by control unit.
        return true;
    }

    /**
     * 由子类提供具体的业务接口
     */
    protected com.dornemex.eas.framework.ICoreBase getBizInterface() throws Exception {
        // This service is bound to the current main org context, while the action handlers use the
        // plain getRemoteInstance.
        return LandDataFactory.getRemoteInstanceWithObjectContext(this.getMainOrgContext());
    }

    /**
     * 编辑界面全名，由子类提供
     */
    protected String getEditUIName() {
        return LandDataEditUI.class.getName();
    }

    protected OrgType getMainBizOrgType() {
        // getOrgPK uses this type as the key when it reads the main org context.
        return OrgType.Company;
    }

    protected ArrayList getImportParam() {
        // Import passes a single datatask parameter that names the "landData" solution.
        DatataskParameter param = new DatataskParameter();
        String solutionName = "landData";
        param.solutionName = solutionName;
        ArrayList paramList = new ArrayList();
        paramList.add(param);
        return paramList;
    }

    public void actionImportData_actionPerformed(ActionEvent e) throws Exception {
        super.actionImportData_actionPerformed(e);
    }

    public void actionExportData_actionPerformed(ActionEvent e) throws Exception {
        ArrayList para = getExportParam();
        // A non-empty parameter list is run by a DatataskCaller in mode 1 under the main org
        // context. A null or empty list raises FrameWorkException.
        if (para != null && para.size() > 0) {
            DatataskCaller task = new DatataskCaller();
            task.setParentComponent(this);
            task.setMainOrgContext(getMainOrgContext());
            task.invoke(para, 1);
        } else {
            throw new FrameWorkException(FrameWorkException.EXPORTDATAPARANULL);
        }
    }

    protected ArrayList getExportParam() {
        DatataskParameter param = new DatataskParameter();
        param.solutionName = "landData";
        param.datataskMode = 1;
        param.alias = EASResource.getString("com.dornemex.eas.tm.td.est.landDataResource", "LANDDATAEXPORTEXCELNAME");

        param.varList = new ArrayList();

        Hashtable hashtable = new Hashtable();
        Set selectIds = new HashSet(getSelectedIdValues());
        try {
            // When rows are selected, only those ids are exported through an INCLUDE filter, so
            // three selected rows export three records. With nothing selected, the filter of the
            // current main query is used. If there is no main query, no "filter" entry is put.
            if (selectIds.size() > 0) {
                FilterInfo filter = new FilterInfo();
                filter.getFilterItems().add(new FilterItemInfo("id", selectIds, CompareType.INCLUDE));
                hashtable.put("filter", filter);
            } else {
                if (mainQuery != null) {
                    hashtable.put("filter", mainQuery.getFilter());
                }
            }
        } catch (Exception e) {
        }
        param.setContextParam(hashtable);

        ArrayList paramList = new ArrayList();
        paramList.add(param);
        return paramList;
    }

	
		/**
		 * One instance is kept for the screen, and each call to the getter sets
		 * must-query-at-first on it again.
		 */
		private QuickFilteringSupportItems qfsi = new QuickFilteringSupportItems(true, true);
		@Override
		protected QuickFilteringSupportItems getQuickFilteringSupport() {
			qfsi.setMustQueryAtFirst(true);
			return qfsi;
		}

	
	@Override
	public String getBizOrgProperty(OrgType orgType) throws BOSException,
			EASBizException {
			// Names the property that holds the permission organisation for these records.
			return "company";
	}

	@Override
	public ICoreBase getPermInterface() throws Exception {
		// Permission checks go through the same org-context-bound service as getBizInterface.
		return getBizInterface();
	}

	@Override
	protected void initWorkButton() {
		super.initWorkButton();
		try {
			// Runs after the superclass button set-up. Any exception is passed to handleException
			// instead of leaving initWorkButton.
			initPermActions();
		} catch (Exception e) {
			handleException(e);
		}
	}
	@Override
	public void initPermActions() throws BOSException, EASBizException {
		// Binds the remove, cancel-cancel and cancel actions to both the toolbar buttons and the
		// menu items, each through the service context.
		uiHelper.bindPermission(btnRemove, actionRemove, getServiceContext());
		uiHelper.bindPermission(btnCancelCancel, actionCancelCancel, getServiceContext());
		uiHelper.bindPermission(btnCancel, actionCancel, getServiceContext());
		//item
		uiHelper.bindPermission(menuItemRemove, actionRemove, getServiceContext());
		uiHelper.bindPermission(menuItemCancelCancel, actionCancelCancel, getServiceContext());
		uiHelper.bindPermission(menuItemCancel, actionCancel, getServiceContext());
		
	}

	@Override
	public void initPermMainOrgContext(String orgID) throws Exception {
		initUIMainOrgContext(orgID);
	}
	
	/**
	 * 实现父类方法，操作单据的保存/提交/审批/删除/退审时，确认单据的组织
	 */
	protected IObjectPK getOrgPK(ItemAction act) {
		IObjectPK org = null;
		if(isSupportedBatchActions()) {
			LandDataInfo data = null;
			try {
				// The selected record is looked up only if its key is non-empty and the record
				// exists. Its company id then becomes the org. Exceptions are passed to
				// handUIException, and the method falls through to the next source.
				if(!StringUtils.isEmpty(getSelectedKeyValue()) && getBizInterface().exists(new ObjectUuidPK(getSelectedKeyValue()))) {
					data = LandDataFactory.getRemoteInstance().getLandDataInfo(new ObjectUuidPK(getSelectedKeyValue()));
					if(data != null && data.getCompany() != null) {
						org = new ObjectUuidPK(data.getCompany().getId().toString());
					}
				}
			} catch (Exception e) {
				handUIException(e);
			}
			
			if(org != null) return org;
		}
		
		// When no record company was found, the company held in the main org context is used. The
		// superclass answer is used only when that is missing too.
		if(getMainOrgContext() != null && getMainOrgContext().get(getMainBizOrgType()) != null) {
			org = new ObjectUuidPK(((OrgUnitInfo)getMainOrgContext().get(getMainBizOrgType())).getId().toString());
			return org;
		}
		
		return super.getOrgPK(act);
	}
	
	public boolean isSupportedBatchActions() {
		// Returning true makes getOrgPK try the selected record's company first.
		return true;
	}


}
