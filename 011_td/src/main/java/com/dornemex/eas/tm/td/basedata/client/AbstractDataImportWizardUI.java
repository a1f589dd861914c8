/*
 * Builds an abstract dialog with four prompt boxes (an organization unit, draft items, a company
 * and accounts) and OK and Cancel buttons, each button wired to a registered action. The
 * constructor runs jbInit, which creates the actions, the controls and their query and format
 * settings, and then runs initUIP. The layout methods place everything on a fixed 350 by 150 panel
 * and bind each prompt box to its labelled container. A button press stores the organization key
 * in the UI context and then hands the event to actionOK_actionPerformed or
 * actionCancel_actionPerformed, both empty in this class. Requests for the server-side handler
 * carry the class name from getUIHandlerClassName.
 */
package com.dornemex.eas.tm.td.basedata.client;

import com.dornemex.bos.appframework.client.servicebinding.ActionProxyFactory;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.swing.KDLabelContainer;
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

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Logger;

public abstract class AbstractDataImportWizardUI extends CoreUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractDataImportWizardUI.class);
    protected KDLabelContainer kDLabelContainer1;
    protected KDWorkButton btnOK;
    protected KDWorkButton btnCancel;
    protected KDLabelContainer draftItemContainer;
    protected KDLabelContainer kDLabelContainer3;
    protected KDLabelContainer accountContainer;
    protected KDBizPromptBox prmtCU;
    protected KDBizPromptBox prmtDraftItem;
    protected KDBizPromptBox prmtCompany;
    protected KDBizPromptBox prmtAccount;
    /**
     * The explicit null initializers run after super() returns and before jbInit, so jbInit is the
     * only place these two actions get their values.
     */
    protected ActionOK actionOK = null;
    protected ActionCancel actionCancel = null;
    /**
     * output class constructor
     */
    public AbstractDataImportWizardUI() throws Exception
    {
        super();
        // jbInit must finish before initUIP so that any subclass override of initUIP finds every
        // control and action already built.
        jbInit();
        initUIP();
    }

    /**
     * output jbInit method
     */
    private void jbInit() throws Exception
    {
        // resHelper has to exist before the ActionOK and ActionCancel constructors run, because
        // they read their names and descriptions from it.
        this.resHelper = new ResourceBundleHelper(AbstractDataImportWizardUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        //actionOK
        this.actionOK = new ActionOK(this);
        // The action is registered under the same name as its field, and a PermissionService is
        // attached to it just after.
        getActionManager().registerAction("actionOK", actionOK);
         this.actionOK.addService(new PermissionService());
        //actionCancel
        this.actionCancel = new ActionCancel(this);
        getActionManager().registerAction("actionCancel", actionCancel);
         this.actionCancel.addService(new PermissionService());
        this.kDLabelContainer1 = new KDLabelContainer();
        this.btnOK = new KDWorkButton();
        this.btnCancel = new KDWorkButton();
        this.draftItemContainer = new KDLabelContainer();
        this.kDLabelContainer3 = new KDLabelContainer();
        this.accountContainer = new KDLabelContainer();
        this.prmtCU = new KDBizPromptBox();
        this.prmtDraftItem = new KDBizPromptBox();
        this.prmtCompany = new KDBizPromptBox();
        this.prmtAccount = new KDBizPromptBox();
        // Each control gets a component name equal to its field name.
        this.kDLabelContainer1.setName("kDLabelContainer1");
        this.btnOK.setName("btnOK");
        this.btnCancel.setName("btnCancel");
        this.draftItemContainer.setName("draftItemContainer");
        this.kDLabelContainer3.setName("kDLabelContainer3");
        this.accountContainer.setName("accountContainer");
        this.prmtCU.setName("prmtCU");
        this.prmtDraftItem.setName("prmtDraftItem");
        this.prmtCompany.setName("prmtCompany");
        this.prmtAccount.setName("prmtAccount");
        // CoreUI
        this.btnPageSetup.setVisible(false);		
        this.btnCloud.setVisible(false);		
        this.btnXunTong.setVisible(false);		
        this.kDSeparatorCloud.setVisible(false);		
        this.menuItemPageSetup.setVisible(false);		
        this.menuItemCloudFeed.setVisible(false);		
        // The cloud screen item is disabled as well as hidden, so it cannot fire even if something
        // later makes it visible.
        this.menuItemCloudScreen.setEnabled(false);		
        this.menuItemCloudScreen.setVisible(false);		
        this.menuItemCloudShare.setVisible(false);		
        this.kdSeparatorFWFile1.setVisible(false);		
        this.MenuService.setVisible(false);		
        this.menuItemPersonalSite.setVisible(false);		
        // kDLabelContainer1		
        this.kDLabelContainer1.setBoundLabelText(resHelper.getString("kDLabelContainer1.boundLabelText"));		
        // All four containers use a label length of 70, which lines their editors up at the same
        // horizontal offset.
        this.kDLabelContainer1.setBoundLabelLength(70);		
        this.kDLabelContainer1.setBoundLabelUnderline(true);
        // btnOK
        this.btnOK.setAction((IItemAction)ActionProxyFactory.getProxy(actionOK, new Class[] { IItemAction.class }, getServiceContext()));
        this.btnOK.setText(resHelper.getString("btnOK.text"));
        this.btnOK.setOpaque(true);
        // btnCancel
        this.btnCancel.setAction((IItemAction)ActionProxyFactory.getProxy(actionCancel, new Class[] { IItemAction.class }, getServiceContext()));
        this.btnCancel.setText(resHelper.getString("btnCancel.text"));		
        // draftItemContainer		
        this.draftItemContainer.setBoundLabelText(resHelper.getString("draftItemContainer.boundLabelText"));		
        this.draftItemContainer.setBoundLabelUnderline(true);		
        this.draftItemContainer.setBoundLabelLength(70);		
        // kDLabelContainer3		
        this.kDLabelContainer3.setBoundLabelText(resHelper.getString("kDLabelContainer3.boundLabelText"));		
        this.kDLabelContainer3.setBoundLabelUnderline(true);		
        this.kDLabelContainer3.setBoundLabelLength(70);		
        // accountContainer		
        this.accountContainer.setBoundLabelText(resHelper.getString("accountContainer.boundLabelText"));		
        this.accountContainer.setBoundLabelLength(70);		
        this.accountContainer.setBoundLabelUnderline(true);		
        // prmtCU		
        this.prmtCU.setDisplayFormat("$name$");		
        this.prmtCU.setEditFormat("$number$");		
        this.prmtCU.setCommitFormat("$number$");		
        // The organization unit prompt is single-select and required.
        this.prmtCU.setQueryInfo("com.dornemex.eas.qm.common.app.F7FullOrgUnitQuery");		
        this.prmtCU.setRequired(true);		
        // prmtDraftItem		
        this.prmtDraftItem.setQueryInfo("com.dornemex.eas.tm.td.basedata.app.DraftItemCuQuery");		
        this.prmtDraftItem.setCommitFormat("$number$");		
        this.prmtDraftItem.setDisplayFormat("$name$");		
        this.prmtDraftItem.setEditFormat("$number$");		
        this.prmtDraftItem.setRequired(true);		
        // Draft items allow multiple selection, unlike the organization and company prompts.
        this.prmtDraftItem.setEnabledMultiSelection(true);		
        // prmtCompany		
        this.prmtCompany.setQueryInfo("com.dornemex.eas.basedata.org.app.CompanyOrgUnitQuery");		
        this.prmtCompany.setDisplayFormat("$name$");		
        this.prmtCompany.setEditFormat("$number$");		
        this.prmtCompany.setRequired(true);		
        this.prmtCompany.setCommitFormat("$number$");		
        // prmtAccount		
        this.prmtAccount.setDisplayFormat("$name$");		
        this.prmtAccount.setEditFormat("$number$");		
        this.prmtAccount.setCommitFormat("$number$");		
        this.prmtAccount.setQueryInfo("com.dornemex.eas.tm.td.basedata.app.AccountConfigCuQuery");		
        // Accounts also allow multiple selection and are required.
        this.prmtAccount.setEnabledMultiSelection(true);		
        this.prmtAccount.setRequired(true);
        // Both calls go to methods with empty bodies in this class.
        this.registerBindings();
        this.registerUIState();

    }

	@Override
	public KDToolBar[] getUIMultiToolBar() {
		// Copies the inherited toolbars into a fresh array; when super returns null the loop is
		// skipped and an empty array of length 0 comes back instead of null.
		List list = new ArrayList();
		KDToolBar[] bars = super.getUIMultiToolBar();
		if (bars != null) {
			list.addAll(Arrays.asList(bars));
		}
		return (KDToolBar[])list.toArray(new KDToolBar[list.size()]);
	}


    /**
     * output initUIContentLayout method
     */
    public void initUIContentLayout()
    {
        // With a null layout every child needs explicit bounds; rows sit at y 11, 39 and 67, and
        // the buttons share row 106.
        this.setBounds(new Rectangle(10, 10, 350, 150));
        this.setLayout(null);
        kDLabelContainer1.setBounds(new Rectangle(17, 11, 300, 19));
        this.add(kDLabelContainer1, null);
        // OK starts at x 150 with width 78; Cancel starts at 239, leaving an 11 pixel gap (150 +
        // 78 + 11 = 239).
        btnOK.setBounds(new Rectangle(150, 106, 78, 18));
        this.add(btnOK, null);
        btnCancel.setBounds(new Rectangle(239, 106, 78, 18));
        this.add(btnCancel, null);
        draftItemContainer.setBounds(new Rectangle(17, 39, 300, 19));
        this.add(draftItemContainer, null);
        kDLabelContainer3.setBounds(new Rectangle(17, 67, 300, 19));
        this.add(kDLabelContainer3, null);
        accountContainer.setBounds(new Rectangle(17, 39, 300, 19));
        this.add(accountContainer, null);
        //kDLabelContainer1
        kDLabelContainer1.setBoundEditor(prmtCU);
        //draftItemContainer
        draftItemContainer.setBoundEditor(prmtDraftItem);
        //kDLabelContainer3
        kDLabelContainer3.setBoundEditor(prmtCompany);
        //accountContainer
        accountContainer.setBoundEditor(prmtAccount);

    }

    /**
     * output initUIMenuBarLayout method
     */
    public void initUIMenuBarLayout()
    {
        // The order of these adds sets the left-to-right order of the menus.
        this.menuBar.add(this.menuFile);
        this.menuBar.add(this.menuTool);
        this.menuBar.add(this.MenuService);
        this.menuBar.add(this.menuHelp);
        //menuFile
        menuFile.add(this.menuItemPageSetup);
        menuFile.add(this.kDSeparator1);
        menuFile.add(this.menuItemCloudFeed);
        menuFile.add(this.menuItemCloudScreen);
        menuFile.add(this.menuItemCloudShare);
        menuFile.add(this.kdSeparatorFWFile1);
        menuFile.add(this.menuItemExitCurrent);
        //menuTool
        menuTool.add(this.menuItemSendMessage);
        menuTool.add(this.menuItemCalculator);
        menuTool.add(this.menuItemToolBarCustom);
        //MenuService
        MenuService.add(this.MenuItemKnowStore);
        MenuService.add(this.MenuItemAnwser);
        MenuService.add(this.SepratorService);
        MenuService.add(this.MenuItemRemoteAssist);
        //menuHelp
        menuHelp.add(this.menuItemHelp);
        menuHelp.add(this.kDSeparator12);
        menuHelp.add(this.menuItemRegPro);
        menuHelp.add(this.menuItemPersonalSite);
        menuHelp.add(this.helpseparatorDiv);
        menuHelp.add(this.menuitemProductval);
        menuHelp.add(this.kDSeparatorProduct);
        menuHelp.add(this.menuItemAbout);

    }

    /**
     * output initUIToolBarLayout method
     */
    public void initUIToolBarLayout()
    {
        // The toolbar holds only the four controls hidden in jbInit.
        this.toolBar.add(this.btnPageSetup);
        this.toolBar.add(this.btnCloud);
        this.toolBar.add(this.btnXunTong);
        this.toolBar.add(this.kDSeparatorCloud);

    }


    /**
     * output registerBindings method
     */
    private void registerBindings()
    {
    }

    /**
     * output registerUIState method
     */
    private void registerUIState()
    {
    }

    /**
     * output getUIHandlerClassName method
     */
    public String getUIHandlerClassName()
    {
        // The same handler class name is put into the request contexts built by prepareInit,
        // prepareActionOK and prepareActionCancel.
        return "com.dornemex.eas.tm.td.basedata.app.DataImportWizardUIHandler";
    }

	@Override
	public IUIActionPostman prepareInit() {
		// A request context is attached only when the inherited postman is non-null; a null
		// postman is passed back unchanged.
		IUIActionPostman clientHanlder = super.prepareInit();
		if (clientHanlder != null) {
			RequestContext request = new RequestContext();
            		request.setClassName(getUIHandlerClassName());
        		clientHanlder.setRequestContext(request);
        	}
		return clientHanlder;
	}

	/**
	 * 是否使用远程方式调用来加载初始化数据：默认为关闭
	 */
    public boolean isPrepareInit() {
    	return false;
    }

    @Override
    protected void initUIP() {
        // Only delegates; the constructor calls it right after jbInit.
        super.initUIP();
    }


    @Override
                        public void setDataObject(IObjectValue dataObject) {
        // Passes the value object straight to the superclass without changes.
        IObjectValue objectValue = dataObject;
        super.setDataObject(objectValue);
         }


        // 数据加载
        public void loadFields()
        {
// Moves values from the bound data object into the controls; storeFields does the reverse.
dataBinder.loadFields();
        }

    // 数据保存
    public void storeFields()
    {
        dataBinder.storeFields();
    }

	protected void registerValidator() {
		// Installs whatever getValidator returns as the custom validator of the validate helper.
		getValidateHelper().setCustomValidator(getValidator());
	}

    @Override
    public void setOprtState(String oprtType) {
        // Only delegates to the superclass.
        super.setOprtState(oprtType);
        
    }


    /**
     * Reads its name and descriptions from the enclosing dialog's resHelper, so it can only be
     * built after jbInit sets that helper.
     */
    protected class ActionOK extends ItemAction {
        public ActionOK() {
            // The no-argument form passes a null UI object to the full constructor.
            this(null);
        }

        public ActionOK(IUIObject uiObject) {
            super(uiObject);
            String _tempStr = null;
            _tempStr = resHelper.getString("ActionOK.SHORT_DESCRIPTION");
            this.putValue("ShortDescription", _tempStr);
            _tempStr = resHelper.getString("ActionOK.LONG_DESCRIPTION");
            this.putValue("LongDescription", _tempStr);
            _tempStr = resHelper.getString("ActionOK.NAME");
            this.putValue("Name", _tempStr);
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // The organization key is stored before dispatch so the OK handler can read it from
            // the UI context; the handler method is named by a string, not a reference, so
            // renaming actionOK_actionPerformed does not change this string.
            AbstractDataImportWizardUI.this.getUIContext().put("ORG.PK", AbstractDataImportWizardUI.this.getOrgPK(this));
            innerActionPerformed("eas", AbstractDataImportWizardUI.this, "ActionOK", "actionOK_actionPerformed", e);
        }
    }

    /**
     * Empty here, so pressing OK does nothing beyond the dispatch unless a subclass overrides it.
     */
    public void actionOK_actionPerformed(ActionEvent e) throws Exception
    {
    }


    /**
     * Mirrors ActionOK, with its texts taken from the ActionCancel resource keys.
     */
    protected class ActionCancel extends ItemAction {
        public ActionCancel() {
            this(null);
        }

        public ActionCancel(IUIObject uiObject) {
            super(uiObject);
            String _tempStr = null;
            _tempStr = resHelper.getString("ActionCancel.SHORT_DESCRIPTION");
            this.putValue("ShortDescription", _tempStr);
            _tempStr = resHelper.getString("ActionCancel.LONG_DESCRIPTION");
            this.putValue("LongDescription", _tempStr);
            _tempStr = resHelper.getString("ActionCancel.NAME");
            this.putValue("Name", _tempStr);
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // As for OK, the organization key goes into the UI context first, and the target
            // method name is passed as a string.
            AbstractDataImportWizardUI.this.getUIContext().put("ORG.PK", AbstractDataImportWizardUI.this.getOrgPK(this));
            innerActionPerformed("eas", AbstractDataImportWizardUI.this, "ActionCancel", "actionCancel_actionPerformed", e);
        }
    }

    /**
     * Empty in this class, like the OK handler.
     */
    public void actionCancel_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /**
     * output prepareActionOK method
     */
    public RequestContext prepareActionOK(IItemAction itemAction) throws Exception {
        // The request is created just above and so is never null; it always names the handler
        // class.
        RequestContext request = new RequestContext();
        if (request != null) {
            request.setClassName(getUIHandlerClassName());
        }
        return request;
    }

    public boolean isPrepareActionOK() {
        // Returns false, the same answer isPrepareInit gives.
        return false;
    }
    /**
     * output prepareActionCancel method
     */
    public RequestContext prepareActionCancel(IItemAction itemAction) throws Exception {
        // Same construction as prepareActionOK, naming the same handler class.
        RequestContext request = new RequestContext();
        if (request != null) {
            request.setClassName(getUIHandlerClassName());
        }
        return request;
    }

    /**
     * Returns false, matching isPrepareActionOK.
     */
    public boolean isPrepareActionCancel() {
        return false;
    }

    public IMetaDataPK getMetaDataPK() {
        // The metadata key names the DataImportWizardUI in the client package, not this abstract
        // class.
        return new MetaDataPK("com.dornemex.eas.tm.td.basedata.client", "DataImportWizardUI");
    }
}
