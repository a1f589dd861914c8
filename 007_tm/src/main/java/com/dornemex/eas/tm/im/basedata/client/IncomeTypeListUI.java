/*
 * Drives the list screen for income type records, which are scoped to the current control unit.
 * onLoad stores the current control unit id, and every add, edit, remove, cancel and cancel-cancel
 * action first checks the selection and permissions against that id through ListUIHelper. Those
 * actions then call the remote IncomeTypeFactory service, show a success or partial-failure
 * summary, and refresh the list. Export hands a data task a filter built from the selected rows or
 * the current query. getOrgPK picks the organisation for permission checks: first from the
 * selected record's CU, then from the main org context, then from the framework default.
 */
package com.dornemex.eas.tm.im.basedata.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.eas.base.commonquery.client.CommonQueryDialog;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.framework.FrameWorkException;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.framework.batchHandler.UtilRequest;
import com.dornemex.eas.framework.query.QuickFilteringSupportItems;
import com.dornemex.eas.tm.im.basedata.IncomeTypeFactory;
import com.dornemex.eas.tm.im.basedata.IncomeTypeInfo;
import com.dornemex.eas.tm.im.basedata.IncomeTypeStatusEnum;
import com.dornemex.eas.tm.im.common.IMCommonProcessor;
import com.dornemex.eas.tm.im.common.permsupport.IPermSupport4ListUI;
import com.dornemex.eas.tm.im.common.uihelper.ListUIHelper;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.tools.datatask.DatataskParameter;
import com.dornemex.eas.tools.datatask.client.DatataskCaller;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;

import org.apache.log4j.Logger;

public class IncomeTypeListUI extends AbstractIncomeTypeListUI implements IPermSupport4ListUI{
    private static final Logger logger = CoreUIObject.getLogger(IncomeTypeListUI.class);

    /**
     * Built in the constructor around this list; permission checks, batch checks and the default
     * query filter all go through it.
     */
    private ListUIHelper uiHelper=null;
    /**
     * Set in onLoad and passed to every helper permission check, so the action handlers depend on
     * onLoad having run first.
     */
    private String currentCUID;
    
	public IncomeTypeListUI() throws Exception
	{
		super();
        uiHelper = new ListUIHelper(this);
		
	}
	
	@Override
	public void storeFields() {
		super.storeFields();
	}
	
	/**
	 * 在这种框架合并定义列情况下
	 * 
	 */
	public String[] getMergeColumnKeys() {
	     // The first key, "id", matches getKeyFieldName, so the merged columns keep the key column
	     // the selection methods read.
	     String[] columns={"id" , "number" , "name" , "status" , "CU.name" , "creator.name" , "createTime" , "type"};
	     return columns;
	}
	
	public void onLoad() throws Exception {
		tblMain.checkParsed(); //在框架方法调用之前也最后能初始化表格（确保选中行不飘）
		super.onLoad();
		currentCUID = SysContext.getSysContext().getCurrentCtrlUnit().getId().toString();
		initBtnStatus();
	}
	
	public void actionAddNew_actionPerformed(ActionEvent e) throws Exception {
	    // The framework's add-new runs only if this control-unit check returns without throwing.
	    uiHelper.checkCanAddnew(currentCUID);
	    super.actionAddNew_actionPerformed(e);
	}
	
	
	
	/*
	 * 初始化按钮状态
	 * 隐藏附件和审批结果按钮
	 */
	private void initBtnStatus() {
		MenuItemAttachment.setVisible(false);
		btnAttachment.setVisible(false);
		btnAuditResult.setVisible(false);
	}
	
	/**
	 * 编辑（新增编辑共view模式也适用）窗口名称
	 */
	protected String getEditUIName() {
		return IncomeTypeEditUI.class.getName();
	}

	/**
	 * 关联的bizinterface
	 */
	protected ICoreBase getBizInterface() throws Exception {
		return IncomeTypeFactory.getRemoteInstance();
	}

