/*
 * Builds the base edit form for an IndexTypeInfo record, with a check box and two text fields at
 * fixed positions. The constructor names the edited object "editData" before jbInit builds the
 * controls and binds the number field, and initUIP runs last. When the framework hands over a
 * record through setDataObject, the inherited handling runs first. The record is then kept, cast,
 * in editData for subclasses to read.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.client;

import com.dornemex.bos.ctrl.swing.KDCheckBox;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.client.EditUI;
import com.dornemex.eas.tm.td.cloud.datamodel.IndexTypeInfo;
import java.awt.Dimension;
import java.awt.Rectangle;
import org.apache.log4j.Logger;

/**
 * Generated base of IndexTypeEditUI (edit form): the controls, actions and event hooks the screen uses,
 * on top of EditUI.
 */
public abstract class AbstractIndexTypeEditUI extends EditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractIndexTypeEditUI.class);
    protected KDCheckBox chkIsPreinstall;
    protected KDTextField txtDecription;
    protected KDTextField txtNumber;
    protected IndexTypeInfo editData = null;

    public AbstractIndexTypeEditUI() throws Exception
    {
        super();
        // The name matches the editData field below, which setDataObject keeps in step with the
        // current record.
        this.defaultObjectName = "editData";
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        this.resHelper = new ResourceBundleHelper(AbstractIndexTypeEditUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.chkIsPreinstall = new KDCheckBox();
        this.chkIsPreinstall.setName("chkIsPreinstall");
        this.txtDecription = new KDTextField();
        this.txtDecription.setName("txtDecription");
        this.txtNumber = new KDTextField();
        this.txtNumber.setName("txtNumber");
        // The check box label comes from the bundle key "chkIsPreinstall.text", read after
        // resHelper is set above.
        this.chkIsPreinstall.setText(resHelper.getString("chkIsPreinstall.text"));
        this.registerBindings();
    }

    public void initUIContentLayout()
    {
        this.setBounds(new Rectangle(10, 10, 640, 420));
        this.setLayout(null);
        // Controls sit in two 300 pixel columns at x 10 and 330, 20 pixels apart; the second row
        // starts 25 pixels lower, at y 35.
        chkIsPreinstall.setBounds(new Rectangle(10, 10, 300, 19));
        this.add(chkIsPreinstall, null);
        txtDecription.setBounds(new Rectangle(330, 10, 300, 19));
        this.add(txtDecription, null);
        txtNumber.setBounds(new Rectangle(10, 35, 300, 19));
        this.add(txtNumber, null);
        this.setPreferredSize(new Dimension(640, 420));
    }

    private void registerBindings()
    {
        // Binds the record's "number" property, as a String, to the text of txtNumber.
        dataBinder.registerBinding("number", String.class, this.txtNumber, "text");
    }

    public void setDataObject(IObjectValue dataObject)
    {
        super.setDataObject(dataObject);
        // The cast throws ClassCastException if the object isn't an IndexTypeInfo; a null is
        // stored as null.
        this.editData = (IndexTypeInfo) dataObject;
    }

    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.td.cloud.datamodel.app.IndexTypeEditUIHandler";
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.td.cloud.datamodel.client", "IndexTypeEditUI");
    }
}
