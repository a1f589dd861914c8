/*
 * Builds the filter dialog for tax transfer records: a company prompt, a tax period prompt, a
 * transfer date range, invoice code and number fields, an invoice status combo and a number field,
 * each held in a labelled container. The constructor runs jbInit to create, name and configure the
 * controls. initUIContentLayout later places the containers on a fixed 510 by 200 panel and pairs
 * each editor with its container. Changes in the company prompt reach the overridable
 * kDBizPrCompany_dataChanged hook through an anonymous listener. Server-side work goes to the
 * handler class named by getUIHandlerClassName, through the request context set in prepareInit.
 */
package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDDatePicker;
import com.dornemex.bos.ctrl.swing.KDLabelContainer;
import com.dornemex.bos.ctrl.swing.KDLayout;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.ctrl.swing.KDToolBar;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.IUIActionPostman;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.scm.common.client.SCMBillFilterUI;
import com.dornemex.util.enums.EnumUtils;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Logger;

public abstract class AbstractTaxTransferFilterUI extends SCMBillFilterUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractTaxTransferFilterUI.class);
    /**
     * Each label container pairs a resource-bundle label with one editor; their numbering does not
     * follow screen order (kDLabelContainer5 is the bottom row, kDLabelContainer2 the third).
     */
    protected KDLabelContainer kDLabelContainer1;
    protected KDLabelContainer kDLabelContainer2;
    protected KDLabelContainer kDLabelContainer3;
    protected KDLabelContainer kDLabelContainer4;
    protected KDLabelContainer kDLabelContainer7;
    protected KDLabelContainer kDLabelContainer8;
    protected KDLabelContainer kDLabelContainer9;
    protected KDLabelContainer kDLabelContainer5;
    protected KDBizPromptBox prmtCompany;
    protected KDBizPromptBox prmtTaxPeriod;
    protected KDDatePicker transferDateFrom;
    protected KDDatePicker transferDateTo;
    protected KDTextField kDTextInvoiceCode;
    protected KDTextField kDTextInvoiceNumber;
    protected KDComboBox kDComboStatus;
    protected KDTextField txtNumber;
    /**
     * Order matters: jbInit creates every control field first, so initUIP and anything after it
     * find them non-null.
     */
    public AbstractTaxTransferFilterUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }
    private void jbInit() throws Exception
    {
        // The title and all label texts come from a resource bundle keyed by this class's name, so
        // text changes belong in that bundle.
        this.resHelper = new ResourceBundleHelper(AbstractTaxTransferFilterUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.kDLabelContainer1 = new KDLabelContainer();
        this.kDLabelContainer2 = new KDLabelContainer();
        this.kDLabelContainer3 = new KDLabelContainer();
        this.kDLabelContainer4 = new KDLabelContainer();
        this.kDLabelContainer7 = new KDLabelContainer();
        this.kDLabelContainer8 = new KDLabelContainer();
        this.kDLabelContainer9 = new KDLabelContainer();
        this.kDLabelContainer5 = new KDLabelContainer();
        this.prmtCompany = new KDBizPromptBox();
        this.prmtTaxPeriod = new KDBizPromptBox();
        this.transferDateFrom = new KDDatePicker();
        this.transferDateTo = new KDDatePicker();
        this.kDTextInvoiceCode = new KDTextField();
        this.kDTextInvoiceNumber = new KDTextField();
        this.kDComboStatus = new KDComboBox();
        this.txtNumber = new KDTextField();
        this.kDLabelContainer1.setName("kDLabelContainer1");
        this.kDLabelContainer2.setName("kDLabelContainer2");
        this.kDLabelContainer3.setName("kDLabelContainer3");
        this.kDLabelContainer4.setName("kDLabelContainer4");
        this.kDLabelContainer7.setName("kDLabelContainer7");
        this.kDLabelContainer8.setName("kDLabelContainer8");
        this.kDLabelContainer9.setName("kDLabelContainer9");
        this.kDLabelContainer5.setName("kDLabelContainer5");
        this.prmtCompany.setName("prmtCompany");
        this.prmtTaxPeriod.setName("prmtTaxPeriod");
        this.transferDateFrom.setName("transferDateFrom");
        this.transferDateTo.setName("transferDateTo");
        this.kDTextInvoiceCode.setName("kDTextInvoiceCode");
        this.kDTextInvoiceNumber.setName("kDTextInvoiceNumber");
        this.kDComboStatus.setName("kDComboStatus");
        this.txtNumber.setName("txtNumber");
        // kDLabelContainer1		
        this.kDLabelContainer1.setBoundLabelText(resHelper.getString("kDLabelContainer1.boundLabelText"));		
        // Every label container uses a label length of 117 except kDLabelContainer4, which uses
        // 33.
        this.kDLabelContainer1.setBoundLabelLength(117);		
        this.kDLabelContainer1.setBoundLabelUnderline(true);
        // kDLabelContainer2		
        this.kDLabelContainer2.setBoundLabelText(resHelper.getString("kDLabelContainer2.boundLabelText"));		
        this.kDLabelContainer2.setBoundLabelLength(117);		
        this.kDLabelContainer2.setBoundLabelUnderline(true);
        // kDLabelContainer3		
        this.kDLabelContainer3.setBoundLabelText(resHelper.getString("kDLabelContainer3.boundLabelText"));		
        this.kDLabelContainer3.setBoundLabelUnderline(true);		
        this.kDLabelContainer3.setBoundLabelLength(117);
        // kDLabelContainer4		
        this.kDLabelContainer4.setBoundLabelText(resHelper.getString("kDLabelContainer4.boundLabelText"));		
        // The shorter label suits this container, which is only 203 wide and sits on the same row
        // as the start-date container, to its right.
        this.kDLabelContainer4.setBoundLabelLength(33);		
        this.kDLabelContainer4.setBoundLabelUnderline(true);
        // kDLabelContainer7		
        this.kDLabelContainer7.setBoundLabelText(resHelper.getString("kDLabelContainer7.boundLabelText"));		
        this.kDLabelContainer7.setBoundLabelUnderline(true);		
        this.kDLabelContainer7.setBoundLabelLength(117);
        // kDLabelContainer8		
        this.kDLabelContainer8.setBoundLabelText(resHelper.getString("kDLabelContainer8.boundLabelText"));		
        this.kDLabelContainer8.setBoundLabelUnderline(true);		
        this.kDLabelContainer8.setBoundLabelLength(117);
        // kDLabelContainer9		
        this.kDLabelContainer9.setBoundLabelText(resHelper.getString("kDLabelContainer9.boundLabelText"));		
        this.kDLabelContainer9.setBoundLabelLength(117);		
        this.kDLabelContainer9.setBoundLabelUnderline(true);
        // kDLabelContainer5		
        this.kDLabelContainer5.setBoundLabelText(resHelper.getString("kDLabelContainer5.boundLabelText"));		
        this.kDLabelContainer5.setBoundLabelLength(117);		
        this.kDLabelContainer5.setBoundLabelUnderline(true);
        // prmtCompany		
        this.prmtCompany.setQueryInfo("com.dornemex.eas.basedata.org.app.CompanyOrgUnitQuery");		
        this.prmtCompany.setDisplayFormat("$number$");		
        this.prmtCompany.setEditFormat("$number$");		
        this.prmtCompany.setCommitFormat("$number$");
        // Wraps the hook so that any exception thrown by kDBizPrCompany_dataChanged is passed to
        // handUIException instead of escaping the listener.
        this.prmtCompany.addDataChangeListener(new DataChangeListener() {
            public void dataChanged(DataChangeEvent e) {
                try {
                    kDBizPrCompany_dataChanged(e);
                } catch (Exception exc) {
                    handUIException(exc);
                }
            }
        });

		
        // prmtTaxPeriod		
        this.prmtTaxPeriod.setQueryInfo("com.dornemex.eas.basedata.assistant.app.F7PeriodQuery");
        // kDComboStatus		
        this.kDComboStatus.addItems(EnumUtils.getEnumList("com.dornemex.eas.tm.im.InvoiceBillStatus").toArray());
        // Both register methods are empty in this class, so no bindings or UI states are
        // registered at this level.
        this.registerBindings();
        this.registerUIState();
	}
    /**
     * Returns the superclass toolbars copied into a new array and adds none of its own; a null
     * from the superclass becomes an empty array, not null.
     */
    public KDToolBar[] getUIMultiToolBar(){
        List list = new ArrayList();
        KDToolBar[] bars = super.getUIMultiToolBar();
        if (bars != null) {
            list.addAll(Arrays.asList(bars));
        }
        return (KDToolBar[])list.toArray(new KDToolBar[list.size()]);
    }


    /**
     * output initUIContentLayout method
     */
    public void initUIContentLayout()
    {
        // Component bounds and KDLayout constraints use identical rectangles; the OriginalBounds
        // property keeps the panel's design size of 510 by 200.
        this.setBounds(new Rectangle(10, 10, 510, 200));
        this.setLayout(new KDLayout());
        // Rows are 22 pixels apart from y=10: company at 10, start date at 32 with end date beside
        // it at x=292, tax period at 54, then invoice code, invoice number, status and number at
        // 76, 98, 120 and 142.
        this.putClientProperty("OriginalBounds", new Rectangle(10, 10, 510, 200));        kDLabelContainer1.setBounds(new Rectangle(7, 10, 282, 19));
        this.add(kDLabelContainer1, new KDLayout.Constraints(7, 10, 282, 19, 0));
        kDLabelContainer2.setBounds(new Rectangle(7, 54, 282, 19));
        this.add(kDLabelContainer2, new KDLayout.Constraints(7, 54, 282, 19, 0));
        kDLabelContainer3.setBounds(new Rectangle(7, 32, 282, 19));
        this.add(kDLabelContainer3, new KDLayout.Constraints(7, 32, 282, 19, 0));
        kDLabelContainer4.setBounds(new Rectangle(292, 32, 203, 19));
        this.add(kDLabelContainer4, new KDLayout.Constraints(292, 32, 203, 19, 0));
        kDLabelContainer7.setBounds(new Rectangle(7, 76, 282, 19));
        this.add(kDLabelContainer7, new KDLayout.Constraints(7, 76, 282, 19, 0));
        kDLabelContainer8.setBounds(new Rectangle(7, 98, 282, 19));
        this.add(kDLabelContainer8, new KDLayout.Constraints(7, 98, 282, 19, 0));
        kDLabelContainer9.setBounds(new Rectangle(7, 120, 282, 19));
        this.add(kDLabelContainer9, new KDLayout.Constraints(7, 120, 282, 19, 0));
        kDLabelContainer5.setBounds(new Rectangle(7, 142, 282, 19));
        this.add(kDLabelContainer5, new KDLayout.Constraints(7, 142, 282, 19, 0));

        //kDLabelContainer1
        kDLabelContainer1.setBoundEditor(prmtCompany);
        //kDLabelContainer2
        kDLabelContainer2.setBoundEditor(prmtTaxPeriod);
        //kDLabelContainer3
        kDLabelContainer3.setBoundEditor(transferDateFrom);
        //kDLabelContainer4
        kDLabelContainer4.setBoundEditor(transferDateTo);
        //kDLabelContainer7
        kDLabelContainer7.setBoundEditor(kDTextInvoiceCode);
        //kDLabelContainer8
        kDLabelContainer8.setBoundEditor(kDTextInvoiceNumber);
        //kDLabelContainer9
        kDLabelContainer9.setBoundEditor(kDComboStatus);
        //kDLabelContainer5
        kDLabelContainer5.setBoundEditor(txtNumber);

    }

    /**
     * output initUIMenuBarLayout method
     */
    public void initUIMenuBarLayout()
    {

    }

    /**
     * output initUIToolBarLayout method
     */
    public void initUIToolBarLayout()
    {
    }

    /**
     * Registers no bindings, so dataBinder gets nothing from this class.
     */
    private void registerBindings()
    {
    }
	private void registerUIState(){
	}
    /**
     * Names the server-side handler; prepareInit copies this name into the request context, so
     * overriding this method changes where requests go.
     */
    public String getUIHandlerClassName() {
        return "com.dornemex.eas.tm.im.app.TaxTransferFilterUIHandler";
    }

    /**
     * When the superclass supplies a postman, attaches a fresh RequestContext carrying the handler
     * class name; a null postman is returned unchanged.
     */
    public IUIActionPostman prepareInit() {
        IUIActionPostman clientHanlder = super.prepareInit();
        if (clientHanlder != null) {
            RequestContext request = new RequestContext();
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
     * Passes the object straight to the superclass; the local variable does no conversion.
     */
    public void setDataObject(IObjectValue dataObject) {
		IObjectValue ov = dataObject;
        super.setDataObject(ov);
    }
    /**
     * Both field methods delegate entirely to dataBinder, so they move only the values of bindings
     * it holds.
     */
    public void loadFields() {
		dataBinder.loadFields();
    }
    public void storeFields(){
		dataBinder.storeFields();
    }
    /**
     * Installs whatever getValidator returns as the validate helper's custom validator, so
     * overriding getValidator changes validation.
     */
    protected void registerValidator()
    {
        getValidateHelper().setCustomValidator(getValidator());
    }


    public void setOprtState(String oprtType)
    {
        super.setOprtState(oprtType);
    }

    /**
     * Empty hook called from the company prompt's data-change listener; exceptions thrown here
     * reach handUIException.
     */
    protected void kDBizPrCompany_dataChanged(DataChangeEvent e) throws Exception
    {
    }
    /**
     * Identifies the metadata by package and the name TaxTransferFilterUI, not by this abstract
     * class's name.
     */
    public IMetaDataPK getMetaDataPK() {
        return new MetaDataPK("com.dornemex.eas.tm.im.client", "TaxTransferFilterUI");
    }

}
