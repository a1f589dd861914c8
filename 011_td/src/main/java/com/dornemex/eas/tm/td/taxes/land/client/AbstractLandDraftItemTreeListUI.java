/*
 * Abstract layer of the LandDraftItemTreeListUI list over DraftItemTreeListUI; it installs a
 * resource bundle named after this class and reports the metadata key identifying the concrete
 * tree list screen.
 */
package com.dornemex.eas.tm.td.taxes.land.client;

import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.tm.td.basedata.client.DraftItemTreeListUI;
import org.apache.log4j.Logger;

/**
 * Generated base of LandDraftItemTreeListUI (list): the controls, actions and event hooks the screen uses,
 * on top of DraftItemTreeListUI.
 */
public abstract class AbstractLandDraftItemTreeListUI extends DraftItemTreeListUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractLandDraftItemTreeListUI.class);

    public AbstractLandDraftItemTreeListUI() throws Exception
    {
        super();
        // jbInit follows super(), so its resHelper wins over the parent's, and it ends before
        // initUIP, which thus already has this class's helper set.
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        this.resHelper = new ResourceBundleHelper(AbstractLandDraftItemTreeListUI.class.getName());
        this.registerBindings();
    }

    private void registerBindings()
    {
    }

    /**
     * Key from this package and LandDraftItemTreeListUI, the class name with the Abstract prefix
     * dropped; new each call.
     */
    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.td.taxes.land.client", "LandDraftItemTreeListUI");
    }
}
