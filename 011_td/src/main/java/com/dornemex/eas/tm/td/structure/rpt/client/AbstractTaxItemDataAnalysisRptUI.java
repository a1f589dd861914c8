/*
 * Defines a report screen that owns its own tblMain table. jbInit loads this class's bundle and
 * title and creates the table, and initUIContentLayout places the table at fixed bounds on a 640
 * by 420 panel. The handler and metadata methods identify the server-side handler and this
 * screen's metadata entry by string.
 */
package com.dornemex.eas.tm.td.structure.rpt.client;

import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.report.client.CommRptBaseUI;
import java.awt.Dimension;
import java.awt.Rectangle;
import org.apache.log4j.Logger;

/**
 * Generated base of TaxItemDataAnalysisRptUI (screen): the controls, actions and event hooks the screen uses,
 * on top of CommRptBaseUI.
 */
public abstract class AbstractTaxItemDataAnalysisRptUI extends CommRptBaseUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractTaxItemDataAnalysisRptUI.class);
    /**
     * Stays null until jbInit creates it; the constructor runs jbInit before initUIP.
     */
    protected KDTable tblMain;

    public AbstractTaxItemDataAnalysisRptUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        this.resHelper = new ResourceBundleHelper(AbstractTaxItemDataAnalysisRptUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.tblMain = new KDTable();
        this.tblMain.setName("tblMain");
        this.registerBindings();
    }

    public void initUIContentLayout()
    {
        this.setBounds(new Rectangle(10, 10, 640, 420));
        this.setLayout(null);
        // The table is added without a scroll pane and sized 620 by 180, so under the null layout
        // it does not grow with the panel.
        tblMain.setBounds(new Rectangle(10, 10, 620, 180));
        this.add(tblMain, null);
        this.setPreferredSize(new Dimension(640, 420));
    }

    private void registerBindings()
    {
    }

    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.td.structure.rpt.app.TaxItemDataAnalysisRptUIHandler";
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.td.structure.rpt.client", "TaxItemDataAnalysisRptUI");
    }
}
