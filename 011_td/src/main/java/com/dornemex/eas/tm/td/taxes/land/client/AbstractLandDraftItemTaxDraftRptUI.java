/*
 * Builds the land draft item variant of the spreadsheet-style tax draft report screen on top of
 * TaxDraftRptUI. The constructor runs jbInit and then initUIP. jbInit sets the title from a
 * resource bundle and hides or disables cloud, messaging, service, graph, picture and range
 * context entries. The layout methods order the menu bar, its submenus and the toolbar, using
 * components inherited from the parent. prepareInit attaches a request context that names a
 * server-side handler class, getMetaDataPK names this screen's metadata, and loading, storing and
 * validation are delegated to the inherited binder and validate helper.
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
 * The class is declared abstract, so only subclasses can be instantiated. Every component
 * referenced below is inherited, because none is declared in this class.
 */
public abstract class AbstractLandDraftItemTaxDraftRptUI extends TaxDraftRptUI
{
    /**
     * Class-level logger, obtained through the CoreUIObject helper and keyed on this class.
     */
    private static final Logger logger = CoreUIObject.getLogger(AbstractLandDraftItemTaxDraftRptUI.class);
    
    /**
     * output class constructor
     */
    public AbstractLandDraftItemTaxDraftRptUI() throws Exception
    {
        // The parent constructor runs first, so the inherited menus, buttons and resources exist
        // before jbInit changes their visibility. jbInit then has to run before initUIP.
        super();
        this.jbInit();
        this.initUIP();
    }

