/*
 * Builds an abstract query-filter panel for tax report items with six labelled inputs: a number
 * text field, prompt boxes for tax item type and report sheet, and combo boxes for record type,
 * status and item dimension. The constructor runs jbInit to create the controls, fill their labels
 * from this class's resource bundle and fill the combos from enum lists, then runs the parent's
 * initUIP. initUIContentLayout adds each label container at fixed pixel positions and attaches its
 * editor. loadFields and storeFields move values through the inherited dataBinder, and prepareInit
 * stamps the action postman's request context with the TaxReportItemFilterUIHandler class name.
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

/**
 * Kept abstract; at this level it only creates, labels and positions the controls and hooks them
 * into the query-panel framework inherited from CustomerQueryPanel.
 */
public abstract class AbstractTaxReportItemFilterUI extends CustomerQueryPanel
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractTaxReportItemFilterUI.class);
    protected KDLabelContainer kDLabelContainer2;
    protected KDLabelContainer kDLabelContainer5;
    protected KDButtonGroup buttonGroupVersion;
    protected KDLabelContainer kDLabelContainer4;
    protected KDLabelContainer kDLabelContainer1;
    protected KDLabelContainer kDLabelContainer3;
    protected KDLabelContainer kDLabelContainer6;
    protected KDBizPromptBox prmtTaxType;
    protected KDComboBox comboStatus;
    protected KDComboBox comboRecordType;
    protected KDTextField txtNumber;
    protected KDBizPromptBox prmtReportSheet;
    protected KDComboBox comboItemDimension;
    /**
     * output class constructor
     */
    public AbstractTaxReportItemFilterUI() throws Exception
    {
        // jbInit must run after the parent is built because it assigns the inherited resHelper and
        // calls setUITitle; initUIP then runs only once every widget field below has been
        // assigned.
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
    	// Keys such as "this.title" and "kDLabelContainer2.boundLabelText" are read from the
    	// bundle named after this abstract class, so any subclass gets the same texts.
    	this.resHelper = new ResourceBundleHelper(AbstractTaxReportItemFilterUI.class.getName());
    this.setUITitle(resHelper.getString("this.title"));
        // Controls are only created and configured here; none is added to the panel until
        // initUIContentLayout runs.
        this.kDLabelContainer2 = new KDLabelContainer();
        this.kDLabelContainer5 = new KDLabelContainer();
        this.buttonGroupVersion = new KDButtonGroup();
        this.kDLabelContainer4 = new KDLabelContainer();
        this.kDLabelContainer1 = new KDLabelContainer();
        this.kDLabelContainer3 = new KDLabelContainer();
        this.kDLabelContainer6 = new KDLabelContainer();
        this.prmtTaxType = new KDBizPromptBox();
        this.comboStatus = new KDComboBox();
        this.comboRecordType = new KDComboBox();
        this.txtNumber = new KDTextField();
        this.prmtReportSheet = new KDBizPromptBox();
        this.comboItemDimension = new KDComboBox();
        this.kDLabelContainer2.setName("kDLabelContainer2");
        this.kDLabelContainer5.setName("kDLabelContainer5");
        this.kDLabelContainer4.setName("kDLabelContainer4");
        this.kDLabelContainer1.setName("kDLabelContainer1");
        this.kDLabelContainer3.setName("kDLabelContainer3");
        this.kDLabelContainer6.setName("kDLabelContainer6");
        this.prmtTaxType.setName("prmtTaxType");
        this.comboStatus.setName("comboStatus");
        this.comboRecordType.setName("comboRecordType");
        this.txtNumber.setName("txtNumber");
        this.prmtReportSheet.setName("prmtReportSheet");
        this.comboItemDimension.setName("comboItemDimension");
        // kDLabelContainer2		
        this.kDLabelContainer2.setBoundLabelText(resHelper.getString("kDLabelContainer2.boundLabelText"));
        this.kDLabelContainer2.setBoundLabelUnderline(true);
        // All six containers use the same label length of 110, so the labels are equally wide on
        // every row.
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
        // kDLabelContainer3		
        this.kDLabelContainer3.setBoundLabelText(resHelper.getString("kDLabelContainer3.boundLabelText"));
        this.kDLabelContainer3.setBoundLabelUnderline(true);
        this.kDLabelContainer3.setBoundLabelLength(110);		
        // kDLabelContainer6		
        this.kDLabelContainer6.setBoundLabelText(resHelper.getString("kDLabelContainer6.boundLabelText"));
        this.kDLabelContainer6.setBoundLabelUnderline(true);
        this.kDLabelContainer6.setBoundLabelLength(110);		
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
        // prmtReportSheet		
        this.prmtReportSheet.setCommitFormat("$number$");		
        this.prmtReportSheet.setDisplayFormat("$name$");		
        this.prmtReportSheet.setEditFormat("$number$");		
        // Same number-commit, name-display pattern as prmtTaxType, but candidates come from
        // TaxReportSheetQuery.
        this.prmtReportSheet.setQueryInfo("com.dornemex.eas.tm.td.structure.app.TaxReportSheetQuery");
        // comboItemDimension
        this.comboItemDimension.addItems(EnumUtils.getEnumList("com.dornemex.eas.tm.td.structure.ReportItemDimensionEnum").toArray());
        this.comboItemDimension.setActionCommand("");
		// Both hooks are empty in this class, so no field bindings or UI state rules are
		// registered at this level.
		this.registerBindings();
		this.registerUIState();
	}

    /**
     * Returns a new array holding the parent's toolbars in their order and adds none of its own; a
     * null from the parent gives an empty array, and two parent bars give the same two.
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

    	// Null layout with absolute bounds: the panel is 600 by 300 at (10,10) and each row is a
    	// 310 by 19 container, so resizing the panel does not reflow the controls.
    	this.setBounds(new Rectangle(10, 10, 600, 300));
		this.setLayout(null);
		// Rows are added in field order, not screen order; by y they read number (24), tax type
		// (53), record type (85), report sheet (116), item dimension (148) and status (179), about
		// 30 pixels apart, the last ending at y 198 inside the 300-pixel height.
		kDLabelContainer2.setBounds(new Rectangle(22, 53, 310, 19));
		this.add(kDLabelContainer2, null);
		kDLabelContainer5.setBounds(new Rectangle(23, 179, 310, 19));
		this.add(kDLabelContainer5, null);
		kDLabelContainer4.setBounds(new Rectangle(21, 85, 310, 19));
		this.add(kDLabelContainer4, null);
		kDLabelContainer1.setBounds(new Rectangle(21, 24, 310, 19));
		this.add(kDLabelContainer1, null);
		kDLabelContainer3.setBounds(new Rectangle(21, 116, 310, 19));
		this.add(kDLabelContainer3, null);
		kDLabelContainer6.setBounds(new Rectangle(23, 148, 310, 19));
		this.add(kDLabelContainer6, null);
		//kDLabelContainer2
		kDLabelContainer2.setBoundEditor(prmtTaxType);
		//kDLabelContainer5
		kDLabelContainer5.setBoundEditor(comboStatus);
		//kDLabelContainer4
		kDLabelContainer4.setBoundEditor(comboRecordType);
		//kDLabelContainer1
		kDLabelContainer1.setBoundEditor(txtNumber);
		//kDLabelContainer3
		kDLabelContainer3.setBoundEditor(prmtReportSheet);
		//kDLabelContainer6
		kDLabelContainer6.setBoundEditor(comboItemDimension);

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
	 * prepareInit writes this class name into the request context, so changing it changes which
	 * handler name the postman's requests carry.
	 */
	public String getUIHandlerClassName() {
	    return "com.dornemex.eas.tm.td.structure.app.TaxReportItemFilterUIHandler";
	}

    /**
     * create com.dornemex.bos.ui.util.IUIActionPostman implement with init
     * parameter
     */
    public IUIActionPostman prepareInit()
    {
        // The context is attached only when the parent returns a postman; a null is passed back
        // unchanged.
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
        // Copies values from the bound data object into the controls; since registerBindings adds
        // nothing here, only bindings registered elsewhere take effect.
        dataBinder.loadFields();
    }
    /**
     * output storeFields method
     */
    public void storeFields(){
	     // Opposite direction to loadFields: control values are written back into the data object
	     // through the same dataBinder.
	     dataBinder.storeFields();
	}
	 protected void registerValidator()
    {
        // Installs whatever getValidator returns as the custom validator on the inherited validate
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
        // The key pairs the client package with the concrete name TaxReportItemFilterUI, not with
        // this abstract class's name.
        return new MetaDataPK("com.dornemex.eas.tm.td.structure.client", "TaxReportItemFilterUI");
    }
}
