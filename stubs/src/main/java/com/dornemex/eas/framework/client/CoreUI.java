// Stand-in for the platform's com.dornemex.eas.framework.client.CoreUI.
package com.dornemex.eas.framework.client;

import java.awt.event.ActionEvent;
import java.util.Map;
import com.dornemex.bos.ctrl.swing.*;
import com.dornemex.bos.ui.face.IItemAction;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.eas.framework.batchHandler.RequestContext;

public class CoreUI extends com.dornemex.bos.ui.face.CoreUIObject
{
/**
 * The base of every screen: the standard menus, toolbar buttons and actions (each action runs the
 * screen's action&lt;Name&gt;_actionPerformed), the data binder and validation helper.
 */
    protected KDMenu menuFile = new KDMenu();
    protected KDMenu menuEdit = new KDMenu();
    protected KDMenu MenuService = new KDMenu();
    protected KDMenu menuView = new KDMenu();
    protected KDMenu menuBiz = new KDMenu();
    protected KDMenu menuTool = new KDMenu();
    protected KDMenu menuHelp = new KDMenu();
    protected KDMenu menuSubmitOption = new KDMenu();
    protected KDMenu menuWorkFlow = new KDMenu();
    protected KDWorkButton btnAddNew = new KDWorkButton();
    protected KDWorkButton btnEdit = new KDWorkButton();
    protected KDWorkButton btnSave = new KDWorkButton();
    protected KDWorkButton btnSubmit = new KDWorkButton();
    protected KDWorkButton btnCopy = new KDWorkButton();
    protected KDWorkButton btnRemove = new KDWorkButton();
    protected KDWorkButton btnCloud = new KDWorkButton();
    protected KDWorkButton btnXunTong = new KDWorkButton();
    protected KDWorkButton btnReset = new KDWorkButton();
    protected KDWorkButton btnAttachment = new KDWorkButton();
    protected KDWorkButton btnPageSetup = new KDWorkButton();
    protected KDWorkButton btnPrint = new KDWorkButton();
    protected KDWorkButton btnPrintPreview = new KDWorkButton();
    protected KDWorkButton btnFirst = new KDWorkButton();
    protected KDWorkButton btnPre = new KDWorkButton();
    protected KDWorkButton btnNext = new KDWorkButton();
    protected KDWorkButton btnLast = new KDWorkButton();
    protected KDWorkButton btnCancelCancel = new KDWorkButton();
    protected KDWorkButton btnCancel = new KDWorkButton();
    protected KDWorkButton btnView = new KDWorkButton();
    protected KDWorkButton btnRefresh = new KDWorkButton();
    protected KDWorkButton btnQuery = new KDWorkButton();
    protected KDWorkButton btnLocate = new KDWorkButton();
    protected KDWorkButton btnQueryScheme = new KDWorkButton();
    protected KDWorkButton btnWorkFlowG = new KDWorkButton();
    protected KDWorkButton btnAuditResult = new KDWorkButton();
    protected KDWorkButton btnMultiapprove = new KDWorkButton();
    protected KDWorkButton btnNextPerson = new KDWorkButton();
    protected KDWorkButton btnCreateFrom = new KDWorkButton();
    protected KDWorkButton btnCreateTo = new KDWorkButton();
    protected KDWorkButton btnCopyTo = new KDWorkButton();
    protected KDWorkButton btnTraceUp = new KDWorkButton();
    protected KDWorkButton btnTraceDown = new KDWorkButton();
    protected KDWorkButton btnVoucher = new KDWorkButton();
    protected KDWorkButton btnDelVoucher = new KDWorkButton();
    protected KDWorkButton btnPCVoucher = new KDWorkButton();
    protected KDWorkButton btnDelPCVoucher = new KDWorkButton();
    protected KDWorkButton btnWFViewdoProccess = new KDWorkButton();
    protected KDWorkButton btnSignature = new KDWorkButton();
    protected KDWorkButton btnViewSignature = new KDWorkButton();
    protected KDWorkButton btnNumberSign = new KDWorkButton();
    protected KDWorkButton btnAddLine = new KDWorkButton();
    protected KDWorkButton btnInsertLine = new KDWorkButton();
    protected KDWorkButton btnRemoveLine = new KDWorkButton();
    protected KDWorkButton btnCopyLine = new KDWorkButton();
    protected KDWorkButton btnImportData = new KDWorkButton();
    protected KDWorkButton btnExportData = new KDWorkButton();
    protected KDMenuItem menuItemAddNew = new KDMenuItem();
    protected KDMenuItem menuItemCloudFeed = new KDMenuItem();
    protected KDMenuItem menuItemSave = new KDMenuItem();
    protected KDMenuItem menuItemCloudScreen = new KDMenuItem();
    protected KDMenuItem menuItemSubmit = new KDMenuItem();
    protected KDMenuItem menuItemCloudShare = new KDMenuItem();
    protected KDMenuItem rMenuItemSubmit = new KDMenuItem();
    protected KDMenuItem rMenuItemSubmitAndAddNew = new KDMenuItem();
    protected KDMenuItem rMenuItemSubmitAndPrint = new KDMenuItem();
    protected KDMenuItem MenuItemAttachment = new KDMenuItem();
    protected KDMenuItem menuItemPageSetup = new KDMenuItem();
    protected KDMenuItem menuItemPrint = new KDMenuItem();
    protected KDMenuItem menuItemPrintPreview = new KDMenuItem();
    protected KDMenuItem menuItemExitCurrent = new KDMenuItem();
    protected KDMenuItem menuItemCopy = new KDMenuItem();
    protected KDMenuItem menuItemEdit = new KDMenuItem();
    protected KDMenuItem menuItemRemove = new KDMenuItem();
    protected KDMenuItem menuItemReset = new KDMenuItem();
    protected KDMenuItem MenuItemKnowStore = new KDMenuItem();
    protected KDMenuItem MenuItemAnwser = new KDMenuItem();
    protected KDMenuItem MenuItemRemoteAssist = new KDMenuItem();
    protected KDMenuItem menuItemFirst = new KDMenuItem();
    protected KDMenuItem menuItemPre = new KDMenuItem();
    protected KDMenuItem menuItemNext = new KDMenuItem();
    protected KDMenuItem menuItemLast = new KDMenuItem();
    protected KDMenuItem menuItemCancelCancel = new KDMenuItem();
    protected KDMenuItem menuItemCancel = new KDMenuItem();
    protected KDMenuItem menuItemMsgFormat = new KDMenuItem();
    protected KDMenuItem menuItemSendMessage = new KDMenuItem();
    protected KDMenuItem menuItemCalculator = new KDMenuItem();
    protected KDMenuItem menuItemToolBarCustom = new KDMenuItem();
    protected KDMenuItem menuItemHelp = new KDMenuItem();
    protected KDMenuItem menuItemRegPro = new KDMenuItem();
    protected KDMenuItem menuItemPersonalSite = new KDMenuItem();
    protected KDMenuItem menuitemProductval = new KDMenuItem();
    protected KDMenuItem menuItemAbout = new KDMenuItem();
    protected KDMenuItem menuItemView = new KDMenuItem();
    protected KDMenuItem menuItemRefresh = new KDMenuItem();
    protected KDMenuItem menuItemQuery = new KDMenuItem();
    protected KDMenuItem menuItemLocate = new KDMenuItem();
    protected KDMenuItem menuItemQueryScheme = new KDMenuItem();
    protected KDMenuItem menuItemImportData = new KDMenuItem();
    protected KDMenuItem menuItemExportData = new KDMenuItem();
    protected KDMenuItem menuItemToExcel = new KDMenuItem();
    protected KDMenuItem menuItemExport = new KDMenuItem();
    protected KDMenuItem menuItemExportSelected = new KDMenuItem();
    protected KDMenuItem menuItemExportSave = new KDMenuItem();
    protected KDMenuItem menuItemExportSelectedSave = new KDMenuItem();
    protected KDMenuItem menuItemCreateTo = new KDMenuItem();
    protected KDMenuItem menuItemCopyTo = new KDMenuItem();
    protected KDMenuItem menuItemCreateFrom = new KDMenuItem();
    protected KDMenuItem menuItemTraceUp = new KDMenuItem();
    protected KDMenuItem menuItemTraceDown = new KDMenuItem();
    protected KDMenuItem menuItemVoucher = new KDMenuItem();
    protected KDMenuItem menuItemDelVoucher = new KDMenuItem();
    protected KDMenuItem menuItemPCVoucher = new KDMenuItem();
    protected KDMenuItem menuItemDelPCVoucher = new KDMenuItem();
    protected KDMenuItem menuItemAuditResult = new KDMenuItem();
    protected KDMenuItem menuItemWorkFlowG = new KDMenuItem();
    protected KDMenuItem menuItemWorkFlowList = new KDMenuItem();
    protected KDMenuItem menuItemMultiapprove = new KDMenuItem();
    protected KDMenuItem menuItemNextPerson = new KDMenuItem();
    protected KDMenuItem menuItemStartWorkFlow = new KDMenuItem();
    protected KDMenuItem menuItemViewDoProccess = new KDMenuItem();
    protected KDMenuItem menuItemSignature = new KDMenuItem();
    protected KDMenuItem menuItemViewSignature = new KDMenuItem();
    protected KDMenuItem menuItemNumberSign = new KDMenuItem();
    protected KDMenuItem menuItemSendSmsMessage = new KDMenuItem();
    protected KDMenuItem menuItemAddLine = new KDMenuItem();
    protected KDMenuItem menuItemInsertLine = new KDMenuItem();
    protected KDMenuItem menuItemRemoveLine = new KDMenuItem();
    protected KDMenuItem menuItemCopyLine = new KDMenuItem();
    protected KDMenuItem chkMenuItemSubmitAndAddNew = new KDMenuItem();
    protected KDMenuItem chkMenuItemSubmitAndPrint = new KDMenuItem();
    protected KDMenuItem menuItemSendMail = new KDMenuItem();
    protected KDSeparator kDSeparator1 = new KDSeparator();
    protected KDSeparator kDSeparator2 = new KDSeparator();
    protected KDSeparator kDSeparator3 = new KDSeparator();
    protected KDSeparator kDSeparator4 = new KDSeparator();
    protected KDSeparator kDSeparator5 = new KDSeparator();
    protected KDSeparator kDSeparator6 = new KDSeparator();
    protected KDSeparator kDSeparator7 = new KDSeparator();
    protected KDSeparator kDSeparator8 = new KDSeparator();
    protected KDSeparator kDSeparator9 = new KDSeparator();
    protected KDSeparator kDSeparator10 = new KDSeparator();
    protected KDSeparator kDSeparator11 = new KDSeparator();
    protected KDSeparator kDSeparator12 = new KDSeparator();
    protected KDSeparator kDSeparator13 = new KDSeparator();
    protected KDSeparator kDSeparator14 = new KDSeparator();
    protected KDSeparator kDSeparator15 = new KDSeparator();
    protected KDSeparator kDSeparator16 = new KDSeparator();
    protected KDSeparator kdSeparatorFWFile1 = new KDSeparator();
    protected KDSeparator helpseparatorDiv = new KDSeparator();
    protected KDSeparator kDSeparatorProduct = new KDSeparator();
    protected KDSeparator kDSeparatorCloud = new KDSeparator();
    protected KDSeparator SepratorService = new KDSeparator();
    protected KDSeparator separatorFile1 = new KDSeparator();
    protected KDSeparator separatorFW1 = new KDSeparator();
    protected KDSeparator separatorFW2 = new KDSeparator();
    protected KDSeparator separatorFW3 = new KDSeparator();
    protected KDSeparator separatorFW4 = new KDSeparator();
    protected KDSeparator separatorFW5 = new KDSeparator();
    protected KDSeparator separatorFW6 = new KDSeparator();
    protected KDSeparator separatorFW7 = new KDSeparator();
    protected KDSeparator separatorFW8 = new KDSeparator();
    protected KDSeparator separatorFW9 = new KDSeparator();
    protected KDSeparator separatorEdit1 = new KDSeparator();
    protected KDSeparator separatorView1 = new KDSeparator();
    protected KDSeparator separatorBiz1 = new KDSeparator();
    protected KDSeparator sprtOnSend = new KDSeparator();
    protected KDSeparator sprtOnExit = new KDSeparator();
    protected ItemAction actionAddNew = new BaseAction("actionAddNew");
    protected ItemAction actionEdit = new BaseAction("actionEdit");
    protected ItemAction actionSave = new BaseAction("actionSave");
    protected ItemAction actionSubmit = new BaseAction("actionSubmit");
    protected ItemAction actionCopy = new BaseAction("actionCopy");
    protected ItemAction actionRemove = new BaseAction("actionRemove");
    protected ItemAction actionCancel = new BaseAction("actionCancel");
    protected ItemAction actionCancelCancel = new BaseAction("actionCancelCancel");
    protected ItemAction actionReset = new BaseAction("actionReset");
    protected ItemAction actionFirst = new BaseAction("actionFirst");
    protected ItemAction actionPre = new BaseAction("actionPre");
    protected ItemAction actionNext = new BaseAction("actionNext");
    protected ItemAction actionLast = new BaseAction("actionLast");
    protected ItemAction actionAttachment = new BaseAction("actionAttachment");
    protected ItemAction actionPageSetup = new BaseAction("actionPageSetup");
    protected ItemAction actionPrint = new BaseAction("actionPrint");
    protected ItemAction actionPrintPreview = new BaseAction("actionPrintPreview");
    protected ItemAction actionExitCurrent = new BaseAction("actionExitCurrent");
    protected ItemAction actionHelp = new BaseAction("actionHelp");
    protected ItemAction actionAbout = new BaseAction("actionAbout");
    protected ItemAction actionOnLoad = new BaseAction("actionOnLoad");
    protected ItemAction actionSendMessage = new BaseAction("actionSendMessage");
    protected ItemAction actionCalculator = new BaseAction("actionCalculator");
    protected ItemAction actionToolBarCustom = new BaseAction("actionToolBarCustom");
    protected ItemAction actionCloudFeed = new BaseAction("actionCloudFeed");
    protected ItemAction actionCloudScreen = new BaseAction("actionCloudScreen");
    protected ItemAction actionCloudShare = new BaseAction("actionCloudShare");
    protected ItemAction actionXunTongFeed = new BaseAction("actionXunTongFeed");
    protected ItemAction actionKnowStore = new BaseAction("actionKnowStore");
    protected ItemAction actionAnswer = new BaseAction("actionAnswer");
    protected ItemAction actionRemoteAssist = new BaseAction("actionRemoteAssist");
    protected ItemAction actionRegProduct = new BaseAction("actionRegProduct");
    protected ItemAction actionPersonalSite = new BaseAction("actionPersonalSite");
    protected ItemAction actionProcductVal = new BaseAction("actionProcductVal");
    protected ItemAction actionMsgFormat = new BaseAction("actionMsgFormat");
    protected ItemAction actionSubmitOption = new BaseAction("actionSubmitOption");
    protected ItemAction actionView = new BaseAction("actionView");
    protected ItemAction actionRefresh = new BaseAction("actionRefresh");
    protected ItemAction actionQuery = new BaseAction("actionQuery");
    protected ItemAction actionLocate = new BaseAction("actionLocate");
    protected ItemAction actionQueryScheme = new BaseAction("actionQueryScheme");
    protected ItemAction actionImportData = new BaseAction("actionImportData");
    protected ItemAction actionExportData = new BaseAction("actionExportData");
    protected ItemAction actionToExcel = new BaseAction("actionToExcel");
    protected ItemAction actionExport = new BaseAction("actionExport");
    protected ItemAction actionExportSelected = new BaseAction("actionExportSelected");
    protected ItemAction actionExportSave = new BaseAction("actionExportSave");
    protected ItemAction actionExportSelectedSave = new BaseAction("actionExportSelectedSave");
    protected ItemAction actionPopupCopy = new BaseAction("actionPopupCopy");
    protected ItemAction actionPopupPaste = new BaseAction("actionPopupPaste");
    protected ItemAction actionHTMLForMail = new BaseAction("actionHTMLForMail");
    protected ItemAction actionExcelForMail = new BaseAction("actionExcelForMail");
    protected ItemAction actionHTMLForRpt = new BaseAction("actionHTMLForRpt");
    protected ItemAction actionExcelForRpt = new BaseAction("actionExcelForRpt");
    protected ItemAction actionLinkForRpt = new BaseAction("actionLinkForRpt");
    protected ItemAction actionCreateTo = new BaseAction("actionCreateTo");
    protected ItemAction actionCopyTo = new BaseAction("actionCopyTo");
    protected ItemAction actionCreateFrom = new BaseAction("actionCreateFrom");
    protected ItemAction actionTraceUp = new BaseAction("actionTraceUp");
    protected ItemAction actionTraceDown = new BaseAction("actionTraceDown");
    protected ItemAction actionVoucher = new BaseAction("actionVoucher");
    protected ItemAction actionDelVoucher = new BaseAction("actionDelVoucher");
    protected ItemAction actionPCVoucher = new BaseAction("actionPCVoucher");
    protected ItemAction actionDelPCVoucher = new BaseAction("actionDelPCVoucher");
    protected ItemAction actionAuditResult = new BaseAction("actionAuditResult");
    protected ItemAction actionWorkFlowG = new BaseAction("actionWorkFlowG");
    protected ItemAction actionWorkflowList = new BaseAction("actionWorkflowList");
    protected ItemAction actionMultiapprove = new BaseAction("actionMultiapprove");
    protected ItemAction actionNextPerson = new BaseAction("actionNextPerson");
    protected ItemAction actionStartWorkFlow = new BaseAction("actionStartWorkFlow");
    protected ItemAction actionViewDoProccess = new BaseAction("actionViewDoProccess");
    protected ItemAction actionSignature = new BaseAction("actionSignature");
    protected ItemAction actionViewSignature = new BaseAction("actionViewSignature");
    protected ItemAction actionNumberSign = new BaseAction("actionNumberSign");
    protected ItemAction actionSendSmsMessage = new BaseAction("actionSendSmsMessage");
    protected ItemAction actionSendingMessage = new BaseAction("actionSendingMessage");
    protected ItemAction actionAddLine = new BaseAction("actionAddLine");
    protected ItemAction actionInsertLine = new BaseAction("actionInsertLine");
    protected ItemAction actionRemoveLine = new BaseAction("actionRemoveLine");
    protected ItemAction actionCopyLine = new BaseAction("actionCopyLine");
    /** The name the edited object is bound under, and the object itself (edit screens keep their own). */
    protected String defaultObjectName;
    private final com.dornemex.bos.Context mainOrgContext = new com.dornemex.bos.Context();

