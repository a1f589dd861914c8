/*
 * Builds the abstract base of an edit form for a TaxNotesInfo record on top of EditUI. jbInit
 * creates a tax item type prompt, name, description and number fields, and two labelled
 * containers, then registers bindings. initUIContentLayout places them on a two-column grid, and
 * registerBindings ties each control to a record property. setDataObject keeps editData aligned
 * with the framework's data object.
 */
package com.dornemex.eas.tm.td.cloud.client;

import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.swing.KDLabelContainer;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.client.EditUI;
import com.dornemex.eas.tm.td.cloud.TaxNotesInfo;
import java.awt.Dimension;
import java.awt.Rectangle;
import org.apache.log4j.Logger;

/**
 * Generated base of TaxNotesEditUI (edit form): the controls, actions and event hooks the screen uses,
 * on top of EditUI.
 */
public abstract class AbstractTaxNotesEditUI extends EditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractTaxNotesEditUI.class);
    protected KDLabelContainer contName;
    protected KDLabelContainer contTaxItemType;
    protected KDBizPromptBox prmtTaxItemType;
    protected KDTextField txtDescription;
    protected KDTextField txtName;
    protected KDTextField txtNumber;
    /**
     * Typed view of the current data object; it is assigned only in setDataObject and is null
     * until then.
     */
    protected TaxNotesInfo editData = null;

    public AbstractTaxNotesEditUI() throws Exception
    {
        super();
        this.defaultObjectName = "editData";
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        this.resHelper = new ResourceBundleHelper(AbstractTaxNotesEditUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.contName = new KDLabelContainer();
        this.contName.setName("contName");
        this.contTaxItemType = new KDLabelContainer();
        this.contTaxItemType.setName("contTaxItemType");
        this.prmtTaxItemType = new KDBizPromptBox();
        this.prmtTaxItemType.setName("prmtTaxItemType");
        this.txtDescription = new KDTextField();
        this.txtDescription.setName("txtDescription");
        this.txtName = new KDTextField();
        this.txtName.setName("txtName");
        this.txtNumber = new KDTextField();
        this.txtNumber.setName("txtNumber");
        // Only name and tax item type get labelled containers with a 100-pixel label; description
        // and number are placed without labels.
        this.contName.setBoundLabelText(resHelper.getString("contName.boundLabelText"));
        this.contName.setBoundLabelLength(100);
        this.contName.setBoundLabelUnderline(true);
        this.contTaxItemType.setBoundLabelText(resHelper.getString("contTaxItemType.boundLabelText"));
        this.contTaxItemType.setBoundLabelLength(100);
        this.contTaxItemType.setBoundLabelUnderline(true);
        this.registerBindings();
    }

    public void initUIContentLayout()
    {
        this.setBounds(new Rectangle(10, 10, 640, 420));
        // With no layout manager the bounds below are exact: columns start at x=10 and x=330, each
        // 300 wide, and rows start at y=10 and y=35, each 19 high.
        this.setLayout(null);
        contName.setBounds(new Rectangle(10, 10, 300, 19));
        this.add(contName, null);
        contTaxItemType.setBounds(new Rectangle(330, 10, 300, 19));
        this.add(contTaxItemType, null);
        txtDescription.setBounds(new Rectangle(10, 35, 300, 19));
        this.add(txtDescription, null);
        txtNumber.setBounds(new Rectangle(330, 35, 300, 19));
        this.add(txtNumber, null);
        this.setPreferredSize(new Dimension(640, 420));
        // txtName and prmtTaxItemType are never added directly; they show only as the editors
        // inside contName and contTaxItemType.
        contName.setBoundEditor(txtName);
        contTaxItemType.setBoundEditor(prmtTaxItemType);
    }

    private void registerBindings()
    {
        // The prompt exchanges a TaxItemTypeInfo through data, and the three text fields exchange
        // String values through text.
        dataBinder.registerBinding("taxItemType", com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo.class, this.prmtTaxItemType, "data");
        dataBinder.registerBinding("description", String.class, this.txtDescription, "text");
        dataBinder.registerBinding("name", String.class, this.txtName, "text");
        dataBinder.registerBinding("number", String.class, this.txtNumber, "text");
    }

    public void setDataObject(IObjectValue dataObject)
    {
        // The parent class receives the object first. The cast then throws ClassCastException for
        // anything other than a TaxNotesInfo, and keeps null as null.
        super.setDataObject(dataObject);
        this.editData = (TaxNotesInfo) dataObject;
    }

    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.td.cloud.app.TaxNotesEditUIHandler";
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.td.cloud.client", "TaxNotesEditUI");
    }
}
