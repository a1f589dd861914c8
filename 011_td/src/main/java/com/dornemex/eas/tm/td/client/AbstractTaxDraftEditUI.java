/*
 * Builds the edit form for a tax draft record (TaxDraftRecordInfo). The constructor creates every
 * widget, configures the inherited save action and three extra actions (audit, unaudit, comfire),
 * and binds each widget to a property of the record; the layout methods then place the widgets at
 * fixed pixel positions. The record lives in editData, which setDataObject sets. loadFields and
 * storeFields move values through the data binder. registerValidator registers the same twenty
 * property names for save validation, and getSelectors lists them too, taking related objects
 * either whole or as id, number and name. Each extra action enters its *_actionPerformed method
 * through innerActionPerformed, and the prepare* methods build RequestContexts tagged with the
 * handler class name from getUIHandlerClassName.
 */
package com.dornemex.eas.tm.td.client;

import com.dornemex.bos.appframework.client.servicebinding.ActionProxyFactory;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDDatePicker;
import com.dornemex.bos.ctrl.swing.KDLabel;
import com.dornemex.bos.ctrl.swing.KDLabelContainer;
import com.dornemex.bos.ctrl.swing.KDScrollPane;
import com.dornemex.bos.ctrl.swing.KDTextArea;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.ctrl.swing.KDToolBar;
import com.dornemex.bos.ctrl.swing.KDWorkButton;
import com.dornemex.bos.ctrl.swing.StringUtils;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IItemAction;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.client.EditUI;
import com.dornemex.eas.framework.client.service.NetFunctionService;
import com.dornemex.eas.framework.client.service.PermissionService;
import com.dornemex.eas.framework.client.service.UserMonitorService;
import com.dornemex.eas.tm.td.TaxDraftRecordInfo;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.util.enums.EnumUtils;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import javax.swing.KeyStroke;

import org.apache.log4j.Logger;

/**
 * The class is declared abstract, so only a subclass is ever instantiated. The empty
 * actionAudit_actionPerformed, actionUnAudit_actionPerformed and actionComfire_actionPerformed
 * methods are the hooks that subclass overrides to give those buttons their work.
 */
public abstract class AbstractTaxDraftEditUI extends EditUI{
	private static final Logger logger = CoreUIObject.getLogger(AbstractTaxDraftEditUI.class);
    protected KDLabelContainer kDLabelContainer1;
    protected KDLabelContainer kDLabelContainer6;
    protected KDLabelContainer kDLabelContainer7;
    protected KDLabelContainer kDLabelContainer8;
    //报表开始日期
    protected KDLabelContainer kDLabelContainer9;
    //报表结束日期
    protected KDLabelContainer kDLabelContainer11;
    protected KDLabelContainer kDLabelContainer12;    
    //报表生成期间
    protected KDLabelContainer kDLabelContainer2;
    //草稿类型
    protected KDLabelContainer selectDraftRecordTypeContainer;
    protected KDLabelContainer kDLabelContainer10;
    protected KDLabelContainer prmtRelateAccountContainer;
    protected KDLabelContainer prmtRelateNextAccountContainer;
    //机构树
    protected KDLabelContainer orgTreeContainer;
    //期间到
    protected KDLabelContainer kDLabelContainer3;
    //期间从
    protected KDLabelContainer kDLabelContainer4;
    protected KDLabelContainer kDLabelContainer13;
    protected KDLabelContainer contBuildingTaxesGroup;
    //模版链接
    protected KDLabelContainer labelContainer;
    protected KDLabel kDLabel1;
    protected KDScrollPane kDScrollPane1;
    protected KDLabelContainer prmtRelateDraftRecordContainer;
    protected KDComboBox subPeriodType;
    protected KDTextField number;
    protected KDTextField name;
    protected KDBizPromptBox prmtCompanyOrgUnit;
    protected KDDatePicker startDate;
    protected KDDatePicker endDate;
    protected KDComboBox selectStates;
    //报表生成期间
    protected KDBizPromptBox prmtPeriod;
    protected KDComboBox selectDraftRecordType;
    //税目类型
    protected KDBizPromptBox prmtTaxType;
    protected KDBizPromptBox prmtRelateAccount;
    protected KDBizPromptBox prmtRelateNextAccount;
    protected KDBizPromptBox prmtOrgTree;
    protected KDBizPromptBox prmtPeriodTo;
    protected KDBizPromptBox prmtPeriodFrom;
    //清单
    protected KDBizPromptBox prmtBillRange;
    protected KDBizPromptBox prmtBuildingTaxesGroup;
    //关联报表模板
    protected KDBizPromptBox prmtTempletReport;
    protected KDTextArea discription;
    protected KDBizPromptBox prmtRelateDraftRecord;
    protected KDWorkButton btnAudit;
    protected KDWorkButton btnUnAudit;
    protected KDWorkButton btnComfire;
    /**
     * Holds the record being edited. It starts null and only setDataObject assigns it, by casting
     * the incoming value, so code that reads it before a data object arrives sees null. The
     * constructor sets defaultObjectName to this field's name, "editData".
     */
    protected TaxDraftRecordInfo editData = null;
    /**
     * These three fields hold instances of the inner ItemAction classes of the same names. They
     * stay null until jbInit creates them, and jbInit must do so before wiring the toolbar
     * buttons, because each button's action is a proxy built around one of these objects.
     */
    protected actionAudit actionAudit = null;
    protected actionUnAudit actionUnAudit = null;
    protected actionComfire actionComfire = null;
    /**
     * output class constructor
     */
    public AbstractTaxDraftEditUI() throws Exception
    {
        super();
        // The super() call comes first so that the inherited actionSave and the inherited buttons
        // (btnSave, btnSubmit, the navigation buttons) exist before jbInit configures them.
        // initUIP runs only after jbInit has built and bound every widget.
        this.defaultObjectName = "editData";
        jbInit();
        initUIP();
    }

