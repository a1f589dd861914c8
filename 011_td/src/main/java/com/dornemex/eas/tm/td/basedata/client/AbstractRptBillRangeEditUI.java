/*
 * Builds an edit form for an RptBillRange bill: a combo for record type, a prompt for tax type,
 * name and number fields, and an entry table with bill name, bill type and description columns.
 * The constructor names editData, runs jbInit to create resHelper, the copy-from action and the
 * controls, and then runs initUIP. registerBindings links four record properties to controls
 * through dataBinder, and setDataObject keeps editData in step with the bound object. The
 * copy-from action forwards clicks to an empty hook that a subclass overrides.
 */
package com.dornemex.eas.tm.td.basedata.client;

import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.client.CoreBillEditUI;
import com.dornemex.eas.tm.td.basedata.RptBillRangeInfo;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import org.apache.log4j.Logger;

/**
 * Generated base of RptBillRangeEditUI (edit form): the controls, actions and event hooks the screen uses,
 * on top of CoreBillEditUI.
 */
public abstract class AbstractRptBillRangeEditUI extends CoreBillEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractRptBillRangeEditUI.class);
    protected KDComboBox comboRecordType;
    protected KDTable kdtEntrys;
    protected KDBizPromptBox prmtTaxType;
    protected KDTextField txtName;
    protected KDTextField txtNumber;
    protected RptBillRangeInfo editData = null;
    protected ActionCopyFrom actionCopyFrom = null;

    public AbstractRptBillRangeEditUI() throws Exception
    {
        super();
        // This is set before jbInit and initUIP, so editData is named as the bound object before
        // either of them runs.
        this.defaultObjectName = "editData";
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        this.resHelper = new ResourceBundleHelper(AbstractRptBillRangeEditUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        // resHelper is set on the line above because the action's constructor reads its NAME
        // through it.
        this.actionCopyFrom = new ActionCopyFrom(this);
        getActionManager().registerAction("actionCopyFrom", actionCopyFrom);
        this.comboRecordType = new KDComboBox();
        this.comboRecordType.setName("comboRecordType");
        this.kdtEntrys = new KDTable();
        this.kdtEntrys.setName("kdtEntrys");
        // the table's columns (keys the screen reads and writes)
        for (String key : "billName|billBosType|description".split("\\|")) this.kdtEntrys.addColumn().setKey(key);
        this.prmtTaxType = new KDBizPromptBox();
        this.prmtTaxType.setName("prmtTaxType");
        this.txtName = new KDTextField();
        this.txtName.setName("txtName");
        this.txtNumber = new KDTextField();
        this.txtNumber.setName("txtNumber");
        this.registerBindings();
    }

    public void initUIContentLayout()
    {
        this.setBounds(new Rectangle(10, 10, 640, 420));
        this.setLayout(null);
        // The controls sit on a two-column grid at x=10 and x=330, each 300 pixels wide, which
        // leaves a 20-pixel gap between them. Rows step by 25 pixels, so the second row is at y=35
        // and the table starts just below it at y=60.
        comboRecordType.setBounds(new Rectangle(10, 10, 300, 19));
        this.add(comboRecordType, null);
        prmtTaxType.setBounds(new Rectangle(330, 10, 300, 19));
        this.add(prmtTaxType, null);
        txtName.setBounds(new Rectangle(10, 35, 300, 19));
        this.add(txtName, null);
        txtNumber.setBounds(new Rectangle(330, 35, 300, 19));
        this.add(txtNumber, null);
        kdtEntrys.setBounds(new Rectangle(10, 60, 620, 180));
        this.add(kdtEntrys, null);
        this.setPreferredSize(new Dimension(640, 420));
    }

    private void registerBindings()
    {
        // Each binding pairs a record property with a control property: the RecordTypeEnum value
        // with the combo's selectedItem, the TaxItemTypeInfo with the prompt's data, and name and
        // number with text. kdtEntrys has no binding here, so these four bindings do not carry its
        // rows.
        dataBinder.registerBinding("recordType", com.dornemex.eas.tm.td.RecordTypeEnum.class, this.comboRecordType, "selectedItem");
        dataBinder.registerBinding("taxType", com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo.class, this.prmtTaxType, "data");
        dataBinder.registerBinding("name", String.class, this.txtName, "text");
        dataBinder.registerBinding("number", String.class, this.txtNumber, "text");
    }

    public void setDataObject(IObjectValue dataObject)
    {
        // The base class is updated first and the object is then cast into editData; an object
        // that is not an RptBillRangeInfo throws ClassCastException.
        super.setDataObject(dataObject);
        this.editData = (RptBillRangeInfo) dataObject;
    }

    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.td.basedata.app.RptBillRangeEditUIHandler";
    }

    /**
     * This hook is empty; copying does nothing until a subclass overrides it.
     */
    public void actionCopyFrom_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.td.basedata.client", "RptBillRangeEditUI");
    }

    protected class ActionCopyFrom extends ItemAction
    {
        public ActionCopyFrom()
        {
            this(null);
        }

        public ActionCopyFrom(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionCopyFrom.NAME"));
        }

        /**
         * Exceptions from the hook go to handUIException instead of out of the Swing event.
         */
        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractRptBillRangeEditUI.this.actionCopyFrom_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }
}
