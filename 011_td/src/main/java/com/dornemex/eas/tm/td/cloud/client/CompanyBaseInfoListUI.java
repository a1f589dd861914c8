/*
 * Supplies a list screen whose table events, menu items and actions each pass straight to the
 * same-named method of AbstractCompanyBaseInfoListUI, so the behaviour of those events comes from
 * that parent. Its own logic is two protected hooks at the end. getBizInterface hands out a remote
 * business interface from CompanyBaseInfoFactory, and createNewData hands out a fresh
 * CompanyBaseInfoInfo value object. Nothing in this class calls those hooks itself, so they are
 * reached only from inherited code. Apart from a static logger, the class holds no state of its
 * own, and no call order is imposed here beyond what the parent requires.
 */
package com.dornemex.eas.tm.td.cloud.client;

import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.td.cloud.CompanyBaseInfoFactory;
import com.dornemex.eas.tm.td.cloud.CompanyBaseInfoInfo;

import org.apache.log4j.Logger;

public class CompanyBaseInfoListUI extends AbstractCompanyBaseInfoListUI
{
    /**
     * Looked up through CoreUIObject for this class, so one logger is shared by every instance of
     * the screen.
     */
    private static final Logger logger = CoreUIObject.getLogger(CompanyBaseInfoListUI.class);

    /**
     * Does no setup of its own; it declares Exception only because the parent constructor may
     * throw, so any code that creates this screen must handle or pass on Exception.
     */
    public CompanyBaseInfoListUI() throws Exception
    {
        super();
    }

    /**
     * Adds nothing to the parent's storeFields. Extra work for this screen can go before or after
     * the super call, but dropping that call would skip whatever the parent's version does.
     */
    public void storeFields()
    {
		super.storeFields();
    }

    /**
     * A table click is forwarded unchanged with its KDTMouseEvent. Code placed before the super
     * call runs first and can stop the parent's handling by throwing, since the method declares
     * Exception.
     */
    protected void tblMain_tableClicked(com.dornemex.bos.ctrl.kdf.table.event.KDTMouseEvent e) throws Exception
    {
		super.tblMain_tableClicked(e);
    }

    /**
     * Selection changes reach the parent only through this call. Any extra per-row logic added
     * here should keep the call, or the parent's response to a new selection is lost.
     */
    protected void tblMain_tableSelectChanged(com.dornemex.bos.ctrl.kdf.table.event.KDTSelectEvent e) throws Exception
    {
		super.tblMain_tableSelectChanged(e);
    }

    /**
     * The menu-item handlers and the matching action handlers further down are separate overrides.
     * Changing one of them does not change the other.
     */
    protected void menuItemImportData_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
		super.menuItemImportData_actionPerformed(e);
    }

    protected void menuItemPCVoucher_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
		super.menuItemPCVoucher_actionPerformed(e);
    }

    /**
     * From here on, every action handler passes its ActionEvent to the parent's handler of the
     * same name and adds nothing. What each action does is therefore decided entirely in the
     * parent chain.
     */
    public void actionPageSetup_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
		super.actionPageSetup_actionPerformed(e);
    }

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
     * Forwarding the load action keeps the parent's start-up handling intact. Work added before
     * the super call would run before that handling.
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

    /**
     * The method name must match the parent's exactly, spelling included. A renamed copy would no
     * longer override the parent's handler and would simply sit beside it.
     */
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
     * Copy and paste from the popup menu go to the parent unchanged. The paste handler further
     * down is a separate override.
     */
    public void actionPopupCopy_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
		super.actionPopupCopy_actionPerformed(e);
    }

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
     * Adding, viewing, editing and removing records all go through the parent unchanged. A check
     * placed before a super call can veto the action by throwing, because each handler declares
     * Exception.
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

    public void actionRemove_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
		super.actionRemove_actionPerformed(e);
    }

    /**
     * Refresh and query are passed through unchanged. Any filtering added here would have to wrap
     * the super call, not replace it, to keep the parent's reload.
     */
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
     * All workflow-related handlers from here down to the signature actions delegate without
     * change. Their behaviour and their error handling both come from the parent.
     */
    public void actionStartWorkFlow_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
		super.actionStartWorkFlow_actionPerformed(e);
    }

    public void actionPublishReport_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
		super.actionPublishReport_actionPerformed(e);
    }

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
     * The voucher handlers, including the PC voucher pair below, only forward their events.
     * Exceptions from the parent propagate out of them unchanged.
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
     * This name has to stay exactly as spelled, so that it still overrides the parent method of
     * the same name.
     */
    public void actoinViewSignature_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
		super.actoinViewSignature_actionPerformed(e);
    }

    public void actionNumberSign_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
		super.actionNumberSign_actionPerformed(e);
    }

    public void actionPCVoucher_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
		super.actionPCVoucher_actionPerformed(e);
    }

    public void actionDelPCVoucher_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
		super.actionDelPCVoucher_actionPerformed(e);
    }

    /**
     * The TD print and preview handlers forward like the general print handlers above, so printing
     * behaviour is the parent's.
     */
    public void actionTDPrint_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
		super.actionTDPrint_actionPerformed(e);
    }

    public void actionTDPrintPreview_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
		super.actionTDPrintPreview_actionPerformed(e);
    }

	/**
	 * Fetches the remote instance from CompanyBaseInfoFactory on each call instead of keeping it
	 * in a field, so this class holds no reference to the service. A lookup failure leaves through
	 * the Exception clause to the caller.
	 */
	protected com.dornemex.eas.framework.ICoreBase getBizInterface() throws Exception {
		return CompanyBaseInfoFactory.getRemoteInstance();
	}

	/**
	 * Builds a new, separate CompanyBaseInfoInfo on every call, so no two calls share an object.
	 * The IObjectValue return type compiles only because CompanyBaseInfoInfo is assignable to it.
	 */
	protected com.dornemex.bos.dao.IObjectValue createNewData() {
		return new CompanyBaseInfoInfo();
	}


}
