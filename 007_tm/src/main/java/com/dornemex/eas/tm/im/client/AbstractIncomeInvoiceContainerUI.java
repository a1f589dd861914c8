/*
 * Base for a container screen built around a KDTabbedPane. The constructor calls jbInit, which
 * sets the title from this class's resource bundle and creates the named tabbed pane, and then
 * calls the inherited initUIP. initUIContentLayout sets a BorderLayout and builds a three-column
 * grid panel. registerBindings is empty, so no data field is bound to any control.
 */
package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.swing.KDTabbedPane;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.face.UIException;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.base.uiframe.client.NewWinMainUI;
import com.dornemex.eas.base.uiframe.client.UIFactoryHelper;
import com.dornemex.eas.base.uiframe.client.UINewTab;
import com.dornemex.eas.framework.client.CoreUI;
import com.dornemex.eas.tm.common.invoicePool.InvoiceTypeTabEnum;
import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.Map;
import org.apache.log4j.Logger;

public abstract class AbstractIncomeInvoiceContainerUI extends CoreUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractIncomeInvoiceContainerUI.class);
    protected KDTabbedPane tabbedPane;

    public AbstractIncomeInvoiceContainerUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // The bundle is keyed by this abstract class's full name, so "this.title" is looked up
        // there and not under a subclass's name.
        this.resHelper = new ResourceBundleHelper(AbstractIncomeInvoiceContainerUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.tabbedPane = new KDTabbedPane();
        this.tabbedPane.setName("tabbedPane");
        registerBindings();
    }

    public void initUIContentLayout()
    {
        this.setLayout(new java.awt.BorderLayout());
        // Zero rows lets the grid grow to as many rows as needed, with three columns and 8 px by 4
        // px gaps.
        javax.swing.JPanel head = new javax.swing.JPanel(new java.awt.GridLayout(0, 3, 8, 4));
    }

    private void registerBindings()
    {
    }

    public IMetaDataPK getMetaDataPK()
    {
        // Returns the key "IncomeInvoiceContainerUI", the concrete name without the Abstract
        // prefix; each subclass reports this same key unless it overrides the method.
        return new MetaDataPK("com.dornemex.eas.tm.im.client", "IncomeInvoiceContainerUI");
    }
}
