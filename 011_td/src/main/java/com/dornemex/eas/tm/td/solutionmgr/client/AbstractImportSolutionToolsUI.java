/*
 * Builds a small import dialog with a read-only, required file-path field and a select-file
 * button, an import-type combo box, import and close buttons, and a logo image. The constructor
 * runs jbInit, which creates three actions, registers each by name, and binds each to a button
 * through a proxy that carries a PermissionService. Each action's actionPerformed stores the
 * organisation PK in the UI context, then hands its name and handler-method name to
 * innerActionPerformed. The handler methods here are empty, so the behaviour comes from a concrete
 * subclass. Requests sent to the server are tagged with the class name from getUIHandlerClassName.
 */
package com.dornemex.eas.tm.td.solutionmgr.client;

import com.dornemex.bos.appframework.client.servicebinding.ActionProxyFactory;
import com.dornemex.bos.ctrl.swing.KDButton;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDLabel;
import com.dornemex.bos.ctrl.swing.KDLabelContainer;
import com.dornemex.bos.ctrl.swing.KDLayout;
import com.dornemex.bos.ctrl.swing.KDTextField;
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
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.util.enums.EnumUtils;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Abstract: the three *_actionPerformed hooks below do nothing, so a concrete subclass must supply
 * the import, exit and file-open behaviour.
 */
