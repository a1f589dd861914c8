/*
 * Customer tax list screen: it shows the records in a grid with merged grouping columns and a
 * money-formatted limit amount, and runs add, edit, remove, cancel, un-cancel, import and export.
 * Add, edit, remove, cancel, un-cancel and import first pass a ListUIHelper permission check
 * against the control unit id captured in onLoad, then call the CustomerTax remote service. Batch
 * calls return a list of failures, and its size is subtracted from the selection count to build
 * the summary message. Batch actions end in refreshList, which keeps the cursor position. For
 * actions other than add-new, getOrgPK takes the permission organization from the selected
 * record's CU.
 */
package com.dornemex.eas.tm.im.basedata.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.kdf.table.IColumn;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.eas.base.commonquery.client.CommonQueryDialog;
import com.dornemex.eas.base.netctrl.IMutexServiceControl;
import com.dornemex.eas.basedata.framework.util.KDTableUtil;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.framework.FrameWorkException;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.framework.batchHandler.UtilRequest;
import com.dornemex.eas.framework.client.FrameWorkClientUtils;
import com.dornemex.eas.framework.query.QuickFilteringSupportItems;
import com.dornemex.eas.tm.im.basedata.CustomerTaxFactory;
import com.dornemex.eas.tm.im.basedata.CustomerTaxInfo;
import com.dornemex.eas.tm.im.basedata.CustomerTaxStatusEnum;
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

public class CustomerTaxListUI extends AbstractCustomerTaxListUI implements IPermSupport4ListUI{
    /**
     * Used only by setMergeColumn, to log configured merge keys that match no grid column.
     */
    private static final Logger logger = CoreUIObject.getLogger(CustomerTaxListUI.class);
    
    /**
     * Bound to this screen in the constructor; it does the permission checks and builds the
     * default permission filter.
     */
    private ListUIHelper uiHelper = null;

	/**
	 * Created lazily by initCommonQueryDialog and reused on every later call.
	 */
	private CommonQueryDialog commonQueryDialog = null;  

	/**
	 * Set in onLoad from the system context's current control unit; it is null until then, and
	 * every permission check below passes it.
	 */
	private  String currentCUID ;
	
    public CustomerTaxListUI() throws Exception
    {
        super();
        uiHelper = new ListUIHelper(this);
    }

	
	/**
	 * Grouping and quick-filter settings are applied before super.onLoad runs; the CU id and the
	 * number format are applied after it.
	 */
	public void onLoad() throws Exception {
		setMergeColumn();
		// The return value is discarded; the call only sets mustQueryAtFirst on the shared qfsi
		// instance.
		getQuickFilteringSupport();
		super.onLoad();
		currentCUID = SysContext.getSysContext().getCurrentCtrlUnit().getId().toString();
		// With "#,##0.00" a limit of 1234567.5 shows as 1,234,567.50.
		getMainTable().getColumn("limitAmt").getStyleAttributes().setNumberFormat("#,##0.00");
	}
	
	@Override
	protected String getEditUIName() {
		return CustomerTaxEditUI.class.getName();
	}
	
	/** 重载此方法，使得 Owner 为自身 */
	protected CommonQueryDialog initCommonQueryDialog() {
	        // The dialog is built only once, so the owner, processor and size set here persist for
	        // every later query.
	        if (commonQueryDialog == null) {
	        	// Ensures mainQuery is non-null before the base class builds the dialog from it.
	        	if(mainQuery==null){
	                mainQuery = new EntityViewInfo();
	            }
	            commonQueryDialog = super.initCommonQueryDialog();
	            // The owner is set to this screen only when the UI context has no "OwnerWindow"
	            // entry.
	            if (getUIContext().get("OwnerWindow") == null) {
	                commonQueryDialog.setOwner(this);
				}
				
	            // 设置公共查询的 QueryProcessor
	            try {
					commonQueryDialog.setProcessor(new IMCommonProcessor());
				} catch (Exception e) {
					// If the processor cannot be set, the error is shown and the operation is
					// aborted through SysUtil.abort.
					handUIException(e);
					SysUtil.abort();
				}
				// 设置查询面板大小
				commonQueryDialog.setWidth(510);
				commonQueryDialog.setHeight(300);
			}

			return commonQueryDialog;
		}

