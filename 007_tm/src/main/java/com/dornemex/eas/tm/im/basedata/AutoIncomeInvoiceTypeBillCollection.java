/*
 * Typed wrapper over AbstractObjectCollection that holds AutoIncomeInvoiceTypeBillInfo items. Each
 * method delegates to the untyped base method and casts the result to the element type.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class AutoIncomeInvoiceTypeBillCollection extends AbstractObjectCollection 
{
    public AutoIncomeInvoiceTypeBillCollection()
    {
        // The element class given here fixes what type the base collection holds.
        super(AutoIncomeInvoiceTypeBillInfo.class);
    }
    public boolean add(AutoIncomeInvoiceTypeBillInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(AutoIncomeInvoiceTypeBillCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(AutoIncomeInvoiceTypeBillInfo item)
    {
        return removeObject(item);
    }
    public AutoIncomeInvoiceTypeBillInfo get(int index)
    {
        return(AutoIncomeInvoiceTypeBillInfo)getObject(index);
    }
    public AutoIncomeInvoiceTypeBillInfo get(Object key)
    {
        // Lookup by key, unlike get(int), which reads by position: get(2) with an int literal
        // picks get(int), but a boxed Integer variable picks this overload and is treated as a
        // key.
        return(AutoIncomeInvoiceTypeBillInfo)getObject(key);
    }
    public void set(int index, AutoIncomeInvoiceTypeBillInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(AutoIncomeInvoiceTypeBillInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(AutoIncomeInvoiceTypeBillInfo item)
    {
        return super.indexOf(item);
    }
}
