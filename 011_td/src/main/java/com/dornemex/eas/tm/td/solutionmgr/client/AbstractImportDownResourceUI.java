/*
 * Builds the base for a small import dialog: a read-only, required text field for the resource, a
 * combo box listing SolutionImpTypeEnum modes, a logo image, and Import and Close buttons. The
 * constructor runs jbInit, which creates the two actions and all components, then initUIP.
 * initUIContentLayout places everything on a fixed-coordinate KDLayout. Each button drives an
 * action that stores the organization key in the UI context and dispatches by method name to an
 * empty handler for a subclass to override. Labels come from a resource bundle keyed by this
 * class's name, and requests are tagged with a named server-side handler class.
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

public abstract class AbstractImportDownResourceUI extends CoreUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractImportDownResourceUI.class);
    /**
     * This label container is disabled in jbInit and later receives txtResourceName as its bound
     * editor.
     */
    protected KDLabelContainer kDLabelFilePath;
    /**
     * This label container later receives the import-type combo box as its bound editor.
     */
    protected KDLabelContainer kDLabelContainer1;
    protected KDLabel lblimage;
    protected KDButton btnImport;
    protected KDButton btnClose;
    protected KDTextField txtResourceName;
    protected KDComboBox kDComBoxImpType;
    /**
     * Both actions stay null until jbInit builds them; the buttons are then wired to proxies of
     * these actions rather than to the actions themselves.
     */
    protected ActionExit actionExit = null;
    protected ActionImpResData actionImpResData = null;
    /**
     * output class constructor
     */
    public AbstractImportDownResourceUI() throws Exception
    {
        super();
        // Both steps run during construction, so they finish before any subclass constructor body
        // runs.
        this.jbInit();
        this.initUIP();
    }

    /**
     * output jbInit method
     */
    private void jbInit() throws Exception
    {
        // The bundle has to be assigned before the actions are created, because each action
        // constructor reads its names and descriptions from resHelper.
        this.resHelper = new ResourceBundleHelper(AbstractImportDownResourceUI.class.getName()); 
        this.setUITitle(resHelper.getString("this.title"));
        //actionExit
        this.actionExit = new ActionExit(this);
        getActionManager().registerAction("actionExit", actionExit);
         // The action is registered under the name actionExit and given a PermissionService before
         // any button is bound to it.
         this.actionExit.addService(new PermissionService());
        //actionImpResData
        this.actionImpResData = new ActionImpResData(this);
        getActionManager().registerAction("actionImpResData", actionImpResData);
         this.actionImpResData.addService(new PermissionService());
        this.kDLabelFilePath = new KDLabelContainer();
        this.kDLabelContainer1 = new KDLabelContainer();
        this.lblimage = new KDLabel();
        this.btnImport = new KDButton();
        this.btnClose = new KDButton();
        this.txtResourceName = new KDTextField();
        this.kDComBoxImpType = new KDComboBox();
        this.kDLabelFilePath.setName("kDLabelFilePath");
        this.kDLabelContainer1.setName("kDLabelContainer1");
        this.lblimage.setName("lblimage");
        this.btnImport.setName("btnImport");
        this.btnClose.setName("btnClose");
        this.txtResourceName.setName("txtResourceName");
        this.kDComBoxImpType.setName("kDComBoxImpType");
        // CoreUI		
        this.setPreferredSize(new Dimension(500,225));		
        // kDLabelFilePath		
        this.kDLabelFilePath.setBoundLabelText(resHelper.getString("kDLabelFilePath.boundLabelText"));		
        this.kDLabelFilePath.setBoundLabelUnderline(true);		
        this.kDLabelFilePath.setBoundLabelLength(110);		
        // The container is disabled and the text field inside it is made non-editable below, so
        // the user cannot type the resource value.
        this.kDLabelFilePath.setEnabled(false);
        // kDLabelContainer1		
        this.kDLabelContainer1.setBoundLabelText(resHelper.getString("kDLabelContainer1.boundLabelText"));		
        this.kDLabelContainer1.setBoundLabelLength(110);		
        this.kDLabelContainer1.setBoundLabelUnderline(true);
        // lblimage		
        this.lblimage.setIcon(EASResource.getIcon("imgPic_login_logo"));
        // btnImport
        this.btnImport.setAction((IItemAction)ActionProxyFactory.getProxy(actionImpResData, new Class[] { IItemAction.class }, this.getServiceContext()));		
        this.btnImport.setText(resHelper.getString("btnImport.text"));
        // btnClose
        this.btnClose.setAction((IItemAction)ActionProxyFactory.getProxy(actionExit, new Class[] { IItemAction.class }, this.getServiceContext()));		
        this.btnClose.setText(resHelper.getString("btnClose.text"));
        // txtResourceName		
        this.txtResourceName.setEditable(false);		
        this.txtResourceName.setRequired(true);
        // kDComBoxImpType
        this.kDComBoxImpType.addItems(EnumUtils.getEnumList("com.dornemex.eas.tm.td.solutionmgr.SolutionImpTypeEnum").toArray());
        // Both registration hooks are empty in this class.
        this.registerBindings();
        this.registerUIState();

    }

	public KDToolBar[] getUIMultiToolBar() {
		// Copies the inherited toolbars into a new array; when the superclass returns null, the
		// result is an empty array rather than null.
		List list = new ArrayList();
		KDToolBar[] bars = super.getUIMultiToolBar();
		if (bars != null) {			
				list.addAll(Arrays.asList(bars));
		}
		return (KDToolBar[])list.toArray(new KDToolBar[list.size()]);
	}




	/**
	 * output initUIContentLayout method
	 */
	public void initUIContentLayout()
	{
		// Each component gets identical coordinates in setBounds and in its KDLayout constraint.
		// For example, the Import button spans x 142 to 225 and Close starts at 285, leaving a
		// 60-pixel gap between them.
		this.setBounds(new Rectangle(10, 10, 500, 225));
		this.setLayout(new KDLayout());
		this.putClientProperty("OriginalBounds", new Rectangle(10, 10, 500, 225));
		kDLabelFilePath.setBounds(new Rectangle(26, 114, 447, 19));
		this.add(kDLabelFilePath, new KDLayout.Constraints(26, 114, 447, 19, 0));
		kDLabelContainer1.setBounds(new Rectangle(26, 151, 448, 19));
		this.add(kDLabelContainer1, new KDLayout.Constraints(26, 151, 448, 19, 0));
		lblimage.setBounds(new Rectangle(3, 3, 494, 98));
		this.add(lblimage, new KDLayout.Constraints(3, 3, 494, 98, 0));
		btnImport.setBounds(new Rectangle(142, 185, 83, 21));
		this.add(btnImport, new KDLayout.Constraints(142, 185, 83, 21, 0));
		btnClose.setBounds(new Rectangle(285, 185, 83, 21));
		this.add(btnClose, new KDLayout.Constraints(285, 185, 83, 21, 0));
		// The editors are attached to their containers last, and the two editors are never added
		// to the panel directly, only through these containers.
		kDLabelFilePath.setBoundEditor(txtResourceName);
		kDLabelContainer1.setBoundEditor(kDComBoxImpType);

	}
	/**
	 * output initUIMenuBarLayout method
	 */
	public void initUIMenuBarLayout()
	{
		// Adds the inherited menus and items in this order; every field used here comes from the
		// superclass.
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
		// The toolbar holds only inherited buttons and a separator; the Import and Close buttons
		// live in the content area instead.
		this.toolBar.add(btnPageSetup);
		this.toolBar.add(btnCloud);
		this.toolBar.add(btnXunTong);
		this.toolBar.add(kDSeparatorCloud);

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

	public String getUIHandlerClassName() {
	    // Names the server-side handler class that prepareInit and both prepareAction methods put
	    // into their request contexts.
	    return "com.dornemex.eas.tm.td.solutionmgr.app.ImportDownResourceUIHandler";
	}
	
	public IUIActionPostman prepareInit() {
	    // The request context naming the handler is attached only when the superclass returns a
	    // postman; a null postman is returned as it is.
	    IUIActionPostman clientHanlder = super.prepareInit();
		if (clientHanlder != null) {
			RequestContext prepareInit = new RequestContext();
			prepareInit.setClassName(getUIHandlerClassName());
		    clientHanlder.setRequestContext(prepareInit);
	    }
		return clientHanlder;
	}
	
	public boolean isPrepareInit() {
	    return false;
	}

    protected void initUIP() {
        super.initUIP();
    }

    public void setDataObject(IObjectValue dataObject)
    {
			IObjectValue ov=dataObject;
			super.setDataObject(ov);
    }


    /**
     * output loadFields method
     */
    public void loadFields()
    {
        // Both field transfers delegate to the inherited dataBinder, to which registerBindings
        // adds nothing in this class.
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

    public void setOprtState(String oprtType)
    {
        super.setOprtState(oprtType);
    }

    /**
     * output actionExit_actionPerformed method
     */
    public void actionExit_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /**
     * output actionImpResData_actionPerformed method
     */
    public void actionImpResData_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public RequestContext prepareActionExit(IItemAction itemAction) throws Exception
    {
        // Builds a request naming the same handler class that prepareInit uses.
        RequestContext request = new RequestContext();
        if(request != null){
	        request.setClassName(getUIHandlerClassName());
        }
        return request;
    }
	
    public boolean isPrepareActionExit() 
    {
        return false;
	}

    public RequestContext prepareActionImpResData(IItemAction itemAction) throws Exception
    {
        RequestContext request = new RequestContext();
        if(request != null){
	        request.setClassName(getUIHandlerClassName());
        }
        return request;
    }
	
    public boolean isPrepareActionImpResData() 
    {
        return false;
	}

    protected class ActionExit extends ItemAction {
        public ActionExit()
        {
            this(null);
        }

        public ActionExit(IUIObject uiObject)
        {
            super(uiObject);
            String _tempStr = null;
            // The exit action starts disabled, so the Close button bound to it stays inactive
            // until something enables the action.
            this.setEnabled(false);
            _tempStr = resHelper.getString("ActionExit.SHORT_DESCRIPTION");
            this.putValue(ItemAction.SHORT_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("ActionExit.LONG_DESCRIPTION");
            this.putValue(ItemAction.LONG_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("ActionExit.NAME");
            this.putValue(ItemAction.NAME, _tempStr);
        }

        public void actionPerformed(ActionEvent e)
        {
            // The organization key for this action is stored under ORG.PK in the UI context before
            // dispatching, so the handler can read it.
            getUIContext().put("ORG.PK",getOrgPK(this));
            // Dispatch goes by the method-name string, so renaming actionExit_actionPerformed here
            // or in a subclass breaks the link to this action.
            innerActionPerformed("eas", AbstractImportDownResourceUI.this, "ActionExit", "actionExit_actionPerformed", e);
        }
    }

    protected class ActionImpResData extends ItemAction {
        public ActionImpResData()
        {
            this(null);
        }

        public ActionImpResData(IUIObject uiObject)
        {
            // Unlike ActionExit, this action is not disabled here, so the Import button is usable
            // from the start.
            super(uiObject);
            String _tempStr = null;
            _tempStr = resHelper.getString("ActionImpResData.SHORT_DESCRIPTION");
            this.putValue(ItemAction.SHORT_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("ActionImpResData.LONG_DESCRIPTION");
            this.putValue(ItemAction.LONG_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("ActionImpResData.NAME");
            this.putValue(ItemAction.NAME, _tempStr);
        }

        public void actionPerformed(ActionEvent e)
        {
            getUIContext().put("ORG.PK",getOrgPK(this));
            // This follows the same pattern as the exit action; the string must match
            // actionImpResData_actionPerformed exactly.
            innerActionPerformed("eas", AbstractImportDownResourceUI.this, "ActionImpResData", "actionImpResData_actionPerformed", e);
        }
    }

    /**
     * output getMetaDataPK method
     */
    public IMetaDataPK getMetaDataPK()
    {
        // The metadata key names ImportDownResourceUI in the client package rather than this
        // abstract class, while the resource bundle in jbInit is keyed by this class's name.
        return new MetaDataPK("com.dornemex.eas.tm.td.solutionmgr.client", "ImportDownResourceUI");
    }

}
