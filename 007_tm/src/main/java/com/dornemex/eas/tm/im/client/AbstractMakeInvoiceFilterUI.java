/*
 * Builds a filter form: a company prompt, two combos filled from enum lists, from/to prompt ranges
 * for numbers and customers, two from/to date ranges, three text fields, a status combo, a radio
 * pair in a titled panel and a combo named kdComAsstActType. The constructor runs jbInit to
 * create, name and configure every control, then initUIP. initUIContentLayout places the controls
 * on a 510 by 310 KDLayout and binds each editor to its label container. Listeners on prmtCompany
 * and kdComAsstActType forward to empty protected hooks that subclasses override. prepareInit
 * attaches a request context naming the handler class returned by getUIHandlerClassName.
 */
package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.ctrl.swing.KDLayout;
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

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.border.TitledBorder;

import org.apache.log4j.Logger;

public abstract class AbstractMakeInvoiceFilterUI extends com.dornemex.eas.scm.common.client.SCMBillFilterUI
{
    private final static Logger logger = CoreUIObject.getLogger(AbstractMakeInvoiceFilterUI.class);
    /**
     * Each label container shows a resource-bundle label beside one editor bound in
     * initUIContentLayout: 1 company, 2 invoice type, 3 and 4 number from/to, 5 and 6 and 7 and 8
     * the two date ranges, 9 and 10 customer from/to, 11 to 13 the text fields, 14 status, 15
     * kdComAsstActType.
     */
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer kDLabelContainer1;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer kDLabelContainer2;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer kDLabelContainer3;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer kDLabelContainer4;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer kDLabelContainer5;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer kDLabelContainer6;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer kDLabelContainer7;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer kDLabelContainer8;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer kDLabelContainer9;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer kDLabelContainer10;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer kDLabelContainer11;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer kDLabelContainer12;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer kDLabelContainer13;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer kDLabelContainer14;
    /**
     * Titled panel holding radioHead and radioEntry; it uses a null layout, so the radios keep the
     * absolute bounds set in initUIContentLayout.
     */
    protected com.dornemex.bos.ctrl.swing.KDPanel kDPanel1;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer kDLabelContainer15;
    protected com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox prmtCompany;
    protected com.dornemex.bos.ctrl.swing.KDComboBox kDComboInvoiceType;
    protected com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox prmtNumberFrom;
    protected com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox prmtNumberTo;
    protected com.dornemex.bos.ctrl.swing.KDDatePicker kDDateApplicateDateFrom;
    protected com.dornemex.bos.ctrl.swing.KDDatePicker kDDateApplicateDateTo;
    protected com.dornemex.bos.ctrl.swing.KDDatePicker kDDateInvoiceDateFrom;
    protected com.dornemex.bos.ctrl.swing.KDDatePicker kDDateInvoiceDateTo;
    protected com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox prmtAcctCussentFrom;
    protected com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox prmtAcctCussentTo;
    protected com.dornemex.bos.ctrl.swing.KDTextField kDTextReceiveCompany;
    protected com.dornemex.bos.ctrl.swing.KDTextField kDTextTaxNumber;
    protected com.dornemex.bos.ctrl.swing.KDTextField kDTextInvoiceNo;
    protected com.dornemex.bos.ctrl.swing.KDComboBox kDComboStatus;
    protected com.dornemex.bos.ctrl.swing.KDRadioButton radioHead;
    protected com.dornemex.bos.ctrl.swing.KDRadioButton radioEntry;
    /**
     * Button group that jbInit fills with radioHead and radioEntry.
     */
    protected com.dornemex.bos.ctrl.swing.KDButtonGroup panDisplay;
    protected com.dornemex.bos.ctrl.swing.KDComboBox kdComAsstActType;
    /**
     * output class constructor
     */
    public AbstractMakeInvoiceFilterUI() throws Exception
    {
        // super() runs before jbInit, so every control field is still null during the superclass
        // constructor; any overridden method it calls must not use them.
        super();
        // jbInit must come before initUIP, so that initUIP and any subclass override see every
        // control already created and configured.
        jbInit();

        initUIP();
        
    }
    /**
     * Order matters here: resHelper is set first because the title and all label texts read from
     * it, then controls are created, named, configured and given listeners, and the two empty
     * register methods run last.
     */
    private void jbInit() throws Exception {
        // The bundle is keyed on this class's own name rather than getClass(), so a subclass still
        // reads this class's resource keys.
        this.resHelper = new ResourceBundleHelper(AbstractMakeInvoiceFilterUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.kDLabelContainer1 = new com.dornemex.bos.ctrl.swing.KDLabelContainer();
        this.kDLabelContainer2 = new com.dornemex.bos.ctrl.swing.KDLabelContainer();
        this.kDLabelContainer3 = new com.dornemex.bos.ctrl.swing.KDLabelContainer();
        this.kDLabelContainer4 = new com.dornemex.bos.ctrl.swing.KDLabelContainer();
        this.kDLabelContainer5 = new com.dornemex.bos.ctrl.swing.KDLabelContainer();
        this.kDLabelContainer6 = new com.dornemex.bos.ctrl.swing.KDLabelContainer();
        this.kDLabelContainer7 = new com.dornemex.bos.ctrl.swing.KDLabelContainer();
        this.kDLabelContainer8 = new com.dornemex.bos.ctrl.swing.KDLabelContainer();
        this.kDLabelContainer9 = new com.dornemex.bos.ctrl.swing.KDLabelContainer();
        this.kDLabelContainer10 = new com.dornemex.bos.ctrl.swing.KDLabelContainer();
        this.kDLabelContainer11 = new com.dornemex.bos.ctrl.swing.KDLabelContainer();
        this.kDLabelContainer12 = new com.dornemex.bos.ctrl.swing.KDLabelContainer();
        this.kDLabelContainer13 = new com.dornemex.bos.ctrl.swing.KDLabelContainer();
        this.kDLabelContainer14 = new com.dornemex.bos.ctrl.swing.KDLabelContainer();
        this.kDPanel1 = new com.dornemex.bos.ctrl.swing.KDPanel();
        this.kDLabelContainer15 = new com.dornemex.bos.ctrl.swing.KDLabelContainer();
        this.prmtCompany = new com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox();
        this.kDComboInvoiceType = new com.dornemex.bos.ctrl.swing.KDComboBox();
        this.prmtNumberFrom = new com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox();
        this.prmtNumberTo = new com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox();
        this.kDDateApplicateDateFrom = new com.dornemex.bos.ctrl.swing.KDDatePicker();
        this.kDDateApplicateDateTo = new com.dornemex.bos.ctrl.swing.KDDatePicker();
        this.kDDateInvoiceDateFrom = new com.dornemex.bos.ctrl.swing.KDDatePicker();
        this.kDDateInvoiceDateTo = new com.dornemex.bos.ctrl.swing.KDDatePicker();
        this.prmtAcctCussentFrom = new com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox();
        this.prmtAcctCussentTo = new com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox();
        this.kDTextReceiveCompany = new com.dornemex.bos.ctrl.swing.KDTextField();
        this.kDTextTaxNumber = new com.dornemex.bos.ctrl.swing.KDTextField();
        this.kDTextInvoiceNo = new com.dornemex.bos.ctrl.swing.KDTextField();
        this.kDComboStatus = new com.dornemex.bos.ctrl.swing.KDComboBox();
        this.radioHead = new com.dornemex.bos.ctrl.swing.KDRadioButton();
        this.radioEntry = new com.dornemex.bos.ctrl.swing.KDRadioButton();
        this.panDisplay = new com.dornemex.bos.ctrl.swing.KDButtonGroup();
        this.kdComAsstActType = new com.dornemex.bos.ctrl.swing.KDComboBox();
        // Each component's name is set to its field name.
        this.kDLabelContainer1.setName("kDLabelContainer1");
        this.kDLabelContainer2.setName("kDLabelContainer2");
        this.kDLabelContainer3.setName("kDLabelContainer3");
        this.kDLabelContainer4.setName("kDLabelContainer4");
        this.kDLabelContainer5.setName("kDLabelContainer5");
        this.kDLabelContainer6.setName("kDLabelContainer6");
        this.kDLabelContainer7.setName("kDLabelContainer7");
        this.kDLabelContainer8.setName("kDLabelContainer8");
        this.kDLabelContainer9.setName("kDLabelContainer9");
        this.kDLabelContainer10.setName("kDLabelContainer10");
        this.kDLabelContainer11.setName("kDLabelContainer11");
        this.kDLabelContainer12.setName("kDLabelContainer12");
        this.kDLabelContainer13.setName("kDLabelContainer13");
        this.kDLabelContainer14.setName("kDLabelContainer14");
        this.kDPanel1.setName("kDPanel1");
        this.kDLabelContainer15.setName("kDLabelContainer15");
        this.prmtCompany.setName("prmtCompany");
        this.kDComboInvoiceType.setName("kDComboInvoiceType");
        this.prmtNumberFrom.setName("prmtNumberFrom");
        this.prmtNumberTo.setName("prmtNumberTo");
        this.kDDateApplicateDateFrom.setName("kDDateApplicateDateFrom");
        this.kDDateApplicateDateTo.setName("kDDateApplicateDateTo");
        this.kDDateInvoiceDateFrom.setName("kDDateInvoiceDateFrom");
        this.kDDateInvoiceDateTo.setName("kDDateInvoiceDateTo");
        this.prmtAcctCussentFrom.setName("prmtAcctCussentFrom");
        this.prmtAcctCussentTo.setName("prmtAcctCussentTo");
        this.kDTextReceiveCompany.setName("kDTextReceiveCompany");
        this.kDTextTaxNumber.setName("kDTextTaxNumber");
        this.kDTextInvoiceNo.setName("kDTextInvoiceNo");
        this.kDComboStatus.setName("kDComboStatus");
        this.radioHead.setName("radioHead");
        this.radioEntry.setName("radioEntry");
        this.kdComAsstActType.setName("kdComAsstActType");
        // kDLabelContainer1		
        this.kDLabelContainer1.setBoundLabelText(resHelper.getString("kDLabelContainer1.boundLabelText"));		
        // Left-column containers are 282 wide with a 117 label. The right-column containers 4, 6,
        // 8 and 10 are 203 wide with a 33 label, since they sit beside a left container that
        // already carries the full label.
        this.kDLabelContainer1.setBoundLabelLength(117);		
        this.kDLabelContainer1.setBoundLabelUnderline(true);
        // kDLabelContainer2		
        this.kDLabelContainer2.setBoundLabelText(resHelper.getString("kDLabelContainer2.boundLabelText"));		
        this.kDLabelContainer2.setBoundLabelLength(117);		
        this.kDLabelContainer2.setBoundLabelUnderline(true);
        // kDLabelContainer3		
        this.kDLabelContainer3.setBoundLabelText(resHelper.getString("kDLabelContainer3.boundLabelText"));		
        this.kDLabelContainer3.setBoundLabelLength(117);		
        this.kDLabelContainer3.setBoundLabelUnderline(true);
        // kDLabelContainer4		
        this.kDLabelContainer4.setBoundLabelText(resHelper.getString("kDLabelContainer4.boundLabelText"));		
        this.kDLabelContainer4.setBoundLabelLength(33);		
        this.kDLabelContainer4.setBoundLabelUnderline(true);
        // kDLabelContainer5		
        this.kDLabelContainer5.setBoundLabelText(resHelper.getString("kDLabelContainer5.boundLabelText"));		
        this.kDLabelContainer5.setBoundLabelUnderline(true);		
        this.kDLabelContainer5.setBoundLabelLength(117);
        // kDLabelContainer6		
        this.kDLabelContainer6.setBoundLabelText(resHelper.getString("kDLabelContainer6.boundLabelText"));		
        this.kDLabelContainer6.setBoundLabelLength(33);		
        this.kDLabelContainer6.setBoundLabelUnderline(true);
        // kDLabelContainer7		
        this.kDLabelContainer7.setBoundLabelText(resHelper.getString("kDLabelContainer7.boundLabelText"));		
        this.kDLabelContainer7.setBoundLabelUnderline(true);		
        this.kDLabelContainer7.setBoundLabelLength(117);
        // kDLabelContainer8		
        this.kDLabelContainer8.setBoundLabelText(resHelper.getString("kDLabelContainer8.boundLabelText"));		
        this.kDLabelContainer8.setBoundLabelLength(33);		
        this.kDLabelContainer8.setBoundLabelUnderline(true);
        // kDLabelContainer9		
        this.kDLabelContainer9.setBoundLabelText(resHelper.getString("kDLabelContainer9.boundLabelText"));		
        this.kDLabelContainer9.setBoundLabelLength(117);		
        this.kDLabelContainer9.setBoundLabelUnderline(true);
        // kDLabelContainer10		
        this.kDLabelContainer10.setBoundLabelText(resHelper.getString("kDLabelContainer10.boundLabelText"));		
        this.kDLabelContainer10.setBoundLabelUnderline(true);		
        this.kDLabelContainer10.setBoundLabelLength(33);
        // kDLabelContainer11		
        this.kDLabelContainer11.setBoundLabelText(resHelper.getString("kDLabelContainer11.boundLabelText"));		
        this.kDLabelContainer11.setBoundLabelUnderline(true);		
        this.kDLabelContainer11.setBoundLabelLength(117);
        // kDLabelContainer12		
        this.kDLabelContainer12.setBoundLabelText(resHelper.getString("kDLabelContainer12.boundLabelText"));		
        this.kDLabelContainer12.setBoundLabelUnderline(true);		
        this.kDLabelContainer12.setBoundLabelLength(117);
        // kDLabelContainer13		
        this.kDLabelContainer13.setBoundLabelText(resHelper.getString("kDLabelContainer13.boundLabelText"));		
        this.kDLabelContainer13.setBoundLabelUnderline(true);		
        this.kDLabelContainer13.setBoundLabelLength(117);
        // kDLabelContainer14		
        this.kDLabelContainer14.setBoundLabelText(resHelper.getString("kDLabelContainer14.boundLabelText"));		
        this.kDLabelContainer14.setBoundLabelLength(117);		
        this.kDLabelContainer14.setBoundLabelUnderline(true);
        // kDPanel1		
        this.kDPanel1.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(new Color(255, 255, 255),new Color(148, 145, 140)), resHelper.getString("kDPanel1.border.title")));
        // kDLabelContainer15		
        this.kDLabelContainer15.setBoundLabelText(resHelper.getString("kDLabelContainer15.boundLabelText"));		
        this.kDLabelContainer15.setBoundLabelLength(117);		
        this.kDLabelContainer15.setBoundLabelUnderline(true);
        // prmtCompany		
        this.prmtCompany.setQueryInfo("com.dornemex.eas.basedata.org.app.CompanyOrgUnitQuery");		
        this.prmtCompany.setDisplayFormat("$number$");		
        this.prmtCompany.setEditFormat("$number$");		
        this.prmtCompany.setCommitFormat("$number$");
        // The listener catches every exception from the hook and hands it to handUIException, so a
        // failing override does not throw out of the change event.
        this.prmtCompany.addDataChangeListener(new DataChangeListener() {
            public void dataChanged(DataChangeEvent e) {
                try {
                    kDBizPrCompany_dataChanged(e);
                } catch(Exception exc) {
                    handUIException(exc);
                }
            }
        });

