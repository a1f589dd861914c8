/*
 * List view of auto make invoice schemes that adds permission checks to edit, cancel, uncancel and
 * remove, checked against the current control unit id captured in onLoad. Editing is refused for
 * rows whose status text equals the USING alias. getOrgPK resolves the org for service permissions
 * from the selected record's CU, then from the main org context, then from the parent. The query
 * dialog is built once and reconfigured on each call, and beforeExcutQuery rewrites "EMPTY"
 * comparisons on destInvoiceType into comparisons with "0".
 */
package com.dornemex.eas.tm.im.basedata.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.kdf.table.util.KDTableUtil;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.dao.xml.impl.MapStateManager;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemCollection;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.eas.base.commonquery.client.CommonQueryDialog;
import com.dornemex.eas.base.commonquery.client.CustomerQueryPanel;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.framework.client.ListUiHelper;
import com.dornemex.eas.framework.query.QuickFilteringSupportItems;
import com.dornemex.eas.tm.im.basedata.AutoMakeInvoiceSchemeFactory;
import com.dornemex.eas.tm.im.basedata.AutoMakeInvoiceSchemeInfo;
import com.dornemex.eas.tm.im.basedata.AutoSchemeStatusEnum;
import com.dornemex.eas.tm.im.common.IMCommonProcessor;
import com.dornemex.eas.tm.im.common.permsupport.IPermSupport4ListUI;
import com.dornemex.eas.tm.im.common.uihelper.ListUIHelper;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;

import java.awt.Component;
import java.awt.event.ActionEvent;

import org.apache.log4j.Logger;

public class AutoMakeInvoiceSchemeListUI extends AbstractAutoMakeInvoiceSchemeListUI implements IPermSupport4ListUI
{
    private static final Logger logger = CoreUIObject.getLogger(AutoMakeInvoiceSchemeListUI.class);
    /**
     * Set in onLoad; the permission checks in the action methods pass it to uiHelper, so they
     * depend on onLoad having run.
     */
    private String currentCUID;
    private ListUIHelper uiHelper = null;
    public CommonQueryDialog commonQueryDialog = null;

    public AutoMakeInvoiceSchemeListUI() throws Exception
    {
        super();
        this.uiHelper = new ListUIHelper(this);
    }
    
    public void onLoad() throws Exception {
    	super.onLoad();
    	initControl();
    	// The control unit id is captured once at load, so a later change of control unit is not
    	// seen by this list.
    	currentCUID = SysContext.getSysContext().getCurrentCtrlUnit().getId().toString();
    }
    
    public void loadFields() {
    	super.loadFields();
    }
    
    private void initControl () {
    	this.btnAuditResult.setVisible(false);
    	this.menuItemAuditResult.setVisible(false);
    }

    public void storeFields() {
    	super.storeFields();
    }

	protected ICoreBase getBizInterface() throws Exception {
		return AutoMakeInvoiceSchemeFactory.getRemoteInstance();
	}
	
	protected OrgType getMainBizOrgType(){
		return OrgType.ControlUnit;
	}
	
	protected String getEditUIName() {
		return AutoMakeInvoiceSchemeEditUI.class.getName();
	}
	
	public void actionEdit_actionPerformed(ActionEvent e) throws Exception
    {
		// Checks run in order: selection, edit permission for the selected key, then the row's
		// status.
		checkSelected();		
        this.uiHelper.checkCanEdit(this.currentCUID, this.getSelectedKeyValue());
        int[] selectRows = KDTableUtil.getSelectedRows(this.tblMain);
        // Reads the status column text from the selected rows and compares it with the USING
        // alias; on a match a message is shown and SysUtil.abort stops the action before
        // super.actionEdit_actionPerformed.
        String status = ListUiHelper.getSelectedKeyValue(selectRows, this.tblMain, "status");
        if (AutoSchemeStatusEnum.USING.getAlias().equals(status)) {
        	MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.im.basedata.AutoMakeInvoiceSchemeResource", "CHECK_EDIT"));
        	SysUtil.abort();
		}
    	super.actionEdit_actionPerformed(e);
    }
	
