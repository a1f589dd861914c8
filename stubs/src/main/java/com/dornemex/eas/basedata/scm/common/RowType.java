// Stand-in for the platform's com.dornemex.eas.basedata.scm.common.RowType: rows of RowTypeInfo through its controller bean.
package com.dornemex.eas.basedata.scm.common;
import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;

public class RowType extends com.dornemex.eas.framework.DataBase implements IRowType
{
    public RowType() { super(); }
    public RowType(com.dornemex.bos.Context ctx) { super(ctx); }
    public com.dornemex.bos.util.BOSObjectType getType() { return new com.dornemex.bos.util.BOSObjectType("3B6CFD16"); }
    public RowTypeInfo getRowTypeInfo(IObjectPK pk) throws BOSException, EASBizException { return (RowTypeInfo) getValue(pk); }
    public RowTypeInfo getRowTypeInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException { return (RowTypeInfo) getValue(pk, selector); }
    public RowTypeInfo getRowTypeInfo(String oql) throws BOSException, EASBizException { return (RowTypeInfo) getValue(oql); }
    public RowTypeCollection getRowTypeCollection() throws BOSException { return getRowTypeCollection((EntityViewInfo) null); }
    public RowTypeCollection getRowTypeCollection(EntityViewInfo view) throws BOSException
    {
        try { return (RowTypeCollection) getCollection(view); } catch (BOSException e) { throw e; } catch (Exception e) { throw new BOSException(e); }
    }
    public RowTypeCollection getRowTypeCollection(String oql) throws BOSException
    {
        try { return (RowTypeCollection) getCollection(oql); } catch (BOSException e) { throw e; } catch (Exception e) { throw new BOSException(e); }
    }
}
