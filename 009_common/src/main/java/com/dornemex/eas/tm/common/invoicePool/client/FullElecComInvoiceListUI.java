/*
 * Full-electronic common invoice list in which every override passes straight to
 * AbstractFullElecComInvoiceListUI. All behaviour therefore belongs to that parent: table events,
 * imports, voucher, workflow, export, print and messaging actions. Unlike the other invoice lists
 * here, it sets no column formats, supplies no business interface of its own and keeps the
 * parent's view action. Each method stands as a hook: code added before or after its super call
 * changes that one action without affecting the rest.
 */
package com.dornemex.eas.tm.common.invoicePool.client;

import com.dornemex.bos.ctrl.kdf.table.event.KDTMouseEvent;
import com.dornemex.bos.ctrl.kdf.table.event.KDTSelectEvent;
import com.dornemex.bos.ui.face.CoreUIObject;

import java.awt.event.ActionEvent;

import org.apache.log4j.Logger;

public class FullElecComInvoiceListUI extends AbstractFullElecComInvoiceListUI
{
    private static final Logger logger = CoreUIObject.getLogger(FullElecComInvoiceListUI.class);
    
    public FullElecComInvoiceListUI() throws Exception
    {
        super();
    }

    /**
     * Adds nothing to the parent's field storing. Extra values belong after this call so the
     * parent's work is not skipped.
     */
    public void storeFields()
    {
        super.storeFields();
    }

    /**
     * Click handling stays entirely in the parent. A custom reaction to a row click should follow
     * this call so the parent's handling still runs first.
     */
    protected void tblMain_tableClicked(KDTMouseEvent e) throws Exception
    {
        super.tblMain_tableClicked(e);
    }

    /**
     * Selection changes reach the parent unchanged. Removing the super call would drop whatever
     * the parent updates when the selection moves.
     */
    protected void tblMain_tableSelectChanged(KDTSelectEvent e) throws Exception
    {
    	super.tblMain_tableSelectChanged(e);
    }

    /**
     * The import menu item forwards to the parent handler, as does the PC voucher menu item below.
     */
    protected void menuItemImportData_actionPerformed(ActionEvent e)
            throws Exception
    {
        super.menuItemImportData_actionPerformed(e);
    }

    protected void menuItemPCVoucher_actionPerformed(ActionEvent e)
            throws Exception
    {
        super.menuItemPCVoucher_actionPerformed(e);
    }

    /**
     * Page setup, exit, help and about go to the parent without any change.
     */
    public void actionPageSetup_actionPerformed(ActionEvent e) throws Exception
    {
        super.actionPageSetup_actionPerformed(e);
    }

    public void actionExitCurrent_actionPerformed(ActionEvent e)
            throws Exception
    {
        super.actionExitCurrent_actionPerformed(e);
    }

    public void actionHelp_actionPerformed(ActionEvent e) throws Exception
    {
        super.actionHelp_actionPerformed(e);
    }

    public void actionAbout_actionPerformed(ActionEvent e) throws Exception
    {
        super.actionAbout_actionPerformed(e);
    }

    public void actionOnLoad_actionPerformed(ActionEvent e) throws Exception
    {
        super.actionOnLoad_actionPerformed(e);
    }

    public void actionSendMessage_actionPerformed(ActionEvent e)
            throws Exception
    {
        super.actionSendMessage_actionPerformed(e);
    }

    public void actionCalculator_actionPerformed(ActionEvent e)
            throws Exception
    {
        super.actionCalculator_actionPerformed(e);
    }

    /**
     * Both export variants, full and selected rows, use the parent's implementation unchanged.
     */
    public void actionExport_actionPerformed(ActionEvent e) throws Exception
    {
        super.actionExport_actionPerformed(e);
    }

    public void actionExportSelected_actionPerformed(ActionEvent e)
            throws Exception
    {
        super.actionExportSelected_actionPerformed(e);
    }

    public void actionRegProduct_actionPerformed(ActionEvent e)
            throws Exception
    {
        super.actionRegProduct_actionPerformed(e);
    }

    public void actionPersonalSite_actionPerformed(ActionEvent e)
            throws Exception
    {
        super.actionPersonalSite_actionPerformed(e);
    }

    public void actionProcductVal_actionPerformed(ActionEvent e)
            throws Exception
    {
        super.actionProcductVal_actionPerformed(e);
    }

