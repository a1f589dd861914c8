/*
 * Client list screen for product code records. It sets the default query to status 0 and routes
 * each toolbar action through the ListUIHelper permission checks before it opens a dialog or calls
 * the remote ProductCodeFactory service. Edit-style actions first load the selected records and
 * stop with a warning if any is in USING status. Remove locks the selected ids through the mutex
 * service, batch-deletes them, releases the locks in a finally block and reports a count summary.
 * The control unit id captured in onLoad is shared by all permission checks. Each action that
 * changes data ends with refreshList, which reloads the table but keeps the current position.
 */
package com.dornemex.eas.tm.im.basedata.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.swing.KDMenuItem;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.eas.base.commonquery.client.CommonQueryDialog;
import com.dornemex.eas.base.netctrl.IMutexServiceControl;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.framework.FrameWorkException;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.framework.batchHandler.UtilRequest;
import com.dornemex.eas.framework.client.FrameWorkClientUtils;
import com.dornemex.eas.framework.query.QuickFilteringSupportItems;
import com.dornemex.eas.tm.common.help.msgHelp.client.TMMsgBox;
import com.dornemex.eas.tm.common.help.msgHelp.client.util.TMMsgURLUtil;
import com.dornemex.eas.tm.common.help.tipHelp.client.TMToolTipInfo;
import com.dornemex.eas.tm.common.help.tipHelp.client.util.TMToolTipResourceUtil;
import com.dornemex.eas.tm.common.help.tipHelp.client.util.TMToolTipUtil;
import com.dornemex.eas.tm.im.ProductCodeCollection;
import com.dornemex.eas.tm.im.ProductCodeFactory;
import com.dornemex.eas.tm.im.ProductCodeInfo;
import com.dornemex.eas.tm.im.ProductCodeStatusEnum;
import com.dornemex.eas.tm.im.client.util.IMClientUtils;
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
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Implementing IPermSupport4ListUI lets the permission framework take the org property ("CU") and
 * the permission service (the product code service) from the methods further down.
 */
public class ProductListUI extends AbstractProductListUI implements IPermSupport4ListUI {
    private static final Logger logger = CoreUIObject.getLogger(ProductListUI.class);
    
    /**
     * Built in the constructor around this screen; every add, edit, remove and base-data
     * permission check, and the default org filter, goes through it.
     */
    private ListUIHelper uiHelper = null;
    
    private static final String IMPORTUI_CLASS = "com.dornemex.eas.tm.im.basedata.client.ProductImportUI";
    private static final String BATCHEDITUI_CLASS = "com.dornemex.eas.tm.im.basedata.client.ProductBatchEditUI";
    private static final String BATCHEDITTCCUI_CLASS = "com.dornemex.eas.tm.im.basedata.client.ProductBatchEditTCCUI";
    private static final String PRODUCTGENETICMATCHTCCUI_CLASS = "com.dornemex.eas.tm.im.basedata.client.ProductGeneticMatchTccUI";
    /**
     * Set in onLoad from the current control unit; until onLoad runs it is null, and that null
     * would reach every uiHelper check.
     */
    private String currentCUID;
    
    private static final int AMT_PRECISION = 2;
    
    /**
     * Applied to the taxRate and price columns; the # placeholders allow up to ten fractional
     * digits and drop trailing zeros, so 0.130 shows as 0.13.
     */
    public static final String strTakeOutZeroFormat = "%{0.##########}f";
    
    /**
     * Created on the first call to initCommonQueryDialog and reused afterwards.
     */
    private CommonQueryDialog commonQueryDialog = null;

    public ProductListUI() throws Exception {
        super();
        
        uiHelper = new ListUIHelper(this);
    }

    /**
     * A single instance is kept per screen, so each call to getQuickFilteringSupport changes the
     * same object instead of building a new one.
     */
    private QuickFilteringSupportItems qfsi = new QuickFilteringSupportItems(true, true);
    protected QuickFilteringSupportItems getQuickFilteringSupport()
    {
    	//默认按启用状态查询且必须首次加载
    	qfsi.setMustQueryAtFirst(true);
    	// The system solution's default filter keeps only rows whose status equals 0, and the flag
    	// above forces that query on first load.
    	qfsi.getSystemSolutionItem().getDefaultFilter().add("status", CompareType.EQUALS,0);
    	return qfsi;
    }

