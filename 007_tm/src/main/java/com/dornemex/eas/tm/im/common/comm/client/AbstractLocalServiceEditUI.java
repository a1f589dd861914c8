/*
 * Defines an abstract Swing edit form for one LocalServiceInfo record, which holds a service's
 * name, number, URLs, account and login data, data-centre name, language, state, a scheduled flag
 * and a description. The constructor runs jbInit, which builds the controls, labels them from the
 * resource bundle, hides unused inherited toolbar and menu entries, and registers one data binding
 * per property. setDataObject keeps the record in editData. loadFields and storeFields then copy
 * values between that record and the controls through the shared dataBinder. getSelectors and
 * registerValidator name the same thirteen properties as registerBindings, so a new field must be
 * added in all three places.
 */
package com.dornemex.eas.tm.im.common.comm.client;

import com.dornemex.bos.ctrl.swing.KDCheckBox;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDLabel;
import com.dornemex.bos.ctrl.swing.KDLabelContainer;
import com.dornemex.bos.ctrl.swing.KDScrollPane;
import com.dornemex.bos.ctrl.swing.KDTextArea;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.ctrl.swing.KDToolBar;
import com.dornemex.bos.ctrl.swing.StringUtils;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.IUIActionPostman;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.client.EditUI;
import com.dornemex.eas.tm.im.common.comm.IMLanguageEnum;
import com.dornemex.eas.tm.im.common.comm.LocalServiceInfo;
import com.dornemex.eas.tm.im.common.comm.ServiceStateEnum;
import com.dornemex.util.enums.EnumUtils;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Logger;

