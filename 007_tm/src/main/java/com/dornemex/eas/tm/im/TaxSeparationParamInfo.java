/*
 * Serializable holder that pairs a FilterInfo with a free-form HashMap of parameters; both stay
 * null until set.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.metadata.entity.FilterInfo;

import java.io.Serializable;
import java.util.HashMap;

public class TaxSeparationParamInfo
  implements Serializable
{
  private static final long serialVersionUID = 3353617379614695692L;
  private FilterInfo filter;
  private HashMap paramMap;

  public HashMap getParamMap()
  {
    return this.paramMap;
  }

  public void setParamMap(HashMap paramMap)
  {
    this.paramMap = paramMap;
  }

  /**
   * Returns its own copy of the literal instead of the field, so the two must be changed together.
   */
  public static long getSerialversionuid()
  {
    return 3353617379614695692L;
  }

  public FilterInfo getFilter()
  {
    return this.filter;
  }

  public void setFilter(FilterInfo filter)
  {
    this.filter = filter;
  }
}
