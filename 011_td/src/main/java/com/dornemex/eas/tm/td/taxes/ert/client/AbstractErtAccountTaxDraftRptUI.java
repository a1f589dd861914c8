/*
 * Builds on TaxDraftRptUI. super() runs first, jbInit binds resHelper to this class, initUIP
 * follows, and getMetaDataPK returns the screen's fixed key.
 */
package com.dornemex.eas.tm.td.taxes.ert.client;

import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.tm.td.client.TaxDraftRptUI;
import org.apache.log4j.Logger;

/**
 * Generated base of ErtAccountTaxDraftRptUI (screen): the controls, actions and event hooks the screen uses,
 * on top of TaxDraftRptUI.
 */
public abstract class AbstractErtAccountTaxDraftRptUI extends TaxDraftRptUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractErtAccountTaxDraftRptUI.class);

    public AbstractErtAccountTaxDraftRptUI() throws Exception
    {
        super();
        // This order guarantees resHelper is set before initUIP runs. Any Exception propagates,
        // and construction fails.
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // The class literal keeps the resource name on this abstract class for every subclass. It
        // replaces whatever super() put in resHelper.
        this.resHelper = new ResourceBundleHelper(AbstractErtAccountTaxDraftRptUI.class.getName());
        this.registerBindings();
    }

    private void registerBindings()
    {
    }

    public IMetaDataPK getMetaDataPK()
    {
        // Each call returns a new key from this package and the screen name without the Abstract
        // prefix.
        return new MetaDataPK("com.dornemex.eas.tm.td.taxes.ert.client", "ErtAccountTaxDraftRptUI");
    }
}