	/**
	 * 
	 * 默认OrgType 为管理单元，根据业务需求子类可以Override该方法得到相应的OrgType:
	 * 管理/业务/财务/成本 return super.getBizOrgType();
	 */
	protected OrgType getMainBizOrgType() {
		return com.dornemex.eas.basedata.org.OrgType.ControlUnit;
	}

	// 单据主键字段名
	@Override
	protected String getKeyFieldName() {
		return "id";
	}
	
    /**
     * A single instance is reused, and getQuickFilteringSupport sets the must-query flag on it
     * again on each call.
     */
    private QuickFilteringSupportItems qfsi = new QuickFilteringSupportItems(true, true);
	
	/**
	 * 开启单据列表快速过滤，并要求打开时先执行查询
	 */
	protected QuickFilteringSupportItems getQuickFilteringSupport() {
		qfsi.setMustQueryAtFirst(true);
		return qfsi;
	}
	
	public void actionEdit_actionPerformed(ActionEvent e) throws Exception {
	    checkSelected();
	    
	    // checkSelected runs first, so a selected key is present for the permission check and the
	    // fetch below.
	    uiHelper.checkCanEdit(currentCUID, getSelectedKeyValue());
	    
	    String id = getSelectedKeyValue();
	    // The status is reloaded from the server rather than taken from the table row, so the
	    // check sees the stored value even if the list is stale.
	    IncomeTypeInfo info = IncomeTypeFactory.getRemoteInstance().getIncomeTypeInfo(new ObjectUuidPK(id));
	    // An Active record gets a warning and the handler returns without opening the editor; any
	    // other status falls through to the framework edit.
	    if(IncomeTypeStatusEnum.Active.equals(info.getStatus())){
		    MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.im.basedata.IncomeTypeResource", "CANNOTEDIT"));
	    	return;
	    }
	    
	    super.actionEdit_actionPerformed(e);
	}
	
