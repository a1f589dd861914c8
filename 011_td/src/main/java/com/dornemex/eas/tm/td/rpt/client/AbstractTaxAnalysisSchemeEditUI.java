/*
 * Edit form for tax analysis schemes, adding a labelled table-name container on top of the
 * data-fetch edit form. The constructor calls super, then jbInit, then initUIP in that order.
 * jbInit creates the container and takes its label from this class's resource bundle.
 * initUIContentLayout first lets the parent lay out its controls, then adds a strip holding the
 * container, placed according to the layout the parent left behind.
 */
package com.dornemex.eas.tm.td.rpt.client;

import com.dornemex.bos.ctrl.swing.KDLabelContainer;
import com.dornemex.bos.ctrl.swing.KDPanel;
import com.dornemex.bos.ctrl.swing.KDScrollPane;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.tm.td.cloud.datamodel.client.DataFetchEditUI;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import org.apache.log4j.Logger;

/**
 * Generated base of TaxAnalysisSchemeEditUI (edit form): the controls, actions and event hooks the screen uses,
 * on top of DataFetchEditUI.
 */
public abstract class AbstractTaxAnalysisSchemeEditUI extends DataFetchEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractTaxAnalysisSchemeEditUI.class);
    protected KDLabelContainer contTblName;

    public AbstractTaxAnalysisSchemeEditUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        this.resHelper = new ResourceBundleHelper(AbstractTaxAnalysisSchemeEditUI.class.getName());
        this.contTblName = new KDLabelContainer();
        this.contTblName.setName("contTblName");
        this.contTblName.setBoundLabelText(resHelper.getString("contTblName.boundLabelText"));
        // Gives the bound label a fixed width of 100 pixels.
        this.contTblName.setBoundLabelLength(100);
        this.contTblName.setBoundLabelUnderline(true);
        this.registerBindings();
    }

    public void initUIContentLayout()
    {
        // The parent's layout must run first, because the branch below inspects the layout manager
        // and bounds it leaves in place.
        super.initUIContentLayout();
        KDPanel pnlExtra = new KDPanel();
        pnlExtra.setLayout(new FlowLayout(FlowLayout.LEFT));
        contTblName.setPreferredSize(new Dimension(270, 19));
        pnlExtra.add(contTblName);
        // Under BorderLayout the strip takes the NORTH slot. A strip already placed there would be
        // replaced.
        if (this.getLayout() instanceof BorderLayout) {
            this.add(pnlExtra, BorderLayout.NORTH);
        } else {
            // Without BorderLayout the strip goes just below the current height and the form grows
            // to fit. For example, bounds (10,10,600,300) give a strip at (0,300,640,40) and a
            // form of (10,10,640,340), because the width is raised to at least 640.
            Rectangle r = this.getBounds();
            pnlExtra.setBounds(new Rectangle(0, r.height, Math.max(r.width, 640), 40));
            this.add(pnlExtra);
            this.setBounds(new Rectangle(r.x, r.y, Math.max(r.width, 640), r.height + 40));
        }
    }

    private void registerBindings()
    {
    }

    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.td.rpt.app.TaxAnalysisSchemeEditUIHandler";
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.td.rpt.client", "TaxAnalysisSchemeEditUI");
    }
}
