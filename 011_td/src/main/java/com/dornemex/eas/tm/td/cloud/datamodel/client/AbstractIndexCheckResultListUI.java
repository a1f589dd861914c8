/*
 * Extends CheckResultListUI with five item actions for the index check result list: view index,
 * audit, index calculation, view item and view report. jbInit points resHelper at this class's
 * bundle, then creates each action and registers it under a key equal to its field name. Unlike
 * the other list screens in this package, it sets no title of its own. Each action class reads its
 * display name from the bundle and forwards actionPerformed to a matching empty hook on the
 * enclosing screen, catching any exception and passing it to handUIException. A subclass supplies
 * the behavior by overriding those hooks.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.client;

import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import java.awt.event.ActionEvent;
import org.apache.log4j.Logger;

/**
 * Generated base of IndexCheckResultListUI (list): the controls, actions and event hooks the screen uses,
 * on top of CheckResultListUI.
 */
public abstract class AbstractIndexCheckResultListUI extends CheckResultListUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractIndexCheckResultListUI.class);
    /**
     * All five action fields are null until jbInit assigns them during construction.
     */
    protected ActionViewIndex actionViewIndex = null;
    protected ActionAudit actionAudit = null;
    protected ActionIndexCalculate actionIndexCalculate = null;
    protected ActionViewItem actionViewItem = null;
    protected ActionViewReport actionViewReport = null;

    public AbstractIndexCheckResultListUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // The bundle is replaced before any action is built, because each action's constructor
        // looks up its own "<ClassName>.NAME" key in it, e.g. "ActionAudit.NAME".
        this.resHelper = new ResourceBundleHelper(AbstractIndexCheckResultListUI.class.getName());
        this.actionViewIndex = new ActionViewIndex(this);
        // The action manager stores the action under this string key, so renaming the key changes
        // how the action is looked up.
        getActionManager().registerAction("actionViewIndex", actionViewIndex);
        this.actionAudit = new ActionAudit(this);
        getActionManager().registerAction("actionAudit", actionAudit);
        this.actionIndexCalculate = new ActionIndexCalculate(this);
        getActionManager().registerAction("actionIndexCalculate", actionIndexCalculate);
        this.actionViewItem = new ActionViewItem(this);
        getActionManager().registerAction("actionViewItem", actionViewItem);
        this.actionViewReport = new ActionViewReport(this);
        getActionManager().registerAction("actionViewReport", actionViewReport);
        this.registerBindings();
    }

    private void registerBindings()
    {
    }

    /**
     * Returns the handler class by its full name, as a plain string.
     */
    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.td.cloud.datamodel.app.IndexCheckResultListUIHandler";
    }

    public void actionViewIndex_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionAudit_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /**
     * Empty until a subclass overrides it; runs when the index calculate action fires.
     */
    public void actionIndexCalculate_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionViewItem_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionViewReport_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.td.cloud.datamodel.client", "IndexCheckResultListUI");
    }

    /**
     * The no-argument constructor passes a null UI object to the main constructor; the display
     * name still comes from the enclosing screen's resHelper.
     */
    protected class ActionViewIndex extends ItemAction
    {
        public ActionViewIndex()
        {
            this(null);
        }

        public ActionViewIndex(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionViewIndex.NAME"));
        }

        /**
         * actionPerformed can't throw checked exceptions, so the hook's exceptions are caught here
         * and given to handUIException instead of reaching the event dispatcher.
         */
        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractIndexCheckResultListUI.this.actionViewIndex_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Same pattern as ActionViewIndex, bound to actionAudit_actionPerformed and named from
     * "ActionAudit.NAME".
     */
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
                AbstractIndexCheckResultListUI.this.actionAudit_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Forwards to actionIndexCalculate_actionPerformed, so the calculation itself lives in
     * whichever subclass overrides that hook.
     */
    protected class ActionIndexCalculate extends ItemAction
    {
        public ActionIndexCalculate()
        {
            this(null);
        }

        public ActionIndexCalculate(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionIndexCalculate.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractIndexCheckResultListUI.this.actionIndexCalculate_actionPerformed(e);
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
            this.putValue(ItemAction.NAME, resHelper.getString("ActionViewItem.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractIndexCheckResultListUI.this.actionViewItem_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * The last of the five actions, bound to actionViewReport_actionPerformed; like the rest, it
     * does nothing until that hook is overridden.
     */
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
                AbstractIndexCheckResultListUI.this.actionViewReport_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }
}
