/*
 * Defines the sync-log report window: a single table filling the content area, plus a toolbar
 * button wired to a receipt action. The constructor runs jbInit, which creates ActionReceipt,
 * registers it with the action manager, adds a permission service, and gives the button a proxy of
 * the action rather than the action itself. When the button fires, the action stores the
 * organisation key in the UI context. It then hands control by name to
 * actionReceipt_actionPerformed, which has an empty body here so subclasses can fill it. Menus and
 * toolbar are built from inherited items, with the receipt button placed last on the toolbar.
 */
package com.dornemex.eas.tm.im.rpt.client;

import com.dornemex.bos.appframework.client.servicebinding.ActionProxyFactory;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.swing.KDLayout;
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
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.client.service.PermissionService;
import com.dornemex.eas.framework.report.client.CommRptBaseUI;
import com.dornemex.eas.util.client.EASResource;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Logger;

public abstract class AbstractAddSyncLogRptUI extends CommRptBaseUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractAddSyncLogRptUI.class);
    protected KDTable tbl;
    /**
     * Toolbar button that triggers actionReceipt; its text and icon are set in jbInit.
     */
    protected KDWorkButton receipt;
    /**
     * Action behind the receipt toolbar button
     */
    protected class ActionReceipt extends ItemAction
    {
        public ActionReceipt()
        {
            // The no-argument form passes a null UI object to the main constructor.
            this(null);
        }

        public ActionReceipt(IUIObject uiObject)
        {
            super(uiObject);
            String _tempStr = null;
            // Both descriptions and the display name are read through the outer window's
            // resHelper. For that reason jbInit creates this action only after it has set
            // resHelper.
            _tempStr = resHelper.getString("ActionReceipt.SHORT_DESCRIPTION");
            this.putValue(ItemAction.SHORT_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("ActionReceipt.LONG_DESCRIPTION");
            this.putValue(ItemAction.LONG_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("ActionReceipt.NAME");
            this.putValue(ItemAction.NAME, _tempStr);
        }

        public void actionPerformed(ActionEvent e)
        {
            // The organisation key is stored under ORG.PK before dispatch, so the code reached
            // through innerActionPerformed can read it from the UI context.
            AbstractAddSyncLogRptUI.this.getUIContext().put("ORG.PK", AbstractAddSyncLogRptUI.this.getOrgPK(this));
            // The target method is named by string, so the name actionReceipt_actionPerformed must
            // keep matching the method declared below.
            innerActionPerformed("eas", AbstractAddSyncLogRptUI.this, "ActionReceipt", "actionReceipt_actionPerformed", e);
        }
    }

    /**
     * Stays null until jbInit creates the action.
     */
    protected ActionReceipt actionReceipt = null;
    /**
     * output class constructor
     */
    public AbstractAddSyncLogRptUI() throws Exception
    {
        super();
        this.jbInit();
        this.initUIP();
    }

    /**
     * output jbInit method
     */
    private void jbInit() throws Exception
    {
        this.resHelper = new ResourceBundleHelper(AbstractAddSyncLogRptUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.actionReceipt = new ActionReceipt(this);
        // Registration under the name actionReceipt makes the action reachable through the action
        // manager by that name.
        getActionManager().registerAction("actionReceipt", actionReceipt);
         // The PermissionService is added to the action before the button's proxy is built around
         // it.
         this.actionReceipt.addService(new PermissionService());
        this.tbl = new KDTable();
        this.receipt = new KDWorkButton();
        this.tbl.setName("tbl");
        this.receipt.setName("receipt");
        // receipt
        this.receipt.setAction((IItemAction)ActionProxyFactory.getProxy(actionReceipt, new Class[] { IItemAction.class }, this.getServiceContext()));		
        this.receipt.setText(resHelper.getString("receipt.text"));
        // The button reuses the shared initialize icon from the resource library.
        this.receipt.setIcon(EASResource.getIcon("imgTbtn_initialize"));
        this.registerBindings();
        this.registerUIState();

    }

    /**
     * output getUIMultiToolBar method
     */
    public KDToolBar[] getUIMultiToolBar()
    {
        List list = new ArrayList();
        KDToolBar[] bars = super.getUIMultiToolBar();
        if (bars != null)
			list.addAll(Arrays.asList(bars));
        return (KDToolBar[])list.toArray(new KDToolBar[list.size()]);
    }

    /**
     * output initUIContentLayout method
     */
    public void initUIContentLayout() {
        // The window is 1016 by 600 and the table sits at (5,6) with size 1008 by 593, leaving 3
        // pixels on the right (1016-1013) and 1 below (600-599).
        this.setBounds(new Rectangle(10, 10, 1016, 600));
        this.setLayout(new KDLayout());
        // The original bounds are stored as a client property next to the KDLayout constraints
        // used when the table is added.
        this.putClientProperty("OriginalBounds", new Rectangle(10, 10, 1016, 600));
        tbl.setBounds(new Rectangle(5, 6, 1008, 593));
        this.add(tbl, new KDLayout.Constraints(5, 6, 1008, 593, 15));

    }

    /**
     * output initUIMenuBarLayout method
     */
    public void initUIMenuBarLayout()
    {
        // Menus are filled only with inherited items; the receipt action is added only to the
        // toolbar.
        this.menuBar.add(menuFile);
        this.menuBar.add(menuView);
        this.menuBar.add(menuTool);
		this.menuBar.add(MenuService);
        this.menuBar.add(menuHelp);
        this.menuFile.add(menuItemPageSetup);
        this.menuFile.add(menuItemPrint);
        this.menuFile.add(menuItemCloudFeed);
        this.menuFile.add(menuItemPrintPreview);
        this.menuFile.add(kDSeparator1);
        this.menuFile.add(menuItemCloudScreen);
		this.menuFile.add(menuItemCloudShare);
        this.menuFile.add(menuItemExitCurrent);
		this.menuFile.add(kdSeparatorFWFile1);
        this.menuView.add(menuItemQuery);
        this.menuView.add(menuItemRefresh);
        this.menuView.add(kDSeparator2);
        this.menuView.add(menuItemChart);
        this.menuTool.add(menuItemSendMessage);
        this.menuTool.add(menuItemCalculator);
        this.menuTool.add(menuItemToolBarCustom);
        this.MenuService.add(MenuItemKnowStore);
        this.MenuService.add(MenuItemAnwser);
        this.MenuService.add(SepratorService);
        this.MenuService.add(MenuItemRemoteAssist);
        this.menuHelp.add(menuItemHelp);
        this.menuHelp.add(kDSeparator12);
        this.menuHelp.add(menuItemRegPro);
        this.menuHelp.add(menuItemPersonalSite);
        this.menuHelp.add(helpseparatorDiv);
        this.menuHelp.add(menuitemProductval);
        this.menuHelp.add(kDSeparatorProduct);
        this.menuHelp.add(menuItemAbout);

    }

    /**
     * output initUIToolBarLayout method
     */
    public void initUIToolBarLayout()
    {
        // The receipt button is added after both separators, which places it at the end of the
        // toolbar.
        this.toolBar.add(btnPageSetup);
        this.toolBar.add(btnCloud);
		this.toolBar.add(btnXunTong);
		this.toolBar.add(kDSeparatorCloud);
        this.toolBar.add(btnRefresh);
        this.toolBar.add(btnQuery);
        this.toolBar.add(btnPrint);
        this.toolBar.add(btnPrintPreview);
        this.toolBar.add(btnChart);
        this.toolBar.add(separator1);
        this.toolBar.add(separator2);
        this.toolBar.add(receipt);

    }

    /**
     * output registerBindings method
     */
    private void registerBindings()
    {

    }

    /**
     * output registerUIState method
     */
    private void registerUIState()
    {

    }

    /**
     * output getUIHandlerClassName method
     */
    public String getUIHandlerClassName() {
        // Both prepareInit and prepareActionReceipt put this name into their request contexts.
        return "com.dornemex.eas.tm.im.rpt.app.AddSyncLogRptUIHandler";
    }

    public IUIActionPostman prepareInit() {
        // A non-null postman gets a request context naming this window's handler; a null one is
        // returned as is.
        IUIActionPostman clientHanlder = super.prepareInit();
        if (clientHanlder != null) {
            RequestContext request = new RequestContext();
            request.setClassName(getUIHandlerClassName());
            clientHanlder.setRequestContext(request);
        }
        return clientHanlder;
    }

    public boolean isPrepareInit() {
        return false;
    }

    protected void initUIP() {
        super.initUIP();
    }

    /**
     * output setDataObject method
     */
    public void setDataObject(IObjectValue dataObject) {
        super.setDataObject(dataObject);
    }

    /**
     * output loadFields method
     */
    public void loadFields()
    {
        dataBinder.loadFields();
    }

    /**
     * output storeFields method
     */
    public void storeFields()
    {
        dataBinder.storeFields();
    }

    /**
     * output registerValidator method
     */
    protected void registerValidator()
    {
        getValidateHelper().setCustomValidator(getValidator());
    }

    /**
     * output setOprtState method
     */
    public void setOprtState(String oprtType)
    {
        super.setOprtState(oprtType);
    }

    /**
     * output actionReceipt_actionPerformed method
     */
    public void actionReceipt_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
    }

    /**
     * Builds the RequestContext for the receipt action
     */
    public RequestContext prepareActionReceipt(IItemAction itemAction) throws Exception {
		// Builds a fresh request context for the receipt action that names the same handler class
		// as prepareInit.
		RequestContext request = new RequestContext();
		if (request != null) {
			request.setClassName(getUIHandlerClassName());
		}
		return request;
	}

	public boolean isPrepareActionReceipt() {
        return false;
    }

	/**
	 * The key uses the package and the concrete window name, not this abstract class's name.
	 */
	public IMetaDataPK getMetaDataPK() {
    	return new MetaDataPK("com.dornemex.eas.tm.im.rpt.client", "AddSyncLogRptUI");
    }




}
