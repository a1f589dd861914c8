// Stand-in for the platform's com.dornemex.eas.cp.bc.ExpenseTypeEntry: rows of ExpenseTypeEntryInfo through its controller bean.
package com.dornemex.eas.cp.bc;
import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;

public class ExpenseTypeEntry extends com.dornemex.eas.framework.CoreBillEntryBase implements IExpenseTypeEntry
{
    public ExpenseTypeEntry() { super(); }
    public ExpenseTypeEntry(com.dornemex.bos.Context ctx) { super(ctx); }
    public com.dornemex.bos.util.BOSObjectType getType() { return new com.dornemex.bos.util.BOSObjectType("7D61A579"); }
    public ExpenseTypeEntryInfo getExpenseTypeEntryInfo(IObjectPK pk) throws BOSException, EASBizException { return (ExpenseTypeEntryInfo) getValue(pk); }
    public ExpenseTypeEntryInfo getExpenseTypeEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException { return (ExpenseTypeEntryInfo) getValue(pk, selector); }
    public ExpenseTypeEntryInfo getExpenseTypeEntryInfo(String oql) throws BOSException, EASBizException { return (ExpenseTypeEntryInfo) getValue(oql); }
    public ExpenseTypeEntryCollection getExpenseTypeEntryCollection() throws BOSException { return getExpenseTypeEntryCollection((EntityViewInfo) null); }
    public ExpenseTypeEntryCollection getExpenseTypeEntryCollection(EntityViewInfo view) throws BOSException
    {
        try { return (ExpenseTypeEntryCollection) getCollection(view); } catch (BOSException e) { throw e; } catch (Exception e) { throw new BOSException(e); }
    }
    public ExpenseTypeEntryCollection getExpenseTypeEntryCollection(String oql) throws BOSException
    {
        try { return (ExpenseTypeEntryCollection) getCollection(oql); } catch (BOSException e) { throw e; } catch (Exception e) { throw new BOSException(e); }
    }
}
