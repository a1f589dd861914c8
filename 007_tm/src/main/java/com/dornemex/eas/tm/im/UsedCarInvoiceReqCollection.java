/*
 * Typed wrapper over AbstractObjectCollection for UsedCarInvoiceReqInfo: the constructor passes
 * that class to the base, and each method forwards to the matching base operation, casting results
 * back to UsedCarInvoiceReqInfo.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class UsedCarInvoiceReqCollection extends AbstractObjectCollection
{
  public UsedCarInvoiceReqCollection()
  {
    super(UsedCarInvoiceReqInfo.class);
  }

  public boolean add(UsedCarInvoiceReqInfo item)
  {
    return addObject(item);
  }

  public boolean addCollection(UsedCarInvoiceReqCollection item)
  {
    return addObjectCollection(item);
  }

  public boolean remove(UsedCarInvoiceReqInfo item)
  {
    return removeObject(item);
  }

  public UsedCarInvoiceReqInfo get(int index)
  {
    return (UsedCarInvoiceReqInfo)getObject(index);
  }

  /**
   * Looks up by key object rather than by position; contains(Object) below likewise checks keys
   * via containsKey, while contains(UsedCarInvoiceReqInfo) checks for the item itself.
   */
  public UsedCarInvoiceReqInfo get(Object key)
  {
    return (UsedCarInvoiceReqInfo)getObject(key);
  }

  public void set(int index, UsedCarInvoiceReqInfo item)
  {
    setObject(index, item);
  }

  public boolean contains(UsedCarInvoiceReqInfo item)
  {
    return containsObject(item);
  }

  public boolean contains(Object key)
  {
    return containsKey(key);
  }

  public int indexOf(UsedCarInvoiceReqInfo item)
  {
    return super.indexOf(item);
  }
}
