/*
 * Builds a field-selection dialog on top of DataQueryFieldSelectUI that adds a hidden locate
 * button, a list table on its own tab, and two permission-checked item actions. The constructor
 * runs super(), then jbInit() to create the controls and actions, then initUIP(). The framework's
 * layout callbacks place every control at fixed coordinates in a 500 by 500 area. When either
 * action fires, it stores the organisation key in the UI context and then dispatches by name to an
 * action_actionPerformed hook, which is empty at this level. Each request context built here names
 * the same server-side UI handler class.
 */
package com.dornemex.eas.tm.td.basedata.client;

import com.dornemex.bos.appframework.client.servicebinding.ActionProxyFactory;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.swing.KDButton;
import com.dornemex.bos.ctrl.swing.KDLayout;
import com.dornemex.bos.ctrl.swing.KDPanel;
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

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.Arrays;

import org.apache.log4j.Logger;

public abstract class AbstractDataQueryRefObjFieldSelectUI extends DataQueryFieldSelectUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractDataQueryRefObjFieldSelectUI.class);
    protected KDButton btnLocate;
    protected KDPanel pnlList;
    protected KDTable tblList;
    /**
     * Both action fields stay null until jbInit() runs, so code reached from super() before
     * jbInit() must not rely on them.
     */
    protected actionLocate actionLocate = null;
    protected actionFormulan actionFormulan = null;
    /**
     * output class constructor
     */
    public AbstractDataQueryRefObjFieldSelectUI() throws Exception
    {
        super();
        // Order matters: jbInit() must run after super() has created the inherited controls it
        // hides and relabels, and before initUIP() adjusts the finished form.
        jbInit();
        
    	initUIP();
    }

    /**
     * output jbInit method
     */
    private void jbInit() throws Exception
    {
        // resHelper has to be assigned before the two actions are created, because their
        // constructors read their description and name strings from it.
        this.resHelper = new ResourceBundleHelper(AbstractDataQueryRefObjFieldSelectUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        //actionLocate
        this.actionLocate = new actionLocate(this);
        // The action is registered under the same string that actionPerformed later passes as the
        // action name, so the two literals must stay identical.
        getActionManager().registerAction("actionLocate", actionLocate);
         // Attaches a PermissionService to the action, so that service is part of the action's
         // execution.
         this.actionLocate.addService(new com.dornemex.eas.framework.client.service.PermissionService());
        //actionFormulan
        this.actionFormulan = new actionFormulan(this);
        getActionManager().registerAction("actionFormulan", actionFormulan);
         this.actionFormulan.addService(new com.dornemex.eas.framework.client.service.PermissionService());
        this.btnLocate = new KDButton();
        this.pnlList = new KDPanel();
        this.tblList = new KDTable();
        this.btnLocate.setName("btnLocate");
        this.pnlList.setName("pnlList");
        this.tblList.setName("tblList");
        // CoreUI		
        this.setPreferredSize(new Dimension(500,500));		
        // Hides the inherited page-setup, cloud and messaging controls; the layout methods still
        // add them to the toolbar and File menu, where they stay invisible.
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
        // The expression field is disabled, so the value expression cannot be typed directly into
        // it.
        this.txtValueExpression.setEnabled(false);
        this.btnFormula.setText(resHelper.getString("btnFormula.text"));		
        this.kDLabel1.setText(resHelper.getString("kDLabel1.text"));
        // actionLocate
        this.btnLocate.setAction((IItemAction)ActionProxyFactory.getProxy(actionLocate, new Class[] { IItemAction.class }, this.getServiceContext()));
        this.btnLocate.setText(resHelper.getString("btnLocate.text"));		
        this.btnLocate.setVisible(false);
        this.registerBindings();
        this.registerUIState();

	}

	/**
     * Get tool bars of the ui
     * @return The UI tool bars
     */
    public KDToolBar[] getUIMultiToolBar()
    {
        // Copies the superclass toolbars into a new array and adds none of its own; if super
        // returns null, the result is an empty array rather than null.
        java.util.List list = new java.util.ArrayList();
        KDToolBar[] bars = super.getUIMultiToolBar();
        if(bars != null)
        {
            list.addAll(Arrays.asList(bars));	
        }
        return (KDToolBar[])list.toArray(new KDToolBar[list.size()]);
    }

    /**
     * Initialize UI content layout
     */
    public void initUIContentLayout()
    {
        // The 500 by 500 bounds match the preferred size set in jbInit(), and the same rectangle
        // is kept as the OriginalBounds client property.
        this.setBounds(new Rectangle(10, 10, 500, 500));
        this.setLayout(new KDLayout());        // CoreUI
        this.putClientProperty("OriginalBounds", new Rectangle(10, 10, 500, 500));

        //kDTabbedPane1
        this.kDTabbedPane1.setBounds(new Rectangle(61, -426, 495, 278));
        // With y = -426 and height 278, each tabbed pane spans -426 to -148, so it lies wholly
        // above the top edge of the 500-pixel-high area.
        this.add(this.kDTabbedPane1, new KDLayout.Constraints(61, -426, 495, 278, 0));
        //kDTabbedPane2
        this.kDTabbedPane2.setBounds(new Rectangle(61, -426, 495, 278));
        this.add(this.kDTabbedPane2, new KDLayout.Constraints(61, -426, 495, 278, 0));
        //tabPanel
        this.tabPanel.setBounds(new Rectangle(3, 3, 495, 278));
        // The vertical stack is: tabs from 3 to 281, label at 290, expression field from 315 to
        // 458, separator at 465, and buttons at 475 or 476.
        this.add(this.tabPanel, new KDLayout.Constraints(3, 3, 495, 278, 0));
        //txtValueExpression
        this.txtValueExpression.setBounds(new Rectangle(3, 315, 495, 143));
        this.add(this.txtValueExpression, new KDLayout.Constraints(3, 315, 495, 143, 0));
        //btnOK
        this.btnOK.setBounds(new Rectangle(323, 476, 73, 21));
        this.add(this.btnOK, new KDLayout.Constraints(323, 476, 73, 21, 0));
        //btnCancel
        this.btnCancel.setBounds(new Rectangle(414, 476, 73, 21));
        this.add(this.btnCancel, new KDLayout.Constraints(414, 476, 73, 21, 0));
        //kDSeparator2
        this.kDSeparator2.setBounds(new Rectangle(3, 465, 500, 5));
        this.add(this.kDSeparator2, new KDLayout.Constraints(3, 465, 500, 5, 0));
        //btnFormula
        this.btnFormula.setBounds(new Rectangle(19, 476, 99, 21));
        this.add(this.btnFormula, new KDLayout.Constraints(19, 476, 99, 21, 0));
        //kDLabel1
        this.kDLabel1.setBounds(new Rectangle(3, 290, 495, 19));
        this.add(this.kDLabel1, new KDLayout.Constraints(3, 290, 495, 19, 0));
        //btnLocate
        this.btnLocate.setBounds(new Rectangle(154, 475, 137, 21));
        this.add(this.btnLocate, new KDLayout.Constraints(154, 475, 137, 21, 0));

        //kDTabbedPane1
        this.kDTabbedPane1.add(this.kDTreeView1, resHelper.getString("kDTreeView1.constraints"));

        //kDTabbedPane2
        this.kDTabbedPane2.add(this.kDTreeView2, resHelper.getString("kDTreeView2.constraints"));

        //tabPanel
        this.tabPanel.add(this.kDTreeView3, resHelper.getString("kDTreeView3.constraints"));
        // tabPanel carries two tabs, the data-query tree view and the list panel, with each tab
        // constraint read from the resource bundle.
        this.tabPanel.add(pnlList, resHelper.getString("pnlList.constraints"));
        // contKDTreeView3
        this.kDTreeView3.setTree(this.treeDataQuery);
        // pnlList
		this.pnlList.setLayout(null);        this.tblList.setBounds(new Rectangle(0, -1, 490, 246));
        this.pnlList.add(this.tblList, null);

    }
	/**
     * Initialize UI menu bar layout
     */
    public void initUIMenuBarLayout()
    {
        // Fixes the menu order as File, Tool, Service, Help; the items are added to each menu in
        // the order listed below.
        this.menuBar.add(this.menuFile);
        this.menuBar.add(this.menuTool);
        this.menuBar.add(this.MenuService);
        this.menuBar.add(this.menuHelp);

        //menuFile
        this.menuFile.add(this.menuItemPageSetup);    
        this.menuFile.add(this.kDSeparator1);    
        this.menuFile.add(this.menuItemCloudFeed);    
        this.menuFile.add(this.menuItemCloudScreen);    
        this.menuFile.add(this.menuItemCloudShare);    
        this.menuFile.add(this.kdSeparatorFWFile1);    
        this.menuFile.add(this.menuItemExitCurrent);

        //menuTool
        this.menuTool.add(this.menuItemSendMessage);
        this.menuTool.add(this.menuItemCalculator);    
        this.menuTool.add(this.menuItemToolBarCustom);

        //MenuService
        this.MenuService.add(this.MenuItemKnowStore);
        this.MenuService.add(this.MenuItemAnwser);
        this.MenuService.add(this.SepratorService);
        this.MenuService.add(this.MenuItemRemoteAssist);

        //menuHelp
        this.menuHelp.add(this.menuItemHelp);    
        this.menuHelp.add(this.kDSeparator12);    
        this.menuHelp.add(this.menuItemRegPro);    
        this.menuHelp.add(this.menuItemPersonalSite);    
        this.menuHelp.add(helpseparatorDiv);
        this.menuHelp.add(this.menuitemProductval);
        this.menuHelp.add(this.kDSeparatorProduct);
        this.menuHelp.add(this.menuItemAbout);
    }

	/**
     * Initialize UI toolBar layout
     */
    public void initUIToolBarLayout()
    {
        // Only the four controls hidden in jbInit() go on this toolbar, so it shows no visible
        // buttons.
        this.toolBar.add(this.btnPageSetup);
        this.toolBar.add(this.btnCloud);
        this.toolBar.add(this.btnXunTong);
        this.toolBar.add(this.kDSeparatorCloud);

    }

	/**
     * Register data bindings
     */
    private void registerBindings()
    {
    }

	/**
     * Register UI states
     */
    private void registerUIState()
    {
    }

	/**
     * Implementation of prepareInit
     * This method will be invoked before ui initialization
     * @return Action proxy
     */
    public IUIActionPostman prepareInit()
    {
        // If the superclass supplies a postman, a RequestContext naming the handler class is
        // attached to it; a null postman is returned unchanged.
        IUIActionPostman clientHanlder = super.prepareInit();
        if (clientHanlder != null) {
            RequestContext requestContext = new RequestContext();
            requestContext.setClassName(getUIHandlerClassName());
            clientHanlder.setRequestContext(requestContext);
        }
        return clientHanlder;
    }

    /**
	 * output getUIHandlerClassName method
	 */
    public String getUIHandlerClassName() {
        // The same handler class name is used by prepareInit(), prepareactionLocate() and
        // prepareactionFormulan().
        return "com.dornemex.eas.tm.td.basedata.app.DataQueryRefObjFieldSelectUIHandler";
    } 

	/**
     * Catch Initialization
     */
    public boolean isPrepareInit()
    {
        // Returning false reports that no prepare-init step is requested for this UI.
        return false;
    }

	/**
     * ajust field local if necessary
     */
    protected void initUIP()
    {
        super.initUIP();
    }

	/**
     * On load we'll set object value
     */
    public void setDataObject(IObjectValue dataObject)
    {
        IObjectValue ov = dataObject;
        super.setDataObject(ov);
    }

	/**
     * Implementation of loadFields
     * This method will be invoked from dynamic binding during setDataObject/show
     */
    public void loadFields()
    {
		// Delegates to dataBinder; registerBindings() adds no bindings here, so this class
		// contributes no fields of its own.
		dataBinder.loadFields();
    }

	/**
     * Implementation of storeFields
     * This method will be invoked before setDataObject/show, validate, etc.
     */
    public void storeFields()
    {
		dataBinder.storeFields();
    }


	/**
     * Customize register validators
     */
    protected void registerValidator()
    {
        // Installs whatever getValidator() returns as the custom validator on the validate helper.
        getValidateHelper().setCustomValidator(this.getValidator());

    }

	/**
     * Set operation state
     */
    public void setOprtState(String oprtType)
    {
        super.setOprtState(oprtType);
    }

    /**
     * output action_actionPerformed method
     */
    public void actionLocate_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
    }
    /**
     * output action_actionPerformed method
     */
    public void actionFormulan_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
    }

    /**
     * output actionLocate_BeforeAction method
     */ 
    public RequestContext prepareactionLocate(IItemAction  _actionObj) throws Exception
    {
        // Builds a fresh RequestContext for actionLocate, carrying only the handler class name.
        RequestContext request = new RequestContext();
		if  (request != null)
		{
			request.setClassName(this.getUIHandlerClassName());  
		}
    	return request;
    }
    /**
     * Returning false reports that no before-action request preparation is requested for
     * actionLocate.
     */
    public boolean isPrepareactionLocate() {
        return false;
    }
    /**
     * output actionFormulan_BeforeAction method
     */ 
    public RequestContext prepareactionFormulan(IItemAction  _actionObj) throws Exception
    {
        // Same construction as prepareactionLocate(), for actionFormulan.
        RequestContext request = new RequestContext();
		if  (request != null)
		{
			request.setClassName(this.getUIHandlerClassName());  
		}
    	return request;
    }
    public boolean isPrepareactionFormulan() {
        return false;
    }

    /**
     * output actionLocate class
     */     
    protected class actionLocate extends ItemAction {     
    
        /**
         * The no-argument form passes a null UI object to the main constructor.
         */
        public actionLocate()
        {
            this(null);
        }

        public actionLocate(IUIObject uiObject)
        {     
            super(uiObject);
            String _tempStr = null;
            // The action starts disabled, so it cannot fire until something calls
            // setEnabled(true).
            setEnabled(false);
            // The tooltip, long description and display name come from the resource keys prefixed
            // with actionLocate.
            _tempStr = resHelper.getString("actionLocate.SHORT_DESCRIPTION");
            this.putValue(SHORT_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("actionLocate.LONG_DESCRIPTION");
            this.putValue(LONG_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("actionLocate.NAME");
            this.putValue(NAME, _tempStr);
         }       
         
        public void actionPerformed(ActionEvent e)
        {     
        	// The organisation key from getOrgPK(this) is put into the UI context under "ORG.PK"
        	// before dispatch, so the invoked hook can read it from there.
        	AbstractDataQueryRefObjFieldSelectUI.this.getUIContext().put("ORG.PK",AbstractDataQueryRefObjFieldSelectUI.this.getOrgPK(this));
             // The target hook is named only by the string "actionLocate_actionPerformed", so that
             // literal and the outer method's name must be kept in step.
             innerActionPerformed("eas", AbstractDataQueryRefObjFieldSelectUI.this, "actionLocate", "actionLocate_actionPerformed", e);
        }
    }

    /**
     * output actionFormulan class
     */     
    protected class actionFormulan extends ItemAction {     
    
        public actionFormulan()
        {
            this(null);
        }

        public actionFormulan(IUIObject uiObject)
        {     
            super(uiObject);
            String _tempStr = null;
            // Like actionLocate, this action starts disabled and takes its texts from the resource
            // keys prefixed with actionFormulan.
            setEnabled(false);
            _tempStr = resHelper.getString("actionFormulan.SHORT_DESCRIPTION");
            this.putValue(SHORT_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("actionFormulan.LONG_DESCRIPTION");
            this.putValue(LONG_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("actionFormulan.NAME");
            this.putValue(NAME, _tempStr);
         }       
         
        public void actionPerformed(ActionEvent e)
        {     
        	// Stores the same "ORG.PK" entry before dispatching, so both actions give their hooks
        	// the same context key.
        	AbstractDataQueryRefObjFieldSelectUI.this.getUIContext().put("ORG.PK",AbstractDataQueryRefObjFieldSelectUI.this.getOrgPK(this));
             // Dispatches by the strings "actionFormulan" and "actionFormulan_actionPerformed",
             // which must match the registered action name and the outer method name.
             innerActionPerformed("eas", AbstractDataQueryRefObjFieldSelectUI.this, "actionFormulan", "actionFormulan_actionPerformed", e);
        }
    }

    /**
     * output getMetaDataPK method
     */
    public IMetaDataPK getMetaDataPK()
    {
        // The metadata key names the package and the UI name DataQueryRefObjFieldSelectUI without
        // the Abstract prefix, which ties this base class to that concrete UI's metadata.
        return new MetaDataPK("com.dornemex.eas.tm.td.basedata.client", "DataQueryRefObjFieldSelectUI");
    }

        
}
