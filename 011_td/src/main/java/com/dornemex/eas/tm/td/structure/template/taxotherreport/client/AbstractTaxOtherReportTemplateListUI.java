/*
 * Builds a list screen whose only content is the main table in a scroll pane, plus one menu action
 * that forwards to an overridable hook. The constructor runs the superclass setup, then jbInit,
 * then initUIP. jbInit must load the resource bundle before it builds the action, because the
 * action's constructor reads its display name from that bundle. The action is registered under the
 * key actionEditHeader, and any exception thrown by its hook goes to handUIException instead of
 * escaping the Swing event.
 */
package com.dornemex.eas.tm.td.structure.template.taxotherreport.client;

import com.dornemex.bos.ctrl.swing.KDPanel;
import com.dornemex.bos.ctrl.swing.KDScrollPane;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.client.ListUI;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import org.apache.log4j.Logger;

/**
 * Generated base of TaxOtherReportTemplateListUI (list): the controls, actions and event hooks the screen uses,
 * on top of ListUI.
 */
public abstract class AbstractTaxOtherReportTemplateListUI extends ListUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractTaxOtherReportTemplateListUI.class);
    protected ActionEditHeader actionEditHeader = null;

    public AbstractTaxOtherReportTemplateListUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // Keyed by this abstract class's name rather than getClass(), so the title and action name
        // come from this bundle even when a subclass is created.
        this.resHelper = new ResourceBundleHelper(AbstractTaxOtherReportTemplateListUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.actionEditHeader = new ActionEditHeader(this);
        getActionManager().registerAction("actionEditHeader", actionEditHeader);
        this.registerBindings();
    }

    public void initUIContentLayout()
    {
        this.setLayout(new BorderLayout(0, 0));
        // These are only the initial bounds; BorderLayout's center region stretches the scroll
        // pane over the whole panel, so the table takes all free space.
        this.setBounds(new Rectangle(10, 10, 1013, 629));
        this.add(new KDScrollPane(tblMain), BorderLayout.CENTER);
    }

    private void registerBindings()
    {
    }

    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.td.structure.template.taxotherreport.app.TaxOtherReportTemplateListUIHandler";
    }

    /**
     * Empty here, but ActionEditHeader calls it on every trigger, so a subclass override supplies
     * what the action does.
     */
    public void actionEditHeader_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.td.structure.template.taxotherreport.client", "TaxOtherReportTemplateListUI");
    }

    protected class ActionEditHeader extends ItemAction
    {
        public ActionEditHeader()
        {
            this(null);
        }

        public ActionEditHeader(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionEditHeader.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractTaxOtherReportTemplateListUI.this.actionEditHeader_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }
}