	protected ICoreBase getBizInterface() throws Exception {
		return CustomerTaxFactory.getRemoteInstance();
	}
	
	
	
	/**
	 * The user needs add-new permission in the current CU before the base add flow opens the edit
	 * screen.
	 */
	public void actionAddNew_actionPerformed(ActionEvent e) throws Exception {
    	// 校验当前CU下是否有新增权限
		uiHelper.checkCanAddnew(currentCUID);
		super.actionAddNew_actionPerformed(e);
	}
	
    
    /**
	 * 设置哪些列要进行合并
	 */
	private void setMergeColumn() {
		// The keys below give 21 entries, so the null or empty guard only applies if
		// getMergeColumnKeys returns otherwise.
		String[] mergeColumnKeys = getMergeColumnKeys();
		// 没有要合并的列，直接返回
		if (mergeColumnKeys == null || mergeColumnKeys.length<=0) {
			return;
		}
		//执行布局，否则无法进行合并
		tblMain.checkParsed();
		//设置合并列
		tblMain.getGroupManager().setGroup(true);
		//每列的ID和配置的ID相同时，进行合并
		IColumn col = null;
		// Keys with no matching column are logged and skipped, so the key list may name columns
		// the query does not return.
		for (int i = 0; i < mergeColumnKeys.length; i++) {
			col = tblMain.getColumn(mergeColumnKeys[i]);
			if (col != null) {
				col.setGroup(true);
				col.setMergeable(true);
			} else {
				logger.info("mergeColumn no found:" + mergeColumnKeys[i]);
			}
		}
	}
	
	

	/**
	 * Keys of the columns that are grouped and made mergeable, matched by column key in
	 * setMergeColumn.
	 */
	public String[] getMergeColumnKeys() {
		
		return new String[] { "number", "company.number",
	            "company", "currentAccountType", "customer.number",
	            "customer.name", "status", "recCompanyName", "TaxNumber",
	            "addressTel", "bankAccount", "isValueAdded", "isDefault",
	            "createTime", "lastUpdateTime","id","cu","sourceType","isVehicle","orgCode","vehicleManage.name" };
	}



@Override
public void actionEdit_actionPerformed(ActionEvent e) throws Exception {
		// After the permission check, the selected record is read from the server, and a record in
		// USING status is refused with a warning before the base edit runs.
		checkSelected();
		uiHelper.checkCanEdit(currentCUID, getSelectedKeyValue());
		String id = getSelectedKeyValue();
		CustomerTaxInfo info = CustomerTaxFactory.getRemoteInstance().getCustomerTaxInfo(new ObjectUuidPK(id));
		if(CustomerTaxStatusEnum.USING.equals(info.getStatus())){
			MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.im.basedata.CustomerTaxResource", "CANNOTEDIT"));
			return;
		}
		super.actionEdit_actionPerformed(e);
	}

