/*
 * Abstract edit form base for one TaxReportItemInfo, with fields for number, name, description,
 * item dimension, parent item and report sheet. Unlike the other forms beside it, it registers
 * data bindings: each control property is tied through dataBinder to a property of the edited
 * object. The constructor sets defaultObjectName, runs jbInit, which builds the controls and then
 * registers the bindings, and then calls initUIP. It defines no actions of its own.
 */
package com.dornemex.eas.tm.td.structure.client;

import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.client.EditUI;
import com.dornemex.eas.tm.td.structure.TaxReportItemInfo;
import java.awt.Dimension;
import java.awt.Rectangle;
import org.apache.log4j.Logger;

/**
 * Generated base of TaxReportItemEditUI (edit form): the controls, actions and event hooks the screen uses,
 * on top of EditUI.
 */
public abstract class AbstractTaxReportItemEditUI extends EditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractTaxReportItemEditUI.class);
    protected KDComboBox comboItemDimension;
    protected KDBizPromptBox prmtParent;
    protected KDBizPromptBox prmtReportSheet;
    protected KDTextField txtDescription;
    protected KDTextField txtName;
    protected KDTextField txtNumber;
    /**
     * Typed copy of the current data object, assigned only in setDataObject.
     */
    protected TaxReportItemInfo editData = null;

    public AbstractTaxReportItemEditUI() throws Exception
    {
        super();
        // Points the default object at the editData field before jbInit and initUIP run.
        this.defaultObjectName = "editData";
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        this.resHelper = new ResourceBundleHelper(AbstractTaxReportItemEditUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.comboItemDimension = new KDComboBox();
        this.comboItemDimension.setName("comboItemDimension");
        this.prmtParent = new KDBizPromptBox();
        this.prmtParent.setName("prmtParent");
        this.prmtReportSheet = new KDBizPromptBox();
        this.prmtReportSheet.setName("prmtReportSheet");
        this.txtDescription = new KDTextField();
        this.txtDescription.setName("txtDescription");
        this.txtName = new KDTextField();
        this.txtName.setName("txtName");
        this.txtNumber = new KDTextField();
        this.txtNumber.setName("txtNumber");
        this.registerBindings();
    }

    public void initUIContentLayout()
    {
        // Six fields in two 300 px columns at x=10 and x=330, on rows at y=10, 35 and 60.
        this.setBounds(new Rectangle(10, 10, 640, 420));
        this.setLayout(null);
        comboItemDimension.setBounds(new Rectangle(10, 10, 300, 19));
        this.add(comboItemDimension, null);
        prmtParent.setBounds(new Rectangle(330, 10, 300, 19));
        this.add(prmtParent, null);
        prmtReportSheet.setBounds(new Rectangle(10, 35, 300, 19));
        this.add(prmtReportSheet, null);
        txtDescription.setBounds(new Rectangle(330, 35, 300, 19));
        this.add(txtDescription, null);
        txtName.setBounds(new Rectangle(10, 60, 300, 19));
        this.add(txtName, null);
        txtNumber.setBounds(new Rectangle(330, 60, 300, 19));
        this.add(txtNumber, null);
        this.setPreferredSize(new Dimension(640, 420));
    }

    /**
     * Runs last in jbInit, so all six control fields already exist when they are registered.
     */
    private void registerBindings()
    {
        // Each binding gives the object property, its value type, the control and the control
        // property used: selectedItem for the combo box, data for the prompt boxes and text for
        // the text fields.
        dataBinder.registerBinding("itemDimension", com.dornemex.eas.tm.td.structure.ReportItemDimensionEnum.class, this.comboItemDimension, "selectedItem");
        // parent has the same type as the edited object, so one item can point to another item.
        dataBinder.registerBinding("parent", com.dornemex.eas.tm.td.structure.TaxReportItemInfo.class, this.prmtParent, "data");
        dataBinder.registerBinding("reportSheet", com.dornemex.eas.tm.td.structure.TaxReportSheetInfo.class, this.prmtReportSheet, "data");
        dataBinder.registerBinding("description", String.class, this.txtDescription, "text");
        dataBinder.registerBinding("name", String.class, this.txtName, "text");
        dataBinder.registerBinding("number", String.class, this.txtNumber, "text");
    }

    /**
     * The base call comes first. Null leaves editData null, and any other type throws
     * ClassCastException after the base has the object.
     */
    public void setDataObject(IObjectValue dataObject)
    {
        super.setDataObject(dataObject);
        this.editData = (TaxReportItemInfo) dataObject;
    }

    /**
     * Names the handler class as a string, which the compiler does not check.
     */
    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.td.structure.app.TaxReportItemEditUIHandler";
    }

    /**
     * Metadata key for TaxReportItemEditUI in the client package, not for this abstract class.
     */
    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.td.structure.client", "TaxReportItemEditUI");
    }
}
