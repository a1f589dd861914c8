/*
 * Defines an abstract edit dialog for one data fetch entry record: it creates the form's controls,
 * lays them out at fixed pixel positions, and binds each control to one property of a
 * DataFetchEntryInfo through dataBinder. Data moves in a fixed order: setDataObject stores the
 * record, loadFields copies its properties into the controls, and storeFields copies edited values
 * back. The OK, Exit and New buttons each run a proxied action that records the organization key
 * in the UI context and dispatches by name to an empty hook method, which subclasses can override.
 * Server requests built here carry the handler class name returned by getUIHandlerClassName.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.client;

import com.dornemex.bos.appframework.client.servicebinding.ActionProxyFactory;
import com.dornemex.bos.ctrl.extendcontrols.KDBizMultiLangBox;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.swing.KDButton;
import com.dornemex.bos.ctrl.swing.KDCheckBox;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDFormattedTextField;
import com.dornemex.bos.ctrl.swing.KDLabelContainer;
import com.dornemex.bos.ctrl.swing.KDLayout;
import com.dornemex.bos.ctrl.swing.KDSeparator;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.ctrl.swing.KDToolBar;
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
import com.dornemex.eas.framework.client.CoreUI;
import com.dornemex.eas.framework.client.service.PermissionService;
import com.dornemex.eas.tm.td.basedata.DataTypeEnum;
import com.dornemex.eas.tm.td.cloud.datamodel.BizDataTypeEnum;
import com.dornemex.eas.tm.td.cloud.datamodel.DataFetchEntryInfo;
import com.dornemex.util.enums.EnumUtils;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Logger;

public abstract class AbstractDataFetchEntryEditUI extends CoreUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractDataFetchEntryEditUI.class);
    protected KDLabelContainer contName;
    protected KDLabelContainer contAlias;
    protected KDLabelContainer contDataType;
    protected KDLabelContainer contBizDataType;
    protected KDLabelContainer contLength;
    protected KDLabelContainer contDefaultValue;
    protected KDSeparator kDSeparator2;
    protected KDButton btnExit;
    protected KDButton btnOK;
    protected KDLabelContainer contBaseData;
    protected KDButton btnNew;
    protected KDCheckBox chkIsSPvisible;
    protected KDCheckBox cbIsScheduled;
    protected KDLabelContainer kDLabelContainer1;
    protected KDTextField txtName;
    protected KDBizMultiLangBox txtAlias;
    protected KDComboBox comboDataType;
    protected KDComboBox comboBizDataType;
    protected KDFormattedTextField txtLength;
    protected KDTextField txtDefaultValue;
    protected KDBizPromptBox prmtBaseData;
    protected KDTextField txtWidth;
    /**
     * Typed view of the record being edited; it stays null until setDataObject casts and stores
     * the incoming object.
     */
    protected DataFetchEntryInfo dataFetchEntry = null;
    /**
     * The three action fields are filled in jbInit before the buttons are wired, because each
     * button wraps its action in a proxy.
     */
    protected ActionOK actionOK = null;
    protected ActionExit actionExit = null;
    protected ActionNew actionNew = null;
    /**
     * output class constructor
     */
    public AbstractDataFetchEntryEditUI() throws Exception
    {
        super();
        // The edited object's name matches the dataFetchEntry field that holds the record.
        this.defaultObjectName = "dataFetchEntry";
        // jbInit must run first because it builds the controls, actions and bindings; initUIP then
        // only delegates to the base class.
        jbInit();
        initUIP();
    }
    private void jbInit() throws Exception
    {
        // The resource helper must exist before anything else here, because the title, every label
        // and button text, and the action descriptions read in the action constructors all come
        // from it.
        this.resHelper = new ResourceBundleHelper(AbstractDataFetchEntryEditUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        //actionOK
        this.actionOK = new ActionOK(this);
        // Each action is registered by name and given a PermissionService, so the same three-step
        // pattern repeats for Exit and New.
        getActionManager().registerAction("actionOK", actionOK);
         this.actionOK.addService(new PermissionService());
        //actionExit
        this.actionExit = new ActionExit(this);
        getActionManager().registerAction("actionExit", actionExit);
         this.actionExit.addService(new PermissionService());
        //actionNew
        this.actionNew = new ActionNew(this);
        getActionManager().registerAction("actionNew", actionNew);
         this.actionNew.addService(new PermissionService());
        this.contName = new KDLabelContainer();
        this.contAlias = new KDLabelContainer();
        this.contDataType = new KDLabelContainer();
        this.contBizDataType = new KDLabelContainer();
        this.contLength = new KDLabelContainer();
        this.contDefaultValue = new KDLabelContainer();
        this.kDSeparator2 = new KDSeparator();
        this.btnExit = new KDButton();
        this.btnOK = new KDButton();
        this.contBaseData = new KDLabelContainer();
        this.btnNew = new KDButton();
        this.chkIsSPvisible = new KDCheckBox();
        this.cbIsScheduled = new KDCheckBox();
        this.kDLabelContainer1 = new KDLabelContainer();
        this.txtName = new KDTextField();
        this.txtAlias = new KDBizMultiLangBox();
        this.comboDataType = new KDComboBox();
        this.comboBizDataType = new KDComboBox();
        this.txtLength = new KDFormattedTextField();
        this.txtDefaultValue = new KDTextField();
        this.prmtBaseData = new KDBizPromptBox();
        this.txtWidth = new KDTextField();
        this.contName.setName("contName");
        this.contAlias.setName("contAlias");
        this.contDataType.setName("contDataType");
        this.contBizDataType.setName("contBizDataType");
        this.contLength.setName("contLength");
        this.contDefaultValue.setName("contDefaultValue");
        this.kDSeparator2.setName("kDSeparator2");
        this.btnExit.setName("btnExit");
        this.btnOK.setName("btnOK");
        this.contBaseData.setName("contBaseData");
        this.btnNew.setName("btnNew");
        this.chkIsSPvisible.setName("chkIsSPvisible");
        this.cbIsScheduled.setName("cbIsScheduled");
        this.kDLabelContainer1.setName("kDLabelContainer1");
        this.txtName.setName("txtName");
        this.txtAlias.setName("txtAlias");
        this.comboDataType.setName("comboDataType");
        this.comboBizDataType.setName("comboBizDataType");
        this.txtLength.setName("txtLength");
        this.txtDefaultValue.setName("txtDefaultValue");
        this.prmtBaseData.setName("prmtBaseData");
        this.txtWidth.setName("txtWidth");
        // CoreUI
        this.setPreferredSize(new Dimension(655, 225));        btnPageSetup.setVisible(false);        menuItemPageSetup.setVisible(false);        // contName		
        // Every label container uses the same 137-pixel label width, so the editors line up in
        // both columns.
        this.contName.setBoundLabelText(resHelper.getString("contName.boundLabelText"));		this.contName.setBoundLabelLength(137);		this.contName.setBoundLabelUnderline(true);		// contAlias		
        this.contAlias.setBoundLabelText(resHelper.getString("contAlias.boundLabelText"));		this.contAlias.setBoundLabelLength(137);		this.contAlias.setBoundLabelUnderline(true);		// contDataType		
        this.contDataType.setBoundLabelText(resHelper.getString("contDataType.boundLabelText"));		this.contDataType.setBoundLabelLength(137);		this.contDataType.setBoundLabelUnderline(true);		// contBizDataType		
        this.contBizDataType.setBoundLabelText(resHelper.getString("contBizDataType.boundLabelText"));		this.contBizDataType.setBoundLabelLength(137);		this.contBizDataType.setBoundLabelUnderline(true);		// contLength		
        this.contLength.setBoundLabelText(resHelper.getString("contLength.boundLabelText"));		this.contLength.setBoundLabelLength(137);		this.contLength.setBoundLabelUnderline(true);		// contDefaultValue		
        this.contDefaultValue.setBoundLabelText(resHelper.getString("contDefaultValue.boundLabelText"));		this.contDefaultValue.setBoundLabelLength(137);		this.contDefaultValue.setBoundLabelUnderline(true);		// btnExit		
        // The button receives an IItemAction proxy built with the service context rather than the
        // bare action, so clicks pass through that proxy; OK and New are wired the same way.
        this.btnExit.setAction((IItemAction)ActionProxyFactory.getProxy(actionExit, new Class[] { IItemAction.class }, getServiceContext()));
        this.btnExit.setText(resHelper.getString("btnExit.text"));		// btnOK		
        this.btnOK.setAction((IItemAction)ActionProxyFactory.getProxy(actionOK, new Class[] { IItemAction.class }, getServiceContext()));
        this.btnOK.setText(resHelper.getString("btnOK.text"));		// contBaseData		
        this.contBaseData.setBoundLabelText(resHelper.getString("contBaseData.boundLabelText"));		this.contBaseData.setBoundLabelLength(137);		this.contBaseData.setBoundLabelUnderline(true);		// btnNew		
        this.btnNew.setAction((IItemAction)ActionProxyFactory.getProxy(actionNew, new Class[] { IItemAction.class }, getServiceContext()));
        this.btnNew.setText(resHelper.getString("btnNew.text"));		// chkIsSPvisible		
        // The visibility box starts selected until loadFields replaces it with the record's value;
        // the scheduled box is disabled, so it only displays its bound value.
        this.chkIsSPvisible.setText(resHelper.getString("chkIsSPvisible.text"));		this.chkIsSPvisible.setSelected(true);		// cbIsScheduled		
        this.cbIsScheduled.setText(resHelper.getString("cbIsScheduled.text"));		this.cbIsScheduled.setEnabled(false);		// kDLabelContainer1		
        this.kDLabelContainer1.setBoundLabelText(resHelper.getString("kDLabelContainer1.boundLabelText"));		this.kDLabelContainer1.setBoundLabelLength(137);		this.kDLabelContainer1.setBoundLabelUnderline(true);		// txtName		
        // Name is required and limited to 30 characters; alias is required and limited to 255.
        this.txtName.setMaxLength(30);		this.txtName.setRequired(true);		// txtAlias		
        this.txtAlias.setMaxLength(255);		this.txtAlias.setRequired(true);		// comboDataType		
        // Both combos are filled from enum lists looked up by class name, and the binder stores
        // the selected item as that enum type.
        this.comboDataType.addItems(EnumUtils.getEnumList("com.dornemex.eas.tm.td.basedata.DataTypeEnum").toArray());		this.comboDataType.setRequired(true);		// comboBizDataType		
        this.comboBizDataType.addItems(EnumUtils.getEnumList("com.dornemex.eas.tm.td.cloud.datamodel.BizDataTypeEnum").toArray());		this.comboBizDataType.setRequired(true);		// txtLength		
        // The length field refuses invalid keystrokes and may be left empty; the verifier type
        // code comes from the control library.
        this.txtLength.setAllowsInvalid(false);		this.txtLength.setDataVerifierType(12);		this.txtLength.setSupportedEmpty(true);		// txtDefaultValue		
        // Default value is capped at 80 characters; the width and base data editors get no extra
        // settings here.
        this.txtDefaultValue.setMaxLength(80);
        // Bindings are registered only after every control exists, since each binding names a
        // control instance.
        this.registerBindings();
        this.registerUIState();
    }
    public KDToolBar[] getUIMultiToolBar(){
    	// Copies the base class toolbars into a new array and adds none of its own; a null result
    	// from the base class yields an empty array.
    	List list = new ArrayList();
    	KDToolBar[] bars = super.getUIMultiToolBar();
    	if(bars !=null){
    		list.addAll(Arrays.asList(bars));
    	}
    	return (KDToolBar[])list.toArray(new KDToolBar[list.size()]);
    }


	public void initUIContentLayout() {
		// Each control gets the same rectangle twice, once as its bounds and once as a KDLayout
		// constraint. Fields sit in two 307-pixel columns at x 7 and x 335, in rows at y 10, 41,
		// 70 and 96, with the check boxes at y 130.
		this.setBounds(new Rectangle(10, 10, 655, 215));
		this.setLayout(new KDLayout());
		this.putClientProperty("OriginalBounds", new Rectangle(10, 10, 655, 215));
		contName.setBounds(new Rectangle(7, 10, 307, 19));
		this.add(contName, new KDLayout.Constraints(7, 10, 307, 19, 0));
		contAlias.setBounds(new Rectangle(335, 10, 307, 19));
		this.add(contAlias, new KDLayout.Constraints(335, 10, 307, 19, 0));
		contDataType.setBounds(new Rectangle(7, 41, 307, 19));
		this.add(contDataType, new KDLayout.Constraints(7, 41, 307, 19, 0));
		contBizDataType.setBounds(new Rectangle(7, 70, 307, 19));
		this.add(contBizDataType, new KDLayout.Constraints(7, 70, 307, 19, 0));
		contLength.setBounds(new Rectangle(7, 96, 307, 19));
		this.add(contLength, new KDLayout.Constraints(7, 96, 307, 19, 0));
		contDefaultValue.setBounds(new Rectangle(335, 70, 307, 19));
		this.add(contDefaultValue, new KDLayout.Constraints(335, 70, 307, 19, 0));
		// The separator starts at x -1 and is 656 wide, so it spans the full 655-pixel dialog with
		// one pixel to spare on each side.
		kDSeparator2.setBounds(new Rectangle(-1, 165, 656, 8));
		this.add(kDSeparator2, new KDLayout.Constraints(-1, 165, 656, 8, 0));
		// Buttons sit right to left below the separator: Exit covers x 563 to 636, OK covers 476
		// to 549, and the wider New button covers 362 to 461, which leaves gaps of 14 and 15
		// pixels.
		btnExit.setBounds(new Rectangle(563, 178, 73, 21));
		this.add(btnExit, new KDLayout.Constraints(563, 178, 73, 21, 0));
		btnOK.setBounds(new Rectangle(476, 178, 73, 21));
		this.add(btnOK, new KDLayout.Constraints(476, 178, 73, 21, 0));
		contBaseData.setBounds(new Rectangle(335, 41, 307, 19));
		this.add(contBaseData, new KDLayout.Constraints(335, 41, 307, 19, 0));
		btnNew.setBounds(new Rectangle(362, 178, 99, 21));
		this.add(btnNew, new KDLayout.Constraints(362, 178, 99, 21, 0));
		chkIsSPvisible.setBounds(new Rectangle(7, 130, 118, 19));
		this.add(chkIsSPvisible, new KDLayout.Constraints(7, 130, 118, 19, 0));
		cbIsScheduled.setBounds(new Rectangle(145, 130, 140, 19));
		this.add(cbIsScheduled, new KDLayout.Constraints(145, 130, 140, 19, 0));
		kDLabelContainer1.setBounds(new Rectangle(335, 96, 310, 19));
		this.add(kDLabelContainer1, new KDLayout.Constraints(335, 96, 310, 19, 0));

		// Editors are attached to their containers after the containers are placed;
		// kDLabelContainer1 hosts the width field.
		contName.setBoundEditor(txtName);
		contAlias.setBoundEditor(txtAlias);
		contDataType.setBoundEditor(comboDataType);
		contBizDataType.setBoundEditor(comboBizDataType);
		contLength.setBoundEditor(txtLength);
		contDefaultValue.setBoundEditor(txtDefaultValue);
		contBaseData.setBoundEditor(prmtBaseData);
		kDLabelContainer1.setBoundEditor(txtWidth);

	}


	/**
	 * Builds the menu bar entirely from menus and items supplied by the base class, so this dialog
	 * adds no menu entries of its own.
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
	 * The toolbar holds only base class buttons, and page setup among them was hidden in jbInit.
	 */
	public void initUIToolBarLayout(){
		this.toolBar.add(btnPageSetup);
        this.toolBar.add(btnCloud);
        this.toolBar.add(btnXunTong);
        this.toolBar.add(kDSeparatorCloud);
	}

	private void registerBindings(){
		// Each binding maps a record property to a control property. Width is declared int but
		// bound to the text of a plain text field, so any conversion rests with dataBinder.
		dataBinder.registerBinding("isVisible", boolean.class, this.chkIsSPvisible, "selected");
		dataBinder.registerBinding("isScheduled", boolean.class, this.cbIsScheduled, "selected");
		dataBinder.registerBinding("name", String.class, this.txtName, "text");
		dataBinder.registerBinding("alias", String.class, this.txtAlias, "_multiLangItem");
		dataBinder.registerBinding("dataType", DataTypeEnum.class, this.comboDataType, "selectedItem");
		dataBinder.registerBinding("bizDataType", BizDataTypeEnum.class, this.comboBizDataType, "selectedItem");
		dataBinder.registerBinding("length", int.class, this.txtLength, "value");
		dataBinder.registerBinding("defaultValue", String.class, this.txtDefaultValue, "text");
		// The base data alias is stored as a String taken from the prompt box's data property.
		dataBinder.registerBinding("baseDataAlias", String.class, this.prmtBaseData, "data");
		dataBinder.registerBinding("width", int.class, this.txtWidth, "text");
	}
	/**
	 * No UI states are declared, so field enablement does not change with the operation state
	 * here.
	 */
	private void registerUIState()
	{
	}
	/**
	 * The name returned here is placed in every RequestContext this class builds, in prepareInit
	 * and in the three prepare methods.
	 */
	public String getUIHandlerClassName() {
	    return "com.dornemex.eas.tm.td.cloud.datamodel.app.DataFetchEntryEditUIHandler";
	}
	public IUIActionPostman prepareInit() {
		// A RequestContext naming the handler is attached only when the base class returns a
		// postman; a null postman is returned unchanged.
		IUIActionPostman clientHanlder = super.prepareInit();
    	if (clientHanlder != null) {    		RequestContext request = new RequestContext();   		request.setClassName(getUIHandlerClassName());
    		clientHanlder.setRequestContext(request);
    	}
        return clientHanlder;
	}
	public boolean isPrepareInit() {
	    // Returning false reports that no init preparation is needed, so prepareInit's request may
	    // go unused.
	    return false;
	}
	protected void initUIP() {
        super.initUIP();
	}


    /**
     * output setDataObject method
     */
    public void setDataObject(IObjectValue dataObject) {
    	IObjectValue ov = dataObject;
    	
        // The base class receives the object before the cast, so an object of another type is
        // already stored when the cast throws ClassCastException; a null passes the cast and
        // leaves the field null.
        super.setDataObject(ov);
        dataFetchEntry = (DataFetchEntryInfo)ov;
    }
    /**
     * output loadFields method
     */
    public void loadFields() {
                // Copies every registered binding from the record into its control, so
                // setDataObject must come first.
                dataBinder.loadFields();
    }
        /**
     * output storeFields method
     */
    public void storeFields()
    {
		// Copies control values back into the record through the same bindings, the reverse of
		// loadFields.
		dataBinder.storeFields();
    }
	protected void registerValidator(){
		// Installs the subclass validator, then registers each of the ten bound properties for
		// checking under the "Save" operation.
		this.getValidateHelper().setCustomValidator(getValidator());
		getValidateHelper().registerBindProperty("isVisible", "Save");
		getValidateHelper().registerBindProperty("isScheduled", "Save");
		getValidateHelper().registerBindProperty("name", "Save");
		getValidateHelper().registerBindProperty("alias", "Save");
		getValidateHelper().registerBindProperty("dataType", "Save");
		getValidateHelper().registerBindProperty("bizDataType", "Save");
		getValidateHelper().registerBindProperty("length", "Save");
		getValidateHelper().registerBindProperty("defaultValue", "Save");
		getValidateHelper().registerBindProperty("baseDataAlias", "Save");
		getValidateHelper().registerBindProperty("width", "Save");
	}

    public void setOprtState(String oprtType)
    {
    	super.setOprtState(oprtType);
    }

    public SelectorItemCollection getSelectors()
    {
        SelectorItemCollection sic = new SelectorItemCollection();
        	// The system property falls back to "true" when it is empty.
        	String selectorAll = System.getProperty("selector.all");
	if (StringUtils.isEmpty(selectorAll)) {
            selectorAll = "true";
        }
        
                    // Requests the same ten properties that registerBindings binds, so a load
                    // brings back every field the form shows.
                    sic.add(new SelectorItemInfo("isVisible"));
    sic.add(new SelectorItemInfo("isScheduled"));
    sic.add(new SelectorItemInfo("name"));
    sic.add(new SelectorItemInfo("alias"));
    sic.add(new SelectorItemInfo("dataType"));
    sic.add(new SelectorItemInfo("bizDataType"));
    sic.add(new SelectorItemInfo("length"));
    sic.add(new SelectorItemInfo("defaultValue"));
    sic.add(new SelectorItemInfo("baseDataAlias"));
    sic.add(new SelectorItemInfo("width"));
        return sic;
    }        
    	

    /**
     * output actionOK_actionPerformed method
     */
    public void actionOK_actionPerformed(ActionEvent e) throws Exception
    {
    }
    

    /**
     * output actionExit_actionPerformed method
     */
    public void actionExit_actionPerformed(ActionEvent e) throws Exception
    {
    }
    

    /**
     * output actionNew_actionPerformed method
     */
    public void actionNew_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public RequestContext prepareActionOK(IItemAction itemAction) throws Exception {
        // Builds a fresh RequestContext naming the handler class; Exit and New use identical code.
        RequestContext request = new RequestContext();
        if (request != null) {
            request.setClassName(getUIHandlerClassName());
        }
        return request;
    }

    public boolean isPrepareActionOK() {
        // Returning false marks the OK action as needing no preparation step; Exit and New return
        // false likewise.
        return false;
    }

    public RequestContext prepareActionExit(IItemAction itemAction) throws Exception {
        RequestContext request = new RequestContext();
        if (request != null) {
            request.setClassName(getUIHandlerClassName());
        }
        return request;
    }

    public boolean isPrepareActionExit() {
        return false;
    }

    public RequestContext prepareActionNew(IItemAction itemAction) throws Exception {
        RequestContext request = new RequestContext();
        if (request != null) {
            request.setClassName(getUIHandlerClassName());
        }
        return request;
    }

    public boolean isPrepareActionNew() {
        return false;
    }
    

    /**
     * output ActionOK class
     */     
    protected class ActionOK extends ItemAction {     
    
        public ActionOK()
        {
            // The no-argument form passes a null UI object to the main constructor.
            this(null);
        }

        public ActionOK(IUIObject uiObject)
        {   
            super(uiObject);
            String _tempStr = null;
            // Description and name strings come from the resource bundle under keys prefixed with
            // the action's class name.
            _tempStr = resHelper.getString("ActionOK.SHORT_DESCRIPTION");
            this.putValue(ItemAction.SHORT_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("ActionOK.LONG_DESCRIPTION");
            this.putValue(ItemAction.LONG_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("ActionOK.NAME");
            this.putValue(ItemAction.NAME, _tempStr);
        }

        public void actionPerformed(ActionEvent e)
        {
            // The organization key is put into the UI context before dispatch, so the hook can
            // read it under "ORG.PK"; innerActionPerformed then calls actionOK_actionPerformed by
            // its name.
            getUIContext().put("ORG.PK",getOrgPK(this));
            innerActionPerformed("eas", AbstractDataFetchEntryEditUI.this, "ActionOK", "actionOK_actionPerformed", e);
        }
    }

    /**
     * output ActionExit class
     */     
    protected class ActionExit extends ItemAction {     
    
        public ActionExit()
        {
            this(null);
        }

        public ActionExit(IUIObject uiObject)
        {   
            super(uiObject);
            String _tempStr = null;
            _tempStr = resHelper.getString("ActionExit.SHORT_DESCRIPTION");
            this.putValue(ItemAction.SHORT_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("ActionExit.LONG_DESCRIPTION");
            this.putValue(ItemAction.LONG_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("ActionExit.NAME");
            this.putValue(ItemAction.NAME, _tempStr);
        }

        public void actionPerformed(ActionEvent e)
        {
            // The Exit action follows the same order as OK: it stores the organization key first,
            // then dispatches to actionExit_actionPerformed by name.
            getUIContext().put("ORG.PK",getOrgPK(this));
            innerActionPerformed("eas", AbstractDataFetchEntryEditUI.this, "ActionExit", "actionExit_actionPerformed", e);
        }
    }

    /**
     * output ActionNew class
     */     
    protected class ActionNew extends ItemAction {     
    
        public ActionNew()
        {
            this(null);
        }

        public ActionNew(IUIObject uiObject)
        {   
            super(uiObject);
            String _tempStr = null;
            _tempStr = resHelper.getString("ActionNew.SHORT_DESCRIPTION");
            this.putValue(ItemAction.SHORT_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("ActionNew.LONG_DESCRIPTION");
            this.putValue(ItemAction.LONG_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("ActionNew.NAME");
            this.putValue(ItemAction.NAME, _tempStr);
        }

        public void actionPerformed(ActionEvent e)
        {
            // The New action stores the organization key the same way and dispatches to
            // actionNew_actionPerformed.
            getUIContext().put("ORG.PK",getOrgPK(this));
            innerActionPerformed("eas", AbstractDataFetchEntryEditUI.this, "ActionNew", "actionNew_actionPerformed", e);
        }
    }

    public IMetaDataPK getMetaDataPK()
    {
        // Identifies this UI's metadata by its package plus the concrete UI name
        // DataFetchEntryEditUI, not by this abstract class name.
        return new MetaDataPK("com.dornemex.eas.tm.td.cloud.datamodel.client", "DataFetchEntryEditUI");
    }

}
