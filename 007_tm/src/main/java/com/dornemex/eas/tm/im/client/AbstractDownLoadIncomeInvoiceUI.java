/*
 * Builds the query-condition form for downloading income invoices. The form holds company and
 * supplier pickers, a required date range, invoice code and number fields, and four rows of
 * checkboxes covering invoice type, status, red-letter state and confirm state. It also has two
 * download buttons and a read-only result area. The constructor runs jbInit to create, name and
 * configure every control and register three permission-guarded actions, then runs initUIP;
 * initUIContentLayout places everything by absolute coordinates. Each action records the
 * organization key in the UI context and then routes to an empty hook method that subclasses
 * override. Each prepare method builds a request context naming the handler class returned by
 * getUIHandlerClassName.
 */
package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.appframework.client.servicebinding.ActionProxyFactory;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.swing.KDCheckBox;
import com.dornemex.bos.ctrl.swing.KDDatePicker;
import com.dornemex.bos.ctrl.swing.KDLabel;
import com.dornemex.bos.ctrl.swing.KDLabelContainer;
import com.dornemex.bos.ctrl.swing.KDScrollPane;
import com.dornemex.bos.ctrl.swing.KDTextArea;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.ctrl.swing.KDToolBar;
import com.dornemex.bos.ctrl.swing.KDWorkButton;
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
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Abstract base for the form: every behaviour method here is an empty hook or a delegation to the
 * parent, so a subclass supplies the real work by overriding the *_actionPerformed methods.
 */