	public void actionRemove_actionPerformed(ActionEvent e) throws Exception {
	    
	    checkSelected();
	    
	    ArrayList ids = getSelectedIdValues();
		// The count is taken before deletion so the summary can report successes as billCount
		// minus errorCount; for example, 5 selected with 2 failure entries reports 3 deleted and 2
		// failed.
		int billCount = ids.size();
	    
	    uiHelper.checkCanRemove(currentCUID, ids);
	    
	    String errorDetail = "";
	    
	    // Confirmation comes after the permission check, so a rejected selection never reaches the
	    // prompt.
	    if (!confirmRemove()) {
            return;
        }
	    
	    // batchDelete returns one entry per failed record; an empty list means every selected
	    // record was deleted.
	    ArrayList result = IncomeTypeFactory.getRemoteInstance().batchDelete(getSelectedIdValues());
	    if (!result.isEmpty()) {
            errorDetail = IMUtils.buildErrorMsg(result);
            int errorCount = result.size();
            String summaryMsg = IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource","Msg_DeleteError",
                    IMUtils.getLocale(),new Object[] {String.valueOf(billCount-errorCount),String.valueOf(errorCount)});
            MsgBox.showDetailAndOK(null, summaryMsg, errorDetail.toString(), 1);
        }else {
            String summaryMsg = IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource","Msg_DeleteSuccess",IMUtils.getLocale());
            MsgBox.showInfo(summaryMsg);
        }
	    // The list is refreshed on both the success and the partial-failure branches.
	    refreshList();
	}
	
	public void actionCancel_actionPerformed(ActionEvent e) throws Exception {
	    
	    checkSelected();
	    
	    ArrayList ids = getSelectedIdValues();
		int billCount = ids.size();
		
		// Cancel uses the general base-data permission check rather than the edit or remove
		// checks.
		uiHelper.checkBaseDataPermission(currentCUID, ids);
		
		String cancelMsg = EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Confirm_Cancel");
        if (confirmDialog(cancelMsg)) {
	        if (UtilRequest.isPrepare("ActionCancel",this)){
				prepareCancelCancel(null).callHandler();
	        }
	        // The selected ids arrive as strings and are wrapped as ObjectUuidPK because
	        // setUnActive takes primary keys.
	        ArrayList pks = new ArrayList();
	        
	        for (int i = 0; i < ids.size(); i++) {
				IObjectPK pk = new ObjectUuidPK(ids.get(i).toString());
				pks.add(pk);
			}
	        
			// setUnActive returns the failure messages; its size is the error count in the
			// summary.
			ArrayList result = IncomeTypeFactory.getRemoteInstance().setUnActive(pks);
			
			StringBuffer errorDetail = new StringBuffer();
            if (!result.isEmpty()) {
            	for(int i=0; i< result.size(); i++){
            		errorDetail.append(result.get(i));
                }
            	int errorCount = result.size();
            	String summaryMsg = IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource","Msg_CancelError",
                        IMUtils.getLocale(),new Object[] {String.valueOf(billCount-errorCount),String.valueOf(errorCount)});
                MsgBox.showDetailAndOK(null, summaryMsg, errorDetail.toString(), 1);
            }else {
                String summaryMsg = IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource","Msg_CancelSuccess",IMUtils.getLocale());
                MsgBox.showInfo(summaryMsg);
            }
	        refreshList();
        }
	}
	
    public void actionCancelCancel_actionPerformed(ActionEvent e) throws Exception {
        
        checkSelected();
        
        ArrayList ids = getSelectedIdValues();
		int billCount = ids.size();
	    
	    // Same permission check and flow as cancel, but the records are switched back with
	    // setActive.
	    uiHelper.checkBaseDataPermission(currentCUID, ids);
	    
	    String cancelMsg = EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Confirm_CancelCancel");
        if (confirmDialog(cancelMsg)) {
	        if (UtilRequest.isPrepare("ActionCancelCancel",this)){
				prepareCancelCancel(null).callHandler();
	        }

	        ArrayList pks = new ArrayList();
	        
	        for (int i = 0; i < ids.size(); i++) {
				IObjectPK pk = new ObjectUuidPK(ids.get(i).toString());
				pks.add(pk);
			}
	        
			ArrayList result = IncomeTypeFactory.getRemoteInstance().setActive(pks);
			
			StringBuffer errorDetail = new StringBuffer();
            if (!result.isEmpty()) {
            	for(int i=0; i< result.size(); i++){
            		// Each failure message goes on its own line in the detail text.
            		errorDetail.append(result.get(i)).append("\r\n");
                }
            	int errorCount = result.size();
            	String summaryMsg = IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource","Msg_CancelCancelError",
                        IMUtils.getLocale(),new Object[] {String.valueOf(billCount-errorCount),String.valueOf(errorCount)});
                MsgBox.showDetailAndOK(null, summaryMsg, errorDetail.toString(), 1);
            }else {
                String summaryMsg = IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource","Msg_CancelCancelSuccess",IMUtils.getLocale());
                MsgBox.showInfo(summaryMsg);
            }
            refreshList();
        
        }
	        
	}
	/*
	 * 导出数据
	 */
	public void actionExportData_actionPerformed(ActionEvent e) throws Exception {
		// The data task runs only with a non-empty parameter list; a null or empty list raises the
		// export-parameter error instead.
		ArrayList para = getExportParam();
		if (para != null && para.size() > 0) {
			DatataskCaller task = new DatataskCaller();
			task.setParentComponent(this);			
			task.setMainOrgContext(getMainOrgContext());	
			task.invoke(para, 1);
			return;
		}
		throw new FrameWorkException(FrameWorkException.EXPORTDATAPARANULL);
	}
	/*
	 * 数据泵参数
	 */
	protected ArrayList getExportParam() {
		DatataskParameter param = new DatataskParameter();
		String solutionName = "incomeType";
		param.solutionName = solutionName;
		param.datataskMode = 1;
		param.varList = new ArrayList();
		Hashtable hashtable = new Hashtable();
		// The HashSet drops duplicate ids. With rows selected, the export is limited to them by an
		// INCLUDE filter on id; otherwise the current main query's filter is used, and if
		// mainQuery is null no filter is put in the context.
		Set selectIds = new HashSet(getSelectedIdValues());
		try {
		  if (selectIds.size() > 0) {
		    FilterInfo filter = new FilterInfo();
		    filter.getFilterItems().add(new FilterItemInfo("id", selectIds,CompareType.INCLUDE));
		    hashtable.put("filter", filter);
		  } else {
			  if(mainQuery!=null){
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

	@Override
	public String getBizOrgProperty(OrgType orgType) throws BOSException,
			EASBizException {
		// Names the CU property that holds each record's organisation, the same one getOrgPK reads
		// through getCU.
		return "CU";
	}
	 /*
	  * 数据泵参数
	  */
		protected ArrayList getImportParam() {
			// Import needs only the solution name, which matches export's "incomeType"; no mode,
			// variables or filter are set.
			DatataskParameter param = new DatataskParameter();
			String solutionName = "incomeType";
			param.solutionName = solutionName;
			ArrayList paramList = new ArrayList();
			paramList.add(param);
			return paramList;
		}
		
	@Override
	public ICoreBase getPermInterface() throws Exception {
		// Permission checks use the same remote service as the list.
		return getBizInterface();
	}

	@Override
	public void initPermActions() throws BOSException, EASBizException {
		
	}

	@Override
	public void initPermMainOrgContext(String orgID) throws Exception {
		initUIMainOrgContext(orgID);
	}

	protected FilterInfo getDefaultFilterForQuery() {
		// Limits the default query to organisations the helper finds the user has permission for.
		return uiHelper.getHasPermissionOrgFilterForQuery();
	}
	
	@Override
	protected IObjectPK getOrgPK(ItemAction action) {
		// 优先返回选中的行记录上关联的组织单元PK
		IObjectPK pk = null;
		IncomeTypeInfo info = null;

		try {
			// Step one applies only when a row is selected and the action is not add-new; the
			// record is fetched and its CU id is used. Any exception is shown through
			// handUIException, and resolution falls through to the next steps.
			if ((!StringUtils.isEmpty(getSelectedKeyValue())) && !(uiHelper.isAddNew(action))
					) {
                info = IncomeTypeFactory.getRemoteInstance().getIncomeTypeInfo(new ObjectUuidPK(getSelectedKeyValue()));

				if ((info != null) && (info.getCU() != null)) {
					pk = new ObjectUuidPK(info.getCU().getId().toString());
				}
			}
		} catch (Exception e) {
			this.handUIException(e);
		}

		if (pk != null) {
			return pk;
		}

		// Step two uses the control unit held in the main org context.
		if ((this.getMainOrgContext() != null)
				&& (this.getMainOrgContext().get(this.getMainBizOrgType()) != null)) {
			pk = new ObjectUuidPK(((OrgUnitInfo) this.getMainOrgContext().get(this.getMainBizOrgType())).getId().toString());

			return pk;
		}

		// Step three falls back to the framework's own resolution.
		return super.getOrgPK(action);
	}
	
	protected String getOnloadPermItemName() {
		// The permission item checked when the list opens.
		return "bd_incomeType_view";
	}

	/**
	 * Built on first use in initCommonQueryDialog and cached, so later calls return the same
	 * dialog.
	 */
	private CommonQueryDialog commonQueryDialog=null;
	@Override
	protected CommonQueryDialog initCommonQueryDialog() {
		if(commonQueryDialog==null){
			// mainQuery is created before the framework builds the dialog, so it is non-null from
			// then on, including for getExportParam's fallback.
			if(mainQuery==null){
				mainQuery = new EntityViewInfo();
		    }
			commonQueryDialog= super.initCommonQueryDialog();;
			// This list becomes the owner only when the UI context supplies no OwnerWindow.
			if(getUIContext().get("OwnerWindow")==null){
				commonQueryDialog.setOwner(this);
			}
			try {
				// If the processor cannot be set, the error is shown and SysUtil.abort stops the
				// dialog setup.
				commonQueryDialog.setProcessor(new IMCommonProcessor());
			} catch (Exception e) {
				this.handUIException(e);
				SysUtil.abort();
			}
			commonQueryDialog.setWidth(510);
			commonQueryDialog.setHeight(300);
		}
		return commonQueryDialog;
	}
}
