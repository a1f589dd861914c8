/*
 * Builds the abstract base window for a tax report designer screen, extending the report designer
 * with a draft-bill submenu, an account-formula menu item and two extra actions. The constructor
 * runs jbInit and then initUIP. jbInit creates six item actions, registers each under its own name
 * with a permission service, binds four of them to new menu items, and hides a set of inherited
 * controls. The menu and toolbar layout methods then place inherited and new controls in fixed
 * orders. Each action's actionPerformed stores the organization key in the UI context and
 * dispatches by method name to an actionXxx_actionPerformed hook that is empty here, and the
 * prepare methods build request contexts that name one handler class.
 */
package com.dornemex.eas.tm.td.client;

import com.dornemex.bos.appframework.client.servicebinding.ActionProxyFactory;
import com.dornemex.bos.ctrl.swing.KDToolBar;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IItemAction;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.batchHandler.RequestContext;

import java.awt.BorderLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import org.apache.log4j.Logger;

/**
 * Abstract, so a concrete subclass supplies behaviour by overriding the empty
 * actionXxx_actionPerformed hooks below. The inner action classes reach back to this outer
 * instance for resHelper and for dispatch.
 */
public abstract class AbstractTaxOtherReportRptUI extends com.dornemex.eas.fi.newrpt.client.designer.ReportDesignerUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractTaxOtherReportRptUI.class);
    /**
     * Menu components created in jbInit and placed by initUIMenuBarLayout. The separator and the
     * account-formula item go at the end of the Insert menu, and the draft-bill menu with its
     * three items goes at the end of the Data menu.
     */
    protected com.dornemex.bos.ctrl.swing.KDSeparator kDSeparator17;
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemAddAccountFormula;
    protected com.dornemex.bos.ctrl.swing.KDMenu menuDraftBill;
    protected com.dornemex.bos.ctrl.swing.KDMenuItem insertDraftBill;
    protected com.dornemex.bos.ctrl.swing.KDMenuItem saveDraftBill;
    protected com.dornemex.bos.ctrl.swing.KDMenuItem deleteDraftBill;
    /**
     * The action fields stay null until jbInit assigns them during construction. Code that runs
     * before jbInit must not rely on them.
     */
    protected ActionInsertDraft actionInsertDraft = null;
    protected ActionSaveDraftBill actionSaveDraftBill = null;
    protected ActionDelDraftBill actionDelDraftBill = null;
    protected ActionEdit actionEdit = null;
    protected ActionSubmit actionSubmit = null;
    protected ActionAddAccountFormula actionAddAccountFormula = null;
    /**
     * output class constructor
     */
    public AbstractTaxOtherReportRptUI() throws Exception
    {
        // jbInit dereferences inherited controls such as btnPageSetup and menuRangeContext, so the
        // superclass constructor must already have created them. jbInit also runs before initUIP,
        // so the actions and menu items exist by the time initUIP runs.
        super();
        //appearance
        jbInit();
        //init property
        initUIP();
        
    }
    private void jbInit() throws Exception{
    	// The bundle is keyed by this class's name, and every label and action description below
    	// is read through it. It must be set before the actions are constructed, because each
    	// inner action's constructor calls resHelper.getString.
    	this.resHelper = new ResourceBundleHelper(AbstractTaxOtherReportRptUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        //actionManager
    	this.actionInsertDraft = new ActionInsertDraft(this);
        getActionManager().registerAction("actionInsertDraft", actionInsertDraft);
		 this.actionInsertDraft.addService(
				new com.dornemex.eas.framework.client.service.PermissionService());
        this.actionSaveDraftBill = new ActionSaveDraftBill(this);
        getActionManager().registerAction("actionSaveDraftBill", actionSaveDraftBill);
		 this.actionSaveDraftBill.addService(
				new com.dornemex.eas.framework.client.service.PermissionService());
        this.actionDelDraftBill = new ActionDelDraftBill(this);
        getActionManager().registerAction("actionDelDraftBill", actionDelDraftBill);
		 this.actionDelDraftBill.addService(
				new com.dornemex.eas.framework.client.service.PermissionService());
        // actionEdit and actionSubmit are registered and guarded like the others, but jbInit binds
        // no menu item to them. They also start disabled in their own constructors.
        this.actionEdit = new ActionEdit(this);
        getActionManager().registerAction("actionEdit", actionEdit);
		 this.actionEdit.addService(
				new com.dornemex.eas.framework.client.service.PermissionService());
        this.actionSubmit = new ActionSubmit(this);
        getActionManager().registerAction("actionSubmit", actionSubmit);
		 this.actionSubmit.addService(
				new com.dornemex.eas.framework.client.service.PermissionService());
        this.actionAddAccountFormula = new ActionAddAccountFormula(this);
        getActionManager().registerAction("actionAddAccountFormula", actionAddAccountFormula);
		 this.actionAddAccountFormula.addService(
				new com.dornemex.eas.framework.client.service.PermissionService());
        // Components are created only after the actions exist, because the setAction calls below
        // wrap those action objects.
        this.kDSeparator17 = new com.dornemex.bos.ctrl.swing.KDSeparator();
        this.menuItemAddAccountFormula = new com.dornemex.bos.ctrl.swing.KDMenuItem();
        this.menuDraftBill = new com.dornemex.bos.ctrl.swing.KDMenu();
        this.insertDraftBill = new com.dornemex.bos.ctrl.swing.KDMenuItem();
        this.saveDraftBill = new com.dornemex.bos.ctrl.swing.KDMenuItem();
        this.deleteDraftBill = new com.dornemex.bos.ctrl.swing.KDMenuItem();
        // The component names are set to match the field names.
        this.kDSeparator17.setName("kDSeparator17");
        this.menuItemAddAccountFormula.setName("menuItemAddAccountFormula");
        this.menuDraftBill.setName("menuDraftBill");
        this.insertDraftBill.setName("insertDraftBill");
        this.saveDraftBill.setName("saveDraftBill");
        this.deleteDraftBill.setName("deleteDraftBill");
        // These calls hide or disable inherited controls, so the designer shows a reduced feature
        // set. The page-setup toolbar button is hidden and disabled, but menuItemPageSetup is
        // explicitly made visible, so page setup stays reachable from the File menu.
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
        // The range context menu is hidden here even though initUIMenuBarLayout still adds it to
        // the menu bar.
        this.menuRangeContext.setVisible(false);
        // menuItemAddAccountFormula
        this.menuItemAddAccountFormula.setAction((IItemAction)ActionProxyFactory.getProxy(actionAddAccountFormula, new Class[] { IItemAction.class }, this.getServiceContext()));
        this.menuItemAddAccountFormula.setText(resHelper.getString("menuItemAddAccountFormula.text"));
        // menuDraftBill
        this.menuDraftBill.setText(resHelper.getString("menuDraftBill.text"));
        // insertDraftBill
        this.insertDraftBill.setAction((IItemAction)ActionProxyFactory.getProxy(actionInsertDraft, new Class[] { IItemAction.class }, this.getServiceContext()));
        this.insertDraftBill.setText(resHelper.getString("insertDraftBill.text"));
        // saveDraftBill
        this.saveDraftBill.setAction((IItemAction)ActionProxyFactory.getProxy(actionSaveDraftBill, new Class[] { IItemAction.class }, this.getServiceContext()));
        this.saveDraftBill.setText(resHelper.getString("saveDraftBill.text"));
        // deleteDraftBill
        this.deleteDraftBill.setAction((IItemAction)ActionProxyFactory.getProxy(actionDelDraftBill, new Class[] { IItemAction.class }, this.getServiceContext()));
        this.deleteDraftBill.setText(resHelper.getString("deleteDraftBill.text"));

        // Both methods have empty bodies in this class.
        this.registerBindings();
        this.registerUIState();
    
    }
    /**
     * Copies the superclass toolbars into a new array and adds none of its own. A null result from
     * super is treated as empty, so the method then returns a zero-length array instead of null.
     */
    public KDToolBar[] getUIMultiToolBar(){
    	java.util.List  list = new java.util.ArrayList();
		com.dornemex.bos.ctrl.swing.KDToolBar[] bars = super.getUIMultiToolBar();
		if(bars != null){
			list.addAll(java.util.Arrays.asList(bars));
		}
    return (com.dornemex.bos.ctrl.swing.KDToolBar[])list.toArray(new com.dornemex.bos.ctrl.swing.KDToolBar[list.size()]);}
	/**
	 * Places the window at (10, 10) with an 800 by 550 size, using a BorderLayout with no gaps.
	 */
	public void initUIContentLayout() {
		this.setBounds(new Rectangle(10, 10, 800, 550));
		this.setLayout(new BorderLayout(0, 0));
	}
	//menu define 
	public void initUIMenuBarLayout()
	{
		// Top-level menus are added in display order, followed by the range context menu, which
		// jbInit has hidden. Some lines below hold two statements: the end of one submenu and the
		// start of the next.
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
        this.menuBar.add(menuRangeContext);
	        this.menuFile.add(menuItemSave);
		this.menuFile.add(menuItemSaveas);
		this.menuFile.add(this.kDSeparator1);
		// Cloud feed, cloud screen, cloud share and the file separator are still added to the File
		// menu even though jbInit hid them, so they keep these positions if made visible later.
		this.menuFile.add(menuItemCloudFeed);
		this.menuFile.add(menuItemCloudScreen);
		this.menuFile.add(menuItemImport);
		this.menuFile.add(menuItemCloudShare);
		this.menuFile.add(menuItemExport);
		this.menuFile.add(this.kdSeparatorFWFile1);
		this.menuFile.add(this.kDSeparator2);
		this.menuFile.add(menuItemPageSetup);
		this.menuFile.add(menuItemSavePrintSetting);
		this.menuFile.add(menuItemPreview);
		this.menuFile.add(menuItemPrint);
		this.menuFile.add(this.sprtOnSend);
		this.menuFile.add(menuSendMail);
		this.menuFile.add(menuPublishReport);
		this.menuFile.add(this.sprtOnExit);
		this.menuFile.add(menuItemExitCurrent);
	    this.menuSendMail.add(this.menuItemSendExcel);
		this.menuSendMail.add(this.menuItemSendHtml);        	this.menuPublishReport.add(this.menuItemPublishAsExcel);
		this.menuPublishReport.add(this.menuItemPublishAsHtml);
		this.menuPublishReport.add(this.menuItemPublishAsLink);        	this.menuEdit.add(menuItemUndo);
		this.menuEdit.add(menuItemRedo);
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
	    this.menuSumRange.add(this.menuItemSetSumRange);
		this.menuSumRange.add(this.menuItemClearSumRange);
		this.menuSumRange.add(this.menuItemSaveSumZone);    	this.MenuService.add(this.MenuItemKnowStore);
		this.MenuService.add(this.MenuItemAnwser);
		this.MenuService.add(this.SepratorService);
		this.MenuService.add(this.MenuItemRemoteAssist);    	this.menuView.add(this.menuItemViewFormula);
		this.menuView.add(this.menuItemViewValue);
		this.menuView.add(this.menuItemViewItemFormula);
		this.menuView.add(this.menuItemViewSumRange);
		this.menuView.add(this.kDSeparator6);
		this.menuView.add(this.menuItemReportVariables);
		this.menuView.add(this.menuComments);
		this.menuView.add(this.menuItemViewScale);
		this.menuView.add(this.kmNormal);
		this.menuView.add(this.kmPagin);    	this.menuComments.add(this.menuItemCellComments);
		this.menuComments.add(this.menuItemSheetComments);
		this.menuComments.add(this.menuItemReportComments);    	this.menuInsert.add(this.menuItemInsertCell);
		this.menuInsert.add(this.menuItemInsertRow);
		this.menuInsert.add(this.menuItemInsertColumn);
		this.menuInsert.add(this.menuItemInsertSheet);
		// The insert-graph item is added here but was hidden and disabled in jbInit.
		this.menuInsert.add(this.menuItemInsertGraph);
		this.menuInsert.add(this.kDSeparator7);
		this.menuInsert.add(this.menuItemInsertFormula);
		this.menuInsert.add(this.menuItemInsertName);
		this.menuInsert.add(this.menuInsertComments);
		this.menuInsert.add(this.menuItemInsertPic);
		this.menuInsert.add(this.kDSeparator8);
		this.menuInsert.add(this.menuItemInsertLink);
		// Appends the separator and the account-formula item as the last entries of the Insert
		// menu. This is the only menu placement of actionAddAccountFormula.
		this.menuInsert.add(this.kDSeparator17);
		this.menuInsert.add(this.menuItemAddAccountFormula);
	    this.menuInsertComments.add(this.menuItemInsertCellComments);
		this.menuInsertComments.add(this.menuItemInsertSheetComments);
		this.menuInsertComments.add(this.menuItemInsertReportComments);    	this.menuStyle.add(this.menuItemStyleCell);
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
		this.menuItemStyleRow.add(this.menuItemRowUnHide);    	this.menuItemStyleColumn.add(this.menuItemColWidth);
		this.menuItemStyleColumn.add(this.menuItemColHide);
		this.menuItemStyleColumn.add(this.menuItemColUnHide);    	this.menuItemStyleSheet.add(this.menuItemRename);
		this.menuItemStyleSheet.add(this.menuItemSheetHide);
		this.menuItemStyleSheet.add(this.menuItemSheetUnHide);
		this.menuItemStyleSheet.add(this.menuItemSheetLabelColor);    	this.menuTool.add(this.menuProtect);
		this.menuTool.add(this.kDSeparator11);
		// The send-message and calculator items are placed here although jbInit changed their
		// state: send-message is hidden and disabled, and the calculator is disabled but left
		// visible.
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
		this.menuTool.add(this.itemWorkflow);    	this.menuProtect.add(this.menuItemProtectSheet);
		this.menuProtect.add(this.menuItemAllowEditingRange);
		this.menuProtect.add(this.menuItemProtectBook);    	this.menuReportCheck.add(this.menuItemReportCheck);
		this.menuReportCheck.add(this.menuItemReportCheckSolution);    	this.menuReportRound.add(this.menuItemReportRound);
		this.menuReportRound.add(this.menuItemReportRoundSolution);    	this.menuConvert.add(this.menuItemConvert);
		this.menuConvert.add(this.menuItemConvertSolution);    	this.menuData.add(this.menuItemSort);
		this.menuData.add(this.menuItemValidation);
		this.menuData.add(this.SeparatorCalculate);
		this.menuData.add(this.menuItemCalculate);
		this.menuData.add(this.menuItemCalculateSelectedSheet);
		this.menuData.add(this.menuMultiCalculate);
		this.menuData.add(this.menuItemCalculateOptions);
		this.menuData.add(this.menuItemClassifiedStatistics);
		this.menuData.add(this.menuItemGroup);
		this.menuData.add(this.menuFilter);
		// The draft-bill submenu is the last entry of the Data menu. Its items are added further
		// down in insert, save, delete order.
		this.menuData.add(this.menuDraftBill);
	    this.menuMultiCalculate.add(this.menuItemMultiCalculate);
		this.menuMultiCalculate.add(this.menuItemMultiCalculateSolution);    	this.menuItemGroup.add(this.menuItemCreateGroup);
		this.menuItemGroup.add(this.menuItemDelGroup);
		this.menuItemGroup.add(this.menuItemConfigGroup);
		this.menuItemGroup.add(this.menuItemClearGroup);
		this.menuItemGroup.add(this.menuItemHideGroup);
		this.menuItemGroup.add(this.menuItemShowGroup);    	this.menuFilter.add(this.menuItemAutoFilter);
		this.menuFilter.add(this.menuItemUnFilter);
		this.menuFilter.add(this.menuItemAdvancedFilter);
	    this.menuDraftBill.add(this.insertDraftBill);
		this.menuDraftBill.add(this.saveDraftBill);
		this.menuDraftBill.add(this.deleteDraftBill);    	this.menuWindow.add(this.menuItemFreeze);
		this.menuWindow.add(this.menuItemCancelFreeze);    	this.menuHelp.add(this.menuItemHelp);
		this.menuHelp.add(this.kDSeparator12);
		this.menuHelp.add(this.menuItemRegPro);
		this.menuHelp.add(this.menuItemPersonalSite);
		this.menuHelp.add(this.helpseparatorDiv);
		this.menuHelp.add(this.menuitemProductval);
		this.menuHelp.add(this.kDSeparatorProduct);
		this.menuHelp.add(this.menuItemAbout);
		// Builds the right-click range menu's contents. These stay unseen while menuRangeContext
		// is hidden.
		this.menuRangeContext.add(menuRightClear);
		this.menuRangeContext.add(this.kDSeparator16);
		this.menuRangeContext.add(this.itemRCSetFormula);
		this.menuRangeContext.add(this.separator2);
		this.menuRangeContext.add(this.menuRCSumZone);
		this.menuRangeContext.add(this.rMenuSendMail);
		this.menuRangeContext.add(rMenuPublishReport);        	this.menuRightClear.add(this.menuItemRightClearContent);
		this.menuRightClear.add(this.menuItemRightClearAll);
		this.menuRightClear.add(this.menuItemRightClearFormula);
		this.menuRightClear.add(this.menuItemRightClearStyle);    	this.menuRCSumZone.add(this.itemRCSetSumZone);
		this.menuRCSumZone.add(this.itemRCUnSetSumZone);
	this.rMenuSendMail.add(this.rMenuItemSendExcel);
		this.rMenuSendMail.add(this.rMenuItemSendHtml);        	this.rMenuPublishReport.add(this.rMenuItemPublishAsExcel);
		this.rMenuPublishReport.add(this.rMenuItemPublishAsHtml);
		this.rMenuPublishReport.add(this.rMenuItemPublishAsLink);        		
	}

	//toolBar define 
	public void initUIToolBarLayout() {
		// Adds buttons in display order. btnPageSetup, btnCloud, btnXunTong and kDSeparatorCloud
		// are added even though jbInit hid them, so showing them again would place them here.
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
     * register action
     */
    private void registerBindings() 
    {
    }
    /**
     * register UIStateManager
     */
    private void registerUIState()
    {
    }
    /**
     * This single class name is written into the request context by prepareInit and by every
     * prepareActionXxx method. Changing it changes where all of them point.
     */
    public String getUIHandlerClassName(){
        return "com.dornemex.eas.tm.td.app.TaxOtherReportRptUIHandler";
    }

    /**
     * Only a non-null postman from the superclass gets a request context naming the handler class.
     * A null postman is returned unchanged.
     */
    public com.dornemex.bos.ui.util.IUIActionPostman prepareInit() {
              com.dornemex.bos.ui.util.IUIActionPostman clientHanlder = super.prepareInit();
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
    public boolean isPrepareInit()
    {
        // Returns the constant false, as do all the isPrepareActionXxx methods below.
        return false;
    }

    /**
     * output initUIP method
     */
    protected void initUIP() 
    {
        // Does nothing beyond the superclass; it runs after jbInit in the constructor.
        super.initUIP();
    }

    /**
     * output setDataObject method
     */
    public void setDataObject(IObjectValue dataObject)
    
    {
    	// Hands the object to the superclass unchanged.
    	IObjectValue ov = dataObject;
        super.setDataObject(ov);
    }
       
    /**
     * load fields
     */
    public void loadFields()
	{
        // Delegates entirely to the inherited dataBinder; storeFields below is the matching write
        // direction.
        dataBinder.loadFields();
	}
		    

    /**
     * store fields
     */
    public void storeFields()
	{
        dataBinder.storeFields();
	}

    /**
     * register validator
     */
	protected void registerValidator()
    {
    	// Installs the validator returned by getValidator as the validate helper's custom
    	// validator.
    	getValidateHelper().setCustomValidator(getValidator());
    }	
    
    /**
     * set Oprt State
     */
    public void setOprtState(String oprtType)
    {
        // Passes the operation state straight to the superclass.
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
     * output actionAddAccountFormula_actionPerformed method
     */
    public void actionAddAccountFormula_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /**
     * output prepareActionInsertDraft method
     */
    public RequestContext prepareActionInsertDraft(com.dornemex.bos.ui.face.IItemAction itemAction) throws Exception
    {
            RequestContext request =  new RequestContext();
        if(request != null){
            request.setClassName(getUIHandlerClassName());
        }
		return request;
    }
    /**
     * output isPrepareActionInsertDraft method
     */
    public boolean isPrepareActionInsertDraft()
    {
        return false;
    }

    /**
     * output prepareActionSaveDraftBill method
     */
    public RequestContext prepareActionSaveDraftBill(com.dornemex.bos.ui.face.IItemAction itemAction) throws Exception
    {
            RequestContext request =  new RequestContext();
        if(request != null){
            request.setClassName(getUIHandlerClassName());
        }
		return request;
    }
    /**
     * output isPrepareActionSaveDraftBill method
     */
    public boolean isPrepareActionSaveDraftBill()
    {
        return false;
    }

    /**
     * output prepareActionDelDraftBill method
     */
    public RequestContext prepareActionDelDraftBill(com.dornemex.bos.ui.face.IItemAction itemAction) throws Exception
    {
            RequestContext request =  new RequestContext();
        if(request != null){
            request.setClassName(getUIHandlerClassName());
        }
		return request;
    }
    /**
     * output isPrepareActionDelDraftBill method
     */
    public boolean isPrepareActionDelDraftBill()
    {
        return false;
    }

    /**
     * output prepareActionEdit method
     */
    public RequestContext prepareActionEdit(com.dornemex.bos.ui.face.IItemAction itemAction) throws Exception
    {
            RequestContext request =  new RequestContext();
        if(request != null){
            request.setClassName(getUIHandlerClassName());
        }
		return request;
    }
    /**
     * output isPrepareActionEdit method
     */
    public boolean isPrepareActionEdit()
    {
        return false;
    }

    /**
     * output prepareActionSubmit method
     */
    public RequestContext prepareActionSubmit(com.dornemex.bos.ui.face.IItemAction itemAction) throws Exception
    {
            RequestContext request =  new RequestContext();
        if(request != null){
            request.setClassName(getUIHandlerClassName());
        }
		return request;
    }
    /**
     * output isPrepareActionSubmit method
     */
    public boolean isPrepareActionSubmit()
    {
        return false;
    }

    /**
     * output prepareActionAddAccountFormula method
     */
    public RequestContext prepareActionAddAccountFormula(com.dornemex.bos.ui.face.IItemAction itemAction) throws Exception
    {
            RequestContext request =  new RequestContext();
        if(request != null){
            request.setClassName(getUIHandlerClassName());
        }
		return request;
    }
    /**
     * output isPrepareActionAddAccountFormula method
     */
    public boolean isPrepareActionAddAccountFormula()
    {
        return false;
    }

    /**
     * output ActionInsertDraft class
     */     
    protected class ActionInsertDraft extends ItemAction {     
    
        /**
         * The no-argument form delegates with a null UI object. jbInit uses the one-argument form
         * and passes this window.
         */
        public ActionInsertDraft()
        {
            this(null);
        }

        public ActionInsertDraft(IUIObject uiObject)
        {     
            // The short description, long description and name are read from resource keys
            // prefixed with the class name, such as "ActionInsertDraft.NAME". A missing key yields
            // whatever resHelper.getString returns for it.
            super(uiObject);
            String tempStr = null;
            tempStr = resHelper.getString("ActionInsertDraft.SHORT_DESCRIPTION");
            this.putValue(ItemAction.SHORT_DESCRIPTION, tempStr);
            tempStr = resHelper.getString("ActionInsertDraft.LONG_DESCRIPTION");
            this.putValue(ItemAction.LONG_DESCRIPTION, tempStr);
            tempStr = resHelper.getString("ActionInsertDraft.NAME");
            this.putValue(ItemAction.NAME, tempStr);
        }
        public void actionPerformed(ActionEvent e) 
        {
            // The organization key is stored under "ORG.PK" before dispatch, so the hook and the
            // services see the organization for this action. innerActionPerformed then receives
            // the outer window, the action name and the hook method name. All six actions follow
            // this order.
            getUIContext().put("ORG.PK", getOrgPK(this));
            innerActionPerformed("eas", AbstractTaxOtherReportRptUI.this, "ActionInsertDraft", "actionInsertDraft_actionPerformed", e);
        }
    }

    /**
     * output ActionSaveDraftBill class
     */     
    protected class ActionSaveDraftBill extends ItemAction {     
    
        public ActionSaveDraftBill()
        {
            this(null);
        }

        public ActionSaveDraftBill(IUIObject uiObject)
        {     
            // Built exactly like ActionInsertDraft, with resource keys prefixed
            // "ActionSaveDraftBill".
            super(uiObject);
            String tempStr = null;
            tempStr = resHelper.getString("ActionSaveDraftBill.SHORT_DESCRIPTION");
            this.putValue(ItemAction.SHORT_DESCRIPTION, tempStr);
            tempStr = resHelper.getString("ActionSaveDraftBill.LONG_DESCRIPTION");
            this.putValue(ItemAction.LONG_DESCRIPTION, tempStr);
            tempStr = resHelper.getString("ActionSaveDraftBill.NAME");
            this.putValue(ItemAction.NAME, tempStr);
        }
        public void actionPerformed(ActionEvent e) 
        {
            getUIContext().put("ORG.PK", getOrgPK(this));
            innerActionPerformed("eas", AbstractTaxOtherReportRptUI.this, "ActionSaveDraftBill", "actionSaveDraftBill_actionPerformed", e);
        }
    }

    /**
     * output ActionDelDraftBill class
     */     
    protected class ActionDelDraftBill extends ItemAction {     
    
        public ActionDelDraftBill()
        {
            this(null);
        }

        public ActionDelDraftBill(IUIObject uiObject)
        {     
            // Same construction pattern, with keys prefixed "ActionDelDraftBill"; it is bound to
            // the deleteDraftBill menu item.
            super(uiObject);
            String tempStr = null;
            tempStr = resHelper.getString("ActionDelDraftBill.SHORT_DESCRIPTION");
            this.putValue(ItemAction.SHORT_DESCRIPTION, tempStr);
            tempStr = resHelper.getString("ActionDelDraftBill.LONG_DESCRIPTION");
            this.putValue(ItemAction.LONG_DESCRIPTION, tempStr);
            tempStr = resHelper.getString("ActionDelDraftBill.NAME");
            this.putValue(ItemAction.NAME, tempStr);
        }
        public void actionPerformed(ActionEvent e) 
        {
            getUIContext().put("ORG.PK", getOrgPK(this));
            innerActionPerformed("eas", AbstractTaxOtherReportRptUI.this, "ActionDelDraftBill", "actionDelDraftBill_actionPerformed", e);
        }
    }

    /**
     * output ActionEdit class
     */     
    protected class ActionEdit extends ItemAction {     
    
        public ActionEdit()
        {
            this(null);
        }

        public ActionEdit(IUIObject uiObject)
        {     
            super(uiObject);
            String tempStr = null;
            // This action starts disabled, so something outside this class must enable it before
            // it can fire. ActionSubmit does the same, and the other four actions make no
            // setEnabled call in their constructors.
            this.setEnabled(false);
            tempStr = resHelper.getString("ActionEdit.SHORT_DESCRIPTION");
            this.putValue(ItemAction.SHORT_DESCRIPTION, tempStr);
            tempStr = resHelper.getString("ActionEdit.LONG_DESCRIPTION");
            this.putValue(ItemAction.LONG_DESCRIPTION, tempStr);
            tempStr = resHelper.getString("ActionEdit.NAME");
            this.putValue(ItemAction.NAME, tempStr);
        }
        public void actionPerformed(ActionEvent e) 
        {
            getUIContext().put("ORG.PK", getOrgPK(this));
            innerActionPerformed("eas", AbstractTaxOtherReportRptUI.this, "ActionEdit", "actionEdit_actionPerformed", e);
        }
    }

    /**
     * output ActionSubmit class
     */     
    protected class ActionSubmit extends ItemAction {     
    
        public ActionSubmit()
        {
            this(null);
        }

        public ActionSubmit(IUIObject uiObject)
        {     
            super(uiObject);
            String tempStr = null;
            // Disabled from construction, like ActionEdit.
            this.setEnabled(false);
            tempStr = resHelper.getString("ActionSubmit.SHORT_DESCRIPTION");
            this.putValue(ItemAction.SHORT_DESCRIPTION, tempStr);
            tempStr = resHelper.getString("ActionSubmit.LONG_DESCRIPTION");
            this.putValue(ItemAction.LONG_DESCRIPTION, tempStr);
            tempStr = resHelper.getString("ActionSubmit.NAME");
            this.putValue(ItemAction.NAME, tempStr);
        }
        public void actionPerformed(ActionEvent e) 
        {
            getUIContext().put("ORG.PK", getOrgPK(this));
            innerActionPerformed("eas", AbstractTaxOtherReportRptUI.this, "ActionSubmit", "actionSubmit_actionPerformed", e);
        }
    }

    /**
     * output ActionAddAccountFormula class
     */     
    protected class ActionAddAccountFormula extends ItemAction {     
    
        public ActionAddAccountFormula()
        {
            this(null);
        }

        public ActionAddAccountFormula(IUIObject uiObject)
        {     
            // Same construction pattern, with keys prefixed "ActionAddAccountFormula"; it backs
            // the last item of the Insert menu.
            super(uiObject);
            String tempStr = null;
            tempStr = resHelper.getString("ActionAddAccountFormula.SHORT_DESCRIPTION");
            this.putValue(ItemAction.SHORT_DESCRIPTION, tempStr);
            tempStr = resHelper.getString("ActionAddAccountFormula.LONG_DESCRIPTION");
            this.putValue(ItemAction.LONG_DESCRIPTION, tempStr);
            tempStr = resHelper.getString("ActionAddAccountFormula.NAME");
            this.putValue(ItemAction.NAME, tempStr);
        }
        public void actionPerformed(ActionEvent e) 
        {
            getUIContext().put("ORG.PK", getOrgPK(this));
            innerActionPerformed("eas", AbstractTaxOtherReportRptUI.this, "ActionAddAccountFormula", "actionAddAccountFormula_actionPerformed", e);
        }
    }

    /**
     * output getMetaDataPK method
     */
    public IMetaDataPK getMetaDataPK()
    {
        // Identifies the UI metadata by package "com.dornemex.eas.tm.td.client" and name
        // "TaxOtherReportRptUI", the name without the Abstract prefix.
        return new MetaDataPK("com.dornemex.eas.tm.td.client", "TaxOtherReportRptUI");
    }




}
