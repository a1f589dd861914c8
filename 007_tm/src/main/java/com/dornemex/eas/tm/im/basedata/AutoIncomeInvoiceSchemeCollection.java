/*
 * Typed wrapper over AbstractObjectCollection that holds AutoIncomeInvoiceSchemeInfo items. Each
 * method delegates to the untyped base method and casts the result where needed.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class AutoIncomeInvoiceSchemeCollection extends AbstractObjectCollection 
{
    public AutoIncomeInvoiceSchemeCollection()
    {
        // The element class given here fixes what type the base collection holds.
        super(AutoIncomeInvoiceSchemeInfo.class);
    }
    public boolean add(AutoIncomeInvoiceSchemeInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(AutoIncomeInvoiceSchemeCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(AutoIncomeInvoiceSchemeInfo item)
    {
        return removeObject(item);
    }
    public AutoIncomeInvoiceSchemeInfo get(int index)
    {
        return(AutoIncomeInvoiceSchemeInfo)getObject(index);
    }
    public AutoIncomeInvoiceSchemeInfo get(Object key)
    {
        return(AutoIncomeInvoiceSchemeInfo)getObject(key);
    }
    public void set(int index, AutoIncomeInvoiceSchemeInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(AutoIncomeInvoiceSchemeInfo item)
    {
        return containsObject(item);
    }
    /**
     * The overload is chosen at compile time: a reference declared as AutoIncomeInvoiceSchemeInfo
     * goes to the item check above, while one declared as Object is treated as a key and passed to
     * containsKey.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(AutoIncomeInvoiceSchemeInfo item)
    {
        return super.indexOf(item);
    }
}
