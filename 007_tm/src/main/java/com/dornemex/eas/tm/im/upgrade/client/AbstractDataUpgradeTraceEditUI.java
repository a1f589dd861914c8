/*
 * Builds the Swing edit form for one data upgrade trace record on top of EditUI. The constructor
 * runs jbInit and then initUIP. jbInit creates and configures the controls, registers the
 * define-config action and binds eight record properties to controls; initUIContentLayout then
 * places those controls at fixed coordinates. A record enters through setDataObject, which also
 * stores it in editData, and loadFields and storeFields copy values between that record and the
 * controls through dataBinder. getSelectors lists the same eight property names for fetching, and
 * registerValidator marks them for the Save check. The define-config button reaches
 * actionDefineConfig_actionPerformed through a proxied action and innerActionPerformed.
 */
package com.dornemex.eas.tm.im.upgrade.client;

import com.dornemex.bos.appframework.client.servicebinding.ActionProxyFactory;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.swing.KDLabel;
import com.dornemex.bos.ctrl.swing.KDLabelContainer;
import com.dornemex.bos.ctrl.swing.KDScrollPane;
import com.dornemex.bos.ctrl.swing.KDTextArea;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.ctrl.swing.KDToolBar;
import com.dornemex.bos.ctrl.swing.KDWorkButton;
import com.dornemex.bos.ctrl.swing.StringUtils;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IItemAction;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.IUIActionPostman;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.client.EditUI;
import com.dornemex.eas.framework.client.service.PermissionService;
import com.dornemex.eas.tm.im.upgrade.DataUpgradeTraceInfo;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import org.apache.log4j.Logger;

/**
 * Generated base edit UI for data upgrade trace records.
 */
