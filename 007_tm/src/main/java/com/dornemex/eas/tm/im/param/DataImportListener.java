/*
 * Abstract base for import listeners: two hooks that receive a TaxSeparationInfo and do nothing
 * here, so a subclass overrides only those it needs.
 */
package com.dornemex.eas.tm.im.param;

import com.dornemex.eas.tm.im.TaxSeparationInfo;

/**
 * 人工校验后置调用监听类
 * 
 * 
 */
public abstract class DataImportListener extends  TaxIntegrationListener{

  public void saveReady(TaxSeparationInfo taxBillInfo) {
  }

  public void saveSuccessed(TaxSeparationInfo taxBillInfo) {
  }
}
