/*
 * Builds the edit form for a data source record: combo boxes, text fields, a prompt box and a tree
 * in a fixed grid, plus five actions. The constructor sets defaultObjectName first. jbInit then
 * loads the bundle, creates and registers the actions, builds and labels the controls and
 * registers the bindings, and only after that does initUIP run. The bindings tie the bound
 * object's state, data direction, name and number to controls, and setDataObject keeps editData on
 * that same object. Each action forwards its click to an empty hook on the form and sends any
 * exception to handUIException.
 */
package com.dornemex.eas.tm.td.basedata.client;

import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.swing.KDButton;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDLabelContainer;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.ctrl.swing.KDTree;
import com.dornemex.bos.ctrl.swing.KDWorkButton;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.client.EditUI;
import com.dornemex.eas.tm.td.basedata.DataSourceInfo;
import com.dornemex.util.enums.EnumUtils;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import org.apache.log4j.Logger;

/**
 * Generated base of DataSourceEditUI (edit form): the controls, actions and event hooks the screen uses,
 * on top of EditUI.
 */
public abstract class AbstractDataSourceEditUI extends EditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractDataSourceEditUI.class);
    protected KDWorkButton btnDelete;
    protected KDButton btnFilter;
    protected KDButton btnNews;
    protected KDComboBox btnState;
    protected KDComboBox comboDataDirection;
    protected KDTree kDTree2;
    protected KDBizPromptBox prmtBillType;
    protected KDTextField txtDraftItemName;
    protected KDLabelContainer txtDraftItemNameContainer;
    protected KDTextField txtDraftItemNumber;
    protected KDLabelContainer txtDraftItemNumberContainer;
    protected KDTextField txtName;
    protected KDTextField txtNumber;
    /**
     * This holds the object last passed to setDataObject, cast to DataSourceInfo, and stays null
     * until that call.
     */
    protected DataSourceInfo editData = null;
    protected ActionSetFilter actionSetFilter = null;
    protected ActionNew actionNew = null;
    protected ActionImport actionImport = null;
    protected ActionUpdate actionUpdate = null;
    protected ActionDelete actionDelete = null;

    public AbstractDataSourceEditUI() throws Exception
    {
        super();
        // This is set before jbInit and initUIP run, so it is already in place when they do; the
        // string matches the editData field's name.
        this.defaultObjectName = "editData";
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // resHelper must be assigned first, because setUITitle and every action constructor below
        // read their text from it; moving this line down would dereference a null helper.
        this.resHelper = new ResourceBundleHelper(AbstractDataSourceEditUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        // Each action is registered under a name equal to its field name, for example
        // "actionDelete". The actions are created before the buttons that call setAction with them
        // further down.
        this.actionSetFilter = new ActionSetFilter(this);
        getActionManager().registerAction("actionSetFilter", actionSetFilter);
        this.actionNew = new ActionNew(this);
        getActionManager().registerAction("actionNew", actionNew);
        this.actionImport = new ActionImport(this);
        getActionManager().registerAction("actionImport", actionImport);
        this.actionUpdate = new ActionUpdate(this);
        getActionManager().registerAction("actionUpdate", actionUpdate);
        this.actionDelete = new ActionDelete(this);
        getActionManager().registerAction("actionDelete", actionDelete);
        this.btnDelete = new KDWorkButton();
        this.btnDelete.setName("btnDelete");
        this.btnFilter = new KDButton();
        this.btnFilter.setName("btnFilter");
        this.btnNews = new KDButton();
        this.btnNews.setName("btnNews");
        this.btnState = new KDComboBox();
        this.btnState.setName("btnState");
        this.comboDataDirection = new KDComboBox();
        this.comboDataDirection.setName("comboDataDirection");
        this.kDTree2 = new KDTree();
        this.kDTree2.setName("kDTree2");
        this.prmtBillType = new KDBizPromptBox();
        this.prmtBillType.setName("prmtBillType");
        this.txtDraftItemName = new KDTextField();
        this.txtDraftItemName.setName("txtDraftItemName");
        this.txtDraftItemNameContainer = new KDLabelContainer();
        this.txtDraftItemNameContainer.setName("txtDraftItemNameContainer");
        this.txtDraftItemNumber = new KDTextField();
        this.txtDraftItemNumber.setName("txtDraftItemNumber");
        this.txtDraftItemNumberContainer = new KDLabelContainer();
        this.txtDraftItemNumberContainer.setName("txtDraftItemNumberContainer");
        this.txtName = new KDTextField();
        this.txtName.setName("txtName");
        this.txtNumber = new KDTextField();
        this.txtNumber.setName("txtNumber");
        // Only btnDelete and btnNews are given actions. btnNews also gets its own text from the
        // bundle a few lines below, and that later setText call sets the text it ends with.
        this.btnDelete.setAction(actionDelete);
        this.btnNews.setAction(actionNew);
        this.txtDraftItemNameContainer.setBoundLabelText(resHelper.getString("txtDraftItemNameContainer.boundLabelText"));
        // Both draft item containers use the same 100-pixel underlined label, so their labels line
        // up in the two columns.
        this.txtDraftItemNameContainer.setBoundLabelLength(100);
        this.txtDraftItemNameContainer.setBoundLabelUnderline(true);
        this.txtDraftItemNumberContainer.setBoundLabelText(resHelper.getString("txtDraftItemNumberContainer.boundLabelText"));
        this.txtDraftItemNumberContainer.setBoundLabelLength(100);
        this.txtDraftItemNumberContainer.setBoundLabelUnderline(true);
        this.btnFilter.setText(resHelper.getString("btnFilter.text"));
        this.btnNews.setText(resHelper.getString("btnNews.text"));
        // The items come from the same enum class names that registerBindings uses as property
        // types, so a state or direction read from the bound object has a matching item in the
        // combo.
        this.btnState.addItems(EnumUtils.getEnumList("com.dornemex.eas.tm.td.basedata.DataSourceStastusEnum").toArray());
        this.comboDataDirection.addItems(EnumUtils.getEnumList("com.dornemex.eas.tm.td.basedata.TakeDataDirectionEnum").toArray());
        // Bindings are registered last because they refer to the control fields, which are null
        // until they are created above.
        this.registerBindings();
    }

    public void initUIContentLayout()
    {
        // Absolute layout with two 300-pixel columns at x=10 and x=330 and rows 25 pixels apart
        // starting at y=10, so txtNumber, the ninth control, lands at y=110. The tree then spans
        // both columns from y=135 and ends at x=630, y=315 inside the 640 by 420 panel.
        this.setBounds(new Rectangle(10, 10, 640, 420));
        this.setLayout(null);
        btnFilter.setBounds(new Rectangle(10, 10, 300, 19));
        this.add(btnFilter, null);
        btnNews.setBounds(new Rectangle(330, 10, 300, 19));
        this.add(btnNews, null);
        btnState.setBounds(new Rectangle(10, 35, 300, 19));
        this.add(btnState, null);
        comboDataDirection.setBounds(new Rectangle(330, 35, 300, 19));
        this.add(comboDataDirection, null);
        prmtBillType.setBounds(new Rectangle(10, 60, 300, 19));
        this.add(prmtBillType, null);
        txtDraftItemNameContainer.setBounds(new Rectangle(330, 60, 300, 19));
        this.add(txtDraftItemNameContainer, null);
        txtDraftItemNumberContainer.setBounds(new Rectangle(10, 85, 300, 19));
        this.add(txtDraftItemNumberContainer, null);
        txtName.setBounds(new Rectangle(330, 85, 300, 19));
        this.add(txtName, null);
        txtNumber.setBounds(new Rectangle(10, 110, 300, 19));
        this.add(txtNumber, null);
        kDTree2.setBounds(new Rectangle(10, 135, 620, 180));
        this.add(kDTree2, null);
        this.setPreferredSize(new Dimension(640, 420));
        // The two draft item text fields are never added to the panel directly; they appear only
        // through the containers they are bound to here.
        txtDraftItemNameContainer.setBoundEditor(txtDraftItemName);
        txtDraftItemNumberContainer.setBoundEditor(txtDraftItemNumber);
    }

    public void initUIToolBarLayout()
    {
        // super runs first, so btnDelete is appended after whatever toolbar items the parent adds.
        super.initUIToolBarLayout();
        this.toolBar.add(btnDelete);
    }

    private void registerBindings()
    {
        // Each call maps a property of the bound object, with the given type, to a control
        // property. For example, dataDirection, a TakeDataDirectionEnum, maps to
        // comboDataDirection's selectedItem, and name, a String, maps to txtName's text.
        dataBinder.registerBinding("dataDirection", com.dornemex.eas.tm.td.basedata.TakeDataDirectionEnum.class, this.comboDataDirection, "selectedItem");
        dataBinder.registerBinding("state", com.dornemex.eas.tm.td.basedata.DataSourceStastusEnum.class, this.btnState, "selectedItem");
        dataBinder.registerBinding("name", String.class, this.txtName, "text");
        dataBinder.registerBinding("number", String.class, this.txtNumber, "text");
    }

    public void setDataObject(IObjectValue dataObject)
    {
        super.setDataObject(dataObject);
        // A null argument leaves editData null. An object that is not a DataSourceInfo throws
        // ClassCastException here, after super has already received it.
        this.editData = (DataSourceInfo) dataObject;
    }

    /**
     * The handler is named as a fully qualified class name string, so a renamed or moved handler
     * class must be changed here by hand.
     */
    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.td.basedata.app.DataSourceEditUIHandler";
    }

    /**
     * The five action hooks are empty here, so a click on any of these actions does nothing unless
     * an override gives the hook a body.
     */
    public void actionSetFilter_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionNew_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionImport_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionUpdate_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionDelete_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public IMetaDataPK getMetaDataPK()
    {
        // The metadata key pairs this package with the screen name DataSourceEditUI.
        return new MetaDataPK("com.dornemex.eas.tm.td.basedata.client", "DataSourceEditUI");
    }

    /**
     * Every action class below follows one pattern. The no-argument constructor passes a null UI
     * object, the other takes its caption from the bundle key ActionName.NAME, and actionPerformed
     * forwards to the matching hook on the form.
     */
    protected class ActionSetFilter extends ItemAction
    {
        public ActionSetFilter()
        {
            this(null);
        }

        public ActionSetFilter(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionSetFilter.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            // The hook declares throws Exception but actionPerformed cannot, so every exception is
            // caught and handed to handUIException rather than leaving the event handler.
            try {
                AbstractDataSourceEditUI.this.actionSetFilter_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    protected class ActionNew extends ItemAction
    {
        public ActionNew()
        {
            this(null);
        }

        public ActionNew(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionNew.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractDataSourceEditUI.this.actionNew_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    protected class ActionImport extends ItemAction
    {
        public ActionImport()
        {
            this(null);
        }

        public ActionImport(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionImport.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractDataSourceEditUI.this.actionImport_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    protected class ActionUpdate extends ItemAction
    {
        public ActionUpdate()
        {
            this(null);
        }

        public ActionUpdate(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionUpdate.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractDataSourceEditUI.this.actionUpdate_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    protected class ActionDelete extends ItemAction
    {
        public ActionDelete()
        {
            this(null);
        }

        public ActionDelete(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionDelete.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractDataSourceEditUI.this.actionDelete_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }
}
