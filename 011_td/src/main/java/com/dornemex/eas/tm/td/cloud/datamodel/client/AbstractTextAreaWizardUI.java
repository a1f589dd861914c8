/*
 * An abstract Swing panel with a scroll-wrapped text area and OK and Cancel buttons at fixed pixel
 * positions. The constructor runs jbInit, which builds the resource helper, both actions and all
 * components, and then initUIP. Each button click goes through an action proxy into ActionOk or
 * ActionCancel, which store the organisation PK in the UI context and pass the name of
 * actionOk_actionPerformed or actionCancel_actionPerformed to innerActionPerformed. Both of those
 * methods are empty here, so subclasses supply the behaviour. The handler class name from
 * getUIHandlerClassName is attached to every RequestContext the class builds.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.client;

import com.dornemex.bos.appframework.client.servicebinding.ActionProxyFactory;
import com.dornemex.bos.ctrl.swing.KDScrollPane;
import com.dornemex.bos.ctrl.swing.KDTextArea;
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
import com.dornemex.eas.framework.client.CoreUI;
import com.dornemex.eas.framework.client.service.PermissionService;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Logger;

public abstract class AbstractTextAreaWizardUI extends CoreUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractTextAreaWizardUI.class);
    protected KDScrollPane kDScrollPane1;
    protected KDWorkButton btnOK;
    protected KDWorkButton btnCancel;
    protected KDTextArea txtDescription;
    /**
     * Created and registered in jbInit, so it stays null until the constructor has run; the button
     * wiring in jbInit depends on it being set first.
     */
    protected ActionOk actionOk = null;
    protected ActionCancel actionCancel = null;
    /**
     * output class constructor
     */
    public AbstractTextAreaWizardUI() throws Exception
    {
        super();
        // jbInit must run before initUIP because it creates resHelper, the actions and the
        // components that the layout methods and the button setup refer to.
        this.jbInit();
        this.initUIP();
    }

    /**
     * output jbInit method
     */
    private void jbInit()  throws Exception
    {
        // The bundle is keyed by this abstract class's name, so subclasses read the same texts,
        // and the action constructors below read from it, so it must be set before they run.
        this.resHelper = new ResourceBundleHelper(AbstractTextAreaWizardUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        //actionOk
        this.actionOk = new ActionOk(this);
        getActionManager().registerAction("actionOk", actionOk);
        // Each action gets its own PermissionService attached right after registration under its
        // string id.
        this.actionOk.addService(new PermissionService());
        //actionCancel
        this.actionCancel = new ActionCancel(this);
        getActionManager().registerAction("actionCancel", actionCancel);
        this.actionCancel.addService(new PermissionService());
        this.kDScrollPane1 = new KDScrollPane();
        this.btnOK = new KDWorkButton();
        this.btnCancel = new KDWorkButton();
        this.txtDescription = new KDTextArea();
        this.kDScrollPane1.setName("kDScrollPane1");
        this.btnOK.setName("btnOK");
        this.btnCancel.setName("btnCancel");
        this.txtDescription.setName("txtDescription");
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
        // btnOK
        this.btnOK.setAction((IItemAction)ActionProxyFactory.getProxy(actionOk, new Class[] { IItemAction.class }, this.getServiceContext()));
        this.btnOK.setText(resHelper.getString("btnOK.text"));
        // btnCancel
        this.btnCancel.setAction((IItemAction)ActionProxyFactory.getProxy(actionCancel, new Class[] { IItemAction.class }, this.getServiceContext()));
        this.btnCancel.setText(resHelper.getString("btnCancel.text"));

        
        // Both calls are no-ops here, so the panel has no data bindings and no UI state rules.
        this.registerBindings();
		this.registerUIState();
    }

    /**
     * output KDToolBar[] getUIMultiToolBar method
     */
	public KDToolBar[] getUIMultiToolBar()
	{
		// Copies the inherited toolbars unchanged; when super returns null the result is an empty
		// array, never null.
		java.util.List list = new ArrayList();
		KDToolBar[] bars = super.getUIMultiToolBar();
		if (bars != null)
		{
			list.addAll(Arrays.asList(bars));
		}
		return (KDToolBar[]) list.toArray(new KDToolBar[list.size()]);
	}

	/**
	 * output initUIContentLayout method
	 */
	public void initUIContentLayout()
	{
		// Absolute layout in a 490x290 panel: the scroll pane fills 480x250 from (5,5), and both
		// buttons sit at y=262 with height 19, ending at 281, inside 290. OK spans x 307–387 and
		// Cancel spans 403–483, so both stay inside the scroll pane's right edge at 485.
		this.setBounds(new Rectangle(10, 10, 490, 290));
		this.setLayout(null);
		kDScrollPane1.setBounds(new Rectangle(5, 5, 480, 250));
		this.add(kDScrollPane1, null);
		btnOK.setBounds(new Rectangle(307, 262, 80, 19));
		this.add(btnOK, null);
		btnCancel.setBounds(new Rectangle(403, 262, 80, 19));
		this.add(btnCancel, null);
		//kDScrollPane1
		kDScrollPane1.getViewport().add(txtDescription, null);

	}

	/**
	 * output initUIMenuBarLayout method
	 */
	public void initUIMenuBarLayout()
	{
		// Menus come from the inherited CoreUI fields; items hidden in jbInit are still added here
		// but stay invisible.
		this.menuBar.add(menuFile);
		this.menuBar.add(menuTool);
		this.menuBar.add(MenuService);
		this.menuBar.add(menuHelp);
		//menuFile
		menuFile.add(menuItemPageSetup);
		menuFile.add(kDSeparator1);
		menuFile.add(menuItemCloudFeed);
		menuFile.add(menuItemCloudScreen);
		menuFile.add(menuItemCloudShare);
		menuFile.add(kdSeparatorFWFile1);
		menuFile.add(menuItemExitCurrent);
		//menuTool
		menuTool.add(menuItemSendMessage);
		menuTool.add(menuItemCalculator);
		menuTool.add(menuItemToolBarCustom);
		//MenuService
		MenuService.add(MenuItemKnowStore);
		MenuService.add(MenuItemAnwser);
		MenuService.add(SepratorService);
		MenuService.add(MenuItemRemoteAssist);
		//menuHelp
		menuHelp.add(menuItemHelp);
		menuHelp.add(kDSeparator12);
		menuHelp.add(menuItemRegPro);
		menuHelp.add(menuItemPersonalSite);
		menuHelp.add(helpseparatorDiv);
		menuHelp.add(menuitemProductval);
		menuHelp.add(kDSeparatorProduct);
		menuHelp.add(menuItemAbout);

	}

	/**
	 * output initUIToolBarLayout method
	 */
	public void initUIToolBarLayout()
	{
		// Every control added here was hidden in jbInit, so the toolbar shows none of them.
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
     * output getUIHandlerClassName method
     */
    public String getUIHandlerClassName() {
        // Used by prepareInit, prepareActionOk and prepareActionCancel as the class name on each
        // RequestContext.
        return "com.dornemex.eas.tm.td.cloud.datamodel.app.TextAreaWizardUIHandler";
    }

    public IUIActionPostman prepareInit() {
        // A request naming the handler class is attached only when super returns a postman; a null
        // result is passed back unchanged.
        IUIActionPostman clientHanlder = super.prepareInit();
        if (clientHanlder != null) {
            RequestContext request = new RequestContext();
            request.setClassName(getUIHandlerClassName());
            clientHanlder.setRequestContext(request);
        }
        return clientHanlder;
    }

    public boolean isPrepareInit() {
        // Always false.
        boolean isPrepare = false; 
        return isPrepare;
    }

    /**
     * output initUIP method
     */
    protected void initUIP() {
        super.initUIP();
    }


    /**
     * output setDataObject method
     */
    public void setDataObject(IObjectValue dataObject) {
        IObjectValue ov = dataObject; 
        super.setDataObject(ov);
    }
		
	public void loadFields() {
        // Delegates to dataBinder; because registerBindings adds nothing, there are no bindings of
        // this class's own to load or store.
        dataBinder.loadFields();
    }
		
	public void storeFields(){
        dataBinder.storeFields();
    }

    protected void registerValidator() {
    	// Installs the validator returned by getValidator as the custom validator of the validate
    	// helper.
    	getValidateHelper().setCustomValidator(getValidator());
    }
    
    /**
     * output setOprtState method
     */
     public void setOprtState(String oprtType) {
        super.setOprtState(oprtType);
    }
    
    /** 
     *  Action id :actionOk
     */     
    public void actionOk_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
    }
    	

    /** 
     *  Action id :actionCancel
     */     
    public void actionCancel_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
    }
    	


    /**
     * output actionOk_Px class
     */     
    protected class ActionOk extends ItemAction {     
    
        public ActionOk()
        {
            // The no-argument form delegates with a null UI object.
            this(null);
        }

        public ActionOk(IUIObject uiObject)
        {     
            super(uiObject);
            String _tempStr = null;
            // resHelper is the enclosing UI's field, so these texts come from the same bundle as
            // the panel title.
            _tempStr = resHelper.getString("ActionOk.SHORT_DESCRIPTION");
            this.putValue(ItemAction.SHORT_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("ActionOk.LONG_DESCRIPTION");
            this.putValue(ItemAction.LONG_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("ActionOk.NAME");
        this.putValue(ItemAction.NAME, _tempStr);
        }
        public void actionPerformed(ActionEvent e)
        {
            // The organisation PK is stored under "ORG.PK" before dispatch, so whatever
            // innerActionPerformed runs can read it from the UI context.
            getUIContext().put("ORG.PK",getOrgPK(this));
            // The last-but-one argument is the name of the empty handler method above, which a
            // subclass overrides.
            innerActionPerformed("eas", AbstractTextAreaWizardUI.this, "ActionOk", "actionOk_actionPerformed", e);
        }
    }

    /**
     * output actionCancel_Px class
     */     
    protected class ActionCancel extends ItemAction {     
    
        public ActionCancel()
        {
            this(null);
        }

        public ActionCancel(IUIObject uiObject)
        {     
            super(uiObject);
            String _tempStr = null;
            _tempStr = resHelper.getString("ActionCancel.SHORT_DESCRIPTION");
            this.putValue(ItemAction.SHORT_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("ActionCancel.LONG_DESCRIPTION");
            this.putValue(ItemAction.LONG_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("ActionCancel.NAME");
        this.putValue(ItemAction.NAME, _tempStr);
        }
        public void actionPerformed(ActionEvent e)
        {
            getUIContext().put("ORG.PK",getOrgPK(this));
            innerActionPerformed("eas", AbstractTextAreaWizardUI.this, "ActionCancel", "actionCancel_actionPerformed", e);
        }
    }

    /**
     * output prepareActionOk method
     */
    public RequestContext prepareActionOk(IItemAction itemAction) throws Exception
    {
        // Builds a request naming the handler class, but isPrepareActionOk returns false.
        RequestContext request = new RequestContext();
        request.setClassName(this.getUIHandlerClassName());
         
        return request;
    }
    	
    /**
     * output isPrepareActionOk method
     */
    public boolean isPrepareActionOk() {
    	 return false;
    }

    /**
     * output prepareActionCancel method
     */
    public RequestContext prepareActionCancel(IItemAction itemAction) throws Exception
    {
        RequestContext request = new RequestContext();
        request.setClassName(this.getUIHandlerClassName());
         
        return request;
    }
    	
    /**
     * output isPrepareActionCancel method
     */
    public boolean isPrepareActionCancel() {
    	 return false;
    }

	/**
	 * output getMetaDataPK method
	 */
	public IMetaDataPK getMetaDataPK()
	{
		// Package name plus "TextAreaWizardUI" identify this panel's metadata.
		return new MetaDataPK("com.dornemex.eas.tm.td.cloud.datamodel.client", "TextAreaWizardUI");
	}


}
