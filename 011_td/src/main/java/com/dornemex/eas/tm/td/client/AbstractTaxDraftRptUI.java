/*
 * Builds the tax draft report designer window on top of ReportDesignerUI. The constructor calls
 * jbInit, which creates sixteen item actions, registers each with the action manager under its
 * field name, attaches a PermissionService to it, creates the extra buttons and menu items, hides
 * several inherited controls and binds each new widget that has an action to a proxy of that
 * action. initUIMenuBarLayout and initUIToolBarLayout then place these widgets among the inherited
 * menus and toolbar. When fired, each action stores the value of getOrgPK in the UI context under
 * "ORG.PK" and hands off to innerActionPerformed, naming one of the empty xxx_actionPerformed
 * methods by string. The prepareActionXxx methods and prepareInit each build a RequestContext
 * tagged with the handler class name from getUIHandlerClassName.
 */
package com.dornemex.eas.tm.td.client;

import com.dornemex.bos.appframework.client.servicebinding.ActionProxyFactory;
import com.dornemex.bos.ctrl.swing.KDMenu;
import com.dornemex.bos.ctrl.swing.KDMenuItem;
import com.dornemex.bos.ctrl.swing.KDToolBar;
import com.dornemex.bos.ctrl.swing.KDWorkButton;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IItemAction;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.IUIActionPostman;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.fi.newrpt.client.designer.ReportDesignerUI;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.client.service.PermissionService;
import com.dornemex.eas.util.client.EASResource;

import java.awt.BorderLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.KeyStroke;

import org.apache.log4j.Logger;

/**
 * Abstract, so it is only instantiated through a subclass, which is where the empty action handler
 * bodies below get their behaviour; the widget and action fields are protected so that subclass
 * can reach them directly.
 */
