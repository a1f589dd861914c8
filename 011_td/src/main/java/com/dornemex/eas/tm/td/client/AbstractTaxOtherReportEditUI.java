/*
 * Builds the abstract edit form for a TaxOtherReportInfo record: the constructor runs jbInit,
 * which creates and configures the labelled editors and the save, submit and remove actions, and
 * then calls registerBindings to link each editor to one property of the record. initUIP runs
 * after that. The layout methods place the editors at fixed pixel positions and fill the menu bar
 * and toolbar. setDataObject keeps editData pointing at the object handed to the superclass, and
 * loadFields and storeFields copy values between that object and the editors through dataBinder.
 * getSelectors lists the record properties to fetch, and the prepare methods send server requests
 * to the handler named by getUIHandlerClassName.
 */
package com.dornemex.eas.tm.td.client;

import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDDatePicker;
import com.dornemex.bos.ctrl.swing.KDLabelContainer;
import com.dornemex.bos.ctrl.swing.KDScrollPane;
import com.dornemex.bos.ctrl.swing.KDTextArea;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.ctrl.swing.KDToolBar;
import com.dornemex.bos.ctrl.swing.StringUtils;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IItemAction;
import com.dornemex.bos.ui.util.IUIActionPostman;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.client.EditUI;
import com.dornemex.eas.framework.client.service.PermissionService;
import com.dornemex.eas.tm.td.TaxOtherReportInfo;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.util.enums.EnumUtils;

import java.awt.Rectangle;
import java.util.Arrays;

import javax.swing.KeyStroke;

import org.apache.log4j.Logger;

/**
 * Declared abstract, so the form can only be created through a subclass. Every subclass inherits
 * the fixed field set, bindings, validator registration and request routing defined here.
 */
