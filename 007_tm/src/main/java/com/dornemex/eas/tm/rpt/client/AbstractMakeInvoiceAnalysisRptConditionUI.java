/*
 * Builds the Swing condition panel for the invoice analysis report. It offers a required
 * multi-select company picker, a source bill type combo, a date range, a customer range, two text
 * fields and two check boxes. The constructor runs jbInit, which creates, names and configures
 * each control, then initUIP. The framework calls initUIContentLayout to place the controls, and
 * prepareInit sends the server handler class name with the init request. Subclasses react to
 * changes by overriding the two empty *_stateChanged hooks.
 */
package com.dornemex.eas.tm.rpt.client;

import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.swing.KDCheckBox;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDDatePicker;
import com.dornemex.bos.ctrl.swing.KDLabelContainer;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.ctrl.swing.KDToolBar;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.IUIActionPostman;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.report.client.CommRptBaseConditionUI;
import com.dornemex.util.enums.EnumUtils;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.apache.log4j.Logger;

/**
 * Base class for the condition UI; the two change hooks and the empty binding methods are meant to
 * be filled in below it.
 */
public abstract class AbstractMakeInvoiceAnalysisRptConditionUI extends CommRptBaseConditionUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractMakeInvoiceAnalysisRptConditionUI.class);
    protected KDLabelContainer kDLabelContainer1;
    protected KDLabelContainer kDLabelContainer2;
    protected KDLabelContainer kDLabelContainer3;
    protected KDLabelContainer kDLabelContainer4;
    protected KDLabelContainer kDLabelContainer5;
    protected KDLabelContainer kDLabelContainer6;
    protected KDLabelContainer kDLabelContainer7;
    protected KDCheckBox cbxShowZero;
    protected KDCheckBox cbxShowNoInvoice;
    protected KDLabelContainer kDLabelContainer8;
    protected KDBizPromptBox bizOrgUnit;
    protected KDDatePicker dpkDataFrom;
    protected KDDatePicker dpkDataTo;
    protected KDBizPromptBox prmtCustomerTo;
    protected KDBizPromptBox prmtCustomerFrom;
    protected KDTextField txtInvoiceNumber;
    protected KDTextField txtNumber;
    protected KDComboBox cbSrcBillType;
    /**
     * output class constructor
     */
    public AbstractMakeInvoiceAnalysisRptConditionUI() throws Exception
    {
        // The parent is constructed first, then jbInit builds the controls, and initUIP runs last
        // so the controls already exist when the UI data is set up.
        super();
                this.jbInit();
        this.initUIP();
    }
    private void jbInit() throws Exception
    {
        // Every label and the title below are read from a bundle keyed by this abstract class's
        // name, so subclasses share the same texts.
        this.resHelper = new ResourceBundleHelper(AbstractMakeInvoiceAnalysisRptConditionUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        // The controls are created before any of them is configured, because the listeners and
        // layout code refer to these fields.
        this.kDLabelContainer1 = new KDLabelContainer();
        this.kDLabelContainer2 = new KDLabelContainer();
        this.kDLabelContainer3 = new KDLabelContainer();
        this.kDLabelContainer4 = new KDLabelContainer();
        this.kDLabelContainer5 = new KDLabelContainer();
        this.kDLabelContainer6 = new KDLabelContainer();
        this.kDLabelContainer7 = new KDLabelContainer();
        this.cbxShowZero = new KDCheckBox();
        this.cbxShowNoInvoice = new KDCheckBox();
        this.kDLabelContainer8 = new KDLabelContainer();
        this.bizOrgUnit = new KDBizPromptBox();
        this.dpkDataFrom = new KDDatePicker();
        this.dpkDataTo = new KDDatePicker();
        this.prmtCustomerTo = new KDBizPromptBox();
        this.prmtCustomerFrom = new KDBizPromptBox();
        this.txtInvoiceNumber = new KDTextField();
        this.txtNumber = new KDTextField();
        this.cbSrcBillType = new KDComboBox();
        // Component names let the framework find each control; renaming one may break lookups by
        // name.
        this.kDLabelContainer1.setName("kDLabelContainer1");
        this.kDLabelContainer2.setName("kDLabelContainer2");
        this.kDLabelContainer3.setName("kDLabelContainer3");
        this.kDLabelContainer4.setName("kDLabelContainer4");
        this.kDLabelContainer5.setName("kDLabelContainer5");
        this.kDLabelContainer6.setName("kDLabelContainer6");
        this.kDLabelContainer7.setName("kDLabelContainer7");
        this.cbxShowZero.setName("cbxShowZero");
        this.cbxShowNoInvoice.setName("cbxShowNoInvoice");
        this.kDLabelContainer8.setName("kDLabelContainer8");
        this.bizOrgUnit.setName("bizOrgUnit");
        this.dpkDataFrom.setName("dpkDataFrom");
        this.dpkDataTo.setName("dpkDataTo");
        this.prmtCustomerTo.setName("prmtCustomerTo");
        this.prmtCustomerFrom.setName("prmtCustomerFrom");
        this.txtInvoiceNumber.setName("txtInvoiceNumber");
        this.txtNumber.setName("txtNumber");
        this.cbSrcBillType.setName("cbSrcBillType");
        // kDLabelContainer1		
        this.kDLabelContainer1.setBoundLabelText(resHelper.getString("kDLabelContainer1.boundLabelText"));		
        // Reserves 100 pixels of each 296-pixel container for the label, leaving 196 for the
        // editor.
        this.kDLabelContainer1.setBoundLabelLength(100);		
        this.kDLabelContainer1.setBoundLabelUnderline(true);
        // kDLabelContainer2		
        this.kDLabelContainer2.setBoundLabelText(resHelper.getString("kDLabelContainer2.boundLabelText"));		
        this.kDLabelContainer2.setBoundLabelLength(100);		
        this.kDLabelContainer2.setBoundLabelUnderline(true);
        // kDLabelContainer3		
        this.kDLabelContainer3.setBoundLabelText(resHelper.getString("kDLabelContainer3.boundLabelText"));		
        this.kDLabelContainer3.setBoundLabelLength(100);		
        this.kDLabelContainer3.setBoundLabelUnderline(true);
        // kDLabelContainer4		
        this.kDLabelContainer4.setBoundLabelText(resHelper.getString("kDLabelContainer4.boundLabelText"));		
        this.kDLabelContainer4.setBoundLabelLength(100);		
        this.kDLabelContainer4.setBoundLabelUnderline(true);
        // kDLabelContainer5		
        this.kDLabelContainer5.setBoundLabelText(resHelper.getString("kDLabelContainer5.boundLabelText"));		
        this.kDLabelContainer5.setBoundLabelLength(100);		
        this.kDLabelContainer5.setBoundLabelUnderline(true);
        // kDLabelContainer6		
        this.kDLabelContainer6.setBoundLabelText(resHelper.getString("kDLabelContainer6.boundLabelText"));		
        this.kDLabelContainer6.setBoundLabelLength(100);		
        this.kDLabelContainer6.setBoundLabelUnderline(true);
        // kDLabelContainer7		
        this.kDLabelContainer7.setBoundLabelText(resHelper.getString("kDLabelContainer7.boundLabelText"));		
        this.kDLabelContainer7.setBoundLabelLength(100);		
        this.kDLabelContainer7.setBoundLabelUnderline(true);
        // cbxShowZero		
        this.cbxShowZero.setText(resHelper.getString("cbxShowZero.text"));
        // Forwards check box changes to ckBxMShortName_stateChanged, which does nothing here; any
        // exception it throws goes to handUIException and is not passed on to Swing.
        this.cbxShowZero.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                try {
                    ckBxMShortName_stateChanged(e);
                }
                catch (Exception exc) {
                    handUIException(exc);
                }
            }
        });

        // cbxShowNoInvoice		
        this.cbxShowNoInvoice.setText(resHelper.getString("cbxShowNoInvoice.text"));
        // kDLabelContainer8		
        this.kDLabelContainer8.setBoundLabelText(resHelper.getString("kDLabelContainer8.boundLabelText"));		
        this.kDLabelContainer8.setBoundLabelLength(100);		
        this.kDLabelContainer8.setBoundLabelUnderline(true);
        // bizOrgUnit		
        this.bizOrgUnit.setQueryInfo("com.dornemex.eas.scm.common.app.CompanyOrgUnitQuery");		
        this.bizOrgUnit.setCommitFormat("$number$");		
        this.bizOrgUnit.setEditFormat("$number$");		
        this.bizOrgUnit.setDisplayFormat("$name$");		
        this.bizOrgUnit.setRequired(true);		
        this.bizOrgUnit.setEditable(true);		
        this.bizOrgUnit.setEnabledMultiSelection(true);
        // Forwards org unit changes to the empty bizOrgUnit_stateChanged hook, with the same
        // exception handling as the check box.
        this.bizOrgUnit.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                try {
                    bizOrgUnit_stateChanged(e);
                }
                catch (Exception exc) {
                    handUIException(exc);
                }
            }
        });

        // prmtCustomerTo		
        this.prmtCustomerTo.setQueryInfo("com.dornemex.eas.tm.im.basedata.F7CustomerQuery");		
        this.prmtCustomerTo.setEditFormat("$number$");		
        this.prmtCustomerTo.setDisplayFormat("$name$");		
        this.prmtCustomerTo.setCommitFormat("$number$");
        // prmtCustomerFrom		
        this.prmtCustomerFrom.setQueryInfo("com.dornemex.eas.tm.im.basedata.F7CustomerQuery");		
        this.prmtCustomerFrom.setDisplayFormat("$name$");		
        this.prmtCustomerFrom.setEditFormat("$number$");		
        this.prmtCustomerFrom.setCommitFormat("$number$");
        // cbSrcBillType
        this.cbSrcBillType.addItems(EnumUtils.getEnumList("com.dornemex.eas.tm.im.MakeInvoiceAnalysicSrcBillEnum").toArray());
        // Both calls are empty here and are kept as the generated hooks for bindings and UI state.
        this.registerBindings();
        this.registerUIState();

    }
    /**
     * Copies the parent's toolbars into a new array and adds none; a null result from the parent
     * gives an empty array.
     */
    public KDToolBar[] getUIMultiToolBar(){
        List list = new ArrayList();
        KDToolBar[] bars = super.getUIMultiToolBar();
        if (bars != null){
            list.addAll(Arrays.asList(bars));       
        }
        return (KDToolBar[])list.toArray(new KDToolBar[list.size()]);
    }
    // sync function for integrated layout
	public void initUIContentLayout()
	{
// A null layout puts each control at the absolute pixel bounds given; the 310x260 panel fits the
// last check box, which ends at y 248.
this.setBounds(new Rectangle(10, 10, 310, 260));
this.setLayout(null);
// Top to bottom by y: company 8, source bill type 33, date from 57, date to 80, container5 102,
// container4 125, container7 151, container6 179, then the check boxes 207 and 230. Container
// numbers do not follow the screen order.
kDLabelContainer1.setBounds(new Rectangle(8, 8, 296, 19));
this.add(kDLabelContainer1, null);
kDLabelContainer2.setBounds(new Rectangle(8, 57, 296, 19));
this.add(kDLabelContainer2, null);
kDLabelContainer3.setBounds(new Rectangle(8, 80, 296, 19));
this.add(kDLabelContainer3, null);
kDLabelContainer4.setBounds(new Rectangle(8, 125, 296, 19));
this.add(kDLabelContainer4, null);
kDLabelContainer5.setBounds(new Rectangle(8, 102, 296, 19));
this.add(kDLabelContainer5, null);
kDLabelContainer6.setBounds(new Rectangle(8, 179, 296, 19));
this.add(kDLabelContainer6, null);
kDLabelContainer7.setBounds(new Rectangle(8, 151, 296, 19));
this.add(kDLabelContainer7, null);
cbxShowZero.setBounds(new Rectangle(8, 207, 149, 19));
this.add(cbxShowZero, null);
cbxShowNoInvoice.setBounds(new Rectangle(8, 230, 150, 18));
this.add(cbxShowNoInvoice, null);
kDLabelContainer8.setBounds(new Rectangle(7, 33, 296, 19));
this.add(kDLabelContainer8, null);
        //kDLabelContainer1
kDLabelContainer1.setBoundEditor(bizOrgUnit);
        //kDLabelContainer2
kDLabelContainer2.setBoundEditor(dpkDataFrom);
        //kDLabelContainer3
kDLabelContainer3.setBoundEditor(dpkDataTo);
        //kDLabelContainer4
kDLabelContainer4.setBoundEditor(prmtCustomerTo);
        //kDLabelContainer5
kDLabelContainer5.setBoundEditor(prmtCustomerFrom);
        //kDLabelContainer6
kDLabelContainer6.setBoundEditor(txtInvoiceNumber);
        //kDLabelContainer7
kDLabelContainer7.setBoundEditor(txtNumber);
        //kDLabelContainer8
kDLabelContainer8.setBoundEditor(cbSrcBillType);

	}
	// sync function for separated layout
	public void initUIMenuBarLayout()
	{
		
	}
	// sync function for separated layout
	public void initUIToolBarLayout()
	{
		
	}
		// sync function for binding handlers
	private void registerBindings()
	{
		
	}
	// sync function for register UI states
	private void registerUIState()
	{
		
	}
 
    /**
	 * get the UI handler class name for Rpt condition
	 */
    public String getUIHandlerClassName() {
        // Names the server-side class that serves this panel's requests; prepareInit sends it.
        return "com.dornemex.eas.tm.rpt.app.MakeInvoiceAnalysisRptConditionUIHandler";
    }

    /**
	 * prepare a request context for initialize UI
	 */
    public IUIActionPostman prepareInit() {
        // The request context is attached only if the parent returned a postman; a null postman is
        // returned unchanged.
        IUIActionPostman clientHanlder = super.prepareInit();
        if (clientHanlder != null) {
            RequestContext request = new RequestContext();
            request.setClassName(getUIHandlerClassName());
            clientHanlder.setRequestContext(request);
        }
        return clientHanlder;
    }
    /**
	 * Component of change
	 */
	protected void ckBxMShortName_stateChanged(ChangeEvent e) throws Exception
	{
	}

    /**
	 * Component of change
	 */
	protected void bizOrgUnit_stateChanged(ChangeEvent e) throws Exception
	{
	}

    /**
	 * disable init Action when UI init is called normally
	 */
    public boolean isPrepareInit() {
        // Returning false stops the init action from running through prepareInit during normal UI
        // initialization.
        return false;
    }

    /**
	 * Initialize UI Data
	 */
    protected void initUIP() {
        super.initUIP();
    }

    /**
	 * set data object
	 */
    public void setDataObject(IObjectValue dataObject) {
        // Passes the data object straight to the parent.
        IObjectValue ov = dataObject;
        super.setDataObject(ov);
    }   
    /**
	 * data loading
	 */
    public void loadFields() {
        // Moves values from the data object into the controls through the parent's dataBinder;
        // storeFields does the reverse.
        dataBinder.loadFields();
    }
    /**
	 * data storing
	 */
    public void storeFields() {
        dataBinder.storeFields();
    }
    /**
	 * Verify data
	 */
    protected void registerValidator() {
        // Installs the validator from getValidator as the custom validator of the validate helper.
        getValidateHelper().setCustomValidator(getValidator());
    }
    /**
	 * for set UIStateOfView 
	 */
    public void setOprtState(String oprtType) {
        super.setOprtState(oprtType);
    }
    public IMetaDataPK getMetaDataPK(){
        // Identifies the panel's metadata by package and UI name; the name omits the Abstract
        // prefix.
        return new MetaDataPK("com.dornemex.eas.tm.rpt.client","MakeInvoiceAnalysisRptConditionUI");
    }
}
