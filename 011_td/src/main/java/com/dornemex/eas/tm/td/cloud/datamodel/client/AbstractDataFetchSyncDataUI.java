/*
 * Builds a fixed-layout Swing form with two prompt boxes (a required group and an editable company
 * org), four spinners for a begin and end year and period, a sync button and an exit button. The
 * constructor runs jbInit to create and configure every control, then initUIP. The sync button
 * fires actionCalculate through a permission-checked proxy. ActionCalculate.actionPerformed stores
 * the org PK in the UI context and hands off to actionCalculate_actionPerformed, whose body is
 * empty in this class. prepareInit and prepareActionCalculate each attach a RequestContext naming
 * the handler class from getUIHandlerClassName.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.client;

import com.dornemex.bos.appframework.client.servicebinding.ActionProxyFactory;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.swing.KDButton;
import com.dornemex.bos.ctrl.swing.KDContainer;
import com.dornemex.bos.ctrl.swing.KDLabelContainer;
import com.dornemex.bos.ctrl.swing.KDPanel;
import com.dornemex.bos.ctrl.swing.KDSpinner;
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

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.border.TitledBorder;

import org.apache.log4j.Logger;

public abstract class AbstractDataFetchSyncDataUI extends CoreUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractDataFetchSyncDataUI.class);
    protected KDContainer kDContainer;
    protected KDButton btnSyncData;
    protected KDButton btnExit;
    protected KDPanel kDPanel;
    protected KDLabelContainer kDLabelContainer1;
    protected KDLabelContainer kDLabelContainer11;
    protected KDLabelContainer kDLabelContainer12;
    protected KDLabelContainer kDLabelContainer14;
    protected KDLabelContainer kDLabelContainer8;
    protected KDLabelContainer kDLabelContainer9;
    protected KDLabelContainer kDLabelContainer10;
    protected KDLabelContainer kDLabelContainer4;
    /**
     * No model, minimum or maximum is set on any of the four spinners in this class, so their
     * ranges are whatever KDSpinner defaults to.
     */
    protected KDSpinner spinBeginYear;
    protected KDSpinner spinEndYear;
    protected KDSpinner spinBeginPeriod;
    protected KDSpinner spinEndPeriod;
    /**
     * Unlike prmtGroup, this box is made editable and is not marked required.
     */
    protected KDBizPromptBox prmtCompanyOrg;
    protected KDBizPromptBox prmtGroup;
    /**
     * Stays null until jbInit builds it, which must happen before btnSyncData is wired, because
     * the button's proxy wraps this instance.
     */
    protected ActionCalculate actionCalculate = null;

    /**
     * jbInit must finish before initUIP, since it creates the controls and the action that later
     * setup works on.
     */
    public AbstractDataFetchSyncDataUI()
        throws Exception
    {
        jbInit();
        initUIP();
    }

    private void jbInit()
        throws Exception
    {
        // Must be assigned first: the title, every label text and the ActionCalculate constructor
        // at the next step all read strings through resHelper.
        this.resHelper = new ResourceBundleHelper(AbstractDataFetchSyncDataUI.class.getName());
        setUITitle(this.resHelper.getString("this.title"));

        // The ActionCalculate constructor reads resHelper from this outer instance, so it depends
        // on the assignment above. It is registered under the key "actionCalculate".
        this.actionCalculate = new ActionCalculate(this);
        getActionManager().registerAction("actionCalculate", this.actionCalculate);

        // The service is added before the proxy is built at the button-wiring step, so the proxied
        // action carries it from the first click.
        this.actionCalculate.addService(new PermissionService());
        this.kDContainer = new KDContainer();
        this.btnSyncData = new KDButton();
        this.btnExit = new KDButton();
        this.kDPanel = new KDPanel();
        this.kDLabelContainer1 = new KDLabelContainer();
        this.kDLabelContainer11 = new KDLabelContainer();
        this.kDLabelContainer12 = new KDLabelContainer();
        this.kDLabelContainer14 = new KDLabelContainer();
        this.kDLabelContainer8 = new KDLabelContainer();
        this.kDLabelContainer9 = new KDLabelContainer();
        this.kDLabelContainer10 = new KDLabelContainer();
        this.kDLabelContainer4 = new KDLabelContainer();
        this.spinBeginYear = new KDSpinner();
        this.spinEndYear = new KDSpinner();
        this.spinBeginPeriod = new KDSpinner();
        this.spinEndPeriod = new KDSpinner();
        this.prmtCompanyOrg = new KDBizPromptBox();
        this.prmtGroup = new KDBizPromptBox();

        this.kDContainer.setName("kDContainer");
        this.btnSyncData.setName("btnSyncData");
        this.btnExit.setName("btnExit");
        this.kDPanel.setName("kDPanel");
        this.kDLabelContainer1.setName("kDLabelContainer1");
        this.kDLabelContainer11.setName("kDLabelContainer11");
        this.kDLabelContainer12.setName("kDLabelContainer12");
        this.kDLabelContainer14.setName("kDLabelContainer14");
        this.kDLabelContainer8.setName("kDLabelContainer8");
        this.kDLabelContainer9.setName("kDLabelContainer9");
        this.kDLabelContainer10.setName("kDLabelContainer10");
        this.kDLabelContainer4.setName("kDLabelContainer4");
        this.spinBeginYear.setName("spinBeginYear");
        this.spinEndYear.setName("spinEndYear");
        this.spinBeginPeriod.setName("spinBeginPeriod");
        this.spinEndPeriod.setName("spinEndPeriod");
        this.prmtCompanyOrg.setName("prmtCompanyOrg");
        this.prmtGroup.setName("prmtGroup");

        // The button gets a proxy that implements IItemAction over actionCalculate with this UI's
        // service context, not the raw action object. setText then puts the resource text on the
        // button.
        this.btnSyncData.setAction((IItemAction)ActionProxyFactory.getProxy(this.actionCalculate, new Class[] { IItemAction.class }, getServiceContext()));
        this.btnSyncData.setText(this.resHelper.getString("btnSyncData.text"));

        // actionExitCurrent is not declared in this class, so it comes from the superclass; it is
        // wrapped the same way as the sync action.
        this.btnExit.setAction((IItemAction)ActionProxyFactory.getProxy(this.actionExitCurrent, new Class[] { IItemAction.class }, getServiceContext()));
        this.btnExit.setText(this.resHelper.getString("btnExit.text"));
        // Etched border with a white highlight and a grey shadow, titled from the resource bundle.
        this.kDPanel.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(new Color(255, 255, 255), new Color(148, 145, 140)), this.resHelper.getString("kDPanel.border.title")));
        // Rows that span the panel (1, 11, 14, 4) use a 100-pixel label; the narrow containers
        // (12, 8, 9, 10) use a 30-pixel label with alignment 3.
        this.kDLabelContainer1.setBoundLabelText(this.resHelper.getString("kDLabelContainer1.boundLabelText"));
        this.kDLabelContainer1.setBoundLabelLength(100);
        this.kDLabelContainer1.setBoundLabelUnderline(true);
        this.kDLabelContainer11.setBoundLabelText(this.resHelper.getString("kDLabelContainer11.boundLabelText"));
        this.kDLabelContainer11.setBoundLabelUnderline(true);
        this.kDLabelContainer11.setBoundLabelLength(100);
        this.kDLabelContainer12.setBoundLabelText(this.resHelper.getString("kDLabelContainer12.boundLabelText"));
        this.kDLabelContainer12.setBoundLabelLength(30);
        this.kDLabelContainer12.setBoundLabelAlignment(3);
        this.kDLabelContainer14.setBoundLabelText(this.resHelper.getString("kDLabelContainer14.boundLabelText"));
        this.kDLabelContainer14.setBoundLabelUnderline(true);
        this.kDLabelContainer14.setBoundLabelLength(100);
        this.kDLabelContainer8.setBoundLabelText(this.resHelper.getString("kDLabelContainer8.boundLabelText"));
        this.kDLabelContainer8.setBoundLabelAlignment(3);
        this.kDLabelContainer8.setBoundLabelLength(30);
        this.kDLabelContainer9.setBoundLabelText(this.resHelper.getString("kDLabelContainer9.boundLabelText"));
        this.kDLabelContainer9.setBoundLabelLength(30);
        this.kDLabelContainer9.setBoundLabelAlignment(3);
        this.kDLabelContainer10.setBoundLabelText(this.resHelper.getString("kDLabelContainer10.boundLabelText"));
        this.kDLabelContainer10.setBoundLabelAlignment(3);
        this.kDLabelContainer10.setBoundLabelLength(30);
        this.kDLabelContainer4.setBoundLabelText(this.resHelper.getString("kDLabelContainer4.boundLabelText"));
        this.kDLabelContainer4.setBoundLabelLength(100);
    
        // The company box lists rows from this query, shows each by name and edits and commits by
        // number.
        this.prmtCompanyOrg.setQueryInfo("com.dornemex.eas.basedata.org.app.CompanyOrgUnitQuery");
        this.prmtCompanyOrg.setDisplayFormat("$name$");
        this.prmtCompanyOrg.setEditFormat("$number$");
        this.prmtCompanyOrg.setCommitFormat("$number$");
        this.prmtCompanyOrg.setEditable(true);
        // The group box is the only control here set as required; it uses the same name-display
        // and number-edit/commit formats as the company box.
        this.prmtGroup.setRequired(true);
        this.prmtGroup.setQueryInfo("com.dornemex.eas.tm.td.cloud.app.GroupF7Query");
        this.prmtGroup.setEditFormat("$number$");
        this.prmtGroup.setDisplayFormat("$name$");
        this.prmtGroup.setCommitFormat("$number$");

        // Both registerBindings and registerUIState have empty bodies in this class, so no field
        // bindings or UI-state rules come from these calls.
        registerBindings();

        registerUIState();
    }

    /**
     * Copies the superclass toolbars into a fresh array in the same order and adds none. If the
     * superclass returns null, the result is an empty array rather than null; if it returns 2
     * bars, the result holds those 2.
     */
    public KDToolBar[] getUIMultiToolBar()
    {
        List list = new ArrayList();
        KDToolBar[] bars = super.getUIMultiToolBar();
        if (bars != null) {
            list.addAll(Arrays.asList(bars));
        }

        return (KDToolBar[])(KDToolBar[])list.toArray(new KDToolBar[list.size()]);
    }

    /**
     * Every control uses absolute bounds with a null layout. The 420x280 form holds a 412x244
     * container at the top. Its bottom edge is at y=245, so the buttons placed at y=252 sit below
     * it.
     */
    public void initUIContentLayout()
    {
        setBounds(new Rectangle(10, 10, 420, 280));
        setLayout(null);

        this.kDContainer.setBounds(new Rectangle(1, 1, 412, 244));
        add(this.kDContainer, null);

        // The sync button ends at x=319 (217+102), leaving an 11-pixel gap before the exit button
        // at x=330.
        this.btnSyncData.setBounds(new Rectangle(217, 252, 102, 22));
        add(this.btnSyncData, null);

        this.btnExit.setBounds(new Rectangle(330, 252, 73, 22));
        add(this.btnExit, null);

        // The container's content pane also uses a null layout, so kDPanel's bounds are relative
        // to that pane.
        this.kDContainer.getContentPane().setLayout(null);
        this.kDPanel.setBounds(new Rectangle(10, 2, 393, 209));
        this.kDContainer.getContentPane().add(this.kDPanel, null);

        this.kDPanel.setLayout(null);
        // Rows from top to bottom: group at y=25, company at y=50, begin year/period at y=78 and
        // end year/period at y=106 (kDLabelContainer12 and 10 sit at y=102).
        this.kDLabelContainer1.setBounds(new Rectangle(44, 50, 300, 20));
        this.kDPanel.add(this.kDLabelContainer1, null);
        this.kDLabelContainer11.setBounds(new Rectangle(44, 78, 100, 20));
        this.kDPanel.add(this.kDLabelContainer11, null);
        this.kDLabelContainer12.setBounds(new Rectangle(219, 102, 17, 20));
        this.kDPanel.add(this.kDLabelContainer12, null);
        this.kDLabelContainer14.setBounds(new Rectangle(44, 106, 100, 20));
        this.kDPanel.add(this.kDLabelContainer14, null);
        this.kDLabelContainer8.setBounds(new Rectangle(222, 76, 14, 20));
        this.kDPanel.add(this.kDLabelContainer8, null);
        this.kDLabelContainer9.setBounds(new Rectangle(315, 76, 26, 20));
        this.kDPanel.add(this.kDLabelContainer9, null);
        this.kDLabelContainer10.setBounds(new Rectangle(327, 102, 14, 20));
        this.kDPanel.add(this.kDLabelContainer10, null);
        this.kDLabelContainer4.setBounds(new Rectangle(44, 25, 300, 19));
        this.kDPanel.add(this.kDLabelContainer4, null);
        // The begin-year spinner starts at x=144, right where kDLabelContainer11 ends (44+100).
        // The period spinners sit right of the narrow containers 8 and 12.
        this.spinBeginYear.setBounds(new Rectangle(144, 78, 70, 20));
        this.kDPanel.add(this.spinBeginYear, null);
        this.spinEndYear.setBounds(new Rectangle(145, 106, 70, 20));
        this.kDPanel.add(this.spinEndYear, null);
        this.spinBeginPeriod.setBounds(new Rectangle(251, 78, 62, 20));
        this.kDPanel.add(this.spinBeginPeriod, null);
        this.spinEndPeriod.setBounds(new Rectangle(250, 106, 65, 20));
        this.kDPanel.add(this.spinEndPeriod, null);
        // Only these two containers get a bound editor. The spinners are added to the panel
        // directly, next to their label containers.
        this.kDLabelContainer1.setBoundEditor(this.prmtCompanyOrg);
        this.kDLabelContainer4.setBoundEditor(this.prmtGroup);
    }

    /**
     * Builds the menu bar only from inherited menus and items, in the order added here; this class
     * adds no item of its own.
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
     * Only inherited buttons are placed on the toolbar. The sync and exit buttons live on the form
     * itself.
     */
    public void initUIToolBarLayout()
    {
        this.toolBar.add(this.btnPageSetup);
        this.toolBar.add(this.btnCloud);
        this.toolBar.add(this.btnXunTong);
        this.toolBar.add(this.kDSeparatorCloud);
    }

    private void registerBindings()
    {
    }

    private void registerUIState()
    {
    }

    /**
     * prepareInit and prepareActionCalculate both use this name as the RequestContext class name.
     */
    public String getUIHandlerClassName() {
        return "com.dornemex.eas.tm.td.cloud.datamodel.app.DataFetchSyncDataUIHandler";
    }

    /**
     * If the superclass returns no postman, nothing is attached and null is returned. Otherwise a
     * new context naming the handler class is attached to it.
     */
    public IUIActionPostman prepareInit() {
        IUIActionPostman clientHanlder = super.prepareInit();
        if (clientHanlder != null) {
            RequestContext prepareInitContext = new RequestContext();
            prepareInitContext.setClassName(getUIHandlerClassName());
            clientHanlder.setRequestContext(prepareInitContext);
        }
        return clientHanlder;
    }

    /**
     * Returning false here and in isPrepareActionCalculate reports that neither prepare step is in
     * use.
     */
    public boolean isPrepareInit() {
        return false;
    }

    protected void initUIP()
    {
        super.initUIP();
    }

    /**
     * Passes the object straight to the superclass with no cast or check.
     */
    public void setDataObject(IObjectValue dataObject)
    {
        IObjectValue ov = dataObject;
        super.setDataObject(ov);
    }

    /**
     * Delegates to the inherited dataBinder; registerBindings adds nothing, so this class binds no
     * fields of its own for it to load or store.
     */
    public void loadFields()
    {
        this.dataBinder.loadFields();
    }

    public void storeFields()
    {
        this.dataBinder.storeFields();
    }

    /**
     * Installs the validator returned by getValidator as the custom validator of the validate
     * helper.
     */
    protected void registerValidator()
    {
        getValidateHelper().setCustomValidator(getValidator());
    }

    public void setOprtState(String oprtType)
    {
        super.setOprtState(oprtType);
    }

    /**
     * Reached by name from ActionCalculate.actionPerformed through innerActionPerformed. It has an
     * empty body here, so a click does nothing unless a subclass overrides it.
     */
    public void actionCalculate_actionPerformed(ActionEvent e)
        throws Exception
    {
    }

    /**
     * Builds a new RequestContext on every call, naming the handler class, and returns it without
     * attaching it anywhere.
     */
    public RequestContext prepareActionCalculate(IItemAction itemAction)
        throws Exception
    {
        RequestContext request = new RequestContext();
        if (request != null) {
            request.setClassName(getUIHandlerClassName());
        }
        return request;
    }

    public boolean isPrepareActionCalculate() {
        return false;
    }

    /**
     * Reads its short description, long description and name from the outer form's resource
     * bundle, so it can only be built after resHelper is set.
     */
    protected class ActionCalculate extends ItemAction
    {
        public ActionCalculate()
        {
            // Passes a null UI object to the other constructor.
            this(null);
        }

        public ActionCalculate(IUIObject uiObject)
        {
            super(uiObject);
            String _tempStr = null;
            _tempStr = AbstractDataFetchSyncDataUI.this.resHelper.getString("ActionCalculate.SHORT_DESCRIPTION");
            putValue("ShortDescription", _tempStr);
            _tempStr = AbstractDataFetchSyncDataUI.this.resHelper.getString("ActionCalculate.LONG_DESCRIPTION");
            putValue("LongDescription", _tempStr);
            _tempStr = AbstractDataFetchSyncDataUI.this.resHelper.getString("ActionCalculate.NAME");
            putValue("Name", _tempStr);
        }

        /**
         * The org PK is put into the UI context before the hand-off, so the handler method can
         * read it under "ORG.PK". The target method is passed by name as a string, so renaming
         * actionCalculate_actionPerformed means changing this string as well.
         */
        public void actionPerformed(ActionEvent e)
        {
            AbstractDataFetchSyncDataUI.this.getUIContext().put("ORG.PK", AbstractDataFetchSyncDataUI.this.getOrgPK(this));
            innerActionPerformed("eas", AbstractDataFetchSyncDataUI.this, "ActionCalculate", "actionCalculate_actionPerformed", e);
        }

    }

    /**
     * The metadata key is this package plus the name "DataFetchSyncDataUI", without the Abstract
     * prefix.
     */
    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.td.cloud.datamodel.client", "DataFetchSyncDataUI");
    }

}
