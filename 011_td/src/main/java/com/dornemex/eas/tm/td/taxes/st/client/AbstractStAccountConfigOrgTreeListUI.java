/*
 * Generated layer of the sales-tax account configuration org-tree list over
 * AccountConfigOrgTreeListUI. The constructor order is the inherited constructor, then jbInit,
 * then initUIP. jbInit puts the bundle named after this class into resHelper and calls
 * registerBindings, which registers nothing.
 */
package com.dornemex.eas.tm.td.taxes.st.client;

import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.tm.td.basedata.client.AccountConfigOrgTreeListUI;
import org.apache.log4j.Logger;

/**
 * Generated base of StAccountConfigOrgTreeListUI (list): the controls, actions and event hooks the screen uses,
 * on top of AccountConfigOrgTreeListUI.
 */
public abstract class AbstractStAccountConfigOrgTreeListUI extends AccountConfigOrgTreeListUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractStAccountConfigOrgTreeListUI.class);

    public AbstractStAccountConfigOrgTreeListUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        this.resHelper = new ResourceBundleHelper(AbstractStAccountConfigOrgTreeListUI.class.getName());
        this.registerBindings();
    }

    private void registerBindings()
    {
    }

    public IMetaDataPK getMetaDataPK()
    {
        // Names this list's metadata by package and list name; a fresh key object comes back on
        // every call.
        return new MetaDataPK("com.dornemex.eas.tm.td.taxes.st.client", "StAccountConfigOrgTreeListUI");
    }
}
