/*
 * Sets up the base screen of a formula wizard: one table placed absolutely in a 640 by 420 panel,
 * a clear button on the toolbar, and OK and clear actions. jbInit creates the actions first, then
 * the button and the table. It wires the button to the clear action and the table's edit-stopped
 * event to a hook, and the constructor calls initUIP last. Every event, whether an action click or
 * a finished cell edit, ends in an empty overridable method, and exceptions from those methods go
 * to handUIException.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.client;

import com.dornemex.bos.ctrl.kdf.table.KDTable;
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
 * Generated base of FormulaWizardUI (screen): the controls, actions and event hooks the screen uses,
 * on top of CoreUI.
 */
public abstract class AbstractFormulaWizardUI extends CoreUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractFormulaWizardUI.class);
    protected KDWorkButton btnClear;
    protected KDTable kDTable;
    protected ActionOk actionOk = null;
    protected ActionClear actionClear = null;

    public AbstractFormulaWizardUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        this.resHelper = new ResourceBundleHelper(AbstractFormulaWizardUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        // The actions are created after resHelper is set, since their constructors read their
        // names from it.
        this.actionOk = new ActionOk(this);
        getActionManager().registerAction("actionOk", actionOk);
        this.actionClear = new ActionClear(this);
        getActionManager().registerAction("actionClear", actionClear);
        this.btnClear = new KDWorkButton();
        this.btnClear.setName("btnClear");
        this.kDTable = new KDTable();
        this.kDTable.setName("kDTable");
        // Setting the action on the button makes a click run ActionClear.actionPerformed, which in
        // turn calls actionClear_actionPerformed.
        this.btnClear.setAction(actionClear);
        // The adapter only overrides editStopped, so only finished edits reach
        // kDTable_editStopped; other edit events fall to the adapter's empty defaults.
        this.kDTable.addKDTEditListener(new com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter() {
            public void editStopped(com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent e) {
                try {
                    kDTable_editStopped(e);
                } catch (Exception exc) {
                    handUIException(exc);
                }
            }
        });
        this.registerBindings();
    }

    public void initUIContentLayout()
    {
        this.setBounds(new Rectangle(10, 10, 640, 420));
        // With a null layout every child needs explicit bounds, so the table gets (10, 10, 620,
        // 180), leaving a 10 pixel margin on each side of the 640 wide panel.
        this.setLayout(null);
        kDTable.setBounds(new Rectangle(10, 10, 620, 180));
        this.add(kDTable, null);
        this.setPreferredSize(new Dimension(640, 420));
    }

    public void initUIToolBarLayout()
    {
        // The inherited toolbar is built first, so btnClear is appended after its existing items.
        super.initUIToolBarLayout();
        this.toolBar.add(btnClear);
    }

    private void registerBindings()
    {
    }

    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.td.cloud.datamodel.app.FormulaWizardUIHandler";
    }

    /**
     * Empty hook for the OK action, reached through ActionOk; a subclass overrides it.
     */
    public void actionOk_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionClear_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /**
     * Called each time a cell edit in kDTable ends; does nothing unless overridden.
     */
    protected void kDTable_editStopped(com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent e) throws Exception
    {
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.td.cloud.datamodel.client", "FormulaWizardUI");
    }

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
                AbstractFormulaWizardUI.this.actionOk_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    protected class ActionClear extends ItemAction
    {
        public ActionClear()
        {
            this(null);
        }

        public ActionClear(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionClear.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractFormulaWizardUI.this.actionClear_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }
}
