/*
 * Provides the list screen for GovernmentNotice records by subclassing the generated abstract list
 * UI. Every table-event, menu and action handler here passes its event unchanged to the
 * superclass, so clicks, selection changes, imports, exports, printing and workflow actions all
 * behave as the parent defines them. Only the last two methods add behaviour: getBizInterface
 * returns the remote GovernmentNotice business interface and createNewData returns a blank
 * GovernmentNoticeInfo. Any handler can be extended by adding work before or after its super call,
 * and each one declares throws Exception, so failures from the parent reach the caller unchanged.
 */
package com.dornemex.eas.tm.td.cloud.client;

import com.dornemex.bos.ctrl.kdf.table.event.KDTMouseEvent;
import com.dornemex.bos.ctrl.kdf.table.event.KDTSelectEvent;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.td.cloud.GovernmentNoticeFactory;
import com.dornemex.eas.tm.td.cloud.GovernmentNoticeInfo;

import java.awt.event.ActionEvent;

import org.apache.log4j.Logger;

public class GovernmentNoticeListUI extends AbstractGovernmentNoticeListUI
{
    /**
     * Obtained through CoreUIObject for this class; being static and final, one logger is shared
     * by every instance of the screen.
     */
    private static final Logger logger = CoreUIObject.getLogger(GovernmentNoticeListUI.class);
    
    /**
     * output class constructor
     */
    public GovernmentNoticeListUI() throws Exception { 
        // Only runs the parent constructor, so any exception raised while the parent builds the
        // screen escapes to whoever creates this UI.
        super();
    }

    /**
     * output storeFields method
     */
    public void storeFields(){
        // Stores no fields of its own, so the values written back are exactly those the parent
        // stores.
        super.storeFields();
    }

    /**
     * output tblMain_tableClicked method
     */
    protected void tblMain_tableClicked(KDTMouseEvent e) throws Exception{
        // The mouse event reaches the parent untouched; click handling for particular rows or
        // columns belongs before or after this call.
        super.tblMain_tableClicked(e);
    }

    /**
     * output tblMain_tableSelectChanged method
     */
    protected void tblMain_tableSelectChanged(KDTSelectEvent e) throws Exception{
        // Selection changes are handled entirely by the parent; code that reacts to the newly
        // selected row should be placed around this call.
        super.tblMain_tableSelectChanged(e);
    }

    /**
     * output menuItemImportData_actionPerformed method
     */
    protected void menuItemImportData_actionPerformed(java.awt.event.ActionEvent e) throws Exception{
        // The import menu item keeps the parent's behaviour; the import action handler further
        // down is a separate override that also delegates.
        super.menuItemImportData_actionPerformed(e);
    }

    /**
     * output menuItemPCVoucher_actionPerformed method
     */
    protected void menuItemPCVoucher_actionPerformed(java.awt.event.ActionEvent e) throws Exception{
        // The voucher menu item is left to the parent, as are the voucher action handlers later in
        // the class.
        super.menuItemPCVoucher_actionPerformed(e);
    }

    /**
     * output actionPageSetup_actionPerformed method
     */
    public void actionPageSetup_actionPerformed(java.awt.event.ActionEvent e) throws Exception{
        // Page setup and the help, about and exit handlers that follow add nothing here and stay
        // exactly as the parent defines them.
        super.actionPageSetup_actionPerformed(e);
    }

    /**
     * output actionExitCurrent_actionPerformed method
     */
    public void actionExitCurrent_actionPerformed(java.awt.event.ActionEvent e) throws Exception{
        super.actionExitCurrent_actionPerformed(e);
    }

    /**
     * output actionHelp_actionPerformed method
     */
    public void actionHelp_actionPerformed(java.awt.event.ActionEvent e) throws Exception{
        super.actionHelp_actionPerformed(e);
    }

    /**
     * output actionAbout_actionPerformed method
     */
    public void actionAbout_actionPerformed(java.awt.event.ActionEvent e) throws Exception{
        super.actionAbout_actionPerformed(e);
    }

