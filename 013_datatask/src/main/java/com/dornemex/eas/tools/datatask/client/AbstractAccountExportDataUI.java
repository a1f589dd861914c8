/*
 * Builds the Swing form for an export screen and routes its events to overridable hooks. The
 * constructor creates three actions, registering each with the action manager and giving it a
 * PermissionService, then creates and configures the widgets, and initUIContentLayout places them
 * at fixed coordinates. A button click goes through an action proxy to an inner ItemAction, which
 * stores getOrgPK under "ORG.PK" in the UI context and passes the hook's method name to
 * innerActionPerformed. Listeners on two spinners and the period-type prompt call empty protected
 * hooks. Each prepare method returns a RequestContext naming the server-side handler class.
 */
package com.dornemex.eas.tools.datatask.client;

import com.dornemex.bos.appframework.client.servicebinding.ActionProxyFactory;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.swing.KDButton;
import com.dornemex.bos.ctrl.swing.KDLabel;
import com.dornemex.bos.ctrl.swing.KDLabelContainer;
import com.dornemex.bos.ctrl.swing.KDMenuBar;
import com.dornemex.bos.ctrl.swing.KDPanel;
import com.dornemex.bos.ctrl.swing.KDProgressBar;
import com.dornemex.bos.ctrl.swing.KDSeparator;
import com.dornemex.bos.ctrl.swing.KDSpinner;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.ctrl.swing.KDToolBar;
import com.dornemex.bos.ctrl.swing.KDWorkButton;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IItemAction;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.IUIActionPostman;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.client.service.PermissionService;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.apache.log4j.Logger;

