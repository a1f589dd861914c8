/*
 * Sets up the report window for this draft item: it loads the title from a resource bundle, hides
 * the cloud, messaging, calculator, graph and picture controls, and arranges the menu bar, its
 * submenus and the toolbar. The constructor runs the parent constructor, then jbInit, then
 * initUIP, so the resource helper and the visibility flags are set before initUIP runs.
 * prepareInit tags the parent's postman with a RequestContext that names the handler class given
 * by getUIHandlerClassName. Loading and storing fields goes straight to the inherited dataBinder,
 * and getMetaDataPK identifies the UI by package and name.
 */
package com.dornemex.eas.tm.td.taxes.ert.client;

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

public abstract class AbstractErtDraftItemTaxDraftRptUI extends TaxDraftRptUI
{
    /**
     * The logger is obtained through CoreUIObject's factory and keyed to this class.
     */
    private static final Logger logger = CoreUIObject.getLogger(AbstractErtDraftItemTaxDraftRptUI.class);
    /**
     * Runs the parent constructor first, so the inherited components exist before jbInit changes
     * their visibility. initUIP comes last, after the title and flags are in place.
     */
    public AbstractErtDraftItemTaxDraftRptUI() throws Exception
    {
        super();
        this.jbInit();
        this.initUIP();
    }
    private void jbInit() throws Exception
    {
        // The bundle is looked up by this abstract class's fully qualified name, not by a subclass
        // name. The title key "this.title" must therefore exist in that bundle.
        this.resHelper = new ResourceBundleHelper(AbstractErtDraftItemTaxDraftRptUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        //actionPageSetup
        this.btnPageSetup.setVisible(false);
        this.btnPageSetup.setEnabled(false);        //actionCloud
        this.btnCloud.setVisible(false);        //actionXunTong
        this.btnXunTong.setVisible(false);
        this.kDSeparatorCloud.setVisible(false);
        this.menuItemPageSetup.setVisible(true);
        this.menuItemCloudFeed.setVisible(false);
        // Each hidden item is still added to its menu later. Visibility is a property of the
        // component itself, so these items keep their place in the menus without being shown.
        this.menuItemCloudScreen.setEnabled(false);        this.menuItemCloudScreen.setVisible(false);
        this.menuItemCloudShare.setVisible(false);
        this.kdSeparatorFWFile1.setVisible(false);
        //menuItemSendMessage
        this.menuItemSendMessage.setVisible(false);
        this.menuItemSendMessage.setEnabled(false);
        // The calculator item is disabled but not hidden, so it still appears in the Tool menu,
        // greyed out.
        this.menuItemCalculator.setEnabled(false);
        this.menuItemInsertGraph.setEnabled(false);
        this.menuItemInsertGraph.setVisible(false);
        this.menuItemInsertPic.setEnabled(false);
        this.menuItemInsertPic.setVisible(false);
        // menuRangeContext is hidden here even though initUIMenuBarLayout adds it to the menu bar.
        // Its entries, such as the right-click clear and the sum-zone items, therefore do not show
        // as a top-level menu.
        this.menuRangeContext.setVisible(false);
        // Both calls run last in jbInit. Each has an empty body, so at present they only mark
        // where bindings and state registration would go.
        this.registerBindings();
        this.registerUIState();
    }
    /**
     * <p>Title: 多页签工具栏</p>
     */
    public KDToolBar[] getUIMultiToolBar()
    {
        // Copies the parent's toolbars into a new array. For example, two bars from super give an
        // array of length 2, and null from super gives an empty array rather than null.
        List list = new ArrayList();
        KDToolBar[] bars = super.getUIMultiToolBar();
        if (bars != null)
        {
            list.addAll(Arrays.asList(bars));
        }

        return (KDToolBar[]) (KDToolBar[]) list.toArray(new KDToolBar[list.size()]);
    }
    public void initUIContentLayout()
    {
    	// Places the window at (10, 10) with a size of 800 by 550 pixels. BorderLayout is used
    	// with zero horizontal and vertical gaps.
    	this.setBounds(new Rectangle(10, 10, 800, 550));
    	this.setLayout(new BorderLayout(0, 0));
    }
    public void initUIMenuBarLayout()
    {this.menuBar.add(menuFile);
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
    // The G3 import and export items come after the exit item, so they sit at the very bottom of
    // the File menu.
    this.menuFile.add(menuItemImportG3);
    this.menuFile.add(menuItemExportG3);
    //menuSendMail
    this.menuSendMail.add(menuItemSendExcel);
    this.menuSendMail.add(menuItemSendHtml);
    //menuPublishReport
    this.menuPublishReport.add(menuItemPublishAsExcel);
    this.menuPublishReport.add(menuItemPublishAsHtml);
    this.menuPublishReport.add(menuItemPublishAsLink);
    //menuEdit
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
    // kmInsertMutiRow is the last entry in the Edit menu, placed after the sum-range and
    // batch-formula entries.
    this.menuEdit.add(kmInsertMutiRow);
    //menuClear
    this.menuClear.add(menuItemClearAll);
    this.menuClear.add(menuItemClearStyle);
    this.menuClear.add(menuItemClearContent);
    this.menuClear.add(menuItemClearComments);
    this.menuClear.add(menuItemFormula);
    this.menuClear.add(menuItemClearItemFormula);
    //menuSumRange
    this.menuSumRange.add(menuItemSetSumRange);
    this.menuSumRange.add(menuItemClearSumRange);
    this.menuSumRange.add(menuItemSaveSumZone);
    //MenuService
    this.MenuService.add(MenuItemKnowStore);
    this.MenuService.add(MenuItemAnwser);
    this.MenuService.add(SepratorService);
    this.MenuService.add(MenuItemRemoteAssist);
    //menuView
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
    //menuComments
    this.menuComments.add(menuItemCellComments);
    this.menuComments.add(menuItemSheetComments);
    this.menuComments.add(menuItemReportComments);
    //relateMenu
    this.relateMenu.add(menuItemRelateCell);
    //menuInsert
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
    // The tax formula, batch fill and account formula entries follow the separator. This groups
    // them apart from the generic insert commands above it.
    this.menuInsert.add(menuItemTaxItemFormula);
    this.menuInsert.add(menuItemTaxReportItemFormulaFill);
    this.menuInsert.add(menuItemBatchFill);
    this.menuInsert.add(addAccountFormula);
    //menuInsertComments
    this.menuInsertComments.add(menuItemInsertCellComments);
    this.menuInsertComments.add(menuItemInsertSheetComments);
    this.menuInsertComments.add(menuItemInsertReportComments);
    //menuStyle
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
    //menuItemStyleRow
    this.menuItemStyleRow.add(menuItemRowHeight);
    this.menuItemStyleRow.add(menuItemRowHide);
    this.menuItemStyleRow.add(menuItemRowUnHide);
    //menuItemStyleColumn
    this.menuItemStyleColumn.add(menuItemColWidth);
    this.menuItemStyleColumn.add(menuItemColHide);
    this.menuItemStyleColumn.add(menuItemColUnHide);
    //menuItemStyleSheet
    this.menuItemStyleSheet.add(menuItemRename);
    this.menuItemStyleSheet.add(menuItemSheetHide);
    this.menuItemStyleSheet.add(menuItemSheetUnHide);
    this.menuItemStyleSheet.add(menuItemSheetLabelColor);
    //menuTool
    this.menuTool.add(menuProtect);
    this.menuTool.add(kDSeparator11);
    // menuItemSendMessage was hidden and disabled in jbInit. It is added here only to keep its
    // position in the Tool menu.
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
    //menuProtect
    this.menuProtect.add(menuItemProtectSheet);
    this.menuProtect.add(menuItemAllowEditingRange);
    this.menuProtect.add(menuItemProtectBook);
    //menuReportCheck
    this.menuReportCheck.add(menuItemReportCheck);
    this.menuReportCheck.add(menuItemReportCheckSolution);
    //menuReportRound
    this.menuReportRound.add(menuItemReportRound);
    this.menuReportRound.add(menuItemReportRoundSolution);
    //menuConvert
    this.menuConvert.add(menuItemConvert);
    this.menuConvert.add(menuItemConvertSolution);
    //menuData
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
    // The draft bill submenu, with insert, save and delete, and the account submenu, with take
    // data and get SQL, are placed at the end of the Data menu.
    this.menuData.add(menuDraftBill);
    this.menuData.add(menuAccount);
    //menuMultiCalculate
    this.menuMultiCalculate.add(menuItemMultiCalculate);
    this.menuMultiCalculate.add(menuItemMultiCalculateSolution);
    //menuItemGroup
    this.menuItemGroup.add(menuItemCreateGroup);
    this.menuItemGroup.add(menuItemDelGroup);
    this.menuItemGroup.add(menuItemConfigGroup);
    this.menuItemGroup.add(menuItemClearGroup);
    this.menuItemGroup.add(menuItemHideGroup);
    this.menuItemGroup.add(menuItemShowGroup);
    //menuFilter
    this.menuFilter.add(menuItemAutoFilter);
    this.menuFilter.add(menuItemUnFilter);
    this.menuFilter.add(menuItemAdvancedFilter);
    //menuDraftBill
    this.menuDraftBill.add(insertDraftBill);
    this.menuDraftBill.add(saveDraftBill);
    this.menuDraftBill.add(deleteDraftBill);
    //menuAccount
    this.menuAccount.add(accountTakeData);
    this.menuAccount.add(accountGetSQL);
    //menuWindow
    this.menuWindow.add(menuItemFreeze);
    this.menuWindow.add(menuItemCancelFreeze);
    //menuHelp
    this.menuHelp.add(menuItemHelp);
    this.menuHelp.add(kDSeparator12);
    this.menuHelp.add(menuItemRegPro);
    this.menuHelp.add(menuItemPersonalSite);
    this.menuHelp.add(helpseparatorDiv);
    this.menuHelp.add(menuitemProductval);
    this.menuHelp.add(kDSeparatorProduct);
    this.menuHelp.add(menuItemAbout);
    // These entries fill the hidden menuRangeContext. They mirror the clear, sum-zone, send-mail
    // and publish actions of the main menus, using separate item instances.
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
    //menuRCSumZone
    this.menuRCSumZone.add(itemRCSetSumZone);
    this.menuRCSumZone.add(itemRCUnSetSumZone);
    //rMenuSendMail
    this.rMenuSendMail.add(rMenuItemSendExcel);
    this.rMenuSendMail.add(rMenuItemSendHtml);
    //rMenuPublishReport
    this.rMenuPublishReport.add(rMenuItemPublishAsExcel);
    this.rMenuPublishReport.add(rMenuItemPublishAsHtml);
    this.rMenuPublishReport.add(rMenuItemPublishAsLink);

}
    public void initUIToolBarLayout()
    {
        // Sets the order of the toolbar buttons from left to right. btnPageSetup, btnCloud,
        // btnXunTong and kDSeparatorCloud are added but stay hidden because of jbInit, so the
        // visible bar runs from edit and submit to check and balance.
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

	private void registerBindings() {}
	private void registerUIState() {}
	public String getUIHandlerClassName() {
	    // prepareInit sends this fully qualified name in the RequestContext. A rename on either
	    // side would break how requests are routed to the handler.
	    return "com.dornemex.eas.tm.td.taxes.ert.app.ErtDraftItemTaxDraftRptUIHandler";
	}
	
	public IUIActionPostman prepareInit() {
    	// When the parent returns a postman, a new RequestContext carrying the handler class name
    	// is attached to it. When the parent returns null, null is returned and no context is
    	// built.
    	IUIActionPostman clientHanlder = super.prepareInit();
    	if (clientHanlder != null) {
    		RequestContext request = new RequestContext();
    	    request.setClassName(this.getUIHandlerClassName());
    	    clientHanlder.setRequestContext(request);
    	}
        return clientHanlder;
    }

	public boolean isPrepareInit() {
	    // Always returns false. It does not depend on whether prepareInit produced a postman.
	    return false;
	}

	protected void initUIP() {
        // Adds no steps of its own. It is called from the constructor after jbInit, so the
        // parent's initUIP sees the title and visibility already set.
        super.initUIP();
    }



    public void setDataObject(IObjectValue dataObject) {
        // Hands the object unchanged to the parent implementation.
        IObjectValue ov = dataObject;
        super.setDataObject(ov);
    }

    public void loadFields() {
          // Delegates to the inherited dataBinder, which must already be set by the time fields
          // are loaded.
          dataBinder.loadFields();
    }

    public void storeFields()
    {
          // Mirrors loadFields and writes the values back through the same dataBinder.
          dataBinder.storeFields();
    }

    protected void registerValidator() {
        // Installs the validator returned by getValidator as the custom validator of the validate
        // helper. The validation rules used depend on what getValidator returns.
        getValidateHelper().setCustomValidator(getValidator());
    }

    public void setOprtState(String oprtType) {
        // Passes the operation state to the parent without extra handling.
        super.setOprtState(oprtType);
    }
    public IMetaDataPK getMetaDataPK() {
        // The key names ErtDraftItemTaxDraftRptUI in this package, not this abstract class.
        // Metadata is therefore resolved under the concrete UI name.
        return new MetaDataPK("com.dornemex.eas.tm.td.taxes.ert.client", "ErtDraftItemTaxDraftRptUI");
    }

}
