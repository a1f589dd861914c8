/*
 * Builds an abstract Swing filter form for make-invoice-request records, in a fixed order: the
 * constructor runs jbInit, which creates and configures every control, and then initUIP. jbInit
 * reads label texts from a resource bundle, points prompt boxes at their queries, fills two combos
 * from enum lists, groups two radio buttons and hooks listeners onto prmtCompany and
 * kdComAsstActType. Those listeners only forward to empty protected hooks that subclasses
 * override, and any exception from a hook goes to handUIException. initUIContentLayout places each
 * control by absolute KDLayout constraints and binds an editor into each label container.
 * prepareInit attaches a RequestContext naming the server-side handler class returned by
 * getUIHandlerClassName.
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
import com.dornemex.util.enums.EnumUtils;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.BorderFactory;
import javax.swing.border.TitledBorder;

import org.apache.log4j.Logger;

public abstract class AbstractMakeInvoiceReqFilterUI extends com.dornemex.eas.scm.common.client.SCMBillFilterUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractMakeInvoiceReqFilterUI.class);
    /**
     * kDLabelContainer1 to 17 each pair a resource-bundle label with one editor bound in
     * initUIContentLayout: 1 prmtCompany, 2 kDComboInvoiceType, 3/4 number range, 5/6 applicate
     * dates, 7/8 plan invoice dates, 9/10 AcctCussent range, 11 receive company, 12 tax number, 13
     * invoice number, 14 status, 15/16 invoice dates, 17 kdComAsstActType.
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
     * Titled, etched-border panel that holds only radioHead and radioEntry, placed inside it with
     * a null layout.
     */
    protected com.dornemex.bos.ctrl.swing.KDPanel kDPanel1;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer kDLabelContainer15;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer kDLabelContainer16;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer kDLabelContainer17;
    /**
     * Any value change on this box runs kDBizPrCompany_dataChanged through the listener added in
     * jbInit.
     */
    protected com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox prmtCompany;
    protected com.dornemex.bos.ctrl.swing.KDComboBox kDComboInvoiceType;
    /**
     * From/To pairs such as this one share one query and the same formats; the pairing only
     * matters through which label container each is bound to.
     */
    protected com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox prmtNumberFrom;
    protected com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox prmtNumberTo;
    protected com.dornemex.bos.ctrl.swing.KDDatePicker kDDateApplicateDateFrom;
    protected com.dornemex.bos.ctrl.swing.KDDatePicker kDDateApplicateDateTo;
    protected com.dornemex.bos.ctrl.swing.KDDatePicker kDPlanInvoiceDateFrom;
    protected com.dornemex.bos.ctrl.swing.KDDatePicker kDPlanInvoiceDateTo;
    protected com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox prmtAcctCussentFrom;
    protected com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox prmtAcctCussentTo;
    protected com.dornemex.bos.ctrl.swing.KDTextField kDTextReceiveCompany;
    protected com.dornemex.bos.ctrl.swing.KDTextField kDTextTaxNumber;
    protected com.dornemex.bos.ctrl.swing.KDTextField kDTextInvoiceNo;
    protected com.dornemex.bos.ctrl.swing.KDComboBox kDComboStatus;
    /**
     * radioHead and radioEntry are added to panDisplay; no code here selects either, so the
     * starting choice is left to subclasses or the framework.
     */
    protected com.dornemex.bos.ctrl.swing.KDRadioButton radioHead;
    protected com.dornemex.bos.ctrl.swing.KDRadioButton radioEntry;
    protected com.dornemex.bos.ctrl.swing.KDButtonGroup panDisplay;
    protected com.dornemex.bos.ctrl.swing.KDDatePicker kDInvoiceDateFrom;
    protected com.dornemex.bos.ctrl.swing.KDDatePicker kDInvoiceDateTo;
    /**
     * Unlike kDComboInvoiceType and kDComboStatus, no items are added to this combo here; it only
     * gets an item listener that forwards to kdComAsstActType_itemStateChanged.
     */
    protected com.dornemex.bos.ctrl.swing.KDComboBox kdComAsstActType;
    /**
     * output class constructor
     */
    public AbstractMakeInvoiceReqFilterUI() throws Exception
    {
        // super() must finish before jbInit, since jbInit assigns the inherited resHelper and
        // calls inherited setters on the finished base object.
        super();
        // jbInit runs before initUIP, so every control field is already non-null when initUIP or
        // any subclass code it reaches touches them.
        this.jbInit();
        this.initUIP();
    }

    /**
     * output jbInit method
     */
    private void jbInit() throws Exception
    {
        // The bundle is keyed by this abstract class's literal name rather than getClass(), so
        // every subclass reads the same resource bundle; it must be set before the first getString
        // call on the next line.
        this.resHelper = new ResourceBundleHelper(AbstractMakeInvoiceReqFilterUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        // All controls are created first, before any is configured, because later steps such as
        // adding radios to panDisplay refer to several of them at once.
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
        this.kDLabelContainer16 = new com.dornemex.bos.ctrl.swing.KDLabelContainer();
        this.kDLabelContainer17 = new com.dornemex.bos.ctrl.swing.KDLabelContainer();
        this.prmtCompany = new com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox();
        this.kDComboInvoiceType = new com.dornemex.bos.ctrl.swing.KDComboBox();
        this.prmtNumberFrom = new com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox();
        this.prmtNumberTo = new com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox();
        this.kDDateApplicateDateFrom = new com.dornemex.bos.ctrl.swing.KDDatePicker();
        this.kDDateApplicateDateTo = new com.dornemex.bos.ctrl.swing.KDDatePicker();
        this.kDPlanInvoiceDateFrom = new com.dornemex.bos.ctrl.swing.KDDatePicker();
        this.kDPlanInvoiceDateTo = new com.dornemex.bos.ctrl.swing.KDDatePicker();
        this.prmtAcctCussentFrom = new com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox();
        this.prmtAcctCussentTo = new com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox();
        this.kDTextReceiveCompany = new com.dornemex.bos.ctrl.swing.KDTextField();
        this.kDTextTaxNumber = new com.dornemex.bos.ctrl.swing.KDTextField();
        this.kDTextInvoiceNo = new com.dornemex.bos.ctrl.swing.KDTextField();
        this.kDComboStatus = new com.dornemex.bos.ctrl.swing.KDComboBox();
        this.radioHead = new com.dornemex.bos.ctrl.swing.KDRadioButton();
        this.radioEntry = new com.dornemex.bos.ctrl.swing.KDRadioButton();
        this.panDisplay = new com.dornemex.bos.ctrl.swing.KDButtonGroup();
        this.kDInvoiceDateFrom = new com.dornemex.bos.ctrl.swing.KDDatePicker();
        this.kDInvoiceDateTo = new com.dornemex.bos.ctrl.swing.KDDatePicker();
        this.kdComAsstActType = new com.dornemex.bos.ctrl.swing.KDComboBox();
        // Each component's Swing name is set to its field name, so a component can be found by
        // name at run time.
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
        this.kDLabelContainer16.setName("kDLabelContainer16");
        this.kDLabelContainer17.setName("kDLabelContainer17");
        this.prmtCompany.setName("prmtCompany");
        this.kDComboInvoiceType.setName("kDComboInvoiceType");
        this.prmtNumberFrom.setName("prmtNumberFrom");
        this.prmtNumberTo.setName("prmtNumberTo");
        this.kDDateApplicateDateFrom.setName("kDDateApplicateDateFrom");
        this.kDDateApplicateDateTo.setName("kDDateApplicateDateTo");
        this.kDPlanInvoiceDateFrom.setName("kDPlanInvoiceDateFrom");
        this.kDPlanInvoiceDateTo.setName("kDPlanInvoiceDateTo");
        this.prmtAcctCussentFrom.setName("prmtAcctCussentFrom");
        this.prmtAcctCussentTo.setName("prmtAcctCussentTo");
        this.kDTextReceiveCompany.setName("kDTextReceiveCompany");
        this.kDTextTaxNumber.setName("kDTextTaxNumber");
        this.kDTextInvoiceNo.setName("kDTextInvoiceNo");
        this.kDComboStatus.setName("kDComboStatus");
        this.radioHead.setName("radioHead");
        this.radioEntry.setName("radioEntry");
        this.kDInvoiceDateFrom.setName("kDInvoiceDateFrom");
        this.kDInvoiceDateTo.setName("kDInvoiceDateTo");
        this.kdComAsstActType.setName("kdComAsstActType");
        // kDLabelContainer1		
        this.kDLabelContainer1.setBoundLabelText(resHelper.getString("kDLabelContainer1.boundLabelText"));		
        // Left-column containers use label length 117 with underline; the shorter right-column
        // containers, such as kDLabelContainer4, use 33.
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
        // kDLabelContainer4 sits in the right column at x 292 with width 203, so it gets the short
        // label length 33 against 117 in the 282-wide left column.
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
        this.kDPanel1.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(new Color(255, 255, 255),new Color(148, 145, 140)),resHelper.getString("kDPanel1.border.title")));
        // kDLabelContainer15		
        this.kDLabelContainer15.setBoundLabelText(resHelper.getString("kDLabelContainer15.boundLabelText"));		
        this.kDLabelContainer15.setBoundLabelUnderline(true);		
        this.kDLabelContainer15.setBoundLabelLength(117);
        // kDLabelContainer16		
        this.kDLabelContainer16.setBoundLabelText(resHelper.getString("kDLabelContainer16.boundLabelText"));		
        this.kDLabelContainer16.setBoundLabelLength(33);		
        this.kDLabelContainer16.setBoundLabelUnderline(true);
        // kDLabelContainer17		
        this.kDLabelContainer17.setBoundLabelText(resHelper.getString("kDLabelContainer17.boundLabelText"));		
        this.kDLabelContainer17.setBoundLabelLength(117);		
        this.kDLabelContainer17.setBoundLabelUnderline(true);
        // prmtCompany		
        this.prmtCompany.setQueryInfo("com.dornemex.eas.basedata.org.app.CompanyOrgUnitQuery");		
        this.prmtCompany.setDisplayFormat("$number$");		
        this.prmtCompany.setEditFormat("$number$");		
        this.prmtCompany.setCommitFormat("$number$");
        // The hook is declared to throw Exception, so the anonymous listener catches anything it
        // throws and hands it to handUIException instead of letting it escape the event callback.
        this.prmtCompany.addDataChangeListener(new DataChangeListener() {
            public void dataChanged(DataChangeEvent e) {
                try {
                    kDBizPrCompany_dataChanged(e);
                }
                catch(Exception exc) {
                    handUIException(exc);
                }
            }
        });


		
        // kDComboInvoiceType		
        this.kDComboInvoiceType.setActionCommand("");
        // Items come from the enum list looked up by class-name string, in the order that list
        // returns them; a misspelled name here would only show up at run time.
        this.kDComboInvoiceType.addItems(EnumUtils.getEnumList("com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum").toArray());
        // prmtNumberFrom		
        this.prmtNumberFrom.setEditable(true);		
        // The number range boxes are made editable, unlike prmtCompany, which keeps its default,
        // so a number can be typed instead of only being picked.
        this.prmtNumberFrom.setEditFormat("$number$");		
        this.prmtNumberFrom.setCommitFormat("$number$");		
        this.prmtNumberFrom.setDisplayFormat("$number$");		
        this.prmtNumberFrom.setQueryInfo("com.dornemex.eas.tm.im.app.MakeInvoiceReqF7NumberQuery");
        // prmtNumberTo		
        this.prmtNumberTo.setEditable(true);		
        this.prmtNumberTo.setDisplayFormat("$number$");		
        this.prmtNumberTo.setEditFormat("$number$");		
        this.prmtNumberTo.setCommitFormat("$number$");		
        this.prmtNumberTo.setQueryInfo("com.dornemex.eas.tm.im.app.MakeInvoiceReqF7NumberQuery");
        // prmtAcctCussentFrom		
        this.prmtAcctCussentFrom.setEditable(true);		
        // Display uses $name$ while edit and commit use $number$: the box shows a name, but typing
        // and committing work on the number of the same record.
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
        this.kDComboStatus.addItems(EnumUtils.getEnumList("com.dornemex.eas.tm.im.MakeInvoiceReqStatusEnum").toArray());
        // radioHead		
        this.radioHead.setText(resHelper.getString("radioHead.text"));
        // radioEntry		
        this.radioEntry.setText(resHelper.getString("radioEntry.text"));
        // panDisplay		
        this.panDisplay.add(this.radioHead);		
        // Adding both radios to one button group is what ties them together as the head or entry
        // display choice.
        this.panDisplay.add(this.radioEntry);
        // kdComAsstActType		
        this.kdComAsstActType.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                try {
                    kdComAsstActType_itemStateChanged(e);
                }
                catch(Exception exc) {
                    handUIException(exc);
                }
            }
        });

        // Both calls come last, after every control is built and configured; in this class both
        // methods have empty bodies, so subclasses or the framework supply any bindings and UI
        // state.
        this.registerBindings();
        this.registerUIState();

    }

	/**
	 * Copies the parent's toolbars into a new array and adds none of its own; a null from super
	 * gives an empty array of length 0, and two parent bars give a new array holding the same two
	 * bars.
	 */
	public KDToolBar[] getUIMultiToolBar(){
		java.util.List list = new ArrayList();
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
        // The form is 510 by 330; the same rectangle is stored as the OriginalBounds client
        // property, so a change of size must update both lines.
        setBounds(new Rectangle(10, 10, 510, 330));
        setLayout(new KDLayout());
        putClientProperty("OriginalBounds", new Rectangle(10, 10, 510, 330));
        // Each control gets a setBounds rectangle and a KDLayout.Constraints with the same four
        // values; when moving a control, change both or they disagree.
        kDLabelContainer1.setBounds(new Rectangle(7, 10, 282, 19));
        this.add(kDLabelContainer1, new KDLayout.Constraints(7, 10, 282, 19, 0));
        // Rows step by 22 (10, 32, 54, 76 and so on) with height 19; the left column starts at x 7
        // with width 282, and the right column at x 292, that is 7 + 282 + 3.
        kDLabelContainer2.setBounds(new Rectangle(7, 32, 282, 19));
        this.add(kDLabelContainer2, new KDLayout.Constraints(7, 32, 282, 19, 0));
        kDLabelContainer3.setBounds(new Rectangle(7, 54, 282, 19));
        this.add(kDLabelContainer3, new KDLayout.Constraints(7, 54, 282, 19, 0));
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
        // The numbering does not match the on-screen order: kDLabelContainer9 and 10 sit at y 164,
        // below 15/16 at y 120 and 17 at y 142.
        kDLabelContainer9.setBounds(new Rectangle(7, 164, 282, 19));
        this.add(kDLabelContainer9, new KDLayout.Constraints(7, 164, 282, 19, 0));
        kDLabelContainer10.setBounds(new Rectangle(292, 164, 203, 19));
        this.add(kDLabelContainer10, new KDLayout.Constraints(292, 164, 203, 19, 0));
        kDLabelContainer11.setBounds(new Rectangle(7, 186, 282, 19));
        this.add(kDLabelContainer11, new KDLayout.Constraints(7, 186, 282, 19, 0));
        kDLabelContainer12.setBounds(new Rectangle(7, 208, 282, 19));
        this.add(kDLabelContainer12, new KDLayout.Constraints(7, 208, 282, 19, 0));
        kDLabelContainer13.setBounds(new Rectangle(7, 230, 282, 19));
        this.add(kDLabelContainer13, new KDLayout.Constraints(7, 230, 282, 19, 0));
        kDLabelContainer14.setBounds(new Rectangle(7, 252, 282, 19));
        this.add(kDLabelContainer14, new KDLayout.Constraints(7, 252, 282, 19, 0));
        // The radio panel starts at y 274, just under the last field row, which ends at 252 + 19 =
        // 271, and is 42 high.
        kDPanel1.setBounds(new Rectangle(7, 274, 514, 42));
        this.add(kDPanel1, new KDLayout.Constraints(7, 274, 514, 42, 0));
        // The invoice date range fills row y 120, between the plan invoice dates at y 98 and
        // kDLabelContainer17 at y 142.
        kDLabelContainer15.setBounds(new Rectangle(7, 120, 282, 19));
        this.add(kDLabelContainer15, new KDLayout.Constraints(7, 120, 282, 19, 0));
        kDLabelContainer16.setBounds(new Rectangle(292, 120, 203, 19));
        this.add(kDLabelContainer16, new KDLayout.Constraints(292, 120, 203, 19, 0));
        kDLabelContainer17.setBounds(new Rectangle(7, 142, 282, 19));
        this.add(kDLabelContainer17, new KDLayout.Constraints(7, 142, 282, 19, 0));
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
        kDLabelContainer7.setBoundEditor(kDPlanInvoiceDateFrom);
        //kDLabelContainer8
        kDLabelContainer8.setBoundEditor(kDPlanInvoiceDateTo);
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
        kDLabelContainer15.setBoundEditor(kDInvoiceDateFrom);
        //kDLabelContainer16
        kDLabelContainer16.setBoundEditor(kDInvoiceDateTo);
        //kDLabelContainer17
        kDLabelContainer17.setBoundEditor(kdComAsstActType);

    }

	/**
	 * Adds no menu bar items; the body is empty.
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
     * output registerBindings method
     */
    private void registerBindings()
    {
    }

	/**
	 * Has an empty body; it is still called at the end of jbInit.
	 */
	private void registerUIState(){	
	}

	/**
	 * This handler class name is the one that prepareInit puts into the RequestContext.
	 */
	public String getUIHandlerClassName() {
		return "com.dornemex.eas.tm.im.app.MakeInvoiceReqFilterUIHandler";
	}
	/**
	 * When the parent returns a postman, a new RequestContext naming the handler class is attached
	 * to it; a null postman is returned unchanged with nothing attached.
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
	/**
	 * Returns false for every instance, whatever prepareInit returns.
	 */
	public boolean isPrepareInit() {
	    return false;
	}
    /**
     * Only delegates to the parent; it is run from the constructor after jbInit.
     */
    protected void initUIP() {
        super.initUIP();
    }




    /**
     * output setDataObject method
     */
    public void setDataObject(IObjectValue dataObject)
    {
    	// Only delegates to the parent; this class adds no handling of its own for the data
    	// object.
    	super.setDataObject(dataObject);
    }




    /**
     * Delegates to the inherited dataBinder; registerBindings adds no bindings here, so only
     * bindings registered elsewhere are loaded.
     */
    public void loadFields()
    {
        dataBinder.loadFields();
    }

    /**
     *output storeFields method
     */
    public void storeFields(){
        // The counterpart of loadFields: it writes back through the same dataBinder, which has no
        // bindings from this class.
        dataBinder.storeFields();
    }
    
	/**
	 * Installs whatever getValidator() returns as the custom validator on the inherited validate
	 * helper.
	 */
	protected void registerValidator() {
		getValidateHelper().setCustomValidator(getValidator());
	}

    /**
     * Only passes the state string to the parent.
     */
    public void setOprtState(String oprtType)
    {
        super.setOprtState(oprtType);
    }


    /**
     * Empty hook run on every prmtCompany value change; subclasses override it to react to a
     * change of company.
     */
    protected void kDBizPrCompany_dataChanged(DataChangeEvent e) throws Exception
    {
    }

    /**
     * Empty hook run on kdComAsstActType item events; subclasses override it to react to the
     * choice.
     */
    protected void kdComAsstActType_itemStateChanged(ItemEvent e) throws Exception
    {
    }

    /**
     * output getMetaDataPK method
     */
    public IMetaDataPK getMetaDataPK()
    {
        // The metadata key names MakeInvoiceReqFilterUI in the client package, not this abstract
        // class, so it identifies the form's metadata under that name.
        return new MetaDataPK("com.dornemex.eas.tm.im.client", "MakeInvoiceReqFilterUI");
    }

}
