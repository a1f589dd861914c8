/*
 * Builds a small fixed-size dialog with a required company prompt, four spinners (spinBeginYear,
 * spinEndYear, spinBeginPeriod, spinEndPeriod), a checkbox, and OK and Cancel buttons. The
 * constructor runs jbInit first, which creates, names and configures every control and registers
 * the two actions. It then runs initUIP, and the framework layout methods place the controls by
 * absolute coordinates. Each button click stores the org PK in the UI context, then dispatches by
 * name to actionOK_actionPerformed or actionCancel_actionPerformed, which are empty hooks here.
 * Every RequestContext built for init or for an action carries the handler class name returned by
 * getUIHandlerClassName.
 */
package com.dornemex.eas.tm.td.structure.client;

import com.dornemex.bos.appframework.client.servicebinding.ActionProxyFactory;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.swing.KDCheckBox;
import com.dornemex.bos.ctrl.swing.KDLabelContainer;
import com.dornemex.bos.ctrl.swing.KDSpinner;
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

import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import org.apache.log4j.Logger;

public abstract class AbstractTaxReportTemplateSynchUI extends com.dornemex.eas.framework.client.CoreUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractTaxReportTemplateSynchUI.class);
    protected com.dornemex.bos.ctrl.swing.KDSpinner spinBeginYear;
    protected com.dornemex.bos.ctrl.swing.KDSpinner spinEndYear;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer kDLabelContainer1;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer kDLabelContainer2;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer kDLabelContainer3;
    protected com.dornemex.bos.ctrl.swing.KDSpinner spinEndPeriod;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer kDLabelContainer4;
    protected com.dornemex.bos.ctrl.swing.KDSpinner spinBeginPeriod;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer kDLabelContainer5;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer kDLabelContainer6;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer kDLabelContainer7;
    protected com.dornemex.bos.ctrl.swing.KDCheckBox chkIsSynchTaxReport;
    protected com.dornemex.bos.ctrl.swing.KDWorkButton btnOk;
    protected com.dornemex.bos.ctrl.swing.KDWorkButton btnCancel;
    protected com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox prmtCompany;
    /**
     * Stays null until jbInit creates it, and the OK button's proxy is built from it, so the two
     * must be created in that order; the same holds for actionCancel.
     */
    protected ActionOK actionOK = null;
    protected ActionCancel actionCancel = null;
    /**
     * output class constructor
     */
    public AbstractTaxReportTemplateSynchUI() throws Exception
    {
        super();
        // jbInit must come first: the layout methods and the button proxies dereference the
        // control and action fields, which are null until jbInit assigns them.
        jbInit();
        initUIP();
    }

    /**
     * output jbInit method
     */
    private void jbInit() throws Exception
    {
        // Resources are looked up under this abstract class's own name, even when a subclass is
        // the running instance, so every key below belongs to that one bundle.
        this.resHelper = new ResourceBundleHelper(AbstractTaxReportTemplateSynchUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        //actionOK
        this.actionOK = new ActionOK(this);
        // Registered in the action manager under the key "actionOK" and given a PermissionService;
        // actionCancel follows the same pattern with its own key.
        getActionManager().registerAction("actionOK", actionOK);
         this.actionOK.addService(new com.dornemex.eas.framework.client.service.PermissionService());
        //actionCancel
        this.actionCancel = new ActionCancel(this);
        getActionManager().registerAction("actionCancel", actionCancel);
         this.actionCancel.addService(new com.dornemex.eas.framework.client.service.PermissionService());
        // All controls are constructed before any configuration below, because the later steps
        // (label text, editor binding, bounds) call into these fields.
        this.spinBeginYear = new KDSpinner();
        this.spinEndYear = new KDSpinner();
        this.kDLabelContainer1 = new KDLabelContainer();
        this.kDLabelContainer2 = new KDLabelContainer();
        this.kDLabelContainer3 = new KDLabelContainer();
        this.spinEndPeriod = new KDSpinner();
        this.kDLabelContainer4 = new KDLabelContainer();
        this.spinBeginPeriod = new KDSpinner();
        this.kDLabelContainer5 = new KDLabelContainer();
        this.kDLabelContainer6 = new KDLabelContainer();
        this.kDLabelContainer7 = new KDLabelContainer();
        this.chkIsSynchTaxReport = new KDCheckBox();
        this.btnOk = new KDWorkButton();
        this.btnCancel = new KDWorkButton();
        this.prmtCompany = new KDBizPromptBox();
        // Each component name matches its field name.
        this.spinBeginYear.setName("spinBeginYear");
        this.spinEndYear.setName("spinEndYear");
        this.kDLabelContainer1.setName("kDLabelContainer1");
        this.kDLabelContainer2.setName("kDLabelContainer2");
        this.kDLabelContainer3.setName("kDLabelContainer3");
        this.spinEndPeriod.setName("spinEndPeriod");
        this.kDLabelContainer4.setName("kDLabelContainer4");
        this.spinBeginPeriod.setName("spinBeginPeriod");
        this.kDLabelContainer5.setName("kDLabelContainer5");
        this.kDLabelContainer6.setName("kDLabelContainer6");
        this.kDLabelContainer7.setName("kDLabelContainer7");
        this.chkIsSynchTaxReport.setName("chkIsSynchTaxReport");
        this.btnOk.setName("btnOk");
        this.btnCancel.setName("btnCancel");
        this.prmtCompany.setName("prmtCompany");
        // CoreUI		
        this.btnPageSetup.setVisible(false);		
        // Hides inherited CoreUI toolbar buttons and menu items. initUIMenuBarLayout and
        // initUIToolBarLayout still add them to the bars, so they are present but invisible.
        this.btnCloud.setVisible(false);		
        this.btnXunTong.setVisible(false);		
        this.kDSeparatorCloud.setVisible(false);		
        this.menuItemPageSetup.setVisible(false);		
        this.menuItemCloudFeed.setVisible(false);		
        // This menu item is disabled as well as hidden, so it stays inert even if other code makes
        // it visible again.
        this.menuItemCloudScreen.setEnabled(false);		
        this.menuItemCloudScreen.setVisible(false);		
        this.menuItemCloudShare.setVisible(false);		
        this.kdSeparatorFWFile1.setVisible(false);
        // kDLabelContainer1
        this.kDLabelContainer1.setBoundLabelText(resHelper.getString("kDLabelContainer1.boundLabelText"));
        // The short labels beside the spinners (containers 1 to 4) get a 30-pixel label with
        // alignment code 3; containers 5 to 7 instead get 100-pixel underlined labels.
        this.kDLabelContainer1.setBoundLabelLength(30);
        this.kDLabelContainer1.setBoundLabelAlignment(3);
        // kDLabelContainer2
        this.kDLabelContainer2.setBoundLabelText(resHelper.getString("kDLabelContainer2.boundLabelText"));
        this.kDLabelContainer2.setBoundLabelAlignment(3);
        this.kDLabelContainer2.setBoundLabelLength(30);
        // kDLabelContainer3
        this.kDLabelContainer3.setBoundLabelText(resHelper.getString("kDLabelContainer3.boundLabelText"));
        this.kDLabelContainer3.setBoundLabelAlignment(3);
        this.kDLabelContainer3.setBoundLabelLength(30);
        // kDLabelContainer4
        this.kDLabelContainer4.setBoundLabelText(resHelper.getString("kDLabelContainer4.boundLabelText"));
        this.kDLabelContainer4.setBoundLabelLength(30);
        this.kDLabelContainer4.setBoundLabelAlignment(3);
        // kDLabelContainer5
        this.kDLabelContainer5.setBoundLabelText(resHelper.getString("kDLabelContainer5.boundLabelText"));
        // Container 5 sits beside spinBeginYear and container 7 beside spinEndYear in the layout;
        // both are exactly 100 wide, so their labels fill them and the spinners start at x 114.
        this.kDLabelContainer5.setBoundLabelUnderline(true);
        this.kDLabelContainer5.setBoundLabelLength(100);
        // kDLabelContainer6
        this.kDLabelContainer6.setBoundLabelText(resHelper.getString("kDLabelContainer6.boundLabelText"));
        // Container 6 is 300 wide and wraps prmtCompany, so its 100-pixel label leaves 200 pixels
        // for the prompt editor.
        this.kDLabelContainer6.setBoundLabelLength(100);
        this.kDLabelContainer6.setBoundLabelUnderline(true);
        // kDLabelContainer7
        this.kDLabelContainer7.setBoundLabelText(resHelper.getString("kDLabelContainer7.boundLabelText"));
        this.kDLabelContainer7.setBoundLabelUnderline(true);
        this.kDLabelContainer7.setBoundLabelLength(100);
        // chkIsSynchTaxReport
        this.chkIsSynchTaxReport.setText(resHelper.getString("chkIsSynchTaxReport.text"));
        // btnOk
        this.btnOk.setAction((IItemAction)ActionProxyFactory.getProxy(actionOK, new Class[] { IItemAction.class }, this.getServiceContext()));
        // The button gets a proxy built by ActionProxyFactory over actionOK with the service
        // context, not actionOK itself, so clicks pass through the proxy before reaching
        // ActionOK.actionPerformed.
        this.btnOk.setText(resHelper.getString("btnOk.text"));
        // btnCancel
        this.btnCancel.setAction((IItemAction)ActionProxyFactory.getProxy(actionCancel, new Class[] { IItemAction.class }, this.getServiceContext()));
        this.btnCancel.setText(resHelper.getString("btnCancel.text"));
        // prmtCompany
        this.prmtCompany.setQueryInfo("com.dornemex.eas.basedata.org.app.CompanyOrgUnitQuery");
        this.prmtCompany.setDisplayFormat("$name$");
        this.prmtCompany.setEditFormat("$number$");
        this.prmtCompany.setCommitFormat("$number$");
        // Marked required, so the framework's validation treats an empty company as missing input.
        this.prmtCompany.setRequired(true);

        // Both hooks are empty here, so no data bindings or UI states are registered by this
        // class.
        this.registerBindings();
        this.registerUIState();
	
    }

    /**
     * Copies the superclass toolbars into a fresh array and adds none of its own. If the
     * superclass returns null, the result is an empty array rather than null.
     */
    public KDToolBar[] getUIMultiToolBar(){
        java.util.List list = new java.util.ArrayList();
        KDToolBar[] bars = super.getUIMultiToolBar();
        if (bars != null) {
            list.addAll(java.util.Arrays.asList(bars));
        }
        return (KDToolBar[])list.toArray(new KDToolBar[list.size()]);
    }


	public void initUIContentLayout() {
		
		// A null layout means every child needs explicit bounds; the dialog is 330 by 170, with
		// spinner rows at y 40 and 68, the checkbox at 98 and the buttons at 132.
		this.setBounds(new Rectangle(10, 10, 330, 170));
		this.setLayout(null);
		spinBeginYear.setBounds(new Rectangle(114, 40, 70, 20));
		this.add(spinBeginYear, null);
		spinEndYear.setBounds(new Rectangle(114, 68, 70, 20));
		this.add(spinEndYear, null);
		// The narrow containers 1 to 4 sit right of each spinner and act as labels only; none of
		// them gets a bound editor.
		kDLabelContainer1.setBounds(new Rectangle(288, 38, 26, 20));
		this.add(kDLabelContainer1, null);
		kDLabelContainer2.setBounds(new Rectangle(300, 64, 14, 20));
		this.add(kDLabelContainer2, null);
		kDLabelContainer3.setBounds(new Rectangle(194, 38, 14, 20));
		this.add(kDLabelContainer3, null);
		spinEndPeriod.setBounds(new Rectangle(223, 68, 65, 20));
		this.add(spinEndPeriod, null);
		kDLabelContainer4.setBounds(new Rectangle(191, 64, 17, 20));
		this.add(kDLabelContainer4, null);
		spinBeginPeriod.setBounds(new Rectangle(224, 40, 62, 20));
		this.add(spinBeginPeriod, null);
		kDLabelContainer5.setBounds(new Rectangle(14, 40, 100, 20));
		this.add(kDLabelContainer5, null);
		// Container 6 spans the top row from x 14 to 314 and is the only container whose editor is
		// set, namely prmtCompany, at the end of this method.
		kDLabelContainer6.setBounds(new Rectangle(14, 14, 300, 19));
		this.add(kDLabelContainer6, null);
		kDLabelContainer7.setBounds(new Rectangle(14, 68, 100, 20));
		this.add(kDLabelContainer7, null);
		chkIsSynchTaxReport.setBounds(new Rectangle(12, 98, 200, 19));
		this.add(chkIsSynchTaxReport, null);
		btnOk.setBounds(new Rectangle(135, 132, 80, 19));
		this.add(btnOk, null);
		btnCancel.setBounds(new Rectangle(235, 132, 80, 19));
		this.add(btnCancel, null);
		//kDLabelContainer6
		kDLabelContainer6.setBoundEditor(prmtCompany);

	}
	/**
	 * Fills the inherited menu bar with the standard file, tool, service and help items, including
	 * the page-setup and cloud items that jbInit hid.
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
	 * Adds the four toolbar items that jbInit made invisible, so the toolbar shows none of them.
	 */
	public void initUIToolBarLayout() {
        this.toolBar.add(btnPageSetup);
        this.toolBar.add(btnCloud);
        this.toolBar.add(btnXunTong);
        this.toolBar.add(kDSeparatorCloud);


	}

    private void registerBindings() {
    }

    private void registerUIState() {
    }

    /**
     * This class name is what prepareInit and both prepare methods write into each RequestContext.
     */
    public String getUIHandlerClassName() {
        return "com.dornemex.eas.tm.td.structure.app.TaxReportTemplateSynchUIHandler";
    }

    /**
     * A non-null postman from the superclass gets a RequestContext naming the handler class; a
     * null postman is returned unchanged.
     */
    public IUIActionPostman prepareInit() {
        IUIActionPostman clientHandler = super.prepareInit();
        if (clientHandler != null) {
            RequestContext request = new RequestContext();
            request.setClassName(getUIHandlerClassName());
            clientHandler.setRequestContext(request);
        }
        return clientHandler;
    }

    /**
     * Returns false, like isPrepareActionOK and isPrepareActionCancel further down.
     */
    public boolean isPrepareInit() {
        return false;
    }
    protected void initUIP() {

        super.initUIP();
    }


	public void setDataObject(IObjectValue dataObject) 
	{
		// The object is handed to the superclass unchanged; no cast or copy is made here.
		IObjectValue ov = (dataObject);
		super.setDataObject(ov);
	}

    public void loadFields() {
		// Since registerBindings adds nothing, loading and storing act only on whatever bindings
		// dataBinder already holds.
		dataBinder.loadFields();
    }

    public void storeFields() {
        dataBinder.storeFields();
    }

    protected void registerValidator() {
        // The custom validator comes from getValidator, which this class does not override.
        getValidateHelper().setCustomValidator(getValidator());
    }

    public void setOprtState(String oprtType) {
        super.setOprtState(oprtType);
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
     * output ActionOK class
     */     
    protected class ActionOK extends ItemAction {     
    
        /**
         * The no-argument form passes a null UI object to the main constructor.
         */
        public ActionOK()
        {
            this(null);
        }

        public ActionOK(IUIObject uiObject)
        {     
            super(uiObject);
            String _tempStr = null;
            // Short description, long description and name all come from the resource bundle under
            // keys prefixed with "ActionOK.".
            _tempStr = resHelper.getString("ActionOK.SHORT_DESCRIPTION");
            this.putValue(ItemAction.SHORT_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("ActionOK.LONG_DESCRIPTION");
            this.putValue(ItemAction.LONG_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("ActionOK.NAME");
            this.putValue(ItemAction.NAME, _tempStr);
        }

        public void actionPerformed(ActionEvent e)
        {
            // Before dispatching, the org PK for this action is written to the UI context under
            // "ORG.PK", replacing any earlier value, so the handler method can read it.
            getUIContext().put("ORG.PK",getOrgPK(this));
            // The strings name the action and the target method, so renaming
            // actionOK_actionPerformed requires changing the string here too.
            innerActionPerformed("eas", AbstractTaxReportTemplateSynchUI.this, "ActionOK", "actionOK_actionPerformed", e);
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
            // Same resource pattern as ActionOK, with keys prefixed with "ActionCancel.".
            _tempStr = resHelper.getString("ActionCancel.SHORT_DESCRIPTION");
            this.putValue(ItemAction.SHORT_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("ActionCancel.LONG_DESCRIPTION");
            this.putValue(ItemAction.LONG_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("ActionCancel.NAME");
            this.putValue(ItemAction.NAME, _tempStr);
        }

        public void actionPerformed(ActionEvent e)
        {
            // Stores the org PK under "ORG.PK" just as ActionOK does, then dispatches by name to
            // actionCancel_actionPerformed.
            getUIContext().put("ORG.PK",getOrgPK(this));
            innerActionPerformed("eas", AbstractTaxReportTemplateSynchUI.this, "ActionCancel", "actionCancel_actionPerformed", e);
        }
    }

    /**
     * Builds a fresh RequestContext naming the handler class for the OK action.
     */
    public RequestContext prepareActionOK(IItemAction itemAction) throws Exception {
    		RequestContext request = new RequestContext();
    		if(request != null){
    			request.setClassName(getUIHandlerClassName());
    		}
            return request;
    }
    public boolean isPrepareActionOK() {
    	return false;
    }
    /**
     * Same as prepareActionOK, but for the Cancel action.
     */
    public RequestContext prepareActionCancel(IItemAction itemAction) throws Exception {
    		RequestContext request = new RequestContext();
    		if(request != null){
    			request.setClassName(getUIHandlerClassName());
    		}
            return request;
    }
    public boolean isPrepareActionCancel() {
    	return false;
    }

	/**
	 * The metadata key is this UI's package plus the name "TaxReportTemplateSynchUI".
	 */
	public IMetaDataPK getMetaDataPK(){
		return new MetaDataPK("com.dornemex.eas.tm.td.structure.client", "TaxReportTemplateSynchUI");
	}







}
