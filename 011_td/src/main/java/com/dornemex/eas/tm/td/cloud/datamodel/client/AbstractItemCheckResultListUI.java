/*
 * Extends CheckResultListUI for item check results with three item actions (view item, view
 * report, audit) and an extra button labeled from the bundle. jbInit builds and registers the
 * actions before creating the button. The action classes forward clicks to empty hooks and pass
 * exceptions to handUIException. initUIContentLayout lets the inherited layout run first, then
 * adds a strip holding the button, placed according to whatever layout the superclass left in
 * place.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.client;

import com.dornemex.bos.ctrl.swing.KDButton;
import com.dornemex.bos.ctrl.swing.KDPanel;
import com.dornemex.bos.ctrl.swing.KDScrollPane;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import org.apache.log4j.Logger;

/**
 * Generated base of ItemCheckResultListUI (list): the controls, actions and event hooks the screen uses,
 * on top of CheckResultListUI.
 */
public abstract class AbstractItemCheckResultListUI extends CheckResultListUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractItemCheckResultListUI.class);
    protected KDButton btnIndexCalculate;
    protected ActionViewItem actionViewItem = null;
    protected ActionViewReport actionViewReport = null;
    protected ActionAudit actionAudit = null;

    public AbstractItemCheckResultListUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // The bundle is set before the actions are created, because their constructors and the
        // button text below read from it.
        this.resHelper = new ResourceBundleHelper(AbstractItemCheckResultListUI.class.getName());
        this.actionViewItem = new ActionViewItem(this);
        getActionManager().registerAction("actionViewItem", actionViewItem);
        this.actionViewReport = new ActionViewReport(this);
        getActionManager().registerAction("actionViewReport", actionViewReport);
        this.actionAudit = new ActionAudit(this);
        getActionManager().registerAction("actionAudit", actionAudit);
        this.btnIndexCalculate = new KDButton();
        this.btnIndexCalculate.setName("btnIndexCalculate");
        this.btnIndexCalculate.setText(resHelper.getString("btnIndexCalculate.text"));
        this.registerBindings();
    }

    public void initUIContentLayout()
    {
        // The inherited layout must run first, since the code below reads the layout manager and
        // the bounds it leaves behind.
        super.initUIContentLayout();
        KDPanel pnlExtra = new KDPanel();
        pnlExtra.setLayout(new FlowLayout(FlowLayout.LEFT));
        // The button's preferred size is 150 by 19 pixels, and the left-aligned FlowLayout keeps
        // it at the strip's left edge.
        btnIndexCalculate.setPreferredSize(new Dimension(150, 19));
        pnlExtra.add(btnIndexCalculate);
        // With a BorderLayout the strip takes the NORTH region, above the center content.
        if (this.getLayout() instanceof BorderLayout) {
            this.add(pnlExtra, BorderLayout.NORTH);
        } else {
            // Otherwise the strip goes just below the current bounds and the panel grows by 40
            // pixels; e.g. bounds (10, 10, 1013, 629) put the strip at (0, 629, 1013, 40) and make
            // the panel (10, 10, 1013, 669), while a width of 500 is widened to 640.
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
        return "com.dornemex.eas.tm.td.cloud.datamodel.app.ItemCheckResultListUIHandler";
    }

    /**
     * Empty hooks that a subclass overrides; whatever they throw is caught by the action classes
     * below.
     */
    public void actionViewItem_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionViewReport_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionAudit_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.td.cloud.datamodel.client", "ItemCheckResultListUI");
    }

    protected class ActionViewItem extends ItemAction
    {
        public ActionViewItem()
        {
            this(null);
        }

        public ActionViewItem(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionViewItem.NAME"));
        }

        /**
         * The hook is called on the enclosing screen, so subclass overrides take effect.
         */
        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractItemCheckResultListUI.this.actionViewItem_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    protected class ActionViewReport extends ItemAction
    {
        public ActionViewReport()
        {
            this(null);
        }

        public ActionViewReport(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionViewReport.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractItemCheckResultListUI.this.actionViewReport_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    protected class ActionAudit extends ItemAction
    {
        public ActionAudit()
        {
            this(null);
        }

        public ActionAudit(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionAudit.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractItemCheckResultListUI.this.actionAudit_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }
}
