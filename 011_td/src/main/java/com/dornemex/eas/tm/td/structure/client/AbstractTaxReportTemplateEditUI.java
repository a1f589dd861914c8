/*
 * Builds the edit form for a tax report template. jbInit creates every control, fills the captions
 * from this class's bundle and loads the three enum combos. initUIContentLayout places the
 * controls on a fixed two-column grid and attaches each editor to its captioned container.
 * registerBindings ties each control to a property of the form's data object, and setDataObject
 * keeps a typed reference to that object in editData. The constructor's order matters: resHelper
 * must exist before any caption is read, and the controls must exist before they are bound.
 */
package com.dornemex.eas.tm.td.structure.client;

import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.swing.KDCheckBox;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDDatePicker;
import com.dornemex.bos.ctrl.swing.KDLabel;
import com.dornemex.bos.ctrl.swing.KDLabelContainer;
import com.dornemex.bos.ctrl.swing.KDScrollPane;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.client.EditUI;
import com.dornemex.eas.tm.td.structure.TaxReportTemplateInfo;
import java.awt.Dimension;
import java.awt.Rectangle;
import org.apache.log4j.Logger;

/**
 * Generated base of TaxReportTemplateEditUI (edit form): the controls, actions and event hooks the screen uses,
 * on top of EditUI.
 */
