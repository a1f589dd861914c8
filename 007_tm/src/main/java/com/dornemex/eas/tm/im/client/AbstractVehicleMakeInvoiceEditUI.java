/*
 * Builds the edit screen for a vehicle make-invoice bill on top of CoreBillEditUI. The constructor
 * runs jbInit before initUIP, and jbInit sets the title from the resource bundle. getBizInterface
 * gets the business interface from VehicleMakeInvoiceFactory's remote instance. setDataObject
 * records the current bill typed in editData, and loadFields and storeFields leave all field
 * copying to dataBinder.
 */
package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.client.CoreBillEditUI;
import java.awt.event.ActionEvent;
import org.apache.log4j.Logger;

public abstract class AbstractVehicleMakeInvoiceEditUI extends CoreBillEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractVehicleMakeInvoiceEditUI.class);
    /**
     * Typed reference to the object last passed to setDataObject; it is null before that call.
     */
    protected com.dornemex.eas.tm.im.VehicleMakeInvoiceInfo editData = null;

    public AbstractVehicleMakeInvoiceEditUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // resHelper is assigned before setUITitle because the title string comes from it.
        this.resHelper = new ResourceBundleHelper(AbstractVehicleMakeInvoiceEditUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        registerBindings();
    }

    public void initUIContentLayout()
    {
        this.setLayout(new java.awt.BorderLayout());
        javax.swing.JPanel head = new javax.swing.JPanel(new java.awt.GridLayout(0, 3, 8, 4));
    }

    private void registerBindings()
    {
    }

    /**
     * Casts the factory's remote instance to ICoreBase; a mismatch throws ClassCastException.
     */
    protected com.dornemex.eas.framework.ICoreBase getBizInterface() throws Exception
    {
        return (com.dornemex.eas.framework.ICoreBase) com.dornemex.eas.tm.im.VehicleMakeInvoiceFactory.getRemoteInstance();
    }

    protected IObjectValue createNewData()
    {
        return new com.dornemex.eas.tm.im.VehicleMakeInvoiceInfo();
    }

    /**
     * The superclass gets the object first, then the cast into editData throws ClassCastException
     * for any type other than VehicleMakeInvoiceInfo.
     */
    public void setDataObject(IObjectValue dataObject)
    {
        super.setDataObject(dataObject);
        this.editData = (com.dornemex.eas.tm.im.VehicleMakeInvoiceInfo) dataObject;
    }

    /**
     * Field loading and storing rely wholly on dataBinder's bindings.
     */
    public void loadFields()
    {
        dataBinder.loadFields();
    }

    public void storeFields()
    {
        dataBinder.storeFields();
    }

    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.im.app.VehicleMakeInvoiceEditUIHandler";
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.im.client", "VehicleMakeInvoiceEditUI");
    }
}
