/*
 * Generated layer of the sales-tax draft-item tax draft edit form over TaxDraftEditUI.
 * Construction runs the inherited constructor, then jbInit, then initUIP. jbInit puts this class's
 * bundle into resHelper and calls registerBindings, which has nothing to bind.
 */
package com.dornemex.eas.tm.td.taxes.st.client;

import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.tm.td.client.TaxDraftEditUI;
import org.apache.log4j.Logger;

/**
 * Generated base of StDraftItemTaxDraftEditUI (edit form): the controls, actions and event hooks the screen uses,
 * on top of TaxDraftEditUI.
 */
public abstract class AbstractStDraftItemTaxDraftEditUI extends TaxDraftEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractStDraftItemTaxDraftEditUI.class);

    public AbstractStDraftItemTaxDraftEditUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        this.resHelper = new ResourceBundleHelper(AbstractStDraftItemTaxDraftEditUI.class.getName());
        this.registerBindings();
    }

    private void registerBindings()
    {
    }

    public IMetaDataPK getMetaDataPK()
    {
        // A new key of package and screen name, built on each call, identifies this form's own
        // metadata.
        return new MetaDataPK("com.dornemex.eas.tm.td.taxes.st.client", "StDraftItemTaxDraftEditUI");
    }
}