    /**
     * Sets up permission actions, then adds the import and batch-edit menu items as assist items
     * under the add-new and edit buttons.
     */
    protected void initWorkButton() {
        super.initWorkButton();
        
        try {
        	
			// Exceptions are passed to handleException instead of being rethrown, so the menu
			// setup below still runs if permission setup fails.
			this.initPermActions();
		} catch (Exception e) {
			handleException(e);
		}

        menuImportMaterial.setIcon(EASResource.getIcon("imgTbtn_importcyclostyle"));
        
        // A clone is attached rather than the item itself, because a Swing component can have only
        // one parent container; the original stays in its menu.
        KDMenuItem importMaterial = IMUtils.cloneMenuItem(menuImportMaterial);
        btnAddNew.addAssistMenuItem(importMaterial);
        
		menuImportExpenseItem.setIcon(EASResource
				.getIcon("imgTbtn_importcyclostyle"));

		KDMenuItem importExpenseItem = IMUtils
				.cloneMenuItem(menuImportExpenseItem);
		btnAddNew.addAssistMenuItem(importExpenseItem);

        menuBatchEdit.setIcon(EASResource.getIcon("imgTbtn_edit"));
        KDMenuItem batchEdit = IMUtils.cloneMenuItem(menuBatchEdit);
        btnEdit.addAssistMenuItem(batchEdit);
      
        menuBatchEditTCC.setIcon(EASResource.getIcon("imgTbtn_edit"));
        KDMenuItem batchEditTCC = IMUtils.cloneMenuItem(menuBatchEditTCC);
        btnEdit.addAssistMenuItem(batchEditTCC);
      
        
    }

    public void onLoad() throws Exception {
        super.onLoad();
        
        // Captured once per load and used by every later permission check in this screen.
        this.currentCUID = SysContext.getSysContext().getCurrentCtrlUnit().getId().toString();
        
        // Must run after super.onLoad, which is where the table columns are available.
        tblMain.getColumn("taxRate").getStyleAttributes().setNumberFormat(strTakeOutZeroFormat);
        tblMain.getColumn("price").getStyleAttributes().setNumberFormat(strTakeOutZeroFormat);
        IMClientUtils.addDataUpgradeListUI(this, menuEdit,"0");
        
        // Tooltip titles come from TMToolTipResourceUtil.FIELDTITLE_MAP. Only the genetic-match
        // button gets a third value, made of an operation title and a help address joined by ';'.
        this.addCustomerToolTip();
    }
    
    protected void addCustomerToolTip() {
        //新增
        TMToolTipUtil.setToolTipInfo(btnAddNew, new TMToolTipInfo("btnAddNew", TMToolTipResourceUtil.FIELDTITLE_MAP.get("PRODUCT_AddNew"), ""));
        //快捷动作-批量修改税收分类编码
        TMToolTipUtil.setToolTipInfo(menuBatchEditTCC, new TMToolTipInfo("menuBatchEditTCC", TMToolTipResourceUtil.FIELDTITLE_MAP.get("PRODUCT_BatchEditTCC"), ""));
        //快捷动作-按税率增加
        TMToolTipUtil.setToolTipInfo(btnAddByTaxRate, new TMToolTipInfo("btnAddByTaxRate", TMToolTipResourceUtil.FIELDTITLE_MAP.get("PRODUCT_AddByTaxRate"), ""));
      //快捷动作-批量修改税收分类编码智能匹配
        TMToolTipUtil.setToolTipInfo(btnGeneticMatchTcc, new TMToolTipInfo("btnGeneticMatchTcc", TMToolTipResourceUtil.FIELDTITLE_MAP.get("PRODUCT_GeneticMatchTcc"), TMToolTipResourceUtil.FIELDTITLE_MAP.get("OPERATIONTITLE")+";"+"https://help.example/article/256785309931769088?productLineId=8"));

    }
    