    /**
     * output jbInit method
     */
    private void jbInit() throws Exception
    {
        // The resource helper must be assigned before anything else in jbInit. The title, every
        // label text and the constructors of the three inner action classes all read strings from
        // it, which is why actionAudit and the others are created only after this line.
        this.resHelper = new ResourceBundleHelper(AbstractTaxDraftEditUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        String _tempStr = null;
        //actionSave
        actionSave.setEnabled(true);
        actionSave.setDaemonRun(false);

        // Save is reachable with Shift+Ctrl+S. Its texts come from keys prefixed "ActionSave.",
        // while the inner actions read keys prefixed with their lower-case class names (for
        // example "actionAudit.NAME"), so new texts must go under the matching prefix.
        actionSave.putValue(ItemAction.ACCELERATOR_KEY,KeyStroke.getKeyStroke("shift ctrl S"));
        _tempStr = resHelper.getString("ActionSave.SHORT_DESCRIPTION");
        actionSave.putValue(ItemAction.SHORT_DESCRIPTION, _tempStr);
        _tempStr = resHelper.getString("ActionSave.LONG_DESCRIPTION");
        actionSave.putValue(ItemAction.LONG_DESCRIPTION, _tempStr);
        _tempStr = resHelper.getString("ActionSave.NAME");
        actionSave.putValue(ItemAction.NAME, _tempStr);
        this.actionSave.setBindWorkFlow(true);
        // Save carries three services: permission, net function and user monitor. Audit, unaudit
        // and comfire each receive only PermissionService, so they skip the other two.
        this.actionSave.addService(new PermissionService());
        this.actionSave.addService(new NetFunctionService());
        this.actionSave.addService(new UserMonitorService());
        //actionAudit
        actionAudit = new actionAudit(this);
        // The registration key is the same string each inner class passes as the action name to
        // innerActionPerformed. If you rename one, keep both strings identical.
        getActionManager().registerAction("actionAudit", actionAudit);
        this.actionAudit.addService(new PermissionService());
        //actionUnAudit
        actionUnAudit = new actionUnAudit(this);
        getActionManager().registerAction("actionUnAudit", actionUnAudit);
        this.actionUnAudit.addService(new PermissionService());
        //actionComfire
        actionComfire = new actionComfire(this);
        getActionManager().registerAction("actionComfire", actionComfire);
        this.actionComfire.addService(new PermissionService());
        // Every widget is constructed before any of them is configured. registerBindings at the
        // end of jbInit hands these references to the data binder, so a widget created after that
        // call would have no binding.
        this.kDLabelContainer1 = new KDLabelContainer();
        this.kDLabelContainer6 = new KDLabelContainer();
        this.kDLabelContainer7 = new KDLabelContainer();
        this.kDLabelContainer8 = new KDLabelContainer();
        this.kDLabelContainer9 = new KDLabelContainer();
        this.kDLabelContainer11 = new KDLabelContainer();
        this.kDLabelContainer12 = new KDLabelContainer();
        this.kDLabelContainer2 = new KDLabelContainer();
        this.selectDraftRecordTypeContainer = new KDLabelContainer();
        this.kDLabelContainer10 = new KDLabelContainer();
        this.prmtRelateAccountContainer = new KDLabelContainer();
        this.prmtRelateNextAccountContainer = new KDLabelContainer();
        this.orgTreeContainer = new KDLabelContainer();
        this.kDLabelContainer3 = new KDLabelContainer();
        this.kDLabelContainer4 = new KDLabelContainer();
        this.kDLabelContainer13 = new KDLabelContainer();
        this.contBuildingTaxesGroup = new KDLabelContainer();
        this.labelContainer = new KDLabelContainer();
        this.kDLabel1 = new KDLabel();
        this.kDScrollPane1 = new KDScrollPane();
        this.prmtRelateDraftRecordContainer = new KDLabelContainer();
        this.subPeriodType = new KDComboBox();
        this.number = new KDTextField();
        this.name = new KDTextField();
        this.prmtCompanyOrgUnit = new KDBizPromptBox();
        this.startDate = new KDDatePicker();
        this.endDate = new KDDatePicker();
        this.selectStates = new KDComboBox();
        this.prmtPeriod = new KDBizPromptBox();
        this.selectDraftRecordType = new KDComboBox();
        this.prmtTaxType = new KDBizPromptBox();
        this.prmtRelateAccount = new KDBizPromptBox();
        this.prmtRelateNextAccount = new KDBizPromptBox();
        this.prmtOrgTree = new KDBizPromptBox();
        this.prmtPeriodTo = new KDBizPromptBox();
        this.prmtPeriodFrom = new KDBizPromptBox();
        this.prmtBillRange = new KDBizPromptBox();
        this.prmtBuildingTaxesGroup = new KDBizPromptBox();
        this.prmtTempletReport = new KDBizPromptBox();
        this.discription = new KDTextArea();
        this.prmtRelateDraftRecord = new KDBizPromptBox();
        this.btnAudit = new KDWorkButton();
        this.btnUnAudit = new KDWorkButton();
        this.btnComfire = new KDWorkButton();
        this.kDLabelContainer1.setName("kDLabelContainer1");
        this.kDLabelContainer6.setName("kDLabelContainer6");
        this.kDLabelContainer7.setName("kDLabelContainer7");
        this.kDLabelContainer8.setName("kDLabelContainer8");
        this.kDLabelContainer9.setName("kDLabelContainer9");
        this.kDLabelContainer11.setName("kDLabelContainer11");
        this.kDLabelContainer12.setName("kDLabelContainer12");
        this.kDLabelContainer2.setName("kDLabelContainer2");
        this.selectDraftRecordTypeContainer.setName("selectDraftRecordTypeContainer");
        this.kDLabelContainer10.setName("kDLabelContainer10");
        this.prmtRelateAccountContainer.setName("prmtRelateAccountContainer");
        this.prmtRelateNextAccountContainer.setName("prmtRelateNextAccountContainer");
        this.orgTreeContainer.setName("orgTreeContainer");
        this.kDLabelContainer3.setName("kDLabelContainer3");
        this.kDLabelContainer4.setName("kDLabelContainer4");
        this.kDLabelContainer13.setName("kDLabelContainer13");
        this.contBuildingTaxesGroup.setName("contBuildingTaxesGroup");
        this.labelContainer.setName("labelContainer");
        this.kDLabel1.setName("kDLabel1");
        this.kDScrollPane1.setName("kDScrollPane1");
        this.prmtRelateDraftRecordContainer.setName("prmtRelateDraftRecordContainer");
        this.subPeriodType.setName("subPeriodType");
        this.number.setName("number");
        this.name.setName("name");
        this.prmtCompanyOrgUnit.setName("prmtCompanyOrgUnit");
        this.startDate.setName("startDate");
        this.endDate.setName("endDate");
        this.selectStates.setName("selectStates");
        this.prmtPeriod.setName("prmtPeriod");
        this.selectDraftRecordType.setName("selectDraftRecordType");
        this.prmtTaxType.setName("prmtTaxType");
        this.prmtRelateAccount.setName("prmtRelateAccount");
        this.prmtRelateNextAccount.setName("prmtRelateNextAccount");
        this.prmtOrgTree.setName("prmtOrgTree");
        this.prmtPeriodTo.setName("prmtPeriodTo");
        this.prmtPeriodFrom.setName("prmtPeriodFrom");
        this.prmtBillRange.setName("prmtBillRange");
        this.prmtBuildingTaxesGroup.setName("prmtBuildingTaxesGroup");
        this.prmtTempletReport.setName("prmtTempletReport");
        this.discription.setName("discription");
        this.prmtRelateDraftRecord.setName("prmtRelateDraftRecord");
        this.btnAudit.setName("btnAudit");
        this.btnUnAudit.setName("btnUnAudit");
        this.btnComfire.setName("btnComfire");
        // CoreUI		
        this.btnSave.setText(resHelper.getString("btnSave.text"));		
        // Save and submit get their text and tooltip from resources and their icons from
        // EASResource under "imgTbtn_save" and "imgTbtn_submit".
        this.btnSave.setToolTipText(resHelper.getString("btnSave.toolTipText"));		
        this.btnSave.setIcon(EASResource.getIcon("imgTbtn_save"));		
        this.btnSubmit.setText(resHelper.getString("btnSubmit.text"));		
        this.btnSubmit.setToolTipText(resHelper.getString("btnSubmit.toolTipText"));		
        this.btnSubmit.setIcon(EASResource.getIcon("imgTbtn_submit"));		
        // The cancel, navigation, print, print preview and attachment buttons are hidden here.
        // initUIToolBarLayout still adds all of them to the toolbar, so they remain present but
        // invisible, and setVisible(true) alone would bring any one of them back.
        this.btnCancelCancel.setVisible(false);		
        this.btnCancel.setVisible(false);		
        this.btnFirst.setVisible(false);		
        this.btnPre.setVisible(false);		
        this.btnNext.setVisible(false);		
        this.btnLast.setVisible(false);		
        this.btnPrint.setVisible(false);		
        this.btnPrintPreview.setVisible(false);		
        this.btnAttachment.setVisible(false);
        // kDLabelContainer1		
        this.kDLabelContainer1.setBoundLabelText(resHelper.getString("kDLabelContainer1.boundLabelText"));		
        // Every label container is configured the same way: a 100-pixel bound label with
        // underlined text. initUIContentLayout then gives each container a width of 310 pixels.
        this.kDLabelContainer1.setBoundLabelLength(100);		
        this.kDLabelContainer1.setBoundLabelUnderline(true);
        // kDLabelContainer6		
        this.kDLabelContainer6.setBoundLabelText(resHelper.getString("kDLabelContainer6.boundLabelText"));		
        this.kDLabelContainer6.setBoundLabelLength(100);		
        this.kDLabelContainer6.setBoundLabelUnderline(true);
        // kDLabelContainer7		
        this.kDLabelContainer7.setBoundLabelText(resHelper.getString("kDLabelContainer7.boundLabelText"));		
        this.kDLabelContainer7.setBoundLabelLength(100);		
        this.kDLabelContainer7.setBoundLabelUnderline(true);
        // kDLabelContainer8		
        this.kDLabelContainer8.setBoundLabelText(resHelper.getString("kDLabelContainer8.boundLabelText"));		
        this.kDLabelContainer8.setBoundLabelLength(100);		
        this.kDLabelContainer8.setBoundLabelUnderline(true);
        // kDLabelContainer9		
        this.kDLabelContainer9.setBoundLabelText(resHelper.getString("kDLabelContainer9.boundLabelText"));		
        this.kDLabelContainer9.setBoundLabelLength(100);		
        this.kDLabelContainer9.setBoundLabelUnderline(true);
        // kDLabelContainer11		
        this.kDLabelContainer11.setBoundLabelText(resHelper.getString("kDLabelContainer11.boundLabelText"));		
        this.kDLabelContainer11.setBoundLabelLength(100);		
        this.kDLabelContainer11.setBoundLabelUnderline(true);
        // kDLabelContainer12		
        this.kDLabelContainer12.setBoundLabelText(resHelper.getString("kDLabelContainer12.boundLabelText"));		
        this.kDLabelContainer12.setBoundLabelLength(100);		
        this.kDLabelContainer12.setBoundLabelUnderline(true);
        // kDLabelContainer2		
        this.kDLabelContainer2.setBoundLabelText(resHelper.getString("kDLabelContainer2.boundLabelText"));		
        this.kDLabelContainer2.setBoundLabelLength(100);		
        this.kDLabelContainer2.setBoundLabelUnderline(true);
        // selectDraftRecordTypeContainer		
        this.selectDraftRecordTypeContainer.setBoundLabelText(resHelper.getString("selectDraftRecordTypeContainer.boundLabelText"));		
        this.selectDraftRecordTypeContainer.setBoundLabelLength(100);		
        this.selectDraftRecordTypeContainer.setBoundLabelUnderline(true);
        // kDLabelContainer10		
        this.kDLabelContainer10.setBoundLabelText(resHelper.getString("kDLabelContainer10.boundLabelText"));		
        this.kDLabelContainer10.setBoundLabelLength(100);		
        this.kDLabelContainer10.setBoundLabelUnderline(true);		
        // The containers for the tax type (kDLabelContainer10) and the bill range
        // (kDLabelContainer13) are disabled, and prmtTaxType is disabled further down. Nothing in
        // this class enables them again, so in this form they show values but do not take input.
        this.kDLabelContainer10.setEnabled(false);
        // prmtRelateAccountContainer		
        this.prmtRelateAccountContainer.setBoundLabelText(resHelper.getString("prmtRelateAccountContainer.boundLabelText"));		
        this.prmtRelateAccountContainer.setBoundLabelLength(100);		
        this.prmtRelateAccountContainer.setBoundLabelUnderline(true);
        // prmtRelateNextAccountContainer		
        this.prmtRelateNextAccountContainer.setBoundLabelText(resHelper.getString("prmtRelateNextAccountContainer.boundLabelText"));		
        this.prmtRelateNextAccountContainer.setBoundLabelLength(100);		
        this.prmtRelateNextAccountContainer.setBoundLabelUnderline(true);
        // orgTreeContainer		
        this.orgTreeContainer.setBoundLabelText(resHelper.getString("orgTreeContainer.boundLabelText"));		
        this.orgTreeContainer.setBoundLabelLength(100);		
        this.orgTreeContainer.setBoundLabelUnderline(true);
        // kDLabelContainer3		
        this.kDLabelContainer3.setBoundLabelText(resHelper.getString("kDLabelContainer3.boundLabelText"));		
        this.kDLabelContainer3.setBoundLabelLength(100);		
        this.kDLabelContainer3.setBoundLabelUnderline(true);
        // kDLabelContainer4		
        this.kDLabelContainer4.setBoundLabelText(resHelper.getString("kDLabelContainer4.boundLabelText"));		
        this.kDLabelContainer4.setBoundLabelLength(100);		
        this.kDLabelContainer4.setBoundLabelUnderline(true);
        // kDLabelContainer13		
        this.kDLabelContainer13.setBoundLabelText(resHelper.getString("kDLabelContainer13.boundLabelText"));		
        this.kDLabelContainer13.setBoundLabelLength(100);		
        this.kDLabelContainer13.setBoundLabelUnderline(true);		
        this.kDLabelContainer13.setEnabled(false);
        // contBuildingTaxesGroup		
        this.contBuildingTaxesGroup.setBoundLabelText(resHelper.getString("contBuildingTaxesGroup.boundLabelText"));		
        this.contBuildingTaxesGroup.setBoundLabelLength(100);		
        this.contBuildingTaxesGroup.setBoundLabelUnderline(true);		
        // The building taxes group is both disabled and hidden. Its prompt box is still bound to
        // "buildingTaxesGroup", selected in getSelectors and registered for Save validation, so
        // the property travels with the record even though the user never sees it.
        this.contBuildingTaxesGroup.setEnabled(false);		
        this.contBuildingTaxesGroup.setVisible(false);
        // labelContainer		
        this.labelContainer.setBoundLabelText(resHelper.getString("labelContainer.boundLabelText"));		
        this.labelContainer.setBoundLabelLength(100);		
        this.labelContainer.setBoundLabelUnderline(true);
        // kDLabel1		
        this.kDLabel1.setText(resHelper.getString("kDLabel1.text"));
        // prmtRelateDraftRecordContainer		
        this.prmtRelateDraftRecordContainer.setBoundLabelText(resHelper.getString("prmtRelateDraftRecordContainer.boundLabelText"));		
        this.prmtRelateDraftRecordContainer.setBoundLabelLength(100);		
        this.prmtRelateDraftRecordContainer.setBoundLabelUnderline(true);
        // subPeriodType
        this.subPeriodType.addItems(EnumUtils.getEnumList("com.dornemex.eas.tm.td.PeriodTypeEnum").toArray());
        // number		
        this.number.setMaxLength(2048);		
        this.number.setRequired(true);
        // name		
        this.name.setMaxLength(255);		
        this.name.setRequired(true);
        // prmtCompanyOrgUnit		
        this.prmtCompanyOrgUnit.setEditable(true);		
        this.prmtCompanyOrgUnit.setQueryInfo("com.dornemex.eas.scm.common.app.CompanyOrgUnitQuery");		
        this.prmtCompanyOrgUnit.setRequired(true);
        // startDate		
        this.startDate.setRequired(true);
        // endDate		
        this.endDate.setRequired(true);
        // selectStates
        this.selectStates.addItems(EnumUtils.getEnumList("com.dornemex.eas.tm.td.DraftStatusEnum").toArray());		
        // The status combo lists the DraftStatusEnum values but is disabled, so the user sees
        // draftStatus without being able to change it here.
        this.selectStates.setEnabled(false);
        // prmtPeriod		
        this.prmtPeriod.setEditable(true);		
        // The report period, period-from and period-to boxes all draw from F7PeriodQuery. None of
        // the three sets display, edit or commit formats in this method, unlike the account, org
        // tree, bill range, building group, template and related record boxes.
        this.prmtPeriod.setQueryInfo("com.dornemex.eas.tm.td.app.F7PeriodQuery");		
        this.prmtPeriod.setRequired(true);
        // selectDraftRecordType
        this.selectDraftRecordType.addItems(EnumUtils.getEnumList("com.dornemex.eas.tm.td.DraftRecordTypeEnum").toArray());
        this.selectDraftRecordType.setSelectedIndex(0);
        // prmtTaxType		
        this.prmtTaxType.setQueryInfo("com.dornemex.eas.tm.td.app.F7TaxDraftReportQuery");		
        this.prmtTaxType.setEnabled(false);
        // prmtRelateAccount		
        this.prmtRelateAccount.setQueryInfo("com.dornemex.eas.tm.td.basedata.app.AccountConfigOrgQuery");		
        // With these formats the box shows the picked item's name, while the text the user edits
        // and the value committed are its number. For example, an entry with number "A01" and name
        // "Main" displays "Main", and editing it shows "A01".
        this.prmtRelateAccount.setDisplayFormat("$name$");		
        this.prmtRelateAccount.setEditFormat("$number$");		
        this.prmtRelateAccount.setCommitFormat("$number$");
        // prmtRelateNextAccount		
        this.prmtRelateNextAccount.setQueryInfo("com.dornemex.eas.tm.td.app.F7AccountReportQuery");		
        this.prmtRelateNextAccount.setDisplayFormat("$name$");		
        this.prmtRelateNextAccount.setEditFormat("$number$");		
        this.prmtRelateNextAccount.setCommitFormat("$number$");
        // prmtOrgTree		
        this.prmtOrgTree.setDisplayFormat("$name$");		
        this.prmtOrgTree.setEditFormat("$number$");		
        this.prmtOrgTree.setCommitFormat("$number$");		
        this.prmtOrgTree.setQueryInfo("com.dornemex.eas.tm.td.app.F7TDOrgManagerQuery");		
        this.prmtOrgTree.setRequestFocusEnabled(false);
        // prmtPeriodTo		
        this.prmtPeriodTo.setQueryInfo("com.dornemex.eas.tm.td.app.F7PeriodQuery");
        // prmtPeriodFrom		
        this.prmtPeriodFrom.setQueryInfo("com.dornemex.eas.tm.td.app.F7PeriodQuery");
        // prmtBillRange		
        this.prmtBillRange.setQueryInfo("com.dornemex.eas.tm.td.basedata.app.F7TaxBillRangeQuery");		
        // Bill range commits by number like the other boxes but displays and edits by name,
        // whereas the account, org tree, building group, template and related record boxes edit by
        // number.
        this.prmtBillRange.setCommitFormat("$number$");		
        this.prmtBillRange.setDisplayFormat("$name$");		
        this.prmtBillRange.setEditFormat("$name$");
        // prmtBuildingTaxesGroup		
        this.prmtBuildingTaxesGroup.setQueryInfo("com.dornemex.eas.tm.td.est.app.RealEstateGroupF7Query");		
        this.prmtBuildingTaxesGroup.setCommitFormat("$number$");		
        this.prmtBuildingTaxesGroup.setDisplayFormat("$name$");		
        this.prmtBuildingTaxesGroup.setEditFormat("$number$");
        // prmtTempletReport		
        this.prmtTempletReport.setDisplayFormat("$name$");		
        this.prmtTempletReport.setEditFormat("$number$");		
        this.prmtTempletReport.setCommitFormat("$number$");		
        this.prmtTempletReport.setQueryInfo("com.dornemex.eas.tm.td.structure.app.TaxReportTemplateQuery");
        // discription		
        this.discription.setMaxLength(255);
        // prmtRelateDraftRecord		
        this.prmtRelateDraftRecord.setQueryInfo("com.dornemex.eas.tm.td.app.F7TaxDraftReportQuery");		
        this.prmtRelateDraftRecord.setDisplayFormat("$name$");		
        this.prmtRelateDraftRecord.setEditFormat("$number$");		
        this.prmtRelateDraftRecord.setCommitFormat("$number$");
        // btnAudit		
        this.btnAudit.setAction((IItemAction)ActionProxyFactory.getProxy(actionAudit, new Class[] { IItemAction.class }, getServiceContext()));		
        // setText and setIcon run after setAction, so the button keeps the "btnAudit.text" string
        // and the audit icon rather than any text setAction copies from the action. The action
        // itself is a proxy that ActionProxyFactory builds around actionAudit with the UI's
        // service context. btnUnAudit and btnComfire below follow the same order.
        this.btnAudit.setText(resHelper.getString("btnAudit.text"));		
        this.btnAudit.setIcon(EASResource.getIcon("imgTbtn_audit"));
        // btnUnAudit		
        this.btnUnAudit.setAction((IItemAction)ActionProxyFactory.getProxy(actionUnAudit, new Class[] { IItemAction.class }, getServiceContext()));		
        this.btnUnAudit.setText(resHelper.getString("btnUnAudit.text"));		
        this.btnUnAudit.setIcon(EASResource.getIcon("imgTbtn_unaudit"));
        // btnComfire		
        this.btnComfire.setAction((IItemAction)ActionProxyFactory.getProxy(actionComfire, new Class[] { IItemAction.class }, getServiceContext()));		
        this.btnComfire.setText(resHelper.getString("btnComfire.text"));		
        this.btnComfire.setIcon(EASResource.getIcon("imgTbtn_choose"));		
        // The comfire button is hidden, and its action starts disabled in its constructor, so in
        // the toolbar as built here it cannot be triggered.
        this.btnComfire.setVisible(false);

		// Bindings and UI state are registered last, after every widget field has been created and
		// configured, because registerBindings passes these widget references to the data binder.
		this.registerBindings();
		this.registerUIState();
    }

	@Override
	public KDToolBar[] getUIMultiToolBar(){
		// Copies the toolbars from super into a new list and returns them as a fresh array. When
		// super returns null, the result is an empty array, so this override never returns null.
		java.util.List list = new java.util.ArrayList();
		KDToolBar[] bars = super.getUIMultiToolBar();
		if (bars != null) {
			list.addAll(java.util.Arrays.asList(bars));
		}
		return (KDToolBar[])list.toArray(new KDToolBar[list.size()]);
	}

	public void initUIContentLayout() {
		// The null layout means every component sits at an absolute position on a 660 by 400 form.
		// There are two 310-pixel columns at x about 10 and 345, with rows roughly 24 pixels
		// apart: y 5, 27, 52, 76, 102, 127, 152, 176. The description pane is 644 wide and runs
		// from y 260 to 385.
		this.setBounds(new Rectangle(10, 10, 660, 400));
		this.setLayout(null);
		kDLabelContainer1.setBounds(new Rectangle(344, 50, 310, 19));
		this.add(kDLabelContainer1, null);
		kDLabelContainer6.setBounds(new Rectangle(11, 5, 310, 19));
		this.add(kDLabelContainer6, null);
		kDLabelContainer7.setBounds(new Rectangle(344, 4, 310, 19));
		this.add(kDLabelContainer7, null);
		kDLabelContainer8.setBounds(new Rectangle(11, 27, 310, 19));
		this.add(kDLabelContainer8, null);
		kDLabelContainer9.setBounds(new Rectangle(10, 102, 310, 19));
		this.add(kDLabelContainer9, null);
		kDLabelContainer11.setBounds(new Rectangle(345, 100, 310, 19));
		this.add(kDLabelContainer11, null);
		kDLabelContainer12.setBounds(new Rectangle(345, 124, 310, 19));
		this.add(kDLabelContainer12, null);
		kDLabelContainer2.setBounds(new Rectangle(10, 52, 310, 19));
		this.add(kDLabelContainer2, null);
		selectDraftRecordTypeContainer.setBounds(new Rectangle(10, 127, 310, 19));
		this.add(selectDraftRecordTypeContainer, null);
		kDLabelContainer10.setBounds(new Rectangle(9, 152, 310, 19));
		this.add(kDLabelContainer10, null);
		// The related account container uses the same rectangle (10, 127, 310, 19) as
		// selectDraftRecordTypeContainer, so both are drawn at one spot on the form.
		prmtRelateAccountContainer.setBounds(new Rectangle(10, 127, 310, 19));
		this.add(prmtRelateAccountContainer, null);
		prmtRelateNextAccountContainer.setBounds(new Rectangle(345, 147, 310, 19));
		this.add(prmtRelateNextAccountContainer, null);
		orgTreeContainer.setBounds(new Rectangle(345, 28, 310, 19));
		this.add(orgTreeContainer, null);
		kDLabelContainer3.setBounds(new Rectangle(345, 75, 310, 19));
		this.add(kDLabelContainer3, null);
		kDLabelContainer4.setBounds(new Rectangle(10, 76, 310, 19));
		this.add(kDLabelContainer4, null);
		kDLabelContainer13.setBounds(new Rectangle(9, 176, 310, 19));
		this.add(kDLabelContainer13, null);
		contBuildingTaxesGroup.setBounds(new Rectangle(8, 202, 310, 19));
		this.add(contBuildingTaxesGroup, null);
		labelContainer.setBounds(new Rectangle(345, 176, 310, 19));
		this.add(labelContainer, null);
		kDLabel1.setBounds(new Rectangle(9, 229, 100, 19));
		this.add(kDLabel1, null);
		kDScrollPane1.setBounds(new Rectangle(10, 260, 644, 125));
		this.add(kDScrollPane1, null);
		// The related draft record container uses the same rectangle (345, 147, 310, 19) as
		// prmtRelateNextAccountContainer, so these two also occupy one spot. Below, each container
		// receives its editor. The description area is placed in the scroll pane's viewport
		// instead of a label container, with kDLabel1 standing alone above it at y 229.
		prmtRelateDraftRecordContainer.setBounds(new Rectangle(345, 147, 310, 19));
		this.add(prmtRelateDraftRecordContainer, null);
		//kDLabelContainer1
		kDLabelContainer1.setBoundEditor(subPeriodType);
		//kDLabelContainer6
		kDLabelContainer6.setBoundEditor(number);
		//kDLabelContainer7
		kDLabelContainer7.setBoundEditor(name);
		//kDLabelContainer8
		kDLabelContainer8.setBoundEditor(prmtCompanyOrgUnit);
		//kDLabelContainer9
		kDLabelContainer9.setBoundEditor(startDate);
		//kDLabelContainer11
		kDLabelContainer11.setBoundEditor(endDate);
		//kDLabelContainer12
		kDLabelContainer12.setBoundEditor(selectStates);
		//kDLabelContainer2
		kDLabelContainer2.setBoundEditor(prmtPeriod);
		//selectDraftRecordTypeContainer
		selectDraftRecordTypeContainer.setBoundEditor(selectDraftRecordType);
		//kDLabelContainer10
		kDLabelContainer10.setBoundEditor(prmtTaxType);
		//prmtRelateAccountContainer
		prmtRelateAccountContainer.setBoundEditor(prmtRelateAccount);
		//prmtRelateNextAccountContainer
		prmtRelateNextAccountContainer.setBoundEditor(prmtRelateNextAccount);
		//orgTreeContainer
		orgTreeContainer.setBoundEditor(prmtOrgTree);
		//kDLabelContainer3
		kDLabelContainer3.setBoundEditor(prmtPeriodTo);
		//kDLabelContainer4
		kDLabelContainer4.setBoundEditor(prmtPeriodFrom);
		//kDLabelContainer13
		kDLabelContainer13.setBoundEditor(prmtBillRange);
		//contBuildingTaxesGroup
		contBuildingTaxesGroup.setBoundEditor(prmtBuildingTaxesGroup);
		//labelContainer
		labelContainer.setBoundEditor(prmtTempletReport);
		//kDScrollPane1
		kDScrollPane1.getViewport().add(discription, null);
		//prmtRelateDraftRecordContainer
		prmtRelateDraftRecordContainer.setBoundEditor(prmtRelateDraftRecord);

	}


	/**
	 * output initUIMenuBarLayout method
	 */
	public void initUIMenuBarLayout()
	{
		// Menus are appended in display order. Audit, unaudit and comfire have no menu items, so
		// in this class the toolbar buttons are the only controls bound to them.
		this.menuBar.add(menuFile);
		this.menuBar.add(menuEdit);
		this.menuBar.add(MenuService);
		this.menuBar.add(menuView);
		this.menuBar.add(menuBiz);
		this.menuBar.add(menuTool);
		this.menuBar.add(menuHelp);
		//menuFile
		menuFile.add(menuItemAddNew);
		menuFile.add(kDSeparator1);
		menuFile.add(menuItemCloudFeed);
		menuFile.add(menuItemSave);
		menuFile.add(menuItemCloudScreen);
		menuFile.add(menuItemSubmit);
		menuFile.add(menuItemCloudShare);
		menuFile.add(menuSubmitOption);
		menuFile.add(kdSeparatorFWFile1);
		menuFile.add(rMenuItemSubmit);
		menuFile.add(rMenuItemSubmitAndAddNew);
		menuFile.add(rMenuItemSubmitAndPrint);
		menuFile.add(separatorFile1);
		menuFile.add(MenuItemAttachment);
		menuFile.add(kDSeparator2);
		menuFile.add(menuItemPageSetup);
		menuFile.add(menuItemPrint);
		menuFile.add(menuItemPrintPreview);
		menuFile.add(kDSeparator3);
		menuFile.add(menuItemExitCurrent);
		//menuSubmitOption
		menuSubmitOption.add(chkMenuItemSubmitAndAddNew);
		menuSubmitOption.add(chkMenuItemSubmitAndPrint);
		//menuEdit
		menuEdit.add(menuItemCopy);
		menuEdit.add(menuItemEdit);
		menuEdit.add(menuItemRemove);
		menuEdit.add(kDSeparator4);
		menuEdit.add(menuItemReset);
		//MenuService
		MenuService.add(MenuItemKnowStore);
		MenuService.add(MenuItemAnwser);
		MenuService.add(SepratorService);
		MenuService.add(MenuItemRemoteAssist);
		//menuView
		menuView.add(menuItemFirst);
		menuView.add(menuItemPre);
		menuView.add(menuItemNext);
		menuView.add(menuItemLast);
		//menuBiz
		menuBiz.add(menuItemCancelCancel);
		menuBiz.add(menuItemCancel);
		//menuTool
		menuTool.add(menuItemMsgFormat);
		menuTool.add(menuItemSendMessage);
		menuTool.add(menuItemCalculator);
		menuTool.add(menuItemToolBarCustom);
		//menuHelp
		menuHelp.add(menuItemHelp);
		menuHelp.add(kDSeparator12);
		menuHelp.add(menuItemRegPro);
		menuHelp.add(menuItemPersonalSite);
		menuHelp.add(helpseparatorDiv);
		menuHelp.add(menuitemProductval);
		menuHelp.add(kDSeparatorProduct);
		menuHelp.add(menuItemAbout);

	}

	/**
	 * output initUIToolBarLayout method
	 */
	public void initUIToolBarLayout()
	{
		// The toolbar order is the display order: audit, unaudit and the hidden comfire button sit
		// after Remove and before the cloud buttons. The buttons hidden in jbInit are added as
		// well.
		this.toolBar.add(btnAddNew);
		this.toolBar.add(btnEdit);
		this.toolBar.add(btnSave);
		this.toolBar.add(btnSubmit);
		this.toolBar.add(btnCopy);
		this.toolBar.add(btnRemove);
		this.toolBar.add(btnAudit);
		this.toolBar.add(btnUnAudit);
		this.toolBar.add(btnComfire);
		this.toolBar.add(btnCloud);
		this.toolBar.add(btnXunTong);
		this.toolBar.add(btnReset);
		this.toolBar.add(kDSeparatorCloud);
		this.toolBar.add(btnAttachment);
		this.toolBar.add(separatorFW1);
		this.toolBar.add(btnPageSetup);
		this.toolBar.add(btnPrint);
		this.toolBar.add(btnPrintPreview);
		this.toolBar.add(separatorFW2);
		this.toolBar.add(btnFirst);
		this.toolBar.add(btnPre);
		this.toolBar.add(btnNext);
		this.toolBar.add(btnLast);
		this.toolBar.add(separatorFW3);
		this.toolBar.add(btnCancelCancel);
		this.toolBar.add(btnCancel);

	}

	/**
	 * output registerBindings method
	 */
	private void registerBindings() {
		// Each entry pairs a record property path and its type with a widget and the widget
		// property that holds the value. The first string must match the name used in
		// registerValidator and the paths in getSelectors, so renaming a property means changing
		// all three places.
		dataBinder.registerBinding("subPeriodType", com.dornemex.eas.tm.td.PeriodTypeEnum.class, this.subPeriodType, "selectedItem");
		dataBinder.registerBinding("number", String.class, this.number, "text");
		dataBinder.registerBinding("name", String.class, this.name, "text");
		dataBinder.registerBinding("companyOrgUnit", com.dornemex.eas.basedata.org.CompanyOrgUnitInfo.class, this.prmtCompanyOrgUnit, "data");
		dataBinder.registerBinding("startDate", java.util.Date.class, this.startDate, "value");
		dataBinder.registerBinding("endDate", java.util.Date.class, this.endDate, "value");
		dataBinder.registerBinding("draftStatus", com.dornemex.eas.tm.td.DraftStatusEnum.class, this.selectStates, "selectedItem");
		dataBinder.registerBinding("rptPeriod", com.dornemex.eas.basedata.assistant.PeriodInfo.class, this.prmtPeriod, "data");
		dataBinder.registerBinding("draftRecordType", com.dornemex.eas.tm.td.DraftRecordTypeEnum.class, this.selectDraftRecordType, "selectedItem");
		dataBinder.registerBinding("taxType", com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo.class, this.prmtTaxType, "data");
		dataBinder.registerBinding("relateAccount", com.dornemex.eas.tm.td.basedata.AccountConfigInfo.class, this.prmtRelateAccount, "data");
		// Here property and widget names do not line up. "relateRecordAccount" is bound to
		// prmtRelateNextAccount, "relateRecord" to prmtRelateDraftRecord, and "description" to the
		// text area named discription. Trace a field through this table, not through its widget
		// name.
		dataBinder.registerBinding("relateRecordAccount", com.dornemex.eas.tm.td.TaxDraftRecordInfo.class, this.prmtRelateNextAccount, "data");
		dataBinder.registerBinding("orgTree", com.dornemex.eas.basedata.org.OrgTreeInfo.class, this.prmtOrgTree, "data");
		dataBinder.registerBinding("rptPeriodTo", com.dornemex.eas.basedata.assistant.PeriodInfo.class, this.prmtPeriodTo, "data");
		dataBinder.registerBinding("rptPeriodFrom", com.dornemex.eas.basedata.assistant.PeriodInfo.class, this.prmtPeriodFrom, "data");
		dataBinder.registerBinding("billRange", com.dornemex.eas.tm.td.basedata.RptBillRangeInfo.class, this.prmtBillRange, "data");
		dataBinder.registerBinding("buildingTaxesGroup", com.dornemex.eas.tm.td.est.RealEstateGroupInfo.class, this.prmtBuildingTaxesGroup, "data");
		dataBinder.registerBinding("templetReport", com.dornemex.eas.tm.td.TaxDraftRecordInfo.class, this.prmtTempletReport, "data");
		dataBinder.registerBinding("description", String.class, this.discription, "text");
		dataBinder.registerBinding("relateRecord", com.dornemex.eas.tm.td.TaxDraftRecordInfo.class, this.prmtRelateDraftRecord, "data");		
	}
	/**
	 * output registerUIState method
	 */
	private void registerUIState() {	
	}
	public String getUIHandlerClassName() {
	    // Every RequestContext built by prepareInit, prepareActionSave and the three
	    // prepareaction* methods carries this class name. Renaming the handler class means
	    // changing this string.
	    return "com.dornemex.eas.tm.td.app.TaxDraftEditUIHandler";
	}
	/**
	 * RequestContext
	 */
	@Override
	public com.dornemex.bos.ui.util.IUIActionPostman prepareInit() {
		// A RequestContext naming the handler is attached only when super returns a postman. A
		// null result passes through unchanged.
		com.dornemex.bos.ui.util.IUIActionPostman clientHanlder = super.prepareInit();
		if (clientHanlder != null) {
			com.dornemex.eas.framework.batchHandler.RequestContext request = new com.dornemex.eas.framework.batchHandler.RequestContext();
			request.setClassName(this.getUIHandlerClassName());
			clientHanlder.setRequestContext(request);
		}
		return clientHanlder;
	}

	public boolean isPrepareInit() {
	    return false;
	}
	
	/**
	 * intitial panel
	 */
	@Override
	protected void initUIP() {		
		super.initUIP();
	}

	/**
     * data binding objectValue -> UI
     */
	@Override
	public void setDataObject(IObjectValue dataObject) {
		// super.setDataObject receives the value before the cast. An object that is not a
		// TaxDraftRecordInfo therefore raises ClassCastException after super has already taken it,
		// while null passes the cast and leaves editData null.
		IObjectValue ov = dataObject;
		super.setDataObject(ov);
		editData=(TaxDraftRecordInfo)ov;		
		
	}

     public void loadFields()
    {
        // Both loadFields and storeFields delegate entirely to the data binder, so they cover
        // exactly the twenty bindings listed in registerBindings and nothing else.
        dataBinder.loadFields();
    }

    public void storeFields()
    {
        dataBinder.storeFields();
    }
    
    /**
     * register Validator
     */
    protected void registerValidator() {
		// The custom validator is installed first. Each of the twenty bound properties is then
		// registered under the "Save" key, using the same names as registerBindings, including the
		// hidden buildingTaxesGroup and the disabled draftStatus.
		getValidateHelper().setCustomValidator(getValidator());

		getValidateHelper().registerBindProperty("subPeriodType", "Save");    
		getValidateHelper().registerBindProperty("number", "Save");    
		getValidateHelper().registerBindProperty("name", "Save");    
		getValidateHelper().registerBindProperty("companyOrgUnit", "Save");    
		getValidateHelper().registerBindProperty("startDate", "Save");    
		getValidateHelper().registerBindProperty("endDate", "Save");    
		getValidateHelper().registerBindProperty("draftStatus", "Save");    
		getValidateHelper().registerBindProperty("rptPeriod", "Save");    
		getValidateHelper().registerBindProperty("draftRecordType", "Save");    
		getValidateHelper().registerBindProperty("taxType", "Save");    
		getValidateHelper().registerBindProperty("relateAccount", "Save");    
		getValidateHelper().registerBindProperty("relateRecordAccount", "Save");    
		getValidateHelper().registerBindProperty("orgTree", "Save");    
		getValidateHelper().registerBindProperty("rptPeriodTo", "Save");    
		getValidateHelper().registerBindProperty("rptPeriodFrom", "Save");    
		getValidateHelper().registerBindProperty("billRange", "Save");    
		getValidateHelper().registerBindProperty("buildingTaxesGroup", "Save");    
		getValidateHelper().registerBindProperty("templetReport", "Save");    
		getValidateHelper().registerBindProperty("description", "Save");    
		getValidateHelper().registerBindProperty("relateRecord", "Save");    		
     }

    /**
     * set the action state
     */
    @Override
    public void setOprtState(String oprtType)
    {
        super.setOprtState(oprtType);
        if("ADDNEW".equals(this.oprtState) ||"EDIT".equals(this.oprtState)||"VIEW".equals(this.oprtState)){        	
        }
    } 

    /**
     * Get Selector 
     */
    public SelectorItemCollection getSelectors(){
        SelectorItemCollection sic = new SelectorItemCollection();
        // The "selector.all" system property chooses between whole related objects and a few
        // fields. When it is unset or empty, it defaults to "true". Any other value than "true"
        // (compared ignoring case) selects the narrow form.
        String selectorAll = System.getProperty("selector.all");
        if(StringUtils.isEmpty(selectorAll)){
            selectorAll = "true";
        }
        sic.add(new SelectorItemInfo("subPeriodType"));
        sic.add(new SelectorItemInfo("number"));
        sic.add(new SelectorItemInfo("name"));
        // Example: with selector.all unset, this adds "companyOrgUnit.*". With selector.all set to
        // "false" or "no", it adds "companyOrgUnit.id", "companyOrgUnit.number" and
        // "companyOrgUnit.name" instead. The same choice repeats below for every related object.
        if(selectorAll.equalsIgnoreCase("true")){
			sic.add(new SelectorItemInfo("companyOrgUnit.*"));
		}else{
			sic.add(new SelectorItemInfo("companyOrgUnit.id"));
			sic.add(new SelectorItemInfo("companyOrgUnit.number"));
			sic.add(new SelectorItemInfo("companyOrgUnit.name"));
		}
        sic.add(new SelectorItemInfo("startDate"));
        sic.add(new SelectorItemInfo("endDate"));
        sic.add(new SelectorItemInfo("draftStatus"));
        if(selectorAll.equalsIgnoreCase("true")){
			sic.add(new SelectorItemInfo("rptPeriod.*"));
		}else{
			// In narrow mode the three period references (rptPeriod, rptPeriodTo, rptPeriodFrom)
			// take only id and number. All the other related objects also take name.
			sic.add(new SelectorItemInfo("rptPeriod.id"));
			sic.add(new SelectorItemInfo("rptPeriod.number"));
        }
        sic.add(new SelectorItemInfo("draftRecordType"));
        if(selectorAll.equalsIgnoreCase("true")){
			sic.add(new SelectorItemInfo("taxType.*"));
		}else{
			sic.add(new SelectorItemInfo("taxType.id"));
			sic.add(new SelectorItemInfo("taxType.number"));
			sic.add(new SelectorItemInfo("taxType.name"));
        }
        if(selectorAll.equalsIgnoreCase("true")){
			sic.add(new SelectorItemInfo("relateAccount.*"));
		}else{
			sic.add(new SelectorItemInfo("relateAccount.id"));
			sic.add(new SelectorItemInfo("relateAccount.number"));
			sic.add(new SelectorItemInfo("relateAccount.name"));
        }
        if(selectorAll.equalsIgnoreCase("true")){
			sic.add(new SelectorItemInfo("relateRecordAccount.*"));
		}else{
			sic.add(new SelectorItemInfo("relateRecordAccount.id"));
			sic.add(new SelectorItemInfo("relateRecordAccount.number"));
			sic.add(new SelectorItemInfo("relateRecordAccount.name"));
        }
        if(selectorAll.equalsIgnoreCase("true")){
			sic.add(new SelectorItemInfo("orgTree.*"));
		}else{
			sic.add(new SelectorItemInfo("orgTree.id"));
			sic.add(new SelectorItemInfo("orgTree.number"));
			sic.add(new SelectorItemInfo("orgTree.name"));
        }
        if(selectorAll.equalsIgnoreCase("true")){
			sic.add(new SelectorItemInfo("rptPeriodTo.*"));
		}else{
			sic.add(new SelectorItemInfo("rptPeriodTo.id"));
			sic.add(new SelectorItemInfo("rptPeriodTo.number"));
        }
        if(selectorAll.equalsIgnoreCase("true")){
			sic.add(new SelectorItemInfo("rptPeriodFrom.*"));
		}else{
			sic.add(new SelectorItemInfo("rptPeriodFrom.id"));
			sic.add(new SelectorItemInfo("rptPeriodFrom.number"));
        }
        if(selectorAll.equalsIgnoreCase("true")){
			sic.add(new SelectorItemInfo("billRange.*"));
		}else{
			sic.add(new SelectorItemInfo("billRange.id"));
			sic.add(new SelectorItemInfo("billRange.number"));
			sic.add(new SelectorItemInfo("billRange.name"));
        }
        if(selectorAll.equalsIgnoreCase("true")){
			sic.add(new SelectorItemInfo("buildingTaxesGroup.*"));
		}else{
			sic.add(new SelectorItemInfo("buildingTaxesGroup.id"));
			sic.add(new SelectorItemInfo("buildingTaxesGroup.number"));
			sic.add(new SelectorItemInfo("buildingTaxesGroup.name"));
        }
        if(selectorAll.equalsIgnoreCase("true")){
			sic.add(new SelectorItemInfo("templetReport.*"));
		}else{
			sic.add(new SelectorItemInfo("templetReport.id"));
			sic.add(new SelectorItemInfo("templetReport.number"));
			sic.add(new SelectorItemInfo("templetReport.name"));
        }
        // Plain properties (subPeriodType, number, name, dates, draftStatus, draftRecordType,
        // description) are always added, whichever mode applies.
        sic.add(new SelectorItemInfo("description"));
        if(selectorAll.equalsIgnoreCase("true")){
			sic.add(new SelectorItemInfo("relateRecord.*"));
		}else{
			sic.add(new SelectorItemInfo("relateRecord.id"));
			sic.add(new SelectorItemInfo("relateRecord.number"));
			sic.add(new SelectorItemInfo("relateRecord.name"));
        }
        return sic;
    }        
    	

        /**
         * BtnSave click
         */
        @Override
        public void actionSave_actionPerformed(java.awt.event.ActionEvent e) throws Exception
        {
            // Save adds nothing of its own here; all save work is inherited.
            super.actionSave_actionPerformed(e);
        }

        /**
         * BtnAudit click
         */
        public void actionAudit_actionPerformed(java.awt.event.ActionEvent e) throws Exception
        {
        }
    		
        /**
         * BtnUnAudit click
         */
        public void actionUnAudit_actionPerformed(java.awt.event.ActionEvent e) throws Exception
        {
        }
    		
        /**
         * BtnComfire click
         */
        public void actionComfire_actionPerformed(java.awt.event.ActionEvent e) throws Exception
        {
        }
    		

	/**
	 * RequestContext
	 */
	@Override
	public RequestContext prepareActionSave(IItemAction itemAction) throws Exception {
		// Follows the same pattern as prepareInit: the handler class name is set only on a context
		// that super actually returns.
		RequestContext request = super.prepareActionSave(itemAction);
	    if (request != null) {
			request.setClassName(this.getUIHandlerClassName());
	    }
		return request;
	}

	public boolean isPrepareActionSave() {
	    return false;
	}
	/**
	 * RequestContext
	 */
	public RequestContext prepareactionAudit(IItemAction itemAction) throws Exception {
		// Unlike save, the audit, unaudit and comfire contexts are newly built on each call rather
		// than taken from super, and each carries only the handler class name.
		RequestContext request = new RequestContext();
	    if (request != null) {
			request.setClassName(this.getUIHandlerClassName());
	    }
		return request;
	}

	public boolean isPrepareactionAudit() {
	    return false;
	}
	/**
	 * RequestContext
	 */
	public RequestContext prepareactionUnAudit(IItemAction itemAction) throws Exception {
		RequestContext request = new RequestContext();
	    if (request != null) {
			request.setClassName(this.getUIHandlerClassName());
	    }
		return request;
	}

	public boolean isPrepareactionUnAudit() {
	    return false;
	}
	/**
	 * RequestContext
	 */
	public RequestContext prepareactionComfire(IItemAction itemAction) throws Exception {
		RequestContext request = new RequestContext();
	    if (request != null) {
			request.setClassName(this.getUIHandlerClassName());
	    }
		return request;
	}

	public boolean isPrepareactionComfire() {
	    return false;
	}

    /**
     * output actionAudit_actionPerformed
     */
    protected class actionAudit extends ItemAction {     
    
        /**
         * The no-argument constructor passes a null UI object to the main constructor.
         */
        public actionAudit()
        {
            this(null);
        }

        public actionAudit(IUIObject uiObject)
        {     
            super(uiObject);
            String _tempStr = null;
            // Each inner action starts disabled, and nothing in this class enables it. Its
            // descriptions and name come from resource keys prefixed with the class name, for
            // example "actionAudit.SHORT_DESCRIPTION".
            this.setEnabled(false);
            _tempStr = resHelper.getString("actionAudit.SHORT_DESCRIPTION");
            this.putValue(ItemAction.SHORT_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("actionAudit.LONG_DESCRIPTION");
            this.putValue(ItemAction.LONG_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("actionAudit.NAME");
            this.putValue(ItemAction.NAME, _tempStr);
        }
		@Override
		public void actionPerformed(ActionEvent e) {
			// Before dispatch, the organisation key from getOrgPK(this) is stored under "ORG.PK"
			// in the UI context, so the handler can read it. innerActionPerformed then receives
			// the outer UI and the method name "actionAudit_actionPerformed" as a string, so
			// renaming that method without changing this string breaks the link.
			getUIContext().put("ORG.PK",getOrgPK(this));
		 	this.innerActionPerformed("eas", AbstractTaxDraftEditUI.this, "actionAudit", "actionAudit_actionPerformed", e);
		}
    }

    /**
     * output actionUnAudit_actionPerformed
     */
    protected class actionUnAudit extends ItemAction {     
    
        public actionUnAudit()
        {
            this(null);
        }

        public actionUnAudit(IUIObject uiObject)
        {     
            super(uiObject);
            String _tempStr = null;
            this.setEnabled(false);
            _tempStr = resHelper.getString("actionUnAudit.SHORT_DESCRIPTION");
            this.putValue(ItemAction.SHORT_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("actionUnAudit.LONG_DESCRIPTION");
            this.putValue(ItemAction.LONG_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("actionUnAudit.NAME");
            this.putValue(ItemAction.NAME, _tempStr);
        }
		@Override
		public void actionPerformed(ActionEvent e) {
			// Same sequence as audit: "ORG.PK" is stored first, then dispatch goes by name to
			// actionUnAudit_actionPerformed on the outer UI.
			getUIContext().put("ORG.PK",getOrgPK(this));
		 	this.innerActionPerformed("eas", AbstractTaxDraftEditUI.this, "actionUnAudit", "actionUnAudit_actionPerformed", e);
		}
    }

    /**
     * output actionComfire_actionPerformed
     */
    protected class actionComfire extends ItemAction {     
    
        public actionComfire()
        {
            this(null);
        }

        public actionComfire(IUIObject uiObject)
        {     
            super(uiObject);
            String _tempStr = null;
            this.setEnabled(false);
            _tempStr = resHelper.getString("actionComfire.SHORT_DESCRIPTION");
            this.putValue(ItemAction.SHORT_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("actionComfire.LONG_DESCRIPTION");
            this.putValue(ItemAction.LONG_DESCRIPTION, _tempStr);
            _tempStr = resHelper.getString("actionComfire.NAME");
            this.putValue(ItemAction.NAME, _tempStr);
        }
		@Override
		public void actionPerformed(ActionEvent e) {
			// Same sequence again for comfire: store "ORG.PK", then dispatch by name to
			// actionComfire_actionPerformed.
			getUIContext().put("ORG.PK",getOrgPK(this));
		 	this.innerActionPerformed("eas", AbstractTaxDraftEditUI.this, "actionComfire", "actionComfire_actionPerformed", e);
		}
    }

	/**
	 * get the IMetaDataPK for Bind Worlflow
	 */
	public IMetaDataPK getMetaDataPK(){
		// This identifies the UI as TaxDraftEditUI in com.dornemex.eas.tm.td.client for workflow
		// binding. It must stay in step with isBindWorkFlow and actionSave.setBindWorkFlow(true).
		return  new  MetaDataPK("com.dornemex.eas.tm.td.client",  "TaxDraftEditUI");	
	}


	public boolean isBindWorkFlow() {
		return true;
	}

}
