// Stand-in for the platform's com.dornemex.eas.basedata.assistant.IExchangeRate.
package com.dornemex.eas.basedata.assistant;
import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;

public interface IExchangeRate extends com.dornemex.eas.framework.IDataBase
{
    ExchangeRateInfo getExchangeRateInfo(IObjectPK pk) throws BOSException, EASBizException;
    ExchangeRateInfo getExchangeRateInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    ExchangeRateInfo getExchangeRateInfo(String oql) throws BOSException, EASBizException;
    ExchangeRateCollection getExchangeRateCollection() throws BOSException;
    ExchangeRateCollection getExchangeRateCollection(EntityViewInfo view) throws BOSException;
    ExchangeRateCollection getExchangeRateCollection(String oql) throws BOSException;
    /**
     * The rate of the exchange table from the source to the target currency in force on the date: of the rows
     * of that table and pair, the one with the latest effective date not after the date (null when none).
     */
    default ExchangeRateInfo getExchangeRate(IObjectPK exchangeTable, IObjectPK sourceCurrency, IObjectPK targetCurrency, java.util.Date date)
            throws BOSException, EASBizException
    {
        ExchangeRateCollection all = getExchangeRateCollection();
        ExchangeRateInfo best = null;
        for (int i = 0; i < all.size(); i++) {
            ExchangeRateInfo r = all.get(i);
            if (!same(r.get("exchangeTable"), exchangeTable) || !same(r.get("sourceCurrency"), sourceCurrency)
                    || !same(r.get("targetCurrency"), targetCurrency)) continue;
            java.util.Date eff = r.getDate("effectiveDate");
            if (date != null && eff != null && eff.after(date)) continue;
            if (best == null || eff != null && (best.getDate("effectiveDate") == null || eff.after(best.getDate("effectiveDate")))) best = r;
        }
        return best;
    }
    /** Whether the stored reference (a value or an id) is the object of the key. */
    static boolean same(Object ref, IObjectPK pk)
    {
        if (pk == null) return true;
        if (ref == null) return false;
        Object id = ref instanceof com.dornemex.bos.dao.IObjectValue ? ((com.dornemex.bos.dao.IObjectValue) ref).get("id") : ref;
        return id != null && id.toString().equals(pk.toString());
    }
}