	@Override
	public void actionRemove_actionPerformed(ActionEvent e) throws Exception {
		checkSelected();
		//获取选中行的数据ID
		ArrayList ids = getSelectedIdValues();
		int billCount = ids.size();
		//校验选中的单据是否有权限删除
		uiHelper.checkCanRemove(currentCUID, ids);
		
		//删除列表选中行
		if (confirmRemove()) {
			// Locks on all selected ids are taken before the delete and released in finally, so
			// they are freed even when batchDelete throws.
			IMutexServiceControl mutexServiceControl = FrameWorkClientUtils.createMutexServiceControl();
			try {
				//申请选中行的删除锁
				mutexServiceControl.batchRequestObjIDForUpdate(ids);
				ArrayList result = CustomerTaxFactory.getRemoteInstance().batchDelete(ids);
				String error = "";
				String errorDetail = "";
				// A non-empty result means some records failed; for example 5 selected with 2
				// failures gives the summary arguments "3" and "2".
				if (result != null && !result.isEmpty()) {
					error = EASResource.getString("com.dornemex.eas.tm.im.basedata.CustomerTaxResource", "REMOVE_ERROR");
					errorDetail = IMUtils.buildErrorMsg(result);
					int errorCount = result.size();
					String summaryMsg = IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource", "Msg_DeleteError", IMUtils.getLocale(), new Object[]{String.valueOf(billCount - errorCount),String.valueOf(errorCount)});
					MsgBox.showDetailAndOK(null, summaryMsg,errorDetail.toString(), 1);
				} else {
					String summaryMsg = IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource", "Msg_DeleteSuccess", IMUtils.getLocale());
					MsgBox.showInfo(summaryMsg);
				} 
			} finally {
				//单据删除之后需要解除删除锁
				mutexServiceControl.batchReleaseObjIDForUpdate(getSelectedIdValues());
			}
			//重新刷新界面
			refreshList();
		}
	}
	
	
	public void actionCancel_actionPerformed(ActionEvent e) throws Exception {
		checkSelected();
		ArrayList ids = getSelectedIdValues();
		int billCount = ids.size();
		//只校验CU权限 并不校验业务组织的权限
		uiHelper.checkBaseDataPermission(currentCUID,ids);
		
		// Cancel deactivates the selected records through inActive, but only after the user
		// confirms.
		String cancelMsg = EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Confirm_Cancel");
		if (confirmDialog(cancelMsg)) {
			//必须调用prepare方法进行过滤设置
			if (UtilRequest.isPrepare("ActionCancel", this)){
				prepareCancel(null).callHandler();
			}	
			ArrayList errorList = CustomerTaxFactory.getRemoteInstance().inActive(ids);
			if (errorList.size() > 0) {
				StringBuffer errorDetailMSG = new StringBuffer();
				// Each failure entry becomes one line of the detail text.
				for (int i=0; i<errorList.size(); i++) {
					errorDetailMSG.append(errorList.get(i)).append("\n");
				}
				int errorCount = errorList.size();
				String summaryMsg = IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource", "Msg_CancelError", IMUtils.getLocale(), new Object[]{String.valueOf(billCount - errorCount),String.valueOf(errorCount)});
				MsgBox.showDetailAndOK(null, summaryMsg,errorDetailMSG.toString(), 1);
			} else {
				String summaryMsg = IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource", "Msg_CancelSuccess", IMUtils.getLocale());
				MsgBox.showInfo(summaryMsg);
			}
			refreshList();
		}              
	}
	
	
	public void actionCancelCancel_actionPerformed(ActionEvent e) throws Exception {
		checkSelected();
		ArrayList ids = getSelectedIdValues();
		int billCount = ids.size();
		//只校验CU权限 并不校验业务组织的权限
		uiHelper.checkBaseDataPermission(currentCUID,ids);

		ArrayList errorList = new ArrayList();
		
		// isDefault is read as text from each selected row; one "true" is enough to require an
		// extra confirmation before activating.
		String[] isDefaults = KDTableUtil.getSelectRowFieldValue(tblMain, "isDefault");
		boolean isconfirm=false;
		
		for(int i=0;i<isDefaults.length;i++){
			if("true".equals(isDefaults[i]) ){
				isconfirm=true;
				break;
			}
		} 
		
		//必须调用prepare方法进行过滤设置
		if (UtilRequest.isPrepare("ActionCancelCancel", this)){
			prepareCancelCancel(null).callHandler();
		}
		if(isconfirm){
			// Declining the default-record warning aborts the whole action; exceptions from active
			// in this branch go to handleException.
			if(MsgBox.isYes(MsgBox.showConfirm2(EASResource.getString("com.dornemex.eas.tm.im.basedata.CustomerTaxResource", "checkDefault")))){

				try {
					errorList = CustomerTaxFactory.getRemoteInstance().active(ids);
				} catch (Exception ec) {
					handleException(ec);
				}
			}else{
				SysUtil.abort();
			}
			
		}else{

			 errorList = CustomerTaxFactory.getRemoteInstance().active(ids);
		}

		
		String errorString = EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_CancelCancelError");
		// The summary uses the same success count as remove and cancel: the selection count minus
		// the failure count.
		if (errorList.size() > 0) {
			StringBuffer errorDetailMSG = new StringBuffer();
			for (int i=0; i<errorList.size(); i++) {
				errorDetailMSG.append(errorList.get(i)).append("\n");
			}
			int errorCount = errorList.size();
			String summaryMsg = IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource", "Msg_CancelCancelError", IMUtils.getLocale(), new Object[]{String.valueOf(billCount - errorCount),String.valueOf(errorCount)});
			MsgBox.showDetailAndOK(null, summaryMsg,errorDetailMSG.toString(), 1);
		} else {
			String summaryMsg = IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource", "Msg_CancelCancelSuccess", IMUtils.getLocale());
			MsgBox.showInfo(summaryMsg);
		}
		refreshList();

	}
	
