// Stand-in for the platform's com.dornemex.eas.basedata.assistant.app.PeriodControllerBean: generic CRUD of periods.
package com.dornemex.eas.basedata.assistant.app;

import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;

public class PeriodControllerBean extends com.dornemex.eas.framework.app.DataBaseControllerBean
{
    protected com.dornemex.bos.util.BOSObjectType getBOSType() { return new com.dornemex.bos.util.BOSObjectType("3C5B8A4E"); }

    /** A period's number is unique within its period type (every type numbers its periods year * 100 + month). */
    protected boolean _checkNumberDup(com.dornemex.bos.Context ctx, com.dornemex.bos.dao.IObjectPK pk, com.dornemex.bos.dao.IObjectValue model)
            throws com.dornemex.bos.BOSException, com.dornemex.eas.common.EASBizException
    {
        com.dornemex.eas.basedata.assistant.PeriodInfo period = (com.dornemex.eas.basedata.assistant.PeriodInfo) model;
        FilterInfo f = new FilterInfo();
        f.getFilterItems().add(new FilterItemInfo("number", period.getNumber()));
        if (period.getPeriodType() != null && period.getPeriodType().getId() != null)
            f.getFilterItems().add(new FilterItemInfo("periodType.id", period.getPeriodType().getId().toString()));
        Object id = pk != null ? pk.toString() : period.getId();
        if (id != null) f.getFilterItems().add(new FilterItemInfo("id", id.toString(), CompareType.NOTEQUALS));
        return !com.dornemex.bos.dao.ormapping.ObjectStore.find(model.getClass(), f).isEmpty();
    }
}
