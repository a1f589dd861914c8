/*
 * Builds a list screen with a tree beside a table of DraftItem records. The constructor runs
 * jbInit, which creates four ItemActions, registers each with the action manager and ties three to
 * toolbar buttons, and then it runs initUIP. initUIContentLayout splits treeView and tblMain
 * horizontally, and initUIToolBarLayout appends the three buttons. Each inner action forwards its
 * click to a matching empty hook on the enclosing screen, so a subclass adds behaviour by
 * overriding the hooks. Any Exception a hook throws goes to handUIException rather than out of the
 * event handler. Rows are read through the DraftItemOrgQuery query.
 */
package com.dornemex.eas.tm.td.basedata.client;

import com.dornemex.bos.ctrl.swing.KDMenuItem;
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
import com.dornemex.eas.tm.td.basedata.DraftItemFactory;
import com.dornemex.eas.tm.td.basedata.DraftItemInfo;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import org.apache.log4j.Logger;

/**
 * Generated base of DraftItemOrgTreeListUI (list): the controls, actions and event hooks the screen uses,
 * on top of TreeListUI.
 */
public abstract class AbstractDraftItemOrgTreeListUI extends TreeListUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractDraftItemOrgTreeListUI.class);
    protected KDWorkButton btnDataSource;
    protected KDWorkButton btnImport;
    protected KDWorkButton btnTakeDataContdition;
    protected KDMenuItem kDMenuItem1;
    protected KDMenuItem kDMenuItem2;
    protected ActionImport actionImport = null;
    protected ActionDataSource actionDataSource = null;
    protected ActionTakeDataContdition actionTakeDataContdition = null;
    protected ActionPartImport actionPartImport = null;

    /**
     * jbInit runs before initUIP, so resHelper, the actions and the buttons already exist by the
     * time initUIP is called; a checked Exception from either leaves the screen unconstructed.
     */
    public AbstractDraftItemOrgTreeListUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // resHelper must be set before the actions are built on the following lines, because each
        // action constructor reads its NAME text through it; every key here is looked up in the
        // bundle named after this class.
        this.resHelper = new ResourceBundleHelper(AbstractDraftItemOrgTreeListUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        // mainQueryPK names the DraftItemOrgQuery query in the app package, which is the query the
        // list's rows come from.
        this.mainQueryPK = new com.dornemex.bos.metadata.MetaDataPK("com.dornemex.eas.tm.td.basedata.app", "DraftItemOrgQuery");
        // Each action gets this screen as its IUIObject and is registered under a key equal to its
        // field name, so code that looks an action up by that key finds the same instance held in
        // the field.
        this.actionImport = new ActionImport(this);
        getActionManager().registerAction("actionImport", actionImport);
        this.actionDataSource = new ActionDataSource(this);
        getActionManager().registerAction("actionDataSource", actionDataSource);
        this.actionTakeDataContdition = new ActionTakeDataContdition(this);
        getActionManager().registerAction("actionTakeDataContdition", actionTakeDataContdition);
        this.actionPartImport = new ActionPartImport(this);
        getActionManager().registerAction("actionPartImport", actionPartImport);
        this.btnDataSource = new KDWorkButton();
        this.btnDataSource.setName("btnDataSource");
        this.btnImport = new KDWorkButton();
        this.btnImport.setName("btnImport");
        this.btnTakeDataContdition = new KDWorkButton();
        this.btnTakeDataContdition.setName("btnTakeDataContdition");
        this.kDMenuItem1 = new KDMenuItem();
        this.kDMenuItem1.setName("kDMenuItem1");
        this.kDMenuItem2 = new KDMenuItem();
        this.kDMenuItem2.setName("kDMenuItem2");
        // setAction links each button to its action, so pressing the button runs that action's
        // actionPerformed and, through it, the hook behind it.
        this.btnDataSource.setAction(actionDataSource);
        this.btnImport.setAction(actionImport);
        this.btnTakeDataContdition.setAction(actionTakeDataContdition);
        // The two menu items take their text straight from the bundle; no action is set on them
        // here.
        this.kDMenuItem1.setText(resHelper.getString("kDMenuItem1.text"));
        this.kDMenuItem2.setText(resHelper.getString("kDMenuItem2.text"));
        this.registerBindings();
    }

    public void initUIContentLayout()
    {
        this.setLayout(new BorderLayout(0, 0));
        this.setBounds(new Rectangle(10, 10, 1013, 629));
        // treeView sits on the left and tblMain, wrapped in a scroll pane, sits on the right. A
        // divider at 240 gives the tree a 240-pixel strip at first, which leaves about 773 of the
        // 1013 pixels set above for the table.
        KDSplitPane pnlMainSplit = new KDSplitPane(KDSplitPane.HORIZONTAL_SPLIT, treeView, new KDScrollPane(tblMain));
        pnlMainSplit.setDividerLocation(240);
        this.add(pnlMainSplit, BorderLayout.CENTER);
    }

    public void initUIToolBarLayout()
    {
        // The base layout runs first, so the three buttons are appended after whatever it puts on
        // toolBar, in the order data source, import, condition.
        super.initUIToolBarLayout();
        this.toolBar.add(btnDataSource);
        this.toolBar.add(btnImport);
        this.toolBar.add(btnTakeDataContdition);
    }

    private void registerBindings()
    {
    }

    /**
     * The screen's business calls go to the remote instance returned by DraftItemFactory, and
     * createNewData below supplies a fresh DraftItemInfo for a new record.
     */
    protected ICoreBase getBizInterface() throws Exception
    {
        return DraftItemFactory.getRemoteInstance();
    }

    protected IObjectValue createNewData()
    {
        return new DraftItemInfo();
    }

    /**
     * The handler is named by its fully qualified class name as a plain string, so moving or
     * renaming that class means changing this literal, and the compiler will not catch a mismatch.
     */
    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.td.basedata.app.DraftItemOrgTreeListUIHandler";
    }

    /**
     * The four hooks below do nothing here; until a subclass overrides one, using its button or
     * action has no effect.
     */
    public void actionImport_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionDataSource_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionTakeDataContdition_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionPartImport_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /**
     * The key uses the concrete screen's name, DraftItemOrgTreeListUI, rather than the name of
     * this abstract class.
     */
    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.td.basedata.client", "DraftItemOrgTreeListUI");
    }

    /**
     * Each action pairs a display name from the bundle with a call into the enclosing screen, and
     * the no-argument constructor passes a null IUIObject. Because it reads the enclosing
     * instance's resHelper, an action can only be built after jbInit has set that field.
     */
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

        /**
         * Any Exception from the hook, checked or runtime, is caught and passed to
         * handUIException, so a failed import does not propagate out of the Swing event; Errors
         * are not caught.
         */
        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractDraftItemOrgTreeListUI.this.actionImport_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    protected class ActionDataSource extends ItemAction
    {
        public ActionDataSource()
        {
            this(null);
        }

        public ActionDataSource(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionDataSource.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractDraftItemOrgTreeListUI.this.actionDataSource_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    protected class ActionTakeDataContdition extends ItemAction
    {
        public ActionTakeDataContdition()
        {
            this(null);
        }

        public ActionTakeDataContdition(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionTakeDataContdition.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractDraftItemOrgTreeListUI.this.actionTakeDataContdition_actionPerformed(e);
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
                AbstractDraftItemOrgTreeListUI.this.actionPartImport_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }
}
