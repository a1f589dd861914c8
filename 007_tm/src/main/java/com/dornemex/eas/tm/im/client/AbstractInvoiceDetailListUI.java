/*
 * Provides the abstract base for a bill list view whose only content is the inherited main table.
 * The constructor runs jbInit, which loads the resource bundle for this class and sets the title
 * from its this.title entry, and then calls initUIP. initUIContentLayout puts tblMain, wrapped in
 * a scroll pane, in the center of a BorderLayout, and no actions or bindings of its own are added.
 */
package com.dornemex.eas.tm.im.client;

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
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.framework.client.CoreBillListUI;
import com.dornemex.eas.tm.im.inv.InvoiceDetailFactory;
import java.awt.event.ActionEvent;
import org.apache.log4j.Logger;

public abstract class AbstractInvoiceDetailListUI extends CoreBillListUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractInvoiceDetailListUI.class);

    public AbstractInvoiceDetailListUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        this.resHelper = new ResourceBundleHelper(AbstractInvoiceDetailListUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        registerBindings();
    }

    public void initUIContentLayout()
    {
        this.setLayout(new java.awt.BorderLayout());
        javax.swing.JPanel head = new javax.swing.JPanel(new java.awt.GridLayout(0, 3, 8, 4));
        // The scroll pane lets the table scroll when its rows or columns exceed the visible area,
        // and CENTER gives it all the space in this container.
        this.add(new javax.swing.JScrollPane(tblMain), java.awt.BorderLayout.CENTER);
    }

    private void registerBindings()
    {
    }

    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.im.app.InvoiceDetailListUIHandler";
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.im.client", "InvoiceDetailListUI");
    }
}
