/*
 * Shows the list of tax-declare check items and guards each user action with a permission check
 * before handing it to the generated superclass. onLoad stores the current control unit's ID, and
 * every permission check uses that ID, so onLoad must run before any action handler. Add, edit,
 * remove, cancel, restore and assign go through ListUIHelper. Viewing a company or an item goes
 * through a function-permission check on the remote TD facade. Actions that change state refresh
 * the list afterwards. The rows shown come from the helper's permission-based org filter instead
 * of the superclass's control-unit filter.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.framework.batchHandler.UtilRequest;
import com.dornemex.eas.tm.td.TDFacadeFactory;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckItemFactory;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckItemInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckTypeEnum;
import com.dornemex.eas.tm.td.common.permsupport.IPermSupport4ListUI;
import com.dornemex.eas.tm.td.common.uihelper.ListUIHelper;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;

import java.awt.event.ActionEvent;

import org.apache.log4j.Logger;

@SuppressWarnings("serial")
public class CheckItemListUI extends AbstractCheckItemListUI implements IPermSupport4ListUI
{
    private static final Logger logger = CoreUIObject
            .getLogger(CheckItemListUI.class);
    /**
     * Built in the constructor so it already exists when onLoad and the action handlers call it.
     */
    private ListUIHelper uiHelper = null;
    /**
     * Null until onLoad runs. It is read from SysContext only once, so the checks keep using the
     * control unit that was current when the list loaded.
     */
    private String currentCUID;

    public CheckItemListUI() throws Exception
    {
        super();
        uiHelper = new ListUIHelper(this);
    }


    public void onLoad() throws Exception
    {
        super.onLoad();
        this.afterLoad();
        initBtnStatus();

        currentCUID = SysContext.getSysContext().getCurrentCtrlUnit().getId().toString();

    }

    /**
     * Before the table is filled, walks every row and sets a null "range" column to "0", so that
     * column never shows empty. The loop leaves the cursor past the last row.
     */
    protected void getRowSetBeforeFillTable(IRowSet rowSet)
    {
        try
        {
            while (rowSet.next())
            {
                if (rowSet.getString("range") == null)
                {
                    rowSet.updateString("range", "0");
                    rowSet.getString("range");

                }

            }

        }
        catch (Exception e)
        {
            // A failure on any row goes to handleException instead of propagating, so rows after
            // it keep their null "range".
            this.handleException(e);
        }

    }

    /**
     * Runs after the superclass sets up the buttons, so cancel and restore end up visible and
     * enabled whatever the superclass chose.
     */
    protected void initWorkButton()
    {
        super.initWorkButton();
        btnCancel.setVisible(true);
        btnCancelCancel.setVisible(true);
        btnCancel.setEnabled(true);
        btnCancelCancel.setEnabled(true);

    }

    protected String getEditUIName()
    {

        return CheckItemEditUI.class.getName();
    }

    /**
     * Restoring needs a selection and base-data permission on every selected ID. It then asks for
     * confirmation, and declining leaves the data and the list untouched.
     */
    public void actionCancelCancel_actionPerformed(ActionEvent e) throws Exception
    {
        checkSelected();
        uiHelper.checkBaseDataPermission(currentCUID, getSelectedIdValues());

        final String cancelMsg = EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Confirm_CancelCancel");
        if (confirmDialog(cancelMsg))
        {
            // When the batch framework says the action needs preparing, the prepared handler runs
            // before cancelCancel does the restore.
            if (UtilRequest.isPrepare("ActionCancelCancel", this))
            {
                prepareCancelCancel(null).callHandler();
            }
            cancelCancel();
            refresh(e);
        }
    }


    /**
     * Skips the superclass control-unit filter. getDefaultFilterForQuery decides which rows are
     * visible instead.
     */
    protected boolean isIgnoreCUFilter()
    {
        return true;
    }

    public void actionCancel_actionPerformed(ActionEvent e) throws Exception
    {
        // The permission check on the selected IDs runs before the superclass cancel, and the
        // refresh afterwards shows the changed states.
        uiHelper.checkBaseDataPermission(currentCUID, getSelectedIdValues());

        super.actionCancel_actionPerformed(e);
        refresh(e);
    }

    public void actionAssign_actionPerformed(ActionEvent e) throws Exception
    {
        uiHelper.checkBaseDataPermission(currentCUID, getSelectedIdValues());

        super.actionAssign_actionPerformed(e);
        refresh(e);
    }

    public void actionViewCompany_actionPerformed(ActionEvent e) throws Exception {

        // Viewing the company and viewing the item each check a named function permission for the
        // current control unit, not base-data permission on the rows.
        TDFacadeFactory.getRemoteInstance().checkFunctionPermission(currentCUID, "td_checkitem_viewcompany");
        super.actionViewCompany_actionPerformed(e);
        refresh(e);
    }

    public void actionViewItem_actionPerformed(ActionEvent e) throws Exception {
        TDFacadeFactory.getRemoteInstance().checkFunctionPermission(currentCUID, "td_checkitem_viewitem");
        super.actionViewItem_actionPerformed(e);
        refresh(e);
    }
    
    /**
     * output getBizInterface method
     */
    protected com.dornemex.eas.framework.ICoreBase getBizInterface() throws Exception
    {
        return CheckItemFactory.getRemoteInstance();
    }

    @Override
    protected CheckTypeEnum getCheckType() {
        return CheckTypeEnum.TAXDECLARE;
    }

    @Override
    public void actionEdit_actionPerformed(ActionEvent e) throws Exception {
        checkSelected();
        // Edit checks only the focused row's key, while remove below checks every selected ID.
        uiHelper.checkCanEdit(currentCUID, getSelectedKeyValue());
        super.actionEdit_actionPerformed(e);
    }

    public void actionRemove_actionPerformed(ActionEvent e) throws Exception {
        checkSelected();
        uiHelper.checkCanRemove(currentCUID, getSelectedIdValues());
        super.actionRemove_actionPerformed(e);
    }

    public void actionAddNew_actionPerformed(ActionEvent e) throws Exception {
        uiHelper.checkCanAddnew(currentCUID);
        super.actionAddNew_actionPerformed(e);
    }

    /** 
     * 获取主业务组织类型
     * @return OrgType.ControlUnit
     */
    protected OrgType getMainBizOrgType()
    {
        return OrgType.ControlUnit;
    }

    protected FilterInfo getDefaultFilterForQuery()
    {
        // The helper supplies the filter, which limits the rows to orgs the user has permission
        // on.
        return uiHelper.getHasPermissionOrgFilterForQuery();
    }


    /**
     * Returns the same property name, "CU", for every org type.
     */
    public String getBizOrgProperty(OrgType orgType) throws BOSException, EASBizException {
        return "CU";
    }

    /**
     * Finds the org that an action's permission is judged against. For any action except add-new,
     * it loads the selected item remotely and uses the item's control unit. A load failure goes to
     * handUIException and falls through. Next comes the ControlUnit entry of the main org context,
     * and last the superclass. For example, editing an item owned by control unit A returns A's PK
     * even when the context holds B.
     */
    protected IObjectPK getOrgPK(ItemAction action) {
        IObjectPK pk = null;
        // isSupportedBatchActions always returns true, so only add-new skips the lookup of the
        // selected item.
        if (isSupportedBatchActions()
                && !uiHelper.isAddNew(action))
        {
            CheckItemInfo info = null;
            try
            {
                if (!StringUtils.isEmpty(getSelectedKeyValue()))
                {
                    info = CheckItemFactory.getRemoteInstance().getCheckItemInfo(
                            new ObjectUuidPK(getSelectedKeyValue()));

                    if (info != null && info.getCU() != null)
                    {
                        pk = new ObjectUuidPK(info.getCU().getId().toString());
                    }
                }
            }
            catch (Exception e)
            {
                this.handUIException(e);
            }

            if (pk != null)
            {
                return pk;
            }
        }

        if (getMainOrgContext() != null && getMainOrgContext().get(getMainBizOrgType()) != null)
        {
            pk = new ObjectUuidPK(((OrgUnitInfo) getMainOrgContext().get(getMainBizOrgType())).getId().toString());
            return pk;
        }
        return super.getOrgPK(action);
    }

    public boolean isSupportedBatchActions()
    {
        return true;
    }

    public ICoreBase getPermInterface() throws Exception {
        return getBizInterface();
    }

    /**
     * Required by IPermSupport4ListUI. This screen has no extra permission actions to set up.
     */
    public void initPermActions() throws BOSException, EASBizException {

    }

    /**
     * Left empty because the main org is found by getOrgPK instead.
     */
    public void initPermMainOrgContext(String orgID) throws Exception {

    }

}
