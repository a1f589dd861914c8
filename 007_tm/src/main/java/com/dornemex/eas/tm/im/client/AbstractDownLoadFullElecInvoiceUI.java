/*
 * Builds a condition form for downloading electronic invoices. It has company and supplier
 * pickers, a required date range, an invoice number field, check-box filters and a read-only
 * result area under two download buttons. The constructor runs jbInit, which creates three
 * actions, registers each with the action manager and gives each a PermissionService, then
 * creates, names and captions every control from this class's resource bundle. A button click goes
 * through a proxy to an inner action class. That class stores the organization key in the UI
 * context and dispatches by method name to an actionXxx_actionPerformed hook, which is empty here.
 * Every request context built here names the same handler class.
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
 * Abstract, so every screen built from it is a subclass instance; the empty hook methods below do
 * nothing unless that subclass overrides them.
 */
public abstract class AbstractDownLoadFullElecInvoiceUI extends CommRptBaseConditionUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractDownLoadFullElecInvoiceUI.class);
    /**
     * Each label container pairs a caption with the editor attached to it through setBoundEditor
     * in initUIContentLayout.
     */
    protected KDLabelContainer contCompany;
    protected KDLabelContainer contSupplier;
    protected KDLabelContainer contStartTime;
    protected KDLabelContainer contEndTime;
    protected KDLabelContainer contInvoiceNumber;
    protected KDLabel kDLabelInvoiceType;
    protected KDLabel kDLabelInvoiceStatus;
    protected KDLabel kDLabelConfirmState;
    /**
     * The buttons get no listener of their own; jbInit binds each to a proxy of its action, so
     * clicks go through the action classes.
     */
    protected KDWorkButton btnDownLoad;
    protected KDWorkButton btnDownLoadDetail;
    protected KDScrollPane kDScrollPane1;
    /**
     * Of all these check boxes only chkNormal gets a listener in jbInit; the others just hold a
     * checked state.
     */
    protected KDCheckBox chkFullElecSpecial;
    protected KDCheckBox chkFullElecCommon;
    protected KDCheckBox chkNormal;
    protected KDCheckBox chkRed;
    protected KDCheckBox chkCancel;
    protected KDCheckBox chkOutOfControl;
    protected KDCheckBox chkAbnormal;
    protected KDCheckBox chkUnCheck;
    protected KDCheckBox chkCheck;
    protected KDCheckBox chkConfirmed;
    protected KDCheckBox chkPartRed;
    protected KDCheckBox chkFullRed;
    protected KDCheckBox chkRedConfirm;
    /**
     * Both prompt boxes allow multiple selection, so each may hold more than one company or
     * supplier at once.
     */
    protected KDBizPromptBox prmtCompany;
    protected KDBizPromptBox prmtSupplier;
    protected KDDatePicker startTime;
    protected KDDatePicker endTime;
    protected KDTextField txtInvoiceNumber;
    /**
     * Read-only output area shown inside kDScrollPane1 once initUIContentLayout adds it to the
     * viewport.
     */
    protected KDTextArea txtResult;
    /**
     * These stay null until jbInit creates them, which must happen before the buttons are bound
     * because the proxies wrap these same instances.
     */
    protected ActionDownLoad actionDownLoad = null;
    protected ActionDownLoadDetail actionDownLoadDetail = null;
    protected ActionOK actionOK = null;
    /**
     * output class constructor
     */
    public AbstractDownLoadFullElecInvoiceUI() throws Exception
    {
        // The parent is built first so that the action manager, service context and other
        // inherited helpers exist before jbInit uses them.
        super();
        // jbInit creates and configures every control, so initUIP runs after it and sees the
        // finished components.
        this.jbInit();
        this.initUIP();
        
    }

    /**
     * output jbInit method
     */
    private void jbInit() throws Exception
    {
        // resHelper has to be set before any action is created, because each inner action
        // constructor reads its description and name from resHelper.
        this.resHelper = new ResourceBundleHelper(AbstractDownLoadFullElecInvoiceUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        //actionDownLoad
        this.actionDownLoad = new ActionDownLoad(this);
        // Registered under a string equal to the field name, so anything that looks the action up
        // by name depends on this exact spelling.
        getActionManager().registerAction("actionDownLoad", actionDownLoad);
         // Every action gets its own PermissionService instance attached right after it is
         // registered.
         this.actionDownLoad.addService(new PermissionService());
        //actionDownLoadDetail
        this.actionDownLoadDetail = new ActionDownLoadDetail(this);
        getActionManager().registerAction("actionDownLoadDetail", actionDownLoadDetail);
         this.actionDownLoadDetail.addService(new PermissionService());
        //actionOK
        this.actionOK = new ActionOK(this);
        getActionManager().registerAction("actionOK", actionOK);
         this.actionOK.addService(new PermissionService());
        // Creates every component before any property is set, so the later setName and setText
        // steps never meet a null field.
        this.contCompany = new KDLabelContainer();
        this.contSupplier = new KDLabelContainer();
        this.contStartTime = new KDLabelContainer();
        this.contEndTime = new KDLabelContainer();
        this.contInvoiceNumber = new KDLabelContainer();
        this.kDLabelInvoiceType = new KDLabel();
        this.kDLabelInvoiceStatus = new KDLabel();
        this.kDLabelConfirmState = new KDLabel();
        this.btnDownLoad = new KDWorkButton();
        this.btnDownLoadDetail = new KDWorkButton();
        this.kDScrollPane1 = new KDScrollPane();
        this.chkFullElecSpecial = new KDCheckBox();
        this.chkFullElecCommon = new KDCheckBox();
        this.chkNormal = new KDCheckBox();
        this.chkRed = new KDCheckBox();
        this.chkCancel = new KDCheckBox();
        this.chkOutOfControl = new KDCheckBox();
        this.chkAbnormal = new KDCheckBox();
        this.chkUnCheck = new KDCheckBox();
        this.chkCheck = new KDCheckBox();
        this.chkConfirmed = new KDCheckBox();
        this.chkPartRed = new KDCheckBox();
        this.chkFullRed = new KDCheckBox();
        this.chkRedConfirm = new KDCheckBox();
        this.prmtCompany = new KDBizPromptBox();
        this.prmtSupplier = new KDBizPromptBox();
        this.startTime = new KDDatePicker();
        this.endTime = new KDDatePicker();
        this.txtInvoiceNumber = new KDTextField();
        this.txtResult = new KDTextArea();
        // Each component's name is set to the text of its field name, which keeps names and fields
        // matched one to one.
        this.contCompany.setName("contCompany");
        this.contSupplier.setName("contSupplier");
        this.contStartTime.setName("contStartTime");
        this.contEndTime.setName("contEndTime");
        this.contInvoiceNumber.setName("contInvoiceNumber");
        this.kDLabelInvoiceType.setName("kDLabelInvoiceType");
        this.kDLabelInvoiceStatus.setName("kDLabelInvoiceStatus");
        this.kDLabelConfirmState.setName("kDLabelConfirmState");
        this.btnDownLoad.setName("btnDownLoad");
        this.btnDownLoadDetail.setName("btnDownLoadDetail");
        this.kDScrollPane1.setName("kDScrollPane1");
        this.chkFullElecSpecial.setName("chkFullElecSpecial");
        this.chkFullElecCommon.setName("chkFullElecCommon");
        this.chkNormal.setName("chkNormal");
        this.chkRed.setName("chkRed");
        this.chkCancel.setName("chkCancel");
        this.chkOutOfControl.setName("chkOutOfControl");
        this.chkAbnormal.setName("chkAbnormal");
        this.chkUnCheck.setName("chkUnCheck");
        this.chkCheck.setName("chkCheck");
        this.chkConfirmed.setName("chkConfirmed");
        this.chkPartRed.setName("chkPartRed");
        this.chkFullRed.setName("chkFullRed");
        this.chkRedConfirm.setName("chkRedConfirm");
        this.prmtCompany.setName("prmtCompany");
        this.prmtSupplier.setName("prmtSupplier");
        this.startTime.setName("startTime");
        this.endTime.setName("endTime");
        this.txtInvoiceNumber.setName("txtInvoiceNumber");
        this.txtResult.setName("txtResult");
        // contCompany		
        this.contCompany.setBoundLabelText(resHelper.getString("contCompany.boundLabelText"));		
        // All five containers use a 90-pixel caption, so their editors all start at the same
        // horizontal offset within each 270-pixel container.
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
        // setText comes after setAction, so the caption that stays on the button is the bundle
        // value for btnDownLoad.text.
        this.btnDownLoad.setText(resHelper.getString("btnDownLoad.text"));
        // btnDownLoadDetail
        this.btnDownLoadDetail.setAction((IItemAction)ActionProxyFactory.getProxy(actionDownLoadDetail, new Class[] { IItemAction.class }, getServiceContext()));		
        // Same order as above: the bundle text for btnDownLoadDetail.text replaces whatever the
        // action binding set earlier.
        this.btnDownLoadDetail.setText(resHelper.getString("btnDownLoadDetail.text"));
        // chkFullElecSpecial		
        this.chkFullElecSpecial.setText(resHelper.getString("chkFullElecSpecial.text"));
        // chkFullElecCommon		
        this.chkFullElecCommon.setText(resHelper.getString("chkFullElecCommon.text"));
        // chkNormal		
        this.chkNormal.setText(resHelper.getString("chkNormal.text"));
        // The listener wraps the hook in a fixed sequence: beforeActionPerformed first, then the
        // hook, with afterActionPerformed in a finally block.
        this.chkNormal.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                AbstractDownLoadFullElecInvoiceUI.this.beforeActionPerformed(e);
                try {
                    // Calls the chkNormal hook, which is empty in this class.
                    AbstractDownLoadFullElecInvoiceUI.this.chkNormal_actionPerformed(e);
                } catch (Exception exc) {
                    // Any exception from the hook goes to handUIException and does not propagate
                    // out of the listener.
                    AbstractDownLoadFullElecInvoiceUI.this.handUIException(exc);
                } finally {
                    // Runs whether the hook returned normally or threw, so before and after calls
                    // always come in pairs.
                    AbstractDownLoadFullElecInvoiceUI.this.afterActionPerformed(e);
                }
            }
        });

        // chkRed		
        this.chkRed.setText(resHelper.getString("chkRed.text"));
        // chkCancel		
        this.chkCancel.setText(resHelper.getString("chkCancel.text"));
        // chkOutOfControl		
        this.chkOutOfControl.setText(resHelper.getString("chkOutOfControl.text"));
        // chkAbnormal		
        this.chkAbnormal.setText(resHelper.getString("chkAbnormal.text"));
        // chkUnCheck		
        this.chkUnCheck.setText(resHelper.getString("chkUnCheck.text"));
        // chkCheck		
        this.chkCheck.setText(resHelper.getString("chkCheck.text"));
        // chkConfirmed		
        this.chkConfirmed.setText(resHelper.getString("chkConfirmed.text"));
        // chkPartRed		
        this.chkPartRed.setText(resHelper.getString("chkPartRed.text"));
        // chkFullRed		
        this.chkFullRed.setText(resHelper.getString("chkFullRed.text"));
        // chkRedConfirm		
        this.chkRedConfirm.setText(resHelper.getString("chkRedConfirm.text"));
        // prmtCompany		
        this.prmtCompany.setRequired(true);
        // The company picker is required and reads its choices from the named company query.
        this.prmtCompany.setQueryInfo("com.dornemex.eas.basedata.org.app.CompanyOrgUnitQuery");		
        // Commit and edit use the number field while the display shows the name, so what the user
        // sees differs from what is stored.
        this.prmtCompany.setCommitFormat("$number$");		
        this.prmtCompany.setEditFormat("$number$");		
        this.prmtCompany.setDisplayFormat("$name$");		
        // Multi-selection means the company value may hold several organizations rather than one.
        this.prmtCompany.setEnabledMultiSelection(true);
        // prmtSupplier		
        this.prmtSupplier.setQueryInfo("com.dornemex.eas.tm.im.app.F7SupplierCompanyQueryWithDefaultStandard");		
        this.prmtSupplier.setCommitFormat("$number$");		
        this.prmtSupplier.setDisplayFormat("$name$");		
        this.prmtSupplier.setEditFormat("$number$");		
        // Suppliers can also be chosen several at a time.
        this.prmtSupplier.setEnabledMultiSelection(true);
        // startTime		
        this.startTime.setRequired(true);
        // endTime		
        this.endTime.setRequired(true);
        // txtResult		
        this.txtResult.setEditable(false);
        // Both calls reach methods with empty bodies, so no field bindings or UI states are set up
        // here.
        this.registerBindings();
        this.registerUIState();
    }


    /**
     * output getUIMultiToolBar method
     */
    public KDToolBar[] getUIMultiToolBar()
    {
        // Copies the parent's toolbars into a list and adds none of its own.
        List list = new ArrayList();
        KDToolBar[] bars =  super.getUIMultiToolBar();
        // A null result from the parent becomes an empty array: for example, if super returns
        // null, the list stays empty and a zero-length KDToolBar array is returned.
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
        // With the layout set to null every child needs explicit bounds; the panel is 600 by 500
        // pixels placed at (10, 10).
        this.setBounds(new Rectangle(10, 10, 600, 500));
        this.setLayout(null);
        // The fields form a two-column grid, left at x 10 and right near x 320, with rows at y 10,
        // 40 and 70, each 30 pixels apart.
        contCompany.setBounds(new Rectangle(10, 10, 270, 19));
        this.add(contCompany, null);
        contSupplier.setBounds(new Rectangle(320, 10, 270, 19));
        this.add(contSupplier, null);
        contStartTime.setBounds(new Rectangle(10, 40, 270, 19));
        this.add(contStartTime, null);
        contEndTime.setBounds(new Rectangle(319, 40, 270, 19));
        this.add(contEndTime, null);
        contInvoiceNumber.setBounds(new Rectangle(10, 70, 270, 19));
        this.add(contInvoiceNumber, null);
        // The check boxes sit in four rows at y 100, 127, 155 and 182, with a caption label at x
        // 10 and columns near x 99, 225, 352 and 461.
        kDLabelInvoiceType.setBounds(new Rectangle(10, 100, 59, 19));
        this.add(kDLabelInvoiceType, null);
        kDLabelInvoiceStatus.setBounds(new Rectangle(10, 127, 56, 19));
        this.add(kDLabelInvoiceStatus, null);
        // The red row at y 155 has no label of its own; the confirmation label jumps to y 182.
        kDLabelConfirmState.setBounds(new Rectangle(10, 182, 85, 19));
        this.add(kDLabelConfirmState, null);
        // The buttons are right-aligned: 391 plus 84 ends at 475, and the second starts 8 pixels
        // later at 483, ending at 591.
        btnDownLoad.setBounds(new Rectangle(391, 210, 84, 25));
        this.add(btnDownLoad, null);
        btnDownLoadDetail.setBounds(new Rectangle(483, 210, 108, 25));
        this.add(btnDownLoadDetail, null);
        // The result area spans x 10 to 590 and y 247 to 459, below the buttons that end at y 235.
        kDScrollPane1.setBounds(new Rectangle(10, 247, 580, 212));
        this.add(kDScrollPane1, null);
        chkFullElecSpecial.setBounds(new Rectangle(99, 100, 79, 19));
        this.add(chkFullElecSpecial, null);
        chkFullElecCommon.setBounds(new Rectangle(225, 100, 78, 19));
        this.add(chkFullElecCommon, null);
        chkNormal.setBounds(new Rectangle(99, 127, 110, 19));
        this.add(chkNormal, null);
        chkRed.setBounds(new Rectangle(99, 155, 111, 19));
        this.add(chkRed, null);
        chkCancel.setBounds(new Rectangle(352, 127, 83, 19));
        this.add(chkCancel, null);
        chkOutOfControl.setBounds(new Rectangle(225, 127, 112, 19));
        this.add(chkOutOfControl, null);
        chkAbnormal.setBounds(new Rectangle(461, 127, 110, 19));
        this.add(chkAbnormal, null);
        chkUnCheck.setBounds(new Rectangle(99, 182, 66, 19));
        this.add(chkUnCheck, null);
        chkCheck.setBounds(new Rectangle(225, 182, 109, 19));
        this.add(chkCheck, null);
        chkConfirmed.setBounds(new Rectangle(351, 182, 65, 19));
        this.add(chkConfirmed, null);
        chkPartRed.setBounds(new Rectangle(225, 155, 111, 19));
        this.add(chkPartRed, null);
        chkFullRed.setBounds(new Rectangle(352, 155, 111, 19));
        this.add(chkFullRed, null);
        chkRedConfirm.setBounds(new Rectangle(461, 155, 132, 19));
        this.add(chkRedConfirm, null);
        //contCompany
        contCompany.setBoundEditor(prmtCompany);
        //contSupplier
        contSupplier.setBoundEditor(prmtSupplier);
        //contStartTime
        contStartTime.setBoundEditor(startTime);
        //contEndTime
        contEndTime.setBoundEditor(endTime);
        //contInvoiceNumber
        contInvoiceNumber.setBoundEditor(txtInvoiceNumber);
        //kDScrollPane1
        kDScrollPane1.getViewport().add(txtResult, null);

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
     * output getUIHandlerClassName method
     */
    public String getUIHandlerClassName() {
        // Every request context built in this class names this one handler class.
        return "com.dornemex.eas.tm.im.app.DownLoadFullElecInvoiceUIHandler";
    }

    /**
     * output prepareInit method
     */
    public IUIActionPostman prepareInit() {
        // The parent may return no postman; a request context naming the handler is attached only
        // when one is returned.
        IUIActionPostman clientHanlder = super.prepareInit();
        if (clientHanlder != null) {
            RequestContext rq = new RequestContext();
            rq.setClassName(getUIHandlerClassName());
            clientHanlder.setRequestContext(rq);
        }
        return clientHanlder;
    }

	/**
	 * output isPrepareInit method
	 */
    public boolean isPrepareInit() {
    	// Returns false, as do all the isPrepare methods here.
    	return false;
    }

	/**
	 * output initUIP method
	 */
    protected void initUIP() {
        // Only delegates; it runs after jbInit because the constructor calls it last.
        super.initUIP();
    }

	/**
	 * output setDataObject method
	 */
	public void setDataObject(IObjectValue dataObject) {
		// Passes the data object to the parent unchanged.
		IObjectValue ov=dataObject;
       
        super.setDataObject(ov);
    }

	/**
	 * output loadFields method
	 */
	public void loadFields() {
		// Loading and storing fields go entirely through the inherited dataBinder; this class
		// registers no bindings of its own.
		dataBinder.loadFields();
	}

	/**
	 * output storeFields method
	 */
	public void storeFields(){
		// Writes control values back through the same inherited binder.
		dataBinder.storeFields();
	}

	/**
	 * output registerValidator method
	 */
    protected void registerValidator() {
        // Installs the validator returned by getValidator as the custom validator of the validate
        // helper.
        this.getValidateHelper().setCustomValidator(this.getValidator());
    }

	/**
	 * output setOprtState method
	 */
	public void setOprtState(String oprtType) {
		// Passes the operation state to the parent unchanged.
		super.setOprtState(oprtType);
	}		

	/**
	 * output chkNormal_actionPerformed method
	 */
	protected void chkNormal_actionPerformed(ActionEvent e) throws Exception {
	}

	/**
	 * output actionDownLoad_actionPerformed method
	 */
	public void actionDownLoad_actionPerformed(ActionEvent e) throws Exception {
	}

	/**
	 * output actionDownLoadDetail_actionPerformed method
	 */
	public void actionDownLoadDetail_actionPerformed(ActionEvent e) throws Exception {
	}

	/**
	 * output actionOK_actionPerformed method
	 */
	public void actionOK_actionPerformed(ActionEvent e) throws Exception {
	}

    /**
     * output prepareActionDownLoad method
     */
    public RequestContext prepareActionDownLoad(IItemAction itemAction) throws Exception {
    	// Each prepare method builds a new context naming the handler class, so no context is
    	// shared between calls.
    	RequestContext rq = new RequestContext();
    	if(rq != null)
            rq.setClassName(getUIHandlerClassName());
    	return rq;
    }

	/**
	 * output isPrepareActionDownLoad method
	 */
    public boolean isPrepareActionDownLoad() {
    	// Returns false, like the other isPrepare methods in this class.
    	return false;
    }

    /**
     * output prepareActionDownLoadDetail method
     */
    public RequestContext prepareActionDownLoadDetail(IItemAction itemAction) throws Exception {
    	// Same construction as for the download action, with a new context on each call.
    	RequestContext rq = new RequestContext();
    	if(rq != null)
            rq.setClassName(getUIHandlerClassName());
    	return rq;
    }

	/**
	 * output isPrepareActionDownLoadDetail method
	 */
    public boolean isPrepareActionDownLoadDetail() {
    	return false;
    }

    /**
     * output prepareActionOK method
     */
    public RequestContext prepareActionOK(IItemAction itemAction) throws Exception {
    	// Same pattern again for the OK action.
    	RequestContext rq = new RequestContext();
    	if(rq != null)
            rq.setClassName(getUIHandlerClassName());
    	return rq;
    }

	/**
	 * output isPrepareActionOK method
	 */
    public boolean isPrepareActionOK() {
    	return false;
    }

    /**
     * output ActionDownLoad class
     */
    protected class ActionDownLoad extends ItemAction {
    
		/**
		 * The no-argument constructor passes a null UI object; jbInit instead passes this form.
		 */
		public ActionDownLoad() {
        	this(null);
        }

        public ActionDownLoad(IUIObject uiObject) {
            super(uiObject);
            String _tempStr = null;
            
            // Descriptions and name come from bundle keys prefixed by the action class name, so
            // renaming the class means renaming the keys.
            _tempStr = resHelper.getString("ActionDownLoad.SHORT_DESCRIPTION");
            putValue("ShortDescription", _tempStr);
            _tempStr = resHelper.getString("ActionDownLoad.LONG_DESCRIPTION");
            putValue("LongDescription", _tempStr);
            _tempStr = resHelper.getString("ActionDownLoad.NAME");
            putValue("Name", _tempStr);
        }
        
        public void actionPerformed(ActionEvent e) {
            // The organization key from getOrgPK is put into the UI context before dispatch,
            // replacing any value from an earlier click.
            getUIContext().put("ORG.PK",getOrgPK(this));
			// The last string names the hook method to call, so renaming
			// actionDownLoad_actionPerformed without changing this string would break the link.
			this.innerActionPerformed("eas", AbstractDownLoadFullElecInvoiceUI.this, "ActionDownLoad", "actionDownLoad_actionPerformed", e);
        }
    }

    /**
     * output ActionDownLoadDetail class
     */
    protected class ActionDownLoadDetail extends ItemAction {
    
		public ActionDownLoadDetail() {
        	this(null);
        }

        public ActionDownLoadDetail(IUIObject uiObject) {
            super(uiObject);
            String _tempStr = null;
            
            // Bundle keys for this action use the ActionDownLoadDetail prefix.
            _tempStr = resHelper.getString("ActionDownLoadDetail.SHORT_DESCRIPTION");
            putValue("ShortDescription", _tempStr);
            _tempStr = resHelper.getString("ActionDownLoadDetail.LONG_DESCRIPTION");
            putValue("LongDescription", _tempStr);
            _tempStr = resHelper.getString("ActionDownLoadDetail.NAME");
            putValue("Name", _tempStr);
        }
        
        public void actionPerformed(ActionEvent e) {
            getUIContext().put("ORG.PK",getOrgPK(this));
			// Dispatches to actionDownLoadDetail_actionPerformed by name, after the organization
			// key is stored.
			this.innerActionPerformed("eas", AbstractDownLoadFullElecInvoiceUI.this, "ActionDownLoadDetail", "actionDownLoadDetail_actionPerformed", e);
        }
    }

    /**
     * output ActionOK class
     */
    protected class ActionOK extends ItemAction {
    
		public ActionOK() {
        	this(null);
        }

        public ActionOK(IUIObject uiObject) {
            super(uiObject);
            String _tempStr = null;
                // The OK action starts disabled, unlike the two download actions, and no button in
                // this layout is bound to it.
                this.setEnabled(false);
            
            _tempStr = resHelper.getString("ActionOK.SHORT_DESCRIPTION");
            putValue("ShortDescription", _tempStr);
            _tempStr = resHelper.getString("ActionOK.LONG_DESCRIPTION");
            putValue("LongDescription", _tempStr);
            _tempStr = resHelper.getString("ActionOK.NAME");
            putValue("Name", _tempStr);
        }

        public void actionPerformed(ActionEvent e) {
            getUIContext().put("ORG.PK",getOrgPK(this));
			// Like the other actions, it stores the organization key first and then dispatches to
			// actionOK_actionPerformed by name.
			this.innerActionPerformed("eas", AbstractDownLoadFullElecInvoiceUI.this, "ActionOK", "actionOK_actionPerformed", e);
        }
    }

    /**
     * output getMetaDataPK method
     */
    public IMetaDataPK getMetaDataPK() {
        // The metadata key pairs this class's package with the form's name,
        // DownLoadFullElecInvoiceUI.
        return new MetaDataPK("com.dornemex.eas.tm.im.client", "DownLoadFullElecInvoiceUI");
    }




}
