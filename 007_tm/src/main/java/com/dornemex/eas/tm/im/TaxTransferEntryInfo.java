/*
 * Concrete serializable entry value object; both constructors only forward to the abstract base.
 */
package com.dornemex.eas.tm.im;

import java.io.Serializable;

public class TaxTransferEntryInfo extends AbstractTaxTransferEntryInfo
  implements Serializable
{
  public TaxTransferEntryInfo()
  {
  }

  protected TaxTransferEntryInfo(String pkField)
  {
    super(pkField);
  }
}
