/*
 * Builds a tree-and-table screen for OrgGroup records directly on CoreUI. It creates its own
 * table, tree and tree view as field initializers, and the remaining controls in jbInit. Field
 * initializers run after super() returns and before jbInit, so tblMain, treeMain and treeView
 * already exist when jbInit and the layout methods use them. The other controls stay null until
 * jbInit. The four group buttons on the toolbar are bound to actions, and each action forwards to
 * an empty hook and routes exceptions to handUIException. getBizInterface and createNewData fix
 * the entity to OrgGroup.
 */
package com.dornemex.eas.tm.td.cloud.client;

import com.dornemex.bos.ctrl.swing.KDButton;
import com.dornemex.bos.ctrl.swing.KDCheckBox;
import com.dornemex.bos.ctrl.swing.KDPanel;
import com.dornemex.bos.ctrl.swing.KDScrollPane;
import com.dornemex.bos.ctrl.swing.KDSplitPane;
import com.dornemex.bos.ctrl.swing.KDTree;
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
import com.dornemex.eas.tm.td.cloud.OrgGroupFactory;
import com.dornemex.eas.tm.td.cloud.OrgGroupInfo;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import org.apache.log4j.Logger;

/**
 * Generated base of OrgGroupListUI (list): the controls, actions and event hooks the screen uses,
 * on top of TreeListUI.
 */
