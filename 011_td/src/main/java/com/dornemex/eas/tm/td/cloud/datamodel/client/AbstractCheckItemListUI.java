/*
 * Minimal base of the check item list screen on CheckBaseListUI. The constructor runs the
 * superclass constructor, then jbInit, which switches resHelper to this class's bundle, then
 * initUIP. The class adds no controls or actions of its own and fixes only the handler class name
 * and the metadata key.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.client;

import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import org.apache.log4j.Logger;

/**
 * Generated base of CheckItemListUI (list): the controls, actions and event hooks the screen uses,
 * on top of CheckBaseListUI.
 */
public abstract class AbstractCheckItemListUI extends CheckBaseListUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractCheckItemListUI.class);

    public AbstractCheckItemListUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // This class sets no title or labels itself, so the new bundle is used only by later
        // lookups through resHelper.
        this.resHelper = new ResourceBundleHelper(AbstractCheckItemListUI.class.getName());
        this.registerBindings();
    }

    private void registerBindings()
    {
    }

    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.td.cloud.datamodel.app.CheckItemListUIHandler";
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.td.cloud.datamodel.client", "CheckItemListUI");
    }
}
