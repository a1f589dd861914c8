/*
 * Edit form for a BackupDataTypeInfo, with three text fields tied by dataBinder to its name,
 * number and description properties. The constructor fixes the order of setup: base class, then
 * defaultObjectName, then jbInit to build controls and bindings, then initUIP. editData always
 * holds the object most recently given to setDataObject.
 */
package com.dornemex.eas.tm.td.cloud.client;

import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.client.EditUI;
import com.dornemex.eas.tm.td.cloud.BackupDataTypeInfo;
import java.awt.Dimension;
import java.awt.Rectangle;
import org.apache.log4j.Logger;

/**
 * Generated base of BackupDataTypeEditUI (edit form): the controls, actions and event hooks the screen uses,
 * on top of EditUI.
 */
public abstract class AbstractBackupDataTypeEditUI extends EditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractBackupDataTypeEditUI.class);
    protected KDTextField txtDesription;
    protected KDTextField txtName;
    protected KDTextField txtNumber;
    /**
     * Null until setDataObject runs; after that it is the same object the base class received,
     * typed as BackupDataTypeInfo.
     */
    protected BackupDataTypeInfo editData = null;

    public AbstractBackupDataTypeEditUI() throws Exception
    {
        super();
        // This string matches the name of the editData field and is set before jbInit runs.
        this.defaultObjectName = "editData";
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // resHelper must exist before setUITitle reads the title key. The bundle is named after
        // this abstract class, so subclasses read its strings.
        this.resHelper = new ResourceBundleHelper(AbstractBackupDataTypeEditUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.txtDesription = new KDTextField();
        this.txtDesription.setName("txtDesription");
        this.txtName = new KDTextField();
        this.txtName.setName("txtName");
        this.txtNumber = new KDTextField();
        this.txtNumber.setName("txtNumber");
        // Bindings are registered last, after all three text fields exist, because each binding
        // takes a reference to its control.
        this.registerBindings();
    }

    public void initUIContentLayout()
    {
        // Uses absolute positioning: two 300-pixel columns at x=10 and x=330, with rows 25 pixels
        // apart (y=10 and y=35), in a 640 by 420 panel.
        this.setBounds(new Rectangle(10, 10, 640, 420));
        this.setLayout(null);
        txtDesription.setBounds(new Rectangle(10, 10, 300, 19));
        this.add(txtDesription, null);
        txtName.setBounds(new Rectangle(330, 10, 300, 19));
        this.add(txtName, null);
        txtNumber.setBounds(new Rectangle(10, 35, 300, 19));
        this.add(txtNumber, null);
        this.setPreferredSize(new Dimension(640, 420));
    }

    private void registerBindings()
    {
        dataBinder.registerBinding("name", String.class, this.txtName, "text");
        dataBinder.registerBinding("number", String.class, this.txtNumber, "text");
        dataBinder.registerBinding("description", String.class, this.txtDesription, "text");
    }

    public void setDataObject(IObjectValue dataObject)
    {
        super.setDataObject(dataObject);
        // super runs first, so an object that is not a BackupDataTypeInfo is already stored by the
        // base class when this cast throws ClassCastException.
        this.editData = (BackupDataTypeInfo) dataObject;
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.td.cloud.client", "BackupDataTypeEditUI");
    }
}
