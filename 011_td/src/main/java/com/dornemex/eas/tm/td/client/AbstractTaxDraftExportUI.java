/*
 * Builds a fixed-layout dialog with a read-only path field, a chooser button, OK and Cancel
 * buttons, and two titled panels that hold separate single-choice radio groups of three and five
 * buttons. Construction runs jbInit and then initUIP. jbInit creates three actions, attaches a
 * PermissionService to each, and binds them to buttons through framework proxies. When an action
 * fires, it stores the organisation key in the shared UI context and dispatches by method name to
 * an *_actionPerformed hook. Those hooks have empty bodies here, so the real export behaviour
 * comes from overriding them. The request contexts built in prepareInit and the three prepare*
 * methods all name the same handler class from getUIHandlerClassName.
 */
package com.dornemex.eas.tm.td.client;

import com.dornemex.bos.appframework.client.servicebinding.ActionProxyFactory;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IItemAction;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.client.CoreUI;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import org.apache.log4j.Logger;

public abstract class AbstractTaxDraftExportUI extends CoreUI
{
    /**
     * Class-level logger obtained through the UI framework's helper rather than directly from
     * log4j.
     */
    private static final Logger logger = CoreUIObject.getLogger(AbstractTaxDraftExportUI.class);
    /**
     * Titled, bevel-bordered panel holding radio buttons 1 to 3; initUIContentLayout places it on
     * the left half of the dialog.
     */
    protected com.dornemex.bos.ctrl.swing.KDPanel kDPanel2;
    protected com.dornemex.bos.ctrl.swing.KDWorkButton btnOK;
    protected com.dornemex.bos.ctrl.swing.KDWorkButton btnCancel;
    /**
     * Titled panel on the right half holding radio buttons 4 to 8, laid out the same way as
     * kDPanel2.
     */
    protected com.dornemex.bos.ctrl.swing.KDPanel kDPanel3;
    /**
     * jbInit makes this field neither editable nor enabled, so a user cannot type a path; its text
     * can only be set from code.
     */
    protected com.dornemex.bos.ctrl.swing.KDTextField txtExportPath;
    protected com.dornemex.bos.ctrl.swing.KDWorkButton btnChooseFile;
    /**
     * Makes radio buttons 1 to 3 mutually exclusive; button 1 is selected at start.
     */
    protected com.dornemex.bos.ctrl.swing.KDButtonGroup exportOption;
    protected com.dornemex.bos.ctrl.swing.KDRadioButton kDRadioButton1;
    protected com.dornemex.bos.ctrl.swing.KDRadioButton kDRadioButton2;
    protected com.dornemex.bos.ctrl.swing.KDRadioButton kDRadioButton3;
    /**
     * Separate group for radio buttons 4 to 8, so a choice here does not clear the choice in
     * exportOption; button 4 is selected at start.
     */
    protected com.dornemex.bos.ctrl.swing.KDButtonGroup exportFormat;
    protected com.dornemex.bos.ctrl.swing.KDRadioButton kDRadioButton4;
    protected com.dornemex.bos.ctrl.swing.KDRadioButton kDRadioButton5;
    protected com.dornemex.bos.ctrl.swing.KDRadioButton kDRadioButton6;
    protected com.dornemex.bos.ctrl.swing.KDRadioButton kDRadioButton7;
    protected com.dornemex.bos.ctrl.swing.KDRadioButton kDRadioButton8;
    /**
     * These three action fields stay null until jbInit assigns them, so nothing should use them
     * before the constructor has finished.
     */
    protected ActionChooseFilePath actionChooseFilePath = null;
    protected ActionOK actionOK = null;
    protected ActionCancel actionCancel = null;
    /**
     * output class constructor
     */
    public AbstractTaxDraftExportUI() throws Exception
    {
        super();
        // Every component and action is created in jbInit before initUIP is called, so anything
        // reached through these fields during initUIP is no longer null.
        jbInit();
        initUIP();
        
    }

