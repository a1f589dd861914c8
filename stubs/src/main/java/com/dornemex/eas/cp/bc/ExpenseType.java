// Stand-in for the platform's com.dornemex.eas.cp.bc.ExpenseType: rows of ExpenseTypeInfo through its controller bean.
package com.dornemex.eas.cp.bc;
import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;

public class ExpenseType extends com.dornemex.eas.framework.DataBase implements IExpenseType
{
    public ExpenseType() { super(); }
    public ExpenseType(com.dornemex.bos.Context ctx) { super(ctx); }
    public com.dornemex.bos.util.BOSObjectType getType() { return new com.dornemex.bos.util.BOSObjectType("9917B666"); }
    public ExpenseTypeInfo getExpenseTypeInfo(IObjectPK pk) throws BOSException, EASBizException { return (ExpenseTypeInfo) getValue(pk); }
    public ExpenseTypeInfo getExpenseTypeInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException { return (ExpenseTypeInfo) getValue(pk, selector); }
    public ExpenseTypeInfo getExpenseTypeInfo(String oql) throws BOSException, EASBizException { return (ExpenseTypeInfo) getValue(oql); }
    public ExpenseTypeCollection getExpenseTypeCollection() throws BOSException { return getExpenseTypeCollection((EntityViewInfo) null); }
    public ExpenseTypeCollection getExpenseTypeCollection(EntityViewInfo view) throws BOSException
    {
        try { return (ExpenseTypeCollection) getCollection(view); } catch (BOSException e) { throw e; } catch (Exception e) { throw new BOSException(e); }
    }
    public ExpenseTypeCollection getExpenseTypeCollection(String oql) throws BOSException
    {
        try { return (ExpenseTypeCollection) getCollection(oql); } catch (BOSException e) { throw e; } catch (Exception e) { throw new BOSException(e); }
    }
}
