/*
 * Builds the frame of the account tax-report template sheet on top of TaxReportTemplateRptUI. The
 * constructor runs the parent constructor, then jbInit, then initUIP, so the resource bundle,
 * title and control visibility are in place before the parent's initUIP step runs. jbInit hides
 * cloud, messaging, graph, picture and range-context controls, and the two layout methods place
 * the inherited menus, items and toolbar buttons in a fixed order. prepareInit attaches a
 * RequestContext naming the class from getUIHandlerClassName to the postman the parent returns,
 * and getMetaDataPK names the UI metadata for the frame.
 */
package com.dornemex.eas.tm.td.structure.template.account.client;

import com.dornemex.bos.ctrl.swing.KDToolBar;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.IUIActionPostman;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.tm.td.structure.client.TaxReportTemplateRptUI;

import java.awt.BorderLayout;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Logger;

public abstract class AbstractAccountTemplateRptUI extends TaxReportTemplateRptUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractAccountTemplateRptUI.class);
    /**
     * The order matters: jbInit reads inherited controls, so the parent constructor must have
     * created them first, and initUIP runs last over the state jbInit leaves.
     */
    public AbstractAccountTemplateRptUI() throws Exception
    {
        super();
        jbInit();
        
        initUIP();
    }
    /**
     * Sets the title and the visibility and enabled state of inherited controls; it doesn't create
     * components, so it relies on the parent having built them.
     */
    private void jbInit() throws Exception
    {
        // resHelper has to be assigned here because the next line reads the "this.title" key
        // through it; the bundle is looked up by this abstract class's name, not the subclass's.
        this.resHelper = new ResourceBundleHelper(AbstractAccountTemplateRptUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        // The page-setup toolbar button is hidden and disabled, while menuItemPageSetup is made
        // visible below, so page setup stays reachable only through the File menu.
        this.btnPageSetup.setVisible(false);
        this.btnPageSetup.setEnabled(false);
        this.btnCloud.setVisible(false);
        this.btnXunTong.setVisible(false);
        this.kDSeparatorCloud.setVisible(false);
        this.menuItemPageSetup.setVisible(true);
        this.menuItemCloudFeed.setVisible(false);
        // Cloud screen is both disabled and hidden, so it can't be reached even if another caller
        // makes it visible again.
        this.menuItemCloudScreen.setEnabled(false);
        this.menuItemCloudScreen.setVisible(false);
        this.menuItemCloudShare.setVisible(false);
        this.kdSeparatorFWFile1.setVisible(false);
        this.menuItemSendMessage.setVisible(false);
        this.menuItemSendMessage.setEnabled(false);
        // The calculator item is only disabled, not hidden, so it still shows greyed out in the
        // Tool menu.
        this.menuItemCalculator.setEnabled(false);
        // Hiding the whole Service menu hides every item initUIMenuBarLayout adds to it, without
        // touching those items one by one.
        this.MenuService.setVisible(false);
        this.menuItemPersonalSite.setVisible(false);
        this.menuItemInsertGraph.setEnabled(false);
        this.menuItemInsertGraph.setVisible(false);
        this.menuItemInsertPic.setEnabled(false);
        this.menuItemInsertPic.setVisible(false);
        // The range context menu is hidden here, yet initUIMenuBarLayout still adds it to the menu
        // bar and fills it with the right-click items.
        this.menuRangeContext.setVisible(false);
        
        registerBindings();
        registerUIState();	
    }
    /**
     * Copies the parent's toolbars into a fresh array and adds none of its own; if the parent
     * returns null, the result is an empty array instead of null. For example, two parent bars
     * give a new two-element array in the same order.
     */
    public KDToolBar[] getUIMultiToolBar(){
    	List list = new ArrayList();
    	KDToolBar[] bars = super.getUIMultiToolBar();
    	if (bars != null) {
    		list.addAll(Arrays.asList(bars));
    	}
    	return (KDToolBar[])list.toArray(new KDToolBar[list.size()]);
    }
    public void initUIContentLayout() {	
    	// Places the frame at x=10, y=10 with width 800 and height 550, and uses a BorderLayout
    	// with no gaps between regions.
    	this.setBounds(new Rectangle(10, 10, 800, 550));
    	this.setLayout(new BorderLayout(0, 0));
    }
    /**
     * Each add appends, so the call order is the order the menus and items appear. Controls hidden
     * in jbInit are still added, so making one visible later shows it in the slot given here.
     */
    public void initUIMenuBarLayout() {
    	this.menuBar.add(menuFile);
    	this.menuBar.add(menuEdit);
    	this.menuBar.add(MenuService);
    	this.menuBar.add(menuView);
    	this.menuBar.add(menuInsert);
    	this.menuBar.add(menuStyle);
    	this.menuBar.add(menuTool);
    	this.menuBar.add(menuData);
    	this.menuBar.add(menuWindow);
    	this.menuBar.add(menuHelp);
    	// menuRangeContext goes last on the bar; it stays invisible there because jbInit hid it.
    	this.menuBar.add(menuRangeContext);
    	this.menuFile.add(menuItemSave);
    	this.menuFile.add(menuItemSaveas);
    	this.menuFile.add(kDSeparator1);
    	this.menuFile.add(menuItemCloudFeed);
    	this.menuFile.add(menuItemCloudScreen);
    	this.menuFile.add(menuItemImport);
    	this.menuFile.add(menuItemCloudShare);
    	this.menuFile.add(menuItemExport);
    	// kdSeparatorFWFile1 is hidden in jbInit, which leaves kDSeparator2 as the visible divider
    	// before the page-setup group.
    	this.menuFile.add(kdSeparatorFWFile1);
    	this.menuFile.add(kDSeparator2);
    	this.menuFile.add(menuItemPageSetup);
    	this.menuFile.add(menuItemSavePrintSetting);
    	this.menuFile.add(menuItemPreview);
    	this.menuFile.add(menuItemPrint);
    	this.menuFile.add(sprtOnSend);
    	this.menuFile.add(menuSendMail);
    	this.menuFile.add(menuPublishReport);
    	this.menuFile.add(sprtOnExit);
    	this.menuFile.add(menuItemExitCurrent);
    	this.menuSendMail.add(menuItemSendExcel);
    	this.menuSendMail.add(menuItemSendHtml);
    	this.menuPublishReport.add(menuItemPublishAsExcel);
    	this.menuPublishReport.add(menuItemPublishAsHtml);
    	this.menuPublishReport.add(menuItemPublishAsLink);
    	this.menuEdit.add(menuItemUndo);
    	this.menuEdit.add(menuItemRedo);
    	this.menuEdit.add(kDSeparator3);
    	this.menuEdit.add(menuItemCut);
    	this.menuEdit.add(menuItemCopy);
    	this.menuEdit.add(menuItemPaste);
    	this.menuEdit.add(menuItemPasteSelective);
    	this.menuEdit.add(kDSeparator4);
    	this.menuEdit.add(menuClear);
    	this.menuEdit.add(menuItemDelete);
    	this.menuEdit.add(menuItemDeleteWorkSheet);
    	this.menuEdit.add(menuItemMoveOrCopySheet);
    	this.menuEdit.add(kDSeparator5);
    	this.menuEdit.add(menuItemFind);
    	this.menuEdit.add(menuItemReplace);
    	this.menuEdit.add(kDSeparator15);
    	this.menuEdit.add(menuSumRange);
    	this.menuEdit.add(menuBatchEditFormula);
    	// kmInsertMutiRow closes the Edit menu, after the sum-range and batch-formula entries.
    	this.menuEdit.add(kmInsertMutiRow);
    	this.menuClear.add(menuItemClearAll);
    	this.menuClear.add(menuItemClearStyle);
    	this.menuClear.add(menuItemClearContent);
    	this.menuClear.add(menuItemClearComments);
    	this.menuClear.add(menuItemFormula);
    	this.menuClear.add(menuItemClearItemFormula);
    	this.menuSumRange.add(menuItemSetSumRange);
    	this.menuSumRange.add(menuItemClearSumRange);
    	this.menuSumRange.add(menuItemSaveSumZone);
    	this.MenuService.add(MenuItemKnowStore);
    	this.MenuService.add(MenuItemAnwser);
    	this.MenuService.add(SepratorService);
    	this.MenuService.add(MenuItemRemoteAssist);
    	this.menuView.add(menuItemViewFormula);
    	this.menuView.add(menuItemViewValue);
    	this.menuView.add(menuItemViewItemFormula);
    	this.menuView.add(menuItemViewSumRange);
    	this.menuView.add(kDSeparator6);
    	this.menuView.add(menuItemReportVariables);
    	this.menuView.add(menuComments);
    	this.menuView.add(menuItemViewScale);
    	this.menuView.add(kmNormal);
    	this.menuView.add(kmPagin);
    	this.menuComments.add(menuItemCellComments);
    	this.menuComments.add(menuItemSheetComments);
    	this.menuComments.add(menuItemReportComments);
    	this.menuInsert.add(menuItemInsertCell);
    	this.menuInsert.add(menuItemInsertRow);
    	this.menuInsert.add(menuItemInsertColumn);
    	this.menuInsert.add(menuItemInsertSheet);
    	// Insert graph is added here but hidden and disabled in jbInit; the same holds for the
    	// picture item added below.
    	this.menuInsert.add(menuItemInsertGraph);
    	this.menuInsert.add(kDSeparator7);
    	this.menuInsert.add(menuItemInsertFormula);
    	this.menuInsert.add(menuItemInsertName);
    	this.menuInsert.add(menuInsertComments);
    	this.menuInsert.add(menuItemInsertPic);
    	this.menuInsert.add(menuItemInsertLink);
    	this.menuInsert.add(kDSeparator8);
    	// The four tax and account formula items form their own group after kDSeparator8 at the
    	// end of the Insert menu.
    	this.menuInsert.add(menuItemTaxItemFormula);
    	this.menuInsert.add(menuItemTaxReportItemFormulaFill);
    	this.menuInsert.add(menuItemAddAccountFormula);
    	this.menuInsert.add(menuItemTaxItemFormulaLayoutFill);
    	this.menuInsertComments.add(menuItemInsertCellComments);
    	this.menuInsertComments.add(menuItemInsertSheetComments);
    	this.menuInsertComments.add(menuItemInsertReportComments);
    	this.menuStyle.add(menuItemStyleCell);
    	this.menuStyle.add(menuItemStyleRow);
    	this.menuStyle.add(menuItemStyleColumn);
    	this.menuStyle.add(menuItemStyleSheet);
    	this.menuStyle.add(kDSeparator9);
    	this.menuStyle.add(menuItemCellMerge);
    	this.menuStyle.add(kDSeparator10);
    	this.menuStyle.add(menuItemLock);
    	this.menuStyle.add(menuItemUnLock);
    	this.menuStyle.add(menuItemConditionalFormat);
    	this.menuItemStyleRow.add(menuItemRowHeight);
    	this.menuItemStyleRow.add(menuItemRowHide);
    	this.menuItemStyleRow.add(menuItemRowUnHide);
    	this.menuItemStyleColumn.add(menuItemColWidth);
    	this.menuItemStyleColumn.add(menuItemColHide);
    	this.menuItemStyleColumn.add(menuItemColUnHide);
    	this.menuItemStyleSheet.add(menuItemRename);
    	this.menuItemStyleSheet.add(menuItemSheetHide);
    	this.menuItemStyleSheet.add(menuItemSheetUnHide);
    	this.menuItemStyleSheet.add(menuItemSheetLabelColor);
    	this.menuTool.add(menuProtect);
    	this.menuTool.add(kDSeparator11);
    	// Send message is hidden in jbInit, so the Tool menu shows the toolbar customizer directly
    	// after kDSeparator11.
    	this.menuTool.add(menuItemSendMessage);
    	this.menuTool.add(menuItemToolBarCustom);
    	this.menuTool.add(menuItemSheetManager);
    	this.menuTool.add(menuItemCalculator);
    	this.menuTool.add(spOnFillGroup);
    	this.menuTool.add(menuItemReportItemBatchAdd);
    	this.menuTool.add(menuItemItemFormulaAnalysis);
    	this.menuTool.add(menuItemFormulaFill);
    	this.menuTool.add(menuItemSheeSum);
    	this.menuTool.add(kDSeparator13);
    	this.menuTool.add(menuReportCheck);
    	this.menuTool.add(menuReportRound);
    	this.menuTool.add(menuConvert);
    	this.menuTool.add(kDSeparator14);
    	this.menuTool.add(menuItemAttachement);
    	this.menuTool.add(menuItemAudit);
    	this.menuTool.add(itemWorkflow);
    	this.menuProtect.add(menuItemProtectSheet);
    	this.menuProtect.add(menuItemAllowEditingRange);
    	this.menuProtect.add(menuItemProtectBook);
    	this.menuReportCheck.add(menuItemReportCheck);
    	this.menuReportCheck.add(menuItemReportCheckSolution);
    	this.menuReportRound.add(menuItemReportRound);
    	this.menuReportRound.add(menuItemReportRoundSolution);
    	this.menuConvert.add(menuItemConvert);
    	this.menuConvert.add(menuItemConvertSolution);
    	this.menuData.add(menuItemSort);
    	this.menuData.add(menuItemValidation);
    	this.menuData.add(SeparatorCalculate);
    	this.menuData.add(menuItemCalculate);
    	this.menuData.add(menuItemCalculateSelectedSheet);
    	this.menuData.add(menuMultiCalculate);
    	this.menuData.add(menuItemCalculateOptions);
    	this.menuData.add(menuItemClassifiedStatistics);
    	this.menuData.add(menuItemGroup);
    	this.menuData.add(menuFilter);
    	this.menuData.add(menuDraftBill);
    	// menuAccount, the last entry of the Data menu, holds only the item for inserting an
    	// account sheet.
    	this.menuData.add(menuAccount);
    	this.menuMultiCalculate.add(menuItemMultiCalculate);
    	this.menuMultiCalculate.add(menuItemMultiCalculateSolution);
    	this.menuItemGroup.add(menuItemCreateGroup);
    	this.menuItemGroup.add(menuItemDelGroup);
    	this.menuItemGroup.add(menuItemConfigGroup);
    	this.menuItemGroup.add(menuItemClearGroup);
    	this.menuItemGroup.add(menuItemHideGroup);
    	this.menuItemGroup.add(menuItemShowGroup);
    	this.menuFilter.add(menuItemAutoFilter);
    	this.menuFilter.add(menuItemUnFilter);
    	this.menuFilter.add(menuItemAdvancedFilter);
    	this.menuFilter.add(kDMenu1);
    	this.menuDraftBill.add(menuItemInsertDraftBill);
    	this.menuAccount.add(menuItemInsertAccountSheet);
    	this.menuWindow.add(menuItemFreeze);
    	this.menuWindow.add(menuItemCancelFreeze);
    	this.menuHelp.add(menuItemHelp);
    	this.menuHelp.add(kDSeparator12);
    	this.menuHelp.add(menuItemRegPro);
    	// Personal site is hidden by jbInit, so the visible Help entries run from registration
    	// straight to helpseparatorDiv.
    	this.menuHelp.add(menuItemPersonalSite);
    	this.menuHelp.add(helpseparatorDiv);
    	this.menuHelp.add(menuitemProductval);
    	this.menuHelp.add(kDSeparatorProduct);
    	this.menuHelp.add(menuItemAbout);
    	// These right-click entries fill the range context menu, which stays hidden until
    	// something makes it visible.
    	this.menuRangeContext.add(menuRightClear);
    	this.menuRangeContext.add(kDSeparator16);
    	this.menuRangeContext.add(itemRCSetFormula);
    	this.menuRangeContext.add(itemTaxItemFormula);
    	this.menuRangeContext.add(separator2);
    	this.menuRangeContext.add(menuRCSumZone);
    	this.menuRangeContext.add(rMenuSendMail);
    	this.menuRangeContext.add(rMenuPublishReport);
    	this.menuRightClear.add(menuItemRightClearContent);
    	this.menuRightClear.add(menuItemRightClearAll);
    	this.menuRightClear.add(menuItemRightClearFormula);
    	this.menuRightClear.add(menuItemRightClearStyle);
    	this.menuRightClear.add(menuItemRightClearItemFormula);
    	this.menuRCSumZone.add(itemRCSetSumZone);
    	this.menuRCSumZone.add(itemRCUnSetSumZone);
    	this.rMenuSendMail.add(rMenuItemSendExcel);
    	this.rMenuSendMail.add(rMenuItemSendHtml);
    	this.rMenuPublishReport.add(rMenuItemPublishAsExcel);
    	this.rMenuPublishReport.add(rMenuItemPublishAsHtml);
    	this.rMenuPublishReport.add(rMenuItemPublishAsLink);
    }
    /**
     * btnPageSetup, btnCloud, btnXunTong and kDSeparatorCloud are hidden in jbInit, so the first
     * visible button is btnSheetManager, followed by separator3.
     */
    public void initUIToolBarLayout() {
    	this.toolBar.add(btnPageSetup);
    	this.toolBar.add(btnCloud);
    	this.toolBar.add(btnSheetManager);
    	this.toolBar.add(btnXunTong);
    	this.toolBar.add(separator3);
    	this.toolBar.add(kDSeparatorCloud);
    	this.toolBar.add(btnValueFormulaSwitch);
    	this.toolBar.add(btnCalculateCurrentSheet);
    	this.toolBar.add(btnCalculate);
    	this.toolBar.add(separator1);
    	this.toolBar.add(btnCheck);
    	this.toolBar.add(btnBalance);
    }
	private void registerBindings(){
	}
	private void registerUIState(){
	}

	/**
	 * prepareInit puts this class name into the RequestContext it builds.
	 */
	public String getUIHandlerClassName() {
	    return "com.dornemex.eas.tm.td.structure.template.account.app.AccountTemplateRptUIHandler";
	}
	/**
	 * Keeps the parent's postman and only attaches a RequestContext to it; a subclass that
	 * overrides getUIHandlerClassName changes the name placed in that context.
	 */
	public IUIActionPostman prepareInit() {
		IUIActionPostman clientHanlder = super.prepareInit();
		// When the parent returns null, null is passed back unchanged and no RequestContext is
		// built.
		if (clientHanlder != null) {
			RequestContext request = new RequestContext();
			request.setClassName(getUIHandlerClassName());
			clientHanlder.setRequestContext(request);
		}
		return clientHanlder;
	}

	public boolean isPrepareInit() {
	    return false;
	}
    protected void initUIP() {
        super.initUIP();
    }
    /**
     * Hands the value object to the parent as is.
     */
    public void setDataObject(IObjectValue dataObject) {
    	IObjectValue ov=dataObject;
        super.setDataObject(ov);
    }
    public void loadFields(){
        dataBinder.loadFields();
    }
		public void storeFields(){
		dataBinder.storeFields();
	}
	/**
	 * Installs whatever getValidator returns as the custom validator of the validate helper.
	 */
	protected void registerValidator(){
    	getValidateHelper().setCustomValidator(getValidator());
	}
	public void setOprtState(String oprtType) {
    	super.setOprtState(oprtType);
    }    
    /**
     * The metadata key names AccountTemplateRptUI in the client package, not this abstract class.
     */
    public IMetaDataPK getMetaDataPK() {
    	return new MetaDataPK("com.dornemex.eas.tm.td.structure.template.account.client",
				"AccountTemplateRptUI");
    }
}
