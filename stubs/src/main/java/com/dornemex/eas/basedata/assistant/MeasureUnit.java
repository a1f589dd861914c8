// Stand-in for the platform's com.dornemex.eas.basedata.assistant.MeasureUnit: rows of MeasureUnitInfo through its controller bean.
package com.dornemex.eas.basedata.assistant;
import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;

public class MeasureUnit extends com.dornemex.eas.framework.DataBase implements IMeasureUnit
{
    public MeasureUnit() { super(); }
    public MeasureUnit(com.dornemex.bos.Context ctx) { super(ctx); }
    public com.dornemex.bos.util.BOSObjectType getType() { return new com.dornemex.bos.util.BOSObjectType("95BBE8E5"); }
    public MeasureUnitInfo getMeasureUnitInfo(IObjectPK pk) throws BOSException, EASBizException { return (MeasureUnitInfo) getValue(pk); }
    public MeasureUnitInfo getMeasureUnitInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException { return (MeasureUnitInfo) getValue(pk, selector); }
    public MeasureUnitInfo getMeasureUnitInfo(String oql) throws BOSException, EASBizException { return (MeasureUnitInfo) getValue(oql); }
    public MeasureUnitCollection getMeasureUnitCollection() throws BOSException { return getMeasureUnitCollection((EntityViewInfo) null); }
    public MeasureUnitCollection getMeasureUnitCollection(EntityViewInfo view) throws BOSException
    {
        try { return (MeasureUnitCollection) getCollection(view); } catch (BOSException e) { throw e; } catch (Exception e) { throw new BOSException(e); }
    }
    public MeasureUnitCollection getMeasureUnitCollection(String oql) throws BOSException
    {
        try { return (MeasureUnitCollection) getCollection(oql); } catch (BOSException e) { throw e; } catch (Exception e) { throw new BOSException(e); }
    }
}
