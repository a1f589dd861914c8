/*
 * Extends DraftItemEditUI. The constructor sets resHelper via jbInit before initUIP, and
 * getMetaDataPK gives the screen's fixed metadata key.
 */
package com.dornemex.eas.tm.td.taxes.eit.client;

import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.tm.td.basedata.client.DraftItemEditUI;
import org.apache.log4j.Logger;

/**
 * Generated base of EitDraftItemEditUI (edit form): the controls, actions and event hooks the screen uses,
 * on top of DraftItemEditUI.
 */
public abstract class AbstractEitDraftItemEditUI extends DraftItemEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractEitDraftItemEditUI.class);

    public AbstractEitDraftItemEditUI() throws Exception
    {
        super();
        // initUIP depends on running after jbInit has assigned resHelper. Any Exception from
        // either aborts construction.
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // The helper is tied to this abstract class's name for all subclasses, and it replaces any
        // resHelper value set by super().
        this.resHelper = new ResourceBundleHelper(AbstractEitDraftItemEditUI.class.getName());
        this.registerBindings();
    }

    private void registerBindings()
    {
    }

    public IMetaDataPK getMetaDataPK()
    {
        // A new key is built on each call from this package and the screen name minus the Abstract
        // prefix.
        return new MetaDataPK("com.dornemex.eas.tm.td.taxes.eit.client", "EitDraftItemEditUI");
    }
}
