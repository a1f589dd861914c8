/*
 * Sets up the bare frame of a wizard container window and tells the client framework which
 * server-side handler class serves it. The constructor runs jbInit, which reads the title from a
 * resource bundle and creates a named panel, toolbar and menu bar, and then runs initUIP.
 * initUIContentLayout places the inherited content panel, separator and five navigation buttons at
 * fixed pixel positions in a 560 by 399 frame. prepareInit stamps the handler name from
 * getUIHandlerClassName onto the postman it gets from the superclass. Field loading, saving and
 * validation go straight to the inherited data binder and validate helper.
 */
package com.dornemex.eas.tools.datatask.client;

import com.dornemex.bos.ctrl.swing.KDMenuBar;
import com.dornemex.bos.ctrl.swing.KDPanel;
import com.dornemex.bos.ctrl.swing.KDToolBar;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.IUIActionPostman;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.batchHandler.RequestContext;

import java.awt.Rectangle;

import org.apache.log4j.Logger;

public abstract class AbstractUDWizardContainerUI extends com.dornemex.eas.framework.client.wizard.WizardUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractUDWizardContainerUI.class);
    /**
     * Created and named in jbInit; the toolbar is also the one getUIMultiToolBar appends after the
     * inherited bars.
     */
    protected KDPanel UDWizardContainerUI;
    protected KDToolBar UDWizardContainerUI_toolbar;
    protected KDMenuBar UDWizardContainerUI_menubar;

    /**
     * output class constructor
     */
    public AbstractUDWizardContainerUI() throws Exception
    {
        super();
        // jbInit must run before initUIP so the components and resHelper exist by the time initUIP
        // runs.
        this.jbInit();
        this.initUIP();
    }

    /**
     * output jbInit method
     */
    private void jbInit() throws Exception
    {
        // The bundle is keyed by this abstract class's name, not the runtime subclass, so the
        // "this.title" lookup always reads this class's resources.
        this.resHelper = new ResourceBundleHelper(AbstractUDWizardContainerUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.UDWizardContainerUI = new KDPanel();
        this.UDWizardContainerUI_toolbar = new KDToolBar();
        this.UDWizardContainerUI_menubar = new KDMenuBar();
        // Each component is given a name equal to its field name.
        this.UDWizardContainerUI.setName("UDWizardContainerUI");
        this.UDWizardContainerUI_toolbar.setName("UDWizardContainerUI_toolbar");
        this.UDWizardContainerUI_menubar.setName("UDWizardContainerUI_menubar");
        // registerBindings
        this.registerBindings();
        // registerUIState
        this.registerUIState();
	}
	
	/**
	 * Copies the inherited bars, treating a null result as empty, then appends this window's
	 * toolbar last; for example, two inherited bars give an array of three with this toolbar at
	 * index 2.
	 */
	public KDToolBar[] getUIMultiToolBar(){
		java.util.List list = new java.util.ArrayList();
		KDToolBar[] bars = super.getUIMultiToolBar();
		if (bars != null) {
			list.addAll(java.util.Arrays.asList(bars));
		}
		list.add(this.UDWizardContainerUI_toolbar);
		return (KDToolBar[])list.toArray(new KDToolBar[list.size()]);
	}
    public void initUIContentLayout(){
        // Absolute layout: the frame is 560 by 399, the content panel fills the top 348 pixels,
        // the separator sits at y 359, and the buttons run from y 368 to 389.
        this.setBounds(new Rectangle(10, 10, 560, 399));
        this.setLayout(null);
        wizardContentPanel.setBounds(new Rectangle(0, 0, 560, 348));
        this.add(wizardContentPanel, null);
        wizardSeparator.setBounds(new Rectangle(-1, 359, 559, 8));
        this.add(wizardSeparator, null);
        btnHelp.setBounds(new Rectangle(10, 368, 73, 21));
        this.add(btnHelp, null);
        // Buttons are 73 pixels wide and start 76 apart (249, 325, 401, 477), so Finish ends at
        // 550 and leaves the same 10-pixel margin Help has on the left.
        btnCancel.setBounds(new Rectangle(249, 368, 73, 21));
        this.add(btnCancel, null);
        btnBack.setBounds(new Rectangle(325, 368, 73, 21));
        this.add(btnBack, null);
        btnNext.setBounds(new Rectangle(401, 368, 73, 21));
        this.add(btnNext, null);
        btnFinish.setBounds(new Rectangle(477, 368, 73, 21));
        this.add(btnFinish, null);
        //wizardContentPanel
        wizardContentPanel.setLayout(null);

    }


    /**
     * output initUIMenuBarLayout method
     */
    public void initUIMenuBarLayout()
    {
        // The add order sets the left-to-right order of the menus and the top-to-bottom order of
        // the items in each menu.
        menuBar.add(menuFile);
        menuBar.add(menuTool);
        menuBar.add(MenuService);
        menuBar.add(menuHelp);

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

    /**
     * output initUIToolBarLayout method
     */
    public void initUIToolBarLayout()
    {
        // The add order is the order of the toolbar buttons.
        toolBar.add(btnPageSetup);
        toolBar.add(btnCloud);
        toolBar.add(btnXunTong);
        toolBar.add(kDSeparatorCloud);

    }
    /**
	 * Bindings
	 */
	private void registerBindings()
	{
	}

    /**
	 * UIState Register
	 */
	private void registerUIState()
	{
	}

    /**
     * Get UI handler class name
     */
    public String getUIHandlerClassName() {
        // prepareInit copies this name into the request context, so a subclass that overrides this
        // method also changes the handler that requests are routed to.
        return "com.dornemex.eas.tools.datatask.app.UDWizardContainerUIHandler";
    }
    /**
     * Request Context
     */                               
    public IUIActionPostman prepareInit() {
        // When the superclass returns no postman, null is passed back and no request context is
        // created.
        IUIActionPostman clientHanlder = super.prepareInit();
        if (clientHanlder != null) {
	        RequestContext request = new RequestContext();
            request.setClassName(this.getUIHandlerClassName());
	        clientHanlder.setRequestContext(request);      
        }
        return clientHanlder;
    }
    
    
    

    /**
     * Always reports false, whatever prepareInit returns.
     */
    public boolean isPrepareInit() {
    	return false;
    }
	protected void initUIP() {
        super.initUIP();
    }


    /**
     * The value goes unchanged to the superclass.
     */
    public void setDataObject(IObjectValue dataObject) {
        IObjectValue ov = dataObject;
        super.setDataObject(ov);
    }



    /**
     * registerBindings registers nothing here, so loading and storing depend only on bindings the
     * data binder already holds.
     */
    public void loadFields(){
		dataBinder.loadFields();
    }
		
    public void storeFields(){
		dataBinder.storeFields();
    }
    protected void registerValidator()
	{
        	// Installs the validator from getValidator as the helper's custom validator, so
        	// overriding getValidator changes what this window checks.
        	this.getValidateHelper().setCustomValidator(getValidator());
	}
	
    /**
     * 功能描述：设置用户需要操作的状态。
     * 
     * @param oprtType 操作标志
     */
	public void setOprtState(String oprtType) {
		// Only delegates; the operation state is handled by the superclass.
		super.setOprtState(oprtType);
	}
    public IMetaDataPK getMetaDataPK() {
        // The key is the client package plus the UI name "UDWizardContainerUI".
        return new MetaDataPK("com.dornemex.eas.tools.datatask.client", "UDWizardContainerUI");
    }


}
