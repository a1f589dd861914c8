/*
 * Builds a report-condition panel where the user picks a group, a company org, a begin and end
 * year/period, a check index and a tax type, then presses a calculate button. The constructor runs
 * jbInit to create and configure the controls and the calculate action, then initUIP.
 * initUIContentLayout places every control at fixed pixel bounds and puts the prompt boxes inside
 * their label containers. A click goes through a proxied ActionCalculate, which stores the org PK
 * in the UI context and dispatches by name to actionCalculate_actionPerformed, empty here, while
 * requests to the server carry the handler class named by getUIHandlerClassName.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.client;

import com.dornemex.bos.appframework.client.servicebinding.ActionProxyFactory;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.swing.KDButton;
import com.dornemex.bos.ctrl.swing.KDLabelContainer;
import com.dornemex.bos.ctrl.swing.KDSpinner;
import com.dornemex.bos.ctrl.swing.KDToolBar;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IItemAction;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.client.service.PermissionService;
import com.dornemex.eas.framework.report.client.CommRptBaseConditionUI;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.ArrayList;

import org.apache.log4j.Logger;

/**
 * Abstract base whose calculate step is the empty actionCalculate_actionPerformed hook, left for a
 * subclass to override.
 */
public abstract class AbstractCheckIndexCalculateUI extends CommRptBaseConditionUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractCheckIndexCalculateUI.class);
    protected KDButton btnCalculate;
    protected KDLabelContainer kDLabelContainer1;
    protected KDLabelContainer kDLabelContainer2;
    protected KDLabelContainer kDLabelContainer3;
    /**
     * Containers 11 and 14 are 100 pixels wide with a 100-pixel label, so they show only a caption
     * to the left of the begin-year and end-year spinners, which are added to the panel directly.
     */
    protected KDLabelContainer kDLabelContainer11;
    protected KDLabelContainer kDLabelContainer12;
    protected KDLabelContainer kDLabelContainer14;
    /**
     * Containers 8, 9, 10 and 12 are 14 to 26 pixels wide with a 30-pixel label and serve as short
     * captions between and after the spinners.
     */
    protected KDLabelContainer kDLabelContainer8;
    protected KDLabelContainer kDLabelContainer9;
    protected KDLabelContainer kDLabelContainer10;
    protected KDLabelContainer kDLabelContainer4;
    protected KDSpinner spinBeginYear;
    protected KDSpinner spinEndYear;
    protected KDSpinner spinBeginPeriod;
    protected KDSpinner spinEndPeriod;
    protected KDBizPromptBox prmtCompanyOrg;
    protected KDBizPromptBox prmtCheckIndex;
    protected KDBizPromptBox prmtTaxType;
    protected KDBizPromptBox prmtGroup;
    /**
     * Remains null until jbInit creates it; the button and the action manager both refer to this
     * one instance.
     */
    protected ActionCalculate actionCalculate = null;

    /**
     * jbInit must come first, because it assigns resHelper and every control that later setup and
     * layout read.
     */
    public AbstractCheckIndexCalculateUI()
        throws Exception
    {
        this.jbInit();
        this.initUIP();
    }

    private void jbInit()
        throws Exception
    {
        this.resHelper = new ResourceBundleHelper(AbstractCheckIndexCalculateUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        // resHelper must already be assigned on the line before, since the ActionCalculate
        // constructor reads its three texts from it.
        this.actionCalculate = new ActionCalculate(this);
        getActionManager().registerAction("actionCalculate", actionCalculate);
         // The permission service is attached before the button is wired to the action on the
         // lines below.
         this.actionCalculate.addService(new PermissionService());
        this.btnCalculate = new KDButton();
        this.kDLabelContainer1 = new KDLabelContainer();
        this.kDLabelContainer2 = new KDLabelContainer();
        this.kDLabelContainer3 = new KDLabelContainer();
        this.kDLabelContainer11 = new KDLabelContainer();
        this.kDLabelContainer12 = new KDLabelContainer();
        this.kDLabelContainer14 = new KDLabelContainer();
        this.kDLabelContainer8 = new KDLabelContainer();
        this.kDLabelContainer9 = new KDLabelContainer();
        this.kDLabelContainer10 = new KDLabelContainer();
        this.kDLabelContainer4 = new KDLabelContainer();
        this.spinBeginYear = new KDSpinner();
        this.spinEndYear = new KDSpinner();
        this.spinBeginPeriod = new KDSpinner();
        this.spinEndPeriod = new KDSpinner();
        this.prmtCompanyOrg = new KDBizPromptBox();
        this.prmtCheckIndex = new KDBizPromptBox();
        this.prmtTaxType = new KDBizPromptBox();
        this.prmtGroup = new KDBizPromptBox();
        this.btnCalculate.setName("btnCalculate");
        this.kDLabelContainer1.setName("kDLabelContainer1");
        this.kDLabelContainer2.setName("kDLabelContainer2");
        this.kDLabelContainer3.setName("kDLabelContainer3");
        this.kDLabelContainer11.setName("kDLabelContainer11");
        this.kDLabelContainer12.setName("kDLabelContainer12");
        this.kDLabelContainer14.setName("kDLabelContainer14");
        this.kDLabelContainer8.setName("kDLabelContainer8");
        this.kDLabelContainer9.setName("kDLabelContainer9");
        this.kDLabelContainer10.setName("kDLabelContainer10");
        this.kDLabelContainer4.setName("kDLabelContainer4");
        this.spinBeginYear.setName("spinBeginYear");
        this.spinEndYear.setName("spinEndYear");
        this.spinBeginPeriod.setName("spinBeginPeriod");
        this.spinEndPeriod.setName("spinEndPeriod");
        this.prmtCompanyOrg.setName("prmtCompanyOrg");
        this.prmtCheckIndex.setName("prmtCheckIndex");
        this.prmtTaxType.setName("prmtTaxType");
        this.prmtGroup.setName("prmtGroup");
        // The button holds a proxy that exposes the action through IItemAction and is built with
        // the service context, not the action object itself.
        this.btnCalculate.setAction((IItemAction)ActionProxyFactory.getProxy(actionCalculate, new Class[] { IItemAction.class }, getServiceContext()));
        // Because this comes after setAction, this resource string is the one the button displays
        // instead of the action's NAME value.
        this.btnCalculate.setText(resHelper.getString("btnCalculate.text"));		
        // Full-width rows (1, 2, 3, 4) use a 100-pixel label so their editors line up at x = 141,
        // the same x as the begin-year spinner.
        this.kDLabelContainer1.setBoundLabelText(resHelper.getString("kDLabelContainer1.boundLabelText"));
        this.kDLabelContainer1.setBoundLabelLength(100);
        this.kDLabelContainer1.setBoundLabelUnderline(true);
        this.kDLabelContainer2.setBoundLabelText(resHelper.getString("kDLabelContainer2.boundLabelText"));
        this.kDLabelContainer2.setBoundLabelLength(100);
        this.kDLabelContainer2.setBoundLabelUnderline(true);
        this.kDLabelContainer3.setBoundLabelText(resHelper.getString("kDLabelContainer3.boundLabelText"));
        this.kDLabelContainer3.setBoundLabelLength(100);
        this.kDLabelContainer3.setBoundLabelUnderline(true);
        this.kDLabelContainer11.setBoundLabelText(resHelper.getString("kDLabelContainer11.boundLabelText"));
        this.kDLabelContainer11.setBoundLabelUnderline(true);
        this.kDLabelContainer11.setBoundLabelLength(100);
        this.kDLabelContainer12.setBoundLabelText(resHelper.getString("kDLabelContainer12.boundLabelText"));
        this.kDLabelContainer12.setBoundLabelLength(30);
        this.kDLabelContainer12.setBoundLabelAlignment(3);
        this.kDLabelContainer14.setBoundLabelText(resHelper.getString("kDLabelContainer14.boundLabelText"));
        this.kDLabelContainer14.setBoundLabelUnderline(true);
        this.kDLabelContainer14.setBoundLabelLength(100);
        this.kDLabelContainer8.setBoundLabelText(resHelper.getString("kDLabelContainer8.boundLabelText"));
        this.kDLabelContainer8.setBoundLabelAlignment(3);
        this.kDLabelContainer8.setBoundLabelLength(30);
        this.kDLabelContainer9.setBoundLabelText(resHelper.getString("kDLabelContainer9.boundLabelText"));
        this.kDLabelContainer9.setBoundLabelLength(30);
        this.kDLabelContainer9.setBoundLabelAlignment(3);
        this.kDLabelContainer10.setBoundLabelText(resHelper.getString("kDLabelContainer10.boundLabelText"));
        this.kDLabelContainer10.setBoundLabelAlignment(3);
        this.kDLabelContainer10.setBoundLabelLength(30);
        this.kDLabelContainer4.setBoundLabelText(resHelper.getString("kDLabelContainer4.boundLabelText"));
        this.kDLabelContainer4.setBoundLabelLength(100);
        // prmtCompanyOrg		
        this.prmtCompanyOrg.setQueryInfo("com.dornemex.eas.basedata.org.app.CompanyOrgUnitQuery");		
        this.prmtCompanyOrg.setDisplayFormat("$name$");		
        this.prmtCompanyOrg.setEditFormat("$number$");		
        this.prmtCompanyOrg.setCommitFormat("$number$");		
        this.prmtCompanyOrg.setEditable(true);
        // prmtCheckIndex		
        this.prmtCheckIndex.setDisplayFormat("$name$");		
        this.prmtCheckIndex.setEditFormat("$number$");		
        this.prmtCheckIndex.setCommitFormat("$number$");		
        this.prmtCheckIndex.setQueryInfo("com.dornemex.eas.tm.td.cloud.datamodel.app.CheckIndexF7Query");
        // prmtTaxType		
        this.prmtTaxType.setQueryInfo("com.dornemex.eas.tm.td.basedata.app.TaxItemTypeQuery");		
        this.prmtTaxType.setCommitFormat("$number$");		
        this.prmtTaxType.setEditFormat("$number$");		
        this.prmtTaxType.setDisplayFormat("$name$");
        // prmtGroup		
        this.prmtGroup.setRequired(true);		
        this.prmtGroup.setQueryInfo("com.dornemex.eas.tm.td.cloud.app.GroupF7Query");		
        this.prmtGroup.setEditFormat("$number$");		
        this.prmtGroup.setDisplayFormat("$name$");		
        this.prmtGroup.setCommitFormat("$number$");
        // Both methods are empty in this class, so these calls add no bindings or UI state here.
        this.registerBindings();
        this.registerUIState();

    }

	/**
	 * Copies the superclass bars into a new array and adds none; a null result from super yields
	 * an empty array.
	 */
	public KDToolBar[] getUIMultiToolBar(){
		java.util.List<KDToolBar> list = new ArrayList<KDToolBar>();
		KDToolBar[] bars = super.getUIMultiToolBar();
		if (bars != null) {
			list.addAll(java.util.Arrays.asList(bars));
		}
		return list.toArray(new KDToolBar[list.size()]);
	}




    /**
     * Uses absolute positioning in a 380 by 220 panel, with rows at y = 10 (group), 37 (company),
     * 66 (begin), about 94 (end), 122 (tax type), 151 (check index) and 185 (button). In the begin
     * row, spinBeginYear spans x 141 to 211, caption 8 spans 219 to 233, spinBeginPeriod spans 248
     * to 310 and caption 9 spans 312 to 338.
     */
    public void initUIContentLayout()
    {
        this.setBounds(new Rectangle(10, 10, 380, 220));
        // With a null layout manager the bounds set below are the final positions, and nothing
        // reflows on resize.
        this.setLayout(null);
        btnCalculate.setBounds(new Rectangle(239, 185, 102, 22));
        this.add(btnCalculate, null);
        kDLabelContainer1.setBounds(new Rectangle(41, 37, 300, 20));
        this.add(kDLabelContainer1, null);
        kDLabelContainer2.setBounds(new Rectangle(41, 151, 300, 20));
        this.add(kDLabelContainer2, null);
        kDLabelContainer3.setBounds(new Rectangle(41, 122, 300, 20));
        this.add(kDLabelContainer3, null);
        kDLabelContainer11.setBounds(new Rectangle(41, 66, 100, 20));
        this.add(kDLabelContainer11, null);
        kDLabelContainer12.setBounds(new Rectangle(216, 90, 17, 20));
        this.add(kDLabelContainer12, null);
        kDLabelContainer14.setBounds(new Rectangle(41, 94, 100, 20));
        this.add(kDLabelContainer14, null);
        kDLabelContainer8.setBounds(new Rectangle(219, 64, 14, 20));
        this.add(kDLabelContainer8, null);
        kDLabelContainer9.setBounds(new Rectangle(312, 64, 26, 20));
        this.add(kDLabelContainer9, null);
        kDLabelContainer10.setBounds(new Rectangle(324, 90, 14, 20));
        this.add(kDLabelContainer10, null);
        kDLabelContainer4.setBounds(new Rectangle(41, 10, 300, 19));
        this.add(kDLabelContainer4, null);
        spinBeginYear.setBounds(new Rectangle(141, 66, 70, 20));
        this.add(spinBeginYear, null);
        spinEndYear.setBounds(new Rectangle(142, 94, 70, 20));
        this.add(spinEndYear, null);
        spinBeginPeriod.setBounds(new Rectangle(248, 66, 62, 20));
        this.add(spinBeginPeriod, null);
        spinEndPeriod.setBounds(new Rectangle(247, 94, 65, 20));
        this.add(spinEndPeriod, null);
        // The prompt boxes are never added to the panel themselves; each sits inside the container
        // added above, whose label shows to its left.
        kDLabelContainer1.setBoundEditor(prmtCompanyOrg);
        kDLabelContainer2.setBoundEditor(prmtCheckIndex);
        kDLabelContainer3.setBoundEditor(prmtTaxType);
        kDLabelContainer4.setBoundEditor(prmtGroup);

    }

    public void initUIMenuBarLayout()
    {
 
    }

    public void initUIToolBarLayout()
    {
 
    }

    private void registerBindings()
    {
		
    }
    
    private void registerUIState()
    {        
    }
    
    /**
     * Both prepareInit and prepareActionCalculate put this class name into the request contexts
     * they build.
     */
    public String getUIHandlerClassName() {
        return "com.dornemex.eas.tm.td.cloud.datamodel.app.CheckIndexCalculateUIHandler";
    }
    
    /**
     * When super returns a postman, a request context naming the handler class is attached to it;
     * a null postman is returned unchanged.
     */
    public com.dornemex.bos.ui.util.IUIActionPostman prepareInit()
	{
    	com.dornemex.bos.ui.util.IUIActionPostman clientHanlder = super.prepareInit();
		if (clientHanlder != null)
		{
			com.dornemex.eas.framework.batchHandler.RequestContext request = new com.dornemex.eas.framework.batchHandler.RequestContext();
    			request.setClassName(getUIHandlerClassName());
			clientHanlder.setRequestContext(request);
		}
        return clientHanlder;
    }
    
    public boolean isPrepareInit()
    {
        return false;
    }
    
    protected void initUIP()
    {
        super.initUIP();
    }


    public void setDataObject(IObjectValue dataObject)
    {
		IObjectValue ov=dataObject;

        // Passes the incoming object to the superclass as it is.
        super.setDataObject(ov);
    }
    public void loadFields()
    {
    	// Delegates to the inherited dataBinder; registerBindings here adds no bindings to it.
    	dataBinder.loadFields();
    }



    public void storeFields()
    {
		dataBinder.storeFields();
    }

	protected void registerValidator(){
		// Installs whatever getValidator returns as the custom validator of the validate helper.
		getValidateHelper().setCustomValidator(getValidator());
    }

	public void setOprtState(String oprtType)
	{
		super.setOprtState(oprtType);
	}




    /**
     * ActionCalculate.actionPerformed passes this method name as a string, so renaming this method
     * means changing that string too.
     */
    public void actionCalculate_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /**
     * A non-static inner class, so it can read the enclosing panel's resHelper and reach its
     * methods through AbstractCheckIndexCalculateUI.this.
     */
    protected class ActionCalculate extends ItemAction {     
    
        public ActionCalculate()
        {
            // Chains to the other constructor with a null UI object; resHelper must still be
            // assigned, because the texts are read there.
            this(null);
        }

        /**
         * Reads the short description, long description and name from the resource keys prefixed
         * with ActionCalculate.
         */
        public ActionCalculate(IUIObject uiObject)
        {
            super(uiObject);
            String _tempStr = null;
            _tempStr = resHelper.getString("ActionCalculate.SHORT_DESCRIPTION");
            this.putValue(ItemAction.SHORT_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("ActionCalculate.LONG_DESCRIPTION");
            this.putValue(ItemAction.LONG_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("ActionCalculate.NAME");
            this.putValue(ItemAction.NAME, _tempStr);
        }

        public void actionPerformed(ActionEvent e)
        {
            // The org PK is put in the UI context under ORG.PK before dispatch, so the handling
            // code sees the org that was current at click time.
            getUIContext().put("ORG.PK",getOrgPK(this));
            // Dispatch is by name: the key "eas", this panel, the action name and the hook method
            // name decide which method runs.
            innerActionPerformed("eas", AbstractCheckIndexCalculateUI.this, "ActionCalculate", "actionCalculate_actionPerformed", e);
        }
    }

    public RequestContext prepareActionCalculate(IItemAction itemAction) throws Exception
    {
            // Each call builds a fresh context that names the handler class, in the same way as
            // prepareInit.
            RequestContext request = new RequestContext();
            if(request!=null){
            	request.setClassName(getUIHandlerClassName());
            }
        	return request;
    }

    public boolean isPrepareActionCalculate(){
        return false;
    }

    public com.dornemex.bos.metadata.IMetaDataPK getMetaDataPK()
    {
        // The key pairs the client package with the name CheckIndexCalculateUI, not with the name
        // of this abstract class.
        return new MetaDataPK("com.dornemex.eas.tm.td.cloud.datamodel.client", "CheckIndexCalculateUI");
    }




}