public abstract class AbstractTaxOtherReportEditUI extends EditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractTaxOtherReportEditUI.class);
    /**
     * Each cont* container pairs a label with one editor. jbInit sets the label text from the
     * resource bundle, and initUIContentLayout attaches the editor and the screen position.
     */
    protected KDLabelContainer contName;
    protected KDLabelContainer contNumber;
    protected KDLabelContainer contStartDate;
    protected KDLabelContainer contEndDate;
    protected KDLabelContainer contOrgTree;
    protected KDLabelContainer contCompanyOrgUnit;
    protected KDLabelContainer contReportType;
    protected KDLabelContainer contSubPeriodType;
    protected KDLabelContainer contRptPeriod;
    protected KDLabelContainer contRptPeriodFrom;
    protected KDLabelContainer contRptPeriodTo;
    protected KDLabelContainer contBillRange;
    protected KDLabelContainer contReportTemplate;
    protected KDLabelContainer contStatus;
    protected KDLabelContainer contDescription;
    /**
     * Each editor is bound to one editData property in registerBindings. Renaming or removing a
     * field here means changing its binding, its validator entry and its selector entry together.
     */
    protected KDTextField txtName;
    protected KDTextField txtNumber;
    protected KDDatePicker pkStartDate;
    protected KDDatePicker pkEndDate;
    protected KDBizPromptBox prmtOrgTree;
    protected KDBizPromptBox prmtCompanyOrgUnit;
    protected KDBizPromptBox prmtReportType;
    protected KDComboBox comboSubPeriodType;
    protected KDBizPromptBox prmtRptPeriod;
    protected KDBizPromptBox prmtRptPeriodFrom;
    protected KDBizPromptBox prmtRptPeriodTo;
    protected KDBizPromptBox prmtBillRange;
    protected KDBizPromptBox prmtReportTemplate;
    protected KDComboBox comboStatus;
    /**
     * Holds txtDescription in its viewport. The description container is given this scroll pane as
     * its editor, not the text area itself.
     */
    protected KDScrollPane kDScrollPane1;
    protected KDTextArea txtDescription;
    /**
     * Typed reference to the record being edited. It is null until setDataObject runs, and after
     * that it is the same reference given to the superclass.
     */
    protected TaxOtherReportInfo editData = null;

    /**
     * Field creation must come before initUIP. Every component field is null until jbInit runs, so
     * anything in initUIP, or in an override of it, that touches the editors depends on this
     * order.
     */
    public AbstractTaxOtherReportEditUI()
        throws Exception
    {
        // Names the field that holds the edited object. The string matches the editData field
        // declared above, so the two must be renamed together.
        defaultObjectName = "editData";
        jbInit();
        initUIP();
    }

    /**
     * Configures the three actions, then creates the components and applies labels and editor
     * rules. It ends by registering bindings, which must come last because each binding is handed
     * an editor created earlier in this method.
     */
    private void jbInit()
        throws Exception
    {
        // The bundle is keyed by this class's name, so every title, label, button and action
        // string read below comes from this class's own resource bundle.
        resHelper = new ResourceBundleHelper(AbstractTaxOtherReportEditUI.class.getName());
        setUITitle(resHelper.getString("this.title"));
        String _tempStr = null;
        // Save uses shift+ctrl+S and Submit uses ctrl+S, so the two shortcuts never collide. Save
        // carries the permission, network-function and user-monitor services and is bound to
        // workflow.
        actionSave.setEnabled(true);
        actionSave.setDaemonRun(false);
        actionSave.putValue("AcceleratorKey", KeyStroke.getKeyStroke("shift ctrl S"));
        _tempStr = resHelper.getString("ActionSave.SHORT_DESCRIPTION");
        actionSave.putValue("ShortDescription", _tempStr);
        _tempStr = resHelper.getString("ActionSave.LONG_DESCRIPTION");
        actionSave.putValue("LongDescription", _tempStr);
        _tempStr = resHelper.getString("ActionSave.NAME");
        actionSave.putValue("Name", _tempStr);
        actionSave.setBindWorkFlow(true);
        actionSave.addService(new PermissionService());
        actionSave.addService(new com.dornemex.eas.framework.client.service.NetFunctionService());
        actionSave.addService(new com.dornemex.eas.framework.client.service.UserMonitorService());
        // Submit is set up like Save with two additions: the canForewarn extended property set to
        // "true", and a ForewarnService added after the same three services that Save carries.
        actionSubmit.setEnabled(true);
        actionSubmit.setDaemonRun(false);
        actionSubmit.putValue("AcceleratorKey", KeyStroke.getKeyStroke("ctrl S"));
        _tempStr = resHelper.getString("ActionSubmit.SHORT_DESCRIPTION");
        actionSubmit.putValue("ShortDescription", _tempStr);
        _tempStr = resHelper.getString("ActionSubmit.LONG_DESCRIPTION");
        actionSubmit.putValue("LongDescription", _tempStr);
        _tempStr = resHelper.getString("ActionSubmit.NAME");
        actionSubmit.putValue("Name", _tempStr);
        actionSubmit.setBindWorkFlow(true);
        actionSubmit.setExtendProperty("canForewarn", "true");
        actionSubmit.addService(new PermissionService());
        actionSubmit.addService(new com.dornemex.eas.framework.client.service.NetFunctionService());
        actionSubmit.addService(new com.dornemex.eas.framework.client.service.UserMonitorService());
        actionSubmit.addService(new com.dornemex.eas.framework.client.service.ForewarnService());
        // Remove starts disabled and carries only the permission service. Nothing in this class
        // enables it again.
        actionRemove.setEnabled(false);
        actionRemove.setDaemonRun(false);
        actionRemove.putValue("AcceleratorKey", KeyStroke.getKeyStroke("ctrl D"));
        _tempStr = resHelper.getString("ActionRemove.SHORT_DESCRIPTION");
        actionRemove.putValue("ShortDescription", _tempStr);
        _tempStr = resHelper.getString("ActionRemove.LONG_DESCRIPTION");
        actionRemove.putValue("LongDescription", _tempStr);
        _tempStr = resHelper.getString("ActionRemove.NAME");
        actionRemove.putValue("Name", _tempStr);
        actionRemove.setBindWorkFlow(true);
        actionRemove.addService(new PermissionService());
        // All fields are created before any of them is named, labelled or laid out, so the later
        // steps can refer to any of them in any order.
        this.contName = new KDLabelContainer();
        this.contNumber = new KDLabelContainer();
        this.contStartDate = new KDLabelContainer();
        this.contEndDate = new KDLabelContainer();
        this.contOrgTree = new KDLabelContainer();
        this.contCompanyOrgUnit = new KDLabelContainer();
        this.contReportType = new KDLabelContainer();
        this.contSubPeriodType = new KDLabelContainer();
        this.contRptPeriod = new KDLabelContainer();
        this.contRptPeriodFrom = new KDLabelContainer();
        this.contRptPeriodTo = new KDLabelContainer();
        this.contBillRange = new KDLabelContainer();
        this.contReportTemplate = new KDLabelContainer();
        this.contStatus = new KDLabelContainer();
        this.contDescription = new KDLabelContainer();
        this.txtName = new KDTextField();
        this.txtNumber = new KDTextField();
        this.pkStartDate = new KDDatePicker();
        this.pkEndDate = new KDDatePicker();
        this.prmtOrgTree = new KDBizPromptBox();
        this.prmtCompanyOrgUnit = new KDBizPromptBox();
        this.prmtReportType = new KDBizPromptBox();
        this.comboSubPeriodType = new KDComboBox();
        this.prmtRptPeriod = new KDBizPromptBox();
        this.prmtRptPeriodFrom = new KDBizPromptBox();
        this.prmtRptPeriodTo = new KDBizPromptBox();
        this.prmtBillRange = new KDBizPromptBox();
        this.prmtReportTemplate = new KDBizPromptBox();
        this.comboStatus = new KDComboBox();
        this.kDScrollPane1 = new KDScrollPane();
        this.txtDescription = new KDTextArea();
        // Each component's name is the same as its field name. Keeping the two identical lets a
        // component be matched back to its field by name.
        this.contName.setName("contName");
        this.contNumber.setName("contNumber");
        this.contStartDate.setName("contStartDate");
        this.contEndDate.setName("contEndDate");
        this.contOrgTree.setName("contOrgTree");
        this.contCompanyOrgUnit.setName("contCompanyOrgUnit");
        this.contReportType.setName("contReportType");
        this.contSubPeriodType.setName("contSubPeriodType");
        this.contRptPeriod.setName("contRptPeriod");
        this.contRptPeriodFrom.setName("contRptPeriodFrom");
        this.contRptPeriodTo.setName("contRptPeriodTo");
        this.contBillRange.setName("contBillRange");
        this.contReportTemplate.setName("contReportTemplate");
        this.contStatus.setName("contStatus");
        this.contDescription.setName("contDescription");
        this.txtName.setName("txtName");
        this.txtNumber.setName("txtNumber");
        this.pkStartDate.setName("pkStartDate");
        this.pkEndDate.setName("pkEndDate");
        this.prmtOrgTree.setName("prmtOrgTree");
        this.prmtCompanyOrgUnit.setName("prmtCompanyOrgUnit");
        this.prmtReportType.setName("prmtReportType");
        this.comboSubPeriodType.setName("comboSubPeriodType");
        this.prmtRptPeriod.setName("prmtRptPeriod");
        this.prmtRptPeriodFrom.setName("prmtRptPeriodFrom");
        this.prmtRptPeriodTo.setName("prmtRptPeriodTo");
        this.prmtBillRange.setName("prmtBillRange");
        this.prmtReportTemplate.setName("prmtReportTemplate");
        this.comboStatus.setName("comboStatus");
        this.kDScrollPane1.setName("kDScrollPane1");
        this.txtDescription.setName("txtDescription");
        // Hides inherited EditUI controls that this form does not show: page setup, the cloud and
        // messaging entries, the service menu and the personal-site item. These controls are still
        // added to the menus and toolbar later, so visibility is the only thing keeping them out
        // of view.
        this.btnPageSetup.setVisible(false);
        this.btnCloud.setVisible(false);
        this.btnXunTong.setVisible(false);
        this.kDSeparatorCloud.setVisible(false);
        this.menuItemPageSetup.setVisible(false);
        this.menuItemCloudFeed.setVisible(false);
        this.menuItemCloudScreen.setEnabled(false);
        this.menuItemCloudScreen.setVisible(false);
        this.menuItemCloudShare.setVisible(false);
        this.kdSeparatorFWFile1.setVisible(false);
        this.MenuService.setVisible(false);
        this.menuItemPersonalSite.setVisible(false);
        // Only Save and Submit get new text, tooltips and toolbar icons here. The other inherited
        // buttons keep whatever the superclass gave them.
        this.btnSave.setText(resHelper.getString("btnSave.text"));
        this.btnSave.setToolTipText(resHelper.getString("btnSave.toolTipText"));
        this.btnSave.setIcon(EASResource.getIcon("imgTbtn_save"));
        this.btnSubmit.setText(resHelper.getString("btnSubmit.text"));
        this.btnSubmit.setToolTipText(resHelper.getString("btnSubmit.toolTipText"));
        this.btnSubmit.setIcon(EASResource.getIcon("imgTbtn_submit"));
        // Print and print-preview are hidden from the File menu only, together with the separator
        // before page setup.
        this.kDSeparator2.setVisible(false);
        this.menuItemPrint.setVisible(false);
        this.menuItemPrintPreview.setVisible(false);
        this.kDSeparator4.setVisible(false);
        this.kDSeparator4.setEnabled(false);
        // The submit-option radio items and the reset button and menu item are both hidden and
        // disabled, not only hidden.
        this.rMenuItemSubmit.setVisible(false);
        this.rMenuItemSubmit.setEnabled(false);
        this.rMenuItemSubmitAndAddNew.setVisible(false);
        this.rMenuItemSubmitAndAddNew.setEnabled(false);
        this.rMenuItemSubmitAndPrint.setVisible(false);
        this.rMenuItemSubmitAndPrint.setEnabled(false);
        this.btnReset.setEnabled(false);
        this.btnReset.setVisible(false);
        this.menuItemReset.setEnabled(false);
        this.menuItemReset.setVisible(false);
        // Every label gets the same 100-pixel label length and an underline. The containers are
        // 310 pixels wide in initUIContentLayout, so about 210 pixels remain for each editor, and
        // about 535 remain in the 635-pixel description row.
        this.contName.setBoundLabelText(resHelper.getString("contName.boundLabelText"));
        this.contName.setBoundLabelLength(100);
        this.contName.setBoundLabelUnderline(true);
        this.contNumber.setBoundLabelText(resHelper.getString("contNumber.boundLabelText"));
        this.contNumber.setBoundLabelLength(100);
        this.contNumber.setBoundLabelUnderline(true);
        this.contStartDate.setBoundLabelText(resHelper.getString("contStartDate.boundLabelText"));
        this.contStartDate.setBoundLabelLength(100);
        this.contStartDate.setBoundLabelUnderline(true);
        this.contEndDate.setBoundLabelText(resHelper.getString("contEndDate.boundLabelText"));
        this.contEndDate.setBoundLabelLength(100);
        this.contEndDate.setBoundLabelUnderline(true);
        this.contOrgTree.setBoundLabelText(resHelper.getString("contOrgTree.boundLabelText"));
        this.contOrgTree.setBoundLabelLength(100);
        this.contOrgTree.setBoundLabelUnderline(true);
        this.contCompanyOrgUnit.setBoundLabelText(resHelper.getString("contCompanyOrgUnit.boundLabelText"));
        this.contCompanyOrgUnit.setBoundLabelLength(100);
        this.contCompanyOrgUnit.setBoundLabelUnderline(true);
        this.contReportType.setBoundLabelText(resHelper.getString("contReportType.boundLabelText"));
        this.contReportType.setBoundLabelLength(100);
        this.contReportType.setBoundLabelUnderline(true);
        this.contSubPeriodType.setBoundLabelText(resHelper.getString("contSubPeriodType.boundLabelText"));
        this.contSubPeriodType.setBoundLabelLength(100);
        this.contSubPeriodType.setBoundLabelUnderline(true);
        this.contRptPeriod.setBoundLabelText(resHelper.getString("contRptPeriod.boundLabelText"));
        this.contRptPeriod.setBoundLabelLength(100);
        this.contRptPeriod.setBoundLabelUnderline(true);
        this.contRptPeriodFrom.setBoundLabelText(resHelper.getString("contRptPeriodFrom.boundLabelText"));
        this.contRptPeriodFrom.setBoundLabelLength(100);
        this.contRptPeriodFrom.setBoundLabelUnderline(true);
        this.contRptPeriodTo.setBoundLabelText(resHelper.getString("contRptPeriodTo.boundLabelText"));
        this.contRptPeriodTo.setBoundLabelLength(100);
        this.contRptPeriodTo.setBoundLabelUnderline(true);
        this.contBillRange.setBoundLabelText(resHelper.getString("contBillRange.boundLabelText"));
        this.contBillRange.setBoundLabelLength(100);
        this.contBillRange.setBoundLabelUnderline(true);
        this.contReportTemplate.setBoundLabelText(resHelper.getString("contReportTemplate.boundLabelText"));
        this.contReportTemplate.setBoundLabelLength(100);
        this.contReportTemplate.setBoundLabelUnderline(true);
        this.contStatus.setBoundLabelText(resHelper.getString("contStatus.boundLabelText"));
        this.contStatus.setBoundLabelLength(100);
        this.contStatus.setBoundLabelUnderline(true);
        this.contDescription.setBoundLabelText(resHelper.getString("contDescription.boundLabelText"));
        this.contDescription.setBoundLabelLength(100);
        this.contDescription.setBoundLabelUnderline(true);
        // Name and number are capped at 255 characters and marked required, and so are both dates.
        // The required flags are set on the editors, while registerValidator separately ties every
        // bound property to the Save check.
        this.txtName.setMaxLength(255);
        this.txtName.setRequired(true);
        this.txtNumber.setMaxLength(255);
        this.txtNumber.setRequired(true);
        this.pkStartDate.setRequired(true);
        this.pkEndDate.setRequired(true);
        // Org tree prompt: users see the name but type and commit a number. The list comes from
        // the TD org-manager F7 query. Unlike the company unit below, it is not marked required.
        this.prmtOrgTree.setDisplayFormat("$name$");
        this.prmtOrgTree.setEditFormat("$number$");
        this.prmtOrgTree.setCommitFormat("$number$");
        this.prmtOrgTree.setQueryInfo("com.dornemex.eas.tm.td.app.F7TDOrgManagerQuery");
        // Company unit is required. Like the org tree, it displays the name and uses the number
        // for editing and committing.
        this.prmtCompanyOrgUnit.setRequired(true);
        this.prmtCompanyOrgUnit.setQueryInfo("com.dornemex.eas.scm.common.app.CompanyOrgUnitQuery");
        this.prmtCompanyOrgUnit.setCommitFormat("$number$");
        this.prmtCompanyOrgUnit.setDisplayFormat("$name$");
        this.prmtCompanyOrgUnit.setEditFormat("$number$");
        // Report type is required and follows the same pattern: the name is displayed and the
        // number is edited and committed.
        this.prmtReportType.setRequired(true);
        this.prmtReportType.setQueryInfo("com.dornemex.eas.tm.td.basedata.app.F7TaxReportTypeQuery");
        this.prmtReportType.setCommitFormat("$number$");
        this.prmtReportType.setEditFormat("$number$");
        this.prmtReportType.setDisplayFormat("$name$");
        // The sub-period combo is filled from the PeriodTypeEnum entries, in the order EnumUtils
        // returns them. It has no required flag.
        this.comboSubPeriodType.addItems(EnumUtils.getEnumList("com.dornemex.eas.tm.td.PeriodTypeEnum").toArray());
        // Only rptPeriod is required. It and the From and To boxes all use the same period query
        // and show the number in every format, because the selectors load only id and number for
        // periods in the narrow mode.
        this.prmtRptPeriod.setRequired(true);
        this.prmtRptPeriod.setQueryInfo("com.dornemex.eas.tm.td.app.F7PeriodQuery");
        this.prmtRptPeriod.setCommitFormat("$number$");
        this.prmtRptPeriod.setEditFormat("$number$");
        this.prmtRptPeriod.setDisplayFormat("$number$");
        this.prmtRptPeriodFrom.setQueryInfo("com.dornemex.eas.tm.td.app.F7PeriodQuery");
        this.prmtRptPeriodFrom.setCommitFormat("$number$");
        this.prmtRptPeriodFrom.setEditFormat("$number$");
        this.prmtRptPeriodFrom.setDisplayFormat("$number$");
        this.prmtRptPeriodTo.setDisplayFormat("$number$");
        this.prmtRptPeriodTo.setEditFormat("$number$");
        this.prmtRptPeriodTo.setCommitFormat("$number$");
        this.prmtRptPeriodTo.setQueryInfo("com.dornemex.eas.tm.td.app.F7PeriodQuery");
        // Bill range shows its number in all three formats, even though the narrow selector mode
        // also fetches its name.
        this.prmtBillRange.setQueryInfo("com.dornemex.eas.tm.td.basedata.app.F7TaxBillRangeQuery");
        this.prmtBillRange.setCommitFormat("$number$");
        this.prmtBillRange.setEditFormat("$number$");
        this.prmtBillRange.setDisplayFormat("$number$");
        // Template prompt uses its own F7 query. It displays the name and edits and commits the
        // number.
        this.prmtReportTemplate.setQueryInfo("com.dornemex.eas.tm.td.structure.app.TaxOtherReportTemplateF7Query");
        this.prmtReportTemplate.setCommitFormat("$number$");
        this.prmtReportTemplate.setDisplayFormat("$name$");
        this.prmtReportTemplate.setEditFormat("$number$");
        // The status combo is filled from TaxReportStatusEnum and disabled. The user cannot pick a
        // status here, but the value still flows through the "state" binding in both directions.
        this.comboStatus.addItems(EnumUtils.getEnumList("com.dornemex.eas.tm.td.TaxReportStatusEnum").toArray());
        this.comboStatus.setEnabled(false);
        this.txtDescription.setMaxLength(255);
        // Both calls must follow the component creation above, because registerBindings passes
        // each editor object to dataBinder.
        this.registerBindings();
        this.registerUIState();
    }

    /**
     * Adds no bars of its own. It copies whatever the superclass returns into a fresh array, so a
     * null from the superclass becomes an empty array instead of null.
     */
    public KDToolBar[] getUIMultiToolBar() {
        java.util.List list = new java.util.ArrayList();
        KDToolBar[] bars = super.getUIMultiToolBar();
        if (bars != null) {
            list.addAll(Arrays.asList(bars));
        }
        return (KDToolBar[])list.toArray(new KDToolBar[list.size()]);
    }

    /**
     * Places the containers on a 660×280 panel in two columns, at x≈13 and x≈337. The rows are at
     * y=10 (number, name), 35 (company, org tree), 58 (report type, template), 83 (period,
     * sub-period type), 109 (start, end), 134 (period from, to) and 159 (bill range, status). The
     * description spans both columns at y=188 with a height of 78.
     */
    public void initUIContentLayout()
    {
        this.setBounds(new Rectangle(10, 10, 660, 280));
        // With a null layout, Swing positions nothing itself. Each component gets explicit bounds
        // before it is added, and one added without bounds would stay at zero size.
        this.setLayout(null);
        this.contName.setBounds(new Rectangle(337, 10, 310, 19));
        this.add(this.contName, null);
        this.contNumber.setBounds(new Rectangle(13, 10, 310, 19));
        this.add(this.contNumber, null);
        this.contStartDate.setBounds(new Rectangle(13, 109, 310, 19));
        this.add(this.contStartDate, null);
        this.contEndDate.setBounds(new Rectangle(337, 109, 310, 19));
        this.add(this.contEndDate, null);
        this.contOrgTree.setBounds(new Rectangle(336, 35, 310, 19));
        this.add(this.contOrgTree, null);
        this.contCompanyOrgUnit.setBounds(new Rectangle(13, 35, 310, 19));
        this.add(this.contCompanyOrgUnit, null);
        this.contReportType.setBounds(new Rectangle(13, 58, 310, 19));
        this.add(this.contReportType, null);
        this.contSubPeriodType.setBounds(new Rectangle(337, 83, 310, 19));
        this.add(this.contSubPeriodType, null);
        this.contRptPeriod.setBounds(new Rectangle(13, 83, 310, 19));
        this.add(this.contRptPeriod, null);
        this.contRptPeriodFrom.setBounds(new Rectangle(13, 134, 310, 19));
        this.add(this.contRptPeriodFrom, null);
        this.contRptPeriodTo.setBounds(new Rectangle(337, 134, 310, 19));
        this.add(this.contRptPeriodTo, null);
        this.contBillRange.setBounds(new Rectangle(14, 159, 310, 19));
        this.add(this.contBillRange, null);
        this.contReportTemplate.setBounds(new Rectangle(337, 58, 310, 19));
        this.add(this.contReportTemplate, null);
        this.contStatus.setBounds(new Rectangle(338, 159, 310, 19));
        this.add(this.contStatus, null);
        this.contDescription.setBounds(new Rectangle(13, 188, 635, 78));
        this.add(this.contDescription, null);
        // Attaches each editor to its labelled container. Every editor appears inside its
        // container, so none of them is added to the panel directly.
        this.contName.setBoundEditor(this.txtName);
        this.contNumber.setBoundEditor(this.txtNumber);
        this.contStartDate.setBoundEditor(this.pkStartDate);
        this.contEndDate.setBoundEditor(this.pkEndDate);
        this.contOrgTree.setBoundEditor(this.prmtOrgTree);
        this.contCompanyOrgUnit.setBoundEditor(this.prmtCompanyOrgUnit);
        this.contReportType.setBoundEditor(this.prmtReportType);
        this.contSubPeriodType.setBoundEditor(this.comboSubPeriodType);
        this.contRptPeriod.setBoundEditor(this.prmtRptPeriod);
        this.contRptPeriodFrom.setBoundEditor(this.prmtRptPeriodFrom);
        this.contRptPeriodTo.setBoundEditor(this.prmtRptPeriodTo);
        this.contBillRange.setBoundEditor(this.prmtBillRange);
        this.contReportTemplate.setBoundEditor(this.prmtReportTemplate);
        this.contStatus.setBoundEditor(this.comboStatus);
        // The description container gets the scroll pane, and the text area goes into the pane's
        // viewport. Text longer than the 78-pixel row then scrolls instead of being cut off.
        this.contDescription.setBoundEditor(this.kDScrollPane1);
        this.kDScrollPane1.getViewport().add(this.txtDescription, null);
    }

    /**
     * Builds the top-level menus in a fixed order. Items hidden in jbInit, such as the cloud
     * entries, the rMenuItem submit options, print and reset, are still added here; only their
     * visibility flags keep them out of view.
     */
    public void initUIMenuBarLayout()
    {
        this.menuBar.add(this.menuFile);
        this.menuBar.add(this.menuEdit);
        this.menuBar.add(this.MenuService);
        this.menuBar.add(this.menuView);
        this.menuBar.add(this.menuBiz);
        this.menuBar.add(this.menuTool);
        this.menuBar.add(this.menuHelp);
        this.menuFile.add(this.menuItemAddNew);
        this.menuFile.add(this.kDSeparator1);
        this.menuFile.add(this.menuItemCloudFeed);
        this.menuFile.add(this.menuItemSave);
        this.menuFile.add(this.menuItemCloudScreen);
        this.menuFile.add(this.menuItemSubmit);
        this.menuFile.add(this.menuItemCloudShare);
        this.menuFile.add(this.menuSubmitOption);
        this.menuFile.add(this.kdSeparatorFWFile1);
        this.menuFile.add(this.rMenuItemSubmit);
        this.menuFile.add(this.rMenuItemSubmitAndAddNew);
        this.menuFile.add(this.rMenuItemSubmitAndPrint);
        this.menuFile.add(this.separatorFile1);
        this.menuFile.add(this.MenuItemAttachment);
        this.menuFile.add(this.kDSeparator2);
        this.menuFile.add(this.menuItemPageSetup);
        this.menuFile.add(this.menuItemPrint);
        this.menuFile.add(this.menuItemPrintPreview);
        this.menuFile.add(this.kDSeparator3);
        this.menuFile.add(this.menuItemExitCurrent);
        // The submit-option submenu holds the two check items for submit-and-add-new and
        // submit-and-print.
        this.menuSubmitOption.add(this.chkMenuItemSubmitAndAddNew);
        this.menuSubmitOption.add(this.chkMenuItemSubmitAndPrint);
        this.menuEdit.add(this.menuItemCopy);
        this.menuEdit.add(this.menuItemEdit);
        this.menuEdit.add(this.menuItemRemove);
        this.menuEdit.add(this.kDSeparator4);
        this.menuEdit.add(this.menuItemReset);
        this.MenuService.add(this.MenuItemKnowStore);
        this.MenuService.add(this.MenuItemAnwser);
        this.MenuService.add(this.SepratorService);
        this.MenuService.add(this.MenuItemRemoteAssist);
        this.menuView.add(this.menuItemFirst);
        this.menuView.add(this.menuItemPre);
        this.menuView.add(this.menuItemNext);
        this.menuView.add(this.menuItemLast);
        this.menuBiz.add(this.menuItemCancelCancel);
        this.menuBiz.add(this.menuItemCancel);
        this.menuTool.add(this.menuItemMsgFormat);
        this.menuTool.add(this.menuItemSendMessage);
        this.menuTool.add(this.menuItemCalculator);
        this.menuTool.add(this.menuItemToolBarCustom);
        this.menuHelp.add(this.menuItemHelp);
        this.menuHelp.add(this.kDSeparator12);
        this.menuHelp.add(this.menuItemRegPro);
        this.menuHelp.add(this.menuItemPersonalSite);
        this.menuHelp.add(this.helpseparatorDiv);
        this.menuHelp.add(this.menuitemProductval);
        this.menuHelp.add(this.kDSeparatorProduct);
        this.menuHelp.add(this.menuItemAbout);
    }

    /**
     * Sets the toolbar order. btnCloud, btnXunTong, btnReset, kDSeparatorCloud and btnPageSetup
     * are added here but were hidden in jbInit.
     */
    public void initUIToolBarLayout()
    {
        this.toolBar.add(this.btnAddNew);
        this.toolBar.add(this.btnCloud);
        this.toolBar.add(this.btnEdit);
        this.toolBar.add(this.btnXunTong);
        this.toolBar.add(this.btnReset);
        this.toolBar.add(this.kDSeparatorCloud);
        this.toolBar.add(this.btnSave);
        this.toolBar.add(this.btnSubmit);
        this.toolBar.add(this.btnCopy);
        this.toolBar.add(this.btnRemove);
        this.toolBar.add(this.btnAttachment);
        this.toolBar.add(this.separatorFW1);
        this.toolBar.add(this.btnPageSetup);
        this.toolBar.add(this.btnPrint);
        this.toolBar.add(this.btnPrintPreview);
        this.toolBar.add(this.separatorFW2);
        this.toolBar.add(this.btnFirst);
        this.toolBar.add(this.btnPre);
        this.toolBar.add(this.btnNext);
        this.toolBar.add(this.btnLast);
        this.toolBar.add(this.separatorFW3);
        this.toolBar.add(this.btnCancelCancel);
        this.toolBar.add(this.btnCancel);
    }

    /**
     * Pairs each property path of the record with an editor and the editor property that holds its
     * value: text, value, data or selectedItem. The same 15 paths appear in registerValidator.
     * Note that the status combo binds to "state", not "status", and getSelectors and
     * registerValidator use "state" as well.
     */
    private void registerBindings() {
        dataBinder.registerBinding("name", String.class, this.txtName, "text");
        dataBinder.registerBinding("number", String.class, this.txtNumber, "text");
        dataBinder.registerBinding("startDate", java.util.Date.class, this.pkStartDate, "value");
        dataBinder.registerBinding("endDate", java.util.Date.class, this.pkEndDate, "value");
        dataBinder.registerBinding("orgTree", com.dornemex.eas.basedata.org.OrgTreeInfo.class, this.prmtOrgTree, "data");
        dataBinder.registerBinding("companyOrgUnit", com.dornemex.eas.basedata.org.CompanyOrgUnitInfo.class, this.prmtCompanyOrgUnit, "data");
        dataBinder.registerBinding("reportType", com.dornemex.eas.tm.td.basedata.TaxReportTypeInfo.class, this.prmtReportType, "data");
        // Both enum combos bind through selectedItem. Their items are the enum entries loaded in
        // jbInit, so the record's enum value is matched against those entries.
        dataBinder.registerBinding("subPeriodType", com.dornemex.eas.tm.td.PeriodTypeEnum.class, this.comboSubPeriodType, "selectedItem");
        dataBinder.registerBinding("rptPeriod", com.dornemex.eas.basedata.assistant.PeriodInfo.class, this.prmtRptPeriod, "data");
        dataBinder.registerBinding("rptPeriodFrom", com.dornemex.eas.basedata.assistant.PeriodInfo.class, this.prmtRptPeriodFrom, "data");
        dataBinder.registerBinding("rptPeriodTo", com.dornemex.eas.basedata.assistant.PeriodInfo.class, this.prmtRptPeriodTo, "data");
        dataBinder.registerBinding("billRange", com.dornemex.eas.tm.td.basedata.RptBillRangeInfo.class, this.prmtBillRange, "data");
        dataBinder.registerBinding("reportTemplate", com.dornemex.eas.tm.td.structure.TaxOtherReportTemplateInfo.class, this.prmtReportTemplate, "data");
        dataBinder.registerBinding("state", com.dornemex.eas.tm.td.TaxReportStatusEnum.class, this.comboStatus, "selectedItem");
        dataBinder.registerBinding("description", String.class, this.txtDescription, "text");		
    }

	private void registerUIState(){
    }

    /**
     * This handler class name is stamped onto the RequestContext by prepareInit and by the save,
     * submit and remove prepare methods. Changing it here redirects all four.
     */
    public String getUIHandlerClassName() {
        return "com.dornemex.eas.tm.td.app.TaxOtherReportEditUIHandler";
    }

    /**
     * The superclass may return no postman. Only when it does return one is a new RequestContext,
     * naming the handler class, attached to it.
     */
    public IUIActionPostman prepareInit() {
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

    /**
     * Hands the object to the superclass first and then casts it. A null argument leaves editData
     * null. An object of another type throws ClassCastException after the superclass has already
     * received it.
     */
    public void setDataObject(IObjectValue dataObject) {
        IObjectValue ov = dataObject;
        super.setDataObject(ov);
        this.editData = (TaxOtherReportInfo)ov;
    }

    /**
     * Copies values from the data object into the editors through the bindings registered in
     * registerBindings.
     */
    public void loadFields() {
        dataBinder.loadFields();
    }

    /**
     * Copies values the other way, from the editors back into the data object, through the same
     * bindings.
     */
    public void storeFields(){
        dataBinder.storeFields();
    }

    /**
     * Installs the custom validator first and then registers each of the 15 bound properties for
     * the "Save" check. The list matches registerBindings entry for entry, so a property added
     * there needs a line here too.
     */
    protected void registerValidator(){
	getValidateHelper().setCustomValidator(this.getValidator());
        getValidateHelper().registerBindProperty("name", "Save");    
        getValidateHelper().registerBindProperty("number", "Save");    
        getValidateHelper().registerBindProperty("startDate", "Save");    
        getValidateHelper().registerBindProperty("endDate", "Save");    
        getValidateHelper().registerBindProperty("orgTree", "Save");    
        getValidateHelper().registerBindProperty("companyOrgUnit", "Save");    
        getValidateHelper().registerBindProperty("reportType", "Save");    
        getValidateHelper().registerBindProperty("subPeriodType", "Save");    
        getValidateHelper().registerBindProperty("rptPeriod", "Save");    
        getValidateHelper().registerBindProperty("rptPeriodFrom", "Save");    
        getValidateHelper().registerBindProperty("rptPeriodTo", "Save");    
        getValidateHelper().registerBindProperty("billRange", "Save");    
        getValidateHelper().registerBindProperty("reportTemplate", "Save");    
        getValidateHelper().registerBindProperty("state", "Save");    
        getValidateHelper().registerBindProperty("description", "Save");    		
    }

	/**
	 * Delegates to the superclass first, so this.oprtState already holds the new value when it is
	 * compared below.
	 */
	public void setOprtState(String oprtType) {
		super.setOprtState(oprtType);
		if ("ADDNEW".equals(this.oprtState) || "EDIT".equals(this.oprtState) || "VIEW".equals(this.oprtState))
		{
		}

	}
	/**
	 * Builds the list of record properties to fetch. When the selector.all system property is
	 * unset or empty it counts as "true", and every referenced object is fetched whole, which
	 * gives 15 entries. Any other value, such as "false", switches to explicit fields and gives 28
	 * entries. The check ignores case, so "TRUE" also counts as true.
	 */
	public com.dornemex.bos.metadata.entity.SelectorItemCollection getSelectors(){
		com.dornemex.bos.metadata.entity.SelectorItemCollection sic = new com.dornemex.bos.metadata.entity.SelectorItemCollection();
        // System.getProperty returns null for an unset property. The isEmpty test covers that case
        // as well as an empty value, so either one falls back to "true".
        String selectorAll = System.getProperty("selector.all");
        if (StringUtils.isEmpty(selectorAll)) {
			selectorAll = "true";
		}
        // The four plain fields are always fetched, whatever selector.all says.
        sic.add(new SelectorItemInfo("name"));
        sic.add(new SelectorItemInfo("number"));
        sic.add(new SelectorItemInfo("startDate"));
        sic.add(new SelectorItemInfo("endDate"));
        // The wildcard fetches every property of the org tree. The narrow form fetches only id,
        // number and name, which are enough for the prompt box's name display and number edit
        // formats.
        if(selectorAll.equalsIgnoreCase("true")){
            sic.add(new SelectorItemInfo("orgTree.*"));
        }else{
        	sic.add(new SelectorItemInfo("orgTree.id"));
        	sic.add(new SelectorItemInfo("orgTree.number"));
        	sic.add(new SelectorItemInfo("orgTree.name"));
		}
        // Company unit follows the same wildcard-or-three-fields rule as the org tree.
        if(selectorAll.equalsIgnoreCase("true")){
            sic.add(new SelectorItemInfo("companyOrgUnit.*"));
        }else{
        	sic.add(new SelectorItemInfo("companyOrgUnit.id"));
        	sic.add(new SelectorItemInfo("companyOrgUnit.number"));
        	sic.add(new SelectorItemInfo("companyOrgUnit.name"));
		}
        // Report type also falls back to id, number and name.
        if(selectorAll.equalsIgnoreCase("true")){
            sic.add(new SelectorItemInfo("reportType.*"));
        }else{
        	sic.add(new SelectorItemInfo("reportType.id"));
        	sic.add(new SelectorItemInfo("reportType.number"));
        	sic.add(new SelectorItemInfo("reportType.name"));
		}
        // subPeriodType is an enum on the record itself, so it has no wildcard form.
        sic.add(new SelectorItemInfo("subPeriodType"));
        // Periods fall back to id and number only, with no name. That matches their number-only
        // display, edit and commit formats set in jbInit.
        if(selectorAll.equalsIgnoreCase("true")){
            sic.add(new SelectorItemInfo("rptPeriod.*"));
        }else{
        	sic.add(new SelectorItemInfo("rptPeriod.id"));
        	sic.add(new SelectorItemInfo("rptPeriod.number"));
		}
        // The From and To periods use the same id-and-number fallback as rptPeriod.
        if(selectorAll.equalsIgnoreCase("true")){
            sic.add(new SelectorItemInfo("rptPeriodFrom.*"));
        }else{
        	sic.add(new SelectorItemInfo("rptPeriodFrom.id"));
        	sic.add(new SelectorItemInfo("rptPeriodFrom.number"));
		}
        if(selectorAll.equalsIgnoreCase("true")){
            sic.add(new SelectorItemInfo("rptPeriodTo.*"));
        }else{
        	sic.add(new SelectorItemInfo("rptPeriodTo.id"));
        	sic.add(new SelectorItemInfo("rptPeriodTo.number"));
		}
        // Bill range falls back to id, number and name, although its prompt box only shows the
        // number.
        if(selectorAll.equalsIgnoreCase("true")){
            sic.add(new SelectorItemInfo("billRange.*"));
        }else{
        	sic.add(new SelectorItemInfo("billRange.id"));
        	sic.add(new SelectorItemInfo("billRange.number"));
        	sic.add(new SelectorItemInfo("billRange.name"));
		}
        // Template falls back to id, number and name, matching its name display and number edit.
        if(selectorAll.equalsIgnoreCase("true")){
            sic.add(new SelectorItemInfo("reportTemplate.*"));
        }else{
        	sic.add(new SelectorItemInfo("reportTemplate.id"));
        	sic.add(new SelectorItemInfo("reportTemplate.number"));
        	sic.add(new SelectorItemInfo("reportTemplate.name"));
		}
        // state and description are plain properties of the record and are always fetched.
        sic.add(new SelectorItemInfo("state"));
        sic.add(new SelectorItemInfo("description"));
		return sic;
    }        

    /**
     * Only delegates to EditUI. The shortcut, workflow flag and services for this action were
     * attached to actionSave in jbInit, not here.
     */
    public void actionSave_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionSave_actionPerformed(e);
    }

    /**
     * Only delegates to EditUI. The forewarn service and the canForewarn property belong to
     * actionSubmit as set up in jbInit.
     */
    public void actionSubmit_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionSubmit_actionPerformed(e);
    }

    /**
     * Only delegates to EditUI. actionRemove starts disabled, so this handler can only run once
     * the action has been enabled.
     */
    public void actionRemove_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionRemove_actionPerformed(e);
    }

    /**
     * Like prepareInit, it sets the handler class on the request only when the superclass returns
     * one. A null request is passed back unchanged.
     */
    public RequestContext prepareActionSave(IItemAction itemAction) throws Exception {
        RequestContext request = super.prepareActionSave(itemAction);
        if (request != null) {
            request.setClassName(getUIHandlerClassName());
        }
        return request;
    }

    public boolean isPrepareActionSave() {
        return false;
    }

    /**
     * Same routing as for save: the handler class is set only on a non-null request from the
     * superclass.
     */
    public RequestContext prepareActionSubmit(IItemAction itemAction) throws Exception {
        RequestContext request = super.prepareActionSubmit(itemAction);
        if (request != null) {
            request.setClassName(getUIHandlerClassName());
        }
        return request;
    }

    public boolean isPrepareActionSubmit() {
        return false;
    }

    /**
     * Same routing for remove. Any null from the superclass is returned as is.
     */
    public RequestContext prepareActionRemove(IItemAction itemAction) throws Exception {
        RequestContext request = super.prepareActionRemove(itemAction);
        if (request != null) {
            request.setClassName(getUIHandlerClassName());
        }
        return request;
    }

    public boolean isPrepareActionRemove() {
        return false;
    }

    /**
     * The key names the concrete TaxOtherReportEditUI in this client package, not this abstract
     * class.
     */
    public IMetaDataPK getMetaDataPK() {
        return new MetaDataPK("com.dornemex.eas.tm.td.client", "TaxOtherReportEditUI");
    }

    /**
     * Returns true, in line with setBindWorkFlow(true) on the save, submit and remove actions in
     * jbInit.
     */
    public boolean isBindWorkFlow() {
        return true;
    }
}
