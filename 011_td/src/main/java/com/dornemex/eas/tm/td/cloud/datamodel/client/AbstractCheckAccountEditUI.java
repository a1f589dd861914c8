/*
 * Builds an edit form for a CheckAccountInfo record. Text fields and three prompt boxes are bound
 * to the record's properties, an entry table has eight keyed columns, and there is one filter
 * action. The constructor names the edited object "editData", then jbInit creates the controls,
 * registers the bindings and the action, and initUIP runs last. setDataObject keeps the typed
 * editData field in step with the object handed to the superclass. The filter action forwards to
 * an empty hook that a subclass overrides, and the hook's exceptions go to handUIException.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.client;

import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.swing.KDButton;
import com.dornemex.bos.ctrl.swing.KDLabelContainer;
import com.dornemex.bos.ctrl.swing.KDMenuItem;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.client.CoreBillEditUI;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckAccountInfo;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import org.apache.log4j.Logger;

/**
 * Generated base of CheckAccountEditUI (edit form): the controls, actions and event hooks the screen uses,
 * on top of CoreBillEditUI.
 */
public abstract class AbstractCheckAccountEditUI extends CoreBillEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractCheckAccountEditUI.class);
    protected KDButton btnFilter;
    protected KDButton btnWFViewSubmitProccess;
    protected KDLabelContainer entryContainer;
    protected KDTable kdtEntry;
    protected KDMenuItem menuItemCopyFrom;
    protected KDMenuItem menuTable1;
    protected KDMenuItem menuWorkflow;
    protected KDBizPromptBox prmtAccount;
    protected KDBizPromptBox prmtCheckItemType;
    protected KDBizPromptBox prmtTaxType;
    protected KDTextField txtDescription;
    protected KDTextField txtName;
    protected KDTextField txtNumber;
    /**
     * Holds the same object last passed to setDataObject, cast to CheckAccountInfo; it is null
     * until the first call.
     */
    protected CheckAccountInfo editData = null;
    protected ActionSetFilter actionSetFilter = null;

    public AbstractCheckAccountEditUI() throws Exception
    {
        super();
        // Set before jbInit, so the name is already in place when registerBindings runs; it
        // matches the editData field declared above.
        this.defaultObjectName = "editData";
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // Assigned before the action is built and before any caption is read, because every label
        // is looked up through this helper.
        this.resHelper = new ResourceBundleHelper(AbstractCheckAccountEditUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.actionSetFilter = new ActionSetFilter(this);
        getActionManager().registerAction("actionSetFilter", actionSetFilter);
        this.btnFilter = new KDButton();
        this.btnFilter.setName("btnFilter");
        this.btnWFViewSubmitProccess = new KDButton();
        this.btnWFViewSubmitProccess.setName("btnWFViewSubmitProccess");
        this.entryContainer = new KDLabelContainer();
        this.entryContainer.setName("entryContainer");
        // The loop after this adds one column per key, in the listed order. split takes a regex,
        // so the pipe is escaped; a bare "|" would split between every character.
        this.kdtEntry = new KDTable();
        this.kdtEntry.setName("kdtEntry");
        // the table's columns (keys the screen reads and writes)
        for (String key : "checkFormulaDesc|checkFormula|checkFormulaMask|checkFormulaAlias|checkResult|riskLevel|prompt|description".split("\\|")) this.kdtEntry.addColumn().setKey(key);
        this.menuItemCopyFrom = new KDMenuItem();
        this.menuItemCopyFrom.setName("menuItemCopyFrom");
        this.menuTable1 = new KDMenuItem();
        this.menuTable1.setName("menuTable1");
        this.menuWorkflow = new KDMenuItem();
        this.menuWorkflow.setName("menuWorkflow");
        this.prmtAccount = new KDBizPromptBox();
        this.prmtAccount.setName("prmtAccount");
        this.prmtCheckItemType = new KDBizPromptBox();
        this.prmtCheckItemType.setName("prmtCheckItemType");
        this.prmtTaxType = new KDBizPromptBox();
        this.prmtTaxType.setName("prmtTaxType");
        this.txtDescription = new KDTextField();
        this.txtDescription.setName("txtDescription");
        this.txtName = new KDTextField();
        this.txtName.setName("txtName");
        this.txtNumber = new KDTextField();
        this.txtNumber.setName("txtNumber");
        // Captions the entry container, reserving 100 px for the underlined label.
        this.entryContainer.setBoundLabelText(resHelper.getString("entryContainer.boundLabelText"));
        this.entryContainer.setBoundLabelLength(100);
        this.entryContainer.setBoundLabelUnderline(true);
        // These controls have no action, so their text comes directly from the resource bundle.
        this.btnFilter.setText(resHelper.getString("btnFilter.text"));
        this.btnWFViewSubmitProccess.setText(resHelper.getString("btnWFViewSubmitProccess.text"));
        this.menuItemCopyFrom.setText(resHelper.getString("menuItemCopyFrom.text"));
        this.menuTable1.setText(resHelper.getString("menuTable1.text"));
        this.menuWorkflow.setText(resHelper.getString("menuWorkflow.text"));
        this.registerBindings();
    }

    public void initUIContentLayout()
    {
        this.setBounds(new Rectangle(10, 10, 640, 420));
        this.setLayout(null);
        // Same two-column grid as the other screens: x is 10 or 330, and rows are 25 px apart at y
        // = 10, 35, 60, 85 and 110.
        btnFilter.setBounds(new Rectangle(10, 10, 300, 19));
        this.add(btnFilter, null);
        btnWFViewSubmitProccess.setBounds(new Rectangle(330, 10, 300, 19));
        this.add(btnWFViewSubmitProccess, null);
        entryContainer.setBounds(new Rectangle(10, 35, 300, 19));
        this.add(entryContainer, null);
        prmtAccount.setBounds(new Rectangle(330, 35, 300, 19));
        this.add(prmtAccount, null);
        prmtCheckItemType.setBounds(new Rectangle(10, 60, 300, 19));
        this.add(prmtCheckItemType, null);
        prmtTaxType.setBounds(new Rectangle(330, 60, 300, 19));
        this.add(prmtTaxType, null);
        txtDescription.setBounds(new Rectangle(10, 85, 300, 19));
        this.add(txtDescription, null);
        txtName.setBounds(new Rectangle(330, 85, 300, 19));
        this.add(txtName, null);
        txtNumber.setBounds(new Rectangle(10, 110, 300, 19));
        this.add(txtNumber, null);
        // The entry table spans both columns from y 135 to 315, which leaves 105 px below it
        // within the 420 px height.
        kdtEntry.setBounds(new Rectangle(10, 135, 620, 180));
        this.add(kdtEntry, null);
        // With a null layout nothing derives a preferred size, so it is set to the 640x420 bounds.
        this.setPreferredSize(new Dimension(640, 420));
    }

    private void registerBindings()
    {
        // Each registration pairs a property name on the edited object with a control property.
        // Prompt boxes exchange a whole info object of the given class through "data", and text
        // fields exchange a String through "text".
        dataBinder.registerBinding("account", com.dornemex.eas.tm.td.basedata.AccountConfigInfo.class, this.prmtAccount, "data");
        dataBinder.registerBinding("checkItemType", com.dornemex.eas.tm.td.cloud.datamodel.CheckItemTypeInfo.class, this.prmtCheckItemType, "data");
        dataBinder.registerBinding("taxType", com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo.class, this.prmtTaxType, "data");
        dataBinder.registerBinding("description", String.class, this.txtDescription, "text");
        dataBinder.registerBinding("name", String.class, this.txtName, "text");
        dataBinder.registerBinding("number", String.class, this.txtNumber, "text");
    }

    public void setDataObject(IObjectValue dataObject)
    {
        // super runs before the cast. A non-CheckAccountInfo argument throws ClassCastException
        // only after super has taken it, and a null argument leaves editData null.
        super.setDataObject(dataObject);
        this.editData = (CheckAccountInfo) dataObject;
    }

    public String getUIHandlerClassName()
    {
        // A plain string the compiler does not check; it must follow any rename or move of the
        // handler class.
        return "com.dornemex.eas.tm.td.cloud.datamodel.app.CheckAccountEditUIHandler";
    }

    /**
     * Does nothing here; overriding it gives ActionSetFilter its behavior.
     */
    public void actionSetFilter_actionPerformed(ActionEvent e) throws Exception
    {
    }

    protected void kdtEntry_ChangedStopped(com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent e) throws Exception
    {
    }

    public IMetaDataPK getMetaDataPK()
    {
        // Built on each call from the client package and the screen name without the Abstract
        // prefix.
        return new MetaDataPK("com.dornemex.eas.tm.td.cloud.datamodel.client", "CheckAccountEditUI");
    }

    /**
     * Takes its caption from the ActionSetFilter.NAME key and forwards each event to
     * actionSetFilter_actionPerformed; an exception from the hook goes to handUIException.
     */
    protected class ActionSetFilter extends ItemAction
    {
        public ActionSetFilter()
        {
            // The no-argument form passes a null UI object to the main constructor.
            this(null);
        }

        public ActionSetFilter(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionSetFilter.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractCheckAccountEditUI.this.actionSetFilter_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }
}
