/*
 * Lists tax report sheets and guards the add, edit, cancel, re-enable and remove actions before
 * handing each to the base list. Permission checks compare the selected rows against the current
 * control unit, which onLoad captures together with uiHelper, so onLoad must run before any
 * handler. Editing is also refused for a row whose state is "2" or that is scheduled. Every
 * state-changing action ends in refreshList, which keeps the cursor on the same spot after the
 * list is re-queried.
 */
package com.dornemex.eas.tm.td.structure.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.util.KDTableUtil;
import com.dornemex.bos.dao.query.BizEnumValueDTO;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.base.commonquery.ShareTypeEnum;
import com.dornemex.eas.base.commonquery.client.CommonQueryDialog;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.framework.batchHandler.UtilRequest;
import com.dornemex.eas.framework.query.QuickFilteringSupportItems;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.common.permsupport.IPermSupport4ListUI;
import com.dornemex.eas.tm.td.common.uihelper.ListUIHelper;
import com.dornemex.eas.tm.td.structure.TaxReportSheetFactory;
import com.dornemex.eas.tm.td.structure.utils.StructureCommonProcessor;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.Component;
import java.awt.event.ActionEvent;

import org.apache.log4j.Logger;

public class TaxReportSheetListUI extends AbstractTaxReportSheetListUI implements IPermSupport4ListUI
{
    /**
     * Column key for the state enum that checkStateEnableEdit reads from the selected row.
     */
    public static final String TBL_STATE = "state";

    /**
     * Column key for the Boolean scheduled flag that checkStateEnableEdit reads from the selected
     * row.
     */
    public static final String TBL_ISSCHEDULED = "isScheduled";

    private static final Logger logger = CoreUIObject.getLogger(TaxReportSheetListUI.class);

    /**
     * Created in onLoad; the edit, cancel, re-enable and remove handlers call it, so it is null
     * until onLoad has run.
     */
    private ListUIHelper uiHelper = null;

    // /////////////// 权限获取所需变量
    private String currentCUID;

    public TaxReportSheetListUI() throws Exception
    {
        super();
    }

    @Override
    public void onLoad() throws Exception
    {
        // afterLoad runs after the base load so its button settings are applied last; currentCUID
        // is read once here and reused by every permission check.
        super.onLoad();
        afterLoad();
        uiHelper = new ListUIHelper(this);
        // 权限获取所需代码
        currentCUID = SysContext.getSysContext().getCurrentCtrlUnit().getId().toString();
    }

    /**
     * Both the cancel and re-enable buttons are forced on and visible whatever row is selected;
     * row checks are left to the action handlers.
     */
    protected void afterLoad()
    {
        btnCancel.setEnabled(true);
        btnCancelCancel.setEnabled(true);
        btnCancel.setVisible(true);
        btnCancelCancel.setVisible(true);
    }

    /**
     * One shared instance is returned by getQuickFilteringSupport, and each call sets
     * must-query-at-first on it again.
     */
    private QuickFilteringSupportItems qfsi = new QuickFilteringSupportItems(true, true);

    @Override
    protected QuickFilteringSupportItems getQuickFilteringSupport()
    {
        qfsi.setMustQueryAtFirst(true);
        return qfsi;
    }

    @Override
    protected String getEditUIName()
    {
        return "com.dornemex.eas.tm.td.structure.client.TaxReportSheetEditUI";
    }

    @Override
    protected ICoreBase getBizInterface() throws Exception
    {
        return TaxReportSheetFactory.getRemoteInstance();
    }

    /**
     * Returning true skips the base list's control-unit filter; per-row access is checked through
     * uiHelper in the action handlers.
     */
    @Override
    protected boolean isIgnoreCUFilter()
    {
        return true;
    }

    @Override
    protected OrgType getMainBizOrgType()
    {
        return OrgType.ControlUnit;
    }

    public void actionAddNew_actionPerformed(ActionEvent e) throws Exception
    {
        // The permission item is checked before the base add-new runs, so a denied user never
        // reaches the edit screen.
        TDUtils.checkPermission(null, null, null, "td_taxreportsheet_new");
        super.actionAddNew_actionPerformed(e);
    }

