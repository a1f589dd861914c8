/*
 * Client list screen for one account type's configurations, with a tree of configurations on the
 * left and a table of org-to-account relations on the right, both limited to the org unit chosen
 * in prmtChangeUnit. On load the unit picker gets a default unit and a filter of the control units
 * the user may view; later changes to it rebuild the tree and the table through dataChanged. Table
 * queries combine the selected unit or tree node, the subclass's account type and any filter from
 * the query dialog. Each action checks the selection and a per-unit function permission, then
 * calls the remote account-config, relation or data-source services and refreshes both views.
 */
package com.dornemex.eas.tm.td.basedata.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.event.KDTSelectEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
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
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.eas.base.netctrl.IMutexServiceControl;
import com.dornemex.eas.base.permission.IPermission;
import com.dornemex.eas.base.permission.PermissionFactory;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.basedata.framework.util.KDTableUtil;
import com.dornemex.eas.basedata.org.FullOrgUnitCollection;
import com.dornemex.eas.basedata.org.FullOrgUnitFactory;
import com.dornemex.eas.basedata.org.FullOrgUnitInfo;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.framework.ITreeBase;
import com.dornemex.eas.framework.batchHandler.UtilRequest;
import com.dornemex.eas.framework.client.FrameWorkClientUtils;
import com.dornemex.eas.framework.client.TreePathUtil;
import com.dornemex.eas.framework.client.tree.KDTreeNode;
import com.dornemex.eas.tm.td.TDFacadeFactory;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.basedata.AccountConfigFactory;
import com.dornemex.eas.tm.td.basedata.AccountConfigInfo;
import com.dornemex.eas.tm.td.basedata.AccountConfigStatusEnum;
import com.dornemex.eas.tm.td.basedata.AccountTypeInfo;
import com.dornemex.eas.tm.td.basedata.DSTypeEnum;
import com.dornemex.eas.tm.td.basedata.DataSourceToAccountFactory;
import com.dornemex.eas.tm.td.basedata.OrgToAccountRelationCollection;
import com.dornemex.eas.tm.td.basedata.OrgToAccountRelationFactory;
import com.dornemex.eas.tm.td.basedata.OrgToAccountRelationInfo;
import com.dornemex.eas.tm.td.basedata.client.wizard.AccountConfigWizard;
import com.dornemex.eas.tm.td.basedata.client.wizard.AccountConfigWizardModel;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import org.apache.log4j.Logger;

/**
 * Subclasses supply the permission item for each action keyword and the account type that every
 * tree and table filter is narrowed to.
 */
abstract public class AccountConfigTreeListUI extends AbstractAccountConfigTreeListUI implements DataChangeListener 
{
    /**
     * Logger obtained through CoreUIObject for this class.
     */
    private static final Logger logger = CoreUIObject.getLogger(AccountConfigTreeListUI.class);
    
    /**
     * Unit in use for the data-source actions; beforeLoad sets it and dataChanged resets it
     * whenever prmtChangeUnit changes.
     */
    private FullOrgUnitInfo selectedOrgUnit = null;
    /**
     * Table column keys; the methods below write the same keys as literals ("id", "relation.id").
     */
    public final static String TBL_STATE = "state";
    
    public final static String TBL_RELATIONID = "relation.id";
    public final static String TBL_ID = "id";
    /**
     * Maps each selected table row's "id" to its "relation.id"; prepare4CancelOrCancelCancel
     * rebuilds it before each cancel or un-cancel, and runCancel and runCancelCancel read from it.
     */
    private Map selectRelationIdsMap = new HashMap();
    
    public AccountConfigTreeListUI() throws Exception
    {
        super();
    }

    public void onLoad() throws Exception
    {
        // The default unit is set before super.onLoad builds the tree and table, and the listener
        // is added only afterwards, so setting the default does not also trigger dataChanged.
        beforeLoad();
        super.onLoad();
        addListener();
    }

