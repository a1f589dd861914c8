/*
 * List screen for tax analysis items, with a navigation tree beside the main table. Construction
 * runs in three fixed steps: the superclass, then jbInit, then initUIP. jbInit loads the resource
 * bundle and creates and registers the two item actions. Each action's actionPerformed forwards to
 * an overridable hook on the outer screen and sends any exception to handUIException. Records are
 * read through the remote TaxAnalysisItem factory, and new rows start as empty TaxAnalysisItemInfo
 * objects.
 */
package com.dornemex.eas.tm.td.rpt.client;

import com.dornemex.bos.ctrl.swing.KDPanel;
import com.dornemex.bos.ctrl.swing.KDScrollPane;
import com.dornemex.bos.ctrl.swing.KDSplitPane;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.framework.client.TreeListUI;
import com.dornemex.eas.tm.td.rpt.TaxAnalysisItemFactory;
import com.dornemex.eas.tm.td.rpt.TaxAnalysisItemInfo;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import org.apache.log4j.Logger;

/**
 * Generated base of TaxAnalysisItemListUI (list): the controls, actions and event hooks the screen uses,
 * on top of TreeListUI.
 */
public abstract class AbstractTaxAnalysisItemListUI extends TreeListUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractTaxAnalysisItemListUI.class);
    /**
     * Both action fields stay null until jbInit assigns and registers them under the same names as
     * the fields.
     */
    protected ActionDSContditionSetting actionDSContditionSetting = null;
    protected ActionDSSetting actionDSSetting = null;

    public AbstractTaxAnalysisItemListUI() throws Exception
    {
        super();
        // jbInit must run before any action exists, because the action constructors read resHelper
        // to set their display names.
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // Loads resources keyed by this abstract class's own name, not the subclass's, so every
        // title and label key comes from that one bundle.
        this.resHelper = new ResourceBundleHelper(AbstractTaxAnalysisItemListUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.actionDSContditionSetting = new ActionDSContditionSetting(this);
        getActionManager().registerAction("actionDSContditionSetting", actionDSContditionSetting);
        this.actionDSSetting = new ActionDSSetting(this);
        getActionManager().registerAction("actionDSSetting", actionDSSetting);
        this.registerBindings();
    }

    public void initUIContentLayout()
    {
        this.setLayout(new BorderLayout(0, 0));
        this.setBounds(new Rectangle(10, 10, 1013, 629));
        // treeView and tblMain are not declared in this class. The tree goes on the left, and the
        // table, wrapped in a scroll pane, goes on the right.
        KDSplitPane pnlMainSplit = new KDSplitPane(KDSplitPane.HORIZONTAL_SPLIT, treeView, new KDScrollPane(tblMain));
        // Places the divider 240 pixels from the left. On the 1013-pixel-wide bounds set above,
        // that leaves roughly 773 pixels for the table side.
        pnlMainSplit.setDividerLocation(240);
        this.add(pnlMainSplit, BorderLayout.CENTER);
    }

    private void registerBindings()
    {
    }

    protected ICoreBase getBizInterface() throws Exception
    {
        // The list's data operations go through a remote TaxAnalysisItem instance obtained from
        // the factory.
        return TaxAnalysisItemFactory.getRemoteInstance();
    }

    protected IObjectValue createNewData()
    {
        return new TaxAnalysisItemInfo();
    }

    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.td.rpt.app.TaxAnalysisItemListUIHandler";
    }

    /**
     * Empty hook that the inner action invokes, so whatever the button does comes from a subclass
     * override.
     */
    public void actionDSContditionSetting_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionDSSetting_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.td.rpt.client", "TaxAnalysisItemListUI");
    }

    protected class ActionDSContditionSetting extends ItemAction
    {
        public ActionDSContditionSetting()
        {
            // With no UI object given, the action is built with null.
            this(null);
        }

        public ActionDSContditionSetting(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionDSContditionSetting.NAME"));
        }

        /**
         * Runs on the Swing event path. Any checked or unchecked Exception from the hook goes to
         * handUIException instead of propagating out of the listener.
         */
        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractTaxAnalysisItemListUI.this.actionDSContditionSetting_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    protected class ActionDSSetting extends ItemAction
    {
        public ActionDSSetting()
        {
            this(null);
        }

        public ActionDSSetting(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionDSSetting.NAME"));
        }

        /**
         * Follows the same forward-and-catch pattern as the other action, routing exceptions to
         * handUIException.
         */
        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractTaxAnalysisItemListUI.this.actionDSSetting_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }
}
