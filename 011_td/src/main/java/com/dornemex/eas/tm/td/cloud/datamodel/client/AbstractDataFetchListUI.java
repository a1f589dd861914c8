/*
 * Provides the base list screen for DataFetchInfo records. It shows the inherited main table in a
 * scroll pane and adds two item actions whose clicks reach overridable hook methods. The
 * constructor first lets ListUI build its part. jbInit then loads the resource bundle, titles the
 * screen and creates and registers both actions, and only after that is initUIP called. Each
 * action's actionPerformed calls its hook on the enclosing screen and hands any exception to
 * handUIException, so a subclass overrides the hooks rather than the action classes.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.client;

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
import com.dornemex.eas.tm.td.cloud.datamodel.DataFetchInfo;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import org.apache.log4j.Logger;

/**
 * Generated base of DataFetchListUI (list): the controls, actions and event hooks the screen uses,
 * on top of ListUI.
 */
public abstract class AbstractDataFetchListUI extends ListUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractDataFetchListUI.class);
    /**
     * Both action fields stay null until jbInit fills them in during construction.
     */
    protected ActionDataSourceSet actionDataSourceSet = null;
    protected ActionDataConditionSet actionDataConditionSet = null;

    public AbstractDataFetchListUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // The bundle must be set before the actions are built, because each action constructor
        // reads its display name from resHelper.
        this.resHelper = new ResourceBundleHelper(AbstractDataFetchListUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.actionDataSourceSet = new ActionDataSourceSet(this);
        // The key "actionDataSourceSet" is what the action manager stores this instance under, and
        // it matches the field name.
        getActionManager().registerAction("actionDataSourceSet", actionDataSourceSet);
        this.actionDataConditionSet = new ActionDataConditionSet(this);
        getActionManager().registerAction("actionDataConditionSet", actionDataConditionSet);
        this.registerBindings();
    }

    /**
     * The main table fills the center of a BorderLayout with no gaps, wrapped in a scroll pane, in
     * a 1013 by 629 panel placed at (10, 10).
     */
    public void initUIContentLayout()
    {
        this.setLayout(new BorderLayout(0, 0));
        this.setBounds(new Rectangle(10, 10, 1013, 629));
        this.add(new KDScrollPane(tblMain), BorderLayout.CENTER);
    }

    private void registerBindings()
    {
    }

    /**
     * New records created from this list start as empty DataFetchInfo objects.
     */
    protected IObjectValue createNewData()
    {
        return new DataFetchInfo();
    }

    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.td.cloud.datamodel.app.DataFetchListUIHandler";
    }

    /**
     * Empty by default; a subclass overrides it to act when the data source set action fires, and
     * any exception it throws goes to handUIException.
     */
    public void actionDataSourceSet_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionDataConditionSet_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /**
     * The package name plus the screen name form this screen's metadata key.
     */
    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.td.cloud.datamodel.client", "DataFetchListUI");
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

        /**
         * actionPerformed can't throw checked exceptions while the hook declares throws Exception,
         * so the call is wrapped and failures are passed to handUIException.
         */
        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractDataFetchListUI.this.actionDataSourceSet_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    protected class ActionDataConditionSet extends ItemAction
    {
        public ActionDataConditionSet()
        {
            this(null);
        }

        public ActionDataConditionSet(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionDataConditionSet.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractDataFetchListUI.this.actionDataConditionSet_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }
}
