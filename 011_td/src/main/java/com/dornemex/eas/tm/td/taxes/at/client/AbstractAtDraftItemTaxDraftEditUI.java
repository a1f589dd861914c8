/*
 * Subclasses TaxDraftEditUI without adding controls: the constructor runs the parent constructor,
 * loads this class's resource bundle and calls initUIP, and two accessors give the handler class
 * name and metadata key.
 */
package com.dornemex.eas.tm.td.taxes.at.client;

import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.tm.td.client.TaxDraftEditUI;
import org.apache.log4j.Logger;

/**
 * Generated base of AtDraftItemTaxDraftEditUI (edit form): the controls, actions and event hooks the screen uses,
 * on top of TaxDraftEditUI.
 */
public abstract class AbstractAtDraftItemTaxDraftEditUI extends TaxDraftEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractAtDraftItemTaxDraftEditUI.class);

    public AbstractAtDraftItemTaxDraftEditUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // Set after the superclass constructor, so this helper, keyed by this class's name, is the
        // one left in resHelper when initUIP runs.
        this.resHelper = new ResourceBundleHelper(AbstractAtDraftItemTaxDraftEditUI.class.getName());
        this.registerBindings();
    }

    private void registerBindings()
    {
    }

    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.td.taxes.at.app.AtDraftItemTaxDraftEditUIHandler";
    }

    public IMetaDataPK getMetaDataPK()
    {
        // Identifies the concrete AtDraftItemTaxDraftEditUI screen within the client package, not
        // this abstract base.
        return new MetaDataPK("com.dornemex.eas.tm.td.taxes.at.client", "AtDraftItemTaxDraftEditUI");
    }
}