public abstract class AbstractOrgGroupListUI extends com.dornemex.eas.framework.client.CoreUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractOrgGroupListUI.class);
    protected KDButton btnAssign;
    protected KDWorkButton btnGroupAddNew;
    protected KDWorkButton btnGroupEdit;
    protected KDWorkButton btnGroupRemove;
    protected KDWorkButton btnGroupView;
    protected KDButton btnMultidimensionalView;
    /**
     * A checkbox that gets its text and a place in the top strip. No action or listener is
     * attached to it in this class.
     */
    protected KDCheckBox isIncludeSub;
    /**
     * A second tree, separate from treeMain, shown at 600 by 200 in the top strip and not inside
     * the split pane.
     */
    protected KDTree treeMainView;
    /**
     * Created when the field is initialised and not in jbInit, so it is never null once
     * construction passes super().
     */
    protected com.dornemex.bos.ctrl.kdf.table.KDTable tblMain = new com.dornemex.bos.ctrl.kdf.table.KDTable();
    protected KDTree treeMain = new KDTree();
    /**
     * Holds treeMain once initUIContentLayout calls setTree, and forms the left side of the split
     * pane.
     */
    protected com.dornemex.bos.ctrl.swing.KDTreeView treeView = new com.dornemex.bos.ctrl.swing.KDTreeView();
    protected ActionGroupAddNew actionGroupAddNew = null;
    protected ActionGroupView actionGroupView = null;
    protected ActionGroupEdit actionGroupEdit = null;
    protected ActionGroupRemove actionGroupRemove = null;
    /**
     * actionViewGroup and actionViewUser are registered in jbInit but attached to no control in
     * this class.
     */
    protected ActionViewGroup actionViewGroup = null;
    protected ActionViewUser actionViewUser = null;

    public AbstractOrgGroupListUI() throws Exception
    {
        super();
        jbInit();
        // jbInit must run before initUIP, because it creates the actions and the controls that are
        // not initialised at their declaration.
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // Must be set before the action constructors below, which read their names from it.
        this.resHelper = new ResourceBundleHelper(AbstractOrgGroupListUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.actionGroupAddNew = new ActionGroupAddNew(this);
        getActionManager().registerAction("actionGroupAddNew", actionGroupAddNew);
        this.actionGroupView = new ActionGroupView(this);
        getActionManager().registerAction("actionGroupView", actionGroupView);
        this.actionGroupEdit = new ActionGroupEdit(this);
        getActionManager().registerAction("actionGroupEdit", actionGroupEdit);
        this.actionGroupRemove = new ActionGroupRemove(this);
        getActionManager().registerAction("actionGroupRemove", actionGroupRemove);
        this.actionViewGroup = new ActionViewGroup(this);
        getActionManager().registerAction("actionViewGroup", actionViewGroup);
        this.actionViewUser = new ActionViewUser(this);
        getActionManager().registerAction("actionViewUser", actionViewUser);
        this.btnAssign = new KDButton();
        this.btnAssign.setName("btnAssign");
        this.btnGroupAddNew = new KDWorkButton();
        this.btnGroupAddNew.setName("btnGroupAddNew");
        this.btnGroupEdit = new KDWorkButton();
        this.btnGroupEdit.setName("btnGroupEdit");
        this.btnGroupRemove = new KDWorkButton();
        this.btnGroupRemove.setName("btnGroupRemove");
        this.btnGroupView = new KDWorkButton();
        this.btnGroupView.setName("btnGroupView");
        this.btnMultidimensionalView = new KDButton();
        this.btnMultidimensionalView.setName("btnMultidimensionalView");
        this.isIncludeSub = new KDCheckBox();
        this.isIncludeSub.setName("isIncludeSub");
        this.treeMainView = new KDTree();
        this.treeMainView.setName("treeMainView");
        // These four buttons take their text and click behaviour from their actions, and the
        // toolbar adds them in initUIToolBarLayout.
        this.btnGroupAddNew.setAction(actionGroupAddNew);
        this.btnGroupEdit.setAction(actionGroupEdit);
        this.btnGroupRemove.setAction(actionGroupRemove);
        this.btnGroupView.setAction(actionGroupView);
        // btnAssign and btnMultidimensionalView get only bundle text and no action, so clicks on
        // them run no hook defined here.
        this.btnAssign.setText(resHelper.getString("btnAssign.text"));
        this.btnMultidimensionalView.setText(resHelper.getString("btnMultidimensionalView.text"));
        this.isIncludeSub.setText(resHelper.getString("isIncludeSub.text"));
        this.registerBindings();
    }

    public void initUIContentLayout()
    {
        this.setLayout(new BorderLayout(0, 0));
        this.setBounds(new Rectangle(10, 10, 1013, 629));
        // The tree must be set on treeView before treeView goes into the split pane. Otherwise the
        // left pane would show no tree.
        treeView.setTree(treeMain);
        KDSplitPane pnlMainSplit = new KDSplitPane(KDSplitPane.HORIZONTAL_SPLIT, treeView, new KDScrollPane(tblMain));
        // The tree pane starts 240 pixels wide, and the table takes the rest of the 1013 pixel
        // width.
        pnlMainSplit.setDividerLocation(240);
        this.add(pnlMainSplit, BorderLayout.CENTER);
        KDPanel pnlExtra = new KDPanel();
        // Left-aligned flow: the assign button, the view button and the checkbox, each 150 by 19,
        // followed by the 600 by 200 tree.
        pnlExtra.setLayout(new FlowLayout(FlowLayout.LEFT));
        btnAssign.setPreferredSize(new Dimension(150, 19));
        pnlExtra.add(btnAssign);
        btnMultidimensionalView.setPreferredSize(new Dimension(150, 19));
        pnlExtra.add(btnMultidimensionalView);
        isIncludeSub.setPreferredSize(new Dimension(150, 19));
        pnlExtra.add(isIncludeSub);
        // At 200 pixels, this tree is much taller than the 19 pixel controls beside it, so it sets
        // the height of the top strip.
        treeMainView.setPreferredSize(new Dimension(600, 200));
        pnlExtra.add(treeMainView);
        this.add(pnlExtra, BorderLayout.NORTH);
    }

    public void initUIToolBarLayout()
    {
        // Base toolbar items come first, then add-new, edit, remove and view, in that order.
        super.initUIToolBarLayout();
        this.toolBar.add(btnGroupAddNew);
        this.toolBar.add(btnGroupEdit);
        this.toolBar.add(btnGroupRemove);
        this.toolBar.add(btnGroupView);
    }

    private void registerBindings()
    {
    }

    protected ICoreBase getBizInterface() throws Exception
    {
        // Supplies the remote OrgGroup interface from OrgGroupFactory as this screen's ICoreBase.
        return OrgGroupFactory.getRemoteInstance();
    }

    protected IObjectValue createNewData()
    {
        // A new, empty OrgGroupInfo serves as the value object for new data.
        return new OrgGroupInfo();
    }

    public String getUIHandlerClassName()
    {
        // The handler is named only as a string, so it must match the handler class exactly.
        return "com.dornemex.eas.tm.td.cloud.app.OrgGroupListUIHandler";
    }

    /**
     * This hook and the five below do nothing here. Each is reached only through its action's
     * actionPerformed.
     */
    public void actionGroupAddNew_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionGroupView_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionGroupEdit_actionPerformed(ActionEvent e) throws Exception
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

    public IMetaDataPK getMetaDataPK()
    {
        // Identifies this screen's metadata by its package and the name OrgGroupListUI.
        return new MetaDataPK("com.dornemex.eas.tm.td.cloud.client", "OrgGroupListUI");
    }

    /**
     * The action bound to btnGroupAddNew. Its label comes from ActionGroupAddNew.NAME.
     */
    protected class ActionGroupAddNew extends ItemAction
    {
        public ActionGroupAddNew()
        {
            // With no UI object given, null is passed on to ItemAction.
            this(null);
        }

        public ActionGroupAddNew(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionGroupAddNew.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            // Exceptions from the hook go to handUIException, because actionPerformed cannot throw
            // checked exceptions.
            try {
                AbstractOrgGroupListUI.this.actionGroupAddNew_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * The action bound to btnGroupView. It forwards to actionGroupView_actionPerformed.
     */
    protected class ActionGroupView extends ItemAction
    {
        public ActionGroupView()
        {
            this(null);
        }

        public ActionGroupView(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionGroupView.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractOrgGroupListUI.this.actionGroupView_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * The action bound to btnGroupEdit. Its label comes from ActionGroupEdit.NAME.
     */
    protected class ActionGroupEdit extends ItemAction
    {
        public ActionGroupEdit()
        {
            this(null);
        }

        public ActionGroupEdit(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionGroupEdit.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractOrgGroupListUI.this.actionGroupEdit_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * The action bound to btnGroupRemove. It forwards to actionGroupRemove_actionPerformed.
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
                AbstractOrgGroupListUI.this.actionGroupRemove_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Registered by name only. It forwards to actionViewGroup_actionPerformed.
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
                AbstractOrgGroupListUI.this.actionViewGroup_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Registered by name only. Its label comes from ActionViewUser.NAME.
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
            // Same catch-and-report pattern as the other actions.
            try {
                AbstractOrgGroupListUI.this.actionViewUser_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }
}
