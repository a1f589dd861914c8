/*
 * Base Swing dialog for choosing upgrade filters: a filter panel above a separator, with confirm
 * and cancel buttons. The constructor runs jbInit, then initUIP. jbInit sets resHelper before it
 * creates the two actions, binds them to the buttons and hides inherited cloud and page-setup
 * controls. Clicking a button stores the organization key in the UI context and dispatches by
 * method name to actionComfire_actionPerformed or actionCancle_actionPerformed, which are empty
 * here for a subclass to fill. The prepare methods put the handler class name into the request
 * context.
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

public abstract class AbstractDataUpgradeFilterUI extends CoreUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractDataUpgradeFilterUI.class);
    protected KDPanel panelFilter;
    protected KDSeparator kDSeparator2;
    protected KDButton btnComfire;
    protected KDButton btnCancle;
    /**
     * Both actions stay null until jbInit creates them in the constructor.
     */
    protected actionComfire actionComfire = null;
    protected actionCancle actionCancle = null;
    public AbstractDataUpgradeFilterUI() throws Exception
    {
        super();
        this.jbInit();
        this.initUIP();
    }

    private void jbInit() throws Exception
    {
        // resHelper must be set first: the title and the constructors of both action classes read
        // their strings from it.
        this.resHelper = new ResourceBundleHelper(AbstractDataUpgradeFilterUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.actionComfire = new actionComfire(this);
        // The names registered here match the action names passed to innerActionPerformed in each
        // action's actionPerformed.
        getActionManager().registerAction("actionComfire", actionComfire);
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
        // The layout methods below still place these inherited controls in the toolbar and menus;
        // hiding them here keeps them out of view.
        this.btnPageSetup.setVisible(false);		
        this.btnCloud.setVisible(false);		
        this.btnXunTong.setVisible(false);		
        this.kDSeparatorCloud.setVisible(false);		
        this.menuItemPageSetup.setVisible(false);		
        this.menuItemCloudFeed.setVisible(false);		
        // The cloud screen item is disabled as well as hidden.
        this.menuItemCloudScreen.setEnabled(false);		
        this.menuItemCloudScreen.setVisible(false);		
        this.menuItemCloudShare.setVisible(false);		
        this.kdSeparatorFWFile1.setVisible(false);
        // Each button gets a proxy of its action, built for the IItemAction interface with the
        // service context. setText follows setAction, so the resource label set here is the one
        // that stays.
        this.btnComfire.setAction((IItemAction)ActionProxyFactory.getProxy(actionComfire, new Class[] { IItemAction.class }, getServiceContext()));		
        this.btnComfire.setText(resHelper.getString("btnComfire.text"));
        this.btnCancle.setAction((IItemAction)ActionProxyFactory.getProxy(actionCancle, new Class[] { IItemAction.class }, getServiceContext()));		
        this.btnCancle.setText(resHelper.getString("btnCancle.text"));
        this.registerBindings();
		
        this.registerUIState();
    }

    public KDToolBar[] getUIMultiToolBar()
    {
        List<KDToolBar> list = new ArrayList<KDToolBar>();
        // Copies the inherited toolbars into a fresh array; a null from the superclass yields an
        // empty array instead of null.
        KDToolBar[] bars = super.getUIMultiToolBar();
        if (bars != null)
        {
            list.addAll(Arrays.asList(bars));
        }

        return (KDToolBar[]) list.toArray(new KDToolBar[list.size()]);
    }

    public void initUIContentLayout()
    {
        // Absolute layout in a 550 by 390 area: the panel spans y 3 to 341 and the separator y 352
        // to 357. The buttons run from y 361 or 362 to 382 or 383, with confirm at x 368 and
        // cancel at x 460.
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
        panelFilter.setLayout(new KDLayout());
        // The panel's original bounds are recorded as a client property, matching the bounds set
        // above, alongside its own KDLayout.
        panelFilter.putClientProperty("OriginalBounds", new Rectangle(2, 3, 546, 338));


    }

	public void initUIMenuBarLayout() {
        this.menuBar.add(menuFile);
        this.menuBar.add(menuTool);
        this.menuBar.add(MenuService);
        this.menuBar.add(menuHelp);
		// Page setup and cloud items hidden in jbInit are still added here, so they keep their
		// menu positions.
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

	public void initUIToolBarLayout() {
        this.toolBar.add(btnPageSetup);
        this.toolBar.add(btnCloud);
        this.toolBar.add(btnXunTong);
        this.toolBar.add(kDSeparatorCloud);

	}


    private void registerBindings()
    {
    }

    private void registerUIState()
    {
    }

	/**
	 * The handler class named here is set on every request built by prepareInit and by the prepare
	 * action methods.
	 */
	public String getUIHandlerClassName() {
	    return "com.dornemex.eas.tm.im.upgrade.app.DataUpgradeFilterUIHandler";
	}

    public IUIActionPostman prepareInit()
    {
        // A request context naming the handler class is attached only when the superclass returns
        // a postman.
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

    protected void initUIP()
    {
        super.initUIP();
    }


    public void setDataObject(IObjectValue dataObject)
    {
        IObjectValue ov = dataObject;
        super.setDataObject(ov);
    }
     
    /**
     * Field loading and storing go straight to dataBinder; registerBindings adds no bindings in
     * this class.
     */
    public void loadFields()
    {
            dataBinder.loadFields();
    }
    
    public void storeFields()
    {
            dataBinder.storeFields();
    }
     
    protected void registerValidator()
    {
        // Installs whatever getValidator returns as the custom validator.
        getValidateHelper().setCustomValidator(getValidator());
    }
    
    public void setOprtState(String oprtType)
    {
        super.setOprtState(oprtType);
    }
    
    /**
     * Empty hook reached through innerActionPerformed by its name string, so renaming it without
     * changing that string cuts off the confirm button; subclasses override it.
     */
    public void actionComfire_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /**
     * Same empty hook for the cancel button, dispatched by name in the same way.
     */
    public void actionCancle_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /**
     * Builds a request context carrying the handler class name; isPrepareactionComfire returns
     * false.
     */
    public RequestContext prepareactionComfire(IItemAction itemAction) throws Exception
    {
            RequestContext request = new RequestContext();
            if (request != null) {
                request.setClassName(getUIHandlerClassName());
            }
            return request;
    }
    	
    public boolean isPrepareactionComfire()
    {
        return false;
    }
    /**
     * Cancel counterpart of prepareactionComfire, with the same handler class name.
     */
    public RequestContext prepareactionCancle(IItemAction itemAction) throws Exception
    {
            RequestContext request = new RequestContext();
            if (request != null) {
                request.setClassName(getUIHandlerClassName());
            }
            return request;
    }
    	
    public boolean isPrepareactionCancle()
    {
        return false;
    }

    /**
     * Action behind the confirm button; its name and descriptions come from resHelper resources.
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
            // The action starts disabled; nothing in this class enables it.
            setEnabled(false);
            _tempStr = resHelper.getString("actionComfire.SHORT_DESCRIPTION");
            this.putValue(ItemAction.SHORT_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("actionComfire.LONG_DESCRIPTION");
            this.putValue(ItemAction.LONG_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("actionComfire.NAME");
            this.putValue(ItemAction.NAME, _tempStr);
        }

        public void actionPerformed(ActionEvent e)
        {
            // The organization key goes into the UI context under ORG.PK before dispatch, so the
            // hook can read it.
            getUIContext().put("ORG.PK",getOrgPK(this));
            innerActionPerformed("eas", AbstractDataUpgradeFilterUI.this, "actionComfire", "actionComfire_actionPerformed", e);
        }

    }

    protected class actionCancle extends ItemAction
    {
        /**
         * The no-argument constructor passes a null UI object to the constructor below.
         */
        public actionCancle()
        {
            this(null);
        }

        public actionCancle(IUIObject uiObject)
        {
            super(uiObject);
            String _tempStr = null;
            // Cancel also starts disabled, like confirm.
            setEnabled(false);
            _tempStr = resHelper.getString("actionCancle.SHORT_DESCRIPTION");
            this.putValue(ItemAction.SHORT_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("actionCancle.LONG_DESCRIPTION");
            this.putValue(ItemAction.LONG_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("actionCancle.NAME");
            this.putValue(ItemAction.NAME, _tempStr);
        }

        public void actionPerformed(ActionEvent e)
        {
            // Same ORG.PK step as confirm, then dispatch to actionCancle_actionPerformed.
            getUIContext().put("ORG.PK",getOrgPK(this));
            innerActionPerformed("eas", AbstractDataUpgradeFilterUI.this, "actionCancle", "actionCancle_actionPerformed", e);
        }

    }

    public IMetaDataPK getMetaDataPK()
    {
        // Metadata key for this UI: the client package plus the name DataUpgradeFilterUI.
        return new MetaDataPK("com.dornemex.eas.tm.im.upgrade.client", "DataUpgradeFilterUI");
    }




}