    /**
     * output actionOnLoad_actionPerformed method
     */
    public void actionOnLoad_actionPerformed(java.awt.event.ActionEvent e) throws Exception{
        // The load action is forwarded as is, so any extra start-up work for this list would go
        // after this call.
        super.actionOnLoad_actionPerformed(e);
    }

    /**
     * output actionSendMessage_actionPerformed method
     */
    public void actionSendMessage_actionPerformed(java.awt.event.ActionEvent e) throws Exception{
        super.actionSendMessage_actionPerformed(e);
    }

    /**
     * output actionCalculator_actionPerformed method
     */
    public void actionCalculator_actionPerformed(java.awt.event.ActionEvent e) throws Exception{
        super.actionCalculator_actionPerformed(e);
    }

    /**
     * output actionExport_actionPerformed method
     */
    public void actionExport_actionPerformed(java.awt.event.ActionEvent e) throws Exception{
        // Both the full export and the export of selected rows are delegated, and so are the save
        // variants of each further down.
        super.actionExport_actionPerformed(e);
    }

    /**
     * output actionExportSelected_actionPerformed method
     */
    public void actionExportSelected_actionPerformed(java.awt.event.ActionEvent e) throws Exception{
        super.actionExportSelected_actionPerformed(e);
    }

    /**
     * output actionRegProduct_actionPerformed method
     */
    public void actionRegProduct_actionPerformed(java.awt.event.ActionEvent e) throws Exception{
        super.actionRegProduct_actionPerformed(e);
    }

    /**
     * output actionPersonalSite_actionPerformed method
     */
    public void actionPersonalSite_actionPerformed(java.awt.event.ActionEvent e) throws Exception{
        super.actionPersonalSite_actionPerformed(e);
    }

    /**
     * output actionProcductVal_actionPerformed method
     */
    public void actionProcductVal_actionPerformed(java.awt.event.ActionEvent e) throws Exception{
        super.actionProcductVal_actionPerformed(e);
    }

    /**
     * output actionExportSave_actionPerformed method
     */
    public void actionExportSave_actionPerformed(java.awt.event.ActionEvent e) throws Exception{
        super.actionExportSave_actionPerformed(e);
    }

    /**
     * output actionExportSelectedSave_actionPerformed method
     */
    public void actionExportSelectedSave_actionPerformed(java.awt.event.ActionEvent e) throws Exception{
        super.actionExportSelectedSave_actionPerformed(e);
    }

    /**
     * output actionKnowStore_actionPerformed method
     */
    public void actionKnowStore_actionPerformed(java.awt.event.ActionEvent e) throws Exception{
        super.actionKnowStore_actionPerformed(e);
    }

    /**
     * output actionAnswer_actionPerformed method
     */
    public void actionAnswer_actionPerformed(java.awt.event.ActionEvent e) throws Exception{
        super.actionAnswer_actionPerformed(e);
    }

    /**
     * output actionRemoteAssist_actionPerformed method
     */
    public void actionRemoteAssist_actionPerformed(java.awt.event.ActionEvent e) throws Exception{
        super.actionRemoteAssist_actionPerformed(e);
    }

    /**
     * output actionPopupCopy_actionPerformed method
     */
    public void actionPopupCopy_actionPerformed(java.awt.event.ActionEvent e) throws Exception{
        // Copy and paste from the popup menu are not customised for notice rows.
        super.actionPopupCopy_actionPerformed(e);
    }

    /**
     * output actionHTMLForMail_actionPerformed method
     */
    public void actionHTMLForMail_actionPerformed(java.awt.event.ActionEvent e) throws Exception{
        // The mail and report output handlers in HTML, Excel and link form all delegate without
        // change.
        super.actionHTMLForMail_actionPerformed(e);
    }

    /**
     * output actionExcelForMail_actionPerformed method
     */
    public void actionExcelForMail_actionPerformed(java.awt.event.ActionEvent e) throws Exception{
        super.actionExcelForMail_actionPerformed(e);
    }

