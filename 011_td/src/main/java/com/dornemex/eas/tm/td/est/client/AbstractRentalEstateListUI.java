/*
 * Sets up the rental estate list screen on top of CoreBillListUI. The constructor loads the title
 * from a resource bundle, adds the list table's columns and hides the id column, then places the
 * table in a scroll pane. The class also names the server-side handler class and the metadata key
 * the framework uses for this screen. When a new record is needed it hands out an empty
 * RentalEstateInfo.
 */
package com.dornemex.eas.tm.td.est.client;

import com.dornemex.bos.ctrl.swing.KDPanel;
import com.dornemex.bos.ctrl.swing.KDScrollPane;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.client.CoreBillListUI;
import com.dornemex.eas.tm.td.est.RentalEstateInfo;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import org.apache.log4j.Logger;

/**
 * Generated base of RentalEstateListUI (list): the controls, actions and event hooks the screen uses,
 * on top of CoreBillListUI.
 */
public abstract class AbstractRentalEstateListUI extends CoreBillListUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractRentalEstateListUI.class);

    /**
     * jbInit runs before initUIP, so resHelper, the title and the table columns already exist when
     * initUIP is called.
     */
    public AbstractRentalEstateListUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        this.resHelper = new ResourceBundleHelper(AbstractRentalEstateListUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        // the list query's columns
        for (String key : "id|number|name|rentalArea|contractEntry.contractNumber|contractEntry.leaseholder|contractEntry.totalAmount|contractEntry.monthRent|contractEntry.firstRent|contractEntry.lastRent".split("\\|"))
            this.tblMain.addColumn().setKey(key);
        // This works only because the loop above added a column keyed "id"; the id stays in each
        // row but is not shown.
        this.tblMain.getColumn("id").getStyleAttributes().setHided(true);
        this.registerBindings();
    }

    public void initUIContentLayout()
    {
        this.setLayout(new BorderLayout(0, 0));
        this.setBounds(new Rectangle(10, 10, 1013, 629));
        // The scroll pane fills the whole center of the BorderLayout, so the table takes all of
        // the 1013 by 629 bounds.
        this.add(new KDScrollPane(tblMain), BorderLayout.CENTER);
    }

    private void registerBindings()
    {
    }

    protected IObjectValue createNewData()
    {
        return new RentalEstateInfo();
    }

    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.td.est.app.RentalEstateListUIHandler";
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.td.est.client", "RentalEstateListUI");
    }
}
