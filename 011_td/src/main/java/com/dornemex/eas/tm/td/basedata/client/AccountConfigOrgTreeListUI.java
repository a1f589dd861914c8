/*
 * An abstract list screen for account configurations: a tree of the companies the user may view
 * sits beside a table of configuration rows for one account type, and subclasses supply that type
 * and the permission items. initTree builds the tree from the authorized org map, and each tree
 * selection makes valueChanged rebuild mainQuery from three parts: the authorized companies with
 * the account type, the selected company, and any query-dialog filter. Add, edit, remove, cancel
 * and uncancel first check the permission against the company of the tree node or of the selected
 * rows. Cancel and uncancel fill selectRelationIdsMap before the per-row run methods read it. The
 * two import actions send DataImportParams to the data import facade, show the counts and then
 * rebuild the query.
 */
package com.dornemex.eas.tm.td.basedata.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.swing.tree.KingdeeTreeModel;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.eas.base.netctrl.IMutexServiceControl;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.basedata.framework.util.KDTableUtil;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.fi.newrpt.RptNewUIUtil;
import com.dornemex.eas.fi.newrpt.client.rptnewui.rptprop.OrgNodeUserDefineInfo;
import com.dornemex.eas.framework.ITreeBase;
import com.dornemex.eas.framework.batchHandler.UtilRequest;
import com.dornemex.eas.framework.client.FrameWorkClientUtils;
import com.dornemex.eas.framework.client.ITableLocate;
import com.dornemex.eas.framework.client.tree.KDTreeNode;
import com.dornemex.eas.tm.td.TDFacadeFactory;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.basedata.AccountConfigFactory;
import com.dornemex.eas.tm.td.basedata.AccountConfigStatusEnum;
import com.dornemex.eas.tm.td.basedata.AccountTypeInfo;
import com.dornemex.eas.tm.td.basedata.DSTypeEnum;
import com.dornemex.eas.tm.td.basedata.DataImportFacadeFactory;
import com.dornemex.eas.tm.td.basedata.DataSourceToAccountFactory;
import com.dornemex.eas.tm.td.basedata.OrgToAccountRelationCollection;
import com.dornemex.eas.tm.td.basedata.OrgToAccountRelationFactory;
import com.dornemex.eas.tm.td.basedata.OrgToAccountRelationInfo;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeFactory;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.basedata.client.wizard.AccountConfigWizard;
import com.dornemex.eas.tm.td.basedata.client.wizard.AccountConfigWizardModel;
import com.dornemex.eas.tm.td.basedata.dataImport.model.DataImportParams;
import com.dornemex.eas.tm.td.basedata.dataImport.model.DataImportTypeEnum;
import com.dornemex.eas.tm.td.utils.OrgTreeBuilder;
import com.dornemex.eas.tm.td.utils.TDPermissionUtil;
import com.dornemex.eas.tm.td.vat.client.VatAccountConfigOrgTreeEditUI;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreePath;

import org.apache.log4j.Logger;

public abstract class AccountConfigOrgTreeListUI extends AbstractAccountConfigOrgTreeListUI implements TreeSelectionListener
{
    private static final Logger logger = CoreUIObject.getLogger(AccountConfigOrgTreeListUI.class);

    /**
     * Created by initTree from _OrgNodeMap; onLoad calls selectedOrgNodeByGivenCompany on it, so
     * it stays null until initTree has run.
     */
    private OrgTreeBuilder builder;

    /**
     * Org id strings mapped to tree node info for the companies the user may view, filled in
     * initTree and handed to the tree builder.
     */
    Map<String, OrgNodeUserDefineInfo> _OrgNodeMap = null;

    /**
     * Column key of the configuration id in tblMain, and also the key field name that
     * getKeyFieldName returns.
     */
    public static final String TBL_ID = "id";

    public static final String TBL_STATE = "relation.state";

    /**
     * Column key of the org-to-account relation id; remove, edit and the cancel map each pair it
     * with the configuration id of the same row.
     */
    public static final String TBL_RELATIONID = "relation.id";

    /**
     * Column key of the company id on each row, used for the per-company permission checks and as
     * the org id of the selected row.
     */
    public static final String TBL_COMPANYID = "company.id";

    /**
     * Table locate helper kept between refreshes so the previous one can be stopped before a new
     * one is taken.
     */
    private ITableLocate locate;
    
    /**
     * Configuration id mapped to relation id for the rows selected when cancel or uncancel was
     * started; runCancel and runCancelCancel look up relation ids here.
     */
    private Map selectRelationIdsMap = new HashMap();

    public AccountConfigOrgTreeListUI() throws Exception
    {
        super();        
    }

    protected OrgType getOrgType()
    {
        return OrgType.Company;
    }

