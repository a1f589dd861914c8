// Stand-in for the platform's com.dornemex.eas.basedata.master.material.MultiMeasureUnit: rows of MultiMeasureUnitInfo through its controller bean.
package com.dornemex.eas.basedata.master.material;
import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;

public class MultiMeasureUnit extends com.dornemex.eas.framework.CoreBase implements IMultiMeasureUnit
{
    public MultiMeasureUnit() { super(); }
    public MultiMeasureUnit(com.dornemex.bos.Context ctx) { super(ctx); }
    public com.dornemex.bos.util.BOSObjectType getType() { return new com.dornemex.bos.util.BOSObjectType("525D7864"); }
    public MultiMeasureUnitInfo getMultiMeasureUnitInfo(IObjectPK pk) throws BOSException, EASBizException { return (MultiMeasureUnitInfo) getValue(pk); }
    public MultiMeasureUnitInfo getMultiMeasureUnitInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException { return (MultiMeasureUnitInfo) getValue(pk, selector); }
    public MultiMeasureUnitInfo getMultiMeasureUnitInfo(String oql) throws BOSException, EASBizException { return (MultiMeasureUnitInfo) getValue(oql); }
    public MultiMeasureUnitCollection getMultiMeasureUnitCollection() throws BOSException { return getMultiMeasureUnitCollection((EntityViewInfo) null); }
    public MultiMeasureUnitCollection getMultiMeasureUnitCollection(EntityViewInfo view) throws BOSException
    {
        try { return (MultiMeasureUnitCollection) getCollection(view); } catch (BOSException e) { throw e; } catch (Exception e) { throw new BOSException(e); }
    }
    public MultiMeasureUnitCollection getMultiMeasureUnitCollection(String oql) throws BOSException
    {
        try { return (MultiMeasureUnitCollection) getCollection(oql); } catch (BOSException e) { throw e; } catch (Exception e) { throw new BOSException(e); }
    }
}
