/*
 * Builds a picker screen where items are chosen from a tree and collected in an ordered table: a
 * dimension combo and a report-sheet prompt on top, the four-column table tblMain, the tree
 * treeMain below it, and nine toolbar buttons. jbInit creates nine actions, then the controls, and
 * attaches each button to its action with setAction. Every action and the tree's mouse listener
 * forward to a hook method that is empty here, passing exceptions to handUIException.
 * initUIContentLayout and initUIToolBarLayout then place the controls and append the buttons to
 * the toolbar.
 */
package com.dornemex.eas.tm.td.structure.client;

import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDTree;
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
 * Generated base of TaxReportItemSelectedUI (screen): the controls, actions and event hooks the screen uses,
 * on top of CoreUI.
 */
public abstract class AbstractTaxReportItemSelectedUI extends CoreUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractTaxReportItemSelectedUI.class);
    protected KDWorkButton btnAdd;
    protected KDWorkButton btnOk;
    protected KDWorkButton btnAddAll;
    protected KDWorkButton btnMoveBottom;
    protected KDWorkButton btnMoveDown;
    protected KDWorkButton btnMoveTop;
    protected KDWorkButton btnMoveUp;
    protected KDWorkButton btnReduce;
    protected KDWorkButton btnReduceAll;
    protected KDComboBox comboItemDim;
    protected KDBizPromptBox prmtReportSheet;
    /**
     * Holds the chosen rows; its columns are keyed number, name, id and object, in that order, set
     * up in jbInit.
     */
    protected KDTable tblMain;
    /**
     * Every mouse click on this tree reaches treeMain_mouseClicked through the listener added in
     * jbInit.
     */
    protected KDTree treeMain;
    protected ActionAdd actionAdd = null;
    protected ActionReduce actionReduce = null;
    protected ActionAddAll actionAddAll = null;
    protected ActionReduceAll actionReduceAll = null;
    protected ActionMoveUp actionMoveUp = null;
    protected ActionMoveDown actionMoveDown = null;
    protected ActionMoveTop actionMoveTop = null;
    protected ActionMoveBottom actionMoveBottom = null;
    protected ActionOk actionOk = null;

    public AbstractTaxReportItemSelectedUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // Must precede the title and the nine action constructors, each of which reads its label
        // through resHelper.
        this.resHelper = new ResourceBundleHelper(AbstractTaxReportItemSelectedUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        // Actions are created before the buttons so that each setAction call below gets a non-null
        // action field.
        this.actionAdd = new ActionAdd(this);
        getActionManager().registerAction("actionAdd", actionAdd);
        this.actionReduce = new ActionReduce(this);
        getActionManager().registerAction("actionReduce", actionReduce);
        this.actionAddAll = new ActionAddAll(this);
        getActionManager().registerAction("actionAddAll", actionAddAll);
        this.actionReduceAll = new ActionReduceAll(this);
        getActionManager().registerAction("actionReduceAll", actionReduceAll);
        this.actionMoveUp = new ActionMoveUp(this);
        getActionManager().registerAction("actionMoveUp", actionMoveUp);
        this.actionMoveDown = new ActionMoveDown(this);
        getActionManager().registerAction("actionMoveDown", actionMoveDown);
        this.actionMoveTop = new ActionMoveTop(this);
        getActionManager().registerAction("actionMoveTop", actionMoveTop);
        this.actionMoveBottom = new ActionMoveBottom(this);
        getActionManager().registerAction("actionMoveBottom", actionMoveBottom);
        this.actionOk = new ActionOk(this);
        getActionManager().registerAction("actionOk", actionOk);
        this.btnAdd = new KDWorkButton();
        this.btnAdd.setName("btnAdd");
        this.btnAddAll = new KDWorkButton();
        this.btnAddAll.setName("btnAddAll");
        this.btnMoveBottom = new KDWorkButton();
        this.btnMoveBottom.setName("btnMoveBottom");
        this.btnMoveDown = new KDWorkButton();
        this.btnMoveDown.setName("btnMoveDown");
        this.btnMoveTop = new KDWorkButton();
        this.btnMoveTop.setName("btnMoveTop");
        this.btnMoveUp = new KDWorkButton();
        this.btnMoveUp.setName("btnMoveUp");
        this.btnReduce = new KDWorkButton();
        this.btnReduce.setName("btnReduce");
        this.btnReduceAll = new KDWorkButton();
        this.btnReduceAll.setName("btnReduceAll");
        this.comboItemDim = new KDComboBox();
        this.comboItemDim.setName("comboItemDim");
        // The enum is looked up by a class name held in a plain string, so the compiler cannot
        // check that name.
        this.comboItemDim.addItems(com.dornemex.util.enums.EnumUtils.getEnumList("com.dornemex.eas.tm.td.structure.ReportItemDimensionEnum").toArray());
        this.prmtReportSheet = new KDBizPromptBox();
        this.prmtReportSheet.setName("prmtReportSheet");
        this.tblMain = new KDTable();
        this.tblMain.setName("tblMain");
        // the chosen items: number and name shown, the id and the item itself hidden
        for (String key : new String[] { "number", "name", "id", "object" }) this.tblMain.addColumn().setKey(key);
        // getColumn finds these columns by the keys set in the loop above, so a key renamed there
        // must be renamed here too.
        this.tblMain.getColumn("id").getStyleAttributes().setHided(true);
        this.tblMain.getColumn("object").getStyleAttributes().setHided(true);
        this.treeMain = new KDTree();
        this.treeMain.setName("treeMain");
        // Each button is tied to the action of the same name, so a click runs that action's
        // actionPerformed.
        this.btnAdd.setAction(actionAdd);
        // btnOk is created here rather than with the other buttons; the order makes no difference,
        // since it is first read in initUIToolBarLayout.
        this.btnOk = new KDWorkButton();
        this.btnOk.setName("btnOk");
        this.btnOk.setAction(actionOk);
        this.btnAddAll.setAction(actionAddAll);
        this.btnMoveBottom.setAction(actionMoveBottom);
        this.btnMoveDown.setAction(actionMoveDown);
        this.btnMoveTop.setAction(actionMoveTop);
        this.btnMoveUp.setAction(actionMoveUp);
        this.btnReduce.setAction(actionReduce);
        this.btnReduceAll.setAction(actionReduceAll);
        // The listener fires on every click, single or double; treeMain_mouseClicked has to check
        // the click count itself if it should react to double clicks only. Exceptions go to
        // handUIException as with the actions.
        this.treeMain.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent e) {
                try {
                    treeMain_mouseClicked(e);
                } catch (Exception exc) {
                    handUIException(exc);
                }
            }
        });
        this.registerBindings();
    }

    public void initUIContentLayout()
    {
        // Fixed layout on a 640 by 420 panel: the combo and prompt share the top row at x 10 and x
        // 330, the table fills y 35 to 215, and the tree starts 6 pixels below it, at 221, ending
        // at 401.
        this.setBounds(new Rectangle(10, 10, 640, 420));
        this.setLayout(null);
        comboItemDim.setBounds(new Rectangle(10, 10, 300, 19));
        this.add(comboItemDim, null);
        prmtReportSheet.setBounds(new Rectangle(330, 10, 300, 19));
        this.add(prmtReportSheet, null);
        tblMain.setBounds(new Rectangle(10, 35, 620, 180));
        this.add(tblMain, null);
        treeMain.setBounds(new Rectangle(10, 221, 620, 180));
        this.add(treeMain, null);
        // Set to the bounds' size because, with no layout manager, nothing derives it from the
        // children.
        this.setPreferredSize(new Dimension(640, 420));
    }

    public void initUIToolBarLayout()
    {
        // The base toolbar is built first, so these buttons are appended after whatever it holds,
        // in the order listed with Ok first.
        super.initUIToolBarLayout();
        this.toolBar.add(btnOk);
        this.toolBar.add(btnAdd);
        this.toolBar.add(btnAddAll);
        this.toolBar.add(btnMoveBottom);
        this.toolBar.add(btnMoveDown);
        this.toolBar.add(btnMoveTop);
        this.toolBar.add(btnMoveUp);
        this.toolBar.add(btnReduce);
        this.toolBar.add(btnReduceAll);
    }

    /**
     * No data bindings are registered, and this screen keeps no editData field.
     */
    private void registerBindings()
    {
    }

    /**
     * Returned as a plain string naming the handler class.
     */
    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.td.structure.app.TaxReportItemSelectedUIHandler";
    }

    /**
     * Empty, as are the other eight action hooks and treeMain_mouseClicked below; the buttons do
     * nothing until a subclass overrides them.
     */
    public void actionAdd_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionReduce_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionAddAll_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionReduceAll_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionMoveUp_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionMoveDown_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionMoveTop_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionMoveBottom_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionOk_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /**
     * Protected, unlike the public action hooks; it is called from the anonymous mouse listener
     * added in jbInit.
     */
    protected void treeMain_mouseClicked(java.awt.event.MouseEvent e) throws Exception
    {
    }

    /**
     * Metadata key built on each call from this screen's package and UI name.
     */
    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.td.structure.client", "TaxReportItemSelectedUI");
    }

    /**
     * Action for btnAdd: labelled from ActionAdd.NAME, and its actionPerformed calls
     * actionAdd_actionPerformed on the enclosing screen.
     */
    protected class ActionAdd extends ItemAction
    {
        public ActionAdd()
        {
            this(null);
        }

        /**
         * jbInit passes the screen itself as the owner; the no-argument form passes null instead.
         */
        public ActionAdd(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionAdd.NAME"));
        }

        /**
         * Any Exception thrown by the hook is passed to handUIException, so the click never hands
         * a checked or runtime exception back to its caller.
         */
        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractTaxReportItemSelectedUI.this.actionAdd_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Action for btnReduce, labelled from ActionReduce.NAME, with the same forwarding and
     * exception handling as ActionAdd.
     */
    protected class ActionReduce extends ItemAction
    {
        public ActionReduce()
        {
            this(null);
        }

        public ActionReduce(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionReduce.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractTaxReportItemSelectedUI.this.actionReduce_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Action for btnAddAll, labelled from ActionAddAll.NAME; forwards to
     * actionAddAll_actionPerformed.
     */
    protected class ActionAddAll extends ItemAction
    {
        public ActionAddAll()
        {
            this(null);
        }

        public ActionAddAll(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionAddAll.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractTaxReportItemSelectedUI.this.actionAddAll_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Action for btnReduceAll, labelled from ActionReduceAll.NAME; forwards to
     * actionReduceAll_actionPerformed.
     */
    protected class ActionReduceAll extends ItemAction
    {
        public ActionReduceAll()
        {
            this(null);
        }

        public ActionReduceAll(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionReduceAll.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractTaxReportItemSelectedUI.this.actionReduceAll_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Action for btnMoveUp, labelled from ActionMoveUp.NAME; forwards to
     * actionMoveUp_actionPerformed.
     */
    protected class ActionMoveUp extends ItemAction
    {
        public ActionMoveUp()
        {
            this(null);
        }

        public ActionMoveUp(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionMoveUp.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractTaxReportItemSelectedUI.this.actionMoveUp_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Action for btnMoveDown, labelled from ActionMoveDown.NAME; forwards to
     * actionMoveDown_actionPerformed.
     */
    protected class ActionMoveDown extends ItemAction
    {
        public ActionMoveDown()
        {
            this(null);
        }

        public ActionMoveDown(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionMoveDown.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractTaxReportItemSelectedUI.this.actionMoveDown_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Action for btnMoveTop, labelled from ActionMoveTop.NAME; forwards to
     * actionMoveTop_actionPerformed.
     */
    protected class ActionMoveTop extends ItemAction
    {
        public ActionMoveTop()
        {
            this(null);
        }

        public ActionMoveTop(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionMoveTop.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractTaxReportItemSelectedUI.this.actionMoveTop_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Action for btnMoveBottom, labelled from ActionMoveBottom.NAME; forwards to
     * actionMoveBottom_actionPerformed.
     */
    protected class ActionMoveBottom extends ItemAction
    {
        public ActionMoveBottom()
        {
            this(null);
        }

        public ActionMoveBottom(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionMoveBottom.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractTaxReportItemSelectedUI.this.actionMoveBottom_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Action for btnOk, labelled from ActionOk.NAME; forwards to actionOk_actionPerformed, with
     * the same exception handling as the others.
     */
    protected class ActionOk extends ItemAction
    {
        public ActionOk()
        {
            this(null);
        }

        public ActionOk(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionOk.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractTaxReportItemSelectedUI.this.actionOk_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }
}
