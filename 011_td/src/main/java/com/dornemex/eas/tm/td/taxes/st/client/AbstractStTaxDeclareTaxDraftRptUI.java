/*
 * Builds a tax draft report screen on top of a base report screen and adjusts which of the
 * inherited controls the user sees. The constructor runs the parent's setup first. jbInit then
 * sets the title and hides or disables several inherited buttons and menu items, and initUIP runs
 * last. The two layout methods attach inherited components to the menu bar and toolbar in a fixed
 * order. prepareInit tags the parent's postman with a request context that names the handler
 * class. Field loading and storing go straight to dataBinder.
 */
package com.dornemex.eas.tm.td.taxes.st.client;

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

/**
 * Abstract base for the concrete StTaxDeclareTaxDraftRptUI screen; every component it touches is
 * an inherited field of TaxDraftRptUI.
 */
public abstract class AbstractStTaxDeclareTaxDraftRptUI extends com.dornemex.eas.tm.td.client.TaxDraftRptUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractStTaxDeclareTaxDraftRptUI.class);
    /**
     * jbInit dereferences inherited fields such as btnPageSetup and menuItemPageSetup, so they
     * must be non-null before it runs, which is why it follows super(); initUIP comes last and
     * only forwards to the parent's initUIP.
     */
    public AbstractStTaxDeclareTaxDraftRptUI() throws Exception
    {
        super();
        this.jbInit();
        this.initUIP();
    }
    private void jbInit()  throws Exception
    {
        // The bundle is keyed by this abstract class's name, so a subclass still reads
        // "this.title" from this bundle, not from one named after itself.
        this.resHelper = new ResourceBundleHelper(AbstractStTaxDeclareTaxDraftRptUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        // The page setup button is hidden and disabled while menuItemPageSetup is set visible
        // below, so page setup stays reachable through the File menu only.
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
        // The calculator item is only disabled, not hidden, so it still appears greyed out in the
        // Tool menu, unlike the insert graph and insert picture items, which are both disabled and
        // hidden.
        this.menuItemCalculator.setEnabled(false);
        this.menuItemInsertGraph.setEnabled(false);
        this.menuItemInsertGraph.setVisible(false);
        this.menuItemInsertPic.setEnabled(false);
        this.menuItemInsertPic.setVisible(false);
        // The range context menu is hidden here, but initUIMenuBarLayout still adds it to the menu
        // bar and fills it with items, so calling setVisible(true) on it later shows it fully
        // built.
        this.menuRangeContext.setVisible(false);
        registerBindings();
        this.registerUIState();

    }

    /**
     * Copies the parent's bars into a new array in the same order and adds none of its own. When
     * the parent returns null, the result is an empty array, not null; two parent bars give a
     * two-element array.
     */
    public KDToolBar[] getUIMultiToolBar(){
        java.util.List list = new java.util.ArrayList();
        KDToolBar[] bars = super.getUIMultiToolBar();
        if (bars != null) {
            list.addAll(java.util.Arrays.asList(bars));
        }
        return (KDToolBar[])list.toArray(new KDToolBar[list.size()]);
    }





    /**
     * Places the screen at x=10, y=10 with a size of 800 by 550 and uses a BorderLayout with no
     * horizontal or vertical gaps.
     */
    public void initUIContentLayout()
    {
        this.setBounds(new Rectangle(10, 10, 800, 550));
        this.setLayout(new BorderLayout(0, 0));

    }

    /**
     * Menus appear left to right in the order they are added to menuBar, and items appear top to
     * bottom in the order they are added to each menu. A Swing component has only one parent, so
     * adding an item to a second menu would remove it from the first.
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

        // Items hidden in jbInit, such as the cloud items and kdSeparatorFWFile1, are still added
        // here, so a later setVisible(true) shows them in exactly this position.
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
        // The G3 import and export items are added after menuItemExitCurrent, so they sit below
        // the exit item at the bottom of the File menu.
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
        // menuItemStyleRow, menuItemStyleColumn and menuItemStyleSheet receive children here, so
        // they must be container menus even though they are added to menuStyle like plain items.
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
        // These lines fill the right-click range menu; rMenuSendMail and rMenuPublishReport mirror
        // menuSendMail and menuPublishReport but use their own item objects, because one component
        // cannot sit in two menus.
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
     * The toolbar order is fixed here. btnPageSetup, btnCloud, btnXunTong and kDSeparatorCloud are
     * added even though jbInit hides them, so they keep their slots if they are shown again.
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

    private void registerBindings() {
    }

    private void registerUIState() {
    }

    /**
     * prepareInit places this fully qualified class name into the request context it builds.
     */
    public String getUIHandlerClassName ()
    {
        return "com.dornemex.eas.tm.td.taxes.st.app.StTaxDeclareTaxDraftRptUIHandler";
    }
    /**
     * A null postman from the parent is returned unchanged without any context. A non-null one
     * gets a fresh RequestContext on each call, which replaces any context that was set on it
     * before.
     */
    public IUIActionPostman prepareInit()
    {
        IUIActionPostman clientHanlder = super.prepareInit();
        if (clientHanlder != null)
        {
            com.dornemex.eas.framework.batchHandler.RequestContext  prepareInitRequestContext = new com.dornemex.eas.framework.batchHandler.RequestContext();
            prepareInitRequestContext.setClassName(getUIHandlerClassName());
            clientHanlder.setRequestContext(prepareInitRequestContext);
        }
        return clientHanlder;
    }

    /**
     * Returns false regardless of whether prepareInit returned a postman.
     */
    public boolean isPrepareInit()
    {
    	return false;
    }
    protected void initUIP()
    {
        super.initUIP();
    }
    

    /**
     * output setDataObject method
     */
    public void setDataObject(IObjectValue dataObject)
    {
    	// Passes the data object to the parent unchanged; any null check is left to the parent.
    	IObjectValue ov = dataObject;
        super.setDataObject(ov);
    }
	
	public void loadFields()
	{
		// Delegates entirely to dataBinder and does not call the parent's loadFields; storeFields
		// below does the same in the other direction.
		dataBinder.loadFields();
	}
		
	public void storeFields()
	{
		dataBinder.storeFields();
	}
	
    protected void registerValidator()
    {
        // Installs whatever getValidator returns as the custom validator of the helper returned by
        // getValidateHelper.
        getValidateHelper().setCustomValidator(this.getValidator());
    }




    /**
     * output setOprtState method
     */
    public void setOprtState(String oprtType)
    {
        super.setOprtState(oprtType);
    }

	public IMetaDataPK getMetaDataPK()
	{
		// The metadata key uses the concrete screen's name, StTaxDeclareTaxDraftRptUI, not the
		// name of this abstract class.
		return new MetaDataPK("com.dornemex.eas.tm.td.taxes.st.client", "StTaxDeclareTaxDraftRptUI");
    }




}
