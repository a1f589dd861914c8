/*
 * Settlement bill list screen that inherits all of its table, menu and action handling from
 * AbstractSettlementBillListUI. Every method here overrides an inherited one and only calls the
 * same method on super with the same argument, so behavior is the parent's. Code placed before a
 * super call runs ahead of the inherited handling, and code after it runs once that handling
 * returns. Any exception from super propagates unchanged, because every handler declares throws
 * Exception.
 */
package com.dornemex.eas.sscbusiness.contract.client;

import com.dornemex.bos.ui.face.CoreUIObject;

import org.apache.log4j.Logger;

public class SettlementBillListUI extends AbstractSettlementBillListUI
{
    /**
     * Logger obtained through CoreUIObject.getLogger rather than from Log4j directly, keyed on
     * this class so its category is this screen's class name.
     */
    private static final Logger logger = CoreUIObject.getLogger(SettlementBillListUI.class);
    
    /**
     * Declares throws Exception because the parent constructor is allowed to throw; any failure
     * there aborts creation of the screen.
     */
    public SettlementBillListUI() throws Exception
    {
        super();
    }

    /**
     * Field storing is delegated entirely to the parent. If extra fields are stored here, keep the
     * super call, or the inherited fields are no longer stored.
     */
    public void storeFields()
    {
        super.storeFields();
    }

    /**
     * Click events on tblMain go straight to the parent handler with the original event object, so
     * any row or column data in it reaches the parent untouched.
     */
    protected void tblMain_tableClicked(com.dornemex.bos.ctrl.kdf.table.event.KDTMouseEvent e) throws Exception
    {
        super.tblMain_tableClicked(e);
    }

    /**
     * Selection changes are a separate event type from clicks, and each reaches only its own
     * inherited handler.
     */
    protected void tblMain_tableSelectChanged(com.dornemex.bos.ctrl.kdf.table.event.KDTSelectEvent e) throws Exception
    {
        super.tblMain_tableSelectChanged(e);
    }

