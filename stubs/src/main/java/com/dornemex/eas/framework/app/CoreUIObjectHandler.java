// Stand-in for the platform's com.dornemex.eas.framework.app.CoreUIObjectHandler.
package com.dornemex.eas.framework.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class CoreUIObjectHandler
{
/** The server side of a screen: handleX(request, response, context) runs _handleX, which a screen's handler overrides. */
    public void handleInit(RequestContext request, ResponseContext response, Context context) throws Exception { _handleInit(request, response, context); }
    protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception { }
    public void handleActionAddNew(RequestContext request, ResponseContext response, Context context) throws Exception { _handleActionAddNew(request, response, context); }
    protected void _handleActionAddNew(RequestContext request, ResponseContext response, Context context) throws Exception { }
    public void handleActionEdit(RequestContext request, ResponseContext response, Context context) throws Exception { _handleActionEdit(request, response, context); }
    protected void _handleActionEdit(RequestContext request, ResponseContext response, Context context) throws Exception { }
    public void handleActionSave(RequestContext request, ResponseContext response, Context context) throws Exception { _handleActionSave(request, response, context); }
    protected void _handleActionSave(RequestContext request, ResponseContext response, Context context) throws Exception { }
    public void handleActionSubmit(RequestContext request, ResponseContext response, Context context) throws Exception { _handleActionSubmit(request, response, context); }
    protected void _handleActionSubmit(RequestContext request, ResponseContext response, Context context) throws Exception { }
    public void handleActionCopy(RequestContext request, ResponseContext response, Context context) throws Exception { _handleActionCopy(request, response, context); }
    protected void _handleActionCopy(RequestContext request, ResponseContext response, Context context) throws Exception { }
    public void handleActionRemove(RequestContext request, ResponseContext response, Context context) throws Exception { _handleActionRemove(request, response, context); }
    protected void _handleActionRemove(RequestContext request, ResponseContext response, Context context) throws Exception { }
    public void handleActionCancel(RequestContext request, ResponseContext response, Context context) throws Exception { _handleActionCancel(request, response, context); }
    protected void _handleActionCancel(RequestContext request, ResponseContext response, Context context) throws Exception { }
    public void handleActionCancelCancel(RequestContext request, ResponseContext response, Context context) throws Exception { _handleActionCancelCancel(request, response, context); }
    protected void _handleActionCancelCancel(RequestContext request, ResponseContext response, Context context) throws Exception { }
    public void handleActionReset(RequestContext request, ResponseContext response, Context context) throws Exception { _handleActionReset(request, response, context); }
    protected void _handleActionReset(RequestContext request, ResponseContext response, Context context) throws Exception { }
    public void handleActionFirst(RequestContext request, ResponseContext response, Context context) throws Exception { _handleActionFirst(request, response, context); }
    protected void _handleActionFirst(RequestContext request, ResponseContext response, Context context) throws Exception { }
    public void handleActionPre(RequestContext request, ResponseContext response, Context context) throws Exception { _handleActionPre(request, response, context); }
    protected void _handleActionPre(RequestContext request, ResponseContext response, Context context) throws Exception { }
    public void handleActionNext(RequestContext request, ResponseContext response, Context context) throws Exception { _handleActionNext(request, response, context); }
    protected void _handleActionNext(RequestContext request, ResponseContext response, Context context) throws Exception { }
    public void handleActionLast(RequestContext request, ResponseContext response, Context context) throws Exception { _handleActionLast(request, response, context); }
    protected void _handleActionLast(RequestContext request, ResponseContext response, Context context) throws Exception { }
    public void handleActionAttachment(RequestContext request, ResponseContext response, Context context) throws Exception { _handleActionAttachment(request, response, context); }
    protected void _handleActionAttachment(RequestContext request, ResponseContext response, Context context) throws Exception { }
    public void handleActionPageSetup(RequestContext request, ResponseContext response, Context context) throws Exception { _handleActionPageSetup(request, response, context); }
    protected void _handleActionPageSetup(RequestContext request, ResponseContext response, Context context) throws Exception { }
    public void handleActionPrint(RequestContext request, ResponseContext response, Context context) throws Exception { _handleActionPrint(request, response, context); }
    protected void _handleActionPrint(RequestContext request, ResponseContext response, Context context) throws Exception { }
    public void handleActionPrintPreview(RequestContext request, ResponseContext response, Context context) throws Exception { _handleActionPrintPreview(request, response, context); }
    protected void _handleActionPrintPreview(RequestContext request, ResponseContext response, Context context) throws Exception { }
    public void handleActionExitCurrent(RequestContext request, ResponseContext response, Context context) throws Exception { _handleActionExitCurrent(request, response, context); }
    protected void _handleActionExitCurrent(RequestContext request, ResponseContext response, Context context) throws Exception { }
    public void handleActionHelp(RequestContext request, ResponseContext response, Context context) throws Exception { _handleActionHelp(request, response, context); }
    protected void _handleActionHelp(RequestContext request, ResponseContext response, Context context) throws Exception { }
    public void handleActionAbout(RequestContext request, ResponseContext response, Context context) throws Exception { _handleActionAbout(request, response, context); }
    protected void _handleActionAbout(RequestContext request, ResponseContext response, Context context) throws Exception { }
    public void handleActionOnLoad(RequestContext request, ResponseContext response, Context context) throws Exception { _handleActionOnLoad(request, response, context); }
    protected void _handleActionOnLoad(RequestContext request, ResponseContext response, Context context) throws Exception { }
    public void handleActionSendMessage(RequestContext request, ResponseContext response, Context context) throws Exception { _handleActionSendMessage(request, response, context); }
    protected void _handleActionSendMessage(RequestContext request, ResponseContext response, Context context) throws Exception { }
    public void handleActionCalculator(RequestContext request, ResponseContext response, Context context) throws Exception { _handleActionCalculator(request, response, context); }
    protected void _handleActionCalculator(RequestContext request, ResponseContext response, Context context) throws Exception { }
    public void handleActionToolBarCustom(RequestContext request, ResponseContext response, Context context) throws Exception { _handleActionToolBarCustom(request, response, context); }
    protected void _handleActionToolBarCustom(RequestContext request, ResponseContext response, Context context) throws Exception { }
    public void handleActionCloudFeed(RequestContext request, ResponseContext response, Context context) throws Exception { _handleActionCloudFeed(request, response, context); }
    protected void _handleActionCloudFeed(RequestContext request, ResponseContext response, Context context) throws Exception { }
    public void handleActionCloudScreen(RequestContext request, ResponseContext response, Context context) throws Exception { _handleActionCloudScreen(request, response, context); }
    protected void _handleActionCloudScreen(RequestContext request, ResponseContext response, Context context) throws Exception { }
    public void handleActionCloudShare(RequestContext request, ResponseContext response, Context context) throws Exception { _handleActionCloudShare(request, response, context); }
    protected void _handleActionCloudShare(RequestContext request, ResponseContext response, Context context) throws Exception { }
    public void handleActionXunTongFeed(RequestContext request, ResponseContext response, Context context) throws Exception { _handleActionXunTongFeed(request, response, context); }
    protected void _handleActionXunTongFeed(RequestContext request, ResponseContext response, Context context) throws Exception { }
    public void handleActionKnowStore(RequestContext request, ResponseContext response, Context context) throws Exception { _handleActionKnowStore(request, response, context); }
    protected void _handleActionKnowStore(RequestContext request, ResponseContext response, Context context) throws Exception { }
    public void handleActionAnswer(RequestContext request, ResponseContext response, Context context) throws Exception { _handleActionAnswer(request, response, context); }
    protected void _handleActionAnswer(RequestContext request, ResponseContext response, Context context) throws Exception { }
    public void handleActionRemoteAssist(RequestContext request, ResponseContext response, Context context) throws Exception { _handleActionRemoteAssist(request, response, context); }
    protected void _handleActionRemoteAssist(RequestContext request, ResponseContext response, Context context) throws Exception { }
    public void handleActionRegProduct(RequestContext request, ResponseContext response, Context context) throws Exception { _handleActionRegProduct(request, response, context); }
    protected void _handleActionRegProduct(RequestContext request, ResponseContext response, Context context) throws Exception { }
    public void handleActionPersonalSite(RequestContext request, ResponseContext response, Context context) throws Exception { _handleActionPersonalSite(request, response, context); }
    protected void _handleActionPersonalSite(RequestContext request, ResponseContext response, Context context) throws Exception { }
    public void handleActionProcductVal(RequestContext request, ResponseContext response, Context context) throws Exception { _handleActionProcductVal(request, response, context); }
    protected void _handleActionProcductVal(RequestContext request, ResponseContext response, Context context) throws Exception { }
    public void handleActionMsgFormat(RequestContext request, ResponseContext response, Context context) throws Exception { _handleActionMsgFormat(request, response, context); }
    protected void _handleActionMsgFormat(RequestContext request, ResponseContext response, Context context) throws Exception { }
    public void handleActionSubmitOption(RequestContext request, ResponseContext response, Context context) throws Exception { _handleActionSubmitOption(request, response, context); }
    protected void _handleActionSubmitOption(RequestContext request, ResponseContext response, Context context) throws Exception { }
    public void handleActionView(RequestContext request, ResponseContext response, Context context) throws Exception { _handleActionView(request, response, context); }
    protected void _handleActionView(RequestContext request, ResponseContext response, Context context) throws Exception { }
    public void handleActionRefresh(RequestContext request, ResponseContext response, Context context) throws Exception { _handleActionRefresh(request, response, context); }
    protected void _handleActionRefresh(RequestContext request, ResponseContext response, Context context) throws Exception { }
    public void handleActionQuery(RequestContext request, ResponseContext response, Context context) throws Exception { _handleActionQuery(request, response, context); }
    protected void _handleActionQuery(RequestContext request, ResponseContext response, Context context) throws Exception { }
    public void handleActionLocate(RequestContext request, ResponseContext response, Context context) throws Exception { _handleActionLocate(request, response, context); }
    protected void _handleActionLocate(RequestContext request, ResponseContext response, Context context) throws Exception { }
    public void handleActionQueryScheme(RequestContext request, ResponseContext response, Context context) throws Exception { _handleActionQueryScheme(request, response, context); }
    protected void _handleActionQueryScheme(RequestContext request, ResponseContext response, Context context) throws Exception { }
    public void handleActionImportData(RequestContext request, ResponseContext response, Context context) throws Exception { _handleActionImportData(request, response, context); }
    protected void _handleActionImportData(RequestContext request, ResponseContext response, Context context) throws Exception { }
    public void handleActionExportData(RequestContext request, ResponseContext response, Context context) throws Exception { _handleActionExportData(request, response, context); }
    protected void _handleActionExportData(RequestContext request, ResponseContext response, Context context) throws Exception { }
    public void handleActionToExcel(RequestContext request, ResponseContext response, Context context) throws Exception { _handleActionToExcel(request, response, context); }
    protected void _handleActionToExcel(RequestContext request, ResponseContext response, Context context) throws Exception { }
    public void handleActionExport(RequestContext request, ResponseContext response, Context context) throws Exception { _handleActionExport(request, response, context); }
    protected void _handleActionExport(RequestContext request, ResponseContext response, Context context) throws Exception { }
    public void handleActionExportSelected(RequestContext request, ResponseContext response, Context context) throws Exception { _handleActionExportSelected(request, response, context); }
    protected void _handleActionExportSelected(RequestContext request, ResponseContext response, Context context) throws Exception { }
    public void handleActionExportSave(RequestContext request, ResponseContext response, Context context) throws Exception { _handleActionExportSave(request, response, context); }
    protected void _handleActionExportSave(RequestContext request, ResponseContext response, Context context) throws Exception { }
    public void handleActionExportSelectedSave(RequestContext request, ResponseContext response, Context context) throws Exception { _handleActionExportSelectedSave(request, response, context); }
    protected void _handleActionExportSelectedSave(RequestContext request, ResponseContext response, Context context) throws Exception { }
    public void handleActionPopupCopy(RequestContext request, ResponseContext response, Context context) throws Exception { _handleActionPopupCopy(request, response, context); }
    protected void _handleActionPopupCopy(RequestContext request, ResponseContext response, Context context) throws Exception { }
    public void handleActionPopupPaste(RequestContext request, ResponseContext response, Context context) throws Exception { _handleActionPopupPaste(request, response, context); }
    protected void _handleActionPopupPaste(RequestContext request, ResponseContext response, Context context) throws Exception { }
    public void handleActionHTMLForMail(RequestContext request, ResponseContext response, Context context) throws Exception { _handleActionHTMLForMail(request, response, context); }
    protected void _handleActionHTMLForMail(RequestContext request, ResponseContext response, Context context) throws Exception { }
    public void handleActionExcelForMail(RequestContext request, ResponseContext response, Context context) throws Exception { _handleActionExcelForMail(request, response, context); }
    protected void _handleActionExcelForMail(RequestContext request, ResponseContext response, Context context) throws Exception { }
    public void handleActionHTMLForRpt(RequestContext request, ResponseContext response, Context context) throws Exception { _handleActionHTMLForRpt(request, response, context); }
    protected void _handleActionHTMLForRpt(RequestContext request, ResponseContext response, Context context) throws Exception { }
    public void handleActionExcelForRpt(RequestContext request, ResponseContext response, Context context) throws Exception { _handleActionExcelForRpt(request, response, context); }
    protected void _handleActionExcelForRpt(RequestContext request, ResponseContext response, Context context) throws Exception { }
    public void handleActionLinkForRpt(RequestContext request, ResponseContext response, Context context) throws Exception { _handleActionLinkForRpt(request, response, context); }
    protected void _handleActionLinkForRpt(RequestContext request, ResponseContext response, Context context) throws Exception { }
    public void handleActionCreateTo(RequestContext request, ResponseContext response, Context context) throws Exception { _handleActionCreateTo(request, response, context); }
    protected void _handleActionCreateTo(RequestContext request, ResponseContext response, Context context) throws Exception { }
    public void handleActionCopyTo(RequestContext request, ResponseContext response, Context context) throws Exception { _handleActionCopyTo(request, response, context); }
    protected void _handleActionCopyTo(RequestContext request, ResponseContext response, Context context) throws Exception { }
    public void handleActionCreateFrom(RequestContext request, ResponseContext response, Context context) throws Exception { _handleActionCreateFrom(request, response, context); }
    protected void _handleActionCreateFrom(RequestContext request, ResponseContext response, Context context) throws Exception { }
    public void handleActionTraceUp(RequestContext request, ResponseContext response, Context context) throws Exception { _handleActionTraceUp(request, response, context); }
    protected void _handleActionTraceUp(RequestContext request, ResponseContext response, Context context) throws Exception { }
    public void handleActionTraceDown(RequestContext request, ResponseContext response, Context context) throws Exception { _handleActionTraceDown(request, response, context); }
    protected void _handleActionTraceDown(RequestContext request, ResponseContext response, Context context) throws Exception { }
    public void handleActionVoucher(RequestContext request, ResponseContext response, Context context) throws Exception { _handleActionVoucher(request, response, context); }
    protected void _handleActionVoucher(RequestContext request, ResponseContext response, Context context) throws Exception { }
    public void handleActionDelVoucher(RequestContext request, ResponseContext response, Context context) throws Exception { _handleActionDelVoucher(request, response, context); }
    protected void _handleActionDelVoucher(RequestContext request, ResponseContext response, Context context) throws Exception { }
    public void handleActionPCVoucher(RequestContext request, ResponseContext response, Context context) throws Exception { _handleActionPCVoucher(request, response, context); }
    protected void _handleActionPCVoucher(RequestContext request, ResponseContext response, Context context) throws Exception { }
    public void handleActionDelPCVoucher(RequestContext request, ResponseContext response, Context context) throws Exception { _handleActionDelPCVoucher(request, response, context); }
    protected void _handleActionDelPCVoucher(RequestContext request, ResponseContext response, Context context) throws Exception { }
    public void handleActionAuditResult(RequestContext request, ResponseContext response, Context context) throws Exception { _handleActionAuditResult(request, response, context); }
    protected void _handleActionAuditResult(RequestContext request, ResponseContext response, Context context) throws Exception { }
    public void handleActionWorkFlowG(RequestContext request, ResponseContext response, Context context) throws Exception { _handleActionWorkFlowG(request, response, context); }
    protected void _handleActionWorkFlowG(RequestContext request, ResponseContext response, Context context) throws Exception { }
    public void handleActionWorkflowList(RequestContext request, ResponseContext response, Context context) throws Exception { _handleActionWorkflowList(request, response, context); }
    protected void _handleActionWorkflowList(RequestContext request, ResponseContext response, Context context) throws Exception { }
    public void handleActionMultiapprove(RequestContext request, ResponseContext response, Context context) throws Exception { _handleActionMultiapprove(request, response, context); }
    protected void _handleActionMultiapprove(RequestContext request, ResponseContext response, Context context) throws Exception { }
    public void handleActionNextPerson(RequestContext request, ResponseContext response, Context context) throws Exception { _handleActionNextPerson(request, response, context); }
    protected void _handleActionNextPerson(RequestContext request, ResponseContext response, Context context) throws Exception { }
    public void handleActionStartWorkFlow(RequestContext request, ResponseContext response, Context context) throws Exception { _handleActionStartWorkFlow(request, response, context); }
    protected void _handleActionStartWorkFlow(RequestContext request, ResponseContext response, Context context) throws Exception { }
    public void handleActionViewDoProccess(RequestContext request, ResponseContext response, Context context) throws Exception { _handleActionViewDoProccess(request, response, context); }
    protected void _handleActionViewDoProccess(RequestContext request, ResponseContext response, Context context) throws Exception { }
    public void handleActionSignature(RequestContext request, ResponseContext response, Context context) throws Exception { _handleActionSignature(request, response, context); }
    protected void _handleActionSignature(RequestContext request, ResponseContext response, Context context) throws Exception { }
    public void handleActionViewSignature(RequestContext request, ResponseContext response, Context context) throws Exception { _handleActionViewSignature(request, response, context); }
    protected void _handleActionViewSignature(RequestContext request, ResponseContext response, Context context) throws Exception { }
    public void handleActionNumberSign(RequestContext request, ResponseContext response, Context context) throws Exception { _handleActionNumberSign(request, response, context); }
    protected void _handleActionNumberSign(RequestContext request, ResponseContext response, Context context) throws Exception { }
    public void handleActionSendSmsMessage(RequestContext request, ResponseContext response, Context context) throws Exception { _handleActionSendSmsMessage(request, response, context); }
    protected void _handleActionSendSmsMessage(RequestContext request, ResponseContext response, Context context) throws Exception { }
    public void handleActionSendingMessage(RequestContext request, ResponseContext response, Context context) throws Exception { _handleActionSendingMessage(request, response, context); }
    protected void _handleActionSendingMessage(RequestContext request, ResponseContext response, Context context) throws Exception { }
    public void handleActionAddLine(RequestContext request, ResponseContext response, Context context) throws Exception { _handleActionAddLine(request, response, context); }
    protected void _handleActionAddLine(RequestContext request, ResponseContext response, Context context) throws Exception { }
    public void handleActionInsertLine(RequestContext request, ResponseContext response, Context context) throws Exception { _handleActionInsertLine(request, response, context); }
    protected void _handleActionInsertLine(RequestContext request, ResponseContext response, Context context) throws Exception { }
    public void handleActionRemoveLine(RequestContext request, ResponseContext response, Context context) throws Exception { _handleActionRemoveLine(request, response, context); }
    protected void _handleActionRemoveLine(RequestContext request, ResponseContext response, Context context) throws Exception { }
    public void handleActionCopyLine(RequestContext request, ResponseContext response, Context context) throws Exception { _handleActionCopyLine(request, response, context); }
    protected void _handleActionCopyLine(RequestContext request, ResponseContext response, Context context) throws Exception { }
    public void handleActionOK(RequestContext request, ResponseContext response, Context context) throws Exception { _handleActionOK(request, response, context); }
    protected void _handleActionOK(RequestContext request, ResponseContext response, Context context) throws Exception { }
    public void handleActionConfirm(RequestContext request, ResponseContext response, Context context) throws Exception { _handleActionConfirm(request, response, context); }
    protected void _handleActionConfirm(RequestContext request, ResponseContext response, Context context) throws Exception { }
    public void handleActionExit(RequestContext request, ResponseContext response, Context context) throws Exception { _handleActionExit(request, response, context); }
    protected void _handleActionExit(RequestContext request, ResponseContext response, Context context) throws Exception { }
}
