/*
 * Wraps DraftItemOrgTreeListUI without new controls or actions; its constructor runs parent setup,
 * resource loading and initUIP in that order, and it supplies the handler name and metadata key
 * for the screen.
 */
package com.dornemex.eas.tm.td.taxes.at.client;

import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.tm.td.basedata.client.DraftItemOrgTreeListUI;
import org.apache.log4j.Logger;

/**
 * Generated base of AtDraftItemOrgTreeListUI (list): the controls, actions and event hooks the screen uses,
 * on top of DraftItemOrgTreeListUI.
 */
public abstract class AbstractAtDraftItemOrgTreeListUI extends DraftItemOrgTreeListUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractAtDraftItemOrgTreeListUI.class);

    public AbstractAtDraftItemOrgTreeListUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // Must stay before initUIP, so anything in that call that reads resHelper sees this
        // class's bundle.
        this.resHelper = new ResourceBundleHelper(AbstractAtDraftItemOrgTreeListUI.class.getName());
        this.registerBindings();
    }

    private void registerBindings()
    {
    }

    public String getUIHandlerClassName()
    {
        // Names a class in the app package by string, so a typo shows up only at run time.
        return "com.dornemex.eas.tm.td.taxes.at.app.AtDraftItemOrgTreeListUIHandler";
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.td.taxes.at.client", "AtDraftItemOrgTreeListUI");
    }
}
