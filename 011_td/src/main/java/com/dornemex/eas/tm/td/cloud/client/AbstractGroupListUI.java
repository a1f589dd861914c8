/*
 * Builds a tree-and-table list screen for Group records on top of TreeDetailListUI, which supplies
 * treeView and tblMain. The constructor runs jbInit to create seven actions, the buttons and menu
 * items, and their texts, and then calls initUIP. initUIContentLayout splits the window into the
 * tree on the left and the table on the right, with a strip of controls along the top.
 * initUIToolBarLayout adds the assign and my-group buttons. Data access comes from getBizInterface
 * and createNewData, which fix the entity to Group. Each action forwards to an empty hook method
 * and sends any exception to handUIException.
 */
package com.dornemex.eas.tm.td.cloud.client;

import com.dornemex.bos.ctrl.swing.KDButton;
import com.dornemex.bos.ctrl.swing.KDComboBox;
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
import com.dornemex.eas.framework.client.TreeDetailListUI;
import com.dornemex.eas.tm.td.cloud.GroupFactory;
import com.dornemex.eas.tm.td.cloud.GroupInfo;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import org.apache.log4j.Logger;

/**
 * Generated base of GroupListUI (list): the controls, actions and event hooks the screen uses,
 * on top of TreeDetailListUI.
 */
