/*
 * An abstract Swing screen for a VAT tax draft report, built on the general tax draft report
 * screen it extends. Construction runs in a fixed order. The parent constructor first creates the
 * inherited menus, buttons and separators. jbInit then sets the title and hides or disables some
 * of them. Finally initUIP runs. The framework's layout hooks put the inherited components onto
 * the menu bar and toolbar in a fixed order. prepareInit tags the client handler with the
 * server-side handler class name, and field loading, storing and validation go to the inherited
 * data binder and validate helper.
 */
package com.dornemex.eas.tm.td.vat.client;

import com.dornemex.bos.ctrl.swing.KDToolBar;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.IUIActionPostman;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.batchHandler.RequestContext;

import java.awt.BorderLayout;
import java.awt.Rectangle;

import org.apache.log4j.Logger;

/**
 * Holds only construction, layout and wiring. The report behavior itself comes from the parent
 * class, and the handler class named below does the server-side work.
 */
public abstract class AbstractTaxDeclareVatTaxDraftRptUI extends com.dornemex.eas.tm.td.client.TaxDraftRptUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractTaxDeclareVatTaxDraftRptUI.class);
    /**
     * The order matters. super() must come first because jbInit reads inherited component fields
     * that the parent builds. initUIP runs last, after the title and visibility changes. Any
     * failure in these steps is thrown to the caller as Exception.
     */
    public AbstractTaxDeclareVatTaxDraftRptUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }


    private void jbInit() throws Exception {
        // Uses this class's name as the bundle name, so subclasses share this bundle rather than
        // their own. resHelper must be set before the title lookup just below.
        resHelper = new ResourceBundleHelper(AbstractTaxDeclareVatTaxDraftRptUI.class.getName());

        this.setUITitle(resHelper.getString("this.title"));
        // The page setup button is hidden and disabled. The File menu item for page setup is made
        // visible a few lines further down, so page setup stays reachable through the menu.
        this.btnPageSetup.setVisible(false); 
        this.btnPageSetup.setEnabled(false); 
        this.btnCloud.setVisible(false); 
        this.btnXunTong.setVisible(false);
        this.kDSeparatorCloud.setVisible(false); 
        this.menuItemPageSetup.setVisible(true); 
        this.menuItemCloudFeed.setVisible(false); 
        // This item is both disabled and hidden, so it stays inert even if other code shows it
        // again.
        this.menuItemCloudScreen.setEnabled(false);
        this.menuItemCloudScreen.setVisible(false); 
        this.menuItemCloudShare.setVisible(false); 
        this.kdSeparatorFWFile1.setVisible(false); 
        this.menuItemSendMessage.setVisible(false); 
        this.menuItemSendMessage.setEnabled(false);
        // Disabled only. The calculator item stays visible in the Tool menu but greyed out.
        this.menuItemCalculator.setEnabled(false);
        this.menuItemInsertGraph.setEnabled(false);
        this.menuItemInsertGraph.setVisible(false); 
        this.menuItemInsertPic.setEnabled(false);
        this.menuItemInsertPic.setVisible(false); 
        // This menu is still added to the menu bar and filled in initUIMenuBarLayout. Hiding it
        // here keeps it off the visible menu bar while its items stay built.
        this.menuRangeContext.setVisible(false); 
        // Both methods are empty in this class, so these calls currently add no bindings or UI
        // states. They still run last so that an override would see the finished setup.
        registerBindings();
        registerUIState();

    }
    /**
     * Copies the parent's toolbars into a fresh array rather than returning the parent's array. If
     * the parent returns null, the list stays empty and a zero-length array comes back instead of
     * null. With two parent toolbars, the result holds the same two in the same order.
     */
    public KDToolBar[] getUIMultiToolBar(){
    	java.util.List<KDToolBar> list = new java.util.ArrayList<KDToolBar>();
    KDToolBar[] bars = super.getUIMultiToolBar();
    if (bars != null) {
    	list.addAll(java.util.Arrays.asList(bars));
    }
    return list.toArray(new KDToolBar[list.size()]);
    }




    public void initUIContentLayout() {
    	// Sets a default size of 800 by 550 at offset (10, 10), with a BorderLayout that has no
    	// gaps between regions.
    	this.setBounds(new Rectangle(10, 10, 800, 550));		
    	this.setLayout(new BorderLayout(0, 0));
    }
    /**
     * Top-level menus appear left to right in the order they are added. Items that jbInit hid are
     * still added here, so they keep their slots and reappear in place if made visible again.
     */
    public void initUIMenuBarLayout() {
        this.menuBar.add(this.menuFile);
        this.menuBar.add(this.menuEdit);
        this.menuBar.add(this.MenuService);
        this.menuBar.add(this.menuView);
        this.menuBar.add(this.menuInsert);
        this.menuBar.add(this.menuStyle);
        this.menuBar.add(this.menuTool);
        this.menuBar.add(this.menuData);
        this.menuBar.add(this.menuWindow);
        this.menuBar.add(this.menuHelp);
        // Added last, but jbInit has already hidden it, so it does not show on the menu bar.
        this.menuBar.add(this.menuRangeContext);
                        
        // File menu order. The cloud items and kdSeparatorFWFile1 that jbInit hid still sit
        // between Save as and Export. The two G3 import and export items come after the exit item.
        this.menuFile.add(this.menuItemSave);
        this.menuFile.add(this.menuItemSaveas);
        this.menuFile.add(this.kDSeparator1);
        this.menuFile.add(this.menuItemCloudFeed);
        this.menuFile.add(this.menuItemCloudScreen);
        this.menuFile.add(this.menuItemImport);
        this.menuFile.add(this.menuItemCloudShare);
        this.menuFile.add(this.menuItemExport);
        this.menuFile.add(this.kdSeparatorFWFile1);
        this.menuFile.add(this.kDSeparator2);
        this.menuFile.add(this.menuItemPageSetup);
        this.menuFile.add(this.menuItemSavePrintSetting);
        this.menuFile.add(this.menuItemPreview);
        this.menuFile.add(this.menuItemPrint);
        this.menuFile.add(this.sprtOnSend);
        this.menuFile.add(this.menuSendMail);
        this.menuFile.add(this.menuPublishReport);
        this.menuFile.add(this.sprtOnExit);
        this.menuFile.add(this.menuItemExitCurrent);
        this.menuFile.add(this.menuItemImportG3);
        this.menuFile.add(this.menuItemExportG3);
        // Submenus are filled after they have been added to their parent. Their items keep the
        // order in which they are added here.
        this.menuSendMail.add(this.menuItemSendExcel);
        this.menuSendMail.add(this.menuItemSendHtml);
        this.menuPublishReport.add(this.menuItemPublishAsExcel);
        this.menuPublishReport.add(this.menuItemPublishAsHtml);
        this.menuPublishReport.add(this.menuItemPublishAsLink);        
        // Edit menu. menuClear and menuSumRange are filled further down with their own items.
        this.menuEdit.add(this.menuItemUndo);
        this.menuEdit.add(this.menuItemRedo);
        this.menuEdit.add(this.kDSeparator3);
        this.menuEdit.add(this.menuItemCut);
        this.menuEdit.add(this.menuItemCopy);
        this.menuEdit.add(this.menuItemPaste);
        this.menuEdit.add(this.menuItemPasteSelective);
        this.menuEdit.add(this.kDSeparator4);
        this.menuEdit.add(this.menuClear);
        this.menuEdit.add(this.menuItemDelete);
        this.menuEdit.add(this.menuItemDeleteWorkSheet);
        this.menuEdit.add(this.menuItemMoveOrCopySheet);        
        this.menuEdit.add(this.kDSeparator5);
        this.menuEdit.add(this.menuItemFind);
        this.menuEdit.add(this.menuItemReplace);        
        this.menuEdit.add(this.kDSeparator15);
        this.menuEdit.add(this.menuSumRange);
        this.menuEdit.add(this.menuBatchEditFormula);
        this.menuEdit.add(this.kmInsertMutiRow);
        this.menuClear.add(this.menuItemClearAll);
        this.menuClear.add(this.menuItemClearStyle);
        this.menuClear.add(this.menuItemClearContent);
        this.menuClear.add(this.menuItemClearComments);
        this.menuClear.add(this.menuItemFormula);
        this.menuClear.add(this.menuItemClearItemFormula);             
        this.menuSumRange.add(this.menuItemSetSumRange);
        this.menuSumRange.add(this.menuItemClearSumRange);
        this.menuSumRange.add(this.menuItemSaveSumZone);
        this.MenuService.add(this.MenuItemKnowStore);
        this.MenuService.add(this.MenuItemAnwser);
        this.MenuService.add(this.SepratorService);
        this.MenuService.add(this.MenuItemRemoteAssist);
        // View menu. The comment and relate submenus are filled just after it.
        this.menuView.add(this.menuItemViewFormula);
        this.menuView.add(this.menuItemViewValue);
        this.menuView.add(this.menuItemViewItemFormula);
        this.menuView.add(this.menuItemViewSumRange);
        this.menuView.add(this.kDSeparator6);
        this.menuView.add(this.menuItemReportVariables);
        this.menuView.add(this.menuComments);
        this.menuView.add(this.menuItemViewScale);
        this.menuView.add(this.kmNormal);
        this.menuView.add(this.kmPagin);
        this.menuView.add(this.relateMenu);
        this.menuComments.add(this.menuItemCellComments);
        this.menuComments.add(this.menuItemSheetComments);
        this.menuComments.add(this.menuItemReportComments);
        this.relateMenu.add(this.menuItemRelateCell);
        // Insert menu. The graph and picture items are added here, although jbInit has hidden and
        // disabled both.
        this.menuInsert.add(this.menuItemInsertCell);
        this.menuInsert.add(this.menuItemInsertRow);
        this.menuInsert.add(this.menuItemInsertColumn);
        this.menuInsert.add(this.menuItemInsertSheet);
        this.menuInsert.add(this.menuItemInsertGraph);
        this.menuInsert.add(this.kDSeparator7);
        this.menuInsert.add(this.menuItemInsertFormula);
        this.menuInsert.add(this.menuItemInsertName);
        this.menuInsert.add(this.menuInsertComments);
        this.menuInsert.add(this.menuItemInsertPic);
        this.menuInsert.add(this.menuItemInsertLink);
        this.menuInsert.add(this.kDSeparator8);
        this.menuInsert.add(this.menuItemTaxItemFormula);
        this.menuInsert.add(this.menuItemTaxReportItemFormulaFill);
        this.menuInsert.add(this.menuItemBatchFill);
        this.menuInsert.add(this.addAccountFormula);
        this.menuInsertComments.add(this.menuItemInsertCellComments);
        this.menuInsertComments.add(this.menuItemInsertSheetComments);
        this.menuInsertComments.add(this.menuItemInsertReportComments);
        // Style menu. The row, column and sheet style entries are themselves submenus, filled just
        // below.
        this.menuStyle.add(this.menuItemStyleCell);
        this.menuStyle.add(this.menuItemStyleRow);
        this.menuStyle.add(this.menuItemStyleColumn);
        this.menuStyle.add(this.menuItemStyleSheet);
        this.menuStyle.add(this.kDSeparator9);
        this.menuStyle.add(this.menuItemCellMerge);
        this.menuStyle.add(this.kDSeparator10);
        this.menuStyle.add(this.menuItemLock);
        this.menuStyle.add(this.menuItemUnLock);
        this.menuStyle.add(this.menuItemConditionalFormat);
        this.menuItemStyleRow.add(this.menuItemRowHeight);
        this.menuItemStyleRow.add(this.menuItemRowHide);
        this.menuItemStyleRow.add(this.menuItemRowUnHide);
        this.menuItemStyleColumn.add(this.menuItemColWidth);
        this.menuItemStyleColumn.add(this.menuItemColHide);
        this.menuItemStyleColumn.add(this.menuItemColUnHide);
        this.menuItemStyleSheet.add(this.menuItemRename);
        this.menuItemStyleSheet.add(this.menuItemSheetHide);
        this.menuItemStyleSheet.add(this.menuItemSheetUnHide);
        this.menuItemStyleSheet.add(this.menuItemSheetLabelColor);
        // Tool menu. The send-message item is added although jbInit hid and disabled it, and the
        // calculator is added disabled.
        this.menuTool.add(this.menuProtect);
        this.menuTool.add(this.kDSeparator11);
        this.menuTool.add(this.menuItemSendMessage);
        this.menuTool.add(this.menuItemToolBarCustom);
        this.menuTool.add(this.menuItemSheetManager);
        this.menuTool.add(this.menuItemCalculator);
        this.menuTool.add(this.spOnFillGroup);
        this.menuTool.add(this.menuItemFormulaFill);        
        this.menuTool.add(this.menuItemSheeSum);
        this.menuTool.add(this.kDSeparator13);
        this.menuTool.add(this.menuReportCheck);
        this.menuTool.add(this.menuReportRound);
        this.menuTool.add(this.menuConvert);
        this.menuTool.add(this.kDSeparator14);
        this.menuTool.add(this.menuItemAttachement);        
        this.menuTool.add(this.menuItemAudit);
        this.menuTool.add(this.itemWorkflow);
        this.menuProtect.add(this.menuItemProtectSheet);
        this.menuProtect.add(this.menuItemAllowEditingRange);
        this.menuProtect.add(this.menuItemProtectBook);
        this.menuReportCheck.add(this.menuItemReportCheck);
        this.menuReportCheck.add(this.menuItemReportCheckSolution);
        this.menuReportRound.add(this.menuItemReportRound);
        this.menuReportRound.add(this.menuItemReportRoundSolution);
        this.menuConvert.add(this.menuItemConvert);
        this.menuConvert.add(this.menuItemConvertSolution);
        // Data menu. It ends with the draft bill and account submenus, whose items are added right
        // after the group and filter submenus.
        this.menuData.add(this.menuItemSort);
        this.menuData.add(this.menuItemValidation);
        this.menuData.add(this.SeparatorCalculate);
        this.menuData.add(this.menuItemCalculate);							        
        this.menuData.add(this.menuItemCalculateSelectedSheet);
        this.menuData.add(this.menuMultiCalculate);
        this.menuData.add(this.menuItemCalculateOptions);
        this.menuData.add(this.menuItemClassifiedStatistics);
        this.menuData.add(this.menuItemGroup);
        this.menuData.add(this.menuFilter);
        this.menuData.add(this.menuDraftBill);
        this.menuData.add(this.menuAccount);
        this.menuMultiCalculate.add(this.menuItemMultiCalculate);
        this.menuMultiCalculate.add(this.menuItemMultiCalculateSolution);
        this.menuItemGroup.add(this.menuItemCreateGroup);
        this.menuItemGroup.add(this.menuItemDelGroup);
        this.menuItemGroup.add(this.menuItemConfigGroup);
        this.menuItemGroup.add(this.menuItemClearGroup);
        this.menuItemGroup.add(this.menuItemHideGroup);
        this.menuItemGroup.add(this.menuItemShowGroup);
        this.menuFilter.add(this.menuItemAutoFilter);
        this.menuFilter.add(this.menuItemUnFilter);
        this.menuFilter.add(this.menuItemAdvancedFilter);
        this.menuDraftBill.add(this.insertDraftBill);
        this.menuDraftBill.add(this.saveDraftBill);
        this.menuDraftBill.add(this.deleteDraftBill);
        this.menuAccount.add(this.accountTakeData);
        this.menuAccount.add(this.accountGetSQL);
        // Window and Help menus come next. The range submenu at the end is the one hidden in
        // jbInit.
        this.menuWindow.add(this.menuItemFreeze);
        this.menuWindow.add(this.menuItemCancelFreeze);
        this.menuHelp.add(this.menuItemHelp);
        this.menuHelp.add(this.kDSeparator12);
        this.menuHelp.add(this.menuItemRegPro);
        this.menuHelp.add(this.menuItemPersonalSite);
        this.menuHelp.add(this.helpseparatorDiv);
        this.menuHelp.add(this.menuitemProductval);
        this.menuHelp.add(this.kDSeparatorProduct);
        this.menuHelp.add(this.menuItemAbout);
        // Fills the hidden menuRangeContext with its clear, formula, sum-zone, send-mail and
        // publish entries and their submenus.
        this.menuRangeContext.add(this.menuRightClear);
        this.menuRangeContext.add(this.kDSeparator16);
        this.menuRangeContext.add(this.itemRCSetFormula);
        this.menuRangeContext.add(this.itemTaxItemFormula);
        this.menuRangeContext.add(this.separator2);
        this.menuRangeContext.add(this.menuRCSumZone);
        this.menuRangeContext.add(this.rMenuSendMail);
        this.menuRangeContext.add(this.rMenuPublishReport);
        this.menuRightClear.add(this.menuItemRightClearContent);
        this.menuRightClear.add(this.menuItemRightClearAll);
        this.menuRightClear.add(this.menuItemRightClearFormula);
        this.menuRightClear.add(this.menuItemRightClearStyle);
        this.menuRightClear.add(this.menuItemRightClearItemFormula);
        this.menuRCSumZone.add(this.itemRCSetSumZone);
        this.menuRCSumZone.add(this.itemRCUnSetSumZone);
        this.rMenuSendMail.add(this.rMenuItemSendExcel);
        this.rMenuSendMail.add(this.rMenuItemSendHtml);
        this.rMenuPublishReport.add(this.rMenuItemPublishAsExcel);
        this.rMenuPublishReport.add(this.rMenuItemPublishAsHtml);
        this.rMenuPublishReport.add(this.rMenuItemPublishAsLink);
    }

    /**
     * Buttons appear left to right in this order. btnPageSetup, btnCloud, btnXunTong and
     * kDSeparatorCloud are added but stay hidden by jbInit.
     */
    public void initUIToolBarLayout() {
        this.toolBar.add(this.btnEdit);
        this.toolBar.add(this.btnSubmit);
        this.toolBar.add(this.btnPageSetup);
        this.toolBar.add(this.btnCloud);
        this.toolBar.add(this.btnSheetManager);
        this.toolBar.add(this.btnXunTong);
        this.toolBar.add(this.separator3);
        this.toolBar.add(this.kDSeparatorCloud);
        this.toolBar.add(this.btnValueFormulaSwitch);
        this.toolBar.add(this.btnCalculateCurrentSheet);
        this.toolBar.add(this.btnCalculate);
        this.toolBar.add(this.separator1);
        this.toolBar.add(this.btnCheck);
        this.toolBar.add(this.btnBalance);
    }
	private void registerBindings(){
	}
	private void registerUIState(){
	}	
	/**
	 * A plain string, not a class reference. Renaming or moving the handler class needs this
	 * string updated by hand, since the compiler does not check it.
	 */
	public String getUIHandlerClassName() {
	    return "com.dornemex.eas.tm.td.vat.app.TaxDeclareVatTaxDraftRptUIHandler";
	}
	/**
	 * Builds on the parent's postman. A non-null postman gets a new RequestContext that carries
	 * the handler class name. A null from the parent is returned unchanged, with no context set.
	 */
	public IUIActionPostman prepareInit() {
    
    	IUIActionPostman clientHanlder = super.prepareInit();
		if (clientHanlder != null) {
			RequestContext request = new RequestContext();
		    request.setClassName(getUIHandlerClassName());
		    clientHanlder.setRequestContext(request);
		}
		return clientHanlder;
	}

    /**
     * Always reports false, replacing whatever the parent would answer.
     */
    public boolean isPrepareInit() {
    	return false;
    }
    /**
     * Only delegates. It is still called from the constructor after jbInit, so parent setup here
     * sees the final title and visibility.
     */
    protected void initUIP() {
        super.initUIP();
    }

    /**
     * Passes the value object straight to the parent without checking or converting it.
     */
    public void setDataObject(IObjectValue dataObject) {
		IObjectValue ov = dataObject;
    	super.setDataObject(ov);
    }

    /**
     * Delegates to the inherited binder. registerBindings adds nothing in this class, so only
     * bindings set up elsewhere take part.
     */
    public void loadFields() {
        dataBinder.loadFields();
    }

    /**
     * The reverse of loadFields, through the same binder. It copies bound UI values back into the
     * data object.
     */
    public void storeFields() {
        dataBinder.storeFields();
    }

    /**
     * Installs whatever getValidator returns as the custom validator on the helper.
     */
    protected void registerValidator() {
        getValidateHelper().setCustomValidator(getValidator());
    }

    public void setOprtState(String oprtType) {
        super.setOprtState(oprtType);
    }

	/**
	 * Identifies the metadata by package and by the name TaxDeclareVatTaxDraftRptUI, not by the
	 * name of this abstract class.
	 */
	public IMetaDataPK getMetaDataPK() {
		return new MetaDataPK("com.dornemex.eas.tm.td.vat.client", "TaxDeclareVatTaxDraftRptUI");
	}

}