    /**
     * output jbInit method
     */
    private void jbInit() throws Exception
    {
        // The bundle must exist before any getString call, including those inside the action
        // constructors just below, which read this same outer resHelper field.
        this.resHelper = new ResourceBundleHelper(AbstractTaxDraftExportUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        //actionChooseFilePath
        this.actionChooseFilePath = new ActionChooseFilePath(this);
        // Each action is registered under a key equal to its field name and gets its own
        // PermissionService; the same three steps repeat for actionOK and actionCancel.
        getActionManager().registerAction("actionChooseFilePath", actionChooseFilePath);
         this.actionChooseFilePath.addService(new com.dornemex.eas.framework.client.service.PermissionService());
        //actionOK
        this.actionOK = new ActionOK(this);
        getActionManager().registerAction("actionOK", actionOK);
         this.actionOK.addService(new com.dornemex.eas.framework.client.service.PermissionService());
        //actionCancel
        this.actionCancel = new ActionCancel(this);
        getActionManager().registerAction("actionCancel", actionCancel);
         this.actionCancel.addService(new com.dornemex.eas.framework.client.service.PermissionService());
        this.kDPanel2 = new com.dornemex.bos.ctrl.swing.KDPanel();
        this.btnOK = new com.dornemex.bos.ctrl.swing.KDWorkButton();
        this.btnCancel = new com.dornemex.bos.ctrl.swing.KDWorkButton();
        this.kDPanel3 = new com.dornemex.bos.ctrl.swing.KDPanel();
        this.txtExportPath = new com.dornemex.bos.ctrl.swing.KDTextField();
        this.btnChooseFile = new com.dornemex.bos.ctrl.swing.KDWorkButton();
        this.exportOption = new com.dornemex.bos.ctrl.swing.KDButtonGroup();
        this.kDRadioButton1 = new com.dornemex.bos.ctrl.swing.KDRadioButton();
        this.kDRadioButton2 = new com.dornemex.bos.ctrl.swing.KDRadioButton();
        this.kDRadioButton3 = new com.dornemex.bos.ctrl.swing.KDRadioButton();
        this.exportFormat = new com.dornemex.bos.ctrl.swing.KDButtonGroup();
        this.kDRadioButton4 = new com.dornemex.bos.ctrl.swing.KDRadioButton();
        this.kDRadioButton5 = new com.dornemex.bos.ctrl.swing.KDRadioButton();
        this.kDRadioButton6 = new com.dornemex.bos.ctrl.swing.KDRadioButton();
        this.kDRadioButton7 = new com.dornemex.bos.ctrl.swing.KDRadioButton();
        this.kDRadioButton8 = new com.dornemex.bos.ctrl.swing.KDRadioButton();
        // Each Swing component name is set equal to its field name, so lookups by component name
        // match the field names used here.
        this.kDPanel2.setName("kDPanel2");
        this.btnOK.setName("btnOK");
        this.btnCancel.setName("btnCancel");
        this.kDPanel3.setName("kDPanel3");
        this.txtExportPath.setName("txtExportPath");
        this.btnChooseFile.setName("btnChooseFile");
        this.kDRadioButton1.setName("kDRadioButton1");
        this.kDRadioButton2.setName("kDRadioButton2");
        this.kDRadioButton3.setName("kDRadioButton3");
        this.kDRadioButton4.setName("kDRadioButton4");
        this.kDRadioButton5.setName("kDRadioButton5");
        this.kDRadioButton6.setName("kDRadioButton6");
        this.kDRadioButton7.setName("kDRadioButton7");
        this.kDRadioButton8.setName("kDRadioButton8");
        // CoreUI		
        this.btnPageSetup.setVisible(false);		
        // Inherited toolbar and menu items are hidden here, yet initUIToolBarLayout and
        // initUIMenuBarLayout still add them, so they are present in the bars but not shown.
        this.btnCloud.setVisible(false);		
        this.btnXunTong.setVisible(false);		
        this.kDSeparatorCloud.setVisible(false);		
        this.menuItemPageSetup.setVisible(false);		
        this.menuItemCloudFeed.setVisible(false);		
        // This menu item is disabled as well as hidden, so it stays inert even if something later
        // makes it visible.
        this.menuItemCloudScreen.setEnabled(false);
        this.menuItemCloudScreen.setVisible(false);		
        this.menuItemCloudShare.setVisible(false);		
        this.kdSeparatorFWFile1.setVisible(false);
        // kDPanel2
        this.kDPanel2.setBorder(new javax.swing.border.TitledBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED,new java.awt.Color(255,255,255),new java.awt.Color(255,255,255),new java.awt.Color(103,101,98),new java.awt.Color(148,145,140)), resHelper.getString("kDPanel2.border.title")));
        // btnOK
        this.btnOK.setAction((IItemAction)ActionProxyFactory.getProxy(actionOK, new Class[] { IItemAction.class }, getServiceContext()));
        // The label comes from the btnOK.text key and is applied after the proxied action has been
        // attached.
        this.btnOK.setText(resHelper.getString("btnOK.text"));
        // btnOK also gets a plain listener besides its action, so one click reaches both actionOK
        // and the btnOK_actionPerformed hook.
        this.btnOK.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                beforeActionPerformed(e);
                try {
                    btnOK_actionPerformed(e);
                } catch (Exception exc) {
                    // Any exception from the hook goes to handUIException instead of reaching the
                    // event thread; the finally block then runs afterActionPerformed on both
                    // success and failure.
                    handUIException(exc);
                } finally {
                    afterActionPerformed(e);
                }
            }
        });
        // btnCancel
        this.btnCancel.setAction((IItemAction)ActionProxyFactory.getProxy(actionCancel, new Class[] { IItemAction.class }, getServiceContext()));
        this.btnCancel.setText(resHelper.getString("btnCancel.text"));
        // kDPanel3
        this.kDPanel3.setBorder(new javax.swing.border.TitledBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED,new java.awt.Color(255,255,255),new java.awt.Color(255,255,255),new java.awt.Color(103,101,98),new java.awt.Color(148,145,140)), resHelper.getString("kDPanel3.border.title")));
        // txtExportPath
        this.txtExportPath.setEditable(false);
        // Disabled as well as read-only, which matches the choose-file button being the intended
        // way to fill it.
        this.txtExportPath.setEnabled(false);
        // btnChooseFile
        this.btnChooseFile.setAction((IItemAction)ActionProxyFactory.getProxy(actionChooseFilePath, new Class[] { IItemAction.class }, getServiceContext()));
        // Like btnOK, the chooser button takes its label from its own bundle key rather than from
        // the action.
        this.btnChooseFile.setText(resHelper.getString("btnChooseFile.text"));
        // exportOption
        this.exportOption.add(this.kDRadioButton1);
        // Adding a button to the group is what makes the choices exclusive; a button left out of
        // it could be selected together with the others.
        this.exportOption.add(this.kDRadioButton2);
        this.exportOption.add(this.kDRadioButton3);
        // kDRadioButton1
        this.kDRadioButton1.setText(resHelper.getString("kDRadioButton1.text"));
        // The default choice in the first group; without it the group would start with nothing
        // selected.
        this.kDRadioButton1.setSelected(true);
        // kDRadioButton2
        this.kDRadioButton2.setText(resHelper.getString("kDRadioButton2.text"));
        // kDRadioButton3
        this.kDRadioButton3.setText(resHelper.getString("kDRadioButton3.text"));
        // exportFormat
        this.exportFormat.add(this.kDRadioButton4);
        this.exportFormat.add(this.kDRadioButton5);
        this.exportFormat.add(this.kDRadioButton6);
        this.exportFormat.add(this.kDRadioButton7);
        this.exportFormat.add(this.kDRadioButton8);
        // kDRadioButton4
        this.kDRadioButton4.setText(resHelper.getString("kDRadioButton4.text"));
        // The default format choice; setSelected here runs before the listener below is attached
        // and does not call the hook.
        this.kDRadioButton4.setSelected(true);
        // Radio button 4 is the only one of the eight with a listener. It fires on user clicks of
        // that button, not when another button in the group deselects it.
        this.kDRadioButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                beforeActionPerformed(e);
                try {
                    kDRadioButton4_actionPerformed(e);
                } catch (Exception exc) {
                    handUIException(exc);
                } finally {
                    afterActionPerformed(e);
                }
            }
        });
        // kDRadioButton5
        this.kDRadioButton5.setText(resHelper.getString("kDRadioButton5.text"));
        // kDRadioButton6
        this.kDRadioButton6.setText(resHelper.getString("kDRadioButton6.text"));
        // kDRadioButton7
        this.kDRadioButton7.setText(resHelper.getString("kDRadioButton7.text"));
        // kDRadioButton8
        this.kDRadioButton8.setText(resHelper.getString("kDRadioButton8.text"));

        		// Register interest
		registerBindings();

		// Register control state
		registerUIState();

    }

	/**
	 * Copies the parent's toolbars into a new array and adds none of its own. If the parent
	 * returns two bars, the result holds those same two. If it returns null, the result is an
	 * empty array rather than null.
	 */
	public com.dornemex.bos.ctrl.swing.KDToolBar[] getUIMultiToolBar(){
		java.util.List list = new java.util.ArrayList();
		com.dornemex.bos.ctrl.swing.KDToolBar[] bars = super.getUIMultiToolBar();
		if (bars != null) {
			list.addAll(java.util.Arrays.asList(bars));
		}
		return (com.dornemex.bos.ctrl.swing.KDToolBar[])list.toArray(new com.dornemex.bos.ctrl.swing.KDToolBar[list.size()]);
	}




    /**
     * output initUIContentLayout method
     */
    public void initUIContentLayout()
    {
        // With a null layout every child needs explicit bounds. The dialog is 500 by 300. Cancel
        // spans x 414 to 484 and so ends on the same edge as kDPanel3 (254 plus 230). OK ends at
        // 399, leaving a 15-pixel gap before Cancel.
        this.setBounds(new Rectangle(10, 10, 500, 300));
        this.setLayout(null);
        // The two 230-wide panels sit at x 13 and 254, so the left one ends at 243 and an 11-pixel
        // gap separates them; both span y 58 to 248, above the buttons at y 264.
        kDPanel2.setBounds(new Rectangle(13, 58, 230, 190));
        this.add(kDPanel2, null);
        btnOK.setBounds(new Rectangle(329, 264, 70, 22));
        this.add(btnOK, null);
        btnCancel.setBounds(new Rectangle(414, 264, 70, 22));
        this.add(btnCancel, null);
        kDPanel3.setBounds(new Rectangle(254, 58, 230, 190));
        this.add(kDPanel3, null);
        // The path field spans x 19 to 402 and the chooser button starts at 416, both on the top
        // row at y 16.
        txtExportPath.setBounds(new Rectangle(19, 16, 383, 22));
        this.add(txtExportPath, null);
        btnChooseFile.setBounds(new Rectangle(416, 16, 70, 22));
        this.add(btnChooseFile, null);
        //kDPanel2
        kDPanel2.setLayout(null);        kDRadioButton1.setBounds(new Rectangle(19, 24, 140, 19));
        kDPanel2.add(kDRadioButton1, null);
        kDRadioButton2.setBounds(new Rectangle(19, 50, 140, 19));
        kDPanel2.add(kDRadioButton2, null);
        kDRadioButton3.setBounds(new Rectangle(19, 77, 140, 19));
        kDPanel2.add(kDRadioButton3, null);
        //kDPanel3
        kDPanel3.setLayout(null);        kDRadioButton4.setBounds(new Rectangle(21, 23, 140, 19));
        kDPanel3.add(kDRadioButton4, null);
        kDRadioButton5.setBounds(new Rectangle(21, 47, 140, 19));
        kDPanel3.add(kDRadioButton5, null);
        kDRadioButton6.setBounds(new Rectangle(20, 71, 140, 19));
        kDPanel3.add(kDRadioButton6, null);
        kDRadioButton7.setBounds(new Rectangle(20, 96, 140, 19));
        kDPanel3.add(kDRadioButton7, null);
        kDRadioButton8.setBounds(new Rectangle(20, 123, 140, 19));
        kDPanel3.add(kDRadioButton8, null);

    }

    /**
     * output initUIMenuBarLayout method
     */
    public void initUIMenuBarLayout()
    {
        // Attaches four inherited menus and fills them with inherited items; nothing specific to
        // this dialog is added to the menu bar.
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
        // Only the four inherited items hidden in jbInit go into the toolbar, so it shows nothing
        // visible by default.
        this.toolBar.add(btnPageSetup);
        this.toolBar.add(btnCloud);
        this.toolBar.add(btnXunTong);
        this.toolBar.add(kDSeparatorCloud);

    }


	/**
	 * Registers no data bindings in this class.
	 */
	private void registerBindings() {

	}

		//registe control state
		private void registerUIState(){

		}

    /**
     * This one handler class name is put into every RequestContext built in this file, by
     * prepareInit and by each prepare* method.
     */
    public java.lang.String getUIHandlerClassName() {
        return "com.dornemex.eas.tm.td.app.TaxDraftExportUIHandler";
    }

    /**
     * output prepareInit method
     */
    public com.dornemex.bos.ui.util.IUIActionPostman prepareInit() {
        // When the parent returns no postman, null is passed back unchanged and no request context
        // is created.
        com.dornemex.bos.ui.util.IUIActionPostman clientHanlder = super.prepareInit();
        if (clientHanlder != null)
        {
                    RequestContext request = new RequestContext();
                    request.setClassName(getUIHandlerClassName());
            clientHanlder.setRequestContext(request);
        }
        return clientHanlder;
    }

    /**
     * Returns false unconditionally.
     */
    public boolean isPrepareInit()
    {
    	boolean isPrepareInit = false;
    	return isPrepareInit;
    }

    /**
     * Only delegates; it is called by the constructor after jbInit.
     */
    protected void initUIP()
    {
        super.initUIP();
    }

    public void setDataObject(IObjectValue dataObject)
    {
        IObjectValue ov = dataObject;
        // Passes the value object straight to the parent without checking or changing it.
        super.setDataObject(ov);
    }

    public void loadFields()
    {
                // Delegates to the inherited dataBinder; storeFields below copies values the other
                // way.
                dataBinder.loadFields();
    }

        public void storeFields()
    {
        dataBinder.storeFields();
    }

    protected void registerValidator()
    {
        // Installs whatever getValidator returns as the custom validator on the inherited
        // validation helper.
        getValidateHelper().setCustomValidator(getValidator());
    }

    public void setOprtState(String oprtType)
    {
        // Only forwards the operation state to the parent.
        super.setOprtState(oprtType);
        
    }