    public CoreUI() throws Exception
    {
        super();
        getActionManager().registerAction("actionAddNew", actionAddNew);
        getActionManager().registerAction("actionEdit", actionEdit);
        getActionManager().registerAction("actionSave", actionSave);
        getActionManager().registerAction("actionSubmit", actionSubmit);
        getActionManager().registerAction("actionCopy", actionCopy);
        getActionManager().registerAction("actionRemove", actionRemove);
        getActionManager().registerAction("actionCancel", actionCancel);
        getActionManager().registerAction("actionCancelCancel", actionCancelCancel);
        getActionManager().registerAction("actionReset", actionReset);
        getActionManager().registerAction("actionFirst", actionFirst);
        getActionManager().registerAction("actionPre", actionPre);
        getActionManager().registerAction("actionNext", actionNext);
        getActionManager().registerAction("actionLast", actionLast);
        getActionManager().registerAction("actionAttachment", actionAttachment);
        getActionManager().registerAction("actionPageSetup", actionPageSetup);
        getActionManager().registerAction("actionPrint", actionPrint);
        getActionManager().registerAction("actionPrintPreview", actionPrintPreview);
        getActionManager().registerAction("actionExitCurrent", actionExitCurrent);
        getActionManager().registerAction("actionHelp", actionHelp);
        getActionManager().registerAction("actionAbout", actionAbout);
        getActionManager().registerAction("actionOnLoad", actionOnLoad);
        getActionManager().registerAction("actionSendMessage", actionSendMessage);
        getActionManager().registerAction("actionCalculator", actionCalculator);
        getActionManager().registerAction("actionToolBarCustom", actionToolBarCustom);
        getActionManager().registerAction("actionCloudFeed", actionCloudFeed);
        getActionManager().registerAction("actionCloudScreen", actionCloudScreen);
        getActionManager().registerAction("actionCloudShare", actionCloudShare);
        getActionManager().registerAction("actionXunTongFeed", actionXunTongFeed);
        getActionManager().registerAction("actionKnowStore", actionKnowStore);
        getActionManager().registerAction("actionAnswer", actionAnswer);
        getActionManager().registerAction("actionRemoteAssist", actionRemoteAssist);
        getActionManager().registerAction("actionRegProduct", actionRegProduct);
        getActionManager().registerAction("actionPersonalSite", actionPersonalSite);
        getActionManager().registerAction("actionProcductVal", actionProcductVal);
        getActionManager().registerAction("actionMsgFormat", actionMsgFormat);
        getActionManager().registerAction("actionSubmitOption", actionSubmitOption);
        getActionManager().registerAction("actionView", actionView);
        getActionManager().registerAction("actionRefresh", actionRefresh);
        getActionManager().registerAction("actionQuery", actionQuery);
        getActionManager().registerAction("actionLocate", actionLocate);
        getActionManager().registerAction("actionQueryScheme", actionQueryScheme);
        getActionManager().registerAction("actionImportData", actionImportData);
        getActionManager().registerAction("actionExportData", actionExportData);
        getActionManager().registerAction("actionToExcel", actionToExcel);
        getActionManager().registerAction("actionExport", actionExport);
        getActionManager().registerAction("actionExportSelected", actionExportSelected);
        getActionManager().registerAction("actionExportSave", actionExportSave);
        getActionManager().registerAction("actionExportSelectedSave", actionExportSelectedSave);
        getActionManager().registerAction("actionPopupCopy", actionPopupCopy);
        getActionManager().registerAction("actionPopupPaste", actionPopupPaste);
        getActionManager().registerAction("actionHTMLForMail", actionHTMLForMail);
        getActionManager().registerAction("actionExcelForMail", actionExcelForMail);
        getActionManager().registerAction("actionHTMLForRpt", actionHTMLForRpt);
        getActionManager().registerAction("actionExcelForRpt", actionExcelForRpt);
        getActionManager().registerAction("actionLinkForRpt", actionLinkForRpt);
        getActionManager().registerAction("actionCreateTo", actionCreateTo);
        getActionManager().registerAction("actionCopyTo", actionCopyTo);
        getActionManager().registerAction("actionCreateFrom", actionCreateFrom);
        getActionManager().registerAction("actionTraceUp", actionTraceUp);
        getActionManager().registerAction("actionTraceDown", actionTraceDown);
        getActionManager().registerAction("actionVoucher", actionVoucher);
        getActionManager().registerAction("actionDelVoucher", actionDelVoucher);
        getActionManager().registerAction("actionPCVoucher", actionPCVoucher);
        getActionManager().registerAction("actionDelPCVoucher", actionDelPCVoucher);
        getActionManager().registerAction("actionAuditResult", actionAuditResult);
        getActionManager().registerAction("actionWorkFlowG", actionWorkFlowG);
        getActionManager().registerAction("actionWorkflowList", actionWorkflowList);
        getActionManager().registerAction("actionMultiapprove", actionMultiapprove);
        getActionManager().registerAction("actionNextPerson", actionNextPerson);
        getActionManager().registerAction("actionStartWorkFlow", actionStartWorkFlow);
        getActionManager().registerAction("actionViewDoProccess", actionViewDoProccess);
        getActionManager().registerAction("actionSignature", actionSignature);
        getActionManager().registerAction("actionViewSignature", actionViewSignature);
        getActionManager().registerAction("actionNumberSign", actionNumberSign);
        getActionManager().registerAction("actionSendSmsMessage", actionSendSmsMessage);
        getActionManager().registerAction("actionSendingMessage", actionSendingMessage);
        getActionManager().registerAction("actionAddLine", actionAddLine);
        getActionManager().registerAction("actionInsertLine", actionInsertLine);
        getActionManager().registerAction("actionRemoveLine", actionRemoveLine);
        getActionManager().registerAction("actionCopyLine", actionCopyLine);
        btnAddNew.setAction(actionAddNew);
        btnEdit.setAction(actionEdit);
        btnSave.setAction(actionSave);
        btnSubmit.setAction(actionSubmit);
        btnCopy.setAction(actionCopy);
        btnRemove.setAction(actionRemove);
        btnReset.setAction(actionReset);
        btnAttachment.setAction(actionAttachment);
        btnPageSetup.setAction(actionPageSetup);
        btnPrint.setAction(actionPrint);
        btnPrintPreview.setAction(actionPrintPreview);
        btnFirst.setAction(actionFirst);
        btnPre.setAction(actionPre);
        btnNext.setAction(actionNext);
        btnLast.setAction(actionLast);
        btnCancelCancel.setAction(actionCancelCancel);
        btnCancel.setAction(actionCancel);
        btnView.setAction(actionView);
        btnRefresh.setAction(actionRefresh);
        btnQuery.setAction(actionQuery);
        btnLocate.setAction(actionLocate);
        btnQueryScheme.setAction(actionQueryScheme);
        btnWorkFlowG.setAction(actionWorkFlowG);
        btnAuditResult.setAction(actionAuditResult);
        btnMultiapprove.setAction(actionMultiapprove);
        btnNextPerson.setAction(actionNextPerson);
        btnCreateFrom.setAction(actionCreateFrom);
        btnCreateTo.setAction(actionCreateTo);
        btnCopyTo.setAction(actionCopyTo);
        btnTraceUp.setAction(actionTraceUp);
        btnTraceDown.setAction(actionTraceDown);
        btnVoucher.setAction(actionVoucher);
        btnDelVoucher.setAction(actionDelVoucher);
        btnPCVoucher.setAction(actionPCVoucher);
        btnDelPCVoucher.setAction(actionDelPCVoucher);
        btnWFViewdoProccess.setAction(actionViewDoProccess);
        btnSignature.setAction(actionSignature);
        btnViewSignature.setAction(actionViewSignature);
        btnNumberSign.setAction(actionNumberSign);
        btnAddLine.setAction(actionAddLine);
        btnInsertLine.setAction(actionInsertLine);
        btnRemoveLine.setAction(actionRemoveLine);
        btnCopyLine.setAction(actionCopyLine);
        btnImportData.setAction(actionImportData);
        btnExportData.setAction(actionExportData);
        menuItemAddNew.setAction(actionAddNew);
        menuItemCloudFeed.setAction(actionCloudFeed);
        menuItemSave.setAction(actionSave);
        menuItemCloudScreen.setAction(actionCloudScreen);
        menuItemSubmit.setAction(actionSubmit);
        menuItemCloudShare.setAction(actionCloudShare);
        rMenuItemSubmit.setAction(actionSubmit);
        MenuItemAttachment.setAction(actionAttachment);
        menuItemPageSetup.setAction(actionPageSetup);
        menuItemPrint.setAction(actionPrint);
        menuItemPrintPreview.setAction(actionPrintPreview);
        menuItemExitCurrent.setAction(actionExitCurrent);
        menuItemCopy.setAction(actionCopy);
        menuItemEdit.setAction(actionEdit);
        menuItemRemove.setAction(actionRemove);
        menuItemReset.setAction(actionReset);
        MenuItemKnowStore.setAction(actionKnowStore);
        MenuItemAnwser.setAction(actionAnswer);
        MenuItemRemoteAssist.setAction(actionRemoteAssist);
        menuItemFirst.setAction(actionFirst);
        menuItemPre.setAction(actionPre);
        menuItemNext.setAction(actionNext);
        menuItemLast.setAction(actionLast);
        menuItemCancelCancel.setAction(actionCancelCancel);
        menuItemCancel.setAction(actionCancel);
        menuItemMsgFormat.setAction(actionMsgFormat);
        menuItemSendMessage.setAction(actionSendMessage);
        menuItemCalculator.setAction(actionCalculator);
        menuItemToolBarCustom.setAction(actionToolBarCustom);
        menuItemHelp.setAction(actionHelp);
        menuItemRegPro.setAction(actionRegProduct);
        menuItemPersonalSite.setAction(actionPersonalSite);
        menuitemProductval.setAction(actionProcductVal);
        menuItemAbout.setAction(actionAbout);
        menuItemView.setAction(actionView);
        menuItemRefresh.setAction(actionRefresh);
        menuItemQuery.setAction(actionQuery);
        menuItemLocate.setAction(actionLocate);
        menuItemQueryScheme.setAction(actionQueryScheme);
        menuItemImportData.setAction(actionImportData);
        menuItemExportData.setAction(actionExportData);
        menuItemToExcel.setAction(actionToExcel);
        menuItemExport.setAction(actionExport);
        menuItemExportSelected.setAction(actionExportSelected);
        menuItemExportSave.setAction(actionExportSave);
        menuItemExportSelectedSave.setAction(actionExportSelectedSave);
        menuItemCreateTo.setAction(actionCreateTo);
        menuItemCopyTo.setAction(actionCopyTo);
        menuItemCreateFrom.setAction(actionCreateFrom);
        menuItemTraceUp.setAction(actionTraceUp);
        menuItemTraceDown.setAction(actionTraceDown);
        menuItemVoucher.setAction(actionVoucher);
        menuItemDelVoucher.setAction(actionDelVoucher);
        menuItemPCVoucher.setAction(actionPCVoucher);
        menuItemDelPCVoucher.setAction(actionDelPCVoucher);
        menuItemAuditResult.setAction(actionAuditResult);
        menuItemWorkFlowG.setAction(actionWorkFlowG);
        menuItemWorkFlowList.setAction(actionWorkflowList);
        menuItemMultiapprove.setAction(actionMultiapprove);
        menuItemNextPerson.setAction(actionNextPerson);
        menuItemStartWorkFlow.setAction(actionStartWorkFlow);
        menuItemViewDoProccess.setAction(actionViewDoProccess);
        menuItemSignature.setAction(actionSignature);
        menuItemViewSignature.setAction(actionViewSignature);
        menuItemNumberSign.setAction(actionNumberSign);
        menuItemSendSmsMessage.setAction(actionSendSmsMessage);
        menuItemAddLine.setAction(actionAddLine);
        menuItemInsertLine.setAction(actionInsertLine);
        menuItemRemoveLine.setAction(actionRemoveLine);
        menuItemCopyLine.setAction(actionCopyLine);
        menuFile.setName("menuFile");
        menuEdit.setName("menuEdit");
        MenuService.setName("MenuService");
        menuView.setName("menuView");
        menuBiz.setName("menuBiz");
        menuTool.setName("menuTool");
        menuHelp.setName("menuHelp");
        menuSubmitOption.setName("menuSubmitOption");
        menuWorkFlow.setName("menuWorkFlow");
        btnAddNew.setName("btnAddNew");
        btnEdit.setName("btnEdit");
        btnSave.setName("btnSave");
        btnSubmit.setName("btnSubmit");
        btnCopy.setName("btnCopy");
        btnRemove.setName("btnRemove");
        btnCloud.setName("btnCloud");
        btnXunTong.setName("btnXunTong");
        btnReset.setName("btnReset");
        btnAttachment.setName("btnAttachment");
        btnPageSetup.setName("btnPageSetup");
        btnPrint.setName("btnPrint");
        btnPrintPreview.setName("btnPrintPreview");
        btnFirst.setName("btnFirst");
        btnPre.setName("btnPre");
        btnNext.setName("btnNext");
        btnLast.setName("btnLast");
        btnCancelCancel.setName("btnCancelCancel");
        btnCancel.setName("btnCancel");
        btnView.setName("btnView");
        btnRefresh.setName("btnRefresh");
        btnQuery.setName("btnQuery");
        btnLocate.setName("btnLocate");
        btnQueryScheme.setName("btnQueryScheme");
        btnWorkFlowG.setName("btnWorkFlowG");
        btnAuditResult.setName("btnAuditResult");
        btnMultiapprove.setName("btnMultiapprove");
        btnNextPerson.setName("btnNextPerson");
        btnCreateFrom.setName("btnCreateFrom");
        btnCreateTo.setName("btnCreateTo");
        btnCopyTo.setName("btnCopyTo");
        btnTraceUp.setName("btnTraceUp");
        btnTraceDown.setName("btnTraceDown");
        btnVoucher.setName("btnVoucher");
        btnDelVoucher.setName("btnDelVoucher");
        btnPCVoucher.setName("btnPCVoucher");
        btnDelPCVoucher.setName("btnDelPCVoucher");
        btnWFViewdoProccess.setName("btnWFViewdoProccess");
        btnSignature.setName("btnSignature");
        btnViewSignature.setName("btnViewSignature");
        btnNumberSign.setName("btnNumberSign");
        btnAddLine.setName("btnAddLine");
        btnInsertLine.setName("btnInsertLine");
        btnRemoveLine.setName("btnRemoveLine");
        btnCopyLine.setName("btnCopyLine");
        btnImportData.setName("btnImportData");
        btnExportData.setName("btnExportData");
        menuItemAddNew.setName("menuItemAddNew");
        menuItemCloudFeed.setName("menuItemCloudFeed");
        menuItemSave.setName("menuItemSave");
        menuItemCloudScreen.setName("menuItemCloudScreen");
        menuItemSubmit.setName("menuItemSubmit");
        menuItemCloudShare.setName("menuItemCloudShare");
        rMenuItemSubmit.setName("rMenuItemSubmit");
        rMenuItemSubmitAndAddNew.setName("rMenuItemSubmitAndAddNew");
        rMenuItemSubmitAndPrint.setName("rMenuItemSubmitAndPrint");
        MenuItemAttachment.setName("MenuItemAttachment");
        menuItemPageSetup.setName("menuItemPageSetup");
        menuItemPrint.setName("menuItemPrint");
        menuItemPrintPreview.setName("menuItemPrintPreview");
        menuItemExitCurrent.setName("menuItemExitCurrent");
        menuItemCopy.setName("menuItemCopy");
        menuItemEdit.setName("menuItemEdit");
        menuItemRemove.setName("menuItemRemove");
        menuItemReset.setName("menuItemReset");
        MenuItemKnowStore.setName("MenuItemKnowStore");
        MenuItemAnwser.setName("MenuItemAnwser");
        MenuItemRemoteAssist.setName("MenuItemRemoteAssist");
        menuItemFirst.setName("menuItemFirst");
        menuItemPre.setName("menuItemPre");
        menuItemNext.setName("menuItemNext");
        menuItemLast.setName("menuItemLast");
        menuItemCancelCancel.setName("menuItemCancelCancel");
        menuItemCancel.setName("menuItemCancel");
        menuItemMsgFormat.setName("menuItemMsgFormat");
        menuItemSendMessage.setName("menuItemSendMessage");
        menuItemCalculator.setName("menuItemCalculator");
        menuItemToolBarCustom.setName("menuItemToolBarCustom");
        menuItemHelp.setName("menuItemHelp");
        menuItemRegPro.setName("menuItemRegPro");
        menuItemPersonalSite.setName("menuItemPersonalSite");
        menuitemProductval.setName("menuitemProductval");
        menuItemAbout.setName("menuItemAbout");
        menuItemView.setName("menuItemView");
        menuItemRefresh.setName("menuItemRefresh");
        menuItemQuery.setName("menuItemQuery");
        menuItemLocate.setName("menuItemLocate");
        menuItemQueryScheme.setName("menuItemQueryScheme");
        menuItemImportData.setName("menuItemImportData");
        menuItemExportData.setName("menuItemExportData");
        menuItemToExcel.setName("menuItemToExcel");
        menuItemExport.setName("menuItemExport");
        menuItemExportSelected.setName("menuItemExportSelected");
        menuItemExportSave.setName("menuItemExportSave");
        menuItemExportSelectedSave.setName("menuItemExportSelectedSave");
        menuItemCreateTo.setName("menuItemCreateTo");
        menuItemCopyTo.setName("menuItemCopyTo");
        menuItemCreateFrom.setName("menuItemCreateFrom");
        menuItemTraceUp.setName("menuItemTraceUp");
        menuItemTraceDown.setName("menuItemTraceDown");
        menuItemVoucher.setName("menuItemVoucher");
        menuItemDelVoucher.setName("menuItemDelVoucher");
        menuItemPCVoucher.setName("menuItemPCVoucher");
        menuItemDelPCVoucher.setName("menuItemDelPCVoucher");
        menuItemAuditResult.setName("menuItemAuditResult");
        menuItemWorkFlowG.setName("menuItemWorkFlowG");
        menuItemWorkFlowList.setName("menuItemWorkFlowList");
        menuItemMultiapprove.setName("menuItemMultiapprove");
        menuItemNextPerson.setName("menuItemNextPerson");
        menuItemStartWorkFlow.setName("menuItemStartWorkFlow");
        menuItemViewDoProccess.setName("menuItemViewDoProccess");
        menuItemSignature.setName("menuItemSignature");
        menuItemViewSignature.setName("menuItemViewSignature");
        menuItemNumberSign.setName("menuItemNumberSign");
        menuItemSendSmsMessage.setName("menuItemSendSmsMessage");
        menuItemAddLine.setName("menuItemAddLine");
        menuItemInsertLine.setName("menuItemInsertLine");
        menuItemRemoveLine.setName("menuItemRemoveLine");
        menuItemCopyLine.setName("menuItemCopyLine");
        chkMenuItemSubmitAndAddNew.setName("chkMenuItemSubmitAndAddNew");
        chkMenuItemSubmitAndPrint.setName("chkMenuItemSubmitAndPrint");
        menuItemSendMail.setName("menuItemSendMail");
        kDSeparator1.setName("kDSeparator1");
        kDSeparator2.setName("kDSeparator2");
        kDSeparator3.setName("kDSeparator3");
        kDSeparator4.setName("kDSeparator4");
        kDSeparator5.setName("kDSeparator5");
        kDSeparator6.setName("kDSeparator6");
        kDSeparator7.setName("kDSeparator7");
        kDSeparator8.setName("kDSeparator8");
        kDSeparator9.setName("kDSeparator9");
        kDSeparator10.setName("kDSeparator10");
        kDSeparator11.setName("kDSeparator11");
        kDSeparator12.setName("kDSeparator12");
        kDSeparator13.setName("kDSeparator13");
        kDSeparator14.setName("kDSeparator14");
        kDSeparator15.setName("kDSeparator15");
        kDSeparator16.setName("kDSeparator16");
        kdSeparatorFWFile1.setName("kdSeparatorFWFile1");
        helpseparatorDiv.setName("helpseparatorDiv");
        kDSeparatorProduct.setName("kDSeparatorProduct");
        kDSeparatorCloud.setName("kDSeparatorCloud");
        SepratorService.setName("SepratorService");
        separatorFile1.setName("separatorFile1");
        separatorFW1.setName("separatorFW1");
        separatorFW2.setName("separatorFW2");
        separatorFW3.setName("separatorFW3");
        separatorFW4.setName("separatorFW4");
        separatorFW5.setName("separatorFW5");
        separatorFW6.setName("separatorFW6");
        separatorFW7.setName("separatorFW7");
        separatorFW8.setName("separatorFW8");
        separatorFW9.setName("separatorFW9");
        separatorEdit1.setName("separatorEdit1");
        separatorView1.setName("separatorView1");
        separatorBiz1.setName("separatorBiz1");
        sprtOnSend.setName("sprtOnSend");
        sprtOnExit.setName("sprtOnExit");
    }

