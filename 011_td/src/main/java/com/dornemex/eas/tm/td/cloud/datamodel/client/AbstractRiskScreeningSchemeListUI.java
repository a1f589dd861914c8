/*
 * List screen base that adds a sync button to whatever DataFetchListUI lays out. jbInit creates
 * the button and reads its caption from the resource bundle. initUIContentLayout runs the parent
 * layout first, then places a left-aligned strip holding the button either in the NORTH region or
 * below the existing content, depending on the layout the parent left.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.client;

import com.dornemex.bos.ctrl.swing.KDButton;
import com.dornemex.bos.ctrl.swing.KDPanel;
import com.dornemex.bos.ctrl.swing.KDScrollPane;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import org.apache.log4j.Logger;

/**
 * Generated base of RiskScreeningSchemeListUI (list): the controls, actions and event hooks the screen uses,
 * on top of DataFetchListUI.
 */
public abstract class AbstractRiskScreeningSchemeListUI extends DataFetchListUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractRiskScreeningSchemeListUI.class);
    protected KDButton btnSyncData;

    public AbstractRiskScreeningSchemeListUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        this.resHelper = new ResourceBundleHelper(AbstractRiskScreeningSchemeListUI.class.getName());
        this.btnSyncData = new KDButton();
        this.btnSyncData.setName("btnSyncData");
        this.btnSyncData.setText(resHelper.getString("btnSyncData.text"));
        this.registerBindings();
    }

    public void initUIContentLayout()
    {
        // The parent's layout has to be in place before it is inspected below.
        super.initUIContentLayout();
        KDPanel pnlExtra = new KDPanel();
        pnlExtra.setLayout(new FlowLayout(FlowLayout.LEFT));
        // FlowLayout honours preferred sizes, so the button is shown at 150 x 19.
        btnSyncData.setPreferredSize(new Dimension(150, 19));
        pnlExtra.add(btnSyncData);
        if (this.getLayout() instanceof BorderLayout) {
            this.add(pnlExtra, BorderLayout.NORTH);
        } else {
            // In the absolute case the strip starts at the current height and is at least 640
            // wide; a 1013 x 629 form gets a strip at (0, 629, 1013, 40) and grows to 669 high.
            Rectangle r = this.getBounds();
            pnlExtra.setBounds(new Rectangle(0, r.height, Math.max(r.width, 640), 40));
            this.add(pnlExtra);
            this.setBounds(new Rectangle(r.x, r.y, Math.max(r.width, 640), r.height + 40));
        }
    }

    private void registerBindings()
    {
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.td.cloud.datamodel.client", "RiskScreeningSchemeListUI");
    }
}