/**
 * Called from btnOK's extra listener inside the before/after wrapper; the body is empty here, so a
 * subclass supplies behaviour by overriding it.
 */
protected void btnOK_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
    }

    /**
     * Hook for clicks on radio button 4, wrapped and empty in the same way as the OK hook.
     */
    protected void kDRadioButton4_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
    }

    /**
     * output actionChooseFilePath_actionPerformed method
     */
    public void actionChooseFilePath_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /**
     * output actionOK_actionPerformed method
     */
    public void actionOK_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /**
     * output actionCancel_actionPerformed method
     */
    public void actionCancel_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /**
	 * access the prepare data of the function realization method
	 */
    public RequestContext prepareActionChooseFilePath(IItemAction itemAction) throws Exception {
    	// Builds a new context on each call, naming the handler class; prepareActionOK and
    	// prepareActionCancel repeat the same steps.
    	RequestContext request = new RequestContext();
            if(request != null){
                request.setClassName(getUIHandlerClassName());
            }
    	return request;
	}
	
	/**
	 * enable status
	 */
	public boolean isPrepareActionChooseFilePath()
	{
		// Returns false unconditionally, as do isPrepareActionOK and isPrepareActionCancel.
		boolean isPrepareActionChooseFilePath = false;
		return isPrepareActionChooseFilePath;
	}

    /**
	 * access the prepare data of the function realization method
	 */
    public RequestContext prepareActionOK(IItemAction itemAction) throws Exception {
    	RequestContext request = new RequestContext();
            if(request != null){
                request.setClassName(getUIHandlerClassName());
            }
    	return request;
	}
	
	/**
	 * enable status
	 */
	public boolean isPrepareActionOK()
	{
		boolean isPrepareActionOK = false;
		return isPrepareActionOK;
	}

    /**
	 * access the prepare data of the function realization method
	 */
    public RequestContext prepareActionCancel(IItemAction itemAction) throws Exception {
    	RequestContext request = new RequestContext();
            if(request != null){
                request.setClassName(getUIHandlerClassName());
            }
    	return request;
	}
	
	/**
	 * enable status
	 */
	public boolean isPrepareActionCancel()
	{
		boolean isPrepareActionCancel = false;
		return isPrepareActionCancel;
	}

    /**
     * output ActionChooseFilePath class
     */     
    protected class ActionChooseFilePath extends ItemAction {     
    
        /**
         * The no-argument form chains to the main constructor with a null UI object.
         */
        public ActionChooseFilePath()
        {
            this(null);
        }

        public ActionChooseFilePath(IUIObject uiObject)
        {     
            // Every action in this file starts disabled and takes its short and long descriptions
            // and its name from keys prefixed with its class name.
            super(uiObject);
            String tempStr = null;
            setEnabled(false);
            tempStr = resHelper.getString("ActionChooseFilePath.SHORT_DESCRIPTION");
            putValue(SHORT_DESCRIPTION, tempStr);
            tempStr = resHelper.getString("ActionChooseFilePath.LONG_DESCRIPTION");
            putValue(LONG_DESCRIPTION, tempStr);
            tempStr = resHelper.getString("ActionChooseFilePath.NAME");
            putValue(NAME, tempStr);
        }

        public void actionPerformed(ActionEvent e)
        {
            // Overwrites ORG.PK in the shared UI context on every firing, then dispatches. The
            // last string names the handler method in this class, so it has to be changed together
            // with that method's name.
            AbstractTaxDraftExportUI.this.getUIContext().put("ORG.PK", AbstractTaxDraftExportUI.this.getOrgPK(this));
            innerActionPerformed("eas", AbstractTaxDraftExportUI.this, "ActionChooseFilePath", "actionChooseFilePath_actionPerformed", e);
        }
        
    }

    /**
     * output ActionOK class
     */     
    protected class ActionOK extends ItemAction {     
    
        public ActionOK()
        {
            this(null);
        }

        public ActionOK(IUIObject uiObject)
        {     
            super(uiObject);
            String tempStr = null;
            setEnabled(false);
            tempStr = resHelper.getString("ActionOK.SHORT_DESCRIPTION");
            putValue(SHORT_DESCRIPTION, tempStr);
            tempStr = resHelper.getString("ActionOK.LONG_DESCRIPTION");
            putValue(LONG_DESCRIPTION, tempStr);
            tempStr = resHelper.getString("ActionOK.NAME");
            putValue(NAME, tempStr);
        }

        public void actionPerformed(ActionEvent e)
        {
            // Same dispatch as the chooser action, targeting actionOK_actionPerformed after
            // refreshing ORG.PK.
            AbstractTaxDraftExportUI.this.getUIContext().put("ORG.PK", AbstractTaxDraftExportUI.this.getOrgPK(this));
            innerActionPerformed("eas", AbstractTaxDraftExportUI.this, "ActionOK", "actionOK_actionPerformed", e);
        }
        
    }

    /**
     * output ActionCancel class
     */     
    protected class ActionCancel extends ItemAction {     
    
        public ActionCancel()
        {
            this(null);
        }

        public ActionCancel(IUIObject uiObject)
        {     
            super(uiObject);
            String tempStr = null;
            setEnabled(false);
            tempStr = resHelper.getString("ActionCancel.SHORT_DESCRIPTION");
            putValue(SHORT_DESCRIPTION, tempStr);
            tempStr = resHelper.getString("ActionCancel.LONG_DESCRIPTION");
            putValue(LONG_DESCRIPTION, tempStr);
            tempStr = resHelper.getString("ActionCancel.NAME");
            putValue(NAME, tempStr);
        }

        public void actionPerformed(ActionEvent e)
        {
            // Same dispatch again, targeting actionCancel_actionPerformed; the Cancel button
            // reaches it only through its action, because no extra listener is added.
            AbstractTaxDraftExportUI.this.getUIContext().put("ORG.PK", AbstractTaxDraftExportUI.this.getOrgPK(this));
            innerActionPerformed("eas", AbstractTaxDraftExportUI.this, "ActionCancel", "actionCancel_actionPerformed", e);
        }
        
    }

    /**
     * output getMetaDataPK method
     */
    public IMetaDataPK getMetaDataPK() {
        // Pairs the package name with the UI name to identify this dialog's metadata.
        return new MetaDataPK("com.dornemex.eas.tm.td.client", "TaxDraftExportUI");
    }




}
