/*
 * Builds the base of a tree-and-table list screen for AccountConfigInfo records that adds a prompt
 * box above the split view and three overridable actions. Construction runs super(), jbInit and
 * initUIP in order. jbInit loads the bundle, sets the title and the main query key, registers the
 * actions, and creates the prompt box. Each action forwards to its outer hook and sends failures
 * to handUIException. Data access goes through AccountConfigFactory, and new records start as
 * empty AccountConfigInfo objects.
 */
package com.dornemex.eas.tm.td.basedata.client;

import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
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
import com.dornemex.eas.tm.td.basedata.AccountConfigFactory;
import com.dornemex.eas.tm.td.basedata.AccountConfigInfo;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import org.apache.log4j.Logger;

/**
 * Generated base of AccountConfigTreeListUI (list): the controls, actions and event hooks the screen uses,
 * on top of TreeListUI.
 */
public abstract class AbstractAccountConfigTreeListUI extends TreeListUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractAccountConfigTreeListUI.class);
    protected KDBizPromptBox prmtChangeUnit;
    protected ActionDataSourceSet actionDataSourceSet = null;
    protected ActionDataModelSet actionDataModelSet = null;
    protected ActionAddWizard actionAddWizard = null;

    public AbstractAccountConfigTreeListUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        this.resHelper = new ResourceBundleHelper(AbstractAccountConfigTreeListUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        // Uses the query named AccountConfigCuQuery, whereas the org tree list in this package
        // uses AccountConfigOrgQuery. This key is the main difference between the two screens'
        // data.
        this.mainQueryPK = new com.dornemex.bos.metadata.MetaDataPK("com.dornemex.eas.tm.td.basedata.app", "AccountConfigCuQuery");
        this.actionDataSourceSet = new ActionDataSourceSet(this);
        getActionManager().registerAction("actionDataSourceSet", actionDataSourceSet);
        this.actionDataModelSet = new ActionDataModelSet(this);
        getActionManager().registerAction("actionDataModelSet", actionDataModelSet);
        this.actionAddWizard = new ActionAddWizard(this);
        getActionManager().registerAction("actionAddWizard", actionAddWizard);
        // The prompt box is only created and named here; no action, listener or data source is
        // attached to it in this class.
        this.prmtChangeUnit = new KDBizPromptBox();
        this.prmtChangeUnit.setName("prmtChangeUnit");
        this.registerBindings();
    }

    public void initUIContentLayout()
    {
        this.setLayout(new BorderLayout(0, 0));
        this.setBounds(new Rectangle(10, 10, 1013, 629));
        // Places the tree on the left and the scrolled table on the right, with the divider 240
        // pixels from the left edge.
        KDSplitPane pnlMainSplit = new KDSplitPane(KDSplitPane.HORIZONTAL_SPLIT, treeView, new KDScrollPane(tblMain));
        pnlMainSplit.setDividerLocation(240);
        this.add(pnlMainSplit, BorderLayout.CENTER);
        // The extra panel sits in NORTH, above the split pane, and uses a left-aligned FlowLayout.
        // The prompt box therefore keeps its preferred size of 150 by 19 and is not stretched
        // across the 1013-pixel width.
        KDPanel pnlExtra = new KDPanel();
        pnlExtra.setLayout(new FlowLayout(FlowLayout.LEFT));
        prmtChangeUnit.setPreferredSize(new Dimension(150, 19));
        pnlExtra.add(prmtChangeUnit);
        this.add(pnlExtra, BorderLayout.NORTH);
    }

    private void registerBindings()
    {
    }

    protected ICoreBase getBizInterface() throws Exception
    {
        // Returns the factory's instance on each call, and any exception the factory raises goes
        // to the caller.
        return AccountConfigFactory.getRemoteInstance();
    }

    protected IObjectValue createNewData()
    {
        return new AccountConfigInfo();
    }

    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.td.basedata.app.AccountConfigTreeListUIHandler";
    }

    public void actionDataSourceSet_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionDataModelSet_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /**
     * The three hooks are empty here, so their actions have no effect unless a subclass overrides
     * them.
     */
    public void actionAddWizard_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.td.basedata.client", "AccountConfigTreeListUI");
    }

    protected class ActionDataSourceSet extends ItemAction
    {
        public ActionDataSourceSet()
        {
            this(null);
        }

        /**
         * The label comes from the outer resHelper, so the bundle must already be set when jbInit
         * builds this action.
         */
        public ActionDataSourceSet(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionDataSourceSet.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            // The catch is needed because this method declares no checked exceptions. Failures
            // from the hook are handed to handUIException.
            try {
                AbstractAccountConfigTreeListUI.this.actionDataSourceSet_actionPerformed(e);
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
                AbstractAccountConfigTreeListUI.this.actionDataModelSet_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    protected class ActionAddWizard extends ItemAction
    {
        public ActionAddWizard()
        {
            this(null);
        }

        public ActionAddWizard(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionAddWizard.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractAccountConfigTreeListUI.this.actionAddWizard_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }
}
