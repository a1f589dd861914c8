/*
 * Wraps AccountConfigOrgTreeListUI with no extra controls or actions; the constructor runs parent
 * setup, resource loading and initUIP in order, and only the metadata key is overridden, so the
 * handler name is the parent's.
 */
package com.dornemex.eas.tm.td.taxes.ct.client;

import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.tm.td.basedata.client.AccountConfigOrgTreeListUI;
import org.apache.log4j.Logger;

/**
 * Generated base of CtAccountConfigOrgTreeListUI (list): the controls, actions and event hooks the screen uses,
 * on top of AccountConfigOrgTreeListUI.
 */
public abstract class AbstractCtAccountConfigOrgTreeListUI extends AccountConfigOrgTreeListUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractCtAccountConfigOrgTreeListUI.class);

    public AbstractCtAccountConfigOrgTreeListUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // Must come before initUIP, so any bundle lookup made there sees this class's entries.
        this.resHelper = new ResourceBundleHelper(AbstractCtAccountConfigOrgTreeListUI.class.getName());
        this.registerBindings();
    }

    private void registerBindings()
    {
    }

    public IMetaDataPK getMetaDataPK()
    {
        // Identifies the CtAccountConfigOrgTreeListUI screen within the client package.
        return new MetaDataPK("com.dornemex.eas.tm.td.taxes.ct.client", "CtAccountConfigOrgTreeListUI");
    }
}
