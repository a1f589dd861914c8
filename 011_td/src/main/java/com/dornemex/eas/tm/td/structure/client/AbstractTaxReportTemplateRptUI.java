/*
 * Builds the menus, toolbar and actions of a tax report template designer screen on top of
 * TaxBaseTemplateDesignerUI. The constructor runs jbInit, which loads localized text, creates nine
 * ItemAction inner objects, registers each with the action manager and a PermissionService, wraps
 * most of them in proxies on new menu items, and hides a set of inherited controls.
 * initUIContentLayout, initUIMenuBarLayout and initUIToolBarLayout then place inherited and new
 * components into the window, menu bar and toolbar. When an action fires, it stores an
 * organization key under "ORG.PK" in the shared UI context and hands off to innerActionPerformed,
 * naming the matching outer *_actionPerformed method; those methods are empty here, so behaviour
 * comes from subclass overrides. The prepareInit and prepareAction* methods each attach a
 * RequestContext naming the handler class returned by getUIHandlerClassName.
 */
package com.dornemex.eas.tm.td.structure.client;

import com.dornemex.bos.appframework.client.servicebinding.ActionProxyFactory;
import com.dornemex.bos.ctrl.swing.KDMenu;
import com.dornemex.bos.ctrl.swing.KDMenuItem;
import com.dornemex.bos.ctrl.swing.KDToolBar;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IItemAction;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.IUIActionPostman;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.client.service.PermissionService;

import java.awt.BorderLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.KeyStroke;

import org.apache.log4j.Logger;

/**
 * Declared abstract, so only a subclass can be created, and this constructor chain runs before
 * that subclass's own constructor body.
 */
