/*
 * Sets up the screen for a tax draft report on top of TaxDraftRptUI, reusing the menus, items and
 * buttons it inherits. The constructor runs jbInit, which loads the title from a resource bundle
 * and hides or disables the cloud, messaging, calculator, graph, picture and right-click controls,
 * then runs initUIP. The layout methods fill the inherited menu bar, its submenus and the toolbar
 * in display order. prepareInit tags the inherited postman with a request context naming the
 * handler class from getUIHandlerClassName. Field loading, storing and validation go through the
 * inherited data binder and validate helper.
 */
package com.dornemex.eas.tm.td.taxes.st.client;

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
 * Declares no components of its own. It only arranges, shows or hides parent fields and supplies
 * the identifiers the parent needs, namely the handler class name and the metadata key.
 */
public abstract class AbstractStAccountTaxDraftRptUI extends TaxDraftRptUI
{
    /**
     * Logger taken from CoreUIObject and keyed to this class, not to a subclass.
     */
    private static final Logger logger = CoreUIObject.getLogger(AbstractStAccountTaxDraftRptUI.class);
    /**
     * jbInit must run after super() because it writes to parent fields such as resHelper and the
     * buttons. It must run before initUIP so the title and visibility flags are already set. Any
     * exception from the parent constructor or from jbInit propagates, so no instance is created.
     */
    public AbstractStAccountTaxDraftRptUI() throws Exception
    {
        super();
        this.jbInit();
        this.initUIP();
    }

    public void initUIContentLayout() {
        

        // Fixed 800 by 550 size at offset 10,10. BorderLayout with zero gaps lets a single center
        // component fill the panel.
        this.setBounds(new Rectangle(10, 10, 800, 550));
        this.setLayout(new BorderLayout(0, 0));

    }

	/**
	 * Items appear in the order they are added. Each top-level menu is attached to the bar first
	 * and filled afterwards. A menu keeps its items by reference, so filling it after attachment
	 * still shows them.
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
	    // Entries added after menuItemExitCurrent, including the G3 import and export items,
	    // appear below the exit item.
	    this.menuFile.add(menuItemSave);
	    this.menuFile.add(menuItemSaveas);
	    this.menuFile.add(kDSeparator1);
	    this.menuFile.add(menuItemCloudFeed);
	    this.menuFile.add(menuItemCloudScreen);
	    this.menuFile.add(menuItemImport);
	    this.menuFile.add(menuItemCloudShare);//云平台操作
	    this.menuFile.add(menuItemExport);
	    // kdSeparatorFWFile1 is hidden in jbInit, so only kDSeparator2 is visible between export
	    // and page setup.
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
        this.menuFile.add(menuItemImportG3);//报表导入
        this.menuFile.add(menuItemExportG3);//报表导出
	    //发送邮件
	    this.menuSendMail.add(menuItemSendExcel);
	    this.menuSendMail.add(menuItemSendHtml);
	    //发布报表
	    this.menuPublishReport.add(menuItemPublishAsExcel);
	    this.menuPublishReport.add(menuItemPublishAsHtml);
	    this.menuPublishReport.add(menuItemPublishAsLink);
	    //EDIT菜单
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

	    // menuClear is filled after being placed in menuEdit. Clearing the item formula sits
	    // beside the ordinary clear options.
	    this.menuClear.add(menuItemClearAll);
	    this.menuClear.add(menuItemClearStyle);
	    this.menuClear.add(menuItemClearContent);
	    this.menuClear.add(menuItemClearComments);
	    this.menuClear.add(menuItemFormula);
	    this.menuClear.add(menuItemClearItemFormula);
	    this.menuSumRange.add(menuItemSetSumRange);
	    this.menuSumRange.add(menuItemClearSumRange);
	    this.menuSumRange.add(menuItemSaveSumZone);
	    //SERVICE菜单
		this.MenuService.add(MenuItemKnowStore);
		this.MenuService.add(MenuItemAnwser);
		this.MenuService.add(SepratorService);
		this.MenuService.add(MenuItemRemoteAssist);
	    //VIEW菜单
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
	    //批注
	    this.menuComments.add(menuItemCellComments);
	    this.menuComments.add(menuItemSheetComments);
	    this.menuComments.add(menuItemReportComments);
	    //关联
	    this.relateMenu.add(menuItemRelateCell);
	    //INSERT菜单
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
	    this.menuInsert.add(menuItemTaxItemFormula);
	    this.menuInsert.add(menuItemTaxReportItemFormulaFill);
	    this.menuInsert.add(menuItemBatchFill);
	    this.menuInsert.add(addAccountFormula);
	    this.menuInsertComments.add(menuItemInsertCellComments);
	    this.menuInsertComments.add(menuItemInsertSheetComments);
	    this.menuInsertComments.add(menuItemInsertReportComments);
	    //STYLE菜单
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
	    
	    // menuItemStyleRow, menuItemStyleColumn and menuItemStyleSheet receive children here, so
	    // they act as submenus of menuStyle.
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
	    //TOOL菜单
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
		//DATA菜单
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
	    // The draft-bill and account submenus sit at the end of the Data menu, after the filter
	    // submenu.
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
	    //windows菜单
	    this.menuWindow.add(menuItemFreeze);
	    this.menuWindow.add(menuItemCancelFreeze);
	    //HELP菜单
	    this.menuHelp.add(menuItemHelp);
	    this.menuHelp.add(kDSeparator12);
	    this.menuHelp.add(menuItemRegPro);
	    this.menuHelp.add(menuItemPersonalSite);
	    this.menuHelp.add(helpseparatorDiv);
	    this.menuHelp.add(menuitemProductval);
	    this.menuHelp.add(kDSeparatorProduct);
	    this.menuHelp.add(menuItemAbout);
	    //鼠标右键菜单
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
	 * btnPageSetup, btnCloud, btnXunTong and kDSeparatorCloud are added here but hidden in jbInit.
	 * They keep their position without taking visible space.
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

	private void jbInit() throws Exception
	{
		// The bundle is named after this abstract class, so "this.title" is looked up there no
		// matter which subclass is instantiated.
		resHelper = new ResourceBundleHelper(AbstractStAccountTaxDraftRptUI.class.getName());
        
        this.setUITitle(resHelper.getString("this.title"));

		// The page setup button is both hidden and disabled, while menuItemPageSetup stays
		// visible. Page setup therefore remains reachable only from the File menu.
		btnPageSetup.setVisible(false);
		btnPageSetup.setEnabled(false);
		
		this.btnCloud.setVisible(false);
		this.btnXunTong.setVisible(false);
		this.kDSeparatorCloud.setVisible(false);
		
		this.menuItemPageSetup.setVisible(true);
		
		this.menuItemCloudFeed.setVisible(false);
		// menuItemCloudScreen and menuItemSendMessage are disabled as well as hidden, so their
		// actions stay off even if they are made visible again.
		this.menuItemCloudScreen.setEnabled(false);
		this.menuItemCloudScreen.setVisible(false);
		this.menuItemCloudShare.setVisible(false);
		this.kdSeparatorFWFile1.setVisible(false);
		this.menuItemSendMessage.setVisible(false);
		this.menuItemSendMessage.setEnabled(false);
		// The calculator item stays visible but greyed out, unlike the graph and picture items
		// below it, which are also hidden.
		this.menuItemCalculator.setEnabled(false);
		this.menuItemInsertGraph.setEnabled(false);
		this.menuItemInsertGraph.setVisible(false);
		this.menuItemInsertPic.setEnabled(false);
		this.menuItemInsertPic.setVisible(false);
		this.menuRangeContext.setVisible(false);
	
        // Both registration hooks are empty in this class. The calls keep the initialization order
        // in place for code that fills them.
        this.registerBindings();
		this.registerUIState();
		

	}
	/**
	 * Copies the parent's toolbars into a new array with the same order and adds none of its own.
	 * A null from the parent becomes an empty array, so callers never receive null from here.
	 */
	public KDToolBar[] getUIMultiToolBar(){
		List list = new ArrayList();
		KDToolBar[] bars = super.getUIMultiToolBar();
		if (bars != null) {
			list.addAll(Arrays.asList(bars));
		}

		return (KDToolBar[])list.toArray(new KDToolBar[list.size()]);
	}

	


