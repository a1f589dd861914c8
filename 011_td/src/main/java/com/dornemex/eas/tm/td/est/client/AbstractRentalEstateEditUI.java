/*
 * Builds the edit form for a RentalEstateInfo record on top of CoreBillEditUI. The constructor
 * sets defaultObjectName and then calls jbInit, which creates the controls and the two tables'
 * column keys, wires data-change listeners on the company and real-estate prompt boxes, and
 * registers the bindings; initUIP runs afterwards. initUIContentLayout positions everything by
 * absolute coordinates. Both change listeners forward into empty hooks, so any reaction to a
 * changed selection must come from a subclass override. setDataObject keeps editData as the typed
 * view of the framework's current object.
 */
package com.dornemex.eas.tm.td.est.client;

import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.swing.KDFormattedTextField;
import com.dornemex.bos.ctrl.swing.KDPanel;
import com.dornemex.bos.ctrl.swing.KDTabbedPane;
import com.dornemex.bos.ctrl.swing.KDTextArea;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.client.CoreBillEditUI;
import com.dornemex.eas.tm.td.est.RentalEstateInfo;
import java.awt.Dimension;
import java.awt.Rectangle;
import org.apache.log4j.Logger;

/**
 * Generated base of RentalEstateEditUI (edit form): the controls, actions and event hooks the screen uses,
 * on top of CoreBillEditUI.
 */
