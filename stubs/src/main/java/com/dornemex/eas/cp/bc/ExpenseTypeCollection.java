// Stand-in for the platform's com.dornemex.eas.cp.bc.ExpenseTypeCollection.
package com.dornemex.eas.cp.bc;

public class ExpenseTypeCollection extends com.dornemex.eas.framework.CoreBaseCollection
{
    public ExpenseTypeCollection() { super(); }
    public boolean add(ExpenseTypeInfo item) { return addObject(item); }
    public boolean addCollection(ExpenseTypeCollection item) { return addObjectCollection(item); }
    public boolean remove(ExpenseTypeInfo item) { return removeObject(item); }
    public ExpenseTypeInfo get(int index) { return (ExpenseTypeInfo) getObject(index); }
    public boolean contains(ExpenseTypeInfo item) { return containsObject(item); }
}
