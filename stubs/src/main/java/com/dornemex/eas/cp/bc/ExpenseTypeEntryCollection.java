// Stand-in for the platform's com.dornemex.eas.cp.bc.ExpenseTypeEntryCollection.
package com.dornemex.eas.cp.bc;

public class ExpenseTypeEntryCollection extends com.dornemex.eas.framework.CoreBaseCollection
{
    public ExpenseTypeEntryCollection() { super(); }
    public boolean add(ExpenseTypeEntryInfo item) { return addObject(item); }
    public boolean addCollection(ExpenseTypeEntryCollection item) { return addObjectCollection(item); }
    public boolean remove(ExpenseTypeEntryInfo item) { return removeObject(item); }
    public ExpenseTypeEntryInfo get(int index) { return (ExpenseTypeEntryInfo) getObject(index); }
    public boolean contains(ExpenseTypeEntryInfo item) { return containsObject(item); }
}