    public void actionExportSave_actionPerformed(ActionEvent e)
            throws Exception
    {
        super.actionExportSave_actionPerformed(e);
    }

    public void actionExportSelectedSave_actionPerformed(ActionEvent e)
            throws Exception
    {
        super.actionExportSelectedSave_actionPerformed(e);
    }

    public void actionKnowStore_actionPerformed(ActionEvent e) throws Exception
    {
        super.actionKnowStore_actionPerformed(e);
    }

    public void actionAnswer_actionPerformed(ActionEvent e) throws Exception
    {
        super.actionAnswer_actionPerformed(e);
    }

    public void actionRemoteAssist_actionPerformed(ActionEvent e)
            throws Exception
    {
        super.actionRemoteAssist_actionPerformed(e);
    }

    /**
     * Popup copy and paste keep the parent's behaviour, so table clipboard handling is not
     * customised here.
     */
    public void actionPopupCopy_actionPerformed(ActionEvent e) throws Exception
    {
        super.actionPopupCopy_actionPerformed(e);
    }

    public void actionHTMLForMail_actionPerformed(ActionEvent e)
            throws Exception
    {
        super.actionHTMLForMail_actionPerformed(e);
    }

    public void actionExcelForMail_actionPerformed(ActionEvent e)
            throws Exception
    {
        super.actionExcelForMail_actionPerformed(e);
    }

    public void actionHTMLForRpt_actionPerformed(ActionEvent e)
            throws Exception
    {
        super.actionHTMLForRpt_actionPerformed(e);
    }

    public void actionExcelForRpt_actionPerformed(ActionEvent e)
            throws Exception
    {
        super.actionExcelForRpt_actionPerformed(e);
    }

    public void actionLinkForRpt_actionPerformed(ActionEvent e) throws Exception
    {
        super.actionLinkForRpt_actionPerformed(e);
    }

    public void actionPopupPaste_actionPerformed(ActionEvent e)
            throws Exception
    {
        super.actionPopupPaste_actionPerformed(e);
    }

    public void actionToolBarCustom_actionPerformed(ActionEvent e)
            throws Exception
    {
        super.actionToolBarCustom_actionPerformed(e);
    }

    public void actionCloudFeed_actionPerformed(ActionEvent e) throws Exception
    {
        super.actionCloudFeed_actionPerformed(e);
    }

    public void actionCloudShare_actionPerformed(ActionEvent e)
            throws Exception
    {
        super.actionCloudShare_actionPerformed(e);
    }

    public void actionCloudScreen_actionPerformed(ActionEvent e)
            throws Exception
    {
        super.actionCloudScreen_actionPerformed(e);
    }

    public void actionXunTongFeed_actionPerformed(ActionEvent e)
            throws Exception
    {
        super.actionXunTongFeed_actionPerformed(e);
    }

    /**
     * Add, edit and remove all run the parent's logic, so no extra checks happen on this list
     * before a bill changes.
     */
    public void actionAddNew_actionPerformed(ActionEvent e) throws Exception
    {
        super.actionAddNew_actionPerformed(e);
    }

    /**
     * Calls the parent, whereas the other invoice lists in this package replace the view action
     * with an empty method.
     */
    public void actionView_actionPerformed(ActionEvent e) throws Exception
    {
        super.actionView_actionPerformed(e);
    }

    public void actionEdit_actionPerformed(ActionEvent e) throws Exception
    {
        super.actionEdit_actionPerformed(e);
    }

    public void actionRemove_actionPerformed(ActionEvent e) throws Exception
    {
        super.actionRemove_actionPerformed(e);
    }

    /**
     * Refresh and query delegate unchanged, so the rows shown come only from the parent's query
     * handling.
     */
    public void actionRefresh_actionPerformed(ActionEvent e) throws Exception
    {
        super.actionRefresh_actionPerformed(e);
    }

    public void actionPrint_actionPerformed(ActionEvent e) throws Exception
    {
        super.actionPrint_actionPerformed(e);
    }

    public void actionPrintPreview_actionPerformed(ActionEvent e)
            throws Exception
    {
        super.actionPrintPreview_actionPerformed(e);
    }

    public void actionLocate_actionPerformed(ActionEvent e) throws Exception
    {
        super.actionLocate_actionPerformed(e);
    }

    public void actionQuery_actionPerformed(ActionEvent e) throws Exception
    {
        super.actionQuery_actionPerformed(e);
    }

    public void actionImportData_actionPerformed(ActionEvent e)
            throws Exception
    {
        super.actionImportData_actionPerformed(e);
    }

