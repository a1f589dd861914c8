/*
 * Builds the list screen for check base records on top of CoreBillListUI. It adds three actions, a
 * multidimensional-view button above the main table, and menu items for viewing by company and by
 * item. jbInit sets the resource bundle first, then creates and registers the actions, then
 * creates the controls and binds two menu items to the view actions. Each action's actionPerformed
 * calls an overridable hook that does nothing here and sends failures to handUIException.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.client;

import com.dornemex.bos.ctrl.swing.KDButton;
import com.dornemex.bos.ctrl.swing.KDMenuItem;
import com.dornemex.bos.ctrl.swing.KDPanel;
import com.dornemex.bos.ctrl.swing.KDScrollPane;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.client.CoreBillListUI;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import org.apache.log4j.Logger;

/**
 * Generated base of CheckBaseListUI (list): the controls, actions and event hooks the screen uses,
 * on top of CoreBillListUI.
 */
public abstract class AbstractCheckBaseListUI extends CoreBillListUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractCheckBaseListUI.class);
    protected KDButton btnMultidimensionalView;
    protected KDMenuItem menuItemViewCompany;
    protected KDMenuItem menuItemViewItem;
    protected KDMenuItem menuMultidimensionalView;
    /**
     * The action fields start null and are filled in jbInit before initUIP runs.
     */
    protected ActionAssign actionAssign = null;
    protected ActionViewCompany actionViewCompany = null;
    protected ActionViewItem actionViewItem = null;

    public AbstractCheckBaseListUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // resHelper is assigned first because each action constructor reads its NAME label through
        // it.
        this.resHelper = new ResourceBundleHelper(AbstractCheckBaseListUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        // Each action is registered under a key equal to its field name. Name-based lookups
        // through the action manager depend on these strings.
        this.actionAssign = new ActionAssign(this);
        getActionManager().registerAction("actionAssign", actionAssign);
        this.actionViewCompany = new ActionViewCompany(this);
        getActionManager().registerAction("actionViewCompany", actionViewCompany);
        this.actionViewItem = new ActionViewItem(this);
        getActionManager().registerAction("actionViewItem", actionViewItem);
        this.btnMultidimensionalView = new KDButton();
        this.btnMultidimensionalView.setName("btnMultidimensionalView");
        this.menuItemViewCompany = new KDMenuItem();
        this.menuItemViewCompany.setName("menuItemViewCompany");
        this.menuItemViewItem = new KDMenuItem();
        this.menuItemViewItem.setName("menuItemViewItem");
        this.menuMultidimensionalView = new KDMenuItem();
        this.menuMultidimensionalView.setName("menuMultidimensionalView");
        // Only the two view menu items are bound to actions, so choosing them runs the matching
        // hooks. btnMultidimensionalView and menuMultidimensionalView get text only, and
        // actionAssign is not bound to any control in this class.
        this.menuItemViewCompany.setAction(actionViewCompany);
        this.menuItemViewItem.setAction(actionViewItem);
        this.btnMultidimensionalView.setText(resHelper.getString("btnMultidimensionalView.text"));
        this.menuMultidimensionalView.setText(resHelper.getString("menuMultidimensionalView.text"));
        this.registerBindings();
    }

    public void initUIContentLayout()
    {
        this.setLayout(new BorderLayout(0, 0));
        this.setBounds(new Rectangle(10, 10, 1013, 629));
        // The table fills the centre inside a scroll pane. The north strip holds only the
        // multidimensional-view button, left-aligned at 150 by 19 pixels.
        this.add(new KDScrollPane(tblMain), BorderLayout.CENTER);
        KDPanel pnlExtra = new KDPanel();
        pnlExtra.setLayout(new FlowLayout(FlowLayout.LEFT));
        btnMultidimensionalView.setPreferredSize(new Dimension(150, 19));
        pnlExtra.add(btnMultidimensionalView);
        this.add(pnlExtra, BorderLayout.NORTH);
    }

    private void registerBindings()
    {
    }

    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.td.cloud.datamodel.app.CheckBaseListUIHandler";
    }

    /**
     * Runs when actionAssign fires, and does nothing at this level.
     */
    public void actionAssign_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /**
     * Runs when menuItemViewCompany is chosen. A subclass supplies the behaviour.
     */
    public void actionViewCompany_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /**
     * Runs when menuItemViewItem is chosen. A subclass supplies the behaviour.
     */
    public void actionViewItem_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public IMetaDataPK getMetaDataPK()
    {
        // Names the concrete CheckBaseListUI, so every subclass reports the same metadata key.
        return new MetaDataPK("com.dornemex.eas.tm.td.cloud.datamodel.client", "CheckBaseListUI");
    }

    /**
     * This is an inner class so that actionPerformed reaches the enclosing screen's hook.
     * ActionViewCompany and ActionViewItem below have the same shape.
     */
    protected class ActionAssign extends ItemAction
    {
        /**
         * The no-argument form passes a null UI object. It still reads its label through the
         * enclosing screen's resHelper.
         */
        public ActionAssign()
        {
            this(null);
        }

        public ActionAssign(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionAssign.NAME"));
        }

        /**
         * actionPerformed cannot throw checked exceptions, so the hook's failures are caught here
         * and passed to handUIException.
         */
        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractCheckBaseListUI.this.actionAssign_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    protected class ActionViewCompany extends ItemAction
    {
        public ActionViewCompany()
        {
            this(null);
        }

        public ActionViewCompany(IUIObject uiObject)
        {
            super(uiObject);
            // The label is read once from ActionViewCompany.NAME. menuItemViewCompany shows this
            // label because it is bound to this action.
            this.putValue(ItemAction.NAME, resHelper.getString("ActionViewCompany.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractCheckBaseListUI.this.actionViewCompany_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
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
            // The label is read once from ActionViewItem.NAME and shown by menuItemViewItem, which
            // is bound to this action.
            this.putValue(ItemAction.NAME, resHelper.getString("ActionViewItem.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractCheckBaseListUI.this.actionViewItem_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }
}
