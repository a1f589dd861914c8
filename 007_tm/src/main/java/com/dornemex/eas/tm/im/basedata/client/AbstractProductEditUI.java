/*
 * Defines the product code edit form: it builds the input widgets, places them at fixed pixel
 * positions, and ties each one to a property of a ProductCodeInfo record. Construction runs jbInit
 * first, which creates and configures every widget and registers the property bindings, and then
 * runs initUIP. Once setDataObject has supplied the record, loadFields and storeFields move values
 * between the record and the widgets through dataBinder. registerValidator marks the same bound
 * properties for checking on the "Save" action, and getSelectors lists which of them, and how much
 * of each referenced object, to load. prepareInit routes client requests to a handler class named
 * by getUIHandlerClassName.
 */
package com.dornemex.eas.tm.im.basedata.client;

import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.swing.KDCheckBox;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDFormattedTextField;
import com.dornemex.bos.ctrl.swing.KDLabelContainer;
import com.dornemex.bos.ctrl.swing.KDPanel;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.ctrl.swing.KDToolBar;
import com.dornemex.bos.ctrl.swing.StringUtils;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.IUIActionPostman;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.client.EditUI;
import com.dornemex.eas.tm.im.ProductCodeInfo;
import com.dornemex.util.enums.EnumUtils;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.border.TitledBorder;

import org.apache.log4j.Logger;

/**
 * output class name
 */
