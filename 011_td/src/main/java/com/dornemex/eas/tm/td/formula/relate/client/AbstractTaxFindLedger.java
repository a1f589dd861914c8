/*
 * Builds a fixed-size dialog with a formula-type combo box, a scrollable formula list, and Enter
 * and Cancel buttons wired to two actions. The constructor calls jbInit, which loads resource
 * texts, creates and registers both actions with their services, creates and names the controls,
 * and binds the buttons to action proxies; initUIP runs afterwards. When an action fires, it
 * stores the organization PK in the UI context and then dispatches to an actionXxx_actionPerformed
 * method, which is empty here so that subclasses can fill it in. Every request context built in
 * this class names the same server handler class.
 */
package com.dornemex.eas.tm.td.formula.relate.client;

import com.dornemex.bos.appframework.client.servicebinding.ActionProxyFactory;
import com.dornemex.bos.ctrl.swing.KDButton;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDLabel;
import com.dornemex.bos.ctrl.swing.KDList;
import com.dornemex.bos.ctrl.swing.KDMenuBar;
import com.dornemex.bos.ctrl.swing.KDScrollPane;
import com.dornemex.bos.ctrl.swing.KDSeparator;
import com.dornemex.bos.ctrl.swing.KDToolBar;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IItemAction;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.batchHandler.RequestContext;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import org.apache.log4j.Logger;

