/*
 * Builds the import/export template edit screen: labelled fields for number, name, folder, entity,
 * query, permissions and counts, two option check boxes, a table of field entries and six buttons.
 * jbInit creates the ten actions, the controls and the data bindings, and initUIContentLayout
 * arranges them in a two-column grid above the table with a button row below it. Changes in the
 * entity and query prompts are forwarded to overridable hooks. Every action stores the
 * organisation key and dispatches by method name to an empty *_actionPerformed body that the
 * subclass fills, and all request contexts name DIETemplateEditUIHandler.
 */
package com.dornemex.eas.tools.datatask.client;

import com.dornemex.bos.appframework.client.servicebinding.ActionProxyFactory;
import com.dornemex.bos.ctrl.extendcontrols.KDBizMultiLangBox;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.swing.KDCheckBox;
import com.dornemex.bos.ctrl.swing.KDLabelContainer;
import com.dornemex.bos.ctrl.swing.KDPanel;
import com.dornemex.bos.ctrl.swing.KDScrollPane;
import com.dornemex.bos.ctrl.swing.KDSeparator;
import com.dornemex.bos.ctrl.swing.KDSpinner;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.ctrl.swing.KDWorkButton;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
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
import com.dornemex.eas.framework.client.EditUI;
import com.dornemex.eas.framework.client.service.PermissionService;
import com.dornemex.eas.tools.datatask.DIETemplateInfo;
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import org.apache.log4j.Logger;

/**
 * Controls, layout and actions of DIETemplateEditUI; the subclass supplies the action bodies.
 */
