// Stand-in for the platform's com.dornemex.eas.basedata.assistant.Industry.
package com.dornemex.eas.basedata.assistant;

public class Industry extends com.dornemex.eas.framework.DataBase implements IIndustry
{
    public Industry() { super(); }
    public Industry(com.dornemex.bos.Context ctx) { super(ctx); }
    public com.dornemex.bos.util.BOSObjectType getType() { return new com.dornemex.bos.util.BOSObjectType("DB4A6A02"); }
    public IndustryInfo getIndustryInfo(com.dornemex.bos.dao.IObjectPK pk) throws com.dornemex.bos.BOSException, com.dornemex.eas.common.EASBizException { return (IndustryInfo) getValue(pk); }
    public IndustryCollection getIndustryCollection() throws com.dornemex.bos.BOSException { return getIndustryCollection((com.dornemex.bos.metadata.entity.EntityViewInfo) null); }
    public IndustryCollection getIndustryCollection(com.dornemex.bos.metadata.entity.EntityViewInfo view) throws com.dornemex.bos.BOSException
    {
        return (IndustryCollection) getCollection(view).cast(IndustryCollection.class);
    }
    public IndustryCollection getIndustryCollection(String oql) throws com.dornemex.bos.BOSException
    {
        return (IndustryCollection) getCollection(oql).cast(IndustryCollection.class);
    }
    public IndustryInfo getValue(com.dornemex.bos.dao.IObjectPK pk) throws com.dornemex.bos.BOSException, com.dornemex.eas.common.EASBizException { return (IndustryInfo) super.getValue(pk); }
}
