/*
 * Edit-form base for a tax draft, built on TaxDraftEditUI: construction runs the parent's setup,
 * binds a resource bundle named after this class, then calls initUIP.
 */
package com.dornemex.eas.tm.td.vat.client;

import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.tm.td.client.TaxDraftEditUI;
import org.apache.log4j.Logger;

/**
 * Generated base of DraftItemVatTaxDraftEditUI (edit form): the controls, actions and event hooks the screen uses,
 * on top of TaxDraftEditUI.
 */
public abstract class AbstractDraftItemVatTaxDraftEditUI extends TaxDraftEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractDraftItemVatTaxDraftEditUI.class);

    public AbstractDraftItemVatTaxDraftEditUI() throws Exception
    {
        super();
        // Must follow super() so its resHelper replaces whatever the parent left there, and must
        // precede initUIP so the helper is already in place for that step.
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        this.resHelper = new ResourceBundleHelper(AbstractDraftItemVatTaxDraftEditUI.class.getName());
        this.registerBindings();
    }

    private void registerBindings()
    {
    }

    public IMetaDataPK getMetaDataPK()
    {
        // Built anew on each call from the package and the concrete form's name, which lacks this
        // class's Abstract prefix.
        return new MetaDataPK("com.dornemex.eas.tm.td.vat.client", "DraftItemVatTaxDraftEditUI");
    }
}
