/*
 * Builds the Swing window for the land-tax declaration draft report on top of TaxDraftRptUI. The
 * constructor runs jbInit, which loads the title from a class-named resource bundle and hides or
 * disables cloud, messaging, page-setup, graph, picture and context-menu controls, then calls
 * initUIP. The layout hooks place inherited menus, submenus and toolbar buttons in a fixed order,
 * so controls hidden in jbInit are still added but stay invisible. prepareInit attaches a request
 * context naming the server-side handler class, and field load, store and validation delegate to
 * the inherited dataBinder and validate helper.
 */
package com.dornemex.eas.tm.td.taxes.land.client;

import com.dornemex.bos.ctrl.swing.KDToolBar;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.IUIActionPostman;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.tm.td.client.TaxDraftRptUI;

import java.awt.BorderLayout;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Declared abstract, so it is only shown through a subclass; every component it lays out is
 * inherited from TaxDraftRptUI rather than declared here.
 */
public abstract class AbstractLandTaxDeclareTaxDraftRptUI extends TaxDraftRptUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractLandTaxDeclareTaxDraftRptUI.class);
    /**
     * super() must run first because jbInit configures components the superclass owns; initUIP
     * comes last, after the title and visibility are set.
     */
    public AbstractLandTaxDeclareTaxDraftRptUI() throws Exception
    {
        super();
        this.jbInit();
        initUIP();
    }
    private void jbInit() throws Exception
    {
		// resHelper is an inherited field assigned here and keyed by this class's fully qualified
		// name; it must be set before the next line, which reads "this.title" from that bundle.
		resHelper = new ResourceBundleHelper(AbstractLandTaxDeclareTaxDraftRptUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        // The page-setup toolbar button is hidden and disabled while menuItemPageSetup below is
        // made visible, so page setup stays reachable only from the File menu.
        this.btnPageSetup.setVisible(false);
        this.btnPageSetup.setEnabled(false);

        // The separator kDSeparatorCloud is hidden along with these buttons so no stray divider
        // remains in the toolbar.
        this.btnCloud.setVisible(false);
        this.btnXunTong.setVisible(false);

        this.kDSeparatorCloud.setVisible(false);

        this.menuItemPageSetup.setVisible(true);

        this.menuItemCloudFeed.setVisible(false);

        // Disabled as well as hidden, so the item stays inert even if later code makes it visible
        // again.
        this.menuItemCloudScreen.setEnabled(false);
        this.menuItemCloudScreen.setVisible(false);

        this.menuItemCloudShare.setVisible(false);

        this.kdSeparatorFWFile1.setVisible(false);

        this.menuItemSendMessage.setVisible(false);
        this.menuItemSendMessage.setEnabled(false);


        // Only disabled, not hidden, so the calculator still appears greyed out in the Tool menu.
        this.menuItemCalculator.setEnabled(false);

        // MenuService is hidden here, but initUIMenuBarLayout still adds it and its four children
        // to the menu bar.
        this.MenuService.setVisible(false);
        this.menuItemPersonalSite.setVisible(false);

        this.menuItemInsertGraph.setEnabled(false);
        this.menuItemInsertGraph.setVisible(false);

        this.menuItemInsertPic.setEnabled(false);
        this.menuItemInsertPic.setVisible(false);
        // menuRangeContext is added to the menu bar in initUIMenuBarLayout; hiding it keeps the
        // context-menu entries out of the visible bar.
        this.menuRangeContext.setVisible(false);
        // Both registration methods are empty in this class, so no bindings or UI states are added
        // at this level.
        this.registerBindings();
		this.registerUIState();
	}
	
	/*
	 * 以下代码是多标签扩展功能
	 */
	public KDToolBar[] getUIMultiToolBar() {
        // Copying through a list turns a null result from super into an empty array. For example,
        // null gives KDToolBar[0], and two bars give a new two-element array holding the same
        // bars.
        List list = new ArrayList();
        KDToolBar[] bars = super.getUIMultiToolBar();
        if (bars != null) {
            list.addAll(Arrays.asList(bars));
        }
        return (KDToolBar[])list.toArray(new KDToolBar[list.size()]);
    }



	/**
	 * Places the window at 10,10 with an 800 by 550 size and a gapless BorderLayout; no children
	 * are added here.
	 */
	public void initUIContentLayout() {
		this.setBounds(new Rectangle(10, 10, 800, 550));
		this.setLayout(new BorderLayout(0, 0));

	} 
	
	
	/**
	 * The order of the add calls sets the left-to-right order of the eleven top-level menus and
	 * the top-to-bottom order inside each submenu.
	 */
	public void initUIMenuBarLayout()
	{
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
        this.menuBar.add(menuRangeContext);
        // The hidden cloud items and kdSeparatorFWFile1 are still inserted around Import and
        // Export, so their positions are kept even though they are not shown.
        this.menuFile.add(menuItemSave);
        this.menuFile.add(menuItemSaveas);
        this.menuFile.add(kDSeparator1);
        this.menuFile.add(menuItemCloudFeed);
        this.menuFile.add(menuItemCloudScreen);
        this.menuFile.add(menuItemImport);
        this.menuFile.add(menuItemCloudShare);
        this.menuFile.add(menuItemExport);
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
        this.menuFile.add(menuItemImportG3);
        this.menuFile.add(menuItemExportG3);
        // menuSendMail and menuPublishReport are filled only after being added to File; Swing
        // menus accept children in either order.
        this.menuSendMail.add(menuItemSendExcel);
        this.menuSendMail.add(menuItemSendHtml);
        this.menuPublishReport.add(menuItemPublishAsExcel);
        this.menuPublishReport.add(menuItemPublishAsHtml);
        this.menuPublishReport.add(menuItemPublishAsLink);
        // Edit holds the nested Clear and Sum Range submenus, which are filled just below.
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
        // These service items are added under MenuService, which jbInit hid, so none of them show.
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
        this.menuView.add(relateMenu);
        this.menuComments.add(menuItemCellComments);
        this.menuComments.add(menuItemSheetComments);
        this.menuComments.add(menuItemReportComments);
        this.relateMenu.add(menuItemRelateCell);
        this.menuInsert.add(menuItemInsertCell);
        this.menuInsert.add(menuItemInsertRow);
        this.menuInsert.add(menuItemInsertColumn);
        this.menuInsert.add(menuItemInsertSheet);
        // The graph and picture items are added here, but jbInit hid and disabled both.
        this.menuInsert.add(menuItemInsertGraph);
        this.menuInsert.add(kDSeparator7);
        this.menuInsert.add(menuItemInsertFormula);
        this.menuInsert.add(menuItemInsertName);
        this.menuInsert.add(menuInsertComments);
        this.menuInsert.add(menuItemInsertPic);
        this.menuInsert.add(menuItemInsertLink);
        this.menuInsert.add(kDSeparator8);
        // The tax-specific formula, fill and account-formula entries go after kDSeparator8, at the
        // end of the Insert menu.
        this.menuInsert.add(menuItemTaxItemFormula);
        this.menuInsert.add(menuItemTaxReportItemFormulaFill);
        this.menuInsert.add(menuItemBatchFill);
        this.menuInsert.add(addAccountFormula);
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
        // menuItemStyleRow, menuItemStyleColumn and menuItemStyleSheet take children, so they act
        // as nested submenus of Style.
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
        // Tool includes menuItemSendMessage, which is hidden and disabled, and menuItemCalculator,
        // which is disabled but visible.
        this.menuTool.add(menuProtect);
        this.menuTool.add(kDSeparator11);
        this.menuTool.add(menuItemSendMessage);
        this.menuTool.add(menuItemToolBarCustom);
        this.menuTool.add(menuItemSheetManager);
        this.menuTool.add(menuItemCalculator);
        this.menuTool.add(spOnFillGroup);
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
        // Data ends with the draft-bill submenu (insert, save, delete) and the account submenu
        // (take data, get SQL).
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
        this.menuDraftBill.add(insertDraftBill);
        this.menuDraftBill.add(saveDraftBill);
        this.menuDraftBill.add(deleteDraftBill);
        this.menuAccount.add(accountTakeData);
        this.menuAccount.add(accountGetSQL);
        this.menuWindow.add(menuItemFreeze);
        this.menuWindow.add(menuItemCancelFreeze);
        this.menuHelp.add(menuItemHelp);
        this.menuHelp.add(kDSeparator12);
        this.menuHelp.add(menuItemRegPro);
        this.menuHelp.add(menuItemPersonalSite);
        this.menuHelp.add(helpseparatorDiv);
        this.menuHelp.add(menuitemProductval);
        this.menuHelp.add(kDSeparatorProduct);
        this.menuHelp.add(menuItemAbout);
        // The right-click range menu is built as a menu-bar entry; jbInit hides it in the bar.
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
	 * btnPageSetup, btnCloud, btnXunTong and kDSeparatorCloud are added but hidden. The visible
	 * order is edit, submit, sheet manager, separator3, value/formula switch, calculate current
	 * sheet, calculate, separator1, check and balance.
	 */
	public void initUIToolBarLayout()
	{
		this.toolBar.add(btnEdit);
        this.toolBar.add(btnSubmit);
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
	//Regiester control's property binding
	private void registerBindings(){
	}
	//Regiester UI State
	private void registerUIState(){
	}
	/**
	 * The handler is named by a plain string, so renaming that class does not cause a compile
	 * error here and needs a manual edit.
	 */
	public String getUIHandlerClassName() {
	    return "com.dornemex.eas.tm.td.taxes.land.app.LandTaxDeclareTaxDraftRptUIHandler";
	}
	/**
	 * When super returns a postman, a fresh RequestContext carrying the handler class name is
	 * attached to it; a null postman is returned unchanged.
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
	 * Returns false regardless of whether prepareInit produced a postman.
	 */
	public boolean isPrepareInit() {
    	return false;
    }
	/**
	 * Only delegates to super. It is called from the constructor, so a subclass override runs
	 * before that subclass's own constructor body and field initializers.
	 */
	protected void initUIP() {
        super.initUIP();
    }

	/**
	 * Passes the object to super unchanged.
	 */
	public void setDataObject(IObjectValue dataObject)
	{
		IObjectValue ov = dataObject;
		super.setDataObject(ov);
	}

	/**
	 * Delegates to the inherited dataBinder; registerBindings adds nothing, so only bindings set
	 * up elsewhere are loaded.
	 */
	public void loadFields()
	{
		dataBinder.loadFields();
	}

	public void storeFields()
	{
		dataBinder.storeFields();
	}
	/**
	 * Installs whatever getValidator returns as the custom validator of the validate helper.
	 */
	protected void registerValidator()
	{
		getValidateHelper().setCustomValidator(getValidator());
	}

	public void setOprtState(String oprtType)
	{
		super.setOprtState(oprtType);
		//Do setOprtState in extend UI class to do.
	}
	
    /**
     * The key names LandTaxDeclareTaxDraftRptUI in this package rather than this abstract class,
     * so subclasses resolve to that metadata.
     */
    public IMetaDataPK getMetaDataPK() {
    	return new MetaDataPK("com.dornemex.eas.tm.td.taxes.land.client", "LandTaxDeclareTaxDraftRptUI");
    }




}