    /**
     * output jbInit method
     */
    private void jbInit() throws Exception
    {
        // The bundle is looked up by this class's fully qualified name. The title is read under
        // the key "this.title", so the bundle must define that key or the lookup yields no usable
        // title.
        this.resHelper = new ResourceBundleHelper(AbstractLandDraftItemTaxDraftRptUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        // The page setup button is both hidden and disabled, while the matching menu item below is
        // left visible. Page setup therefore stays reachable from the File menu.
        this.btnPageSetup.setVisible(false);
        this.btnPageSetup.setEnabled(false);
        // These two buttons and the cloud separator are still added to the toolbar in
        // initUIToolBarLayout, so they exist there but are not shown.
        this.btnCloud.setVisible(false);
        this.btnXunTong.setVisible(false);
        this.kDSeparatorCloud.setVisible(false);
        this.menuItemPageSetup.setVisible(true);
        this.menuItemCloudFeed.setVisible(false);
        // The cloud screen item is disabled as well as hidden, while the cloud feed and share
        // items are only hidden.
        this.menuItemCloudScreen.setEnabled(false);
        this.menuItemCloudScreen.setVisible(false);
        this.menuItemCloudShare.setVisible(false);

        // The separator is hidden even though it is still placed in the File menu, so no stray
        // divider appears between export and the print group.
        this.kdSeparatorFWFile1.setVisible(false);

        // The send message item is hidden and disabled, so it is neither shown nor usable from the
        // Tool menu it is added to.
        this.menuItemSendMessage.setVisible(false);
        this.menuItemSendMessage.setEnabled(false);

        // The calculator is only disabled, so it stays visible but greyed out in the Tool menu.
        this.menuItemCalculator.setEnabled(false);
        // Hiding the whole service menu also hides its knowledge store, answer and remote-assist
        // items, which initUIMenuBarLayout still adds.
        this.MenuService.setVisible(false);

        this.menuItemPersonalSite.setVisible(false);

        // The graph and picture insert items are hidden and disabled here, yet they keep their
        // slots in the Insert menu.
        this.menuItemInsertGraph.setEnabled(false);
        this.menuItemInsertGraph.setVisible(false);
        this.menuItemInsertPic.setEnabled(false);
        this.menuItemInsertPic.setVisible(false);
        // The range context menu is hidden, although initUIMenuBarLayout adds it as the last menu
        // bar entry.
        this.menuRangeContext.setVisible(false);

        // Both calls reach empty private methods, so no action bindings or UI states are
        // registered by this class.
        this.registerBindings();

        this.registerUIState();

    }

    /**
     * Return the toolbars of this UI
     */
    public KDToolBar[] getUIMultiToolBar()
    {

        // The parent's toolbars are copied into a fresh list, so the returned array is new on each
        // call.
        List list = new ArrayList();

        KDToolBar[] bars = super.getUIMultiToolBar();
        // If the parent returns null, the result is an empty array rather than null. If it returns
        // two bars, the result has those two bars in the same order.
        if (bars != null)
        {
            list.addAll(Arrays.asList(bars));
        }

        return (KDToolBar[]) list.toArray(new KDToolBar[list.size()]);
    }

    public void initUIContentLayout()
    {
        // The initial bounds are 800 by 550 at offset 10,10, and children use a BorderLayout with
        // no gaps.
        this.setBounds(new Rectangle(10, 10, 800, 550));
        this.setLayout(new BorderLayout(0, 0));

    }

    /**
     * Initialize menu in MenuBar
     */
    public void initUIMenuBarLayout()
    {
        // The order of these add calls fixes the left-to-right order of the menus.
        // menuRangeContext is added last even though jbInit hides it.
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

        // Items appear top to bottom in call order. The G3 import and export items come after the
        // exit item, so they sit below it in the File menu.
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
        // The send mail and publish report submenus are filled after being added to the File menu.
        // Their items are attached to those submenu objects, not to the File menu directly.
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

        // The service submenu is filled even though jbInit hid the service menu, so these items
        // are never shown unless that menu is made visible.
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

        // Insert items follow call order. The graph and picture items are placed here but stay
        // hidden and disabled from jbInit.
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
        // The tax item formula, report item formula fill, batch fill and account formula entries
        // sit after the second Insert separator.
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

        // The send message item keeps its hidden and disabled state from jbInit, and the
        // calculator stays disabled.
        this.menuTool.add(this.menuProtect);
        this.menuTool.add(this.kDSeparator11);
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
        // The Data menu ends with the draft bill and account submenus, which are filled just
        // below.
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
        // The draft bill submenu lists insert, save and delete in that order.
        this.menuDraftBill.add(insertDraftBill);
        this.menuDraftBill.add(saveDraftBill);
        this.menuDraftBill.add(deleteDraftBill);
        // menuAccount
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

        // The right-click range context items are built in full even though the menu itself is
        // hidden in jbInit.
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
     * Initialize toolbar,icludes Button, ComboBox
     */
    public void initUIToolBarLayout()
    {
        // The toolbar order is fixed by these calls. The page setup, cloud and XunTong buttons and
        // the cloud separator are added but stay hidden per jbInit.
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

        // The check and balance buttons come after separator1 at the end of the toolbar.
        this.toolBar.add(btnCheck);
        this.toolBar.add(btnBalance);

    }

    /**
     * Bind components to some Action
     */
    private void registerBindings()
    {
    }

    /**
     * Register UI states
     */
    private void registerUIState()
    {
    }

    /**
     * Fully qualified name of the server-side handler. prepareInit copies this string into the
     * request context, so a subclass that overrides it changes which handler the request names.
     */
    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.td.taxes.land.app.LandDraftItemTaxDraftRptUIHandler";
    }

    public IUIActionPostman prepareInit()
    {
        // When the parent returns null, no request context is created and null is passed back to
        // the caller.
        IUIActionPostman clientHanlder = super.prepareInit();
        if (clientHanlder != null)
        {
            // A new RequestContext is built on each call and carries only the handler class name
            // set here.
            RequestContext request = new RequestContext();
            request.setClassName(this.getUIHandlerClassName());

            clientHanlder.setRequestContext(request);
        }
        return clientHanlder;
    }

    /**
     * Returns false unconditionally, whatever prepareInit produced.
     */
    public boolean isPrepareInit()
    {
        return false;
    }

    /**
     * Only delegates to the parent version. It is called from the constructor after jbInit has
     * configured the components.
     */
    protected void initUIP()
    {
        super.initUIP();
    }

    /**
     * Set the Object which UI show
     * 
     * @param dataObject
     *            VO which UI will show
     */
    public void setDataObject(IObjectValue dataObject)
    {
        // The value object is handed to the parent unchanged, with no conversion or null check
        // here.
        IObjectValue ov = dataObject;
        super.setDataObject(ov);
    }

    /**
     * Set UI data from VO,and Perform data Binding
     */
    public void loadFields()
    {
        // Uses the inherited dataBinder. registerBindings adds nothing here, so only bindings that
        // the binder already holds take effect.
        dataBinder.loadFields();
    }

    /**
     * Store UI data into the VO through data binding
     */
    public void storeFields()
    {
        // Goes through the same inherited binder as loadFields, so both directions use the same
        // set of bindings.
        dataBinder.storeFields();
    }

    protected void registerValidator()
    {
        // Installs the object returned by getValidator as the custom validator of the inherited
        // validate helper. Both the getter and the helper come from the parent.
        getValidateHelper().setCustomValidator(getValidator());
    }

    /**
     * Set the operation state
     */
    public void setOprtState(String oprtType)
    {
        // The operation state string is passed to the parent unchanged.
        super.setOprtState(oprtType);
    }

    public IMetaDataPK getMetaDataPK()
    {
        // The key pairs this package with the name LandDraftItemTaxDraftRptUI rather than this
        // abstract class's name. That name matches the prefix of the handler class named above.
        return new MetaDataPK("com.dornemex.eas.tm.td.taxes.land.client", "LandDraftItemTaxDraftRptUI");
    }

}
