/*
 * Adapts the invoice part's entity dialog in two places: it converts the selector type before
 * loading, and it converts the result after a pick.
 */
package com.dornemex.eas.tm.td.basedata.client;

import com.dornemex.eas.tm.td.basedata.util.EntitySelectorType;

/**
 * Entity selection dialog of the tax declaration screens, opened by the td EntitySelector. It is
 * the invoice part's dialog: the td selector type in the context is turned into the invoice
 * part's type of the same name before the dialog reads it. A picked bill or entity is handed on
 * as its entity, which the tax screens read.
 */
public class SelectEntityUI extends com.dornemex.eas.tm.im.basedata.client.SelectEntityUI
{
    public SelectEntityUI() throws Exception
    {
        super();
    }

    public void onLoad() throws Exception
    {
        Object type = getUIContext().get(SELECT_BIZ_TYPE);
        // Only a td EntitySelectorType is converted; null or any other value is passed on
        // untouched.
        if (type instanceof EntitySelectorType)
        {
            // valueOf matches by constant name and throws IllegalArgumentException if the invoice
            // enum has no constant with that name.
            getUIContext().put(SELECT_BIZ_TYPE,
                    com.dornemex.eas.tm.im.basedata.util.EntitySelectorType.valueOf(((EntitySelectorType) type).name()));
        }
        // The conversion runs before super.onLoad, so the parent dialog never sees the td enum.
        super.onLoad();
    }

    protected void getEntityValue()
    {
        super.getEntityValue();
        // Only MetaDataBriefInfo data is replaced, by the entity loaded from its metadata key; for
        // other data the return object set by super.getEntityValue stays.
        if (getData() instanceof com.dornemex.bos.metadata.view.MetaDataBriefInfo)
            setReturnObject(com.dornemex.eas.base.uict.client.util.UictUtils.loadEntity(((com.dornemex.bos.metadata.view.MetaDataBriefInfo) getData()).getMetaDataPK()));
    }
}