public abstract class AbstractTaxFindLedger extends CoreUIObject
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractTaxFindLedger.class);
    /**
     * Holds the texts for the title, the labels, the buttons and the action descriptions; jbInit
     * assigns it before any action is created, because the action constructors read from it.
     */
    protected ResourceBundleHelper resHelper = null;
    protected KDToolBar TaxFindLedger_toolbar;
    protected KDLabel labFormulaType;
    /**
     * The combo box receives a name but no items in this class.
     */
    protected KDComboBox cbxFormulaType;
    protected KDScrollPane pnlFormulaList;
    protected KDLabel labFormulaList;
    protected KDButton btnEnter;
    protected KDButton btnCancel;
    protected KDSeparator kDSeparator1;
    /**
     * The list is placed inside the viewport of pnlFormulaList rather than directly on the dialog.
     */
    protected KDList lstFormula;
    //Action declare
    protected ActionEnter actionEnter = null;
    /**
     * Both action fields stay null until jbInit creates and registers them, so nothing may use
     * them before the constructor has finished.
     */
    protected ActionCancel actionCancel = null;

    /**
     * output class constructor
     */
    public AbstractTaxFindLedger() throws Exception
    {
        super();
        // initUIP runs only after jbInit has created all controls and actions.
        jbInit();
        initUIP();

    }

    /**
     * output jbInit method
     */
    private void jbInit()throws Exception
    {
        //init global resource help
        this.resHelper = new ResourceBundleHelper(AbstractTaxFindLedger.class.getName());
        //set control property
        this.setUITitle(resHelper.getString("this.title"));
        //actions
        this.actionEnter = new ActionEnter(this);
        // Each action is registered under the same name as its field, and the permission,
        // network-function and user-monitor services are then attached in that order.
        this.getActionManager().registerAction("actionEnter", actionEnter);
         this.actionEnter.addService(new com.dornemex.eas.framework.client.service.PermissionService());
         this.actionEnter.addService(new com.dornemex.eas.framework.client.service.NetFunctionService());
         this.actionEnter.addService(new com.dornemex.eas.framework.client.service.UserMonitorService());
        // ActionCancel receives the same three services in the same order as ActionEnter.
        this.actionCancel = new ActionCancel(this);
        this.getActionManager().registerAction("actionCancel", actionCancel);
         this.actionCancel.addService(new com.dornemex.eas.framework.client.service.PermissionService());
         this.actionCancel.addService(new com.dornemex.eas.framework.client.service.NetFunctionService());
         this.actionCancel.addService(new com.dornemex.eas.framework.client.service.UserMonitorService());
        // toolBar and menuBar are inherited fields and are replaced here with fresh, empty bars;
        // getUIMultiToolBar later appends this toolBar.
        toolBar = new KDToolBar();
        menuBar = new KDMenuBar();
        this.labFormulaType = new KDLabel();
        this.cbxFormulaType = new KDComboBox();
        this.pnlFormulaList = new KDScrollPane();
        this.labFormulaList = new KDLabel();
        this.btnEnter = new KDButton();
        this.btnCancel = new KDButton();
        this.kDSeparator1 = new KDSeparator();
        this.lstFormula = new KDList();
        this.setName("TaxFindLedger");
        // toolBar		
        this.toolBar.setName("TaxFindLedger_toolbar");
        // menuBar		
        this.menuBar.setName("TaxFindLedger_menubar");
        // labFormulaType		
        this.labFormulaType.setName("labFormulaType");
        // cbxFormulaType		
        this.cbxFormulaType.setName("cbxFormulaType");
        // pnlFormulaList		
        this.pnlFormulaList.setName("pnlFormulaList");
        // labFormulaList		
        this.labFormulaList.setName("labFormulaList");
        // btnEnter		
        this.btnEnter.setName("btnEnter");
        // btnCancel		
        this.btnCancel.setName("btnCancel");
        // kDSeparator1		
        this.kDSeparator1.setName("kDSeparator1");
        // lstFormula		
        this.lstFormula.setName("lstFormula");
        // Only the two labels and the two buttons receive texts, looked up under "<control>.text"
        // keys; the combo box and the list start empty.
        this.labFormulaType.setText(resHelper.getString("labFormulaType.text"));
        this.labFormulaList.setText(resHelper.getString("labFormulaList.text"));
        // Each button is bound to a proxy that implements IItemAction, built from its action and
        // the UI's service context, so a press goes through the proxy rather than straight to the
        // action object.
        this.btnEnter.setAction((IItemAction)ActionProxyFactory.getProxy(actionEnter, new Class[] { IItemAction.class }, getServiceContext()));
        this.btnEnter.setText(resHelper.getString("btnEnter.text"));
        this.btnCancel.setAction((IItemAction)ActionProxyFactory.getProxy(actionCancel, new Class[] { IItemAction.class }, getServiceContext()));
        this.btnCancel.setText(resHelper.getString("btnCancel.text"));
        // registerBindings and registerUIState both have empty bodies in this class.
        this.registerBindings();
        //Register UI State
        this.registerUIState();

    }


    /**
     * output getUIMultiToolBar method
     */
    public KDToolBar[] getUIMultiToolBar()
    {
        // The superclass bars, if any, come first and this dialog's toolBar is appended last; for
        // example, two inherited bars produce an array of three with toolBar at index 2.
        java.util.List list = new java.util.ArrayList();
        KDToolBar[] bars = super.getUIMultiToolBar();
        if (bars != null)
        {
            list.addAll(java.util.Arrays.asList(bars));
        }
        list.add(this.toolBar);
        return (KDToolBar[])list.toArray(new KDToolBar[list.size()]);
    }


    /**
     * output initUIContentLayout method
     */
    public void initUIContentLayout()
    {
        // The layout is absolute: the dialog is 300x300 and the controls are stacked top to
        // bottom, with the type label at y 10, the combo box at 34, the list label at 58, the list
        // pane at 82 (170 high, ending at 252), the separator at 258 and the buttons at 270.
        this.setBounds(new Rectangle(10, 10, 300, 300));
        this.setLayout(null);
        labFormulaType.setBounds(new Rectangle(10, 10, 285, 19));
        this.add(labFormulaType, null);
        cbxFormulaType.setBounds(new Rectangle(10, 34, 285, 19));
        this.add(cbxFormulaType, null);
        pnlFormulaList.setBounds(new Rectangle(10, 82, 282, 170));
        this.add(pnlFormulaList, null);
        labFormulaList.setBounds(new Rectangle(10, 58, 278, 19));
        this.add(labFormulaList, null);
        // The buttons sit side by side: Enter spans x 134 to 207 and Cancel starts at 216, which
        // leaves a 9-pixel gap.
        btnEnter.setBounds(new Rectangle(134, 270, 73, 21));
        this.add(btnEnter, null);
        btnCancel.setBounds(new Rectangle(216, 270, 73, 21));
        this.add(btnCancel, null);
        kDSeparator1.setBounds(new Rectangle(10, 258, 282, 10));
        this.add(kDSeparator1, null);
        //pnlFormulaList
        this.pnlFormulaList.getViewport().add(lstFormula, null);

    }


	/**
	 * The menu-bar and toolbar layout methods add nothing, so both bars stay empty.
	 */
	public void initUIMenuBarLayout(){

		
	}

    /**
     * output initUIToolBarLayout method
     */
    public void initUIToolBarLayout()
    {

    }

 



    private void registerBindings()
    {
    }

    private void registerUIState()
    {
    }

    public String getUIHandlerClassName()
    {
        // This handler class name is placed into the RequestContext built by prepareInit,
        // prepareActionEnter and prepareActionCancel.
        return "com.dornemex.eas.tm.td.formula.relate.app.TaxFindLedgerHandler";
    }

    public com.dornemex.bos.ui.util.IUIActionPostman prepareInit()
    {
        // A context is attached only when the superclass returns a postman; a null postman is
        // returned unchanged.
        com.dornemex.bos.ui.util.IUIActionPostman clientHanlder = super.prepareInit();
        if (clientHanlder != null)
        {
            RequestContext request = new RequestContext();
            request.setClassName(getUIHandlerClassName());
            clientHanlder.setRequestContext(request);
        }
        return clientHanlder;
    }
	public boolean isPrepareInit() {
    	return false;
    }

    /**
     * UI初始化方法
     */
    protected void initUIP() 
    {
        super.initUIP();
    }


    /**
     * set the DataObject value
     */
    public void setDataObject(IObjectValue dataObject)
    {
        IObjectValue ov = dataObject;
        super.setDataObject(ov);
    }

    /**
     * load fields
     */
    public void loadFields()
    {
        // Delegates to the inherited dataBinder; registerBindings adds no bindings to it in this
        // class.
        dataBinder.loadFields();
    }        

    /**
     * store fields, from UI to values
     */
    public void storeFields() 
    {
        dataBinder.storeFields();
    }

    /**
     * register validator
     */
    protected void registerValidator() 
    {
        // The custom validator comes from getValidator, which this class does not override.
        getValidateHelper().setCustomValidator(getValidator());
    }

    public void setOprtState(String oprtType) 
    {
        super.setOprtState(oprtType);
    }

	public SelectorItemCollection getSelectors() {
        // Each call returns a new selector collection with no items in it.
        SelectorItemCollection sic = new SelectorItemCollection();
		
        return sic;
    }        	


    /**
     * output actionEnter_actionPerformed method
     */
    public void actionEnter_actionPerformed(ActionEvent e) throws Exception
    {
    }
    /**
     * output actionCancel_actionPerformed method
     */
    public void actionCancel_actionPerformed(ActionEvent e) throws Exception
    {
    }

	public RequestContext prepareActionEnter(IItemAction itemAction) throws Exception {
			// The returned context always carries the handler class name; the itemAction argument
			// is not read.
			RequestContext request = new RequestContext();		
		if (request != null) {
    		request.setClassName(getUIHandlerClassName());
		}
		return request;
    }
	
	public boolean isPrepareActionEnter() {
    	return false;
    }
	/**
	 * Builds the same context as prepareActionEnter, carrying the same handler class name.
	 */
	public RequestContext prepareActionCancel(IItemAction itemAction) throws Exception {
			RequestContext request = new RequestContext();		
		if (request != null) {
    		request.setClassName(getUIHandlerClassName());
		}
		return request;
    }
	
	public boolean isPrepareActionCancel() {
    	return false;
    }

    /**
     * output ActionEnter class
     */
    protected class ActionEnter extends ItemAction {
    
        /**
         * The no-argument form passes a null UI object to the main constructor.
         */
        public ActionEnter()
        {
            this(null);
        }

        public ActionEnter(IUIObject uiObject)
        {
            super(uiObject);
            String _tempStr = null;
            // The short description, long description and name come from the ActionEnter.* keys,
            // so resHelper must already be set when this constructor runs.
            _tempStr = resHelper.getString("ActionEnter.SHORT_DESCRIPTION");
            this.putValue(ItemAction.SHORT_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("ActionEnter.LONG_DESCRIPTION");
            this.putValue(ItemAction.LONG_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("ActionEnter.NAME");
            this.putValue(ItemAction.NAME, _tempStr);
        }

        public void actionPerformed(ActionEvent e)
        {
            // Before dispatch, the PK from getOrgPK is stored under "ORG.PK" in the UI context,
            // replacing any earlier value.
            getUIContext().put("ORG.PK", getOrgPK(this));
            // The handler method is passed by name as a string, so renaming
            // actionEnter_actionPerformed requires changing this string to match.
            innerActionPerformed("eas", AbstractTaxFindLedger.this, "ActionEnter", "actionEnter_actionPerformed", e);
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
            String _tempStr = null;
            // The descriptions and name come from the ActionCancel.* keys, read through the outer
            // resHelper.
            _tempStr = resHelper.getString("ActionCancel.SHORT_DESCRIPTION");
            this.putValue(ItemAction.SHORT_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("ActionCancel.LONG_DESCRIPTION");
            this.putValue(ItemAction.LONG_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("ActionCancel.NAME");
            this.putValue(ItemAction.NAME, _tempStr);
        }

        public void actionPerformed(ActionEvent e)
        {
            // Cancel stores the organization PK exactly as Enter does before dispatching.
            getUIContext().put("ORG.PK", getOrgPK(this));
            // The string must match actionCancel_actionPerformed, which has an empty body here.
            innerActionPerformed("eas", AbstractTaxFindLedger.this, "ActionCancel", "actionCancel_actionPerformed", e);
        }
    
    }
    
	public IMetaDataPK getMetaDataPK() {
		// The metadata key combines this client package with "TaxFindLedger", the same name jbInit
		// gives the dialog.
		return new MetaDataPK("com.dornemex.eas.tm.td.formula.relate.client", "TaxFindLedger");
	}
}
