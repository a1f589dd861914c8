/*
 * Extends TaxDraftListUI with a three-step construction: super(), then jbInit assigning resHelper,
 * then initUIP. getMetaDataPK supplies the screen's metadata key.
 */
package com.dornemex.eas.tm.td.taxes.eit.client;

import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.tm.td.client.TaxDraftListUI;
import org.apache.log4j.Logger;

/**
 * Generated base of AnnualEitTaxDeclareTaxDraftListUI (list): the controls, actions and event hooks the screen uses,
 * on top of TaxDraftListUI.
 */
public abstract class AbstractAnnualEitTaxDeclareTaxDraftListUI extends TaxDraftListUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractAnnualEitTaxDeclareTaxDraftListUI.class);

    public AbstractAnnualEitTaxDeclareTaxDraftListUI() throws Exception
    {
        super();
        // This order is required: initUIP runs only once resHelper is set by jbInit. Exceptions
        // from these calls propagate and abort creation.
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // Keyed on this abstract class for all subclasses, the helper replaces whatever resHelper
        // held after super() returned.
        this.resHelper = new ResourceBundleHelper(AbstractAnnualEitTaxDeclareTaxDraftListUI.class.getName());
        this.registerBindings();
    }

    private void registerBindings()
    {
    }

    public IMetaDataPK getMetaDataPK()
    {
        // Every call returns a new key built from this package and the screen name without the
        // Abstract prefix, and subclasses inherit it unless they override it.
        return new MetaDataPK("com.dornemex.eas.tm.td.taxes.eit.client", "AnnualEitTaxDeclareTaxDraftListUI");
    }
}