public abstract class AbstractRentalEstateEditUI extends CoreBillEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractRentalEstateEditUI.class);
    protected KDTextArea contRentalArea;
    protected KDPanel kDPanel1;
    protected KDPanel kDPanel2;
    protected KDTabbedPane kDTabbedPane1;
    protected KDTable kdtContractEntry;
    protected KDTable kdtContractTaxEntry;
    protected KDBizPromptBox prmtCompany;
    protected KDBizPromptBox prmtRealEstate;
    protected KDTextField txtName;
    protected KDTextField txtNumber;
    /**
     * A formatted field, bound as a BigDecimal "value" rather than as text.
     */
    protected KDFormattedTextField txtRentalArea;
    /**
     * Stays null until setDataObject runs, and then follows every object passed in.
     */
    protected RentalEstateInfo editData = null;

    public AbstractRentalEstateEditUI() throws Exception
    {
        super();
        // The name set here is the same as the editData field name.
        this.defaultObjectName = "editData";
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // The helper must exist before setUITitle reads "this.title" from it.
        this.resHelper = new ResourceBundleHelper(AbstractRentalEstateEditUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.contRentalArea = new KDTextArea();
        this.contRentalArea.setName("contRentalArea");
        this.kDPanel1 = new KDPanel();
        this.kDPanel1.setName("kDPanel1");
        this.kDPanel2 = new KDPanel();
        this.kDPanel2.setName("kDPanel2");
        this.kDTabbedPane1 = new KDTabbedPane();
        this.kDTabbedPane1.setName("kDTabbedPane1");
        this.kdtContractEntry = new KDTable();
        this.kdtContractEntry.setName("kdtContractEntry");
        // the table's columns (keys the screen reads and writes)
        for (String key : "contractNumber|customer|leaseholder|taxNumber|state|signDate|firstDate|lastDate|totalAmount|currency|monthRent|taxCycle|rentType|firstRent|lastRent".split("\\|")) this.kdtContractEntry.addColumn().setKey(key);
        this.kdtContractTaxEntry = new KDTable();
        this.kdtContractTaxEntry.setName("kdtContractTaxEntry");
        // the table's columns (keys the screen reads and writes)
        for (String key : "taxItemType|taxRate|deductRate|taxCycle|firstPaymentMonth|calcFormula".split("\\|")) this.kdtContractTaxEntry.addColumn().setKey(key);
        this.prmtCompany = new KDBizPromptBox();
        this.prmtCompany.setName("prmtCompany");
        this.prmtRealEstate = new KDBizPromptBox();
        this.prmtRealEstate.setName("prmtRealEstate");
        this.txtName = new KDTextField();
        this.txtName.setName("txtName");
        this.txtNumber = new KDTextField();
        this.txtNumber.setName("txtNumber");
        this.txtRentalArea = new KDFormattedTextField();
        this.txtRentalArea.setName("txtRentalArea");
        // A listener fires the hook each time the company selection changes. Any exception goes to
        // handUIException instead of propagating out of the control's event code.
        this.prmtCompany.addDataChangeListener(new com.dornemex.bos.ctrl.swing.event.DataChangeListener() {
            public void dataChanged(com.dornemex.bos.ctrl.swing.event.DataChangeEvent e) {
                try {
                    prmtCompany_dataChanged(e);
                } catch (Exception exc) {
                    handUIException(exc);
                }
            }
        });
        // Same forwarding as for the company box, but into prmtRealEstate_dataChanged.
        this.prmtRealEstate.addDataChangeListener(new com.dornemex.bos.ctrl.swing.event.DataChangeListener() {
            public void dataChanged(com.dornemex.bos.ctrl.swing.event.DataChangeEvent e) {
                try {
                    prmtRealEstate_dataChanged(e);
                } catch (Exception exc) {
                    handUIException(exc);
                }
            }
        });
        // Runs after every bound control has been created, because each binding takes a control
        // field.
        this.registerBindings();
    }

    /**
     * Two columns at x=10 and x=330, 300 wide, with rows at y=10, 35 and 60. The 60-high text area
     * at y=85 ends at 145, and the panels follow at 151 and 197, 6 apart. The tabbed pane is at
     * 243 and the tables at 429 and 615. The last table ends at 795, inside the 811 height.
     */
    public void initUIContentLayout()
    {
        this.setBounds(new Rectangle(10, 10, 640, 811));
        // With a null layout, every control shown needs its own setBounds call.
        this.setLayout(null);
        prmtCompany.setBounds(new Rectangle(10, 10, 300, 19));
        this.add(prmtCompany, null);
        prmtRealEstate.setBounds(new Rectangle(330, 10, 300, 19));
        this.add(prmtRealEstate, null);
        txtName.setBounds(new Rectangle(10, 35, 300, 19));
        this.add(txtName, null);
        txtNumber.setBounds(new Rectangle(330, 35, 300, 19));
        this.add(txtNumber, null);
        txtRentalArea.setBounds(new Rectangle(10, 60, 300, 19));
        this.add(txtRentalArea, null);
        contRentalArea.setBounds(new Rectangle(10, 85, 620, 60));
        this.add(contRentalArea, null);
        kDPanel1.setBounds(new Rectangle(10, 151, 620, 40));
        this.add(kDPanel1, null);
        kDPanel2.setBounds(new Rectangle(10, 197, 620, 40));
        this.add(kDPanel2, null);
        kDTabbedPane1.setBounds(new Rectangle(10, 243, 620, 180));
        this.add(kDTabbedPane1, null);
        kdtContractEntry.setBounds(new Rectangle(10, 429, 620, 180));
        this.add(kdtContractEntry, null);
        kdtContractTaxEntry.setBounds(new Rectangle(10, 615, 620, 180));
        this.add(kdtContractTaxEntry, null);
        this.setPreferredSize(new Dimension(640, 811));
    }

    private void registerBindings()
    {
        // Prompt boxes bind their selected value through "data", typed as CompanyOrgUnitInfo and
        // RealEstateInfo. The text fields bind "text" as String.
        dataBinder.registerBinding("company", com.dornemex.eas.basedata.org.CompanyOrgUnitInfo.class, this.prmtCompany, "data");
        dataBinder.registerBinding("realEstate", com.dornemex.eas.tm.td.est.RealEstateInfo.class, this.prmtRealEstate, "data");
        dataBinder.registerBinding("name", String.class, this.txtName, "text");
        dataBinder.registerBinding("number", String.class, this.txtNumber, "text");
        // rentalArea travels as a BigDecimal through the formatted field's "value" property, so
        // the field's content must convert to a BigDecimal.
        dataBinder.registerBinding("rentalArea", java.math.BigDecimal.class, this.txtRentalArea, "value");
    }

    /**
     * The object is passed to super before the cast. A null leaves editData null, and any object
     * that is not a RentalEstateInfo throws ClassCastException.
     */
    public void setDataObject(IObjectValue dataObject)
    {
        super.setDataObject(dataObject);
        this.editData = (RentalEstateInfo) dataObject;
    }

    public String getUIHandlerClassName()
    {
        // Given only as a string, so the handler class is not checked by the compiler.
        return "com.dornemex.eas.tm.td.est.app.RentalEstateEditUIHandler";
    }

    /**
     * An empty hook called on every company change; override it to react, for example to reset
     * dependent fields.
     */
    protected void prmtCompany_dataChanged(com.dornemex.bos.ctrl.swing.event.DataChangeEvent e)
    {
    }

    /**
     * An empty hook called each time the real-estate selection changes.
     */
    protected void prmtRealEstate_dataChanged(com.dornemex.bos.ctrl.swing.event.DataChangeEvent e)
    {
    }

    /**
     * The key pairs the client package name with "RentalEstateEditUI".
     */
    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.td.est.client", "RentalEstateEditUI");
    }
}