public abstract class AbstractDownLoadIncomeInvoiceUI extends CommRptBaseConditionUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractDownLoadIncomeInvoiceUI.class);
    /**
     * Each label container pairs a caption with the editor set on it in initUIContentLayout; the
     * container, not the editor, is what gets added to the form.
     */
    protected KDLabelContainer contCompany;
    protected KDLabelContainer contSupplier;
    protected KDLabelContainer contStartTime;
    protected KDLabelContainer contEndTime;
    protected KDLabelContainer contInvoiceCode;
    protected KDLabelContainer contInvoiceNumber;
    protected KDLabel kDLabelInvoiceType;
    protected KDLabel kDLabelInvoiceStatus;
    protected KDLabel kDLabelConfirmState;
    /**
     * Clicking this button fires a proxy of actionDownLoad rather than a listener of its own; the
     * binding is made in jbInit.
     */
    protected KDWorkButton btnDownLoad;
    protected KDWorkButton btnDownLoadDetail;
    protected KDScrollPane kDScrollPane1;
    /**
     * The checkboxes are laid out in four rows by initUIContentLayout; only chkNormal has a
     * listener attached.
     */
    protected KDCheckBox chkCommon;
    protected KDCheckBox chkSpecial;
    protected KDCheckBox chkElecSpecial;
    protected KDCheckBox chkElec;
    protected KDCheckBox chkNormal;
    protected KDCheckBox chkCredit;
    protected KDCheckBox chkCancel;
    protected KDCheckBox chkLosecontrol;
    protected KDCheckBox chkUnusual;
    protected KDCheckBox chkUnCheck;
    protected KDCheckBox chkCheck;
    protected KDCheckBox chkConfirmed;
    protected KDCheckBox chkUnconfirmRed;
    protected KDCheckBox chkPartlyRed;
    protected KDCheckBox chkFullRed;
    protected KDBizPromptBox prmtCompany;
    protected KDBizPromptBox prmtSupplier;
    protected KDDatePicker startTime;
    protected KDDatePicker endTime;
    protected KDTextField txtInvoiceCode;
    protected KDTextField txtInvoiceNumber;
    /**
     * Read-only output area, shown inside kDScrollPane1's viewport.
     */
    protected KDTextArea txtResult;
    /**
     * The three actions stay null until jbInit creates them, so nothing may use them before the
     * constructor has run.
     */
    protected ActionDownLoad actionDownLoad = null;
    protected ActionDownLoadDetail actionDownLoadDetail = null;
    protected ActionOK actionOK = null;
    /**
     * Order matters: jbInit must build the controls and actions before initUIP runs, because the
     * fields are null until then.
     */
    public AbstractDownLoadIncomeInvoiceUI() throws Exception
    {
        super();
        this.jbInit();
        this.initUIP();
    }
    private void jbInit() throws Exception
    {
        // The bundle is keyed by this abstract class's name, not the runtime subclass, so every
        // subclass reads the same captions and action texts.
        this.resHelper = new ResourceBundleHelper(AbstractDownLoadIncomeInvoiceUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        // Each action is created before the buttons are configured, because btnDownLoad and
        // btnDownLoadDetail wrap these instances in proxies further down; creating them later
        // would hand null to the proxy factory.
        this.actionDownLoad = new ActionDownLoad(this);
        // The registration name matches the field name, so the action manager can look the action
        // up under that key.
        getActionManager().registerAction("actionDownLoad", actionDownLoad);
         // A PermissionService is attached to every action, each getting its own instance.
         this.actionDownLoad.addService(new PermissionService());
        this.actionDownLoadDetail = new ActionDownLoadDetail(this);
        getActionManager().registerAction("actionDownLoadDetail", actionDownLoadDetail);
         this.actionDownLoadDetail.addService(new PermissionService());
        this.actionOK = new ActionOK(this);
        getActionManager().registerAction("actionOK", actionOK);
         this.actionOK.addService(new PermissionService());
        // All controls are constructed first and configured afterwards, so each later setter finds
        // its field already set.
        this.contCompany = new KDLabelContainer();
        this.contSupplier = new KDLabelContainer();
        this.contStartTime = new KDLabelContainer();
        this.contEndTime = new KDLabelContainer();
        this.contInvoiceCode = new KDLabelContainer();
        this.contInvoiceNumber = new KDLabelContainer();
        this.kDLabelInvoiceType = new KDLabel();
        this.kDLabelInvoiceStatus = new KDLabel();
        this.kDLabelConfirmState = new KDLabel();
        this.btnDownLoad = new KDWorkButton();
        this.btnDownLoadDetail = new KDWorkButton();
        this.kDScrollPane1 = new KDScrollPane();
        this.chkCommon = new KDCheckBox();
        this.chkSpecial = new KDCheckBox();
        this.chkElecSpecial = new KDCheckBox();
        this.chkElec = new KDCheckBox();
        this.chkNormal = new KDCheckBox();
        this.chkCredit = new KDCheckBox();
        this.chkCancel = new KDCheckBox();
        this.chkLosecontrol = new KDCheckBox();
        this.chkUnusual = new KDCheckBox();
        this.chkUnCheck = new KDCheckBox();
        this.chkCheck = new KDCheckBox();
        this.chkConfirmed = new KDCheckBox();
        this.chkUnconfirmRed = new KDCheckBox();
        this.chkPartlyRed = new KDCheckBox();
        this.chkFullRed = new KDCheckBox();
        this.prmtCompany = new KDBizPromptBox();
        this.prmtSupplier = new KDBizPromptBox();
        this.startTime = new KDDatePicker();
        this.endTime = new KDDatePicker();
        this.txtInvoiceCode = new KDTextField();
        this.txtInvoiceNumber = new KDTextField();
        this.txtResult = new KDTextArea();
        // Each component gets its field name as its Swing name, which lets tools and tests find it
        // by name.
        this.contCompany.setName("contCompany");
        this.contSupplier.setName("contSupplier");
        this.contStartTime.setName("contStartTime");
        this.contEndTime.setName("contEndTime");
        this.contInvoiceCode.setName("contInvoiceCode");
        this.contInvoiceNumber.setName("contInvoiceNumber");
        this.kDLabelInvoiceType.setName("kDLabelInvoiceType");
        this.kDLabelInvoiceStatus.setName("kDLabelInvoiceStatus");
        this.kDLabelConfirmState.setName("kDLabelConfirmState");
        this.btnDownLoad.setName("btnDownLoad");
        this.btnDownLoadDetail.setName("btnDownLoadDetail");
        this.kDScrollPane1.setName("kDScrollPane1");
        this.chkCommon.setName("chkCommon");
        this.chkSpecial.setName("chkSpecial");
        this.chkElecSpecial.setName("chkElecSpecial");
        this.chkElec.setName("chkElec");
        this.chkNormal.setName("chkNormal");
        this.chkCredit.setName("chkCredit");
        this.chkCancel.setName("chkCancel");
        this.chkLosecontrol.setName("chkLosecontrol");
        this.chkUnusual.setName("chkUnusual");
        this.chkUnCheck.setName("chkUnCheck");
        this.chkCheck.setName("chkCheck");
        this.chkConfirmed.setName("chkConfirmed");
        this.chkUnconfirmRed.setName("chkUnconfirmRed");
        this.chkPartlyRed.setName("chkPartlyRed");
        this.chkFullRed.setName("chkFullRed");
        this.prmtCompany.setName("prmtCompany");
        this.prmtSupplier.setName("prmtSupplier");
        this.startTime.setName("startTime");
        this.endTime.setName("endTime");
        this.txtInvoiceCode.setName("txtInvoiceCode");
        this.txtInvoiceNumber.setName("txtInvoiceNumber");
        this.txtResult.setName("txtResult");
        // contCompany		
        this.contCompany.setBoundLabelText(resHelper.getString("contCompany.boundLabelText"));		
        // Every container uses the same 90-pixel caption width, so the editors in each column line
        // up.
        this.contCompany.setBoundLabelLength(90);
        // contSupplier		
        this.contSupplier.setBoundLabelText(resHelper.getString("contSupplier.boundLabelText"));		
        this.contSupplier.setBoundLabelLength(90);
        // contStartTime		
        this.contStartTime.setBoundLabelText(resHelper.getString("contStartTime.boundLabelText"));		
        this.contStartTime.setBoundLabelLength(90);
        // contEndTime		
        this.contEndTime.setBoundLabelText(resHelper.getString("contEndTime.boundLabelText"));		
        this.contEndTime.setBoundLabelLength(90);
        // contInvoiceCode		
        this.contInvoiceCode.setBoundLabelText(resHelper.getString("contInvoiceCode.boundLabelText"));		
        this.contInvoiceCode.setBoundLabelLength(90);
        // contInvoiceNumber		
        this.contInvoiceNumber.setBoundLabelText(resHelper.getString("contInvoiceNumber.boundLabelText"));		
        this.contInvoiceNumber.setBoundLabelLength(90);
        // kDLabelInvoiceType		
        this.kDLabelInvoiceType.setText(resHelper.getString("kDLabelInvoiceType.text"));
        // kDLabelInvoiceStatus		
        this.kDLabelInvoiceStatus.setText(resHelper.getString("kDLabelInvoiceStatus.text"));
        // kDLabelConfirmState		
        this.kDLabelConfirmState.setText(resHelper.getString("kDLabelConfirmState.text"));
        // btnDownLoad
        this.btnDownLoad.setAction((IItemAction)ActionProxyFactory.getProxy(actionDownLoad, new Class[] { IItemAction.class }, getServiceContext()));		
        this.btnDownLoad.setText(resHelper.getString("btnDownLoad.text"));
        // btnDownLoadDetail
        this.btnDownLoadDetail.setAction((IItemAction)ActionProxyFactory.getProxy(actionDownLoadDetail, new Class[] { IItemAction.class }, getServiceContext()));		
        this.btnDownLoadDetail.setText(resHelper.getString("btnDownLoadDetail.text"));
        // chkCommon		
        this.chkCommon.setText(resHelper.getString("chkCommon.text"));
        // chkSpecial		
        this.chkSpecial.setText(resHelper.getString("chkSpecial.text"));
        // chkElecSpecial		
        this.chkElecSpecial.setText(resHelper.getString("chkElecSpecial.text"));
        // chkElec		
        this.chkElec.setText(resHelper.getString("chkElec.text"));
        // chkNormal		
        this.chkNormal.setText(resHelper.getString("chkNormal.text"));
        // The listener wraps the hook in beforeActionPerformed and afterActionPerformed. Any
        // exception from the hook goes to handUIException, and the finally block makes
        // afterActionPerformed run even when the hook throws.
        this.chkNormal.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                beforeActionPerformed(e);
                try {
                    chkNormal_actionPerformed(e);
                } catch (Exception exc) {
                    handUIException(exc);
                } finally {
                    afterActionPerformed(e);
                }
            }
        });
        // chkCredit		
        this.chkCredit.setText(resHelper.getString("chkCredit.text"));
        // chkCancel		
        this.chkCancel.setText(resHelper.getString("chkCancel.text"));
        // chkLosecontrol		
        this.chkLosecontrol.setText(resHelper.getString("chkLosecontrol.text"));
        // chkUnusual		
        this.chkUnusual.setText(resHelper.getString("chkUnusual.text"));
        // chkUnCheck		
        this.chkUnCheck.setText(resHelper.getString("chkUnCheck.text"));
        // chkCheck		
        this.chkCheck.setText(resHelper.getString("chkCheck.text"));
        // chkConfirmed		
        this.chkConfirmed.setText(resHelper.getString("chkConfirmed.text"));
        // chkUnconfirmRed		
        this.chkUnconfirmRed.setText(resHelper.getString("chkUnconfirmRed.text"));
        // chkPartlyRed		
        this.chkPartlyRed.setText(resHelper.getString("chkPartlyRed.text"));
        // chkFullRed		
        this.chkFullRed.setText(resHelper.getString("chkFullRed.text"));
        // prmtCompany
        this.prmtCompany.setRequired(true);
        this.prmtCompany.setQueryInfo("com.dornemex.eas.basedata.org.app.CompanyOrgUnitQuery");
        this.prmtCompany.setCommitFormat("$number$");
        this.prmtCompany.setEditFormat("$number$");
        this.prmtCompany.setDisplayFormat("$name$");
        this.prmtCompany.setEnabledMultiSelection(true);
        // prmtSupplier
        this.prmtSupplier.setQueryInfo("com.dornemex.eas.tm.im.app.F7SupplierCompanyQueryWithDefaultStandard");
        this.prmtSupplier.setCommitFormat("$number$");
        this.prmtSupplier.setDisplayFormat("$name$");
        this.prmtSupplier.setEditFormat("$number$");
        this.prmtSupplier.setEnabledMultiSelection(true);
        // startTime
        this.startTime.setRequired(true);
        // endTime
        this.endTime.setRequired(true);
        // txtResult
        this.txtResult.setEditable(false);
        // Both calls below reach methods that are empty in this class.
        this.registerBindings();
        this.registerUIState();

    }

	/**
	 * Copies the parent's toolbars into a new array; when the parent returns null, the result is
	 * an empty array of length 0 rather than null.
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
     * output initUIContentLayout method
     */
    public void initUIContentLayout()
    {

        // Null layout: every control needs explicit bounds. Example: the form is 660 by 500, with
        // two columns at x=10 and x=380, each 270 wide, so the right column ends at 650; field
        // rows sit at y=10, 40 and 70, 30 pixels apart.
        this.setBounds(new Rectangle(10, 10, 660, 500));
        this.setLayout(null);
        this.contCompany.setBounds(new Rectangle(10, 10, 270, 19));
        this.add(this.contCompany, null);
        this.contSupplier.setBounds(new Rectangle(380, 10, 270, 19));
        this.add(this.contSupplier, null);
        this.contStartTime.setBounds(new Rectangle(10, 40, 270, 19));
        this.add(this.contStartTime, null);
        this.contEndTime.setBounds(new Rectangle(380, 40, 270, 19));
        this.add(this.contEndTime, null);
        this.contInvoiceCode.setBounds(new Rectangle(10, 70, 270, 19));
        this.add(this.contInvoiceCode, null);
        this.contInvoiceNumber.setBounds(new Rectangle(380, 70, 270, 19));
        this.add(this.contInvoiceNumber, null);
        // Captions for the type, status and confirm rows sit at x=10; the red-letter row at y=155
        // gets no caption of its own.
        this.kDLabelInvoiceType.setBounds(new Rectangle(10, 100, 59, 19));
        this.add(this.kDLabelInvoiceType, null);
        this.kDLabelInvoiceStatus.setBounds(new Rectangle(10, 127, 56, 19));
        this.add(this.kDLabelInvoiceStatus, null);
        this.kDLabelConfirmState.setBounds(new Rectangle(10, 182, 85, 19));
        this.add(this.kDLabelConfirmState, null);
        // Example: the first button spans x=451 to 535, and the second starts at 543 and ends at
        // 651, leaving an 8-pixel gap and lining up with the right edge of the fields.
        this.btnDownLoad.setBounds(new Rectangle(451, 210, 84, 25));
        this.add(this.btnDownLoad, null);
        this.btnDownLoadDetail.setBounds(new Rectangle(543, 210, 108, 25));
        this.add(this.btnDownLoadDetail, null);
        // The scroll pane spans x=10 to 650 and y=247 to 459, below the buttons at y=210 to 235.
        this.kDScrollPane1.setBounds(new Rectangle(10, 247, 640, 212));
        this.add(this.kDScrollPane1, null);
        // Invoice-type row at y=100, starting at x=99 so it clears the 59-wide caption at x=10.
        this.chkCommon.setBounds(new Rectangle(99, 100, 143, 19));
        this.add(this.chkCommon, null);
        this.chkSpecial.setBounds(new Rectangle(245, 100, 120, 19));
        this.add(this.chkSpecial, null);
        this.chkElecSpecial.setBounds(new Rectangle(358, 100, 147, 19));
        this.add(this.chkElecSpecial, null);
        this.chkElec.setBounds(new Rectangle(504, 100, 142, 19));
        this.add(this.chkElec, null);
        // Add order does not match screen order: with a null layout each checkbox is placed only
        // by its bounds. For example, the status row at y=127 reads chkNormal, chkLosecontrol,
        // chkCancel, chkUnusual from left to right.
        this.chkNormal.setBounds(new Rectangle(99, 127, 110, 19));
        this.add(this.chkNormal, null);
        // The row at y=155 holds chkCredit, chkPartlyRed, chkFullRed and chkUnconfirmRed at x=99,
        // 215, 333 and 444.
        this.chkCredit.setBounds(new Rectangle(99, 155, 83, 19));
        this.add(this.chkCredit, null);
        this.chkCancel.setBounds(new Rectangle(333, 127, 83, 19));
        this.add(this.chkCancel, null);
        this.chkLosecontrol.setBounds(new Rectangle(215, 127, 112, 19));
        this.add(this.chkLosecontrol, null);
        this.chkUnusual.setBounds(new Rectangle(444, 127, 110, 19));
        this.add(this.chkUnusual, null);
        // Confirm-state row at y=182, sharing the x positions 99, 215 and 333 with the rows above.
        this.chkUnCheck.setBounds(new Rectangle(99, 182, 66, 19));
        this.add(this.chkUnCheck, null);
        this.chkCheck.setBounds(new Rectangle(215, 182, 109, 19));
        this.add(this.chkCheck, null);
        this.chkConfirmed.setBounds(new Rectangle(333, 182, 65, 19));
        this.add(this.chkConfirmed, null);
        this.chkUnconfirmRed.setBounds(new Rectangle(444, 155, 112, 19));
        this.add(this.chkUnconfirmRed, null);
        this.chkPartlyRed.setBounds(new Rectangle(215, 155, 83, 19));
        this.add(this.chkPartlyRed, null);
        this.chkFullRed.setBounds(new Rectangle(333, 155, 111, 19));
        this.add(this.chkFullRed, null);

        // contCompany
        contCompany.setBoundEditor(prmtCompany);
		// contSupplier
        contSupplier.setBoundEditor(prmtSupplier);
		// contStartTime
        contStartTime.setBoundEditor(startTime);
		// contEndTime
        contEndTime.setBoundEditor(endTime);
		// contInvoiceCode
        contInvoiceCode.setBoundEditor(txtInvoiceCode);
		// contInvoiceNumber
        contInvoiceNumber.setBoundEditor(txtInvoiceNumber);

        // The text area goes into the viewport, not the pane itself, so long results scroll inside
        // the 640 by 212 area.
        kDScrollPane1.getViewport().add(txtResult, null);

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
	 * Single source for the handler class name, used by prepareInit and by all three prepare
	 * action methods.
	 */
	public String getUIHandlerClassName() {
	    return "com.dornemex.eas.tm.im.app.DownLoadIncomeInvoiceUIHandler";
	}

	/**
	 * A request context is attached only when the parent returns a postman; a null from the parent
	 * is passed straight back.
	 */
	public IUIActionPostman prepareInit() {
		IUIActionPostman clientHanlder = super.prepareInit();
		if (clientHanlder != null) {
			RequestContext prepareInitUIContext = new RequestContext();
			prepareInitUIContext.setClassName(getUIHandlerClassName());
			clientHanlder.setRequestContext(prepareInitUIContext);
		}
		return clientHanlder;
    }

    /**
     * Returning false reports that the prepared initialization above is not used for this form.
     */
    public boolean isPrepareInit() {
        return false;
    }

    /**
     * Runs after jbInit from the constructor and adds nothing to the parent's version.
     */
    protected void initUIP(){
        super.initUIP();
    }

    /**
     * output setDataObject method
     */
    public void setDataObject(IObjectValue dataObject) {
    	// The parameter is passed to the parent unchanged.
    	IObjectValue ov = (dataObject);
        super.setDataObject(ov);
    }

    /**
     * output loadFields method
     */
    public void loadFields()
    {
        // Loading and storing delegate to the parent's dataBinder; this class registers no
        // bindings of its own, since registerBindings is empty.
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
	 * Installs whatever getValidator returns as the custom validator on the validate helper.
	 */
	protected void registerValidator() {

		getValidateHelper().setCustomValidator(getValidator());

	}

    /**
     * output setOprtState method
     */
    public void setOprtState(String oprtType)
    {
        super.setOprtState(oprtType);
    }

    /**
     * output chkNormal_actionPerformed method
     */
    protected void chkNormal_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /**
     * output actionDownLoad_actionPerformed method
     */
    public void actionDownLoad_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /**
     * output actionDownLoadDetail_actionPerformed method
     */
    public void actionDownLoadDetail_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /**
     * output actionOK_actionPerformed method
     */
    public void actionOK_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /**
     * output prepareActionDownLoad method
     */
	public RequestContext prepareActionDownLoad(IItemAction itemAction) throws Exception {
		RequestContext rqContext = new RequestContext(); 
			
		if (rqContext != null) {
			rqContext.setClassName(this.getUIHandlerClassName());
		}
		return rqContext;
	}
	    /**
	     * Reports that the context built above is not used for the download action.
	     */
	    public boolean isPrepareActionDownLoad() {
	    return false;
    }
	
    /**
     * output prepareActionDownLoadDetail method
     */
	public RequestContext prepareActionDownLoadDetail(IItemAction itemAction) throws Exception {
		RequestContext rqContext = new RequestContext(); 
			
		if (rqContext != null) {
			rqContext.setClassName(this.getUIHandlerClassName());
		}
		return rqContext;
	}
	    /**
	     * Same false answer for the detail-download action.
	     */
	    public boolean isPrepareActionDownLoadDetail() {
	    return false;
    }
	
    /**
     * output prepareActionOK method
     */
	public RequestContext prepareActionOK(IItemAction itemAction) throws Exception {
		RequestContext rqContext = new RequestContext(); 
			
		if (rqContext != null) {
			rqContext.setClassName(this.getUIHandlerClassName());
		}
		return rqContext;
	}
	    /**
	     * Same false answer for the OK action.
	     */
	    public boolean isPrepareActionOK() {
	    return false;
    }
	

    /**
     * output ActionDownLoad class
     */     
    protected class ActionDownLoad extends ItemAction {     
    
        /**
         * The no-argument form passes a null UI object to the main constructor.
         */
        public ActionDownLoad()
        {
            this(null);
        }

        public ActionDownLoad(IUIObject uiObject)
        {            
        	super(uiObject); 
            String tmpStr = null;
            // Short description, long description and name all come from the bundle, keyed by the
            // class name followed by a suffix.
            tmpStr = resHelper.getString("ActionDownLoad.SHORT_DESCRIPTION");
            this.putValue(ItemAction.SHORT_DESCRIPTION, tmpStr);
            tmpStr = resHelper.getString("ActionDownLoad.LONG_DESCRIPTION");
            this.putValue(ItemAction.LONG_DESCRIPTION, tmpStr);
            tmpStr = resHelper.getString("ActionDownLoad.NAME");
            this.putValue(ItemAction.NAME, tmpStr);
        }

        public void actionPerformed(ActionEvent e)
        {
            // The organization key is stored under "ORG.PK" before dispatch, so the hook and
            // anything it calls see the key for this action.
            getUIContext().put("ORG.PK", getOrgPK(this));
            // The last two strings give the action name and the hook method name declared above;
            // renaming either side means updating the other.
            innerActionPerformed("eas", AbstractDownLoadIncomeInvoiceUI.this, "ActionDownLoad", "actionDownLoad_actionPerformed", e);
        }

    }

    /**
     * output ActionDownLoadDetail class
     */     
    protected class ActionDownLoadDetail extends ItemAction {     
    
        public ActionDownLoadDetail()
        {
            this(null);
        }

        public ActionDownLoadDetail(IUIObject uiObject)
        {            
        	super(uiObject); 
            String tmpStr = null;
            tmpStr = resHelper.getString("ActionDownLoadDetail.SHORT_DESCRIPTION");
            this.putValue(ItemAction.SHORT_DESCRIPTION, tmpStr);
            tmpStr = resHelper.getString("ActionDownLoadDetail.LONG_DESCRIPTION");
            this.putValue(ItemAction.LONG_DESCRIPTION, tmpStr);
            tmpStr = resHelper.getString("ActionDownLoadDetail.NAME");
            this.putValue(ItemAction.NAME, tmpStr);
        }

        public void actionPerformed(ActionEvent e)
        {
            // Same pattern as ActionDownLoad, routing to actionDownLoadDetail_actionPerformed
            // after storing "ORG.PK".
            getUIContext().put("ORG.PK", getOrgPK(this));
            innerActionPerformed("eas", AbstractDownLoadIncomeInvoiceUI.this, "ActionDownLoadDetail", "actionDownLoadDetail_actionPerformed", e);
        }

    }

    /**
     * output ActionOK class
     */     
    protected class ActionOK extends ItemAction {     
    
        public ActionOK()
        {
            this(null);
        }

        public ActionOK(IUIObject uiObject)
        {            
        	super(uiObject); 
            String tmpStr = null;
            // The OK action starts disabled and stays so unless a subclass enables it; no button
            // on this form is bound to it.
            this.setEnabled(false);
            tmpStr = resHelper.getString("ActionOK.SHORT_DESCRIPTION");
            this.putValue(ItemAction.SHORT_DESCRIPTION, tmpStr);
            tmpStr = resHelper.getString("ActionOK.LONG_DESCRIPTION");
            this.putValue(ItemAction.LONG_DESCRIPTION, tmpStr);
            tmpStr = resHelper.getString("ActionOK.NAME");
            this.putValue(ItemAction.NAME, tmpStr);
        }

        public void actionPerformed(ActionEvent e)
        {
            // Stores "ORG.PK" and then routes to actionOK_actionPerformed, like the other two
            // actions.
            getUIContext().put("ORG.PK", getOrgPK(this));
            innerActionPerformed("eas", AbstractDownLoadIncomeInvoiceUI.this, "ActionOK", "actionOK_actionPerformed", e);
        }

    }

    /**
     * get MetaDataPK
     */
	public IMetaDataPK getMetaDataPK() {
		// Identifies the form's metadata by package and the name DownLoadIncomeInvoiceUI, not by
		// this abstract class's name.
		return new MetaDataPK("com.dornemex.eas.tm.im.client", "DownLoadIncomeInvoiceUI");
    }

}