public abstract class AbstractDIETemplateEditUI extends EditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractDIETemplateEditUI.class);
    protected ResourceBundleHelper resHelper = null;
    protected KDWorkButton btnAddField;
    protected KDWorkButton btnDelField;
    protected KDWorkButton btnImpTemplate;
    protected KDWorkButton btnMoveDown;
    protected KDWorkButton btnMoveUp;
    protected KDWorkButton btnUserDefine;
    protected KDCheckBox chkAllowAddNewImport;
    protected KDCheckBox chkAllowOverWriteImport;
    protected KDSeparator kDSeparator3;
    protected KDTable kdtBindImports;
    protected KDBizPromptBox prmptImportPermName;
    protected KDBizPromptBox prmptQuery;
    protected KDBizPromptBox prmtEntity;
    protected KDBizPromptBox prmtExportPermName;
    /**
     * Shown in contCountEachTime; neither this spinner nor maxCount is bound in registerBindings.
     */
    protected KDSpinner spinCount;
    protected KDSpinner maxCount;
    protected KDTextField txtNumber;
    protected KDBizMultiLangBox txtName;
    protected KDBizPromptBox prmtParentFolder;
    /**
     * Each container pairs a resource-bundle label with one editor; labelled builds them in
     * jbInit.
     */
    protected KDLabelContainer contNumber;
    protected KDLabelContainer contName;
    protected KDLabelContainer contParentFolder;
    protected KDLabelContainer contEntity;
    protected KDLabelContainer contQuery;
    protected KDLabelContainer contImportPermName;
    protected KDLabelContainer contExportPermName;
    protected KDLabelContainer contCountEachTime;
    protected KDLabelContainer contImportMaxCount;
    /**
     * There are ten actions, but only six are bound to buttons; add-bind-field, edit-field,
     * actionSltEntity and view-field are registered but have no control here.
     */
    protected ActionAddBindField actionAddBindField = null;
    protected ActionAddField actionAddField = null;
    protected ActionDelField actionDelField = null;
    protected ActionEditField actionEditField = null;
    protected ActionImportTemplate actionImportTemplate = null;
    protected ActionMoveDown actionMoveDown = null;
    protected ActionMoveUp actionMoveUp = null;
    protected ActionSltEntity actionSltEntity = null;
    protected ActionUserDefine actionUserDefine = null;
    protected ActionViewField actionViewField = null;
    /**
     * The = null initializer runs after the EditUI constructor returns, so a value set during that
     * constructor would be lost; setDataObject sets the field afterwards.
     */
    protected DIETemplateInfo editData = null;

    /**
     * defaultObjectName names editData as the data object before jbInit registers the bindings,
     * and jbInit runs before initUIP so that controls, actions and bindings are in place first.
     */
    public AbstractDIETemplateEditUI() throws Exception
    {
        super();
        this.defaultObjectName = "editData";
        jbInit();
        initUIP();
    }

    /**
     * Steps run in a fixed order: actions, then controls, then labels (which need resHelper), then
     * listeners, bindings and button proxies, each later step using what the earlier ones built.
     */
    private void jbInit() throws Exception
    {
        // resHelper must exist before labelled and the check box texts read their strings from it.
        this.resHelper = new ResourceBundleHelper(AbstractDIETemplateEditUI.class.getName());
        this.actionAddBindField = new ActionAddBindField(this);
        getActionManager().registerAction("actionAddBindField", actionAddBindField);
        this.actionAddBindField.addService(new PermissionService());
        this.actionAddField = new ActionAddField(this);
        getActionManager().registerAction("actionAddField", actionAddField);
        this.actionAddField.addService(new PermissionService());
        this.actionDelField = new ActionDelField(this);
        getActionManager().registerAction("actionDelField", actionDelField);
        this.actionDelField.addService(new PermissionService());
        this.actionEditField = new ActionEditField(this);
        getActionManager().registerAction("actionEditField", actionEditField);
        this.actionEditField.addService(new PermissionService());
        this.actionImportTemplate = new ActionImportTemplate(this);
        getActionManager().registerAction("actionImportTemplate", actionImportTemplate);
        this.actionImportTemplate.addService(new PermissionService());
        this.actionMoveDown = new ActionMoveDown(this);
        getActionManager().registerAction("actionMoveDown", actionMoveDown);
        this.actionMoveDown.addService(new PermissionService());
        this.actionMoveUp = new ActionMoveUp(this);
        getActionManager().registerAction("actionMoveUp", actionMoveUp);
        this.actionMoveUp.addService(new PermissionService());
        this.actionSltEntity = new ActionSltEntity(this);
        getActionManager().registerAction("actionSltEntity", actionSltEntity);
        this.actionSltEntity.addService(new PermissionService());
        this.actionUserDefine = new ActionUserDefine(this);
        getActionManager().registerAction("actionUserDefine", actionUserDefine);
        this.actionUserDefine.addService(new PermissionService());
        this.actionViewField = new ActionViewField(this);
        getActionManager().registerAction("actionViewField", actionViewField);
        this.actionViewField.addService(new PermissionService());
        this.btnAddField = new KDWorkButton();
        this.btnAddField.setName("btnAddField");
        this.btnDelField = new KDWorkButton();
        this.btnDelField.setName("btnDelField");
        this.btnImpTemplate = new KDWorkButton();
        this.btnImpTemplate.setName("btnImpTemplate");
        this.btnMoveDown = new KDWorkButton();
        this.btnMoveDown.setName("btnMoveDown");
        this.btnMoveUp = new KDWorkButton();
        this.btnMoveUp.setName("btnMoveUp");
        this.btnUserDefine = new KDWorkButton();
        this.btnUserDefine.setName("btnUserDefine");
        this.chkAllowAddNewImport = new KDCheckBox();
        this.chkAllowAddNewImport.setName("chkAllowAddNewImport");
        this.chkAllowOverWriteImport = new KDCheckBox();
        this.chkAllowOverWriteImport.setName("chkAllowOverWriteImport");
        this.kDSeparator3 = new KDSeparator();
        this.kDSeparator3.setName("kDSeparator3");
        this.kdtBindImports = new KDTable();
        this.kdtBindImports.setName("kdtBindImports");
        // the table's columns (keys the screen reads and writes)
        for (String key : "fieldNumber|fieldName|queryField|isNeed|isPrimary|isAutoMapping|memo|propName|propAlias".split("\\|")) this.kdtBindImports.addColumn().setKey(key);
        this.prmptImportPermName = new KDBizPromptBox();
        this.prmptImportPermName.setName("prmptImportPermName");
        this.prmptQuery = new KDBizPromptBox();
        this.prmptQuery.setName("prmptQuery");
        this.prmtEntity = new KDBizPromptBox();
        this.prmtEntity.setName("prmtEntity");
        this.prmtExportPermName = new KDBizPromptBox();
        this.prmtExportPermName.setName("prmtExportPermName");
        this.spinCount = new KDSpinner();
        this.spinCount.setName("spinCount");
        this.maxCount = new KDSpinner();
        this.maxCount.setName("maxCount");
        this.txtNumber = new KDTextField();
        this.txtNumber.setName("txtNumber");
        this.txtName = new KDBizMultiLangBox();
        this.txtName.setName("txtName");
        // the folder the template is made under (the list's selected folder); shown, not picked
        this.prmtParentFolder = new KDBizPromptBox();
        this.prmtParentFolder.setName("prmtParentFolder");
        this.prmtParentFolder.setEnabled(false);
        // Each container's label comes from its name plus ".boundLabelText", so contNumber reads
        // contNumber.boundLabelText.
        this.contNumber = labelled("contNumber", txtNumber);
        this.contName = labelled("contName", txtName);
        this.contParentFolder = labelled("contParentFolder", prmtParentFolder);
        this.contEntity = labelled("contEntity", prmtEntity);
        this.contQuery = labelled("contQuery", prmptQuery);
        this.contImportPermName = labelled("contImportPermName", prmptImportPermName);
        this.contExportPermName = labelled("contExportPermName", prmtExportPermName);
        this.contCountEachTime = labelled("contCountEachTime", spinCount);
        this.contImportMaxCount = labelled("contImportMaxCount", maxCount);
        // The check box texts come from the bundle keys chkAllowAddNewImport.text and
        // chkAllowOverWriteImport.text.
        this.chkAllowAddNewImport.setText(resHelper.getString("chkAllowAddNewImport.text"));
        this.chkAllowOverWriteImport.setText(resHelper.getString("chkAllowOverWriteImport.text"));
        // Both prompt listeners forward to overridable hooks and route any exception to
        // handUIException, so a failing hook does not propagate out of the Swing listener.
        this.prmtEntity.addDataChangeListener(new com.dornemex.bos.ctrl.swing.event.DataChangeListener() {
            public void dataChanged(DataChangeEvent e) {
                try {
                    prmtEntity_dataChanged(e);
                } catch (Exception exc) {
                    handUIException(exc);
                }
            }
        });
        this.prmptQuery.addDataChangeListener(new com.dornemex.bos.ctrl.swing.event.DataChangeListener() {
            public void dataChanged(DataChangeEvent e) {
                try {
                    prmptQuery_dataChanged(e);
                } catch (Exception exc) {
                    handUIException(exc);
                }
            }
        });
        // Bindings are registered only after every bound control exists.
        this.registerBindings();
        // Only six actions get buttons, each through an IItemAction proxy built over the service
        // context; this screen has no menu items.
        this.btnAddField.setAction((IItemAction)ActionProxyFactory.getProxy(actionAddField, new Class[] { IItemAction.class }, getServiceContext()));
        this.btnDelField.setAction((IItemAction)ActionProxyFactory.getProxy(actionDelField, new Class[] { IItemAction.class }, getServiceContext()));
        this.btnImpTemplate.setAction((IItemAction)ActionProxyFactory.getProxy(actionImportTemplate, new Class[] { IItemAction.class }, getServiceContext()));
        this.btnMoveDown.setAction((IItemAction)ActionProxyFactory.getProxy(actionMoveDown, new Class[] { IItemAction.class }, getServiceContext()));
        this.btnMoveUp.setAction((IItemAction)ActionProxyFactory.getProxy(actionMoveUp, new Class[] { IItemAction.class }, getServiceContext()));
        this.btnUserDefine.setAction((IItemAction)ActionProxyFactory.getProxy(actionUserDefine, new Class[] { IItemAction.class }, getServiceContext()));
    }

    public void initUIContentLayout()
    {
        this.setLayout(new BorderLayout());
        KDPanel north = new KDPanel();
        // Two columns with 20 px horizontal and 6 px vertical gaps and as many rows as needed: the
        // eleven components here fill six rows, the last holding only chkAllowOverWriteImport.
        north.setLayout(new GridLayout(0, 2, 20, 6));
        north.add(contNumber);
        north.add(contName);
        north.add(contParentFolder);
        north.add(contEntity);
        north.add(contQuery);
        north.add(contImportPermName);
        north.add(contExportPermName);
        north.add(contCountEachTime);
        north.add(contImportMaxCount);
        north.add(chkAllowAddNewImport);
        north.add(chkAllowOverWriteImport);
        this.add(north, BorderLayout.NORTH);
        // The field entry table fills the centre in a scroll pane, and the six buttons sit
        // right-aligned below it.
        this.add(new KDScrollPane(kdtBindImports), BorderLayout.CENTER);
        KDPanel south = new KDPanel();
        south.setLayout(new FlowLayout(FlowLayout.RIGHT));
        south.add(btnAddField);
        south.add(btnDelField);
        south.add(btnImpTemplate);
        south.add(btnMoveDown);
        south.add(btnMoveUp);
        south.add(btnUserDefine);
        this.add(south, BorderLayout.SOUTH);
    }

    /**
     * Wraps an editor in a label container with the given name, its label text from the bundle and
     * a 100 px underlined label, and sets the editor as its bound editor.
     */
    private KDLabelContainer labelled(String name, javax.swing.JComponent editor)
    {
        KDLabelContainer c = new KDLabelContainer();
        c.setName(name);
        c.setBoundLabelText(resHelper.getString(name + ".boundLabelText"));
        c.setBoundLabelLength(100);
        c.setBoundLabelUnderline(true);
        c.setBoundEditor(editor);
        return c;
    }

    /** The template's own fields; the entity, query, permission and count controls are read and written by the screen. */
    private void registerBindings()
    {
        // Header bindings map data properties to control properties: text for the number, the
        // multi-language item for the name, data for the folder prompt, and selected for the two
        // check boxes.
        dataBinder.registerBinding("number", String.class, this.txtNumber, "text");
        dataBinder.registerBinding("name", String.class, this.txtName, "_multiLangItem");
        // The folder is bound as a TemplateFolderInfo to the prompt's data, which loadFields may
        // fill from the UI context.
        dataBinder.registerBinding("parentFolder", com.dornemex.eas.tools.datatask.TemplateFolderInfo.class, this.prmtParentFolder, "data");
        dataBinder.registerBinding("allowAddNewImport", boolean.class, this.chkAllowAddNewImport, "selected");
        dataBinder.registerBinding("allowOverWriteImport", boolean.class, this.chkAllowOverWriteImport, "selected");
        // fieldEntries binds the entry collection to the table rows through userObject, and the
        // four lines after it map entry properties to cells by column key; queryField, isPrimary,
        // isAutoMapping, propName and propAlias get no binding.
        dataBinder.registerBinding("fieldEntries", com.dornemex.eas.tools.datatask.DIETemplateFieldEntryInfo.class, this.kdtBindImports, "userObject");
        dataBinder.registerBinding("fieldEntries.number", String.class, this.kdtBindImports, "fieldNumber.text");
        dataBinder.registerBinding("fieldEntries.name", String.class, this.kdtBindImports, "fieldName.text");
        dataBinder.registerBinding("fieldEntries.memo", String.class, this.kdtBindImports, "memo.text");
        // isNeed binds to the cell value as a boolean, the only cell binding that is not text.
        dataBinder.registerBinding("fieldEntries.isNeed", boolean.class, this.kdtBindImports, "isNeed.value");
    }

    /** A new template shows the folder it is made under (the screen sets it on the data when it stores its fields). */
    public void loadFields()
    {
        // super fills the controls from the data first. Only if that left the folder prompt empty
        // does the UI context's parentFolder value fill it, so an existing template's folder is
        // never replaced.
        super.loadFields();
        if (prmtParentFolder.getData() == null)
            prmtParentFolder.setData(getUIContext().get("parentFolder"));
    }

    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tools.datatask.app.DIETemplateEditUIHandler";
    }

    public IUIActionPostman prepareInit()
    {
        // A null postman from super is returned as it is; otherwise it carries a request context
        // naming the template handler.
        IUIActionPostman clientHanlder = super.prepareInit();
        if (clientHanlder != null) {
            RequestContext request = new RequestContext();
            request.setClassName(getUIHandlerClassName());
            clientHanlder.setRequestContext(request);
        }
        return clientHanlder;
    }

    public boolean isPrepareInit()
    {
        return false;
    }

    /**
     * super takes the object first, and the cast then keeps a typed copy in editData. Another type
     * throws ClassCastException after super already holds it; null leaves editData null.
     */
    public void setDataObject(IObjectValue dataObject)
    {
        IObjectValue ov = dataObject;
        super.setDataObject(ov);
        this.editData = (DIETemplateInfo) ov;
    }

    public IMetaDataPK getMetaDataPK()
    {
        // Keys the metadata on the concrete screen's name.
        return new MetaDataPK("com.dornemex.eas.tools.datatask.client", "DIETemplateEditUI");
    }

    /**
     * Called from the entity prompt's listener on every data change. It is empty here, and any
     * exception an override throws goes to handUIException.
     */
    protected void prmtEntity_dataChanged(DataChangeEvent e) throws Exception
    {
    }

    /**
     * The same hook for the query prompt.
     */
    protected void prmptQuery_dataChanged(DataChangeEvent e) throws Exception
    {
    }

    /**
     * Empty hook for the field entry table's end-of-edit event.
     */
    protected void kdtBindImports_editStopped(KDTEditEvent e) throws Exception
    {
    }

    /**
     * Empty body of the add-bind-field action, which no control in this class triggers.
     */
    public void actionAddBindField_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /**
     * Each prepare method returns a new request context naming the template handler.
     */
    public RequestContext prepareActionAddBindField(IItemAction itemAction) throws Exception
    {
        RequestContext rq = new RequestContext();
        rq.setClassName(getUIHandlerClassName());
        return rq;
    }

    public boolean isPrepareActionAddBindField()
    {
        return false;
    }

    /**
     * All ten action classes share one pattern: the no-argument constructor passes a null UI
     * object, the Name value is set, and actionPerformed stores the organisation key under ORG.PK
     * before dispatching by method name.
     */
    protected class ActionAddBindField extends ItemAction
    {
        public ActionAddBindField()
        {
            this(null);
        }

        public ActionAddBindField(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue("Name", "AddBindField");
        }

        public void actionPerformed(ActionEvent e)
        {
            getUIContext().put("ORG.PK", getOrgPK(this));
            // The method name string must keep matching actionAddBindField_actionPerformed.
            innerActionPerformed("eas", AbstractDIETemplateEditUI.this, "ActionAddBindField", "actionAddBindField_actionPerformed", e);
        }
    }

    /**
     * Empty body of the add-field action behind btnAddField.
     */
    public void actionAddField_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public RequestContext prepareActionAddField(IItemAction itemAction) throws Exception
    {
        RequestContext rq = new RequestContext();
        rq.setClassName(getUIHandlerClassName());
        return rq;
    }

    public boolean isPrepareActionAddField()
    {
        return false;
    }

    protected class ActionAddField extends ItemAction
    {
        public ActionAddField()
        {
            this(null);
        }

        public ActionAddField(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue("Name", "AddField");
        }

        public void actionPerformed(ActionEvent e)
        {
            getUIContext().put("ORG.PK", getOrgPK(this));
            // Dispatches to actionAddField_actionPerformed after storing ORG.PK again.
            innerActionPerformed("eas", AbstractDIETemplateEditUI.this, "ActionAddField", "actionAddField_actionPerformed", e);
        }
    }

    /**
     * Empty body of the delete-field action behind btnDelField.
     */
    public void actionDelField_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public RequestContext prepareActionDelField(IItemAction itemAction) throws Exception
    {
        RequestContext rq = new RequestContext();
        rq.setClassName(getUIHandlerClassName());
        return rq;
    }

    public boolean isPrepareActionDelField()
    {
        return false;
    }

    protected class ActionDelField extends ItemAction
    {
        public ActionDelField()
        {
            this(null);
        }

        public ActionDelField(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue("Name", "DelField");
        }

        public void actionPerformed(ActionEvent e)
        {
            getUIContext().put("ORG.PK", getOrgPK(this));
            innerActionPerformed("eas", AbstractDIETemplateEditUI.this, "ActionDelField", "actionDelField_actionPerformed", e);
        }
    }

    /**
     * Empty body of the edit-field action; no button or menu item in this class is bound to it.
     */
    public void actionEditField_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public RequestContext prepareActionEditField(IItemAction itemAction) throws Exception
    {
        RequestContext rq = new RequestContext();
        rq.setClassName(getUIHandlerClassName());
        return rq;
    }

    public boolean isPrepareActionEditField()
    {
        return false;
    }

    protected class ActionEditField extends ItemAction
    {
        public ActionEditField()
        {
            this(null);
        }

        public ActionEditField(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue("Name", "EditField");
        }

        public void actionPerformed(ActionEvent e)
        {
            getUIContext().put("ORG.PK", getOrgPK(this));
            innerActionPerformed("eas", AbstractDIETemplateEditUI.this, "ActionEditField", "actionEditField_actionPerformed", e);
        }
    }

    /**
     * Empty body of the import-template action behind btnImpTemplate.
     */
    public void actionImportTemplate_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public RequestContext prepareActionImportTemplate(IItemAction itemAction) throws Exception
    {
        RequestContext rq = new RequestContext();
        rq.setClassName(getUIHandlerClassName());
        return rq;
    }

    public boolean isPrepareActionImportTemplate()
    {
        return false;
    }

    protected class ActionImportTemplate extends ItemAction
    {
        public ActionImportTemplate()
        {
            this(null);
        }

        public ActionImportTemplate(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue("Name", "ImportTemplate");
        }

        public void actionPerformed(ActionEvent e)
        {
            getUIContext().put("ORG.PK", getOrgPK(this));
            innerActionPerformed("eas", AbstractDIETemplateEditUI.this, "ActionImportTemplate", "actionImportTemplate_actionPerformed", e);
        }
    }

    /**
     * Empty body of the move-down action behind btnMoveDown.
     */
    public void actionMoveDown_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public RequestContext prepareActionMoveDown(IItemAction itemAction) throws Exception
    {
        RequestContext rq = new RequestContext();
        rq.setClassName(getUIHandlerClassName());
        return rq;
    }

    public boolean isPrepareActionMoveDown()
    {
        return false;
    }

    protected class ActionMoveDown extends ItemAction
    {
        public ActionMoveDown()
        {
            this(null);
        }

        public ActionMoveDown(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue("Name", "MoveDown");
        }

        public void actionPerformed(ActionEvent e)
        {
            getUIContext().put("ORG.PK", getOrgPK(this));
            innerActionPerformed("eas", AbstractDIETemplateEditUI.this, "ActionMoveDown", "actionMoveDown_actionPerformed", e);
        }
    }

    /**
     * Empty body of the move-up action behind btnMoveUp.
     */
    public void actionMoveUp_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public RequestContext prepareActionMoveUp(IItemAction itemAction) throws Exception
    {
        RequestContext rq = new RequestContext();
        rq.setClassName(getUIHandlerClassName());
        return rq;
    }

    public boolean isPrepareActionMoveUp()
    {
        return false;
    }

    protected class ActionMoveUp extends ItemAction
    {
        public ActionMoveUp()
        {
            this(null);
        }

        public ActionMoveUp(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue("Name", "MoveUp");
        }

        public void actionPerformed(ActionEvent e)
        {
            getUIContext().put("ORG.PK", getOrgPK(this));
            innerActionPerformed("eas", AbstractDIETemplateEditUI.this, "ActionMoveUp", "actionMoveUp_actionPerformed", e);
        }
    }

    /**
     * Empty body of actionSltEntity, which has no control in this class.
     */
    public void actionSltEntity_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public RequestContext prepareActionSltEntity(IItemAction itemAction) throws Exception
    {
        RequestContext rq = new RequestContext();
        rq.setClassName(getUIHandlerClassName());
        return rq;
    }

    public boolean isPrepareActionSltEntity()
    {
        return false;
    }

    protected class ActionSltEntity extends ItemAction
    {
        public ActionSltEntity()
        {
            this(null);
        }

        public ActionSltEntity(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue("Name", "SltEntity");
        }

        public void actionPerformed(ActionEvent e)
        {
            getUIContext().put("ORG.PK", getOrgPK(this));
            innerActionPerformed("eas", AbstractDIETemplateEditUI.this, "ActionSltEntity", "actionSltEntity_actionPerformed", e);
        }
    }

    /**
     * Empty body of the user-define action behind btnUserDefine.
     */
    public void actionUserDefine_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public RequestContext prepareActionUserDefine(IItemAction itemAction) throws Exception
    {
        RequestContext rq = new RequestContext();
        rq.setClassName(getUIHandlerClassName());
        return rq;
    }

    public boolean isPrepareActionUserDefine()
    {
        return false;
    }

    protected class ActionUserDefine extends ItemAction
    {
        public ActionUserDefine()
        {
            this(null);
        }

        public ActionUserDefine(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue("Name", "UserDefine");
        }

        public void actionPerformed(ActionEvent e)
        {
            getUIContext().put("ORG.PK", getOrgPK(this));
            innerActionPerformed("eas", AbstractDIETemplateEditUI.this, "ActionUserDefine", "actionUserDefine_actionPerformed", e);
        }
    }

    /**
     * Empty body of the view-field action, which has no control in this class.
     */
    public void actionViewField_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public RequestContext prepareActionViewField(IItemAction itemAction) throws Exception
    {
        RequestContext rq = new RequestContext();
        rq.setClassName(getUIHandlerClassName());
        return rq;
    }

    public boolean isPrepareActionViewField()
    {
        return false;
    }

    protected class ActionViewField extends ItemAction
    {
        public ActionViewField()
        {
            this(null);
        }

        public ActionViewField(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue("Name", "ViewField");
        }

        public void actionPerformed(ActionEvent e)
        {
            getUIContext().put("ORG.PK", getOrgPK(this));
            // Dispatches to actionViewField_actionPerformed; the string must match that method's
            // name.
            innerActionPerformed("eas", AbstractDIETemplateEditUI.this, "ActionViewField", "actionViewField_actionPerformed", e);
        }
    }

    /** Set-up of the field entry table; initialised again on each load. */
    protected class TableHelper
    {
        /**
         * Only re-enables the field entry table; it adds no columns or rows.
         */
        public void init()
        {
            kdtBindImports.setEnabled(true);
        }
    }

    /**
     * Set by an instance initializer, so the helper exists once the EditUI constructor returns and
     * before jbInit runs.
     */
    protected TableHelper tHelper = new TableHelper();

}
