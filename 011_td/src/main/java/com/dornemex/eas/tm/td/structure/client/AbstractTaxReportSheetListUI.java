/*
 * Supplies the list screen for tax report sheets. The constructor loads this class's text bundle
 * and title, and initUIContentLayout makes the inherited tblMain table fill the screen. The other
 * methods tell the framework which server handler and metadata entry belong to the screen, and
 * that new objects start as empty TaxReportSheetInfo instances.
 */
package com.dornemex.eas.tm.td.structure.client;

import com.dornemex.bos.ctrl.swing.KDPanel;
import com.dornemex.bos.ctrl.swing.KDScrollPane;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.client.ListUI;
import com.dornemex.eas.tm.td.structure.TaxReportSheetInfo;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import org.apache.log4j.Logger;

/**
 * Generated base of TaxReportSheetListUI (list): the controls, actions and event hooks the screen uses,
 * on top of ListUI.
 */
public abstract class AbstractTaxReportSheetListUI extends ListUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractTaxReportSheetListUI.class);

    public AbstractTaxReportSheetListUI() throws Exception
    {
        super();
        // jbInit must run before initUIP because it creates resHelper, which the title lookup
        // needs.
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        this.resHelper = new ResourceBundleHelper(AbstractTaxReportSheetListUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.registerBindings();
    }

    public void initUIContentLayout()
    {
        this.setLayout(new BorderLayout(0, 0));
        this.setBounds(new Rectangle(10, 10, 1013, 629));
        // Placing the scroll pane in the center region makes the table take the whole 1013 by 629
        // area and scroll when its rows overflow.
        this.add(new KDScrollPane(tblMain), BorderLayout.CENTER);
    }

    private void registerBindings()
    {
    }

    protected IObjectValue createNewData()
    {
        // Each call returns a new empty object, so callers never share one instance.
        return new TaxReportSheetInfo();
    }

    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.td.structure.app.TaxReportSheetListUIHandler";
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.td.structure.client", "TaxReportSheetListUI");
    }
}
