/*
 * Builds a Swing dialog with a tree inside a tab, a read-only text area, a label and three buttons
 * bound to three actions. The constructor runs jbInit and then initUIP; jbInit creates the actions
 * and widgets and hides several inherited toolbar and menu items. The initUI*Layout methods place
 * those widgets, menus and tools. Each action writes the organisation key into the UI context,
 * then has innerActionPerformed call a handler method named by a string; those handlers are empty
 * here. Request contexts for init and for each action carry the handler class name from
 * getUIHandlerClassName.
 */
package com.dornemex.eas.tm.td.basedata.client;

import com.dornemex.bos.appframework.client.servicebinding.ActionProxyFactory;
import com.dornemex.bos.ctrl.swing.KDButton;
import com.dornemex.bos.ctrl.swing.KDLabel;
import com.dornemex.bos.ctrl.swing.KDLayout;
import com.dornemex.bos.ctrl.swing.KDSeparator;
import com.dornemex.bos.ctrl.swing.KDTabbedPane;
import com.dornemex.bos.ctrl.swing.KDTextArea;
import com.dornemex.bos.ctrl.swing.KDToolBar;
import com.dornemex.bos.ctrl.swing.KDTree;
import com.dornemex.bos.ctrl.swing.KDTreeView;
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

import org.apache.log4j.Logger;

/**
 * Abstract base for the field selection dialog; widgets are protected so a subclass can fill the
 * tree, read the expression and override the empty action handlers.
 */
