/*
 * Declares the TaxNotesInfo base-data service on IDataBase, matching ITaxLeadTime member for
 * member. It provides reads by key, selector or OQL, collection reads, and cancel, cancelCancel
 * and batchDelete, each over a Set of ids and returning an ArrayList.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.IDataBase;

import java.util.ArrayList;
import java.util.Set;

public interface ITaxNotes extends IDataBase
{
  //获取TaxNotesInfo 根据 ID
  public TaxNotesInfo getTaxNotesInfo(IObjectPK pk) throws BOSException, EASBizException;

  /**
   * Key lookup narrowed by a SelectorItemCollection; both single reads can throw EASBizException
   * as well as BOSException.
   */
  public TaxNotesInfo getTaxNotesInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;

  public TaxNotesInfo getTaxNotesInfo(String oql) throws BOSException, EASBizException;
   
  /**
   * Collection reads throw only BOSException.
   */
  public TaxNotesCollection getTaxNotesCollection() throws BOSException;
  
  public TaxNotesCollection getTaxNotesCollection(EntityViewInfo view) throws BOSException;
  
  public TaxNotesCollection getTaxNotesCollection(String oql) throws BOSException;
  
  /*
   * 取消
   */
  public ArrayList cancel(Set ids) throws BOSException, EASBizException;
  
  /*
   * 取消作废
   */
  public ArrayList cancelCancel(Set ids) throws BOSException, EASBizException;
  
  /*
   * 批量删除
   */
  public ArrayList batchDelete(Set ids) throws BOSException, EASBizException;
}