public abstract class AbstractTaxReportTemplateRptUI extends TaxBaseTemplateDesignerUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractTaxReportTemplateRptUI.class);
    /**
     * Menu fields are created in jbInit and placed into menus in initUIMenuBarLayout. Eight menu
     * items wrap an action proxy. menuItemClearItemFormula, menuItemRightClearItemFormula and
     * itemTaxItemFormula, like the three KDMenu fields, receive only a label in this class.
     */
    protected KDMenuItem menuItemClearItemFormula;
    protected KDMenuItem menuItemTaxItemFormula;
    protected KDMenuItem menuItemTaxReportItemFormulaFill;
    protected KDMenuItem menuItemAddAccountFormula;
    protected KDMenuItem menuItemTaxItemFormulaLayoutFill;
    protected KDMenuItem menuItemReportItemBatchAdd;
    protected KDMenuItem menuItemItemFormulaAnalysis;
    protected KDMenu kDMenu1;
    protected KDMenu menuDraftBill;
    protected KDMenuItem menuItemInsertDraftBill;
    protected KDMenu menuAccount;
    protected KDMenuItem menuItemInsertAccountSheet;
    protected KDMenuItem menuItemRightClearItemFormula;
    protected KDMenuItem itemTaxItemFormula;
    /**
     * Each action field stays null until jbInit assigns it, and jbInit does this before building
     * the menu items that wrap it in a proxy.
     */
    protected ActionTaxReportItemFormulaFill actionTaxReportItemFormulaFill = null;
    protected ActionInsertDraftBill actionInsertDraftBill = null;
    protected ActionInsertAccountSheet actionInsertAccountSheet = null;
    protected ActionAddAccountFormula actionAddAccountFormula = null;
    protected ActionEdit actionEdit = null;
    protected ActionTaxItemFormula actionTaxItemFormula = null;
    protected ActionReportItemBatchAdd actionReportItemBatchAdd = null;
    protected ActionItemFormulaAnalysis actionItemFormulaAnalysis = null;
    protected ActionTaxItemFormulaLayoutFill actionTaxItemFormulaLayoutFill = null;
    /**
     * output class constructor
     */
    public AbstractTaxReportTemplateRptUI() throws Exception
    {
        // The superclass must finish first, because jbInit reads and changes inherited controls
        // such as btnPageSetup, menuItemPageSetup and menuRangeContext.
        super();
        // jbInit builds every field of this class, so initUIP runs only after all actions and menu
        // items exist.
        this.jbInit();
        this.initUIP();
    }
    /**
     * initialize component.
     */
    private void jbInit() throws Exception
    {
        // resHelper must be assigned before any action is constructed, because each action
        // constructor reads its three description strings through this outer field. Moving this
        // line lower would make those lookups use an unset helper.
        this.resHelper = new ResourceBundleHelper(AbstractTaxReportTemplateRptUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        // actionTaxReportItemFormulaFill
        this.actionTaxReportItemFormulaFill = new ActionTaxReportItemFormulaFill(this);
        // Each action is registered under the same string as its field name and gets its own new
        // PermissionService, and the same register-then-addService pattern repeats for all nine
        // actions.
        getActionManager().registerAction("actionTaxReportItemFormulaFill", actionTaxReportItemFormulaFill);
         this.actionTaxReportItemFormulaFill.addService(new PermissionService());
        // actionInsertDraftBill
        this.actionInsertDraftBill = new ActionInsertDraftBill(this);
        getActionManager().registerAction("actionInsertDraftBill", actionInsertDraftBill);
         this.actionInsertDraftBill.addService(new PermissionService());
        // actionInsertAccountSheet
        this.actionInsertAccountSheet = new ActionInsertAccountSheet(this);
        getActionManager().registerAction("actionInsertAccountSheet", actionInsertAccountSheet);
         this.actionInsertAccountSheet.addService(new PermissionService());
        // actionAddAccountFormula
        this.actionAddAccountFormula = new ActionAddAccountFormula(this);
        getActionManager().registerAction("actionAddAccountFormula", actionAddAccountFormula);
         this.actionAddAccountFormula.addService(new PermissionService());
        // actionEdit
        this.actionEdit = new ActionEdit(this);
        getActionManager().registerAction("actionEdit", actionEdit);
         this.actionEdit.addService(new PermissionService());
        // actionTaxItemFormula
        this.actionTaxItemFormula = new ActionTaxItemFormula(this);
        getActionManager().registerAction("actionTaxItemFormula", actionTaxItemFormula);
         this.actionTaxItemFormula.addService(new PermissionService());
        // actionReportItemBatchAdd
        this.actionReportItemBatchAdd = new ActionReportItemBatchAdd(this);
        getActionManager().registerAction("actionReportItemBatchAdd", actionReportItemBatchAdd);
         this.actionReportItemBatchAdd.addService(new PermissionService());
        // actionItemFormulaAnalysis
        this.actionItemFormulaAnalysis = new ActionItemFormulaAnalysis(this);
        getActionManager().registerAction("actionItemFormulaAnalysis", actionItemFormulaAnalysis);
         this.actionItemFormulaAnalysis.addService(new PermissionService());
        // actionTaxItemFormulaLayoutFill
        this.actionTaxItemFormulaLayoutFill = new ActionTaxItemFormulaLayoutFill(this);
        getActionManager().registerAction("actionTaxItemFormulaLayoutFill", actionTaxItemFormulaLayoutFill);
         this.actionTaxItemFormulaLayoutFill.addService(new PermissionService());
        // Menu items are created only after all actions exist, so the setAction calls below can
        // wrap already-built action objects.
        this.menuItemClearItemFormula = new KDMenuItem();
        this.menuItemTaxItemFormula = new KDMenuItem();
        this.menuItemTaxReportItemFormulaFill = new KDMenuItem();
        this.menuItemAddAccountFormula = new KDMenuItem();
        this.menuItemTaxItemFormulaLayoutFill = new KDMenuItem();
        this.menuItemReportItemBatchAdd = new KDMenuItem();
        this.menuItemItemFormulaAnalysis = new KDMenuItem();
        this.kDMenu1 = new KDMenu();
        this.menuDraftBill = new KDMenu();
        this.menuItemInsertDraftBill = new KDMenuItem();
        this.menuAccount = new KDMenu();
        this.menuItemInsertAccountSheet = new KDMenuItem();
        this.menuItemRightClearItemFormula = new KDMenuItem();
        this.itemTaxItemFormula = new KDMenuItem();
        // Each component's name is set to the same identifier as its field, which keeps the
        // resource keys and component names in step.
        this.menuItemClearItemFormula.setName("menuItemClearItemFormula");
        this.menuItemTaxItemFormula.setName("menuItemTaxItemFormula");
        this.menuItemTaxReportItemFormulaFill.setName("menuItemTaxReportItemFormulaFill");
        this.menuItemAddAccountFormula.setName("menuItemAddAccountFormula");
        this.menuItemTaxItemFormulaLayoutFill.setName("menuItemTaxItemFormulaLayoutFill");
        this.menuItemReportItemBatchAdd.setName("menuItemReportItemBatchAdd");
        this.menuItemItemFormulaAnalysis.setName("menuItemItemFormulaAnalysis");
        this.kDMenu1.setName("kDMenu1");
        this.menuDraftBill.setName("menuDraftBill");
        this.menuItemInsertDraftBill.setName("menuItemInsertDraftBill");
        this.menuAccount.setName("menuAccount");
        this.menuItemInsertAccountSheet.setName("menuItemInsertAccountSheet");
        this.menuItemRightClearItemFormula.setName("menuItemRightClearItemFormula");
        this.itemTaxItemFormula.setName("itemTaxItemFormula");
        // These inherited controls are hidden or disabled, but the layout methods still add them,
        // so they keep their position in the menus and toolbar without being shown. Page setup is
        // hidden and disabled on the toolbar while menuItemPageSetup is explicitly kept visible.
        // menuRangeContext is hidden here even though initUIMenuBarLayout adds it to the menu bar.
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
		this.menuItemCalculator.setEnabled(false);
		this.MenuService.setVisible(false);
		this.menuItemPersonalSite.setVisible(false);
		this.menuItemInsertGraph.setEnabled(false);
		this.menuItemInsertGraph.setVisible(false);
		this.menuItemInsertPic.setEnabled(false);
		this.menuItemInsertPic.setVisible(false);
		this.menuRangeContext.setVisible(false);
        // menuItemClearItemFormula
        this.menuItemClearItemFormula.setText(resHelper.getString("menuItemClearItemFormula.text"));
        // menuItemTaxItemFormula
        this.menuItemTaxItemFormula.setAction((IItemAction)ActionProxyFactory.getProxy(actionTaxItemFormula, new Class[] { IItemAction.class }, getServiceContext()));
        // The proxy from ActionProxyFactory exposes only the IItemAction interface and carries
        // getServiceContext(). setText comes after setAction, so the resource label is the last
        // text applied to the item. The same pair of calls is used for every action-backed item
        // below.
        this.menuItemTaxItemFormula.setText(resHelper.getString("menuItemTaxItemFormula.text"));
        // menuItemTaxReportItemFormulaFill
        this.menuItemTaxReportItemFormulaFill.setAction((IItemAction)ActionProxyFactory.getProxy(actionTaxReportItemFormulaFill, new Class[] { IItemAction.class }, getServiceContext()));
        this.menuItemTaxReportItemFormulaFill.setText(resHelper.getString("menuItemTaxReportItemFormulaFill.text"));
        // menuItemAddAccountFormula
        this.menuItemAddAccountFormula.setAction((IItemAction)ActionProxyFactory.getProxy(actionAddAccountFormula, new Class[] { IItemAction.class }, getServiceContext()));
        this.menuItemAddAccountFormula.setText(resHelper.getString("menuItemAddAccountFormula.text"));
        // menuItemTaxItemFormulaLayoutFill
        this.menuItemTaxItemFormulaLayoutFill.setAction((IItemAction)ActionProxyFactory.getProxy(actionTaxItemFormulaLayoutFill, new Class[] { IItemAction.class }, getServiceContext()));
        this.menuItemTaxItemFormulaLayoutFill.setText(resHelper.getString("menuItemTaxItemFormulaLayoutFill.text"));
        // menuItemReportItemBatchAdd
        this.menuItemReportItemBatchAdd.setAction((IItemAction)ActionProxyFactory.getProxy(actionReportItemBatchAdd, new Class[] { IItemAction.class }, getServiceContext()));
        this.menuItemReportItemBatchAdd.setText(resHelper.getString("menuItemReportItemBatchAdd.text"));
        // menuItemItemFormulaAnalysis
        this.menuItemItemFormulaAnalysis.setAction((IItemAction)ActionProxyFactory.getProxy(actionItemFormulaAnalysis, new Class[] { IItemAction.class }, getServiceContext()));
        this.menuItemItemFormulaAnalysis.setText(resHelper.getString("menuItemItemFormulaAnalysis.text"));
        // kDMenu1
        this.kDMenu1.setText(resHelper.getString("kDMenu1.text"));
        // menuDraftBill
        this.menuDraftBill.setText(resHelper.getString("menuDraftBill.text"));
        // menuItemInsertDraftBill
        this.menuItemInsertDraftBill.setAction((IItemAction)ActionProxyFactory.getProxy(actionInsertDraftBill, new Class[] { IItemAction.class }, getServiceContext()));
        // menuItemInsertDraftBill is the only child of menuDraftBill, just as
        // menuItemInsertAccountSheet is the only child of menuAccount, as initUIMenuBarLayout
        // shows.
        this.menuItemInsertDraftBill.setText(resHelper.getString("menuItemInsertDraftBill.text"));
        // menuAccount
        this.menuAccount.setText(resHelper.getString("menuAccount.text"));
        // menuItemInsertAccountSheet
        this.menuItemInsertAccountSheet.setAction((IItemAction)ActionProxyFactory.getProxy(actionInsertAccountSheet, new Class[] { IItemAction.class }, getServiceContext()));
        this.menuItemInsertAccountSheet.setText(resHelper.getString("menuItemInsertAccountSheet.text"));
        // menuItemRightClearItemFormula
        this.menuItemRightClearItemFormula.setText(resHelper.getString("menuItemRightClearItemFormula.text"));
        // itemTaxItemFormula
        this.itemTaxItemFormula.setText(resHelper.getString("itemTaxItemFormula.text"));

        // Both hooks are called last, after all components exist, and both have empty bodies in
        // this class.
        this.registerBindings();
        this.registerUIState();
	
    }

	/**
	 * Copies the superclass toolbars into a new array without adding any of its own. If the
	 * superclass returns null, the result is an empty array rather than null. If it returns two
	 * bars, the same two are returned in the same order.
	 */
	public KDToolBar[] getUIMultiToolBar(){
		List list = new ArrayList();
		KDToolBar[] bars = super.getUIMultiToolBar();
		if (bars != null) {
			list.addAll(Arrays.asList(bars));
		}
		return (KDToolBar[]) list.toArray(new KDToolBar[list.size()]);
	}

	public void initUIContentLayout() {
		// Places the window at 10,10 with a size of 800 by 550. The BorderLayout has no horizontal
		// or vertical gaps.
		this.setBounds(new Rectangle(10, 10, 800, 550));
		this.setLayout(new BorderLayout(0, 0));
		
	}
	
	public void initUIMenuBarLayout() {
		
		// Menus appear in the order they are added. MenuService and menuRangeContext are added
		// even though jbInit hides them, so they never show on the bar.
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
		
		// Cloud feed, cloud screen, cloud share and kdSeparatorFWFile1 are added here but were
		// hidden in jbInit, so only the remaining file entries are visible.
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
		// menuItemClearItemFormula joins the inherited clear commands as the last entry of
		// menuClear.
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
		
		this.menuComments.add(menuItemCellComments);
		this.menuComments.add(menuItemSheetComments);
		this.menuComments.add(menuItemReportComments);
		
		this.menuInsert.add(menuItemInsertCell);
		this.menuInsert.add(menuItemInsertRow);
		this.menuInsert.add(menuItemInsertColumn);
		this.menuInsert.add(menuItemInsertSheet);
		// menuItemInsertGraph and menuItemInsertPic are added, but jbInit both disabled and hid
		// them.
		this.menuInsert.add(menuItemInsertGraph);
		this.menuInsert.add(kDSeparator7);
		this.menuInsert.add(menuItemInsertFormula);
		this.menuInsert.add(menuItemInsertName);
		this.menuInsert.add(menuInsertComments);
		this.menuInsert.add(menuItemInsertPic);
		this.menuInsert.add(menuItemInsertLink);
		this.menuInsert.add(kDSeparator8);
		// The four tax formula items follow kDSeparator8 at the end of menuInsert, in this order.
		this.menuInsert.add(menuItemTaxItemFormula);
		this.menuInsert.add(menuItemTaxReportItemFormulaFill);
		this.menuInsert.add(menuItemAddAccountFormula);
		this.menuInsert.add(menuItemTaxItemFormulaLayoutFill);
		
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
		// menuItemSendMessage and menuItemCalculator are disabled by jbInit. The send-message item
		// is also hidden, while the calculator stays visible but greyed.
		this.menuTool.add(menuItemSendMessage);
		this.menuTool.add(menuItemToolBarCustom);
		this.menuTool.add(menuItemSheetManager);
		this.menuTool.add(menuItemCalculator);
		this.menuTool.add(spOnFillGroup);
		// The batch-add and formula-analysis items sit between spOnFillGroup and the inherited
		// menuItemFormulaFill.
		this.menuTool.add(menuItemReportItemBatchAdd);
		this.menuTool.add(menuItemItemFormulaAnalysis);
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
		// The draft bill and account submenus are appended at the end of menuData, each holding a
		// single inserted item.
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
		// kDMenu1 is added as a submenu of menuFilter with only a label and no children in this
		// class.
		this.menuFilter.add(kDMenu1);
		this.menuDraftBill.add(menuItemInsertDraftBill);
		this.menuAccount.add(menuItemInsertAccountSheet);
		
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
		
		this.menuRangeContext.add(menuRightClear);
		this.menuRangeContext.add(kDSeparator16);
		this.menuRangeContext.add(itemRCSetFormula);
		// itemTaxItemFormula is placed in the range context menu right after itemRCSetFormula, but
		// it has a label only and no action bound here.
		this.menuRangeContext.add(itemTaxItemFormula);
		this.menuRangeContext.add(separator2);
		this.menuRangeContext.add(menuRCSumZone);
		this.menuRangeContext.add(rMenuSendMail);
		this.menuRangeContext.add(rMenuPublishReport);
		
		this.menuRightClear.add(menuItemRightClearContent);
		this.menuRightClear.add(menuItemRightClearAll);
		this.menuRightClear.add(menuItemRightClearFormula);
		this.menuRightClear.add(menuItemRightClearStyle);
		// menuItemRightClearItemFormula ends the right-click clear submenu and, like the other
		// label-only items, has no action bound here.
		this.menuRightClear.add(menuItemRightClearItemFormula);
		
		this.menuRCSumZone.add(itemRCSetSumZone);
		this.menuRCSumZone.add(itemRCUnSetSumZone);
		
		this.rMenuSendMail.add(rMenuItemSendExcel);
		this.rMenuSendMail.add(rMenuItemSendHtml);
		
		this.rMenuPublishReport.add(rMenuItemPublishAsExcel);
		this.rMenuPublishReport.add(rMenuItemPublishAsHtml);
		this.rMenuPublishReport.add(rMenuItemPublishAsLink);
	
	}

	public void initUIToolBarLayout() {
		// btnPageSetup, btnCloud, btnXunTong and kDSeparatorCloud are added here but hidden by
		// jbInit, so they take no visible place. The visible buttons start at btnSheetManager.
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
     * register action bindings
     */
    private void registerBindings() {
    }

    /**
     * register UI state and control state
     */
    private void registerUIState() {
    }
    /**
     * output getUIHandlerClassName method
     */
    public String getUIHandlerClassName() {
        // This fully qualified name is the single source of the handler class. prepareInit and
        // every prepareAction* method copy it into their RequestContext, so changing it redirects
        // all of them at once.
        return "com.dornemex.eas.tm.td.structure.app.TaxReportTemplateRptUIHandler";
    }

    /**
     * 获得UI对应的服务端MetaDataPK
     * 
     * @return MetaDataPK
     */
    public IMetaDataPK getMetaDataPK()
    {
        // The key is the client package plus the simple name "TaxReportTemplateRptUI", not the
        // name of this abstract class.
        return new MetaDataPK("com.dornemex.eas.tm.td.structure.client", "TaxReportTemplateRptUI");
    }

    /**
     * output prepareInit method
     */
    public IUIActionPostman prepareInit() {
        // The request context is attached only when the superclass returns a postman. A null
        // result is passed back unchanged, with no context set.
        IUIActionPostman clientHanlder = super.prepareInit();
        if (clientHanlder != null) {
            RequestContext request = new RequestContext();
            request.setClassName(getUIHandlerClassName());
            clientHanlder.setRequestContext(request);
        }
        return clientHanlder;
    }

    /**
     * output isPrepareInit method
     */
    public boolean isPrepareInit() {
        // This returns false on every call, whatever state the screen is in.
        return false;
    }

    protected void initUIP() {
        // This only delegates, so the superclass initUIP runs after jbInit has built this class's
        // components.
        super.initUIP();
    }

    /**
     * output setDataObject method
     */
    public void setDataObject(IObjectValue dataObject) {        IObjectValue ov = dataObject;        super.setDataObject(ov);    }

    /**
     * output loadFields method
     */
    public void loadFields() {
        // Field loading is delegated entirely to the inherited dataBinder, and storeFields below
        // does the same in the other direction.
        dataBinder.loadFields();
    }

    /**
     * output storeFields method
     */
    public void storeFields(){
        dataBinder.storeFields();
    }

	/**
	 * 数据新增界面数据提交前的校验方法<p>
	 * 如果你的业务有进行校验则需要重写该方法
	 */
    protected void registerValidator() {
        // Whatever getValidator() returns is installed as the custom validator, so a subclass
        // changes validation by overriding getValidator.
        getValidateHelper().setCustomValidator(getValidator());
    }

    /**
     * output setOprtState method
     */
    public void setOprtState(String oprtType) {
    	// This adds nothing to the superclass operation state handling.
    	super.setOprtState(oprtType);
    }

    /**
     * Empty in this class. ActionTaxReportItemFormulaFill.actionPerformed names this method in its
     * innerActionPerformed call, so its behaviour comes from a subclass override.
     */
    public void actionTaxReportItemFormulaFill_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionInsertDraftBill_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionInsertAccountSheet_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionAddAccountFormula_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /**
     * actionEdit is registered in jbInit but no menu item in this class wraps it. This body is
     * empty, so firing it here does only the "ORG.PK" update.
     */
    public void actionEdit_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionTaxItemFormula_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionReportItemBatchAdd_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionItemFormulaAnalysis_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionTaxItemFormulaLayoutFill_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /**
     * Builds a fresh RequestContext carrying the handler class name. The itemAction argument is
     * not read, so every call returns an equivalent context. The eight other prepareAction*
     * methods below repeat this body.
     */
    public RequestContext prepareActionTaxReportItemFormulaFill(IItemAction itemAction) throws Exception
    {
    	RequestContext request = new RequestContext();
    			if(request != null){
    					request.setClassName(getUIHandlerClassName());
    				}
    	return request;
    }
    /**
     * This returns false on every call, as do the other isPrepareAction* methods.
     */
    public boolean isPrepareActionTaxReportItemFormulaFill() {
    	return false;
    }
    public RequestContext prepareActionInsertDraftBill(IItemAction itemAction) throws Exception
    {
    	RequestContext request = new RequestContext();
    			if(request != null){
    					request.setClassName(getUIHandlerClassName());
    				}
    	return request;
    }
    public boolean isPrepareActionInsertDraftBill() {
    	return false;
    }
    public RequestContext prepareActionInsertAccountSheet(IItemAction itemAction) throws Exception
    {
    	RequestContext request = new RequestContext();
    			if(request != null){
    					request.setClassName(getUIHandlerClassName());
    				}
    	return request;
    }
    public boolean isPrepareActionInsertAccountSheet() {
    	return false;
    }
    public RequestContext prepareActionAddAccountFormula(IItemAction itemAction) throws Exception
    {
    	RequestContext request = new RequestContext();
    			if(request != null){
    					request.setClassName(getUIHandlerClassName());
    				}
    	return request;
    }
    public boolean isPrepareActionAddAccountFormula() {
    	return false;
    }
    public RequestContext prepareActionEdit(IItemAction itemAction) throws Exception
    {
    	RequestContext request = new RequestContext();
    			if(request != null){
    					request.setClassName(getUIHandlerClassName());
    				}
    	return request;
    }
    public boolean isPrepareActionEdit() {
    	return false;
    }
    public RequestContext prepareActionTaxItemFormula(IItemAction itemAction) throws Exception
    {
    	RequestContext request = new RequestContext();
    			if(request != null){
    					request.setClassName(getUIHandlerClassName());
    				}
    	return request;
    }
    public boolean isPrepareActionTaxItemFormula() {
    	return false;
    }
    public RequestContext prepareActionReportItemBatchAdd(IItemAction itemAction) throws Exception
    {
    	RequestContext request = new RequestContext();
    			if(request != null){
    					request.setClassName(getUIHandlerClassName());
    				}
    	return request;
    }
    public boolean isPrepareActionReportItemBatchAdd() {
    	return false;
    }
    public RequestContext prepareActionItemFormulaAnalysis(IItemAction itemAction) throws Exception
    {
    	RequestContext request = new RequestContext();
    			if(request != null){
    					request.setClassName(getUIHandlerClassName());
    				}
    	return request;
    }
    public boolean isPrepareActionItemFormulaAnalysis() {
    	return false;
    }
    public RequestContext prepareActionTaxItemFormulaLayoutFill(IItemAction itemAction) throws Exception
    {
    	RequestContext request = new RequestContext();
    			if(request != null){
    					request.setClassName(getUIHandlerClassName());
    				}
    	return request;
    }
    public boolean isPrepareActionTaxItemFormulaLayoutFill() {
    	return false;
    }

    /**
     * output ActionTaxReportItemFormulaFill class
     */     
    protected class ActionTaxReportItemFormulaFill extends ItemAction 
    {
    
        /**
         * The no-argument form passes a null UI object to the main constructor. jbInit always uses
         * the other form with the outer screen.
         */
        public ActionTaxReportItemFormulaFill()
        {
            this(null);
        }

        public ActionTaxReportItemFormulaFill(IUIObject uiObject)
        {
            // The three values come from resource keys prefixed with the class name, for example
            // "ActionTaxReportItemFormulaFill.NAME". They are read through the outer resHelper,
            // which jbInit assigns before creating the action.
            super(uiObject);
            String _tempStr = null;
            
            _tempStr = resHelper.getString("ActionTaxReportItemFormulaFill.SHORT_DESCRIPTION");
            this.putValue(ItemAction.SHORT_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("ActionTaxReportItemFormulaFill.LONG_DESCRIPTION");
            this.putValue(ItemAction.LONG_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("ActionTaxReportItemFormulaFill.NAME");
            this.putValue(ItemAction.NAME, _tempStr);
        }

        public void actionPerformed(ActionEvent e)
        {
        	
        	// The organization key from getOrgPK is written before dispatch, so the handler reads
        	// the current value. All nine actions write the same "ORG.PK" entry, and each firing
        	// overwrites the previous one.
        	AbstractTaxReportTemplateRptUI.this.getUIContext().put("ORG.PK", getOrgPK(this));
        
            // Passes, as plain strings, the action's name and the name of the outer method it
            // matches. The compiler does not check these strings, so renaming a handler needs a
            // matching change here.
            innerActionPerformed("eas", AbstractTaxReportTemplateRptUI.this, "ActionTaxReportItemFormulaFill", "actionTaxReportItemFormulaFill_actionPerformed", e);
        }
    }

    /**
     * output ActionInsertDraftBill class
     */     
    protected class ActionInsertDraftBill extends ItemAction 
    {
    
        public ActionInsertDraftBill()
        {
            // Delegates with a null UI object, like every no-argument action constructor in this
            // file.
            this(null);
        }

        public ActionInsertDraftBill(IUIObject uiObject)
        {
            super(uiObject);
            String _tempStr = null;
            
            // The resource keys use the "ActionInsertDraftBill." prefix, matching the class name.
            _tempStr = resHelper.getString("ActionInsertDraftBill.SHORT_DESCRIPTION");
            this.putValue(ItemAction.SHORT_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("ActionInsertDraftBill.LONG_DESCRIPTION");
            this.putValue(ItemAction.LONG_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("ActionInsertDraftBill.NAME");
            this.putValue(ItemAction.NAME, _tempStr);
        }

        public void actionPerformed(ActionEvent e)
        {
        	
        	// This refreshes the shared "ORG.PK" entry before the draft bill insert handler runs.
        	AbstractTaxReportTemplateRptUI.this.getUIContext().put("ORG.PK", getOrgPK(this));
        
            // This dispatches to actionInsertDraftBill_actionPerformed, which is empty here.
            innerActionPerformed("eas", AbstractTaxReportTemplateRptUI.this, "ActionInsertDraftBill", "actionInsertDraftBill_actionPerformed", e);
        }
    }

    /**
     * output ActionInsertAccountSheet class
     */     
    protected class ActionInsertAccountSheet extends ItemAction 
    {
    
        public ActionInsertAccountSheet()
        {
            this(null);
        }

        public ActionInsertAccountSheet(IUIObject uiObject)
        {
            super(uiObject);
            String _tempStr = null;
            
            // The description and name strings are looked up under the "ActionInsertAccountSheet."
            // prefix.
            _tempStr = resHelper.getString("ActionInsertAccountSheet.SHORT_DESCRIPTION");
            this.putValue(ItemAction.SHORT_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("ActionInsertAccountSheet.LONG_DESCRIPTION");
            this.putValue(ItemAction.LONG_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("ActionInsertAccountSheet.NAME");
            this.putValue(ItemAction.NAME, _tempStr);
        }

        public void actionPerformed(ActionEvent e)
        {
        	
        	// Stores the organization key before the account sheet insert dispatch, the same as
        	// the other actions.
        	AbstractTaxReportTemplateRptUI.this.getUIContext().put("ORG.PK", getOrgPK(this));
        
            innerActionPerformed("eas", AbstractTaxReportTemplateRptUI.this, "ActionInsertAccountSheet", "actionInsertAccountSheet_actionPerformed", e);
        }
    }

    /**
     * output ActionAddAccountFormula class
     */     
    protected class ActionAddAccountFormula extends ItemAction 
    {
    
        public ActionAddAccountFormula()
        {
            this(null);
        }

        public ActionAddAccountFormula(IUIObject uiObject)
        {
            super(uiObject);
            String _tempStr = null;
            // Of the nine actions, only this one sets an accelerator key: F6, from a KeyStroke
            // built from its text name. It is set before the description strings, but the order of
            // these putValue calls does not matter.
            this.putValue(ItemAction.ACCELERATOR_KEY,KeyStroke.getKeyStroke("F6"));
            _tempStr = resHelper.getString("ActionAddAccountFormula.SHORT_DESCRIPTION");
            this.putValue(ItemAction.SHORT_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("ActionAddAccountFormula.LONG_DESCRIPTION");
            this.putValue(ItemAction.LONG_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("ActionAddAccountFormula.NAME");
            this.putValue(ItemAction.NAME, _tempStr);
        }

        public void actionPerformed(ActionEvent e)
        {
        	
        	// Stores the organization key first, whether the action was fired by the menu item or
        	// by F6.
        	AbstractTaxReportTemplateRptUI.this.getUIContext().put("ORG.PK", getOrgPK(this));
        
            innerActionPerformed("eas", AbstractTaxReportTemplateRptUI.this, "ActionAddAccountFormula", "actionAddAccountFormula_actionPerformed", e);
        }
    }

    /**
     * output ActionEdit class
     */     
    protected class ActionEdit extends ItemAction 
    {
    
        public ActionEdit()
        {
            this(null);
        }

        public ActionEdit(IUIObject uiObject)
        {
            // ActionEdit reads its strings under the "ActionEdit." prefix, like the other actions,
            // even though no menu in this class shows it.
            super(uiObject);
            String _tempStr = null;
            
            _tempStr = resHelper.getString("ActionEdit.SHORT_DESCRIPTION");
            this.putValue(ItemAction.SHORT_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("ActionEdit.LONG_DESCRIPTION");
            this.putValue(ItemAction.LONG_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("ActionEdit.NAME");
            this.putValue(ItemAction.NAME, _tempStr);
        }

        public void actionPerformed(ActionEvent e)
        {
        	
        	AbstractTaxReportTemplateRptUI.this.getUIContext().put("ORG.PK", getOrgPK(this));
        
            // This dispatches to actionEdit_actionPerformed, whose body here is empty.
            innerActionPerformed("eas", AbstractTaxReportTemplateRptUI.this, "ActionEdit", "actionEdit_actionPerformed", e);
        }
    }

    /**
     * output ActionTaxItemFormula class
     */     
    protected class ActionTaxItemFormula extends ItemAction 
    {
    
        public ActionTaxItemFormula()
        {
            this(null);
        }

        public ActionTaxItemFormula(IUIObject uiObject)
        {
            // This same action backs menuItemTaxItemFormula in menuInsert through a proxy. The
            // right-click itemTaxItemFormula has only a label.
            super(uiObject);
            String _tempStr = null;
            
            _tempStr = resHelper.getString("ActionTaxItemFormula.SHORT_DESCRIPTION");
            this.putValue(ItemAction.SHORT_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("ActionTaxItemFormula.LONG_DESCRIPTION");
            this.putValue(ItemAction.LONG_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("ActionTaxItemFormula.NAME");
            this.putValue(ItemAction.NAME, _tempStr);
        }

        public void actionPerformed(ActionEvent e)
        {
        	
        	AbstractTaxReportTemplateRptUI.this.getUIContext().put("ORG.PK", getOrgPK(this));
        
            // This dispatches to actionTaxItemFormula_actionPerformed after the organization key
            // is refreshed.
            innerActionPerformed("eas", AbstractTaxReportTemplateRptUI.this, "ActionTaxItemFormula", "actionTaxItemFormula_actionPerformed", e);
        }
    }

    /**
     * output ActionReportItemBatchAdd class
     */     
    protected class ActionReportItemBatchAdd extends ItemAction 
    {
    
        public ActionReportItemBatchAdd()
        {
            this(null);
        }

        public ActionReportItemBatchAdd(IUIObject uiObject)
        {
            // ActionReportItemBatchAdd is shown in menuTool through menuItemReportItemBatchAdd.
            super(uiObject);
            String _tempStr = null;
            
            _tempStr = resHelper.getString("ActionReportItemBatchAdd.SHORT_DESCRIPTION");
            this.putValue(ItemAction.SHORT_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("ActionReportItemBatchAdd.LONG_DESCRIPTION");
            this.putValue(ItemAction.LONG_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("ActionReportItemBatchAdd.NAME");
            this.putValue(ItemAction.NAME, _tempStr);
        }

        public void actionPerformed(ActionEvent e)
        {
        	
        	AbstractTaxReportTemplateRptUI.this.getUIContext().put("ORG.PK", getOrgPK(this));
        
            // This dispatches to actionReportItemBatchAdd_actionPerformed, and the action name
            // string matches the class name.
            innerActionPerformed("eas", AbstractTaxReportTemplateRptUI.this, "ActionReportItemBatchAdd", "actionReportItemBatchAdd_actionPerformed", e);
        }
    }

    /**
     * output ActionItemFormulaAnalysis class
     */     
    protected class ActionItemFormulaAnalysis extends ItemAction 
    {
    
        public ActionItemFormulaAnalysis()
        {
            this(null);
        }

        public ActionItemFormulaAnalysis(IUIObject uiObject)
        {
            // ActionItemFormulaAnalysis is shown in menuTool through menuItemItemFormulaAnalysis.
            super(uiObject);
            String _tempStr = null;
            
            _tempStr = resHelper.getString("ActionItemFormulaAnalysis.SHORT_DESCRIPTION");
            this.putValue(ItemAction.SHORT_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("ActionItemFormulaAnalysis.LONG_DESCRIPTION");
            this.putValue(ItemAction.LONG_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("ActionItemFormulaAnalysis.NAME");
            this.putValue(ItemAction.NAME, _tempStr);
        }

        public void actionPerformed(ActionEvent e)
        {
        	
        	AbstractTaxReportTemplateRptUI.this.getUIContext().put("ORG.PK", getOrgPK(this));
        
            // This dispatches to actionItemFormulaAnalysis_actionPerformed after the "ORG.PK"
            // update.
            innerActionPerformed("eas", AbstractTaxReportTemplateRptUI.this, "ActionItemFormulaAnalysis", "actionItemFormulaAnalysis_actionPerformed", e);
        }
    }

    /**
     * output ActionTaxItemFormulaLayoutFill class
     */     
    protected class ActionTaxItemFormulaLayoutFill extends ItemAction 
    {
    
        public ActionTaxItemFormulaLayoutFill()
        {
            this(null);
        }

        public ActionTaxItemFormulaLayoutFill(IUIObject uiObject)
        {
            // ActionTaxItemFormulaLayoutFill backs menuItemTaxItemFormulaLayoutFill, the last
            // entry of menuInsert.
            super(uiObject);
            String _tempStr = null;
            
            _tempStr = resHelper.getString("ActionTaxItemFormulaLayoutFill.SHORT_DESCRIPTION");
            this.putValue(ItemAction.SHORT_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("ActionTaxItemFormulaLayoutFill.LONG_DESCRIPTION");
            this.putValue(ItemAction.LONG_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("ActionTaxItemFormulaLayoutFill.NAME");
            this.putValue(ItemAction.NAME, _tempStr);
        }

        public void actionPerformed(ActionEvent e)
        {
        	
        	AbstractTaxReportTemplateRptUI.this.getUIContext().put("ORG.PK", getOrgPK(this));
        
            // This dispatches to actionTaxItemFormulaLayoutFill_actionPerformed, the last of the
            // nine empty handler methods.
            innerActionPerformed("eas", AbstractTaxReportTemplateRptUI.this, "ActionTaxItemFormulaLayoutFill", "actionTaxItemFormulaLayoutFill_actionPerformed", e);
        }
    }

}
