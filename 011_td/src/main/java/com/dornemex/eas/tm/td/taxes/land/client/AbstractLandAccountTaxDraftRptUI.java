/*
 * Builds the abstract screen for the land account tax draft report on top of the generic tax draft
 * report screen. The constructor runs jbInit and then initUIP, so the title and control visibility
 * are settled before the superclass preparation in initUIP runs. jbInit reads the title from a
 * resource bundle and hides several toolbar buttons, menu items and the range context menu. The
 * layout methods then place the inherited menus, items and buttons into the menu bar and toolbar,
 * while prepareInit tags the client postman's request with the handler class named by
 * getUIHandlerClassName.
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

public abstract class AbstractLandAccountTaxDraftRptUI extends TaxDraftRptUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractLandAccountTaxDraftRptUI.class);
    /**
     * Order matters: jbInit must run first so resHelper exists and control states are set before
     * initUIP is reached. An exception from either step leaves the constructor, so no partly built
     * screen is handed back.
     */
    public AbstractLandAccountTaxDraftRptUI() throws Exception
    {
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // The bundle is looked up by this abstract class's name, not the runtime subclass's, so
        // every subclass reads the same "this.title" key.
        this.resHelper = new ResourceBundleHelper(AbstractLandAccountTaxDraftRptUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        // hide controls not used by this report
        this.btnPageSetup.setVisible(false);
        this.btnPageSetup.setEnabled(false);
        this.btnCloud.setVisible(false);
        this.btnXunTong.setVisible(false);
        this.kDSeparatorCloud.setVisible(false);
        // The page-setup menu item is left visible while its toolbar button is hidden, so page
        // setup stays reachable from the File menu.
        this.menuItemPageSetup.setVisible(true);
        this.menuItemCloudFeed.setVisible(false);
        // Some controls are both hidden and disabled, so they cannot be triggered even if later
        // code makes them visible again.
        this.menuItemCloudScreen.setEnabled(false);
        this.menuItemCloudScreen.setVisible(false);
        this.menuItemCloudShare.setVisible(false);
        this.kdSeparatorFWFile1.setVisible(false);
        this.menuItemSendMessage.setVisible(false);
        this.menuItemSendMessage.setEnabled(false);
        this.menuItemCalculator.setEnabled(false);
        this.MenuService.setVisible(false);
        this.menuItemPersonalSite.setVisible(false);
        this.menuItemInsertGraph.setEnabled(false);
        this.menuItemInsertGraph.setVisible(false);
        this.menuItemInsertPic.setEnabled(false);
        this.menuItemInsertPic.setVisible(false);
        // The range context menu is still added to the menu bar in initUIMenuBarLayout, so this
        // call is what keeps it out of the visible bar.
        this.menuRangeContext.setVisible(false);
        this.registerBindings();
        this.registerUIState();
    }


    /**
     * Copies the superclass's toolbars into a list and back into a new array without adding any of
     * its own. A null result from super becomes an empty array; two inherited bars give a
     * two-element array in the same order.
     */
    public KDToolBar[] getUIMultiToolBar()
    {
        List list = new ArrayList();
        KDToolBar[] bars = super.getUIMultiToolBar();
        if (bars != null)
        {
            list.addAll(Arrays.asList(bars));
        }
        // Passing an array sized to the list lets toArray fill it directly, so the cast to
        // KDToolBar[] holds.
        return (KDToolBar[])list.toArray(new KDToolBar[list.size()]);
    }



/**
 * Sets the initial bounds to x=10, y=10, 800 wide and 550 high, and switches to a BorderLayout
 * with no gaps. No child components are added here.
 */
public void initUIContentLayout()
{

this.setBounds(new Rectangle(10, 10, 800, 550));    this.setLayout(new BorderLayout(0, 0));

		}

/**
 * The bar shows menus in add order: File, Edit, MenuService, View, Insert, Style, Tool, Data,
 * Window, Help, then the range context menu. Menus and items hidden in jbInit, such as MenuService
 * and menuItemInsertGraph, are still added, so visibility alone decides whether they show.
 */
public void initUIMenuBarLayout()
{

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
this.menuBar.add(this.menuRangeContext);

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
// The two G3 items are added after the exit item, so they sit at the bottom of the File menu below
// it.
this.menuFile.add(this.menuItemImportG3);
this.menuFile.add(this.menuItemExportG3);

this.menuSendMail.add(this.menuItemSendExcel);
this.menuSendMail.add(this.menuItemSendHtml);

this.menuPublishReport.add(this.menuItemPublishAsExcel);
this.menuPublishReport.add(this.menuItemPublishAsHtml);
this.menuPublishReport.add(this.menuItemPublishAsLink);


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

// These service items live under MenuService, which jbInit hides, so they are not reachable from
// the menu bar while it stays hidden.
this.MenuService.add(this.MenuItemKnowStore);
this.MenuService.add(this.MenuItemAnwser);
this.MenuService.add(this.SepratorService);
this.MenuService.add(this.MenuItemRemoteAssist);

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

this.menuTool.add(this.menuProtect);
this.menuTool.add(this.kDSeparator11);
// menuItemSendMessage is added here but was hidden and disabled in jbInit, and menuItemCalculator
// below was only disabled, so the calculator still shows as a greyed entry.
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
// The draft bill and account submenus close the Data menu. Their items are attached just below,
// after both submenus have been placed.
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
// These entries fill the range context menu, which jbInit hides in the bar, so they are only
// reachable where the menu is shown by other means.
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
 * Buttons appear left to right in add order. btnPageSetup, btnCloud, btnXunTong and
 * kDSeparatorCloud were hidden in jbInit, so the visible bar runs btnEdit, btnSubmit,
 * btnSheetManager, separator3, btnValueFormulaSwitch, btnCalculateCurrentSheet, btnCalculate,
 * separator1, btnCheck, btnBalance.
 */
public void initUIToolBarLayout()
{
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


    private void registerBindings() {
    }

    private void registerUIState() {
    
	}

	/**
	 * prepareInit reads this name through a virtual call, so a subclass that overrides it
	 * redirects the request to another handler class.
	 */
	public String getUIHandlerClassName() {
	    return "com.dornemex.eas.tm.td.taxes.land.app.LandAccountTaxDraftRptUIHandler";
	}
	/**
	 * When the superclass supplies a postman, a new RequestContext carrying the handler class name
	 * is attached to it. When super returns null, no context is created and null is passed back,
	 * so callers must allow for a null result.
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
	 * Returns false regardless of state. prepareInit above does not consult this flag.
	 */
	public boolean isPrepareInit() {
	    return false;
	}
    /**
     * Called from the constructor after jbInit and adds nothing itself. A subclass overriding it
     * should keep the super call to retain the base preparation.
     */
    protected void initUIP() {
        super.initUIP();
    }


    /**
     * Passes the object through unchanged; the local alias does no conversion, so a null argument
     * reaches the superclass as null.
     */
    public void setDataObject(IObjectValue dataObject)
    {
        IObjectValue ov = dataObject;
        super.setDataObject(ov);
    }

    /**
     * Delegates to the inherited dataBinder. registerBindings in this class adds no bindings to
     * it.
     */
    public void loadFields()
    {
                dataBinder.loadFields();
    }

    /**
     * Mirrors loadFields through the same inherited dataBinder.
     */
    public void storeFields()
    {
		dataBinder.storeFields();
    }






    /**
     * Installs whatever getValidator returns as the custom validator on the helper from
     * getValidateHelper. Both come from the superclass.
     */
    protected void registerValidator()
    {
        getValidateHelper().setCustomValidator(getValidator());
    }



    /**
     * Forwards the operation state unchanged to the superclass.
     */
    public void setOprtState(String oprtType)
    {
        super.setOprtState(oprtType);
    }



	/**
	 * Builds a new key on every call from the client package and the concrete screen name
	 * LandAccountTaxDraftRptUI, rather than from this abstract class's name.
	 */
	public IMetaDataPK getMetaDataPK() {
    	return new MetaDataPK("com.dornemex.eas.tm.td.taxes.land.client", "LandAccountTaxDraftRptUI");
    }




}
