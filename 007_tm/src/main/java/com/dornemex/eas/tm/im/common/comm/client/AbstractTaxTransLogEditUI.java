/*
 * Builds an edit form for a log record with three text properties: url, sendMsg and revMsg. The
 * constructor names editData as the default object, builds the controls in jbInit and then calls
 * initUIP. jbInit hides inherited buttons and menu items and binds each property to the text of a
 * control. setDataObject stores the record as a typed TaxTransLogInfo in editData. loadFields and
 * storeFields then copy between that record and the controls through dataBinder. getSelectors and
 * registerValidator list the same three property names, so a new field needs a binding, a selector
 * and a validator entry.
 */
package com.dornemex.eas.tm.im.common.comm.client;

import com.dornemex.bos.ctrl.swing.KDLabel;
import com.dornemex.bos.ctrl.swing.KDLabelContainer;
import com.dornemex.bos.ctrl.swing.KDScrollPane;
import com.dornemex.bos.ctrl.swing.KDTextArea;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.ctrl.swing.KDToolBar;
import com.dornemex.bos.ctrl.swing.StringUtils;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogInfo;

import java.awt.Rectangle;

import org.apache.log4j.Logger;

public abstract class AbstractTaxTransLogEditUI extends com.dornemex.eas.framework.client.EditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractTaxTransLogEditUI.class);
    protected KDLabelContainer contUrl;
    protected KDScrollPane kDScrollPane1;
    protected KDScrollPane kDScrollPane2;
    protected KDLabel kDLabel1;
    protected KDLabel kDLabel2;
    protected KDTextField txtUrl;
    protected KDTextArea txtSendMsg;
    protected KDTextArea txtRevMsg;
    /**
     * Typed view of the current record, set only in setDataObject; the constructor names this
     * field as the default object.
     */
    protected TaxTransLogInfo editData = null;
    /**
     * output class constructor
     */
    public AbstractTaxTransLogEditUI() throws Exception
    {
        super();
        // Set before jbInit so the default object name is known before bindings and controls
        // exist.
        this.defaultObjectName = "editData";
        jbInit();
        initUIP();
    }
    private void jbInit() throws Exception
    {
        // The bundle has to be loaded before the title and label texts below are read from it.
        this.resHelper = new ResourceBundleHelper(AbstractTaxTransLogEditUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.contUrl = new KDLabelContainer();
        this.kDScrollPane1 = new KDScrollPane();
        this.kDScrollPane2 = new KDScrollPane();
        this.kDLabel1 = new KDLabel();
        this.kDLabel2 = new KDLabel();
        this.txtUrl = new KDTextField();
        this.txtSendMsg = new KDTextArea();
        this.txtRevMsg = new KDTextArea();
        this.contUrl.setName("contUrl");
        this.kDScrollPane1.setName("kDScrollPane1");
        this.kDScrollPane2.setName("kDScrollPane2");
        this.kDLabel1.setName("kDLabel1");
        this.kDLabel2.setName("kDLabel2");
        this.txtUrl.setName("txtUrl");
        this.txtSendMsg.setName("txtSendMsg");
        this.txtRevMsg.setName("txtRevMsg");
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
        // contUrl		
        this.contUrl.setBoundLabelText(resHelper.getString("contUrl.boundLabelText"));		
        // Gives the URL label 140 of the container's 673 pixels, leaving the rest to the bound
        // text field.
        this.contUrl.setBoundLabelLength(140);		
        this.contUrl.setBoundLabelUnderline(true);
        // kDLabel1		
        this.kDLabel1.setText(resHelper.getString("kDLabel1.text"));
        // kDLabel2		
        this.kDLabel2.setText(resHelper.getString("kDLabel2.text"));
        // txtUrl		
        this.txtUrl.setMaxLength(255);
        this.registerBindings();
        this.registerUIState();
    }
    public KDToolBar[] getUIMultiToolBar(){
        java.util.List list = new java.util.ArrayList();
        KDToolBar[] bars = super.getUIMultiToolBar();
        if (bars != null) {
                        list.addAll(java.util.Arrays.asList(bars));
        }
        return (KDToolBar[])list.toArray(new KDToolBar[list.size()]);
    }
    /**
     * Places controls absolutely on a 700 by 615 panel: the URL row at the top, the sent-message
     * pane from y 65 to 302 and the received-message pane from y 349 to 599, each with its label
     * just above it.
     */
    public void initUIContentLayout() {
        this.setBounds(new Rectangle(10, 10, 700, 615));
        this.setLayout(null);
        contUrl.setBounds(new Rectangle(13, 10, 673, 19));
        this.add(contUrl, null);
        kDScrollPane1.setBounds(new Rectangle(11, 65, 675, 237));
        this.add(kDScrollPane1, null);
        kDScrollPane2.setBounds(new Rectangle(12, 349, 675, 250));
        this.add(kDScrollPane2, null);
        kDLabel1.setBounds(new Rectangle(12, 39, 68, 19));
        this.add(kDLabel1, null);
        kDLabel2.setBounds(new Rectangle(14, 315, 100, 19));
        this.add(kDLabel2, null);
        //contUrl
        contUrl.setBoundEditor(txtUrl);
        //kDScrollPane1
        kDScrollPane1.getViewport().add(txtSendMsg, null);
        //kDScrollPane2
        kDScrollPane2.getViewport().add(txtRevMsg, null);

    }
    /**
     * Adds the inherited menus, including items hidden in jbInit; those are present but not
     * visible.
     */
    public void initUIMenuBarLayout(){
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
     * Adds the inherited toolbar buttons in order; reset, page setup, print and the cloud buttons
     * were hidden in jbInit.
     */
    public void initUIToolBarLayout(){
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


    /**
     * Binds each record property to the text property of a control. For example, loadFields copies
     * editData's url into txtUrl, and storeFields copies it back.
     */
    private void registerBindings(){
        dataBinder.registerBinding("url", String.class, this.txtUrl, "text");
        dataBinder.registerBinding("sendMsg", String.class, this.txtSendMsg, "text");
        dataBinder.registerBinding("revMsg", String.class, this.txtRevMsg, "text");
    }
    private void registerUIState(){
    }
	/**
	 * prepareInit copies this name into its request context, which directs requests to the handler
	 * for this form.
	 */
	public String getUIHandlerClassName() {
	    return "com.dornemex.eas.tm.im.common.comm.app.TaxTransLogEditUIHandler";
	}
	/**
	 * Adds a request context naming the handler only when the parent returns a postman; a null
	 * from the parent is returned unchanged.
	 */
	public com.dornemex.bos.ui.util.IUIActionPostman prepareInit() {
    	com.dornemex.bos.ui.util.IUIActionPostman clientHanlder = super.prepareInit();
    	if (clientHanlder != null) {
    		com.dornemex.eas.framework.batchHandler.RequestContext  request = new com.dornemex.eas.framework.batchHandler.RequestContext();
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
     * The parent receives the object before the cast. Passing any type other than TaxTransLogInfo
     * therefore throws ClassCastException after the parent has already accepted it, while null
     * leaves editData null.
     */
    public void setDataObject(com.dornemex.bos.dao.IObjectValue dataObject) {
    	IObjectValue ov = dataObject;
        super.setDataObject(ov);
        editData = (TaxTransLogInfo)ov;         
    }
    /**
     * Moves values from the bound record into the three controls registered in registerBindings.
     */
    public void loadFields() {
                dataBinder.loadFields();
    }
    public void storeFields()
    {
		dataBinder.storeFields();
    }
	/**
	 * Registers each of the three bound properties for the Save check, along with the custom
	 * validator from getValidator.
	 */
	protected void registerValidator() {
        getValidateHelper().setCustomValidator(getValidator());
               this.getValidateHelper().registerBindProperty("url", "Save");
               this.getValidateHelper().registerBindProperty("sendMsg", "Save");
               this.getValidateHelper().registerBindProperty("revMsg", "Save");
	}
    public void setOprtState(String oprtType) {
        super.setOprtState(oprtType);
        if ("ADDNEW".equals(oprtState) || "EDIT".equals(oprtState) || "VIEW".equals(oprtState)) { }
    }

    /**
     * Each call builds a new collection naming url, sendMsg and revMsg, the same three properties
     * bound in registerBindings.
     */
    public com.dornemex.bos.metadata.entity.SelectorItemCollection getSelectors()
    {
        com.dornemex.bos.metadata.entity.SelectorItemCollection sic = new com.dornemex.bos.metadata.entity.SelectorItemCollection();
        String selectorAll = System.getProperty("selector.all");
        if(StringUtils.isEmpty(selectorAll)){
            selectorAll = "true";
        }
        sic.add(new SelectorItemInfo("url"));
        sic.add(new SelectorItemInfo("sendMsg"));
        sic.add(new SelectorItemInfo("revMsg"));
        return sic;
    }

    /**
     * Identifies this UI in metadata by its package and the name TaxTransLogEditUI.
     */
    public com.dornemex.bos.metadata.IMetaDataPK getMetaDataPK() {
    	return new com.dornemex.bos.metadata.MetaDataPK("com.dornemex.eas.tm.im.common.comm.client", "TaxTransLogEditUI");
    }

}