	/**
	 * A single instance is reused, and each getQuickFilteringSupport call sets must-query-at-first
	 * on it again.
	 */
	QuickFilteringSupportItems qsi=new QuickFilteringSupportItems(true,true);
	
	@Override
	protected QuickFilteringSupportItems getQuickFilteringSupport() {
		this.qsi.setMustQueryAtFirst(true);
		return this.qsi;
	}
	
    /**
     * Checks permission on all selected ids before the parent cancel runs, then refreshes the
     * list.
     */
    public void actionCancel_actionPerformed(ActionEvent e) throws Exception {
    	this.uiHelper.checkBaseDataPermission(this.currentCUID, this.getSelectedIdValues());
        super.actionCancel_actionPerformed(e);
        refresh(e);
    }

    /**
     * Unlike cancel, this path checks for a selection first, then runs cancelCancel and refreshes
     * with refreshList.
     */
    public void actionCancelCancel_actionPerformed(ActionEvent e) throws Exception{
    	checkSelected();
        this.uiHelper.checkBaseDataPermission(this.currentCUID, this.getSelectedIdValues());
        this.cancelCancel();
        refreshList();
    }

    public void actionRemove_actionPerformed(ActionEvent e) throws Exception{
        this.uiHelper.checkCanRemove(this.currentCUID, this.getSelectedIdValues());
        super.actionRemove_actionPerformed(e);
    }
    
    /**
     * Batch operations go through uiHelper by operation name, "cancel" here with "cancelCancel"
     * and "delete" below, using the key field and the "number" column of tblMain.
     */
    protected void cancel() throws Exception {
        this.uiHelper.batchOperation("cancel", this.tblMain, this.getKeyFieldName(), "number", "FB49A72F");
        refreshList();
    }
    
    protected void cancelCancel() throws Exception {
    	this.uiHelper.batchOperation("cancelCancel", this.tblMain, this.getKeyFieldName(), "number", "FB49A72F");
    }

    protected void Remove() throws Exception {
        this.uiHelper.batchOperation("delete", this.tblMain, this.getKeyFieldName(), "number", "FB49A72F");
    }

    /**
     * Returning true skips the control unit filter; the default filter comes from
     * getDefaultFilterForQuery instead.
     */
    protected boolean isIgnoreCUFilter(){
        return true;
    }
    
    /**
     * Every org type maps to the "CU" property.
     */
    public String getBizOrgProperty(OrgType orgType) throws BOSException,EASBizException {
		return "CU";
	}

    public ICoreBase getPermInterface() throws Exception {
    	return getBizInterface();
    }

    public void initPermMainOrgContext(String orgID) throws Exception {
    	this.initUIMainOrgContext(orgID);
    }

	public void initPermActions() throws BOSException, EASBizException {

	}

    public boolean isSupportedBatchActions(){
        return true;
    }

    /**
     * 服务权限使用，此处重写
     */
    protected IObjectPK getOrgPK(ItemAction action){
        // For supported batch actions other than add new, the org is first taken from the CU of
        // the selected record.
        IObjectPK pk = null;

        if(isSupportedBatchActions() && !uiHelper.isAddNew(action)) {
            AutoMakeInvoiceSchemeInfo info = null;
            try {
                // No lookup happens without a selected key, so resolution falls through to the org
                // context.
                if(!StringUtils.isEmpty(this.getSelectedKeyValue())) {
                    info = AutoMakeInvoiceSchemeFactory.getRemoteInstance().getAutoMakeInvoiceSchemeInfo(
                            new ObjectUuidPK(this.getSelectedKeyValue()));
                    if(info != null && info.getCU() != null)
                        pk = new ObjectUuidPK(info.getCU().getId().toString());
                }
            } catch (Exception e) {
                // A failed lookup is shown but not rethrown, and pk stays null, so the next
                // fallback is used.
                this.handUIException(e);
            }
            if(pk != null) return pk;
        }

        // Second fallback: the control unit stored in the main org context under
        // getMainBizOrgType.
        if(this.getMainOrgContext() != null && this.getMainOrgContext().get(this.getMainBizOrgType()) != null) {
            pk = new ObjectUuidPK(((OrgUnitInfo)this.getMainOrgContext().get(this.getMainBizOrgType())).getId().toString());
            return pk;
        }

        return super.getOrgPK(action);
    }
    