public abstract class AbstractDataQueryFieldSelectUI extends CoreUI
{
    /**
     * Shared by all instances through the static field.
     */
    private static final Logger logger = CoreUIObject.getLogger(AbstractDataQueryFieldSelectUI.class);
    protected KDTabbedPane kDTabbedPane1;
    protected KDTabbedPane kDTabbedPane2;
    protected KDTabbedPane tabPanel;
    protected KDTextArea txtValueExpression;
    protected KDButton btnOK;
    protected KDButton btnCancel;
    protected KDSeparator kDSeparator2;
    protected KDButton btnFormula;
    protected KDLabel kDLabel1;
    protected KDTreeView kDTreeView1;
    protected KDTreeView kDTreeView2;
    protected KDTreeView kDTreeView3;
    /**
     * Tree shown inside kDTreeView3, the only tree view given a tree in initUIContentLayout.
     */
    protected KDTree treeDataQuery;
    /**
     * The three action fields start null and are set in jbInit; each field name shadows its inner
     * class name, so new actionSetFormulan(this) still resolves to the class.
     */
    protected actionSetFormulan actionSetFormulan = null;
    protected actionComfire actionComfire = null;
    protected actionCancel actionCancel = null;
    /**
     * output class constructor
     */
    public AbstractDataQueryFieldSelectUI() throws Exception
    {
        super();
        // jbInit must run before initUIP so the actions and widgets exist when the inherited setup
        // runs.
        this.jbInit();
        this.initUIP();
    }
    private void jbInit() throws Exception {
        // resHelper is assigned first because the action constructors below read their
        // descriptions and names from it; building an action earlier would hit a null helper.
        this.resHelper = new ResourceBundleHelper(AbstractDataQueryFieldSelectUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        // Each action is registered under a key equal to its field name and given a
        // PermissionService before any button is bound to it.
        actionSetFormulan = new actionSetFormulan(this);
        getActionManager().registerAction("actionSetFormulan", actionSetFormulan);
		this.actionSetFormulan.addService(new PermissionService());
		
        actionComfire = new actionComfire(this);
        getActionManager().registerAction("actionComfire", actionComfire);
		this.actionComfire.addService(new PermissionService());
		
        actionCancel = new actionCancel(this);
        getActionManager().registerAction("actionCancel", actionCancel);
		this.actionCancel.addService(new PermissionService());
		
        // Widgets are built only after the actions exist; the names set below come from the field
        // names.
        this.kDTabbedPane1 = new KDTabbedPane();
        this.kDTabbedPane2 = new KDTabbedPane();
        this.tabPanel = new KDTabbedPane();
        this.txtValueExpression = new KDTextArea();
        this.btnOK = new KDButton();
        this.btnCancel = new KDButton();
        this.kDSeparator2 = new KDSeparator();
        this.btnFormula = new KDButton();
        this.kDLabel1 = new KDLabel();
        this.kDTreeView1 = new KDTreeView();
        this.kDTreeView2 = new KDTreeView();
        this.kDTreeView3 = new KDTreeView();
        this.treeDataQuery = new KDTree();
        this.kDTabbedPane1.setName("kDTabbedPane1");
        this.kDTabbedPane2.setName("kDTabbedPane2");
        this.tabPanel.setName("tabPanel");
        this.txtValueExpression.setName("txtValueExpression");
        this.btnOK.setName("btnOK");
        this.btnCancel.setName("btnCancel");
        this.kDSeparator2.setName("kDSeparator2");
        this.btnFormula.setName("btnFormula");
        this.kDLabel1.setName("kDLabel1");
        this.kDTreeView1.setName("kDTreeView1");
        this.kDTreeView2.setName("kDTreeView2");
        this.kDTreeView3.setName("kDTreeView3");
        this.treeDataQuery.setName("treeDataQuery");
        // CoreUI		
        this.btnPageSetup.setVisible(false);		
        // Inherited page setup, cloud and messaging controls are hidden here, yet
        // initUIToolBarLayout and initUIMenuBarLayout still add them, so they stay in the bars but
        // out of sight.
        this.btnCloud.setVisible(false);		
        this.btnXunTong.setVisible(false);		
        this.kDSeparatorCloud.setVisible(false);		
        this.menuItemPageSetup.setVisible(false);		
        this.menuItemCloudFeed.setVisible(false);		
        this.menuItemCloudScreen.setEnabled(false);		
        this.menuItemCloudScreen.setVisible(false);		
        this.menuItemCloudShare.setVisible(false);		
        this.kdSeparatorFWFile1.setVisible(false);		
        // The expression area is both disabled and non-editable, so users cannot type into it.
        this.txtValueExpression.setEnabled(false);		
        this.txtValueExpression.setEditable(false);
        // btnOK		
        this.btnOK.setAction((IItemAction)ActionProxyFactory.getProxy(actionComfire, new Class[] { IItemAction.class }, this.getServiceContext()));		
        this.btnOK.setText(resHelper.getString("btnOK.text"));
        // btnCancel		
        this.btnCancel.setAction((IItemAction)ActionProxyFactory.getProxy(actionCancel, new Class[] { IItemAction.class }, this.getServiceContext()));		
        this.btnCancel.setText(resHelper.getString("btnCancel.text"));
        // btnFormula		
        this.btnFormula.setAction((IItemAction)ActionProxyFactory.getProxy(actionSetFormulan, new Class[] { IItemAction.class }, this.getServiceContext()));		
        this.btnFormula.setText(resHelper.getString("btnFormula.text"));
        // kDLabel1		
        this.kDLabel1.setText(resHelper.getString("kDLabel1.text"));
        // The three tree views are set to hide their built-in button.
        this.kDTreeView1.setShowButton(false);
        this.kDTreeView2.setShowButton(false);
        this.kDTreeView3.setShowButton(false);

        // Both calls reach empty methods in this class.
        this.registerBindings();
        this.registerUIState();			
    }
    /**
     * Copies the parent's toolbars into a new array and adds none of its own; a null result from
     * the parent becomes an empty array, not null.
     */
    public KDToolBar[] getUIMultiToolBar(){
    	java.util.List list = new java.util.ArrayList();
    	KDToolBar[] bars = super.getUIMultiToolBar();
    	if(bars != null){
	    	list.addAll(java.util.Arrays.asList(bars));
    	}
    	return (KDToolBar[])list.toArray(new KDToolBar[list.size()]);
    }
    /**
     * Uses absolute KDLayout bounds in a 500 by 500 panel; each setBounds matches the constraint
     * passed to add, and OriginalBounds records the design size.
     */
    public void initUIContentLayout() {
    	this.setBounds(new Rectangle(10, 10, 500, 500));
        this.setLayout(new KDLayout());
        this.putClientProperty("OriginalBounds", new Rectangle(10, 10, 500, 500));
        // Both extra tabbed panes sit at y -426 with height 278, ending at y -148, so they lie
        // wholly above the visible panel.
        this.kDTabbedPane1.setBounds(new Rectangle(61, -426, 495, 278));
        this.add(this.kDTabbedPane1, new KDLayout.Constraints(61, -426, 495, 278, 0));
        this.kDTabbedPane2.setBounds(new Rectangle(61, -426, 495, 278));
        this.add(this.kDTabbedPane2, new KDLayout.Constraints(61, -426, 495, 278, 0));
        // The visible tab panel spans y 3 to 281, the label 290 to 309 and the text area 315 to
        // 458.
        this.tabPanel.setBounds(new Rectangle(3, 3, 495, 278));
        this.add(this.tabPanel, new KDLayout.Constraints(3, 3, 495, 278, 0));
        // The separator at y 465 and the buttons at y 476 to 497 keep the bottom row inside the
        // 500 pixel height.
        this.txtValueExpression.setBounds(new Rectangle(3, 315, 495, 143));
        this.add(this.txtValueExpression, new KDLayout.Constraints(3, 315, 495, 143, 0));
        this.btnOK.setBounds(new Rectangle(323, 476, 73, 21));
        this.add(this.btnOK, new KDLayout.Constraints(323, 476, 73, 21, 0));
        this.btnCancel.setBounds(new Rectangle(414, 476, 73, 21));
        this.add(this.btnCancel, new KDLayout.Constraints(414, 476, 73, 21, 0));
        this.kDSeparator2.setBounds(new Rectangle(3, 465, 500, 5));
        this.add(this.kDSeparator2, new KDLayout.Constraints(3, 465, 500, 5, 0));
        this.btnFormula.setBounds(new Rectangle(19, 476, 99, 21));
        this.add(this.btnFormula, new KDLayout.Constraints(19, 476, 99, 21, 0));
        this.kDLabel1.setBounds(new Rectangle(3, 290, 495, 19));
        this.add(this.kDLabel1, new KDLayout.Constraints(3, 290, 495, 19, 0));

        // Tab titles come from the resource bundle under each view's constraints key.
        this.kDTabbedPane1.add(kDTreeView1, resHelper.getString("kDTreeView1.constraints"));
        this.kDTabbedPane2.add(kDTreeView2, resHelper.getString("kDTreeView2.constraints"));
        this.tabPanel.add(kDTreeView3, resHelper.getString("kDTreeView3.constraints"));
        // Only the third view gets a tree, so the first two tabs hold tree views with no tree set
        // here.
        this.kDTreeView3.setTree(treeDataQuery);
    }
    /**
     * Adds the inherited menus and items in a fixed order; the items hidden in jbInit are still
     * added.
     */
    public void initUIMenuBarLayout()
    {
        this.menuBar.add(this.menuFile);
        this.menuBar.add(this.menuTool);
        this.menuBar.add(this.MenuService);
        this.menuBar.add(this.menuHelp);
        this.menuFile.add(this.menuItemPageSetup);
        this.menuFile.add(this.kDSeparator1);
        this.menuFile.add(this.menuItemCloudFeed);
        this.menuFile.add(this.menuItemCloudScreen);
        this.menuFile.add(this.menuItemCloudShare);
        this.menuFile.add(this.kdSeparatorFWFile1);
        this.menuFile.add(this.menuItemExitCurrent);
        this.menuTool.add(this.menuItemSendMessage);
        this.menuTool.add(this.menuItemCalculator);
        this.menuTool.add(this.menuItemToolBarCustom);
        this.MenuService.add(this.MenuItemKnowStore);
        this.MenuService.add(this.MenuItemAnwser);
        this.MenuService.add(this.SepratorService);
        this.MenuService.add(this.MenuItemRemoteAssist);
        this.menuHelp.add(this.menuItemHelp);
        this.menuHelp.add(this.kDSeparator12);
        this.menuHelp.add(this.menuItemRegPro);
        this.menuHelp.add(this.menuItemPersonalSite);
        this.menuHelp.add(this.helpseparatorDiv);
        this.menuHelp.add(this.menuitemProductval);
        this.menuHelp.add(this.kDSeparatorProduct);
        this.menuHelp.add(this.menuItemAbout);
    }
    /**
     * Adds only inherited controls, all of which jbInit hides.
     */
    public void initUIToolBarLayout() {
        this.toolBar.add(this.btnPageSetup);
        this.toolBar.add(this.btnCloud);
        this.toolBar.add(this.btnXunTong);
        this.toolBar.add(this.kDSeparatorCloud);
    }
    private void registerBindings(){
    }
    private void registerUIState(){    	
    }
    /**
     * Handler class name that prepareInit and each prepare method stamp on their request contexts.
     */
    public String getUIHandlerClassName ()
    {
        return "com.dornemex.eas.tm.td.basedata.app.DataQueryFieldSelectUIHandler";
    }
    /**
     * Attaches a request context naming the handler class only when the parent returns a postman;
     * a null postman is returned unchanged.
     */
    public IUIActionPostman prepareInit()
    {
        IUIActionPostman clientHanlder = super.prepareInit();
        if (clientHanlder != null) {
            RequestContext request = new RequestContext();
            request.setClassName(getUIHandlerClassName());
            clientHanlder.setRequestContext(request);
        }
        return clientHanlder;
    }
		/**
		 * Returning false here and in the isPrepareaction methods tells the framework not to do
		 * the matching prepare step.
		 */
		public boolean isPrepareInit() {
    	return false;
    }
    protected void initUIP() {
        super.initUIP();
    }
    /**
     * Passes the object straight to the parent with no conversion.
     */
    public void setDataObject(IObjectValue dataObject){
        IObjectValue ov=dataObject;
        super.setDataObject(ov);
    }
    /**
     * loadFields and storeFields delegate to dataBinder, and registerBindings adds no bindings to
     * it.
     */
    public void loadFields(){
        this.dataBinder.loadFields();
    }
    public void storeFields(){
        this.dataBinder.storeFields();
    }
	/**
	 * Installs whatever getValidator returns as the custom validator.
	 */
	protected void registerValidator(){
		getValidateHelper().setCustomValidator(getValidator());
	}
    public void setOprtState(String oprtType){
        super.setOprtState(oprtType);
    }
    /**
     * Targets of innerActionPerformed, found through the method name string; their bodies are
     * empty, so any work on these events comes from a subclass override, and renaming one breaks
     * its action's dispatch.
     */
    public void actionSetFormulan_actionPerformed(ActionEvent e) throws Exception{
    }
    public void actionComfire_actionPerformed(ActionEvent e) throws Exception{
    }
    public void actionCancel_actionPerformed(ActionEvent e) throws Exception{
    }
    /**
     * Each prepare method returns a fresh context naming the handler class; the null check always
     * passes, because new never yields null.
     */
    public RequestContext prepareactionSetFormulan(IItemAction itemAction) throws Exception
    {
        RequestContext request = new RequestContext();
        if(request != null)request.setClassName(getUIHandlerClassName());
        return request;
    }
		public boolean isPrepareactionSetFormulan() {
    	return false;
    }
    public RequestContext prepareactionComfire(IItemAction itemAction) throws Exception
    {
        RequestContext request = new RequestContext();
        if(request != null)request.setClassName(getUIHandlerClassName());
        return request;
    }
		public boolean isPrepareactionComfire() {
    	return false;
    }
    public RequestContext prepareactionCancel(IItemAction itemAction) throws Exception
    {
        RequestContext request = new RequestContext();
        if(request != null)request.setClassName(getUIHandlerClassName());
        return request;
    }
		public boolean isPrepareactionCancel() {
    	return false;
    }
    /**
     * Action behind btnFormula; the no-argument constructor passes a null UI object to the main
     * constructor.
     */
    protected class actionSetFormulan extends ItemAction
    {
        public actionSetFormulan()
        {
            this(null);
        }
        public actionSetFormulan(IUIObject uiObject)
        {
            super(uiObject);
            String _tempStr = null;
            // Starts disabled, so the bound button is unusable until something enables this
            // action.
            this.setEnabled(false);
            
            _tempStr = resHelper.getString("actionSetFormulan.SHORT_DESCRIPTION");
            this.putValue(SHORT_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("actionSetFormulan.LONG_DESCRIPTION");
            this.putValue(LONG_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("actionSetFormulan.NAME");
            this.putValue(NAME, _tempStr);
        }
        public void actionPerformed(ActionEvent e)
        {
            // The organisation key is put into the UI context before dispatch so that the handler
            // can read it under ORG.PK.
            getUIContext().put("ORG.PK",getOrgPK(this));
            // The strings name the action and its handler method; they must match the field and
            // method names exactly.
            innerActionPerformed("eas", AbstractDataQueryFieldSelectUI.this, "actionSetFormulan", "actionSetFormulan_actionPerformed", e);
        }
    }

    /**
     * Action behind btnOK, built the same way as actionSetFormulan; it starts disabled and
     * dispatches to actionComfire_actionPerformed after storing ORG.PK.
     */
    protected class actionComfire extends ItemAction
    {
        public actionComfire()
        {
            this(null);
        }
        public actionComfire(IUIObject uiObject)
        {
            super(uiObject);
            String _tempStr = null;
            this.setEnabled(false);
            
            _tempStr = resHelper.getString("actionComfire.SHORT_DESCRIPTION");
            this.putValue(SHORT_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("actionComfire.LONG_DESCRIPTION");
            this.putValue(LONG_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("actionComfire.NAME");
            this.putValue(NAME, _tempStr);
        }
        public void actionPerformed(ActionEvent e)
        {
            getUIContext().put("ORG.PK",getOrgPK(this));
            innerActionPerformed("eas", AbstractDataQueryFieldSelectUI.this, "actionComfire", "actionComfire_actionPerformed", e);
        }
    }

    /**
     * Action behind btnCancel, built the same way; it starts disabled and dispatches to
     * actionCancel_actionPerformed after storing ORG.PK.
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
            String _tempStr = null;
            this.setEnabled(false);
            
            _tempStr = resHelper.getString("actionCancel.SHORT_DESCRIPTION");
            this.putValue(SHORT_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("actionCancel.LONG_DESCRIPTION");
            this.putValue(LONG_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("actionCancel.NAME");
            this.putValue(NAME, _tempStr);
        }
        public void actionPerformed(ActionEvent e)
        {
            getUIContext().put("ORG.PK",getOrgPK(this));
            innerActionPerformed("eas", AbstractDataQueryFieldSelectUI.this, "actionCancel", "actionCancel_actionPerformed", e);
        }
    }

    /**
     * output getMetaDataPK method
     */
    public IMetaDataPK getMetaDataPK()
    {
        // Metadata key made of this package and the name DataQueryFieldSelectUI, not the name of
        // this abstract class.
        return new MetaDataPK("com.dornemex.eas.tm.td.basedata.client", "DataQueryFieldSelectUI");
    }

}
