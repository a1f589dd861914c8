/*
 * Defines the frame of the upgrade-trace filter dialog: a large filter panel above a separator,
 * with confirm and cancel buttons on the bottom right. The constructor runs jbInit, which builds
 * the two actions and the buttons, and then initUIP. The layout methods place these parts and fill
 * in the inherited menus and toolbar. Each button fires its action through a proxy, and the action
 * calls an empty actionComfire_actionPerformed or actionCancle_actionPerformed hook for a subclass
 * to override. Every server request this class prepares names DataUpgradeTraceFilterUIHandler as
 * its handler.
 */
package com.dornemex.eas.tm.im.upgrade.client;

import com.dornemex.bos.appframework.client.servicebinding.ActionProxyFactory;
import com.dornemex.bos.ctrl.swing.KDButton;
import com.dornemex.bos.ctrl.swing.KDLayout;
import com.dornemex.bos.ctrl.swing.KDPanel;
import com.dornemex.bos.ctrl.swing.KDSeparator;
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
import com.dornemex.eas.framework.client.CoreUI;
import com.dornemex.eas.framework.client.service.PermissionService;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Logger;

public abstract class AbstractDataUpgradeTraceFilterUI extends CoreUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractDataUpgradeTraceFilterUI.class);
    protected KDPanel panelFilter;
    protected KDSeparator kDSeparator2;
    protected KDButton btnComfire;
    protected KDButton btnCancle;
    protected actionComfire actionComfire = null;
    protected actionCancle actionCancle = null;
    /**
     * output class constructor
     */
    public AbstractDataUpgradeTraceFilterUI() throws Exception
    {
        super();
        // jbInit must run before initUIP because it creates the actions and buttons that the rest
        // of setup refers to.
        this.jbInit();
        this.initUIP();
    }

    /**
     * output jbInit method
     */
    private void jbInit() throws Exception
    {
        // Texts are looked up by key in a bundle named after this abstract class, so a subclass
        // reads the same bundle.
        this.resHelper = new ResourceBundleHelper(AbstractDataUpgradeTraceFilterUI.class.getName()); 
        //set the title of the form
        this.setUITitle(resHelper.getString("this.title"));
        //actionComfire
        this.actionComfire = new actionComfire(this);
        // Each action is registered under its field name and carries a PermissionService.
        getActionManager().registerAction("actionComfire", actionComfire);
        this.actionComfire.addService(new PermissionService());
        //actionCancle
        this.actionCancle = new actionCancle(this);
        getActionManager().registerAction("actionCancle", actionCancle);
        this.actionCancle.addService(new PermissionService());
        this.panelFilter = new KDPanel();
        this.kDSeparator2 = new KDSeparator();
        this.btnComfire = new KDButton();
        this.btnCancle = new KDButton();
        this.panelFilter.setName("panelFilter");
        this.kDSeparator2.setName("kDSeparator2");
        this.btnComfire.setName("btnComfire");
        this.btnCancle.setName("btnCancle");
        // CoreUI		
        this.btnPageSetup.setVisible(false);				
        this.btnCloud.setVisible(false);				
        this.btnXunTong.setVisible(false);				
        this.kDSeparatorCloud.setVisible(false);				
        this.menuItemPageSetup.setVisible(false);				
        this.menuItemCloudFeed.setVisible(false);				
        this.menuItemCloudScreen.setEnabled(false);
        this.menuItemCloudScreen.setVisible(false);				
        this.menuItemCloudShare.setVisible(false);				
        this.kdSeparatorFWFile1.setVisible(false);
        // btnComfire
        this.btnComfire.setAction((IItemAction)ActionProxyFactory.getProxy(actionComfire, new Class[] { IItemAction.class }, getServiceContext()));
        this.btnComfire.setText(resHelper.getString("btnComfire.text"));
        // btnCancle
        this.btnCancle.setAction((IItemAction)ActionProxyFactory.getProxy(actionCancle, new Class[] { IItemAction.class }, getServiceContext()));
        this.btnCancle.setText(resHelper.getString("btnCancle.text"));

        // Both registration methods are empty, so dataBinder has no fields to load or store.
        this.registerBindings();

        this.registerUIState();
    }

	/**
	 * Returns a copy of the superclass toolbars and adds none of its own; if the superclass
	 * returns null, the result is an empty array, not null.
	 */
	public KDToolBar[] getUIMultiToolBar(){
		List<KDToolBar> list = new ArrayList<KDToolBar>();
		KDToolBar[] bars = super.getUIMultiToolBar();
		if(bars != null){
			list.addAll(Arrays.asList(bars));
		}
		return list.toArray(new KDToolBar[list.size()]);
	}



    /**
     * output initUIContentLayout method
     */
    public void initUIContentLayout()
    {
        // Uses absolute layout in a 550x390 form: the filter panel fills the top 338 pixels, the
        // separator sits at y=352, and the two 73x21 buttons sit below it on the right.
        this.setBounds(new Rectangle(10, 10, 550, 390));
        this.setLayout(null);
        panelFilter.setBounds(new Rectangle(2, 3, 546, 338));
        this.add(panelFilter, null);
        kDSeparator2.setBounds(new Rectangle(1, 352, 550, 5));
        this.add(kDSeparator2, null);
        btnComfire.setBounds(new Rectangle(368, 362, 73, 21));
        this.add(btnComfire, null);
        btnCancle.setBounds(new Rectangle(460, 361, 73, 21));
        this.add(btnCancle, null);
        //panelFilter
        panelFilter.setLayout(new KDLayout());
        panelFilter.putClientProperty("OriginalBounds", new Rectangle(2, 3, 546, 338));

    }

    /**
     * output initUIMenuBarLayout method
     */
    public void initUIMenuBarLayout()
    {
        // Adds only the inherited menus and items, in display order, and adds nothing specific to
        // this dialog.
        this.menuBar.add(menuFile);
        this.menuBar.add(menuTool);
        this.menuBar.add(MenuService);
        this.menuBar.add(menuHelp);

        this.menuFile.add(menuItemPageSetup);
        this.menuFile.add(kDSeparator1);
        this.menuFile.add(menuItemCloudFeed);
        this.menuFile.add(menuItemCloudScreen);
        this.menuFile.add(menuItemCloudShare);
        this.menuFile.add(kdSeparatorFWFile1);
        this.menuFile.add(menuItemExitCurrent);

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
        this.toolBar.add(btnPageSetup);
        this.toolBar.add(btnCloud);
        this.toolBar.add(btnXunTong);
        this.toolBar.add(kDSeparatorCloud);


    }

	/**
	 * Names the server-side handler class that prepareInit and the two prepare methods put into
	 * their request contexts.
	 */
	public String getUIHandlerClassName() {
	    return "com.dornemex.eas.tm.im.upgrade.app.DataUpgradeTraceFilterUIHandler";
	}
	
	
	/**
     * prepare call init 
     */
    public IUIActionPostman prepareInit() {
    	// A handler context is attached only when the superclass returns a postman, otherwise null
    	// is returned unchanged.
    	IUIActionPostman clientHanlder = super.prepareInit();
    	if (clientHanlder != null) {
    		RequestContext request = new RequestContext();
    		request.setClassName(getUIHandlerClassName());
		    clientHanlder.setRequestContext(request);
		}
		return clientHanlder;
	}

	
	/**
     * prepare call init 
     */
    public boolean isPrepareInit() {
    	// Returns false, so the prepared init call is declared as not used.
    	return false;
    }

    /**
     * output initUIP method
     */
    protected void initUIP()
    {
                super.initUIP();
    }




    /**
     * output setDataObject method ***/
    public void setDataObject(IObjectValue dataObject)
    {
        // Passes the object straight to CoreUI with no type check or cast.
        IObjectValue ov = dataObject;    
        super.setDataObject(ov);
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
	 * register the custom validator
	 */
	protected void registerValidator() {
		this.getValidateHelper().setCustomValidator(getValidator());
    }

    public void setOprtState(String oprtType)
    {
        super.setOprtState(oprtType);
    }

    /**
     * output registerBindings method
     */
    private void registerBindings(){

    }

    /**
     * output registerUIState method
     */
    private void registerUIState(){

    }

    /**
     * output actionComfire_actionPerformed method
     */
    public void actionComfire_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /**
     * output actionCancle_actionPerformed method
     */
    public void actionCancle_actionPerformed(ActionEvent e) throws Exception
    {
    }

	/**
	 * prepare call actionComfire(IItemAction)
	 */
	public RequestContext prepareactionComfire(IItemAction itemAction) throws Exception {
		// Builds a fresh context that names the handler class, and isPrepareactionComfire returns
		// false.
		RequestContext request = new RequestContext();
		if(request != null) {
			request.setClassName(getUIHandlerClassName());
		}
		return request;
	}

	/**
	 * prepare call actionComfire(IItemAction)
	 */
	public boolean isPrepareactionComfire() {
		return false;
	}
	/**
	 * prepare call actionCancle(IItemAction)
	 */
	public RequestContext prepareactionCancle(IItemAction itemAction) throws Exception {
		// Same as prepareactionComfire, for the cancel action.
		RequestContext request = new RequestContext();
		if(request != null) {
			request.setClassName(getUIHandlerClassName());
		}
		return request;
	}

	/**
	 * prepare call actionCancle(IItemAction)
	 */
	public boolean isPrepareactionCancle() {
		return false;
	}

    /**
     * output actionComfire class
     */
    protected class actionComfire extends ItemAction {
        public actionComfire() {
            this(null);
        }
        public actionComfire(IUIObject uiObject) {
            super(uiObject);
            String _tempStr = null;
            // The action starts disabled, and DataUpgradeTraceFilterUI enables the buttons in
            // onLoad. Its tooltip texts and label come from the resource bundle.
            this.setEnabled(false);
            _tempStr = resHelper.getString("actionComfire.SHORT_DESCRIPTION");
            this.putValue(ItemAction.SHORT_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("actionComfire.LONG_DESCRIPTION");
            this.putValue(ItemAction.LONG_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("actionComfire.NAME");
            this.putValue(ItemAction.NAME, _tempStr);
        }

        public void actionPerformed(ActionEvent e) {
    		// Before dispatching, stores the organisation key from getOrgPK in the UI context
    		// under "ORG.PK". It then passes the outer UI and the hook's method name as a string.
    		getUIContext().put("ORG.PK", getOrgPK(this));
            this.innerActionPerformed("eas", AbstractDataUpgradeTraceFilterUI.this, "actionComfire", "actionComfire_actionPerformed", e);
        }

    }

    /**
     * output actionCancle class
     */
    protected class actionCancle extends ItemAction {
        public actionCancle() {
            this(null);
        }
        public actionCancle(IUIObject uiObject) {
            super(uiObject);
            String _tempStr = null;
            // Disabled at first, like actionComfire.
            this.setEnabled(false);
            _tempStr = resHelper.getString("actionCancle.SHORT_DESCRIPTION");
            this.putValue(ItemAction.SHORT_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("actionCancle.LONG_DESCRIPTION");
            this.putValue(ItemAction.LONG_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("actionCancle.NAME");
            this.putValue(ItemAction.NAME, _tempStr);
        }

        public void actionPerformed(ActionEvent e) {
    		// Mirrors actionComfire.actionPerformed, but dispatches to
    		// actionCancle_actionPerformed.
    		getUIContext().put("ORG.PK", getOrgPK(this));
            this.innerActionPerformed("eas", AbstractDataUpgradeTraceFilterUI.this, "actionCancle", "actionCancle_actionPerformed", e);
        }

    }

    /**
     * output getMetaDataPK method
     */
    public IMetaDataPK getMetaDataPK()
    {
        // Returns the metadata key of the concrete DataUpgradeTraceFilterUI, not of this abstract
        // class.
        return new MetaDataPK("com.dornemex.eas.tm.im.upgrade.client", "DataUpgradeTraceFilterUI");
    }




}
