/*
 * Builds an abstract Swing dialog on top of the framework's CoreUI, with a search text field and
 * button, a tree shown inside a tree view, and confirm and cancel buttons. The constructor runs
 * jbInit, which creates the resource helper, the two actions and the components, and then initUIP;
 * the framework's layout methods then place the components and fill the inherited menus and
 * toolbar. Each action first stores the value of getOrgPK in the UI context under ORG.PK and then
 * dispatches to an empty hook that a subclass fills in, as does every mouse click on the tree.
 * Requests built here are tagged with the handler class name from getUIHandlerClassName.
 */
package com.dornemex.eas.tm.td.basedata.client;

import com.dornemex.bos.appframework.client.servicebinding.ActionProxyFactory;
import com.dornemex.bos.ctrl.swing.KDButton;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.ctrl.swing.KDToolBar;
import com.dornemex.bos.ctrl.swing.KDTree;
import com.dornemex.bos.ctrl.swing.KDTreeView;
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

import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import org.apache.log4j.Logger;

public abstract class AbstractSelectDataSourceFieldUI extends com.dornemex.eas.framework.client.CoreUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractSelectDataSourceFieldUI.class);
    protected KDTextField txtFind;
    protected KDWorkButton btnFind;
    protected KDButton btnCancel;
    protected KDButton btnComfire;
    /**
     * Scroll container for kDTree; the tree is attached to it in initUIContentLayout and is never
     * added to the panel directly.
     */
    protected KDTreeView kDTreeView;
    protected KDTree kDTree;
    /**
     * output class constructor
     */
    public AbstractSelectDataSourceFieldUI() throws Exception
    {
        // The order is fixed: jbInit uses inherited members such as the action manager, menus and
        // toolbar buttons, and initUIP runs only after jbInit has built every component.
        super();
        jbInit();
        initUIP();
    }

    /**
     * output jbInit method
     */
    private void jbInit() throws Exception
    {
        // Must be assigned before either action is built, because the actionComfire and
        // actionCancel constructors read resHelper for their descriptions and names.
        this.resHelper = new ResourceBundleHelper(AbstractSelectDataSourceFieldUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        //actionComfire
        this.actionComfire = new actionComfire(this);
        getActionManager().registerAction("actionComfire", actionComfire);
         this.actionComfire.addService(new com.dornemex.eas.framework.client.service.PermissionService());
        //actionCancel
        this.actionCancel = new actionCancel(this);
        getActionManager().registerAction("actionCancel", actionCancel);
         this.actionCancel.addService(new com.dornemex.eas.framework.client.service.PermissionService());
        this.txtFind = new KDTextField();
        this.btnFind = new KDWorkButton();
        this.btnCancel = new KDButton();
        this.btnComfire = new KDButton();
        this.kDTreeView = new KDTreeView();
        this.kDTree = new KDTree();
        this.txtFind.setName("txtFind");
        this.btnFind.setName("btnFind");
        this.btnCancel.setName("btnCancel");
        this.btnComfire.setName("btnComfire");
        this.kDTreeView.setName("kDTreeView");
        this.kDTree.setName("kDTree");
        // CoreUI		
        this.btnPageSetup.setVisible(false);		
        // These inherited toolbar and menu entries are hidden here but are still added in
        // initUIToolBarLayout and initUIMenuBarLayout, so they stay in the bars but out of sight.
        this.btnCloud.setVisible(false);		
        this.btnXunTong.setVisible(false);		
        this.kDSeparatorCloud.setVisible(false);		
        this.menuItemPageSetup.setVisible(false);		
        this.menuItemCloudFeed.setVisible(false);		
        this.menuItemCloudScreen.setEnabled(false);		
        this.menuItemCloudScreen.setVisible(false);		
        this.menuItemCloudShare.setVisible(false);		
        this.kdSeparatorFWFile1.setVisible(false);
        // btnFind
        this.btnFind.setText(resHelper.getString("btnFind.text"));
        // btnCancel
        this.btnCancel.setAction((IItemAction)ActionProxyFactory.getProxy(actionCancel, new Class[] { IItemAction.class }, getServiceContext()));
        // The action installed on btnCancel is a proxy over actionCancel, built with the service
        // context, so clicks go through that proxy rather than straight to the action; the label
        // then comes from the resource bundle.
        this.btnCancel.setText(resHelper.getString("btnCancel.text"));
        // btnComfire
        this.btnComfire.setAction((IItemAction)ActionProxyFactory.getProxy(actionComfire, new Class[] { IItemAction.class }, getServiceContext()));
        this.btnComfire.setText(resHelper.getString("btnComfire.text"));
        // kDTree
        this.kDTree.addMouseListener(new java.awt.event.MouseAdapter() {
            // Every click event on the tree reaches the subclass hook, and any exception it throws
            // is passed to handUIException instead of leaving the listener.
            public void mouseClicked(java.awt.event.MouseEvent e) {
                try {
                    treeQueryTable_mouseClicked(e);
                } catch (Exception exc) {
                    handUIException(exc);
                }
            }
        });

		// Both methods are empty in this class, so no data bindings or UI states are registered
		// here.
		this.registerBindings();
		this.registerUIState();		

    }

	/**
	 * Copies the superclass toolbars into a new array; if the superclass returns null, the result
	 * is an empty array of length zero, never null.
	 */
	public KDToolBar[] getUIMultiToolBar(){
		java.util.List list = new java.util.ArrayList();
		KDToolBar[] bars = super.getUIMultiToolBar();
		if (bars != null) {
			list.addAll(java.util.Arrays.asList(bars));
		}
		return (KDToolBar[])list.toArray(new KDToolBar[list.size()]);
	}




    /**
     * output initUIContentLayout method
     */
    public void initUIContentLayout()
    {
        // Uses absolute positioning in a 323 by 490 panel: the search row sits at y 11, the tree
        // view spans y 33 to 457, and both buttons fill y 462 to 483, so nothing overlaps. Any
        // moved component needs these sums checked by hand.
        this.setBounds(new Rectangle(10, 10, 323, 490));
        this.setLayout(null);
        txtFind.setBounds(new Rectangle(9, 11, 242, 21));
        this.add(txtFind, null);
        btnFind.setBounds(new Rectangle(271, 11, 40, 19));
        this.add(btnFind, null);
        btnCancel.setBounds(new Rectangle(177, 462, 73, 21));
        this.add(btnCancel, null);
        // Confirm spans x 81 to 154 and Cancel spans x 177 to 250, which leaves a 23 pixel gap
        // between them.
        btnComfire.setBounds(new Rectangle(81, 462, 73, 21));
        this.add(btnComfire, null);
        kDTreeView.setBounds(new Rectangle(9, 33, 305, 424));
        this.add(kDTreeView, null);
        //kDTreeView
        kDTreeView.setTree(kDTree);

    }

	/**
	 * Menu order follows the order of these add calls; items hidden in jbInit are still added, so
	 * their visibility flags, not their absence, keep them off screen.
	 */
	public void initUIMenuBarLayout(){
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
	 * All four entries added here were hidden in jbInit, so no visible toolbar entry comes from
	 * this class.
	 */
	public void initUIToolBarLayout(){
		this.toolBar.add(btnPageSetup);
		this.toolBar.add(btnCloud);
		this.toolBar.add(btnXunTong);
		this.toolBar.add(kDSeparatorCloud);


	}


	/**
	 * bind ui property to data
	 * 
	 */
	private void registerBindings() {
	}
	
	/**
	 * method to registe ui status
	 */
	private void registerUIState() {
	}

	/**
	 * output getUIHandlerClassName method
	 */
    public String getUIHandlerClassName() {
        // The same class name is copied into the RequestContext built by prepareInit,
        // prepareactionComfire and prepareactionCancel, so changing it here changes all three.
        return "com.dornemex.eas.tm.td.basedata.app.SelectDataSourceFieldUIHandler";
    }

	/**
	 * output prepareInit method
	 */
    public IUIActionPostman prepareInit() {
		// A null postman from the superclass is returned unchanged; otherwise a new RequestContext
		// naming the handler class is attached before it is returned.
		IUIActionPostman clientHanlder = super.prepareInit();
		if (clientHanlder != null) {
		    com.dornemex.eas.framework.batchHandler.RequestContext request = new com.dornemex.eas.framework.batchHandler.RequestContext();
		    request.setClassName(getUIHandlerClassName());
		    clientHanlder.setRequestContext(request);
		}
		return clientHanlder;
	}

    /**
     * output isPrepareInit method
     */
    public boolean isPrepareInit() {
    	return false;
    }

    /**
     * output initUIP method
     */
    protected void initUIP() {
        super.initUIP();
    }

	public void setDataObject(IObjectValue dataObject){
		super.setDataObject(dataObject);
	}

	/**
	 * load field data
	 * 
	 */
	public void loadFields(){
        // Delegates to the inherited dataBinder; this class registers no bindings of its own.
        dataBinder.loadFields();
	}

	/**
	 * store filed data
	 * 
	 */
	public void storeFields(){
        dataBinder.storeFields();
	}

    /**
     * register Validator
     */
    protected void registerValidator()
    {
        // Installs whatever getValidator returns as the custom validator of the inherited validate
        // helper.
        this.getValidateHelper().setCustomValidator(this.getValidator());
    }

    /**
     * set action state
     * 
     * @param oprtType
     */
    public void setOprtState(String oprtType)
    {
        super.setOprtState(oprtType);
    }

    /**
     * treeQueryTable event
     */
    protected void treeQueryTable_mouseClicked(java.awt.event.MouseEvent e) throws Exception
    {
    }

    /**
     * output actionComfire_actionPerformed method
     */
    public void actionComfire_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /**
     * output actionCancel_actionPerformed method
     */
    public void actionCancel_actionPerformed(ActionEvent e) throws Exception
    {
    }


    /**
     * output prepareactionComfire method
     */
    public RequestContext prepareactionComfire(IItemAction itemAction)  throws Exception
    {
			// Builds a new RequestContext for the confirm action that carries the handler class
			// name.
			RequestContext request = new RequestContext();
			if(request != null)
			request.setClassName(getUIHandlerClassName());
            return request;
    }
			
    /**
     * output isPrepareactionComfire method
     */
    public boolean isPrepareactionComfire() {
    	return false;
    }

    /**
     * output prepareactionCancel method
     */
    public RequestContext prepareactionCancel(IItemAction itemAction)  throws Exception
    {
			// Builds the same kind of RequestContext for the cancel action.
			RequestContext request = new RequestContext();
			if(request != null)
			request.setClassName(getUIHandlerClassName());
            return request;
    }
			
    /**
     * output isPrepareactionCancel method
     */
    public boolean isPrepareactionCancel() {
    	return false;
    }



    /**
     * output actionComfire class
     */     
    protected class actionComfire extends ItemAction {     
    
        public actionComfire()
        {
            this(null);
        }

        public actionComfire(IUIObject uiObject)
        {     
            super(uiObject);
            // Reads the outer resHelper, so this constructor only works after jbInit has assigned
            // it; the three strings fill the standard Swing Action keys for tooltip, long
            // description and label.
            String tempStr = null;
            tempStr = resHelper.getString("actionComfire.SHORT_DESCRIPTION");
            this.putValue(SHORT_DESCRIPTION, tempStr);
            tempStr = resHelper.getString("actionComfire.LONG_DESCRIPTION");
            this.putValue(LONG_DESCRIPTION, tempStr);
            tempStr = resHelper.getString("actionComfire.NAME");
            this.putValue(NAME, tempStr);
        }

        public void actionPerformed(ActionEvent e)
        {
            // The value from getOrgPK is stored under ORG.PK before innerActionPerformed is
            // called. The hook is named only as the string literal, so renaming
            // actionComfire_actionPerformed without changing this literal leaves the two out of
            // step.
            AbstractSelectDataSourceFieldUI.this.getUIContext().put("ORG.PK",AbstractSelectDataSourceFieldUI.this.getOrgPK(this));
        	innerActionPerformed("eas", AbstractSelectDataSourceFieldUI.this, "actionComfire", "actionComfire_actionPerformed", e);
        }
    }

    /**
     * output actionCancel class
     */     
    protected class actionCancel extends ItemAction {     
    
        public actionCancel()
        {
            this(null);
        }

        public actionCancel(IUIObject uiObject)
        {     
            super(uiObject);
            String tempStr = null;
            // Unlike actionComfire, this action starts disabled, and nothing in this class enables
            // it.
            setEnabled(false);
            tempStr = resHelper.getString("actionCancel.SHORT_DESCRIPTION");
            this.putValue(SHORT_DESCRIPTION, tempStr);
            tempStr = resHelper.getString("actionCancel.LONG_DESCRIPTION");
            this.putValue(LONG_DESCRIPTION, tempStr);
            tempStr = resHelper.getString("actionCancel.NAME");
            this.putValue(NAME, tempStr);
        }

        public void actionPerformed(ActionEvent e)
        {
            // Same sequence as the confirm action: ORG.PK is refreshed in the UI context, then the
            // event is passed on with actionCancel_actionPerformed named as a string.
            AbstractSelectDataSourceFieldUI.this.getUIContext().put("ORG.PK",AbstractSelectDataSourceFieldUI.this.getOrgPK(this));
        	innerActionPerformed("eas", AbstractSelectDataSourceFieldUI.this, "actionCancel", "actionCancel_actionPerformed", e);
        }
    }

	/**
	 * get ui meta data pk
	 * 
	 */
    public IMetaDataPK getMetaDataPK() {
    	// The metadata key is built from this package and the UI name without the Abstract prefix.
    	return new MetaDataPK("com.dornemex.eas.tm.td.basedata.client", "SelectDataSourceFieldUI");
    }
    /**
     * actionComfire instance
     */
    protected actionComfire actionComfire = null;
    /**
     * actionCancel instance
     */
    protected actionCancel actionCancel = null;
}