    /*查询时指定需要在客户端快速过滤字段类型must需要默认值以前手动加载*/
    private QuickFilteringSupportItems qfsi=new QuickFilteringSupportItems(true,true);
 												
    /**
     * Sets mustQueryAtFirst on the shared instance on each call and returns it.
     */
    protected QuickFilteringSupportItems getQuickFilteringSupport(){
    	qfsi.setMustQueryAtFirst(true);
    	return qfsi;
      }

	
	@Override
	protected ArrayList getImportParam() {
		// Import uses one datatask parameter naming the "customerTax" solution.
		DatataskParameter param = new DatataskParameter();
		String solutionName = "customerTax";
		param.solutionName =solutionName;
		ArrayList paramList = new ArrayList();
		paramList.add(param);
		return paramList;
	}
	
	/**
	 * Import creates records, so it needs the same add-new permission as adding one.
	 */
	public void actionImportData_actionPerformed(ActionEvent e) throws Exception {
		uiHelper.checkCanAddnew(currentCUID);
		super.actionImportData_actionPerformed(e);
	}

    public void actionExportData_actionPerformed(ActionEvent e) throws Exception
    {
        ArrayList para = getExportParam();

        // getExportParam in this class always returns a one-element list, so the exception branch
        // is reached only if that method returns otherwise.
        if(para != null && para.size() > 0)
        {
            com.dornemex.eas.tools.datatask.client.DatataskCaller task = new DatataskCaller();
            task.setParentComponent(this);
            task.setMainOrgContext(getMainOrgContext());
            task.invoke(para, 1);
        } else
        {
            throw new FrameWorkException(FrameWorkException.EXPORTDATAPARANULL);
        }
    }

    protected ArrayList getExportParam() {
		 DatataskParameter param = new DatataskParameter();
	        param.solutionName="customerTax";
	        param.datataskMode=1;
	        param.alias = EASResource.getString("com.dornemex.eas.tm.im.basedata.CustomerTaxResource", "EXPORTEXCELNAME");
	        param.varList = new ArrayList();
	        
	        Hashtable hashtable = new Hashtable();
			// Selected ids go into a HashSet, so duplicates collapse; for example 3 selected rows
			// give one "id" INCLUDE filter over those 3 ids.
			Set selectIds = new HashSet(getSelectedIdValues());
			try{
				if(selectIds.size()>0){
					FilterInfo filter = new FilterInfo();
					filter.getFilterItems().add(new FilterItemInfo("id", selectIds, CompareType.INCLUDE));
					hashtable.put("filter", filter);
				}else {
					// With no selection the current main query's filter is used, and if mainQuery
					// is null no filter is put in the context; exceptions here are swallowed.
					if (mainQuery != null) {
						hashtable.put("filter", mainQuery.getFilter());
					}
				}
			}catch(Exception e){
				//do nothing
			}
			param.setContextParam(hashtable);
	        
	        ArrayList paramList = new ArrayList();
	        paramList.add(param);
	        return paramList;
	}
	
