/*
 * Builds the edit screen for a used-car invoice request bill on top of CoreBillEditUI. The
 * constructor runs jbInit before initUIP; jbInit loads the resource bundle, sets the title from
 * "this.title" and creates the kdtEntries table. setDataObject passes the bill to the superclass
 * and keeps a typed reference to it in editData. loadFields and storeFields hand all field
 * transfer to dataBinder.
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
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.framework.client.CoreBillEditUI;
import com.dornemex.eas.tm.im.UsedCarInvoiceReqFactory;
import com.dornemex.eas.tm.im.client.util.IMClientUtils;
import java.awt.event.ActionEvent;
import java.net.URLEncoder;
import org.apache.log4j.Logger;

public abstract class AbstractUsedCarInvoiceReqEditUI extends CoreBillEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractUsedCarInvoiceReqEditUI.class);
    protected KDTable kdtEntries;
    /**
     * A typed view of the object given to setDataObject; it stays null until that method is first
     * called.
     */
    protected com.dornemex.eas.tm.im.UsedCarInvoiceReqInfo editData = null;

    public AbstractUsedCarInvoiceReqEditUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // resHelper must be set before setUITitle reads the title string from it.
        this.resHelper = new ResourceBundleHelper(AbstractUsedCarInvoiceReqEditUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.kdtEntries = new KDTable();
        this.kdtEntries.setName("kdtEntries");
        registerBindings();
    }

    public void initUIContentLayout()
    {
        this.setLayout(new java.awt.BorderLayout());
        javax.swing.JPanel head = new javax.swing.JPanel(new java.awt.GridLayout(0, 3, 8, 4));
        // Only the entries table is laid out, wrapped in a JScrollPane in the centre so that many
        // entry rows can scroll.
        this.add(new javax.swing.JScrollPane(kdtEntries), java.awt.BorderLayout.CENTER);
    }

    private void registerBindings()
    {
    }

    protected IObjectValue createNewData()
    {
        // Returns a new, empty UsedCarInvoiceReqInfo on each call.
        return new com.dornemex.eas.tm.im.UsedCarInvoiceReqInfo();
    }

    /**
     * The superclass is updated first, then the same object is cast. Passing any other
     * IObjectValue type throws ClassCastException after the superclass already holds it.
     */
    public void setDataObject(IObjectValue dataObject)
    {
        super.setDataObject(dataObject);
        this.editData = (com.dornemex.eas.tm.im.UsedCarInvoiceReqInfo) dataObject;
    }

    /**
     * Field loading and storing both delegate entirely to dataBinder, so any change to what is
     * copied belongs in its bindings.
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
        return "com.dornemex.eas.tm.im.app.UsedCarInvoiceReqEditUIHandler";
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.im.client", "UsedCarInvoiceReqEditUI");
    }
}
