/*
 * Builds an abstract Swing form for a calculation over a chosen company and time range. It has
 * three prompt boxes, four spinners for begin and end year and period, and Calculate and Exit
 * buttons, all placed with absolute layout. The constructor runs jbInit, which creates the
 * components, registers actionCalculate with a PermissionService and sets label texts and prompt
 * queries, and then runs initUIP. Pressing Calculate goes through a proxy of ActionCalculate,
 * which stores the org PK in the UI context and dispatches by name to
 * actionCalculate_actionPerformed, a method left empty here. Requests for init and for the
 * calculate action both name the handler class returned by getUIHandlerClassName.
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

public abstract class AbstractCheckItemCalculateUI extends CoreUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractCheckItemCalculateUI.class);
    protected KDContainer kDContainer;
    protected KDPanel kDPanel;
    protected KDButton btnCalculate;
    protected KDButton btnExit;
    protected KDLabelContainer kDLabelContainer1;
    protected KDLabelContainer kDLabelContainer2;
    protected KDLabelContainer kDLabelContainer3;
    protected KDLabelContainer kDLabelContainer11;
    protected KDLabelContainer kDLabelContainer12;
    protected KDLabelContainer kDLabelContainer14;
    protected KDLabelContainer kDLabelContainer8;
    protected KDLabelContainer kDLabelContainer9;
    protected KDLabelContainer kDLabelContainer10;
    protected KDBizPromptBox prmtCompanyOrg;
    protected KDBizPromptBox prmtStorageOrg;
    protected KDBizPromptBox prmtWarehouse;
    protected KDSpinner spinEndYear;
    protected KDSpinner spinBeginYear;
    protected KDSpinner spinBeginPeriod;
    protected KDSpinner spinEndPeriod;
    /**
     * Stays null until jbInit creates it, and it must exist before the Calculate button's action
     * proxy is built from it.
     */
    protected ActionCalculate actionCalculate = null;
    /**
     * output class constructor
     */
    public AbstractCheckItemCalculateUI() throws Exception
    {
        // jbInit must run before initUIP so that every component and the action already exist when
        // the inherited setup runs.
        super();
        this.jbInit();
        this.initUIP();
    }

    /**
     * output jbInit method
     */
    private void jbInit() throws Exception
    {
        // Created first because the title, the label texts and the ActionCalculate constructor all
        // read their strings through resHelper.
        this.resHelper = new ResourceBundleHelper(AbstractCheckItemCalculateUI.class.getName()); 
        this.setUITitle(resHelper.getString("this.title"));
        //actionCalculate
        this.actionCalculate = new ActionCalculate(this);
        // Registered under the same key as the field name, so the action manager can find this
        // action by that string.
        getActionManager().registerAction("actionCalculate", actionCalculate);
         // The permission service is attached before the button proxy is built below, so calls
         // through the proxy carry that service.
         this.actionCalculate.addService(new PermissionService());
        this.kDContainer = new KDContainer();
        this.kDPanel = new KDPanel();
        this.btnCalculate = new KDButton();
        this.btnExit = new KDButton();
        this.kDLabelContainer1 = new KDLabelContainer();
        this.kDLabelContainer2 = new KDLabelContainer();
        this.kDLabelContainer3 = new KDLabelContainer();
        this.kDLabelContainer11 = new KDLabelContainer();
        this.kDLabelContainer12 = new KDLabelContainer();
        this.kDLabelContainer14 = new KDLabelContainer();
        this.kDLabelContainer8 = new KDLabelContainer();
        this.kDLabelContainer9 = new KDLabelContainer();
        this.kDLabelContainer10 = new KDLabelContainer();
        this.prmtCompanyOrg = new KDBizPromptBox();
        this.prmtStorageOrg = new KDBizPromptBox();
        this.prmtWarehouse = new KDBizPromptBox();
        this.spinEndYear = new KDSpinner();
        this.spinBeginYear = new KDSpinner();
        this.spinBeginPeriod = new KDSpinner();
        this.spinEndPeriod = new KDSpinner();
        // Each component gets its field name, and the same names serve as prefixes of the resource
        // keys read below, such as "kDLabelContainer1.boundLabelText".
        this.kDContainer.setName("kDContainer");
        this.kDPanel.setName("kDPanel");
        this.btnCalculate.setName("btnCalculate");
        this.btnExit.setName("btnExit");
        this.kDLabelContainer1.setName("kDLabelContainer1");
        this.kDLabelContainer2.setName("kDLabelContainer2");
        this.kDLabelContainer3.setName("kDLabelContainer3");
        this.kDLabelContainer11.setName("kDLabelContainer11");
        this.kDLabelContainer12.setName("kDLabelContainer12");
        this.kDLabelContainer14.setName("kDLabelContainer14");
        this.kDLabelContainer8.setName("kDLabelContainer8");
        this.kDLabelContainer9.setName("kDLabelContainer9");
        this.kDLabelContainer10.setName("kDLabelContainer10");
        this.prmtCompanyOrg.setName("prmtCompanyOrg");
        this.prmtStorageOrg.setName("prmtStorageOrg");
        this.prmtWarehouse.setName("prmtWarehouse");
        this.spinEndYear.setName("spinEndYear");
        this.spinBeginYear.setName("spinBeginYear");
        this.spinBeginPeriod.setName("spinBeginPeriod");
        this.spinEndPeriod.setName("spinEndPeriod");
        // kDPanel
        this.kDPanel.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(new Color(255, 255, 255), new Color(148, 145, 140)), resHelper.getString("kDPanel.border.title")));
        // btnCalculate
        this.btnCalculate.setAction((IItemAction)ActionProxyFactory.getProxy(actionCalculate, new Class[] { IItemAction.class }, getServiceContext()));
        this.btnCalculate.setText(resHelper.getString("btnCalculate.text"));
        // btnExit
        this.btnExit.setAction((IItemAction)ActionProxyFactory.getProxy(actionExitCurrent, new Class[] { IItemAction.class }, getServiceContext()));
        this.btnExit.setText(resHelper.getString("btnExit.text"));
        // kDLabelContainer1		
        this.kDLabelContainer1.setBoundLabelText(resHelper.getString("kDLabelContainer1.boundLabelText"));		
        // A label length of 99 is used for the full-width rows. kDLabelContainer11 and
        // kDLabelContainer14 are also exactly 99 wide and get no editor, so they appear as
        // label-only row headings.
        this.kDLabelContainer1.setBoundLabelLength(99);		
        this.kDLabelContainer1.setBoundLabelUnderline(true);
        // kDLabelContainer2		
        this.kDLabelContainer2.setBoundLabelText(resHelper.getString("kDLabelContainer2.boundLabelText"));		
        this.kDLabelContainer2.setBoundLabelLength(99);		
        this.kDLabelContainer2.setBoundLabelUnderline(true);
        // kDLabelContainer3		
        this.kDLabelContainer3.setBoundLabelText(resHelper.getString("kDLabelContainer3.boundLabelText"));		
        this.kDLabelContainer3.setBoundLabelLength(99);		
        this.kDLabelContainer3.setBoundLabelUnderline(true);
        // kDLabelContainer11		
        this.kDLabelContainer11.setBoundLabelText(resHelper.getString("kDLabelContainer11.boundLabelText"));		
        this.kDLabelContainer11.setBoundLabelUnderline(true);		
        this.kDLabelContainer11.setBoundLabelLength(99);
        // kDLabelContainer12		
        this.kDLabelContainer12.setBoundLabelText(resHelper.getString("kDLabelContainer12.boundLabelText"));		
        // The spinner containers use a short label length of 30 with alignment 3.
        this.kDLabelContainer12.setBoundLabelLength(30);		
        this.kDLabelContainer12.setBoundLabelAlignment(3);
        // kDLabelContainer14		
        this.kDLabelContainer14.setBoundLabelText(resHelper.getString("kDLabelContainer14.boundLabelText"));		
        this.kDLabelContainer14.setBoundLabelUnderline(true);		
        this.kDLabelContainer14.setBoundLabelLength(99);
        // kDLabelContainer8		
        this.kDLabelContainer8.setBoundLabelText(resHelper.getString("kDLabelContainer8.boundLabelText"));		
        this.kDLabelContainer8.setBoundLabelAlignment(3);		
        this.kDLabelContainer8.setBoundLabelLength(30);
        // kDLabelContainer9		
        this.kDLabelContainer9.setBoundLabelText(resHelper.getString("kDLabelContainer9.boundLabelText"));		
        this.kDLabelContainer9.setBoundLabelLength(30);		
        this.kDLabelContainer9.setBoundLabelAlignment(3);
        // kDLabelContainer10		
        this.kDLabelContainer10.setBoundLabelText(resHelper.getString("kDLabelContainer10.boundLabelText"));		
        this.kDLabelContainer10.setBoundLabelAlignment(3);		
        this.kDLabelContainer10.setBoundLabelLength(30);
        // prmtCompanyOrg		
        this.prmtCompanyOrg.setQueryInfo("com.dornemex.eas.basedata.org.app.CompanyOrgUnitQuery");		
        this.prmtCompanyOrg.setDisplayFormat("$name$");		
        this.prmtCompanyOrg.setEditFormat("$number$");		
        this.prmtCompanyOrg.setCommitFormat("$number$");		
        this.prmtCompanyOrg.setEditable(true);		
        this.prmtCompanyOrg.setRequired(true);
        // prmtStorageOrg		
        this.prmtStorageOrg.setDisplayFormat("$name$");		
        this.prmtStorageOrg.setEditFormat("$number$");		
        this.prmtStorageOrg.setCommitFormat("$number$");		
        // Despite its field name, this prompt box queries CheckItemQuery. No required or editable
        // flag is set on it.
        this.prmtStorageOrg.setQueryInfo("com.dornemex.eas.tm.td.cloud.datamodel.app.CheckItemQuery");
        // prmtWarehouse		
        this.prmtWarehouse.setQueryInfo("com.dornemex.eas.tm.td.basedata.app.TaxItemTypeQuery");		
        this.prmtWarehouse.setCommitFormat("$number$");		
        this.prmtWarehouse.setEditFormat("$number$");		
        this.prmtWarehouse.setDisplayFormat("$number$");
        // Both methods are empty in this class, so no field bindings or UI state rules are
        // registered.
        this.registerBindings();
        this.registerUIState();

    }

    public KDToolBar[] getUIMultiToolBar()
    {
        // Copies the inherited toolbars into a new array and adds none of its own. If super
        // returns null, the result is an empty array rather than null.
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
        // With a null layout, every child needs explicit bounds. The container fills the 470x260
        // form, offset by 1 pixel.
        this.setBounds(new Rectangle(10, 10, 470, 260));
        this.setLayout(null);
        kDContainer.setBounds(new Rectangle(1, 1, 470, 260));
        this.add(kDContainer, null);
        //kDContainer
        kDContainer.getContentPane().setLayout(null);
        // The panel takes the top 196 pixels. Below it at y=208, Calculate spans x 251 to 376 and
        // Exit spans x 387 to 460, so both end inside the 470-wide container.
        kDPanel.setBounds(new Rectangle(10, 2, 450, 196));
        kDContainer.getContentPane().add(kDPanel, null);
        btnCalculate.setBounds(new Rectangle(251, 208, 125, 21));
        kDContainer.getContentPane().add(btnCalculate, null);
        btnExit.setBounds(new Rectangle(387, 208, 73, 21));
        kDContainer.getContentPane().add(btnExit, null);
        //kDPanel
        kDPanel.setLayout(null);
        // The rows inside the panel run company at y=25, then two spinner rows at y=53 and y=81,
        // then kDLabelContainer3 at y=107 and kDLabelContainer2 at y=136, so the warehouse prompt
        // sits above the storage prompt.
        kDLabelContainer1.setBounds(new Rectangle(43, 25, 360, 20));
        kDPanel.add(kDLabelContainer1, null);
        kDLabelContainer2.setBounds(new Rectangle(43, 136, 360, 20));
        kDPanel.add(kDLabelContainer2, null);
        kDLabelContainer3.setBounds(new Rectangle(43, 107, 360, 20));
        kDPanel.add(kDLabelContainer3, null);
        // At y=53 the row reads label kDLabelContainer11 (x 43), then spinBeginYear (x 142), then
        // spinBeginPeriod (x 247). At y=81 it reads kDLabelContainer14, then spinEndYear, then
        // spinEndPeriod.
        kDLabelContainer11.setBounds(new Rectangle(43, 53, 99, 20));
        kDPanel.add(kDLabelContainer11, null);
        kDLabelContainer12.setBounds(new Rectangle(142, 81, 100, 20));
        kDPanel.add(kDLabelContainer12, null);
        kDLabelContainer14.setBounds(new Rectangle(43, 81, 99, 20));
        kDPanel.add(kDLabelContainer14, null);
        kDLabelContainer8.setBounds(new Rectangle(142, 53, 100, 20));
        kDPanel.add(kDLabelContainer8, null);
        kDLabelContainer9.setBounds(new Rectangle(247, 53, 85, 20));
        kDPanel.add(kDLabelContainer9, null);
        kDLabelContainer10.setBounds(new Rectangle(247, 81, 85, 20));
        kDPanel.add(kDLabelContainer10, null);
        //kDLabelContainer1
        kDLabelContainer1.setBoundEditor(prmtCompanyOrg);
        //kDLabelContainer2
        kDLabelContainer2.setBoundEditor(prmtStorageOrg);
        //kDLabelContainer3
        kDLabelContainer3.setBoundEditor(prmtWarehouse);
        //kDLabelContainer12
        kDLabelContainer12.setBoundEditor(spinEndYear);
        //kDLabelContainer8
        kDLabelContainer8.setBoundEditor(spinBeginYear);
        //kDLabelContainer9
        kDLabelContainer9.setBoundEditor(spinBeginPeriod);
        //kDLabelContainer10
        kDLabelContainer10.setBoundEditor(spinEndPeriod);

    }

    /**
     * output initUIMenuBarLayout method
     */
    public void initUIMenuBarLayout()
    {
        // All menus and items added here are inherited fields. This form contributes no menu
        // entries of its own.
        this.menuBar.add(menuFile);
        this.menuBar.add(menuTool);
        this.menuBar.add(MenuService);
        this.menuBar.add(menuHelp);
        //menuFile
        menuFile.add(menuItemPageSetup);
        menuFile.add(kDSeparator1);
        menuFile.add(menuItemCloudFeed);
        menuFile.add(menuItemCloudScreen);
        menuFile.add(menuItemCloudShare);
        menuFile.add(kdSeparatorFWFile1);
        menuFile.add(menuItemExitCurrent);
        //menuTool
        menuTool.add(menuItemSendMessage);
        menuTool.add(menuItemCalculator);
        menuTool.add(menuItemToolBarCustom);
        //MenuService
        MenuService.add(MenuItemKnowStore);
        MenuService.add(MenuItemAnwser);
        MenuService.add(SepratorService);
        MenuService.add(MenuItemRemoteAssist);
        //menuHelp
        menuHelp.add(menuItemHelp);
        menuHelp.add(kDSeparator12);
        menuHelp.add(menuItemRegPro);
        menuHelp.add(menuItemPersonalSite);
        menuHelp.add(helpseparatorDiv);
        menuHelp.add(menuitemProductval);
        menuHelp.add(kDSeparatorProduct);
        menuHelp.add(menuItemAbout);

    }

    /**
     * output initUIToolBarLayout method
     */
    public void initUIToolBarLayout()
    {
        // The toolbar gets only inherited buttons, because Calculate and Exit live in the content
        // area instead.
        this.toolBar.add(btnPageSetup);
        this.toolBar.add(btnCloud);
        this.toolBar.add(btnXunTong);
        this.toolBar.add(kDSeparatorCloud);

    }

    /**
     * output registerBindings method
     */
    private void registerBindings(){
    }

    /**
     * output registerUIState method
     */
    private void registerUIState(){
    }

    	/**
    	 * This class name is stamped on every RequestContext this form builds, both in prepareInit
    	 * and in prepareActionCalculate.
    	 */
    	public String getUIHandlerClassName() {
	    return "com.dornemex.eas.tm.td.cloud.datamodel.app.CheckItemCalculateUIHandler";
	}
	public IUIActionPostman prepareInit() {
    	// The request context is attached only when super returns a postman. A null is passed back
    	// unchanged.
    	IUIActionPostman clientHanlder = super.prepareInit();
		if (clientHanlder != null) {
			RequestContext prepareInitRequestContext = new RequestContext();
			prepareInitRequestContext.setClassName(getUIHandlerClassName());
	    	clientHanlder.setRequestContext(prepareInitRequestContext);
    	}
        return clientHanlder;
    }
    	
	/**
	 * Returning false reports that no prepare-init step is wanted, even though prepareInit builds
	 * a request.
	 */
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
        // Passes the value straight to the inherited setter with no checks or conversion.
        IObjectValue ov = dataObject;
        super.setDataObject(ov);
    }

    /**
     * output loadFields method
     */
    public void loadFields()
    {
        // Both loadFields and storeFields delegate fully to the inherited dataBinder.
        // registerBindings adds nothing to it here, so only bindings set up elsewhere take effect.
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
        // The validator returned by getValidator is installed as the custom validator of the
        // validate helper.
        getValidateHelper().setCustomValidator(getValidator());
	}

    /**
     * output setOprtState method
     */
    public void setOprtState(String oprtType)
    {
        super.setOprtState(oprtType);
    }

    /**
     * output actionCalculate_actionPerformed method
     */
        public void actionCalculate_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /**
     * Builds a fresh RequestContext on each call, naming the same handler class that prepareInit
     * uses.
     */
    public RequestContext prepareActionCalculate(IItemAction itemAction ) throws Exception
	{
        		RequestContext request = new RequestContext();
        		if(request != null){request.setClassName(getUIHandlerClassName());}
		        return request;
	}

    /**
     * Returning false reports that the calculate action needs no prepare request.
     */
    public boolean isPrepareActionCalculate() {
    	return false;
    }

    /**
     * output class ActionCalculate
     */
    protected class ActionCalculate extends ItemAction
    {
        public ActionCalculate()
        {
            // The no-argument form passes a null UI object to the full constructor.
            this(null);
        }

        public ActionCalculate(IUIObject uiObject)
        {
            super(uiObject);
            String _tempStr = null;
            // The description and name strings come from the enclosing form's resHelper, so this
            // constructor works only after jbInit has set resHelper.
            _tempStr = resHelper.getString("ActionCalculate.SHORT_DESCRIPTION");
            this.putValue(ItemAction.SHORT_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("ActionCalculate.LONG_DESCRIPTION");
            this.putValue(ItemAction.LONG_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("ActionCalculate.NAME");
            this.putValue(ItemAction.NAME, _tempStr);
        }

        public void actionPerformed(ActionEvent e)
        {
            // The org PK goes into the UI context before dispatch, so the handler method can read
            // it under the "ORG.PK" key.
            getUIContext().put("ORG.PK", getOrgPK(this));
            // The target method is named by string, so renaming actionCalculate_actionPerformed,
            // or overriding it under another name, breaks this dispatch without any compile error.
            innerActionPerformed("eas", AbstractCheckItemCalculateUI.this, "ActionCalculate", "actionCalculate_actionPerformed", e);
        }
    }

    /**
     * output getMetaDataPK method
     */
    public IMetaDataPK getMetaDataPK()
    {
        // Identifies this form's metadata by the package string and the short name
        // "CheckItemCalculateUI".
        return new MetaDataPK("com.dornemex.eas.tm.td.cloud.datamodel.client", "CheckItemCalculateUI");
    }

}
