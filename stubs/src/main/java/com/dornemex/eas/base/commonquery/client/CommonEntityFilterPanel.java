// Stand-in for the platform's com.dornemex.eas.base.commonquery.client.CommonEntityFilterPanel.
package com.dornemex.eas.base.commonquery.client;

public class CommonEntityFilterPanel extends CommonFilterPanel
{
    /** A filter panel over an entity's properties (the extra arguments: F7 factory, owner, show-all and editable flags). */
    public CommonEntityFilterPanel(com.dornemex.bos.metadata.IMetaDataPK entityPK, com.dornemex.bos.metadata.entity.FilterInfo filter, Object promptBoxFactory, Object owner, boolean showAll, boolean editable)
    {
        super(entityPK, filter);
        kdtTable.setEditable(editable);
    }
}