    /**
     * Refuses to add if the helper rejects the current control unit, before the base add-new flow
     * opens the edit UI.
     */
    public void actionAddNew_actionPerformed(ActionEvent e) throws Exception {
        uiHelper.checkCanAddnew(currentCUID);
        super.actionAddNew_actionPerformed(e);
    }
    
    /**
     * Opens ProductTaxRateUI in EDIT state after the add-new permission check, then refreshes the
     * list once show returns.
     */
    public void actionAddByTaxRate_actionPerformed(ActionEvent e) throws Exception {
        uiHelper.checkCanAddnew(currentCUID);
        UIContext uiContext = new UIContext(this);
        String uiClass = "com.dornemex.eas.tm.im.basedata.client.ProductTaxRateUI";
        IUIWindow uiWindow = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory").create(uiClass, uiContext, null, OprtState.EDIT);
        uiWindow.show();
        this.refreshList();
    }

    /**
     * Edit UI the base list class opens for add-new and edit.
     */
    protected String getEditUIName() {
        return "com.dornemex.eas.tm.im.basedata.client.ProductEditUI";
    }

    /**
     * Remote product code service; the list, delete, activate and permission calls all go through
     * it.
     */
    protected ICoreBase getBizInterface() throws Exception {
        return ProductCodeFactory.getRemoteInstance();
    }


    /**
     * Opens ProductImportUI in ADDNEW state with "method" set to "importMaterial". The
     * expense-item import below differs only in that value.
     */
    public void actionImportMaterial_actionPerformed(ActionEvent e) throws Exception {
        uiHelper.checkCanAddnew(currentCUID);

        UIContext uiContext = new UIContext(this);
        uiContext.put("method", "importMaterial");
        IUIWindow uiWindow = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory").create(IMPORTUI_CLASS, uiContext, null, OprtState.ADDNEW);
        uiWindow.show();

        this.refreshList();
    }
    
	public void actionImportExpenseItem_actionPerformed(ActionEvent e)
			throws Exception {
        uiHelper.checkCanAddnew(currentCUID);

		UIContext uiContext = new UIContext(this);
		uiContext.put("method", "importExpenseItem");
		IUIWindow uiWindow = UIFactory.createUIFactory(
				"com.dornemex.eas.base.uiframe.client.UIModelDialogFactory")
				.create(IMPORTUI_CLASS, uiContext, null, OprtState.ADDNEW);
		uiWindow.show();

		this.refreshList();
	}

    /**
     * Besides the selection and permission checks, this fetches the selected record from the
     * server and stops with a warning instead of editing if its status is USING.
     */
    public void actionEdit_actionPerformed(ActionEvent e) throws Exception {
        this.checkSelected();
        uiHelper.checkCanEdit(currentCUID, this.getSelectedKeyValue());
        String id = this.getSelectedKeyValue();
		ProductCodeInfo info = ProductCodeFactory.getRemoteInstance()
		.getProductCodeInfo(new ObjectUuidPK(id));
		if(ProductCodeStatusEnum.USING.equals(info.getStatus())){
			MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.im.ProductCodeResource", "CANNOTEDIT"));
			return;
		}        
        super.actionEdit_actionPerformed(e);
    }

