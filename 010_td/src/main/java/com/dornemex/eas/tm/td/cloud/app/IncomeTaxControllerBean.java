/*
 * Keeps income-tax bill numbers unique by running a number-duplicate check before both inserts and
 * updates hand off to the superclass. The check queries for another record with the same number
 * and throws when one exists.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBillBaseInfo;

import org.apache.log4j.Logger;

public class IncomeTaxControllerBean extends AbstractIncomeTaxControllerBean
{
    private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.td.cloud.app.IncomeTaxControllerBean");
    
    /**
     * The cast means any model passed here must be a core bill. The check runs first, so a
     * duplicate aborts the insert before super._addnew is reached.
     */
    protected void _addnew(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException {
        this.checkNumberDup(ctx, pk, (CoreBillBaseInfo) model);
        super._addnew(ctx, pk, model);
    }
    
    protected void _update(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException {
        this.checkNumberDup(ctx, pk, (CoreBillBaseInfo) model);
        super._update(ctx, pk, model);
    }
    
    /**
     * Builds a filter on number equal to the model's number. When the model already has an id, a
     * second item excludes that id, and the mask joins both items with and, so a record being
     * edited never matches itself. Example: saving bill id A with number N fails only if some
     * other id holds N. The method returns true whenever it does not throw.
     */
    protected boolean _checkNumberDup(Context ctx, IObjectPK pk, IObjectValue model) throws EASBizException, BOSException {
        CoreBillBaseInfo coreBillBaseInfo = (CoreBillBaseInfo) model;
        FilterInfo filter = new FilterInfo();
        FilterItemInfo filterItem = new FilterItemInfo("number",
                coreBillBaseInfo.getString("number"), CompareType.EQUALS);
        filter.getFilterItems().add(filterItem);
        if (coreBillBaseInfo.getId() != null) {
            filter.getFilterItems().add(
                    new FilterItemInfo("id", coreBillBaseInfo.getId()
                            .toString(), CompareType.NOTEQUALS));
            filter.setMaskString("#0 and #1");
        }
        if (super._exists(ctx, filter)) {
            throw new EASBizException(EASBizException.CHECKDUPNUMBER, new Object[] {
                    coreBillBaseInfo.getString("number"), ""});
        }
        return true;
    }
}
