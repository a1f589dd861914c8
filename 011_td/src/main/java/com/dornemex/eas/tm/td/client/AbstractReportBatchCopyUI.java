/*
 * Abstract base for a Swing dialog that collects companies, a source period and one or more target
 * periods, plus three option check boxes, for a batch copy of reports. The constructor runs
 * jbInit, which creates the two actions, builds and configures the components, and hides the
 * unneeded toolbar and menu items it inherits. It then runs initUIP. initUIContentLayout places
 * everything at fixed pixel positions. Pressing OK or Cancel stores the organisation key in the UI
 * context and dispatches to actionOK_actionPerformed or actionCancel_actionPerformed. Both are
 * empty here, so a subclass supplies the real behaviour by overriding them. Every RequestContext
 * built here carries the handler class name returned by getUIHandlerClassName.
 */
package com.dornemex.eas.tm.td.client;

import com.dornemex.bos.appframework.client.servicebinding.ActionProxyFactory;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.swing.KDCheckBox;
import com.dornemex.bos.ctrl.swing.KDLabelContainer;
import com.dornemex.bos.ctrl.swing.KDTextArea;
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

import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import org.apache.log4j.Logger;

public abstract class AbstractReportBatchCopyUI extends CoreUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractReportBatchCopyUI.class);
    protected KDLabelContainer kDLabelContainer1;
    protected KDLabelContainer kDLabelContainer2;
    protected KDLabelContainer kDLabelContainer3;
    protected KDWorkButton btnOK;
    protected KDWorkButton btnCancel;
    protected KDTextArea kDTextArea1;
    protected KDCheckBox cbCalc;
    protected KDCheckBox cbTakeData;
    protected KDCheckBox cbConfirm;
    protected KDBizPromptBox bizCompany;
    protected KDBizPromptBox bizPeriod;
    protected KDBizPromptBox bizTargetPeriod;
    /**
     * Both actions stay null until jbInit creates them, and the buttons are bound to them there.
     */
    protected ActionOK actionOK = null;
    protected ActionCancel actionCancel = null;
    /**
     * output class constructor
     */
    public AbstractReportBatchCopyUI() throws Exception
    {
        super();
        // jbInit must run before initUIP so that the components and actions already exist when the
        // inherited initialisation runs.
        this.jbInit();
        this.initUIP();
    }

    private void jbInit() throws Exception
    {
        // resHelper has to be assigned before the actions are constructed, because the ActionOK
        // and ActionCancel constructors read their names and descriptions from it.
        this.resHelper = new ResourceBundleHelper(AbstractReportBatchCopyUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        //actionOK
        this.actionOK = new ActionOK(this);
        this.getActionManager().registerAction("actionOK", actionOK);
         // A PermissionService is attached to each action before any button is bound to it, so the
         // service applies to button clicks.
         this.actionOK.addService(new com.dornemex.eas.framework.client.service.PermissionService());
        //actionCancel
        this.actionCancel = new ActionCancel(this);
        this.getActionManager().registerAction("actionCancel", actionCancel);
         this.actionCancel.addService(new com.dornemex.eas.framework.client.service.PermissionService());
        kDLabelContainer1 = new KDLabelContainer();
        kDLabelContainer2 = new KDLabelContainer();
        kDLabelContainer3 = new KDLabelContainer();
        btnOK = new KDWorkButton();
        btnCancel = new KDWorkButton();
        kDTextArea1 = new KDTextArea();
        cbCalc = new KDCheckBox();
        cbTakeData = new KDCheckBox();
        cbConfirm = new KDCheckBox();
        bizCompany = new KDBizPromptBox();
        bizPeriod = new KDBizPromptBox();
        bizTargetPeriod = new KDBizPromptBox();
        // Each component is given its field name as its Swing name, so the components can be
        // looked up by these strings.
        this.kDLabelContainer1.setName("kDLabelContainer1");
        this.kDLabelContainer2.setName("kDLabelContainer2");
        this.kDLabelContainer3.setName("kDLabelContainer3");
        this.btnOK.setName("btnOK");
        this.btnCancel.setName("btnCancel");
        this.kDTextArea1.setName("kDTextArea1");
        this.cbCalc.setName("cbCalc");
        this.cbTakeData.setName("cbTakeData");
        this.cbConfirm.setName("cbConfirm");
        this.bizCompany.setName("bizCompany");
        this.bizPeriod.setName("bizPeriod");
        this.bizTargetPeriod.setName("bizTargetPeriod");
        // CoreUI		
        this.btnPageSetup.setVisible(false);		
        // These inherited toolbar buttons and file-menu items are still added by
        // initUIToolBarLayout and initUIMenuBarLayout, so they exist but stay hidden.
        // menuItemCloudScreen is also disabled, so it cannot fire even if it is shown again.
        this.btnCloud.setVisible(false);		
        this.btnXunTong.setVisible(false);		
        this.kDSeparatorCloud.setVisible(false);		
        this.menuItemPageSetup.setVisible(false);		
        this.menuItemCloudFeed.setVisible(false);		
        this.menuItemCloudScreen.setEnabled(false);		
        this.menuItemCloudScreen.setVisible(false);		
        this.menuItemCloudShare.setVisible(false);		
        this.kdSeparatorFWFile1.setVisible(false);
        // kDLabelContainer1		
        this.kDLabelContainer1.setBoundLabelText(resHelper.getString("kDLabelContainer1.boundLabelText"));		
        // The label takes 70 of the container's 280 pixels set in initUIContentLayout, which
        // leaves 210 pixels for the bound prompt box.
        this.kDLabelContainer1.setBoundLabelLength(70);
        // kDLabelContainer2		
        this.kDLabelContainer2.setBoundLabelText(resHelper.getString("kDLabelContainer2.boundLabelText"));		
        this.kDLabelContainer2.setBoundLabelLength(70);
        // kDLabelContainer3		
        this.kDLabelContainer3.setBoundLabelText(resHelper.getString("kDLabelContainer3.boundLabelText"));		
        this.kDLabelContainer3.setBoundLabelLength(70);
        // btnOK
        this.btnOK.setAction((IItemAction)ActionProxyFactory.getProxy(actionOK, new Class[] { IItemAction.class }, this.getServiceContext()));		
        this.btnOK.setText(resHelper.getString("btnOK.text"));
        // btnCancel
        this.btnCancel.setAction((IItemAction)ActionProxyFactory.getProxy(actionCancel, new Class[] { IItemAction.class }, this.getServiceContext()));		
        this.btnCancel.setText(resHelper.getString("btnCancel.text"));
        // kDTextArea1		
        this.kDTextArea1.setText(resHelper.getString("kDTextArea1.text"));		
        // The text area only shows text from the resource bundle; because it is disabled, the user
        // cannot edit it.
        this.kDTextArea1.setEnabled(false);
        // cbCalc		
        this.cbCalc.setText(resHelper.getString("cbCalc.text"));
        // cbTakeData		
        this.cbTakeData.setText(resHelper.getString("cbTakeData.text"));
        // cbConfirm		
        this.cbConfirm.setText(resHelper.getString("cbConfirm.text"));
        // bizCompany		
        this.bizCompany.setDisplayFormat("$name$");		
        // Companies are shown by name but edited and committed by number. Multi-selection lets
        // several companies be chosen in one run.
        this.bizCompany.setEditFormat("$number$");		
        this.bizCompany.setCommitFormat("$number$");		
        this.bizCompany.setQueryInfo("com.dornemex.eas.scm.common.app.CompanyOrgUnitQuery");		
        this.bizCompany.setEnabledMultiSelection(true);		
        this.bizCompany.setRequired(true);
        // bizPeriod		
        this.bizPeriod.setCommitFormat("$number$");		
        this.bizPeriod.setDisplayFormat("$number$");		
        this.bizPeriod.setEditFormat("$number$");		
        this.bizPeriod.setRequired(true);		
        this.bizPeriod.setQueryInfo("com.dornemex.eas.tm.td.app.F7PeriodQuery");
        // bizTargetPeriod		
        this.bizTargetPeriod.setDisplayFormat("$number$");		
        this.bizTargetPeriod.setEditFormat("$number$");		
        this.bizTargetPeriod.setCommitFormat("$number$");		
        this.bizTargetPeriod.setRequired(true);		
        this.bizTargetPeriod.setQueryInfo("com.dornemex.eas.tm.td.app.F7PeriodQuery");		
        this.bizTargetPeriod.setEnabledMultiSelection(true);
        // Bindings and UI state are registered last, after every component is configured.
        this.registerBindings();
		this.registerUIState();
    }


    /**
     * Copies the parent's toolbars into a new array and adds none of its own. A null result from
     * the parent yields an empty array rather than null.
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
        // Uses absolute layout (null) in a 350x280 panel. The three label rows sit at y 11, 36 and
        // 61, 25 pixels apart. The check boxes appear on screen in y order cbCalc (87), cbConfirm
        // (110), cbTakeData (135), which differs from the order they are added. The text area
        // spans y 162 to 231, and the buttons sit just below at y 242 to 243. Each prompt box is
        // attached as the editor of its label container only after the containers are placed.
        this.setBounds(new Rectangle(10, 10, 350, 280));
        this.setLayout(null);
        kDLabelContainer1.setBounds(new Rectangle(37, 11, 280, 19));
        this.add(kDLabelContainer1, null);
        kDLabelContainer2.setBounds(new Rectangle(37, 36, 280, 19));
        this.add(kDLabelContainer2, null);
        kDLabelContainer3.setBounds(new Rectangle(37, 61, 280, 19));
        this.add(kDLabelContainer3, null);
        btnOK.setBounds(new Rectangle(128, 243, 90, 25));
        this.add(btnOK, null);
        btnCancel.setBounds(new Rectangle(232, 242, 90, 25));
        this.add(btnCancel, null);
        kDTextArea1.setBounds(new Rectangle(39, 162, 280, 69));
        this.add(kDTextArea1, null);
        cbCalc.setBounds(new Rectangle(34, 87, 140, 19));
        this.add(cbCalc, null);
        cbTakeData.setBounds(new Rectangle(34, 135, 140, 19));
        this.add(cbTakeData, null);
        cbConfirm.setBounds(new Rectangle(34, 110, 140, 19));
        this.add(cbConfirm, null);
        //kDLabelContainer1
        kDLabelContainer1.setBoundEditor(bizCompany);
        //kDLabelContainer2
        kDLabelContainer2.setBoundEditor(bizPeriod);
        //kDLabelContainer3
        kDLabelContainer3.setBoundEditor(bizTargetPeriod);

    }

    public void initUIMenuBarLayout()
    {
        // Builds the standard File, Tool, Service and Help menus from inherited items; the items
        // hidden in jbInit are added but stay invisible.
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
        // Only inherited buttons are added, and all of them were hidden in jbInit, so the toolbar
        // shows none of them.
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
     * prepareInit, prepareActionOK and prepareActionCancel all place this name into the
     * RequestContext they build.
     */
    public String getUIHandlerClassName() {
        return "com.dornemex.eas.tm.td.app.ReportBatchCopyUIHandler";
    }
    public IUIActionPostman prepareInit() {
    	// The parent may return no postman; in that case no request context is attached, and the
    	// null is returned as is.
    	IUIActionPostman clientHanlder = super.prepareInit();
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
        // Passes the value object straight to the parent without changing it.
        IObjectValue ov = dataObject;
        super.setDataObject(ov);
    }


        /**
     * output loadFields method
     */
    public void loadFields()
    {
    	// Delegates to the inherited dataBinder; this class registers no bindings of its own in
    	// registerBindings.
    	dataBinder.loadFields();
    }
		
        /**
     * output storeFields method
     */
    public void storeFields()
    {
		dataBinder.storeFields();
    }

	

		protected void registerValidator()
		{
			// Installs the object from getValidator as the custom validator of the inherited
			// validate helper.
			getValidateHelper().setCustomValidator(getValidator());
		}

	



    /**
     * output setOprtState method
     */
	public void setOprtState(String oprtType) {
		// Only forwards the operation state to the parent.
		super.setOprtState(oprtType);
		
		
	}

	
	/**
	 * output actionOK_actionPerformed
	 */
	public void actionOK_actionPerformed(ActionEvent e) throws Exception
	{
		
	}
	
	/**
	 * output actionCancel_actionPerformed
	 */
	public void actionCancel_actionPerformed(ActionEvent e) throws Exception
	{
		
	}

	/**
	 * Builds a request that names the handler class for the OK action. isPrepareActionOK returning
	 * false is kept next to it.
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

	/**
	 * Same request construction as for OK, for the Cancel action.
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
     * output ActionOK class
     */     
    protected class ActionOK extends ItemAction {     
    
        public ActionOK()
        {
            // The no-argument form delegates with a null UI object.
            this(null);
        }

        public ActionOK(IUIObject uiObject)
        {     
            super(uiObject);
            String tempStr = null;
            // The short description, long description and name come from resource keys prefixed
            // with ActionOK.
            tempStr = resHelper.getString("ActionOK.SHORT_DESCRIPTION");
            this.putValue(ItemAction.SHORT_DESCRIPTION, tempStr);
            tempStr = resHelper.getString("ActionOK.LONG_DESCRIPTION");
            this.putValue(ItemAction.LONG_DESCRIPTION, tempStr);
            tempStr = resHelper.getString("ActionOK.NAME");
            this.putValue(ItemAction.NAME, tempStr);
        }

		public void actionPerformed(ActionEvent e) 
		{		
			// The organisation key is stored under "ORG.PK" before dispatch, so the handler method
			// can read it from the UI context. The method to run is passed by name as a string, so
			// it must match actionOK_actionPerformed exactly.
			getUIContext().put("ORG.PK", getOrgPK(this));
			innerActionPerformed("eas", AbstractReportBatchCopyUI.this, "ActionOK", "actionOK_actionPerformed", e);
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
            String tempStr = null;
            // The text is read from keys prefixed with ActionCancel, in the same pattern as
            // ActionOK.
            tempStr = resHelper.getString("ActionCancel.SHORT_DESCRIPTION");
            this.putValue(ItemAction.SHORT_DESCRIPTION, tempStr);
            tempStr = resHelper.getString("ActionCancel.LONG_DESCRIPTION");
            this.putValue(ItemAction.LONG_DESCRIPTION, tempStr);
            tempStr = resHelper.getString("ActionCancel.NAME");
            this.putValue(ItemAction.NAME, tempStr);
        }

		public void actionPerformed(ActionEvent e) 
		{		
			// Same dispatch as OK: the org key goes in first, then the call goes to
			// actionCancel_actionPerformed, named by string.
			getUIContext().put("ORG.PK", getOrgPK(this));
			innerActionPerformed("eas", AbstractReportBatchCopyUI.this, "ActionCancel", "actionCancel_actionPerformed", e);
		}
    }

    /**
     * output getMetaDataPK method
     */
    public IMetaDataPK getMetaDataPK()
    {
        // Identifies this UI's metadata by the client package and the name ReportBatchCopyUI, not
        // by this abstract class's name.
        return new MetaDataPK("com.dornemex.eas.tm.td.client", "ReportBatchCopyUI");
    }




}
