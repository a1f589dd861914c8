/*
 * Builds an edit form for a record with number, name, description, tax type, creator and
 * last-update user, laid out as a three-row, two-column grid of fixed-size controls. Each control
 * is tied to a property of the value object in registerBindings, so the data binder moves values
 * between the form and that object. setDataObject also keeps the object as a TaxReportSheetInfo in
 * editData.
 */
package com.dornemex.eas.tm.td.structure.client;

import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.client.EditUI;
import com.dornemex.eas.tm.td.structure.TaxReportSheetInfo;
import java.awt.Dimension;
import java.awt.Rectangle;
import org.apache.log4j.Logger;

/**
 * Generated base of TaxReportSheetEditUI (edit form): the controls, actions and event hooks the screen uses,
 * on top of EditUI.
 */
public abstract class AbstractTaxReportSheetEditUI extends EditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractTaxReportSheetEditUI.class);
    protected KDBizPromptBox prmtCreator;
    protected KDBizPromptBox prmtLastUpdateUser;
    protected KDBizPromptBox prmtTaxType;
    protected KDTextField txtDescription;
    protected KDTextField txtName;
    protected KDTextField txtNumber;
    protected TaxReportSheetInfo editData = null;

    public AbstractTaxReportSheetEditUI() throws Exception
    {
        super();
        // Set before jbInit, which calls registerBindings; it holds the same text as the editData
        // field's name.
        this.defaultObjectName = "editData";
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        this.resHelper = new ResourceBundleHelper(AbstractTaxReportSheetEditUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.prmtCreator = new KDBizPromptBox();
        this.prmtCreator.setName("prmtCreator");
        this.prmtLastUpdateUser = new KDBizPromptBox();
        this.prmtLastUpdateUser.setName("prmtLastUpdateUser");
        this.prmtTaxType = new KDBizPromptBox();
        this.prmtTaxType.setName("prmtTaxType");
        this.txtDescription = new KDTextField();
        this.txtDescription.setName("txtDescription");
        this.txtName = new KDTextField();
        this.txtName.setName("txtName");
        this.txtNumber = new KDTextField();
        this.txtNumber.setName("txtNumber");
        // Bindings are registered only after the controls exist, because each registerBinding call
        // takes the control object itself.
        this.registerBindings();
    }

    public void initUIContentLayout()
    {
        // Rows at y 10, 35 and 60 with columns at x 10 and x 330; each control is 300 by 19,
        // leaving 20 pixels between columns and 6 between rows.
        this.setBounds(new Rectangle(10, 10, 640, 420));
        this.setLayout(null);
        prmtCreator.setBounds(new Rectangle(10, 10, 300, 19));
        this.add(prmtCreator, null);
        prmtLastUpdateUser.setBounds(new Rectangle(330, 10, 300, 19));
        this.add(prmtLastUpdateUser, null);
        prmtTaxType.setBounds(new Rectangle(10, 35, 300, 19));
        this.add(prmtTaxType, null);
        txtDescription.setBounds(new Rectangle(330, 35, 300, 19));
        this.add(txtDescription, null);
        txtName.setBounds(new Rectangle(10, 60, 300, 19));
        this.add(txtName, null);
        txtNumber.setBounds(new Rectangle(330, 60, 300, 19));
        this.add(txtNumber, null);
        this.setPreferredSize(new Dimension(640, 420));
    }

    private void registerBindings()
    {
        // Each binding names a property, its type, the control and the control property that
        // carries it: prompts exchange the whole object through data, and text fields exchange
        // strings through text.
        dataBinder.registerBinding("creator", com.dornemex.eas.base.permission.UserInfo.class, this.prmtCreator, "data");
        dataBinder.registerBinding("lastUpdateUser", com.dornemex.eas.base.permission.UserInfo.class, this.prmtLastUpdateUser, "data");
        dataBinder.registerBinding("taxType", com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo.class, this.prmtTaxType, "data");
        dataBinder.registerBinding("description", String.class, this.txtDescription, "text");
        dataBinder.registerBinding("name", String.class, this.txtName, "text");
        dataBinder.registerBinding("number", String.class, this.txtNumber, "text");
    }

    /**
     * super runs first; a value that is not a TaxReportSheetInfo makes the cast throw, while null
     * leaves editData null.
     */
    public void setDataObject(IObjectValue dataObject)
    {
        super.setDataObject(dataObject);
        this.editData = (TaxReportSheetInfo) dataObject;
    }

    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.td.structure.app.TaxReportSheetEditUIHandler";
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.td.structure.client", "TaxReportSheetEditUI");
    }
}