    private void registerBindings(){
    }
    private void registerUIState(){    
    }
    /**
     * The fully qualified server-side handler name that prepareInit places into the request
     * context.
     */
    public String getUIHandlerClassName() {
        return "com.dornemex.eas.tm.td.taxes.st.app.StAccountTaxDraftRptUIHandler";
    } 
    /**
     * Each call builds a new RequestContext, so no state is shared between calls. When the parent
     * returns no postman, null is passed on unchanged and no context is set.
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
     * Returns false unconditionally, so any caller that checks this flag treats the prepareInit
     * step as not requested for this screen.
     */
    public boolean isPrepareInit() {
    	return false;
    }
    protected void initUIP() {
        super.initUIP();
    }


    /**
     * Passes the value object straight to the parent without checking or copying it.
     */
    public void setDataObject(IObjectValue dataObject) {
        IObjectValue ov = dataObject;
        super.setDataObject(ov);
    }


    /**
     * registerBindings adds nothing here, so which fields move between the screen and the data
     * object depends entirely on the inherited dataBinder.
     */
    public void loadFields() {
        dataBinder.loadFields();         
    } 

	/**
	 * The write-back direction of loadFields, also handled entirely by dataBinder.
	 */
	public void storeFields()
	{
		dataBinder.storeFields();
	}
    

	/**
	 * Installs the validator returned by getValidator as the custom validator on the shared
	 * validate helper.
	 */
	protected void registerValidator() {  
		getValidateHelper().setCustomValidator(getValidator());
	 }
    
 /**
  * Pass-through to the parent, so operation-state handling stays unchanged.
  */
 public void setOprtState(String oprtType) {
    	super.setOprtState(oprtType);
 }
	/**
	 * The key uses the concrete screen name StAccountTaxDraftRptUI rather than this abstract class
	 * name, so metadata lookups resolve to the concrete UI.
	 */
	public IMetaDataPK getMetaDataPK() {
    	return new MetaDataPK("com.dornemex.eas.tm.td.taxes.st.client", "StAccountTaxDraftRptUI");
    }




}