        // kDComboInvoiceType		
        this.kDComboInvoiceType.setActionCommand("");		
        // The item list is loaded from the enum named by this string. Because the class is looked
        // up by name while the program runs, renaming that enum is not caught when compiling.
        this.kDComboInvoiceType.addItems(com.dornemex.util.enums.EnumUtils.getEnumList("com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum").toArray());
        // prmtNumberFrom		
        this.prmtNumberFrom.setEditable(true);		
        this.prmtNumberFrom.setEditFormat("$number$");		
        this.prmtNumberFrom.setCommitFormat("$number$");		
        this.prmtNumberFrom.setDisplayFormat("$number$");		
        this.prmtNumberFrom.setQueryInfo("com.dornemex.eas.tm.im.app.MakeInvoiceF7Query");
        // prmtNumberTo		
        this.prmtNumberTo.setEditable(true);		
        this.prmtNumberTo.setDisplayFormat("$number$");		
        this.prmtNumberTo.setEditFormat("$number$");		
        this.prmtNumberTo.setCommitFormat("$number$");		
        this.prmtNumberTo.setQueryInfo("com.dornemex.eas.tm.im.app.MakeInvoiceF7Query");
        // prmtAcctCussentFrom		
        this.prmtAcctCussentFrom.setEditable(true);		
        // The customer prompts show the name but edit and commit by number, so a user types a
        // number while the box displays the matching name.
        this.prmtAcctCussentFrom.setDisplayFormat("$name$");		
        this.prmtAcctCussentFrom.setEditFormat("$number$");		
        this.prmtAcctCussentFrom.setCommitFormat("$number$");		
        this.prmtAcctCussentFrom.setQueryInfo("com.dornemex.eas.basedata.master.cssp.app.F7CustomerCompanyQueryWithDefaultStandard");
        // prmtAcctCussentTo		
        this.prmtAcctCussentTo.setEditable(true);		
        this.prmtAcctCussentTo.setDisplayFormat("$name$");		
        this.prmtAcctCussentTo.setEditFormat("$number$");		
        this.prmtAcctCussentTo.setCommitFormat("$number$");		
        this.prmtAcctCussentTo.setQueryInfo("com.dornemex.eas.basedata.master.cssp.app.F7CustomerCompanyQueryWithDefaultStandard");
        // kDComboStatus		
        this.kDComboStatus.setActionCommand("");		
        // Status choices are loaded by class name from InvoiceBillStatus, in the same way as the
        // invoice type combo.
        this.kDComboStatus.addItems(com.dornemex.util.enums.EnumUtils.getEnumList("com.dornemex.eas.tm.im.InvoiceBillStatus").toArray());
        // radioHead		
        this.radioHead.setText(resHelper.getString("radioHead.text"));
        // radioEntry		
        this.radioEntry.setText(resHelper.getString("radioEntry.text"));
        // panDisplay		
        this.panDisplay.add(this.radioHead);		
        this.panDisplay.add(this.radioEntry);
        // kdComAsstActType		
        this.kdComAsstActType.setActionCommand("");
        // The item listener reports selection and deselection alike, so an override of
        // kdComAsstActType_itemStateChanged may need to check the event's state change; exceptions
        // go to handUIException.
        this.kdComAsstActType.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                try {
                    kdComAsstActType_itemStateChanged(e);
                } catch(Exception exc) {
                    handUIException(exc);
                }
            }
        });

		// Both methods are private and empty, so this class registers no data bindings or UI
		// states of its own.
		registerBindings();
		registerUIState();
    }

    /**
     * Adds no toolbars of its own; it copies the superclass bars into a new array, and a null from
     * the superclass yields an empty array.
     */
    public KDToolBar[] getUIMultiToolBar(){
        java.util.List list = new java.util.ArrayList();
        KDToolBar[] bars = super.getUIMultiToolBar();
        if (bars != null)
        {
            list.addAll(java.util.Arrays.asList(bars));
        }
        // Passing an array sized to the list makes toArray fill and return that KDToolBar array
        // instead of an Object array.
        return (KDToolBar[])list.toArray(new KDToolBar[list.size()]);
    }

    public void initUIContentLayout() {
        // The form is 510 by 310 at (10,10), and the same rectangle is stored as the
        // OriginalBounds client property.
        this.setBounds(new Rectangle(10, 10, 510, 310));
        this.setLayout(new KDLayout());
        this.putClientProperty("OriginalBounds", new Rectangle(10, 10, 510, 310));
        // Every container gets matching setBounds and KDLayout constraints; change both together.
        // Left rows sit at x=7 and start 22 pixels apart (10, 32, 54, 76, 98). Row 15 sits at 120,
        // and the rows after it start at 139 with a 19 pixel gap, then return to 22 pixel steps
        // (161, 183, 205, 227).
        kDLabelContainer1.setBounds(new Rectangle(7, 10, 282, 19));
        this.add(kDLabelContainer1, new KDLayout.Constraints(7, 10, 282, 19, 0));
        kDLabelContainer2.setBounds(new Rectangle(7, 32, 282, 19));
        this.add(kDLabelContainer2, new KDLayout.Constraints(7, 32, 282, 19, 0));
        kDLabelContainer3.setBounds(new Rectangle(7, 54, 282, 19));
        this.add(kDLabelContainer3, new KDLayout.Constraints(7, 54, 282, 19, 0));
        // Right-column "to" containers start at x=292, just past the left column's right edge at
        // 7+282=289, and sit on the same rows as their "from" partners.
        kDLabelContainer4.setBounds(new Rectangle(292, 54, 203, 19));
        this.add(kDLabelContainer4, new KDLayout.Constraints(292, 54, 203, 19, 0));
        kDLabelContainer5.setBounds(new Rectangle(7, 76, 282, 19));
        this.add(kDLabelContainer5, new KDLayout.Constraints(7, 76, 282, 19, 0));
        kDLabelContainer6.setBounds(new Rectangle(292, 76, 203, 19));
        this.add(kDLabelContainer6, new KDLayout.Constraints(292, 76, 203, 19, 0));
        kDLabelContainer7.setBounds(new Rectangle(7, 98, 282, 19));
        this.add(kDLabelContainer7, new KDLayout.Constraints(7, 98, 282, 19, 0));
        kDLabelContainer8.setBounds(new Rectangle(292, 98, 203, 19));
        this.add(kDLabelContainer8, new KDLayout.Constraints(292, 98, 203, 19, 0));
        kDLabelContainer9.setBounds(new Rectangle(7, 139, 282, 19));
        this.add(kDLabelContainer9, new KDLayout.Constraints(7, 139, 282, 19, 0));
        kDLabelContainer10.setBounds(new Rectangle(292, 139, 203, 19));
        this.add(kDLabelContainer10, new KDLayout.Constraints(292, 139, 203, 19, 0));
        kDLabelContainer11.setBounds(new Rectangle(7, 161, 282, 19));
        this.add(kDLabelContainer11, new KDLayout.Constraints(7, 161, 282, 19, 0));
        kDLabelContainer12.setBounds(new Rectangle(7, 183, 282, 19));
        this.add(kDLabelContainer12, new KDLayout.Constraints(7, 183, 282, 19, 0));
        kDLabelContainer13.setBounds(new Rectangle(7, 205, 282, 19));
        this.add(kDLabelContainer13, new KDLayout.Constraints(7, 205, 282, 19, 0));
        kDLabelContainer14.setBounds(new Rectangle(7, 227, 282, 19));
        this.add(kDLabelContainer14, new KDLayout.Constraints(7, 227, 282, 19, 0));
        // The radio panel sits at y=258 below the last row (227+19=246) and, at 492 wide, spans
        // both columns.
        kDPanel1.setBounds(new Rectangle(7, 258, 492, 42));
        this.add(kDPanel1, new KDLayout.Constraints(7, 258, 492, 42, 0));
        kDLabelContainer15.setBounds(new Rectangle(7, 120, 282, 19));
        this.add(kDLabelContainer15, new KDLayout.Constraints(7, 120, 282, 19, 0));
        //kDLabelContainer1
        kDLabelContainer1.setBoundEditor(prmtCompany);
        //kDLabelContainer2
        kDLabelContainer2.setBoundEditor(kDComboInvoiceType);
        //kDLabelContainer3
        kDLabelContainer3.setBoundEditor(prmtNumberFrom);
        //kDLabelContainer4
        kDLabelContainer4.setBoundEditor(prmtNumberTo);
        //kDLabelContainer5
        kDLabelContainer5.setBoundEditor(kDDateApplicateDateFrom);
        //kDLabelContainer6
        kDLabelContainer6.setBoundEditor(kDDateApplicateDateTo);
        //kDLabelContainer7
        kDLabelContainer7.setBoundEditor(kDDateInvoiceDateFrom);
        //kDLabelContainer8
        kDLabelContainer8.setBoundEditor(kDDateInvoiceDateTo);
        //kDLabelContainer9
        kDLabelContainer9.setBoundEditor(prmtAcctCussentFrom);
        //kDLabelContainer10
        kDLabelContainer10.setBoundEditor(prmtAcctCussentTo);
        //kDLabelContainer11
        kDLabelContainer11.setBoundEditor(kDTextReceiveCompany);
        //kDLabelContainer12
        kDLabelContainer12.setBoundEditor(kDTextTaxNumber);
        //kDLabelContainer13
        kDLabelContainer13.setBoundEditor(kDTextInvoiceNo);
        //kDLabelContainer14
        kDLabelContainer14.setBoundEditor(kDComboStatus);
        //kDPanel1
        kDPanel1.setLayout(null);        radioHead.setBounds(new Rectangle(17, 13, 200, 19));
        kDPanel1.add(radioHead, null);
        radioEntry.setBounds(new Rectangle(277, 13, 120, 19));
        kDPanel1.add(radioEntry, null);
        //kDLabelContainer15
        kDLabelContainer15.setBoundEditor(kdComAsstActType);

    }


    /**
     * Left empty because this form defines no menus.
     */
    public void initUIMenuBarLayout() {

    }


    /**
     * Left empty because the toolbar list comes only from the superclass, as getUIMultiToolBar
     * shows.
     */
    public void initUIToolBarLayout() {

    }

    private void registerBindings(){
	}

	private void registerUIState(){
	}

    /**
     * This name is the only value prepareInit puts into the request context.
     */
    public String getUIHandlerClassName() {
        return "com.dornemex.eas.tm.im.app.MakeInvoiceFilterUIHandler";
    }
    /**
     * Method prepareInit.
     */
    public IUIActionPostman prepareInit() {
        // When the superclass gives back a postman, a fresh RequestContext naming the handler
        // class is attached. A null postman is returned unchanged, with no context.
        IUIActionPostman clientHanlder = super.prepareInit();
        if (clientHanlder != null) {
            RequestContext request = new RequestContext();
            request.setClassName(getUIHandlerClassName());
            clientHanlder.setRequestContext(request);
        }
        return clientHanlder;
    }
    /**
     * Method isPrepareInit.
     */	
    public boolean isPrepareInit() {
        // Returns a fixed false for the framework to read.
        return false;
    }



    /**
     * output initUIP method
     */
    protected void initUIP() {
        // Only defers to the superclass; subclasses can extend it and still rely on jbInit having
        // run first.
        super.initUIP();
    }
    /**
     * Method setDataObject.
     */

    public void setDataObject(IObjectValue dataObject) {
        // Passes the object straight to the superclass without changing it.
        IObjectValue ov = dataObject;
        super.setDataObject(ov);
    }



    /**
	 * output loadFields method
	 */
	public void loadFields() {
    	// Delegates entirely to the inherited dataBinder; since registerBindings adds nothing,
    	// only bindings registered elsewhere are loaded.
    	dataBinder.loadFields();
	}		
	
    /**
     * output storeFields method
     */
    public void storeFields(){
	    		// Like loadFields, writes back only what the inherited dataBinder has registered.
	    		dataBinder.storeFields();
	}

		/**
     *	Method registerValidator.
     */
    protected void registerValidator(){
        // Installs whatever getValidator() returns as the validate helper's custom validator.
        getValidateHelper().setCustomValidator(getValidator());
    }

    public void setOprtState(String oprtType) {
        // Passes the state straight to the superclass.
        super.setOprtState(oprtType);
    }



    /**
     * Empty hook called by the prmtCompany change listener; a subclass overrides it to react when
     * the company changes.
     */
    protected void kDBizPrCompany_dataChanged(DataChangeEvent e) throws Exception {
    }

    /**
     * Empty hook called by the kdComAsstActType item listener for each item event it receives.
     */
    protected void kdComAsstActType_itemStateChanged(ItemEvent e) throws Exception {
    }

    /**
     * output getMetaDataPK method
     */
    public IMetaDataPK getMetaDataPK() {
        // The key names MakeInvoiceFilterUI in the client package, not this abstract class.
        return new MetaDataPK("com.dornemex.eas.tm.im.client", "MakeInvoiceFilterUI");
    }
}