    /**
     * After the base setup, the cancel and uncancel buttons are forced enabled and visible
     * whatever the base class chose.
     */
    protected void initWorkButton()
    {
        super.initWorkButton();
        btnCancel.setEnabled(true);
        btnCancelCancel.setEnabled(true);
        btnCancel.setVisible(true);
        btnCancelCancel.setVisible(true);
    }

    /**
     * Starts from an empty root node holding OrgType.Company as its user object; the org nodes
     * under it come from the builder.
     */
    protected void initTree() throws Exception
    {
        // Hidden while the tree is built; onLoad shows it again after super.onLoad.
        treeView.setShowControlPanel(false);
        KDTreeNode treeNodeRoot = null;
        treeNodeRoot = new KDTreeNode(OrgType.Company);
        treeNodeRoot.removeAllChildren();
        treeMain.setModel(new KingdeeTreeModel(treeNodeRoot));

        // Orgs the current user may open with the "view" permission item of the subclass, keyed by
        // org id; this map decides which company nodes appear.
        _OrgNodeMap = RptNewUIUtil.getAuthorizedOrg(new ObjectUuidPK(SysContext.getSysContext().getCurrentUserInfo().getId().toString()), new String[] { getPermissionItem("view") },
                getOrgType());
        
        UserInfo userInfo = SysContext.getSysContext().getCurrentUserInfo();
        OrgUnitInfo[] orgUnits = TDPermissionUtil.getAuthOrgByPermItem(null, new ObjectUuidPK(userInfo.getId()), OrgType.Company, getPermissionItem("view"));
        
        OrgUnitInfo orgUnitInfo = null;
        List existIDs = new ArrayList();
		for (int i = 0; i < orgUnits.length; i++) {
			orgUnitInfo = orgUnits[i];
			existIDs.add(orgUnitInfo.getId().toString());
		}
		
		Set keys = _OrgNodeMap.keySet();
		List notExistIDs = new ArrayList();
		for(Iterator iterator = keys.iterator(); iterator.hasNext();) {
			String id = (String)iterator.next();
			if(!existIDs.contains(id)) {
				notExistIDs.add(id);
			}
		}

        // The builder adds org nodes under treeNodeRoot from _OrgNodeMap; initOrgTree must come
        // before buildOrgTree.
        builder = new OrgTreeBuilder(treeMain, treeNodeRoot, _OrgNodeMap);
        builder.initOrgTree();
        builder.buildOrgTree();
    }


    /**
     * Maps an action word such as "view", "add", "edit", "remove", "cancel", "cancelcancel",
     * "datasource", "getdata" or "import" to the permission item id checked for it.
     */
    protected abstract String getPermissionItem(String actionType);

    /**
     * Account type whose id filters the list, the relation lookups and the imports;
     * actionPartImport also reads its tax item type.
     */
    protected abstract  AccountTypeInfo getAccountTypeInfo();

    protected Object getRootObject()
    {
        return getRootName();
    }

    /**
     * The listener is registered before the base load so that tree selections reach valueChanged.
     * After the load the builder selects a node with no given company, and valueChanged(null)
     * builds the first query and empties the table.
     */
    public void onLoad() throws Exception
    {
        treeMain.addTreeSelectionListener(this);
        tblMain.setEnabled(false);
        super.onLoad();
        treeView.setShowControlPanel(true);
        btnImport.addAssistMenuItem(actionPartImport);
        builder.selectedOrgNodeByGivenCompany(null);
        valueChanged(null);
    }

    public void storeFields()
    {
        super.storeFields();
    }

    /**
     * Only makes sure mainQuery has a filter; the company condition for the node is added by
     * getSelectedNodeFilterForQuery, not here.
     */
    protected void buildTreeFilter()
    {
        KDTreeNode treeNode = getSelectedTreeNode();
        if (treeNode == null)
            return;
        if (mainQuery.getFilter() == null)
            mainQuery.setFilter(new FilterInfo());
    }

    /**
     * Returns the org PK of the selected company node. It returns null when nothing is selected or
     * when the node's text equals the Company alias, which is how the root node shows, so callers
     * treat null as "no single company".
     */
    protected String getSelectedNodeKeyValue()
    {
        KDTreeNode treeNode = getSelectedTreeNode();
        String orgId = "";
        if (treeNode == null || treeNode.getUserObject().toString().equals(OrgType.Company.getAlias()))
            return null;

        OrgNodeUserDefineInfo orgInfo = (OrgNodeUserDefineInfo) treeNode.getUserObject();
        orgId = orgInfo.getOrgPK();
        return orgId;
    }
    