public abstract class AbstractAccountExportDataUI extends com.dornemex.eas.framework.client.CoreUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractAccountExportDataUI.class);
    /**
     * Stays null until jbInit assigns it. The inner action constructors and every widget text read
     * from it, so it must be set before any of them run.
     */
    protected ResourceBundleHelper resHelper = null;
    /**
     * output class constructor
     */
    public AbstractAccountExportDataUI() throws Exception
    {
        super();
        // Widgets and actions are created here, after the superclass constructor has returned, so
        // they do not yet exist while super() runs. jbInit runs before initUIP.
        jbInit();
        initUIP();
    }
    private void jbInit() throws Exception
    {
        // The bundle is keyed on this abstract class's name, so a subclass instance still reads
        // its strings from this class's resources.
        this.resHelper = new ResourceBundleHelper(AbstractAccountExportDataUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        //actionOpenFile
        this.actionOpenFile = new ActionOpenFile(this);
        // Each of the three actions gets the same three steps: build it with this UI, register it
        // under its field name, then attach a PermissionService.
        getActionManager().registerAction("actionOpenFile", actionOpenFile);
         this.actionOpenFile.addService(new PermissionService());
        //actionExport
        this.actionExport = new ActionExport(this);
        getActionManager().registerAction("actionExport", actionExport);
         this.actionExport.addService(new PermissionService());
        //actionCancel
        this.actionCancel = new ActionCancel(this);
        getActionManager().registerAction("actionCancel", actionCancel);
         this.actionCancel.addService(new PermissionService());
        this.toolBar = new KDToolBar();
        this.menuBar = new KDMenuBar();
        this.kDPanel1 = new KDPanel();
        this.kDLabel2 = new KDLabel();
        this.txtFilePath = new KDTextField();
        this.wbOpenFile = new KDWorkButton();
        this.kDSeparator1 = new KDSeparator();
        this.btExport = new KDButton();
        this.btCancel = new KDButton();
        this.barExportData = new KDProgressBar();
        this.lblExportWait = new KDLabel();
        this.contCompanyF7 = new KDLabelContainer();
        this.kDLabelContainer3 = new KDLabelContainer();
        this.kDLabelContainer4 = new KDLabelContainer();
        this.kDLabel1 = new KDLabel();
        this.kDLabelContainer2 = new KDLabelContainer();
        this.kDLabelContainer1 = new KDLabelContainer();
        this.kDLabelContainer5 = new KDLabelContainer();
        this.kDLabel3 = new KDLabel();
        this.prmtCompany = new KDBizPromptBox();
        this.spinPeriodToYear = new KDSpinner();
        this.spinPeriodNumber = new KDSpinner();
        this.prmtAccountPeriodType = new KDBizPromptBox();
        this.spinPeriodYear = new KDSpinner();
        this.spinPeriodToNumber = new KDSpinner();
        // Component names repeat the field names, except the toolbar and menubar, which carry the
        // screen name AccountExportDataUI as a prefix.
        this.setName("AccountExportDataUI");
        this.toolBar.setName("AccountExportDataUI_toolbar");
        this.menuBar.setName("AccountExportDataUI_menubar");
        this.kDPanel1.setName("kDPanel1");
        this.kDLabel2.setName("kDLabel2");
        this.txtFilePath.setName("txtFilePath");
        this.wbOpenFile.setName("wbOpenFile");
        this.kDSeparator1.setName("kDSeparator1");
        this.btExport.setName("btExport");
        this.btCancel.setName("btCancel");
        this.barExportData.setName("barExportData");
        this.lblExportWait.setName("lblExportWait");
        this.contCompanyF7.setName("contCompanyF7");
        this.kDLabelContainer3.setName("kDLabelContainer3");
        this.kDLabelContainer4.setName("kDLabelContainer4");
        this.kDLabel1.setName("kDLabel1");
        this.kDLabelContainer2.setName("kDLabelContainer2");
        this.kDLabelContainer1.setName("kDLabelContainer1");
        this.kDLabelContainer5.setName("kDLabelContainer5");
        this.kDLabel3.setName("kDLabel3");
        this.prmtCompany.setName("prmtCompany");
        this.spinPeriodToYear.setName("spinPeriodToYear");
        this.spinPeriodNumber.setName("spinPeriodNumber");
        this.prmtAccountPeriodType.setName("prmtAccountPeriodType");
        this.spinPeriodYear.setName("spinPeriodYear");
        this.spinPeriodToNumber.setName("spinPeriodToNumber");
        // CoreUI		
        this.setBorder(null);		
        // kDPanel1
        this.kDPanel1.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(new Color(255, 255, 255),new Color(148, 145, 140)),resHelper.getString("kDPanel1.border.title")));		
        // kDLabel2		
        this.kDLabel2.setText(resHelper.getString("kDLabel2.text"));		
        // txtFilePath		
        this.txtFilePath.setRequired(true);		
        // wbOpenFile		
        this.wbOpenFile.setAction((IItemAction)ActionProxyFactory.getProxy(actionOpenFile, new Class[] { IItemAction.class }, this.getServiceContext()));		
        // The text is set after setAction. Swing's setAction copies the action's Name onto the
        // button, so applying this resource text last makes it the label shown.
        this.wbOpenFile.setText(resHelper.getString("wbOpenFile.text"));		
        this.wbOpenFile.setSelected(true);		
        // btExport		
        this.btExport.setAction((IItemAction)ActionProxyFactory.getProxy(actionExport, new Class[] { IItemAction.class }, this.getServiceContext()));		
        this.btExport.setText(resHelper.getString("btExport.text"));		
        this.btExport.setSelected(true);		
        // btCancel		
        this.btCancel.setAction((IItemAction)ActionProxyFactory.getProxy(actionCancel, new Class[] { IItemAction.class }, this.getServiceContext()));		
        this.btCancel.setText(resHelper.getString("btCancel.text"));		
        this.btCancel.setSelected(true);		
        // lblExportWait		
        this.lblExportWait.setText(resHelper.getString("lblExportWait.text"));		
        // contCompanyF7		
        this.contCompanyF7.setBoundLabelText(resHelper.getString("contCompanyF7.boundLabelText"));		
        // The company container and containers 1, 2 and 3 use an 80-pixel label width. Containers
        // 4 and 5, which are only 90 pixels wide, keep the default.
        this.contCompanyF7.setBoundLabelLength(80);		
        // kDLabelContainer3		
        this.kDLabelContainer3.setBoundLabelText(resHelper.getString("kDLabelContainer3.boundLabelText"));		
        this.kDLabelContainer3.setBoundLabelLength(80);		
        // kDLabelContainer4		
        this.kDLabelContainer4.setBoundLabelText(resHelper.getString("kDLabelContainer4.boundLabelText"));		
        // kDLabel1		
        this.kDLabel1.setText(resHelper.getString("kDLabel1.text"));		
        // kDLabelContainer2		
        this.kDLabelContainer2.setBoundLabelText(resHelper.getString("kDLabelContainer2.boundLabelText"));		
        this.kDLabelContainer2.setBoundLabelLength(80);		
        // kDLabelContainer1		
        this.kDLabelContainer1.setBoundLabelText(resHelper.getString("kDLabelContainer1.boundLabelText"));		
        this.kDLabelContainer1.setBoundLabelLength(80);		
        // kDLabelContainer5		
        this.kDLabelContainer5.setBoundLabelText(resHelper.getString("kDLabelContainer5.boundLabelText"));		
        // kDLabel3		
        this.kDLabel3.setText(resHelper.getString("kDLabel3.text"));		
        // prmtCompany		
        this.prmtCompany.setDisplayFormat("$name$");		
        this.prmtCompany.setEditFormat("$number$");		
        this.prmtCompany.setCommitFormat("$number$");		
        // Multi-selection is enabled, so code that reads this prompt's value must handle more than
        // one selected entry.
        this.prmtCompany.setEnabledMultiSelection(true);		
        this.prmtCompany.setRequired(true);		
        // spinPeriodToYear		
        this.spinPeriodToYear.setEditable(false);		
        // Listeners are attached only to spinPeriodToYear, spinPeriodYear and
        // prmtAccountPeriodType; spinPeriodNumber and spinPeriodToNumber get none. Any exception
        // from the hook is caught and passed to handUIException instead of escaping the Swing
        // event dispatch.
        this.spinPeriodToYear.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                try {
                    AbstractAccountExportDataUI.this.spinPeriodToYear_stateChanged(e);
                }
                catch (Exception exc) {
                    handUIException(exc);
                }
            }
        });
        // spinPeriodNumber		
        this.spinPeriodNumber.setEditable(false);		
        // prmtAccountPeriodType		
        this.prmtAccountPeriodType.setRequired(true);		
        // The prompt lists its choices from this named query. It shows names, but edits and
        // commits by number, like the company prompt.
        this.prmtAccountPeriodType.setQueryInfo("com.dornemex.eas.basedata.assistant.app.F7PeriodTypeQuery");		
        this.prmtAccountPeriodType.setDisplayFormat("$name$");		
        this.prmtAccountPeriodType.setEditFormat("$number$");		
        this.prmtAccountPeriodType.setCommitFormat("$number$");		
        this.prmtAccountPeriodType.addDataChangeListener(new DataChangeListener() {
            public void dataChanged(DataChangeEvent e) {
                try {
                    AbstractAccountExportDataUI.this.prmtAccountPeriodType_dataChanged(e);
                }
                catch (Exception exc) {
                    handUIException(exc);
                }
            }
        });
        // spinPeriodYear		
        this.spinPeriodYear.setEditable(false);		
        this.spinPeriodYear.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                try {
                    AbstractAccountExportDataUI.this.spinPeriodYear_stateChanged(e);
                }
                catch (Exception exc) {
                    handUIException(exc);
                }
            }
        });
        // spinPeriodToNumber		
        this.spinPeriodToNumber.setEditable(false);
        // Both methods are private and empty here, so subclasses cannot add bindings or UI states
        // through these calls.
        this.registerBindings();
        this.registerUIState();

    }

    /**
     * Appends this screen's toolBar after any bars from the superclass. For example, two inherited
     * bars give a three-element array with toolBar last, and a null result from super gives a
     * one-element array.
     */
    public KDToolBar[] getUIMultiToolBar(){
        List list = new ArrayList();
        KDToolBar[] bars = super.getUIMultiToolBar();
        if (bars != null) {
            list.addAll(Arrays.asList(bars));
        }
        list.add(this.toolBar);
        return (KDToolBar[])list.toArray(new KDToolBar[list.size()]);
    }
    public void initUIContentLayout() {
        this.setBounds(new Rectangle(10, 10, 450, 350));
        // A null layout means every child must have explicit bounds, or it is not placed. The
        // screen occupies 450 by 350 pixels at (10,10).
        this.setLayout(null);
        kDPanel1.setBounds(new Rectangle(5, 14, 433, 186));
        this.add(kDPanel1, null);
        kDLabel2.setBounds(new Rectangle(12, 214, 171, 19));
        this.add(kDLabel2, null);
        txtFilePath.setBounds(new Rectangle(14, 242, 300, 19));
        this.add(txtFilePath, null);
        wbOpenFile.setBounds(new Rectangle(326, 242, 68, 19));
        this.add(wbOpenFile, null);
        kDSeparator1.setBounds(new Rectangle(12, 271, 428, 10));
        this.add(kDSeparator1, null);
        btExport.setBounds(new Rectangle(279, 310, 73, 21));
        this.add(btExport, null);
        btCancel.setBounds(new Rectangle(358, 310, 73, 21));
        this.add(btCancel, null);
        barExportData.setBounds(new Rectangle(129, 286, 302, 13));
        this.add(barExportData, null);
        lblExportWait.setBounds(new Rectangle(15, 284, 108, 19));
        this.add(lblExportWait, null);
        //kDPanel1
        kDPanel1.setLayout(null);        contCompanyF7.setBounds(new Rectangle(17, 130, 300, 19));
        kDPanel1.add(contCompanyF7, null);
        kDLabelContainer3.setBounds(new Rectangle(16, 87, 160, 19));
        kDPanel1.add(kDLabelContainer3, null);
        kDLabelContainer4.setBounds(new Rectangle(187, 50, 90, 19));
        kDPanel1.add(kDLabelContainer4, null);
        kDLabel1.setBounds(new Rectangle(291, 50, 57, 19));
        kDPanel1.add(kDLabel1, null);
        kDLabelContainer2.setBounds(new Rectangle(16, 22, 300, 19));
        kDPanel1.add(kDLabelContainer2, null);
        kDLabelContainer1.setBounds(new Rectangle(16, 50, 160, 19));
        kDPanel1.add(kDLabelContainer1, null);
        kDLabelContainer5.setBounds(new Rectangle(187, 87, 90, 19));
        kDPanel1.add(kDLabelContainer5, null);
        kDLabel3.setBounds(new Rectangle(291, 87, 57, 19));
        kDPanel1.add(kDLabel3, null);
        // This binding places each editor inside its label container: period type on row 22, year
        // and number on row 50, to-year and to-number on row 87, and company on row 130.
        this.contCompanyF7.setBoundEditor(prmtCompany);
        this.kDLabelContainer3.setBoundEditor(spinPeriodToYear);
        this.kDLabelContainer4.setBoundEditor(spinPeriodNumber);
        this.kDLabelContainer2.setBoundEditor(prmtAccountPeriodType);
        this.kDLabelContainer1.setBoundEditor(spinPeriodYear);
        this.kDLabelContainer5.setBoundEditor(spinPeriodToNumber);

    }
	/**
	 * Both bar layouts are empty, so the toolBar added in getUIMultiToolBar gets no items from
	 * this class.
	 */
	public void initUIMenuBarLayout() {
    }

	public void initUIToolBarLayout() {
    }

    private void registerBindings(){

	}
	private void registerUIState(){
	}
	/**
	 * The same handler class name is returned to prepareInit and to each of the three
	 * prepareAction methods. Renaming the handler therefore means changing only this string.
	 */
	public String getUIHandlerClassName() {
	    return "com.dornemex.eas.tools.datatask.app.AccountExportDataUIHandler";
	}
	/**
	 * Attaches a RequestContext naming the handler to the postman from the superclass. If super
	 * returns null, nothing is attached and null is returned.
	 */
	public IUIActionPostman prepareInit() {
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
	public void setDataObject(IObjectValue dataObject) {
        IObjectValue ov = dataObject;
        super.setDataObject(ov);
	}
	public void loadFields() 
	{
        // dataBinder is inherited. Since registerBindings adds nothing in this class, loading and
        // storing act only on bindings registered elsewhere.
        dataBinder.loadFields();
	}
	public void storeFields()
	{
        dataBinder.storeFields();
	}
    protected void registerValidator()
    {
        // Passes whatever getValidator returns to the validate helper as its custom validator.
        getValidateHelper().setCustomValidator(this.getValidator());
    }

    public void setOprtState(String oprtType) {
        super.setOprtState(oprtType);		
    }

    /**
     * Empty hook reached from the change listener set in jbInit. A subclass overrides it to react
     * when spinPeriodToYear changes; anything it throws goes to handUIException.
     */
    protected void spinPeriodToYear_stateChanged(ChangeEvent e) throws Exception
    {
    }

    /**
     * Empty hook reached from the data-change listener on prmtAccountPeriodType. Exceptions go to
     * handUIException.
     */
    protected void prmtAccountPeriodType_dataChanged(DataChangeEvent e) throws Exception
    {
    }

    /**
     * Empty hook reached from the change listener on spinPeriodYear. Exceptions go to
     * handUIException.
     */
    protected void spinPeriodYear_stateChanged(ChangeEvent e) throws Exception
    {
    }

    /**
     * Returns a new, empty collection on every call.
     */
    public SelectorItemCollection getSelectors() {
        SelectorItemCollection sic = new SelectorItemCollection();
        return sic;
    }
        

    /**
     * output actionOpenFile_actionPerformed method
     */
    public void actionOpenFile_actionPerformed(ActionEvent e) throws Exception
    {
    }
    /**
     * output actionExport_actionPerformed method
     */
    public void actionExport_actionPerformed(ActionEvent e) throws Exception
    {
    }
    /**
     * output actionCancel_actionPerformed method
     */
    public void actionCancel_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /**
     * output ActionOpenFile class
     */     
    protected class ActionOpenFile extends ItemAction {     
    
        /**
         * Passes a null UI object to the main constructor.
         */
        public ActionOpenFile()
        {
            this(null);
        }

        /**
         * Reads its short description, long description and name from the outer resHelper.
         * Constructing the action before jbInit assigns resHelper would throw a
         * NullPointerException.
         */
        public ActionOpenFile(IUIObject uiObject)
        {
            super(uiObject);
            String _tempStr = null;
            _tempStr = resHelper.getString("ActionOpenFile.SHORT_DESCRIPTION");
            this.putValue("ShortDescription", _tempStr);
            _tempStr = resHelper.getString("ActionOpenFile.LONG_DESCRIPTION");
            this.putValue("LongDescription", _tempStr);
            _tempStr = resHelper.getString("ActionOpenFile.NAME");
            this.putValue("Name", _tempStr);
        }

        public void actionPerformed(ActionEvent e)
        {
            // The organisation key is stored before dispatch, so the hook can read "ORG.PK" from
            // the UI context. innerActionPerformed receives the hook's name as a string literal,
            // so renaming actionOpenFile_actionPerformed without changing this literal breaks the
            // button.
            AbstractAccountExportDataUI.this.getUIContext().put("ORG.PK", AbstractAccountExportDataUI.this.getOrgPK(ActionOpenFile.this));
            innerActionPerformed("eas", AbstractAccountExportDataUI.this, "ActionOpenFile", "actionOpenFile_actionPerformed", e);
        }
    }

    /**
     * output ActionExport class
     */     
    protected class ActionExport extends ItemAction {     
    
        public ActionExport()
        {
            this(null);
        }

        public ActionExport(IUIObject uiObject)
        {
            super(uiObject);
            String _tempStr = null;
            _tempStr = resHelper.getString("ActionExport.SHORT_DESCRIPTION");
            this.putValue("ShortDescription", _tempStr);
            _tempStr = resHelper.getString("ActionExport.LONG_DESCRIPTION");
            this.putValue("LongDescription", _tempStr);
            _tempStr = resHelper.getString("ActionExport.NAME");
            this.putValue("Name", _tempStr);
        }

        public void actionPerformed(ActionEvent e)
        {
            // Same order as the open-file action: store "ORG.PK" first, then dispatch to
            // actionExport_actionPerformed by its literal name.
            AbstractAccountExportDataUI.this.getUIContext().put("ORG.PK", AbstractAccountExportDataUI.this.getOrgPK(ActionExport.this));
            innerActionPerformed("eas", AbstractAccountExportDataUI.this, "ActionExport", "actionExport_actionPerformed", e);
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
            this.putValue("ShortDescription", _tempStr);
            _tempStr = resHelper.getString("ActionCancel.LONG_DESCRIPTION");
            this.putValue("LongDescription", _tempStr);
            _tempStr = resHelper.getString("ActionCancel.NAME");
            this.putValue("Name", _tempStr);
        }

        public void actionPerformed(ActionEvent e)
        {
            // Same order again: store "ORG.PK", then dispatch to actionCancel_actionPerformed by
            // its literal name.
            AbstractAccountExportDataUI.this.getUIContext().put("ORG.PK", AbstractAccountExportDataUI.this.getOrgPK(ActionCancel.this));
            innerActionPerformed("eas", AbstractAccountExportDataUI.this, "ActionCancel", "actionCancel_actionPerformed", e);
        }
    }

    /**
     * These explicit null initialisers run after the superclass constructor returns and before
     * jbInit. The values that remain are therefore the ones jbInit assigns.
     */
    protected ActionOpenFile actionOpenFile = null;
    protected ActionExport actionExport = null;
    protected ActionCancel actionCancel = null;
    protected KDToolBar AccountExportDataUI_toolbar;
    protected KDPanel kDPanel1;
    protected KDLabel kDLabel2;
    protected KDTextField txtFilePath;
    protected KDWorkButton wbOpenFile;
    protected KDSeparator kDSeparator1;
    protected KDButton btExport;
    protected KDButton btCancel;
    protected KDProgressBar barExportData;
    protected KDLabel lblExportWait;
    protected KDLabelContainer contCompanyF7;
    protected KDLabelContainer kDLabelContainer3;
    protected KDLabelContainer kDLabelContainer4;
    protected KDLabel kDLabel1;
    protected KDLabelContainer kDLabelContainer2;
    protected KDLabelContainer kDLabelContainer1;
    protected KDLabelContainer kDLabelContainer5;
    protected KDLabel kDLabel3;
    protected KDBizPromptBox prmtCompany;
    protected KDSpinner spinPeriodToYear;
    protected KDSpinner spinPeriodNumber;
    protected KDBizPromptBox prmtAccountPeriodType;
    protected KDSpinner spinPeriodYear;
    protected KDSpinner spinPeriodToNumber;

    /**
     * Each call builds a fresh RequestContext carrying the handler class name, the same value
     * prepareInit attaches.
     */
    public RequestContext prepareActionOpenFile(IItemAction itemAction) throws Exception {
        RequestContext rq = new RequestContext();
        if (rq!=null) {
            rq.setClassName(getUIHandlerClassName());
        }
        return rq;
    }
    /**
     * Returns false, as do isPrepareInit and the other two isPrepareAction methods.
     */
    public boolean isPrepareActionOpenFile() {
        return false;
    }

    public RequestContext prepareActionExport(IItemAction itemAction) throws Exception {
        RequestContext rq = new RequestContext();
        if (rq!=null) {
            rq.setClassName(getUIHandlerClassName());
        }
        return rq;
    }
    public boolean isPrepareActionExport() {
        return false;
    }

    public RequestContext prepareActionCancel(IItemAction itemAction) throws Exception {
        RequestContext rq = new RequestContext();
        if (rq!=null) {
            rq.setClassName(getUIHandlerClassName());
        }
        return rq;
    }
    public boolean isPrepareActionCancel() {
        return false;
    }

    /**
     * get the-metaData-PK of UI
     */
    public IMetaDataPK getMetaDataPK() {
        // Identifies the screen by its package and the name AccountExportDataUI rather than this
        // abstract class's name. That name matches the one jbInit gives the component.
        return new MetaDataPK("com.dornemex.eas.tools.datatask.client", "AccountExportDataUI");
    }

}