	/**
	 * Returns true, so rows are limited by getDefaultFilterForQuery rather than by the base CU
	 * filter.
	 */
	protected boolean isIgnoreCUFilter() {
        return true;
    }

    protected OrgType getMainBizOrgType()
    {
        return OrgType.ControlUnit;
    }

    /*
    非新增操作时优先取选中记录所属CU，否则取主组织上下文中的组织
    */
   protected IObjectPK getOrgPK(ItemAction action) {
       IObjectPK pk = null;
       // isSupportedBatchActions is always true here, so any action other than add-new first tries
       // the selected record's CU.
       if (isSupportedBatchActions() && !uiHelper.isAddNew(action))
       {

           CustomerTaxInfo info = null;
           try
           {
        	   if(!StringUtils.isEmpty(getSelectedKeyValue())){
					info = CustomerTaxFactory.getRemoteInstance().getCustomerTaxInfo(new ObjectUuidPK(getSelectedKeyValue()));
					if(info != null && info.getCU() != null){
						pk =new ObjectUuidPK(info.getCU().getId().toString());
					}
				}
           }
           catch(Exception e)
           {
               // A lookup failure is shown, pk stays null, and the code falls through to the main
               // organization context.
               handUIException(e);
           }
           if(pk != null)
               return pk;
       }
       // The main organization context is keyed by getMainBizOrgType, which is ControlUnit; if it
       // has no entry, the base class decides.
       if(getMainOrgContext() != null && getMainOrgContext().get(getMainBizOrgType()) != null)
       {
           pk = new ObjectUuidPK(((OrgUnitInfo)getMainOrgContext().get(getMainBizOrgType())).getId().toString());
           return pk;
       } else
       {
           return super.getOrgPK(action);
       }
   }

	public boolean isSupportedBatchActions(){
		return true;
	}
	
	/**
	 * Limits queries to the organizations the user has permission on, built by ListUIHelper.
	 */
	protected FilterInfo getDefaultFilterForQuery() {
		return uiHelper.getHasPermissionOrgFilterForQuery();
	}
	
	protected void initWorkButton() {
        super.initWorkButton();
        try {
            // initPermActions has an empty body in this class, so this call currently adds no
            // behavior.
            initPermActions();
        } catch (Exception e) {
            handleException(e);
        }
    }

	public String getBizOrgProperty(OrgType orgType) throws BOSException,
			EASBizException {
		// Returns "CU" for every org type, so permission is checked against the record's CU
		// property.
		return "CU";
	}
	
	   public void initPermActions() throws BOSException, EASBizException
	   {
	   }

	    public ICoreBase getPermInterface()
	        throws Exception
	    {
	        return getBizInterface();
	    }

	    public void initPermMainOrgContext(String orgID)
	        throws Exception
	    {
	        initUIMainOrgContext(orgID);
	    }
	    
	    /**
	     * 查询数量按照ID查询
	     */
	    protected String[] getCountQueryFields(){
	    	// The row count query selects only the id field.
	    	String[] countFields = new String[1];
	    	countFields[0] = "id";
	    	return countFields;
	    }
	

    public void refreshList() throws Exception {

    	// The cursor position is saved before the reload and restored after it, so the user stays
    	// on the same place after batch actions.
    	saveCurrentLocation();
    	
    	super.refreshList();
    	
    	restoreCurrentLocation();
    	
    }


	
}
