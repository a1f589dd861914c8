/*
 * Lays out a screen with two editor panes, two scroll panes and a tabbed pane stacked vertically,
 * plus a toolbar button bound to actionOk. jbInit loads the bundle, creates and registers the
 * action, builds the components and gives btnOk its action. initUIContentLayout then places the
 * components, and initUIToolBarLayout adds btnOk after the inherited toolbar items. Pressing btnOk
 * reaches actionOk_actionPerformed through ActionOk.
 */
package com.dornemex.eas.tm.td.client;

import com.dornemex.bos.ctrl.swing.KDEditorPane;
import com.dornemex.bos.ctrl.swing.KDScrollPane;
import com.dornemex.bos.ctrl.swing.KDTabbedPane;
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
 * Generated base of ShowEditorPanelUI (screen): the controls, actions and event hooks the screen uses,
 * on top of CoreUI.
 */
public abstract class AbstractShowEditorPanelUI extends CoreUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractShowEditorPanelUI.class);
    protected KDEditorPane accountEditPanel;
    protected KDWorkButton btnOk;
    protected KDEditorPane itemEditorPane;
    protected KDScrollPane kDScrollPane1;
    protected KDScrollPane kDScrollPane2;
    protected KDTabbedPane kDTabbedPane1;
    protected ActionOk actionOk = null;

    public AbstractShowEditorPanelUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // Must come before new ActionOk, whose constructor reads its name from resHelper.
        this.resHelper = new ResourceBundleHelper(AbstractShowEditorPanelUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.actionOk = new ActionOk(this);
        getActionManager().registerAction("actionOk", actionOk);
        this.accountEditPanel = new KDEditorPane();
        this.accountEditPanel.setName("accountEditPanel");
        this.btnOk = new KDWorkButton();
        this.btnOk.setName("btnOk");
        this.itemEditorPane = new KDEditorPane();
        this.itemEditorPane.setName("itemEditorPane");
        this.kDScrollPane1 = new KDScrollPane();
        this.kDScrollPane1.setName("kDScrollPane1");
        this.kDScrollPane2 = new KDScrollPane();
        this.kDScrollPane2.setName("kDScrollPane2");
        this.kDTabbedPane1 = new KDTabbedPane();
        this.kDTabbedPane1.setName("kDTabbedPane1");
        // btnOk takes its label and click handling from actionOk, so actionOk has to be created
        // above first.
        this.btnOk.setAction(actionOk);
        this.registerBindings();
    }

    public void initUIContentLayout()
    {
        // Five blocks, each 620 by 180, with 6-pixel gaps at y 10, 196, 382, 568 and 754; the last
        // ends at 934, so the 950-pixel height leaves 16 pixels below it.
        this.setBounds(new Rectangle(10, 10, 640, 950));
        this.setLayout(null);
        accountEditPanel.setBounds(new Rectangle(10, 10, 620, 180));
        this.add(accountEditPanel, null);
        itemEditorPane.setBounds(new Rectangle(10, 196, 620, 180));
        this.add(itemEditorPane, null);
        kDScrollPane1.setBounds(new Rectangle(10, 382, 620, 180));
        this.add(kDScrollPane1, null);
        kDScrollPane2.setBounds(new Rectangle(10, 568, 620, 180));
        this.add(kDScrollPane2, null);
        kDTabbedPane1.setBounds(new Rectangle(10, 754, 620, 180));
        this.add(kDTabbedPane1, null);
        this.setPreferredSize(new Dimension(640, 950));
    }

    /**
     * Calls the superclass first so btnOk lands after the inherited toolbar items.
     */
    public void initUIToolBarLayout()
    {
        super.initUIToolBarLayout();
        this.toolBar.add(btnOk);
    }

    private void registerBindings()
    {
    }

    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.td.app.ShowEditorPanelUIHandler";
    }

    /**
     * Empty unless overridden; reached from btnOk, with any exception sent to handUIException.
     */
    public void actionOk_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.td.client", "ShowEditorPanelUI");
    }

    /**
     * The display name comes from the bundle key ActionOk.NAME, and actionPerformed delegates to
     * actionOk_actionPerformed.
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
                AbstractShowEditorPanelUI.this.actionOk_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }
}