public abstract class AbstractDataUpgradeTraceEditUI extends EditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractDataUpgradeTraceEditUI.class);
    protected KDLabelContainer contOperation;
    protected KDLabelContainer contBakTblName;
    protected KDLabelContainer contImplClass;
    protected KDScrollPane kDScrollPane1;
    protected KDLabel kdLableRemark;
    protected KDLabelContainer contQuery;
    protected KDLabelContainer contBillName;
    protected KDLabelContainer contBosType;
    protected KDTextField txtDefineConfig;
    protected KDTextField txtOperation;
    protected KDTextField txtBakTblName;
    protected KDTextField txtImplClass;
    protected KDTextArea kDTextArea1;
    protected KDTextField txtQuery;
    protected KDBizPromptBox prmtBillName;
    protected KDTextField txtBosType;
    protected KDWorkButton btnDefineConfig;
    /**
     * Holds the same object passed to setDataObject, cast to DataUpgradeTraceInfo; it stays null
     * until setDataObject is first called.
     */
    protected DataUpgradeTraceInfo editData = null;
    /**
     * Created in jbInit and then wrapped in a proxy for btnDefineConfig, so clicks on the button
     * go through that proxy rather than straight to this instance.
     */
    protected ActionDefineConfig actionDefineConfig = null;
    /**
     * output class constructor
     */
    public AbstractDataUpgradeTraceEditUI() throws Exception
    {
        super();
        // The string matches the name of the editData field declared above.
        this.defaultObjectName = "editData";
        // jbInit has to come before initUIP so that the controls, the action and the bindings
        // already exist when the base class initialisation continues.
        jbInit();
        initUIP();
    }

    /**
     * output jbInit method
     */
    private void jbInit() throws Exception
    {
        // The helper must be set before the action is constructed a few lines below, because
        // ActionDefineConfig's constructor reads its three display strings from resHelper.
        this.resHelper = new ResourceBundleHelper(AbstractDataUpgradeTraceEditUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        //actionDefineConfig
        this.actionDefineConfig = new ActionDefineConfig(this);
        // The key "actionDefineConfig" is the name under which the action manager stores this
        // action instance.
        getActionManager().registerAction("actionDefineConfig", actionDefineConfig);
        // Attaches a PermissionService to the action instance before it is wrapped in the proxy
        // for the button.
        this.actionDefineConfig.addService(new com.dornemex.eas.framework.client.service.PermissionService());
        this.contOperation = new KDLabelContainer();
        this.contBakTblName = new KDLabelContainer();
        this.contImplClass = new KDLabelContainer();
        this.kDScrollPane1 = new KDScrollPane();
        this.kdLableRemark = new KDLabel();
        this.contQuery = new KDLabelContainer();
        this.contBillName = new KDLabelContainer();
        this.contBosType = new KDLabelContainer();
        this.txtDefineConfig = new KDTextField();
        this.txtOperation = new KDTextField();
        this.txtBakTblName = new KDTextField();
        this.txtImplClass = new KDTextField();
        this.kDTextArea1 = new KDTextArea();
        this.txtQuery = new KDTextField();
        this.prmtBillName = new KDBizPromptBox();
        this.txtBosType = new KDTextField();
        this.btnDefineConfig = new KDWorkButton();
        this.contOperation.setName("contOperation");
        this.contBakTblName.setName("contBakTblName");
        this.contImplClass.setName("contImplClass");
        this.kDScrollPane1.setName("kDScrollPane1");
        this.kdLableRemark.setName("kdLableRemark");
        this.contQuery.setName("contQuery");
        this.contBillName.setName("contBillName");
        this.contBosType.setName("contBosType");
        this.txtDefineConfig.setName("txtDefineConfig");
        this.txtOperation.setName("txtOperation");
        this.txtBakTblName.setName("txtBakTblName");
        this.txtImplClass.setName("txtImplClass");
        this.kDTextArea1.setName("kDTextArea1");
        this.txtQuery.setName("txtQuery");
        this.prmtBillName.setName("prmtBillName");
        this.txtBosType.setName("txtBosType");
        this.btnDefineConfig.setName("btnDefineConfig");
        // CoreUI		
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
        this.btnSave.setVisible(false);		
        this.btnCopy.setVisible(false);		
        this.btnCancelCancel.setVisible(false);		
        this.btnCancel.setVisible(false);		
        this.btnFirst.setVisible(false);		
        this.btnPre.setVisible(false);		
        this.btnNext.setVisible(false);		
        this.btnLast.setVisible(false);		
        this.btnPrint.setVisible(false);		
        this.btnPrintPreview.setVisible(false);		
        this.kDSeparator2.setVisible(false);		
        this.menuItemPrint.setVisible(false);		
        this.menuItemPrintPreview.setVisible(false);		
        // For these entries both visibility and enabled state are switched off.
        this.kDSeparator4.setVisible(false);
        this.kDSeparator4.setEnabled(false);
        this.rMenuItemSubmit.setVisible(false);
        this.rMenuItemSubmit.setEnabled(false);
        this.rMenuItemSubmitAndAddNew.setVisible(false);
        this.rMenuItemSubmitAndAddNew.setEnabled(false);
        this.rMenuItemSubmitAndPrint.setVisible(false);
        this.rMenuItemSubmitAndPrint.setEnabled(false);
        this.btnReset.setEnabled(false);
        this.btnReset.setVisible(false);
        this.menuItemReset.setEnabled(false);
        this.menuItemReset.setVisible(false);
        // contOperation		
        this.contOperation.setBoundLabelText(resHelper.getString("contOperation.boundLabelText"));		
        this.contOperation.setBoundLabelLength(100);		
        this.contOperation.setBoundLabelUnderline(true);
        // contBakTblName		
        this.contBakTblName.setBoundLabelText(resHelper.getString("contBakTblName.boundLabelText"));		
        this.contBakTblName.setBoundLabelLength(100);		
        this.contBakTblName.setBoundLabelUnderline(true);
        // contImplClass		
        this.contImplClass.setBoundLabelText(resHelper.getString("contImplClass.boundLabelText"));		
        this.contImplClass.setBoundLabelLength(100);		
        this.contImplClass.setBoundLabelUnderline(true);
        // kdLableRemark		
        this.kdLableRemark.setText(resHelper.getString("kdLableRemark.text"));
        // contQuery		
        this.contQuery.setBoundLabelText(resHelper.getString("contQuery.boundLabelText"));		
        this.contQuery.setBoundLabelLength(100);		
        this.contQuery.setBoundLabelUnderline(true);
        // contBillName		
        this.contBillName.setBoundLabelText(resHelper.getString("contBillName.boundLabelText"));		
        this.contBillName.setBoundLabelLength(100);		
        this.contBillName.setBoundLabelUnderline(true);
        // contBosType		
        this.contBosType.setBoundLabelText(resHelper.getString("contBosType.boundLabelText"));		
        this.contBosType.setBoundLabelLength(100);		
        this.contBosType.setBoundLabelUnderline(true);		
        // The container is hidden, but txtBosType is still bound to billBosType, so that value is
        // loaded, stored and validated without being shown.
        this.contBosType.setVisible(false);
        // txtDefineConfig		
        this.txtDefineConfig.setVisible(false);
        // txtOperation		
        this.txtOperation.setMaxLength(100);		
        this.txtOperation.setRequired(true);
        // txtBakTblName		
        this.txtBakTblName.setMaxLength(100);
        // txtImplClass		
        this.txtImplClass.setMaxLength(100);		
        this.txtImplClass.setRequired(true);
        // kDTextArea1		
        this.kDTextArea1.setMaxLength(500);
        // txtQuery		
        this.txtQuery.setMaxLength(100);		
        this.txtQuery.setRequired(true);
        // txtBosType		
        this.txtBosType.setMaxLength(100);		
        this.txtBosType.setRequired(true);
        // btnDefineConfig
        this.btnDefineConfig.setAction((IItemAction) ActionProxyFactory.getProxy(actionDefineConfig, new Class[] { IItemAction.class }, getServiceContext()));		
        this.btnDefineConfig.setText(resHelper.getString("btnDefineConfig.text"));
        // Bindings must be registered after the controls are constructed, because registerBindings
        // passes each control instance to dataBinder.
        registerBindings();
        registerUIState();
	}

    /**
     * output getUIMultiToolBar method
     */
    public KDToolBar[] getUIMultiToolBar(){
        // Copies the base class's toolbars without adding any. If super returns null, the result
        // is an empty array rather than null.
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
        // Uses absolute positioning in an 800 by 600 panel. Rows start at y = 10 and step by 25
        // (10, 35, 60, 85, 110), the remark label sits at 135, and the scroll pane runs from 156
        // to 590 (156 + 434), which leaves a 10 pixel bottom margin.
        this.setBounds(new Rectangle(10, 10, 800, 600));
        this.setLayout(null);
        contOperation.setBounds(new Rectangle(10, 10, 780, 19));
        this.add(contOperation, null);
        contBakTblName.setBounds(new Rectangle(10, 35, 780, 19));
        this.add(contBakTblName, null);
        contImplClass.setBounds(new Rectangle(10, 60, 780, 19));
        this.add(contImplClass, null);
        kDScrollPane1.setBounds(new Rectangle(10, 156, 780, 434));
        this.add(kDScrollPane1, null);
        kdLableRemark.setBounds(new Rectangle(10, 135, 100, 19));
        this.add(kdLableRemark, null);
        // Bill name (x 10 to 280) and query (x 310 to 790) share the row at y = 85.
        contQuery.setBounds(new Rectangle(310, 85, 480, 19));
        this.add(contQuery, null);
        contBillName.setBounds(new Rectangle(10, 85, 270, 19));
        this.add(contBillName, null);
        contBosType.setBounds(new Rectangle(10, 110, 270, 19));
        this.add(contBosType, null);
        // Given bounds and added to the panel even though jbInit made it invisible.
        txtDefineConfig.setBounds(new Rectangle(336, 115, 170, 19));
        this.add(txtDefineConfig, null);
        //contOperation
        contOperation.setBoundEditor(txtOperation);
        //contBakTblName
        contBakTblName.setBoundEditor(txtBakTblName);
        //contImplClass
        contImplClass.setBoundEditor(txtImplClass);
        //kDScrollPane1
        kDScrollPane1.getViewport().add(kDTextArea1, null);
        //contQuery
        contQuery.setBoundEditor(txtQuery);
        //contBillName
        contBillName.setBoundEditor(prmtBillName);
        //contBosType
        contBosType.setBoundEditor(txtBosType);

    }


    /**
     * output initUIMenuBarLayout method
     */
    public void initUIMenuBarLayout()
    {
        // Adds the inherited menus in display order. Items hidden in jbInit are still added and
        // simply stay invisible.
        this.menuBar.add(menuFile);
        this.menuBar.add(menuEdit);
        this.menuBar.add(MenuService);
        this.menuBar.add(menuView);
        this.menuBar.add(menuBiz);
        this.menuBar.add(menuTool);
        this.menuBar.add(menuHelp);
        
        this.menuFile.add(menuItemAddNew);
        this.menuFile.add(kDSeparator1);
        this.menuFile.add(menuItemCloudFeed);
        this.menuFile.add(menuItemSave);
        this.menuFile.add(menuItemCloudScreen);
        this.menuFile.add(menuItemSubmit);
        this.menuFile.add(menuItemCloudShare);
        this.menuFile.add(menuSubmitOption);
        this.menuFile.add(kdSeparatorFWFile1);
        this.menuFile.add(rMenuItemSubmit);
        this.menuFile.add(rMenuItemSubmitAndAddNew);
        this.menuFile.add(rMenuItemSubmitAndPrint);
        this.menuFile.add(separatorFile1);
        this.menuFile.add(MenuItemAttachment);
        this.menuFile.add(kDSeparator2);
        this.menuFile.add(menuItemPageSetup);
        this.menuFile.add(menuItemPrint);
        this.menuFile.add(menuItemPrintPreview);
        this.menuFile.add(kDSeparator3);
        this.menuFile.add(menuItemExitCurrent);

        // The two check items become a submenu under the submit option entry of the File menu.
        this.menuSubmitOption.add(chkMenuItemSubmitAndAddNew);
        this.menuSubmitOption.add(chkMenuItemSubmitAndPrint);
        this.menuEdit.add(menuItemCopy);
        this.menuEdit.add(menuItemEdit);
        this.menuEdit.add(menuItemRemove);
        this.menuEdit.add(kDSeparator4);
        this.menuEdit.add(menuItemReset);
        this.MenuService.add(MenuItemKnowStore);
        this.MenuService.add(MenuItemAnwser);
        this.MenuService.add(SepratorService);
        this.MenuService.add(MenuItemRemoteAssist);
        this.menuView.add(menuItemFirst);
        this.menuView.add(menuItemPre);
        this.menuView.add(menuItemNext);
        this.menuView.add(menuItemLast);
        this.menuBiz.add(menuItemCancelCancel);
        this.menuBiz.add(menuItemCancel);
        this.menuTool.add(menuItemMsgFormat);
        this.menuTool.add(menuItemSendMessage);
        this.menuTool.add(menuItemCalculator);
        this.menuTool.add(menuItemToolBarCustom);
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
        // Adds the inherited toolbar buttons in display order. The form's own define-config button
        // goes last, after the cancel buttons.
        this.toolBar.add(btnAddNew);
        this.toolBar.add(btnCloud);
        this.toolBar.add(btnEdit);
        this.toolBar.add(btnXunTong);
        this.toolBar.add(btnReset);
        this.toolBar.add(kDSeparatorCloud);
        this.toolBar.add(btnSave);
        this.toolBar.add(btnSubmit);
        this.toolBar.add(btnCopy);
        this.toolBar.add(btnRemove);
        this.toolBar.add(btnAttachment);
        this.toolBar.add(separatorFW1);
        this.toolBar.add(btnPageSetup);
        this.toolBar.add(btnPrint);
        this.toolBar.add(btnPrintPreview);
        this.toolBar.add(separatorFW2);
        this.toolBar.add(btnFirst);
        this.toolBar.add(btnPre);
        this.toolBar.add(btnNext);
        this.toolBar.add(btnLast);
        this.toolBar.add(separatorFW3);
        this.toolBar.add(btnCancelCancel);
        this.toolBar.add(btnCancel);
        this.toolBar.add(btnDefineConfig);


    }

    /**
     * Each binding links a record property, read and written as a String, to a property of a
     * control. billName uses the prompt box's "data" property instead of "text". The property
     * billBosType is linked to the control named txtBosType.
     */
    private void registerBindings() {
        dataBinder.registerBinding("defineConfig", String.class, this.txtDefineConfig, "text");
		dataBinder.registerBinding("operation", String.class, this.txtOperation, "text");
		dataBinder.registerBinding("bakTblName", String.class, this.txtBakTblName, "text");
		dataBinder.registerBinding("implClass", String.class, this.txtImplClass, "text");
		dataBinder.registerBinding("remark", String.class, this.kDTextArea1, "text");
		dataBinder.registerBinding("query", String.class, this.txtQuery, "text");
		dataBinder.registerBinding("billName", String.class, this.prmtBillName, "data");
		dataBinder.registerBinding("billBosType", String.class, this.txtBosType, "text");		
    }
	
	private void registerUIState(){
	}
	/**
	 * prepareInit and prepareActionDefineConfig both put this handler class name into their
	 * request contexts.
	 */
	public String getUIHandlerClassName() {
	    return "com.dornemex.eas.tm.im.upgrade.app.DataUpgradeTraceEditUIHandler";
	}
	/**
	 * When the base class returns a postman, this method attaches a RequestContext naming the UI
	 * handler class. A null postman is returned unchanged.
	 */
	public IUIActionPostman prepareInit() {
		IUIActionPostman clientHanlder = super.prepareInit();
		if (clientHanlder != null) {
			RequestContext rq = new RequestContext();
        	rq.setClassName(getUIHandlerClassName());
        	clientHanlder.setRequestContext(rq);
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
     * The base class receives the object first, and then the same reference is kept in editData. A
     * value of another type makes the cast throw ClassCastException; null passes the cast and sets
     * editData to null.
     */
    public void setDataObject(IObjectValue dataObject) {
    	IObjectValue ov=dataObject;
        super.setDataObject(ov);
        this.editData = (DataUpgradeTraceInfo)ov;
    }
    
    /**
     * Copies values from the current data object into the bound controls, using the bindings
     * registered in registerBindings.
     */
    public void loadFields() {
        dataBinder.loadFields();
    }
		
	/**
	 * Works in the opposite direction to loadFields, writing control values back into the data
	 * object.
	 */
	public void storeFields(){
        dataBinder.storeFields();
    }

	/**
	 * Installs the validator from getValidator and registers each of the eight bound properties
	 * for the "Save" operation, with the same names used in registerBindings.
	 */
	protected void registerValidator() {
        getValidateHelper().setCustomValidator(getValidator());
        getValidateHelper().registerBindProperty("defineConfig", "Save");    
        getValidateHelper().registerBindProperty("operation", "Save");    
        getValidateHelper().registerBindProperty("bakTblName", "Save");    
        getValidateHelper().registerBindProperty("implClass", "Save");    
        getValidateHelper().registerBindProperty("remark", "Save");    
        getValidateHelper().registerBindProperty("query", "Save");    
        getValidateHelper().registerBindProperty("billName", "Save");    
        getValidateHelper().registerBindProperty("billBosType", "Save");    		
	}

	/**
	 * output setOprtState method
	 */
     public void setOprtState(String oprtType) {
         super.setOprtState(oprtType);
         if("ADDNEW".equals(this.oprtState)||"EDIT".equals(this.oprtState)||"VIEW".equals(this.oprtState)){
        	 
         }
     }

	/**
	 * output getSelectors method
	 */
	public SelectorItemCollection getSelectors() {
		// Builds a new collection on every call, so callers can change the returned collection
		// without affecting later calls.
		SelectorItemCollection sic = new SelectorItemCollection();
        String selectorAll = System.getProperty("selector.all");		
        if (StringUtils.isEmpty(selectorAll)) {
            selectorAll = "true";
        }		

        // The selector names match the eight binding keys one for one, so every bound property is
        // included when the record is fetched.
        sic.add(new SelectorItemInfo("defineConfig"));    
		sic.add(new SelectorItemInfo("operation"));    
		sic.add(new SelectorItemInfo("bakTblName"));    
		sic.add(new SelectorItemInfo("implClass"));    
		sic.add(new SelectorItemInfo("remark"));    
		sic.add(new SelectorItemInfo("query"));    
		sic.add(new SelectorItemInfo("billName"));    
		sic.add(new SelectorItemInfo("billBosType"));    		
        return sic;
    }        
    	

    /**
     * output actionDefineConfig_actionPerformed method
     */
    public void actionDefineConfig_actionPerformed(ActionEvent e) throws Exception
    {
    }
    	

    /**
     * output ActionDefineConfig class
     */     
    protected class ActionDefineConfig extends ItemAction {     
    
        /**
         * The no-argument form passes a null UI object to the main constructor.
         */
        public ActionDefineConfig()
        {
            this(null);
        }

        /**
         * Reads the short description, long description and display name from the outer form's
         * resHelper, so the form must already have initialised resHelper when this constructor
         * runs.
         */
        public ActionDefineConfig(IUIObject uiObject)
        {     
            super(uiObject);
            String _tempStr = null;
            _tempStr = resHelper.getString("ActionDefineConfig.SHORT_DESCRIPTION");
            this.putValue(ItemAction.SHORT_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("ActionDefineConfig.LONG_DESCRIPTION");
            this.putValue(ItemAction.LONG_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("ActionDefineConfig.NAME");
            this.putValue(ItemAction.NAME, _tempStr);
        }
        public void actionPerformed(ActionEvent e)
        {
            // Stores the organisation key under "ORG.PK" in the UI context before dispatching, so
            // the code that handles the action can read it.
            getUIContext().put("ORG.PK", getOrgPK(this));
        	// Dispatches by name to the outer instance's actionDefineConfig_actionPerformed,
        	// passing the module key "eas" and the action name.
        	innerActionPerformed("eas", AbstractDataUpgradeTraceEditUI.this, "ActionDefineConfig", "actionDefineConfig_actionPerformed", e);
        }
    }

    /**
     * Returns a new RequestContext that names the same UI handler class used by prepareInit.
     */
    public RequestContext prepareActionDefineConfig(IItemAction itemAction) throws Exception {
    		RequestContext rq = new RequestContext();
    	
    		if (rq != null) {
        		rq.setClassName(getUIHandlerClassName());
    		}
  		    return rq;
    }       
    /**
     * output isPrepareActionDefineConfig method
     */
    public boolean isPrepareActionDefineConfig()
    {
        return false;
    }

    /**
     * output getMetaDataPK method
     */
    public IMetaDataPK getMetaDataPK()
    {
        // The key names the concrete DataUpgradeTraceEditUI in this package rather than this
        // abstract base class.
        return new MetaDataPK("com.dornemex.eas.tm.im.upgrade.client", "DataUpgradeTraceEditUI");
    }




}
