/*
 * Builds the base of a tree-and-table list screen for AccountConfigInfo records with five
 * overridable actions; only the import action also gets its own toolbar button. Construction runs
 * super(), jbInit and initUIP in that order. jbInit loads the resource bundle, sets the title and
 * the main query key, then creates and registers the actions and wires the button. Each action's
 * inner class forwards its event to the matching outer hook and passes failures to
 * handUIException. getBizInterface returns the AccountConfigFactory instance, and createNewData
 * returns an empty AccountConfigInfo.
 */
package com.dornemex.eas.tm.td.basedata.client;

import com.dornemex.bos.ctrl.swing.KDPanel;
import com.dornemex.bos.ctrl.swing.KDScrollPane;
import com.dornemex.bos.ctrl.swing.KDSplitPane;
import com.dornemex.bos.ctrl.swing.KDWorkButton;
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
 * Generated base of AccountConfigOrgTreeListUI (list): the controls, actions and event hooks the screen uses,
 * on top of TreeListUI.
 */
public abstract class AbstractAccountConfigOrgTreeListUI extends TreeListUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractAccountConfigOrgTreeListUI.class);
    protected KDWorkButton btnImport;
    protected ActionDataSourceSet actionDataSourceSet = null;
    protected ActionDataModelSet actionDataModelSet = null;
    protected ActionImport actionImport = null;
    protected ActionPartImport actionPartImport = null;
    protected ActionAddWizard actionAddWizard = null;

    /**
     * jbInit runs after super() and before initUIP, so the actions, the button and the query key
     * are all set by the time initUIP is called.
     */
    public AbstractAccountConfigOrgTreeListUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        this.resHelper = new ResourceBundleHelper(AbstractAccountConfigOrgTreeListUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        // Selects the query named AccountConfigOrgQuery in the app package as this screen's main
        // query. The other tree list in this package uses AccountConfigCuQuery instead.
        this.mainQueryPK = new com.dornemex.bos.metadata.MetaDataPK("com.dornemex.eas.tm.td.basedata.app", "AccountConfigOrgQuery");
        this.actionDataSourceSet = new ActionDataSourceSet(this);
        getActionManager().registerAction("actionDataSourceSet", actionDataSourceSet);
        this.actionDataModelSet = new ActionDataModelSet(this);
        getActionManager().registerAction("actionDataModelSet", actionDataModelSet);
        this.actionImport = new ActionImport(this);
        getActionManager().registerAction("actionImport", actionImport);
        this.actionPartImport = new ActionPartImport(this);
        getActionManager().registerAction("actionPartImport", actionPartImport);
        this.actionAddWizard = new ActionAddWizard(this);
        getActionManager().registerAction("actionAddWizard", actionAddWizard);
        // btnImport is the only button created here. The other four actions are registered with
        // the action manager but get no button of their own.
        this.btnImport = new KDWorkButton();
        this.btnImport.setName("btnImport");
        // Binding the button to actionImport makes a click call ActionImport.actionPerformed. That
        // call reaches actionImport_actionPerformed, and the button takes the action's NAME from
        // the bundle.
        this.btnImport.setAction(actionImport);
        this.registerBindings();
    }

    public void initUIContentLayout()
    {
        this.setLayout(new BorderLayout(0, 0));
        this.setBounds(new Rectangle(10, 10, 1013, 629));
        // Puts the tree on the left and the scrolled table on the right. With the divider at 240,
        // the tree gets about 240 of the 1013 pixels of width and the table the rest.
        KDSplitPane pnlMainSplit = new KDSplitPane(KDSplitPane.HORIZONTAL_SPLIT, treeView, new KDScrollPane(tblMain));
        pnlMainSplit.setDividerLocation(240);
        this.add(pnlMainSplit, BorderLayout.CENTER);
    }

    public void initUIToolBarLayout()
    {
        // The inherited toolbar is built first and the import button is added after it, so it
        // follows whatever super placed there.
        super.initUIToolBarLayout();
        this.toolBar.add(btnImport);
    }

    private void registerBindings()
    {
    }

    protected ICoreBase getBizInterface() throws Exception
    {
        // Returns whatever AccountConfigFactory.getRemoteInstance gives back each time it is
        // called, and passes its exceptions on to the caller.
        return AccountConfigFactory.getRemoteInstance();
    }

    protected IObjectValue createNewData()
    {
        return new AccountConfigInfo();
    }

    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.td.basedata.app.AccountConfigOrgTreeListUIHandler";
    }

    public void actionDataSourceSet_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionDataModelSet_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /**
     * All five hooks below are empty here, so their actions do nothing until a subclass overrides
     * them.
     */
    public void actionImport_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionPartImport_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionAddWizard_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public IMetaDataPK getMetaDataPK()
    {
        // Builds a new key on each call from the client package and the screen name
        // "AccountConfigOrgTreeListUI".
        return new MetaDataPK("com.dornemex.eas.tm.td.basedata.client", "AccountConfigOrgTreeListUI");
    }

    /**
     * Each action class holds only a label and a forwarding method, so all of its behaviour lives
     * in the outer hook it calls.
     */
    protected class ActionDataSourceSet extends ItemAction
    {
        public ActionDataSourceSet()
        {
            // The no-argument form delegates to the main constructor with a null owner.
            this(null);
        }

        public ActionDataSourceSet(IUIObject uiObject)
        {
            super(uiObject);
            // The label is read from the outer screen's resHelper, so this constructor depends on
            // jbInit having assigned the bundle first.
            this.putValue(ItemAction.NAME, resHelper.getString("ActionDataSourceSet.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            // The hook may throw any Exception, but this method declares none. The catch therefore
            // routes every failure to handUIException instead of letting it reach the event
            // dispatcher.
            try {
                AbstractAccountConfigOrgTreeListUI.this.actionDataSourceSet_actionPerformed(e);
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
                AbstractAccountConfigOrgTreeListUI.this.actionDataModelSet_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    protected class ActionImport extends ItemAction
    {
        public ActionImport()
        {
            this(null);
        }

        public ActionImport(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionImport.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractAccountConfigOrgTreeListUI.this.actionImport_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    protected class ActionPartImport extends ItemAction
    {
        public ActionPartImport()
        {
            this(null);
        }

        public ActionPartImport(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionPartImport.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractAccountConfigOrgTreeListUI.this.actionPartImport_actionPerformed(e);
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
                AbstractAccountConfigOrgTreeListUI.this.actionAddWizard_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }
}
