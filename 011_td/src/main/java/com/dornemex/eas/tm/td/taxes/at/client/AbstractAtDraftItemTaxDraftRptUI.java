/*
 * A tax draft report screen built on TaxDraftRptUI, declared abstract. Its constructor runs the
 * parent constructor, then jbInit, then initUIP. jbInit loads this class's resource bundle, sets
 * the window title and hides or disables a fixed set of inherited menu items, buttons and
 * separators. The initUI*Layout methods place the inherited menus, items and toolbar buttons in a
 * fixed order. prepareInit attaches a RequestContext naming the handler class returned by
 * getUIHandlerClassName, and getMetaDataPK names the metadata record the screen is bound to.
 */
package com.dornemex.eas.tm.td.taxes.at.client;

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
 * Declared abstract, so the screen is only created through a subclass, even though this class
 * declares no abstract methods of its own.
 */
public abstract class AbstractAtDraftItemTaxDraftRptUI extends TaxDraftRptUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractAtDraftItemTaxDraftRptUI.class);

    /**
     * The order matters: jbInit calls methods on inherited buttons and menu items, so those fields
     * must already be set when the superclass constructor returns, and initUIP runs only after the
     * title and visibility settings are in place.
     */
    public AbstractAtDraftItemTaxDraftRptUI() throws Exception
    {
        super();
        this.jbInit();
        this.initUIP();
    }
    private void jbInit() throws Exception
    {
		// Replaces the inherited resHelper with a bundle keyed by this class's name, so
		// "this.title" is read from this screen's own resources and not the parent's.
		resHelper = new ResourceBundleHelper(AbstractAtDraftItemTaxDraftRptUI.class.getName()); 
        this.setUITitle(resHelper.getString("this.title"));
		// The page setup button is both hidden and disabled, while menuItemPageSetup below is set
		// visible, so page setup can still be reached from the File menu.
		this.btnPageSetup.setVisible(false);this.btnPageSetup.setEnabled(false);
        this.btnCloud.setVisible(false);
        this.btnXunTong.setVisible(false);
        this.kDSeparatorCloud.setVisible(false);
        this.menuItemPageSetup.setVisible(true);
        this.menuItemCloudFeed.setVisible(false);
        // Some items are hidden and disabled, others only hidden; menuItemCalculator is only
        // disabled, so it still shows in the Tools menu, greyed out.
        this.menuItemCloudScreen.setEnabled(false);this.menuItemCloudScreen.setVisible(false);
        this.menuItemCloudShare.setVisible(false);
        this.kdSeparatorFWFile1.setVisible(false);
        this.menuItemSendMessage.setVisible(false);this.menuItemSendMessage.setEnabled(false);
        this.menuItemCalculator.setEnabled(false);
        this.menuItemInsertGraph.setEnabled(false);this.menuItemInsertGraph.setVisible(false);
        this.menuItemInsertPic.setEnabled(false);this.menuItemInsertPic.setVisible(false);
        // initUIMenuBarLayout still adds menuRangeContext to the menu bar and fills it, so its
        // items exist even though the menu itself is not shown on the bar.
        this.menuRangeContext.setVisible(false);
        // Both calls reach the empty private hooks declared further down, so they currently do
        // nothing at the end of jbInit.
        this.registerBindings();
		this.registerUIState();
		
    }

	/**
	 * Copies the parent's toolbars into a fresh array without adding any; for example, two parent
	 * bars give a new array of length 2 in the same order, and a null result from the parent gives
	 * an empty array rather than null.
	 */
	public KDToolBar[] getUIMultiToolBar(){
		List list = new ArrayList();
		KDToolBar[] bars = super.getUIMultiToolBar();
		if (bars != null) {
			list.addAll(Arrays.asList(bars));
		}
		return (KDToolBar[])list.toArray(new KDToolBar[list.size()]);
	}





	/**
	 *contentPane初始化
	 */
	 
	public void initUIContentLayout() {
		// The screen starts at (10, 10) and is 800 by 550 pixels, using a BorderLayout with no
		// horizontal or vertical gaps.
		this.setBounds(new Rectangle(10, 10, 800, 550));
		this.setLayout(new BorderLayout(0, 0));

	}

	/**
	 *menuBar初始化
	 */
	 
	public void initUIMenuBarLayout() {

		// Swing adds menus in call order, so the order of these calls is the left-to-right order
		// of menus on the bar.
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

		// The cloud items are added here even though jbInit hides them, which keeps their place in
		// the File menu if they are made visible again.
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
		// The G3 import and export items come after the exit item, so they appear at the very
		// bottom of the File menu.
		this.menuFile.add(menuItemImportG3);
		this.menuFile.add(menuItemExportG3);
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
		this.menuView.add(relateMenu);
		
		this.menuComments.add(menuItemCellComments);
		this.menuComments.add(menuItemSheetComments);
		this.menuComments.add(menuItemReportComments);

		this.relateMenu.add(menuItemRelateCell);

		this.menuInsert.add(menuItemInsertCell);
		this.menuInsert.add(menuItemInsertRow);
		this.menuInsert.add(menuItemInsertColumn);
		this.menuInsert.add(menuItemInsertSheet);
		this.menuInsert.add(menuItemInsertGraph);
		this.menuInsert.add(kDSeparator7);
		this.menuInsert.add(menuItemInsertFormula);
		this.menuInsert.add(menuItemInsertName);
		this.menuInsert.add(menuInsertComments);
		this.menuInsert.add(menuItemInsertPic);
		this.menuInsert.add(menuItemInsertLink);
		this.menuInsert.add(kDSeparator8);
		// The tax item formula, formula fill, batch fill and account formula entries follow
		// kDSeparator8, which sets them off from the generic insert items above it.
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
		// The draft bill submenu and the account submenu come last in the Data menu, after the
		// filter entries.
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

		// The entries for menuRangeContext are built in full, including clear, formula, sum zone,
		// mail and publish submenus, although the menu is hidden in jbInit.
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
	 *toolBar初始化
	 */
	 
	public void initUIToolBarLayout() {

		// Buttons appear in call order; btnPageSetup, btnCloud, btnXunTong and kDSeparatorCloud
		// are added but hidden by jbInit, and the layout manager gives invisible components no
		// space.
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
	
	/**
	 * Both hooks have empty bodies, so the calls to them in jbInit have no effect.
	 */
	private void registerBindings(){}
	private void registerUIState(){}	
    
    /**
     * output getUIHandlerClassName method
     */
    public String getUIHandlerClassName() {
        // prepareInit copies this fully qualified name into the request context, so it has to
        // match the handler class the framework loads by name.
        return "com.dornemex.eas.tm.td.taxes.at.app.AtDraftItemTaxDraftRptUIHandler";
    }
    /**
     * Takes the postman built by the parent and attaches a new RequestContext carrying the handler
     * class name; if the parent returns null, null is returned and no context is created.
     */
    public IUIActionPostman prepareInit() {
    	IUIActionPostman clientHanlder = super.prepareInit();
    	if (clientHanlder != null) {
    		RequestContext  request = new RequestContext ();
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
     * Forwards the given object to the parent unchanged; the local variable adds no conversion or
     * check.
     */
    public void setDataObject(IObjectValue dataObject) {
    	IObjectValue ov = dataObject;
        super.setDataObject(ov);
    }    

    /**
     * Delegates to the inherited dataBinder, which must already be set by the time this runs.
     */
    public void loadFields() {
    			dataBinder.loadFields();
    }
		/**
		 * Delegates to the same dataBinder as loadFields.
		 */
		public void storeFields()
	{
    		dataBinder.storeFields();

	}
		
   /**
    * Installs whatever getValidator returns as the custom validator of the helper that
    * getValidateHelper returns.
    */
   protected void registerValidator() {
        getValidateHelper().setCustomValidator(getValidator());
    }	
    
    /**
     * Passes the operation state straight to the parent and adds no handling of its own.
     */
    public void setOprtState(String oprtType) {
        super.setOprtState(oprtType);
    }

	/**
	 * 返回meta数据对象.
	 */
	public IMetaDataPK getMetaDataPK() {
		// The name given is the class name without the "Abstract" prefix, in the same package as
		// this class, so the key points to the metadata of the concrete screen and not to this
		// base class.
		return new MetaDataPK("com.dornemex.eas.tm.td.taxes.at.client", "AtDraftItemTaxDraftRptUI");
	}
    


}
