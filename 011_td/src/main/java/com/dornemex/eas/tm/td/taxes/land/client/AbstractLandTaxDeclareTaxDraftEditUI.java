/*
 * Abstract layer of the LandTaxDeclareTaxDraftEditUI form over TaxDraftEditUI; construction
 * installs a resource bundle named after this class, and the metadata key identifies the concrete
 * land tax declaration editor screen.
 */
package com.dornemex.eas.tm.td.taxes.land.client;

import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.tm.td.client.TaxDraftEditUI;
import org.apache.log4j.Logger;

/**
 * Generated base of LandTaxDeclareTaxDraftEditUI (edit form): the controls, actions and event hooks the screen uses,
 * on top of TaxDraftEditUI.
 */
public abstract class AbstractLandTaxDeclareTaxDraftEditUI extends TaxDraftEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractLandTaxDeclareTaxDraftEditUI.class);

    public AbstractLandTaxDeclareTaxDraftEditUI() throws Exception
    {
        super();
        // Order is super(), jbInit, initUIP: the helper set in jbInit replaces the parent's
        // resHelper and is already assigned when initUIP starts.
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        this.resHelper = new ResourceBundleHelper(AbstractLandTaxDeclareTaxDraftEditUI.class.getName());
        this.registerBindings();
    }

    private void registerBindings()
    {
    }

    /**
     * Builds a new key from this package and LandTaxDeclareTaxDraftEditUI, which is this class's
     * name without Abstract.
     */
    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.td.taxes.land.client", "LandTaxDeclareTaxDraftEditUI");
    }
}