    public void actionAttachment_actionPerformed(ActionEvent e)
            throws Exception
    {
        super.actionAttachment_actionPerformed(e);
    }

    public void actionExportData_actionPerformed(ActionEvent e)
            throws Exception
    {
        super.actionExportData_actionPerformed(e);
    }

    public void actionToExcel_actionPerformed(ActionEvent e) throws Exception
    {
        super.actionToExcel_actionPerformed(e);
    }

    /**
     * The workflow actions from here through the signature actions keep the parent's behaviour
     * with no added conditions.
     */
    public void actionStartWorkFlow_actionPerformed(ActionEvent e)
            throws Exception
    {
        super.actionStartWorkFlow_actionPerformed(e);
    }

    public void actionPublishReport_actionPerformed(ActionEvent e)
            throws Exception
    {
        super.actionPublishReport_actionPerformed(e);
    }

    /**
     * Cancel and cancel-cancel are passed through unchanged, so any state rules for them live in
     * the parent.
     */
    public void actionCancel_actionPerformed(ActionEvent e) throws Exception
    {
        super.actionCancel_actionPerformed(e);
    }

    public void actionCancelCancel_actionPerformed(ActionEvent e)
            throws Exception
    {
        super.actionCancelCancel_actionPerformed(e);
    }

    public void actionQueryScheme_actionPerformed(ActionEvent e)
            throws Exception
    {
        super.actionQueryScheme_actionPerformed(e);
    }

    public void actionCreateTo_actionPerformed(ActionEvent e) throws Exception
    {
        super.actionCreateTo_actionPerformed(e);
    }

    public void actionCopyTo_actionPerformed(ActionEvent e) throws Exception
    {
        super.actionCopyTo_actionPerformed(e);
    }

    public void actionTraceUp_actionPerformed(ActionEvent e) throws Exception
    {
        super.actionTraceUp_actionPerformed(e);
    }

    public void actionTraceDown_actionPerformed(ActionEvent e)
            throws Exception
    {
        super.actionTraceDown_actionPerformed(e);
    }

    /**
     * Voucher creation and deletion, including the PC voucher pair further down, delegate without
     * extra checks.
     */
    public void actionVoucher_actionPerformed(ActionEvent e) throws Exception
    {
        super.actionVoucher_actionPerformed(e);
    }

    public void actionDelVoucher_actionPerformed(ActionEvent e)
            throws Exception
    {
        super.actionDelVoucher_actionPerformed(e);
    }

    public void actionAuditResult_actionPerformed(ActionEvent e)
            throws Exception
    {
        super.actionAuditResult_actionPerformed(e);
    }

    public void actionViewDoProccess_actionPerformed(ActionEvent e)
            throws Exception
    {
        super.actionViewDoProccess_actionPerformed(e);
    }

    public void actionMultiapprove_actionPerformed(ActionEvent e)
            throws Exception
    {
        super.actionMultiapprove_actionPerformed(e);
    }

    public void actionNextPerson_actionPerformed(ActionEvent e)
            throws Exception
    {
        super.actionNextPerson_actionPerformed(e);
    }

    public void actionWorkFlowG_actionPerformed(ActionEvent e) throws Exception
    {
        super.actionWorkFlowG_actionPerformed(e);
    }

    public void actionSendSmsMessage_actionPerformed(ActionEvent e)
            throws Exception
    {
        super.actionSendSmsMessage_actionPerformed(e);
    }

    public void actionSignature_actionPerformed(ActionEvent e) throws Exception
    {
        super.actionSignature_actionPerformed(e);
    }

    public void actionWorkflowList_actionPerformed(ActionEvent e)
            throws Exception
    {
        super.actionWorkflowList_actionPerformed(e);
    }

    public void actoinViewSignature_actionPerformed(ActionEvent e)
            throws Exception
    {
        super.actoinViewSignature_actionPerformed(e);
    }

    public void actionNumberSign_actionPerformed(ActionEvent e)
            throws Exception
    {
        super.actionNumberSign_actionPerformed(e);
    }

    public void actionPCVoucher_actionPerformed(ActionEvent e) throws Exception
    {
        super.actionPCVoucher_actionPerformed(e);
    }

    public void actionDelPCVoucher_actionPerformed(ActionEvent e)
            throws Exception
    {
        super.actionDelPCVoucher_actionPerformed(e);
    }

}
