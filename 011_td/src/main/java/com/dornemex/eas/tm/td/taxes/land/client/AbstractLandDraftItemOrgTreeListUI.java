/*
 * Abstract layer of the LandDraftItemOrgTreeListUI list over DraftItemOrgTreeListUI; construction
 * installs a resource bundle named after this class, and the metadata key identifies the concrete
 * organisation tree list.
 */
package com.dornemex.eas.tm.td.taxes.land.client;

import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.tm.td.basedata.client.DraftItemOrgTreeListUI;
import org.apache.log4j.Logger;

/**
 * Generated base of LandDraftItemOrgTreeListUI (list): the controls, actions and event hooks the screen uses,
 * on top of DraftItemOrgTreeListUI.
 */
public abstract class AbstractLandDraftItemOrgTreeListUI extends DraftItemOrgTreeListUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractLandDraftItemOrgTreeListUI.class);

    public AbstractLandDraftItemOrgTreeListUI() throws Exception
    {
        super();
        // Runs between super() and initUIP, so the helper it sets replaces the parent's resHelper
        // and is already in place when initUIP executes.
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        this.resHelper = new ResourceBundleHelper(AbstractLandDraftItemOrgTreeListUI.class.getName());
        this.registerBindings();
    }

    private void registerBindings()
    {
    }

    /**
     * Key of this package and LandDraftItemOrgTreeListUI, the class name with the Abstract prefix
     * removed, rebuilt on each call.
     */
    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.td.taxes.land.client", "LandDraftItemOrgTreeListUI");
    }
}
