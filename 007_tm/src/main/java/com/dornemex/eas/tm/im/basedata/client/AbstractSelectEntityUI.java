/*
 * Builds a fixed-layout selection dialog with a search field and button above a tree view, a
 * read-only text field, and OK and Cancel buttons driven by permission-checked actions. The
 * constructor runs jbInit to create the actions and controls and then initUIP, while the framework
 * layout methods place everything at absolute pixel bounds. Both actions start disabled, store the
 * org key in the UI context, and dispatch through innerActionPerformed to handler methods that are
 * empty here, as is the tree click hook. Server requests from init and from both actions are
 * tagged with the single handler class name from getUIHandlerClassName.
 */
package com.dornemex.eas.tm.im.basedata.client;

import com.dornemex.bos.appframework.client.servicebinding.ActionProxyFactory;
import com.dornemex.bos.ctrl.swing.KDButton;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.ctrl.swing.KDToolBar;
import com.dornemex.bos.ctrl.swing.KDTree;
import com.dornemex.bos.ctrl.swing.KDTreeView;
import com.dornemex.bos.ctrl.swing.KDWorkButton;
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

public abstract class AbstractSelectEntityUI extends CoreUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractSelectEntityUI.class);
    protected com.dornemex.bos.ctrl.swing.KDWorkButton btnFind;
    protected com.dornemex.bos.ctrl.swing.KDTextField txtFind;
    protected com.dornemex.bos.ctrl.swing.KDTreeView kDTreeView1;
    protected com.dornemex.bos.ctrl.swing.KDTextField field_pk;
    protected com.dornemex.bos.ctrl.swing.KDButton btnCancel;
    protected com.dornemex.bos.ctrl.swing.KDButton btnOK;
    protected com.dornemex.bos.ctrl.swing.KDTree kDTree1;
    /**
     * Both action fields stay null until jbInit creates them, so nothing may read them before the
     * constructor finishes.
     */
    protected actionOK actionOK = null;
    protected actionCancel actionCancel = null;

    public AbstractSelectEntityUI() throws Exception
    {
        super();
        // jbInit creates the actions and controls before initUIP runs, so every field is non-null
        // by then.
        this.jbInit();
        this.initUIP();
    }

    private void jbInit() throws Exception
    {
        // resHelper must be assigned before the actions are built, because each action's
        // constructor reads its name and descriptions from it.
        this.resHelper = new ResourceBundleHelper(AbstractSelectEntityUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        //actionOK
        this.actionOK = new actionOK(this);
        // The registered names match the strings later passed to innerActionPerformed for each
        // action.
        getActionManager().registerAction("actionOK", actionOK);
         this.actionOK.addService(new com.dornemex.eas.framework.client.service.PermissionService());
        //actionCancel
        this.actionCancel = new actionCancel(this);
        getActionManager().registerAction("actionCancel", actionCancel);
         this.actionCancel.addService(new com.dornemex.eas.framework.client.service.PermissionService());
        this.btnFind = new KDWorkButton();
        this.txtFind = new KDTextField();
        this.kDTreeView1 = new KDTreeView();
        this.field_pk = new KDTextField();
        this.btnCancel = new KDButton();
        this.btnOK = new KDButton();
        this.kDTree1 = new KDTree();
        this.btnFind.setName("btnFind");
        this.txtFind.setName("txtFind");
        this.kDTreeView1.setName("kDTreeView1");
        this.field_pk.setName("field_pk");
        this.btnCancel.setName("btnCancel");
        this.btnOK.setName("btnOK");
        this.kDTree1.setName("kDTree1");
        // CoreUI		
        this.btnPageSetup.setVisible(false);		
        this.btnCloud.setVisible(false);		
        this.btnXunTong.setVisible(false);		
        this.kDSeparatorCloud.setVisible(false);		
        this.menuItemPageSetup.setVisible(false);		
        this.menuItemCloudFeed.setVisible(false);		
        // This menu item is disabled as well as hidden, so an accelerator cannot fire it either.
        this.menuItemCloudScreen.setEnabled(false);		
        this.menuItemCloudScreen.setVisible(false);		
        this.menuItemCloudShare.setVisible(false);		
        this.kdSeparatorFWFile1.setVisible(false);
        // btnFind		
        this.btnFind.setText(resHelper.getString("btnFind.text"));
        // field_pk
        this.field_pk.setEditable(false);
        // btnCancel
        this.btnCancel.setAction((IItemAction)ActionProxyFactory.getProxy(actionCancel, new Class[] { IItemAction.class }, this.getServiceContext()));		
        this.btnCancel.setText(resHelper.getString("btnCancel.text"));
        // btnOK
        this.btnOK.setAction((IItemAction)ActionProxyFactory.getProxy(actionOK, new Class[] { IItemAction.class }, this.getServiceContext()));		
        this.btnOK.setText(resHelper.getString("btnOK.text"));
        // Tree clicks are forwarded to kDTree1_mouseClicked, and any exception goes to
        // handUIException instead of escaping the Swing listener.
        this.kDTree1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent e) {
                try {
                    kDTree1_mouseClicked(e);
                } catch (Exception exc) {
                    handUIException(exc);
                }
            }
        });

		// Both methods are empty, so this class registers no data bindings and no UI states.
		this.registerBindings();
		this.registerUIState();
	}

	/**
	 * Copies the parent's toolbars into a new array and adds none of its own; a null result from
	 * the parent becomes an empty array.
	 */
	public KDToolBar[] getUIMultiToolBar(){
		java.util.List list = new java.util.ArrayList();
		KDToolBar[] bars = super.getUIMultiToolBar();
		if (bars != null) {
			list.addAll(java.util.Arrays.asList(bars));
		}
		return (com.dornemex.bos.ctrl.swing.KDToolBar[])list.toArray(new KDToolBar[list.size()]);
	}

	public void initUIContentLayout()
	{
		// Absolute layout in a 325 x 490 panel with a 9 px left margin; for example OK spans x 161
		// to 234 and Cancel starts at 240, leaving a 6 px gap between them.
		this.setBounds(new Rectangle(10, 10, 325, 490));
		this.setLayout(null);
		btnFind.setBounds(new Rectangle(271, 5, 43, 20));
		this.add(btnFind, null);
		txtFind.setBounds(new Rectangle(9, 5, 242, 21));
		this.add(txtFind, null);
		kDTreeView1.setBounds(new Rectangle(9, 29, 305, 401));
		this.add(kDTreeView1, null);
		field_pk.setBounds(new Rectangle(9, 439, 305, 19));
		this.add(field_pk, null);
		btnCancel.setBounds(new Rectangle(240, 460, 73, 21));
		this.add(btnCancel, null);
		btnOK.setBounds(new Rectangle(161, 460, 73, 21));
		this.add(btnOK, null);
		// The tree is attached to its view here, so the view shows kDTree1 only after layout has
		// run.
		kDTreeView1.setTree(kDTree1);

	}

	public void initUIMenuBarLayout()
	{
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

	public void initUIToolBarLayout()
	{
		// Each of these four controls was hidden in jbInit, so the toolbar ends up with no visible
		// items.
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
	 * prepareInit, prepareactionOK and prepareactionCancel all send this name as the request's
	 * target class.
	 */
	public String getUIHandlerClassName() {
	    return "com.dornemex.eas.tm.im.basedata.app.SelectEntityUIHandler";
	}
	/**
	 * The postman from super is tagged with a RequestContext naming the handler; a null postman is
	 * returned unchanged.
	 */
	public com.dornemex.bos.ui.util.IUIActionPostman prepareInit() {
    	com.dornemex.bos.ui.util.IUIActionPostman clientHanlder = super.prepareInit();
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

    protected void initUIP() {
        super.initUIP();
    }

    public void setDataObject(com.dornemex.bos.dao.IObjectValue dataObject) {
    	com.dornemex.bos.dao.IObjectValue objectValue = dataObject;
        super.setDataObject(objectValue);
    }   
     /**
      * Delegates to dataBinder; registerBindings adds nothing, so no fields are bound in this
      * class.
      */
     public void loadFields()
    {
        dataBinder.loadFields();
    }
     public void storeFields()
    {
        dataBinder.storeFields();
    }	
    /**
     * Installs the validator from getValidator as the custom validator of the validate helper.
     */
    protected void registerValidator()
    {
        this.getValidateHelper().setCustomValidator(this.getValidator());
    }

	public void setOprtState(String oprtType) {
		super.setOprtState(oprtType);
	}

    /**
     * Empty in this class, so a tree click does nothing here.
     */
    protected void kDTree1_mouseClicked(java.awt.event.MouseEvent e) throws Exception
    {
    }

    public void actionOK_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionCancel_actionPerformed(ActionEvent e) throws Exception
    {
    }

	/**
	 * Returns a new RequestContext naming the handler on each call; itemAction is not read.
	 */
	public RequestContext prepareactionOK(IItemAction itemAction) throws Exception {
	RequestContext request = new RequestContext();
	if (request != null) {
		request.setClassName(getUIHandlerClassName());
		}
	return request;
	}

	public boolean isPrepareactionOK() {
	    return false;
	}

	public RequestContext prepareactionCancel(IItemAction itemAction) throws Exception {
	RequestContext request = new RequestContext();
	if (request != null) {
		request.setClassName(getUIHandlerClassName());
		}
	return request;
	}

	public boolean isPrepareactionCancel() {
	    return false;
	}
	/**
	 * Item action behind btnOK; its name and descriptions come from the actionOK resource keys.
	 */
	protected class actionOK extends ItemAction 
	{ 
		public actionOK()
		{ 
			this(null); 
		} 
		public actionOK(IUIObject uiObject)
		{ 
			super(uiObject); 
			String tempStr = null; 
			// The action starts disabled, so the OK button does nothing until some code enables
			// it.
			setEnabled(false);
			tempStr = resHelper.getString("actionOK.SHORT_DESCRIPTION"); 
			this.putValue(ItemAction.SHORT_DESCRIPTION, tempStr); 
			tempStr = resHelper.getString("actionOK.LONG_DESCRIPTION"); 
			this.putValue(ItemAction.LONG_DESCRIPTION, tempStr); 
			tempStr = resHelper.getString("actionOK.NAME"); 
			this.putValue(ItemAction.NAME, tempStr); 
		} 
		public void actionPerformed(ActionEvent e) 
		{ 
			// Puts the org key from getOrgPK under "ORG.PK" in the UI context before dispatch, so
			// the handler can read the org that applies to this action.
			AbstractSelectEntityUI.this.getUIContext().put("ORG.PK", AbstractSelectEntityUI.this.getOrgPK(this)); 
			// The handler is named as a string, so renaming actionOK_actionPerformed without
			// updating this argument breaks dispatch.
			innerActionPerformed("eas", AbstractSelectEntityUI.this, "actionOK", "actionOK_actionPerformed", e);
		} 
	}

	/**
	 * Counterpart of actionOK for btnCancel: it also starts disabled, stores "ORG.PK" and
	 * dispatches to actionCancel_actionPerformed by name.
	 */
	protected class actionCancel extends ItemAction 
	{ 
		public actionCancel()
		{ 
			this(null); 
		} 
		public actionCancel(IUIObject uiObject)
		{ 
			super(uiObject); 
			String tempStr = null; 
			setEnabled(false);
			tempStr = resHelper.getString("actionCancel.SHORT_DESCRIPTION"); 
			this.putValue(ItemAction.SHORT_DESCRIPTION, tempStr); 
			tempStr = resHelper.getString("actionCancel.LONG_DESCRIPTION"); 
			this.putValue(ItemAction.LONG_DESCRIPTION, tempStr); 
			tempStr = resHelper.getString("actionCancel.NAME"); 
			this.putValue(ItemAction.NAME, tempStr); 
		} 
		public void actionPerformed(ActionEvent e) 
		{ 
			AbstractSelectEntityUI.this.getUIContext().put("ORG.PK", AbstractSelectEntityUI.this.getOrgPK(this)); 
			innerActionPerformed("eas", AbstractSelectEntityUI.this, "actionCancel", "actionCancel_actionPerformed", e);
		} 
	}

    /**
     * Metadata key under which this UI is identified, formed from the package and the name
     * SelectEntityUI.
     */
    public IMetaDataPK getMetaDataPK() {
        return new MetaDataPK("com.dornemex.eas.tm.im.basedata.client", "SelectEntityUI");
    }

}
