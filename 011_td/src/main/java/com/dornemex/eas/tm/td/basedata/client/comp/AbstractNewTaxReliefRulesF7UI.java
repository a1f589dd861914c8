/*
 * Abstract F7 screen that adds one panel, kDPanel3, to the NewCustomF7UI layout. Its jbInit only
 * switches resHelper to this class's bundle and creates the panel, and it sets no title of its
 * own. initUIContentLayout first builds the parent's layout, then wraps kDPanel3 in a left-aligned
 * flow panel. Where that wrapper goes depends on the layout the parent left behind.
 */
package com.dornemex.eas.tm.td.basedata.client.comp;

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
 * Generated base of NewTaxReliefRulesF7UI (screen): the controls, actions and event hooks the screen uses,
 * on top of NewCustomF7UI.
 */
public abstract class AbstractNewTaxReliefRulesF7UI extends NewCustomF7UI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractNewTaxReliefRulesF7UI.class);
    protected KDPanel kDPanel3;

    public AbstractNewTaxReliefRulesF7UI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        this.resHelper = new ResourceBundleHelper(AbstractNewTaxReliefRulesF7UI.class.getName());
        // Only a name is set, because the panel's contents and size are set later, in
        // initUIContentLayout.
        this.kDPanel3 = new KDPanel();
        this.kDPanel3.setName("kDPanel3");
        this.registerBindings();
    }

    public void initUIContentLayout()
    {
        // The parent's layout is built first, because the placement below reads its layout manager
        // and bounds.
        super.initUIContentLayout();
        KDPanel pnlExtra = new KDPanel();
        // The left-aligned FlowLayout keeps kDPanel3 at its 600 by 200 preferred size instead of
        // stretching it.
        pnlExtra.setLayout(new FlowLayout(FlowLayout.LEFT));
        kDPanel3.setPreferredSize(new Dimension(600, 200));
        pnlExtra.add(kDPanel3);
        // Under a BorderLayout the wrapper takes the NORTH region; otherwise it is placed by hand
        // below the existing content.
        if (this.getLayout() instanceof BorderLayout) {
            this.add(pnlExtra, BorderLayout.NORTH);
        } else {
            Rectangle r = this.getBounds();
            // The wrapper starts at the old bottom edge and is at least 640 wide; for example,
            // with parent bounds 640 by 981 it lands at y 981 with size 640 by 216.
            pnlExtra.setBounds(new Rectangle(0, r.height, Math.max(r.width, 640), 216));
            this.add(pnlExtra);
            // The screen grows by the same 216 pixels, so in that example the height becomes 1197
            // and the wrapper stays inside the bounds.
            this.setBounds(new Rectangle(r.x, r.y, Math.max(r.width, 640), r.height + 216));
        }
    }

    private void registerBindings()
    {
    }

    public IMetaDataPK getMetaDataPK()
    {
        // Key of the concrete NewTaxReliefRulesF7UI screen.
        return new MetaDataPK("com.dornemex.eas.tm.td.basedata.client.comp", "NewTaxReliefRulesF7UI");
    }
}