    /**
     * output actionHTMLForRpt_actionPerformed method
     */
    public void actionHTMLForRpt_actionPerformed(java.awt.event.ActionEvent e) throws Exception{
        super.actionHTMLForRpt_actionPerformed(e);
    }

    /**
     * output actionExcelForRpt_actionPerformed method
     */
    public void actionExcelForRpt_actionPerformed(java.awt.event.ActionEvent e) throws Exception{
        super.actionExcelForRpt_actionPerformed(e);
    }

    /**
     * output actionLinkForRpt_actionPerformed method
     */
    public void actionLinkForRpt_actionPerformed(java.awt.event.ActionEvent e) throws Exception{
        super.actionLinkForRpt_actionPerformed(e);
    }

    /**
     * output actionPopupPaste_actionPerformed method
     */
    public void actionPopupPaste_actionPerformed(java.awt.event.ActionEvent e) throws Exception{
        super.actionPopupPaste_actionPerformed(e);
    }

    /**
     * output actionToolBarCustom_actionPerformed method
     */
    public void actionToolBarCustom_actionPerformed(java.awt.event.ActionEvent e) throws Exception{
        super.actionToolBarCustom_actionPerformed(e);
    }

    /**
     * output actionCloudFeed_actionPerformed method
     */
    public void actionCloudFeed_actionPerformed(java.awt.event.ActionEvent e) throws Exception{
        // The cloud and messaging feed actions are passed through without any notice-specific data
        // added.
        super.actionCloudFeed_actionPerformed(e);
    }

    /**
     * output actionCloudShare_actionPerformed method
     */
    public void actionCloudShare_actionPerformed(java.awt.event.ActionEvent e) throws Exception{
        super.actionCloudShare_actionPerformed(e);
    }

    /**
     * output actionCloudScreen_actionPerformed method
     */
    public void actionCloudScreen_actionPerformed(java.awt.event.ActionEvent e) throws Exception{
        super.actionCloudScreen_actionPerformed(e);
    }

    /**
     * output actionXunTongFeed_actionPerformed method
     */
    public void actionXunTongFeed_actionPerformed(java.awt.event.ActionEvent e) throws Exception{
        super.actionXunTongFeed_actionPerformed(e);
    }

    /**
     * output actionAddNew_actionPerformed method
     */
    public void actionAddNew_actionPerformed(java.awt.event.ActionEvent e) throws Exception{
        // Creating a new record is left to the parent handler.
        super.actionAddNew_actionPerformed(e);
    }

    /**
     * output actionView_actionPerformed method
     */
    public void actionView_actionPerformed(java.awt.event.ActionEvent e) throws Exception{
        // Viewing and editing a selected notice use the parent's handlers without extra checks.
        super.actionView_actionPerformed(e);
    }

    /**
     * output actionEdit_actionPerformed method
     */
    public void actionEdit_actionPerformed(java.awt.event.ActionEvent e) throws Exception{
        super.actionEdit_actionPerformed(e);
    }

    /**
     * output actionRemove_actionPerformed method
     */
    public void actionRemove_actionPerformed(java.awt.event.ActionEvent e) throws Exception{
        // Removal is not guarded here; any condition on which notices may be deleted would need to
        // run before this call.
        super.actionRemove_actionPerformed(e);
    }

    /**
     * output actionRefresh_actionPerformed method
     */
    public void actionRefresh_actionPerformed(java.awt.event.ActionEvent e) throws Exception{
        // Refresh keeps the parent's behaviour, so the list is reloaded however the parent does
        // it.
        super.actionRefresh_actionPerformed(e);
    }

    /**
     * output actionPrint_actionPerformed method
     */
    public void actionPrint_actionPerformed(java.awt.event.ActionEvent e) throws Exception{
        super.actionPrint_actionPerformed(e);
    }

    /**
     * output actionPrintPreview_actionPerformed method
     */
    public void actionPrintPreview_actionPerformed(java.awt.event.ActionEvent e) throws Exception{
        super.actionPrintPreview_actionPerformed(e);
    }