	/**
	 * Picks the starting unit: the first control unit the user may view under the "view"
	 * permission item, otherwise the unit loaded by the fixed id below; errors go to
	 * handUIException, and the picker filter is set in every case.
	 */
	private void beforeLoad() {
        try {
			UserInfo userInfo = SysContext.getSysContext().getCurrentUserInfo();
			FullOrgUnitCollection orgCollection = getAuthOrgByPermItem(new ObjectUuidPK(userInfo.getId()),
					OrgType.ControlUnit, this.getPermissionItem("view"));
			if (orgCollection != null && orgCollection.size() > 0) {
				this.prmtChangeUnit.setValue(orgCollection.get(0));
				this.selectedOrgUnit = (FullOrgUnitInfo) orgCollection.get(0);
			}else{
				//如果当前用户无有权限的组织，则默认显示指定的业务单元
				FullOrgUnitInfo baseUnit = FullOrgUnitFactory.getRemoteInstance().getFullOrgUnitInfo(new ObjectUuidPK("00000000-0000-0000-0000-000000000000CCE7AED4"));
				this.prmtChangeUnit.setValue(baseUnit);
				this.selectedOrgUnit = baseUnit;
			}
        }
        catch (Exception e) {
			handUIException(e);
		}
		this.setOrgUnitF7filter();
	}
    
