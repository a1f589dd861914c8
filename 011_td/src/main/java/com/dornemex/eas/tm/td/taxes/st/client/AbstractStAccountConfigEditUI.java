/*
 * Generated layer of the sales-tax account configuration edit form over AccountConfigEditUI. The
 * constructor calls the inherited constructor, then jbInit, then initUIP. jbInit loads the
 * resource bundle named after this class into resHelper and calls registerBindings, which binds
 * nothing.
 */
package com.dornemex.eas.tm.td.taxes.st.client;

import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.tm.td.basedata.client.AccountConfigEditUI;
import org.apache.log4j.Logger;

/**
 * Generated base of StAccountConfigEditUI (edit form): the controls, actions and event hooks the screen uses,
 * on top of AccountConfigEditUI.
 */
public abstract class AbstractStAccountConfigEditUI extends AccountConfigEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractStAccountConfigEditUI.class);

    public AbstractStAccountConfigEditUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        this.resHelper = new ResourceBundleHelper(AbstractStAccountConfigEditUI.class.getName());
        this.registerBindings();
    }

    private void registerBindings()
    {
    }

    public IMetaDataPK getMetaDataPK()
    {
        // Returns a new key of package and screen name each time, so the form resolves to its own
        // metadata.
        return new MetaDataPK("com.dornemex.eas.tm.td.taxes.st.client", "StAccountConfigEditUI");
    }
}
