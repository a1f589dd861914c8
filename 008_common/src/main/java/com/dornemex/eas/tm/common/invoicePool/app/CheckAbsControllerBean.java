/*
 * Server bean for check summaries that adds one operation: deleting all summaries tied to a set of
 * invoices.
 */
package com.dornemex.eas.tm.common.invoicePool.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.common.EASBizException;

import java.util.Set;

/**
 * Check summaries (抵扣勾选摘要) of pool invoices.
 */
public class CheckAbsControllerBean extends AbstractCheckAbsControllerBean
{
    /**
     * Deletes the check summaries of the given invoices (ids of the invoice rows); an empty or null
     * set deletes nothing.
     */
    protected void _deleteByInvoiceIDs(Context ctx, Set idList) throws BOSException, EASBizException
    {
        if (idList == null || idList.isEmpty()) {
            return;
        }
        FilterInfo filter = new FilterInfo();
        // One INCLUDE item matches invoiceID against every element of the set. Ids {a, b}
        // therefore delete the rows of both invoices in a single _delete call rather than one call
        // per invoice.
        filter.getFilterItems().add(new FilterItemInfo("invoiceID", idList, CompareType.INCLUDE));
        _delete(ctx, filter);
    }
}
