/*
 * Builds a dialog form with a multi-select company organization prompt, required start and end
 * date pickers, invoice number and invoice code text fields, an invoice-type combo box filled from
 * an enum list, and OK and Cancel buttons. The constructor runs jbInit, which registers the two
 * actions, creates and configures the controls and hides several inherited CoreUI items.
 * initUIContentLayout then places everything at fixed pixel positions and binds each editor to its
 * labeled container. Pressing OK or Cancel stores the organization key in the UI context under
 * "ORG.PK" and dispatches by method name to actionOK_actionPerformed or
 * actionCancel_actionPerformed, which are empty in this class. Requests built here name the
 * handler class returned by getUIHandlerClassName.
 */
package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.appframework.client.servicebinding.ActionProxyFactory;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDDatePicker;
import com.dornemex.bos.ctrl.swing.KDLabelContainer;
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
import com.dornemex.util.enums.EnumUtils;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Logger;

public abstract class AbstractDownLoadMakeInvoiceUI extends CoreUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractDownLoadMakeInvoiceUI.class);
    /**
     * Each container pairs a label with one editor, as bound in initUIContentLayout: 1 holds the
     * company prompt, 2 the start date, 3 the end date, 4 the invoice number, 5 the invoice code
     * and 6 the invoice-type combo.
     */
    protected KDLabelContainer kDLabelContainer1;
    protected KDLabelContainer kDLabelContainer2;
    protected KDLabelContainer kDLabelContainer3;
    protected KDLabelContainer kDLabelContainer4;
    protected KDLabelContainer kDLabelContainer5;
    protected KDWorkButton btnCancel;
    protected KDWorkButton btnOK;
    protected KDLabelContainer kdlabelcontainer6;
    protected KDBizPromptBox prmtCompanyOrg;
    protected KDDatePicker dpStartDate;
    protected KDDatePicker dpEndDate;
    protected KDTextField txtInvNumber;
    protected KDTextField txtInvCode;
    protected KDComboBox cbxInvoiceType;
    /**
     * Both actions stay null until jbInit creates them, and the buttons' proxies there are built
     * from these fields, so they must be assigned before the buttons are wired.
     */
    protected ActionOK actionOK = null;
    protected ActionCancel actionCancel = null;
    /**
     * output class constructor
     */
    public AbstractDownLoadMakeInvoiceUI() throws Exception
    {
        super();
        // jbInit must run before initUIP so the controls and actions already exist when the
        // superclass initialization runs.
        this.jbInit();
        this.initUIP();
        
    }

	

    private void jbInit() throws Exception
    {
        // Must come first: every getString call below, and the ActionOK and ActionCancel
        // constructors, read resHelper.
        this.resHelper = new ResourceBundleHelper(AbstractDownLoadMakeInvoiceUI.class.getName()); 
        
        
        this.setUITitle(resHelper.getString("this.title"));
        //actionOK
        this.actionOK = new ActionOK(this);
        // The action is registered under the same name as its field and gets a PermissionService
        // added to its service list before any button uses it.
        getActionManager().registerAction("actionOK", actionOK);
         this.actionOK.addService(new PermissionService());
        //actionCancel
        this.actionCancel = new ActionCancel(this);
        getActionManager().registerAction("actionCancel", actionCancel);
         this.actionCancel.addService(new PermissionService());
        // Controls are created here and only given names and properties afterwards, so no setter
        // below runs on a null field.
        this.kDLabelContainer1 = new KDLabelContainer();
        this.kDLabelContainer2 = new KDLabelContainer();
        this.kDLabelContainer3 = new KDLabelContainer();
        this.kDLabelContainer4 = new KDLabelContainer();
        this.kDLabelContainer5 = new KDLabelContainer();
        this.btnCancel = new KDWorkButton();
        this.btnOK = new KDWorkButton();
        this.kdlabelcontainer6 = new KDLabelContainer();
        this.prmtCompanyOrg = new KDBizPromptBox();
        this.dpStartDate = new KDDatePicker();
        this.dpEndDate = new KDDatePicker();
        this.txtInvNumber = new KDTextField();
        this.txtInvCode = new KDTextField();
        this.cbxInvoiceType = new KDComboBox();
        this.kDLabelContainer1.setName("kDLabelContainer1");
        this.kDLabelContainer2.setName("kDLabelContainer2");
        this.kDLabelContainer3.setName("kDLabelContainer3");
        this.kDLabelContainer4.setName("kDLabelContainer4");
        this.kDLabelContainer5.setName("kDLabelContainer5");
        this.btnCancel.setName("btnCancel");
        this.btnOK.setName("btnOK");
        this.kdlabelcontainer6.setName("kdlabelcontainer6");
        this.prmtCompanyOrg.setName("prmtCompanyOrg");
        this.dpStartDate.setName("dpStartDate");
        this.dpEndDate.setName("dpEndDate");
        this.txtInvNumber.setName("txtInvNumber");
        this.txtInvCode.setName("txtInvCode");
        this.cbxInvoiceType.setName("cbxInvoiceType");
        // CoreUI		
        this.btnPageSetup.setVisible(false);		
        // These inherited toolbar and menu items are still added in initUIToolBarLayout and
        // initUIMenuBarLayout; hiding them here keeps them in place but invisible.
        this.btnCloud.setVisible(false);		
        this.btnXunTong.setVisible(false);		
        this.kDSeparatorCloud.setVisible(false);		
        this.menuItemPageSetup.setVisible(false);		
        this.menuItemCloudFeed.setVisible(false);		
        // The cloud-screen menu item is both disabled and hidden, unlike its neighbours, which are
        // only hidden.
        this.menuItemCloudScreen.setEnabled(false);		
        this.menuItemCloudScreen.setVisible(false);		
        this.menuItemCloudShare.setVisible(false);		
        this.kdSeparatorFWFile1.setVisible(false);
        // kDLabelContainer1		
        this.kDLabelContainer1.setBoundLabelText(resHelper.getString("kDLabelContainer1.boundLabelText"));		
        // All six containers use the same label length of 70, so their editors start in one
        // column.
        this.kDLabelContainer1.setBoundLabelLength(70);
        // kDLabelContainer2		
        this.kDLabelContainer2.setBoundLabelText(resHelper.getString("kDLabelContainer2.boundLabelText"));		
        this.kDLabelContainer2.setBoundLabelLength(70);
        // kDLabelContainer3		
        this.kDLabelContainer3.setBoundLabelText(resHelper.getString("kDLabelContainer3.boundLabelText"));		
        this.kDLabelContainer3.setBoundLabelLength(70);
        // kDLabelContainer4		
        this.kDLabelContainer4.setBoundLabelText(resHelper.getString("kDLabelContainer4.boundLabelText"));		
        this.kDLabelContainer4.setBoundLabelLength(70);
        // kDLabelContainer5		
        this.kDLabelContainer5.setBoundLabelText(resHelper.getString("kDLabelContainer5.boundLabelText"));		
        this.kDLabelContainer5.setBoundLabelLength(70);
        // btnCancel
        this.btnCancel.setAction((IItemAction)ActionProxyFactory.getProxy(actionCancel, new Class[] { IItemAction.class }, getServiceContext()));
        this.btnCancel.setText(resHelper.getString("btnCancel.text"));
        // btnOK
        this.btnOK.setAction((IItemAction)ActionProxyFactory.getProxy(actionOK, new Class[] { IItemAction.class }, getServiceContext()));
        this.btnOK.setText(resHelper.getString("btnOK.text"));
        // kdlabelcontainer6		
        this.kdlabelcontainer6.setBoundLabelText(resHelper.getString("kdlabelcontainer6.boundLabelText"));		
        this.kdlabelcontainer6.setBoundLabelLength(70);
        // prmtCompanyOrg		
        this.prmtCompanyOrg.setRequired(true);		
        this.prmtCompanyOrg.setQueryInfo("com.dornemex.eas.basedata.org.app.CompanyOrgUnitQuery");		
        this.prmtCompanyOrg.setCommitFormat("$number$");		
        this.prmtCompanyOrg.setEditFormat("$number$");		
        this.prmtCompanyOrg.setDisplayFormat("$name$");		
        this.prmtCompanyOrg.setEnabledMultiSelection(true);
        // dpStartDate		
        this.dpStartDate.setRequired(true);
        // dpEndDate		
        this.dpEndDate.setRequired(true);
        // cbxInvoiceType
        this.cbxInvoiceType.addItems(EnumUtils.getEnumList("com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum").toArray());
        // Each combo change runs beforeActionPerformed, then the cbxInvoiceType_actionPerformed
        // hook; an exception goes to handUIException, and the finally block still calls
        // afterActionPerformed after the early return.
        this.cbxInvoiceType.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                beforeActionPerformed(e);
                try {
                    cbxInvoiceType_actionPerformed(e);
                }
                catch (Exception exc) {
                    handUIException(exc);
                    return;
                }
                finally {
                    afterActionPerformed(e);
                }
            }
        });
        // Both methods are empty in this class, so no bindings or UI states are registered here.
        this.registerBindings();
        this.registerUIState();

    }
    /**
     * the getter of the tool bars
     * @return
     */
    public KDToolBar[] getUIMultiToolBar(){
        // Copies the superclass toolbars into a new array and adds none of its own; a null result
        // from the superclass yields an empty array.
        List<KDToolBar> toolbars = new ArrayList<KDToolBar>();
        KDToolBar[] superToolbars = super.getUIMultiToolBar();
        if(superToolbars!=null){
            toolbars.addAll(Arrays.asList(superToolbars));
        }
                return toolbars.toArray(new KDToolBar[toolbars.size()]);
    }
    
    public void initUIContentLayout()
    {
        // With a null layout every control needs explicit bounds. Rows sit at y 9, 38, 67, 98, 127
        // and 157, so from the top the order is company, invoice type, start date, end date,
        // invoice code, invoice number, with the buttons at y 187 in a 300 by 230 area.
        this.setBounds(new Rectangle(10, 10, 300, 230));
        this.setLayout(null);
        kDLabelContainer1.setBounds(new Rectangle(16, 9, 270, 19));
        this.add(kDLabelContainer1, null);
        kDLabelContainer2.setBounds(new Rectangle(16, 67, 270, 19));
        this.add(kDLabelContainer2, null);
        kDLabelContainer3.setBounds(new Rectangle(16, 98, 270, 19));
        this.add(kDLabelContainer3, null);
        kDLabelContainer4.setBounds(new Rectangle(16, 157, 270, 19));
        this.add(kDLabelContainer4, null);
        // Container 5, the invoice code, sits at y 127, above container 4 at y 157, so screen
        // order differs from field numbering.
        kDLabelContainer5.setBounds(new Rectangle(16, 127, 270, 19));
        this.add(kDLabelContainer5, null);
        btnCancel.setBounds(new Rectangle(171, 187, 84, 25));
        this.add(btnCancel, null);
        // OK spans x 68 to 152 and Cancel x 171 to 255, leaving a 19 pixel gap between the two 84
        // wide buttons.
        btnOK.setBounds(new Rectangle(68, 187, 84, 25));
        this.add(btnOK, null);
        kdlabelcontainer6.setBounds(new Rectangle(16, 38, 270, 19));
        this.add(kdlabelcontainer6, null);
        //kDLabelContainer1
        kDLabelContainer1.setBoundEditor(prmtCompanyOrg);
        //kDLabelContainer2
        kDLabelContainer2.setBoundEditor(dpStartDate);
        //kDLabelContainer3
        kDLabelContainer3.setBoundEditor(dpEndDate);
        //kDLabelContainer4
        kDLabelContainer4.setBoundEditor(txtInvNumber);
        //kDLabelContainer5
        kDLabelContainer5.setBoundEditor(txtInvCode);
        //kdlabelcontainer6
        kdlabelcontainer6.setBoundEditor(cbxInvoiceType);

    }


    /**
     * output initUIMenuBarLayout method
     */
    public void initUIMenuBarLayout()
    {
        // Menus are added to the bar in this order: File, Tool, Service, Help.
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
        // These four toolbar items were hidden in jbInit, so the toolbar shows none of them.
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
	 * Read by prepareInit, prepareActionOK and prepareActionCancel so each request names the same
	 * handler class.
	 */
	public String getUIHandlerClassName() {
	    return "com.dornemex.eas.tm.im.app.DownLoadMakeInvoiceUIHandler";
	}
	public IUIActionPostman prepareInit() {
		// The request context is attached only when the superclass returns a postman; a null
		// result is passed back unchanged.
		IUIActionPostman clientHanlder = super.prepareInit();
		if (clientHanlder != null) {
			RequestContext prepareInitContext = new RequestContext();
            prepareInitContext.setClassName(getUIHandlerClassName());
			clientHanlder.setRequestContext(prepareInitContext);
		}
		return clientHanlder;
	}

    public boolean isPrepareInit() {
    	return false;
    }
    protected void initUIP() {
        super.initUIP();
    }
    /**
     * Passes the data object straight to the superclass without conversion.
     */
    public void setDataObject(IObjectValue dataObject) {
    	IObjectValue ov=dataObject;
    	
        super.setDataObject(ov);
    }
    /**
     * Loading and storing are fully delegated to the inherited dataBinder.
     */
    public void loadFields() {
    	dataBinder.loadFields();
    }
    public void storeFields(){
    	dataBinder.storeFields();
    }
    protected void registerValidator() {
        // Installs whatever getValidator returns as the validate helper's custom validator.
        getValidateHelper().setCustomValidator(getValidator());
    }
    public void setOprtState(String oprtType) {
    	super.setOprtState(oprtType);
    }
    /**
     * Called by the combo listener in jbInit; empty here, so changing the invoice type has no
     * effect unless overridden.
     */
    protected void cbxInvoiceType_actionPerformed(ActionEvent e) throws Exception
    {
    }

	/**
	 * Reached through innerActionPerformed by the name string in ActionOK.actionPerformed;
	 * renaming this method requires changing that string too.
	 */
	public void actionOK_actionPerformed(ActionEvent e) throws Exception
    {
    	
    }

	public void actionCancel_actionPerformed(ActionEvent e) throws Exception
    {
    	
    }

	/**
	 * Builds a fresh RequestContext on each call, tagged with the handler class name.
	 */
	public RequestContext prepareActionOK(IItemAction itemAction) throws Exception {
    	RequestContext request = new RequestContext();
    	if (request != null) {
	        request.setClassName(getUIHandlerClassName());
    	}
    	return request;
    }

    public boolean isPrepareActionOK() {
    	return false;
    }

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
     * output ActionOK class
     */     
    protected class ActionOK extends ItemAction {     
    
        /**
         * The no-argument form delegates with a null UI object; jbInit uses the other constructor
         * and passes this dialog.
         */
        public ActionOK()
        {
            this(null);
        }

        public ActionOK(IUIObject uiObject)
        {     
            super(uiObject);
            // Fills the short description, long description and name action properties from
            // resource keys prefixed with "ActionOK.".
            String _tempStr = null;
            _tempStr = resHelper.getString("ActionOK.SHORT_DESCRIPTION");
            this.putValue(SHORT_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("ActionOK.LONG_DESCRIPTION");
            this.putValue(LONG_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("ActionOK.NAME");
            this.putValue(NAME, _tempStr);
        }

        public void actionPerformed(ActionEvent e)
        {
            // The organization key is stored before dispatch so the handler method can read it
            // from the UI context under "ORG.PK".
            AbstractDownLoadMakeInvoiceUI.this.getUIContext().put("ORG.PK",
					AbstractDownLoadMakeInvoiceUI.this.getOrgPK(this));
        	
        	// Dispatch is by method-name string: the fourth argument must match
        	// actionOK_actionPerformed exactly.
        	innerActionPerformed("eas", AbstractDownLoadMakeInvoiceUI.this, "ActionOK", "actionOK_actionPerformed", e);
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
            _tempStr = resHelper.getString("ActionCancel.SHORT_DESCRIPTION");
            this.putValue(SHORT_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("ActionCancel.LONG_DESCRIPTION");
            this.putValue(LONG_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("ActionCancel.NAME");
            this.putValue(NAME, _tempStr);
        }

        public void actionPerformed(ActionEvent e)
        {
            // Cancel stores the same "ORG.PK" entry as OK before dispatching, so both paths see
            // the organization key.
            AbstractDownLoadMakeInvoiceUI.this.getUIContext().put("ORG.PK",
					AbstractDownLoadMakeInvoiceUI.this.getOrgPK(this));
        	
        	// The fourth argument must match actionCancel_actionPerformed exactly, or the dispatch
        	// misses the method.
        	innerActionPerformed("eas", AbstractDownLoadMakeInvoiceUI.this, "ActionCancel", "actionCancel_actionPerformed", e);
        }
    }

    /**
     * output getMetaDataPK method
     */
    public IMetaDataPK getMetaDataPK()
    {
        // The metadata key uses the package and the name DownLoadMakeInvoiceUI, not this abstract
        // class's name.
        return new MetaDataPK("com.dornemex.eas.tm.im.client", "DownLoadMakeInvoiceUI");
    }
	
}