    /**
     * Requires a selection and reads the focused row. A state string of "2" shows ENABLENOEDIT,
     * and a scheduled row shows the scheduled-error text; either case aborts the action through
     * SysUtil.abort. A row with state "1" that is not scheduled passes both checks.
     */
    protected void checkStateEnableEdit() throws Exception
    {
        checkSelected();
        IRow row = KDTableUtil.getSelectedRow(getDetailTable());
        BizEnumValueDTO state = (BizEnumValueDTO) row.getCell(TBL_STATE).getValue();
        if ("2".equals(state.getString()))
        {
            MsgBox.showInfo(TDUtils.getString("com.dornemex.eas.tm.td.structure.TaxStructureResource", "ENABLENOEDIT",
                    SysContext.getSysContext().getLocale()));
            SysUtil.abort();
        }
        Boolean isShcheduled = (Boolean) row.getCell(TBL_ISSCHEDULED).getValue();
        if (isShcheduled)
        {
            MsgBox.showInfo(TDUtils.getString("com.dornemex.eas.tm.td.structure.TaxStructureResource",
                    "BASEDATA_EIDT_SCHEDULEDERROR", SysContext.getSysContext().getLocale()));
            SysUtil.abort();
        }
    }

    public void actionEdit_actionPerformed(ActionEvent e) throws Exception
    {
        // The state check comes before the ownership check, so an enabled or scheduled row is
        // refused with its own message first.
        checkStateEnableEdit();
        uiHelper.checkCanEdit(currentCUID, getSelectedKeyValue());
        super.actionEdit_actionPerformed(e);
    }

    protected CommonQueryDialog initCommonQueryDialog()
    {
        CommonQueryDialog dialog = new CommonQueryDialog();
        // Without a window of its own, the screen takes the dialog owner from the UI context entry
        // "OwnerWindow"; otherwise it uses this screen.
        if (getUIWindow() == null)
        {
            dialog.setOwner((Component) getUIContext().get("OwnerWindow"));
        }
        else
        {
            dialog.setOwner(this);
        }
        dialog.setUiObject(this);
        dialog.setParentUIClassName(getClass().getName());
        dialog.setQueryObjectPK(this.getMainQueryPK());
        int sharetype = 16;
        dialog.setShowShareType(sharetype);
        dialog.setCurrentShareType(ShareTypeEnum.USER_NOORG_LEVEL);
        // If the processor or filter panel cannot be built, the error is handled and the dialog is
        // still returned with the remaining settings.
        try
        {
            dialog.setProcessor(new StructureCommonProcessor(this));
            TaxReportSheetFilterUI filterUI = new TaxReportSheetFilterUI();
            dialog.addUserPanel(filterUI);
        }
        catch (Exception e)
        {
            this.handleException(e);
        }

        dialog.setWidth(600);
        dialog.setHeight(400);
        dialog.setShowFilter(true);
        dialog.setShowSorter(false);
        dialog.setShowToolbar(true);
        return dialog;
    }

    public void actionCancelCancel_actionPerformed(ActionEvent e) throws Exception
    {
        // Requires a selection, checks permission on every selected id and then asks for
        // confirmation; declining leaves the data untouched.
        checkSelected();
        uiHelper.checkBaseDataPermission(currentCUID, getSelectedIdValues());
        String cancelMsg = EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Confirm_CancelCancel");
        if (confirmDialog(cancelMsg))
        {
            // When the framework reports the action as prepared, the prepared request's handler is
            // called before cancelCancel.
            if (UtilRequest.isPrepare("ActionCancelCancel", this))
            {
                prepareCancelCancel(null).callHandler();
            }
            cancelCancel();
            refreshList();
        }
    }

    protected KDTable getDetailTable()
    {
        return tblMain;
    }

    public void actionCancel_actionPerformed(ActionEvent e) throws Exception
    {
        // There is no explicit selection check here; the permission check runs on whatever ids are
        // selected before the base cancel.
        uiHelper.checkBaseDataPermission(currentCUID, getSelectedIdValues());
        super.actionCancel_actionPerformed(e);
        refreshList();
    }

    public void actionRemove_actionPerformed(ActionEvent e) throws Exception
    {
        checkSelected();
        // Removal needs a selection and the remove permission on every selected id; the list is
        // refreshed afterwards.
        uiHelper.checkCanRemove(currentCUID, getSelectedIdValues());
        super.actionRemove_actionPerformed(e);
        refreshList();
    }

    // ///////////////////////// 权限支持
    public String getBizOrgProperty(OrgType orgType) throws BOSException, EASBizException
    {
        // The CU property is returned whichever orgType is passed.
        return "CU";
    }

    public void initPermActions() throws BOSException, EASBizException
    {
    }

    public ICoreBase getPermInterface() throws Exception
    {
        // Permission checks use the same remote instance as the list's business interface.
        return getBizInterface();
    }

    public void initPermMainOrgContext(String orgID) throws Exception
    {
        super.initUIMainOrgContext(orgID);
    }

    public void refreshList() throws Exception
    {
        // The current location is saved before the base refresh and restored afterwards, so the
        // cursor stays in place after each action.
        saveCurrentLocation();
        super.refreshList();
        restoreCurrentLocation();
    }

}