    /** A standard action: runs the screen's &lt;name&gt;_actionPerformed. */
    protected class BaseAction extends ItemAction
    {
        private final String name;
        public BaseAction(String name) { super(CoreUI.this); this.name = name; putValue(NAME, name.substring(6)); }
        public void actionPerformed(ActionEvent e) { innerActionPerformed("eas", CoreUI.this, name, name + "_actionPerformed", e); }
    }

    /**
     * The platform lays out a screen's tool bar from its buttons. The default layout: the standard buttons
     * whose action the screen runs (its list, edit or report base or the screen itself performs it).
     */
    public void initUIToolBarLayout() { addStandardButtons(); }
    /** A screen that lays out no tool bar (or an empty one) shows the standard buttons, then its own buttons that have an action (or, without any, its actions). */
    protected void initDefaultToolBarLayout()
    {
        boolean own = false;
        for (Class k = getClass(); k != CoreUI.class; k = k.getSuperclass()) {
            try { k.getDeclaredMethod("initUIToolBarLayout"); own = true; } catch (NoSuchMethodException e) { }
        }
        if (own && toolBar.getComponentCount() > 0) return;
        if (toolBar.getComponentCount() == 0) addStandardButtons();
        java.util.List<Class> below = new java.util.ArrayList<Class>();
        for (Class k = getClass(); k != CoreUI.class; k = k.getSuperclass()) below.add(0, k);
        java.util.Set<javax.swing.Action> carried = new java.util.HashSet<javax.swing.Action>();
        boolean ownButtons = false;
        for (Class k : below) {
            for (java.lang.reflect.Field f : k.getDeclaredFields()) {
                if (!javax.swing.AbstractButton.class.isAssignableFrom(f.getType()) || java.lang.reflect.Modifier.isStatic(f.getModifiers())) continue;
                try {
                    f.setAccessible(true);
                    javax.swing.AbstractButton b = (javax.swing.AbstractButton) f.get(this);
                    if (b == null || b.getAction() == null) continue;
                    carried.add(b.getAction());
                    if (b instanceof javax.swing.JMenuItem) continue;
                    ownButtons = true;
                    if (b.getParent() == null) toolBar.add(b);
                } catch (ReflectiveOperationException | RuntimeException e) { }
            }
        }
        // a screen without buttons of its own (a dialog) gets a button for each of its actions no menu item carries
        if (ownButtons) return;
        for (ItemAction a : getActionManager().getActions().values()) if (!(a instanceof BaseAction) && !carried.contains(a)) toolBar.add(new KDWorkButton(a));
    }
    private void addStandardButtons()
    {
        KDWorkButton[] standard = { btnAddNew, btnView, btnEdit, btnSave, btnSubmit, btnCopy, btnRemove, btnReset, btnRefresh, btnQuery, btnLocate,
            btnQueryScheme, btnAttachment, btnFirst, btnPre, btnNext, btnLast, btnPrint, btnPrintPreview, btnPageSetup, btnCancel, btnCancelCancel,
            btnImportData, btnExportData, btnAddLine, btnInsertLine, btnRemoveLine, btnCopyLine, btnCreateFrom, btnCreateTo, btnCopyTo, btnTraceUp,
            btnTraceDown, btnVoucher, btnDelVoucher, btnPCVoucher, btnDelPCVoucher, btnWorkFlowG, btnAuditResult, btnMultiapprove, btnNextPerson,
            btnWFViewdoProccess, btnSignature, btnViewSignature, btnNumberSign };
        for (KDWorkButton b : standard) if (b != null && b.getParent() == null && isRunAction(b.getAction())) toolBar.add(b);
    }
    /** Whether the screen runs the action: a standard one when a class below CoreUI performs it, any other always. */
    private boolean isRunAction(javax.swing.Action a)
    {
        if (!(a instanceof BaseAction)) return a != null;
        for (Class k = getClass(); k != CoreUI.class; k = k.getSuperclass()) {
            try {
                k.getDeclaredMethod(((BaseAction) a).name + "_actionPerformed", ActionEvent.class);
                return isToolBarAction(((BaseAction) a).name, k);
            } catch (NoSuchMethodException e) { }
        }
        return false;
    }
    /**
     * The postman an action proxy calls before it runs the action: the request of the screen's prepare&lt;Action&gt;
     * to its handler's handle&lt;Action&gt; when the screen prepares that action (isPrepare&lt;Action&gt;), else none.
     */
    public com.dornemex.bos.ui.util.IUIActionPostman prepareAction(IItemAction action) throws Exception
    {
        com.dornemex.eas.framework.batchHandler.client.UIActionPostman p = new com.dornemex.eas.framework.batchHandler.client.UIActionPostman();
        String n = action instanceof BaseAction ? ((BaseAction) action).name : action == null ? null : action.getClass().getSimpleName();
        if (n == null || n.length() == 0) return p;
        n = Character.toUpperCase(n.charAt(0)) + n.substring(1);
        try {
            if (!Boolean.TRUE.equals(getClass().getMethod("isPrepare" + n).invoke(this))) return p;
            RequestContext request = (RequestContext) getClass().getMethod("prepare" + n, IItemAction.class).invoke(this, action);
            if (request != null && request.getMethodName() == null) request.setMethodName("handle" + n);
            p.setRequestContext(request);
        } catch (NoSuchMethodException e) { }
        return p;
    }
    /** Whether the standard action the class performs shows on the default tool bar (a base may leave out what does not apply). */
    protected boolean isToolBarAction(String actionName, Class performedBy) { return true; }
    public javax.swing.JToolBar getUIToolBar() { return toolBar; }
    public javax.swing.JMenuBar getUIMenuBar() { return menuBar; }
    /** Before the screen is laid out, its menus and menu items are named after their fields (see nameAfterFields). */
    public void loadUIObject() throws Exception { nameAfterFields(); super.loadUIObject(); }
    /**
     * The screen's menus and menu items, and the buttons declared in the given classes, are named after their fields;
     * one without a text (no resource here) shows its key (field.text), as labels do.
     */
    protected void nameAfterFields(Class... buttonsOf)
    {
        java.util.List<Class> withButtons = java.util.Arrays.asList(buttonsOf);
        for (Class k = getClass(); k != null && com.dornemex.bos.ui.face.CoreUIObject.class.isAssignableFrom(k); k = k.getSuperclass())
            for (java.lang.reflect.Field f : k.getDeclaredFields()) {
                if (!javax.swing.AbstractButton.class.isAssignableFrom(f.getType()) || java.lang.reflect.Modifier.isStatic(f.getModifiers())) continue;
                try {
                    f.setAccessible(true);
                    javax.swing.AbstractButton b = (javax.swing.AbstractButton) f.get(this);
                    if (b == null || !(b instanceof javax.swing.JMenuItem || withButtons.contains(k))) continue;
                    if (b.getName() == null) b.setName(f.getName());
                    if (b.getText() == null || b.getText().isEmpty()) b.setText(f.getName() + ".text");
                } catch (ReflectiveOperationException | RuntimeException e) { }
            }
    }
    protected com.dornemex.bos.ctrl.kdf.table.KDTable getDetailTable() { return null; }
    public void loadFields() { dataBinder.loadFields(); }
    public void storeFields() { dataBinder.storeFields(); }
    protected void initWorkButton() { }
    protected void initListener() { }
    protected com.dornemex.eas.base.permission.UserInfo getUserInfo() { return com.dornemex.eas.common.client.SysContext.getSysContext().getCurrentUserInfo(); }
    protected com.dornemex.eas.basedata.org.OrgUnitInfo getOrgUnitInfo() { return com.dornemex.eas.common.client.SysContext.getSysContext().getCurrentOrgUnit(); }
    /** The main organisation unit of the screen (its main-org context, else the session's). */
    public com.dornemex.eas.basedata.org.OrgUnitInfo getMainOrgInfo()
    {
        Object o = getMainOrgContext().get(getMainBizOrgType());
        return o instanceof com.dornemex.eas.basedata.org.OrgUnitInfo ? (com.dornemex.eas.basedata.org.OrgUnitInfo) o : getOrgUnitInfo();
    }
    private String messageText;
    public void setMessageText(String text) { messageText = text; }
    public void showMessage() { if (messageText != null) com.dornemex.eas.util.client.MsgBox.showInfo(this, messageText); }
    /** The screen's main organisations by org type; factories take it as the object context. */
    public com.dornemex.bos.Context getMainOrgContext() { return mainOrgContext; }
    public void initUIMainOrgContext(String orgId) { }
    protected com.dornemex.eas.basedata.org.OrgType getMainBizOrgType() { return null; }
    public com.dornemex.eas.basedata.org.OrgType getMainType() { return getMainBizOrgType(); }
    public void afterMainOrgChanged(String oldOrgId) { }
    public com.dornemex.bos.metadata.IMetaDataPK getMetaDataPK() { return null; }
    public boolean isBindWorkFlow() { return false; }

