/*
 * Lays out the window for the AtTaxDeclareTaxDraftRptUI report. It reads the window title from a
 * resource bundle and hides the cloud, messaging, graph, picture and page-setup toolbar controls.
 * It fills the menu bar, its submenus and the toolbar from controls inherited from TaxDraftRptUI.
 * It routes initialization requests to a named handler class. The constructor runs the superclass
 * constructor, then jbInit, then initUIP, so the inherited controls must exist before jbInit
 * dereferences them. Field loading and storing go straight to the inherited data binder.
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
 * Creates no controls of its own; every button, menu and separator it touches is an inherited
 * field that it only arranges, hides or disables.
 */
public abstract class AbstractAtTaxDeclareTaxDraftRptUI extends TaxDraftRptUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractAtTaxDeclareTaxDraftRptUI.class);
    /**
     * output class constructor
     */
    public AbstractAtTaxDeclareTaxDraftRptUI() throws Exception
    {
        super();
        // jbInit dereferences inherited controls, so it can only run after super(); initUIP runs
        // last, after the title and visibility are already set.
        this.jbInit();
        this.initUIP();
    }

    /**
     * output jbInit method
     */
    private void jbInit()  throws Exception
    {

    	// The bundle is looked up by this abstract class's fully qualified name, so the
    	// "this.title" key below comes from that bundle, not from one named after a subclass.
    	this.resHelper = new ResourceBundleHelper(AbstractAtTaxDeclareTaxDraftRptUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));

		
				// Page setup stays reachable only from the File menu: its toolbar button is hidden
				// and disabled here, while menuItemPageSetup is explicitly set visible.
				this.btnPageSetup.setVisible(false);
				this.btnPageSetup.setEnabled(false);		
				this.btnCloud.setVisible(false);
				this.btnXunTong.setVisible(false);		
				this.kDSeparatorCloud.setVisible(false);
				this.menuItemPageSetup.setVisible(true);
				this.menuItemCloudFeed.setVisible(false);
				this.menuItemCloudScreen.setEnabled(false);		
				this.menuItemCloudScreen.setVisible(false);
				this.menuItemCloudShare.setVisible(false);		
				this.kdSeparatorFWFile1.setVisible(false);
				this.menuItemSendMessage.setVisible(false);
				this.menuItemSendMessage.setEnabled(false);
				// The calculator item is only disabled, not hidden, so it still shows greyed out
				// in the Tool menu.
				this.menuItemCalculator.setEnabled(false);
				this.menuItemInsertGraph.setEnabled(false);		
				this.menuItemInsertGraph.setVisible(false);
				this.menuItemInsertPic.setEnabled(false);		
				this.menuItemInsertPic.setVisible(false);
				// menuRangeContext is still added to the menu bar in initUIMenuBarLayout, but it
				// stays hidden there because visibility is a property of the component itself,
				// whatever order the two methods run in.
				this.menuRangeContext.setVisible(false);


        // Both methods are private with empty bodies in this class, so these calls change nothing
        // and subclasses cannot override them.
        this.registerBindings();
        this.registerUIState();

    }

	/**
	 * Builds a new array from the superclass toolbars instead of returning the superclass array. A
	 * null from the superclass becomes an empty array, never null. Three bars yield the same three
	 * bars in the same order.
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
		// The window is fixed at 800 by 550 pixels, placed at offset 10,10, with a BorderLayout
		// that has zero horizontal and vertical gaps.
		this.setBounds(new Rectangle(10, 10, 800, 550));
		this.setLayout(new BorderLayout(0, 0));
	}

	/**
	 * The order of the add calls sets the order users see: top-level menus run left to right in
	 * the first block, and each menu's entries run top to bottom. Items hidden by jbInit keep
	 * their slot, so showing them again needs only setVisible(true).
	 */
	public void initUIMenuBarLayout() {
		
		//"menuBar"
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
		// Added so it belongs to the menu tree, but jbInit has hidden it, so it does not appear as
		// a visible bar entry.
		this.menuBar.add(this.menuRangeContext);
		
		//"menuFile"
		this.menuFile.add(this.menuItemSave);
		this.menuFile.add(this.menuItemSaveas);
		this.menuFile.add(this.kDSeparator1);
		// The cloud feed, screen and share items and kdSeparatorFWFile1 are added here even though
		// jbInit hides them; menuItemCloudScreen is also disabled.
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
		// The G3 import and export items come after the exit item, so they sit at the very bottom
		// of the File menu.
		this.menuFile.add(this.menuItemImportG3);
		this.menuFile.add(this.menuItemExportG3);
		
		//menuSendMail
		this.menuSendMail.add(this.menuItemSendExcel);
		this.menuSendMail.add(this.menuItemSendHtml);
		
		//menuPublishReport
		this.menuPublishReport.add(this.menuItemPublishAsExcel);
		this.menuPublishReport.add(this.menuItemPublishAsHtml);
		this.menuPublishReport.add(this.menuItemPublishAsLink);
		
		//"menuEdit"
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
		//menuClear
		this.menuClear.add(this.menuItemClearAll);
		this.menuClear.add(this.menuItemClearStyle);
		this.menuClear.add(this.menuItemClearContent);
		this.menuClear.add(this.menuItemClearComments);
		this.menuClear.add(this.menuItemFormula);
		this.menuClear.add(this.menuItemClearItemFormula);
		//menuSumRange
		this.menuSumRange.add(this.menuItemSetSumRange);
		this.menuSumRange.add(this.menuItemClearSumRange);
		this.menuSumRange.add(this.menuItemSaveSumZone);
		
		//"MenuService"
		this.MenuService.add(this.MenuItemKnowStore);
		this.MenuService.add(this.MenuItemAnwser);
		this.MenuService.add(this.SepratorService);
		this.MenuService.add(this.MenuItemRemoteAssist);
		
		//"menuView"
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
		//menuComments
		this.menuComments.add(this.menuItemCellComments);
		this.menuComments.add(this.menuItemSheetComments);
		this.menuComments.add(this.menuItemReportComments);
		//relate
		this.relateMenu.add(this.menuItemRelateCell);
		
		//"menuInsert"
		this.menuInsert.add(this.menuItemInsertCell);
		this.menuInsert.add(this.menuItemInsertRow);
		this.menuInsert.add(this.menuItemInsertColumn);
		this.menuInsert.add(this.menuItemInsertSheet);
		// The graph and picture items are added but were both hidden and disabled in jbInit.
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
		//menuInsertComments
		this.menuInsertComments.add(this.menuItemInsertCellComments);
		this.menuInsertComments.add(this.menuItemInsertSheetComments);
		this.menuInsertComments.add(this.menuItemInsertReportComments);
		
		//"menuStyle"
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
		// The row, column and sheet style entries act as submenus: height, hide, unhide, rename
		// and label-color items nest under them rather than directly under menuStyle.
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
		
		//"menuTool"
		this.menuTool.add(this.menuProtect);
		this.menuTool.add(this.kDSeparator11);
		// The send-message item is added but was hidden and disabled in jbInit.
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
		//menuProtect
		this.menuProtect.add(this.menuItemProtectSheet);
		this.menuProtect.add(this.menuItemAllowEditingRange);
		this.menuProtect.add(this.menuItemProtectBook);
		//menuReportCheck
		this.menuReportCheck.add(this.menuItemReportCheck);
		this.menuReportCheck.add(this.menuItemReportCheckSolution);
		//menuReportRound
		this.menuReportRound.add(this.menuItemReportRound);
		this.menuReportRound.add(this.menuItemReportRoundSolution);
		//menuConvert
		this.menuConvert.add(this.menuItemConvert);
		this.menuConvert.add(this.menuItemConvertSolution);
		
		//"menuData"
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
		//menuMultiCalculate
		this.menuMultiCalculate.add(this.menuItemMultiCalculate);
		this.menuMultiCalculate.add(this.menuItemMultiCalculateSolution);
		//menuItemGroup
		this.menuItemGroup.add(this.menuItemCreateGroup);
		this.menuItemGroup.add(this.menuItemDelGroup);
		this.menuItemGroup.add(this.menuItemConfigGroup);
		this.menuItemGroup.add(this.menuItemClearGroup);
		this.menuItemGroup.add(this.menuItemHideGroup);
		this.menuItemGroup.add(this.menuItemShowGroup);
		//menuFilter
		this.menuFilter.add(this.menuItemAutoFilter);
		this.menuFilter.add(this.menuItemUnFilter);
		this.menuFilter.add(this.menuItemAdvancedFilter);
		//menuDraftBill
		this.menuDraftBill.add(this.insertDraftBill);
		this.menuDraftBill.add(this.saveDraftBill);
		this.menuDraftBill.add(this.deleteDraftBill);
		//menuAccount
		this.menuAccount.add(this.accountTakeData);
		this.menuAccount.add(this.accountGetSQL);
		
		//"menuWindow"
		this.menuWindow.add(this.menuItemFreeze);
		this.menuWindow.add(this.menuItemCancelFreeze);
		
		//"menuHelp"
		this.menuHelp.add(this.menuItemHelp);
		this.menuHelp.add(this.kDSeparator12);
		this.menuHelp.add(this.menuItemRegPro);
		this.menuHelp.add(this.menuItemPersonalSite);
		this.menuHelp.add(this.helpseparatorDiv);
		this.menuHelp.add(this.menuitemProductval);
		this.menuHelp.add(this.kDSeparatorProduct);
		this.menuHelp.add(this.menuItemAbout);
		
		//"menuRangeContext"
		this.menuRangeContext.add(this.menuRightClear);
		this.menuRangeContext.add(this.kDSeparator16);		
		this.menuRangeContext.add(this.itemRCSetFormula);
		this.menuRangeContext.add(this.itemTaxItemFormula);		
		this.menuRangeContext.add(this.separator2);
		this.menuRangeContext.add(this.menuRCSumZone);
		this.menuRangeContext.add(this.rMenuSendMail);
		this.menuRangeContext.add(this.rMenuPublishReport);
		
		//menuRightClear
		this.menuRightClear.add(this.menuItemRightClearContent);
		this.menuRightClear.add(this.menuItemRightClearAll);
		this.menuRightClear.add(this.menuItemRightClearFormula);
		this.menuRightClear.add(this.menuItemRightClearStyle);
		this.menuRightClear.add(this.menuItemRightClearItemFormula);
		//menuRCSumZone
		this.menuRCSumZone.add(this.itemRCSetSumZone);
		this.menuRCSumZone.add(this.itemRCUnSetSumZone);
		//rMenuSendMail
		this.rMenuSendMail.add(this.rMenuItemSendExcel);
		this.rMenuSendMail.add(this.rMenuItemSendHtml);
		//rMenuPublishReport
		this.rMenuPublishReport.add(this.rMenuItemPublishAsExcel);
		this.rMenuPublishReport.add(this.rMenuItemPublishAsHtml);
		this.rMenuPublishReport.add(this.rMenuItemPublishAsLink);
	}

	/**
	 * Toolbar order, left to right. btnPageSetup, btnCloud, btnXunTong and kDSeparatorCloud are
	 * added but hidden in jbInit, so on screen separator3 follows btnSheetManager directly.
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
	private void registerUIState() {

	}
	/**
	 * The handler name is a plain string; prepareInit copies whatever this returns into the
	 * request context, so a subclass overriding this method changes where initialization requests
	 * go.
	 */
	public String getUIHandlerClassName() {
	    return "com.dornemex.eas.tm.td.taxes.at.app.AtTaxDeclareTaxDraftRptUIHandler";
	}
    /**
     * Decorates the superclass postman: when one is returned, it gets a fresh RequestContext
     * carrying the handler class name before being handed back. A null postman is returned
     * unchanged, with no context created.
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
	 * Returns false unconditionally, whatever prepareInit produced.
	 */
	public boolean isPrepareInit() {
	    return false;
	}
	protected void initUIP() {
        super.initUIP();
    }
    

	/**
	 * Passes the value straight to the superclass, with no check or conversion.
	 */
	public void setDataObject(IObjectValue dataObject) {
		IObjectValue ov = dataObject;
		super.setDataObject(ov);
	}


    /**
     * Loading and storing both delegate to the inherited dataBinder, with nothing added in this
     * class.
     */
    public void loadFields() {
        dataBinder.loadFields();
    }
		
	public void storeFields(){
		dataBinder.storeFields();
	}
	

	/**
	 * The validator comes from getValidator(), so a subclass changes validation by overriding that
	 * method rather than this one.
	 */
	protected void registerValidator(){
		getValidateHelper().setCustomValidator(getValidator());
	}


	public void setOprtState(String oprtType) {
		super.setOprtState(oprtType);
	}
	
	/**
	 * The key pairs this package with the concrete name AtTaxDeclareTaxDraftRptUI, not with the
	 * abstract class name.
	 */
	public IMetaDataPK getMetaDataPK() {
    	return new MetaDataPK("com.dornemex.eas.tm.td.taxes.at.client", "AtTaxDeclareTaxDraftRptUI");
    }

}