    /**
     * Menu-item handler for import, distinct from actionImportData_actionPerformed further down;
     * each delegates to its own parent method, and neither calls the other here.
     */
    protected void menuItemImportData_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.menuItemImportData_actionPerformed(e);
    }

    /**
     * Same arrangement as the import menu item: this menu handler and
     * actionPCVoucher_actionPerformed are separate overrides, each forwarding to its own parent
     * method.
     */
    protected void menuItemPCVoucher_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.menuItemPCVoucher_actionPerformed(e);
    }

    /**
     * From here on every handler is public to match the inherited signature, since an override
     * cannot narrow visibility; each forwards the ActionEvent to super.
     */
    public void actionPageSetup_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionPageSetup_actionPerformed(e);
    }

    /**
     * Any extra exit handling should come before the super call so that it runs ahead of the
     * inherited exit handling.
     */
    public void actionExitCurrent_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionExitCurrent_actionPerformed(e);
    }

    public void actionHelp_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionHelp_actionPerformed(e);
    }

    public void actionAbout_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionAbout_actionPerformed(e);
    }

    /**
     * Load handling is forwarded unchanged; initialization added here behaves differently
     * depending on whether it is placed before or after the parent's loading.
     */
    public void actionOnLoad_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionOnLoad_actionPerformed(e);
    }

    public void actionSendMessage_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionSendMessage_actionPerformed(e);
    }

    public void actionCalculator_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionCalculator_actionPerformed(e);
    }

    /**
     * Exporting the whole list and exporting only the selected rows are separate overrides, as are
     * their save variants below; changing one does not affect the others.
     */
    public void actionExport_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionExport_actionPerformed(e);
    }

    public void actionExportSelected_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionExportSelected_actionPerformed(e);
    }

    public void actionRegProduct_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionRegProduct_actionPerformed(e);
    }

    public void actionPersonalSite_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionPersonalSite_actionPerformed(e);
    }

    public void actionProcductVal_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionProcductVal_actionPerformed(e);
    }

    public void actionExportSave_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionExportSave_actionPerformed(e);
    }

    public void actionExportSelectedSave_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionExportSelectedSave_actionPerformed(e);
    }

    public void actionKnowStore_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionKnowStore_actionPerformed(e);
    }

    public void actionAnswer_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionAnswer_actionPerformed(e);
    }

    public void actionRemoteAssist_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionRemoteAssist_actionPerformed(e);
    }

    /**
     * Copy and paste from the popup menu are separate handlers, with paste further down, and each
     * is forwarded to its own parent method.
     */
    public void actionPopupCopy_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionPopupCopy_actionPerformed(e);
    }

    /**
     * The mail and report variants (HTML, Excel, link) each override a distinct inherited method
     * and share no code here.
     */
    public void actionHTMLForMail_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionHTMLForMail_actionPerformed(e);
    }

    public void actionExcelForMail_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionExcelForMail_actionPerformed(e);
    }

    public void actionHTMLForRpt_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionHTMLForRpt_actionPerformed(e);
    }

    public void actionExcelForRpt_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionExcelForRpt_actionPerformed(e);
    }

    public void actionLinkForRpt_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionLinkForRpt_actionPerformed(e);
    }

    public void actionPopupPaste_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionPopupPaste_actionPerformed(e);
    }

    public void actionToolBarCustom_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionToolBarCustom_actionPerformed(e);
    }

    public void actionCloudFeed_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionCloudFeed_actionPerformed(e);
    }

    public void actionCloudShare_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionCloudShare_actionPerformed(e);
    }

    public void actionCloudScreen_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionCloudScreen_actionPerformed(e);
    }

    public void actionXunTongFeed_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionXunTongFeed_actionPerformed(e);
    }

    /**
     * The core list actions (add, view, edit, remove, refresh) follow, and each passes the event
     * to the parent, which therefore owns all of their behavior.
     */
    public void actionAddNew_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionAddNew_actionPerformed(e);
    }

    public void actionView_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionView_actionPerformed(e);
    }

    public void actionEdit_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionEdit_actionPerformed(e);
    }

    /**
     * Removal is delegated entirely. A confirmation or check added here must run before the super
     * call to be able to stop the inherited removal, for example by throwing.
     */
    public void actionRemove_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionRemove_actionPerformed(e);
    }

    public void actionRefresh_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionRefresh_actionPerformed(e);
    }

    public void actionPrint_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionPrint_actionPerformed(e);
    }

    public void actionPrintPreview_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionPrintPreview_actionPerformed(e);
    }

    public void actionLocate_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionLocate_actionPerformed(e);
    }

    public void actionQuery_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionQuery_actionPerformed(e);
    }

    /**
     * Action-based import, separate from the menuItemImportData handler above.
     */
    public void actionImportData_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionImportData_actionPerformed(e);
    }

    public void actionAttachment_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionAttachment_actionPerformed(e);
    }

    public void actionExportData_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionExportData_actionPerformed(e);
    }

    public void actionToExcel_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionToExcel_actionPerformed(e);
    }

    /**
     * The workflow-related actions from here through actionWorkflowList each forward to the parent
     * unchanged.
     */
    public void actionStartWorkFlow_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionStartWorkFlow_actionPerformed(e);
    }

    public void actionPublishReport_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionPublishReport_actionPerformed(e);
    }

    /**
     * Cancel and its reversal, actionCancelCancel, are independent overrides. Neither checks bill
     * state here, so any state rules come from the parent.
     */
    public void actionCancel_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionCancel_actionPerformed(e);
    }

    public void actionCancelCancel_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionCancelCancel_actionPerformed(e);
    }

    public void actionQueryScheme_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionQueryScheme_actionPerformed(e);
    }

    public void actionCreateTo_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionCreateTo_actionPerformed(e);
    }

    public void actionCopyTo_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionCopyTo_actionPerformed(e);
    }

    public void actionTraceUp_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionTraceUp_actionPerformed(e);
    }

    public void actionTraceDown_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionTraceDown_actionPerformed(e);
    }

    /**
     * Voucher creation and deletion are paired overrides, as is the PC voucher pair at the end;
     * each member of a pair forwards only to its own parent method.
     */
    public void actionVoucher_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionVoucher_actionPerformed(e);
    }

    public void actionDelVoucher_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionDelVoucher_actionPerformed(e);
    }

    public void actionAuditResult_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionAuditResult_actionPerformed(e);
    }

    public void actionViewDoProccess_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionViewDoProccess_actionPerformed(e);
    }

    public void actionMultiapprove_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionMultiapprove_actionPerformed(e);
    }

    public void actionNextPerson_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionNextPerson_actionPerformed(e);
    }

    public void actionWorkFlowG_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionWorkFlowG_actionPerformed(e);
    }

    public void actionSendSmsMessage_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionSendSmsMessage_actionPerformed(e);
    }

    public void actionSignature_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionSignature_actionPerformed(e);
    }

    public void actionWorkflowList_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionWorkflowList_actionPerformed(e);
    }

    /**
     * The name is spelled actoinViewSignature to match the inherited method, so it must stay as
     * written for this override to take effect.
     */
    public void actoinViewSignature_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actoinViewSignature_actionPerformed(e);
    }

    public void actionNumberSign_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionNumberSign_actionPerformed(e);
    }

    /**
     * Counterpart of menuItemPCVoucher_actionPerformed; both exist, and each delegates
     * independently.
     */
    public void actionPCVoucher_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionPCVoucher_actionPerformed(e);
    }

    public void actionDelPCVoucher_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionDelPCVoucher_actionPerformed(e);
    }

}
