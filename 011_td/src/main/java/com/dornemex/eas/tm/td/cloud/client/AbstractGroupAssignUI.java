/*
 * Lays out an assignment screen with two tables plus search and filter controls, and wires seven
 * item actions and two key listeners to overridable hooks. The constructor runs super(), jbInit
 * and initUIP. jbInit works in order: it loads the resource bundle first, then builds and
 * registers the actions, creates every control, adds keyed columns to both tables, binds four work
 * buttons to actions, and sets the other labels from the bundle. initUIContentLayout places
 * everything at fixed coordinates, and initUIToolBarLayout appends the five work buttons after the
 * base toolbar. Each hook is empty here, and any exception it throws goes to handUIException.
 */
package com.dornemex.eas.tm.td.cloud.client;

import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.swing.KDButton;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDRadioButton;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.ctrl.swing.KDWorkButton;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.client.CoreUI;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import org.apache.log4j.Logger;

/**
 * Generated base of GroupAssignUI (screen): the controls, actions and event hooks the screen uses,
 * on top of CoreUI.
 */
public abstract class AbstractGroupAssignUI extends CoreUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractGroupAssignUI.class);
    /**
     * These controls stay null until jbInit creates them; they are then placed in either
     * initUIContentLayout or initUIToolBarLayout.
     */
    protected KDButton btnAllDisSelect;
    protected KDWorkButton btnAllSelect;
    protected KDWorkButton btnAssign;
    protected KDButton btnCompanySearch;
    protected KDWorkButton btnDisselectAllOU;
    protected KDButton btnItemSearch;
    protected KDWorkButton btnSelectAllOU;
    protected KDComboBox companySearchField;
    protected KDTextField companyTextField;
    protected KDComboBox itemSearchField;
    protected KDTextField itemTextField;
    protected KDWorkButton modfiys;
    protected KDRadioButton rbAssigned;
    protected KDRadioButton rbNotAssigned;
    protected KDComboBox selectall;
    protected KDTable tblAccountForAssigned;
    protected KDTable tblCompanyForAssigned;
    /**
     * Each action is built in jbInit and registered under a key equal to its field name.
     */
    protected ActionSelectAllOU actionSelectAllOU = null;
    protected ActionDisselectAllOU actionDisselectAllOU = null;
    protected ActionAllSelect actionAllSelect = null;
    protected ActionAllDisselect actionAllDisselect = null;
    protected ActionAssigned actionAssigned = null;
    protected ActionNotAssigned actionNotAssigned = null;
    protected ActionAssign actionAssign = null;

    public AbstractGroupAssignUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // Must come first, because the action constructors and the setText calls further down all
        // read labels through resHelper.
        this.resHelper = new ResourceBundleHelper(AbstractGroupAssignUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        // The actions are created before the buttons, so the setAction calls further down receive
        // non-null actions.
        this.actionSelectAllOU = new ActionSelectAllOU(this);
        getActionManager().registerAction("actionSelectAllOU", actionSelectAllOU);
        this.actionDisselectAllOU = new ActionDisselectAllOU(this);
        getActionManager().registerAction("actionDisselectAllOU", actionDisselectAllOU);
        this.actionAllSelect = new ActionAllSelect(this);
        getActionManager().registerAction("actionAllSelect", actionAllSelect);
        this.actionAllDisselect = new ActionAllDisselect(this);
        getActionManager().registerAction("actionAllDisselect", actionAllDisselect);
        this.actionAssigned = new ActionAssigned(this);
        getActionManager().registerAction("actionAssigned", actionAssigned);
        this.actionNotAssigned = new ActionNotAssigned(this);
        getActionManager().registerAction("actionNotAssigned", actionNotAssigned);
        this.actionAssign = new ActionAssign(this);
        getActionManager().registerAction("actionAssign", actionAssign);
        this.btnAllDisSelect = new KDButton();
        this.btnAllDisSelect.setName("btnAllDisSelect");
        this.btnAllSelect = new KDWorkButton();
        this.btnAllSelect.setName("btnAllSelect");
        this.btnAssign = new KDWorkButton();
        this.btnAssign.setName("btnAssign");
        this.btnCompanySearch = new KDButton();
        this.btnCompanySearch.setName("btnCompanySearch");
        this.btnDisselectAllOU = new KDWorkButton();
        this.btnDisselectAllOU.setName("btnDisselectAllOU");
        this.btnItemSearch = new KDButton();
        this.btnItemSearch.setName("btnItemSearch");
        this.btnSelectAllOU = new KDWorkButton();
        this.btnSelectAllOU.setName("btnSelectAllOU");
        this.companySearchField = new KDComboBox();
        this.companySearchField.setName("companySearchField");
        this.companyTextField = new KDTextField();
        this.companyTextField.setName("companyTextField");
        this.itemSearchField = new KDComboBox();
        this.itemSearchField.setName("itemSearchField");
        this.itemTextField = new KDTextField();
        this.itemTextField.setName("itemTextField");
        this.modfiys = new KDWorkButton();
        this.modfiys.setName("modfiys");
        this.rbAssigned = new KDRadioButton();
        this.rbAssigned.setName("rbAssigned");
        this.rbNotAssigned = new KDRadioButton();
        this.rbNotAssigned.setName("rbNotAssigned");
        this.selectall = new KDComboBox();
        this.selectall.setName("selectall");
        this.tblAccountForAssigned = new KDTable();
        this.tblAccountForAssigned.setName("tblAccountForAssigned");
        this.tblCompanyForAssigned = new KDTable();
        this.tblCompanyForAssigned.setName("tblCompanyForAssigned");
        // split takes a regular expression, so the bar is escaped. An unescaped "|" matches the
        // empty string and would yield single characters. Columns are added in order, so the keys
        // map to indices 0 id, 1 selected, 2 number, 3 name, 4 type.
        for (String key : "id|selected|number|name|type".split("\\|")) this.tblAccountForAssigned.addColumn().setKey(key);
        // This gives seven columns: id 0, selected 1, number 2, name 3, isDefault 4, level 5,
        // isLeaf 6. Code that reads cells by key depends on these exact strings.
        for (String key : "id|selected|number|name|isDefault|level|isLeaf".split("\\|")) this.tblCompanyForAssigned.addColumn().setKey(key);
        // Each of these four buttons takes its label and click behaviour from the bound action, so
        // none of them gets a setText call.
        this.btnAllSelect.setAction(actionAllSelect);
        this.btnAssign.setAction(actionAssign);
        this.btnDisselectAllOU.setAction(actionDisselectAllOU);
        this.btnSelectAllOU.setAction(actionSelectAllOU);
        // The other three buttons, modfiys and the two radio buttons get only bundle text here;
        // this class attaches no listener to any of them.
        this.btnAllDisSelect.setText(resHelper.getString("btnAllDisSelect.text"));
        this.btnCompanySearch.setText(resHelper.getString("btnCompanySearch.text"));
        this.btnItemSearch.setText(resHelper.getString("btnItemSearch.text"));
        this.modfiys.setText(resHelper.getString("modfiys.text"));
        this.rbAssigned.setText(resHelper.getString("rbAssigned.text"));
        this.rbNotAssigned.setText(resHelper.getString("rbNotAssigned.text"));
        // Reacts to key presses, not to typed text, and forwards each one to
        // companyTextField_keyPressed. KeyAdapter leaves the other key events empty.
        this.companyTextField.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent e) {
                try {
                    companyTextField_keyPressed(e);
                } catch (Exception exc) {
                    handUIException(exc);
                }
            }
        });
        // Same wiring for itemTextField: each key press goes to itemTextField_keyPressed, and any
        // exception goes to handUIException.
        this.itemTextField.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent e) {
                try {
                    itemTextField_keyPressed(e);
                } catch (Exception exc) {
                    handUIException(exc);
                }
            }
        });
        this.registerBindings();
    }

    public void initUIContentLayout()
    {
        this.setBounds(new Rectangle(10, 10, 640, 517));
        // With no layout manager, every child needs explicit bounds. A child added without
        // setBounds has zero size and never shows.
        this.setLayout(null);
        // Controls form a two-column grid. The left column is at x=10 and the right at x=330, each
        // 300 wide and 19 high. Rows are 25 apart at y 10, 35, 60, 85 and 110, so the right edge
        // lands at 330+300=630.
        btnAllDisSelect.setBounds(new Rectangle(10, 10, 300, 19));
        this.add(btnAllDisSelect, null);
        btnCompanySearch.setBounds(new Rectangle(330, 10, 300, 19));
        this.add(btnCompanySearch, null);
        btnItemSearch.setBounds(new Rectangle(10, 35, 300, 19));
        this.add(btnItemSearch, null);
        companySearchField.setBounds(new Rectangle(330, 35, 300, 19));
        this.add(companySearchField, null);
        companyTextField.setBounds(new Rectangle(10, 60, 300, 19));
        this.add(companyTextField, null);
        itemSearchField.setBounds(new Rectangle(330, 60, 300, 19));
        this.add(itemSearchField, null);
        itemTextField.setBounds(new Rectangle(10, 85, 300, 19));
        this.add(itemTextField, null);
        rbAssigned.setBounds(new Rectangle(330, 85, 300, 19));
        this.add(rbAssigned, null);
        rbNotAssigned.setBounds(new Rectangle(10, 110, 300, 19));
        this.add(rbNotAssigned, null);
        selectall.setBounds(new Rectangle(330, 110, 300, 19));
        this.add(selectall, null);
        // Both tables are 620 wide, from x=10 to 630. The first runs from y 135 to 315; the second
        // starts at 321, leaving a 6-pixel gap, and ends at 501, which is 16 short of the 517
        // panel height.
        tblAccountForAssigned.setBounds(new Rectangle(10, 135, 620, 180));
        this.add(tblAccountForAssigned, null);
        tblCompanyForAssigned.setBounds(new Rectangle(10, 321, 620, 180));
        this.add(tblCompanyForAssigned, null);
        // Matches the 640 by 517 bounds, because with absolute positioning the panel has no layout
        // manager to compute a preferred size from its children.
        this.setPreferredSize(new Dimension(640, 517));
    }

    public void initUIToolBarLayout()
    {
        // The base toolbar items come first, so these five buttons appear after them, in the order
        // added.
        super.initUIToolBarLayout();
        this.toolBar.add(btnAllSelect);
        this.toolBar.add(btnAssign);
        this.toolBar.add(btnDisselectAllOU);
        this.toolBar.add(btnSelectAllOU);
        this.toolBar.add(modfiys);
    }

    private void registerBindings()
    {
    }

    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.td.cloud.app.GroupAssignUIHandler";
    }

    /**
     * Runs when ActionSelectAllOU fires, including a click on btnSelectAllOU. It does nothing
     * unless a subclass overrides it.
     */
    public void actionSelectAllOU_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionDisselectAllOU_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionAllSelect_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionAllDisselect_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /**
     * Runs when ActionAssigned fires. No button in this class is bound to that action, so it is
     * reached through the action manager key or a subclass.
     */
    public void actionAssigned_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionNotAssigned_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionAssign_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /**
     * Called once per key press in companyTextField by the listener from jbInit. An exception
     * thrown here is passed to handUIException.
     */
    protected void companyTextField_keyPressed(java.awt.event.KeyEvent e) throws Exception
    {
    }

    protected void itemTextField_keyPressed(java.awt.event.KeyEvent e) throws Exception
    {
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.td.cloud.client", "GroupAssignUI");
    }

    /**
     * Declared as an inner, non-static class, so it reads the enclosing screen's resHelper for its
     * NAME label and, when fired, forwards to the screen's actionSelectAllOU_actionPerformed,
     * routing failures to handUIException.
     */
    protected class ActionSelectAllOU extends ItemAction
    {
        public ActionSelectAllOU()
        {
            // This passes no ui object to ItemAction, but it still reads the enclosing screen's
            // resHelper, so the screen must have passed jbInit's first line.
            this(null);
        }

        public ActionSelectAllOU(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionSelectAllOU.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                // The outer class qualifier makes the call reach the screen's hook rather than a
                // member of the action.
                AbstractGroupAssignUI.this.actionSelectAllOU_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Same pattern, labelled from ActionDisselectAllOU.NAME and bound to btnDisselectAllOU in
     * jbInit.
     */
    protected class ActionDisselectAllOU extends ItemAction
    {
        public ActionDisselectAllOU()
        {
            this(null);
        }

        public ActionDisselectAllOU(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionDisselectAllOU.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractGroupAssignUI.this.actionDisselectAllOU_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Same pattern, labelled from ActionAllSelect.NAME and bound to btnAllSelect in jbInit.
     */
    protected class ActionAllSelect extends ItemAction
    {
        public ActionAllSelect()
        {
            this(null);
        }

        public ActionAllSelect(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionAllSelect.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractGroupAssignUI.this.actionAllSelect_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Same pattern, labelled from ActionAllDisselect.NAME. No button in this class is bound to it.
     */
    protected class ActionAllDisselect extends ItemAction
    {
        public ActionAllDisselect()
        {
            this(null);
        }

        public ActionAllDisselect(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionAllDisselect.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractGroupAssignUI.this.actionAllDisselect_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Same pattern, labelled from ActionAssigned.NAME and forwarding to
     * actionAssigned_actionPerformed.
     */
    protected class ActionAssigned extends ItemAction
    {
        public ActionAssigned()
        {
            this(null);
        }

        public ActionAssigned(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionAssigned.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractGroupAssignUI.this.actionAssigned_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Same pattern, labelled from ActionNotAssigned.NAME and forwarding to
     * actionNotAssigned_actionPerformed.
     */
    protected class ActionNotAssigned extends ItemAction
    {
        public ActionNotAssigned()
        {
            this(null);
        }

        public ActionNotAssigned(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionNotAssigned.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractGroupAssignUI.this.actionNotAssigned_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Same pattern, labelled from ActionAssign.NAME and bound to btnAssign, which
     * initUIToolBarLayout places on the toolbar.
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
            try {
                AbstractGroupAssignUI.this.actionAssign_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }
}
