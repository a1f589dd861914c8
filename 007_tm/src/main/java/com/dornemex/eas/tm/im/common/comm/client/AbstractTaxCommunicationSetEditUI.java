/*
 * Builds the edit form for a CommunicationSetInfo record: three required URL text fields, a
 * default tax number field and a checkbox. Each control is tied to a record property by name. The
 * constructor sets defaultObjectName, then jbInit creates and labels every control and registers
 * the bindings, then initUIP runs. setDataObject hands the record to the parent and keeps a typed
 * copy in editData. loadFields and storeFields move values between record and controls through the
 * bindings, and getSelectors names the same five properties. Print, page-setup, reset and the
 * submit variants are hidden.
 */
package com.dornemex.eas.tm.im.common.comm.client;

import com.dornemex.bos.ctrl.swing.KDCheckBox;
import com.dornemex.bos.ctrl.swing.KDLabelContainer;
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
import com.dornemex.eas.tm.im.common.comm.CommunicationSetInfo;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Abstract base for the communication settings form; it lays out and binds the controls and does
 * no other work on the record.
 */
public abstract class AbstractTaxCommunicationSetEditUI extends EditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractTaxCommunicationSetEditUI.class);
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer contPwyURL;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer contPwyDevURL;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer contPwySocketURL;
    protected com.dornemex.bos.ctrl.swing.KDCheckBox chkIsPwyDev;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer kDLabelContainer1;
    protected com.dornemex.bos.ctrl.swing.KDTextField txtPwyURL;
    protected com.dornemex.bos.ctrl.swing.KDTextField txtPwyDevURL;
    protected com.dornemex.bos.ctrl.swing.KDTextField txtPwySocketURL;
    protected com.dornemex.bos.ctrl.swing.KDTextField txtDefaultTaxNumber;
    /**
     * Holds the record last passed to setDataObject, cast to CommunicationSetInfo; it stays null
     * until that call. The constructor names this field as defaultObjectName.
     */
    protected CommunicationSetInfo editData = null;

    public AbstractTaxCommunicationSetEditUI() throws Exception
    {
        super();
        this.defaultObjectName = "editData";
        // jbInit creates every control and registers its binding, so all of them exist before
        // initUIP runs.
        jbInit();
        initUIP();
        
    }
    
    private void jbInit() throws Exception
    {
        this.resHelper = new ResourceBundleHelper(AbstractTaxCommunicationSetEditUI.class.getName());
        // Every label and the title are looked up by key in the resource bundle named after this
        // class. Each control is created before any setter touches it.
        this.setUITitle(resHelper.getString("this.title"));        this.contPwyURL = new KDLabelContainer();
        this.contPwyDevURL = new KDLabelContainer();
        this.contPwySocketURL = new KDLabelContainer();
        this.chkIsPwyDev = new KDCheckBox();
        this.kDLabelContainer1 = new KDLabelContainer();
        this.txtPwyURL = new KDTextField();
        this.txtPwyDevURL = new KDTextField();
        this.txtPwySocketURL = new KDTextField();
        this.txtDefaultTaxNumber = new KDTextField();
        this.contPwyURL.setName("contPwyURL");
        this.contPwyDevURL.setName("contPwyDevURL");
        this.contPwySocketURL.setName("contPwySocketURL");
        this.chkIsPwyDev.setName("chkIsPwyDev");
        this.kDLabelContainer1.setName("kDLabelContainer1");
        this.txtPwyURL.setName("txtPwyURL");
        this.txtPwyDevURL.setName("txtPwyDevURL");
        this.txtPwySocketURL.setName("txtPwySocketURL");
        this.txtDefaultTaxNumber.setName("txtDefaultTaxNumber");
        // CoreUI		
        this.btnPageSetup.setVisible(false);		
        this.menuItemPageSetup.setVisible(false);		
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
        // contPwyURL		
        this.contPwyURL.setBoundLabelText(resHelper.getString("contPwyURL.boundLabelText"));		
        // The four label containers all use a 150-pixel label, so their editors start at the same
        // offset.
        this.contPwyURL.setBoundLabelLength(150);		
        this.contPwyURL.setBoundLabelUnderline(true);
        // contPwyDevURL		
        this.contPwyDevURL.setBoundLabelText(resHelper.getString("contPwyDevURL.boundLabelText"));		
        this.contPwyDevURL.setBoundLabelLength(150);		
        this.contPwyDevURL.setBoundLabelUnderline(true);
        // contPwySocketURL		
        this.contPwySocketURL.setBoundLabelText(resHelper.getString("contPwySocketURL.boundLabelText"));		
        this.contPwySocketURL.setBoundLabelLength(150);		
        this.contPwySocketURL.setBoundLabelUnderline(true);
        // chkIsPwyDev		
        this.chkIsPwyDev.setText(resHelper.getString("chkIsPwyDev.text"));
        // kDLabelContainer1		
        this.kDLabelContainer1.setBoundLabelText(resHelper.getString("kDLabelContainer1.boundLabelText"));		
        this.kDLabelContainer1.setBoundLabelLength(150);		
        this.kDLabelContainer1.setBoundLabelUnderline(true);
        // txtPwyURL		
        this.txtPwyURL.setMaxLength(255);		
        this.txtPwyURL.setRequired(true);
        // txtPwyDevURL		
        this.txtPwyDevURL.setMaxLength(255);		
        this.txtPwyDevURL.setRequired(true);
        // txtPwySocketURL		
        this.txtPwySocketURL.setMaxLength(255);		
        this.txtPwySocketURL.setRequired(true);
        // txtDefaultTaxNumber		
        this.txtDefaultTaxNumber.setMaxLength(255);
        // Bindings are registered last because registerBinding receives the control objects;
        // before the constructors above ran, those fields were still null.
        registerBindings();
        registerUIState();
    }

    /**
     * Copies the parent's toolbars into a new array and adds none of its own. If the parent
     * returns 2 toolbars, the result holds those same 2. A null from the parent gives an empty
     * array.
     */
    public KDToolBar[] getUIMultiToolBar() {
		List toolBars = new ArrayList();
		KDToolBar[] defaultToolBars = super.getUIMultiToolBar();
		if (defaultToolBars != null)
			toolBars.addAll(Arrays.asList(defaultToolBars));

		return (KDToolBar[]) toolBars.toArray(new KDToolBar[toolBars.size()]);
    }

    /**
     * With a null layout manager the rectangles alone set positions inside a 500x220 panel. The
     * checkbox sits at y=180, below kDLabelContainer1 at y=137, even though it is added first.
     * setBoundEditor then puts each text field inside its label container.
     */
    public void initUIContentLayout()
    {
        this.setBounds(new Rectangle(10, 10, 500, 220));
        this.setLayout(null);
        contPwyURL.setBounds(new Rectangle(50, 21, 400, 20));
        this.add(contPwyURL, null);
        contPwyDevURL.setBounds(new Rectangle(52, 60, 400, 20));
        this.add(contPwyDevURL, null);
        contPwySocketURL.setBounds(new Rectangle(50, 97, 400, 20));
        this.add(contPwySocketURL, null);
        chkIsPwyDev.setBounds(new Rectangle(51, 180, 140, 19));
        this.add(chkIsPwyDev, null);
        kDLabelContainer1.setBounds(new Rectangle(51, 137, 400, 20));
        this.add(kDLabelContainer1, null);
        //contPwyURL
        contPwyURL.setBoundEditor(txtPwyURL);
        //contPwyDevURL
        contPwyDevURL.setBoundEditor(txtPwyDevURL);
        //contPwySocketURL
        contPwySocketURL.setBoundEditor(txtPwySocketURL);
        //kDLabelContainer1
        kDLabelContainer1.setBoundEditor(txtDefaultTaxNumber);

    }

    /**
     * Menu order follows the add calls. Items hidden in jbInit, such as page setup and print, are
     * still added.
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
        /*** File ***/        this.menuFile.add(menuItemAddNew);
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
        /*** Submit Option ***/
        this.menuSubmitOption.add(chkMenuItemSubmitAndAddNew);
        this.menuSubmitOption.add(chkMenuItemSubmitAndPrint);
        /*** Edit ***/
        this.menuEdit.add(menuItemCopy);
        this.menuEdit.add(menuItemEdit);
        this.menuEdit.add(menuItemRemove);
        this.menuEdit.add(kDSeparator4);
        this.menuEdit.add(menuItemReset);
        /*** Service ***/
        this.MenuService.add(MenuItemKnowStore);
        this.MenuService.add(MenuItemAnwser);
        this.MenuService.add(SepratorService);
        this.MenuService.add(MenuItemRemoteAssist);
        /*** View ***/
        this.menuView.add(menuItemFirst);
        this.menuView.add(menuItemPre);
        this.menuView.add(menuItemNext);
        this.menuView.add(menuItemLast);
        /*** Biz ***/
        this.menuBiz.add(menuItemCancelCancel);
        this.menuBiz.add(menuItemCancel);
        /*** Tool ***/
        this.menuTool.add(menuItemMsgFormat);
        this.menuTool.add(menuItemSendMessage);
        this.menuTool.add(menuItemCalculator);
        this.menuTool.add(menuItemToolBarCustom);
        /*** Help ***/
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
     * btnReset and btnPageSetup are added here even though jbInit hides them.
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
     * The first argument is the record property and the last is the control property it maps to.
     * The checkbox maps through "selected" as a boolean, and the text fields map through "text" as
     * strings. The same five names appear in registerValidator and getSelectors.
     */
    private void registerBindings()
    {
        dataBinder.registerBinding("isPwyDev", boolean.class, this.chkIsPwyDev, "selected");
        dataBinder.registerBinding("pwyURL", String.class, this.txtPwyURL, "text");
        dataBinder.registerBinding("pwyDevURL", String.class, this.txtPwyDevURL, "text");
        dataBinder.registerBinding("pwySocketURL", String.class, this.txtPwySocketURL, "text");
        dataBinder.registerBinding("defaultTaxNumber", String.class, this.txtDefaultTaxNumber, "text");
    }

    private void registerUIState()
    {
    }

	/**
	 * prepareInit puts this handler class name into the request context.
	 */
	public String getUIHandlerClassName() {
	    return "com.dornemex.eas.tm.im.common.comm.app.TaxCommunicationSetEditUIHandler";
	}

	/**
	 * When the parent returns a postman, it gets a new RequestContext naming the handler class. A
	 * null postman is returned unchanged.
	 */
	public IUIActionPostman prepareInit() {
		IUIActionPostman clientHanlder = super.prepareInit();
		if (clientHanlder != null) {
			RequestContext rqInit = new RequestContext();
			rqInit.setClassName(this.getUIHandlerClassName());
			clientHanlder.setRequestContext(rqInit);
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
     * The parent receives the object before the cast. An object that is not a CommunicationSetInfo
     * throws ClassCastException after the parent has already taken it. A null passes the cast and
     * sets editData to null.
     */
    public void setDataObject(IObjectValue dataObject)
    {
        IObjectValue ov = dataObject;
		
        super.setDataObject(ov);
        

		this.editData = (CommunicationSetInfo)ov;

     }

    /**
     * Copies values from the bound record into the controls, using the bindings from
     * registerBindings.
     */
    public void loadFields()
    {
        dataBinder.loadFields();
    }
        
    /**
     * Copies control values back into the bound record, the reverse of loadFields.
     */
    public void storeFields()
    {
        dataBinder.storeFields();
    }
	
    /**
     * Installs the custom validator from getValidator, then registers all five bound properties
     * for checking on the "Save" action.
     */
    protected void registerValidator()
    {
    		            
        getValidateHelper().setCustomValidator(getValidator());
        
        getValidateHelper().registerBindProperty("isPwyDev", "Save");    
        getValidateHelper().registerBindProperty("pwyURL", "Save");    
        getValidateHelper().registerBindProperty("pwyDevURL", "Save");    
        getValidateHelper().registerBindProperty("pwySocketURL", "Save");    
        getValidateHelper().registerBindProperty("defaultTaxNumber", "Save");    

    } 
   
    public void setOprtState(String oprtType)
    {
        super.setOprtState(oprtType);
        if ("ADDNEW".equals(this.oprtState) || "EDIT".equals(this.oprtState) || "VIEW".equals(this.oprtState)) {
        }
    }

    /**
     * Builds a fresh list naming the same five properties as registerBindings, so a record fetched
     * with it carries every field the form shows.
     */
    public SelectorItemCollection getSelectors()
    {
        SelectorItemCollection sic = new SelectorItemCollection();
        String selectorAll = System.getProperty("selector.all");
        if (StringUtils.isEmpty(selectorAll)) {
            selectorAll = "true";
        }
        
        sic.add(new SelectorItemInfo("isPwyDev"));
        sic.add(new SelectorItemInfo("pwyURL"));
        sic.add(new SelectorItemInfo("pwyDevURL"));
        sic.add(new SelectorItemInfo("pwySocketURL"));
        sic.add(new SelectorItemInfo("defaultTaxNumber"));
        return sic;
    }        

    /**
     * The metadata key is this package plus the UI name without the "Abstract" prefix.
     */
    public IMetaDataPK getMetaDataPK() {
    	return new MetaDataPK("com.dornemex.eas.tm.im.common.comm.client", "TaxCommunicationSetEditUI");
    }

}
