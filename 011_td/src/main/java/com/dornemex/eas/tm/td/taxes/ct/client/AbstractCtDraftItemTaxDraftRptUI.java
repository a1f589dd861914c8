/*
 * Layers construction over TaxDraftRptUI. After super(), resHelper is bound to this class, initUIP
 * runs, and getMetaDataPK names the screen for metadata lookup.
 */
package com.dornemex.eas.tm.td.taxes.ct.client;

import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.tm.td.client.TaxDraftRptUI;
import org.apache.log4j.Logger;

/**
 * Generated base of CtDraftItemTaxDraftRptUI (screen): the controls, actions and event hooks the screen uses,
 * on top of TaxDraftRptUI.
 */
public abstract class AbstractCtDraftItemTaxDraftRptUI extends TaxDraftRptUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractCtDraftItemTaxDraftRptUI.class);

    public AbstractCtDraftItemTaxDraftRptUI() throws Exception
    {
        super();
        // This order is required because initUIP runs only after jbInit has set resHelper. Any
        // Exception propagates, and no instance is created.
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // The class literal is used, not getClass(), so subclasses share this resource name, and
        // any value the parent constructor set is replaced.
        this.resHelper = new ResourceBundleHelper(AbstractCtDraftItemTaxDraftRptUI.class.getName());
        this.registerBindings();
    }

    private void registerBindings()
    {
    }

    public IMetaDataPK getMetaDataPK()
    {
        // Each call returns a new object. Subclasses inherit this key unless they override the
        // method.
        return new MetaDataPK("com.dornemex.eas.tm.td.taxes.ct.client", "CtDraftItemTaxDraftRptUI");
    }
}
