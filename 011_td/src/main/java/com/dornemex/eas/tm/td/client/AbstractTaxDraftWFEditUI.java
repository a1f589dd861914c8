/*
 * Adds one action to the inherited edit form: jbInit switches resHelper to this class's bundle,
 * builds actionViewReport with its caption from it and registers it, and the action forwards to an
 * empty actionViewReport_actionPerformed hook, sending any exception to handUIException.
 */
package com.dornemex.eas.tm.td.client;

import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import java.awt.event.ActionEvent;
import org.apache.log4j.Logger;

/**
 * Generated base of TaxDraftWFEditUI (edit form): the controls, actions and event hooks the screen uses,
 * on top of TaxDraftEditUI.
 */
public abstract class AbstractTaxDraftWFEditUI extends TaxDraftEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractTaxDraftWFEditUI.class);
    protected ActionViewReport actionViewReport = null;

    public AbstractTaxDraftWFEditUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // Replaces whatever helper resHelper held after super(), so the ActionViewReport caption
        // is read from this class's bundle.
        this.resHelper = new ResourceBundleHelper(AbstractTaxDraftWFEditUI.class.getName());
        this.actionViewReport = new ActionViewReport(this);
        getActionManager().registerAction("actionViewReport", actionViewReport);
        this.registerBindings();
    }

    private void registerBindings()
    {
    }

    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.td.app.TaxDraftWFEditUIHandler";
    }

    /**
     * Does nothing here; overriding it gives actionViewReport its behavior.
     */
    public void actionViewReport_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public IMetaDataPK getMetaDataPK()
    {
        // Pairs this package with the name TaxDraftWFEditUI.
        return new MetaDataPK("com.dornemex.eas.tm.td.client", "TaxDraftWFEditUI");
    }

    protected class ActionViewReport extends ItemAction
    {
        public ActionViewReport()
        {
            this(null);
        }

        public ActionViewReport(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionViewReport.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                // Any exception from the hook goes to handUIException rather than out of
                // actionPerformed.
                AbstractTaxDraftWFEditUI.this.actionViewReport_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }
}
