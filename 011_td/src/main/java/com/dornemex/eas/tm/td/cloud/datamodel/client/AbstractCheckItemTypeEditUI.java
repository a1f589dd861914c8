/*
 * Builds a check item type edit form on EditUI with a single description field. The constructor
 * sets defaultObjectName before jbInit. jbInit reads the title from this class's bundle, creates
 * the field and binds the description property to it. initUIContentLayout places the field with
 * absolute bounds in a 640×420 form. setDataObject keeps a typed reference to the loaded object in
 * editData.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.client;

import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.client.EditUI;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckItemTypeInfo;
import java.awt.Dimension;
import java.awt.Rectangle;
import org.apache.log4j.Logger;

/**
 * Generated base of CheckItemTypeEditUI (edit form): the controls, actions and event hooks the screen uses,
 * on top of EditUI.
 */
public abstract class AbstractCheckItemTypeEditUI extends EditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractCheckItemTypeEditUI.class);
    protected KDTextField txtDescription;
    protected CheckItemTypeInfo editData = null;

    public AbstractCheckItemTypeEditUI() throws Exception
    {
        super();
        // Set before jbInit and initUIP run. Its value is the name of the editData field below.
        this.defaultObjectName = "editData";
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        this.resHelper = new ResourceBundleHelper(AbstractCheckItemTypeEditUI.class.getName());
        // Reads the title from the bundle set on the line above, so these two lines must stay in
        // this order.
        this.setUITitle(resHelper.getString("this.title"));
        this.txtDescription = new KDTextField();
        this.txtDescription.setName("txtDescription");
        this.registerBindings();
    }

    public void initUIContentLayout()
    {
        this.setBounds(new Rectangle(10, 10, 640, 420));
        // With a null layout the bounds given below are the final positions. The field sits at
        // (10, 10) and is 300×19.
        this.setLayout(null);
        txtDescription.setBounds(new Rectangle(10, 10, 300, 19));
        this.add(txtDescription, null);
        this.setPreferredSize(new Dimension(640, 420));
    }

    private void registerBindings()
    {
        // The binder carries the data object's description property, as a String, to and from
        // txtDescription's text property.
        dataBinder.registerBinding("description", String.class, this.txtDescription, "text");
    }

    public void setDataObject(IObjectValue dataObject)
    {
        super.setDataObject(dataObject);
        // The superclass takes the object first. The cast then throws ClassCastException for
        // anything that is not a CheckItemTypeInfo.
        this.editData = (CheckItemTypeInfo) dataObject;
    }

    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.td.cloud.datamodel.app.CheckItemTypeEditUIHandler";
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.td.cloud.datamodel.client", "CheckItemTypeEditUI");
    }
}
