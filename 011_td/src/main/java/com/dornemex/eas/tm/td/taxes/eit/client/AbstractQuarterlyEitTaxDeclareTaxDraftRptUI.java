/*
 * Sets up the client frame of a spreadsheet-style tax draft report on top of TaxDraftRptUI. The
 * constructor runs the superclass setup, then jbInit, then initUIP. jbInit loads the title from a
 * resource bundle and hides or disables cloud, messaging, graph and picture controls. The layout
 * methods place the inherited menus, menu items and toolbar buttons in a fixed order, including
 * the controls jbInit hides, which stay attached but invisible. prepareInit adds a request context
 * naming the handler class from getUIHandlerClassName to the postman the superclass returns, and
 * field loading and storing go straight to the inherited dataBinder.
 */
package com.dornemex.eas.tm.td.taxes.eit.client;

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
 * Declares no state of its own beyond the logger; every control it configures is an inherited
 * field of TaxDraftRptUI, and subclasses get this wiring through the constructor.
 */
public abstract class AbstractQuarterlyEitTaxDeclareTaxDraftRptUI extends TaxDraftRptUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractQuarterlyEitTaxDeclareTaxDraftRptUI.class);
    
    /**
     * output class constructor
     */
    public AbstractQuarterlyEitTaxDeclareTaxDraftRptUI() throws Exception
    {
        // jbInit runs after super() so that the inherited controls it changes, such as
        // btnPageSetup and menuRangeContext, already exist.
        super();
        jbInit();
        // initUIP runs last, after the title and control visibility are set; here it only forwards
        // to the superclass version, which a subclass may override.
        this.initUIP();
    }

    /**
     * UI初始化：设置标题并隐藏不可用的按钮和菜单项
     */
    private void jbInit() throws Exception
    {
        // The bundle is keyed by this abstract class's fully qualified name, so the title comes
        // from this bundle even when a subclass is instantiated. It must be created before
        // setUITitle reads "this.title" from it.
        this.resHelper = new ResourceBundleHelper(AbstractQuarterlyEitTaxDeclareTaxDraftRptUI.class.getName());

        this.setUITitle(this.resHelper.getString("this.title"));
        //disabel the CloudService-related buttons
        this.btnPageSetup.setVisible(false);
        this.btnPageSetup.setEnabled(false);
        this.btnCloud.setVisible(false);
        this.btnXunTong.setVisible(false);
        this.kDSeparatorCloud.setVisible(false);
        // Unlike the page-setup toolbar button hidden and disabled above, this menu entry is kept
        // visible, so page setup remains reachable from the File menu only.
        this.menuItemPageSetup.setVisible(true);
        this.menuItemCloudFeed.setVisible(false);
        // The cloud-screen item, like the send-message item below, is disabled as well as hidden,
        // so making it visible again would not by itself make it usable.
        this.menuItemCloudScreen.setEnabled(false);
        this.menuItemCloudScreen.setVisible(false);
        this.menuItemCloudShare.setVisible(false);
        this.kdSeparatorFWFile1.setVisible(false);
        this.menuItemSendMessage.setVisible(false);
        this.menuItemSendMessage.setEnabled(false);
        // The calculator item is only disabled, not hidden, so it still appears in the Tool menu,
        // greyed out.
        this.menuItemCalculator.setEnabled(false);
        
        this.menuItemInsertGraph.setEnabled(false);
        this.menuItemInsertGraph.setVisible(false);
        this.menuItemInsertPic.setEnabled(false);
        this.menuItemInsertPic.setVisible(false);
        // Hiding menuRangeContext also hides its clear, formula, sum-zone, mail and publish
        // submenus. initUIMenuBarLayout still attaches this menu to the menu bar.
        this.menuRangeContext.setVisible(false);
        this.registerBindings();

        registerUIState();
    }

    /**
     * Copies the superclass toolbars into a new array and adds none of its own. A null result from
     * the superclass becomes an empty array, not null; two inherited bars give an array of length
     * 2 in the same order.
     */
    public KDToolBar[] getUIMultiToolBar() {
        List list = new ArrayList();
        KDToolBar[] bars = super.getUIMultiToolBar();
        if (bars != null) {
            list.addAll(Arrays.asList(bars));
        }
        return (KDToolBar[]) (KDToolBar[]) list.toArray(new KDToolBar[list.size()]);
    }

    public void initUIContentLayout() {
        // The initial frame is 800 by 550 pixels with its top-left corner at (10, 10);
        // BorderLayout is set with no horizontal or vertical gap between regions.
        this.setBounds(new Rectangle(10, 10, 800, 550));
        this.setLayout(new BorderLayout(0, 0));
    }

    /**
     * The on-screen menu order follows these add calls: File, Edit, Service, View, Insert, Style,
     * Tool, Data, Window, Help, then the range context menu that jbInit hides.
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
        this.menuBar.add(menuRangeContext);

        // The File menu also receives items that jbInit hides: cloud feed, cloud screen, cloud
        // share and kdSeparatorFWFile1. They keep their place between the visible entries but do
        // not show.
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

        // Submenus are filled after their parent menus were added to the bar, so their items are
        // attached through the parent objects already placed above.
        this.menuSendMail.add(this.menuItemSendExcel);
        this.menuSendMail.add(this.menuItemSendHtml);
        this.menuPublishReport.add(this.menuItemPublishAsExcel);
        this.menuPublishReport.add(this.menuItemPublishAsHtml);
        this.menuPublishReport.add(this.menuItemPublishAsLink);

        // The Edit menu groups undo/redo, clipboard actions, clearing and deleting, find/replace,
        // and sum-range, batch-formula and multi-row insert actions, separated by kDSeparator3, 4,
        // 5 and 15.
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

        // The graph and picture items are added here, although jbInit both hides and disables
        // them.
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
        // The send-message and calculator items are placed in the Tool menu here; jbInit hides and
        // disables the first and only disables the second.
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

        // The Data menu carries the draft-bill submenu (insert, save, delete) and the account
        // submenu (take data, get SQL), filled below alongside the calculation and filter
        // submenus.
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

        // The range context menu repeats clear, formula, sum-zone, mail and publish actions
        // through its own fields (menuItemRight*, itemRC*, rMenu*), separate from the fields used
        // in the main menus, so each set must be changed on its own.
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
     * Buttons appear in this order. btnPageSetup, btnCloud, btnXunTong and kDSeparatorCloud are
     * added but were made invisible in jbInit. The visible bar therefore runs: edit, submit, sheet
     * manager, separator3, value/formula switch, calculate current sheet, calculate, separator1,
     * check, balance.
     */
    public void initUIToolBarLayout()
    {
        this.toolBar.add(this.btnEdit);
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
     * 绑定控件到共同的数据层方法
     */
    private void registerBindings()
    {
    }
    
    private void registerUIState()
    {
    }
    
    /**
     * prepareInit reads this name to build the request context, so a subclass that overrides this
     * method changes which handler class is named there.
     */
    public String getUIHandlerClassName ()
    {
        return "com.dornemex.eas.tm.td.taxes.eit.app.QuarterlyEitTaxDeclareTaxDraftRptUIHandler";
    }
    
    /**
     * Delegates to the superclass first. When a postman comes back, it attaches a new
     * RequestContext whose class name is getUIHandlerClassName(). A null postman is returned as
     * is, with no context attached.
     */
    public IUIActionPostman prepareInit()
    {
        IUIActionPostman clientHanlder = super.prepareInit();
        if (clientHanlder != null)
        {
            RequestContext request = new RequestContext();
            request.setClassName(this.getUIHandlerClassName());
            clientHanlder.setRequestContext(request);
        }
        return clientHanlder;
    }
    
    public boolean isPrepareInit()
    {
        return false;
    }

    protected void initUIP()
    {
        super.initUIP();
    }

    /**
     * Forwards the object to the superclass unchanged; the local variable performs no conversion
     * or check.
     */
    public void setDataObject(IObjectValue dataObject)
    {
        IObjectValue  ov=dataObject;
        super.setDataObject(ov);
    }

    /**
     * Loading and storing go only through dataBinder and do not call the superclass versions of
     * these methods; subclasses that call super.loadFields or super.storeFields reach these
     * bodies.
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
     * Installs whatever getValidator() returns at this point as the custom validator of the helper
     * from getValidateHelper().
     */
    protected void registerValidator()
    {
        getValidateHelper().setCustomValidator(getValidator());
    }
    public void setOprtState(String oprtType)
    {
        super.setOprtState(oprtType);
    }
    /**
     * The key names QuarterlyEitTaxDeclareTaxDraftRptUI in this package, not this abstract class,
     * so metadata lookups resolve to that UI whichever subclass is running.
     */
    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.td.taxes.eit.client","QuarterlyEitTaxDeclareTaxDraftRptUI");
    }



}
