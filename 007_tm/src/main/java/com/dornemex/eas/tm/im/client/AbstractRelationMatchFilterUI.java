/*
 * Builds the condition panel for a relation-match report with nine input controls: two date
 * pickers, three prompt boxes and four text fields. The constructor runs the superclass
 * constructor, then jbInit, then initUIP. jbInit loads the resource helper and title and creates
 * every control. initUIContentLayout later places the controls in a three-column grid at the top
 * of the panel. The handler class and the metadata entry are named only by plain strings, so
 * nothing but those strings ties this panel to them.
 */
package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.swing.KDDatePicker;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.framework.report.client.CommRptBaseConditionUI;
import com.dornemex.eas.framework.report.util.RptParams;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import org.apache.log4j.Logger;

public abstract class AbstractRelationMatchFilterUI extends CommRptBaseConditionUI
{
    /**
     * Static, so all instances share one logger, and it is keyed to this abstract class rather
     * than to whichever subclass is running.
     */
    private static final Logger logger = CoreUIObject.getLogger(AbstractRelationMatchFilterUI.class);
    protected KDDatePicker dpBizDate;
    protected KDDatePicker dpInvoiceDate;
    protected KDBizPromptBox prmtCompany;
    protected KDBizPromptBox prmtCustomerFrom;
    protected KDBizPromptBox prmtCustomerTo;
    protected KDTextField txtBillNumber;
    protected KDTextField txtInvoiceNameFrom;
    protected KDTextField txtInvoiceNameTo;
    protected KDTextField txtInvoiceNo;

    public AbstractRelationMatchFilterUI() throws Exception
    {
        super();
        // jbInit has to run before initUIP so that resHelper and all nine controls are already set
        // when initUIP starts.
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // The bundle is keyed by this abstract class's own name, not getClass(), so a subclass
        // still reads "this.title" from this class's bundle.
        this.resHelper = new ResourceBundleHelper(AbstractRelationMatchFilterUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        // Each control is named after its field, so the component name and the field name always
        // match.
        this.dpBizDate = new KDDatePicker();
        this.dpBizDate.setName("dpBizDate");
        this.dpInvoiceDate = new KDDatePicker();
        this.dpInvoiceDate.setName("dpInvoiceDate");
        this.prmtCompany = new KDBizPromptBox();
        this.prmtCompany.setName("prmtCompany");
        this.prmtCustomerFrom = new KDBizPromptBox();
        this.prmtCustomerFrom.setName("prmtCustomerFrom");
        this.prmtCustomerTo = new KDBizPromptBox();
        this.prmtCustomerTo.setName("prmtCustomerTo");
        this.txtBillNumber = new KDTextField();
        this.txtBillNumber.setName("txtBillNumber");
        this.txtInvoiceNameFrom = new KDTextField();
        this.txtInvoiceNameFrom.setName("txtInvoiceNameFrom");
        this.txtInvoiceNameTo = new KDTextField();
        this.txtInvoiceNameTo.setName("txtInvoiceNameTo");
        this.txtInvoiceNo = new KDTextField();
        this.txtInvoiceNo.setName("txtInvoiceNo");
        // Called last so that every control exists by the time it runs; it has no body here.
        registerBindings();
    }

    public void initUIContentLayout()
    {
        // Replaces whatever layout the superclass set, so components added before this call are
        // laid out again under BorderLayout.
        this.setLayout(new java.awt.BorderLayout());
        // Zero rows lets the grid grow as needed with three columns, 8 pixels apart horizontally
        // and 4 vertically; the nine controls added below fill exactly three rows.
        javax.swing.JPanel head = new javax.swing.JPanel(new java.awt.GridLayout(0, 3, 8, 4));
        // Add order is reading order, left to right and then down, so dpBizDate, dpInvoiceDate and
        // prmtCompany form the first row and txtInvoiceNo ends the third.
        head.add(dpBizDate);
        head.add(dpInvoiceDate);
        head.add(prmtCompany);
        head.add(prmtCustomerFrom);
        head.add(prmtCustomerTo);
        head.add(txtBillNumber);
        head.add(txtInvoiceNameFrom);
        head.add(txtInvoiceNameTo);
        head.add(txtInvoiceNo);
        // At NORTH the grid keeps its preferred height and sits across the full width at the top.
        this.add(head, java.awt.BorderLayout.NORTH);
    }

    private void registerBindings()
    {
    }

    public String getUIHandlerClassName()
    {
        // Returned as a string, so if that class is renamed or moved the compiler will not catch
        // the mismatch.
        return "com.dornemex.eas.tm.im.app.RelationMatchFilterUIHandler";
    }

    public IMetaDataPK getMetaDataPK()
    {
        // Builds a new key from package and UI name on every call; both strings must match the
        // metadata entry exactly.
        return new MetaDataPK("com.dornemex.eas.tm.im.client", "RelationMatchFilterUI");
    }
}