    /**
     * Keeps the cancel and un-cancel buttons enabled and visible, whatever state the parent's
     * button setup leaves them in.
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
    * 过虑prmtChangeUnit组织 
    */
    private void setOrgUnitF7filter()
    {
		// The lookup below repeats the one in beforeLoad, so the picker filter lists the same
		// units that the default was chosen from.
		UserInfo userInfo = SysContext.getSysContext().getCurrentUserInfo();

		// 根据用户id找出有权限的组织
		FullOrgUnitCollection orgCollection = null;
		try {
			orgCollection = getAuthOrgByPermItem(new ObjectUuidPK(userInfo.getId()),
					OrgType.ControlUnit, this.getPermissionItem("view"));

		} catch (Exception e) {
			handUIException(e);
		}
		Set idSet = new HashSet();
		FullOrgUnitInfo unitInfo = new FullOrgUnitInfo();
		// When the lookup fails or returns null, the INCLUDE set is given the fixed literal
		// instead of the unit ids.
		if( orgCollection!=null)
		{			
			for (int i = 0; i < orgCollection.size(); i++) {
				unitInfo = (FullOrgUnitInfo) orgCollection.get(i);
				idSet.add(unitInfo.getId().toString());
			}
		}
		else
		{
			idSet.add("1111111111111111111");
		}
		// The picker's query view is replaced with a single filter, id INCLUDE idSet.
		EntityViewInfo entity = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("id", idSet,
				CompareType.INCLUDE));
		entity.setFilter(filter);
		this.prmtChangeUnit.setEntityViewInfo(entity);
	}
    
	/**
	 * 根据当前用户获取有权限的组织集合
	 * 
	 * @param user
	 * @return result
	 * @throws BOSException
	 * @throws EASBizException
	 */
	public static FullOrgUnitCollection getAuthOrgByPermItem(IObjectPK user,
			OrgType orgType, String permItem) throws BOSException,
			EASBizException {
		// 用来盛装有权限的组织，并返回
		FullOrgUnitCollection result = null;
		// The organisation argument is passed as null; the remote permission service returns the
		// units of orgType that the user holds permItem on.
		IPermission permission = PermissionFactory.getRemoteInstance();
		result = permission.getAuthorizedOrg(user, orgType, null, permItem);
		return result;
	}
    
    protected void prepareUIContext(UIContext uiContext, ActionEvent e)
    {
        // The chosen unit goes to the edit screen under the "unitInfo" key.
        FullOrgUnitInfo unitInfo = (FullOrgUnitInfo) this.prmtChangeUnit.getValue();
        
        uiContext.put("unitInfo",unitInfo);
    }
    
    public void loadFields()
    {
    	// The listener is detached while the parent loads field values, so loading into
    	// prmtChangeUnit does not run dataChanged and rebuild the tree and table part-way through.
    	removeListener();    	
        super.loadFields();   
        addListener();
    }
    
    private void addListener()
    {    	
    	this.prmtChangeUnit.addDataChangeListener(this);
    }
    
    private void removeListener()
    {
    	this.prmtChangeUnit.removeDataChangeListener(this);
    }
    
    public void storeFields()
    {
    	super.storeFields();    	    	
    }
    
    protected ITreeBase getTreeInterface() throws Exception {
        return AccountConfigFactory.getRemoteInstance();
    }
    
    protected abstract String getPermissionItem(String actionType);
	
	protected abstract AccountTypeInfo getAccountTypeInfo();

	/**
	 * Only events from prmtChangeUnit count: the new unit is stored, the tree is rebuilt for it,
	 * and then the table filter is rebuilt.
	 */
	public void dataChanged(DataChangeEvent eventObj) {
		if (this.prmtChangeUnit.equals(eventObj.getSource())) {
			this.selectedOrgUnit = (FullOrgUnitInfo)this.prmtChangeUnit.getValue();
			try {
				this.initTree();
				this.tblMainRefresh();
			}
			catch (Exception e) {
				this.handUIException(e);
			}
		}
	}
    
    protected void initTree() throws Exception {
        // A fresh root node holding getRootObject is installed before the parent fills the tree,
        // so the old unit's nodes are dropped.
        if (this.getRootName() != null) {
            final KDTreeNode rootNode = new KDTreeNode(this.getRootObject());
            ((DefaultTreeModel)this.treeMain.getModel()).setRoot(rootNode);
        }
        super.initTree();
    }
    
    /**
     * tblMainRefresh compares the selected node's text with this same resource string to tell the
     * root from an account node.
     */
    protected String getRootName() {
        return EASResource.getString("com.dornemex.eas.tm.td.basedata.AccountConfigResource", "rootName");
    }
    
    protected String getEditUIName() {
        return AccountConfigEditUI.class.getName();
    }
    
    public void actionAddNew_actionPerformed(final ActionEvent e) throws Exception {
		// The per-unit function permission is checked before the parent opens the add screen.
		this.checkPermission("add");
        super.actionAddNew_actionPerformed(e);
    }
    
    protected void treeMain_valueChanged(final TreeSelectionEvent e) throws Exception {
        this.tblMainRefresh();
    }

    /**
     * Rebuilds the filter on mainQuery from the unit, the tree selection, the account type and the
     * query dialog. For example, with the root selected the filter is unit.id INCLUDE {unit id}
     * AND accountType.id = type id; with an account node selected it is id = that account's id AND
     * accountType.id = type id, and the unit is not part of the filter.
     */
    private void tblMainRefresh() {
        final FilterInfo filterInfo = new FilterInfo();
        final Set orgSet = new HashSet();
        if (this.prmtChangeUnit.getValue() != null) {
            final FullOrgUnitInfo orgUnit = (FullOrgUnitInfo)this.prmtChangeUnit.getValue();
            orgSet.add(orgUnit.getId().toString());
        }
        // With no unit chosen the set receives the fixed literal rather than staying empty.
        if (orgSet.size() == 0) {
            orgSet.add("111111111111111111111111111=");
        }
        if (this.getSelectedTreeNode() != null && this.getSelectedTreeNode().getUserObject() != null) {
            if (this.getSelectedTreeNode().getText().equals(EASResource.getString("com.dornemex.eas.tm.td.basedata.AccountConfigResource", "rootName"))) {
                filterInfo.getFilterItems().add(new FilterItemInfo("unit.id", (Object)orgSet, CompareType.INCLUDE));
            }
            else if (this.getSelectedTreeNode() != null) {
                // A non-root node's user object is cast to AccountConfigInfo, so every node below
                // the root must hold one.
                final AccountConfigInfo info = (AccountConfigInfo) this.getSelectedTreeNode().getUserObject();
                filterInfo.appendFilterItem("id", (Object)info.getId().toString());
            }
        }
        else {
            filterInfo.getFilterItems().add(new FilterItemInfo("unit.id", (Object)orgSet, CompareType.INCLUDE));
        }
		filterInfo.getFilterItems().add(
				new FilterItemInfo("accountType.id", getAccountTypeInfo()
						.getId().toString(), CompareType.EQUALS));
        try {
            // A clone of the dialog's view goes into getEntityViewInfo, so building the merged
            // view leaves the dialog's own result unchanged; its filter is joined with AND.
            if (this.getDialog().getEntityViewInfoResult() != null) {
                final EntityViewInfo dialogView = this.getEntityViewInfo((EntityViewInfo) this.getDialog().getEntityViewInfoResult().clone());
                if (dialogView != null && dialogView.getFilter() != null) {
                    filterInfo.mergeFilter(dialogView.getFilter(), "AND");
                }
            }
        }
        catch (BOSException e) {
            this.handUIException((Throwable)e);
        }
        // Filter and selectors are set on mainQuery before the displayed rows are removed, so the
        // next fill of tblMain uses the new query.
        this.mainQuery.setFilter(filterInfo);
        this.mainQuery.setSelector(this.getSelectors());
        this.setTheFirstFillData(true);
        this.tblMain.repaint();
        this.tblMain.removeRows();
    }
    
    /**
     * Default table filter: unit.id equal to the chosen unit, or to the fixed literal when none is
     * chosen, and accountType.id equal to the subclass's type.
     */
    protected FilterInfo getDefaultFilterForQuery() {
        final FilterInfo filterInfo = new FilterInfo();
        String orgId = "111111111111111111111111111=";
        if (this.prmtChangeUnit.getValue() != null) {
            final FullOrgUnitInfo orgUnit = (FullOrgUnitInfo)this.prmtChangeUnit.getValue();
            orgId = orgUnit.getId().toString();
        }
        filterInfo.getFilterItems().add(new FilterItemInfo("unit.id", (Object)orgId, CompareType.EQUALS));
		filterInfo.getFilterItems().add(
				new FilterItemInfo("accountType.id", getAccountTypeInfo()
						.getId().toString(), CompareType.EQUALS));
        return filterInfo;
    }
    
    /**
     * Builds an entity view whose filter matches getDefaultFilterForQuery exactly.
     */
    private EntityViewInfo getMainQueryEntityViewInfo() {
        final EntityViewInfo entityViewInfo = new EntityViewInfo();
        final FilterInfo filterInfo = new FilterInfo();
        String orgId = "111111111111111111111111111=";
        if (this.prmtChangeUnit.getValue() != null) {
            final FullOrgUnitInfo orgUnit = (FullOrgUnitInfo)this.prmtChangeUnit.getValue();
            orgId = orgUnit.getId().toString();
        }
        filterInfo.getFilterItems().add(new FilterItemInfo("unit.id", (Object)orgId, CompareType.EQUALS));
		filterInfo.getFilterItems().add(
				new FilterItemInfo("accountType.id", getAccountTypeInfo()
						.getId().toString(), CompareType.EQUALS));
        entityViewInfo.setFilter(filterInfo);
        return entityViewInfo;
    }
    
    /**
     * The tree shows only accounts linked to the chosen unit. With no unit, the filter allows just
     * the fixed literal id and leaves out the account-type item.
     */
    protected FilterInfo getDefaultFilterForTree() {
        final FilterInfo filter = new FilterInfo();
        if (this.prmtChangeUnit.getValue() == null) {
            final Set idSet = new HashSet();
            idSet.add("111111111111111111111111111=");
            filter.getFilterItems().add(new FilterItemInfo("id", (Object)idSet, CompareType.INCLUDE));
            return filter;
        }
        Set idSet = new HashSet();
        final Set orgSet = new HashSet();
        final FullOrgUnitInfo orgUnit = (FullOrgUnitInfo)this.prmtChangeUnit.getValue();
        final String cuId = orgUnit.getId().toString();
        orgSet.add(cuId);
        // A unit with no linked accounts gives an empty set, so the literal is added to keep the
        // INCLUDE list from being empty.
        idSet = this.getAccountIdsByParams(orgSet);
        if (idSet.size() == 0) {
            idSet.add("111111111111111111111111111=");
        }
        filter.getFilterItems().add(new FilterItemInfo("id", (Object)idSet, CompareType.INCLUDE));
		filter.getFilterItems().add(
				new FilterItemInfo("accountType.id", getAccountTypeInfo()
						.getId().toString(), CompareType.EQUALS));
        return filter;
    }
    
    /**
     * Collects the ids of accounts that have an org-to-account relation with a unit in orgSet and
     * the subclass's account type. Ids already present are skipped, because the result is a set;
     * on a BOSException the error is shown and the ids gathered so far are returned.
     */
    private Set getAccountIdsByParams(final Set orgSet) {
        final Set idSet = new HashSet();
        final EntityViewInfo view = new EntityViewInfo();
        final FilterInfo filter = new FilterInfo();
        filter.getFilterItems().add(new FilterItemInfo("orgUnit.id", (Object)orgSet, CompareType.INCLUDE));
		filter.getFilterItems().add(
				new FilterItemInfo("accountType.id", getAccountTypeInfo()
						.getId().toString(), CompareType.EQUALS));
        view.setFilter(filter);
        final SelectorItemCollection selector = new SelectorItemCollection();
        // All relation fields plus the linked account's fields are selected, so
        // getAccount().getId() is filled for each row.
        selector.add(new SelectorItemInfo("*"));
        selector.add(new SelectorItemInfo("account.*"));
        view.setSelector(selector);
        OrgToAccountRelationCollection coll = null;
        OrgToAccountRelationInfo relationInfo = null;
        try {
            coll = OrgToAccountRelationFactory.getRemoteInstance().getOrgToAccountRelationCollection(view);
            final int size = coll.size();
            for (int i = 0; i < size; ++i) {
                relationInfo = coll.get(i);
                idSet.add(relationInfo.getAccount().getId().toString());
            }
        }
        catch (BOSException e) {
            this.handUIException((Throwable)e);
        }
        return idSet;
    }
    
    private String getCurrentUnitId() {
        // Gives the chosen unit's id, or an empty string when prmtChangeUnit has no value.
        String unitId = "";
        if (this.prmtChangeUnit.getValue() != null) {
            final FullOrgUnitInfo orgUnit = (FullOrgUnitInfo)this.prmtChangeUnit.getValue();
            unitId = orgUnit.getId().toString();
        }
        return unitId;
    }
    
    public void actionCancelCancel_actionPerformed(final ActionEvent e) throws Exception {
        this.checkSelected();
		this.checkPermission("cancelcancel");
        // The id-to-relation map must be filled before cancelCancel runs, because runCancelCancel
        // looks up each row's relation id there.
        this.prepare4CancelOrCancelCancel();
        final String cancelMsg = EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Confirm_CancelCancel");
        if (this.confirmDialog(cancelMsg)) {
            // When a prepare step is registered for this action, its handler runs before the
            // un-cancel itself.
            if (UtilRequest.isPrepare("ActionCancelCancel", this)) {
                this.prepareCancelCancel(null).callHandler();
            }
            this.cancelCancel();
            // Runs only when the user confirms; otherwise nothing changes and no refresh happens.
            this.refresh(e);
        }
    }
    
    private void prepare4CancelOrCancelCancel() {
        this.checkSelected();
        // Both arrays come from the same selected rows, and entry i of each is paired by position;
        // a repeated id keeps the relation id of its last row.
        final String[] ids = KDTableUtil.getSelectRowFieldValue(this.tblMain, "id");
        final String[] relationIds = KDTableUtil.getSelectRowFieldValue(this.tblMain, "relation.id");
        // A new map replaces the old one, so entries from an earlier selection do not carry over.
        this.selectRelationIdsMap = new HashMap();
        for (int i = 0; i < ids.length; ++i) {
            this.selectRelationIdsMap.put(ids[i], relationIds[i]);
        }
    }
    
    /**
     * Reactivates the relation linked to this configuration, passing the configuration id and the
     * relation id taken from selectRelationIdsMap.
     */
    protected void runCancelCancel(final IObjectPK pk) throws Exception {
        final String billId = pk.toString();
        AccountConfigFactory.getRemoteInstance().active(pk.toString(), this.selectRelationIdsMap.get(billId).toString());
    }
    
    /**
     * Counterpart of runCancelCancel that deactivates the linked relation through inActive.
     */
    protected void runCancel(final IObjectPK pk) throws Exception {
        final String billId = pk.toString();
        AccountConfigFactory.getRemoteInstance().inActive(pk.toString(), this.selectRelationIdsMap.get(billId).toString());
    }
    
    /**
     * Keeps the user's place: the old tree path is mapped onto the rebuilt tree, and if it no
     * longer exists the first row, the root, is selected instead. The table is refreshed again
     * once the selection is back in place.
     */
    protected void refresh(final ActionEvent e) throws Exception {
        final TreePath oldPath = this.treeMain.getSelectionPath();
        this.tblMain.refresh();
        this.initTree();
        final TreePath path = TreePathUtil.getNewTreePath(this.treeMain, this.treeMain.getModel(), oldPath);
        if (path != null) {
            this.treeMain.setSelectionPath(path);
        }
        else {
            this.treeMain.setSelectionRow(0);
        }
        this.tblMain.refresh();
    }
    
    public void actionCancel_actionPerformed(final ActionEvent e) throws Exception {
        this.checkSelected();
		this.checkPermission("cancel");
        // The map is filled before the parent cancel action runs, because runCancel reads it.
        this.prepare4CancelOrCancelCancel();
        super.actionCancel_actionPerformed(e);
        this.refresh(e);
    }
    
    public void actionDataSourceSet_actionPerformed(final ActionEvent e) throws Exception {
        this.checkSelected();
		this.checkPermission("datasource");
        final String accountId = this.getSelectedKeyValue();
        // Data sources are looked up with the unit id as the third argument and null as the
        // second; actionDataModelSet passes the unit in the other slot.
        final Set dataSourceIds = DataSourceToAccountFactory.getRemoteInstance().getDataSourceByAccount(accountId, (String)null, this.selectedOrgUnit.getId().toString());
        final Map uiContext = new UIContext();
        uiContext.put("dataSourceIds", dataSourceIds);
        uiContext.put("accountId", accountId);
        uiContext.put("orgUnitId", this.selectedOrgUnit.getId().toString());
        uiContext.put("companyOrgUnitID", null);
        uiContext.put("dsType", DSTypeEnum.Account);
        IUIWindow uiWindow = null;
        // Opens DataSourceListUI as a modal dialog through the named UI factory, passing the found
        // ids, the account and the unit.
        uiWindow = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory").create(this.getDataSourceListUI(), uiContext);
        uiWindow.show();
    }
    
    public void actionEdit_actionPerformed(final ActionEvent e) throws Exception {
		this.checkSelected();
        this.checkPermission("edit");
        // The edit screen opens only when the selected row's relation is not ACTIVE.
        this.checkStateEnableEdit();
        super.actionEdit_actionPerformed(e);
    }
    
    protected void checkStateEnableEdit() throws Exception {
		this.checkSelected();
        // Only the selected row's "relation.id" cell is read, and the relation is fetched from the
        // server, so its state is current rather than the cached table value.
        final IRow row = com.dornemex.bos.ctrl.kdf.table.util.KDTableUtil.getSelectedRow(this.getDetailTable());
        final String relationId = (String)row.getCell("relation.id").getValue();
        final OrgToAccountRelationInfo relationInfo = OrgToAccountRelationFactory.getRemoteInstance().getOrgToAccountRelationInfo(new ObjectUuidPK(relationId));
        if (relationInfo.getState().equals(AccountConfigStatusEnum.ACTIVE)) {
            MsgBox.showInfo(this.getResource("ActiveNotEdit"));
            SysUtil.abort();
        }
    }
    
    public void actionRemove_actionPerformed(final ActionEvent e) throws Exception {
        this.checkSelected();
		this.checkPermission("remove");
        if (this.confirmRemove()) {
            // billIds and relationIds are parallel arrays from the same selected rows; the remote
            // remove receives both in one parameter map.
            final String[] ids = KDTableUtil.getSelectRowFieldValue(this.tblMain, "id");
            final String[] relationIds = KDTableUtil.getSelectRowFieldValue(this.tblMain, "relation.id");
            final Map params = new HashMap();
            params.put("billIds", ids);
            params.put("relationIds", relationIds);
            final ArrayList idList = this.getSelectedIdValues();
			ArrayList errorList = new ArrayList();
			IMutexServiceControl mutexServiceControl = FrameWorkClientUtils.createMutexServiceControl();
			try {
				// All selected ids are locked for update first; if any lock fails, a message is
				// shown and nothing is removed.
				Map map = mutexServiceControl.batchRequestObjIDForUpdate(idList);
				boolean isReqError = TDUtils.isLocked(map);
				if (isReqError) {
					MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.td.TaxDraftResource","LOCK_ERROR"));
					return;
				}
				errorList = AccountConfigFactory.getRemoteInstance().remove(params);
			} finally {
				// Locks are released in finally, including on the early return after a failed lock
				// request or when remove throws.
				mutexServiceControl.batchReleaseObjIDForUpdate(idList);
			}
			final String deleteError = EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_DeleteError");
            // Each returned error string is put on its own line in the detail message; the list is
            // refreshed whether or not errors occurred.
            if (errorList.size() > 0) {
                final StringBuffer errorDetailMSG = new StringBuffer();
                for (int i = 0; i < errorList.size(); ++i) {
                    errorDetailMSG.append(errorList.get(i)).append("\n");
                }
                MsgBox.showDetailAndOK(this, deleteError, errorDetailMSG.toString(), 8188);
            }
            this.refresh(null);
        }
    }
    
    private String getResource(final String key) {
        return EASResource.getString("com.dornemex.eas.tm.td.basedata.AccountConfigResource", key);
    }
    
    /**
     * Without a chosen unit the check is skipped; otherwise the remote facade checks the
     * subclass's permission item for the action keyword against that unit's id.
     */
    private void checkPermission(final String actionType) throws BOSException, EASBizException {
        final FullOrgUnitInfo unitInfo = (FullOrgUnitInfo)this.prmtChangeUnit.getValue();
        if (unitInfo == null) {
            return;
        }
        final String orgId = unitInfo.getId().toString();
        final String permissionItem = getPermissionItem(actionType);
        TDFacadeFactory.getRemoteInstance().checkFunctionPermission(orgId, permissionItem);
    }
    
    public void actionDataModelSet_actionPerformed(final ActionEvent e) throws Exception {
        this.checkSelected();
		this.checkPermission("getdata");
        final String accountId = this.getSelectedKeyValue();
        // The unit id is passed as the second argument this time; with no linked data source the
        // user gets a warning and no dialog opens.
        final Set dataSourceIds = DataSourceToAccountFactory.getRemoteInstance().getDataSourceByAccount(accountId, this.selectedOrgUnit.getId().toString(), (String)null);
        if (dataSourceIds.size() == 0) {
            MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.td.TDResource", "NEED_ADD_DATASOURCE"));
        } else {
            final Map uiContext = new UIContext();
            uiContext.put("dataSourceSet", dataSourceIds);
            uiContext.put("accountId", accountId);
            uiContext.put("orgUnitId", this.selectedOrgUnit.getId().toString());
            uiContext.put("dsType", DSTypeEnum.Account);
            IUIWindow uiWindow = null;
            // Opens the take-data condition list as a modal dialog with the account, the unit and
            // the found data source ids.
            uiWindow = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory").create(this.getTakeDataContditionListUI(), uiContext);
            uiWindow.show();
        }
    }
    
    public void checkSelected() {
        // An empty table or an empty selection shows a warning and then calls SysUtil.abort.
        if (this.getDetailTable().getRowCount() == 0 || this.getDetailTable().getSelectManager().size() == 0) {
            MsgBox.showWarning(this, EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_MustSelected"));
            SysUtil.abort();
        }
    }
    
    protected KDTable getDetailTable() {
        return this.tblMain;
    }
    
    /**
     * getSelectedKeyValue returns values from this column, which is the configuration id.
     */
    protected String getKeyFieldName() {
        return "id";
    }
    
    protected String getDataSourceListUI() {
        return "com.dornemex.eas.tm.td.basedata.client.DataSourceListUI";
    }
    
    protected String getTakeDataContditionListUI() {
        return "com.dornemex.eas.tm.td.basedata.client.TakeDataContditionListUI";
    }
    
    /**
     * Left empty, so changing the row selection runs no code here.
     */
    protected void tblMain_tableSelectChanged(final KDTSelectEvent e) throws Exception {
    }

	/**
	 * Builds the wizard model from the edit screen's class name and the chosen unit, creates the
	 * wizard with this screen as its owner, and then refreshes the tree and table.
	 */
	public void actionAddWizard_actionPerformed(ActionEvent e) throws Exception {
		this.checkPermission("add");
		AccountConfigWizardModel model=new AccountConfigWizardModel();
		model.setUiClassName(this.getEditUIName());
		model.setOrgUnit((FullOrgUnitInfo) this.prmtChangeUnit.getValue());
		 new AccountConfigWizard(this,model);
		this.refresh(null);
	}
    
}
