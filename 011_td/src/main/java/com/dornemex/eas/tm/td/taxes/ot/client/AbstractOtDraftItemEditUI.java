/*
 * Abstract layer of the OtDraftItemEditUI form over DraftItemEditUI; construction installs a
 * resource bundle named after this class, and the metadata key names the concrete screen.
 */
package com.dornemex.eas.tm.td.taxes.ot.client;

import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.tm.td.basedata.client.DraftItemEditUI;
import org.apache.log4j.Logger;

/**
 * Generated base of OtDraftItemEditUI: the draft item editor of DraftItemEditUI with this
 * screen's resources and metadata.
 */
public abstract class AbstractOtDraftItemEditUI extends DraftItemEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractOtDraftItemEditUI.class);

    public AbstractOtDraftItemEditUI() throws Exception
    {
        super();
        // jbInit only assigns the resource helper; as it runs after super(), that helper replaces
        // the parent's resHelper, and it is set before initUIP is called.
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        this.resHelper = new ResourceBundleHelper(AbstractOtDraftItemEditUI.class.getName());
    }

    /**
     * Returns a new key of this package and OtDraftItemEditUI, the class name without the Abstract
     * prefix.
     */
    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.td.taxes.ot.client", "OtDraftItemEditUI");
    }
}
