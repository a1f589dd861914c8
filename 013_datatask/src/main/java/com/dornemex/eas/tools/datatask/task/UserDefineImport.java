/*
 * Holds a business object and its source data map, both set through setters and both null until
 * set.
 */
package com.dornemex.eas.tools.datatask.task;

import com.dornemex.eas.framework.CoreBaseInfo;

import java.util.Map;

public class UserDefineImport {
  private CoreBaseInfo info=null;
  private Map data=null;
  public UserDefineImport() {
  }
  public void setData(Map data){
    this.data=data;
  }
  public void setInfo(CoreBaseInfo info){
    this.info=info;
  }

}