public abstract class AbstractLocalServiceEditUI extends EditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractLocalServiceEditUI.class);
    /**
     * Each label container pairs a resource-bundle caption with one editor; initUIContentLayout
     * attaches the editor and sets the container's fixed position.
     */
    protected KDLabelContainer contName;
    protected KDLabelContainer contNumber;
    protected KDLabelContainer contServiceURL;
    protected KDLabelContainer contApiUrl;
    protected KDLabelContainer contLoginUrl;
    protected KDLabelContainer contAccountId;
    protected KDLabelContainer contUser;
    protected KDLabelContainer contPwd;
    protected KDLabelContainer contDcName;
    protected KDLabelContainer contLanguage;
    protected KDLabelContainer contState;
    /**
     * Bound to the boolean isScheduled property through its selected state; jbInit disables it, so
     * the form only shows the stored value.
     */
    protected KDCheckBox chkIsScheduled;
    /**
     * Holds txtDescription in its viewport, so long descriptions scroll inside the 70-pixel-high
     * area set in initUIContentLayout.
     */
    protected KDScrollPane kDScrollPane1;
    /**
     * Caption for the description area; initUIContentLayout places it just above kDScrollPane1.
     */
    protected KDLabel kDLabel1;
    /**
     * String editors, each bound to the record property of the same name without the txt prefix,
     * for example txtDcName to dcName.
     */
    protected KDTextField txtName;
    protected KDTextField txtNumber;
    protected KDTextField txtServiceURL;
    protected KDTextField txtApiUrl;
    protected KDTextField txtLoginUrl;
    protected KDTextField txtAccountId;
    protected KDTextField txtUser;
    protected KDTextField txtPwd;
    protected KDTextField txtDcName;
    /**
     * Hold enum constants, not strings, because their selectedItem is bound to IMLanguageEnum and
     * ServiceStateEnum properties.
     */
    protected KDComboBox comboLanguage;
    protected KDComboBox comboState;
    protected KDTextArea txtDescription;
    /**
     * Typed reference to the record being edited; it stays null until setDataObject runs.
     */
    protected LocalServiceInfo editData = null;

    /**
     * jbInit must run before initUIP, because it creates every control and registers the bindings
     * that the later setup and loadFields rely on.
     */
    public AbstractLocalServiceEditUI() throws Exception
    {
        super();
        defaultObjectName = "editData";
        jbInit();
        initUIP();
    }

    /**
     * Creates resHelper first because every caption below is read from it. Controls are then
     * built, named and configured, and registerBindings runs last so that it receives real control
     * references rather than nulls.
     */
    private void jbInit() throws Exception
    {
        this.resHelper = new ResourceBundleHelper(AbstractLocalServiceEditUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.contName = new KDLabelContainer();
        this.contNumber = new KDLabelContainer();
        this.contServiceURL = new KDLabelContainer();
        this.contApiUrl = new KDLabelContainer();
        this.contLoginUrl = new KDLabelContainer();
        this.contAccountId = new KDLabelContainer();
        this.contUser = new KDLabelContainer();
        this.contPwd = new KDLabelContainer();
        this.contDcName = new KDLabelContainer();
        this.contLanguage = new KDLabelContainer();
        this.contState = new KDLabelContainer();
        this.chkIsScheduled = new KDCheckBox();
        this.kDScrollPane1 = new KDScrollPane();
        this.kDLabel1 = new KDLabel();
        this.txtName = new KDTextField();
        this.txtNumber = new KDTextField();
        this.txtServiceURL = new KDTextField();
        this.txtApiUrl = new KDTextField();
        this.txtLoginUrl = new KDTextField();
        this.txtAccountId = new KDTextField();
        this.txtUser = new KDTextField();
        this.txtPwd = new KDTextField();
        this.txtDcName = new KDTextField();
        this.comboLanguage = new KDComboBox();
        this.comboState = new KDComboBox();
        this.txtDescription = new KDTextArea();
        // Gives each component a name equal to its field name, so components can be told apart by
        // name at run time.
        this.contName.setName("contName");
        this.contNumber.setName("contNumber");
        this.contServiceURL.setName("contServiceURL");
        this.contApiUrl.setName("contApiUrl");
        this.contLoginUrl.setName("contLoginUrl");
        this.contAccountId.setName("contAccountId");
        this.contUser.setName("contUser");
        this.contPwd.setName("contPwd");
        this.contDcName.setName("contDcName");
        this.contLanguage.setName("contLanguage");
        this.contState.setName("contState");
        this.chkIsScheduled.setName("chkIsScheduled");
        this.kDScrollPane1.setName("kDScrollPane1");
        this.kDLabel1.setName("kDLabel1");
        this.txtName.setName("txtName");
        this.txtNumber.setName("txtNumber");
        this.txtServiceURL.setName("txtServiceURL");
        this.txtApiUrl.setName("txtApiUrl");
        this.txtLoginUrl.setName("txtLoginUrl");
        this.txtAccountId.setName("txtAccountId");
        this.txtUser.setName("txtUser");
        this.txtPwd.setName("txtPwd");
        this.txtDcName.setName("txtDcName");
        this.comboLanguage.setName("comboLanguage");
        this.comboState.setName("comboState");
        this.txtDescription.setName("txtDescription");
        // hide the inherited toolbar and menu entries not used here
        this.btnPageSetup.setVisible(false);		
        this.btnCloud.setVisible(false);		
        this.btnXunTong.setVisible(false);		
        this.kDSeparatorCloud.setVisible(false);		
        this.menuItemPageSetup.setVisible(false);		
        this.menuItemCloudFeed.setVisible(false);		
        // The cloud-screen item is both disabled and hidden; the later submit and reset entries
        // are treated the same way.
        this.menuItemCloudScreen.setEnabled(false);		
        this.menuItemCloudScreen.setVisible(false);		
        this.menuItemCloudShare.setVisible(false);		
        this.kdSeparatorFWFile1.setVisible(false);		
        this.kDSeparator2.setVisible(false);		
        this.menuItemPrint.setVisible(false);		
        this.menuItemPrintPreview.setVisible(false);		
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
        // contName		
        this.contName.setBoundLabelText(resHelper.getString("contName.boundLabelText"));		
        // Reserves 100 pixels of each container for its caption. With the 300-pixel containers set
        // in initUIContentLayout, about 200 pixels are left for the editor.
        this.contName.setBoundLabelLength(100);		
        this.contName.setBoundLabelUnderline(true);
        // contNumber		
        this.contNumber.setBoundLabelText(resHelper.getString("contNumber.boundLabelText"));		
        this.contNumber.setBoundLabelLength(100);		
        this.contNumber.setBoundLabelUnderline(true);
        // contServiceURL		
        this.contServiceURL.setBoundLabelText(resHelper.getString("contServiceURL.boundLabelText"));		
        this.contServiceURL.setBoundLabelLength(100);		
        this.contServiceURL.setBoundLabelUnderline(true);
        // contApiUrl		
        this.contApiUrl.setBoundLabelText(resHelper.getString("contApiUrl.boundLabelText"));		
        this.contApiUrl.setBoundLabelLength(100);		
        this.contApiUrl.setBoundLabelUnderline(true);
        // contLoginUrl		
        this.contLoginUrl.setBoundLabelText(resHelper.getString("contLoginUrl.boundLabelText"));		
        this.contLoginUrl.setBoundLabelLength(100);		
        this.contLoginUrl.setBoundLabelUnderline(true);
        // contAccountId		
        this.contAccountId.setBoundLabelText(resHelper.getString("contAccountId.boundLabelText"));		
        this.contAccountId.setBoundLabelLength(100);		
        this.contAccountId.setBoundLabelUnderline(true);
        // contUser		
        this.contUser.setBoundLabelText(resHelper.getString("contUser.boundLabelText"));		
        this.contUser.setBoundLabelLength(100);		
        this.contUser.setBoundLabelUnderline(true);
        // contPwd		
        this.contPwd.setBoundLabelText(resHelper.getString("contPwd.boundLabelText"));		
        this.contPwd.setBoundLabelLength(100);		
        this.contPwd.setBoundLabelUnderline(true);
        // contDcName		
        this.contDcName.setBoundLabelText(resHelper.getString("contDcName.boundLabelText"));		
        this.contDcName.setBoundLabelLength(100);		
        this.contDcName.setBoundLabelUnderline(true);
        // contLanguage		
        this.contLanguage.setBoundLabelText(resHelper.getString("contLanguage.boundLabelText"));		
        this.contLanguage.setBoundLabelLength(100);		
        this.contLanguage.setBoundLabelUnderline(true);
        // contState		
        this.contState.setBoundLabelText(resHelper.getString("contState.boundLabelText"));		
        this.contState.setBoundLabelLength(100);		
        this.contState.setBoundLabelUnderline(true);
        // chkIsScheduled		
        this.chkIsScheduled.setText(resHelper.getString("chkIsScheduled.text"));		
        // Disabled, so the scheduled flag can only come from the loaded record, never from the
        // user.
        this.chkIsScheduled.setEnabled(false);
        // kDLabel1		
        this.kDLabel1.setText(resHelper.getString("kDLabel1.text"));
        // txtName		
        this.txtName.setMaxLength(255);		
        this.txtName.setRequired(true);
        // txtNumber		
        this.txtNumber.setMaxLength(80);		
        this.txtNumber.setRequired(true);
        // txtServiceURL		
        this.txtServiceURL.setMaxLength(200);		
        this.txtServiceURL.setRequired(true);
        // txtApiUrl		
        this.txtApiUrl.setMaxLength(100);		
        this.txtApiUrl.setRequired(true);
        // txtLoginUrl		
        this.txtLoginUrl.setMaxLength(100);		
        this.txtLoginUrl.setRequired(true);
        // txtAccountId		
        this.txtAccountId.setMaxLength(100);		
        // Neither required nor editable, so the account id is only displayed from the bound
        // record.
        this.txtAccountId.setEnabled(false);
        // txtUser		
        this.txtUser.setMaxLength(200);		
        this.txtUser.setRequired(true);
        // txtPwd		
        this.txtPwd.setMaxLength(200);
        // txtDcName		
        this.txtDcName.setMaxLength(200);		
        this.txtDcName.setRequired(true);
        // comboLanguage		
        this.comboLanguage.addItems(EnumUtils.getEnumList("com.dornemex.eas.tm.im.common.comm.IMLanguageEnum").toArray());
        // comboState		
        this.comboState.addItems(EnumUtils.getEnumList("com.dornemex.eas.tm.im.common.comm.ServiceStateEnum").toArray());		
        // Disabled like chkIsScheduled, so the service state is shown but cannot be picked by
        // hand.
        this.comboState.setEnabled(false);
        // Bindings are registered only after every bound control exists; registerUIState runs
        // after it and has an empty body.
        this.registerBindings();
        this.registerUIState();

    }

    /**
     * Copies the inherited toolbars into a fresh array. If the superclass returns null, the result
     * is an empty array of length zero rather than null, so callers can loop over it without a
     * null check.
     */
    @Override
    public KDToolBar[] getUIMultiToolBar(){
        List list = new ArrayList();
        KDToolBar[] bars = super.getUIMultiToolBar();
        if (bars != null) {
            list.addAll(Arrays.asList(bars));
        }
        return (KDToolBar[])list.toArray(new KDToolBar[list.size()]);
    }

    /**
     * Uses a null layout with absolute pixel bounds in a 710 by 300 panel. Fields sit in two
     * columns starting at x=11 and x=400, in rows about 30 pixels apart. Editors are attached to
     * their containers after all containers have been added.
     */
    public void initUIContentLayout()
    {
        this.setBounds(new Rectangle(10, 10, 710, 300));
        this.setLayout(null);
        contName.setBounds(new Rectangle(400, 11, 300, 19));
        this.add(contName, null);
        contNumber.setBounds(new Rectangle(11, 11, 300, 19));
        this.add(contNumber, null);
        // Spans both columns, from x=11 to x=701, to leave room for a long service URL.
        contServiceURL.setBounds(new Rectangle(11, 41, 690, 19));
        this.add(contServiceURL, null);
        contApiUrl.setBounds(new Rectangle(400, 71, 300, 19));
        this.add(contApiUrl, null);
        contLoginUrl.setBounds(new Rectangle(11, 72, 300, 19));
        this.add(contLoginUrl, null);
        contAccountId.setBounds(new Rectangle(400, 102, 300, 19));
        this.add(contAccountId, null);
        contUser.setBounds(new Rectangle(11, 132, 300, 19));
        this.add(contUser, null);
        contPwd.setBounds(new Rectangle(400, 131, 300, 19));
        this.add(contPwd, null);
        contDcName.setBounds(new Rectangle(11, 102, 300, 19));
        this.add(contDcName, null);
        contLanguage.setBounds(new Rectangle(11, 162, 300, 19));
        this.add(contLanguage, null);
        contState.setBounds(new Rectangle(400, 163, 300, 19));
        this.add(contState, null);
        // Sits at the right edge of the row at y about 191, on the same line as kDLabel1 at x=11.
        chkIsScheduled.setBounds(new Rectangle(645, 191, 53, 19));
        this.add(chkIsScheduled, null);
        // Fills the bottom of the panel: 218 + 70 = 288, which stays inside the 300-pixel height.
        kDScrollPane1.setBounds(new Rectangle(11, 218, 690, 70));
        this.add(kDScrollPane1, null);
        kDLabel1.setBounds(new Rectangle(11, 195, 100, 19));
        this.add(kDLabel1, null);
        //contName
        contName.setBoundEditor(txtName);
        //contNumber
        contNumber.setBoundEditor(txtNumber);
        //contServiceURL
        contServiceURL.setBoundEditor(txtServiceURL);
        //contApiUrl
        contApiUrl.setBoundEditor(txtApiUrl);
        //contLoginUrl
        contLoginUrl.setBoundEditor(txtLoginUrl);
        //contAccountId
        contAccountId.setBoundEditor(txtAccountId);
        //contUser
        contUser.setBoundEditor(txtUser);
        //contPwd
        contPwd.setBoundEditor(txtPwd);
        //contDcName
        contDcName.setBoundEditor(txtDcName);
        //contLanguage
        contLanguage.setBoundEditor(comboLanguage);
        //contState
        contState.setBoundEditor(comboState);
        //kDScrollPane1
        kDScrollPane1.getViewport().add(txtDescription, null);

    }

    /**
     * Adds the inherited menus in a fixed order. Items hidden or disabled in jbInit, such as
     * print, page setup and reset, are still added here but stay invisible.
     */
    public void initUIMenuBarLayout()
    {
        this.menuBar.add(menuFile);
        this.menuBar.add(menuEdit);
        this.menuBar.add(MenuService);
        this.menuBar.add(menuView);
        this.menuBar.add(menuBiz);
        this.menuBar.add(menuTool);
        this.menuBar.add(menuHelp);
        //menuFile
        menuFile.add(menuItemAddNew);
        menuFile.add(kDSeparator1);
        menuFile.add(menuItemCloudFeed);
        menuFile.add(menuItemSave);
        menuFile.add(menuItemCloudScreen);
        menuFile.add(menuItemSubmit);
        menuFile.add(menuItemCloudShare);
        menuFile.add(menuSubmitOption);
        menuFile.add(kdSeparatorFWFile1);
        menuFile.add(rMenuItemSubmit);
        menuFile.add(rMenuItemSubmitAndAddNew);
        menuFile.add(rMenuItemSubmitAndPrint);
        menuFile.add(separatorFile1);
        menuFile.add(MenuItemAttachment);
        menuFile.add(kDSeparator2);
        menuFile.add(menuItemPageSetup);
        menuFile.add(menuItemPrint);
        menuFile.add(menuItemPrintPreview);
        menuFile.add(kDSeparator3);
        menuFile.add(menuItemExitCurrent);
        //menuSubmitOption
        menuSubmitOption.add(chkMenuItemSubmitAndAddNew);
        menuSubmitOption.add(chkMenuItemSubmitAndPrint);
        //menuEdit
        menuEdit.add(menuItemCopy);
        menuEdit.add(menuItemEdit);
        menuEdit.add(menuItemRemove);
        menuEdit.add(kDSeparator4);
        menuEdit.add(menuItemReset);
        //MenuService
        MenuService.add(MenuItemKnowStore);
        MenuService.add(MenuItemAnwser);
        MenuService.add(SepratorService);
        MenuService.add(MenuItemRemoteAssist);
        //menuView
        menuView.add(menuItemFirst);
        menuView.add(menuItemPre);
        menuView.add(menuItemNext);
        menuView.add(menuItemLast);
        //menuBiz
        menuBiz.add(menuItemCancelCancel);
        menuBiz.add(menuItemCancel);
        //menuTool
        menuTool.add(menuItemMsgFormat);
        menuTool.add(menuItemSendMessage);
        menuTool.add(menuItemCalculator);
        menuTool.add(menuItemToolBarCustom);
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
     * btnCloud, btnXunTong, btnReset, kDSeparatorCloud and btnPageSetup are added here as well,
     * but jbInit has already hidden them, so they take up no visible slot.
     */
    public void initUIToolBarLayout()
    {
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
        this.toolBar.add(btnCancelCancel);
        this.toolBar.add(btnCancel);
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


    }

    /**
     * Each call links a record property to a control property with a value type. For example,
     * "language" is tied to comboLanguage.selectedItem as IMLanguageEnum, which works only because
     * jbInit filled the combo with those enum constants.
     */
    private void registerBindings(){
        dataBinder.registerBinding("isScheduled", boolean.class, this.chkIsScheduled, "selected");
        dataBinder.registerBinding("name", String.class, this.txtName, "text");
        dataBinder.registerBinding("number", String.class, this.txtNumber, "text");
        dataBinder.registerBinding("serviceURL", String.class, this.txtServiceURL, "text");
        dataBinder.registerBinding("apiUrl", String.class, this.txtApiUrl, "text");
        dataBinder.registerBinding("loginUrl", String.class, this.txtLoginUrl, "text");
        dataBinder.registerBinding("accountId", String.class, this.txtAccountId, "text");
        dataBinder.registerBinding("user", String.class, this.txtUser, "text");
        dataBinder.registerBinding("pwd", String.class, this.txtPwd, "text");
        dataBinder.registerBinding("dcName", String.class, this.txtDcName, "text");
        dataBinder.registerBinding("language", IMLanguageEnum.class, this.comboLanguage, "selectedItem");
        dataBinder.registerBinding("state", ServiceStateEnum.class, this.comboState, "selectedItem");
        dataBinder.registerBinding("description", String.class, this.txtDescription, "text");		
    }
	/**
	 * Has an empty body, so operation states change no control beyond what jbInit set.
	 */
	private void registerUIState() {		
	}
    /**
     * prepareInit places this handler class name in the request context it attaches to the action
     * postman.
     */
    public String getUIHandlerClassName() {
        return "com.dornemex.eas.tm.im.common.comm.app.LocalServiceEditUIHandler";
    } 
    /**
     * Attaches a RequestContext that names the server-side handler to the postman from the
     * superclass. If the superclass returns null, no context is built and null is returned as is.
     */
    @Override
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

	/**
	 * Only delegates; the controls it may use already exist because the constructor calls it after
	 * jbInit.
	 */
	@Override
	protected void initUIP() {
        super.initUIP();
    }

    /**
     * The superclass receives the object before the cast. An object that is not a LocalServiceInfo
     * would throw ClassCastException after the superclass already holds it. A null argument simply
     * leaves editData null.
     */
    @Override
    public void setDataObject(IObjectValue dataObject)
    {
    	IObjectValue ov = dataObject;
        super.setDataObject(ov);
        editData = (LocalServiceInfo)ov;
    }

    /**
     * Copies every bound property of the current record into its control through dataBinder. It
     * needs setDataObject to have supplied a record first.
     */
    public void loadFields()
    {
                dataBinder.loadFields();
    }

    /**
     * Copies control values back into the record, the reverse of loadFields, so edits reach
     * editData before it is saved.
     */
    public void storeFields()
    {
		dataBinder.storeFields();
    }

    /**
     * Installs the custom validator, then ties every bound property to the "Save" action. The list
     * matches registerBindings one to one, thirteen properties in all.
     */
    protected void registerValidator()
    {
        getValidateHelper().setCustomValidator(getValidator());
    	getValidateHelper().registerBindProperty("isScheduled", "Save");    		
    	getValidateHelper().registerBindProperty("name", "Save");    		
    	getValidateHelper().registerBindProperty("number", "Save");    		
    	getValidateHelper().registerBindProperty("serviceURL", "Save");    		
    	getValidateHelper().registerBindProperty("apiUrl", "Save");    		
    	getValidateHelper().registerBindProperty("loginUrl", "Save");    		
    	getValidateHelper().registerBindProperty("accountId", "Save");    		
    	getValidateHelper().registerBindProperty("user", "Save");    		
    	getValidateHelper().registerBindProperty("pwd", "Save");    		
    	getValidateHelper().registerBindProperty("dcName", "Save");    		
    	getValidateHelper().registerBindProperty("language", "Save");    		
    	getValidateHelper().registerBindProperty("state", "Save");    		
    	getValidateHelper().registerBindProperty("description", "Save");    		
    }

    /**
     * The superclass records the new state first. The ADDNEW, EDIT and VIEW branches are empty, so
     * every state behaves the same here.
     */
    @Override
    public void setOprtState(String oprtType)
    {
        super.setOprtState(oprtType);
        if ("ADDNEW".equals(this.oprtState)) {
        }
        else if ("EDIT".equals(this.oprtState)) {
        }
        else if ("VIEW".equals(this.oprtState)) {
        }

    }
    /**
     * Builds the list of properties to fetch for the record. It names the same thirteen properties
     * as the bindings, so every bound control has a value to load.
     */
    public SelectorItemCollection getSelectors()
    {
        SelectorItemCollection sic = new SelectorItemCollection();
        // Reads the selector.all system property and falls back to "true" when it is absent or
        // empty.
        String selectorAll = System.getProperty("selector.all");
		if (StringUtils.isEmpty(selectorAll))
		{
			selectorAll = "true";
		}
        // Same order as registerBindings. A property bound there but left out here would not be
        // fetched, and its control would load no value.
        sic.add(new SelectorItemInfo("isScheduled"));    
        sic.add(new SelectorItemInfo("name"));    
        sic.add(new SelectorItemInfo("number"));    
        sic.add(new SelectorItemInfo("serviceURL"));    
        sic.add(new SelectorItemInfo("apiUrl"));    
        sic.add(new SelectorItemInfo("loginUrl"));    
        sic.add(new SelectorItemInfo("accountId"));    
        sic.add(new SelectorItemInfo("user"));    
        sic.add(new SelectorItemInfo("pwd"));    
        sic.add(new SelectorItemInfo("dcName"));    
        sic.add(new SelectorItemInfo("language"));    
        sic.add(new SelectorItemInfo("state"));    
        sic.add(new SelectorItemInfo("description"));    
        return sic;
    }        
	/**
	 * Returns a metadata key built from the client package and the name LocalServiceEditUI, not
	 * from this abstract class's name.
	 */
	public IMetaDataPK getMetaDataPK() {
    	return new MetaDataPK("com.dornemex.eas.tm.im.common.comm.client", "LocalServiceEditUI");
    }

}
