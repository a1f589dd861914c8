/*
 * Abstract condition panel for a report filter that asks for one or more company organisation
 * units and shows a read-only tip beneath the prompt. The constructor builds and configures the
 * widgets from a resource bundle, and initUIContentLayout places them at fixed coordinates.
 * prepareInit points server-side requests at a named handler class. Field loading, storing and
 * validation are passed to the inherited data binder and validate helper.
 */
package com.dornemex.eas.tm.im.ps.client;

import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.swing.KDLabelContainer;
import com.dornemex.bos.ctrl.swing.KDScrollPane;
import com.dornemex.bos.ctrl.swing.KDTextPane;
import com.dornemex.bos.ctrl.swing.KDToolBar;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.IUIActionPostman;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.batchHandler.RequestContext;

import java.awt.Rectangle;

import org.apache.log4j.Logger;

public abstract class AbstractInvStaCompareFilterUI extends com.dornemex.eas.framework.report.client.CommRptBaseConditionUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractInvStaCompareFilterUI.class);
    protected KDLabelContainer kDLabelContainer1;
    protected KDScrollPane kDScrollPane1;
    protected com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox prmtCompanyOrgUnit;
    protected KDTextPane txtTip;

    /**
     * jbInit must run before initUIP, since the component fields stay null until jbInit creates
     * them, and methods such as initUIContentLayout use those fields.
     */
    public AbstractInvStaCompareFilterUI() throws Exception
    {
        super();
        this.jbInit();
        this.initUIP();
    }

    private void jbInit() throws Exception
    {
        // The bundle is keyed by this abstract class's name, so subclasses still read the title,
        // label and tip text from this class's bundle.
        this.resHelper = new ResourceBundleHelper(AbstractInvStaCompareFilterUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.kDLabelContainer1 = new KDLabelContainer();
        this.kDScrollPane1 = new KDScrollPane();
        this.prmtCompanyOrgUnit = new KDBizPromptBox();
        this.txtTip = new KDTextPane();
        this.kDLabelContainer1.setName("kDLabelContainer1");
        this.kDScrollPane1.setName("kDScrollPane1");
        this.prmtCompanyOrgUnit.setName("prmtCompanyOrgUnit");
        this.txtTip.setName("txtTip");
        // CoreUI		
        // kDLabelContainer1		
        this.kDLabelContainer1.setBoundLabelText(resHelper.getString("kDLabelContainer1.boundLabelText"));		
        this.kDLabelContainer1.setBoundLabelLength(100);		
        this.kDLabelContainer1.setBoundLabelUnderline(true);
        // kDScrollPane1		
        this.kDScrollPane1.setForeground(new java.awt.Color(255, 0, 0));
        // prmtCompanyOrgUnit		
        this.prmtCompanyOrgUnit.setEditable(true);		
        // The prompt lists rows from this query, shows each unit by its name and edits by its
        // number; with multi-selection on, the value may hold several units.
        this.prmtCompanyOrgUnit.setQueryInfo("com.dornemex.eas.scm.common.app.CompanyOrgUnitQuery");		
        this.prmtCompanyOrgUnit.setRequired(true);		
        this.prmtCompanyOrgUnit.setEnabledMultiSelection(true);		
        this.prmtCompanyOrgUnit.setDisplayFormat("$name$");		
        this.prmtCompanyOrgUnit.setEditFormat("$number$");
        // txtTip		
        this.txtTip.setText(resHelper.getString("txtTip.text"));		
        // The tip is display-only text in red on a light grey-blue background.
        this.txtTip.setEditable(false);		
        this.txtTip.setForeground(new java.awt.Color(255, 0, 0));		
        this.txtTip.setBackground(new java.awt.Color(231, 237, 242));
        this.registerBindings();
        this.registerUIState();
    }

    public KDToolBar[] getUIMultiToolBar(){
        java.util.List list = new java.util.ArrayList();
        // Returns the inherited toolbars unchanged; if the parent returns null, an empty array
        // comes back instead of null.
        KDToolBar[] bars = super.getUIMultiToolBar();
        if (bars != null) {
            list.addAll(java.util.Arrays.asList(bars));
        }        return (KDToolBar[])list.toArray(new KDToolBar[list.size()]);
    }

    public void initUIContentLayout()
    {
        // With a null layout every child needs explicit bounds; e.g. the scroll pane spans x 19 to
        // 329 and y 53 to 108 inside the 350 by 120 panel.
        this.setBounds(new Rectangle(10, 10, 350, 120));
        this.setLayout(null);
        kDLabelContainer1.setBounds(new Rectangle(20, 19, 310, 19));
        this.add(kDLabelContainer1, null);
        kDScrollPane1.setBounds(new Rectangle(19, 53, 310, 55));
        this.add(kDScrollPane1, null);
        //kDLabelContainer1
        kDLabelContainer1.setBoundEditor(prmtCompanyOrgUnit);
        //kDScrollPane1
        kDScrollPane1.getViewport().add(txtTip, null);

    }

    public void initUIMenuBarLayout()
    {

    }

    public void initUIToolBarLayout()
    {

    }

    private void registerBindings(){
	}
	private void registerUIState(){
	}
	public String getUIHandlerClassName() {
	    return "com.dornemex.eas.tm.im.ps.app.InvStaCompareFilterUIHandler";
	}
	public IUIActionPostman prepareInit() {
		// A request context naming the handler class is attached only when the parent returns a
		// postman; a null result is passed back as is.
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
    
    
    
    
    public void setDataObject(IObjectValue dataObject) {
        IObjectValue ov = (IObjectValue)dataObject;
        super.setDataObject(ov);
    }
    public void loadFields()
    {
        dataBinder.loadFields();
    }

    
    
    public void storeFields()
    {
		dataBinder.storeFields();
    }

    
protected void registerValidator() 
    {
        // Installs whatever getValidator returns as the custom validator on the inherited validate
        // helper.
        getValidateHelper().setCustomValidator(getValidator());
    }

    
    public void setOprtState(String oprtType) {
        super.setOprtState(oprtType);
        
        
    }    
     public IMetaDataPK getMetaDataPK() {
        // The metadata key uses the concrete UI name without the Abstract prefix, so it matches
        // the subclass rather than this class.
        return new MetaDataPK("com.dornemex.eas.tm.im.ps.client", "InvStaCompareFilterUI");
    }

}
