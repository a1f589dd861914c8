/*
 * Builds the base of a list screen that shows AccountConfigInfo records in a single table and
 * offers three actions whose behaviour is left to overridable hooks. The constructor runs super(),
 * then jbInit, then initUIP. jbInit loads the resource bundle and sets the title, then creates and
 * registers each action, and each action reads its label from that bundle. When an action fires,
 * its inner class forwards the event to the matching outer actionXxx_actionPerformed method and
 * passes any exception to handUIException.
 */
package com.dornemex.eas.tm.td.basedata.client;

import com.dornemex.bos.ctrl.swing.KDPanel;
import com.dornemex.bos.ctrl.swing.KDScrollPane;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.client.ListUI;
import com.dornemex.eas.tm.td.basedata.AccountConfigInfo;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import org.apache.log4j.Logger;

/**
 * Generated base of AccountConfigListUI (list): the controls, actions and event hooks the screen uses,
 * on top of ListUI.
 */
public abstract class AbstractAccountConfigListUI extends ListUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractAccountConfigListUI.class);
    protected ActionDataSourceSet actionDataSourceSet = null;
    protected ActionDataModelSet actionDataModelSet = null;
    protected ActionOrgSet actionOrgSet = null;

    public AbstractAccountConfigListUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // The bundle must be assigned before any action is built, because each action constructor
        // calls resHelper.getString for its NAME. Building an action first would read the bundle
        // before this class has set it.
        this.resHelper = new ResourceBundleHelper(AbstractAccountConfigListUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        // Each action gets this screen as its owner and is registered under a string key that
        // matches its field name.
        this.actionDataSourceSet = new ActionDataSourceSet(this);
        getActionManager().registerAction("actionDataSourceSet", actionDataSourceSet);
        this.actionDataModelSet = new ActionDataModelSet(this);
        getActionManager().registerAction("actionDataModelSet", actionDataModelSet);
        this.actionOrgSet = new ActionOrgSet(this);
        getActionManager().registerAction("actionOrgSet", actionOrgSet);
        this.registerBindings();
    }

    public void initUIContentLayout()
    {
        // The screen holds only the main table, wrapped in a scroll pane, in the CENTER of a
        // gap-free BorderLayout. The bounds place the screen at (10, 10) with a size of 1013 by
        // 629.
        this.setLayout(new BorderLayout(0, 0));
        this.setBounds(new Rectangle(10, 10, 1013, 629));
        this.add(new KDScrollPane(tblMain), BorderLayout.CENTER);
    }

    private void registerBindings()
    {
    }

    protected IObjectValue createNewData()
    {
        // Returns a fresh, empty AccountConfigInfo on every call, so no two new records share one
        // object.
        return new AccountConfigInfo();
    }

    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.td.basedata.app.AccountConfigListUIHandler";
    }

    /**
     * The body is empty here, so pressing the action does nothing until a subclass overrides it.
     * Whatever it throws is caught by the action's actionPerformed.
     */
    public void actionDataSourceSet_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionDataModelSet_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionOrgSet_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.td.basedata.client", "AccountConfigListUI");
    }

    protected class ActionDataSourceSet extends ItemAction
    {
        public ActionDataSourceSet()
        {
            this(null);
        }

        public ActionDataSourceSet(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionDataSourceSet.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            // actionPerformed declares no checked exceptions, so the hook's Exception has to be
            // caught here. It goes to handUIException rather than out to the event dispatcher.
            try {
                AbstractAccountConfigListUI.this.actionDataSourceSet_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    protected class ActionDataModelSet extends ItemAction
    {
        public ActionDataModelSet()
        {
            this(null);
        }

        public ActionDataModelSet(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionDataModelSet.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractAccountConfigListUI.this.actionDataModelSet_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    protected class ActionOrgSet extends ItemAction
    {
        public ActionOrgSet()
        {
            this(null);
        }

        public ActionOrgSet(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionOrgSet.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractAccountConfigListUI.this.actionOrgSet_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }
}
