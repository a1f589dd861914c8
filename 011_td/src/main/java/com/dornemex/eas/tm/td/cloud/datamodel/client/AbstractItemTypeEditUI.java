/*
 * Edit form base for an ItemTypeInfo record. The constructor creates a checkbox and a number field
 * and binds the record's number to that field. initUIContentLayout places the two controls side by
 * side in an absolute layout. setDataObject keeps a typed reference to the record being edited in
 * editData.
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
import com.dornemex.eas.tm.td.cloud.datamodel.ItemTypeInfo;
import java.awt.Dimension;
import java.awt.Rectangle;
import org.apache.log4j.Logger;

/**
 * Generated base of ItemTypeEditUI (edit form): the controls, actions and event hooks the screen uses,
 * on top of EditUI.
 */
public abstract class AbstractItemTypeEditUI extends EditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractItemTypeEditUI.class);
    protected KDCheckBox chkIsPreinstall;
    protected KDTextField txtNumber;
    /**
     * Null until setDataObject is called; afterwards it is the same object handed to the base
     * class, cast to ItemTypeInfo.
     */
    protected ItemTypeInfo editData = null;

    public AbstractItemTypeEditUI() throws Exception
    {
        super();
        this.defaultObjectName = "editData";
        // jbInit runs before initUIP, so the controls and the binding already exist when initUIP
        // is called.
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        this.resHelper = new ResourceBundleHelper(AbstractItemTypeEditUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.chkIsPreinstall = new KDCheckBox();
        this.chkIsPreinstall.setName("chkIsPreinstall");
        this.txtNumber = new KDTextField();
        this.txtNumber.setName("txtNumber");
        this.chkIsPreinstall.setText(resHelper.getString("chkIsPreinstall.text"));
        this.registerBindings();
    }

    public void initUIContentLayout()
    {
        // Absolute layout in a 640 x 420 area: the checkbox spans x 10 to 310 and the number field
        // x 330 to 630, which leaves a 20 pixel gap between them and 10 pixels at each edge.
        this.setBounds(new Rectangle(10, 10, 640, 420));
        this.setLayout(null);
        chkIsPreinstall.setBounds(new Rectangle(10, 10, 300, 19));
        this.add(chkIsPreinstall, null);
        txtNumber.setBounds(new Rectangle(330, 10, 300, 19));
        this.add(txtNumber, null);
        this.setPreferredSize(new Dimension(640, 420));
    }

    private void registerBindings()
    {
        dataBinder.registerBinding("number", String.class, this.txtNumber, "text");
    }

    public void setDataObject(IObjectValue dataObject)
    {
        super.setDataObject(dataObject);
        // The cast comes after the base call: an object that is not an ItemTypeInfo throws
        // ClassCastException, while null simply leaves editData null.
        this.editData = (ItemTypeInfo) dataObject;
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.td.cloud.datamodel.client", "ItemTypeEditUI");
    }
}
