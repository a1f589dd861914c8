/*
 * Abstract edit form base whose edited object is a TaxReportTemplateInfo. It shows an area
 * container, a report-sheet prompt box, a row-count field and a main table. The constructor names
 * editData as the default object, builds the controls and registers two actions, then calls
 * initUIP. Each action class forwards actionPerformed to an overridable hook on the outer form;
 * the hooks are empty here, and any exception goes to handUIException. setDataObject keeps
 * editData matched to the object held by the EditUI base.
 */
package com.dornemex.eas.tm.td.structure.client;

import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.swing.KDLabelContainer;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.client.EditUI;
import com.dornemex.eas.tm.td.structure.TaxReportTemplateInfo;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import org.apache.log4j.Logger;

/**
 * Generated base of ItemFormulaLayoutEditUI (edit form): the controls, actions and event hooks the screen uses,
 * on top of EditUI.
 */
public abstract class AbstractItemFormulaLayoutEditUI extends EditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractItemFormulaLayoutEditUI.class);
    protected KDLabelContainer areaContainer;
    protected KDBizPromptBox prmtReportSheet;
    protected KDTable tblMain;
    protected KDTextField txtRowCount;
    /**
     * Typed copy of the current data object, set only by setDataObject; it stays null until that
     * method runs.
     */
    protected TaxReportTemplateInfo editData = null;
    /**
     * Created in jbInit and registered with the action manager under keys that match the field
     * names.
     */
    protected ActionOK actionOK = null;
    protected ActionItemSelected actionItemSelected = null;

    public AbstractItemFormulaLayoutEditUI() throws Exception
    {
        super();
        // Names the editData field as the form's default object; it is set before jbInit and
        // initUIP run.
        this.defaultObjectName = "editData";
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        this.resHelper = new ResourceBundleHelper(AbstractItemFormulaLayoutEditUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        // Actions are created only after resHelper is assigned, because each action's constructor
        // reads its display name from that bundle.
        this.actionOK = new ActionOK(this);
        getActionManager().registerAction("actionOK", actionOK);
        this.actionItemSelected = new ActionItemSelected(this);
        getActionManager().registerAction("actionItemSelected", actionItemSelected);
        this.areaContainer = new KDLabelContainer();
        this.areaContainer.setName("areaContainer");
        this.prmtReportSheet = new KDBizPromptBox();
        this.prmtReportSheet.setName("prmtReportSheet");
        this.tblMain = new KDTable();
        this.tblMain.setName("tblMain");
        this.txtRowCount = new KDTextField();
        this.txtRowCount.setName("txtRowCount");
        this.areaContainer.setBoundLabelText(resHelper.getString("areaContainer.boundLabelText"));
        this.areaContainer.setBoundLabelLength(100);
        this.areaContainer.setBoundLabelUnderline(true);
        this.registerBindings();
    }

    public void initUIContentLayout()
    {
        // Two 300 px columns at x=10 and x=330; the table starts at y=60 and spans 620x180 across
        // both columns.
        this.setBounds(new Rectangle(10, 10, 640, 420));
        this.setLayout(null);
        areaContainer.setBounds(new Rectangle(10, 10, 300, 19));
        this.add(areaContainer, null);
        prmtReportSheet.setBounds(new Rectangle(330, 10, 300, 19));
        this.add(prmtReportSheet, null);
        txtRowCount.setBounds(new Rectangle(10, 35, 300, 19));
        this.add(txtRowCount, null);
        tblMain.setBounds(new Rectangle(10, 60, 620, 180));
        this.add(tblMain, null);
        this.setPreferredSize(new Dimension(640, 420));
    }

    private void registerBindings()
    {
    }

    /**
     * The base call runs first and the cast second. A null dataObject leaves editData null, and
     * any object of another type throws ClassCastException after the base has already taken it.
     */
    public void setDataObject(IObjectValue dataObject)
    {
        super.setDataObject(dataObject);
        this.editData = (TaxReportTemplateInfo) dataObject;
    }

    /**
     * Hook run by ActionOK and empty here; an override may throw, and ActionOK passes the
     * exception to handUIException.
     */
    public void actionOK_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /**
     * Hook run by ActionItemSelected and empty here, with the same exception routing as the OK
     * hook.
     */
    public void actionItemSelected_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.td.structure.client", "ItemFormulaLayoutEditUI");
    }

    /**
     * Its display name comes from the ActionOK.NAME bundle key of the outer form.
     */
    protected class ActionOK extends ItemAction
    {
        public ActionOK()
        {
            // The no-argument form passes a null UI object to the base constructor.
            this(null);
        }

        public ActionOK(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionOK.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                // The exception is caught because actionPerformed cannot throw checked exceptions,
                // so handUIException reports it instead.
                AbstractItemFormulaLayoutEditUI.this.actionOK_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    protected class ActionItemSelected extends ItemAction
    {
        public ActionItemSelected()
        {
            this(null);
        }

        public ActionItemSelected(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionItemSelected.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                // Any exception from the hook goes to handUIException rather than out of the Swing
                // event.
                AbstractItemFormulaLayoutEditUI.this.actionItemSelected_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }
}
