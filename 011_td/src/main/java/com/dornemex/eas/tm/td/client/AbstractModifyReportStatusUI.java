/*
 * Builds a small screen with one combo box, cbDraftStatus, and an actionOk action whose handler is
 * an overridable hook. jbInit loads the bundle, then creates and registers the action before
 * creating the combo box. No items and no bindings are added here.
 */
package com.dornemex.eas.tm.td.client;

import com.dornemex.bos.ctrl.swing.KDComboBox;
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
 * Generated base of ModifyReportStatusUI (screen): the controls, actions and event hooks the screen uses,
 * on top of CoreUI.
 */
public abstract class AbstractModifyReportStatusUI extends CoreUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractModifyReportStatusUI.class);
    protected KDComboBox cbDraftStatus;
    protected ActionOk actionOk = null;

    public AbstractModifyReportStatusUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // Must precede new ActionOk, whose constructor reads its name from resHelper.
        this.resHelper = new ResourceBundleHelper(AbstractModifyReportStatusUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.actionOk = new ActionOk(this);
        getActionManager().registerAction("actionOk", actionOk);
        this.cbDraftStatus = new KDComboBox();
        this.cbDraftStatus.setName("cbDraftStatus");
        this.registerBindings();
    }

    public void initUIContentLayout()
    {
        // The combo box sits at 10,10 with width 300 on a 640 by 420 panel that has no layout
        // manager.
        this.setBounds(new Rectangle(10, 10, 640, 420));
        this.setLayout(null);
        cbDraftStatus.setBounds(new Rectangle(10, 10, 300, 19));
        this.add(cbDraftStatus, null);
        this.setPreferredSize(new Dimension(640, 420));
    }

    private void registerBindings()
    {
    }

    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.td.app.ModifyReportStatusUIHandler";
    }

    /**
     * Empty unless overridden; ActionOk.actionPerformed calls it and hands exceptions to
     * handUIException.
     */
    public void actionOk_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.td.client", "ModifyReportStatusUI");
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

        /**
         * Exceptions from the hook are shown through handUIException rather than leaving the event
         * handler.
         */
        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractModifyReportStatusUI.this.actionOk_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }
}
