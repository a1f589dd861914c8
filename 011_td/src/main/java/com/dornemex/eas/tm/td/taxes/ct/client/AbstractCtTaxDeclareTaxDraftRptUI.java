/*
 * Builds the tax-draft report screen on top of TaxDraftRptUI, mostly by arranging and trimming
 * components the parent already owns. The constructor runs the parent setup, then jbInit, then
 * initUIP. jbInit loads the title from this class's resource bundle and hides or disables the
 * cloud, messaging, graph and picture entries. initUIMenuBarLayout and initUIToolBarLayout place
 * the inherited menus, items and buttons in a fixed order, so hidden entries still hold their
 * slots. prepareInit tags the client postman with the handler class name from
 * getUIHandlerClassName, and getMetaDataPK names the metadata key for the concrete screen.
 */
package com.dornemex.eas.tm.td.taxes.ct.client;

import com.dornemex.bos.ctrl.swing.KDToolBar;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.IUIActionPostman;
import com.dornemex.bos.ui.util.ResourceBundleHelper;

import java.awt.BorderLayout;
import java.awt.Rectangle;

import org.apache.log4j.Logger;

public abstract class AbstractCtTaxDeclareTaxDraftRptUI extends com.dornemex.eas.tm.td.client.TaxDraftRptUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractCtTaxDeclareTaxDraftRptUI.class);
    
    /**
     * output class constructor
     */
    public AbstractCtTaxDeclareTaxDraftRptUI() throws Exception
    {
        super();
        
        // jbInit works on fields inherited from the parent, so it must follow super(), which
        // finishes the parent's own initialisation first; initUIP then runs last, on the already
        // trimmed state.
        this.jbInit();
        
        this.initUIP();
    }

    /**
     * initialize component, internal call
     */
	private void jbInit() throws Exception
	{
        // The bundle is keyed by this class's name, and it must be assigned before the next line
        // reads the "this.title" entry from it.
        this.resHelper = new ResourceBundleHelper(AbstractCtTaxDeclareTaxDraftRptUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));

        // Page setup stays reachable from the File menu, because its menu item is made visible
        // below, while its toolbar button is both hidden and disabled.
        btnPageSetup.setVisible(false);
		btnPageSetup.setEnabled(false);
		// These entries are still added by initUIToolBarLayout and initUIMenuBarLayout, so they
		// keep their positions there but do not show.
		btnCloud.setVisible(false);
		btnXunTong.setVisible(false);
		kDSeparatorCloud.setVisible(false);
		
		menuItemPageSetup.setVisible(true);
    	menuItemCloudFeed.setVisible(false);
    	menuItemCloudScreen.setEnabled(false);
    	menuItemCloudScreen.setVisible(false);
    	menuItemCloudShare.setVisible(false);
    	kdSeparatorFWFile1.setVisible(false);

    	menuItemSendMessage.setVisible(false);
    	menuItemSendMessage.setEnabled(false);
    	// The calculator item is only disabled, not hidden, so it still appears greyed out in the
    	// Tools menu.
    	menuItemCalculator.setEnabled(false);
    	menuItemInsertGraph.setEnabled(false);
    	menuItemInsertGraph.setVisible(false);
    	menuItemInsertPic.setEnabled(false);
    	menuItemInsertPic.setVisible(false);
    	// The range context menu is hidden here even though initUIMenuBarLayout adds it to the
    	// menu bar as its last entry.
    	menuRangeContext.setVisible(false);
    	
		// Both calls run after all the visibility settings above; in this class neither method
		// registers anything.
		this.registerBindings();
		this.registerUIState();		

    }

			
		public KDToolBar[] getUIMultiToolBar(){
			// Copies the parent's toolbars into a new list, so the returned array is always a
			// fresh one and never the parent's own array. If the parent returns null, the result
			// is an empty array rather than null. For example, a parent array of 3 toolbars yields
			// a new 3-element array holding the same toolbars in the same order.
			java.util.List<KDToolBar> toolbarList = new java.util.ArrayList<KDToolBar>();
			KDToolBar[] list = super.getUIMultiToolBar();
			if (list != null){
				toolbarList.addAll(java.util.Arrays.asList(list));
			}
			return (KDToolBar[])toolbarList.toArray(new KDToolBar[toolbarList.size()]);
		}




	/**
	 * output initUIContentLayout method
	 */
	public void initUIContentLayout()
	{
		// Places the screen at (10, 10) with a size of 800 by 550, and uses a BorderLayout with
		// zero horizontal and vertical gaps.
		this.setBounds(new Rectangle(10, 10, 800, 550));
		this.setLayout(new BorderLayout(0, 0));
        
	}


	
	

			/**
			 * output initUIMenuBarLayout method
			 */
			public void initUIMenuBarLayout()
			{
				// Top-level menus appear in the order they are added, from File through Help,
				// followed by the range context menu that jbInit hid.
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
				
				//menuFile
				menuFile.add(menuItemSave);
				menuFile.add(menuItemSaveas);
				menuFile.add(kDSeparator1);
				//menuFile
				this.menuFile.add(menuItemCloudFeed);
				// The cloud items are still added here, between Save As and Import, but jbInit has
				// hidden them.
				this.menuFile.add(menuItemCloudScreen);

				//menuFile
				menuFile.add(menuItemImport);
				//menuFile
				this.menuFile.add(menuItemCloudShare);
				//menuFile
				this.menuFile.add(menuItemExport);
				//menuFile
				this.menuFile.add(kdSeparatorFWFile1);

				menuFile.add(kDSeparator2);
				//menuFile
				this.menuFile.add(menuItemPageSetup);
				menuFile.add(menuItemSavePrintSetting);
				//menuFile
				menuFile.add(menuItemPreview);
				menuFile.add(menuItemPrint);
				menuFile.add(sprtOnSend);
				menuFile.add(menuSendMail);
				menuFile.add(menuPublishReport);
				menuFile.add(sprtOnExit);
				menuFile.add(menuItemExitCurrent);
				//menuFile
				menuFile.add(menuItemImportG3);
				//menuFile
				menuFile.add(menuItemExportG3);
				
				
				//menuSendMail
				menuSendMail.add(menuItemSendExcel);
				menuSendMail.add(menuItemSendHtml);
				
				//menuPublishReport
				menuPublishReport.add(menuItemPublishAsExcel);
				menuPublishReport.add(menuItemPublishAsHtml);
				menuPublishReport.add(menuItemPublishAsLink);
				
				//menuEdit
				menuEdit.add(menuItemUndo);
				menuEdit.add(menuItemRedo);
				menuEdit.add(kDSeparator3);
				menuEdit.add(menuItemCut);
				menuEdit.add(menuItemCopy);
				menuEdit.add(menuItemPaste);
				menuEdit.add(menuItemPasteSelective);
				menuEdit.add(kDSeparator4);
				menuEdit.add(menuClear);
				menuEdit.add(menuItemDelete);
				menuEdit.add(menuItemDeleteWorkSheet);
				menuEdit.add(menuItemMoveOrCopySheet);
				menuEdit.add(kDSeparator5);
				menuEdit.add(menuItemFind);
				menuEdit.add(menuItemReplace);
				menuEdit.add(kDSeparator15);
				menuEdit.add(menuSumRange);
				menuEdit.add(menuBatchEditFormula);	
				//menuEdit
				menuEdit.add(this.kmInsertMutiRow);
				
				//menuClear
				menuClear.add(menuItemClearAll);
				menuClear.add(menuItemClearStyle);
				menuClear.add(menuItemClearContent);
				menuClear.add(menuItemClearComments);

				//menuClear
				menuClear.add(menuItemFormula);
				//menuClear
				this.menuClear.add(menuItemClearItemFormula);
				
				//menuSumRange
				menuSumRange.add(menuItemSetSumRange);
				menuSumRange.add(menuItemClearSumRange);
				menuSumRange.add(menuItemSaveSumZone);
				
				//MenuService
				MenuService.add(MenuItemKnowStore);
				MenuService.add(MenuItemAnwser);
				MenuService.add(SepratorService);
				MenuService.add(MenuItemRemoteAssist);
				
				//menuView
				menuView.add(menuItemViewFormula);
				menuView.add(menuItemViewValue);
				
				menuView.add(menuItemViewItemFormula);
				menuView.add(menuItemViewSumRange);
				//menuView
				menuView.add(kDSeparator6);
				menuView.add(menuItemReportVariables);
				//menuView
				menuView.add(menuComments);
				menuView.add(menuItemViewScale);
				menuView.add(kmNormal);
				menuView.add(kmPagin);
				menuView.add(relateMenu);
				
				//menuComments
				menuComments.add(menuItemCellComments);
				menuComments.add(menuItemSheetComments);
				menuComments.add(menuItemReportComments);
				
				//relateMenu
				relateMenu.add(menuItemRelateCell);
				
				//menuInsert
				menuInsert.add(menuItemInsertCell);
				menuInsert.add(menuItemInsertRow);
				menuInsert.add(menuItemInsertColumn);
				menuInsert.add(menuItemInsertSheet);
				// The graph item here and the picture item further down are both added, but jbInit
				// hid and disabled them, so the Insert menu shows neither.
				menuInsert.add(menuItemInsertGraph);
				menuInsert.add(kDSeparator7);
				menuInsert.add(menuItemInsertFormula);
				menuInsert.add(menuItemInsertName);
				menuInsert.add(menuInsertComments);
				menuInsert.add(menuItemInsertPic);
				menuInsert.add(menuItemInsertLink);
				//menuInsert
				menuInsert.add(kDSeparator8);
				//menuInsert
				menuInsert.add(menuItemTaxItemFormula);
				//menuInsert
				this.menuInsert.add(menuItemTaxReportItemFormulaFill);
				//menuInsert
				this.menuInsert.add(menuItemBatchFill);
				//menuInsert
				this.menuInsert.add(this.addAccountFormula);
				
				//menuInsertComments
				menuInsertComments.add(menuItemInsertCellComments);
				menuInsertComments.add(menuItemInsertSheetComments);
				menuInsertComments.add(menuItemInsertReportComments);
				
				//menuStyle
				menuStyle.add(menuItemStyleCell);
				menuStyle.add(menuItemStyleRow);
				menuStyle.add(menuItemStyleColumn);
				menuStyle.add(menuItemStyleSheet);
				menuStyle.add(kDSeparator9);
				menuStyle.add(menuItemCellMerge);
				menuStyle.add(kDSeparator10);
				menuStyle.add(menuItemLock);
				menuStyle.add(menuItemUnLock);
				//menuStyle
				this.menuStyle.add(this.menuItemConditionalFormat);
				
				//menuItemStyleRow
				menuItemStyleRow.add(menuItemRowHeight);
				menuItemStyleRow.add(menuItemRowHide);
				menuItemStyleRow.add(menuItemRowUnHide);
				
				//menuItemStyleColumn
				menuItemStyleColumn.add(menuItemColWidth);
				menuItemStyleColumn.add(menuItemColHide);
				menuItemStyleColumn.add(menuItemColUnHide);
				
				//menuItemStyleSheet
				menuItemStyleSheet.add(menuItemRename);
				menuItemStyleSheet.add(menuItemSheetHide);
				menuItemStyleSheet.add(menuItemSheetUnHide);
				//menuItemStyleSheet
				menuItemStyleSheet.add(this.menuItemSheetLabelColor);
				
				//menuTool
				menuTool.add(menuProtect);
				menuTool.add(kDSeparator11);
				//menuTool
				this.menuTool.add(menuItemSendMessage);
				menuTool.add(menuItemToolBarCustom);
				menuTool.add(menuItemSheetManager);
				menuTool.add(menuItemCalculator);
				menuTool.add(this.spOnFillGroup);
				//menuTool
				this.menuTool.add(menuItemFormulaFill);
				//menuTool
				this.menuTool.add(menuItemSheeSum);
				menuTool.add(kDSeparator13);
				menuTool.add(menuReportCheck);
				menuTool.add(menuReportRound);
				menuTool.add(menuConvert);
				menuTool.add(kDSeparator14);
				menuTool.add(menuItemAttachement);
				menuTool.add(menuItemAudit);
				menuTool.add(itemWorkflow);
				
				//menuProtect
				menuProtect.add(menuItemProtectSheet);
				menuProtect.add(menuItemAllowEditingRange);
				menuProtect.add(menuItemProtectBook);
				
				//menuReportCheck
				menuReportCheck.add(menuItemReportCheck);
				menuReportCheck.add(menuItemReportCheckSolution);
				
				//menuReportRound
				menuReportRound.add(menuItemReportRound);
				menuReportRound.add(menuItemReportRoundSolution);
				
				//menuConvert
				menuConvert.add(menuItemConvert);
				menuConvert.add(menuItemConvertSolution);
				
				//menuData
				menuData.add(menuItemSort);
				//menuData
				this.menuData.add(this.menuItemValidation);
				menuData.add(SeparatorCalculate);
				//menuData
				this.menuData.add(this.menuItemCalculate);
				//menuData
				this.menuData.add(this.menuItemCalculateSelectedSheet);
				//menuData
				this.menuData.add(this.menuMultiCalculate);
				//menuData
				this.menuData.add(this.menuItemCalculateOptions);
				//menuData
				this.menuData.add(this.menuItemClassifiedStatistics);
				menuData.add(menuItemGroup);
				menuData.add(menuFilter);
				menuData.add(menuDraftBill);
				//menuData
				this.menuData.add(this.menuAccount);
				
				//menuMultiCalculate
				menuMultiCalculate.add(menuItemMultiCalculate);
				menuMultiCalculate.add(menuItemMultiCalculateSolution);
				
				//menuItemGroup
				menuItemGroup.add(menuItemCreateGroup);
				menuItemGroup.add(menuItemDelGroup);
				menuItemGroup.add(menuItemConfigGroup);
				menuItemGroup.add(menuItemClearGroup);
				menuItemGroup.add(menuItemHideGroup);
				menuItemGroup.add(menuItemShowGroup);
				
				//menuFilter
				menuFilter.add(menuItemAutoFilter);
				menuFilter.add(menuItemUnFilter);
				menuFilter.add(menuItemAdvancedFilter);
				
				//menuDraftBill
				menuDraftBill.add(insertDraftBill);
				menuDraftBill.add(saveDraftBill);
				menuDraftBill.add(deleteDraftBill);
				
				//menuAccount
				menuAccount.add(accountTakeData);
				menuAccount.add(accountGetSQL);
				
				//menuWindow
				menuWindow.add(menuItemFreeze);
				menuWindow.add(menuItemCancelFreeze);
				
				//menuHelp
				menuHelp.add(menuItemHelp);
				menuHelp.add(kDSeparator12);
				menuHelp.add(menuItemRegPro);
				menuHelp.add(menuItemPersonalSite);
				menuHelp.add(helpseparatorDiv);
				menuHelp.add(menuitemProductval);
				menuHelp.add(kDSeparatorProduct);
				menuHelp.add(menuItemAbout);
				
				//menuRangeContext
				menuRangeContext.add(menuRightClear);
				menuRangeContext.add(kDSeparator16);
				//menuRangeContext
				this.menuRangeContext.add(this.itemRCSetFormula);
				//menuRangeContext
				this.menuRangeContext.add(this.itemTaxItemFormula);
				//menuRangeContext
				this.menuRangeContext.add(this.separator2);
				
				// The right-click entries below are attached to the range context menu, which
				// stays hidden on the menu bar.
				menuRangeContext.add(menuRCSumZone);
				menuRangeContext.add(rMenuSendMail);
				menuRangeContext.add(rMenuPublishReport);
				
				//menuRightClear
				menuRightClear.add(menuItemRightClearContent);
				menuRightClear.add(menuItemRightClearAll);
				menuRightClear.add(menuItemRightClearFormula);
				menuRightClear.add(menuItemRightClearStyle);
				//menuRightClear
				this.menuRightClear.add(this.menuItemRightClearItemFormula);
				
				//menuRCSumZone
				menuRCSumZone.add(itemRCSetSumZone);
				menuRCSumZone.add(itemRCUnSetSumZone);
				
				//rMenuSendMail
				rMenuSendMail.add(rMenuItemSendExcel);
				rMenuSendMail.add(rMenuItemSendHtml);
				
				//rMenuPublishReport
				rMenuPublishReport.add(rMenuItemPublishAsExcel);
				rMenuPublishReport.add(rMenuItemPublishAsHtml);
				rMenuPublishReport.add(rMenuItemPublishAsLink);
			}

			/**
			 * output initUIToolBarLayout method
			 */
			public void initUIToolBarLayout()
			{
								// Buttons appear left to right in the order they are added. The
								// page setup, cloud and XunTong buttons and the cloud separator
								// still take their slots but are invisible, as set in jbInit.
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
	 * output registerBindings method
	 */
	private void registerBindings(){
	}
	
	
	/**
	 * output registerUIState method
	 */
	private void registerUIState() {
	}
    
    /**
     * The handler is named by a string literal, so moving or renaming that class means this
     * literal must change with it.
     */
    public String getUIHandlerClassName() {
        return "com.dornemex.eas.tm.td.taxes.ct.app.CtTaxDeclareTaxDraftRptUIHandler";
    }
    public IUIActionPostman prepareInit() {
    	// The parent's postman may be null, and in that case it is returned unchanged with no
    	// request context. Otherwise a new RequestContext carrying getUIHandlerClassName() is set
    	// on it.
    	IUIActionPostman clientHanlder = super.prepareInit();
    	if (clientHanlder != null) {
    		com.dornemex.eas.framework.batchHandler.RequestContext  request = new com.dornemex.eas.framework.batchHandler.RequestContext ();
    		request.setClassName(getUIHandlerClassName());
    		clientHanlder.setRequestContext(request);
    	}
        return clientHanlder;
    }
    	public boolean isPrepareInit() {
    	    return false;
    	}
    protected void initUIP() {
        // Because the constructor calls this after jbInit, the parent's step already sees the
        // final menu and button visibility.
        super.initUIP();
    }




    /**
     * output setDataObject method
     */
    public void setDataObject(IObjectValue dataObject) {
		// The object is passed to the parent as it is; no copy or cast is made here.
		IObjectValue ov=dataObject;
        super.setDataObject(ov);
    }


    /**
     * output loadFields method
     */
    public void loadFields() {
                // Loading and storing are both delegated to the inherited dataBinder, since this
                // class registers no bindings of its own.
                dataBinder.loadFields();
    }		

    /**
     * output storeFields method
     */
    public void storeFields()
    {
		dataBinder.storeFields();
		
    }
    
	

    protected void registerValidator(){
    	// Installs whatever getValidator() returns as the validate helper's custom validator each
    	// time this method runs.
    	getValidateHelper().setCustomValidator(getValidator());
    }
    

		

    /**
     * output setOprtState method
     */
	public void setOprtState(String oprtType) {
        super.setOprtState(oprtType);
	}
	
	/**
	 * output getMetaDataPK method
	 */
	public IMetaDataPK getMetaDataPK()
	{
		// The key pairs this package with the screen name without the Abstract prefix, so it names
		// the concrete UI rather than this abstract class.
		return new MetaDataPK("com.dornemex.eas.tm.td.taxes.ct.client", "CtTaxDeclareTaxDraftRptUI");
	}
}