public abstract class AbstractProductEditUI extends EditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractProductEditUI.class);
    /**
     * Each cont* label container pairs a resource-bundle label with one editor widget;
     * initUIContentLayout joins each pair with setBoundEditor, so a container and its editor must
     * be added and removed together.
     */
    protected KDLabelContainer contName;
    protected KDLabelContainer contNumber;
    protected KDLabelContainer contSimpleCode;
    protected KDLabelContainer contModel;
    protected KDLabelContainer contTaxRate;
    protected KDLabelContainer contUnit;
    protected KDCheckBox chkIsTax;
    protected KDLabelContainer contPrice;
    protected KDLabelContainer contRemark;
    protected KDLabelContainer contTaxClassificationCode;
    protected KDLabelContainer contTaxClass;
    protected KDLabelContainer contStatus;
    /**
     * Holds the prmtCU prompt box as its bound editor; jbInit disables both, so the CU value shown
     * here cannot be edited on this form.
     */
    protected KDLabelContainer kDLabelContainer1;
    protected KDCheckBox chkHasPreferential;
    protected KDLabelContainer contPreferentialPolicies;
    protected KDLabelContainer contCompany;
    protected KDLabelContainer contCustomer;
    protected KDCheckBox chkIsDiffTax;
    /**
     * Titled sub-panel that groups the vehicle-related fields; it has its own null layout, so the
     * bounds of its children are measured from the panel's corner, not from the form's.
     */
    protected KDPanel kDPanel1;
    /**
     * Text editors below are bound to String properties through their "text" property; their
     * maximum lengths are set in jbInit.
     */
    protected KDTextField txtName;
    protected KDTextField txtNumber;
    protected KDTextField txtSimpleCode;
    protected KDTextField txtModel;
    /**
     * Formatted editor whose "value" property is bound to a BigDecimal tax rate; it shares its
     * data type code with txtPrice.
     */
    protected KDFormattedTextField txtTaxRate;
    /**
     * Prompt box for picking a measure unit; its "data" property holds a MeasureUnitInfo, and it
     * shows the name while committing and editing by number.
     */
    protected KDBizPromptBox prmtUnit;
    protected KDFormattedTextField txtPrice;
    protected KDTextField txtRemark;
    protected KDBizPromptBox prmtTaxClassificationCode;
    protected KDBizPromptBox prmtTaxClass;
    protected KDComboBox comboStatus;
    /**
     * Disabled prompt box bound to the CU property as a CtrlUnitInfo; no query is set for it in
     * jbInit.
     */
    protected KDBizPromptBox prmtCU;
    protected KDComboBox comboPreferentialPolicies;
    protected KDBizPromptBox prmtCompany;
    protected KDBizPromptBox prmtCustomer;
    /**
     * Vehicle flag checkbox that sits inside kDPanel1 rather than directly on the form.
     */
    protected KDCheckBox chkIsVehicle;
    protected KDLabelContainer contVehicleType;
    protected KDLabelContainer contFacPlateModel;
    protected KDLabelContainer contOrigin;
    protected KDLabelContainer contTonnage;
    protected KDLabelContainer contLimitPopulation;
    protected KDLabelContainer contProductionEnterprise;
    protected KDTextField txtVehicleType;
    protected KDTextField txtFacPlateModel;
    protected KDTextField txtOrigin;
    protected KDTextField txtTonnage;
    protected KDTextField txtLimitPopulation;
    protected KDTextField txtProductionEnterprise;
    /**
     * Typed view of the current record; it stays null until setDataObject is called and is
     * replaced on each later call.
     */
    protected ProductCodeInfo editData = null;
    /**
     * output class constructor
     */
    public AbstractProductEditUI() throws Exception
    {
        // Order matters here: the superclass is built first, defaultObjectName is set to the name
        // of the editData field, and only then are the widgets created.
        super();
        this.defaultObjectName = "editData";
        // jbInit runs before initUIP, so every widget and every data binding exists by the time
        // initUIP runs.
        jbInit();
        this.initUIP();
    }

    /**
     * output jbInit method
     */
    private void jbInit()  throws Exception
    {
        // All label and title texts below are looked up by key in the bundle named after this
        // class, so renaming the class changes which bundle is read.
        this.resHelper = new ResourceBundleHelper(AbstractProductEditUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        //instance propertyContainers
        this.contName = new KDLabelContainer();
        this.contNumber = new KDLabelContainer();
        this.contSimpleCode = new KDLabelContainer();
        this.contModel = new KDLabelContainer();
        this.contTaxRate = new KDLabelContainer();
        this.contUnit = new KDLabelContainer();
        this.chkIsTax = new KDCheckBox();
        this.contPrice = new KDLabelContainer();
        this.contRemark = new KDLabelContainer();
        this.contTaxClassificationCode = new KDLabelContainer();
        this.contTaxClass = new KDLabelContainer();
        this.contStatus = new KDLabelContainer();
        this.kDLabelContainer1 = new KDLabelContainer();
        this.chkHasPreferential = new KDCheckBox();
        this.contPreferentialPolicies = new KDLabelContainer();
        this.contCompany = new KDLabelContainer();
        this.contCustomer = new KDLabelContainer();
        this.chkIsDiffTax = new KDCheckBox();
        this.kDPanel1 = new KDPanel();
        this.txtName = new KDTextField();
        this.txtNumber = new KDTextField();
        this.txtSimpleCode = new KDTextField();
        this.txtModel = new KDTextField();
        this.txtTaxRate = new KDFormattedTextField();
        this.prmtUnit = new KDBizPromptBox();
        this.txtPrice = new KDFormattedTextField();
        this.txtRemark = new KDTextField();
        this.prmtTaxClassificationCode = new KDBizPromptBox();
        this.prmtTaxClass = new KDBizPromptBox();
        this.comboStatus = new KDComboBox();
        this.prmtCU = new KDBizPromptBox();
        this.comboPreferentialPolicies = new KDComboBox();
        this.prmtCompany = new KDBizPromptBox();
        this.prmtCustomer = new KDBizPromptBox();
        this.chkIsVehicle = new KDCheckBox();
        this.contVehicleType = new KDLabelContainer();
        this.contFacPlateModel = new KDLabelContainer();
        this.contOrigin = new KDLabelContainer();
        this.contTonnage = new KDLabelContainer();
        this.contLimitPopulation = new KDLabelContainer();
        this.contProductionEnterprise = new KDLabelContainer();
        this.txtVehicleType = new KDTextField();
        this.txtFacPlateModel = new KDTextField();
        this.txtOrigin = new KDTextField();
        this.txtTonnage = new KDTextField();
        this.txtLimitPopulation = new KDTextField();
        this.txtProductionEnterprise = new KDTextField();
        // Each widget is given a component name equal to its field name, which keeps them
        // identifiable by name at run time.
        this.contName.setName("contName");
        this.contNumber.setName("contNumber");
        this.contSimpleCode.setName("contSimpleCode");
        this.contModel.setName("contModel");
        this.contTaxRate.setName("contTaxRate");
        this.contUnit.setName("contUnit");
        this.chkIsTax.setName("chkIsTax");
        this.contPrice.setName("contPrice");
        this.contRemark.setName("contRemark");
        this.contTaxClassificationCode.setName("contTaxClassificationCode");
        this.contTaxClass.setName("contTaxClass");
        this.contStatus.setName("contStatus");
        this.kDLabelContainer1.setName("kDLabelContainer1");
        this.chkHasPreferential.setName("chkHasPreferential");
        this.contPreferentialPolicies.setName("contPreferentialPolicies");
        this.contCompany.setName("contCompany");
        this.contCustomer.setName("contCustomer");
        this.chkIsDiffTax.setName("chkIsDiffTax");
        this.kDPanel1.setName("kDPanel1");
        this.txtName.setName("txtName");
        this.txtNumber.setName("txtNumber");
        this.txtSimpleCode.setName("txtSimpleCode");
        this.txtModel.setName("txtModel");
        this.txtTaxRate.setName("txtTaxRate");
        this.prmtUnit.setName("prmtUnit");
        this.txtPrice.setName("txtPrice");
        this.txtRemark.setName("txtRemark");
        this.prmtTaxClassificationCode.setName("prmtTaxClassificationCode");
        this.prmtTaxClass.setName("prmtTaxClass");
        this.comboStatus.setName("comboStatus");
        this.prmtCU.setName("prmtCU");
        this.comboPreferentialPolicies.setName("comboPreferentialPolicies");
        this.prmtCompany.setName("prmtCompany");
        this.prmtCustomer.setName("prmtCustomer");
        this.chkIsVehicle.setName("chkIsVehicle");
        this.contVehicleType.setName("contVehicleType");
        this.contFacPlateModel.setName("contFacPlateModel");
        this.contOrigin.setName("contOrigin");
        this.contTonnage.setName("contTonnage");
        this.contLimitPopulation.setName("contLimitPopulation");
        this.contProductionEnterprise.setName("contProductionEnterprise");
        this.txtVehicleType.setName("txtVehicleType");
        this.txtFacPlateModel.setName("txtFacPlateModel");
        this.txtOrigin.setName("txtOrigin");
        this.txtTonnage.setName("txtTonnage");
        this.txtLimitPopulation.setName("txtLimitPopulation");
        this.txtProductionEnterprise.setName("txtProductionEnterprise");
        // CoreUI		
        this.setBorder(null);		
        // The maximum size of 580 by 340 matches the bounds that initUIContentLayout gives the
        // form.
        this.setMaximumSize(new Dimension(580,340));		
        // Hides the inherited page setup, cloud and related toolbar and menu entries so they are
        // not offered on this form.
        this.btnPageSetup.setVisible(false);
        this.btnCloud.setVisible(false);
        this.btnXunTong.setVisible(false);
        this.kDSeparatorCloud.setVisible(false);
        this.menuItemPageSetup.setVisible(false);
        this.menuItemCloudFeed.setVisible(false);		
        // The cloud screen item is both disabled and hidden, so it stays off even if something
        // later makes it visible.
        this.menuItemCloudScreen.setEnabled(false);
        this.menuItemCloudScreen.setVisible(false);
        this.menuItemCloudShare.setVisible(false);		
        this.kdSeparatorFWFile1.setVisible(false);		
        // Save, print and print preview are hidden; the toolbar still receives btnSubmit, which
        // remains the way to commit a record from this form.
        this.btnSave.setVisible(false);		
        this.btnPrint.setVisible(false);		
        this.btnPrintPreview.setVisible(false);		
        this.kDSeparator2.setVisible(false);		
        this.menuItemPrint.setVisible(false);		
        this.menuItemPrintPreview.setVisible(false);		
        // The separator and the submit option items are both hidden and disabled in pairs, so they
        // stay inactive even if their visibility is restored.
        this.kDSeparator4.setVisible(false);
        this.kDSeparator4.setEnabled(false);
        this.rMenuItemSubmit.setVisible(false);
        this.rMenuItemSubmit.setEnabled(false);
        this.rMenuItemSubmitAndAddNew.setVisible(false);
        this.rMenuItemSubmitAndAddNew.setEnabled(false);
        this.rMenuItemSubmitAndPrint.setVisible(false);
        this.rMenuItemSubmitAndPrint.setEnabled(false);
        // Reset is disabled and hidden in both the toolbar and the menu, so neither path can
        // trigger it.
        this.btnReset.setEnabled(false);
        this.btnReset.setVisible(false);
        this.menuItemReset.setEnabled(false);
        this.menuItemReset.setVisible(false);
        // contName		
        this.contName.setBoundLabelText(resHelper.getString("contName.boundLabelText"));		
        this.contName.setBoundLabelLength(100);		
        this.contName.setBoundLabelUnderline(true);
        // contNumber		
        this.contNumber.setBoundLabelText(resHelper.getString("contNumber.boundLabelText"));		
        this.contNumber.setBoundLabelLength(100);		
        this.contNumber.setBoundLabelUnderline(true);
        // contSimpleCode		
        this.contSimpleCode.setBoundLabelText(resHelper.getString("contSimpleCode.boundLabelText"));		
        this.contSimpleCode.setBoundLabelLength(100);		
        this.contSimpleCode.setBoundLabelUnderline(true);
        // contModel		
        this.contModel.setBoundLabelText(resHelper.getString("contModel.boundLabelText"));		
        this.contModel.setBoundLabelLength(100);		
        this.contModel.setBoundLabelUnderline(true);
        // contTaxRate		
        this.contTaxRate.setBoundLabelText(resHelper.getString("contTaxRate.boundLabelText"));		
        this.contTaxRate.setBoundLabelLength(100);		
        this.contTaxRate.setBoundLabelUnderline(true);
        // contUnit		
        this.contUnit.setBoundLabelText(resHelper.getString("contUnit.boundLabelText"));		
        this.contUnit.setBoundLabelLength(100);		
        this.contUnit.setBoundLabelUnderline(true);
        // chkIsTax		
        this.chkIsTax.setText(resHelper.getString("chkIsTax.text"));
        // contPrice		
        this.contPrice.setBoundLabelText(resHelper.getString("contPrice.boundLabelText"));		
        this.contPrice.setBoundLabelLength(100);		
        this.contPrice.setBoundLabelUnderline(true);
        // contRemark		
        this.contRemark.setBoundLabelText(resHelper.getString("contRemark.boundLabelText"));		
        this.contRemark.setBoundLabelLength(100);		
        this.contRemark.setBoundLabelUnderline(true);
        // contTaxClassificationCode		
        this.contTaxClassificationCode.setBoundLabelText(resHelper.getString("contTaxClassificationCode.boundLabelText"));		
        this.contTaxClassificationCode.setBoundLabelLength(100);		
        this.contTaxClassificationCode.setBoundLabelUnderline(true);
        // contTaxClass		
        this.contTaxClass.setBoundLabelText(resHelper.getString("contTaxClass.boundLabelText"));		
        this.contTaxClass.setBoundLabelLength(100);		
        this.contTaxClass.setBoundLabelUnderline(true);
        // contStatus		
        this.contStatus.setBoundLabelText(resHelper.getString("contStatus.boundLabelText"));		
        this.contStatus.setBoundLabelLength(100);		
        this.contStatus.setBoundLabelUnderline(true);
        // kDLabelContainer1		
        this.kDLabelContainer1.setBoundLabelText(resHelper.getString("kDLabelContainer1.boundLabelText"));		
        this.kDLabelContainer1.setBoundLabelLength(100);		
        this.kDLabelContainer1.setBoundLabelUnderline(true);		
        // The container for prmtCU is disabled, matching its disabled editor.
        this.kDLabelContainer1.setEnabled(false);
        // chkHasPreferential		
        this.chkHasPreferential.setText(resHelper.getString("chkHasPreferential.text"));		
        // The preferential flag is read-only on this form; its value comes only from the bound
        // record.
        this.chkHasPreferential.setEnabled(false);
        // contPreferentialPolicies		
        this.contPreferentialPolicies.setBoundLabelText(resHelper.getString("contPreferentialPolicies.boundLabelText"));		
        this.contPreferentialPolicies.setBoundLabelLength(100);		
        this.contPreferentialPolicies.setBoundLabelUnderline(true);
        // contCompany		
        this.contCompany.setBoundLabelText(resHelper.getString("contCompany.boundLabelText"));		
        this.contCompany.setBoundLabelLength(100);		
        this.contCompany.setBoundLabelUnderline(true);
        // contCustomer		
        this.contCustomer.setBoundLabelText(resHelper.getString("contCustomer.boundLabelText"));		
        this.contCustomer.setBoundLabelLength(100);		
        this.contCustomer.setBoundLabelUnderline(true);
        // chkIsDiffTax		
        this.chkIsDiffTax.setText(resHelper.getString("chkIsDiffTax.text"));
        // kDPanel1		
        this.kDPanel1.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(new Color(255, 255, 255),new Color(148, 145, 140)), resHelper.getString("kDPanel1.border.title")));
        // txtName		
        this.txtName.setMaxLength(255);		
        this.txtName.setRequired(true);
        // txtNumber		
        this.txtNumber.setMaxLength(80);		
        this.txtNumber.setRequired(true);
        // txtSimpleCode		
        this.txtSimpleCode.setMaxLength(80);
        // txtModel		
        this.txtModel.setMaxLength(255);
        // txtTaxRate		
        this.txtTaxRate.setDataType(1);
        // prmtUnit		
        this.prmtUnit.setDisplayFormat("$name$");		
        this.prmtUnit.setCommitFormat("$number$");		
        this.prmtUnit.setEditFormat("$number$");		
        this.prmtUnit.setQueryInfo("com.dornemex.eas.basedata.assistant.app.F7MeasureUnitQuery");
        // txtPrice		
        this.txtPrice.setDataType(1);
        // txtRemark		
        this.txtRemark.setMaxLength(255);
        // prmtTaxClassificationCode		
        this.prmtTaxClassificationCode.setQueryInfo("com.dornemex.eas.tm.im.app.TaxClassificationCodeQuery");		
        this.prmtTaxClassificationCode.setCommitFormat("$number$");		
        this.prmtTaxClassificationCode.setEditFormat("$number$");		
        this.prmtTaxClassificationCode.setDisplayFormat("$name$");		
        this.prmtTaxClassificationCode.setRequired(true);
        // prmtTaxClass		
        this.prmtTaxClass.setEnabled(false);		
        this.prmtTaxClass.setDisplayFormat("$name$");		
        this.prmtTaxClass.setEditFormat("$number$");		
        this.prmtTaxClass.setCommitFormat("$number$");		
        this.prmtTaxClass.setQueryInfo("com.dornemex.eas.tm.im.app.TaxClassificationCodeQuery");
        // comboStatus		
        this.comboStatus.addItems(EnumUtils.getEnumList("com.dornemex.eas.tm.im.ProductCodeStatusEnum").toArray());		
        this.comboStatus.setEnabled(false);
        // prmtCU		
        this.prmtCU.setEnabled(false);
        // comboPreferentialPolicies		
        this.comboPreferentialPolicies.setEnabled(false);
        // prmtCompany		
        this.prmtCompany.setCommitFormat("$number$");		
        this.prmtCompany.setEditFormat("$number$");		
        this.prmtCompany.setDisplayFormat("$name$");		
        this.prmtCompany.setRequired(true);		
        this.prmtCompany.setEnabled(false);		
        this.prmtCompany.setQueryInfo("com.dornemex.eas.basedata.org.app.CompanyOrgUnitQuery");
        // prmtCustomer		
        this.prmtCustomer.setCommitFormat("$number$");		
        this.prmtCustomer.setEditFormat("$number$");		
        this.prmtCustomer.setDisplayFormat("$name$");		
        this.prmtCustomer.setRequired(true);		
        this.prmtCustomer.setEnabled(false);		
        // Customer lookups use a customer-company query, bound to CustomerInfo through the "data"
        // property.
        this.prmtCustomer.setQueryInfo("com.dornemex.eas.basedata.master.cssp.app.F7CustomerCompanyQueryWithDefaultStandard");
        // chkIsVehicle		
        this.chkIsVehicle.setText(resHelper.getString("chkIsVehicle.text"));
        // contVehicleType		
        this.contVehicleType.setBoundLabelText(resHelper.getString("contVehicleType.boundLabelText"));		
        // Vehicle panel labels are 90 pixels wide, to fit inside the panel's two columns.
        this.contVehicleType.setBoundLabelLength(90);		
        this.contVehicleType.setBoundLabelUnderline(true);
        // contFacPlateModel		
        this.contFacPlateModel.setBoundLabelText(resHelper.getString("contFacPlateModel.boundLabelText"));		
        this.contFacPlateModel.setBoundLabelUnderline(true);		
        this.contFacPlateModel.setBoundLabelLength(90);
        // contOrigin		
        this.contOrigin.setBoundLabelText(resHelper.getString("contOrigin.boundLabelText"));		
        this.contOrigin.setBoundLabelLength(90);		
        this.contOrigin.setBoundLabelUnderline(true);
        // contTonnage		
        this.contTonnage.setBoundLabelText(resHelper.getString("contTonnage.boundLabelText"));		
        this.contTonnage.setBoundLabelLength(90);		
        this.contTonnage.setBoundLabelUnderline(true);
        // contLimitPopulation		
        this.contLimitPopulation.setBoundLabelText(resHelper.getString("contLimitPopulation.boundLabelText"));		
        this.contLimitPopulation.setBoundLabelLength(90);		
        this.contLimitPopulation.setBoundLabelUnderline(true);
        // contProductionEnterprise		
        this.contProductionEnterprise.setBoundLabelText(resHelper.getString("contProductionEnterprise.boundLabelText"));		
        this.contProductionEnterprise.setBoundLabelLength(90);		
        this.contProductionEnterprise.setBoundLabelUnderline(true);
        // txtVehicleType		
        this.txtVehicleType.setMaxLength(30);
        // txtFacPlateModel		
        this.txtFacPlateModel.setMaxLength(80);
        // txtOrigin		
        this.txtOrigin.setMaxLength(30);
        // txtTonnage		
        this.txtTonnage.setMaxLength(10);
        // txtLimitPopulation		
        this.txtLimitPopulation.setMaxLength(10);
        // txtProductionEnterprise		
        this.txtProductionEnterprise.setMaxLength(100);
        // Bindings are registered only after every widget exists, since each binding call takes a
        // widget reference.
        this.registerBindings();
        this.registerUIState();
		
    }

	/**
	 * Returns the superclass toolbars copied into a fresh array; if the superclass returns null
	 * the result is an empty array, and if it returns two bars the result holds those same two
	 * bars in the same order.
	 */
	@Override
	public KDToolBar[] getUIMultiToolBar() {
		// Raw list used only to gather the bars before converting back to a typed array.
		List list=new ArrayList();
		KDToolBar[] bars=super.getUIMultiToolBar();
		if(bars!=null){
			list.addAll(Arrays.asList(bars));
		}
		return (KDToolBar[])list.toArray(new KDToolBar[list.size()]);
	}
    /**
     * output initUIContentLayout method
     */
    public void initUIContentLayout()
    {
        // The form uses absolute positioning: two columns at x 8 and x 298, each 270 wide, with
        // rows every 24 pixels starting at y 8 (8, 32, 56, 80, 104, 128, 152).
        this.setBounds(new Rectangle(10, 10, 580, 340));
        this.setLayout(null);
        // Name sits in the right column and number in the left on the first row, so number comes
        // first in reading order.
        contName.setBounds(new Rectangle(298, 8, 270, 19));
        this.add(contName, null);
        contNumber.setBounds(new Rectangle(8, 8, 270, 19));
        this.add(contNumber, null);
        contSimpleCode.setBounds(new Rectangle(8, 32, 270, 19));
        this.add(contSimpleCode, null);
        contModel.setBounds(new Rectangle(8, 152, 270, 19));
        this.add(contModel, null);
        contTaxRate.setBounds(new Rectangle(8, 104, 270, 19));
        this.add(contTaxRate, null);
        contUnit.setBounds(new Rectangle(298, 152, 270, 19));
        this.add(contUnit, null);
        // The tax checkbox and the difference-tax checkbox share the y 104 row with the
        // preferential checkbox in the right column, across from the tax rate.
        chkIsTax.setBounds(new Rectangle(413, 104, 60, 19));
        this.add(chkIsTax, null);
        contPrice.setBounds(new Rectangle(298, 128, 270, 19));
        this.add(contPrice, null);
        // Remark and the CU container form the bottom row at y 310, below the vehicle panel.
        contRemark.setBounds(new Rectangle(8, 310, 270, 19));
        this.add(contRemark, null);
        contTaxClassificationCode.setBounds(new Rectangle(8, 80, 270, 19));
        this.add(contTaxClassificationCode, null);
        contTaxClass.setBounds(new Rectangle(298, 80, 270, 19));
        this.add(contTaxClass, null);
        contStatus.setBounds(new Rectangle(298, 32, 270, 19));
        this.add(contStatus, null);
        kDLabelContainer1.setBounds(new Rectangle(298, 310, 270, 19));
        this.add(kDLabelContainer1, null);
        chkHasPreferential.setBounds(new Rectangle(298, 104, 125, 19));
        this.add(chkHasPreferential, null);
        contPreferentialPolicies.setBounds(new Rectangle(8, 128, 270, 19));
        this.add(contPreferentialPolicies, null);
        contCompany.setBounds(new Rectangle(8, 56, 270, 19));
        this.add(contCompany, null);
        contCustomer.setBounds(new Rectangle(298, 56, 270, 19));
        this.add(contCustomer, null);
        chkIsDiffTax.setBounds(new Rectangle(489, 104, 80, 19));
        this.add(chkIsDiffTax, null);
        // The vehicle panel spans almost the full width, from y 178 to y 303, between the unit row
        // and the remark row.
        kDPanel1.setBounds(new Rectangle(1, 178, 579, 125));
        this.add(kDPanel1, null);
        //contName
        contName.setBoundEditor(txtName);
        //contNumber
        contNumber.setBoundEditor(txtNumber);
        //contSimpleCode
        contSimpleCode.setBoundEditor(txtSimpleCode);
        //contModel
        contModel.setBoundEditor(txtModel);
        //contTaxRate
        contTaxRate.setBoundEditor(txtTaxRate);
        //contUnit
        contUnit.setBoundEditor(prmtUnit);
        //contPrice
        contPrice.setBoundEditor(txtPrice);
        //contRemark
        contRemark.setBoundEditor(txtRemark);
        //contTaxClassificationCode
        contTaxClassificationCode.setBoundEditor(prmtTaxClassificationCode);
        //contTaxClass
        contTaxClass.setBoundEditor(prmtTaxClass);
        //contStatus
        contStatus.setBoundEditor(comboStatus);
        //kDLabelContainer1
        kDLabelContainer1.setBoundEditor(prmtCU);
        //contPreferentialPolicies
        contPreferentialPolicies.setBoundEditor(comboPreferentialPolicies);
        //contCompany
        contCompany.setBoundEditor(prmtCompany);
        //contCustomer
        contCustomer.setBoundEditor(prmtCustomer);
        //kDPanel1
        kDPanel1.setLayout(null);        chkIsVehicle.setBounds(new Rectangle(13, 17, 140, 19));
        kDPanel1.add(chkIsVehicle, null);
        contVehicleType.setBounds(new Rectangle(297, 17, 266, 19));
        kDPanel1.add(contVehicleType, null);
        contFacPlateModel.setBounds(new Rectangle(13, 41, 262, 19));
        kDPanel1.add(contFacPlateModel, null);
        contOrigin.setBounds(new Rectangle(297, 41, 266, 19));
        kDPanel1.add(contOrigin, null);
        contTonnage.setBounds(new Rectangle(13, 65, 262, 19));
        kDPanel1.add(contTonnage, null);
        contLimitPopulation.setBounds(new Rectangle(297, 65, 266, 19));
        kDPanel1.add(contLimitPopulation, null);
        contProductionEnterprise.setBounds(new Rectangle(13, 89, 550, 19));
        kDPanel1.add(contProductionEnterprise, null);
        //contVehicleType
        contVehicleType.setBoundEditor(txtVehicleType);
        //contFacPlateModel
        contFacPlateModel.setBoundEditor(txtFacPlateModel);
        //contOrigin
        contOrigin.setBoundEditor(txtOrigin);
        //contTonnage
        contTonnage.setBoundEditor(txtTonnage);
        //contLimitPopulation
        contLimitPopulation.setBoundEditor(txtLimitPopulation);
        //contProductionEnterprise
        contProductionEnterprise.setBoundEditor(txtProductionEnterprise);

    }

    /**
     * output initUIMenuBarLayout method
     */
    public void initUIMenuBarLayout()
    {
        // Fixes the left-to-right order of the top-level menus; each menu is filled below.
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
     * output initUIToolBarLayout method
     */
    public void initUIToolBarLayout()
    {
        // Toolbar order is fixed here; buttons hidden in jbInit, such as save, print and reset,
        // still take their slots but are not shown.
        this.toolBar.add(btnAddNew);
        this.toolBar.add(btnCloud);
        this.toolBar.add(btnEdit);
        this.toolBar.add(btnXunTong);
        this.toolBar.add(btnReset);
        this.toolBar.add(kDSeparatorCloud);
        this.toolBar.add(btnSave);
        this.toolBar.add(btnSubmit);
        this.toolBar.add(btnCancelCancel);
        this.toolBar.add(btnCancel);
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


    }

    /**
     * Each binding links a record property path to a widget property: checkboxes through
     * "selected", text fields through "text", formatted fields through "value", prompt boxes
     * through "data", and combos through "selectedItem".
     */
    private void registerBindings(){
        dataBinder.registerBinding("isTax", boolean.class, this.chkIsTax, "selected");
        dataBinder.registerBinding("hasPreferential", boolean.class, this.chkHasPreferential, "selected");
        dataBinder.registerBinding("isDiffTax", boolean.class, this.chkIsDiffTax, "selected");
        dataBinder.registerBinding("name", String.class, this.txtName, "text");
        dataBinder.registerBinding("number", String.class, this.txtNumber, "text");
        dataBinder.registerBinding("simpleCode", String.class, this.txtSimpleCode, "text");
        dataBinder.registerBinding("model", String.class, this.txtModel, "text");
        // Tax rate and price bind as BigDecimal, so loadFields puts the record's decimals into the
        // formatted fields and storeFields reads them back.
        dataBinder.registerBinding("taxRate", BigDecimal.class, this.txtTaxRate, "value");
        dataBinder.registerBinding("unit", com.dornemex.eas.basedata.assistant.MeasureUnitInfo.class, this.prmtUnit, "data");
        dataBinder.registerBinding("price", BigDecimal.class, this.txtPrice, "value");
        dataBinder.registerBinding("remark", String.class, this.txtRemark, "text");
        // Tax classification code and tax class both bind to TaxClassificationCodeInfo values from
        // the same query, but only the first is editable.
        dataBinder.registerBinding("taxClassificationCode", com.dornemex.eas.tm.im.TaxClassificationCodeInfo.class, this.prmtTaxClassificationCode, "data");
        dataBinder.registerBinding("taxClass", com.dornemex.eas.tm.im.TaxClassificationCodeInfo.class, this.prmtTaxClass, "data");
        // Status and preferential policies bind whole enum values to the combos' selected item.
        dataBinder.registerBinding("status", com.dornemex.eas.tm.im.ProductCodeStatusEnum.class, this.comboStatus, "selectedItem");
        dataBinder.registerBinding("CU", com.dornemex.eas.basedata.org.CtrlUnitInfo.class, this.prmtCU, "data");
        dataBinder.registerBinding("preferentialPolicies", com.dornemex.eas.tm.im.PreferentialPoliciesEnum.class, this.comboPreferentialPolicies, "selectedItem");
        dataBinder.registerBinding("company", com.dornemex.eas.basedata.org.CompanyOrgUnitInfo.class, this.prmtCompany, "data");
        dataBinder.registerBinding("customer", com.dornemex.eas.basedata.master.cssp.CustomerInfo.class, this.prmtCustomer, "data");
        // The six vehicle fields and their flag bind as simple properties, the flag as a boolean
        // and the others as strings.
        dataBinder.registerBinding("isVehicle", boolean.class, this.chkIsVehicle, "selected");
        dataBinder.registerBinding("vehicleType", String.class, this.txtVehicleType, "text");
        dataBinder.registerBinding("facPlateModel", String.class, this.txtFacPlateModel, "text");
        dataBinder.registerBinding("origin", String.class, this.txtOrigin, "text");
        dataBinder.registerBinding("tonnage", String.class, this.txtTonnage, "text");
        dataBinder.registerBinding("limitPopulation", String.class, this.txtLimitPopulation, "text");
        dataBinder.registerBinding("productionEnterprise", String.class, this.txtProductionEnterprise, "text");		
    }	
	
    //Regiseter UI State
    private void registerUIState(){	
    }
    
    /**
     * Names the handler class that prepareInit puts into the request context.
     */
    public String getUIHandlerClassName() {
        return "com.dornemex.eas.tm.im.basedata.app.ProductEditUIHandler";
    } 
    
    /**
     * Prepare UI Handler, IUIActionPostman
     */
    public IUIActionPostman prepareInit() {
    	// When the superclass supplies a postman, a new request context carrying the handler class
    	// name is attached to it; a null postman is returned unchanged.
    	IUIActionPostman clientHanlder = super.prepareInit();
    	if (clientHanlder != null) {
    		RequestContext request = new RequestContext();
    		request.setClassName(getUIHandlerClassName());
    		clientHanlder.setRequestContext(request);
    	}
    	return clientHanlder;
    }
    
    /**
     * output isPrepareInit method
     */
    public boolean isPrepareInit()
    {
    	// Reports false, telling callers this form does not take the prepared-init path.
    	return false;
    }    
    /**
     * output initUIP method
     */
    protected void initUIP()
    {
        // Only delegates to the superclass, so initialisation beyond jbInit comes from EditUI.
        super.initUIP();
    }
	
    /**
     * The superclass receives the object first, then editData is set by casting it; a null
     * argument leaves editData null, and anything other than a ProductCodeInfo would fail the cast
     * after the superclass already holds it.
     */
    public void setDataObject(IObjectValue dataObject) {
    	IObjectValue ov = dataObject;		
    	super.setDataObject(ov);
    	this.editData = (ProductCodeInfo)ov;
    }	
    /**
     * output loadFields method
     */
    public void loadFields()
    {
        // Copies values from the bound record into the widgets, following every binding registered
        // in registerBindings.
        dataBinder.loadFields();
    }
    
    /**
     * output storeFields method
     */
    public void storeFields()
    {
		// Copies widget values back into the bound record, the reverse of loadFields, using the
		// same binding list.
		dataBinder.storeFields();
    }
	
	/**
	 * Installs the form's custom validator and then registers each of the 25 bound properties for
	 * checking on the "Save" action; this list matches registerBindings one for one, so a new
	 * bound property should be added to both.
	 */
	protected void registerValidator() 
	{
		getValidateHelper().setCustomValidator(this.getValidator());
		getValidateHelper().registerBindProperty("isTax", "Save");
		getValidateHelper().registerBindProperty("hasPreferential", "Save");
		getValidateHelper().registerBindProperty("isDiffTax", "Save");
		getValidateHelper().registerBindProperty("name", "Save");
		getValidateHelper().registerBindProperty("number", "Save");
		getValidateHelper().registerBindProperty("simpleCode", "Save");
		getValidateHelper().registerBindProperty("model", "Save");
		getValidateHelper().registerBindProperty("taxRate", "Save");
		getValidateHelper().registerBindProperty("unit", "Save");
		getValidateHelper().registerBindProperty("price", "Save");
		getValidateHelper().registerBindProperty("remark", "Save");
		getValidateHelper().registerBindProperty("taxClassificationCode", "Save");
		getValidateHelper().registerBindProperty("taxClass", "Save");
		getValidateHelper().registerBindProperty("status", "Save");
		getValidateHelper().registerBindProperty("CU", "Save");
		getValidateHelper().registerBindProperty("preferentialPolicies", "Save");
		getValidateHelper().registerBindProperty("company", "Save");
		getValidateHelper().registerBindProperty("customer", "Save");
		getValidateHelper().registerBindProperty("isVehicle", "Save");
		getValidateHelper().registerBindProperty("vehicleType", "Save");
		getValidateHelper().registerBindProperty("facPlateModel", "Save");
		getValidateHelper().registerBindProperty("origin", "Save");
		getValidateHelper().registerBindProperty("tonnage", "Save");
		getValidateHelper().registerBindProperty("limitPopulation", "Save");
		getValidateHelper().registerBindProperty("productionEnterprise", "Save");
		
	}

	@Override
	public void setOprtState(String oprtType) {
		// The superclass stores the new operation state before the state checks that follow.
		super.setOprtState(oprtType);
		if("ADDNEW".equals(oprtState)
				|| "EDIT".equals(oprtState)
				|| "VIEW".equals(oprtState)) {
		}
	}
	
	/**
	 * Builds the list of record properties to load; the "selector.all" system property decides
	 * whether referenced objects are fetched whole or only by id, number and name.
	 */
	public SelectorItemCollection getSelectors() {
		SelectorItemCollection sic = new SelectorItemCollection();
		// An unset or empty property is treated as "true", so by default referenced objects are
		// loaded whole.
		String selectorAll = System.getProperty("selector.all");
		if (StringUtils.isEmpty(selectorAll)) {
			selectorAll = "true";
		}
        // Plain properties are always selected by name, whatever the setting; there are 19 of them
        // in all.
        sic.add(new SelectorItemInfo("isTax"));	
        sic.add(new SelectorItemInfo("hasPreferential"));	
        sic.add(new SelectorItemInfo("isDiffTax"));	
        sic.add(new SelectorItemInfo("name"));	
        sic.add(new SelectorItemInfo("number"));	
        sic.add(new SelectorItemInfo("simpleCode"));	
        sic.add(new SelectorItemInfo("model"));	
        sic.add(new SelectorItemInfo("taxRate"));	
        // The comparison ignores case, so "TRUE" counts as true; any other value, such as "false"
        // or "no", selects only id, number and name, for example unit.id, unit.number and
        // unit.name.
        if(selectorAll.equalsIgnoreCase("true")) {
    	sic.add(new SelectorItemInfo("unit.*"));
        } else{
        	sic.add(new SelectorItemInfo("unit.id"));
        	sic.add(new SelectorItemInfo("unit.number"));
        	sic.add(new SelectorItemInfo("unit.name"));
        }
        sic.add(new SelectorItemInfo("price"));	
        sic.add(new SelectorItemInfo("remark"));	
        // With the setting true, each of the six references adds one wildcard item, giving 19 plus
        // 6 = 25 selectors; otherwise each adds three, giving 19 plus 18 = 37.
        if(selectorAll.equalsIgnoreCase("true")) {
    	sic.add(new SelectorItemInfo("taxClassificationCode.*"));
        } else{
        	sic.add(new SelectorItemInfo("taxClassificationCode.id"));
        	sic.add(new SelectorItemInfo("taxClassificationCode.number"));
        	sic.add(new SelectorItemInfo("taxClassificationCode.name"));
        }
        if(selectorAll.equalsIgnoreCase("true")) {
    	sic.add(new SelectorItemInfo("taxClass.*"));
        } else{
        	sic.add(new SelectorItemInfo("taxClass.id"));
        	sic.add(new SelectorItemInfo("taxClass.number"));
        	sic.add(new SelectorItemInfo("taxClass.name"));
        }
        sic.add(new SelectorItemInfo("status"));	
        // The CU reference follows the same rule, so the disabled CU box still gets at least its
        // id, number and name to show.
        if(selectorAll.equalsIgnoreCase("true")) {
    	sic.add(new SelectorItemInfo("CU.*"));
        } else{
        	sic.add(new SelectorItemInfo("CU.id"));
        	sic.add(new SelectorItemInfo("CU.number"));
        	sic.add(new SelectorItemInfo("CU.name"));
        }
        sic.add(new SelectorItemInfo("preferentialPolicies"));	
        if(selectorAll.equalsIgnoreCase("true")) {
    	sic.add(new SelectorItemInfo("company.*"));
        } else{
        	sic.add(new SelectorItemInfo("company.id"));
        	sic.add(new SelectorItemInfo("company.number"));
        	sic.add(new SelectorItemInfo("company.name"));
        }
        // Customer is selected the same way; its display format "$name$" needs at least the name,
        // which both branches supply.
        if(selectorAll.equalsIgnoreCase("true")) {
    	sic.add(new SelectorItemInfo("customer.*"));
        } else{
        	sic.add(new SelectorItemInfo("customer.id"));
        	sic.add(new SelectorItemInfo("customer.number"));
        	sic.add(new SelectorItemInfo("customer.name"));
        }
        // The vehicle properties come last; they are plain values, so they are never expanded by
        // the setting.
        sic.add(new SelectorItemInfo("isVehicle"));	
        sic.add(new SelectorItemInfo("vehicleType"));	
        sic.add(new SelectorItemInfo("facPlateModel"));	
        sic.add(new SelectorItemInfo("origin"));	
        sic.add(new SelectorItemInfo("tonnage"));	
        sic.add(new SelectorItemInfo("limitPopulation"));	
        sic.add(new SelectorItemInfo("productionEnterprise"));	
        return sic;
    }        

    /**
     * 通用界面获取 MetaDataPK
     */
	public com.dornemex.bos.metadata.IMetaDataPK getMetaDataPK() {

    	// Returns a metadata key built from this client package and the name "ProductEditUI", not
    	// from this abstract class's name.
    	return new com.dornemex.bos.metadata.MetaDataPK("com.dornemex.eas.tm.im.basedata.client", "ProductEditUI");
    }
    
}
