/*
 * Concrete serializable transfer value object whose getBizOrgPropertyName answers with the fixed
 * property name "company".
 */
package com.dornemex.eas.tm.im;

import java.io.Serializable;

public class TaxTransferInfo extends AbstractTaxTransferInfo
  implements Serializable
{
  public TaxTransferInfo()
  {
  }

  protected TaxTransferInfo(String pkField)
  {
    super(pkField);
  }

  public String getBizOrgPropertyName()
  {
    return "company";
  }
}
