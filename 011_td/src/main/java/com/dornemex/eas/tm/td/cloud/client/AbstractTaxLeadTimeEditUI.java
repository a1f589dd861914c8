/*
 * Builds the abstract base of an edit form for a TaxLeadTimeInfo record on top of EditUI. jbInit
 * creates two prompt boxes inside labelled containers and four text fields, then registers
 * bindings. initUIContentLayout places these controls on a two-column grid, and registerBindings
 * ties each one to a record property. setDataObject keeps editData in step with the object handed
 * to the framework. defaultObjectName is set before jbInit and initUIP run.
 */
package com.dornemex.eas.tm.td.cloud.client;

import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.swing.KDFormattedTextField;
import com.dornemex.bos.ctrl.swing.KDLabelContainer;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.client.EditUI;
import com.dornemex.eas.tm.td.cloud.TaxLeadTimeInfo;
import java.awt.Dimension;
import java.awt.Rectangle;
import org.apache.log4j.Logger;

/**
 * Generated base of TaxLeadTimeEditUI (edit form): the controls, actions and event hooks the screen uses,
 * on top of EditUI.
 */
public abstract class AbstractTaxLeadTimeEditUI extends EditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractTaxLeadTimeEditUI.class);
    protected KDLabelContainer contCompany;
    protected KDLabelContainer contTaxNotes;
    protected KDBizPromptBox prmtCompany;
    protected KDBizPromptBox prmtTaxNotes;
    protected KDFormattedTextField txtAuditDays;
    protected KDTextField txtDescription;
    protected KDTextField txtNumber;
    protected KDFormattedTextField txtReportDays;
    /**
     * Typed view of the current data object; it is assigned only in setDataObject and is null
     * until then.
     */
    protected TaxLeadTimeInfo editData = null;

    public AbstractTaxLeadTimeEditUI() throws Exception
    {
        super();
        this.defaultObjectName = "editData";
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        this.resHelper = new ResourceBundleHelper(AbstractTaxLeadTimeEditUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.contCompany = new KDLabelContainer();
        this.contCompany.setName("contCompany");
        this.contTaxNotes = new KDLabelContainer();
        this.contTaxNotes.setName("contTaxNotes");
        this.prmtCompany = new KDBizPromptBox();
        this.prmtCompany.setName("prmtCompany");
        this.prmtTaxNotes = new KDBizPromptBox();
        this.prmtTaxNotes.setName("prmtTaxNotes");
        this.txtAuditDays = new KDFormattedTextField();
        this.txtAuditDays.setName("txtAuditDays");
        this.txtDescription = new KDTextField();
        this.txtDescription.setName("txtDescription");
        this.txtNumber = new KDTextField();
        this.txtNumber.setName("txtNumber");
        this.txtReportDays = new KDFormattedTextField();
        this.txtReportDays.setName("txtReportDays");
        // Only the company and tax notes prompts get a label container with a 100-pixel label; the
        // four text fields are placed without labels.
        this.contCompany.setBoundLabelText(resHelper.getString("contCompany.boundLabelText"));
        this.contCompany.setBoundLabelLength(100);
        this.contCompany.setBoundLabelUnderline(true);
        this.contTaxNotes.setBoundLabelText(resHelper.getString("contTaxNotes.boundLabelText"));
        this.contTaxNotes.setBoundLabelLength(100);
        this.contTaxNotes.setBoundLabelUnderline(true);
        // Must follow the control creation above, because every binding refers to a control field.
        this.registerBindings();
    }

    public void initUIContentLayout()
    {
        this.setBounds(new Rectangle(10, 10, 640, 420));
        // With no layout manager each control keeps its exact bounds. There are two 300-wide
        // columns at x=10 and x=330 (10 + 300 plus a 20-pixel gap), and rows at y=10, 35 and 60,
        // each 19 high with tops 25 apart.
        this.setLayout(null);
        contCompany.setBounds(new Rectangle(10, 10, 300, 19));
        this.add(contCompany, null);
        contTaxNotes.setBounds(new Rectangle(330, 10, 300, 19));
        this.add(contTaxNotes, null);
        txtAuditDays.setBounds(new Rectangle(10, 35, 300, 19));
        this.add(txtAuditDays, null);
        txtDescription.setBounds(new Rectangle(330, 35, 300, 19));
        this.add(txtDescription, null);
        txtNumber.setBounds(new Rectangle(10, 60, 300, 19));
        this.add(txtNumber, null);
        txtReportDays.setBounds(new Rectangle(330, 60, 300, 19));
        this.add(txtReportDays, null);
        this.setPreferredSize(new Dimension(640, 420));
        // The prompt boxes are never added directly; they appear only as the editors inside their
        // containers.
        contCompany.setBoundEditor(prmtCompany);
        contTaxNotes.setBoundEditor(prmtTaxNotes);
    }

    private void registerBindings()
    {
        // Each binding maps a record property to a control property. Prompt boxes exchange the
        // picked object through data, formatted fields exchange Integer days through value, and
        // plain fields exchange String through text.
        dataBinder.registerBinding("company", com.dornemex.eas.basedata.org.CompanyOrgUnitInfo.class, this.prmtCompany, "data");
        dataBinder.registerBinding("taxNotes", com.dornemex.eas.tm.td.cloud.TaxNotesInfo.class, this.prmtTaxNotes, "data");
        dataBinder.registerBinding("auditDays", Integer.class, this.txtAuditDays, "value");
        dataBinder.registerBinding("description", String.class, this.txtDescription, "text");
        dataBinder.registerBinding("number", String.class, this.txtNumber, "text");
        dataBinder.registerBinding("reportDays", Integer.class, this.txtReportDays, "value");
    }

    public void setDataObject(IObjectValue dataObject)
    {
        // The parent class receives the object first. The cast then throws ClassCastException for
        // anything that is not a TaxLeadTimeInfo, and stores null as null.
        super.setDataObject(dataObject);
        this.editData = (TaxLeadTimeInfo) dataObject;
    }

    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.td.cloud.app.TaxLeadTimeEditUIHandler";
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.td.cloud.client", "TaxLeadTimeEditUI");
    }
}
