/*
 * Builds an edit form for another kind of tax report template. jbInit creates two combos, two
 * prompt boxes and two text fields, and initUIContentLayout places them directly on a fixed 640 by
 * 420 panel without captions or label containers. registerBindings ties each control to a property
 * of the data object, and setDataObject keeps a typed reference to that object in editData.
 */
package com.dornemex.eas.tm.td.structure.template.taxotherreport.client;

import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.client.EditUI;
import com.dornemex.eas.tm.td.structure.TaxOtherReportTemplateInfo;
import java.awt.Dimension;
import java.awt.Rectangle;
import org.apache.log4j.Logger;

/**
 * Generated base of TaxOtherReportTemplateEditUI (edit form): the controls, actions and event hooks the screen uses,
 * on top of EditUI.
 */
public abstract class AbstractTaxOtherReportTemplateEditUI extends EditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractTaxOtherReportTemplateEditUI.class);
    protected KDComboBox comboState;
    protected KDComboBox comboStatePeriod;
    protected KDBizPromptBox prmtBillRange;
    protected KDBizPromptBox prmtReportType;
    protected KDTextField txtName;
    protected KDTextField txtNumber;
    /**
     * Typed view of the data object, set in setDataObject and null until then.
     */
    protected TaxOtherReportTemplateInfo editData = null;

    public AbstractTaxOtherReportTemplateEditUI() throws Exception
    {
        super();
        // Matches the editData field name and is set before jbInit and initUIP run.
        this.defaultObjectName = "editData";
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        this.resHelper = new ResourceBundleHelper(AbstractTaxOtherReportTemplateEditUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.comboState = new KDComboBox();
        this.comboState.setName("comboState");
        this.comboStatePeriod = new KDComboBox();
        this.comboStatePeriod.setName("comboStatePeriod");
        this.prmtBillRange = new KDBizPromptBox();
        this.prmtBillRange.setName("prmtBillRange");
        this.prmtReportType = new KDBizPromptBox();
        this.prmtReportType.setName("prmtReportType");
        this.txtName = new KDTextField();
        this.txtName.setName("txtName");
        this.txtNumber = new KDTextField();
        this.txtNumber.setName("txtNumber");
        // Bindings come last because they take control references that are null until the
        // assignments above.
        this.registerBindings();
    }

    public void initUIContentLayout()
    {
        this.setBounds(new Rectangle(10, 10, 640, 420));
        this.setLayout(null);
        // With a null layout, the controls form two 300-pixel columns at x 10 and x 330. They
        // occupy rows at y 10, 35 and 60, each 19 pixels high and 25 apart, leaving the rest of
        // the 420-pixel panel empty.
        comboState.setBounds(new Rectangle(10, 10, 300, 19));
        this.add(comboState, null);
        comboStatePeriod.setBounds(new Rectangle(330, 10, 300, 19));
        this.add(comboStatePeriod, null);
        prmtBillRange.setBounds(new Rectangle(10, 35, 300, 19));
        this.add(prmtBillRange, null);
        prmtReportType.setBounds(new Rectangle(330, 35, 300, 19));
        this.add(prmtReportType, null);
        txtName.setBounds(new Rectangle(10, 60, 300, 19));
        this.add(txtName, null);
        txtNumber.setBounds(new Rectangle(330, 60, 300, 19));
        this.add(txtNumber, null);
        this.setPreferredSize(new Dimension(640, 420));
    }

    private void registerBindings()
    {
        dataBinder.registerBinding("state", com.dornemex.eas.tm.td.StatusEnum.class, this.comboState, "selectedItem");
        // PeriodTypeEnum, which the other template form binds to subPeriodType, is bound here to a
        // property named statePeriod.
        dataBinder.registerBinding("statePeriod", com.dornemex.eas.tm.td.PeriodTypeEnum.class, this.comboStatePeriod, "selectedItem");
        // Prompt boxes carry whole referenced Info objects through their data property.
        dataBinder.registerBinding("billRange", com.dornemex.eas.tm.td.basedata.RptBillRangeInfo.class, this.prmtBillRange, "data");
        dataBinder.registerBinding("reportType", com.dornemex.eas.tm.td.basedata.TaxReportTypeInfo.class, this.prmtReportType, "data");
        dataBinder.registerBinding("name", String.class, this.txtName, "text");
        dataBinder.registerBinding("number", String.class, this.txtNumber, "text");
    }

    public void setDataObject(IObjectValue dataObject)
    {
        super.setDataObject(dataObject);
        // Set only after super.setDataObject returns. The cast throws ClassCastException for other
        // types, and null leaves editData null.
        this.editData = (TaxOtherReportTemplateInfo) dataObject;
    }

    public String getUIHandlerClassName()
    {
        // A string rather than a class reference, so the compiler does not check a renamed or
        // moved handler.
        return "com.dornemex.eas.tm.td.structure.template.taxotherreport.app.TaxOtherReportTemplateEditUIHandler";
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.td.structure.template.taxotherreport.client", "TaxOtherReportTemplateEditUI");
    }
}
