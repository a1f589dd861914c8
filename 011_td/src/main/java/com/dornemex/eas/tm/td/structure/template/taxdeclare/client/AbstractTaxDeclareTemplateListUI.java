/*
 * Specializes TaxReportTemplateListUI for tax declaration templates by switching to this class's
 * own text bundle and naming a different server handler and metadata entry. jbInit sets no title
 * and creates no controls, so the title, table and actions come from the parent constructor, after
 * which initUIP is called.
 */
package com.dornemex.eas.tm.td.structure.template.taxdeclare.client;

import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.tm.td.structure.client.TaxReportTemplateListUI;
import org.apache.log4j.Logger;

/**
 * Generated base of TaxDeclareTemplateListUI (list): the controls, actions and event hooks the screen uses,
 * on top of TaxReportTemplateListUI.
 */
public abstract class AbstractTaxDeclareTemplateListUI extends TaxReportTemplateListUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractTaxDeclareTemplateListUI.class);

    public AbstractTaxDeclareTemplateListUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // Replaces the bundle chosen during the parent constructor, so text looked up later comes
        // from this class's bundle.
        this.resHelper = new ResourceBundleHelper(AbstractTaxDeclareTemplateListUI.class.getName());
        this.registerBindings();
    }

    private void registerBindings()
    {
    }

    public String getUIHandlerClassName()
    {
        // A plain string, so the compiler does not check that this handler class exists.
        return "com.dornemex.eas.tm.td.structure.template.taxdeclare.app.TaxDeclareTemplateListUIHandler";
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.td.structure.template.taxdeclare.client", "TaxDeclareTemplateListUI");
    }
}
