/*
 * Specializes TaxReportTemplateListUI for draft item templates by switching to this class's own
 * text bundle and naming a different server handler and metadata entry. jbInit sets no title and
 * creates no controls, so the title, table and actions come from the parent constructor, after
 * which initUIP is called.
 */
package com.dornemex.eas.tm.td.structure.template.draftitem.client;

import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.tm.td.structure.client.TaxReportTemplateListUI;
import org.apache.log4j.Logger;

/**
 * Generated base of DraftItemTemplateListUI (list): the controls, actions and event hooks the screen uses,
 * on top of TaxReportTemplateListUI.
 */
public abstract class AbstractDraftItemTemplateListUI extends TaxReportTemplateListUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractDraftItemTemplateListUI.class);

    public AbstractDraftItemTemplateListUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // Replaces the bundle chosen during the parent constructor, so text looked up later comes
        // from this class's bundle.
        this.resHelper = new ResourceBundleHelper(AbstractDraftItemTemplateListUI.class.getName());
        this.registerBindings();
    }

    private void registerBindings()
    {
    }

    public String getUIHandlerClassName()
    {
        // A plain string, so the compiler does not check that this handler class exists.
        return "com.dornemex.eas.tm.td.structure.template.draftitem.app.DraftItemTemplateListUIHandler";
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.td.structure.template.draftitem.client", "DraftItemTemplateListUI");
    }
}