public abstract class AbstractTaxReportTemplateEditUI extends EditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractTaxReportTemplateEditUI.class);
    /**
     * These form controls stay null until jbInit creates them, and both the layout and the
     * bindings rely on that having happened first.
     */
    protected KDCheckBox cbIsScheduled;
    protected KDComboBox comboRecordType;
    protected KDComboBox comboState;
    protected KDComboBox comboSubPeriodType;
    /**
     * Each cont* container draws a 100-pixel caption and hosts the editor passed to setBoundEditor
     * in initUIContentLayout. As a result, the prmt*, pk*, combo* controls, txtName and txtNumber
     * reach the panel only through their containers.
     */
    protected KDLabelContainer contAccountConfig;
    protected KDLabelContainer contBillRange;
    protected KDLabelContainer contCU;
    protected KDLabelContainer contCreateTime;
    protected KDLabelContainer contCreator;
    protected KDLabelContainer contLastUpdateTime;
    protected KDLabelContainer contLastUpdateUser;
    protected KDLabelContainer contName;
    protected KDLabelContainer contNumber;
    protected KDLabelContainer contRecordType;
    protected KDLabelContainer contState;
    protected KDLabelContainer contSubPeriodType;
    protected KDLabelContainer contTaxType;
    protected KDLabel kDLabel1;
    protected KDScrollPane kDScrollPane1;
    protected KDDatePicker pkCreateTime;
    protected KDDatePicker pkLastUpdateTime;
    protected KDBizPromptBox prmtAccountConfig;
    protected KDBizPromptBox prmtBillRange;
    protected KDBizPromptBox prmtCU;
    protected KDBizPromptBox prmtCreator;
    protected KDBizPromptBox prmtLastUpdateUser;
    protected KDBizPromptBox prmtTaxType;
    protected KDTextField txtDescription;
    protected KDTextField txtName;
    protected KDTextField txtNumber;
    /**
     * Typed view of the data object, assigned in setDataObject; it is null until the framework
     * hands one in.
     */
    protected TaxReportTemplateInfo editData = null;

    public AbstractTaxReportTemplateEditUI() throws Exception
    {
        super();
        // Matches the name of the editData field and is set before jbInit and initUIP run.
        this.defaultObjectName = "editData";
        jbInit();
        // Called last, once every control has been created and bound.
        initUIP();
    }

    /**
     * Creates each control and names it after its field, then sets captions and combo items. No
     * control is added to the panel here; that is left to initUIContentLayout.
     */
    private void jbInit() throws Exception
    {
        // Keys such as contName.boundLabelText are read from the bundle named after this class, so
        // the bundle must be set before any getString call below.
        this.resHelper = new ResourceBundleHelper(AbstractTaxReportTemplateEditUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.cbIsScheduled = new KDCheckBox();
        this.cbIsScheduled.setName("cbIsScheduled");
        this.comboRecordType = new KDComboBox();
        this.comboRecordType.setName("comboRecordType");
        this.comboState = new KDComboBox();
        this.comboState.setName("comboState");
        this.comboSubPeriodType = new KDComboBox();
        this.comboSubPeriodType.setName("comboSubPeriodType");
        this.contAccountConfig = new KDLabelContainer();
        this.contAccountConfig.setName("contAccountConfig");
        this.contBillRange = new KDLabelContainer();
        this.contBillRange.setName("contBillRange");
        this.contCU = new KDLabelContainer();
        this.contCU.setName("contCU");
        this.contCreateTime = new KDLabelContainer();
        this.contCreateTime.setName("contCreateTime");
        this.contCreator = new KDLabelContainer();
        this.contCreator.setName("contCreator");
        this.contLastUpdateTime = new KDLabelContainer();
        this.contLastUpdateTime.setName("contLastUpdateTime");
        this.contLastUpdateUser = new KDLabelContainer();
        this.contLastUpdateUser.setName("contLastUpdateUser");
        this.contName = new KDLabelContainer();
        this.contName.setName("contName");
        this.contNumber = new KDLabelContainer();
        this.contNumber.setName("contNumber");
        this.contRecordType = new KDLabelContainer();
        this.contRecordType.setName("contRecordType");
        this.contState = new KDLabelContainer();
        this.contState.setName("contState");
        this.contSubPeriodType = new KDLabelContainer();
        this.contSubPeriodType.setName("contSubPeriodType");
        this.contTaxType = new KDLabelContainer();
        this.contTaxType.setName("contTaxType");
        this.kDLabel1 = new KDLabel();
        this.kDLabel1.setName("kDLabel1");
        this.kDScrollPane1 = new KDScrollPane();
        this.kDScrollPane1.setName("kDScrollPane1");
        this.pkCreateTime = new KDDatePicker();
        this.pkCreateTime.setName("pkCreateTime");
        this.pkLastUpdateTime = new KDDatePicker();
        this.pkLastUpdateTime.setName("pkLastUpdateTime");
        this.prmtAccountConfig = new KDBizPromptBox();
        this.prmtAccountConfig.setName("prmtAccountConfig");
        this.prmtBillRange = new KDBizPromptBox();
        this.prmtBillRange.setName("prmtBillRange");
        this.prmtCU = new KDBizPromptBox();
        this.prmtCU.setName("prmtCU");
        this.prmtCreator = new KDBizPromptBox();
        this.prmtCreator.setName("prmtCreator");
        this.prmtLastUpdateUser = new KDBizPromptBox();
        this.prmtLastUpdateUser.setName("prmtLastUpdateUser");
        this.prmtTaxType = new KDBizPromptBox();
        this.prmtTaxType.setName("prmtTaxType");
        this.txtDescription = new KDTextField();
        this.txtDescription.setName("txtDescription");
        this.txtName = new KDTextField();
        this.txtName.setName("txtName");
        this.txtNumber = new KDTextField();
        this.txtNumber.setName("txtNumber");
        // Every container gets the same 100-pixel underlined caption, so the editors within each
        // column line up.
        this.contAccountConfig.setBoundLabelText(resHelper.getString("contAccountConfig.boundLabelText"));
        this.contAccountConfig.setBoundLabelLength(100);
        this.contAccountConfig.setBoundLabelUnderline(true);
        this.contBillRange.setBoundLabelText(resHelper.getString("contBillRange.boundLabelText"));
        this.contBillRange.setBoundLabelLength(100);
        this.contBillRange.setBoundLabelUnderline(true);
        this.contCU.setBoundLabelText(resHelper.getString("contCU.boundLabelText"));
        this.contCU.setBoundLabelLength(100);
        this.contCU.setBoundLabelUnderline(true);
        this.contCreateTime.setBoundLabelText(resHelper.getString("contCreateTime.boundLabelText"));
        this.contCreateTime.setBoundLabelLength(100);
        this.contCreateTime.setBoundLabelUnderline(true);
        this.contCreator.setBoundLabelText(resHelper.getString("contCreator.boundLabelText"));
        this.contCreator.setBoundLabelLength(100);
        this.contCreator.setBoundLabelUnderline(true);
        this.contLastUpdateTime.setBoundLabelText(resHelper.getString("contLastUpdateTime.boundLabelText"));
        this.contLastUpdateTime.setBoundLabelLength(100);
        this.contLastUpdateTime.setBoundLabelUnderline(true);
        this.contLastUpdateUser.setBoundLabelText(resHelper.getString("contLastUpdateUser.boundLabelText"));
        this.contLastUpdateUser.setBoundLabelLength(100);
        this.contLastUpdateUser.setBoundLabelUnderline(true);
        this.contName.setBoundLabelText(resHelper.getString("contName.boundLabelText"));
        this.contName.setBoundLabelLength(100);
        this.contName.setBoundLabelUnderline(true);
        this.contNumber.setBoundLabelText(resHelper.getString("contNumber.boundLabelText"));
        this.contNumber.setBoundLabelLength(100);
        this.contNumber.setBoundLabelUnderline(true);
        this.contRecordType.setBoundLabelText(resHelper.getString("contRecordType.boundLabelText"));
        this.contRecordType.setBoundLabelLength(100);
        this.contRecordType.setBoundLabelUnderline(true);
        this.contState.setBoundLabelText(resHelper.getString("contState.boundLabelText"));
        this.contState.setBoundLabelLength(100);
        this.contState.setBoundLabelUnderline(true);
        this.contSubPeriodType.setBoundLabelText(resHelper.getString("contSubPeriodType.boundLabelText"));
        this.contSubPeriodType.setBoundLabelLength(100);
        this.contSubPeriodType.setBoundLabelUnderline(true);
        this.contTaxType.setBoundLabelText(resHelper.getString("contTaxType.boundLabelText"));
        this.contTaxType.setBoundLabelLength(100);
        this.contTaxType.setBoundLabelUnderline(true);
        // The check box and kDLabel1 carry their own text because neither sits in a label
        // container. kDLabel1 is placed in the same row as txtDescription, to its left.
        this.cbIsScheduled.setText(resHelper.getString("cbIsScheduled.text"));
        this.kDLabel1.setText(resHelper.getString("kDLabel1.text"));
        // Each combo is filled with the full value list of its enum, looked up by class name.
        // These are the same enum classes its binding declares in registerBindings.
        this.comboRecordType.addItems(com.dornemex.util.enums.EnumUtils.getEnumList("com.dornemex.eas.tm.td.RecordTypeEnum").toArray());
        this.comboState.addItems(com.dornemex.util.enums.EnumUtils.getEnumList("com.dornemex.eas.tm.td.StatusEnum").toArray());
        this.comboSubPeriodType.addItems(com.dornemex.util.enums.EnumUtils.getEnumList("com.dornemex.eas.tm.td.PeriodTypeEnum").toArray());
        // Bindings are registered last because they take the control references, which would still
        // be null before the assignments above.
        this.registerBindings();
    }

    public void initUIContentLayout()
    {
        // With a null layout manager, each control keeps exactly the bounds set here on a 640 by
        // 420 panel.
        this.setBounds(new Rectangle(10, 10, 640, 420));
        this.setLayout(null);
        // There are two columns of 300-pixel rows, at x 10 and x 330, with a 20-pixel gap. Each
        // row is 19 pixels high and the next starts 25 pixels lower, so rows sit at y 10, 35, 60
        // and so on up to 185.
        cbIsScheduled.setBounds(new Rectangle(10, 10, 300, 19));
        this.add(cbIsScheduled, null);
        contAccountConfig.setBounds(new Rectangle(330, 10, 300, 19));
        this.add(contAccountConfig, null);
        contBillRange.setBounds(new Rectangle(10, 35, 300, 19));
        this.add(contBillRange, null);
        contCU.setBounds(new Rectangle(330, 35, 300, 19));
        this.add(contCU, null);
        contCreateTime.setBounds(new Rectangle(10, 60, 300, 19));
        this.add(contCreateTime, null);
        contCreator.setBounds(new Rectangle(330, 60, 300, 19));
        this.add(contCreator, null);
        contLastUpdateTime.setBounds(new Rectangle(10, 85, 300, 19));
        this.add(contLastUpdateTime, null);
        contLastUpdateUser.setBounds(new Rectangle(330, 85, 300, 19));
        this.add(contLastUpdateUser, null);
        contName.setBounds(new Rectangle(10, 110, 300, 19));
        this.add(contName, null);
        contNumber.setBounds(new Rectangle(330, 110, 300, 19));
        this.add(contNumber, null);
        contRecordType.setBounds(new Rectangle(10, 135, 300, 19));
        this.add(contRecordType, null);
        contState.setBounds(new Rectangle(330, 135, 300, 19));
        this.add(contState, null);
        contSubPeriodType.setBounds(new Rectangle(10, 160, 300, 19));
        this.add(contSubPeriodType, null);
        contTaxType.setBounds(new Rectangle(330, 160, 300, 19));
        this.add(contTaxType, null);
        kDLabel1.setBounds(new Rectangle(10, 185, 300, 19));
        this.add(kDLabel1, null);
        // txtDescription is added directly rather than through a container, which is why kDLabel1
        // sits to its left in the same row.
        txtDescription.setBounds(new Rectangle(330, 185, 300, 19));
        this.add(txtDescription, null);
        // The scroll pane spans both columns. 10 + 620 ends at 630, the right edge of the right
        // column, and 210 + 180 ends at 390, inside the 420-pixel panel.
        kDScrollPane1.setBounds(new Rectangle(10, 210, 620, 180));
        this.add(kDScrollPane1, null);
        // Layout managers read the preferred size, so a parent layout asks for the full 640 by 420
        // area.
        this.setPreferredSize(new Dimension(640, 420));
        // Editors are attached to their containers only after the containers have been placed and
        // sized; each editor appears only as part of its container.
        contAccountConfig.setBoundEditor(prmtAccountConfig);
        contBillRange.setBoundEditor(prmtBillRange);
        contCU.setBoundEditor(prmtCU);
        contCreateTime.setBoundEditor(pkCreateTime);
        contCreator.setBoundEditor(prmtCreator);
        contLastUpdateTime.setBoundEditor(pkLastUpdateTime);
        contLastUpdateUser.setBoundEditor(prmtLastUpdateUser);
        contName.setBoundEditor(txtName);
        contNumber.setBoundEditor(txtNumber);
        contRecordType.setBoundEditor(comboRecordType);
        contState.setBoundEditor(comboState);
        contSubPeriodType.setBoundEditor(comboSubPeriodType);
        contTaxType.setBoundEditor(prmtTaxType);
    }

    private void registerBindings()
    {
        // Each call links a property of the data object to a property of a control and declares
        // the value type. For example, the data object's recordType, a RecordTypeEnum, follows
        // comboRecordType's selectedItem.
        dataBinder.registerBinding("recordType", com.dornemex.eas.tm.td.RecordTypeEnum.class, this.comboRecordType, "selectedItem");
        dataBinder.registerBinding("state", com.dornemex.eas.tm.td.StatusEnum.class, this.comboState, "selectedItem");
        dataBinder.registerBinding("subPeriodType", com.dornemex.eas.tm.td.PeriodTypeEnum.class, this.comboSubPeriodType, "selectedItem");
        dataBinder.registerBinding("createTime", java.sql.Timestamp.class, this.pkCreateTime, "value");
        dataBinder.registerBinding("lastUpdateTime", java.sql.Timestamp.class, this.pkLastUpdateTime, "value");
        // Prompt boxes hold a whole referenced object, so the declared type is the referenced Info
        // class, not a number or name.
        dataBinder.registerBinding("accountConfig", com.dornemex.eas.tm.td.basedata.AccountConfigInfo.class, this.prmtAccountConfig, "data");
        dataBinder.registerBinding("billRange", com.dornemex.eas.tm.td.basedata.RptBillRangeInfo.class, this.prmtBillRange, "data");
        dataBinder.registerBinding("cU", com.dornemex.eas.basedata.org.CtrlUnitInfo.class, this.prmtCU, "data");
        dataBinder.registerBinding("creator", com.dornemex.eas.base.permission.UserInfo.class, this.prmtCreator, "data");
        dataBinder.registerBinding("lastUpdateUser", com.dornemex.eas.base.permission.UserInfo.class, this.prmtLastUpdateUser, "data");
        dataBinder.registerBinding("taxType", com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo.class, this.prmtTaxType, "data");
        // These are plain strings; this class checks neither an empty text field nor a null
        // property.
        dataBinder.registerBinding("description", String.class, this.txtDescription, "text");
        dataBinder.registerBinding("name", String.class, this.txtName, "text");
        dataBinder.registerBinding("number", String.class, this.txtNumber, "text");
    }

    public void setDataObject(IObjectValue dataObject)
    {
        // The framework receives the object first, and the typed field is updated only if that
        // call returns normally.
        super.setDataObject(dataObject);
        // The cast throws ClassCastException for any other type, while null passes and leaves
        // editData null.
        this.editData = (TaxReportTemplateInfo) dataObject;
    }

    public String getUIHandlerClassName()
    {
        // The handler is named by a string, so the compiler does not catch a renamed or moved
        // handler class.
        return "com.dornemex.eas.tm.td.structure.app.TaxReportTemplateEditUIHandler";
    }

    public IMetaDataPK getMetaDataPK()
    {
        // Built fresh on each call from this UI's package and screen name.
        return new MetaDataPK("com.dornemex.eas.tm.td.structure.client", "TaxReportTemplateEditUI");
    }
}
