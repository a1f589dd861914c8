/*
 * Concrete ItemType bean that supplies the number check the abstract base leaves open, by building
 * a filter and asking the base whether any row matches it.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.common.EASBizException;

/**
 * Server side of ItemType: the generic create, read, update and delete of its base.
 */
public class ItemTypeControllerBean extends AbstractItemTypeControllerBean
{

    /** True when no other item type has the model's number. */
    protected boolean _checkNumber(Context ctx, IObjectValue model) throws BOSException, EASBizException
    {
        FilterInfo filter = new FilterInfo();
        // The number is read by property name and cast to String, so that property must hold a
        // String or null.
        filter.getFilterItems().add(new FilterItemInfo("number", (String)model.get("number"), CompareType.EQUALS));
        // Editing record X numbered A01 adds id not-equal X, so X itself is not counted. A new
        // record has no id, so any stored A01 row is found.
        if (model.get("id") != null) {
            filter.getFilterItems().add(new FilterItemInfo("id", model.get("id").toString(), CompareType.NOTEQUALS));
        }
        // Negated, so true means no matching row was found.
        return !_exists(ctx, filter);
    }
}
