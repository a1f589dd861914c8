/*
 * Defines a form screen for editing one LandDataInfo record. The constructor names the data field,
 * jbInit creates the controls and sets up the four labelled containers, and initUIP completes
 * setup. initUIContentLayout places the controls in two fixed columns, with a wide text area
 * underneath. registerBindings connects twenty record properties to their controls: enums to combo
 * box selections, references to prompt box data, amounts to formatted fields, the land time to the
 * date picker, and name and number to text fields. setDataObject keeps editData in step with the
 * object the base form holds.
 */
package com.dornemex.eas.tm.td.est.client;

import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDDatePicker;
import com.dornemex.bos.ctrl.swing.KDFormattedTextField;
import com.dornemex.bos.ctrl.swing.KDLabelContainer;
import com.dornemex.bos.ctrl.swing.KDTextArea;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.client.EditUI;
import com.dornemex.eas.tm.td.est.LandDataInfo;
import java.awt.Dimension;
import java.awt.Rectangle;
import org.apache.log4j.Logger;

/**
 * Generated base of LandDataEditUI (edit form): the controls, actions and event hooks the screen uses,
 * on top of EditUI.
 */
public abstract class AbstractLandDataEditUI extends EditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractLandDataEditUI.class);
    protected KDComboBox comboFirstPaymentMonth;
    protected KDComboBox comboLandLevel;
    protected KDComboBox comboState;
    protected KDComboBox comboTaxCycle;
    protected KDComboBox comboTaxPayerType;
    /**
     * Despite the cont prefix, this is a text area, not a label container. No binding is
     * registered for it.
     */
    protected KDTextArea contArea;
    protected KDLabelContainer contLandCost;
    protected KDLabelContainer contLandPrice;
    protected KDLabelContainer contTaxStandard;
    protected KDLabelContainer contUsageAmount;
    protected KDDatePicker pkLandTime;
    protected KDBizPromptBox prmtCalcFormula;
    protected KDBizPromptBox prmtCity;
    protected KDBizPromptBox prmtCompany;
    protected KDBizPromptBox prmtCountry;
    protected KDBizPromptBox prmtProvince;
    protected KDBizPromptBox prmtRealEstateGroup;
    protected KDBizPromptBox prmtRegion;
    protected KDFormattedTextField txtArea;
    protected KDFormattedTextField txtLandCost;
    protected KDFormattedTextField txtLandPrice;
    protected KDTextField txtName;
    protected KDTextField txtNumber;
    protected KDFormattedTextField txtTaxStandard;
    protected KDFormattedTextField txtUsageAmount;
    /**
     * Holds the object passed to setDataObject, cast to LandDataInfo. It is null until then.
     */
    protected LandDataInfo editData = null;

    /**
     * super() has to supply dataBinder and resHelper's owner before jbInit, and initUIP runs only
     * after every control exists.
     */
    public AbstractLandDataEditUI() throws Exception
    {
        super();
        // Set before jbInit so that the name matching the editData field is in place before any
        // binding is registered.
        this.defaultObjectName = "editData";
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // Assigned first, because the title and the four container label texts below are all read
        // through it.
        this.resHelper = new ResourceBundleHelper(AbstractLandDataEditUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.comboFirstPaymentMonth = new KDComboBox();
        this.comboFirstPaymentMonth.setName("comboFirstPaymentMonth");
        this.comboLandLevel = new KDComboBox();
        this.comboLandLevel.setName("comboLandLevel");
        this.comboState = new KDComboBox();
        this.comboState.setName("comboState");
        this.comboTaxCycle = new KDComboBox();
        this.comboTaxCycle.setName("comboTaxCycle");
        this.comboTaxPayerType = new KDComboBox();
        this.comboTaxPayerType.setName("comboTaxPayerType");
        this.contArea = new KDTextArea();
        this.contArea.setName("contArea");
        this.contLandCost = new KDLabelContainer();
        this.contLandCost.setName("contLandCost");
        this.contLandPrice = new KDLabelContainer();
        this.contLandPrice.setName("contLandPrice");
        this.contTaxStandard = new KDLabelContainer();
        this.contTaxStandard.setName("contTaxStandard");
        this.contUsageAmount = new KDLabelContainer();
        this.contUsageAmount.setName("contUsageAmount");
        this.pkLandTime = new KDDatePicker();
        this.pkLandTime.setName("pkLandTime");
        this.prmtCalcFormula = new KDBizPromptBox();
        this.prmtCalcFormula.setName("prmtCalcFormula");
        this.prmtCity = new KDBizPromptBox();
        this.prmtCity.setName("prmtCity");
        this.prmtCompany = new KDBizPromptBox();
        this.prmtCompany.setName("prmtCompany");
        this.prmtCountry = new KDBizPromptBox();
        this.prmtCountry.setName("prmtCountry");
        this.prmtProvince = new KDBizPromptBox();
        this.prmtProvince.setName("prmtProvince");
        this.prmtRealEstateGroup = new KDBizPromptBox();
        this.prmtRealEstateGroup.setName("prmtRealEstateGroup");
        this.prmtRegion = new KDBizPromptBox();
        this.prmtRegion.setName("prmtRegion");
        this.txtArea = new KDFormattedTextField();
        this.txtArea.setName("txtArea");
        this.txtLandCost = new KDFormattedTextField();
        this.txtLandCost.setName("txtLandCost");
        this.txtLandPrice = new KDFormattedTextField();
        this.txtLandPrice.setName("txtLandPrice");
        this.txtName = new KDTextField();
        this.txtName.setName("txtName");
        this.txtNumber = new KDTextField();
        this.txtNumber.setName("txtNumber");
        this.txtTaxStandard = new KDFormattedTextField();
        this.txtTaxStandard.setName("txtTaxStandard");
        this.txtUsageAmount = new KDFormattedTextField();
        this.txtUsageAmount.setName("txtUsageAmount");
        // The four containers wrap the cost, price, tax-standard and usage-amount formatted
        // fields. Each gets a bundle label, a label length of 100 and an underline, and its editor
        // is attached in initUIContentLayout.
        this.contLandCost.setBoundLabelText(resHelper.getString("contLandCost.boundLabelText"));
        this.contLandCost.setBoundLabelLength(100);
        this.contLandCost.setBoundLabelUnderline(true);
        this.contLandPrice.setBoundLabelText(resHelper.getString("contLandPrice.boundLabelText"));
        this.contLandPrice.setBoundLabelLength(100);
        this.contLandPrice.setBoundLabelUnderline(true);
        this.contTaxStandard.setBoundLabelText(resHelper.getString("contTaxStandard.boundLabelText"));
        this.contTaxStandard.setBoundLabelLength(100);
        this.contTaxStandard.setBoundLabelUnderline(true);
        this.contUsageAmount.setBoundLabelText(resHelper.getString("contUsageAmount.boundLabelText"));
        this.contUsageAmount.setBoundLabelLength(100);
        this.contUsageAmount.setBoundLabelUnderline(true);
        // Runs after every control is created, because each registration passes one of these
        // fields to the binder. Called earlier, it would pass null.
        this.registerBindings();
    }

    /**
     * Uses absolute positioning with rows at y = 10 + 25n and two 300-pixel columns at x = 10 and
     * x = 330. The nineteen single-line controls fill rows 0 to 9, with the last row at y = 235.
     * The prompt boxes and txtArea are added directly, unlike the four wrapped fields.
     */
    public void initUIContentLayout()
    {
        this.setBounds(new Rectangle(10, 10, 640, 420));
        this.setLayout(null);
        comboFirstPaymentMonth.setBounds(new Rectangle(10, 10, 300, 19));
        this.add(comboFirstPaymentMonth, null);
        comboLandLevel.setBounds(new Rectangle(330, 10, 300, 19));
        this.add(comboLandLevel, null);
        comboState.setBounds(new Rectangle(10, 35, 300, 19));
        this.add(comboState, null);
        comboTaxCycle.setBounds(new Rectangle(330, 35, 300, 19));
        this.add(comboTaxCycle, null);
        comboTaxPayerType.setBounds(new Rectangle(10, 60, 300, 19));
        this.add(comboTaxPayerType, null);
        contLandCost.setBounds(new Rectangle(330, 60, 300, 19));
        this.add(contLandCost, null);
        contLandPrice.setBounds(new Rectangle(10, 85, 300, 19));
        this.add(contLandPrice, null);
        contTaxStandard.setBounds(new Rectangle(330, 85, 300, 19));
        this.add(contTaxStandard, null);
        contUsageAmount.setBounds(new Rectangle(10, 110, 300, 19));
        this.add(contUsageAmount, null);
        pkLandTime.setBounds(new Rectangle(330, 110, 300, 19));
        this.add(pkLandTime, null);
        prmtCalcFormula.setBounds(new Rectangle(10, 135, 300, 19));
        this.add(prmtCalcFormula, null);
        prmtCity.setBounds(new Rectangle(330, 135, 300, 19));
        this.add(prmtCity, null);
        prmtCompany.setBounds(new Rectangle(10, 160, 300, 19));
        this.add(prmtCompany, null);
        prmtCountry.setBounds(new Rectangle(330, 160, 300, 19));
        this.add(prmtCountry, null);
        prmtProvince.setBounds(new Rectangle(10, 185, 300, 19));
        this.add(prmtProvince, null);
        prmtRealEstateGroup.setBounds(new Rectangle(330, 185, 300, 19));
        this.add(prmtRealEstateGroup, null);
        prmtRegion.setBounds(new Rectangle(10, 210, 300, 19));
        this.add(prmtRegion, null);
        txtArea.setBounds(new Rectangle(330, 210, 300, 19));
        this.add(txtArea, null);
        txtName.setBounds(new Rectangle(10, 235, 300, 19));
        this.add(txtName, null);
        txtNumber.setBounds(new Rectangle(330, 235, 300, 19));
        this.add(txtNumber, null);
        // The text area spans both columns: it is 620 wide from x = 10 and 60 high from y = 260,
        // so it ends at 320, inside the 420-pixel panel height.
        contArea.setBounds(new Rectangle(10, 260, 620, 60));
        this.add(contArea, null);
        this.setPreferredSize(new Dimension(640, 420));
        // The four formatted fields are never added to the panel themselves. They appear only as
        // the bound editors of their containers, so moving or hiding a container moves or hides
        // its field.
        contLandCost.setBoundEditor(txtLandCost);
        contLandPrice.setBoundEditor(txtLandPrice);
        contTaxStandard.setBoundEditor(txtTaxStandard);
        contUsageAmount.setBoundEditor(txtUsageAmount);
    }

    /**
     * Each registration pairs a property path and its value type with a control and the control
     * property that carries the value. Controls without a registration, such as contArea, are not
     * linked to the record here.
     */
    private void registerBindings()
    {
        // The five combo boxes carry enum values through selectedItem. The combo boxes must
        // therefore hold items of the matching enum type for the bound values to match.
        dataBinder.registerBinding("firstPaymentMonth", com.dornemex.eas.tm.td.est.MonthEnum.class, this.comboFirstPaymentMonth, "selectedItem");
        dataBinder.registerBinding("landLevel", com.dornemex.eas.tm.td.est.LandLevelEnum.class, this.comboLandLevel, "selectedItem");
        dataBinder.registerBinding("state", com.dornemex.eas.tm.td.est.EstStateEnum.class, this.comboState, "selectedItem");
        dataBinder.registerBinding("taxCycle", com.dornemex.eas.tm.td.est.TaxCycleEnum.class, this.comboTaxCycle, "selectedItem");
        dataBinder.registerBinding("taxPayerType", com.dornemex.eas.tm.td.est.taxPayerTypeEnum.class, this.comboTaxPayerType, "selectedItem");
        // The date picker's value is bound as a java.sql.Timestamp.
        dataBinder.registerBinding("landTime", java.sql.Timestamp.class, this.pkLandTime, "value");
        // Prompt boxes carry whole info objects through their data property. Here calcFormula
        // links a land record to a CalcFormulaInfo, which is the type edited by the
        // calculation-formula form.
        dataBinder.registerBinding("calcFormula", com.dornemex.eas.tm.td.est.CalcFormulaInfo.class, this.prmtCalcFormula, "data");
        dataBinder.registerBinding("city", com.dornemex.eas.basedata.assistant.CityInfo.class, this.prmtCity, "data");
        dataBinder.registerBinding("company", com.dornemex.eas.basedata.org.CompanyOrgUnitInfo.class, this.prmtCompany, "data");
        dataBinder.registerBinding("country", com.dornemex.eas.basedata.assistant.CountryInfo.class, this.prmtCountry, "data");
        dataBinder.registerBinding("province", com.dornemex.eas.basedata.assistant.ProvinceInfo.class, this.prmtProvince, "data");
        dataBinder.registerBinding("realEstateGroup", com.dornemex.eas.tm.td.est.RealEstateGroupInfo.class, this.prmtRealEstateGroup, "data");
        dataBinder.registerBinding("region", com.dornemex.eas.basedata.assistant.RegionInfo.class, this.prmtRegion, "data");
        // The numeric properties area, landCost, landPrice, taxStandard and usageAmount are all
        // typed BigDecimal and use the formatted fields' value property, including the fields that
        // sit inside containers.
        dataBinder.registerBinding("area", java.math.BigDecimal.class, this.txtArea, "value");
        dataBinder.registerBinding("landCost", java.math.BigDecimal.class, this.txtLandCost, "value");
        dataBinder.registerBinding("landPrice", java.math.BigDecimal.class, this.txtLandPrice, "value");
        // Name and number are plain strings bound to the text property.
        dataBinder.registerBinding("name", String.class, this.txtName, "text");
        dataBinder.registerBinding("number", String.class, this.txtNumber, "text");
        dataBinder.registerBinding("taxStandard", java.math.BigDecimal.class, this.txtTaxStandard, "value");
        dataBinder.registerBinding("usageAmount", java.math.BigDecimal.class, this.txtUsageAmount, "value");
    }

    public void setDataObject(IObjectValue dataObject)
    {
        // super runs first, so the base form already holds the object if the cast fails. A
        // non-LandDataInfo throws ClassCastException here, and null leaves editData null.
        super.setDataObject(dataObject);
        this.editData = (LandDataInfo) dataObject;
    }

    public String getUIHandlerClassName()
    {
        // Returns the handler's fully qualified class name as a string.
        return "com.dornemex.eas.tm.td.est.app.LandDataEditUIHandler";
    }

    public IMetaDataPK getMetaDataPK()
    {
        // Returns a new key naming the concrete LandDataEditUI screen in the client package.
        return new MetaDataPK("com.dornemex.eas.tm.td.est.client", "LandDataEditUI");
    }
}
