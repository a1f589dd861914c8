/*
 * Builds an abstract confirmation dialog with a declared-type combo box, a required amount field,
 * a required date picker, and Confirm and Cancel buttons, placed at fixed pixel positions in a 332
 * by 130 area. jbInit creates the ActionConfirm action, registers it with the action manager,
 * gives it a permission service and binds it to the Confirm button through a service proxy; Cancel
 * reuses the inherited exit-current action. Pressing Confirm stores the organization key in the UI
 * context and hands the event to innerActionPerformed, naming actionConfirm_actionPerformed, which
 * does nothing at this level. Resource text must load before the action is built, because the
 * action reads its descriptions from it.
 */
package com.dornemex.eas.tm.td.client;

import com.dornemex.bos.appframework.client.servicebinding.ActionProxyFactory;
import com.dornemex.bos.ctrl.swing.KDButton;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDDatePicker;
import com.dornemex.bos.ctrl.swing.KDFormattedTextField;
import com.dornemex.bos.ctrl.swing.KDLabelContainer;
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
import com.dornemex.eas.framework.client.CoreUI;
import com.dornemex.eas.framework.client.service.PermissionService;
import com.dornemex.util.enums.EnumUtils;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import org.apache.log4j.Logger;

public abstract class AbstractConfirmDeclareUI extends CoreUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractConfirmDeclareUI.class);
    protected KDButton ConfirmKDButton;
    protected KDButton CancelKDButton;
    protected KDLabelContainer kDLabelContainerDeclaredType;
    protected KDLabelContainer kDLabelContainerAmount;
    protected KDLabelContainer kDLabelContainer1;
    protected KDComboBox kDComboBoxDeclaredType;
    protected KDFormattedTextField kDFormattedTextFieldAmount;
    protected KDDatePicker DraftDate;
    /**
     * Stays null until jbInit assigns it, and it must be assigned before the Confirm button is
     * bound to it.
     */
    protected ActionConfirm actionConfirm = null;
    /**
     * output class constructor
     */
    public AbstractConfirmDeclareUI() throws Exception
    {
        super();
        // jbInit runs before initUIP so the action, the controls and the resource helper all exist
        // when the inherited initialization runs.
        this.jbInit();
        this.initUIP();
    }

    /**
     * output jbInit method
     */
    private void jbInit() throws Exception
    {
        // The resource helper has to come first: setUITitle on the next line and the ActionConfirm
        // constructor both read strings from it.
        this.resHelper = new ResourceBundleHelper(AbstractConfirmDeclareUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.actionConfirm = new ActionConfirm(this);
        // The action is registered under the key actionConfirm and given a PermissionService
        // before the button proxy is built from it.
        getActionManager().registerAction("actionConfirm", actionConfirm);
        this.actionConfirm.addService(new PermissionService());
        this.ConfirmKDButton = new KDButton();
        this.CancelKDButton = new KDButton();
        this.kDLabelContainerDeclaredType = new KDLabelContainer();
        this.kDLabelContainerAmount = new KDLabelContainer();
        this.kDLabelContainer1 = new KDLabelContainer();
        this.kDComboBoxDeclaredType = new KDComboBox();
        this.kDFormattedTextFieldAmount = new KDFormattedTextField();
        this.DraftDate = new KDDatePicker();
        this.ConfirmKDButton.setName("ConfirmKDButton");
        this.CancelKDButton.setName("CancelKDButton");
        this.kDLabelContainerDeclaredType.setName("kDLabelContainerDeclaredType");
        this.kDLabelContainerAmount.setName("kDLabelContainerAmount");
        this.kDLabelContainer1.setName("kDLabelContainer1");
        this.kDComboBoxDeclaredType.setName("kDComboBoxDeclaredType");
        this.kDFormattedTextFieldAmount.setName("kDFormattedTextFieldAmount");
        this.DraftDate.setName("DraftDate");
        // The button receives a proxy of actionConfirm that exposes only IItemAction and carries
        // this form's service context, not the action object itself; Cancel on the following lines
        // is wired the same way to the inherited actionExitCurrent.
        ConfirmKDButton.setAction((IItemAction)ActionProxyFactory.getProxy(actionConfirm, new Class[] { IItemAction.class }, this.getServiceContext()));
        this.ConfirmKDButton.setText(resHelper.getString("ConfirmKDButton.text"));
        CancelKDButton.setAction((IItemAction)ActionProxyFactory.getProxy(actionExitCurrent, new Class[] { IItemAction.class }, this.getServiceContext()));
        this.CancelKDButton.setText(resHelper.getString("CancelKDButton.text"));
        //kDLabelContainerDeclaredType
        kDLabelContainerDeclaredType.setBoundLabelText(resHelper.getString("kDLabelContainerDeclaredType.boundLabelText"));
        // Each label takes 100 pixels of its 310-pixel-wide container, which leaves 210 pixels for
        // the bound editor.
        kDLabelContainerDeclaredType.setBoundLabelLength(100);
        kDLabelContainerDeclaredType.setBoundLabelUnderline(true);
        //kDLabelContainerAmount
        kDLabelContainerAmount.setBoundLabelText(resHelper.getString("kDLabelContainerAmount.boundLabelText"));
        kDLabelContainerAmount.setBoundLabelLength(100);
        kDLabelContainerAmount.setBoundLabelUnderline(true);
        //kDLabelContainer1
        kDLabelContainer1.setBoundLabelText(resHelper.getString("kDLabelContainer1.boundLabelText"));
        kDLabelContainer1.setBoundLabelLength(100);
        kDLabelContainer1.setBoundLabelUnderline(true);
        //kDComboBoxDeclaredType
        kDComboBoxDeclaredType.addItems(EnumUtils.getEnumList("com.dornemex.eas.tm.td.DeclaredTypeEnum").toArray());
        //kDFormattedTextFieldAmount
        kDFormattedTextFieldAmount.setDataType(1);
        // The amount field is marked required and given a 17-pixel minimum and 27-pixel preferred
        // height; the date picker below is required too, while the declared-type combo, filled
        // from the enumeration list for DeclaredTypeEnum, is not marked required.
        kDFormattedTextFieldAmount.setRequired(true);
        kDFormattedTextFieldAmount.setMinimumSize(new Dimension(32,17));
        kDFormattedTextFieldAmount.setPreferredSize(new Dimension(32,27));
        //DraftDate
        DraftDate.setRequired(true);
        this.registerBindings();
        this.registerUIState();

    }

    /**
     * output getUIMultiToolBar method
     */
    public KDToolBar[] getUIMultiToolBar()
    {
        java.util.List list = new java.util.ArrayList();
        KDToolBar[] bars = super.getUIMultiToolBar();
        if (bars != null)
        {
            list.addAll(java.util.Arrays.asList(bars));
        }
        return (KDToolBar[])list.toArray(new KDToolBar[list.size()]);
    }




    /**
     * output initUIContentLayout method
     */
    public void initUIContentLayout()
    {
        this.setBounds(new Rectangle(10, 10, 332, 130));
        // With a null layout the three rows sit at y 5, 32 and 60, each 19 high, so they end at
        // 24, 51 and 79; the buttons at y 93 and 94 are 21 high and end at 114 and 115, inside the
        // 130-pixel height, with Confirm on the left at x 36 and Cancel on the right at x 229.
        this.setLayout(null);
        this.ConfirmKDButton.setBounds(new Rectangle(36, 93, 73, 21));
        this.add(ConfirmKDButton, null);
        this.CancelKDButton.setBounds(new Rectangle(229, 94, 73, 21));
        this.add(CancelKDButton, null);
        this.kDLabelContainerDeclaredType.setBounds(new Rectangle(11, 5, 310, 19));
        this.add(kDLabelContainerDeclaredType, null);
        this.kDLabelContainerAmount.setBounds(new Rectangle(11, 32, 310, 19));
        this.add(kDLabelContainerAmount, null);
        this.kDLabelContainer1.setBounds(new Rectangle(11, 60, 310, 19));
        this.add(kDLabelContainer1, null);
        // Editors are attached only after their containers are sized and added: the combo goes
        // with the declared-type row, the amount field with the amount row, and the date picker
        // with kDLabelContainer1.
        kDLabelContainerDeclaredType.setBoundEditor(kDComboBoxDeclaredType);
        kDLabelContainerAmount.setBoundEditor(kDFormattedTextFieldAmount);
        kDLabelContainer1.setBoundEditor(DraftDate);
    }

    /**
     * output initUIMenuBarLayout method
     */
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
        MenuService.add(MenuItemKnowStore);
        MenuService.add(MenuItemAnwser);
        MenuService.add(SepratorService);
        MenuService.add(MenuItemRemoteAssist);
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
        this.toolBar.add(btnPageSetup);
        this.toolBar.add(btnCloud);
        this.toolBar.add(btnXunTong);
        this.toolBar.add(kDSeparatorCloud);
    }

    /**
     * output registerBindings method
     */
    private void registerBindings()
    {
    }

    /**
     * output registerUIState
     */    
    private void registerUIState() 
    {    
    }
    public String getUIHandlerClassName() {
        return "com.dornemex.eas.tm.td.app.ConfirmDeclareUIHandler";
    } 
    public IUIActionPostman prepareInit() {
        IUIActionPostman clientHanlder = super.prepareInit();
        // A request context naming ConfirmDeclareUIHandler is attached only when the superclass
        // returns a postman; a null postman comes back unchanged.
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

    

    /**
     * output setDataObject method
     */
    public void setDataObject(IObjectValue dataObject)
    {
        IObjectValue ov = dataObject;
        super.setDataObject(ov);
    }	

    /**
     * output loadFields method
     */
    public void loadFields()
    {
        // Loading and storing both go through the inherited dataBinder; this class declares no
        // bindings of its own in registerBindings.
        dataBinder.loadFields();
    }
		
    /**
     * output storeFields method
     */
    public void storeFields()
    {
		dataBinder.storeFields();
    }
	
    /**
     * output registerValidator method
     */	
    protected void registerValidator() {
        // Installs the result of getValidator as the validate helper's custom validator.
        getValidateHelper().setCustomValidator(this.getValidator());
    }		

    /**
     * output setOprtState method
     */
    public void setOprtState(String oprtType)
    {
        super.setOprtState(oprtType);
    }




    /**
     * output actionConfirm_actionPerformed method
     */
    public void actionConfirm_actionPerformed(ActionEvent e) throws Exception
    {
    }
	/**
	 * Builds a fresh request context for the Confirm action that names the same handler class
	 * prepareInit uses.
	 */
	public RequestContext prepareActionConfirm(IItemAction itemAction) throws Exception {
		RequestContext request = new RequestContext();
		if(request != null){
			request.setClassName(getUIHandlerClassName());
		}
    	return request;    	
    }
	public boolean isPrepareActionConfirm() {
    	return false;
    }

    /**
     * output ActionConfirm class
     */     
    protected class ActionConfirm extends ItemAction {     
    
        public ActionConfirm()
        {
            // The no-argument form passes a null UI object to the main constructor.
            this(null);
        }

        public ActionConfirm(IUIObject uiObject)
        {
            super(uiObject);
            // Short description, long description and display name all come from the enclosing
            // form's resource helper, which is why jbInit assigns resHelper before it creates this
            // action.
            String _tempStr = null;
            _tempStr = resHelper.getString("ActionConfirm.SHORT_DESCRIPTION");
            this.putValue(ItemAction.SHORT_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("ActionConfirm.LONG_DESCRIPTION");
            this.putValue(ItemAction.LONG_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("ActionConfirm.NAME");
            this.putValue(ItemAction.NAME, _tempStr);
        }

        public void actionPerformed(ActionEvent e)
        {       
            // The key from getOrgPK is put into the UI context under ORG.PK before dispatch, so it
            // is present by the time the handler runs; the dispatch then names this form, the
            // ActionConfirm action and the actionConfirm_actionPerformed method, which is empty
            // here.
            getUIContext().put("ORG.PK",getOrgPK(this));     
            innerActionPerformed("eas", AbstractConfirmDeclareUI.this, "ActionConfirm", "actionConfirm_actionPerformed", e);
        }
    }

    /**
     * output getMetaDataPK method
     */
    public IMetaDataPK getMetaDataPK() {
        // The metadata key pairs the client package with the form name ConfirmDeclareUI.
        return new MetaDataPK("com.dornemex.eas.tm.td.client", "ConfirmDeclareUI");
    }




}
