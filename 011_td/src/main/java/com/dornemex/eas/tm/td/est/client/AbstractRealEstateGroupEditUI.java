/*
 * Builds the edit form for a RealEstateGroupInfo record on top of EditUI. The constructor sets
 * defaultObjectName and then runs jbInit, which creates the resource helper, the three row
 * actions, the controls, the two tables' column keys, the table edit listeners and the data
 * bindings, in that order; initUIP runs after that. initUIContentLayout places every control by
 * absolute coordinates. Row-action clicks and table edit events are routed to hook methods that
 * are empty here, so a subclass override is the only place behaviour can come from. setDataObject
 * keeps editData as a typed reference to the object the framework holds.
 */
package com.dornemex.eas.tm.td.est.client;

import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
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
import com.dornemex.eas.tm.td.est.RealEstateGroupInfo;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import org.apache.log4j.Logger;

/**
 * Generated base of RealEstateGroupEditUI (edit form): the controls, actions and event hooks the screen uses,
 * on top of EditUI.
 */
public abstract class AbstractRealEstateGroupEditUI extends EditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractRealEstateGroupEditUI.class);
    protected KDPanel kDPanel1;
    protected KDPanel kDPanel2;
    protected KDTabbedPane kDTabbedPane1;
    protected KDTable kdtEntry;
    protected KDTable kdtLandTaxEntry;
    protected KDBizPromptBox prmtCity;
    protected KDBizPromptBox prmtCountry;
    protected KDBizPromptBox prmtParent;
    protected KDBizPromptBox prmtProvince;
    protected KDBizPromptBox prmtRegion;
    protected KDTextField txtName;
    protected KDTextField txtNumber;
    /**
     * Typed reference to the current record; null until setDataObject is first called, and
     * reassigned on every later call.
     */
    protected RealEstateGroupInfo editData = null;
    /**
     * The three action fields are assigned inside jbInit, which the constructor calls, so they are
     * non-null once construction returns.
     */
    protected ActionAddRow actionAddRow = null;
    protected ActionInsertRow actionInsertRow = null;
    protected ActionDelRow actionDelRow = null;

    /**
     * The order matters: super() must finish before jbInit uses inherited members such as
     * dataBinder and getActionManager, and jbInit must finish before initUIP so the controls
     * already exist.
     */
    public AbstractRealEstateGroupEditUI() throws Exception
    {
        super();
        // The string is the same as the name of the editData field declared above.
        this.defaultObjectName = "editData";
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // resHelper has to be assigned first, because setUITitle and every action constructor
        // below read labels from it via getString.
        this.resHelper = new ResourceBundleHelper(AbstractRealEstateGroupEditUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.actionAddRow = new ActionAddRow(this);
        // Each action is registered under a key equal to its field name, e.g. "actionAddRow".
        getActionManager().registerAction("actionAddRow", actionAddRow);
        this.actionInsertRow = new ActionInsertRow(this);
        getActionManager().registerAction("actionInsertRow", actionInsertRow);
        this.actionDelRow = new ActionDelRow(this);
        getActionManager().registerAction("actionDelRow", actionDelRow);
        this.kDPanel1 = new KDPanel();
        this.kDPanel1.setName("kDPanel1");
        this.kDPanel2 = new KDPanel();
        this.kDPanel2.setName("kDPanel2");
        this.kDTabbedPane1 = new KDTabbedPane();
        this.kDTabbedPane1.setName("kDTabbedPane1");
        this.kdtEntry = new KDTable();
        this.kdtEntry.setName("kdtEntry");
        // the table's columns (keys the screen reads and writes)
        for (String key : "taxItemType|taxMethod|taxRate|taxCycle|firstPaymentMonth|accountTemplate|taxDeclareTemplate".split("\\|")) this.kdtEntry.addColumn().setKey(key);
        this.kdtLandTaxEntry = new KDTable();
        this.kdtLandTaxEntry.setName("kdtLandTaxEntry");
        // the table's columns (keys the screen reads and writes)
        for (String key : "landLevel|taxStandard".split("\\|")) this.kdtLandTaxEntry.addColumn().setKey(key);
        this.prmtCity = new KDBizPromptBox();
        this.prmtCity.setName("prmtCity");
        this.prmtCountry = new KDBizPromptBox();
        this.prmtCountry.setName("prmtCountry");
        this.prmtParent = new KDBizPromptBox();
        this.prmtParent.setName("prmtParent");
        this.prmtProvince = new KDBizPromptBox();
        this.prmtProvince.setName("prmtProvince");
        this.prmtRegion = new KDBizPromptBox();
        this.prmtRegion.setName("prmtRegion");
        this.txtName = new KDTextField();
        this.txtName.setName("txtName");
        this.txtNumber = new KDTextField();
        this.txtNumber.setName("txtNumber");
        // Two separate adapters are added to kdtEntry, each overriding one callback; any exception
        // from the hook goes to handUIException instead of escaping into the table's event
        // dispatch.
        this.kdtEntry.addKDTEditListener(new com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter() {
            public void editStarted(com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent e) {
                try {
                    kdtEntry_editStarted(e);
                } catch (Exception exc) {
                    handUIException(exc);
                }
            }
        });
        this.kdtEntry.addKDTEditListener(new com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter() {
            public void editStopped(com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent e) {
                try {
                    kdtEntry_editStopped(e);
                } catch (Exception exc) {
                    handUIException(exc);
                }
            }
        });
        // For kdtLandTaxEntry only edit-stopped events are forwarded; edit-started events reach no
        // hook.
        this.kdtLandTaxEntry.addKDTEditListener(new com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter() {
            public void editStopped(com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent e) {
                try {
                    kdtLandTaxEntry_editStopped(e);
                } catch (Exception exc) {
                    handUIException(exc);
                }
            }
        });
        // registerBindings runs last because each binding takes a control field, and those fields
        // are only assigned in the lines above.
        this.registerBindings();
    }

    /**
     * With a null layout each control is placed only by its own bounds. Fields sit in two columns
     * at x=10 and x=330, 300 wide, in rows 25 apart (y=10, 35, 60, 85), so seven fields use four
     * rows. The panels start at 110 and 156 (110+40+6), the tabbed pane at 202, and the tables at
     * 388 and 574. The last table ends at 574+180=754, which fits inside the 770 height.
     */
    public void initUIContentLayout()
    {
        this.setBounds(new Rectangle(10, 10, 640, 770));
        // Because no layout manager is set, any new control needs its own setBounds call; a
        // component left at size 0×0 stays invisible.
        this.setLayout(null);
        prmtCity.setBounds(new Rectangle(10, 10, 300, 19));
        this.add(prmtCity, null);
        prmtCountry.setBounds(new Rectangle(330, 10, 300, 19));
        this.add(prmtCountry, null);
        prmtParent.setBounds(new Rectangle(10, 35, 300, 19));
        this.add(prmtParent, null);
        prmtProvince.setBounds(new Rectangle(330, 35, 300, 19));
        this.add(prmtProvince, null);
        prmtRegion.setBounds(new Rectangle(10, 60, 300, 19));
        this.add(prmtRegion, null);
        txtName.setBounds(new Rectangle(330, 60, 300, 19));
        this.add(txtName, null);
        txtNumber.setBounds(new Rectangle(10, 85, 300, 19));
        this.add(txtNumber, null);
        kDPanel1.setBounds(new Rectangle(10, 110, 620, 40));
        this.add(kDPanel1, null);
        kDPanel2.setBounds(new Rectangle(10, 156, 620, 40));
        this.add(kDPanel2, null);
        kDTabbedPane1.setBounds(new Rectangle(10, 202, 620, 180));
        this.add(kDTabbedPane1, null);
        kdtEntry.setBounds(new Rectangle(10, 388, 620, 180));
        this.add(kdtEntry, null);
        kdtLandTaxEntry.setBounds(new Rectangle(10, 574, 620, 180));
        this.add(kdtLandTaxEntry, null);
        // The preferred size repeats the 640×770 bounds, so a container that sizes this panel by
        // preference gets the same area the coordinates assume.
        this.setPreferredSize(new Dimension(640, 770));
    }

    /**
     * Each binding links a property key of the data object to a control property. The prompt boxes
     * bind their "data" property, typed with the info class they hold, and the text fields bind
     * "text" as String. These keys must match the property names of the record.
     */
    private void registerBindings()
    {
        dataBinder.registerBinding("city", com.dornemex.eas.basedata.assistant.CityInfo.class, this.prmtCity, "data");
        dataBinder.registerBinding("country", com.dornemex.eas.basedata.assistant.CountryInfo.class, this.prmtCountry, "data");
        dataBinder.registerBinding("parent", com.dornemex.eas.tm.td.est.RealEstateGroupInfo.class, this.prmtParent, "data");
        dataBinder.registerBinding("province", com.dornemex.eas.basedata.assistant.ProvinceInfo.class, this.prmtProvince, "data");
        dataBinder.registerBinding("region", com.dornemex.eas.basedata.assistant.RegionInfo.class, this.prmtRegion, "data");
        dataBinder.registerBinding("name", String.class, this.txtName, "text");
        dataBinder.registerBinding("number", String.class, this.txtNumber, "text");
    }

    /**
     * super runs first so the framework holds the object before the typed copy is taken. A null
     * argument leaves editData null, and any object that is not a RealEstateGroupInfo throws
     * ClassCastException at the cast.
     */
    public void setDataObject(IObjectValue dataObject)
    {
        super.setDataObject(dataObject);
        this.editData = (RealEstateGroupInfo) dataObject;
    }

    /**
     * The handler is named only by a string, so renaming or moving that class is not caught at
     * compile time.
     */
    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.td.est.app.RealEstateGroupEditUIHandler";
    }

    /**
     * The three row-action hooks are empty, so the add, insert and delete actions do nothing until
     * a subclass overrides them.
     */
    public void actionAddRow_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionInsertRow_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionDelRow_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /**
     * The table edit hooks are no-ops here; the listeners in jbInit call them for every matching
     * edit event.
     */
    protected void kdtEntry_editStarted(com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent e)
    {
    }

    protected void kdtEntry_editStopped(com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent e)
    {
    }

    protected void kdtLandTaxEntry_editStopped(com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent e)
    {
    }

    /**
     * The metadata key pairs this package name with the UI name "RealEstateGroupEditUI".
     */
    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.td.est.client", "RealEstateGroupEditUI");
    }

    /**
     * The action is a non-static inner class: it reads the outer form's resHelper for its label
     * and calls the outer form's hook when it fires. Because of that, it can only be built after
     * resHelper is set.
     */
    protected class ActionAddRow extends ItemAction
    {
        /**
         * The no-argument form passes a null uiObject to the superclass.
         */
        public ActionAddRow()
        {
            this(null);
        }

        public ActionAddRow(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionAddRow.NAME"));
        }

        /**
         * Checked exceptions thrown by the hook are caught and handed to handUIException, since
         * actionPerformed cannot declare them.
         */
        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractRealEstateGroupEditUI.this.actionAddRow_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Works the same way as ActionAddRow, but uses the "ActionInsertRow.NAME" label and calls
     * actionInsertRow_actionPerformed.
     */
    protected class ActionInsertRow extends ItemAction
    {
        public ActionInsertRow()
        {
            this(null);
        }

        public ActionInsertRow(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionInsertRow.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractRealEstateGroupEditUI.this.actionInsertRow_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Works the same way as ActionAddRow, but uses the "ActionDelRow.NAME" label and calls
     * actionDelRow_actionPerformed.
     */
    protected class ActionDelRow extends ItemAction
    {
        public ActionDelRow()
        {
            this(null);
        }

        public ActionDelRow(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionDelRow.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractRealEstateGroupEditUI.this.actionDelRow_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }
}