public abstract class AbstractTaxDraftRptUI extends ReportDesignerUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractTaxDraftRptUI.class);
    /**
     * Toolbar buttons bound in jbInit to proxies of actionEdit and actionSubmit;
     * initUIToolBarLayout puts these two first on the toolbar, ahead of every inherited button.
     */
    protected KDWorkButton btnEdit;
    protected KDWorkButton btnSubmit;
    /**
     * These menu items are created in jbInit and later appended to the end of the inherited file
     * menu, after the exit item.
     */
    protected KDMenuItem menuItemImportG3;
    protected KDMenuItem menuItemExportG3;
    /**
     * Gets only a text in jbInit and is placed last in the inherited clear submenu menuClear.
     */
    protected KDMenuItem menuItemClearItemFormula;
    /**
     * Submenu appended to the end of the view menu; its single entry is menuItemRelateCell.
     */
    protected KDMenu relateMenu;
    protected KDMenuItem menuItemRelateCell;
    protected KDMenuItem menuItemTaxItemFormula;
    /**
     * Both are added to the insert menu after kDSeparator8, together with menuItemTaxItemFormula
     * and addAccountFormula.
     */
    protected KDMenuItem menuItemTaxReportItemFormulaFill;
    protected KDMenuItem menuItemBatchFill;
    /**
     * Insert menu item bound to actionAddAccountFormula, which carries the F6 accelerator and
     * starts disabled.
     */
    protected KDMenuItem addAccountFormula;
    /**
     * Submenu added to the data menu holding insertDraftBill, saveDraftBill and deleteDraftBill in
     * that order.
     */
    protected KDMenu menuDraftBill;
    protected KDMenuItem insertDraftBill;
    protected KDMenuItem saveDraftBill;
    protected KDMenuItem deleteDraftBill;
    /**
     * Submenu added last to the data menu, holding accountTakeData and then accountGetSQL.
     */
    protected KDMenu menuAccount;
    protected KDMenuItem accountTakeData;
    protected KDMenuItem accountGetSQL;
    /**
     * Placed as the final entry of the right-click clear submenu menuRightClear; jbInit sets only
     * its text.
     */
    protected KDMenuItem menuItemRightClearItemFormula;
    /**
     * Placed in the range context menu right after itemRCSetFormula; jbInit sets only its text.
     */
    protected KDMenuItem itemTaxItemFormula;
    /**
     * All action fields are null while the superclass constructor runs, and their explicit null
     * initialisers run again after super() returns, so each one holds a real action only once
     * jbInit has assigned it.
     */
    protected ActionInsertDraft actionInsertDraft = null;
    protected ActionSaveDraftBill actionSaveDraftBill = null;
    protected ActionDelDraftBill actionDelDraftBill = null;
    protected ActionAccountTakeData actionAccountTakeData = null;
    protected ActionAccountGetSQL actionAccountGetSQL = null;
    protected ActionEdit actionEdit = null;
    protected ActionSubmit actionSubmit = null;
    protected ActionImportG3 actionImportG3 = null;
    protected ActionExportG3 actionExportG3 = null;
    protected ActionTaxReturns actionTaxReturns = null;
    protected ActionItemBatchFill actionItemBatchFill = null;
    protected ActionAddAccountFormula actionAddAccountFormula = null;
    protected ActionModifyAccountFormula actionModifyAccountFormula = null;
    protected ActionTaxReportItemFormulaFill actionTaxReportItemFormulaFill = null;
    protected ActionTaxItemFormula actionTaxItemFormula = null;
    protected ActionRelateCell actionRelateCell = null;
    /**
     * output class constructor
     */
    public AbstractTaxDraftRptUI() throws Exception
    {
        // The superclass must be complete before jbInit, because jbInit reads inherited members
        // such as resHelper, the action manager, btnPageSetup and the inherited menu items;
        // initUIP runs last, after every action and widget exists.
        super();
        jbInit();
        initUIP();
    }
    private void jbInit() throws Exception
    {
        // The bundle is keyed by this class's name, and it has to be assigned before any action is
        // built, since every action constructor below reads its SHORT_DESCRIPTION,
        // LONG_DESCRIPTION and NAME texts from resHelper.
        this.resHelper = new ResourceBundleHelper(AbstractTaxDraftRptUI.class.getName());
        // The window title comes from the bundle key "this.title".
        this.setUITitle(resHelper.getString("this.title"));
        //actionInsertDraft
        this.actionInsertDraft = new ActionInsertDraft(this);
        // Each action is registered under a key equal to its field name and then given its own new
        // PermissionService; the same three steps repeat for all sixteen actions, and all of this
        // happens before any widget is bound to an action.
        getActionManager().registerAction("actionInsertDraft", actionInsertDraft);
         this.actionInsertDraft.addService(new PermissionService());
        //actionSaveDraftBill
        this.actionSaveDraftBill = new ActionSaveDraftBill(this);
        getActionManager().registerAction("actionSaveDraftBill", actionSaveDraftBill);
         this.actionSaveDraftBill.addService(new PermissionService());
        //actionDelDraftBill
        this.actionDelDraftBill = new ActionDelDraftBill(this);
        getActionManager().registerAction("actionDelDraftBill", actionDelDraftBill);
         this.actionDelDraftBill.addService(new PermissionService());
        //actionAccountTakeData
        this.actionAccountTakeData = new ActionAccountTakeData(this);
        getActionManager().registerAction("actionAccountTakeData", actionAccountTakeData);
         this.actionAccountTakeData.addService(new PermissionService());
        //actionAccountGetSQL
        this.actionAccountGetSQL = new ActionAccountGetSQL(this);
        getActionManager().registerAction("actionAccountGetSQL", actionAccountGetSQL);
         this.actionAccountGetSQL.addService(new PermissionService());
        //actionEdit
        this.actionEdit = new ActionEdit(this);
        getActionManager().registerAction("actionEdit", actionEdit);
         this.actionEdit.addService(new PermissionService());
        //actionSubmit
        this.actionSubmit = new ActionSubmit(this);
        getActionManager().registerAction("actionSubmit", actionSubmit);
         this.actionSubmit.addService(new PermissionService());
        //actionImportG3
        this.actionImportG3 = new ActionImportG3(this);
        getActionManager().registerAction("actionImportG3", actionImportG3);
         this.actionImportG3.addService(new PermissionService());
        //actionExportG3
        this.actionExportG3 = new ActionExportG3(this);
        getActionManager().registerAction("actionExportG3", actionExportG3);
         this.actionExportG3.addService(new PermissionService());
        //actionTaxReturns
        this.actionTaxReturns = new ActionTaxReturns(this);
        getActionManager().registerAction("actionTaxReturns", actionTaxReturns);
         this.actionTaxReturns.addService(new PermissionService());
        //actionItemBatchFill
        this.actionItemBatchFill = new ActionItemBatchFill(this);
        getActionManager().registerAction("actionItemBatchFill", actionItemBatchFill);
         this.actionItemBatchFill.addService(new PermissionService());
        //actionAddAccountFormula
        this.actionAddAccountFormula = new ActionAddAccountFormula(this);
        getActionManager().registerAction("actionAddAccountFormula", actionAddAccountFormula);
         this.actionAddAccountFormula.addService(new PermissionService());
        //actionModifyAccountFormula
        this.actionModifyAccountFormula = new ActionModifyAccountFormula(this);
        getActionManager().registerAction("actionModifyAccountFormula", actionModifyAccountFormula);
         this.actionModifyAccountFormula.addService(new PermissionService());
        //actionTaxReportItemFormulaFill
        this.actionTaxReportItemFormulaFill = new ActionTaxReportItemFormulaFill(this);
        getActionManager().registerAction("actionTaxReportItemFormulaFill", actionTaxReportItemFormulaFill);
         this.actionTaxReportItemFormulaFill.addService(new PermissionService());
        //actionTaxItemFormula
        this.actionTaxItemFormula = new ActionTaxItemFormula(this);
        getActionManager().registerAction("actionTaxItemFormula", actionTaxItemFormula);
         this.actionTaxItemFormula.addService(new PermissionService());
        //actionRelateCell
        this.actionRelateCell = new ActionRelateCell(this);
        getActionManager().registerAction("actionRelateCell", actionRelateCell);
         this.actionRelateCell.addService(new PermissionService());
        // Widgets are created only after every action exists, because the binding block further
        // down needs both the widget and its action.
        this.btnEdit = new KDWorkButton();
        this.btnSubmit = new KDWorkButton();
        this.menuItemImportG3 = new KDMenuItem();
        this.menuItemExportG3 = new KDMenuItem();
        this.menuItemClearItemFormula = new KDMenuItem();
        this.relateMenu = new KDMenu();
        this.menuItemRelateCell = new KDMenuItem();
        this.menuItemTaxItemFormula = new KDMenuItem();
        this.menuItemTaxReportItemFormulaFill = new KDMenuItem();
        this.menuItemBatchFill = new KDMenuItem();
        this.addAccountFormula = new KDMenuItem();
        this.menuDraftBill = new KDMenu();
        this.insertDraftBill = new KDMenuItem();
        this.saveDraftBill = new KDMenuItem();
        this.deleteDraftBill = new KDMenuItem();
        this.menuAccount = new KDMenu();
        this.accountTakeData = new KDMenuItem();
        this.accountGetSQL = new KDMenuItem();
        this.menuItemRightClearItemFormula = new KDMenuItem();
        this.itemTaxItemFormula = new KDMenuItem();
        // setName gives each widget its field name as its component name, which stays fixed while
        // the visible text is set later from the bundle.
        this.btnEdit.setName("btnEdit");
        this.btnSubmit.setName("btnSubmit");
        this.menuItemImportG3.setName("menuItemImportG3");
        this.menuItemExportG3.setName("menuItemExportG3");
        this.menuItemClearItemFormula.setName("menuItemClearItemFormula");
        this.relateMenu.setName("relateMenu");
        this.menuItemRelateCell.setName("menuItemRelateCell");
        this.menuItemTaxItemFormula.setName("menuItemTaxItemFormula");
        this.menuItemTaxReportItemFormulaFill.setName("menuItemTaxReportItemFormulaFill");
        this.menuItemBatchFill.setName("menuItemBatchFill");
        this.addAccountFormula.setName("addAccountFormula");
        this.menuDraftBill.setName("menuDraftBill");
        this.insertDraftBill.setName("insertDraftBill");
        this.saveDraftBill.setName("saveDraftBill");
        this.deleteDraftBill.setName("deleteDraftBill");
        this.menuAccount.setName("menuAccount");
        this.accountTakeData.setName("accountTakeData");
        this.accountGetSQL.setName("accountGetSQL");
        this.menuItemRightClearItemFormula.setName("menuItemRightClearItemFormula");
        this.itemTaxItemFormula.setName("itemTaxItemFormula");
        // CoreUI		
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
        		this.menuItemInsertGraph.setEnabled(false);		
        		this.menuItemInsertGraph.setVisible(false);		
        		this.menuItemInsertPic.setEnabled(false);		
        		this.menuItemInsertPic.setVisible(false);		
        		// The range context menu is hidden here, yet initUIMenuBarLayout still adds it to
        		// the menu bar and fills it with entries.
        		this.menuRangeContext.setVisible(false);
        // toolbar
        this.btnEdit.setAction((IItemAction)ActionProxyFactory.getProxy(actionEdit, new Class[] { IItemAction.class }, getServiceContext()));
        this.btnEdit.setText(resHelper.getString("btnEdit.text"));
        // The icon is looked up by key through EASResource, while the text comes from this class's
        // bundle.
        this.btnEdit.setIcon(EASResource.getIcon("imgTbtn_edit"));
        this.btnSubmit.setAction((IItemAction)ActionProxyFactory.getProxy(actionSubmit, new Class[] { IItemAction.class }, getServiceContext()));
        this.btnSubmit.setText(resHelper.getString("btnSubmit.text"));
        this.btnSubmit.setIcon(EASResource.getIcon("imgTbtn_submit"));
        // The two file menu items get an action and a text but no icon.
        this.menuItemImportG3.setAction((IItemAction)ActionProxyFactory.getProxy(actionImportG3, new Class[] { IItemAction.class }, getServiceContext()));
        this.menuItemImportG3.setText(resHelper.getString("menuItemImportG3.text"));
        this.menuItemExportG3.setAction((IItemAction)ActionProxyFactory.getProxy(actionExportG3, new Class[] { IItemAction.class }, getServiceContext()));
        this.menuItemExportG3.setText(resHelper.getString("menuItemExportG3.text"));
        // No action is attached to this item here; it receives only its bundle text.
        this.menuItemClearItemFormula.setText(resHelper.getString("menuItemClearItemFormula.text"));
        // relateMenu, menuDraftBill and menuAccount are submenus and get only a text, since their
        // child items carry the actions.
        this.relateMenu.setText(resHelper.getString("relateMenu.text"));
        this.menuItemRelateCell.setAction((IItemAction)ActionProxyFactory.getProxy(actionRelateCell, new Class[] { IItemAction.class }, getServiceContext()));
        this.menuItemRelateCell.setText(resHelper.getString("menuItemRelateCell.text"));
        this.menuItemTaxItemFormula.setAction((IItemAction)ActionProxyFactory.getProxy(actionTaxItemFormula, new Class[] { IItemAction.class }, getServiceContext()));
        this.menuItemTaxItemFormula.setText(resHelper.getString("menuItemTaxItemFormula.text"));
        this.menuItemTaxReportItemFormulaFill.setAction((IItemAction)ActionProxyFactory.getProxy(actionTaxReportItemFormulaFill, new Class[] { IItemAction.class }, getServiceContext()));
        this.menuItemTaxReportItemFormulaFill.setText(resHelper.getString("menuItemTaxReportItemFormulaFill.text"));
        this.menuItemBatchFill.setAction((IItemAction)ActionProxyFactory.getProxy(actionItemBatchFill, new Class[] { IItemAction.class }, getServiceContext()));
        this.menuItemBatchFill.setText(resHelper.getString("menuItemBatchFill.text"));
        this.addAccountFormula.setAction((IItemAction)ActionProxyFactory.getProxy(actionAddAccountFormula, new Class[] { IItemAction.class }, getServiceContext()));
        this.addAccountFormula.setText(resHelper.getString("addAccountFormula.text"));
        this.menuDraftBill.setText(resHelper.getString("menuDraftBill.text"));
        // The three draft bill items are bound to the insert, save and delete actions, in the same
        // order initUIMenuBarLayout adds them to menuDraftBill.
        this.insertDraftBill.setAction((IItemAction)ActionProxyFactory.getProxy(actionInsertDraft, new Class[] { IItemAction.class }, getServiceContext()));
        this.insertDraftBill.setText(resHelper.getString("insertDraftBill.text"));
        this.saveDraftBill.setAction((IItemAction)ActionProxyFactory.getProxy(actionSaveDraftBill, new Class[] { IItemAction.class }, getServiceContext()));
        this.saveDraftBill.setText(resHelper.getString("saveDraftBill.text"));
        this.deleteDraftBill.setAction((IItemAction)ActionProxyFactory.getProxy(actionDelDraftBill, new Class[] { IItemAction.class }, getServiceContext()));
        this.deleteDraftBill.setText(resHelper.getString("deleteDraftBill.text"));
        this.menuAccount.setText(resHelper.getString("menuAccount.text"));
        this.accountTakeData.setAction((IItemAction)ActionProxyFactory.getProxy(actionAccountTakeData, new Class[] { IItemAction.class }, getServiceContext()));
        this.accountTakeData.setText(resHelper.getString("accountTakeData.text"));
        this.accountGetSQL.setAction((IItemAction)ActionProxyFactory.getProxy(actionAccountGetSQL, new Class[] { IItemAction.class }, getServiceContext()));
        this.accountGetSQL.setText(resHelper.getString("accountGetSQL.text"));
        // These two right-click items get only their bundle text, with no action bound in this
        // class.
        this.menuItemRightClearItemFormula.setText(resHelper.getString("menuItemRightClearItemFormula.text"));
        this.itemTaxItemFormula.setText(resHelper.getString("itemTaxItemFormula.text"));

        // Both calls reach the empty private methods below, so jbInit ends without registering any
        // data bindings or UI state rules.
        this.registerBindings();
        this.registerUIState(); 
    }

	/**
	 * Copies the superclass toolbars into a new array of the same order and size without adding
	 * any of its own; for example, two bars from super give an array of those two bars, and null
	 * from super gives an empty array rather than null.
	 */
	public KDToolBar[] getUIMultiToolBar(){
		List list = new ArrayList();
		KDToolBar[] bars = super.getUIMultiToolBar();
		if (bars != null) {
			list.addAll(Arrays.asList(bars));
		}
		// toArray fills a new array sized to the list, so callers always get a non-null array.
		return (KDToolBar[])list.toArray(new KDToolBar[list.size()]);
	}
    /**
     * Fixes the window to an 800 by 550 rectangle at offset 10,10 and uses a BorderLayout with no
     * horizontal or vertical gap.
     */
    public void initUIContentLayout() {    
    	   	   
    		this.setBounds(new Rectangle(10, 10, 800, 550));
    		this.setLayout(new BorderLayout(0, 0));
        
				  
		                                                          	    
    } 

    public void initUIMenuBarLayout() {
        // Top-level menus are added in this order, which is the left-to-right order on the bar;
        // menuRangeContext goes last, even though jbInit made it invisible.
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
        		//menuFile		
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
        		// The two items bound to the import and export G3 actions are appended after
        		// menuItemExitCurrent, so they are the last entries of the file menu.
        		this.menuFile.add(this.menuItemImportG3);		
        		this.menuFile.add(this.menuItemExportG3);
        		//menuSendMail
        		this.menuSendMail.add(this.menuItemSendExcel);
        		this.menuSendMail.add(this.menuItemSendHtml);
        		//menuPublishReport
        		this.menuPublishReport.add(this.menuItemPublishAsExcel);
        		this.menuPublishReport.add(this.menuItemPublishAsHtml);
        		this.menuPublishReport.add(this.menuItemPublishAsLink);
        //menuEdit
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
        // The item clear entry comes last in menuClear, after the inherited clear entries.
        this.menuClear.add(this.menuItemClearItemFormula);
        //menuSumRange
        this.menuSumRange.add(this.menuItemSetSumRange);
        this.menuSumRange.add(this.menuItemClearSumRange);
        this.menuSumRange.add(this.menuItemSaveSumZone);
        //MenuService
        this.MenuService.add(this.MenuItemKnowStore);
        this.MenuService.add(this.MenuItemAnwser);
        this.MenuService.add(this.SepratorService);
        this.MenuService.add(this.MenuItemRemoteAssist);
        //menuView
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
        //relateMenu
        this.relateMenu.add(this.menuItemRelateCell);
        //menuInsert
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
        // The four tax and account formula items follow kDSeparator8 in this order,
        // addAccountFormula being the one with the F6 accelerator.
        this.menuInsert.add(this.menuItemTaxItemFormula);
        this.menuInsert.add(this.menuItemTaxReportItemFormulaFill);
        this.menuInsert.add(this.menuItemBatchFill);
        this.menuInsert.add(this.addAccountFormula);
        //menuInsertComments
        this.menuInsertComments.add(this.menuItemInsertCellComments);
        this.menuInsertComments.add(this.menuItemInsertSheetComments);
        this.menuInsertComments.add(this.menuItemInsertReportComments);
        //menuStyle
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
        //menuItemStyleRow
        this.menuItemStyleRow.add(this.menuItemRowHeight);
        this.menuItemStyleRow.add(this.menuItemRowHide);
        this.menuItemStyleRow.add(this.menuItemRowUnHide);
        //menuItemStyleColumn
        this.menuItemStyleColumn.add(this.menuItemColWidth);
        this.menuItemStyleColumn.add(this.menuItemColHide);
        this.menuItemStyleColumn.add(this.menuItemColUnHide);
        //menuItemStyleSheet
        this.menuItemStyleSheet.add(this.menuItemRename);
        this.menuItemStyleSheet.add(this.menuItemSheetHide);
        this.menuItemStyleSheet.add(this.menuItemSheetUnHide);
        this.menuItemStyleSheet.add(this.menuItemSheetLabelColor);
        //menuTool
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
    	// itemWorkflow closes the tool menu, after the attachment and audit entries.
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
        //menuData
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
        //menuWindow
        this.menuWindow.add(this.menuItemFreeze);
        this.menuWindow.add(this.menuItemCancelFreeze);
        //menuHelp
        this.menuHelp.add(this.menuItemHelp);
        this.menuHelp.add(this.kDSeparator12);
        this.menuHelp.add(this.menuItemRegPro);
        this.menuHelp.add(this.menuItemPersonalSite);
        this.menuHelp.add(this.helpseparatorDiv);
        this.menuHelp.add(this.menuitemProductval);
        this.menuHelp.add(this.kDSeparatorProduct);
        this.menuHelp.add(this.menuItemAbout);
        //menuRangeContext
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

    public void initUIToolBarLayout() {
        // btnEdit and btnSubmit lead the toolbar; btnPageSetup, btnCloud, btnXunTong and
        // kDSeparatorCloud are still added although jbInit hid them, so they take slots but are
        // not shown.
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
        // The toolbar ends with the check and balance buttons after separator1.
        this.toolBar.add(this.separator1);
        this.toolBar.add(this.btnCheck);
        this.toolBar.add(this.btnBalance);
    }

    /**
     * Empty, so this class adds no bindings to dataBinder; loadFields and storeFields work only
     * with whatever bindings dataBinder already holds.
     */
    private void registerBindings(){
    }
    /**
     * Empty, so no state-dependent enabling rules are registered here.
     */
    private void registerUIState(){
    }
    /**
     * Fully qualified name of the server-side handler class; prepareInit and every
     * prepareActionXxx method copy it into the RequestContext they return.
     */
    public String getUIHandlerClassName() {
        return "com.dornemex.eas.tm.td.app.TaxDraftRptUIHandler";
    }
    /**
     * Takes the postman built by the superclass and, when there is one, attaches a fresh
     * RequestContext naming the handler class; a null postman is returned unchanged with no
     * context set.
     */
    public IUIActionPostman prepareInit() {
        IUIActionPostman clientHanlder = super.prepareInit();
        if (clientHanlder != null) {
            RequestContext prepareInitContext = new RequestContext();
            prepareInitContext.setClassName(getUIHandlerClassName());
            clientHanlder.setRequestContext(prepareInitContext);
        }
        return clientHanlder;
    }

    /**
     * Returns false for this class; being public and non-final, a subclass can override it.
     */
    public boolean isPrepareInit() {
    	return false;
    }
    /**
     * Only delegates to the superclass; the constructor calls it after jbInit, so every widget and
     * action already exists when it runs.
     */
    protected void initUIP() {
        super.initUIP();
    }




    /**
     * output setDataObject method
     */
    public void setDataObject(IObjectValue dataObject) {
        // Passes the data object to the superclass unchanged, with no processing of its own.
        IObjectValue ov = dataObject;

        super.setDataObject(ov);
    }


    /**
     * output loadFields method
     */
    public void loadFields() {
                // Delegates to the inherited dataBinder, which moves data object values into the
                // bound widgets.
                dataBinder.loadFields();
    }
		
    /**
     * output storeFields method
     */
    public void storeFields(){
		// Reverse of loadFields: dataBinder copies widget values back into the data object.
		dataBinder.storeFields();
    }

    /**
     * Registers the custom validator
     */
    protected void registerValidator() {

        // Installs whatever getValidator returns as the custom validator of the validate helper.
        getValidateHelper().setCustomValidator(getValidator());
    }
	

    /**
     * Sets the operation state
     */
    public void setOprtState(String oprtType) {
        // Only forwards the operation state string to the superclass.
        super.setOprtState(oprtType);
    }





    /**
     * output actionInsertDraft_actionPerformed method
     */
    public void actionInsertDraft_actionPerformed(ActionEvent e) throws Exception
    {
    }
    /**
     * output actionSaveDraftBill_actionPerformed method
     */
    public void actionSaveDraftBill_actionPerformed(ActionEvent e) throws Exception
    {
    }
    /**
     * output actionDelDraftBill_actionPerformed method
     */
    public void actionDelDraftBill_actionPerformed(ActionEvent e) throws Exception
    {
    }
    /**
     * output actionAccountTakeData_actionPerformed method
     */
    public void actionAccountTakeData_actionPerformed(ActionEvent e) throws Exception
    {
    }
    /**
     * output actionAccountGetSQL_actionPerformed method
     */
    public void actionAccountGetSQL_actionPerformed(ActionEvent e) throws Exception
    {
    }
    /**
     * output actionEdit_actionPerformed method
     */
    public void actionEdit_actionPerformed(ActionEvent e) throws Exception
    {
    }
    /**
     * output actionSubmit_actionPerformed method
     */
    public void actionSubmit_actionPerformed(ActionEvent e) throws Exception
    {
    }
    /**
     * output actionImportG3_actionPerformed method
     */
    public void actionImportG3_actionPerformed(ActionEvent e) throws Exception
    {
    }
    /**
     * output actionExportG3_actionPerformed method
     */
    public void actionExportG3_actionPerformed(ActionEvent e) throws Exception
    {
    }
    /**
     * output actionTaxReturns_actionPerformed method
     */
    public void actionTaxReturns_actionPerformed(ActionEvent e) throws Exception
    {
    }
    /**
     * output actionItemBatchFill_actionPerformed method
     */
    public void actionItemBatchFill_actionPerformed(ActionEvent e) throws Exception
    {
    }
    /**
     * output actionAddAccountFormula_actionPerformed method
     */
    public void actionAddAccountFormula_actionPerformed(ActionEvent e) throws Exception
    {
    }
    /**
     * output actionModifyAccountFormula_actionPerformed method
     */
    public void actionModifyAccountFormula_actionPerformed(ActionEvent e) throws Exception
    {
    }
    /**
     * output actionTaxReportItemFormulaFill_actionPerformed method
     */
    public void actionTaxReportItemFormulaFill_actionPerformed(ActionEvent e) throws Exception
    {
    }
    /**
     * output actionTaxItemFormula_actionPerformed method
     */
    public void actionTaxItemFormula_actionPerformed(ActionEvent e) throws Exception
    {
    }
    /**
     * output actionRelateCell_actionPerformed method
     */
    public void actionRelateCell_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /**
     * output ActionInsertDraft class
     */     
    protected class ActionInsertDraft extends ItemAction {     
    
        /**
         * The no-argument constructor passes a null UI object to the main constructor; being an
         * inner class, it still needs an enclosing AbstractTaxDraftRptUI instance, whose resHelper
         * it reads.
         */
        public ActionInsertDraft()
        {
            this(null);
        }

        /**
         * Reads three bundle texts, each key prefixed with the class name, into the standard
         * SHORT_DESCRIPTION, LONG_DESCRIPTION and NAME action properties; this action stays
         * enabled.
         */
        public ActionInsertDraft(IUIObject uiObject)
        {     
            super(uiObject);     
            String _tempStr = null;
            _tempStr = resHelper.getString("ActionInsertDraft.SHORT_DESCRIPTION");
            this.putValue(ItemAction.SHORT_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("ActionInsertDraft.LONG_DESCRIPTION");
            this.putValue(ItemAction.LONG_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("ActionInsertDraft.NAME");
            this.putValue(ItemAction.NAME, _tempStr);
        }

        public void actionPerformed(ActionEvent e)
        {
        	// The organisation key from getOrgPK is put into the UI context under "ORG.PK" before
        	// dispatch, so anything run by the dispatch can read it from the context.
        	getUIContext().put("ORG.PK",getOrgPK(this));
            // Hands the event to innerActionPerformed along with the outer UI, this action's class
            // name and the name of the handler method as a string, so renaming
            // actionInsertDraft_actionPerformed needs the string changed with it.
            innerActionPerformed("eas", AbstractTaxDraftRptUI.this, "ActionInsertDraft", "actionInsertDraft_actionPerformed", e);
        }
    }

    /**
     * output ActionSaveDraftBill class
     */     
    protected class ActionSaveDraftBill extends ItemAction {     
    
        /**
         * Delegates with a null UI object, the same as the other no-argument action constructors.
         */
        public ActionSaveDraftBill()
        {
            this(null);
        }

        /**
         * Builds the save action's texts from its three bundle keys; like the insert action, it is
         * left enabled.
         */
        public ActionSaveDraftBill(IUIObject uiObject)
        {     
            super(uiObject);     
            String _tempStr = null;
            _tempStr = resHelper.getString("ActionSaveDraftBill.SHORT_DESCRIPTION");
            this.putValue(ItemAction.SHORT_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("ActionSaveDraftBill.LONG_DESCRIPTION");
            this.putValue(ItemAction.LONG_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("ActionSaveDraftBill.NAME");
            this.putValue(ItemAction.NAME, _tempStr);
        }

        public void actionPerformed(ActionEvent e)
        {
        	// Refreshes the "ORG.PK" entry on every click, so the stored key follows whatever
        	// getOrgPK returns at that moment.
        	getUIContext().put("ORG.PK",getOrgPK(this));
            // Dispatches to actionSaveDraftBill_actionPerformed by name through
            // innerActionPerformed, passing "eas" as the first argument like every action here.
            innerActionPerformed("eas", AbstractTaxDraftRptUI.this, "ActionSaveDraftBill", "actionSaveDraftBill_actionPerformed", e);
        }
    }

    /**
     * output ActionDelDraftBill class
     */     
    protected class ActionDelDraftBill extends ItemAction {     
    
        /**
         * No-argument form, delegating with a null UI object.
         */
        public ActionDelDraftBill()
        {
            this(null);
        }

        /**
         * Delete action texts come from the keys prefixed "ActionDelDraftBill."; it starts
         * enabled.
         */
        public ActionDelDraftBill(IUIObject uiObject)
        {     
            super(uiObject);     
            String _tempStr = null;
            _tempStr = resHelper.getString("ActionDelDraftBill.SHORT_DESCRIPTION");
            this.putValue(ItemAction.SHORT_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("ActionDelDraftBill.LONG_DESCRIPTION");
            this.putValue(ItemAction.LONG_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("ActionDelDraftBill.NAME");
            this.putValue(ItemAction.NAME, _tempStr);
        }

        public void actionPerformed(ActionEvent e)
        {
        	// Stores the key under "ORG.PK" ahead of dispatch, the same as the other actions.
        	getUIContext().put("ORG.PK",getOrgPK(this));
            // The handler named here is actionDelDraftBill_actionPerformed, whose body is empty in
            // this class.
            innerActionPerformed("eas", AbstractTaxDraftRptUI.this, "ActionDelDraftBill", "actionDelDraftBill_actionPerformed", e);
        }
    }

    /**
     * output ActionAccountTakeData class
     */     
    protected class ActionAccountTakeData extends ItemAction {     
    
        /**
         * Delegates to the main constructor with a null UI object.
         */
        public ActionAccountTakeData()
        {
            this(null);
        }

        /**
         * Reads the account take data texts from the bundle; the action starts enabled.
         */
        public ActionAccountTakeData(IUIObject uiObject)
        {     
            super(uiObject);     
            String _tempStr = null;
            _tempStr = resHelper.getString("ActionAccountTakeData.SHORT_DESCRIPTION");
            this.putValue(ItemAction.SHORT_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("ActionAccountTakeData.LONG_DESCRIPTION");
            this.putValue(ItemAction.LONG_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("ActionAccountTakeData.NAME");
            this.putValue(ItemAction.NAME, _tempStr);
        }

        public void actionPerformed(ActionEvent e)
        {
        	// The context entry is written before the handler runs, so the handler sees the
        	// current value.
        	getUIContext().put("ORG.PK",getOrgPK(this));
            // Dispatches by name to actionAccountTakeData_actionPerformed.
            innerActionPerformed("eas", AbstractTaxDraftRptUI.this, "ActionAccountTakeData", "actionAccountTakeData_actionPerformed", e);
        }
    }

    /**
     * output ActionAccountGetSQL class
     */     
    protected class ActionAccountGetSQL extends ItemAction {     
    
        /**
         * Delegates with a null UI object.
         */
        public ActionAccountGetSQL()
        {
            this(null);
        }

        /**
         * Loads the three display texts for the get SQL action; it is not disabled at
         * construction.
         */
        public ActionAccountGetSQL(IUIObject uiObject)
        {     
            super(uiObject);     
            String _tempStr = null;
            _tempStr = resHelper.getString("ActionAccountGetSQL.SHORT_DESCRIPTION");
            this.putValue(ItemAction.SHORT_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("ActionAccountGetSQL.LONG_DESCRIPTION");
            this.putValue(ItemAction.LONG_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("ActionAccountGetSQL.NAME");
            this.putValue(ItemAction.NAME, _tempStr);
        }

        public void actionPerformed(ActionEvent e)
        {
        	// Same "ORG.PK" step as every other action in this class.
        	getUIContext().put("ORG.PK",getOrgPK(this));
            // The method name string must match actionAccountGetSQL_actionPerformed for the
            // dispatch to find that handler.
            innerActionPerformed("eas", AbstractTaxDraftRptUI.this, "ActionAccountGetSQL", "actionAccountGetSQL_actionPerformed", e);
        }
    }

    /**
     * output ActionEdit class
     */     
    protected class ActionEdit extends ItemAction {     
    
        /**
         * Delegates with a null UI object.
         */
        public ActionEdit()
        {
            this(null);
        }

        /**
         * Disabled at construction before its texts are set, so btnEdit starts tied to a disabled
         * action until something calls setEnabled(true).
         */
        public ActionEdit(IUIObject uiObject)
        {     
            super(uiObject);     
            String _tempStr = null;
            setEnabled(false);
            _tempStr = resHelper.getString("ActionEdit.SHORT_DESCRIPTION");
            this.putValue(ItemAction.SHORT_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("ActionEdit.LONG_DESCRIPTION");
            this.putValue(ItemAction.LONG_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("ActionEdit.NAME");
            this.putValue(ItemAction.NAME, _tempStr);
        }

        public void actionPerformed(ActionEvent e)
        {
        	// The key is stored even though nothing in this class reads it back.
        	getUIContext().put("ORG.PK",getOrgPK(this));
            // Dispatches to actionEdit_actionPerformed by name.
            innerActionPerformed("eas", AbstractTaxDraftRptUI.this, "ActionEdit", "actionEdit_actionPerformed", e);
        }
    }

    /**
     * output ActionSubmit class
     */     
    protected class ActionSubmit extends ItemAction {     
    
        /**
         * Delegates with a null UI object.
         */
        public ActionSubmit()
        {
            this(null);
        }

        /**
         * Also disabled at construction, so the submit button, like the edit button, starts tied
         * to a disabled action.
         */
        public ActionSubmit(IUIObject uiObject)
        {     
            super(uiObject);     
            String _tempStr = null;
            setEnabled(false);
            _tempStr = resHelper.getString("ActionSubmit.SHORT_DESCRIPTION");
            this.putValue(ItemAction.SHORT_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("ActionSubmit.LONG_DESCRIPTION");
            this.putValue(ItemAction.LONG_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("ActionSubmit.NAME");
            this.putValue(ItemAction.NAME, _tempStr);
        }

        public void actionPerformed(ActionEvent e)
        {
        	// The context write happens on each invocation of the submit action.
        	getUIContext().put("ORG.PK",getOrgPK(this));
            // Dispatches to actionSubmit_actionPerformed by name.
            innerActionPerformed("eas", AbstractTaxDraftRptUI.this, "ActionSubmit", "actionSubmit_actionPerformed", e);
        }
    }

    /**
     * output ActionImportG3 class
     */     
    protected class ActionImportG3 extends ItemAction {     
    
        /**
         * Delegates with a null UI object.
         */
        public ActionImportG3()
        {
            this(null);
        }

        /**
         * Import action texts come from the keys prefixed "ActionImportG3."; it starts enabled.
         */
        public ActionImportG3(IUIObject uiObject)
        {     
            super(uiObject);     
            String _tempStr = null;
            _tempStr = resHelper.getString("ActionImportG3.SHORT_DESCRIPTION");
            this.putValue(ItemAction.SHORT_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("ActionImportG3.LONG_DESCRIPTION");
            this.putValue(ItemAction.LONG_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("ActionImportG3.NAME");
            this.putValue(ItemAction.NAME, _tempStr);
        }

        public void actionPerformed(ActionEvent e)
        {
        	// Stores the organisation key under "ORG.PK" before dispatch.
        	getUIContext().put("ORG.PK",getOrgPK(this));
            // Dispatches to actionImportG3_actionPerformed by name.
            innerActionPerformed("eas", AbstractTaxDraftRptUI.this, "ActionImportG3", "actionImportG3_actionPerformed", e);
        }
    }

    /**
     * output ActionExportG3 class
     */     
    protected class ActionExportG3 extends ItemAction {     
    
        /**
         * Delegates with a null UI object.
         */
        public ActionExportG3()
        {
            this(null);
        }

        /**
         * Export action texts come from the keys prefixed "ActionExportG3."; it starts enabled.
         */
        public ActionExportG3(IUIObject uiObject)
        {     
            super(uiObject);     
            String _tempStr = null;
            _tempStr = resHelper.getString("ActionExportG3.SHORT_DESCRIPTION");
            this.putValue(ItemAction.SHORT_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("ActionExportG3.LONG_DESCRIPTION");
            this.putValue(ItemAction.LONG_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("ActionExportG3.NAME");
            this.putValue(ItemAction.NAME, _tempStr);
        }

        public void actionPerformed(ActionEvent e)
        {
        	// Same context write as the import action.
        	getUIContext().put("ORG.PK",getOrgPK(this));
            // Dispatches to actionExportG3_actionPerformed by name.
            innerActionPerformed("eas", AbstractTaxDraftRptUI.this, "ActionExportG3", "actionExportG3_actionPerformed", e);
        }
    }

    /**
     * output ActionTaxReturns class
     */     
    protected class ActionTaxReturns extends ItemAction {     
    
        /**
         * Delegates with a null UI object.
         */
        public ActionTaxReturns()
        {
            this(null);
        }

        /**
         * One of the five actions disabled at construction, along with edit, submit and the two
         * account formula actions.
         */
        public ActionTaxReturns(IUIObject uiObject)
        {     
            super(uiObject);     
            String _tempStr = null;
            setEnabled(false);
            _tempStr = resHelper.getString("ActionTaxReturns.SHORT_DESCRIPTION");
            this.putValue(ItemAction.SHORT_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("ActionTaxReturns.LONG_DESCRIPTION");
            this.putValue(ItemAction.LONG_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("ActionTaxReturns.NAME");
            this.putValue(ItemAction.NAME, _tempStr);
        }

        public void actionPerformed(ActionEvent e)
        {
        	// Stores the key under "ORG.PK" before dispatch.
        	getUIContext().put("ORG.PK",getOrgPK(this));
            // Dispatches to actionTaxReturns_actionPerformed by name.
            innerActionPerformed("eas", AbstractTaxDraftRptUI.this, "ActionTaxReturns", "actionTaxReturns_actionPerformed", e);
        }
    }

    /**
     * output ActionItemBatchFill class
     */     
    protected class ActionItemBatchFill extends ItemAction {     
    
        /**
         * Delegates with a null UI object.
         */
        public ActionItemBatchFill()
        {
            this(null);
        }

        /**
         * Batch fill texts come from the bundle; the action starts enabled and is bound to
         * menuItemBatchFill.
         */
        public ActionItemBatchFill(IUIObject uiObject)
        {     
            super(uiObject);     
            String _tempStr = null;
            _tempStr = resHelper.getString("ActionItemBatchFill.SHORT_DESCRIPTION");
            this.putValue(ItemAction.SHORT_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("ActionItemBatchFill.LONG_DESCRIPTION");
            this.putValue(ItemAction.LONG_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("ActionItemBatchFill.NAME");
            this.putValue(ItemAction.NAME, _tempStr);
        }

        public void actionPerformed(ActionEvent e)
        {
        	// Stores the key under "ORG.PK" before dispatch.
        	getUIContext().put("ORG.PK",getOrgPK(this));
            // Dispatches to actionItemBatchFill_actionPerformed by name.
            innerActionPerformed("eas", AbstractTaxDraftRptUI.this, "ActionItemBatchFill", "actionItemBatchFill_actionPerformed", e);
        }
    }

    /**
     * output ActionAddAccountFormula class
     */     
    protected class ActionAddAccountFormula extends ItemAction {     
    
        /**
         * Delegates with a null UI object.
         */
        public ActionAddAccountFormula()
        {
            this(null);
        }

        /**
         * Disabled at construction and the only action here given an accelerator key.
         */
        public ActionAddAccountFormula(IUIObject uiObject)
        {     
            super(uiObject);     
            String _tempStr = null;
            setEnabled(false);
            // KeyStroke.getKeyStroke("F6") gives the plain F6 key with no modifiers; since the
            // action was just disabled, pressing it has no effect until the action is enabled.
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
        	// Stores the key under "ORG.PK" before dispatch.
        	getUIContext().put("ORG.PK",getOrgPK(this));
            // Dispatches to actionAddAccountFormula_actionPerformed by name.
            innerActionPerformed("eas", AbstractTaxDraftRptUI.this, "ActionAddAccountFormula", "actionAddAccountFormula_actionPerformed", e);
        }
    }

    /**
     * output ActionModifyAccountFormula class
     */     
    protected class ActionModifyAccountFormula extends ItemAction {     
    
        /**
         * Delegates with a null UI object.
         */
        public ActionModifyAccountFormula()
        {
            this(null);
        }

        /**
         * Starts disabled like the add formula action, but has no accelerator.
         */
        public ActionModifyAccountFormula(IUIObject uiObject)
        {     
            super(uiObject);     
            String _tempStr = null;
            setEnabled(false);
            _tempStr = resHelper.getString("ActionModifyAccountFormula.SHORT_DESCRIPTION");
            this.putValue(ItemAction.SHORT_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("ActionModifyAccountFormula.LONG_DESCRIPTION");
            this.putValue(ItemAction.LONG_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("ActionModifyAccountFormula.NAME");
            this.putValue(ItemAction.NAME, _tempStr);
        }

        public void actionPerformed(ActionEvent e)
        {
        	// Stores the key under "ORG.PK" before dispatch.
        	getUIContext().put("ORG.PK",getOrgPK(this));
            // Dispatches to actionModifyAccountFormula_actionPerformed by name.
            innerActionPerformed("eas", AbstractTaxDraftRptUI.this, "ActionModifyAccountFormula", "actionModifyAccountFormula_actionPerformed", e);
        }
    }

    /**
     * output ActionTaxReportItemFormulaFill class
     */     
    protected class ActionTaxReportItemFormulaFill extends ItemAction {     
    
        /**
         * Delegates with a null UI object.
         */
        public ActionTaxReportItemFormulaFill()
        {
            this(null);
        }

        /**
         * Reads the fill action's texts; it starts enabled and is bound to
         * menuItemTaxReportItemFormulaFill.
         */
        public ActionTaxReportItemFormulaFill(IUIObject uiObject)
        {     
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
        	// Stores the key under "ORG.PK" before dispatch.
        	getUIContext().put("ORG.PK",getOrgPK(this));
            // Dispatches to actionTaxReportItemFormulaFill_actionPerformed by name.
            innerActionPerformed("eas", AbstractTaxDraftRptUI.this, "ActionTaxReportItemFormulaFill", "actionTaxReportItemFormulaFill_actionPerformed", e);
        }
    }

    /**
     * output ActionTaxItemFormula class
     */     
    protected class ActionTaxItemFormula extends ItemAction {     
    
        /**
         * Delegates with a null UI object.
         */
        public ActionTaxItemFormula()
        {
            this(null);
        }

        /**
         * Texts for the tax item formula action; in jbInit it is bound only to
         * menuItemTaxItemFormula, not to the context menu item itemTaxItemFormula.
         */
        public ActionTaxItemFormula(IUIObject uiObject)
        {     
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
        	// Stores the key under "ORG.PK" before dispatch.
        	getUIContext().put("ORG.PK",getOrgPK(this));
            // Dispatches to actionTaxItemFormula_actionPerformed by name.
            innerActionPerformed("eas", AbstractTaxDraftRptUI.this, "ActionTaxItemFormula", "actionTaxItemFormula_actionPerformed", e);
        }
    }

    /**
     * output ActionRelateCell class
     */     
    protected class ActionRelateCell extends ItemAction {     
    
        /**
         * Delegates with a null UI object.
         */
        public ActionRelateCell()
        {
            this(null);
        }

        /**
         * Texts for the relate cell action, which jbInit binds to the single entry of relateMenu.
         */
        public ActionRelateCell(IUIObject uiObject)
        {     
            super(uiObject);     
            String _tempStr = null;
            _tempStr = resHelper.getString("ActionRelateCell.SHORT_DESCRIPTION");
            this.putValue(ItemAction.SHORT_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("ActionRelateCell.LONG_DESCRIPTION");
            this.putValue(ItemAction.LONG_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("ActionRelateCell.NAME");
            this.putValue(ItemAction.NAME, _tempStr);
        }

        public void actionPerformed(ActionEvent e)
        {
        	// Stores the key under "ORG.PK" before dispatch.
        	getUIContext().put("ORG.PK",getOrgPK(this));
            // Dispatches to actionRelateCell_actionPerformed by name.
            innerActionPerformed("eas", AbstractTaxDraftRptUI.this, "ActionRelateCell", "actionRelateCell_actionPerformed", e);
        }
    }

    /**
     * output prepareActionInsertDraft method
     */
    public RequestContext prepareActionInsertDraft(IItemAction itemAction)  throws Exception{
    	// Returns a new RequestContext whose class name is the handler from getUIHandlerClassName;
    	// every prepareActionXxx method below builds its result the same way and sets nothing
    	// else.
    	RequestContext request = new RequestContext();
    	if (request != null) {
    		request.setClassName(getUIHandlerClassName());
    	}
			    return request;
	}
    	

    /**
     * Returns false for this class; a subclass can override it, as with every isPrepareActionXxx
     * method here.
     */
    public boolean isPrepareActionInsertDraft() {
    	return false;
    }
    /**
     * output prepareActionSaveDraftBill method
     */
    public RequestContext prepareActionSaveDraftBill(IItemAction itemAction)  throws Exception{
    	// Same construction for the save action: a fresh context naming the handler class.
    	RequestContext request = new RequestContext();
    	if (request != null) {
    		request.setClassName(getUIHandlerClassName());
    	}
			    return request;
	}
    	

    public boolean isPrepareActionSaveDraftBill() {
    	return false;
    }
    /**
     * output prepareActionDelDraftBill method
     */
    public RequestContext prepareActionDelDraftBill(IItemAction itemAction)  throws Exception{
    	// Fresh RequestContext naming the handler class, built anew on every call.
    	RequestContext request = new RequestContext();
    	if (request != null) {
    		request.setClassName(getUIHandlerClassName());
    	}
			    return request;
	}
    	

    public boolean isPrepareActionDelDraftBill() {
    	return false;
    }
    /**
     * output prepareActionAccountTakeData method
     */
    public RequestContext prepareActionAccountTakeData(IItemAction itemAction)  throws Exception{
    	// Context for the account take data action, tagged with the handler class name.
    	RequestContext request = new RequestContext();
    	if (request != null) {
    		request.setClassName(getUIHandlerClassName());
    	}
			    return request;
	}
    	

    public boolean isPrepareActionAccountTakeData() {
    	return false;
    }
    /**
     * output prepareActionAccountGetSQL method
     */
    public RequestContext prepareActionAccountGetSQL(IItemAction itemAction)  throws Exception{
    	// Context for the get SQL action, tagged with the handler class name.
    	RequestContext request = new RequestContext();
    	if (request != null) {
    		request.setClassName(getUIHandlerClassName());
    	}
			    return request;
	}
    	

    public boolean isPrepareActionAccountGetSQL() {
    	return false;
    }
    /**
     * output prepareActionEdit method
     */
    public RequestContext prepareActionEdit(IItemAction itemAction)  throws Exception{
    	// Context for the edit action; it names the same handler class as all the others.
    	RequestContext request = new RequestContext();
    	if (request != null) {
    		request.setClassName(getUIHandlerClassName());
    	}
			    return request;
	}
    	

    public boolean isPrepareActionEdit() {
    	return false;
    }
    /**
     * output prepareActionSubmit method
     */
    public RequestContext prepareActionSubmit(IItemAction itemAction)  throws Exception{
    	// Context for the submit action, tagged with the handler class name.
    	RequestContext request = new RequestContext();
    	if (request != null) {
    		request.setClassName(getUIHandlerClassName());
    	}
			    return request;
	}
    	

    public boolean isPrepareActionSubmit() {
    	return false;
    }
    /**
     * output prepareActionImportG3 method
     */
    public RequestContext prepareActionImportG3(IItemAction itemAction)  throws Exception{
    	// Context for the import action, tagged with the handler class name.
    	RequestContext request = new RequestContext();
    	if (request != null) {
    		request.setClassName(getUIHandlerClassName());
    	}
			    return request;
	}
    	

    public boolean isPrepareActionImportG3() {
    	return false;
    }
    /**
     * output prepareActionExportG3 method
     */
    public RequestContext prepareActionExportG3(IItemAction itemAction)  throws Exception{
    	// Context for the export action, tagged with the handler class name.
    	RequestContext request = new RequestContext();
    	if (request != null) {
    		request.setClassName(getUIHandlerClassName());
    	}
			    return request;
	}
    	

    public boolean isPrepareActionExportG3() {
    	return false;
    }
    /**
     * output prepareActionTaxReturns method
     */
    public RequestContext prepareActionTaxReturns(IItemAction itemAction)  throws Exception{
    	// Context for the tax returns action, tagged with the handler class name.
    	RequestContext request = new RequestContext();
    	if (request != null) {
    		request.setClassName(getUIHandlerClassName());
    	}
			    return request;
	}
    	

    public boolean isPrepareActionTaxReturns() {
    	return false;
    }
    /**
     * output prepareActionItemBatchFill method
     */
    public RequestContext prepareActionItemBatchFill(IItemAction itemAction)  throws Exception{
    	// Context for the batch fill action, tagged with the handler class name.
    	RequestContext request = new RequestContext();
    	if (request != null) {
    		request.setClassName(getUIHandlerClassName());
    	}
			    return request;
	}
    	

    public boolean isPrepareActionItemBatchFill() {
    	return false;
    }
    /**
     * output prepareActionAddAccountFormula method
     */
    public RequestContext prepareActionAddAccountFormula(IItemAction itemAction)  throws Exception{
    	// Context for the add account formula action, tagged with the handler class name.
    	RequestContext request = new RequestContext();
    	if (request != null) {
    		request.setClassName(getUIHandlerClassName());
    	}
			    return request;
	}
    	

    public boolean isPrepareActionAddAccountFormula() {
    	return false;
    }
    /**
     * output prepareActionModifyAccountFormula method
     */
    public RequestContext prepareActionModifyAccountFormula(IItemAction itemAction)  throws Exception{
    	// Context for the modify account formula action, tagged with the handler class name.
    	RequestContext request = new RequestContext();
    	if (request != null) {
    		request.setClassName(getUIHandlerClassName());
    	}
			    return request;
	}
    	

    public boolean isPrepareActionModifyAccountFormula() {
    	return false;
    }
    /**
     * output prepareActionTaxReportItemFormulaFill method
     */
    public RequestContext prepareActionTaxReportItemFormulaFill(IItemAction itemAction)  throws Exception{
    	// Context for the item formula fill action, tagged with the handler class name.
    	RequestContext request = new RequestContext();
    	if (request != null) {
    		request.setClassName(getUIHandlerClassName());
    	}
			    return request;
	}
    	

    public boolean isPrepareActionTaxReportItemFormulaFill() {
    	return false;
    }
    /**
     * output prepareActionTaxItemFormula method
     */
    public RequestContext prepareActionTaxItemFormula(IItemAction itemAction)  throws Exception{
    	// Context for the tax item formula action, tagged with the handler class name.
    	RequestContext request = new RequestContext();
    	if (request != null) {
    		request.setClassName(getUIHandlerClassName());
    	}
			    return request;
	}
    	

    public boolean isPrepareActionTaxItemFormula() {
    	return false;
    }
    /**
     * output prepareActionRelateCell method
     */
    public RequestContext prepareActionRelateCell(IItemAction itemAction)  throws Exception{
    	// Context for the relate cell action, tagged with the handler class name.
    	RequestContext request = new RequestContext();
    	if (request != null) {
    		request.setClassName(getUIHandlerClassName());
    	}
			    return request;
	}
    	

    public boolean isPrepareActionRelateCell() {
    	return false;
    }

	/**
	 * Metadata key of this UI
	 */
	public IMetaDataPK getMetaDataPK() {
    	// The metadata key pairs the client package name with "TaxDraftRptUI", the name without
    	// the Abstract prefix, and a new MetaDataPK is built on each call.
    	return new MetaDataPK("com.dornemex.eas.tm.td.client", "TaxDraftRptUI");
    }




}