    /** Asks the user; true on yes (always yes when message boxes are silent). */
    protected boolean confirmDialog(String msg) { return com.dornemex.eas.util.client.MsgBox.isYes(com.dornemex.eas.util.client.MsgBox.showConfirm2(this, msg)); }

    public void actionAddNew_actionPerformed(ActionEvent e) throws Exception { }
    public RequestContext prepareActionAddNew(IItemAction itemAction) throws Exception { return new RequestContext(getUIHandlerClassName()); }
    public boolean isPrepareActionAddNew() { return false; }
    public void actionEdit_actionPerformed(ActionEvent e) throws Exception { }
    public RequestContext prepareActionEdit(IItemAction itemAction) throws Exception { return new RequestContext(getUIHandlerClassName()); }
    public boolean isPrepareActionEdit() { return false; }
    public void actionSave_actionPerformed(ActionEvent e) throws Exception { }
    public RequestContext prepareActionSave(IItemAction itemAction) throws Exception { return new RequestContext(getUIHandlerClassName()); }
    public boolean isPrepareActionSave() { return false; }
    public void actionSubmit_actionPerformed(ActionEvent e) throws Exception { }
    public RequestContext prepareActionSubmit(IItemAction itemAction) throws Exception { return new RequestContext(getUIHandlerClassName()); }
    public boolean isPrepareActionSubmit() { return false; }
    public void actionCopy_actionPerformed(ActionEvent e) throws Exception { }
    public RequestContext prepareActionCopy(IItemAction itemAction) throws Exception { return new RequestContext(getUIHandlerClassName()); }
    public boolean isPrepareActionCopy() { return false; }
    public void actionRemove_actionPerformed(ActionEvent e) throws Exception { }
    public RequestContext prepareActionRemove(IItemAction itemAction) throws Exception { return new RequestContext(getUIHandlerClassName()); }
    public boolean isPrepareActionRemove() { return false; }
    public void actionCancel_actionPerformed(ActionEvent e) throws Exception { }
    public RequestContext prepareActionCancel(IItemAction itemAction) throws Exception { return new RequestContext(getUIHandlerClassName()); }
    public boolean isPrepareActionCancel() { return false; }
    public void actionCancelCancel_actionPerformed(ActionEvent e) throws Exception { }
    /** Disables (cancel) or enables (cancelCancel) the stored record with the key through its data base's or bill's business interface. */
    protected static void cancelRecord(com.dornemex.eas.framework.ICoreBase biz, com.dornemex.bos.dao.IObjectPK pk, boolean cancel) throws Exception
    {
        com.dornemex.eas.framework.CoreBaseInfo v = biz.getValue(pk);
        if (biz instanceof com.dornemex.eas.framework.IDataBase) {
            if (cancel) ((com.dornemex.eas.framework.IDataBase) biz).cancel(pk, v); else ((com.dornemex.eas.framework.IDataBase) biz).cancelCancel(pk, v);
        } else if (biz instanceof com.dornemex.eas.framework.ICoreBillBase) {
            if (cancel) ((com.dornemex.eas.framework.ICoreBillBase) biz).cancel(pk, v); else ((com.dornemex.eas.framework.ICoreBillBase) biz).cancelCancel(pk, v);
        }
    }
    public RequestContext prepareActionCancelCancel(IItemAction itemAction) throws Exception { return new RequestContext(getUIHandlerClassName()); }
    public boolean isPrepareActionCancelCancel() { return false; }
    public void actionReset_actionPerformed(ActionEvent e) throws Exception { }
    public RequestContext prepareActionReset(IItemAction itemAction) throws Exception { return new RequestContext(getUIHandlerClassName()); }
    public boolean isPrepareActionReset() { return false; }
    public void actionFirst_actionPerformed(ActionEvent e) throws Exception { }
    public RequestContext prepareActionFirst(IItemAction itemAction) throws Exception { return new RequestContext(getUIHandlerClassName()); }
    public boolean isPrepareActionFirst() { return false; }
    public void actionPre_actionPerformed(ActionEvent e) throws Exception { }
    public RequestContext prepareActionPre(IItemAction itemAction) throws Exception { return new RequestContext(getUIHandlerClassName()); }
    public boolean isPrepareActionPre() { return false; }
    public void actionNext_actionPerformed(ActionEvent e) throws Exception { }
    public RequestContext prepareActionNext(IItemAction itemAction) throws Exception { return new RequestContext(getUIHandlerClassName()); }
    public boolean isPrepareActionNext() { return false; }
    public void actionLast_actionPerformed(ActionEvent e) throws Exception { }
    public RequestContext prepareActionLast(IItemAction itemAction) throws Exception { return new RequestContext(getUIHandlerClassName()); }
    public boolean isPrepareActionLast() { return false; }
    public void actionAttachment_actionPerformed(ActionEvent e) throws Exception { }
    public RequestContext prepareActionAttachment(IItemAction itemAction) throws Exception { return new RequestContext(getUIHandlerClassName()); }
    public boolean isPrepareActionAttachment() { return false; }
    public void actionPageSetup_actionPerformed(ActionEvent e) throws Exception { }
    public RequestContext prepareActionPageSetup(IItemAction itemAction) throws Exception { return new RequestContext(getUIHandlerClassName()); }
    public boolean isPrepareActionPageSetup() { return false; }
    public void actionPrint_actionPerformed(ActionEvent e) throws Exception { }
    public RequestContext prepareActionPrint(IItemAction itemAction) throws Exception { return new RequestContext(getUIHandlerClassName()); }
    public boolean isPrepareActionPrint() { return false; }
    public void actionPrintPreview_actionPerformed(ActionEvent e) throws Exception { }
    public RequestContext prepareActionPrintPreview(IItemAction itemAction) throws Exception { return new RequestContext(getUIHandlerClassName()); }
    public boolean isPrepareActionPrintPreview() { return false; }
    public void actionExitCurrent_actionPerformed(ActionEvent e) throws Exception { destroyWindow(); }
    public RequestContext prepareActionExitCurrent(IItemAction itemAction) throws Exception { return new RequestContext(getUIHandlerClassName()); }
    public boolean isPrepareActionExitCurrent() { return false; }
    public void actionHelp_actionPerformed(ActionEvent e) throws Exception { }
    public RequestContext prepareActionHelp(IItemAction itemAction) throws Exception { return new RequestContext(getUIHandlerClassName()); }
    public boolean isPrepareActionHelp() { return false; }
    public void actionAbout_actionPerformed(ActionEvent e) throws Exception { }
    public RequestContext prepareActionAbout(IItemAction itemAction) throws Exception { return new RequestContext(getUIHandlerClassName()); }
    public boolean isPrepareActionAbout() { return false; }
    public void actionOnLoad_actionPerformed(ActionEvent e) throws Exception { }
    public RequestContext prepareActionOnLoad(IItemAction itemAction) throws Exception { return new RequestContext(getUIHandlerClassName()); }
    public boolean isPrepareActionOnLoad() { return false; }
    public void actionSendMessage_actionPerformed(ActionEvent e) throws Exception { }
    public RequestContext prepareActionSendMessage(IItemAction itemAction) throws Exception { return new RequestContext(getUIHandlerClassName()); }
    public boolean isPrepareActionSendMessage() { return false; }
    public void actionCalculator_actionPerformed(ActionEvent e) throws Exception { }
    public RequestContext prepareActionCalculator(IItemAction itemAction) throws Exception { return new RequestContext(getUIHandlerClassName()); }
    public boolean isPrepareActionCalculator() { return false; }
    public void actionToolBarCustom_actionPerformed(ActionEvent e) throws Exception { }
    public RequestContext prepareActionToolBarCustom(IItemAction itemAction) throws Exception { return new RequestContext(getUIHandlerClassName()); }
    public boolean isPrepareActionToolBarCustom() { return false; }
    public void actionCloudFeed_actionPerformed(ActionEvent e) throws Exception { }
    public RequestContext prepareActionCloudFeed(IItemAction itemAction) throws Exception { return new RequestContext(getUIHandlerClassName()); }
    public boolean isPrepareActionCloudFeed() { return false; }
    public void actionCloudScreen_actionPerformed(ActionEvent e) throws Exception { }
    public RequestContext prepareActionCloudScreen(IItemAction itemAction) throws Exception { return new RequestContext(getUIHandlerClassName()); }
    public boolean isPrepareActionCloudScreen() { return false; }
    public void actionCloudShare_actionPerformed(ActionEvent e) throws Exception { }
    public RequestContext prepareActionCloudShare(IItemAction itemAction) throws Exception { return new RequestContext(getUIHandlerClassName()); }
    public boolean isPrepareActionCloudShare() { return false; }
    public void actionXunTongFeed_actionPerformed(ActionEvent e) throws Exception { }
    public RequestContext prepareActionXunTongFeed(IItemAction itemAction) throws Exception { return new RequestContext(getUIHandlerClassName()); }
    public boolean isPrepareActionXunTongFeed() { return false; }
    public void actionKnowStore_actionPerformed(ActionEvent e) throws Exception { }
    public RequestContext prepareActionKnowStore(IItemAction itemAction) throws Exception { return new RequestContext(getUIHandlerClassName()); }
    public boolean isPrepareActionKnowStore() { return false; }
    public void actionAnswer_actionPerformed(ActionEvent e) throws Exception { }
    public RequestContext prepareActionAnswer(IItemAction itemAction) throws Exception { return new RequestContext(getUIHandlerClassName()); }
    public boolean isPrepareActionAnswer() { return false; }
    public void actionRemoteAssist_actionPerformed(ActionEvent e) throws Exception { }
    public RequestContext prepareActionRemoteAssist(IItemAction itemAction) throws Exception { return new RequestContext(getUIHandlerClassName()); }
    public boolean isPrepareActionRemoteAssist() { return false; }
    public void actionRegProduct_actionPerformed(ActionEvent e) throws Exception { }
    public RequestContext prepareActionRegProduct(IItemAction itemAction) throws Exception { return new RequestContext(getUIHandlerClassName()); }
    public boolean isPrepareActionRegProduct() { return false; }
    public void actionPersonalSite_actionPerformed(ActionEvent e) throws Exception { }
    public RequestContext prepareActionPersonalSite(IItemAction itemAction) throws Exception { return new RequestContext(getUIHandlerClassName()); }
    public boolean isPrepareActionPersonalSite() { return false; }
    public void actionProcductVal_actionPerformed(ActionEvent e) throws Exception { }
    public RequestContext prepareActionProcductVal(IItemAction itemAction) throws Exception { return new RequestContext(getUIHandlerClassName()); }
    public boolean isPrepareActionProcductVal() { return false; }
    public void actionMsgFormat_actionPerformed(ActionEvent e) throws Exception { }
    public RequestContext prepareActionMsgFormat(IItemAction itemAction) throws Exception { return new RequestContext(getUIHandlerClassName()); }
    public boolean isPrepareActionMsgFormat() { return false; }
    public void actionSubmitOption_actionPerformed(ActionEvent e) throws Exception { }
    public RequestContext prepareActionSubmitOption(IItemAction itemAction) throws Exception { return new RequestContext(getUIHandlerClassName()); }
    public boolean isPrepareActionSubmitOption() { return false; }
    public void actionView_actionPerformed(ActionEvent e) throws Exception { }
    public RequestContext prepareActionView(IItemAction itemAction) throws Exception { return new RequestContext(getUIHandlerClassName()); }
    public boolean isPrepareActionView() { return false; }
    public void actionRefresh_actionPerformed(ActionEvent e) throws Exception { }
    public RequestContext prepareActionRefresh(IItemAction itemAction) throws Exception { return new RequestContext(getUIHandlerClassName()); }
    public boolean isPrepareActionRefresh() { return false; }
    public void actionQuery_actionPerformed(ActionEvent e) throws Exception { }
    public RequestContext prepareActionQuery(IItemAction itemAction) throws Exception { return new RequestContext(getUIHandlerClassName()); }
    public boolean isPrepareActionQuery() { return false; }
    public void actionLocate_actionPerformed(ActionEvent e) throws Exception { }
    public RequestContext prepareActionLocate(IItemAction itemAction) throws Exception { return new RequestContext(getUIHandlerClassName()); }
    public boolean isPrepareActionLocate() { return false; }
    public void actionQueryScheme_actionPerformed(ActionEvent e) throws Exception { }
    public RequestContext prepareActionQueryScheme(IItemAction itemAction) throws Exception { return new RequestContext(getUIHandlerClassName()); }
    public boolean isPrepareActionQueryScheme() { return false; }
    public void actionImportData_actionPerformed(ActionEvent e) throws Exception { }
    public RequestContext prepareActionImportData(IItemAction itemAction) throws Exception { return new RequestContext(getUIHandlerClassName()); }
    public boolean isPrepareActionImportData() { return false; }
    public void actionExportData_actionPerformed(ActionEvent e) throws Exception { }
    public RequestContext prepareActionExportData(IItemAction itemAction) throws Exception { return new RequestContext(getUIHandlerClassName()); }
    public boolean isPrepareActionExportData() { return false; }
    public void actionToExcel_actionPerformed(ActionEvent e) throws Exception { }
    public RequestContext prepareActionToExcel(IItemAction itemAction) throws Exception { return new RequestContext(getUIHandlerClassName()); }
    public boolean isPrepareActionToExcel() { return false; }
    public void actionExport_actionPerformed(ActionEvent e) throws Exception { }
    public RequestContext prepareActionExport(IItemAction itemAction) throws Exception { return new RequestContext(getUIHandlerClassName()); }
    public boolean isPrepareActionExport() { return false; }
    public void actionExportSelected_actionPerformed(ActionEvent e) throws Exception { }
    public RequestContext prepareActionExportSelected(IItemAction itemAction) throws Exception { return new RequestContext(getUIHandlerClassName()); }
    public boolean isPrepareActionExportSelected() { return false; }
    public void actionExportSave_actionPerformed(ActionEvent e) throws Exception { }
    public RequestContext prepareActionExportSave(IItemAction itemAction) throws Exception { return new RequestContext(getUIHandlerClassName()); }
    public boolean isPrepareActionExportSave() { return false; }
    public void actionExportSelectedSave_actionPerformed(ActionEvent e) throws Exception { }
    public RequestContext prepareActionExportSelectedSave(IItemAction itemAction) throws Exception { return new RequestContext(getUIHandlerClassName()); }
    public boolean isPrepareActionExportSelectedSave() { return false; }
    public void actionPopupCopy_actionPerformed(ActionEvent e) throws Exception { }
    public RequestContext prepareActionPopupCopy(IItemAction itemAction) throws Exception { return new RequestContext(getUIHandlerClassName()); }
    public boolean isPrepareActionPopupCopy() { return false; }
    public void actionPopupPaste_actionPerformed(ActionEvent e) throws Exception { }
    public RequestContext prepareActionPopupPaste(IItemAction itemAction) throws Exception { return new RequestContext(getUIHandlerClassName()); }
    public boolean isPrepareActionPopupPaste() { return false; }
    public void actionHTMLForMail_actionPerformed(ActionEvent e) throws Exception { }
    public RequestContext prepareActionHTMLForMail(IItemAction itemAction) throws Exception { return new RequestContext(getUIHandlerClassName()); }
    public boolean isPrepareActionHTMLForMail() { return false; }
    public void actionExcelForMail_actionPerformed(ActionEvent e) throws Exception { }
    public RequestContext prepareActionExcelForMail(IItemAction itemAction) throws Exception { return new RequestContext(getUIHandlerClassName()); }
    public boolean isPrepareActionExcelForMail() { return false; }
    public void actionHTMLForRpt_actionPerformed(ActionEvent e) throws Exception { }
    public RequestContext prepareActionHTMLForRpt(IItemAction itemAction) throws Exception { return new RequestContext(getUIHandlerClassName()); }
    public boolean isPrepareActionHTMLForRpt() { return false; }
    public void actionExcelForRpt_actionPerformed(ActionEvent e) throws Exception { }
    public RequestContext prepareActionExcelForRpt(IItemAction itemAction) throws Exception { return new RequestContext(getUIHandlerClassName()); }
    public boolean isPrepareActionExcelForRpt() { return false; }
    public void actionLinkForRpt_actionPerformed(ActionEvent e) throws Exception { }
    public RequestContext prepareActionLinkForRpt(IItemAction itemAction) throws Exception { return new RequestContext(getUIHandlerClassName()); }
    public boolean isPrepareActionLinkForRpt() { return false; }
    public void actionCreateTo_actionPerformed(ActionEvent e) throws Exception { }
    public RequestContext prepareActionCreateTo(IItemAction itemAction) throws Exception { return new RequestContext(getUIHandlerClassName()); }
    public boolean isPrepareActionCreateTo() { return false; }
    public void actionCopyTo_actionPerformed(ActionEvent e) throws Exception { }
    public RequestContext prepareActionCopyTo(IItemAction itemAction) throws Exception { return new RequestContext(getUIHandlerClassName()); }
    public boolean isPrepareActionCopyTo() { return false; }
    public void actionCreateFrom_actionPerformed(ActionEvent e) throws Exception { }
    public RequestContext prepareActionCreateFrom(IItemAction itemAction) throws Exception { return new RequestContext(getUIHandlerClassName()); }
    public boolean isPrepareActionCreateFrom() { return false; }
    public void actionTraceUp_actionPerformed(ActionEvent e) throws Exception { }
    public RequestContext prepareActionTraceUp(IItemAction itemAction) throws Exception { return new RequestContext(getUIHandlerClassName()); }
    public boolean isPrepareActionTraceUp() { return false; }
    public void actionTraceDown_actionPerformed(ActionEvent e) throws Exception { }
    public RequestContext prepareActionTraceDown(IItemAction itemAction) throws Exception { return new RequestContext(getUIHandlerClassName()); }
    public boolean isPrepareActionTraceDown() { return false; }
    public void actionVoucher_actionPerformed(ActionEvent e) throws Exception { }
    public RequestContext prepareActionVoucher(IItemAction itemAction) throws Exception { return new RequestContext(getUIHandlerClassName()); }
    public boolean isPrepareActionVoucher() { return false; }
    public void actionDelVoucher_actionPerformed(ActionEvent e) throws Exception { }
    public RequestContext prepareActionDelVoucher(IItemAction itemAction) throws Exception { return new RequestContext(getUIHandlerClassName()); }
    public boolean isPrepareActionDelVoucher() { return false; }
    public void actionPCVoucher_actionPerformed(ActionEvent e) throws Exception { }
    public RequestContext prepareActionPCVoucher(IItemAction itemAction) throws Exception { return new RequestContext(getUIHandlerClassName()); }
    public boolean isPrepareActionPCVoucher() { return false; }
    public void actionDelPCVoucher_actionPerformed(ActionEvent e) throws Exception { }
    public RequestContext prepareActionDelPCVoucher(IItemAction itemAction) throws Exception { return new RequestContext(getUIHandlerClassName()); }
    public boolean isPrepareActionDelPCVoucher() { return false; }
    public void actionAuditResult_actionPerformed(ActionEvent e) throws Exception { }
    public RequestContext prepareActionAuditResult(IItemAction itemAction) throws Exception { return new RequestContext(getUIHandlerClassName()); }
    public boolean isPrepareActionAuditResult() { return false; }
    public void actionWorkFlowG_actionPerformed(ActionEvent e) throws Exception { }
    public RequestContext prepareActionWorkFlowG(IItemAction itemAction) throws Exception { return new RequestContext(getUIHandlerClassName()); }
    public boolean isPrepareActionWorkFlowG() { return false; }
    public void actionWorkflowList_actionPerformed(ActionEvent e) throws Exception { }
    public RequestContext prepareActionWorkflowList(IItemAction itemAction) throws Exception { return new RequestContext(getUIHandlerClassName()); }
    public boolean isPrepareActionWorkflowList() { return false; }
    public void actionMultiapprove_actionPerformed(ActionEvent e) throws Exception { }
    public RequestContext prepareActionMultiapprove(IItemAction itemAction) throws Exception { return new RequestContext(getUIHandlerClassName()); }
    public boolean isPrepareActionMultiapprove() { return false; }
    public void actionNextPerson_actionPerformed(ActionEvent e) throws Exception { }
    public RequestContext prepareActionNextPerson(IItemAction itemAction) throws Exception { return new RequestContext(getUIHandlerClassName()); }
    public boolean isPrepareActionNextPerson() { return false; }
    public void actionStartWorkFlow_actionPerformed(ActionEvent e) throws Exception { }
    public RequestContext prepareActionStartWorkFlow(IItemAction itemAction) throws Exception { return new RequestContext(getUIHandlerClassName()); }
    public boolean isPrepareActionStartWorkFlow() { return false; }
    public void actionViewDoProccess_actionPerformed(ActionEvent e) throws Exception { }
    public RequestContext prepareActionViewDoProccess(IItemAction itemAction) throws Exception { return new RequestContext(getUIHandlerClassName()); }
    public boolean isPrepareActionViewDoProccess() { return false; }
    public void actionSignature_actionPerformed(ActionEvent e) throws Exception { }
    public RequestContext prepareActionSignature(IItemAction itemAction) throws Exception { return new RequestContext(getUIHandlerClassName()); }
    public boolean isPrepareActionSignature() { return false; }
    public void actionViewSignature_actionPerformed(ActionEvent e) throws Exception { }
    public RequestContext prepareActionViewSignature(IItemAction itemAction) throws Exception { return new RequestContext(getUIHandlerClassName()); }
    public boolean isPrepareActionViewSignature() { return false; }
    public void actionNumberSign_actionPerformed(ActionEvent e) throws Exception { }
    public RequestContext prepareActionNumberSign(IItemAction itemAction) throws Exception { return new RequestContext(getUIHandlerClassName()); }
    public boolean isPrepareActionNumberSign() { return false; }
    public void actionSendSmsMessage_actionPerformed(ActionEvent e) throws Exception { }
    public RequestContext prepareActionSendSmsMessage(IItemAction itemAction) throws Exception { return new RequestContext(getUIHandlerClassName()); }
    public boolean isPrepareActionSendSmsMessage() { return false; }
    public void actionSendingMessage_actionPerformed(ActionEvent e) throws Exception { }
    public RequestContext prepareActionSendingMessage(IItemAction itemAction) throws Exception { return new RequestContext(getUIHandlerClassName()); }
    public boolean isPrepareActionSendingMessage() { return false; }
    public void actionAddLine_actionPerformed(ActionEvent e) throws Exception { }
    public RequestContext prepareActionAddLine(IItemAction itemAction) throws Exception { return new RequestContext(getUIHandlerClassName()); }
    public boolean isPrepareActionAddLine() { return false; }
    public void actionInsertLine_actionPerformed(ActionEvent e) throws Exception { }
    public RequestContext prepareActionInsertLine(IItemAction itemAction) throws Exception { return new RequestContext(getUIHandlerClassName()); }
    public boolean isPrepareActionInsertLine() { return false; }
    public void actionRemoveLine_actionPerformed(ActionEvent e) throws Exception { }
    public RequestContext prepareActionRemoveLine(IItemAction itemAction) throws Exception { return new RequestContext(getUIHandlerClassName()); }
    public boolean isPrepareActionRemoveLine() { return false; }
    public void actionCopyLine_actionPerformed(ActionEvent e) throws Exception { }
    public RequestContext prepareActionCopyLine(IItemAction itemAction) throws Exception { return new RequestContext(getUIHandlerClassName()); }
    public boolean isPrepareActionCopyLine() { return false; }
    /** Run around every action of the screen; screens override them to check or refresh. */
    public void beforeActionPerformed(ActionEvent e) { }
    public void afterActionPerformed(ActionEvent e) { }
    /** The screen's action that fired the event (its source's action), or null. */
    public ItemAction getActionFromActionEvent(ActionEvent e)
    {
        Object src = e == null ? null : e.getSource();
        if (src instanceof ItemAction) return (ItemAction) src;
        if (src instanceof javax.swing.AbstractButton && ((javax.swing.AbstractButton) src).getAction() instanceof ItemAction)
            return (ItemAction) ((javax.swing.AbstractButton) src).getAction();
        return null;
    }
    /** Replaces (null: removes) the screen's menu bar or tool bar, and drops the status bar, when it is embedded. */
    public void setUIMenuBar(javax.swing.JMenuBar bar) { menuBar.setVisible(bar != null); }
    public void setUIToolBar(javax.swing.JToolBar bar) { toolBar.setVisible(bar != null); }
    public void removeMainStatusBar() { }
    /** The logged-in user, for permission checks. */
    public com.dornemex.bos.dao.IObjectPK getUserPk()
    {
        return com.dornemex.eas.common.client.SysContext.getSysContext().getCurrentUserInfo() == null ? null
            : new com.dornemex.bos.dao.ormapping.ObjectUuidPK(com.dornemex.eas.common.client.SysContext.getSysContext().getCurrentUserInfo().getId());
    }
    /** Asked before the window closes: false keeps it open. */
    protected boolean checkBeforeWindowClosing() { return true; }
    private final KDStatusBar mainStatusBar = new KDStatusBar();
    /** The status bar of the main window (its message label). */
    public KDStatusBar getMainStatusBar() { return mainStatusBar; }
    // The message bar: colour, icon and policy of the next message shown in the status bar.
    public static final java.awt.Color SHOW_MESSAGE_BG_ERROR = new java.awt.Color(0xFF, 0xE0, 0xE0), SHOW_MESSAGE_BG_OK = new java.awt.Color(0xE0, 0xFF, 0xE0), SHOW_MESSAGE_FG_DEFAULT = java.awt.Color.BLACK;
    public static final int SHOW_MESSAGE_ICON_INFO = 0, SHOW_MESSAGE_ICON_OK = 1, SHOW_MESSAGE_ICON_ERROR = 2;
    private int showMessagePolicy, messageIcon;
    private boolean showTextOnly;
    private java.awt.Color messageBgcolor;
    public void setShowMessagePolicy(int policy) { showMessagePolicy = policy; }
    public void setIsShowTextOnly(boolean b) { showTextOnly = b; }
    public boolean isShowTextOnly() { return showTextOnly; }
    public void setMessageBgcolor(java.awt.Color c) { messageBgcolor = c; }
    public java.awt.Color getMessageBgcolor() { return messageBgcolor; }
    public void setMessageIcon(int icon) { messageIcon = icon; }
    public javax.swing.Icon getMessageIcon()
    {
        return javax.swing.UIManager.getIcon(messageIcon == SHOW_MESSAGE_ICON_ERROR ? "OptionPane.errorIcon" : "OptionPane.informationIcon");
    }
    /** Makes the screen's input fields read-only (view state) or editable again. */
    protected void lockUIForViewStatus() { setFieldsEditable(this, false); }
    protected void unLockUI() { setFieldsEditable(this, true); }
    private static void setFieldsEditable(java.awt.Container c, boolean editable)
    {
        for (java.awt.Component k : c.getComponents()) {
            if (k instanceof javax.swing.text.JTextComponent) ((javax.swing.text.JTextComponent) k).setEditable(editable);
            else if (k instanceof javax.swing.JComboBox || k instanceof javax.swing.AbstractButton && !(k instanceof javax.swing.JMenuItem)) { if (!(k instanceof KDWorkButton)) k.setEnabled(editable); }
            else if (k instanceof com.dornemex.bos.ctrl.kdf.table.KDTable) ((com.dornemex.bos.ctrl.kdf.table.KDTable) k).setEditable(editable);
            if (k instanceof java.awt.Container && !(k instanceof com.dornemex.bos.ctrl.kdf.table.KDTable)) setFieldsEditable((java.awt.Container) k, editable);
        }
    }
    /** The lifecycle listeners of the screen: told of new entry lines. */
    private final UILifeCycleHandler uiLifeCycleHandler = new UILifeCycleHandler();
    public UILifeCycleHandler getUILifeCycleHandler() { return uiLifeCycleHandler; }
    public static class UILifeCycleHandler
    {
        public interface NewLineListener { void onAddNewLine(com.dornemex.bos.ctrl.kdf.table.KDTable table, Object detailData); }
        private final java.util.List<NewLineListener> listeners = new java.util.ArrayList<NewLineListener>();
        public void addNewLineListener(NewLineListener l) { listeners.add(l); }
        public void fireOnAddNewLine(com.dornemex.bos.ctrl.kdf.table.KDTable table, Object detailData) { for (NewLineListener l : listeners) l.onAddNewLine(table, detailData); }
    }
    /** The view a BOTP F7 opened from this screen uses (none: the F7's own). */
    public com.dornemex.bos.metadata.entity.EntityViewInfo getBOTPF7FilterInfo(java.util.Map uiContext) { return null; }
    private KDStatusBar statusBar;
    /** The screen's own status bar (an embedded list hands its bar to its container). */
    public KDStatusBar getStatusBar() { return statusBar == null ? getMainStatusBar() : statusBar; }
    public void setStatusBar(KDStatusBar bar) { statusBar = bar; }
    /** Tells the user an action succeeded (a message in the status bar and the log). */
    public void showSuccessMsg(String msg)
    {
        getStatusBar().getMsgLabel().setText(msg);
        org.apache.log4j.Logger.getLogger(getClass()).info(msg);
    }
    /** Keeps the common query dialog of the screen's last query. */
    public static class ListQueryHelper
    {
        private com.dornemex.eas.base.commonquery.client.CommonQueryDialog dialog;
        public void init() { }
        public void setDialog(com.dornemex.eas.base.commonquery.client.CommonQueryDialog dialog) { this.dialog = dialog; }
        public com.dornemex.eas.base.commonquery.client.CommonQueryDialog getDialog() { return dialog; }
    }
    protected ListQueryHelper tHelper = new ListQueryHelper();
    /** Makes the fields inside the container read-only (view state). */
    protected void lockContainer(java.awt.Container c) { setFieldsEditable(c, false); }
}
