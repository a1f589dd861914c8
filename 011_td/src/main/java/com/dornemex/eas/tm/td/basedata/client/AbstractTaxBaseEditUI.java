/*
 * Builds the tax-base edit form. The constructor creates the actions, controls and change
 * listeners and registers the field bindings, and the layout methods then place the controls on a
 * fixed 640 by 431 canvas. Each action and each data-change listener forwards to a hook method of
 * this class. Those hooks are empty here, and any exception a hook throws goes to handUIException
 * instead of leaving the Swing event. setDataObject keeps the bound record in editData, and
 * dataBinder carries values between that record's properties and the controls named in
 * registerBindings.
 */
package com.dornemex.eas.tm.td.basedata.client;

import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.swing.KDButton;
import com.dornemex.bos.ctrl.swing.KDFormattedTextField;
import com.dornemex.bos.ctrl.swing.KDLabelContainer;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.ctrl.swing.KDWorkButton;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.client.EditUI;
import com.dornemex.eas.tm.td.basedata.TaxBaseInfo;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import org.apache.log4j.Logger;

/**
 * Generated base of TaxBaseEditUI (edit form): the controls, actions and event hooks the screen uses,
 * on top of EditUI.
 */
public abstract class AbstractTaxBaseEditUI extends EditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractTaxBaseEditUI.class);
    protected KDWorkButton btnDelRow;
    protected KDButton btnInsertRow;
    protected KDLabelContainer contCompany;
    protected KDLabelContainer contName;
    protected KDBizPromptBox kDBizPromptBoxTaxer;
    protected KDBizPromptBox kDBizPromptBoxfinancer;
    protected KDBizPromptBox kDBizPromptBoxlegaler;
    protected KDTable kdtTaxBaseEntry;
    protected KDBizPromptBox prmtCompany;
    protected KDBizPromptBox prmtCostCenterUnit;
    protected KDBizPromptBox prmtOperateCity;
    protected KDBizPromptBox prmtOperateCountry;
    protected KDBizPromptBox prmtOperateProvince;
    protected KDBizPromptBox prmtRegistCity;
    protected KDBizPromptBox prmtRegistCountry;
    protected KDBizPromptBox prmtRegistProvince;
    protected KDFormattedTextField txtMainRate;
    protected KDTextField txtName;
    protected KDTextField txtNumber;
    protected KDFormattedTextField txtRegistCapital;
    protected KDFormattedTextField txtTotalInvest;
    /**
     * Typed reference to the record being edited; only setDataObject assigns it, so it stays null
     * until the framework hands this form a data object.
     */
    protected TaxBaseInfo editData = null;
    /**
     * Each action object is created in jbInit and registered with the action manager under its
     * field name, and each one delegates to the matching *_actionPerformed method of the enclosing
     * form.
     */
    protected ActionAddRow actionAddRow = null;
    protected ActionInstertRow actionInstertRow = null;
    protected ActionDelRow actionDelRow = null;
    protected BottomLineAction bottomLineAction = null;
    protected DownLineAction downLineAction = null;
    protected TopLineAction topLineAction = null;
    protected UpLineAction upLineAction = null;

    /**
     * Sets defaultObjectName to the field name editData, then runs jbInit to build the actions,
     * controls and bindings, and calls initUIP last so that every control field is already
     * assigned when it runs.
     */
    public AbstractTaxBaseEditUI() throws Exception
    {
        super();
        this.defaultObjectName = "editData";
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // The resource helper has to come first, because every action constructor and every
        // caption call below reads its text through resHelper.
        this.resHelper = new ResourceBundleHelper(AbstractTaxBaseEditUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        // Every action is created and registered before any button is built, so the setAction
        // calls further down find non-null actions.
        this.actionAddRow = new ActionAddRow(this);
        getActionManager().registerAction("actionAddRow", actionAddRow);
        this.actionInstertRow = new ActionInstertRow(this);
        getActionManager().registerAction("actionInstertRow", actionInstertRow);
        this.actionDelRow = new ActionDelRow(this);
        getActionManager().registerAction("actionDelRow", actionDelRow);
        this.bottomLineAction = new BottomLineAction(this);
        getActionManager().registerAction("bottomLineAction", bottomLineAction);
        this.downLineAction = new DownLineAction(this);
        getActionManager().registerAction("downLineAction", downLineAction);
        this.topLineAction = new TopLineAction(this);
        getActionManager().registerAction("topLineAction", topLineAction);
        this.upLineAction = new UpLineAction(this);
        getActionManager().registerAction("upLineAction", upLineAction);
        // Controls are only created and named here; their positions are set later in
        // initUIContentLayout, and each name given with setName matches its field name.
        this.btnDelRow = new KDWorkButton();
        this.btnDelRow.setName("btnDelRow");
        this.btnInsertRow = new KDButton();
        this.btnInsertRow.setName("btnInsertRow");
        this.contCompany = new KDLabelContainer();
        this.contCompany.setName("contCompany");
        this.contName = new KDLabelContainer();
        this.contName.setName("contName");
        this.kDBizPromptBoxTaxer = new KDBizPromptBox();
        this.kDBizPromptBoxTaxer.setName("kDBizPromptBoxTaxer");
        this.kDBizPromptBoxfinancer = new KDBizPromptBox();
        this.kDBizPromptBoxfinancer.setName("kDBizPromptBoxfinancer");
        this.kDBizPromptBoxlegaler = new KDBizPromptBox();
        this.kDBizPromptBoxlegaler.setName("kDBizPromptBoxlegaler");
        this.kdtTaxBaseEntry = new KDTable();
        this.kdtTaxBaseEntry.setName("kdtTaxBaseEntry");
        // the table's columns (keys the screen reads and writes)
        for (String key : "taxItemType|taxPeriod|taxRate|incomeRatioOne|incomeRatioTwo|taxTypeCheckDate".split("\\|")) this.kdtTaxBaseEntry.addColumn().setKey(key);
        this.prmtCompany = new KDBizPromptBox();
        this.prmtCompany.setName("prmtCompany");
        this.prmtCostCenterUnit = new KDBizPromptBox();
        this.prmtCostCenterUnit.setName("prmtCostCenterUnit");
        this.prmtOperateCity = new KDBizPromptBox();
        this.prmtOperateCity.setName("prmtOperateCity");
        this.prmtOperateCountry = new KDBizPromptBox();
        this.prmtOperateCountry.setName("prmtOperateCountry");
        this.prmtOperateProvince = new KDBizPromptBox();
        this.prmtOperateProvince.setName("prmtOperateProvince");
        this.prmtRegistCity = new KDBizPromptBox();
        this.prmtRegistCity.setName("prmtRegistCity");
        this.prmtRegistCountry = new KDBizPromptBox();
        this.prmtRegistCountry.setName("prmtRegistCountry");
        this.prmtRegistProvince = new KDBizPromptBox();
        this.prmtRegistProvince.setName("prmtRegistProvince");
        this.txtMainRate = new KDFormattedTextField();
        this.txtMainRate.setName("txtMainRate");
        this.txtName = new KDTextField();
        this.txtName.setName("txtName");
        this.txtNumber = new KDTextField();
        this.txtNumber.setName("txtNumber");
        this.txtRegistCapital = new KDFormattedTextField();
        this.txtRegistCapital.setName("txtRegistCapital");
        this.txtTotalInvest = new KDFormattedTextField();
        this.txtTotalInvest.setName("txtTotalInvest");
        // btnInsertRow runs actionInstertRow and btnDelRow runs actionDelRow; no button is
        // attached here to actionAddRow or to the four line actions.
        this.btnDelRow.setAction(actionDelRow);
        this.btnInsertRow.setAction(actionInstertRow);
        // Each label container gets a localized caption, a 100-pixel label width and an underline;
        // the editor it wraps is attached only at the end of initUIContentLayout.
        this.contCompany.setBoundLabelText(resHelper.getString("contCompany.boundLabelText"));
        this.contCompany.setBoundLabelLength(100);
        this.contCompany.setBoundLabelUnderline(true);
        this.contName.setBoundLabelText(resHelper.getString("contName.boundLabelText"));
        this.contName.setBoundLabelLength(100);
        this.contName.setBoundLabelUnderline(true);
        // This runs after setAction, so this caption from the bundle is the last text applied to
        // the button.
        this.btnInsertRow.setText(resHelper.getString("btnInsertRow.text"));
        // Five controls get data-change listeners: the main rate and the operate and regist
        // country and province boxes. Each wrapper calls its hook and hands any exception to
        // handUIException, so a failing hook never propagates out of the listener.
        this.txtMainRate.addDataChangeListener(new com.dornemex.bos.ctrl.swing.event.DataChangeListener() {
            public void dataChanged(com.dornemex.bos.ctrl.swing.event.DataChangeEvent e) {
                try {
                    txtMainRate_dataChanged(e);
                } catch (Exception exc) {
                    handUIException(exc);
                }
            }
        });
        this.prmtOperateProvince.addDataChangeListener(new com.dornemex.bos.ctrl.swing.event.DataChangeListener() {
            public void dataChanged(com.dornemex.bos.ctrl.swing.event.DataChangeEvent e) {
                try {
                    prmtOperateProvince_dataChanged(e);
                } catch (Exception exc) {
                    handUIException(exc);
                }
            }
        });
        this.prmtRegistProvince.addDataChangeListener(new com.dornemex.bos.ctrl.swing.event.DataChangeListener() {
            public void dataChanged(com.dornemex.bos.ctrl.swing.event.DataChangeEvent e) {
                try {
                    prmtRegistProvince_dataChanged(e);
                } catch (Exception exc) {
                    handUIException(exc);
                }
            }
        });
        this.prmtOperateCountry.addDataChangeListener(new com.dornemex.bos.ctrl.swing.event.DataChangeListener() {
            public void dataChanged(com.dornemex.bos.ctrl.swing.event.DataChangeEvent e) {
                try {
                    prmtOperateCountry_dataChanged(e);
                } catch (Exception exc) {
                    handUIException(exc);
                }
            }
        });
        this.prmtRegistCountry.addDataChangeListener(new com.dornemex.bos.ctrl.swing.event.DataChangeListener() {
            public void dataChanged(com.dornemex.bos.ctrl.swing.event.DataChangeEvent e) {
                try {
                    prmtRegistCountry_dataChanged(e);
                } catch (Exception exc) {
                    handUIException(exc);
                }
            }
        });
        // Bindings are registered last because they refer to the control fields, all of which are
        // assigned by this point.
        this.registerBindings();
    }

    /**
     * Places the controls with absolute bounds in two columns at x 10 and x 330, each 300 wide and
     * 19 high, with rows 25 pixels apart starting at y 10. For example, the ninth row is at 10 + 8
     * * 25 = 210, where txtTotalInvest sits. The entry table spans both columns below it at y 235
     * and is 180 high, so it ends at 415, inside the 431-pixel form.
     */
    public void initUIContentLayout()
    {
        this.setBounds(new Rectangle(10, 10, 640, 431));
        // With a null layout only the explicit bounds decide placement, so any control added here
        // without setBounds would keep a zero size.
        this.setLayout(null);
        btnInsertRow.setBounds(new Rectangle(10, 10, 300, 19));
        this.add(btnInsertRow, null);
        contCompany.setBounds(new Rectangle(330, 10, 300, 19));
        this.add(contCompany, null);
        contName.setBounds(new Rectangle(10, 35, 300, 19));
        this.add(contName, null);
        kDBizPromptBoxTaxer.setBounds(new Rectangle(330, 35, 300, 19));
        this.add(kDBizPromptBoxTaxer, null);
        kDBizPromptBoxfinancer.setBounds(new Rectangle(10, 60, 300, 19));
        this.add(kDBizPromptBoxfinancer, null);
        kDBizPromptBoxlegaler.setBounds(new Rectangle(330, 60, 300, 19));
        this.add(kDBizPromptBoxlegaler, null);
        prmtCostCenterUnit.setBounds(new Rectangle(10, 85, 300, 19));
        this.add(prmtCostCenterUnit, null);
        prmtOperateCity.setBounds(new Rectangle(330, 85, 300, 19));
        this.add(prmtOperateCity, null);
        prmtOperateCountry.setBounds(new Rectangle(10, 110, 300, 19));
        this.add(prmtOperateCountry, null);
        prmtOperateProvince.setBounds(new Rectangle(330, 110, 300, 19));
        this.add(prmtOperateProvince, null);
        prmtRegistCity.setBounds(new Rectangle(10, 135, 300, 19));
        this.add(prmtRegistCity, null);
        prmtRegistCountry.setBounds(new Rectangle(330, 135, 300, 19));
        this.add(prmtRegistCountry, null);
        prmtRegistProvince.setBounds(new Rectangle(10, 160, 300, 19));
        this.add(prmtRegistProvince, null);
        txtMainRate.setBounds(new Rectangle(330, 160, 300, 19));
        this.add(txtMainRate, null);
        txtNumber.setBounds(new Rectangle(10, 185, 300, 19));
        this.add(txtNumber, null);
        txtRegistCapital.setBounds(new Rectangle(330, 185, 300, 19));
        this.add(txtRegistCapital, null);
        txtTotalInvest.setBounds(new Rectangle(10, 210, 300, 19));
        this.add(txtTotalInvest, null);
        kdtTaxBaseEntry.setBounds(new Rectangle(10, 235, 620, 180));
        this.add(kdtTaxBaseEntry, null);
        this.setPreferredSize(new Dimension(640, 431));
        // prmtCompany and txtName are never added to the form directly; they reach the screen only
        // as the bound editors of contCompany and contName.
        contCompany.setBoundEditor(prmtCompany);
        contName.setBoundEditor(txtName);
    }

    /**
     * Calls the superclass first so the inherited toolbar is built, then adds btnDelRow after
     * whatever it holds; btnInsertRow goes into the content area instead.
     */
    public void initUIToolBarLayout()
    {
        super.initUIToolBarLayout();
        this.toolBar.add(btnDelRow);
    }

    /**
     * Maps record property paths to controls. Each call names the property, its value type and the
     * control property that carries it: data for prompt boxes, value for formatted number fields
     * and text for text fields. The three amount fields are bound as BigDecimal.
     * prmtCostCenterUnit and the three kDBizPromptBox fields get no entry in this map.
     */
    private void registerBindings()
    {
        dataBinder.registerBinding("company", com.dornemex.eas.basedata.org.CompanyOrgUnitInfo.class, this.prmtCompany, "data");
        dataBinder.registerBinding("operateCity", com.dornemex.eas.basedata.assistant.CityInfo.class, this.prmtOperateCity, "data");
        dataBinder.registerBinding("operateCountry", com.dornemex.eas.basedata.assistant.CountryInfo.class, this.prmtOperateCountry, "data");
        dataBinder.registerBinding("operateProvince", com.dornemex.eas.basedata.assistant.ProvinceInfo.class, this.prmtOperateProvince, "data");
        dataBinder.registerBinding("registCity", com.dornemex.eas.basedata.assistant.CityInfo.class, this.prmtRegistCity, "data");
        dataBinder.registerBinding("registCountry", com.dornemex.eas.basedata.assistant.CountryInfo.class, this.prmtRegistCountry, "data");
        dataBinder.registerBinding("registProvince", com.dornemex.eas.basedata.assistant.ProvinceInfo.class, this.prmtRegistProvince, "data");
        dataBinder.registerBinding("mainRate", java.math.BigDecimal.class, this.txtMainRate, "value");
        dataBinder.registerBinding("name", String.class, this.txtName, "text");
        dataBinder.registerBinding("number", String.class, this.txtNumber, "text");
        dataBinder.registerBinding("registCapital", java.math.BigDecimal.class, this.txtRegistCapital, "value");
        dataBinder.registerBinding("totalInvest", java.math.BigDecimal.class, this.txtTotalInvest, "value");
    }

    /**
     * Calls the superclass first and then keeps a typed reference in editData. A data object that
     * is not a TaxBaseInfo throws ClassCastException here, while the cast itself lets null through
     * as null.
     */
    public void setDataObject(IObjectValue dataObject)
    {
        super.setDataObject(dataObject);
        this.editData = (TaxBaseInfo) dataObject;
    }

    /**
     * The handler is named by a string, so a rename or move of that class has to be mirrored here;
     * the compiler does not check it.
     */
    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.td.basedata.app.TaxBaseEditUIHandler";
    }

    /**
     * The action hooks below are empty, so triggering any action does nothing unless a subclass
     * overrides the matching method. They may throw any exception, and the inner action wrappers
     * pass it to handUIException.
     */
    public void actionAddRow_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionInstertRow_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionDelRow_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void bottomLineAction_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void downLineAction_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void topLineAction_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void upLineAction_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /**
     * Data-change hooks called by the listeners registered in jbInit. They are empty here and
     * declare no throws clause, so an override can throw only unchecked exceptions, which the
     * listener wrappers still catch.
     */
    protected void txtMainRate_dataChanged(com.dornemex.bos.ctrl.swing.event.DataChangeEvent e)
    {
    }

    protected void prmtOperateProvince_dataChanged(com.dornemex.bos.ctrl.swing.event.DataChangeEvent e)
    {
    }

    protected void prmtRegistProvince_dataChanged(com.dornemex.bos.ctrl.swing.event.DataChangeEvent e)
    {
    }

    protected void prmtOperateCountry_dataChanged(com.dornemex.bos.ctrl.swing.event.DataChangeEvent e)
    {
    }

    protected void prmtRegistCountry_dataChanged(com.dornemex.bos.ctrl.swing.event.DataChangeEvent e)
    {
    }

    /**
     * Identifies this screen's metadata by package and UI name, and builds a new key object on
     * every call.
     */
    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.td.basedata.client", "TaxBaseEditUI");
    }

    /**
     * All inner actions follow one pattern. The no-argument constructor passes a null UI object to
     * the other constructor, which sets the display NAME from the bundle, and actionPerformed
     * forwards to the enclosing form's hook inside a try block. As inner classes, they need an
     * enclosing form instance and read its resHelper.
     */
    protected class ActionAddRow extends ItemAction
    {
        public ActionAddRow()
        {
            this(null);
        }

        public ActionAddRow(IUIObject uiObject)
        {
            super(uiObject);
            // resHelper belongs to the enclosing form, so it must be set before this runs; jbInit
            // does that before constructing any action.
            this.putValue(ItemAction.NAME, resHelper.getString("ActionAddRow.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractTaxBaseEditUI.this.actionAddRow_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Same pattern as ActionAddRow; it forwards to actionInstertRow_actionPerformed and reads its
     * NAME under the ActionInstertRow key.
     */
    protected class ActionInstertRow extends ItemAction
    {
        public ActionInstertRow()
        {
            this(null);
        }

        public ActionInstertRow(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionInstertRow.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractTaxBaseEditUI.this.actionInstertRow_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Same pattern; btnDelRow is wired to this action in jbInit and shows it on the toolbar.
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
                AbstractTaxBaseEditUI.this.actionDelRow_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * The four line actions (bottom, down, top, up) repeat the same pattern, each forwarding to
     * its own empty hook.
     */
    protected class BottomLineAction extends ItemAction
    {
        public BottomLineAction()
        {
            this(null);
        }

        public BottomLineAction(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("BottomLineAction.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractTaxBaseEditUI.this.bottomLineAction_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    protected class DownLineAction extends ItemAction
    {
        public DownLineAction()
        {
            this(null);
        }

        public DownLineAction(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("DownLineAction.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractTaxBaseEditUI.this.downLineAction_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    protected class TopLineAction extends ItemAction
    {
        public TopLineAction()
        {
            this(null);
        }

        public TopLineAction(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("TopLineAction.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractTaxBaseEditUI.this.topLineAction_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    protected class UpLineAction extends ItemAction
    {
        public UpLineAction()
        {
            this(null);
        }

        public UpLineAction(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("UpLineAction.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractTaxBaseEditUI.this.upLineAction_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }
}
