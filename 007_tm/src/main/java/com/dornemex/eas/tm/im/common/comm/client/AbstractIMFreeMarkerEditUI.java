/*
 * Swing edit form for an IMFreeMarkerInfo record, built on the framework EditUI. The constructor
 * runs jbInit, then initUIP. jbInit creates and names the widgets, hides print, reset, cloud and
 * ring-submit actions, and registers the data bindings; the layout methods then place the widgets
 * by absolute bounds. Data moves through dataBinder: setDataObject keeps the record in editData,
 * loadFields copies its isScheduled, name, number, description and context properties into the
 * widgets, and storeFields writes them back. getSelectors lists the same five properties for
 * loading, and registerValidator ties them to the Save action.
 */
package com.dornemex.eas.tm.im.common.comm.client;

import com.dornemex.bos.ctrl.swing.KDCheckBox;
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
import com.dornemex.eas.tm.im.common.comm.IMFreeMarkerInfo;

import java.awt.Rectangle;

import org.apache.log4j.Logger;

public abstract class AbstractIMFreeMarkerEditUI extends com.dornemex.eas.framework.client.EditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractIMFreeMarkerEditUI.class);
    protected KDLabelContainer contName;
    protected KDLabelContainer contNumber;
    protected KDLabelContainer contDescription;
    protected KDCheckBox chkIsScheduled;
    protected KDLabel kDLabel1;
    protected KDScrollPane kDScrollPane1;
    protected KDTextField txtName;
    protected KDTextField txtNumber;
    protected KDTextField txtDescription;
    /**
     * Multi-line text area bound to the record's context property; it sits inside kDScrollPane1's
     * viewport rather than directly on the form.
     */
    protected KDTextArea freeMarkerContext;
    /**
     * Typed view of the current data object, assigned only in setDataObject; it stays null until a
     * record is set.
     */
    protected IMFreeMarkerInfo editData = null;
    public AbstractIMFreeMarkerEditUI() throws Exception
    {
        super();
        // Records the name of the field holding the bound record, editData, before jbInit and
        // initUIP run.
        this.defaultObjectName = "editData";
        // Widgets and bindings are created first; initUIP then runs the inherited UI setup.
        jbInit();
        initUIP();
    }
    private void jbInit() throws Exception
    {
        // Labels and the title come from the resource bundle named after this class, using keys
        // such as this.title and contName.boundLabelText.
        this.resHelper = new ResourceBundleHelper(AbstractIMFreeMarkerEditUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.contName = new KDLabelContainer();
        this.contNumber = new KDLabelContainer();
        this.contDescription = new KDLabelContainer();
        this.chkIsScheduled = new KDCheckBox();
        this.kDLabel1 = new KDLabel();
        this.kDScrollPane1 = new KDScrollPane();
        this.txtName = new KDTextField();
        this.txtNumber = new KDTextField();
        this.txtDescription = new KDTextField();
        this.freeMarkerContext = new KDTextArea();
        this.contName.setName("contName");
        this.contNumber.setName("contNumber");
        this.contDescription.setName("contDescription");
        this.chkIsScheduled.setName("chkIsScheduled");
        this.kDLabel1.setName("kDLabel1");
        this.kDScrollPane1.setName("kDScrollPane1");
        this.txtName.setName("txtName");
        this.txtNumber.setName("txtNumber");
        this.txtDescription.setName("txtDescription");
        this.freeMarkerContext.setName("freeMarkerContext");
        // Hides inherited page setup, cloud, print, reset and ring-submit controls; several are
        // also disabled, so they stay inactive if something shows them again.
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
        this.contName.setBoundLabelText(resHelper.getString("contName.boundLabelText"));
        this.contName.setBoundLabelLength(100);
        this.contName.setBoundLabelUnderline(true);
        this.contNumber.setBoundLabelText(resHelper.getString("contNumber.boundLabelText"));
        this.contNumber.setBoundLabelLength(100);
        this.contNumber.setBoundLabelUnderline(true);
        this.contDescription.setBoundLabelText(resHelper.getString("contDescription.boundLabelText"));
        this.contDescription.setBoundLabelLength(100);
        this.contDescription.setBoundLabelUnderline(true);
        this.chkIsScheduled.setText(resHelper.getString("chkIsScheduled.text"));
        // Disabled, so the box displays isScheduled but the user cannot toggle it.
        this.chkIsScheduled.setEnabled(false);
        this.kDLabel1.setText(resHelper.getString("kDLabel1.text"));
        // Length limits are 255 characters for name and description and 80 for number; name,
        // number and the template text are marked required.
        this.txtName.setMaxLength(255);
        this.txtName.setRequired(true);
        this.txtNumber.setMaxLength(80);
        this.txtNumber.setRequired(true);
        this.txtDescription.setMaxLength(255);
        this.freeMarkerContext.setRequired(true);
        // Bindings are registered once, after the widgets exist, and loadFields and storeFields
        // depend on them.
        this.registerBindings();
        this.registerUIState();
    }
    /**
     * Returns a copy of the inherited toolbar array, or an empty array when the parent returns
     * null; no bars of its own are added.
     */
    public KDToolBar[] getUIMultiToolBar(){
        java.util.List list = new java.util.ArrayList();
        KDToolBar[] bars = super.getUIMultiToolBar();
        if (bars != null) {
            list.addAll(java.util.Arrays.asList(bars));
        }
        return (KDToolBar[])list.toArray(new KDToolBar[list.size()]);
    }
    public void initUIContentLayout() {
        // Absolute layout on a 710 by 629 panel. Number sits on the left at x 10 and name on the
        // right at x 371 in the first row, description spans the second row, and the scroll pane
        // fills the rest from y 80.
        this.setBounds(new Rectangle(10, 10, 710, 629));
		this.setLayout(null);
        contName.setBounds(new Rectangle(371, 10, 330, 19));
        this.add(contName, null);
        contNumber.setBounds(new Rectangle(10, 10, 330, 19));
        this.add(contNumber, null);
        contDescription.setBounds(new Rectangle(9, 35, 693, 19));
        this.add(contDescription, null);
        chkIsScheduled.setBounds(new Rectangle(640, 58, 61, 19));
        this.add(chkIsScheduled, null);
        kDLabel1.setBounds(new Rectangle(10, 60, 100, 19));
        this.add(kDLabel1, null);
        kDScrollPane1.setBounds(new Rectangle(11, 80, 688, 539));
        this.add(kDScrollPane1, null);
        // Editors are attached to their label containers, and the text area goes into the scroll
        // pane's viewport so long templates scroll.
        contName.setBoundEditor(txtName);
        contNumber.setBoundEditor(txtNumber);
        contDescription.setBoundEditor(txtDescription);
        kDScrollPane1.getViewport().add(freeMarkerContext, null);
    }
    public void initUIMenuBarLayout()
    {
        // Menu order follows these add calls; items hidden in jbInit are still added but stay
        // invisible.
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
    public void initUIToolBarLayout()
    {
        // Button order follows these add calls; btnCloud, btnXunTong, btnReset and btnPageSetup
        // are added even though jbInit hid them.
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
    }
    private void registerBindings(){
        // Maps record properties to widget properties: the boolean isScheduled to the check box's
        // selected state and the four strings to text. These property names must match those in
        // getSelectors and registerValidator.
        dataBinder.registerBinding("isScheduled", boolean.class, this.chkIsScheduled, "selected");
        dataBinder.registerBinding("name", String.class, this.txtName, "text");
        dataBinder.registerBinding("number", String.class, this.txtNumber, "text");
        dataBinder.registerBinding("description", String.class, this.txtDescription, "text");
        dataBinder.registerBinding("context", String.class, this.freeMarkerContext, "text");
    }
	private void registerUIState(){    
		
	}
	/**
	 * Names the server-side handler class, which prepareInit places into the request context.
	 */
	public String getUIHandlerClassName() {
        return "com.dornemex.eas.tm.im.common.comm.app.IMFreeMarkerEditUIHandler";
	}
	/**
	 * Attaches a RequestContext naming the handler class to the inherited postman; when the parent
	 * returns null, null is returned unchanged.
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
    /**
     * Hands the object to the parent first, then keeps it cast to IMFreeMarkerInfo; any other
     * IObjectValue type throws ClassCastException here, after the parent has already taken it.
     */
    public void setDataObject(IObjectValue dataObject) {
    	IObjectValue ov = dataObject;
        super.setDataObject(ov);
        this.editData = (IMFreeMarkerInfo)ov;
    }
    /**
     * Pushes the bound record's values into the widgets through the bindings from
     * registerBindings.
     */
    public void loadFields() {
        dataBinder.loadFields();
    }
    /**
     * Reverse of loadFields: copies widget values back into the bound record.
     */
    public void storeFields(){
        dataBinder.storeFields();
    }
	/**
	 * Installs getValidator's custom validator, then binds all five properties to the Save action
	 * so they are checked when Save runs.
	 */
	protected void registerValidator()
	{
		this.getValidateHelper().setCustomValidator(getValidator());
		this.getValidateHelper().registerBindProperty("isScheduled", "Save");    
		this.getValidateHelper().registerBindProperty("name", "Save");    
		this.getValidateHelper().registerBindProperty("number", "Save");    
		this.getValidateHelper().registerBindProperty("description", "Save");    
		this.getValidateHelper().registerBindProperty("context", "Save");    
	}
	public void setOprtState(String oprtType)
	{
    	super.setOprtState(oprtType);
		if("ADDNEW".equals(this.oprtState)||"EDIT".equals(this.oprtState)||"VIEW".equals(this.oprtState))
		{
 		}
	}

	/**
	 * Builds the property list used to load the record, holding the five bound properties in
	 * binding order.
	 */
	public SelectorItemCollection getSelectors()
	{
		SelectorItemCollection sic = new SelectorItemCollection();
		String selectorAll = System.getProperty("selector.all");
		if(StringUtils.isEmpty(selectorAll))
		{
			selectorAll = "true";
		}
        
        sic.add(new SelectorItemInfo("isScheduled"));
        sic.add(new SelectorItemInfo("name"));
        sic.add(new SelectorItemInfo("number"));
        sic.add(new SelectorItemInfo("description"));
        sic.add(new SelectorItemInfo("context"));
		return sic;
	}
	/**
	 * Identifies the form's metadata by package name and the IMFreeMarkerEditUI name rather than
	 * this abstract class's name.
	 */
	public IMetaDataPK getMetaDataPK()
	{
		return new MetaDataPK("com.dornemex.eas.tm.im.common.comm.client", "IMFreeMarkerEditUI");
    }

}
