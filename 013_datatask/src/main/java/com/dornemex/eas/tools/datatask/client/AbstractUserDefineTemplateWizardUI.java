/*
 * Builds a four-button wizard page (Cancel, Previous, Next, Finish) with a fixed-position layout
 * of an image panel beside a message panel. The constructor runs jbInit, which loads localized
 * texts and creates, registers and permission-wraps the four actions, and then initUIP. Each
 * action's actionPerformed stores the organisation key in the UI context and passes the event on
 * through innerActionPerformed to a handler method that is empty here, for subclasses to fill in.
 * The request-context builders all name the same server-side handler class through
 * getUIHandlerClassName.
 */
package com.dornemex.eas.tools.datatask.client;

import com.dornemex.bos.ctrl.swing.KDLayout;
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
import com.dornemex.eas.framework.client.wizard.WizardMessagePageUI;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import org.apache.log4j.Logger;

public abstract class AbstractUserDefineTemplateWizardUI extends WizardMessagePageUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractUserDefineTemplateWizardUI.class);
    /**
     * Each action field stays null until jbInit creates it, so it is only usable once the
     * constructor has finished.
     */
    protected ActionCancel actionCancel = null;
    protected ActionPrevious actionPrevious = null;
    protected ActionNext actionNext = null;
    protected ActionFinish actionFinish = null;
    /**
     * output class constructor
     */
    public AbstractUserDefineTemplateWizardUI() throws Exception
    {
        super();
        // jbInit must run before initUIP because it creates the resource helper and the actions
        // that later setup may use.
        this.jbInit();
        this.initUIP();
    }
    private void jbInit() throws Exception
    {
        // The resource bundle is keyed by this abstract class's name, so subclasses read their
        // texts from the same bundle unless they replace resHelper.
        this.resHelper = new ResourceBundleHelper(AbstractUserDefineTemplateWizardUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        //actionCancel
        this.actionCancel = new ActionCancel(this);
        // The string key is the name under which the action manager looks up the action; each of
        // the four actions gets a matching key.
        getActionManager().registerAction("actionCancel", actionCancel);
         // A new PermissionService is attached to each action, so every one of the four actions
         // carries its own permission service.
         this.actionCancel.addService(new com.dornemex.eas.framework.client.service.PermissionService());
        //actionPrevious
        this.actionPrevious = new ActionPrevious(this);
        getActionManager().registerAction("actionPrevious", actionPrevious);
         this.actionPrevious.addService(new com.dornemex.eas.framework.client.service.PermissionService());
        //actionNext
        this.actionNext = new ActionNext(this);
        getActionManager().registerAction("actionNext", actionNext);
         this.actionNext.addService(new com.dornemex.eas.framework.client.service.PermissionService());
        //actionFinish
        this.actionFinish = new ActionFinish(this);
        getActionManager().registerAction("actionFinish", actionFinish);
         this.actionFinish.addService(new com.dornemex.eas.framework.client.service.PermissionService());
        //labMsg
        this.labMsg.setText(resHelper.getString("labMsg.text"));
        this.labMsg.setAutoscrolls(true);


		

        // Both the binding and state registrations are empty in this class, so dataBinder starts
        // with no fields bound here.
        this.registerBindings();

        this.registerUIState();
        
    }
    public KDToolBar[] getUIMultiToolBar(){
		java.util.List list = new java.util.ArrayList();
		KDToolBar[] bars = super.getUIMultiToolBar();
		// If the parent returns null, the list stays empty and the method returns a zero-length
		// array rather than null.
		if(bars != null){
			list.addAll(java.util.Arrays.asList(bars));
		}
		return (KDToolBar[])list.toArray(new KDToolBar[list.size()]);
	}

	public void initUIContentLayout() {
		// Absolute positioning: the window is 560 by 350, and every child below is placed by
		// explicit pixel bounds.
		this.setBounds(new Rectangle(10, 10, 560, 350));
		this.setLayout(null);
		imgPanel.setBounds(new Rectangle(10, 10, 135, 338));
		this.add(imgPanel, null);
		// Starts at x=153, which is the image panel's 10 + 135 plus an 8-pixel gap; 153 + 397 =
		// 550 leaves a 10-pixel right margin inside the 560 width.
		pageContentPanel.setBounds(new Rectangle(153, 10, 397, 338));
		this.add(pageContentPanel, null);
		//imgPanel
		imgPanel.setLayout(new KDLayout());
		// The OriginalBounds property records the panel's design-time rectangle alongside the
		// KDLayout constraint for the image label that fills the whole 135 by 338 panel.
		imgPanel.putClientProperty("OriginalBounds", new Rectangle(10, 10, 135, 338));		labWizardImg.setBounds(new Rectangle(0, 0, 135, 338));
		imgPanel.add(labWizardImg, new KDLayout.Constraints(0, 0, 135, 338, 0));

		//pageContentPanel
pageContentPanel.setLayout(null);		msgPanel.setBounds(new Rectangle(0, 0, 385, 63));
		pageContentPanel.add(msgPanel, null);

		//msgPanel
msgPanel.setLayout(null);		labMsg.setBounds(new Rectangle(3, 3, 370, 57));
		msgPanel.add(labMsg, null);

	}
	public void initUIMenuBarLayout() {
		// Menus are added in the order they appear on the bar, and items within each menu in their
		// display order, separators included.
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
	public void initUIToolBarLayout() {
		// Only the page-setup, cloud and XunTong buttons and a separator go on the main toolbar;
		// the four wizard actions are not added here.
		this.toolBar.add(btnPageSetup);
		this.toolBar.add(btnCloud);
		this.toolBar.add(btnXunTong);
		this.toolBar.add(kDSeparatorCloud);

	}
	// State Manager
	private void registerUIState() {    
		
    }
	/**
	 * Register the data binding
	 */
	private void registerBindings() {
		
    }
	// UI Handler
	public String getUIHandlerClassName() {
		// This single class name is what prepareInit and all four prepareAction methods put into
		// their RequestContext.
		return "com.dornemex.eas.tools.datatask.app.UserDefineTemplateWizardUIHandler";
	}
    public IUIActionPostman prepareInit() {
    	IUIActionPostman clientHanlder = super.prepareInit();
		// When the parent supplies no postman, nothing is attached and null is returned to the
		// caller.
		if (clientHanlder != null) {
			RequestContext request = new RequestContext();
            request.setClassName(getUIHandlerClassName());
            clientHanlder.setRequestContext(request);
        }
        return clientHanlder;
    }
    // UI Handler

	/**
	 * Check if it is necessary to activate the prepareInit method
	 */
	public boolean isPrepareInit() {
		// Returning false marks prepareInit as not needed for this page.
		return false;
    }

	protected void initUIP() {
		super.initUIP();
	}

	/**
	 * Set the data object
	 * 
	 * @param dataObject
	 */
	public void setDataObject(IObjectValue dataObject) {
		IObjectValue value = dataObject;
		// Passes the object straight to the parent with no conversion or checks.
		super.setDataObject(value);
	}
	public void loadFields() {
		// Loading and storing go through dataBinder, which has no bindings registered by this
		// class.
		dataBinder.loadFields();
	}
	public void storeFields()
	{
		dataBinder.storeFields();
	}
    protected void registerValidator(){
 		// Installs whatever getValidator returns as the custom validator on the validate helper.
 		getValidateHelper().setCustomValidator(getValidator());
	}
	public void setOprtState(String oprtType)
	{
		super.setOprtState(oprtType);
	}
    /**
     * Event handler method for the CancelButton component
     */
    public void actionCancel_actionPerformed(ActionEvent e) throws Exception
    {
    }
    /**
     * Event handler method for the PreviousButton component
     */
    public void actionPrevious_actionPerformed(ActionEvent e) throws Exception
    {
    }
    /**
     * Event handler method for the NextButton component
     */
    public void actionNext_actionPerformed(ActionEvent e) throws Exception
    {
    }
    /**
     * Event handler method for the FinishedButton component
     */
    public void actionFinish_actionPerformed(ActionEvent e) throws Exception
    {
    }
	/**
	 * Prepare the CancelButton component for the request context
	 */
    public RequestContext prepareActionCancel(IItemAction itemAction) throws Exception
    {
        // Builds a fresh context naming the handler class on each call; isPrepareActionCancel
        // returns false, marking it as not needed.
        RequestContext request = new RequestContext();
        if (request != null) {
            request.setClassName(getUIHandlerClassName());
        }
        return request;
    }
    public boolean isPrepareActionCancel() {
        return false;
    }
	/**
	 * Prepare the PreviousButton component for the request context
	 */
    public RequestContext prepareActionPrevious(IItemAction itemAction) throws Exception
    {
        // Same as the Cancel preparation: a new RequestContext naming the handler class, flagged
        // as not needed by isPrepareActionPrevious.
        RequestContext request = new RequestContext();
        if (request != null) {
            request.setClassName(getUIHandlerClassName());
        }
        return request;
    }
    public boolean isPrepareActionPrevious() {
        return false;
    }
	/**
	 * Prepare the NextButton component for the request context
	 */
    public RequestContext prepareActionNext(IItemAction itemAction) throws Exception
    {
        // Same pattern for Next; isPrepareActionNext returns false.
        RequestContext request = new RequestContext();
        if (request != null) {
            request.setClassName(getUIHandlerClassName());
        }
        return request;
    }
    public boolean isPrepareActionNext() {
        return false;
    }
	/**
	 * Prepare the FinishedButton component for the request context
	 */
    public RequestContext prepareActionFinish(IItemAction itemAction) throws Exception
    {
        // Same pattern for Finish; isPrepareActionFinish returns false.
        RequestContext request = new RequestContext();
        if (request != null) {
            request.setClassName(getUIHandlerClassName());
        }
        return request;
    }
    public boolean isPrepareActionFinish() {
        return false;
    }
	protected class ActionCancel extends ItemAction {
		public ActionCancel() {
			// The no-argument form passes null, so the action is created without an owning UI
			// object.
			this(null);
		}
		public ActionCancel(IUIObject uiObject) {
			super(uiObject);
			String text = null;
			// The action starts disabled, and nothing in this class enables it.
			this.setEnabled(false);
			text = resHelper.getString("ActionCancel.SHORT_DESCRIPTION");
			this.putValue(ItemAction.SHORT_DESCRIPTION, text);
			text = resHelper.getString("ActionCancel.LONG_DESCRIPTION");
			this.putValue(ItemAction.LONG_DESCRIPTION, text);
			text = resHelper.getString("ActionCancel.NAME");
			this.putValue(ItemAction.NAME, text);

		}
        public void actionPerformed(ActionEvent e) {
    		// The organisation key is put into the shared UI context before dispatch, so it is
    		// already present when the handler method runs.
    		AbstractUserDefineTemplateWizardUI.this.getUIContext().put("ORG.PK", AbstractUserDefineTemplateWizardUI.this.getOrgPK(this));
			// The last argument is the handler's method name as a string, so renaming
			// actionCancel_actionPerformed means changing this string too.
			innerActionPerformed("eas", AbstractUserDefineTemplateWizardUI.this, "ActionCancel", "actionCancel_actionPerformed", e);
		}

	}
	protected class ActionPrevious extends ItemAction {
		public ActionPrevious() {
			this(null);
		}
		public ActionPrevious(IUIObject uiObject) {
			super(uiObject);
			String text = null;
			this.setEnabled(false);
			text = resHelper.getString("ActionPrevious.SHORT_DESCRIPTION");
			this.putValue(ItemAction.SHORT_DESCRIPTION, text);
			text = resHelper.getString("ActionPrevious.LONG_DESCRIPTION");
			this.putValue(ItemAction.LONG_DESCRIPTION, text);
			text = resHelper.getString("ActionPrevious.NAME");
			this.putValue(ItemAction.NAME, text);

		}
        public void actionPerformed(ActionEvent e) {
    		AbstractUserDefineTemplateWizardUI.this.getUIContext().put("ORG.PK", AbstractUserDefineTemplateWizardUI.this.getOrgPK(this));
			// As with Cancel, the string must stay in step with actionPrevious_actionPerformed.
			innerActionPerformed("eas", AbstractUserDefineTemplateWizardUI.this, "ActionPrevious", "actionPrevious_actionPerformed", e);
		}

	}
	protected class ActionNext extends ItemAction {
		public ActionNext() {
			this(null);
		}
		public ActionNext(IUIObject uiObject) {
			super(uiObject);
			String text = null;
			this.setEnabled(false);
			text = resHelper.getString("ActionNext.SHORT_DESCRIPTION");
			this.putValue(ItemAction.SHORT_DESCRIPTION, text);
			text = resHelper.getString("ActionNext.LONG_DESCRIPTION");
			this.putValue(ItemAction.LONG_DESCRIPTION, text);
			text = resHelper.getString("ActionNext.NAME");
			this.putValue(ItemAction.NAME, text);

		}
        public void actionPerformed(ActionEvent e) {
    		AbstractUserDefineTemplateWizardUI.this.getUIContext().put("ORG.PK", AbstractUserDefineTemplateWizardUI.this.getOrgPK(this));
			// As with Cancel, the string must stay in step with actionNext_actionPerformed.
			innerActionPerformed("eas", AbstractUserDefineTemplateWizardUI.this, "ActionNext", "actionNext_actionPerformed", e);
		}

	}
	protected class ActionFinish extends ItemAction {
		public ActionFinish() {
			this(null);
		}
		public ActionFinish(IUIObject uiObject) {
			super(uiObject);
			String text = null;
			this.setEnabled(false);
			text = resHelper.getString("ActionFinish.SHORT_DESCRIPTION");
			this.putValue(ItemAction.SHORT_DESCRIPTION, text);
			text = resHelper.getString("ActionFinish.LONG_DESCRIPTION");
			this.putValue(ItemAction.LONG_DESCRIPTION, text);
			text = resHelper.getString("ActionFinish.NAME");
			this.putValue(ItemAction.NAME, text);

		}
        public void actionPerformed(ActionEvent e) {
    		AbstractUserDefineTemplateWizardUI.this.getUIContext().put("ORG.PK", AbstractUserDefineTemplateWizardUI.this.getOrgPK(this));
			// As with Cancel, the string must stay in step with actionFinish_actionPerformed.
			innerActionPerformed("eas", AbstractUserDefineTemplateWizardUI.this, "ActionFinish", "actionFinish_actionPerformed", e);
		}

	}

    /**
     * return meta data id
     */
    public IMetaDataPK getMetaDataPK() {
        // The metadata name is UserDefineTemplateWizardUI, this class's name without the Abstract
        // prefix, within this class's package.
        return new MetaDataPK("com.dornemex.eas.tools.datatask.client", "UserDefineTemplateWizardUI");
    }

}