    /**
     * The dialog, and an empty mainQuery if none exists, are created only once; owner, title,
     * panels, org context and processor are set again on every call.
     */
    protected CommonQueryDialog initCommonQueryDialog() {
        if (commonQueryDialog == null) {
            if (mainQuery == null) {
                mainQuery = new EntityViewInfo();
            }
            commonQueryDialog = new CommonQueryDialog();
        }
        // With no window of its own, the owner comes from the "OwnerWindow" entry in the UI
        // context.
        if (getUIWindow() == null) {
            commonQueryDialog.setOwner((Component)this.getUIContext().get("OwnerWindow"));
        } else {
            commonQueryDialog.setOwner(this);
        }
        commonQueryDialog.setUiObject(this);
        commonQueryDialog.setParentUIClassName(this.getMetaDataPK().getFullName());
        commonQueryDialog.setQueryObjectPK(this.mainQueryPK);
        commonQueryDialog.setTitle(getUITitle() + " - " + EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Query_Filter"));
        if (orgContextManager != null) {
            if (orgContextManager.getOwner() != null) {
            		// Only an owner that is a CustomerQueryPanel is added as a user panel, but
            		// init runs whenever the manager exists.
            		if (orgContextManager.getOwner() instanceof CustomerQueryPanel) {
                        commonQueryDialog.addUserPanel((CustomerQueryPanel) orgContextManager.getOwner());
                    }
                }
            orgContextManager.init(this.getUIContext());
       }
        try {
            // If the processor cannot be created, the error is shown and SysUtil.abort stops the
            // caller.
            commonQueryDialog.setProcessor(new IMCommonProcessor(this));
        } catch (Exception e) {
            this.handUIException(e);
            SysUtil.abort();
        }
        commonQueryDialog.setMaxReturnCountVisible(true);
        return commonQueryDialog;
    }
    
    protected void beforeExcutQuery(EntityViewInfo ev)
    {
    	super.beforeExcutQuery(ev);
    	// A null view is left untouched.
    	if(ev!=null)
    	{
    		FilterInfo filter = ev.getFilter();
    		FilterItemCollection filterItems = filter.getFilterItems();
    		FilterInfo filterNew = new FilterInfo();
    		for (int i = 0; i < filterItems.size(); i++) {
				FilterItemInfo filterItem =filterItems.get(i);
				// Only items backed by a MapStateManager are inspected. For example
				// destInvoiceType IS "EMPTY" becomes destInvoiceType EQUALS "0", and any other
				// compare type with "EMPTY" becomes NOTEQUALS "0".
				if (filterItem.getStateManager() instanceof MapStateManager) {
					if("destInvoiceType".equalsIgnoreCase((String) filterItem.getStateManager().getStateValue("propertyName"))){
						if("EMPTY".equalsIgnoreCase((String) filterItem.getStateManager().getStateValue("compareValue"))){
							if(CompareType.IS.equals((CompareType) filterItem.getStateManager().getStateValue("compareType"))){
								filterItem=new FilterItemInfo("destInvoiceType", "0", CompareType.EQUALS);
							}else{
								filterItem=new FilterItemInfo("destInvoiceType", "0", CompareType.NOTEQUALS);
							}
						}
					}
				}
				// Every item, whether replaced or not, is added in its original order, so the
				// copied mask string still matches the new item list.
				filterNew.getFilterItems().add(filterItem);
			}
    		filterNew.setMaskString(filter.getMaskString());
    		// Sorter and selector are kept in locals because ev.clear() would otherwise lose them.
    		SorterItemCollection sorter = ev.getSorter();
    		SelectorItemCollection selector = ev.getSelector();
    		// After clear(), the rebuilt filter, sorter and selector are set back on the view.
    		ev.clear();
    		ev.setFilter(filterNew);
    		ev.setSorter(sorter);
    		ev.setSelector(selector);
    	}
    }
    
    /**
     * The default query filter is limited to the orgs the user holds permission on, as built by
     * uiHelper.
     */
    protected FilterInfo getDefaultFilterForQuery() {
		return this.uiHelper.getHasPermissionOrgFilterForQuery();
	}
}
