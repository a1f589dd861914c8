/*
 * Abstract Swing base for a filter dialog that puts an empty KDLayout panel above a separator and
 * confirm/cancel buttons, on top of the inherited CoreUI frame. The constructor runs jbInit to
 * build the actions and components and then initUIP. Each action, when fired, first stores the
 * organisation key in the UI context and then dispatches by method name to its matching
 * *_actionPerformed method. The handler class name from getUIHandlerClassName is placed in every
 * RequestContext that prepareInit and the per-action prepare methods build.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.client;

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

import org.apache.log4j.Logger;

public abstract class AbstractCheckItemFilterUI extends CoreUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractCheckItemFilterUI.class);
    protected KDPanel panelFilter;
    protected KDSeparator kDSeparator2;
    protected KDButton btnComfire;
    protected KDButton btnCancle;
    /**
     * Null until jbInit runs in the constructor; the action type shares its name with this field.
     */
    protected actionComfire actionComfire = null;
    protected actionCancle actionCancle = null;
    /**
     * output class constructor
     */
    public AbstractCheckItemFilterUI() throws Exception
    {
        super();
        // jbInit must run before initUIP so that the components and actions exist when the
        // inherited initialisation runs.
        this.jbInit();
        this.initUIP();
    }

    /**
     * output jbInit method
     */
    private void jbInit() throws Exception
    {
        // The bundle is keyed by this abstract class's name, so subclasses read titles and labels
        // from this class's bundle, not their own.
        this.resHelper = new ResourceBundleHelper(AbstractCheckItemFilterUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        
        // resHelper is already assigned above, which the action constructors need because they
        // read their labels from it.
        this.actionComfire = new actionComfire(this);
        // Each action is registered under a name equal to its field name and gets a
        // PermissionService added.
        getActionManager().registerAction("actionComfire", actionComfire);
         this.actionComfire.addService(new PermissionService());
        this.actionCancle = new actionCancle(this);
        getActionManager().registerAction("actionCancle", actionCancle);
         this.actionCancle.addService(new PermissionService());
        panelFilter = new KDPanel();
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
     * Copies the parent's toolbars into a new array and adds none; if the parent returns null, the
     * result is an empty array of length 0.
     */
    public KDToolBar[] getUIMultiToolBar(){
    	java.util.List list = new java.util.ArrayList();
    	KDToolBar[] bars = super.getUIMultiToolBar();
    	
    	if (bars != null){
    		list.addAll(java.util.Arrays.asList(bars));
    	}

    	return (KDToolBar[])list.toArray(new KDToolBar[list.size()]);
    }

	/**
     * output initUIContentLayout method
     */
    public void initUIContentLayout()
    {
        // Absolute layout inside a 550 by 390 frame: the panel spans x 2 to 548 and y 3 to 341,
        // and the separator sits at y 352. Confirm covers x 368 to 441 and cancel covers x 460 to
        // 533, both 73 wide, so both fit inside the 550 width.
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
        // Stores the same rectangle passed to setBounds above; if the panel bounds change, this
        // property should carry the same values.
        panelFilter.putClientProperty("OriginalBounds", new Rectangle(2, 3, 546, 338));

    }

	/**
     * output initUIMenuBarLayout method
     */
    public void initUIMenuBarLayout()
    {
        // Menus and their items are added in the order they appear in the bar and in each menu.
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

    private void registerBindings(){
	}
	private void registerUIState(){	}
	/**
	 * This string names the handler class in every RequestContext built by prepareInit,
	 * prepareactionComfire and prepareactionCancle.
	 */
	public String getUIHandlerClassName() {
	    return "com.dornemex.eas.tm.td.cloud.datamodel.app.CheckItemFilterUIHandler";
	}
	public IUIActionPostman prepareInit() {
    	// A null postman from the parent is returned unchanged, without a request context.
    	IUIActionPostman clientHanlder = super.prepareInit();
    	if (clientHanlder != null) {
    		RequestContext request = new RequestContext();
    		request.setClassName(getUIHandlerClassName());
    		clientHanlder.setRequestContext(request);
    	}
        return clientHanlder;
	}

	/**
	 * Returning false reports that no preparation step is used at initialisation.
	 */
	public boolean isPrepareInit() {
    	return false;
    }

    protected void initUIP() {
        super.initUIP();
    }
    

    /**
     * output setDataObject method
     */
    public void setDataObject(IObjectValue dataObject)
    {
    	IObjectValue ov = dataObject;
        super.setDataObject(ov);
    }

    /**
     * output loadFields method
     */
    public void loadFields()
    {
        // Delegates entirely to the inherited dataBinder.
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
     * Methods of UI validator registered into the UI
     */
    protected void registerValidator() 
    {
        // Installs whatever getValidator returns as the custom validator of the validate helper.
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
     * output prepareactionComfire method
     */
    public RequestContext prepareactionComfire(IItemAction itemAction) throws Exception
    {
        // A new RequestContext naming the handler class is built on each call.
        RequestContext request = new RequestContext();
        if (request != null) {
            request.setClassName(getUIHandlerClassName());
        }
        return request;
    }
    /**
     * Returns false, reporting that the confirm action uses no prepare step.
     */
    public boolean isPrepareactionComfire() {
    	return false;
    }
    /**
     * output prepareactionCancle method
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
     * Returns false, reporting that the cancel action uses no prepare step.
     */
    public boolean isPrepareactionCancle() {
    	return false;
    }

	/**
	 * confirm action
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
	        // The action starts disabled, so its button is inactive until something enables the
	        // action.
	        setEnabled(false);
		    _tempStr = resHelper.getString("actionComfire.SHORT_DESCRIPTION");
	        putValue(SHORT_DESCRIPTION, _tempStr);
	        _tempStr = resHelper.getString("actionComfire.LONG_DESCRIPTION");
	        putValue(LONG_DESCRIPTION, _tempStr);
	        _tempStr = resHelper.getString("actionComfire.NAME");
	        putValue(NAME, _tempStr);
		}

		public void actionPerformed(ActionEvent e)
		{
			// The organisation key is written to the UI context under "ORG.PK" before dispatch,
			// replacing any earlier value. innerActionPerformed then locates the handler by the
			// string "actionComfire_actionPerformed", so renaming that method breaks the link
			// without a compile error.
			AbstractCheckItemFilterUI.this.getUIContext().put("ORG.PK", AbstractCheckItemFilterUI.this.getOrgPK(this)); 
			innerActionPerformed("eas", AbstractCheckItemFilterUI.this, "actionComfire", "actionComfire_actionPerformed", e);
		}
	}

	/**
	 * cancel action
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
	        // Starts disabled, like the confirm action.
	        setEnabled(false);
		    _tempStr = resHelper.getString("actionCancle.SHORT_DESCRIPTION");
	        putValue(SHORT_DESCRIPTION, _tempStr);
	        _tempStr = resHelper.getString("actionCancle.LONG_DESCRIPTION");
	        putValue(LONG_DESCRIPTION, _tempStr);
	        _tempStr = resHelper.getString("actionCancle.NAME");
	        putValue(NAME, _tempStr);
		}

		public void actionPerformed(ActionEvent e)
		{
			// Same sequence as confirm: the context key is set first, then the handler is located
			// by the string "actionCancle_actionPerformed", so that method's name must not change.
			AbstractCheckItemFilterUI.this.getUIContext().put("ORG.PK", AbstractCheckItemFilterUI.this.getOrgPK(this)); 
			innerActionPerformed("eas", AbstractCheckItemFilterUI.this, "actionCancle", "actionCancle_actionPerformed", e);
		}
	}

    /**
     * output getMetaDataPK method
     */
    public IMetaDataPK getMetaDataPK()
    {
        // The key uses the concrete UI name "CheckItemFilterUI" together with this package, not
        // the name of this abstract class.
        return new MetaDataPK("com.dornemex.eas.tm.td.cloud.datamodel.client", "CheckItemFilterUI");
    }

}
