/*
 * Builds an abstract Swing dialog on top of the framework's CoreUI, with a search text field and
 * button, a tree inside a tree view, a read-only text field under the tree, and OK and cancel
 * buttons. The constructor runs jbInit, which creates the resource helper, the two actions and the
 * components, and then initUIP; the framework's layout methods then place the components and fill
 * the inherited menus and toolbar. Both actions start disabled. When an action fires, it stores
 * the value of getOrgPK in the UI context under ORG.PK and then dispatches to an empty hook for
 * subclasses, just as each tree click reaches kDTree1_mouseClicked. Requests built here carry the
 * class name from getUIHandlerClassName.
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

public abstract class AbstractSelectEntityUI extends com.dornemex.eas.framework.client.CoreUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractSelectEntityUI.class);
    protected KDWorkButton btnFind;
    protected KDTextField txtFind;
    /**
     * Scroll container for kDTree1; the tree is attached to it in initUIContentLayout and is never
     * added to the panel itself.
     */
    protected KDTreeView kDTreeView1;
    /**
     * Read-only text field under the tree; because setEditable(false) is called in jbInit, only
     * code can change its text.
     */
    protected KDTextField field_pk;
    protected KDButton btnCancel;
    protected KDButton btnOK;
    protected KDTree kDTree1;
    /**
     * output class constructor
     */
    public AbstractSelectEntityUI() throws Exception
    {
        // The order matters: jbInit relies on inherited members set up by the superclass, and
        // initUIP runs only once every component exists.
        super();
        jbInit();
        initUIP();
    }

    /**
     * output jbInit method
     */
    private void jbInit() throws Exception
    {
        // Has to be set before the actions are constructed, because their constructors read
        // resHelper for their texts.
        this.resHelper = new ResourceBundleHelper(AbstractSelectEntityUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        //actionOK
        this.actionOK = new actionOK(this);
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
        // These inherited entries are hidden but are still added to the toolbar and menus by the
        // layout methods below.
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
        // field_pk
        this.field_pk.setEditable(false);
        // btnCancel
        this.btnCancel.setAction((IItemAction)ActionProxyFactory.getProxy(actionCancel, new Class[] { IItemAction.class }, getServiceContext()));
        // btnCancel runs a proxy over actionCancel built with the service context, not the action
        // itself; its label comes from the resource bundle.
        this.btnCancel.setText(resHelper.getString("btnCancel.text"));
        // btnOK
        this.btnOK.setAction((IItemAction)ActionProxyFactory.getProxy(actionOK, new Class[] { IItemAction.class }, getServiceContext()));
        // btnOK is wired the same way as btnCancel, through a proxy over actionOK.
        this.btnOK.setText(resHelper.getString("btnOK.text"));
        // kDTree1
        this.kDTree1.addMouseListener(new java.awt.event.MouseAdapter() {
            // Each click event on the tree is sent to the subclass hook, and exceptions are handed
            // to handUIException rather than thrown out of the listener.
            public void mouseClicked(java.awt.event.MouseEvent e) {
                try {
                    kDTree1_mouseClicked(e);
                } catch (Exception exc) {
                    handUIException(exc);
                }
            }
        });

		// Both are empty here, so this class adds no data bindings and no UI states.
		this.registerBindings();
		this.registerUIState();		

    }

	/**
	 * Returns a new array holding the superclass toolbars; a null from the superclass gives an
	 * empty array rather than null.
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
        // Uses absolute positioning in a 325 by 490 panel: search row at y 5, tree view from y 29
        // to 430, field_pk from y 439 to 458, and buttons from y 460 to 481, so the rows do not
        // overlap. Any moved component needs these sums rechecked.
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
        // OK spans x 161 to 234 and Cancel spans x 240 to 313, which leaves a 6 pixel gap and
        // stays inside the 325 pixel width.
        btnOK.setBounds(new Rectangle(161, 460, 73, 21));
        this.add(btnOK, null);
        //kDTreeView1
        kDTreeView1.setTree(kDTree1);

    }

	/**
	 * Menu order follows these add calls; hidden items are still present, and only their
	 * visibility keeps them off screen.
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
	 * All four entries added here were hidden in jbInit, so this class contributes nothing visible
	 * to the toolbar.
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
        // prepareInit, prepareactionOK and prepareactionCancel all copy this name into their
        // RequestContext, so changing it here changes all three.
        return "com.dornemex.eas.tm.td.basedata.app.SelectEntityUIHandler";
    }

	/**
	 * output prepareInit method
	 */
    public IUIActionPostman prepareInit() {
		// If the superclass gives no postman, null is returned unchanged; otherwise it receives a
		// RequestContext that names the handler class.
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
        // Delegates to the inherited dataBinder; no bindings are registered by this class.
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
        // Installs the result of getValidator as the custom validator of the inherited validate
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
     * kDTree1 event
     */
    protected void kDTree1_mouseClicked(java.awt.event.MouseEvent e) throws Exception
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
     * output prepareactionOK method
     */
    public RequestContext prepareactionOK(IItemAction itemAction)  throws Exception
    {
			// Builds a new RequestContext for the OK action that carries the handler class name.
			RequestContext request = new RequestContext();
			if(request != null)
			request.setClassName(getUIHandlerClassName());
            return request;
    }
			
    /**
     * output isPrepareactionOK method
     */
    public boolean isPrepareactionOK() {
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
     * output actionOK class
     */     
    protected class actionOK extends ItemAction {     
    
        public actionOK()
        {
            this(null);
        }

        public actionOK(IUIObject uiObject)
        {     
            super(uiObject);
            // Relies on resHelper, which jbInit sets before creating this action. The action
            // starts disabled and nothing in this class enables it; its three strings fill the
            // standard Swing Action keys for tooltip, long description and label.
            String tempStr = null;
            setEnabled(false);
            tempStr = resHelper.getString("actionOK.SHORT_DESCRIPTION");
            this.putValue(SHORT_DESCRIPTION, tempStr);
            tempStr = resHelper.getString("actionOK.LONG_DESCRIPTION");
            this.putValue(LONG_DESCRIPTION, tempStr);
            tempStr = resHelper.getString("actionOK.NAME");
            this.putValue(NAME, tempStr);
        }

        public void actionPerformed(ActionEvent e)
        {
            // ORG.PK is put into the UI context before innerActionPerformed runs. The hook is
            // named only by the literal actionOK_actionPerformed, so renaming the hook without
            // changing this literal leaves the two out of step.
            AbstractSelectEntityUI.this.getUIContext().put("ORG.PK",AbstractSelectEntityUI.this.getOrgPK(this));
        	innerActionPerformed("eas", AbstractSelectEntityUI.this, "actionOK", "actionOK_actionPerformed", e);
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
            // Like actionOK, this action starts disabled, and no code here turns it on.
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
            // Follows the same steps as actionOK, naming actionCancel_actionPerformed as the hook.
            AbstractSelectEntityUI.this.getUIContext().put("ORG.PK",AbstractSelectEntityUI.this.getOrgPK(this));
        	innerActionPerformed("eas", AbstractSelectEntityUI.this, "actionCancel", "actionCancel_actionPerformed", e);
        }
    }

	/**
	 * get ui meta data pk
	 * 
	 */
    public IMetaDataPK getMetaDataPK() {
    	// The metadata key is built from this package and the UI name without the Abstract prefix.
    	return new MetaDataPK("com.dornemex.eas.tm.td.basedata.client", "SelectEntityUI");
    }
    /**
     * actionOK instance
     */
    protected actionOK actionOK = null;
    /**
     * actionCancel instance
     */
    protected actionCancel actionCancel = null;
}