    /**
     * Replaces mainQuery with a new view: default filter AND node filter AND dialog filter. When
     * the dialog filter has items, the node filter allows every company if no company node is
     * selected; otherwise a node is required. The table is emptied afterwards even when building
     * failed and handleException ran.
     */
    public void valueChanged(TreeSelectionEvent e){
    	 try
         {
             mainQuery = new EntityViewInfo();
             mainQuery.setFilter(new FilterInfo());
             mainQuery.getFilter().mergeFilter(getDefaultFilterForQuery(), "AND");
             FilterInfo filterInfo = getDialogViewFilterForQuery();
             if (filterInfo.getFilterItems().size() > 0)
                 mainQuery.getFilter().mergeFilter(getSelectedNodeFilterForQuery(true), "AND");
             else
                 mainQuery.getFilter().mergeFilter(getSelectedNodeFilterForQuery(false), "AND");
             mainQuery.getFilter().mergeFilter(getDialogViewFilterForQuery(), "AND");
         }
         catch (Exception ex)
         {
             handleException(ex);
         }
         tblMain.removeRows();
    }

    /**
     * Builds "company.id in authorized companies AND accountType.id = subclass type". For example,
     * a user with view rights on companies A and B and account type T gets company.id INCLUDE {A,
     * B} and accountType.id = T.
     */
    protected FilterInfo getDefaultFilterForQuery()
    {
        FilterInfo filterInfo = new FilterInfo();
        Set orgSet = new HashSet();
        UserInfo userInfo = SysContext.getSysContext().getCurrentUserInfo();
        // On a failure here the exception is handled and orgSet stays empty, so the fallback below
        // applies.
        try {
			OrgUnitInfo[] orgUnits = TDPermissionUtil.getAuthOrgByPermItem(null, new ObjectUuidPK(userInfo.getId()), OrgType.Company, getPermissionItem("view"));
			OrgUnitInfo orgUnitInfo = null;
			for (int i = 0; i < orgUnits.length; i++) {
				orgUnitInfo = orgUnits[i];
				orgSet.add(orgUnitInfo.getId().toString());
			}
		} catch (Exception e) {
            handleException(e);
		} 
		// With no authorized company a single fixed id is put in the set, so the INCLUDE condition
		// is never built from an empty set.
		if(orgSet.size() == 0) {
			orgSet.add("111111111111111111111111111=");
		}
		filterInfo.getFilterItems().add(new FilterItemInfo("company.id", orgSet, CompareType.INCLUDE));
        filterInfo.getFilterItems().add(new FilterItemInfo("accountType.id",getAccountTypeInfo().getId().toString(), CompareType.EQUALS));
        return filterInfo;
    }

    /**
     * Merges the node filter into the mainQuery that valueChanged already built, choosing the same
     * isSupportAll case as valueChanged, and then runs the base query.
     */
    protected void execQuery()
    {
        try {
            FilterInfo filterInfo = getDialogViewFilterForQuery();
            if (filterInfo.getFilterItems().size() > 0)
                mainQuery.getFilter().mergeFilter(getSelectedNodeFilterForQuery(true), "AND");
            else
                mainQuery.getFilter().mergeFilter(getSelectedNodeFilterForQuery(false), "AND");
        }catch (BOSException e) {
            handleException(e);
        }

        super.execQuery();
    }

    /**
     * Empty filter unless the query dialog holds a result, in which case the dialog's common
     * filter is returned.
     */
    protected FilterInfo getDialogViewFilterForQuery() throws BOSException
    {
        FilterInfo filterInfo = new FilterInfo();
        if (getDialog().getEntityViewInfoResult() != null)
            filterInfo = getDialog().getCommonFilter();
        return filterInfo;
    }

    /**
     * With company X selected: company.id = X. With no company node and isSupportAll true: an
     * empty filter, so only the default authorized-company filter limits rows. With no company
     * node and isSupportAll false: company.id equals a fixed id instead.
     */
    protected FilterInfo getSelectedNodeFilterForQuery(boolean isSupportAll)
    {
        FilterInfo filterInfo = new FilterInfo();
        if (getSelectedNodeKeyValue() != null){
            filterInfo.appendFilterItem("company.id", getSelectedNodeKeyValue());
        }else{
            if (!isSupportAll){
                filterInfo.getFilterItems().add(new FilterItemInfo("company.id", "111111111111111111111111111=", CompareType.EQUALS));
                return filterInfo;
            }
        }
        return filterInfo;
    }
    
    /**
     * Collects the distinct account ids of the org-to-account relations of the given companies for
     * the subclass account type. If the remote call fails, the handled exception leaves the set
     * with whatever was added, possibly empty.
     */
    private Set getAccountIdsByParams(Set orgSet){
		Set idSet = new HashSet();
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("companyOrgUnit.id", orgSet, CompareType.INCLUDE));
		filter.getFilterItems().add(new FilterItemInfo("accountType.id", getAccountTypeInfo().getId().toString(), CompareType.EQUALS));
		view.setFilter(filter);
		SelectorItemCollection selector = new SelectorItemCollection();
		selector.add(new SelectorItemInfo("*"));
		selector.add(new SelectorItemInfo("account.*"));
		view.setSelector(selector);