    public void actionRemove_actionPerformed(ActionEvent e) throws Exception {
        this.checkSelected();
        // billCount is the denominator in every summary message below.
        ArrayList ids = this.getSelectedIdValues();
        int billCount = ids.size();
        uiHelper.checkCanRemove(currentCUID, ids);
        
        // confirmRemove comes after the permission check, so the user is asked only when removal
        // is allowed.
        if(!this.confirmRemove()) {
            return;
        }

        String error = "";
        String errorDetail = "";
        IMutexServiceControl mutexServiceControl = FrameWorkClientUtils.createMutexServiceControl(); 
        try {
            // The returned map gives, for each id, a Boolean for whether the update lock was
            // granted.
            Map map = mutexServiceControl.batchRequestObjIDForUpdate(ids);
            Map idNumMap = getSelectedIdNumber();
            
            Set idSet = map.keySet();
            boolean lockErr = false;
            // Stops at the first id whose lock was refused and reports "0 of billCount" deleted,
            // with that record's number from idNumMap as the detail. In that case nothing is
            // deleted.
            for(Iterator it = idSet.iterator(); it.hasNext();) {
                Object id = it.next();
                if(!(Boolean)map.get(id)) {
                    error = IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource", "Msg_DeleteError", IMUtils.getLocale(),
                                 new Object[] {new Integer(0), new Integer(billCount) });
                    errorDetail = idNumMap.get(id) + ":" + EASResource.getString("com.dornemex.eas.scm.common.ActionResource.ERROR_MUTEX");
                    lockErr = true;
                    break;
                }
            }
            
            if(!lockErr) {
                // batchDelete returns one entry per failed record, so an empty list means all were
                // deleted. Example: 5 selected and 2 failures give message arguments "3" and "2",
                // with details built from the two entries.
                ArrayList result = ProductCodeFactory.getRemoteInstance().batchDelete(ids);
                int errorCount = result.size(); 
                if (errorCount == 0) 
                {
                  error = EASResource.getString("com.dornemex.eas.tm.im.IMBizResource", "Msg_DeleteSuccess");
                }
                else
                {
                  error = IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource", "Msg_DeleteError", IMUtils.getLocale(),
                      new Object[] {String.valueOf(billCount - errorCount), String.valueOf(errorCount) });
                  errorDetail = IMUtils.buildErrorMsg(result);
                }
            }
        } finally {
            // Runs even if the lock request or delete throws, so the locks taken above are
            // released. It rereads the current selection rather than reusing ids.
            mutexServiceControl.batchReleaseObjIDForUpdate(this.getSelectedIdValues());
        }

        // Any detail text, from a lock refusal or delete failures, selects the detail dialog;
        // otherwise error holds the success text and a plain info box is shown.
        if(errorDetail.length() > 0) {
            TMMsgBox.showDetailAndOK(null, error, errorDetail, 1, TMMsgURLUtil.getMsgURL("IMK"));
        } else {
            MsgBox.showInfo(error);
        }
        
        this.refreshList();
    }
    
    /**
     * Reactivates the selected records through setActive after a base-data permission check and
     * user confirmation.
     */
    public void actionCancelCancel_actionPerformed(ActionEvent e) throws Exception 
    {
        this.checkSelected();
        uiHelper.checkBaseDataPermission(currentCUID, this.getSelectedIdValues());
        
        String cancelMsg = EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Confirm_CancelCancel");
        if (confirmDialog(cancelMsg)) {
            // When UtilRequest reports a prepare step for this action, its handler runs before the
            // server call.
            if (UtilRequest.isPrepare("ActionCancelCancel", this))
			{
				this.prepareCancelCancel(null).callHandler();
			}
            
            ArrayList ids = this.getSelectedIdValues();
            int billCount = ids.size();

            ArrayList pks = new ArrayList();
            // setActive takes object PKs, so each selected id string is wrapped in an
            // ObjectUuidPK.
            for (int i = 0; i < ids.size(); i++) {
                IObjectPK pk = new ObjectUuidPK(ids.get(i).toString());
                pks.add(pk);
            }
            ArrayList result = ProductCodeFactory.getRemoteInstance().setActive(pks);
            // Each returned entry is one failure message. The summary reports billCount minus
            // errorCount as succeeded and the messages are joined with CRLF into the detail.
            int errorCount = result.size();
            StringBuffer errorDetail = new StringBuffer();
            if (result.size() > 0) {
                for (int i = 0; i < result.size(); i++) {
                    errorDetail.append(result.get(i)).append("\r\n");
                }
                String summaryMsg = IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource", "Msg_CancelCancelError", IMUtils.getLocale(), new Object[]{String.valueOf(billCount-errorCount), String.valueOf(errorCount)});
                TMMsgBox.showDetailAndOK(null, summaryMsg, errorDetail.toString(), 1, TMMsgURLUtil.getMsgURL("IMK"));
            } else {
                String summaryMsg = IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource", "Msg_CancelCancelSuccess", IMUtils.getLocale());
                MsgBox.showInfo(summaryMsg);              
            }
            this.refreshList();              
        }
    }    

    /**
     * Mirror of actionCancelCancel_actionPerformed with setUnActive and the Cancel message keys;
     * failures are counted and listed the same way.
     */
    public void actionCancel_actionPerformed(ActionEvent e) throws Exception 
    {
        this.checkSelected();
        uiHelper.checkBaseDataPermission(currentCUID, this.getSelectedIdValues());
        
        String cancelMsg = EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Confirm_Cancel");
        if (confirmDialog(cancelMsg)) {
            if (UtilRequest.isPrepare("ActionCancel", this))
			{
				this.prepareCancel(null).callHandler();
			}
            
            ArrayList ids = this.getSelectedIdValues();
            int billCount = ids.size();

            ArrayList pks = new ArrayList();
            for (int i = 0; i < ids.size(); i++) {
                IObjectPK pk = new ObjectUuidPK(ids.get(i).toString());
                pks.add(pk);
            }
            ArrayList result = ProductCodeFactory.getRemoteInstance().setUnActive(pks);
            int errorCount = result.size();
            if (result.size() > 0) {
            	StringBuffer errorDetail = new StringBuffer();
                for (int i = 0; i < result.size(); i++) {
                    errorDetail.append(result.get(i)).append("\r\n");
                }
                String summaryMsg = IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource", "Msg_CancelError", IMUtils.getLocale(), new Object[]{String.valueOf(billCount-errorCount), String.valueOf(errorCount)});
                TMMsgBox.showDetailAndOK(null, summaryMsg, errorDetail.toString(), 1, TMMsgURLUtil.getMsgURL("IMK"));
            } else {
                String summaryMsg = IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource", "Msg_CancelSuccess", IMUtils.getLocale());
                MsgBox.showInfo(summaryMsg);              
            }
            this.refreshList();
        }
    }    


    /**
     * Copying the selection into a HashSet removes duplicate ids before they are used in the
     * INCLUDE filter and passed to the dialog.
     */
    public void actionBatchEdit_actionPerformed(ActionEvent e) throws Exception {
        this.checkSelected();
        uiHelper.checkBaseDataPermission(currentCUID, this.getSelectedIdValues());

        ArrayList list = this.getSelectedIdValues();
        Set idSet = new HashSet();
        for (int i = 0; i < list.size(); i++) {
            idSet.add(list.get(i));
        }

        EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        filter.getFilterItems().add(new FilterItemInfo("id", idSet, CompareType.INCLUDE));
        view.setFilter(filter);
        
        // All selected records are loaded in one query; the first one in USING status stops the
        // action with a warning before any dialog opens.
        ProductCodeCollection coll = ProductCodeFactory.getRemoteInstance().getProductCodeCollection(view);
		for(int i = 0; i < coll.size(); i++){
			if(ProductCodeStatusEnum.USING.equals(coll.get(i).getStatus())){
				MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.im.ProductCodeResource", "CANNOTEDIT"));
				return;
			}
		}
        
        
        UIContext uiContext = new UIContext(this);
        uiContext.put("idSet", idSet);
        IUIWindow uiWindow = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory").create(BATCHEDITUI_CLASS, uiContext, null, OprtState.ADDNEW);
        uiWindow.show();

        this.refreshList();
    }

    /**
     * Same checks as batch edit. It also tells the TCC dialog through "isSelectVehicle" whether
     * any selected record is a vehicle.
     */
    public void actionBatchEditTCC_actionPerformed(ActionEvent e) throws Exception {
        this.checkSelected();
        uiHelper.checkBaseDataPermission(currentCUID, this.getSelectedIdValues());

        ArrayList list = this.getSelectedIdValues();
        Set idSet = new HashSet();
        for (int i = 0; i < list.size(); i++) {
            idSet.add(list.get(i));
        }

        EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        filter.getFilterItems().add(new FilterItemInfo("id", idSet, CompareType.INCLUDE));
        view.setFilter(filter);

        ProductCodeCollection coll = ProductCodeFactory.getRemoteInstance().getProductCodeCollection(view);
        boolean isSelectVehicle = false;
        // The loop can return on a USING record before it has scanned every record, but in that
        // case isSelectVehicle is never used.
        for(int i = 0; i < coll.size(); i++){
            if(ProductCodeStatusEnum.USING.equals(coll.get(i).getStatus())){
                MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.im.ProductCodeResource", "CANNOTEDIT"));
                return;
            }
            if(coll.get(i).isIsVehicle()){
                isSelectVehicle = true;
            }
        }

        UIContext uiContext = new UIContext(this);
        uiContext.put("idSet", idSet);
        uiContext.put("isSelectVehicle", isSelectVehicle);
        IUIWindow uiWindow = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory").create(BATCHEDITTCCUI_CLASS, uiContext, null, OprtState.ADDNEW);
        uiWindow.show();

        this.refreshList();
    }
    
    /**
     * Unlike the two batch edits, the dialog gets the original id list under "ids"; the set is
     * used only for the status query.
     */
    public void actionGeneticMatchTcc_actionPerformed(ActionEvent e) throws Exception {
        this.checkSelected();
        uiHelper.checkBaseDataPermission(currentCUID, this.getSelectedIdValues());

        ArrayList ids = this.getSelectedIdValues();

        EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        filter.getFilterItems().add(new FilterItemInfo("id", new HashSet(ids), CompareType.INCLUDE));
        view.setFilter(filter);

        ProductCodeCollection coll = ProductCodeFactory.getRemoteInstance().getProductCodeCollection(view);

        for(int i = 0; i < coll.size(); i++){
            if(ProductCodeStatusEnum.USING.equals(coll.get(i).getStatus())){
                MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.im.ProductCodeResource", "CANNOTEDIT"));
                return;
            }
        }

        UIContext uiContext = new UIContext(this);
        uiContext.put("ids", ids);

        IUIWindow uiWindow = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory").create(PRODUCTGENETICMATCHTCCUI_CLASS, uiContext, null, OprtState.ADDNEW);
        uiWindow.show();

        this.refreshList();
    }

    /**
     * Import runs the "productCode" data task solution without extra context parameters.
     */
    protected ArrayList getImportParam()
    {
    	DatataskParameter param = new DatataskParameter();
        String solutionName = "productCode"; 
        param.solutionName = solutionName;

        ArrayList paramList = new ArrayList();
        paramList.add(param);
        
        return paramList;
    }
    
    // 导出
    public void actionExportData_actionPerformed(ActionEvent e) throws Exception {
        // DatataskCaller runs the export with this screen as parent and the main org context. Mode
        // 1 matches datataskMode on the parameter.
        ArrayList para = getExportParam();
        if (para != null && para.size() > 0)
        {
        	DatataskCaller task = new DatataskCaller();
            task.setParentComponent(this);
            task.setMainOrgContext(getMainOrgContext());
            task.invoke(para, 1);
        }
        else
        {
        	throw new FrameWorkException(FrameWorkException.EXPORTDATAPARANULL);
        }
    }
    
    /**
     * The export filter is chosen in order: selected ids if any rows are selected, otherwise the
     * current main query's filter, otherwise no filter.
     */
    protected ArrayList getExportParam()
    {
    	DatataskParameter param = new DatataskParameter();
        param.solutionName = "productCode";
        param.datataskMode = 1;
        param.alias = EASResource.getString("com.dornemex.eas.tm.im.ProductCodeResource", "ExportExcelName");
        param.varList = new ArrayList();
        
        Hashtable hashtable = new Hashtable();
        Set selectIds = new HashSet(this.getSelectedIdValues());
        try
        {
	        if (selectIds.size() > 0)
	        {
	        	FilterInfo filter = new FilterInfo();
		        filter.getFilterItems().add(new FilterItemInfo("id", selectIds, CompareType.INCLUDE));
		        hashtable.put("filter", filter);
	        }
	        else if(this.mainQuery != null)
			{
	        	hashtable.put("filter", this.mainQuery.getFilter());
			}
        }
        catch(Exception e)
        {
        	logger.error("get filter error");
        	handUIException(e);
        }

        param.setContextParam(hashtable);

        ArrayList paramList = new ArrayList();
        paramList.add(param);
        
        return paramList;
    }

    /**
     * Control unit filtering by the base class is skipped; org restriction comes from
     * getDefaultFilterForQuery instead.
     */
    protected boolean isIgnoreCUFilter() {
        return true;
    }
    
    protected boolean isAllowDefaultSolutionNull() {
        return true;
    }

    protected OrgType getMainBizOrgType() {
        return OrgType.ControlUnit;
    }
    
    /**
     * The org used for permission checks is the selected record's CU for any action except
     * add-new. Otherwise it is the ControlUnit from the main org context, and failing that the
     * base class result.
     */
    protected IObjectPK getOrgPK(ItemAction action) {
        IObjectPK pk = null;
        if (this.isSupportedBatchActions()) {
            ProductCodeInfo info = null;
            try {
                // Add-new has no existing record, so the selected row's CU does not apply to it.
                if (!StringUtils.isEmpty(this.getSelectedKeyValue()) && !uiHelper.isAddNew(action)) {
                    info = ProductCodeFactory.getRemoteInstance().getProductCodeInfo(new ObjectUuidPK(this.getSelectedKeyValue()));
                    if (info != null && info.getCU() != null) {
                        pk = new ObjectUuidPK(info.getCU().getId().toString());
                    }
                }
            } catch (Exception e) {
                this.handUIException(e);
            }
            // pk is still null when nothing is selected, the record has no CU, or the lookup
            // failed.
            if (pk != null) return pk;
        }

        if (this.getMainOrgContext() != null && this.getMainOrgContext().get(this.getMainBizOrgType()) != null) {
            pk = new ObjectUuidPK(((OrgUnitInfo)this.getMainOrgContext().get(this.getMainBizOrgType())).getId().toString());
            return pk;
        }
        return super.getOrgPK(action);
    }

    public boolean isSupportedBatchActions() {
        return true;
    }
    
    protected FilterInfo getDefaultFilterForQuery() {
        // The helper supplies a filter limited to orgs the user has permission on; it becomes the
        // list's default query filter.
        FilterInfo filter = uiHelper.getHasPermissionOrgFilterForQuery();

        return filter;
    }

	/***************************************************************************
	 * 权限控制要做的工作
	 **************************************************************************/
	public String getBizOrgProperty(OrgType orgType)
			
			throws BOSException, EASBizException {
		// Permission checks read the business org from the record's CU property whatever the org
		// type.
		return "CU";
	}
	
	public void initPermActions() throws BOSException, EASBizException {
	}

	/**
	 * Permissions are checked against the same product code service the list uses.
	 */
	public ICoreBase getPermInterface() throws Exception {
		return this.getBizInterface();
	}

	public void initPermMainOrgContext(String orgID) throws Exception {
		
	}
	
	public boolean isAutoIgnoreZero() {
		return false;
	}
	
	/**
	 * Saving the location before the base refresh and restoring it after keeps the user's place in
	 * the table when rows are reloaded.
	 */
	public void refreshList() throws Exception{
		this.saveCurrentLocation();
		super.refreshList();
		this.restoreCurrentLocation();
	}
	
	public void handUIException(Throwable exc){
		// TMMsgBox handles the exception first under the "IMK" key; only when it returns true does
		// the base handler also run.
		if(TMMsgBox.handUIException(this, exc, "IMK")){
			super.handUIException(exc);
		}
	}
	protected CommonQueryDialog initCommonQueryDialog() {
		
		// Built only once. Later calls return the cached dialog unchanged.
		if (commonQueryDialog == null) {
			
			// mainQuery is made non-null before the base dialog is built, so the base
			// initialization always has a view to work on.
			if(this.mainQuery==null){
				this.mainQuery = new EntityViewInfo();
			}
			
			commonQueryDialog = super.initCommonQueryDialog();
			// The owner is set to this screen only when the UI context supplies no "OwnerWindow".
			if(getUIContext().get("OwnerWindow") == null){
				//未指定所属窗口时以当前界面为所属窗口
				commonQueryDialog.setOwner(this);
			}
			
			
			IMCommonProcessor processor = null;
			try {
				processor = new IMCommonProcessor();
				commonQueryDialog.setProcessor(processor);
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
