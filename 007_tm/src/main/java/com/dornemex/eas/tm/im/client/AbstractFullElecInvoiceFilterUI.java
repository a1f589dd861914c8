/*
 * Builds a filter dialog for invoice queries: a company prompt box backed by a
 * company-organisation query, an invoice-type combo, a from/to date pair, three free-text fields,
 * two combos filled from enum lists, and a two-choice radio group inside a titled panel. The
 * constructor runs the superclass setup, then jbInit creates and configures every control, then
 * initUIP runs. initUIContentLayout places the controls and binds each editor to its label
 * container. Changes to the company box go to kDBizPrCompany_dataChanged, which is empty here so
 * subclasses can react. prepareInit attaches a request context naming the handler class from
 * getUIHandlerClassName.
 */
package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.swing.KDButtonGroup;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDDatePicker;
import com.dornemex.bos.ctrl.swing.KDLabelContainer;
import com.dornemex.bos.ctrl.swing.KDLayout;
import com.dornemex.bos.ctrl.swing.KDPanel;
import com.dornemex.bos.ctrl.swing.KDRadioButton;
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

import java.awt.Color;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.border.TitledBorder;

import org.apache.log4j.Logger;

public abstract class AbstractFullElecInvoiceFilterUI extends SCMBillFilterUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractFullElecInvoiceFilterUI.class);
    /**
     * Each label container shows a resource-bundle label beside one editor; the editor is attached
     * with setBoundEditor in initUIContentLayout.
     */
    protected KDLabelContainer kDLabelContainer1;
    protected KDLabelContainer kDLabelContainer2;
    protected KDLabelContainer kDLabelContainer3;
    protected KDLabelContainer kDLabelContainer4;
    protected KDLabelContainer kDLabelContainer5;
    protected KDLabelContainer kDLabelContainer6;
    protected KDLabelContainer kDLabelContainer8;
    protected KDLabelContainer kDLabelContainer9;
    protected KDLabelContainer kDLabelContainer10;
    protected KDPanel kDPanel1;
    protected KDBizPromptBox prmtCompany;
    /**
     * No items are added to this combo in this class, so it starts empty unless something else
     * fills it.
     */
    protected KDComboBox kDComboInvoiceType;
    protected KDDatePicker bizDateFrom;
    protected KDDatePicker bizDateTo;
    protected KDTextField kDTextBillingCompany;
    protected KDTextField kDTextTaxNumber;
    protected KDTextField kDTextInvoiceNumber;
    protected KDComboBox kDComboStatus;
    protected KDComboBox kDComboAuthenticateStatus;
    protected KDRadioButton radioHead;
    protected KDRadioButton radioEntry;
    /**
     * Holds radioHead and radioEntry; neither button is selected in this class.
     */
    protected KDButtonGroup panDisplay;
    /**
     * The order matters: every control must exist from jbInit before initUIP runs, and initUIP
     * only delegates to the superclass.
     */
    public AbstractFullElecInvoiceFilterUI() throws Exception
    {
        super();
        this.jbInit();
        this.initUIP();
    }
    private void jbInit() throws Exception
    {
        // resHelper must be created first, because the title, every label text, the panel border
        // title and both radio texts are read through it.
        this.resHelper = new ResourceBundleHelper(AbstractFullElecInvoiceFilterUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.kDLabelContainer1 = new KDLabelContainer();
        this.kDLabelContainer2 = new KDLabelContainer();
        this.kDLabelContainer3 = new KDLabelContainer();
        this.kDLabelContainer4 = new KDLabelContainer();
        this.kDLabelContainer5 = new KDLabelContainer();
        this.kDLabelContainer6 = new KDLabelContainer();
        this.kDLabelContainer8 = new KDLabelContainer();
        this.kDLabelContainer9 = new KDLabelContainer();
        this.kDLabelContainer10 = new KDLabelContainer();
        this.kDPanel1 = new KDPanel();
        this.prmtCompany = new KDBizPromptBox();
        this.kDComboInvoiceType = new KDComboBox();
        this.bizDateFrom = new KDDatePicker();
        this.bizDateTo = new KDDatePicker();
        this.kDTextBillingCompany = new KDTextField();
        this.kDTextTaxNumber = new KDTextField();
        this.kDTextInvoiceNumber = new KDTextField();
        this.kDComboStatus = new KDComboBox();
        this.kDComboAuthenticateStatus = new KDComboBox();
        this.radioHead = new KDRadioButton();
        this.radioEntry = new KDRadioButton();
        this.panDisplay = new KDButtonGroup();
        this.kDLabelContainer1.setName("kDLabelContainer1");
        this.kDLabelContainer2.setName("kDLabelContainer2");
        this.kDLabelContainer3.setName("kDLabelContainer3");
        this.kDLabelContainer4.setName("kDLabelContainer4");
        this.kDLabelContainer5.setName("kDLabelContainer5");
        this.kDLabelContainer6.setName("kDLabelContainer6");
        this.kDLabelContainer8.setName("kDLabelContainer8");
        this.kDLabelContainer9.setName("kDLabelContainer9");
        this.kDLabelContainer10.setName("kDLabelContainer10");
        this.kDPanel1.setName("kDPanel1");
        this.prmtCompany.setName("prmtCompany");
        this.kDComboInvoiceType.setName("kDComboInvoiceType");
        this.bizDateFrom.setName("bizDateFrom");
        this.bizDateTo.setName("bizDateTo");
        this.kDTextBillingCompany.setName("kDTextBillingCompany");
        this.kDTextTaxNumber.setName("kDTextTaxNumber");
        this.kDTextInvoiceNumber.setName("kDTextInvoiceNumber");
        this.kDComboStatus.setName("kDComboStatus");
        this.kDComboAuthenticateStatus.setName("kDComboAuthenticateStatus");
        this.radioHead.setName("radioHead");
        this.radioEntry.setName("radioEntry");
        this.kDLabelContainer1.setBoundLabelText(resHelper.getString("kDLabelContainer1.boundLabelText"));
        // Labels are 117 wide in 282-wide containers; container4 gets 33 because it sits on the
        // same row as container3 in a 203-wide slot to its right.
        this.kDLabelContainer1.setBoundLabelLength(117);
        this.kDLabelContainer1.setBoundLabelUnderline(true);
        this.kDLabelContainer2.setBoundLabelText(resHelper.getString("kDLabelContainer2.boundLabelText"));
        this.kDLabelContainer2.setBoundLabelLength(117);
        this.kDLabelContainer2.setBoundLabelUnderline(true);
        this.kDLabelContainer3.setBoundLabelText(resHelper.getString("kDLabelContainer3.boundLabelText"));
        this.kDLabelContainer3.setBoundLabelUnderline(true);
        this.kDLabelContainer3.setBoundLabelLength(117);
        this.kDLabelContainer4.setBoundLabelText(resHelper.getString("kDLabelContainer4.boundLabelText"));
        this.kDLabelContainer4.setBoundLabelLength(33);
        this.kDLabelContainer4.setBoundLabelUnderline(true);
        this.kDLabelContainer5.setBoundLabelText(resHelper.getString("kDLabelContainer5.boundLabelText"));
        this.kDLabelContainer5.setBoundLabelUnderline(true);
        this.kDLabelContainer5.setBoundLabelLength(117);
        this.kDLabelContainer6.setBoundLabelText(resHelper.getString("kDLabelContainer6.boundLabelText"));
        this.kDLabelContainer6.setBoundLabelUnderline(true);
        this.kDLabelContainer6.setBoundLabelLength(117);
        this.kDLabelContainer8.setBoundLabelText(resHelper.getString("kDLabelContainer8.boundLabelText"));
        this.kDLabelContainer8.setBoundLabelUnderline(true);
        this.kDLabelContainer8.setBoundLabelLength(117);
        this.kDLabelContainer9.setBoundLabelText(resHelper.getString("kDLabelContainer9.boundLabelText"));
        this.kDLabelContainer9.setBoundLabelLength(117);
        this.kDLabelContainer9.setBoundLabelUnderline(true);
        this.kDLabelContainer10.setBoundLabelText(resHelper.getString("kDLabelContainer10.boundLabelText"));
        this.kDLabelContainer10.setBoundLabelLength(117);
        this.kDLabelContainer10.setBoundLabelUnderline(true);
        // The etched border uses white for the highlight and a grey for the shadow, with its title
        // read from the resource bundle.
        this.kDPanel1.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(new Color(0xffffff), new Color(0x94918c)), resHelper.getString("kDPanel1.border.title")));
        // The prompt box searches through the company-organisation query and shows, edits and
        // commits the $number$ field, so the number is used in all three modes.
        this.prmtCompany.setQueryInfo("com.dornemex.eas.basedata.org.app.CompanyOrgUnitQuery");
        this.prmtCompany.setDisplayFormat("$number$");
        this.prmtCompany.setEditFormat("$number$");
        this.prmtCompany.setCommitFormat("$number$");
        // Any exception from the hook is caught and passed to handUIException instead of leaving
        // the listener; the finally block is empty.
        this.prmtCompany.addDataChangeListener(new DataChangeListener() {
            public void dataChanged(DataChangeEvent e) {
                try {
                    kDBizPrCompany_dataChanged(e);
                } catch (Exception exc) {
                    handUIException(exc);
                } finally {
                }
            }
        });
        this.kDComboInvoiceType.setActionCommand("");
        this.kDComboStatus.setActionCommand("");
        // The status combo is filled once at construction from the enum's item list, turned into
        // an array for addItems.
        this.kDComboStatus.addItems(EnumUtils.getEnumList("com.dornemex.eas.tm.common.invoicePool.TMFullElecInvoiceStatus").toArray());
        this.kDComboAuthenticateStatus.setActionCommand("");
        // Same approach as the status combo, using a second enum class for the
        // authentication-status choices.
        this.kDComboAuthenticateStatus.addItems(EnumUtils.getEnumList("com.dornemex.eas.tm.im.InvoiceCCStatusEnum").toArray());
        this.radioHead.setText(resHelper.getString("radioHead.text"));
        this.radioEntry.setText(resHelper.getString("radioEntry.text"));
        // Adding both radios to one group ties them together as the two display choices inside
        // kDPanel1.
        this.panDisplay.add(radioHead);
        this.panDisplay.add(radioEntry);

        // Both methods have empty bodies, so these calls add no bindings or UI state here.
        this.registerBindings();
        this.registerUIState();
    }
    /**
     * Copies the superclass toolbars into a new array and adds none of its own; if the superclass
     * returns null, the result is an empty array rather than null.
     */
    public KDToolBar[] getUIMultiToolBar(){
        java.util.List list = new java.util.ArrayList();
        KDToolBar[] bars = super.getUIMultiToolBar();
        if (bars != null) {
            list.addAll(java.util.Arrays.asList(bars));
        }
        return (KDToolBar[])list.toArray(new KDToolBar[list.size()]);
    }
    /**
     * Each control's bounds are set twice: by setBounds and by matching KDLayout constraints, and
     * both must change together to move it.
     */
    public void initUIContentLayout() {
        // The dialog is 510 by 245, and OriginalBounds records the same rectangle for the layout.
        this.setBounds(new Rectangle(10, 10, 510, 245));
        this.setLayout(new KDLayout());
        this.putClientProperty("OriginalBounds", new Rectangle(10, 10, 510, 245));
        // The left column starts at x=7 with rows 22 pixels apart, for example y=10, 32, 54, 76;
        // the step from 98 to 121 is 23.
        kDLabelContainer1.setBounds(new Rectangle(7, 10, 282, 19));
        this.add(kDLabelContainer1, new KDLayout.Constraints(7, 10, 282, 19, 0));
        kDLabelContainer2.setBounds(new Rectangle(7, 32, 282, 19));
        this.add(kDLabelContainer2, new KDLayout.Constraints(7, 32, 282, 19, 0));
        kDLabelContainer3.setBounds(new Rectangle(7, 54, 282, 19));
        this.add(kDLabelContainer3, new KDLayout.Constraints(7, 54, 282, 19, 0));
        kDLabelContainer4.setBounds(new Rectangle(292, 54, 203, 19));
        this.add(kDLabelContainer4, new KDLayout.Constraints(292, 54, 203, 19, 0));
        kDLabelContainer5.setBounds(new Rectangle(7, 76, 282, 19));
        this.add(kDLabelContainer5, new KDLayout.Constraints(7, 76, 282, 19, 0));
        kDLabelContainer6.setBounds(new Rectangle(7, 98, 282, 19));
        this.add(kDLabelContainer6, new KDLayout.Constraints(7, 98, 282, 19, 0));
        kDLabelContainer8.setBounds(new Rectangle(7, 121, 282, 19));
        this.add(kDLabelContainer8, new KDLayout.Constraints(7, 121, 282, 19, 0));
        kDLabelContainer9.setBounds(new Rectangle(7, 143, 282, 19));
        this.add(kDLabelContainer9, new KDLayout.Constraints(7, 143, 282, 19, 0));
        kDLabelContainer10.setBounds(new Rectangle(7, 165, 282, 19));
        this.add(kDLabelContainer10, new KDLayout.Constraints(7, 165, 282, 19, 0));
        // The radio panel sits below the last row, at y=190, which is 165 plus 19 plus a 6-pixel
        // gap, and spans 492 pixels.
        kDPanel1.setBounds(new Rectangle(7, 190, 492, 42));
        this.add(kDPanel1, new KDLayout.Constraints(7, 190, 492, 42, 0));
        //kDLabelContainer1
        kDLabelContainer1.setBoundEditor(prmtCompany);
        //kDLabelContainer2
        kDLabelContainer2.setBoundEditor(kDComboInvoiceType);
        //kDLabelContainer3
        kDLabelContainer3.setBoundEditor(bizDateFrom);
        //kDLabelContainer4
        kDLabelContainer4.setBoundEditor(bizDateTo);
        //kDLabelContainer5
        kDLabelContainer5.setBoundEditor(kDTextBillingCompany);
        //kDLabelContainer6
        kDLabelContainer6.setBoundEditor(kDTextTaxNumber);
        //kDLabelContainer8
        kDLabelContainer8.setBoundEditor(kDTextInvoiceNumber);
        //kDLabelContainer9
        kDLabelContainer9.setBoundEditor(kDComboStatus);
        //kDLabelContainer10
        kDLabelContainer10.setBoundEditor(kDComboAuthenticateStatus);
        // With a null layout the radio buttons keep their absolute bounds: radioHead at x=17 with
        // width 200 and radioEntry at x=277 with width 120, both 13 pixels down.
        kDPanel1.setLayout(null);        radioHead.setBounds(new Rectangle(17, 13, 200, 19));
        kDPanel1.add(radioHead, null);
        radioEntry.setBounds(new Rectangle(277, 13, 120, 19));
        kDPanel1.add(radioEntry, null);

    }
    public void initUIMenuBarLayout() {
    }
    public void initUIToolBarLayout() {
    }

	private void registerBindings(){
	}
	private void registerUIState(){
	}
	/**
	 * prepareInit puts this fully qualified class name into the request context it builds.
	 */
	public String getUIHandlerClassName() {
	    return "com.dornemex.eas.tm.im.app.FullElecInvoiceFilterUIHandler";
	}
	/**
	 * A new RequestContext is attached only when the superclass returns a postman; a null result
	 * is returned as is.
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
	 * Returns false whatever prepareInit would do.
	 */
	public boolean isPrepareInit() {
    	return false;
    }
	protected void initUIP() {
        super.initUIP();
    }
    

    /**
     * output setDataObject method
     */
    public void setDataObject(IObjectValue dataObject) {
    	// Passes the value object straight to the superclass with no checks or changes.
    	IObjectValue ov = dataObject;
    	super.setDataObject(ov);
    }
        


    /**
     * output loadFields method
     */
    public void loadFields() {
    	// Delegates to dataBinder; registerBindings in this class adds no bindings, so this class
    	// adds nothing to what is loaded.
    	dataBinder.loadFields();
    }
		
    /**
     * output storeFields method
     */
    public void storeFields(){
    	// Writes control values back through dataBinder in the same way loadFields reads them.
    	dataBinder.storeFields();
    }
	
    protected void registerValidator(){
    	// Installs whatever getValidator returns as the custom validator of the validate helper.
    	getValidateHelper().setCustomValidator(getValidator());
    }

	/**
	 * Forwards the operation state to the superclass unchanged.
	 */
	public void setOprtState(String oprtType) { 
		super.setOprtState(oprtType);
    }

    /**
     * Called from the company box's listener after each data change, and any exception it throws
     * goes to handUIException; the body here does nothing.
     */
    protected void kDBizPrCompany_dataChanged(DataChangeEvent e) throws Exception
    {
    }

    /**
     * output getMetaDataPK method
     */
    public IMetaDataPK getMetaDataPK() {
        // The key combines the client package with the UI name, without the Abstract prefix of
        // this class.
        return new MetaDataPK("com.dornemex.eas.tm.im.client", "FullElecInvoiceFilterUI");
    }

}