    /**
     * output actionLocate_actionPerformed method
     */
    public void actionLocate_actionPerformed(java.awt.event.ActionEvent e) throws Exception{
        super.actionLocate_actionPerformed(e);
    }

    /**
     * output actionQuery_actionPerformed method
     */
    public void actionQuery_actionPerformed(java.awt.event.ActionEvent e) throws Exception{
        // Query, locate and query-scheme actions apply no notice-specific filter of their own.
        super.actionQuery_actionPerformed(e);
    }

    /**
     * output actionImportData_actionPerformed method
     */
    public void actionImportData_actionPerformed(java.awt.event.ActionEvent e) throws Exception{
        super.actionImportData_actionPerformed(e);
    }

    /**
     * output actionAttachment_actionPerformed method
     */
    public void actionAttachment_actionPerformed(java.awt.event.ActionEvent e) throws Exception{
        super.actionAttachment_actionPerformed(e);
    }

    /**
     * output actionExportData_actionPerformed method
     */
    public void actionExportData_actionPerformed(java.awt.event.ActionEvent e) throws Exception{
        super.actionExportData_actionPerformed(e);
    }

    /**
     * output actionToExcel_actionPerformed method
     */
    public void actionToExcel_actionPerformed(java.awt.event.ActionEvent e) throws Exception{
        super.actionToExcel_actionPerformed(e);
    }

    /**
     * output actionStartWorkFlow_actionPerformed method
     */
    public void actionStartWorkFlow_actionPerformed(java.awt.event.ActionEvent e) throws Exception{
        // Starting a workflow and the approval, next-person and signature actions below are all
        // the parent's.
        super.actionStartWorkFlow_actionPerformed(e);
    }

    /**
     * output actionPublishReport_actionPerformed method
     */
    public void actionPublishReport_actionPerformed(java.awt.event.ActionEvent e) throws Exception{
        super.actionPublishReport_actionPerformed(e);
    }

    /**
     * output actionCancel_actionPerformed method
     */
    public void actionCancel_actionPerformed(java.awt.event.ActionEvent e) throws Exception{
        // Cancelling and undoing a cancel are forwarded unchanged in both directions.
        super.actionCancel_actionPerformed(e);
    }

    /**
     * output actionCancelCancel_actionPerformed method
     */
    public void actionCancelCancel_actionPerformed(java.awt.event.ActionEvent e) throws Exception{
        super.actionCancelCancel_actionPerformed(e);
    }

    /**
     * output actionQueryScheme_actionPerformed method
     */
    public void actionQueryScheme_actionPerformed(java.awt.event.ActionEvent e) throws Exception{
        super.actionQueryScheme_actionPerformed(e);
    }

    /**
     * output actionCreateTo_actionPerformed method
     */
    public void actionCreateTo_actionPerformed(java.awt.event.ActionEvent e) throws Exception{
        // The create-to, copy-to and trace-up and trace-down actions between records are left to
        // the parent.
        super.actionCreateTo_actionPerformed(e);
    }

    /**
     * output actionCopyTo_actionPerformed method
     */
    public void actionCopyTo_actionPerformed(java.awt.event.ActionEvent e) throws Exception{
        super.actionCopyTo_actionPerformed(e);
    }

    /**
     * output actionTraceUp_actionPerformed method
     */
    public void actionTraceUp_actionPerformed(java.awt.event.ActionEvent e) throws Exception{
        super.actionTraceUp_actionPerformed(e);
    }

    /**
     * output actionTraceDown_actionPerformed method
     */
    public void actionTraceDown_actionPerformed(java.awt.event.ActionEvent e) throws Exception{
        super.actionTraceDown_actionPerformed(e);
    }

    /**
     * output actionVoucher_actionPerformed method
     */
    public void actionVoucher_actionPerformed(java.awt.event.ActionEvent e) throws Exception{
        // Voucher generation and deletion, including the PC voucher variants, keep the parent's
        // behaviour.
        super.actionVoucher_actionPerformed(e);
    }

