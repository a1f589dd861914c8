// Stand-in for the platform's com.dornemex.eas.basedata.assistant.Period: the period business object (rows of PeriodInfo).
package com.dornemex.eas.basedata.assistant;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;

public class Period extends com.dornemex.eas.framework.DataBase implements IPeriod
{
    public Period() { super(); }
    public Period(Context ctx) { super(ctx); }
    public BOSObjectType getType() { return new BOSObjectType("3C5B8A4E"); }
    public PeriodInfo getPeriodInfo(IObjectPK pk) throws BOSException, EASBizException { return (PeriodInfo) getValue(pk); }
    public PeriodInfo getPeriodInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException { return (PeriodInfo) getValue(pk, selector); }
    public PeriodInfo getPeriodInfo(String oql) throws BOSException, EASBizException { return (PeriodInfo) getValue(oql); }
    public PeriodInfo getPeriodInfo(int year, int number, PeriodTypeInfo periodType) throws BOSException, EASBizException
    {
        FilterInfo filter = new FilterInfo();
        filter.getFilterItems().add(new FilterItemInfo("periodYear", Integer.valueOf(year), CompareType.EQUALS));
        filter.getFilterItems().add(new FilterItemInfo("periodNumber", Integer.valueOf(number), CompareType.EQUALS));
        if (periodType != null && periodType.getId() != null) {
            filter.getFilterItems().add(new FilterItemInfo("periodType.id", periodType.getId().toString(), CompareType.EQUALS));
        }
        EntityViewInfo view = new EntityViewInfo();
        view.setFilter(filter);
        PeriodCollection coll = getPeriodCollection(view);
        return coll.size() == 0 ? null : coll.get(0);
    }
    public PeriodCollection getPeriodCollection() throws BOSException { return getPeriodCollection((EntityViewInfo) null); }
    public PeriodCollection getPeriodCollection(EntityViewInfo view) throws BOSException
    {
        return (PeriodCollection) (view == null ? getCollection() : getCollection(view)).cast(PeriodCollection.class);
    }
    public PeriodCollection getPeriodCollection(String oql) throws BOSException
    {
        return (PeriodCollection) getCollection(oql).cast(PeriodCollection.class);
    }
}
