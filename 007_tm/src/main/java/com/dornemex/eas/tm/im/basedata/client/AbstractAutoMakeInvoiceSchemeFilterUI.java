/*
 * Builds the base of a filter dialog: a fixed 550 by 390 window with an empty filter panel, a
 * separator, and confirm and cancel buttons. The constructor runs jbInit, which creates the two
 * actions, registers each with the action manager under its field name, gives each a
 * PermissionService, and wires each button to a proxy of its action. When a button fires, its
 * action puts the organisation key into the UI context and passes the name of
 * actionComfire_actionPerformed or actionCancle_actionPerformed to innerActionPerformed. Requests
 * built for init and for each action carry the class name from getUIHandlerClassName.
 */
package com.dornemex.eas.tm.im.basedata.client;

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

public abstract class AbstractAutoMakeInvoiceSchemeFilterUI extends CoreUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractAutoMakeInvoiceSchemeFilterUI.class);
    protected KDPanel panelFilter;
    protected KDSeparator kDSeparator2;
    protected KDButton btnComfire;
    protected KDButton btnCancle;
    /**
     * Both actions stay null until jbInit creates them, and that must happen before the buttons
     * are given their actions.
     */
    protected actionComfire actionComfire = null;
    protected actionCancle actionCancle = null;

    public AbstractAutoMakeInvoiceSchemeFilterUI() throws Exception
    {
        super();
        // jbInit runs before the superclass hook initUIP, so the actions, buttons and resource
        // helper already exist when initUIP is called.
        this.jbInit();
        this.initUIP();
    }

    private void jbInit() throws Exception
    {

        // The bundle is keyed on this abstract class's name, so subclasses also read the title,
        // button texts and action descriptions from it. The action constructors read resHelper, so
        // it must be assigned before the actions are created.
        this.resHelper = new ResourceBundleHelper(AbstractAutoMakeInvoiceSchemeFilterUI.class.getName()); 
        this.setUITitle(resHelper.getString("this.title"));
        this.actionComfire = new actionComfire(this);
        getActionManager().registerAction("actionComfire", actionComfire);
         // Each action gets its own PermissionService instance.
         this.actionComfire.addService(new PermissionService());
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
        this.registerBindings();
        this.registerUIState();
		
    }
    /**
     * Copies the superclass toolbars into a new array and adds none of its own. If the superclass
     * returns null, the result is an empty array, not null.
     */
    public KDToolBar[] getUIMultiToolBar(){
        List list = new ArrayList();
        KDToolBar[] bars = super.getUIMultiToolBar();
        if (bars != null) {
            list.addAll(Arrays.asList(bars));
        }
        return (KDToolBar[])list.toArray(new KDToolBar[list.size()]);
    }



    public void initUIContentLayout()
    {
        // Absolute layout: the panel spans y 3 to 341, the separator sits at y 352, and both
        // buttons sit below it at y 361 to 362.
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
        // The panel keeps the same rectangle as its bounds under the client property
        // OriginalBounds, next to its KDLayout.
        panelFilter.putClientProperty("OriginalBounds", new Rectangle(2, 3, 546, 338));


    }

	public void initUIMenuBarLayout()
	{
		// The menus appear in the order they are added: File, Tool, Service, Help. Within each
		// menu, items also follow the order they are added.
		this.menuBar.add(menuFile);
		this.menuBar.add(menuTool);
		this.menuBar.add(MenuService);
		this.menuBar.add(menuHelp);
		

		menuFile.add(menuItemPageSetup);
		menuFile.add(kDSeparator1);
		menuFile.add(menuItemCloudFeed);
		menuFile.add(menuItemCloudScreen);
		menuFile.add(menuItemCloudShare);
		menuFile.add(kdSeparatorFWFile1);
		menuFile.add(menuItemExitCurrent);

		
		

		menuTool.add(menuItemSendMessage);
		menuTool.add(menuItemCalculator);
		menuTool.add(menuItemToolBarCustom);

		


		
        MenuService.add(MenuItemKnowStore);
        MenuService.add(MenuItemAnwser);
        MenuService.add(SepratorService);
		MenuService.add(MenuItemRemoteAssist);
		

		
		menuHelp.add(menuItemHelp);
		menuHelp.add(kDSeparator12);
		menuHelp.add(menuItemRegPro);
		menuHelp.add(menuItemPersonalSite);
		menuHelp.add(helpseparatorDiv);
		menuHelp.add(menuitemProductval);
		menuHelp.add(kDSeparatorProduct);
		menuHelp.add(menuItemAbout);

	}

	public void initUIToolBarLayout()
	{
		// The toolbar holds only the four items that jbInit hides.
		this.toolBar.add(btnPageSetup);
		this.toolBar.add(btnCloud);
		this.toolBar.add(btnXunTong);
		this.toolBar.add(kDSeparatorCloud);

	}

    private void registerBindings(){		
    }
    private void registerUIState(){		
    }
    /**
     * This name is written into the request context by prepareInit and by both prepare methods for
     * the actions.
     */
    public String getUIHandlerClassName() {
        return "com.dornemex.eas.tm.im.basedata.app.AutoMakeInvoiceSchemeFilterUIHandler";
    }
    /**
     * If the superclass returns no postman, no request context is attached and null is returned.
     */
    public IUIActionPostman prepareInit() {
        IUIActionPostman clientHanlder = super.prepareInit();
        if (clientHanlder != null) {
        RequestContext rq = new RequestContext();
            rq.setClassName(getUIHandlerClassName());
            clientHanlder.setRequestContext(rq);
       }
      return clientHanlder;
    }

    /**
     * Returns false, so initialisation is not marked for preparation.
     */
    public boolean isPrepareInit() {
        return false;
    }

    protected void initUIP() {
    	super.initUIP();
    }




	public void setDataObject(IObjectValue dataObject)
	{
		// The object is passed to the superclass unchanged.
		IObjectValue ov = dataObject;
		super.setDataObject(ov);

	}
	
	

    public void loadFields()
    {
     	// Loading and storing both delegate to dataBinder; registerBindings adds no bindings in
     	// this class.
     	dataBinder.loadFields();
    }
		

    public void storeFields()
    {
		dataBinder.storeFields();
    }

	
    protected void registerValidator()
    {
		// The result of getValidator is installed as the custom validator on the validate helper.
		getValidateHelper().setCustomValidator(getValidator());
    }

    public void setOprtState(String oprtType)
    {
		super.setOprtState(oprtType);

	}

	
	public void actionComfire_actionPerformed(ActionEvent e) throws Exception
	{
	}
	public void actionCancle_actionPerformed(ActionEvent e) throws Exception
	{
	}

    public IMetaDataPK getMetaDataPK(){
    	return new MetaDataPK("com.dornemex.eas.tm.im.basedata.client", "AutoMakeInvoiceSchemeFilterUI");
    }




	/**
	 * This action is bound to btnComfire, and its handler method is named
	 * actionComfire_actionPerformed.
	 */
	protected class actionComfire extends ItemAction
	{     
		public actionComfire()
		{
			this(null);
		}

		public actionComfire(IUIObject uiObject)
		{     
			super(uiObject);
			String _tempStr = null;
			// The action is created disabled, so its button does nothing until code enables the
			// action.
			this.setEnabled(false);	 
			_tempStr = resHelper.getString("actionComfire.SHORT_DESCRIPTION");
			this.putValue(ItemAction.SHORT_DESCRIPTION, _tempStr);
			_tempStr = resHelper.getString("actionComfire.LONG_DESCRIPTION");
			this.putValue(ItemAction.LONG_DESCRIPTION, _tempStr);
			_tempStr = resHelper.getString("actionComfire.NAME");
			this.putValue(ItemAction.NAME, _tempStr);
		}
        public void actionPerformed(ActionEvent e)
        {
            // The organisation key from getOrgPK for this action is stored under "ORG.PK" before
            // dispatch, so the handler can read it from the UI context.
            getUIContext().put("ORG.PK", getOrgPK(this));
            innerActionPerformed("eas", AbstractAutoMakeInvoiceSchemeFilterUI.this, "actionComfire", "actionComfire_actionPerformed", e);
        }
	}

	/**
	 * The cancel action has the same structure as the confirm action, with its own resource keys
	 * and handler method name.
	 */
	protected class actionCancle extends ItemAction
	{     
		public actionCancle()
		{
			this(null);
		}

		public actionCancle(IUIObject uiObject)
		{     
			super(uiObject);
			String _tempStr = null;
			this.setEnabled(false);	 
			_tempStr = resHelper.getString("actionCancle.SHORT_DESCRIPTION");
			this.putValue(ItemAction.SHORT_DESCRIPTION, _tempStr);
			_tempStr = resHelper.getString("actionCancle.LONG_DESCRIPTION");
			this.putValue(ItemAction.LONG_DESCRIPTION, _tempStr);
			_tempStr = resHelper.getString("actionCancle.NAME");
			this.putValue(ItemAction.NAME, _tempStr);
		}
        public void actionPerformed(ActionEvent e)
        {
            // Same order as the confirm action: store "ORG.PK" first, then dispatch to
            // actionCancle_actionPerformed.
            getUIContext().put("ORG.PK", getOrgPK(this));
            innerActionPerformed("eas", AbstractAutoMakeInvoiceSchemeFilterUI.this, "actionCancle", "actionCancle_actionPerformed", e);
        }
	}


    /**
     * Builds a fresh request each time, carrying the handler class name; it is not shared with the
     * request from prepareInit.
     */
    public RequestContext prepareactionComfire(IItemAction itemAction) throws Exception
    {
        RequestContext request = new RequestContext();
        if (request != null) {
            request.setClassName(getUIHandlerClassName());
        }
		return request;
	}
    /**
     * Returning false marks the confirm action as not needing preparation.
     */
    public boolean isPrepareactionComfire()
    {
        return false;
    }

    /**
     * Mirrors prepareactionComfire for the cancel action.
     */
    public RequestContext prepareactionCancle(IItemAction itemAction) throws Exception
    {
	    RequestContext request = new RequestContext();
	    if (request != null) {
            request.setClassName(getUIHandlerClassName());
       }
	   return request;
	}
    /**
     * Returning false marks the cancel action as not needing preparation.
     */
    public boolean isPrepareactionCancle()
    {
        return false;
    }
}