    /**
     * output actionDelVoucher_actionPerformed method
     */
    public void actionDelVoucher_actionPerformed(java.awt.event.ActionEvent e) throws Exception{
        super.actionDelVoucher_actionPerformed(e);
    }

    /**
     * output actionAuditResult_actionPerformed method
     */
    public void actionAuditResult_actionPerformed(java.awt.event.ActionEvent e) throws Exception{
        super.actionAuditResult_actionPerformed(e);
    }

    /**
     * output actionViewDoProccess_actionPerformed method
     */
    public void actionViewDoProccess_actionPerformed(java.awt.event.ActionEvent e) throws Exception{
        super.actionViewDoProccess_actionPerformed(e);
    }

    /**
     * output actionMultiapprove_actionPerformed method
     */
    public void actionMultiapprove_actionPerformed(java.awt.event.ActionEvent e) throws Exception{
        super.actionMultiapprove_actionPerformed(e);
    }

    /**
     * output actionNextPerson_actionPerformed method
     */
    public void actionNextPerson_actionPerformed(java.awt.event.ActionEvent e) throws Exception{
        super.actionNextPerson_actionPerformed(e);
    }

    /**
     * output actionWorkFlowG_actionPerformed method
     */
    public void actionWorkFlowG_actionPerformed(java.awt.event.ActionEvent e) throws Exception{
        super.actionWorkFlowG_actionPerformed(e);
    }

    /**
     * output actionSendSmsMessage_actionPerformed method
     */
    public void actionSendSmsMessage_actionPerformed(java.awt.event.ActionEvent e) throws Exception{
        super.actionSendSmsMessage_actionPerformed(e);
    }

    /**
     * output actionSignature_actionPerformed method
     */
    public void actionSignature_actionPerformed(java.awt.event.ActionEvent e) throws Exception{
        super.actionSignature_actionPerformed(e);
    }

    /**
     * output actionWorkflowList_actionPerformed method
     */
    public void actionWorkflowList_actionPerformed(java.awt.event.ActionEvent e) throws Exception{
        super.actionWorkflowList_actionPerformed(e);
    }

    /**
     * output actoinViewSignature_actionPerformed method
     */
    public void actoinViewSignature_actionPerformed(java.awt.event.ActionEvent e) throws Exception{
        super.actoinViewSignature_actionPerformed(e);
    }

    /**
     * output actionNumberSign_actionPerformed method
     */
    public void actionNumberSign_actionPerformed(java.awt.event.ActionEvent e) throws Exception{
        super.actionNumberSign_actionPerformed(e);
    }

    /**
     * output actionPCVoucher_actionPerformed method
     */
    public void actionPCVoucher_actionPerformed(java.awt.event.ActionEvent e) throws Exception{
        super.actionPCVoucher_actionPerformed(e);
    }

    /**
     * output actionDelPCVoucher_actionPerformed method
     */
    public void actionDelPCVoucher_actionPerformed(java.awt.event.ActionEvent e) throws Exception{
        super.actionDelPCVoucher_actionPerformed(e);
    }

    /**
     * output actionTDPrint_actionPerformed method
     */
    public void actionTDPrint_actionPerformed(java.awt.event.ActionEvent e) throws Exception{
        // The module-specific print and print-preview actions are forwarded like the standard
        // print handlers.
        super.actionTDPrint_actionPerformed(e);
    }

    /**
     * output actionTDPrintPreview_actionPerformed method
     */
    public void actionTDPrintPreview_actionPerformed(java.awt.event.ActionEvent e) throws Exception{
        super.actionTDPrintPreview_actionPerformed(e);
    }

	/**
	 * Looks up the GovernmentNotice remote factory on every call and hands it back as the generic
	 * ICoreBase; any lookup failure propagates as the declared Exception.
	 */
	protected ICoreBase getBizInterface() throws Exception {
        return GovernmentNoticeFactory.getRemoteInstance();
    }

    /**
     * A new, empty GovernmentNoticeInfo is returned on every call, so no values carry over from
     * one new record to the next.
     */
    protected IObjectValue createNewData() {
        return new GovernmentNoticeInfo();
    }

}
