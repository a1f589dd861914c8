/*
 * Builds an abstract query-filter panel for tax report sheets with four labelled inputs: a number
 * text field, a tax item type prompt box, and record type and status combo boxes. Construction
 * runs jbInit, which creates the widgets, fills their labels from this class's resource bundle and
 * fills the combos from enum lists, then the parent's initUIP. initUIContentLayout adds the rows
 * at fixed positions and attaches each editor to its label container. loadFields and storeFields
 * move values through the inherited dataBinder, and prepareInit stamps the postman's request
 * context with the TaxReportSheetFilterUIHandler class name.
 */
package com.dornemex.eas.tm.td.structure.client;

import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.swing.KDButtonGroup;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDLabelContainer;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.ctrl.swing.KDToolBar;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.IUIActionPostman;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.base.commonquery.client.CustomerQueryPanel;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.util.enums.EnumUtils;

import java.awt.Rectangle;

import org.apache.log4j.Logger;

public abstract class AbstractTaxReportSheetFilterUI extends CustomerQueryPanel
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractTaxReportSheetFilterUI.class);
    protected KDLabelContainer kDLabelContainer2;
    protected KDLabelContainer kDLabelContainer5;
    protected KDButtonGroup buttonGroupVersion;
    protected KDLabelContainer kDLabelContainer4;
    protected KDLabelContainer kDLabelContainer1;
    protected KDBizPromptBox prmtTaxType;
    protected KDComboBox comboStatus;
    protected KDComboBox comboRecordType;
    protected KDTextField txtNumber;
    /**
     * output class constructor
     */
    public AbstractTaxReportSheetFilterUI() throws Exception
    {
        // jbInit needs the parent already built because it sets the inherited resHelper and the UI
        // title; initUIP follows only once all widget fields exist.
        super();
        this.jbInit();
        //		jbInit end
        initUIP();
    }
    /**
     * output jbInit method
     */
    private void jbInit() throws Exception
    {
    	// Texts come from the bundle named after AbstractTaxReportSheetFilterUI, with one key per
    	// container such as "kDLabelContainer5.boundLabelText".
    	this.resHelper = new ResourceBundleHelper(AbstractTaxReportSheetFilterUI.class.getName());
    this.setUITitle(resHelper.getString("this.title"));
        // Controls are created and configured but not added to the panel; placement happens later
        // in initUIContentLayout.
        this.kDLabelContainer2 = new KDLabelContainer();
        this.kDLabelContainer5 = new KDLabelContainer();
        this.buttonGroupVersion = new KDButtonGroup();
        this.kDLabelContainer4 = new KDLabelContainer();
        this.kDLabelContainer1 = new KDLabelContainer();
        this.prmtTaxType = new KDBizPromptBox();
        this.comboStatus = new KDComboBox();
        this.comboRecordType = new KDComboBox();
        this.txtNumber = new KDTextField();
        this.kDLabelContainer2.setName("kDLabelContainer2");
        this.kDLabelContainer5.setName("kDLabelContainer5");
        this.kDLabelContainer4.setName("kDLabelContainer4");
        this.kDLabelContainer1.setName("kDLabelContainer1");
        this.prmtTaxType.setName("prmtTaxType");
        this.comboStatus.setName("comboStatus");
        this.comboRecordType.setName("comboRecordType");
        this.txtNumber.setName("txtNumber");
        // kDLabelContainer2		
        this.kDLabelContainer2.setBoundLabelText(resHelper.getString("kDLabelContainer2.boundLabelText"));
        this.kDLabelContainer2.setBoundLabelUnderline(true);
        this.kDLabelContainer2.setBoundLabelLength(110);		
        // kDLabelContainer5		
        this.kDLabelContainer5.setBoundLabelText(resHelper.getString("kDLabelContainer5.boundLabelText"));
        this.kDLabelContainer5.setBoundLabelUnderline(true);
        this.kDLabelContainer5.setBoundLabelLength(110);		
        // kDLabelContainer4		
        this.kDLabelContainer4.setBoundLabelText(resHelper.getString("kDLabelContainer4.boundLabelText"));
        this.kDLabelContainer4.setBoundLabelUnderline(true);
        this.kDLabelContainer4.setBoundLabelLength(110);		
        // kDLabelContainer1		
        this.kDLabelContainer1.setBoundLabelText(resHelper.getString("kDLabelContainer1.boundLabelText"));
        this.kDLabelContainer1.setBoundLabelLength(110);
        this.kDLabelContainer1.setBoundLabelUnderline(true);		
        // prmtTaxType		
        this.prmtTaxType.setCommitFormat("$number$");		
        this.prmtTaxType.setDisplayFormat("$name$");		
        this.prmtTaxType.setEditFormat("$number$");		
        this.prmtTaxType.setQueryInfo("com.dornemex.eas.tm.td.basedata.app.TaxItemTypeQuery");
        // comboStatus
        this.comboStatus.addItems(EnumUtils.getEnumList("com.dornemex.eas.tm.td.StatusEnum").toArray());
        this.comboStatus.setActionCommand("");		
        // comboRecordType		
        this.comboRecordType.setActionCommand("");
        this.comboRecordType.addItems(EnumUtils.getEnumList("com.dornemex.eas.tm.td.RecordTypeEnum").toArray());
		// Both methods are empty in this class, so no bindings or UI state rules are registered
		// here.
		this.registerBindings();
		this.registerUIState();
	}

    /**
     * Copies the parent's toolbars into a new array and adds none; a null from the parent yields
     * an empty array rather than null.
     */
    public KDToolBar[] getUIMultiToolBar(){
    	java.util.List list = new java.util.ArrayList();
    	KDToolBar[] bars = super.getUIMultiToolBar();
    	if(bars != null){
	    	java.util.List tmpList = java.util.Arrays.asList(bars);
	    	list.addAll(tmpList);
    	}
    	return (KDToolBar[])list.toArray(new KDToolBar[list.size()]);
    }
    public void initUIContentLayout()
    {

    	// Fixed 600 by 300 panel with no layout manager; by y the rows are number (24), tax type
    	// (53), record type (85) and status (117), each 310 by 19, so the status row ends at y
    	// 136.
    	this.setBounds(new Rectangle(10, 10, 600, 300));
		this.setLayout(null);
		kDLabelContainer2.setBounds(new Rectangle(22, 53, 310, 19));
		this.add(kDLabelContainer2, null);
		kDLabelContainer5.setBounds(new Rectangle(22, 117, 310, 19));
		this.add(kDLabelContainer5, null);
		kDLabelContainer4.setBounds(new Rectangle(21, 85, 310, 19));
		this.add(kDLabelContainer4, null);
		kDLabelContainer1.setBounds(new Rectangle(21, 24, 310, 19));
		this.add(kDLabelContainer1, null);
		//kDLabelContainer2
		kDLabelContainer2.setBoundEditor(prmtTaxType);
		//kDLabelContainer5
		kDLabelContainer5.setBoundEditor(comboStatus);
		//kDLabelContainer4
		kDLabelContainer4.setBoundEditor(comboRecordType);
		//kDLabelContainer1
		kDLabelContainer1.setBoundEditor(txtNumber);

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
     * output registerBindings method
     */
    private void registerBindings()
    {

    }
    /**
     * output registerUIState method
     */
    private void registerUIState()
    {
    }
	/**
	 * prepareInit puts this name into the request context that the postman's requests carry.
	 */
	public String getUIHandlerClassName() {
	    return "com.dornemex.eas.tm.td.structure.app.TaxReportSheetFilterUIHandler";
	}

    /**
     * create com.dornemex.bos.ui.util.IUIActionPostman implement with init
     * parameter
     */
    public IUIActionPostman prepareInit()
    {
        // A null postman from the parent is returned as is, with no context set.
        IUIActionPostman clientHanlder = super.prepareInit();
        if (clientHanlder != null) {
            RequestContext prepareInitContext = new RequestContext();
            prepareInitContext.setClassName(getUIHandlerClassName());
            clientHanlder.setRequestContext(prepareInitContext);
        }
        return clientHanlder;
    }
    public boolean isPrepareInit() {
        return false;
    }
    protected void initUIP() {
        super.initUIP();
    }

    public void setDataObject(IObjectValue dataObject) {
        IObjectValue ov = dataObject;
        super.setDataObject(ov);

    }
    /**
     * output loadFields method
     */
    public void loadFields() {
        // Loading and storing both go through the inherited dataBinder; this class registers no
        // bindings of its own.
        dataBinder.loadFields();
    }
    /**
     * output storeFields method
     */
    public void storeFields(){
	     dataBinder.storeFields();
	}
	 protected void registerValidator()
    {
        // Whatever getValidator returns becomes the custom validator of the inherited validate
        // helper.
        getValidateHelper().setCustomValidator(this.getValidator());
    }
    /**
     * output setOprtState method
     */
    public void setOprtState(String oprtType) {
        super.setOprtState(oprtType);
    }

    public IMetaDataPK getMetaDataPK() {
        // The key uses the concrete name TaxReportSheetFilterUI under the client package rather
        // than this abstract class's name.
        return new MetaDataPK("com.dornemex.eas.tm.td.structure.client", "TaxReportSheetFilterUI");
    }
}
