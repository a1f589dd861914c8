/*
 * Builds the edit form for a TakeDataContdition record: name and number fields, status and
 * date-filter combos, several prompt boxes, three tables, a tabbed pane and a filter panel. The
 * constructor names editData, runs jbInit to create resHelper, three actions and all the controls,
 * and then runs initUIP. initUIContentLayout places everything with absolute bounds and puts four
 * prompt boxes inside labelled containers, while registerBindings links five record properties to
 * controls. The three actions forward clicks to empty hooks that a subclass overrides, and any
 * Exception is routed to handUIException.
 */
package com.dornemex.eas.tm.td.basedata.client;

import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.swing.KDButton;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDLabelContainer;
import com.dornemex.bos.ctrl.swing.KDPanel;
import com.dornemex.bos.ctrl.swing.KDTabbedPane;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.client.EditUI;
import com.dornemex.eas.tm.td.basedata.TakeDataContditionInfo;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import org.apache.log4j.Logger;

/**
 * Generated base of TakeDataContditionUI (edit form): the controls, actions and event hooks the screen uses,
 * on top of EditUI.
 */
public abstract class AbstractTakeDataContditionUI extends EditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractTakeDataContditionUI.class);
    protected KDButton btnCustomFillter;
    protected KDComboBox comboDateFilterType;
    protected KDComboBox comboStatus;
    protected KDLabelContainer contBizDateField;
    protected KDLabelContainer contGetDataForm;
    protected KDLabelContainer contPeriodIdField;
    protected KDLabelContainer contPeriodMonth;
    protected KDLabelContainer contPeriodYear;
    protected KDTable dataFieldTable;
    protected KDTable fieldTable;
    protected KDLabelContainer groupOrgFieldContainer;
    protected KDTabbedPane kDTabbedPane1;
    protected KDTable orgTable;
    protected KDPanel panelFilter;
    protected KDBizPromptBox prmtBizDateField;
    protected KDBizPromptBox prmtDataSource;
    protected KDBizPromptBox prmtGetDataForm;
    protected KDBizPromptBox prmtGroupOrgField;
    protected KDBizPromptBox prmtOrgFiled;
    protected KDBizPromptBox prmtPeriodIDField;
    protected KDBizPromptBox prmtPriodMonth;
    protected KDBizPromptBox prmtPriodYear;
    protected KDTextField txtName;
    protected KDTextField txtNumber;
    protected TakeDataContditionInfo editData = null;
    protected ActionDeleteLine actionDeleteLine = null;
    protected ActionClearLine actionClearLine = null;
    protected ActionCustomFilter actionCustomFilter = null;

    public AbstractTakeDataContditionUI() throws Exception
    {
        super();
        // This must come before jbInit and initUIP so that editData is known as the bound object
        // before either of them runs.
        this.defaultObjectName = "editData";
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        this.resHelper = new ResourceBundleHelper(AbstractTakeDataContditionUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        // The three actions are built only after resHelper is set, because each constructor reads
        // its NAME from the bundle. Each one is registered under its field name, so a lookup by
        // that key returns the instance held in the field.
        this.actionDeleteLine = new ActionDeleteLine(this);
        getActionManager().registerAction("actionDeleteLine", actionDeleteLine);
        this.actionClearLine = new ActionClearLine(this);
        getActionManager().registerAction("actionClearLine", actionClearLine);
        this.actionCustomFilter = new ActionCustomFilter(this);
        getActionManager().registerAction("actionCustomFilter", actionCustomFilter);
        this.btnCustomFillter = new KDButton();
        this.btnCustomFillter.setName("btnCustomFillter");
        this.comboDateFilterType = new KDComboBox();
        this.comboDateFilterType.setName("comboDateFilterType");
        this.comboStatus = new KDComboBox();
        this.comboStatus.setName("comboStatus");
        this.contBizDateField = new KDLabelContainer();
        this.contBizDateField.setName("contBizDateField");
        this.contGetDataForm = new KDLabelContainer();
        this.contGetDataForm.setName("contGetDataForm");
        this.contPeriodIdField = new KDLabelContainer();
        this.contPeriodIdField.setName("contPeriodIdField");
        this.contPeriodMonth = new KDLabelContainer();
        this.contPeriodMonth.setName("contPeriodMonth");
        this.contPeriodYear = new KDLabelContainer();
        this.contPeriodYear.setName("contPeriodYear");
        this.dataFieldTable = new KDTable();
        this.dataFieldTable.setName("dataFieldTable");
        this.fieldTable = new KDTable();
        this.fieldTable.setName("fieldTable");
        this.groupOrgFieldContainer = new KDLabelContainer();
        this.groupOrgFieldContainer.setName("groupOrgFieldContainer");
        this.kDTabbedPane1 = new KDTabbedPane();
        this.kDTabbedPane1.setName("kDTabbedPane1");
        this.orgTable = new KDTable();
        this.orgTable.setName("orgTable");
        this.panelFilter = new KDPanel();
        this.panelFilter.setName("panelFilter");
        this.prmtBizDateField = new KDBizPromptBox();
        this.prmtBizDateField.setName("prmtBizDateField");
        this.prmtDataSource = new KDBizPromptBox();
        this.prmtDataSource.setName("prmtDataSource");
        this.prmtGetDataForm = new KDBizPromptBox();
        this.prmtGetDataForm.setName("prmtGetDataForm");
        this.prmtGroupOrgField = new KDBizPromptBox();
        this.prmtGroupOrgField.setName("prmtGroupOrgField");
        this.prmtOrgFiled = new KDBizPromptBox();
        this.prmtOrgFiled.setName("prmtOrgFiled");
        this.prmtPeriodIDField = new KDBizPromptBox();
        this.prmtPeriodIDField.setName("prmtPeriodIDField");
        this.prmtPriodMonth = new KDBizPromptBox();
        this.prmtPriodMonth.setName("prmtPriodMonth");
        this.prmtPriodYear = new KDBizPromptBox();
        this.prmtPriodYear.setName("prmtPriodYear");
        this.txtName = new KDTextField();
        this.txtName.setName("txtName");
        this.txtNumber = new KDTextField();
        this.txtNumber.setName("txtNumber");
        // Every label container gets the same setup: a caption from the bundle keyed by the
        // container's name, a 100-pixel label and an underline. Each container's editor is
        // attached later, in initUIContentLayout.
        this.contBizDateField.setBoundLabelText(resHelper.getString("contBizDateField.boundLabelText"));
        this.contBizDateField.setBoundLabelLength(100);
        this.contBizDateField.setBoundLabelUnderline(true);
        this.contGetDataForm.setBoundLabelText(resHelper.getString("contGetDataForm.boundLabelText"));
        this.contGetDataForm.setBoundLabelLength(100);
        this.contGetDataForm.setBoundLabelUnderline(true);
        this.contPeriodIdField.setBoundLabelText(resHelper.getString("contPeriodIdField.boundLabelText"));
        this.contPeriodIdField.setBoundLabelLength(100);
        this.contPeriodIdField.setBoundLabelUnderline(true);
        this.contPeriodMonth.setBoundLabelText(resHelper.getString("contPeriodMonth.boundLabelText"));
        this.contPeriodMonth.setBoundLabelLength(100);
        this.contPeriodMonth.setBoundLabelUnderline(true);
        this.contPeriodYear.setBoundLabelText(resHelper.getString("contPeriodYear.boundLabelText"));
        this.contPeriodYear.setBoundLabelLength(100);
        this.contPeriodYear.setBoundLabelUnderline(true);
        this.groupOrgFieldContainer.setBoundLabelText(resHelper.getString("groupOrgFieldContainer.boundLabelText"));
        this.groupOrgFieldContainer.setBoundLabelLength(100);
        this.groupOrgFieldContainer.setBoundLabelUnderline(true);
        this.btnCustomFillter.setText(resHelper.getString("btnCustomFillter.text"));
        this.registerBindings();
    }

    public void initUIContentLayout()
    {
        // The form uses an absolute layout and is 640 by 1010 pixels. The small controls fill two
        // columns at x=10 and x=330, with rows 25 pixels apart, from y=10 down to y=185 for
        // txtNumber.
        this.setBounds(new Rectangle(10, 10, 640, 1010));
        this.setLayout(null);
        btnCustomFillter.setBounds(new Rectangle(10, 10, 300, 19));
        this.add(btnCustomFillter, null);
        comboDateFilterType.setBounds(new Rectangle(330, 10, 300, 19));
        this.add(comboDateFilterType, null);
        comboStatus.setBounds(new Rectangle(10, 35, 300, 19));
        this.add(comboStatus, null);
        contBizDateField.setBounds(new Rectangle(330, 35, 300, 19));
        this.add(contBizDateField, null);
        contGetDataForm.setBounds(new Rectangle(10, 60, 300, 19));
        this.add(contGetDataForm, null);
        contPeriodIdField.setBounds(new Rectangle(330, 60, 300, 19));
        this.add(contPeriodIdField, null);
        contPeriodMonth.setBounds(new Rectangle(10, 85, 300, 19));
        this.add(contPeriodMonth, null);
        contPeriodYear.setBounds(new Rectangle(330, 85, 300, 19));
        this.add(contPeriodYear, null);
        groupOrgFieldContainer.setBounds(new Rectangle(10, 110, 300, 19));
        this.add(groupOrgFieldContainer, null);
        prmtDataSource.setBounds(new Rectangle(330, 110, 300, 19));
        this.add(prmtDataSource, null);
        prmtOrgFiled.setBounds(new Rectangle(10, 135, 300, 19));
        this.add(prmtOrgFiled, null);
        prmtPriodMonth.setBounds(new Rectangle(330, 135, 300, 19));
        this.add(prmtPriodMonth, null);
        prmtPriodYear.setBounds(new Rectangle(10, 160, 300, 19));
        this.add(prmtPriodYear, null);
        txtName.setBounds(new Rectangle(330, 160, 300, 19));
        this.add(txtName, null);
        txtNumber.setBounds(new Rectangle(10, 185, 300, 19));
        this.add(txtNumber, null);
        // The five large parts span both columns (620 wide from x=10) and each starts 186 pixels
        // below the previous one, which is 180 of height plus a 6-pixel gap: 210, 396, 582, 768,
        // and then panelFilter at 954. At 40 pixels high, panelFilter ends at 994, inside the 1010
        // height.
        dataFieldTable.setBounds(new Rectangle(10, 210, 620, 180));
        this.add(dataFieldTable, null);
        fieldTable.setBounds(new Rectangle(10, 396, 620, 180));
        this.add(fieldTable, null);
        kDTabbedPane1.setBounds(new Rectangle(10, 582, 620, 180));
        this.add(kDTabbedPane1, null);
        orgTable.setBounds(new Rectangle(10, 768, 620, 180));
        this.add(orgTable, null);
        panelFilter.setBounds(new Rectangle(10, 954, 620, 40));
        this.add(panelFilter, null);
        this.setPreferredSize(new Dimension(640, 1010));
        // These four prompt boxes are not added to the form directly; they appear only as the
        // editors of their label containers, which were positioned above.
        contBizDateField.setBoundEditor(prmtBizDateField);
        contGetDataForm.setBoundEditor(prmtGetDataForm);
        contPeriodIdField.setBoundEditor(prmtPeriodIDField);
        groupOrgFieldContainer.setBoundEditor(prmtGroupOrgField);
    }

    private void registerBindings()
    {
        // Only these five properties move between editData and the controls through dataBinder:
        // the two enums as combo selectedItem, the DataSourceInfo as the prompt's data, and name
        // and number as text. The other prompt boxes and the three tables are not bound here, so
        // dataBinder does not carry their values.
        dataBinder.registerBinding("dateFilterType", com.dornemex.eas.tm.td.basedata.DataFilterTypeEnum.class, this.comboDateFilterType, "selectedItem");
        dataBinder.registerBinding("status", com.dornemex.eas.tm.td.basedata.TakeDataStatusEnum.class, this.comboStatus, "selectedItem");
        dataBinder.registerBinding("dataSource", com.dornemex.eas.tm.td.basedata.DataSourceInfo.class, this.prmtDataSource, "data");
        dataBinder.registerBinding("name", String.class, this.txtName, "text");
        dataBinder.registerBinding("number", String.class, this.txtNumber, "text");
    }

    public void setDataObject(IObjectValue dataObject)
    {
        // The base class is updated first and the object is then cast; an object that is not a
        // TakeDataContditionInfo throws ClassCastException after the base already holds it.
        super.setDataObject(dataObject);
        this.editData = (TakeDataContditionInfo) dataObject;
    }

    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.td.basedata.app.TakeDataContditionUIHandler";
    }

    /**
     * The three hooks below do nothing here, so the delete-line, clear-line and custom-filter
     * actions have no effect until a subclass overrides them.
     */
    public void actionDeleteLine_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionClearLine_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionCustomFilter_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public IMetaDataPK getMetaDataPK()
    {
        // The key names the concrete TakeDataContditionUI screen in the client package.
        return new MetaDataPK("com.dornemex.eas.tm.td.basedata.client", "TakeDataContditionUI");
    }

    /**
     * All three inner actions follow one pattern: NAME comes from the enclosing screen's
     * resHelper, the no-argument constructor passes a null IUIObject, and actionPerformed forwards
     * to the screen's hook.
     */
    protected class ActionDeleteLine extends ItemAction
    {
        public ActionDeleteLine()
        {
            this(null);
        }

        public ActionDeleteLine(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionDeleteLine.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                // Any Exception from the hook, checked or runtime, is handed to handUIException so
                // it does not leave the Swing event; Errors pass through.
                AbstractTakeDataContditionUI.this.actionDeleteLine_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    protected class ActionClearLine extends ItemAction
    {
        public ActionClearLine()
        {
            this(null);
        }

        public ActionClearLine(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionClearLine.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractTakeDataContditionUI.this.actionClearLine_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    protected class ActionCustomFilter extends ItemAction
    {
        public ActionCustomFilter()
        {
            this(null);
        }

        public ActionCustomFilter(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionCustomFilter.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractTakeDataContditionUI.this.actionCustomFilter_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }
}
