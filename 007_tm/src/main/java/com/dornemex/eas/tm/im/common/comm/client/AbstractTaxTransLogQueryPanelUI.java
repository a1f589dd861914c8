/*
 * Builds an abstract query panel whose filters are a two-way version choice (current or history),
 * a company prompt, a from/to date range, a log status and a log type. The constructor first runs
 * jbInit, which creates every control, loads its text from a resource bundle keyed by this class
 * and fills both combos from enum lists. initUIContentLayout then places the controls at fixed
 * pixel positions and binds each editor to its label container. prepareInit tags the client
 * request with the handler class named by getUIHandlerClassName, and field loading and storing go
 * through the inherited dataBinder.
 */
package com.dornemex.eas.tm.im.common.comm.client;

import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.batchHandler.RequestContext;

import java.awt.Rectangle;

import org.apache.log4j.Logger;

/**
 * Abstract base for the query panel; concrete subclasses supply the query logic on top of the
 * controls built here.
 */
@SuppressWarnings("all")
public abstract class AbstractTaxTransLogQueryPanelUI extends com.dornemex.eas.base.commonquery.client.CustomerQueryPanel
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractTaxTransLogQueryPanelUI.class);
    /**
     * Label-only container with no bound editor; it sits at x 20 to 160, directly left of
     * radioCurrent, which starts at x 160, so it captions the radio pair.
     */
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer kDLabelContainer1;
    protected com.dornemex.bos.ctrl.swing.KDRadioButton radioCurrent;
    protected com.dornemex.bos.ctrl.swing.KDRadioButton radioHistory;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer kDLabelContainer2;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer kDLabelContainer3;
    /**
     * Holds the label for the end of the date range; its shorter 60-pixel label lets it sit on the
     * same row as the start date.
     */
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer to;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer kDLabelContainer5;
    /**
     * Groups the two radio buttons so that selecting one clears the other.
     */
    protected com.dornemex.bos.ctrl.swing.KDButtonGroup buttonGroupVersion;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer kDLabelContainer4;
    protected com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox prmtCompany;
    protected com.dornemex.bos.ctrl.swing.KDDatePicker dateFrom;
    protected com.dornemex.bos.ctrl.swing.KDDatePicker dateTo;
    protected com.dornemex.bos.ctrl.swing.KDComboBox comboLogStatus;
    protected com.dornemex.bos.ctrl.swing.KDComboBox comboLogType;

    /**
     * output class constructor
     */
    public AbstractTaxTransLogQueryPanelUI() throws Exception
    {
        super();
        // jbInit must run before initUIP because it creates the controls and resHelper that later
        // setup relies on.
        this.jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // resHelper has to be assigned before the first getString call below, including the title
        // lookup on the next line.
        this.resHelper = new ResourceBundleHelper(AbstractTaxTransLogQueryPanelUI.class.getName()); 
        setUITitle(resHelper.getString("this.title"));
        //init controls
        this.kDLabelContainer1 = new com.dornemex.bos.ctrl.swing.KDLabelContainer();
        this.radioCurrent = new com.dornemex.bos.ctrl.swing.KDRadioButton();
        this.radioHistory = new com.dornemex.bos.ctrl.swing.KDRadioButton();
        this.kDLabelContainer2 = new com.dornemex.bos.ctrl.swing.KDLabelContainer();
        this.kDLabelContainer3 = new com.dornemex.bos.ctrl.swing.KDLabelContainer();
        this.to = new com.dornemex.bos.ctrl.swing.KDLabelContainer();
        this.kDLabelContainer5 = new com.dornemex.bos.ctrl.swing.KDLabelContainer();
        this.buttonGroupVersion = new com.dornemex.bos.ctrl.swing.KDButtonGroup();
        this.kDLabelContainer4 = new com.dornemex.bos.ctrl.swing.KDLabelContainer();
        this.prmtCompany = new com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox();
        this.dateFrom = new com.dornemex.bos.ctrl.swing.KDDatePicker();
        this.dateTo = new com.dornemex.bos.ctrl.swing.KDDatePicker();
        this.comboLogStatus = new com.dornemex.bos.ctrl.swing.KDComboBox();
        this.comboLogType = new com.dornemex.bos.ctrl.swing.KDComboBox();
        this.kDLabelContainer1.setName("kDLabelContainer1");
        this.radioCurrent.setName("radioCurrent");
        this.radioHistory.setName("radioHistory");
        this.kDLabelContainer2.setName("kDLabelContainer2");
        this.kDLabelContainer3.setName("kDLabelContainer3");
        this.to.setName("to");
        this.kDLabelContainer5.setName("kDLabelContainer5");
        this.kDLabelContainer4.setName("kDLabelContainer4");
        this.prmtCompany.setName("prmtCompany");
        this.dateFrom.setName("dateFrom");
        this.dateTo.setName("dateTo");
        this.comboLogStatus.setName("comboLogStatus");
        this.comboLogType.setName("comboLogType");
        // kDLabelContainer1		
        this.kDLabelContainer1.setBoundLabelText(resHelper.getString("kDLabelContainer1.boundLabelText"));		
        this.kDLabelContainer1.setBoundLabelUnderline(true);
        // radioCurrent		
        this.radioCurrent.setText(resHelper.getString("radioCurrent.text"));
        // radioHistory		
        this.radioHistory.setText(resHelper.getString("radioHistory.text"));
        // kDLabelContainer2		
        this.kDLabelContainer2.setBoundLabelText(resHelper.getString("kDLabelContainer2.boundLabelText"));		
        this.kDLabelContainer2.setBoundLabelUnderline(true);		
        // A 140-pixel label inside a 310-pixel container leaves 170 pixels for the bound editor.
        this.kDLabelContainer2.setBoundLabelLength(140);
        // kDLabelContainer3		
        this.kDLabelContainer3.setBoundLabelText(resHelper.getString("kDLabelContainer3.boundLabelText"));		
        this.kDLabelContainer3.setBoundLabelUnderline(true);		
        this.kDLabelContainer3.setBoundLabelLength(140);
        // to		
        this.to.setBoundLabelText(resHelper.getString("to.boundLabelText"));		
        // 230 wide minus a 60-pixel label also leaves 170 pixels, so dateTo gets the same editor
        // width as dateFrom.
        this.to.setBoundLabelLength(60);
        // kDLabelContainer5		
        this.kDLabelContainer5.setBoundLabelText(resHelper.getString("kDLabelContainer5.boundLabelText"));		
        this.kDLabelContainer5.setBoundLabelUnderline(true);		
        this.kDLabelContainer5.setBoundLabelLength(140);
        // buttonGroupVersion
        this.buttonGroupVersion.add(this.radioCurrent);
        this.buttonGroupVersion.add(this.radioHistory);
        // kDLabelContainer4		
        this.kDLabelContainer4.setBoundLabelText(resHelper.getString("kDLabelContainer4.boundLabelText"));		
        this.kDLabelContainer4.setBoundLabelUnderline(true);		
        this.kDLabelContainer4.setBoundLabelLength(140);
        // prmtCompany		
        this.prmtCompany.setCommitFormat("$number$");		
        this.prmtCompany.setDisplayFormat("$name$");		
        this.prmtCompany.setEditFormat("$number$");		
        this.prmtCompany.setQueryInfo("com.dornemex.eas.basedata.org.app.FullOrgUnitQuery");
        // comboLogStatus
        this.comboLogStatus.addItems(com.dornemex.util.enums.EnumUtils.getEnumList("com.dornemex.eas.tm.im.common.comm.LogStatusEnum").toArray());		
        this.comboLogStatus.setActionCommand("");
        // comboLogType		
        this.comboLogType.setActionCommand("");		
        this.comboLogType.addItems(com.dornemex.util.enums.EnumUtils.getEnumList("com.dornemex.eas.tm.im.PwyServiceType").toArray());
        // Both registration steps are empty here and run last, after every control is configured.
        this.registerBindings();
        this.registerUIState();

    }


    /**
     * Copies the parent's toolbars into a new array; when super returns null the result is an
     * empty array, not null.
     */
    public com.dornemex.bos.ctrl.swing.KDToolBar[] getUIMultiToolBar(){
		java.util.List list = new java.util.ArrayList();
		com.dornemex.bos.ctrl.swing.KDToolBar[] bars = super.getUIMultiToolBar();
		if(bars != null){
			list.addAll(java.util.Arrays.asList(bars));
		}
		return (com.dornemex.bos.ctrl.swing.KDToolBar[])list.toArray(new com.dornemex.bos.ctrl.swing.KDToolBar[list.size()]);
	}




    /**
     * output initUIContentLayout method
     */
    public void initUIContentLayout()
    {
        // A null layout means every child needs explicit bounds; the panel is 600 by 300 pixels.
        this.setBounds(new Rectangle(10, 10, 600, 300));
        this.setLayout(null);
        kDLabelContainer1.setBounds(new Rectangle(20, 20, 140, 19));
        this.add(kDLabelContainer1, null);
        radioCurrent.setBounds(new Rectangle(160, 20, 100, 19));
        this.add(radioCurrent, null);
        radioHistory.setBounds(new Rectangle(280, 20, 100, 19));
        this.add(radioHistory, null);
        kDLabelContainer2.setBounds(new Rectangle(20, 50, 310, 19));
        this.add(kDLabelContainer2, null);
        kDLabelContainer3.setBounds(new Rectangle(20, 80, 310, 19));
        this.add(kDLabelContainer3, null);
        // The date range shares one row: dateFrom's container spans x 20 to 330 at y 80, and the
        // end-date container starts at x 350, two pixels higher at y 78.
        to.setBounds(new Rectangle(350, 78, 230, 19));
        this.add(to, null);
        // The status row sits at y 140, below the type row at y 110, even though it is declared
        // first.
        kDLabelContainer5.setBounds(new Rectangle(20, 140, 310, 19));
        this.add(kDLabelContainer5, null);
        kDLabelContainer4.setBounds(new Rectangle(20, 110, 310, 19));
        this.add(kDLabelContainer4, null);
        //kDLabelContainer2
        kDLabelContainer2.setBoundEditor(prmtCompany);
        //kDLabelContainer3
        kDLabelContainer3.setBoundEditor(dateFrom);
        //to
        to.setBoundEditor(dateTo);
        //kDLabelContainer5
        kDLabelContainer5.setBoundEditor(comboLogStatus);
        //kDLabelContainer4
        kDLabelContainer4.setBoundEditor(comboLogType);

    }

	/**
	 * No menu items are added to this panel.
	 */
	public void initUIMenuBarLayout()
    {

    }

    /**
     * No toolbar items are added to this panel either.
     */
    public void initUIToolBarLayout()
    {
        

    }

    private void registerBindings(){		
	}
	
	private void registerUIState(){
	}
    /**
     * prepareInit puts this handler class name on the request context.
     */
    public String getUIHandlerClassName() {
        return "com.dornemex.eas.tm.im.common.comm.app.TaxTransLogQueryPanelUIHandler" ; 
    }
    /**
     * When the parent supplies a postman, attaches a RequestContext naming the handler; a null
     * postman is returned unchanged.
     */
    public com.dornemex.bos.ui.util.IUIActionPostman prepareInit() {
    	com.dornemex.bos.ui.util.IUIActionPostman clientHanlder = super.prepareInit();
    	if (clientHanlder != null) {
    		RequestContext request = new RequestContext();
    		request.setClassName(getUIHandlerClassName());
    		clientHanlder.setRequestContext(request);
    	}
    	return clientHanlder;
    }        
    /**
     * output isPrepareInit method
     */
    public boolean isPrepareInit()
    {
    	// Reports that no prepared initialisation is used for this panel.
    	return false;
    }

    /**
     * output initUIP method
     */
    protected void initUIP() {
        super.initUIP();
    }



    /**
     * output setDataObject method
     */
    public void setDataObject(IObjectValue dataObject)
    {
        IObjectValue ov = dataObject;
        // Passes the data object straight through to the parent.
        super.setDataObject(ov);
    }

    /**
     * output loadFields method
     */
    public void loadFields()
    {
        // Both field transfers delegate to the inherited dataBinder.
        dataBinder.loadFields();
    }

    /**
     * output storeFields method
     */
    public void storeFields()
    {
        dataBinder.storeFields();
    }

    /**
     * Register Validator
     */
    protected void registerValidator()
    {
        // Installs this UI's validator as the custom validator of the validate helper.
        getValidateHelper().setCustomValidator(this.getValidator());
    }
    /**
     * output setOprtState method
     */
    public void setOprtState(String oprtType)
    {
    	super.setOprtState(oprtType);
    }
    public com.dornemex.bos.metadata.IMetaDataPK getMetaDataPK() {
        // Metadata key made of this package name and the UI name.
        return new com.dornemex.bos.metadata.MetaDataPK("com.dornemex.eas.tm.im.common.comm.client", "TaxTransLogQueryPanelUI");
    }




}
