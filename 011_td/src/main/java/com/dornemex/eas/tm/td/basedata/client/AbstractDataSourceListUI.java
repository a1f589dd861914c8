/*
 * Sets up the list screen for data source records: one scrolling table fills the whole panel,
 * nothing is bound, and a DataSourceInfo serves as the template for new records. The handler class
 * name and metadata key tie the screen to the framework's lookups.
 */
package com.dornemex.eas.tm.td.basedata.client;

import com.dornemex.bos.ctrl.swing.KDPanel;
import com.dornemex.bos.ctrl.swing.KDScrollPane;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.client.ListUI;
import com.dornemex.eas.tm.td.basedata.DataSourceInfo;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import org.apache.log4j.Logger;

/**
 * Generated base of DataSourceListUI (list): the controls, actions and event hooks the screen uses,
 * on top of ListUI.
 */
public abstract class AbstractDataSourceListUI extends ListUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractDataSourceListUI.class);

    public AbstractDataSourceListUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        this.resHelper = new ResourceBundleHelper(AbstractDataSourceListUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.registerBindings();
    }

    public void initUIContentLayout()
    {
        // A BorderLayout with zero gaps lets the table's scroll pane in CENTER take all the space
        // at any size, starting from 1013 by 629.
        this.setLayout(new BorderLayout(0, 0));
        this.setBounds(new Rectangle(10, 10, 1013, 629));
        // tblMain is inherited from ListUI and is wrapped in a scroll pane so that rows beyond the
        // visible area can be scrolled to.
        this.add(new KDScrollPane(tblMain), BorderLayout.CENTER);
    }

    private void registerBindings()
    {
    }

    protected IObjectValue createNewData()
    {
        // A new record is a DataSourceInfo created with its no-argument constructor.
        return new DataSourceInfo();
    }

    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.td.basedata.app.DataSourceListUIHandler";
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.td.basedata.client", "DataSourceListUI");
    }
}
