/*
 * Builds the condition panel for an estimate calculation: a company picker, a group picker,
 * from/to year and month spinners, two check boxes and a calculate button, all labelled from the
 * resource bundle keyed by this class name. The constructor runs jbInit to create, name and
 * configure the controls and register the calculate action, then the superclass initUIP.
 * initUIContentLayout places the controls at fixed coordinates and binds each editor into its
 * label container. The button fires a proxied ActionCalculate, which stores the organisation key
 * in the UI context and dispatches to actionCalculate_actionPerformed; that method is empty here
 * and, since the class is abstract, can be overridden.
 */
package com.dornemex.eas.tm.td.est.client;

import com.dornemex.bos.appframework.client.servicebinding.ActionProxyFactory;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.swing.KDButton;
import com.dornemex.bos.ctrl.swing.KDCheckBox;
import com.dornemex.bos.ctrl.swing.KDLabelContainer;
import com.dornemex.bos.ctrl.swing.KDSpinner;
import com.dornemex.bos.ctrl.swing.KDToolBar;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IItemAction;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.IUIActionPostman;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.client.service.PermissionService;
import com.dornemex.eas.framework.report.client.CommRptBaseConditionUI;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Logger;

public abstract class AbstractEstCalculateConditionUI extends CommRptBaseConditionUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractEstCalculateConditionUI.class);
    protected KDLabelContainer contCompany;
    protected KDLabelContainer contGroup;
    protected KDLabelContainer contYearFrom;
    protected KDLabelContainer contMonthFrom;
    protected KDLabelContainer contYearTo;
    protected KDLabelContainer contMonthTo;
    protected KDLabelContainer contPeriodTo;
    protected KDLabelContainer contPeriodFrom;
    protected KDButton btnCalc;
    protected KDCheckBox chkCreateReport;
    protected KDCheckBox chkCalculate;
    protected KDBizPromptBox prmtCompany;
    protected KDBizPromptBox prmtGroup;
    protected KDSpinner spYearFrom;
    protected KDSpinner spMonthFrom;
    protected KDSpinner spYearTo;
    protected KDSpinner spMonthTo;
    /**
     * Created and registered in jbInit; the button reaches it only through the proxy built there.
     */
    protected ActionCalculate actionCalculate = null;
    /**
     * output class constructor
     */
    public AbstractEstCalculateConditionUI() throws Exception
    {
        super();
        // jbInit runs before initUIP so the controls and the registered action already exist when
        // the superclass initialisation runs.
        jbInit();
        initUIP();
    }

    /**
     * UI初始化和布局
     * @throws Exception
     */
    private void jbInit() throws Exception
    {
		// resHelper must be set before any label text is read, and before ActionCalculate is built
		// on the next step, because that constructor also reads its descriptions from resHelper.
		resHelper = new ResourceBundleHelper(AbstractEstCalculateConditionUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        //actionCalculate
        this.actionCalculate = new ActionCalculate(this);
        // Registered under the name "actionCalculate" in the action manager, the same string
        // family used by the dispatch in ActionCalculate.actionPerformed.
        getActionManager().registerAction("actionCalculate", actionCalculate);
         // The permission service is attached before the button wraps this action in a proxy, so
         // the proxy is built over an action that already carries it.
         this.actionCalculate.addService(new PermissionService());
        this.contCompany = new KDLabelContainer();
        this.contGroup = new KDLabelContainer();
        this.contYearFrom = new KDLabelContainer();
        this.contMonthFrom = new KDLabelContainer();
        this.contYearTo = new KDLabelContainer();
        this.contMonthTo = new KDLabelContainer();
        this.contPeriodTo = new KDLabelContainer();
        this.contPeriodFrom = new KDLabelContainer();
        this.btnCalc = new KDButton();
        this.chkCreateReport = new KDCheckBox();
        this.chkCalculate = new KDCheckBox();
        this.prmtCompany = new KDBizPromptBox();
        this.prmtGroup = new KDBizPromptBox();
        this.spYearFrom = new KDSpinner();
        this.spMonthFrom = new KDSpinner();
        this.spYearTo = new KDSpinner();
        this.spMonthTo = new KDSpinner();
        this.contCompany.setName("contCompany");
        this.contGroup.setName("contGroup");
        this.contYearFrom.setName("contYearFrom");
        this.contMonthFrom.setName("contMonthFrom");
        this.contYearTo.setName("contYearTo");
        this.contMonthTo.setName("contMonthTo");
        this.contPeriodTo.setName("contPeriodTo");
        this.contPeriodFrom.setName("contPeriodFrom");
        this.btnCalc.setName("btnCalc");
        this.chkCreateReport.setName("chkCreateReport");
        this.chkCalculate.setName("chkCalculate");
        this.prmtCompany.setName("prmtCompany");
        this.prmtGroup.setName("prmtGroup");
        this.spYearFrom.setName("spYearFrom");
        this.spMonthFrom.setName("spMonthFrom");
        this.spYearTo.setName("spYearTo");
        this.spMonthTo.setName("spMonthTo");
        // contCompany		
        this.contCompany.setBoundLabelText(resHelper.getString("contCompany.boundLabelText"));		
        this.contCompany.setBoundLabelUnderline(true);		
        // A 100-pixel label inside the 311-pixel container set in initUIContentLayout leaves 211
        // pixels for the company picker.
        this.contCompany.setBoundLabelLength(100);
        // contGroup		
        this.contGroup.setBoundLabelText(resHelper.getString("contGroup.boundLabelText"));		
        this.contGroup.setBoundLabelUnderline(true);		
        this.contGroup.setBoundLabelLength(100);
        // contYearFrom		
        this.contYearFrom.setBoundLabelText(resHelper.getString("contYearFrom.boundLabelText"));		
        // With the 110-pixel container width this leaves 70 pixels for the year spinner; the month
        // container is 95 wide, leaving 55.
        this.contYearFrom.setBoundLabelLength(40);		
        this.contYearFrom.setBoundLabelAlignment(3);
        // contMonthFrom		
        this.contMonthFrom.setBoundLabelText(resHelper.getString("contMonthFrom.boundLabelText"));		
        this.contMonthFrom.setBoundLabelLength(40);		
        this.contMonthFrom.setBoundLabelAlignment(3);
        // contYearTo		
        this.contYearTo.setBoundLabelText(resHelper.getString("contYearTo.boundLabelText"));		
        this.contYearTo.setBoundLabelLength(40);		
        this.contYearTo.setBoundLabelAlignment(3);
        // contMonthTo		
        this.contMonthTo.setBoundLabelText(resHelper.getString("contMonthTo.boundLabelText"));		
        this.contMonthTo.setBoundLabelLength(40);		
        this.contMonthTo.setBoundLabelAlignment(3);
        // contPeriodTo		
        this.contPeriodTo.setBoundLabelText(resHelper.getString("contPeriodTo.boundLabelText"));		
        this.contPeriodTo.setBoundLabelUnderline(true);		
        this.contPeriodTo.setBoundLabelLength(100);
        // contPeriodFrom		
        this.contPeriodFrom.setBoundLabelText(resHelper.getString("contPeriodFrom.boundLabelText"));		
        this.contPeriodFrom.setBoundLabelUnderline(true);		
        this.contPeriodFrom.setBoundLabelLength(100);
        // btnCalc
        this.btnCalc.setAction((IItemAction)ActionProxyFactory.getProxy(actionCalculate, new Class[] { IItemAction.class }, getServiceContext()));		this.btnCalc.setText(resHelper.getString("btnCalc.text"));
        // chkCreateReport
        this.chkCreateReport.setText(resHelper.getString("chkCreateReport.text"));
        // chkCalculate
        this.chkCalculate.setText(resHelper.getString("chkCalculate.text"));
        // prmtCompany		
        this.prmtCompany.setQueryInfo("com.dornemex.eas.basedata.org.app.CompanyOrgUnitQuery");		
        // The picker edits and commits by the record's number but shows its name, over results of
        // the company organisation query.
        this.prmtCompany.setEditFormat("$number$");		
        this.prmtCompany.setCommitFormat("$number$");		
        this.prmtCompany.setDisplayFormat("$name$");
        // prmtGroup		
        this.prmtGroup.setQueryInfo("com.dornemex.eas.tm.td.est.app.RealEstateGroupF7Query");		
        // Same number-in, name-shown pattern as the company picker, over the group query.
        this.prmtGroup.setEditFormat("$number$");		
        this.prmtGroup.setCommitFormat("$number$");		
        this.prmtGroup.setDisplayFormat("$name$");

		// Register UIRules		
        this.registerBindings();		
        // Register Component Status		
        this.registerUIState();

    }

    /**
     * Copies the superclass tool bars into a new array and adds none; when the superclass returns
     * null the result is an empty array, not null.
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
     * 内容区布局
     */
    public void initUIContentLayout()
    {
        // With the null layout every control below keeps the exact bounds given to it; the panel
        // is 380 by 180 pixels.
        this.setBounds(new Rectangle(10, 10, 380, 180));
        this.setLayout(null);
        // Rows sit at y 12, 43, 74, 108 and 143; the company and group containers span x 22 to
        // 333.
        contCompany.setBounds(new Rectangle(22, 12, 311, 19));
        this.add(contCompany, null);
        contGroup.setBounds(new Rectangle(22, 43, 311, 19));
        this.add(contGroup, null);
        // The year container starts at x 123, just past the 100-pixel label of contPeriodFrom that
        // begins at x 22, so the period label on the left captions this row of year and month
        // spinners.
        contYearFrom.setBounds(new Rectangle(123, 74, 110, 19));
        this.add(contYearFrom, null);
        contMonthFrom.setBounds(new Rectangle(238, 74, 95, 19));
        this.add(contMonthFrom, null);
        contYearTo.setBounds(new Rectangle(123, 108, 110, 19));
        this.add(contYearTo, null);
        contMonthTo.setBounds(new Rectangle(238, 108, 95, 19));
        this.add(contMonthTo, null);
        // contPeriodTo overlaps the To row the same way contPeriodFrom overlaps the From row;
        // neither period container is given an editor below, so each shows only its label.
        contPeriodTo.setBounds(new Rectangle(22, 108, 311, 19));
        this.add(contPeriodTo, null);
        contPeriodFrom.setBounds(new Rectangle(22, 74, 311, 19));
        this.add(contPeriodFrom, null);
        // The button sits at the right of the bottom row, after the two check boxes at x 22 and x
        // 116.
        btnCalc.setBounds(new Rectangle(244, 143, 73, 21));
        this.add(btnCalc, null);
        chkCreateReport.setBounds(new Rectangle(116, 144, 89, 19));
        this.add(chkCreateReport, null);
        chkCalculate.setBounds(new Rectangle(22, 144, 89, 19));
        this.add(chkCalculate, null);
        //contCompany
        contCompany.setBoundEditor(prmtCompany);
        //contGroup
        contGroup.setBoundEditor(prmtGroup);
        //contYearFrom
        contYearFrom.setBoundEditor(spYearFrom);
        //contMonthFrom
        contMonthFrom.setBoundEditor(spMonthFrom);
        //contYearTo
        contYearTo.setBoundEditor(spYearTo);
        //contMonthTo
        contMonthTo.setBoundEditor(spMonthTo);

    }
    /**
     * 菜单区布局
     */
    public void initUIMenuBarLayout()
    {

    }
    /**
     * 工具条区布局
     */
    public void initUIToolBarLayout()
    {

    }

    /**
     * UIRules map
     */
    private void registerBindings()
    {
    }

    /**
     * 注册组件事件，初始化默认UI状态
     */
    private void registerUIState()
    {

    }

    /**
     * The handler class named here is put into the request contexts built by prepareInit and
     * prepareActionCalculate.
     */
    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.td.est.app.EstCalculateConditionUIHandler";
    }

    /**
     * A request naming the handler class is attached only when the superclass returns a postman; a
     * null result is passed back unchanged.
     */
    public IUIActionPostman prepareInit()
    {
        IUIActionPostman clientHanlder = super.prepareInit();
        if (clientHanlder != null) {
            RequestContext request = new RequestContext();
            request.setClassName(this.getUIHandlerClassName());
            clientHanlder.setRequestContext(request);
        }
        return clientHanlder;
    }
    public boolean isPrepareInit() {
    	return false;
    }
    protected void initUIP()
    {
        super.initUIP();
    }
    /**
     * 设置界面与数据对象的数据关联
     */
    public void setDataObject(IObjectValue dataObject)
    {
        IObjectValue ov = dataObject;
        super.setDataObject(ov);
    }
    public void loadFields()
    {
        // Delegates to the inherited dataBinder, which holds the bindings between controls and the
        // data object.
        dataBinder.loadFields();
    }

    public void storeFields()
    {
        dataBinder.storeFields();
    }

    /**
     * 自定义验证
     */
    protected void registerValidator()
    {
        // Installs whatever getValidator returns as the custom validator of the validate helper.
        getValidateHelper().setCustomValidator(getValidator());
    }

    /**
     * 界面状态设置
     */
    public void setOprtState(String oprtType)
    {
        super.setOprtState(oprtType);
    }

    /**
     * output actionCalculate_actionPerformed method
     */
    public void actionCalculate_actionPerformed(ActionEvent e) throws Exception
    {
    }
    /**
     * Builds a fresh request context naming the handler class from getUIHandlerClassName.
     */
    public RequestContext prepareActionCalculate(IItemAction itemAction) throws Exception
    {
        RequestContext request = new RequestContext();
        if (request != null) {
            request.setClassName(this.getUIHandlerClassName());
        }
        return request;
    }
    public boolean isPrepareActionCalculate() {
    	return false;
    }

    /**
	 * output ActionCalculate class
	 */     
    protected class ActionCalculate extends ItemAction {     
    
    	public ActionCalculate()
    	{
        	this(null);
        }

        /**
         * Reads its short description, long description and name from the outer resHelper, so it
         * can only be built after jbInit has assigned that helper.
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
            // The organisation key is stored under "ORG.PK" before dispatch, so code reached
            // through the dispatch can read it from the UI context.
            AbstractEstCalculateConditionUI.this.getUIContext().put("ORG.PK", AbstractEstCalculateConditionUI.this.getOrgPK(this));
            // The target method is named by string, so renaming actionCalculate_actionPerformed
            // requires the same change here.
            innerActionPerformed("eas", AbstractEstCalculateConditionUI.this, "ActionCalculate", "actionCalculate_actionPerformed", e);
        }
    }

    /**
     * output getMetaDataPK method
     */
    public IMetaDataPK getMetaDataPK()
    {
        // Identifies this UI's metadata by its package and the name EstCalculateConditionUI, not
        // by this abstract class's name.
        return new MetaDataPK("com.dornemex.eas.tm.td.est.client", "EstCalculateConditionUI");
    }




}
