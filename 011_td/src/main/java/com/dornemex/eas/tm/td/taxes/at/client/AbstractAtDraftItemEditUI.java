/*
 * Extends DraftItemEditUI with no extra controls: the constructor runs the parent setup, swaps in
 * this class's resource bundle, then calls initUIP, and the class reports its handler class name
 * and metadata key.
 */
package com.dornemex.eas.tm.td.taxes.at.client;

import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.tm.td.basedata.client.DraftItemEditUI;
import org.apache.log4j.Logger;

/**
 * Generated base of AtDraftItemEditUI (edit form): the controls, actions and event hooks the screen uses,
 * on top of DraftItemEditUI.
 */
public abstract class AbstractAtDraftItemEditUI extends DraftItemEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractAtDraftItemEditUI.class);

    public AbstractAtDraftItemEditUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // Runs after super() returns, so this bundle replaces any helper the parent constructor
        // stored.
        this.resHelper = new ResourceBundleHelper(AbstractAtDraftItemEditUI.class.getName());
        this.registerBindings();
    }

    private void registerBindings()
    {
    }

    public String getUIHandlerClassName()
    {
        // This is a plain string rather than a class literal, so the compiler does not catch a
        // renamed handler class.
        return "com.dornemex.eas.tm.td.taxes.at.app.AtDraftItemEditUIHandler";
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.td.taxes.at.client", "AtDraftItemEditUI");
    }
}