		OrgToAccountRelationCollection coll = null;
		OrgToAccountRelationInfo relationInfo = null;
		try {
			coll = OrgToAccountRelationFactory.getRemoteInstance().getOrgToAccountRelationCollection(view);
			int size = coll.size();
			for(int i=0; i<size; i++){
				relationInfo = coll.get(i);
				idSet.add(relationInfo.getAccount().getId().toString());
			}
		} catch (BOSException e) {
		    handUIException(e);
		}
		return idSet;
	}

    /**
     * For add-new the company comes from the tree node; every other action takes the company of
     * the selected table row. The loaded company goes into the context as "companyInfo", and a
     * failure aborts opening the edit screen.
     */
    protected void prepareUIContext(UIContext uiContext, ActionEvent e)
    {
        super.prepareUIContext(uiContext, e);
        ItemAction action = getActionFromActionEvent(e);
        String orgID = null;
        if (action.equals(actionAddNew)) {
            orgID = getSelectTreeOrgID();
        } else {
        	orgID = getSelectTableOrgID();
        }
        
        try {
			CompanyOrgUnitInfo companyInfo = CompanyOrgUnitFactory.getRemoteInstance().getCompanyOrgUnitInfo(new ObjectUuidPK(orgID));
			uiContext.put("companyInfo", companyInfo);
		} catch (Exception ex) {
			handleException(ex);
			SysUtil.abort();
		} 
    }

    /**
     * Every subclass opens the same edit screen unless it overrides this.
     */
    protected String getEditUIName()
    {
        return VatAccountConfigOrgTreeEditUI.class.getName();
    }

    protected ITreeBase getTreeInterface() throws Exception
    {
        return AccountConfigFactory.getRemoteInstance();
    }

    
    /**
     * The "add" permission is checked against the tree node's company; a root or non-org node
     * skips that check inside checkPermission.
     */
    public void actionAddNew_actionPerformed(ActionEvent e) throws Exception
    {
    	checkPermission("add", 0);
    	// Marks the context with parentNode "root" when the node's user object equals the resource
    	// root name.
    	if(getSelectedTreeNode() != null && getSelectedTreeNode().getUserObject().equals(EASResource.getString("com.dornemex.eas.tm.td.basedata.AccountConfigResource","rootName") )){
    		this.getUIContext().put("parentNode", "root");
    	}
    	if (getSelectedTreeNode()==null || getSelectedTreeNode().getUserObject()!=null) 
    	{
    		// Adding needs a company node: with no selection, or with the root whose text is the
    		// Company alias, a warning is shown and the action aborts.
    		if(getSelectedTreeNode() == null || (getSelectedTreeNode().getText().equals(OrgType.Company.getAlias()))){
    			MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.td.basedata.AccountConfigResource", "add_InOrgUnit"));
    			SysUtil.abort();
    		}
    		super.actionAddNew_actionPerformed(e);
    	}
    }
    
    /**
     * Permission is checked on the selected row's company before the relation state, so an
     * unauthorized user never reaches the state lookup.
     */
    public void actionEdit_actionPerformed(ActionEvent e) throws Exception
    {
    	checkPermission("edit", 1);
    	checkStateEnableEdit();
        super.actionEdit_actionPerformed(e);
    }
    
    public void actionView_actionPerformed(ActionEvent e) throws Exception
    {
    	super.actionView_actionPerformed(e);
    }

    /**
     * Needs at least one selected row, then the "remove" permission on every selected row's
     * company and a confirmation.
     */
    public void actionRemove_actionPerformed(ActionEvent e) throws Exception
    {
        checkSelected();
        checkPermission("remove", 2);
        if (confirmRemove()) {
        	// Both arrays are read from the same selected rows, so index i in billIds and
        	// relationIds belongs to one row.
        	String[] ids = KDTableUtil.getSelectRowFieldValue(tblMain, TBL_ID);
        	String[] relationIds = KDTableUtil.getSelectRowFieldValue(tblMain, TBL_RELATIONID);
        	Map params = new HashMap();
        	params.put("billIds", ids);
        	params.put("relationIds", relationIds);
    		ArrayList idList = getSelectedIdValues();
    		ArrayList errorList = new ArrayList();
    		IMutexServiceControl mutexServiceControl = FrameWorkClientUtils.createMutexServiceControl();
    		try {
    			// All selected ids are locked in one batch; if any is already held, an info
    			// message is shown and nothing is removed. The finally block releases the batch on
    			// that path too.
    			Map map = mutexServiceControl.batchRequestObjIDForUpdate(idList);
    			boolean isReqError = TDUtils.isLocked(map);
    			if (isReqError) {
    				MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.td.TaxDraftResource", "LOCK_ERROR"));
    				return;
    			}
    			// The remote remove returns a list of error texts, one per row that could not be
    			// removed; an empty list means no errors were reported.
    			errorList = AccountConfigFactory.getRemoteInstance().remove(params);
    		} finally {
    			mutexServiceControl.batchReleaseObjIDForUpdate(idList);
    		}

    		String deleteError = EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_DeleteError");
    		// Error texts are joined one per line into the detail part of the message box; the
    		// table is refreshed whether errors occurred or not.
    		if (errorList.size() > 0) {
    			StringBuffer errorDetailMSG = new StringBuffer();
    			for (int i = 0; i < errorList.size(); i++) {
    				errorDetailMSG.append(errorList.get(i)).append("\n");
    			}
    			MsgBox.showDetailAndOK(this, deleteError, errorDetailMSG.toString(), 8188);
    		}
    		refresh(e);
        }
    }
    
    /**
     * Loads the relation of the selected row and aborts editing when it is ACTIVE or when it was
     * not added by the company; both checks must pass to edit.
     */
    protected void checkStateEnableEdit() throws Exception
    {
    	checkSelected();
    	IRow row = com.dornemex.bos.ctrl.kdf.table.util.KDTableUtil.getSelectedRow(getDetailTable());
    	String relationId = (String) row.getCell(TBL_RELATIONID).getValue(); 
    	OrgToAccountRelationInfo relationInfo = OrgToAccountRelationFactory.getRemoteInstance().getOrgToAccountRelationInfo(new ObjectUuidPK(relationId));
    	if(relationInfo.getState().equals(AccountConfigStatusEnum.ACTIVE)){
    		MsgBox.showInfo(getResource("ActiveNotEdit"));
            SysUtil.abort();
    	}
    	if(!relationInfo.isIsCompanyAdd()){
    		MsgBox.showInfo(getResource("MSG_EDIT_ERROR"));
            SysUtil.abort();
    	}
    }
    
    /**
     * Reads a text by key from the account configuration resource bundle.
     */
    private String getResource(String key){
    	return EASResource.getString("com.dornemex.eas.tm.td.basedata.AccountConfigResource",key);
    }
    
    /**
     * The map is filled before confirmation because runCancelCancel looks up the relation id for
     * each configuration id in it. When the batch handler is prepared for this action it is called
     * before cancelCancel, and the table is refreshed afterwards.
     */
    public void actionCancelCancel_actionPerformed(ActionEvent e) throws Exception
    {
        checkSelected();
        checkPermission("cancelcancel", 2);
        prepare4CancelOrCancelCancel();
        String cancelMsg = EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Confirm_CancelCancel");
		if (confirmDialog(cancelMsg)) {
			if (UtilRequest.isPrepare("ActionCancelCancel", this)) {
				prepareCancelCancel(null).callHandler();
			}
			cancelCancel();
			refresh(e);
		}
    }
    
    /**
     * Replaces the map instead of merging, so only the current selection counts. If the same
     * configuration id appears on two rows, the later row's relation id is kept.
     */
    private void prepare4CancelOrCancelCancel(){
        checkSelected();
    	String[] ids = KDTableUtil.getSelectRowFieldValue(tblMain, TBL_ID);
    	String[] relationIds = KDTableUtil.getSelectRowFieldValue(tblMain, TBL_RELATIONID);
    	selectRelationIdsMap = new HashMap();
    	for(int i=0;i<ids.length;i++){
    		selectRelationIdsMap.put(ids[i], relationIds[i]);
    	}
    }
    
    /**
     * Reactivates the pair of configuration and relation. The pk must be one of the ids the last
     * prepare4CancelOrCancelCancel call put into the map.
     */
    protected void runCancelCancel(IObjectPK pk) throws Exception {
		String billId = pk.toString();

		AccountConfigFactory.getRemoteInstance().active(pk.toString(), selectRelationIdsMap.get(billId).toString());
	}

    /**
     * Deactivates the pair of configuration and relation, looking up the relation id in the same
     * map as runCancelCancel.
     */
    protected void runCancel(IObjectPK pk) throws Exception {
		String billId = pk.toString();

		AccountConfigFactory.getRemoteInstance().inActive(pk.toString(), selectRelationIdsMap.get(billId).toString());
	}
    
    
    /**
     * Same order as uncancel: selection, permission on each selected row's company, then the map,
     * before the base cancel runs.
     */
    public void actionCancel_actionPerformed(ActionEvent e) throws Exception
    {
        checkSelected();
        checkPermission("cancel", 2);
        prepare4CancelOrCancelCancel();
    	super.actionCancel_actionPerformed(e);
    	refresh(e);
    }
    
    /**
     * authType picks where the org ids come from: 0 the tree node, which returns silently for a
     * non-org node; 1 the single selected row; 2 every selected row. Any other value checks no
     * org. Each org id is then passed to the facade check with the permission item of the action.
     */
    private void checkPermission(String actionType, int authType) throws BOSException, EASBizException{
    	String permissionItem = getPermissionItem(actionType);
    	List orgList = new ArrayList();
    	if(authType == 0){
        	KDTreeNode selectNode = getSelectedTreeNode();
        	if (selectNode == null || !(selectNode.getUserObject() instanceof OrgNodeUserDefineInfo))
                return ;
        	OrgNodeUserDefineInfo orgInfo = (OrgNodeUserDefineInfo) selectNode.getUserObject();
            String orgId = orgInfo.getOrgPK();
            orgList.add(orgId);
    	}else if(authType == 1){
    		checkSelected();
        	IRow row = com.dornemex.bos.ctrl.kdf.table.util.KDTableUtil.getSelectedRow(getDetailTable());
        	String orgId = (String) row.getCell(TBL_COMPANYID).getValue(); 
        	orgList.add(orgId);
    	}else if(authType == 2){
    		checkSelected();
        	String [] orgIds = KDTableUtil.getSelectRowFieldValue(tblMain, TBL_COMPANYID);
        	orgList.addAll(Arrays.asList(orgIds));
    	}
    	for(int i = 0; i < orgList.size(); i++){
        	checkPermission(orgList.get(i).toString(), permissionItem);
    	}
    }
    
    /**
     * Returns null when no node is selected or the node does not hold org info, for example the
     * root.
     */
    private String getSelectTreeOrgID() {
		KDTreeNode selectNode = getSelectedTreeNode();
		if (selectNode != null && selectNode.getUserObject() instanceof OrgNodeUserDefineInfo) {
			OrgNodeUserDefineInfo orgInfo = (OrgNodeUserDefineInfo) selectNode.getUserObject();
			return orgInfo.getOrgPK();
		}
		return null;
	}
    
    /**
     * Needs a selected row; it reads the company id cell of that row.
     */
    private String getSelectTableOrgID() {
    	IRow row = com.dornemex.bos.ctrl.kdf.table.util.KDTableUtil.getSelectedRow(getDetailTable());
    	String orgId = (String) row.getCell(TBL_COMPANYID).getValue(); 
		return orgId;
	}
    
    private void checkPermission(String orgId, String permissionItem) throws EASBizException, BOSException{
    	TDFacadeFactory.getRemoteInstance().checkFunctionPermission(orgId, permissionItem);
    }
    
    /**
     * Returns false only when a relation for this account, company and account type exists, has a
     * company org unit, and was not added by the company. Only the first matching relation is
     * checked, and no match gives true.
     */
    public static boolean isCanModify(String accountID, String companyOrgUnitID, String accountTypeID) throws BOSException{
    	EntityViewInfo view = new EntityViewInfo();
    	FilterInfo filter = new FilterInfo();
    	filter.getFilterItems().add(new FilterItemInfo("account.id", accountID, CompareType.EQUALS));
    	filter.getFilterItems().add(new FilterItemInfo("companyOrgUnit.id", companyOrgUnitID, CompareType.EQUALS));
    	filter.getFilterItems().add(new FilterItemInfo("accountType.id", accountTypeID, CompareType.EQUALS));
    	view.setFilter(filter);
    	OrgToAccountRelationCollection coll = OrgToAccountRelationFactory.getRemoteInstance().getOrgToAccountRelationCollection(view);
    	if(coll.size() > 0){
    		OrgToAccountRelationInfo relationInfo = coll.get(0);
    		if(relationInfo != null && relationInfo.getCompanyOrgUnit() != null && !relationInfo.isIsCompanyAdd()){
    			return false;
    		}
    	}
    	return true;
    }
    
    /**
     * Opens the data source list as a dialog for the selected row's account and company. orgUnitId
     * is set to null and the company goes under companyOrgUnitID; isCanModify is also passed in.
     */
    public void actionDataSourceSet_actionPerformed(ActionEvent e)
    throws Exception
		{
    		checkSelected();
    		checkPermission("datasource", 1);
    		String orgID = getSelectTableOrgID();
    		String accountId = getSelectedKeyValue();
    		Set dataSourceIds = DataSourceToAccountFactory.getRemoteInstance().getDataSourceByAccount(accountId, null, orgID); 
			Map uiContext = new UIContext();
			uiContext.put("dataSourceIds", dataSourceIds);
			uiContext.put("accountId", accountId);
			uiContext.put("orgUnitId", null);
			uiContext.put("companyOrgUnitID", orgID);
			uiContext.put("dsType", DSTypeEnum.Account);
			uiContext.put("isCanModify", isCanModify(accountId, orgID, getAccountTypeInfo().getId().toString()));
			IUIWindow uiWindow = null;
			uiWindow = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory").create(getDataSourceListUI(), uiContext);
			uiWindow.show();
		}
		
		/**
		 * Unlike the data source action, this one needs at least one data source linked to the
		 * account; with none it warns and returns. Here the company id goes under orgUnitId.
		 */
		public void actionDataModelSet_actionPerformed(ActionEvent e) throws Exception
		{			
			checkSelected();
			checkPermission("getdata", 1);
			String orgID = getSelectTableOrgID();
    		String accountId = getSelectedKeyValue();
    		Set dataSourceIds = DataSourceToAccountFactory.getRemoteInstance().getDataSourceByAccount(accountId, null, orgID);
    		if (dataSourceIds.size() == 0) {
				MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.td.TDResource", "NEED_ADD_DATASOURCE"));
				return;
			}
    		Map uiContext = new UIContext();
			uiContext.put("dataSourceSet", dataSourceIds);
			uiContext.put("accountId", accountId);
			uiContext.put("orgUnitId", orgID);
			uiContext.put("dsType", DSTypeEnum.Account);
			uiContext.put("isCanModify", isCanModify(accountId, orgID, getAccountTypeInfo().getId().toString()));
			IUIWindow uiWindow = null;
			uiWindow = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory").create(getTakeDataContditionListUI(), uiContext);
			uiWindow.show();
		}
		
		/**
		 * Aborts the running action when the table is empty or no row is selected; almost every
		 * row action calls it first.
		 */
		public void checkSelected(){
	        if (getDetailTable().getRowCount() == 0 || getDetailTable().getSelectManager().size() == 0){
	            MsgBox.showWarning(this,EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_MustSelected"));
	            SysUtil.abort();
	        }
	    }
		
		/**
		 * With no selection the action warns and aborts. A node without a parent is the root and
		 * cannot be imported into.
		 */
		public void actionImport_actionPerformed(ActionEvent e) throws Exception
		{
			KDTreeNode selectNode = getSelectedTreeNode();
			if(selectNode == null){
				MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.td.basedata.AccountConfigResource", "import_InOrgUnit"));
				SysUtil.abort();
			}
			
			if (selectNode.getParent()==null) {
	    		MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.td.basedata.DraftItemResource","root_noImport"));
	    		SysUtil.abort();
	    	}
			
			// Every selected path is read, so several companies can be imported at once. Each
			// selected node's user object is cast to org info, which a root node does not hold.
			TreePath[] paths = treeMain.getSelectionPaths();
			List companyIds = new ArrayList();
			for (int i=0; i<paths.length; i++) {
				KDTreeNode treeNode = (KDTreeNode)paths[i].getLastPathComponent();
				OrgNodeUserDefineInfo orgInfo = (OrgNodeUserDefineInfo) treeNode.getUserObject();
				String orgId = orgInfo.getOrgPK();
				companyIds.add(orgId);
			}
			
			// One parameter object per company, each for account import of the subclass account
			// type with the "import" permission item; the other fields are left null.
			List impartParams = new ArrayList();
			String companyId = null;
			DataImportParams importParam = null;
			for (Iterator it = companyIds.iterator(); it.hasNext();) {
				companyId = (String) it.next();
				
		        importParam = new DataImportParams();
		        importParam.setImportType(DataImportTypeEnum.ACCOUNT);
		        importParam.setCompanyId(companyId);
		        importParam.setAccountTypeID(getAccountTypeInfo().getId().toString());
		        importParam.setTaxTypeID(null);
		        importParam.setImportCuId(null);
		        importParam.setDraftItems(null);
		        importParam.setAccounts(null);
		        importParam.setImportPermItem(getPermissionItem("import"));

		        impartParams.add(importParam);
			}
			
			Map params = new HashMap();
			params.put("importParams", impartParams);
			Map ret = DataImportFacadeFactory.getRemoteInstance().dataImport(params);

			// The facade returns successCount and detailList; the count fills the message text and
			// the details are turned into the error text.
			int successCount = ((Integer) ret.get("successCount")).intValue();
			List detailList = (List) ret.get("detailList");
			
			MsgBox.showDetailAndOK(this, EASResource.getString("com.dornemex.eas.tm.td.TDResource", "IMPORT_SUCCESS_FAILED",
					new Object[] { Integer.valueOf(successCount) }), TDUtils.buildErrorMsg(detailList), 1);
			
			valueChanged(null);
		}

		/**
		 * The old locate is stopped before a new one is taken, then the table is refreshed and the
		 * query rebuilt, and the new locate is applied last.
		 */
		protected void refresh(ActionEvent e) throws Exception {
			if (locate != null) {
				locate.stopLocate();
			}
			locate = getTableLocate();
			tblMain.refresh();
			valueChanged(null);
			if (locate != null) {
				locate.locate();
			}
		}
		
		protected KDTable getDetailTable() {
			return tblMain;
		}

		protected String getKeyFieldName() {
			return TBL_ID;
		}
		
		protected String getDataSourceListUI(){
			return "com.dornemex.eas.tm.td.basedata.client.DataSourceListUI";
		}
		
		protected String getTakeDataContditionListUI(){
			return "com.dornemex.eas.tm.td.basedata.client.TakeDataContditionListUI";
		}
		
		protected void SelectNode() throws EASBizException, BOSException, Exception {
			
		}
		
		/**
		 * The tax item type's short name, lower-cased, is the flag from which the view and import
		 * permission items for the wizard are built.
		 */
		public void actionPartImport_actionPerformed(ActionEvent e)
			throws Exception
			{
				TaxItemTypeInfo taxType = TaxItemTypeFactory.getRemoteInstance().getTaxItemTypeInfo(new ObjectUuidPK(getAccountTypeInfo().getTaxTypeItem().getId().toString()));
		        String taxFlag = taxType.getSimName().toLowerCase();
				UIContext uiContext = new UIContext(this);
				uiContext.put(DataImportWizardUI.UICONTEXT_IMPORTTYPE, DataImportTypeEnum.ACCOUNT);
			    uiContext.put(DataImportWizardUI.UICONTEXT_TAXTYPE, null);
			    uiContext.put(DataImportWizardUI.UICONTEXT_ACCOUNTTYPE, getAccountTypeInfo());
			    uiContext.put(DataImportWizardUI.UICONTEXT_PERMITEM_VIEWCU, TDPermissionUtil.getAccountConfigPermissionItem("view", taxFlag, false));
				uiContext.put(DataImportWizardUI.UICONTEXT_PERMITEM_VIEWCOMPANY, TDPermissionUtil.getAccountConfigPermissionItem("import", taxFlag, true));
				
				IUIWindow uiWindow = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory").create(DataImportWizardUI.class.getName(), uiContext, null, OprtState.EDIT);
				uiWindow.show();

				// The wizard is read only after show returns; the import runs only if it was not
				// cancelled, using the wizard's own parameter list.
				DataImportWizardUI wizardUI = (DataImportWizardUI) uiWindow.getUIObject();
				if (!wizardUI.isCancel()) {
					Map params = new HashMap();
					params.put("importParams", wizardUI.getImportParams());
					Map ret = DataImportFacadeFactory.getRemoteInstance().dataImport(params);

					int successCount = ((Integer) ret.get("successCount")).intValue();
					List detailList = (List) ret.get("detailList");

					MsgBox.showDetailAndOK(this, EASResource.getString("com.dornemex.eas.tm.td.TDResource", "IMPORT_SUCCESS_FAILED",
							new Object[] { Integer.valueOf(successCount) }), TDUtils.buildErrorMsg(detailList), 1);
				
					valueChanged(null);
				}
			}
		
		/**
		 * Runs the same permission, root and company checks as add-new, then opens the
		 * configuration wizard for the selected company with the edit screen name and refreshes
		 * afterwards.
		 */
		public void actionAddWizard_actionPerformed(ActionEvent e)
	            throws Exception
	        {
	        	checkPermission("add", 0);
	        	if(getSelectedTreeNode() != null && getSelectedTreeNode().getUserObject().equals(EASResource.getString("com.dornemex.eas.tm.td.basedata.AccountConfigResource","rootName") )){
	        		this.getUIContext().put("parentNode", "root");
	        	}
	        	if (getSelectedTreeNode()==null || getSelectedTreeNode().getUserObject()!=null) 
	        	{
	        		if(getSelectedTreeNode() == null || (getSelectedTreeNode().getText().equals(OrgType.Company.getAlias()))){
	        			MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.td.basedata.AccountConfigResource", "add_InOrgUnit"));
	        			SysUtil.abort();
	        		}
	        		
	        		String orgID = getSelectTreeOrgID();
	    			CompanyOrgUnitInfo companyInfo = CompanyOrgUnitFactory.getRemoteInstance().getCompanyOrgUnitInfo(new ObjectUuidPK(orgID));
	    			AccountConfigWizardModel model = new AccountConfigWizardModel();
	    			model.setUiClassName(getEditUIName());
	    			model.setCompany(companyInfo);
	    			new AccountConfigWizard(this, model);
	    			refresh(null);
	        	}
	        }
		

}