public abstract class AbstractImportSolutionToolsUI extends CoreUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractImportSolutionToolsUI.class);
    protected KDLabelContainer kDLabelFilePath;
    protected KDWorkButton btnSelectFile;
    protected KDLabelContainer kDLabelContainer1;
    protected KDButton btnImport;
    protected KDButton btnClose;
    protected KDLabel lblImage;
    protected KDTextField txtFilePath;
    /**
     * Lists the import types, filled in jbInit from the list that EnumUtils returns for
     * SolutionImpTypeEnum.
     */
    protected KDComboBox kDComBoxImpType;
    /**
     * output class constructor
     */
    public AbstractImportSolutionToolsUI() throws Exception
    {
        super();
        // Builds every component and action before initUIP runs, so the base-class initialisation
        // already sees them.
        this.jbInit();
        //initalize
        initUIP();
    }

    /**
     * output jbInit method
     */
    private void jbInit() throws Exception
    {
		// Must come before the actions are constructed, because each action's constructor reads
		// its descriptions and name from resHelper.
		this.resHelper = new ResourceBundleHelper(AbstractImportSolutionToolsUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        //actionImpSolutionData
        this.actionImpSolutionData = new ActionImpSolutionData(this);
        // Registered under the same string as the field name, so the action can be looked up by
        // that name later.
        getActionManager().registerAction("actionImpSolutionData", actionImpSolutionData);
         this.actionImpSolutionData.addService(new PermissionService());
        //actionExit
        this.actionExit = new ActionExit(this);
        getActionManager().registerAction("actionExit", actionExit);
         this.actionExit.addService(new PermissionService());
        //actionOpenFile
        this.actionOpenFile = new ActionOpenFile(this);
        getActionManager().registerAction("actionOpenFile", actionOpenFile);
         this.actionOpenFile.addService(new PermissionService());
        this.kDLabelFilePath = new KDLabelContainer();
        this.btnSelectFile = new KDWorkButton();
        this.kDLabelContainer1 = new KDLabelContainer();
        this.btnImport = new KDButton();
        this.btnClose = new KDButton();
        this.lblImage = new KDLabel();
        this.txtFilePath = new KDTextField();
        this.kDComBoxImpType = new KDComboBox();
        this.kDLabelFilePath.setName("kDLabelFilePath");
        this.btnSelectFile.setName("btnSelectFile");
        this.kDLabelContainer1.setName("kDLabelContainer1");
        this.btnImport.setName("btnImport");
        this.btnClose.setName("btnClose");
        this.lblImage.setName("lblImage");
        this.txtFilePath.setName("txtFilePath");
        this.kDComBoxImpType.setName("kDComBoxImpType");
        // CoreUI		
        this.setPreferredSize(new Dimension(500,225));		
        // kDLabelFilePath		
        this.kDLabelFilePath.setBoundLabelText(resHelper.getString("kDLabelFilePath.boundLabelText"));		
        this.kDLabelFilePath.setBoundLabelUnderline(true);		
        this.kDLabelFilePath.setBoundLabelLength(120);		
        // btnSelectFile
        this.btnSelectFile.setAction((IItemAction)ActionProxyFactory.getProxy(actionOpenFile, new Class[] { IItemAction.class }, getServiceContext()));		
        this.btnSelectFile.setText(resHelper.getString("btnSelectFile.text"));		
        // kDLabelContainer1		
        this.kDLabelContainer1.setBoundLabelText(resHelper.getString("kDLabelContainer1.boundLabelText"));		
        this.kDLabelContainer1.setBoundLabelLength(120);		
        this.kDLabelContainer1.setBoundLabelUnderline(true);		
        // btnImport
        this.btnImport.setAction((IItemAction)ActionProxyFactory.getProxy(actionImpSolutionData, new Class[] { IItemAction.class }, getServiceContext()));		
        this.btnImport.setText(resHelper.getString("btnImport.text"));		
        // btnClose
        this.btnClose.setAction((IItemAction)ActionProxyFactory.getProxy(actionExit, new Class[] { IItemAction.class }, getServiceContext()));		
        this.btnClose.setText(resHelper.getString("btnClose.text"));		
        // lblImage		
        this.lblImage.setIcon(EASResource.getIcon("imgPic_login_logo"));		
        // txtFilePath		
        this.txtFilePath.setEditable(false);		
        this.txtFilePath.setRequired(true);		
        // kDComBoxImpType
        this.kDComBoxImpType.addItems(EnumUtils.getEnumList("com.dornemex.eas.tm.td.solutionmgr.SolutionImpTypeEnum").toArray());

        // Both methods are empty here, so no bindings or UI-state rules are registered at this
        // point.
        this.registerBindings();
        this.registerUIState();	

    }

	/**
	 * Copies the base class's tool bars into a new array. If the base returns null, the list stays
	 * empty and a zero-length array is returned instead of null.
	 */
	public KDToolBar[] getUIMultiToolBar(){
		List<KDToolBar> list = new ArrayList<KDToolBar>();
		KDToolBar[] bars = super.getUIMultiToolBar();
		if (bars != null) {
			list.addAll(Arrays.asList(bars));
		}
		return (KDToolBar[])list.toArray(new KDToolBar[list.size()]);
	}
    /**
     * Each component gets the same rectangle twice: once through setBounds and once through
     * KDLayout.Constraints. Keep the two in step when moving anything. For example, btnSelectFile
     * starts at x=418 and is 70 wide, so it ends at 488, inside the 500-wide panel. The panel's
     * own 500x225 size is also stored as the "OriginalBounds" client property.
     */
    public void initUIContentLayout() {
        this.setBounds(new Rectangle(10, 10, 500, 225));
        this.setLayout(new KDLayout());
        this.putClientProperty("OriginalBounds", new Rectangle(10, 10, 500, 225));
        kDLabelFilePath.setBounds(new Rectangle(16, 114, 396, 19));
        this.add(kDLabelFilePath, new KDLayout.Constraints(16, 114, 396, 19, 0));
        btnSelectFile.setBounds(new Rectangle(418, 114, 70, 19));
        this.add(btnSelectFile, new KDLayout.Constraints(418, 114, 70, 19, 0));
        kDLabelContainer1.setBounds(new Rectangle(16, 145, 395, 19));
        this.add(kDLabelContainer1, new KDLayout.Constraints(16, 145, 395, 19, 0));
        btnImport.setBounds(new Rectangle(142, 185, 73, 21));
        this.add(btnImport, new KDLayout.Constraints(142, 185, 73, 21, 0));
        btnClose.setBounds(new Rectangle(285, 185, 73, 21));
        this.add(btnClose, new KDLayout.Constraints(285, 185, 73, 21, 0));
        lblImage.setBounds(new Rectangle(3, 3, 494, 98));
        this.add(lblImage, new KDLayout.Constraints(3, 3, 494, 98, 0));
        //kDLabelFilePath
        kDLabelFilePath.setBoundEditor(txtFilePath);
        //kDLabelContainer1
        kDLabelContainer1.setBoundEditor(kDComBoxImpType);

    }

	/**
	 * Places menu items inherited from CoreUI; the order of the add calls is the order in which
	 * they appear on screen.
	 */
	public void initUIMenuBarLayout() {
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
	 * Only the inherited page-setup, cloud and messaging buttons and a separator go on the tool
	 * bar; this dialog's own actions are reached through its buttons.
	 */
	public void initUIToolBarLayout() {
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
	 * Names the server-side handler. Both prepareInit and the three prepareAction methods put this
	 * name into their RequestContext.
	 */
	public String getUIHandlerClassName() {
	    return "com.dornemex.eas.tm.td.solutionmgr.app.ImportSolutionToolsUIHandler";
	}
	/**
	 * Tags the request with the handler class only when the base class returns a postman;
	 * otherwise null is returned unchanged.
	 */
	public IUIActionPostman prepareInit() {
	    IUIActionPostman clientHanlder = super.prepareInit();
		if (clientHanlder != null) {
			RequestContext request = new RequestContext();
			request.setClassName(getUIHandlerClassName());
			clientHanlder.setRequestContext(request);
		}
	    return clientHanlder;
	}
		/**
		 * Returns false, which reports that no init-time preparation is wanted.
		 */
		public boolean isPrepareInit() {
	    return false;
	}
    protected void initUIP() {  	
        super.initUIP();
    }

    /**
     * Passes the object straight to the base class with no conversion.
     */
    public void setDataObject(IObjectValue dataObject) {
        IObjectValue value = dataObject;
        super.setDataObject(value);
  }
  
  /**
   * Delegates to the inherited dataBinder; storeFields below does the same in the other direction.
   */
  public void loadFields() {
        dataBinder.loadFields();
  }

	public void storeFields()
	{
		dataBinder.storeFields();
	}
    /**
     * Installs whatever getValidator returns as the custom validator.
     */
    protected void registerValidator()
    {
        getValidateHelper().setCustomValidator(getValidator());
    }

    public void setOprtState(String oprtType)
    {
        super.setOprtState(oprtType);
    }
	
    
    /**
     * The field initialiser runs before the constructor body, and jbInit then replaces this null
     * with the real action.
     */
    protected ActionImpSolutionData actionImpSolutionData = null;
    protected class ActionImpSolutionData extends ItemAction
    {
        public ActionImpSolutionData()
        {
            this(null);
        }

        public ActionImpSolutionData(IUIObject uiObject)
        {
            super(uiObject);
            String tempStr = null;
			// The action starts disabled; nothing in this class enables it.
			this.setEnabled(false);
            tempStr = resHelper.getString("ActionImpSolutionData.SHORT_DESCRIPTION");
            this.putValue(ItemAction.SHORT_DESCRIPTION, tempStr);
            tempStr = resHelper.getString("ActionImpSolutionData.LONG_DESCRIPTION");
            this.putValue(ItemAction.LONG_DESCRIPTION, tempStr);
            tempStr = resHelper.getString("ActionImpSolutionData.NAME");
            this.putValue(ItemAction.NAME, tempStr);
        }

        public void actionPerformed(ActionEvent e)
        {
            // Stores the organisation PK under "ORG.PK" before dispatching, so the handler method
            // can read it from the UI context.
            getUIContext().put("ORG.PK",getOrgPK(this));
            // The last string names the public method actionImpSolutionData_actionPerformed below;
            // keep the two identical if either is renamed.
            innerActionPerformed("eas", AbstractImportSolutionToolsUI.this, "ActionImpSolutionData", "actionImpSolutionData_actionPerformed", e);
        }
    }

    
    protected ActionExit actionExit = null;
    protected class ActionExit extends ItemAction
    {
        public ActionExit()
        {
            this(null);
        }

        public ActionExit(IUIObject uiObject)
        {
            super(uiObject);
            String tempStr = null;
			// Like the other actions, this one starts disabled.
			this.setEnabled(false);
            tempStr = resHelper.getString("ActionExit.SHORT_DESCRIPTION");
            this.putValue(ItemAction.SHORT_DESCRIPTION, tempStr);
            tempStr = resHelper.getString("ActionExit.LONG_DESCRIPTION");
            this.putValue(ItemAction.LONG_DESCRIPTION, tempStr);
            tempStr = resHelper.getString("ActionExit.NAME");
            this.putValue(ItemAction.NAME, tempStr);
        }

        public void actionPerformed(ActionEvent e)
        {
            // Same pattern as the import action: store "ORG.PK", then dispatch to
            // actionExit_actionPerformed by name.
            getUIContext().put("ORG.PK",getOrgPK(this));
            innerActionPerformed("eas", AbstractImportSolutionToolsUI.this, "ActionExit", "actionExit_actionPerformed", e);
        }
    }

    
    protected ActionOpenFile actionOpenFile = null;
    protected class ActionOpenFile extends ItemAction
    {
        public ActionOpenFile()
        {
            this(null);
        }

        public ActionOpenFile(IUIObject uiObject)
        {
            super(uiObject);
            String tempStr = null;
			this.setEnabled(false);
            tempStr = resHelper.getString("ActionOpenFile.SHORT_DESCRIPTION");
            this.putValue(ItemAction.SHORT_DESCRIPTION, tempStr);
            tempStr = resHelper.getString("ActionOpenFile.LONG_DESCRIPTION");
            this.putValue(ItemAction.LONG_DESCRIPTION, tempStr);
            tempStr = resHelper.getString("ActionOpenFile.NAME");
            this.putValue(ItemAction.NAME, tempStr);
        }

        public void actionPerformed(ActionEvent e)
        {
            getUIContext().put("ORG.PK",getOrgPK(this));
            // Dispatches by name to actionOpenFile_actionPerformed, which is expected to fill
            // txtFilePath, since the field itself is not editable.
            innerActionPerformed("eas", AbstractImportSolutionToolsUI.this, "ActionOpenFile", "actionOpenFile_actionPerformed", e);
        }
    }

    /**
     * Empty hook for a subclass to override with the import logic.
     */
    public void actionImpSolutionData_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionExit_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionOpenFile_actionPerformed(ActionEvent e) throws Exception
    {
    }

	/**
	 * Builds a request tagged with the handler class name for the import action; the isPrepare
	 * method below returns false, reporting that no preparation is wanted.
	 */
	public RequestContext prepareActionImpSolutionData(IItemAction itemAction) throws Exception {
    	RequestContext request = new RequestContext();
    	if(request!=null){
            request.setClassName(getUIHandlerClassName());
    	}
        return request;
    }
    	public boolean isPrepareActionImpSolutionData() {
    	    return false;
    }

	public RequestContext prepareActionExit(IItemAction itemAction) throws Exception {
    	RequestContext request = new RequestContext();
    	if(request!=null){
            request.setClassName(getUIHandlerClassName());
    	}
        return request;
    }
    	public boolean isPrepareActionExit() {
    	    return false;
    }

	public RequestContext prepareActionOpenFile(IItemAction itemAction) throws Exception {
    	RequestContext request = new RequestContext();
    	if(request!=null){
            request.setClassName(getUIHandlerClassName());
    	}
        return request;
    }
    	public boolean isPrepareActionOpenFile() {
    	    return false;
    }


    /**
     * output getMetaDataPK method
     */
    public IMetaDataPK getMetaDataPK()
    {
        // The key uses "ImportSolutionToolsUI" without the "Abstract" prefix, so it identifies the
        // concrete dialog's metadata.
        return new MetaDataPK("com.dornemex.eas.tm.td.solutionmgr.client", "ImportSolutionToolsUI");
    }

}
