/*
 * Builds the abstract Swing edit form for a TaxAnalysisItemInfo record with five labelled fields:
 * name, number, description, company org unit and status. The constructor runs jbInit, which
 * creates and names the controls, hides unwanted inherited actions, configures labels and input
 * limits, and registers data bindings. The layout methods then place the controls and fill the
 * menus and toolbar. setDataObject stores the record in editData, and loadFields and storeFields
 * move values between it and the controls through dataBinder. getSelectors chooses which fields
 * are loaded, registerValidator ties each bound property to Save, and prepareInit receives the
 * handler class name.
 */
package com.dornemex.eas.tm.td.rpt.client;

import com.dornemex.bos.ctrl.swing.KDToolBar;
import com.dornemex.bos.ctrl.swing.StringUtils;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.IUIActionPostman;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.tm.td.rpt.TaxAnalysisItemInfo;
import com.dornemex.util.enums.EnumUtils;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Logger;

public abstract class AbstractTaxAnalysisItemEditUI extends com.dornemex.eas.framework.client.EditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractTaxAnalysisItemEditUI.class);
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer contName;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer contNumber;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer contDescription;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer contCompanyOrgUnit;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer contStatus;
    protected com.dornemex.bos.ctrl.swing.KDTextField txtName;
    protected com.dornemex.bos.ctrl.swing.KDTextField txtNumber;
    protected com.dornemex.bos.ctrl.swing.KDTextField txtDescription;
    protected com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox prmtCompanyOrgUnit;
    protected com.dornemex.bos.ctrl.swing.KDComboBox comboStatus;
    /**
     * Record being edited, assigned only in setDataObject. It is typed as the concrete info class
     * so subclasses can read its fields directly.
     */
    protected com.dornemex.eas.tm.td.rpt.TaxAnalysisItemInfo editData = null;
    public AbstractTaxAnalysisItemEditUI() throws Exception
    {
        super();
		// Names the editData field as the default object. It is assigned before jbInit and initUIP
		// run, and initUIP comes last, after every control exists.
		this.defaultObjectName = "editData";
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // The resource bundle is keyed by this class name and must exist before any getString call
        // below, starting with the window title.
        this.resHelper = new ResourceBundleHelper(AbstractTaxAnalysisItemEditUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        // Controls are created first and then named; each setName string matches the control's
        // field name.
        contName = new com.dornemex.bos.ctrl.swing.KDLabelContainer();
        contNumber = new com.dornemex.bos.ctrl.swing.KDLabelContainer();
        contDescription = new com.dornemex.bos.ctrl.swing.KDLabelContainer();
        contCompanyOrgUnit = new com.dornemex.bos.ctrl.swing.KDLabelContainer();
        contStatus = new com.dornemex.bos.ctrl.swing.KDLabelContainer();
        txtName = new com.dornemex.bos.ctrl.swing.KDTextField();
        txtNumber = new com.dornemex.bos.ctrl.swing.KDTextField();
        txtDescription = new com.dornemex.bos.ctrl.swing.KDTextField();
        prmtCompanyOrgUnit = new com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox();
        comboStatus = new com.dornemex.bos.ctrl.swing.KDComboBox();
        contName.setName("contName");
        contNumber.setName("contNumber");
        contDescription.setName("contDescription");
        contCompanyOrgUnit.setName("contCompanyOrgUnit");
        contStatus.setName("contStatus");
        txtName.setName("txtName");
        txtNumber.setName("txtNumber");
        txtDescription.setName("txtDescription");
        prmtCompanyOrgUnit.setName("prmtCompanyOrgUnit");
        comboStatus.setName("comboStatus");
        // Hides the inherited page-setup, cloud, print, reset and radio-submit controls. The menu
        // and toolbar layout methods still add them, so they stay in the structure but are not
        // shown or usable.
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
        // contName
        this.contName.setBoundLabelText(resHelper.getString("contName.boundLabelText"));
        // Every container uses the same 100-pixel label length with an underline, so the five
        // labels are equally wide.
        this.contName.setBoundLabelLength(100);
        this.contName.setBoundLabelUnderline(true);
        // contNumber
        this.contNumber.setBoundLabelText(resHelper.getString("contNumber.boundLabelText"));
        this.contNumber.setBoundLabelLength(100);
        this.contNumber.setBoundLabelUnderline(true);
        // contDescription
        this.contDescription.setBoundLabelText(resHelper.getString("contDescription.boundLabelText"));
        this.contDescription.setBoundLabelLength(100);
        this.contDescription.setBoundLabelUnderline(true);
        // contCompanyOrgUnit
        this.contCompanyOrgUnit.setBoundLabelText(resHelper.getString("contCompanyOrgUnit.boundLabelText"));
        this.contCompanyOrgUnit.setBoundLabelLength(100);
        this.contCompanyOrgUnit.setBoundLabelUnderline(true);
        // contStatus
        this.contStatus.setBoundLabelText(resHelper.getString("contStatus.boundLabelText"));
        this.contStatus.setBoundLabelLength(100);
        this.contStatus.setBoundLabelUnderline(true);
        // Input caps: 255 characters for name and description, 80 for number.
        this.txtName.setMaxLength(255);
        this.txtNumber.setMaxLength(80);
        this.txtDescription.setMaxLength(255);
        // The prompt box lists company org units from this named query. The chosen value is bound
        // as CompanyOrgUnitInfo in registerBindings.
        this.prmtCompanyOrgUnit.setQueryInfo("com.dornemex.eas.scm.common.app.CompanyOrgUnitQuery");
        // Items come from the StatusEnum list, matching the StatusEnum type that the status
        // binding reads from selectedItem.
        this.comboStatus.addItems(EnumUtils.getEnumList("com.dornemex.eas.tm.td.StatusEnum").toArray());
        // Bindings are registered last because they reference the controls created above.
        this.registerBindings();
        this.registerUIState();

    }

    /**
     * Copies the parent's toolbars into a list and back into an array without adding any. A null
     * result from the parent yields an empty array instead of null.
     */
    public KDToolBar[] getUIMultiToolBar()
    {
        List list = new ArrayList();
        KDToolBar[] bars = super.getUIMultiToolBar();
        if (bars != null) {
            list.addAll(Arrays.asList(bars));
        }
        return (KDToolBar[])list.toArray(new KDToolBar[list.size()]);
    }

    public void initUIContentLayout()
    {
        // Uses absolute layout: with no layout manager, each container sits at its own Rectangle.
        // From top to bottom by y, the order is number (8), name (31), company (56), status (80),
        // description (104), which differs from the order they are added.
        this.setBounds(new Rectangle(10, 10, 300, 140));
        this.setLayout(null);
        contName.setBounds(new Rectangle(11, 31, 270, 19));
        this.add(contName, null);
        contNumber.setBounds(new Rectangle(11, 8, 270, 19));
        this.add(contNumber, null);
        contDescription.setBounds(new Rectangle(11, 104, 270, 19));
        this.add(contDescription, null);
        contCompanyOrgUnit.setBounds(new Rectangle(11, 56, 270, 19));
        this.add(contCompanyOrgUnit, null);
        contStatus.setBounds(new Rectangle(11, 80, 270, 19));
        this.add(contStatus, null);
        // Editors are attached after the containers are placed, pairing each container with the
        // control created for it in jbInit.
        contName.setBoundEditor(txtName);
        contNumber.setBoundEditor(txtNumber);
        contDescription.setBoundEditor(txtDescription);
        contCompanyOrgUnit.setBoundEditor(prmtCompanyOrgUnit);
        contStatus.setBoundEditor(comboStatus);

    }


    public void initUIMenuBarLayout()
    {
        this.menuBar.add(menuFile);
        this.menuBar.add(menuEdit);
        this.menuBar.add(MenuService);
        this.menuBar.add(menuView);
        this.menuBar.add(menuBiz);
        this.menuBar.add(menuTool);
        this.menuBar.add(menuHelp);
        // Items hidden in jbInit, such as the cloud and print entries and the radio-submit items,
        // are still added here, so they keep their menu positions while invisible.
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
        menuSubmitOption.add(chkMenuItemSubmitAndAddNew);
        menuSubmitOption.add(chkMenuItemSubmitAndPrint);
        menuEdit.add(menuItemCopy);
        menuEdit.add(menuItemEdit);
        menuEdit.add(menuItemRemove);
        menuEdit.add(kDSeparator4);
        menuEdit.add(menuItemReset);
        MenuService.add(MenuItemKnowStore);
        MenuService.add(MenuItemAnwser);
        MenuService.add(SepratorService);
        MenuService.add(MenuItemRemoteAssist);
        menuView.add(menuItemFirst);
        menuView.add(menuItemPre);
        menuView.add(menuItemNext);
        menuView.add(menuItemLast);
        menuBiz.add(menuItemCancelCancel);
        menuBiz.add(menuItemCancel);
        menuTool.add(menuItemMsgFormat);
        menuTool.add(menuItemSendMessage);
        menuTool.add(menuItemCalculator);
        menuTool.add(menuItemToolBarCustom);
        menuHelp.add(menuItemHelp);
        menuHelp.add(kDSeparator12);
        menuHelp.add(menuItemRegPro);
        menuHelp.add(menuItemPersonalSite);
        menuHelp.add(helpseparatorDiv);
        menuHelp.add(menuitemProductval);
        menuHelp.add(kDSeparatorProduct);
        menuHelp.add(menuItemAbout);

    }

    public void initUIToolBarLayout()
    {
        // The order of adds fixes the button order. btnCloud, btnXunTong, btnReset,
        // kDSeparatorCloud and btnPageSetup are added here but were hidden in jbInit.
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

    private void registerBindings()
    {
        // Each entry maps an editData property path to a control property with its value type:
        // text for the strings, data for the prompt box, and selectedItem for the combo.
        // loadFields and storeFields work only through these entries.
        dataBinder.registerBinding("name", String.class, this.txtName, "text");
        dataBinder.registerBinding("number", String.class, this.txtNumber, "text");
        dataBinder.registerBinding("description", String.class, this.txtDescription, "text");
        dataBinder.registerBinding("companyOrgUnit", com.dornemex.eas.basedata.org.CompanyOrgUnitInfo.class, this.prmtCompanyOrgUnit, "data");
        dataBinder.registerBinding("status", com.dornemex.eas.tm.td.StatusEnum.class, this.comboStatus, "selectedItem");		
    }

    private void registerUIState()
    {
    }

    /**
     * Names the server-side handler class; prepareInit places this name into the request context.
     */
    public String getUIHandlerClassName() {
	    return "com.dornemex.eas.tm.td.rpt.app.TaxAnalysisItemEditUIHandler";
	}
	    
    /**
     * When the parent supplies a postman, a new RequestContext carrying the handler class name is
     * attached to it. A null postman is returned unchanged.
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
	public boolean isPrepareInit() {
	    return false;
	}
    protected void initUIP() {
        super.initUIP();
    }
	
    
    /**
     * The parent receives the object before the cast. Anything other than a TaxAnalysisItemInfo
     * throws ClassCastException after super.setDataObject has already run, and null leaves
     * editData null.
     */
    public void setDataObject(IObjectValue dataObject)
    {
    	IObjectValue ov=dataObject;
        super.setDataObject(ov);
        this.editData = (TaxAnalysisItemInfo)ov;
    }
    
    

    /**
     * Copies editData values into the controls through the registered bindings; storeFields below
     * works in the reverse direction.
     */
    public void loadFields()
    {
        dataBinder.loadFields();
    }
		
    public void storeFields()
    {
		dataBinder.storeFields();
    }

    /**
     * Installs the custom validator from getValidator, then registers all five bound properties
     * for the Save action.
     */
    protected void registerValidator()
    {
        getValidateHelper().setCustomValidator(getValidator());
        getValidateHelper().registerBindProperty("name", "Save");    
        getValidateHelper().registerBindProperty("number", "Save");    
        getValidateHelper().registerBindProperty("description", "Save");    
        getValidateHelper().registerBindProperty("companyOrgUnit", "Save");    
        getValidateHelper().registerBindProperty("status", "Save");    		
    }
	public void setOprtState(String oprtType) {
		super.setOprtState(oprtType);
		if("ADDNEW".equals(this.oprtState)||"EDIT".equals(this.oprtState)||"VIEW".equals(this.oprtState)) {
		}
	}
	/**
	 * Builds the selector collection covering the five bound properties.
	 */
	public com.dornemex.bos.metadata.entity.SelectorItemCollection getSelectors()
	{
		com.dornemex.bos.metadata.entity.SelectorItemCollection sic = new com.dornemex.bos.metadata.entity.SelectorItemCollection();
        // "selector.all" defaults to true: load every field of the company org unit
        String sysName=System.getProperty("selector.all");
        if(StringUtils.isEmpty(sysName)){
        	sysName="true";
        }
		sic.add(new SelectorItemInfo("name"));        
		sic.add(new SelectorItemInfo("number"));        
		sic.add(new SelectorItemInfo("description"));
	 	// The comparison ignores case, so "TRUE" selects companyOrgUnit.*. Any other value, such
	 	// as "false" or "no", selects only id, number and name.
	 	if(sysName.equalsIgnoreCase("true")){
	     	sic.add(new SelectorItemInfo("companyOrgUnit.*"));
	 	}else{ 
	        sic.add(new SelectorItemInfo("companyOrgUnit.id"));
        	sic.add(new SelectorItemInfo("companyOrgUnit.number"));        
        	sic.add(new SelectorItemInfo("companyOrgUnit.name"));
		}        
		sic.add(new SelectorItemInfo("status"));        
        return sic;
    }        
    	

    /**
     * Identifies this form's metadata by package and by the name TaxAnalysisItemEditUI, not by the
     * abstract class name.
     */
    public com.dornemex.bos.metadata.IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.td.rpt.client", "TaxAnalysisItemEditUI");
    }

}
