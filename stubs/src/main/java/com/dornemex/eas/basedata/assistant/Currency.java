// Stand-in for the platform's com.dornemex.eas.basedata.assistant.Currency.
package com.dornemex.eas.basedata.assistant;

public class Currency extends com.dornemex.eas.framework.DataBase implements ICurrency
{
    public Currency() { super(); }
    public Currency(com.dornemex.bos.Context ctx) { super(ctx); }
    public com.dornemex.bos.util.BOSObjectType getType() { return new com.dornemex.bos.util.BOSObjectType("DB4A6A01"); }
    public CurrencyInfo getCurrencyInfo(com.dornemex.bos.dao.IObjectPK pk) throws com.dornemex.bos.BOSException, com.dornemex.eas.common.EASBizException { return (CurrencyInfo) getValue(pk); }
    public CurrencyCollection getCurrencyCollection() throws com.dornemex.bos.BOSException { return getCurrencyCollection((com.dornemex.bos.metadata.entity.EntityViewInfo) null); }
    public CurrencyCollection getCurrencyCollection(com.dornemex.bos.metadata.entity.EntityViewInfo view) throws com.dornemex.bos.BOSException
    {
        return (CurrencyCollection) getCollection(view).cast(CurrencyCollection.class);
    }
    public CurrencyCollection getCurrencyCollection(String oql) throws com.dornemex.bos.BOSException
    {
        return (CurrencyCollection) getCollection(oql).cast(CurrencyCollection.class);
    }
    public CurrencyInfo getValue(com.dornemex.bos.dao.IObjectPK pk) throws com.dornemex.bos.BOSException, com.dornemex.eas.common.EASBizException { return (CurrencyInfo) super.getValue(pk); }
}
