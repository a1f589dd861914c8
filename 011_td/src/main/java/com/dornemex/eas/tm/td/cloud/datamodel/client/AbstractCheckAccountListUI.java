/*
 * Builds a list screen for CheckAccountInfo records. The inherited main table sits in a scroll
 * pane in the center, with a strip above it holding btnMultidimensionalView. The constructor
 * creates three actions in jbInit and binds actionAssign to a toolbar button and actionViewCompany
 * to a menu item. initUIToolBarLayout adds the assign button after the inherited toolbar items.
 * Each action forwards to an empty hook that a subclass overrides, and hook exceptions go to
 * handUIException.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.client;

import com.dornemex.bos.ctrl.swing.KDButton;
import com.dornemex.bos.ctrl.swing.KDMenuItem;
import com.dornemex.bos.ctrl.swing.KDPanel;
import com.dornemex.bos.ctrl.swing.KDScrollPane;
import com.dornemex.bos.ctrl.swing.KDWorkButton;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.client.CoreBillListUI;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckAccountInfo;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import org.apache.log4j.Logger;

/**
 * Generated base of CheckAccountListUI (list): the controls, actions and event hooks the screen uses,
 * on top of CoreBillListUI.
 */
public abstract class AbstractCheckAccountListUI extends CoreBillListUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractCheckAccountListUI.class);
    protected KDWorkButton btnAssign;
    protected KDButton btnMultidimensionalView;
    protected KDMenuItem menuItemViewCompany;
    protected KDMenuItem menuItemViewItem;
    protected KDMenuItem menuMultidimensionalView;
    /**
     * Null until jbInit creates them, so nothing may read these before the constructor's jbInit
     * call returns.
     */
    protected ActionAssign actionAssign = null;
    protected ActionViewCompany actionViewCompany = null;
    protected ActionViewCheckAccount actionViewCheckAccount = null;

    public AbstractCheckAccountListUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // Assigned first because the action constructors and every setText below read captions
        // through it.
        this.resHelper = new ResourceBundleHelper(AbstractCheckAccountListUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.actionAssign = new ActionAssign(this);
        getActionManager().registerAction("actionAssign", actionAssign);
        this.actionViewCompany = new ActionViewCompany(this);
        getActionManager().registerAction("actionViewCompany", actionViewCompany);
        this.actionViewCheckAccount = new ActionViewCheckAccount(this);
        getActionManager().registerAction("actionViewCheckAccount", actionViewCheckAccount);
        this.btnAssign = new KDWorkButton();
        this.btnAssign.setName("btnAssign");
        this.btnMultidimensionalView = new KDButton();
        this.btnMultidimensionalView.setName("btnMultidimensionalView");
        this.menuItemViewCompany = new KDMenuItem();
        this.menuItemViewCompany.setName("menuItemViewCompany");
        this.menuItemViewItem = new KDMenuItem();
        this.menuItemViewItem.setName("menuItemViewItem");
        this.menuMultidimensionalView = new KDMenuItem();
        this.menuMultidimensionalView.setName("menuMultidimensionalView");
        // Bound controls take their caption from the action's NAME value, so only the unbound ones
        // get setText below.
        this.btnAssign.setAction(actionAssign);
        this.menuItemViewCompany.setAction(actionViewCompany);
        this.btnMultidimensionalView.setText(resHelper.getString("btnMultidimensionalView.text"));
        this.menuItemViewItem.setText(resHelper.getString("menuItemViewItem.text"));
        this.menuMultidimensionalView.setText(resHelper.getString("menuMultidimensionalView.text"));
        this.registerBindings();
    }

    public void initUIContentLayout()
    {
        // BorderLayout replaces any inherited layout, so the table and the extra strip share the
        // space as CENTER and NORTH.
        this.setLayout(new BorderLayout(0, 0));
        this.setBounds(new Rectangle(10, 10, 1013, 629));
        // tblMain comes from the base list class; the scroll pane lets long or wide result sets
        // scroll inside the center area.
        this.add(new KDScrollPane(tblMain), BorderLayout.CENTER);
        // The strip is a local panel; once it is added, only the container keeps a reference to
        // it.
        KDPanel pnlExtra = new KDPanel();
        pnlExtra.setLayout(new FlowLayout(FlowLayout.LEFT));
        // FlowLayout sizes each child to its preferred size, so this fixes the button at 150x19
        // instead of fitting it to its text.
        btnMultidimensionalView.setPreferredSize(new Dimension(150, 19));
        pnlExtra.add(btnMultidimensionalView);
        // In NORTH the strip takes only its own height, and the table gets all remaining space.
        this.add(pnlExtra, BorderLayout.NORTH);
    }

    public void initUIToolBarLayout()
    {
        // super runs first so the inherited toolbar items stay in front of btnAssign.
        super.initUIToolBarLayout();
        this.toolBar.add(btnAssign);
    }

    private void registerBindings()
    {
    }

    protected IObjectValue createNewData()
    {
        // Each call returns a fresh, empty CheckAccountInfo; no field is set here.
        return new CheckAccountInfo();
    }

    public String getUIHandlerClassName()
    {
        // A plain string the compiler does not check; it must follow any rename or move of the
        // handler class.
        return "com.dornemex.eas.tm.td.cloud.datamodel.app.CheckAccountListUIHandler";
    }

    /**
     * Does nothing at this level. ActionAssign calls it, and the two hooks below work the same way
     * for their actions.
     */
    public void actionAssign_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionViewCompany_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionViewCheckAccount_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public IMetaDataPK getMetaDataPK()
    {
        // Built on each call from the client package and the screen name without the Abstract
        // prefix.
        return new MetaDataPK("com.dornemex.eas.tm.td.cloud.datamodel.client", "CheckAccountListUI");
    }

    /**
     * Backs btnAssign, so its NAME string is that button's caption; exceptions from the hook go to
     * handUIException.
     */
    protected class ActionAssign extends ItemAction
    {
        public ActionAssign()
        {
            // The no-argument form passes a null UI object to the main constructor.
            this(null);
        }

        public ActionAssign(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionAssign.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractCheckAccountListUI.this.actionAssign_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Backs menuItemViewCompany, whose caption comes from ActionViewCompany.NAME; events forward
     * to actionViewCompany_actionPerformed.
     */
    protected class ActionViewCompany extends ItemAction
    {
        public ActionViewCompany()
        {
            this(null);
        }

        public ActionViewCompany(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionViewCompany.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractCheckAccountListUI.this.actionViewCompany_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Same pattern: the label comes from ActionViewCheckAccount.NAME and events forward to
     * actionViewCheckAccount_actionPerformed.
     */
    protected class ActionViewCheckAccount extends ItemAction
    {
        public ActionViewCheckAccount()
        {
            this(null);
        }

        public ActionViewCheckAccount(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionViewCheckAccount.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractCheckAccountListUI.this.actionViewCheckAccount_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }
}
