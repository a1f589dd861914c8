/*
 * Defines a form screen for editing one RealEstateInfo record on top of CoreBillEditUI. The
 * constructor names the data field, jbInit creates the controls and the two labelled containers,
 * and initUIP completes setup. initUIContentLayout places the controls in two fixed columns with a
 * wide text area underneath. registerBindings connects twenty-four record properties, including a
 * landData reference to a LandDataInfo and a calcFormula reference to a CalcFormulaInfo.
 * setDataObject keeps editData in step with the object held by the base class.
 */
package com.dornemex.eas.tm.td.est.client;

import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDFormattedTextField;
import com.dornemex.bos.ctrl.swing.KDLabelContainer;
import com.dornemex.bos.ctrl.swing.KDTextArea;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.client.CoreBillEditUI;
import com.dornemex.eas.tm.td.est.RealEstateInfo;
import java.awt.Dimension;
import java.awt.Rectangle;
import org.apache.log4j.Logger;

/**
 * Generated base of RealEstateEditUI (edit form): the controls, actions and event hooks the screen uses,
 * on top of CoreBillEditUI.
 */
public abstract class AbstractRealEstateEditUI extends CoreBillEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractRealEstateEditUI.class);
    protected KDComboBox comboFirstPaymentMonth;
    protected KDComboBox comboPurpose;
    protected KDComboBox comboTaxCycle;
    protected KDComboBox comboTaxPayerType;
    /**
     * Despite its name, this is a text area rather than a label container. It has no binding; the
     * buildingArea property is bound to txtBuildingArea instead.
     */
    protected KDTextArea contBuildingArea;
    protected KDLabelContainer contOriginalValue;
    protected KDLabelContainer contTaxValue;
    protected KDBizPromptBox prmtCalcFormula;
    protected KDBizPromptBox prmtCity;
    protected KDBizPromptBox prmtCompany;
    protected KDBizPromptBox prmtCountry;
    protected KDBizPromptBox prmtLandData;
    protected KDBizPromptBox prmtProvince;
    protected KDBizPromptBox prmtRealEstateGroup;
    protected KDBizPromptBox prmtRegion;
    protected KDFormattedTextField txtBuildingArea;
    protected KDFormattedTextField txtCalcRate;
    protected KDTextField txtCertificateNumber;
    protected KDTextField txtName;
    protected KDTextField txtNumber;
    protected KDFormattedTextField txtOriginalValue;
    protected KDFormattedTextField txtRentArea;
    protected KDFormattedTextField txtRentOriginalValue;
    protected KDTextField txtTaxBureau;
    protected KDFormattedTextField txtTaxRate;
    protected KDFormattedTextField txtTaxValue;
    protected KDTextField txtUnitNumber;
    /**
     * Holds the object passed to setDataObject, cast to RealEstateInfo. It is null until then.
     */
    protected RealEstateInfo editData = null;

    /**
     * The order matters. super() provides the inherited binder and helpers, jbInit must create the
     * controls before registering bindings, and initUIP runs last.
     */
    public AbstractRealEstateEditUI() throws Exception
    {
        super();
        // Set before jbInit so that the name matching the editData field is in place before
        // bindings are registered.
        this.defaultObjectName = "editData";
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // Assigned before the title and container label lookups that read from it.
        this.resHelper = new ResourceBundleHelper(AbstractRealEstateEditUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.comboFirstPaymentMonth = new KDComboBox();
        this.comboFirstPaymentMonth.setName("comboFirstPaymentMonth");
        this.comboPurpose = new KDComboBox();
        this.comboPurpose.setName("comboPurpose");
        this.comboTaxCycle = new KDComboBox();
        this.comboTaxCycle.setName("comboTaxCycle");
        this.comboTaxPayerType = new KDComboBox();
        this.comboTaxPayerType.setName("comboTaxPayerType");
        this.contBuildingArea = new KDTextArea();
        this.contBuildingArea.setName("contBuildingArea");
        this.contOriginalValue = new KDLabelContainer();
        this.contOriginalValue.setName("contOriginalValue");
        this.contTaxValue = new KDLabelContainer();
        this.contTaxValue.setName("contTaxValue");
        this.prmtCalcFormula = new KDBizPromptBox();
        this.prmtCalcFormula.setName("prmtCalcFormula");
        this.prmtCity = new KDBizPromptBox();
        this.prmtCity.setName("prmtCity");
        this.prmtCompany = new KDBizPromptBox();
        this.prmtCompany.setName("prmtCompany");
        this.prmtCountry = new KDBizPromptBox();
        this.prmtCountry.setName("prmtCountry");
        this.prmtLandData = new KDBizPromptBox();
        this.prmtLandData.setName("prmtLandData");
        this.prmtProvince = new KDBizPromptBox();
        this.prmtProvince.setName("prmtProvince");
        this.prmtRealEstateGroup = new KDBizPromptBox();
        this.prmtRealEstateGroup.setName("prmtRealEstateGroup");
        this.prmtRegion = new KDBizPromptBox();
        this.prmtRegion.setName("prmtRegion");
        this.txtBuildingArea = new KDFormattedTextField();
        this.txtBuildingArea.setName("txtBuildingArea");
        this.txtCalcRate = new KDFormattedTextField();
        this.txtCalcRate.setName("txtCalcRate");
        this.txtCertificateNumber = new KDTextField();
        this.txtCertificateNumber.setName("txtCertificateNumber");
        this.txtName = new KDTextField();
        this.txtName.setName("txtName");
        this.txtNumber = new KDTextField();
        this.txtNumber.setName("txtNumber");
        this.txtOriginalValue = new KDFormattedTextField();
        this.txtOriginalValue.setName("txtOriginalValue");
        this.txtRentArea = new KDFormattedTextField();
        this.txtRentArea.setName("txtRentArea");
        this.txtRentOriginalValue = new KDFormattedTextField();
        this.txtRentOriginalValue.setName("txtRentOriginalValue");
        this.txtTaxBureau = new KDTextField();
        this.txtTaxBureau.setName("txtTaxBureau");
        this.txtTaxRate = new KDFormattedTextField();
        this.txtTaxRate.setName("txtTaxRate");
        this.txtTaxValue = new KDFormattedTextField();
        this.txtTaxValue.setName("txtTaxValue");
        this.txtUnitNumber = new KDTextField();
        this.txtUnitNumber.setName("txtUnitNumber");
        // Only the original-value and tax-value fields are wrapped in labelled containers. Each
        // gets a bundle label, a label length of 100 and an underline.
        this.contOriginalValue.setBoundLabelText(resHelper.getString("contOriginalValue.boundLabelText"));
        this.contOriginalValue.setBoundLabelLength(100);
        this.contOriginalValue.setBoundLabelUnderline(true);
        this.contTaxValue.setBoundLabelText(resHelper.getString("contTaxValue.boundLabelText"));
        this.contTaxValue.setBoundLabelLength(100);
        this.contTaxValue.setBoundLabelUnderline(true);
        // Must follow the creation of every control, because each registration passes a control
        // field to the binder.
        this.registerBindings();
    }

    /**
     * Uses absolute positioning with rows at y = 10 + 25n and two 300-pixel columns at x = 10 and
     * x = 330. The twenty-two single-line entries fill rows 0 to 11, with the last row at y = 285.
     * txtOriginalValue and txtTaxValue are not in this list because their containers occupy row 2.
     */
    public void initUIContentLayout()
    {
        this.setBounds(new Rectangle(10, 10, 640, 420));
        this.setLayout(null);
        comboFirstPaymentMonth.setBounds(new Rectangle(10, 10, 300, 19));
        this.add(comboFirstPaymentMonth, null);
        comboPurpose.setBounds(new Rectangle(330, 10, 300, 19));
        this.add(comboPurpose, null);
        comboTaxCycle.setBounds(new Rectangle(10, 35, 300, 19));
        this.add(comboTaxCycle, null);
        comboTaxPayerType.setBounds(new Rectangle(330, 35, 300, 19));
        this.add(comboTaxPayerType, null);
        contOriginalValue.setBounds(new Rectangle(10, 60, 300, 19));
        this.add(contOriginalValue, null);
        contTaxValue.setBounds(new Rectangle(330, 60, 300, 19));
        this.add(contTaxValue, null);
        prmtCalcFormula.setBounds(new Rectangle(10, 85, 300, 19));
        this.add(prmtCalcFormula, null);
        prmtCity.setBounds(new Rectangle(330, 85, 300, 19));
        this.add(prmtCity, null);
        prmtCompany.setBounds(new Rectangle(10, 110, 300, 19));
        this.add(prmtCompany, null);
        prmtCountry.setBounds(new Rectangle(330, 110, 300, 19));
        this.add(prmtCountry, null);
        prmtLandData.setBounds(new Rectangle(10, 135, 300, 19));
        this.add(prmtLandData, null);
        prmtProvince.setBounds(new Rectangle(330, 135, 300, 19));
        this.add(prmtProvince, null);
        prmtRealEstateGroup.setBounds(new Rectangle(10, 160, 300, 19));
        this.add(prmtRealEstateGroup, null);
        prmtRegion.setBounds(new Rectangle(330, 160, 300, 19));
        this.add(prmtRegion, null);
        txtBuildingArea.setBounds(new Rectangle(10, 185, 300, 19));
        this.add(txtBuildingArea, null);
        txtCalcRate.setBounds(new Rectangle(330, 185, 300, 19));
        this.add(txtCalcRate, null);
        txtCertificateNumber.setBounds(new Rectangle(10, 210, 300, 19));
        this.add(txtCertificateNumber, null);
        txtName.setBounds(new Rectangle(330, 210, 300, 19));
        this.add(txtName, null);
        txtNumber.setBounds(new Rectangle(10, 235, 300, 19));
        this.add(txtNumber, null);
        txtRentArea.setBounds(new Rectangle(330, 235, 300, 19));
        this.add(txtRentArea, null);
        txtRentOriginalValue.setBounds(new Rectangle(10, 260, 300, 19));
        this.add(txtRentOriginalValue, null);
        txtTaxBureau.setBounds(new Rectangle(330, 260, 300, 19));
        this.add(txtTaxBureau, null);
        txtTaxRate.setBounds(new Rectangle(10, 285, 300, 19));
        this.add(txtTaxRate, null);
        txtUnitNumber.setBounds(new Rectangle(330, 285, 300, 19));
        this.add(txtUnitNumber, null);
        // The text area spans both columns: it is 620 wide from x = 10 and 60 high from y = 310,
        // ending at 370, inside the 420-pixel panel height.
        contBuildingArea.setBounds(new Rectangle(10, 310, 620, 60));
        this.add(contBuildingArea, null);
        this.setPreferredSize(new Dimension(640, 420));
        // The two wrapped fields reach the screen only as bound editors of their containers. They
        // are still bound directly to originalValue and taxValue in registerBindings.
        contOriginalValue.setBoundEditor(txtOriginalValue);
        contTaxValue.setBoundEditor(txtTaxValue);
    }

    /**
     * Each entry pairs a property path and value type with a control and the control property that
     * carries the value. contBuildingArea has no entry, so it is not linked to the record here.
     */
    private void registerBindings()
    {
        // The four combo boxes carry enum values through selectedItem, so their items must be of
        // the matching enum types.
        dataBinder.registerBinding("firstPaymentMonth", com.dornemex.eas.tm.td.est.MonthEnum.class, this.comboFirstPaymentMonth, "selectedItem");
        dataBinder.registerBinding("purpose", com.dornemex.eas.tm.td.est.PurposeEnum.class, this.comboPurpose, "selectedItem");
        dataBinder.registerBinding("taxCycle", com.dornemex.eas.tm.td.est.TaxCycleEnum.class, this.comboTaxCycle, "selectedItem");
        dataBinder.registerBinding("taxPayerType", com.dornemex.eas.tm.td.est.taxPayerTypeEnum.class, this.comboTaxPayerType, "selectedItem");
        // calcFormula and landData hold whole info objects through the prompt boxes' data
        // property. landData links a real estate record to the LandDataInfo type edited by the
        // land data form.
        dataBinder.registerBinding("calcFormula", com.dornemex.eas.tm.td.est.CalcFormulaInfo.class, this.prmtCalcFormula, "data");
        dataBinder.registerBinding("city", com.dornemex.eas.basedata.assistant.CityInfo.class, this.prmtCity, "data");
        dataBinder.registerBinding("company", com.dornemex.eas.basedata.org.CompanyOrgUnitInfo.class, this.prmtCompany, "data");
        dataBinder.registerBinding("country", com.dornemex.eas.basedata.assistant.CountryInfo.class, this.prmtCountry, "data");
        dataBinder.registerBinding("landData", com.dornemex.eas.tm.td.est.LandDataInfo.class, this.prmtLandData, "data");
        dataBinder.registerBinding("province", com.dornemex.eas.basedata.assistant.ProvinceInfo.class, this.prmtProvince, "data");
        dataBinder.registerBinding("realEstateGroup", com.dornemex.eas.tm.td.est.RealEstateGroupInfo.class, this.prmtRealEstateGroup, "data");
        dataBinder.registerBinding("region", com.dornemex.eas.basedata.assistant.RegionInfo.class, this.prmtRegion, "data");
        // All eight amount, area, rate and value properties are typed BigDecimal and use the
        // formatted fields' value property.
        dataBinder.registerBinding("buildingArea", java.math.BigDecimal.class, this.txtBuildingArea, "value");
        dataBinder.registerBinding("calcRate", java.math.BigDecimal.class, this.txtCalcRate, "value");
        // certificateNumber, name, number, taxBureau and unitNumber are plain strings bound to
        // text.
        dataBinder.registerBinding("certificateNumber", String.class, this.txtCertificateNumber, "text");
        dataBinder.registerBinding("name", String.class, this.txtName, "text");
        dataBinder.registerBinding("number", String.class, this.txtNumber, "text");
        dataBinder.registerBinding("originalValue", java.math.BigDecimal.class, this.txtOriginalValue, "value");
        dataBinder.registerBinding("rentArea", java.math.BigDecimal.class, this.txtRentArea, "value");
        dataBinder.registerBinding("rentOriginalValue", java.math.BigDecimal.class, this.txtRentOriginalValue, "value");
        dataBinder.registerBinding("taxBureau", String.class, this.txtTaxBureau, "text");
        dataBinder.registerBinding("taxRate", java.math.BigDecimal.class, this.txtTaxRate, "value");
        dataBinder.registerBinding("taxValue", java.math.BigDecimal.class, this.txtTaxValue, "value");
        dataBinder.registerBinding("unitNumber", String.class, this.txtUnitNumber, "text");
    }

    public void setDataObject(IObjectValue dataObject)
    {
        // super runs first, so the base class holds the object even if this cast fails. A
        // non-RealEstateInfo throws ClassCastException, and null leaves editData null.
        super.setDataObject(dataObject);
        this.editData = (RealEstateInfo) dataObject;
    }

    public String getUIHandlerClassName()
    {
        // Returns the handler's fully qualified class name as a string.
        return "com.dornemex.eas.tm.td.est.app.RealEstateEditUIHandler";
    }

    public IMetaDataPK getMetaDataPK()
    {
        // Returns a new key naming the concrete RealEstateEditUI screen in the client package.
        return new MetaDataPK("com.dornemex.eas.tm.td.est.client", "RealEstateEditUI");
    }
}
