/*
 * Generated base screen that adds an enum-value table below the field-select screen it extends.
 * The constructor runs the parent's construction, then jbInit to create the table with its key,
 * value and alias columns, then initUIP. initUIContentLayout lets the parent lay out its own
 * controls first and then attaches the table, in a scroll pane, at the top of a BorderLayout or
 * below the existing area otherwise.
 */
package com.dornemex.eas.tm.td.basedata.client;

import com.dornemex.bos.ctrl.kdf.table.KDTable;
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
 * Generated base of DataQueryEnumFieldSelectUI (screen): the controls, actions and event hooks the screen uses,
 * on top of DataQueryFieldSelectUI.
 */
public abstract class AbstractDataQueryEnumFieldSelectUI extends DataQueryFieldSelectUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractDataQueryEnumFieldSelectUI.class);
    protected KDTable tblEnumValue;

    /**
     * jbInit runs only after super() returns, so tblEnumValue and resHelper are still null for
     * anything the parent does during its own construction.
     */
    public AbstractDataQueryEnumFieldSelectUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        this.resHelper = new ResourceBundleHelper(AbstractDataQueryEnumFieldSelectUI.class.getName());
        this.tblEnumValue = new KDTable();
        this.tblEnumValue.setName("tblEnumValue");
        // the table's columns (keys the screen writes)
        for (String key : "key|value|alias".split("\\|")) this.tblEnumValue.addColumn().setKey(key);
        this.registerBindings();
    }

    public void initUIContentLayout()
    {
        // The parent's layout must run first, because the else branch reads this.getBounds() as
        // the parent left it and stacks the extra panel beneath that area.
        super.initUIContentLayout();
        KDPanel pnlExtra = new KDPanel();
        pnlExtra.setLayout(new FlowLayout(FlowLayout.LEFT));
        KDScrollPane tblEnumValueView = new KDScrollPane(tblEnumValue);
        tblEnumValueView.setPreferredSize(new Dimension(600, 200));
        pnlExtra.add(tblEnumValueView);
        // With a BorderLayout the panel goes NORTH. Otherwise placement is absolute. For bounds
        // 500 by 300 at (20, 30), the panel is set to (0, 300, 640, 216), and the screen becomes
        // (20, 30, 640, 516): the width rises to at least 640 and the height grows by the panel's
        // 216.
        if (this.getLayout() instanceof BorderLayout) {
            this.add(pnlExtra, BorderLayout.NORTH);
        } else {
            Rectangle r = this.getBounds();
            pnlExtra.setBounds(new Rectangle(0, r.height, Math.max(r.width, 640), 216));
            this.add(pnlExtra);
            this.setBounds(new Rectangle(r.x, r.y, Math.max(r.width, 640), r.height + 216));
        }
    }

    private void registerBindings()
    {
    }

    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.td.basedata.app.DataQueryEnumFieldSelectUIHandler";
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.td.basedata.client", "DataQueryEnumFieldSelectUI");
    }
}
