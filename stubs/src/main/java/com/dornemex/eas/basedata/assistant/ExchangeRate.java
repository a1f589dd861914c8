// Stand-in for the platform's com.dornemex.eas.basedata.assistant.ExchangeRate: rows of ExchangeRateInfo through its controller bean.
package com.dornemex.eas.basedata.assistant;
import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;

public class ExchangeRate extends com.dornemex.eas.framework.DataBase implements IExchangeRate
{
    public ExchangeRate() { super(); }
    public ExchangeRate(com.dornemex.bos.Context ctx) { super(ctx); }
    public com.dornemex.bos.util.BOSObjectType getType() { return new com.dornemex.bos.util.BOSObjectType("76A9E2A1"); }
    public ExchangeRateInfo getExchangeRateInfo(IObjectPK pk) throws BOSException, EASBizException { return (ExchangeRateInfo) getValue(pk); }
    public ExchangeRateInfo getExchangeRateInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException { return (ExchangeRateInfo) getValue(pk, selector); }
    public ExchangeRateInfo getExchangeRateInfo(String oql) throws BOSException, EASBizException { return (ExchangeRateInfo) getValue(oql); }
    public ExchangeRateCollection getExchangeRateCollection() throws BOSException { return getExchangeRateCollection((EntityViewInfo) null); }
    public ExchangeRateCollection getExchangeRateCollection(EntityViewInfo view) throws BOSException
    {
        try { return (ExchangeRateCollection) getCollection(view); } catch (BOSException e) { throw e; } catch (Exception e) { throw new BOSException(e); }
    }
    public ExchangeRateCollection getExchangeRateCollection(String oql) throws BOSException
    {
        try { return (ExchangeRateCollection) getCollection(oql); } catch (BOSException e) { throw e; } catch (Exception e) { throw new BOSException(e); }
    }
}