public abstract class AbstractGroupListUI extends TreeDetailListUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractGroupListUI.class);
    /**
     * This field and the controls below stay null until jbInit runs.
     */
    protected KDWorkButton btnAssign;
    protected KDButton btnMoveTree;
    protected KDButton btnMultidimensionalView;
    protected KDWorkButton btnMyGroup;
    protected KDMenuItem menuItemAssign;
    protected KDMenuItem menuItemGroupAddNew;
    protected KDMenuItem menuItemGroupEdit;
    protected KDMenuItem menuItemGroupMoveTree;
    protected KDMenuItem menuItemGroupRemove;
    protected KDMenuItem menuItemGroupView;
    protected KDMenuItem menuItemMoveTree;
    protected KDMenuItem menuItemMyGroup;
    protected KDMenuItem menuItemViewGroup;
    protected KDMenuItem menuItemViewUser;
    protected KDMenuItem menuMultidimensionalView;
    /**
     * A combo box created and placed in the top strip with no items added in this class.
     */
    protected KDComboBox selectRows;
    /**
     * Every action field below is null until jbInit replaces it, and code that reads them before
     * then gets null.
     */
    protected ActionImportOrg actionImportOrg = null;
    protected ActionRemoveOrg actionRemoveOrg = null;
    protected ActionAssign actionAssign = null;
    protected ActionGroupRemove actionGroupRemove = null;
    protected ActionViewGroup actionViewGroup = null;
    protected ActionViewUser actionViewUser = null;
    protected ActionMyGroup actionMyGroup = null;

    public AbstractGroupListUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // Sets the bundle before any getString call, because the seven action constructors below
        // all read their names from it.
        this.resHelper = new ResourceBundleHelper(AbstractGroupListUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        // actionImportOrg and actionRemoveOrg are registered by name but attached to no button or
        // menu item in this class.
        this.actionImportOrg = new ActionImportOrg(this);
        getActionManager().registerAction("actionImportOrg", actionImportOrg);
        this.actionRemoveOrg = new ActionRemoveOrg(this);
        getActionManager().registerAction("actionRemoveOrg", actionRemoveOrg);
        // The registration names are the strings that action-manager lookups must match exactly.
        this.actionAssign = new ActionAssign(this);
        getActionManager().registerAction("actionAssign", actionAssign);
        this.actionGroupRemove = new ActionGroupRemove(this);
        getActionManager().registerAction("actionGroupRemove", actionGroupRemove);
        this.actionViewGroup = new ActionViewGroup(this);
        getActionManager().registerAction("actionViewGroup", actionViewGroup);
        this.actionViewUser = new ActionViewUser(this);
        getActionManager().registerAction("actionViewUser", actionViewUser);
        this.actionMyGroup = new ActionMyGroup(this);
        getActionManager().registerAction("actionMyGroup", actionMyGroup);
        this.btnAssign = new KDWorkButton();
        this.btnAssign.setName("btnAssign");
        this.btnMoveTree = new KDButton();
        this.btnMoveTree.setName("btnMoveTree");
        this.btnMultidimensionalView = new KDButton();
        this.btnMultidimensionalView.setName("btnMultidimensionalView");
        this.btnMyGroup = new KDWorkButton();
        this.btnMyGroup.setName("btnMyGroup");
        this.menuItemAssign = new KDMenuItem();
        this.menuItemAssign.setName("menuItemAssign");
        this.menuItemGroupAddNew = new KDMenuItem();
        this.menuItemGroupAddNew.setName("menuItemGroupAddNew");
        this.menuItemGroupEdit = new KDMenuItem();
        this.menuItemGroupEdit.setName("menuItemGroupEdit");
        this.menuItemGroupMoveTree = new KDMenuItem();
        this.menuItemGroupMoveTree.setName("menuItemGroupMoveTree");
        this.menuItemGroupRemove = new KDMenuItem();
        this.menuItemGroupRemove.setName("menuItemGroupRemove");
        this.menuItemGroupView = new KDMenuItem();
        this.menuItemGroupView.setName("menuItemGroupView");
        this.menuItemMoveTree = new KDMenuItem();
        this.menuItemMoveTree.setName("menuItemMoveTree");
        this.menuItemMyGroup = new KDMenuItem();
        this.menuItemMyGroup.setName("menuItemMyGroup");
        this.menuItemViewGroup = new KDMenuItem();
        this.menuItemViewGroup.setName("menuItemViewGroup");
        this.menuItemViewUser = new KDMenuItem();
        this.menuItemViewUser.setName("menuItemViewUser");
        this.menuMultidimensionalView = new KDMenuItem();
        this.menuMultidimensionalView.setName("menuMultidimensionalView");
        this.selectRows = new KDComboBox();
        this.selectRows.setName("selectRows");
        // actionAssign drives both btnAssign and menuItemAssign, so both controls trigger the same
        // hook and share the action's name.
        this.btnAssign.setAction(actionAssign);
        // actionMyGroup is likewise shared by btnMyGroup and menuItemMyGroup.
        this.btnMyGroup.setAction(actionMyGroup);
        this.menuItemAssign.setAction(actionAssign);
        // The remove, view-group and view-user menu items each get the action of the same name and
        // take their text from it.
        this.menuItemGroupRemove.setAction(actionGroupRemove);
        this.menuItemMyGroup.setAction(actionMyGroup);
        this.menuItemViewGroup.setAction(actionViewGroup);
        this.menuItemViewUser.setAction(actionViewUser);
        // These controls get only text from the bundle and no action, so clicking them runs no
        // hook defined in this class.
        this.btnMoveTree.setText(resHelper.getString("btnMoveTree.text"));
        this.btnMultidimensionalView.setText(resHelper.getString("btnMultidimensionalView.text"));
        this.menuItemGroupAddNew.setText(resHelper.getString("menuItemGroupAddNew.text"));
        this.menuItemGroupEdit.setText(resHelper.getString("menuItemGroupEdit.text"));
        this.menuItemGroupMoveTree.setText(resHelper.getString("menuItemGroupMoveTree.text"));
        this.menuItemGroupView.setText(resHelper.getString("menuItemGroupView.text"));
        this.menuItemMoveTree.setText(resHelper.getString("menuItemMoveTree.text"));
        this.menuMultidimensionalView.setText(resHelper.getString("menuMultidimensionalView.text"));
        this.registerBindings();
    }

    public void initUIContentLayout()
    {
        this.setLayout(new BorderLayout(0, 0));
        // Places the screen at (10, 10) with a size of 1013 by 629 pixels.
        this.setBounds(new Rectangle(10, 10, 1013, 629));
        // treeView and tblMain are inherited. The tree goes on the left and the scrollable table
        // on the right of a horizontal split.
        KDSplitPane pnlMainSplit = new KDSplitPane(KDSplitPane.HORIZONTAL_SPLIT, treeView, new KDScrollPane(tblMain));
        // The tree pane starts 240 pixels wide, which leaves the rest of the width to the table.
        pnlMainSplit.setDividerLocation(240);
        this.add(pnlMainSplit, BorderLayout.CENTER);
        KDPanel pnlExtra = new KDPanel();
        // A left-aligned flow layout puts the three 150 by 19 controls side by side in the order
        // they are added.
        pnlExtra.setLayout(new FlowLayout(FlowLayout.LEFT));
        btnMoveTree.setPreferredSize(new Dimension(150, 19));
        pnlExtra.add(btnMoveTree);
        btnMultidimensionalView.setPreferredSize(new Dimension(150, 19));
        pnlExtra.add(btnMultidimensionalView);
        selectRows.setPreferredSize(new Dimension(150, 19));
        pnlExtra.add(selectRows);
        // The strip goes in the NORTH region, above the split pane.
        this.add(pnlExtra, BorderLayout.NORTH);
    }

    public void initUIToolBarLayout()
    {
        // Base toolbar items come first, then the assign and my-group buttons in that order.
        super.initUIToolBarLayout();
        this.toolBar.add(btnAssign);
        this.toolBar.add(btnMyGroup);
    }

    /**
     * Does nothing in this class.
     */
    private void registerBindings()
    {
    }

    /**
     * Supplies the remote Group interface from GroupFactory as the ICoreBase for this screen's
     * business calls.
     */
    protected ICoreBase getBizInterface() throws Exception
    {
        return GroupFactory.getRemoteInstance();
    }

    protected IObjectValue createNewData()
    {
        // A new, empty GroupInfo serves as the value object for new data on this screen.
        return new GroupInfo();
    }

    public String getUIHandlerClassName()
    {
        // The handler is named only as a string, so it must match the handler class name exactly.
        return "com.dornemex.eas.tm.td.cloud.app.GroupListUIHandler";
    }

    /**
     * This hook and the six below do nothing here. Each is reached only through the matching
     * action's actionPerformed.
     */
    public void actionImportOrg_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionRemoveOrg_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionAssign_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionGroupRemove_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionViewGroup_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionViewUser_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionMyGroup_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public IMetaDataPK getMetaDataPK()
    {
        // Identifies this screen's metadata by its package and the name GroupListUI.
        return new MetaDataPK("com.dornemex.eas.tm.td.cloud.client", "GroupListUI");
    }

    /**
     * Inner, non-static action that reads resHelper and calls the outer hook. Its label comes from
     * the key ActionImportOrg.NAME.
     */
    protected class ActionImportOrg extends ItemAction
    {
        public ActionImportOrg()
        {
            // With no UI object given, null is passed on to ItemAction.
            this(null);
        }

        public ActionImportOrg(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionImportOrg.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            // Exceptions from the hook are caught and shown through handUIException, because
            // actionPerformed cannot throw checked exceptions.
            try {
                AbstractGroupListUI.this.actionImportOrg_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Label from ActionRemoveOrg.NAME. It forwards to actionRemoveOrg_actionPerformed.
     */
    protected class ActionRemoveOrg extends ItemAction
    {
        public ActionRemoveOrg()
        {
            this(null);
        }

        public ActionRemoveOrg(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionRemoveOrg.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractGroupListUI.this.actionRemoveOrg_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * The action behind both btnAssign and menuItemAssign. Its label comes from ActionAssign.NAME.
     */
    protected class ActionAssign extends ItemAction
    {
        public ActionAssign()
        {
            this(null);
        }

        public ActionAssign(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionAssign.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            // A failure in the assign hook is reported through handUIException and not propagated.
            try {
                AbstractGroupListUI.this.actionAssign_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * The action behind menuItemGroupRemove. It forwards to actionGroupRemove_actionPerformed.
     */
    protected class ActionGroupRemove extends ItemAction
    {
        public ActionGroupRemove()
        {
            this(null);
        }

        public ActionGroupRemove(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionGroupRemove.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractGroupListUI.this.actionGroupRemove_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * The action behind menuItemViewGroup. Its label comes from ActionViewGroup.NAME.
     */
    protected class ActionViewGroup extends ItemAction
    {
        public ActionViewGroup()
        {
            this(null);
        }

        public ActionViewGroup(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionViewGroup.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractGroupListUI.this.actionViewGroup_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * The action behind menuItemViewUser. Its label comes from ActionViewUser.NAME.
     */
    protected class ActionViewUser extends ItemAction
    {
        public ActionViewUser()
        {
            this(null);
        }

        public ActionViewUser(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionViewUser.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractGroupListUI.this.actionViewUser_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * The action shared by btnMyGroup and menuItemMyGroup. It forwards to
     * actionMyGroup_actionPerformed.
     */
    protected class ActionMyGroup extends ItemAction
    {
        public ActionMyGroup()
        {
            this(null);
        }

        public ActionMyGroup(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionMyGroup.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            // Same catch-and-report pattern as the other actions.
            try {
                AbstractGroupListUI.this.actionMyGroup_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }
}
