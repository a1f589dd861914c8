/*
 * Supplies the list screen for tax report templates. Besides making the inherited tblMain fill the
 * screen, it builds two item actions and registers both with the action manager under their field
 * names. It also puts the edit-head action on a toolbar button and a menu item. Each action's
 * actionPerformed forwards to an overridable *_actionPerformed hook on the screen and passes any
 * exception to handUIException. New data objects are empty TaxReportTemplateInfo instances.
 */
package com.dornemex.eas.tm.td.structure.client;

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
import com.dornemex.eas.framework.client.ListUI;
import com.dornemex.eas.tm.td.structure.TaxReportTemplateInfo;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import org.apache.log4j.Logger;

/**
 * Generated base of TaxReportTemplateListUI (list): the controls, actions and event hooks the screen uses,
 * on top of ListUI.
 */
public abstract class AbstractTaxReportTemplateListUI extends ListUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractTaxReportTemplateListUI.class);
    protected KDWorkButton btnEditHead;
    protected KDMenuItem menuItemEditHead;
    /**
     * Created in jbInit, this one instance is shared by the button and the menu item, so enabling
     * or disabling it affects both.
     */
    protected ActionEditHead actionEditHead = null;
    protected ActionSynch actionSynch = null;

    public AbstractTaxReportTemplateListUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        this.resHelper = new ResourceBundleHelper(AbstractTaxReportTemplateListUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        // The actions are built after resHelper is assigned because their constructors read their
        // display names from it.
        this.actionEditHead = new ActionEditHead(this);
        getActionManager().registerAction("actionEditHead", actionEditHead);
        this.actionSynch = new ActionSynch(this);
        getActionManager().registerAction("actionSynch", actionSynch);
        this.btnEditHead = new KDWorkButton();
        this.btnEditHead.setName("btnEditHead");
        this.menuItemEditHead = new KDMenuItem();
        this.menuItemEditHead.setName("menuItemEditHead");
        // setAction gives the button and the menu item the action's name and makes both invoke the
        // action when used.
        this.btnEditHead.setAction(actionEditHead);
        this.menuItemEditHead.setAction(actionEditHead);
        this.registerBindings();
    }

    public void initUIContentLayout()
    {
        this.setLayout(new BorderLayout(0, 0));
        this.setBounds(new Rectangle(10, 10, 1013, 629));
        this.add(new KDScrollPane(tblMain), BorderLayout.CENTER);
    }

    public void initUIToolBarLayout()
    {
        // The inherited toolbar is built first, so btnEditHead is appended after its buttons.
        super.initUIToolBarLayout();
        this.toolBar.add(btnEditHead);
    }

    private void registerBindings()
    {
    }

    protected IObjectValue createNewData()
    {
        return new TaxReportTemplateInfo();
    }

    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.td.structure.app.TaxReportTemplateListUIHandler";
    }

    /**
     * Does nothing here, so clicking the button or menu item has no effect unless a subclass
     * overrides this method.
     */
    public void actionEditHead_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /**
     * Also an empty hook; the action registered as actionSynch calls it.
     */
    public void actionSynch_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.td.structure.client", "TaxReportTemplateListUI");
    }

    protected class ActionEditHead extends ItemAction
    {
        public ActionEditHead()
        {
            this(null);
        }

        public ActionEditHead(IUIObject uiObject)
        {
            super(uiObject);
            // The name comes from the enclosing screen's resHelper at construction time, so later
            // changes to resHelper do not rename the action.
            this.putValue(ItemAction.NAME, resHelper.getString("ActionEditHead.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            // actionPerformed cannot throw checked exceptions, so any Exception from the hook goes
            // to handUIException instead of reaching the event thread. Errors still propagate.
            try {
                AbstractTaxReportTemplateListUI.this.actionEditHead_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    protected class ActionSynch extends ItemAction
    {
        public ActionSynch()
        {
            this(null);
        }

        public ActionSynch(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionSynch.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractTaxReportTemplateListUI.this.actionSynch_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }
}
