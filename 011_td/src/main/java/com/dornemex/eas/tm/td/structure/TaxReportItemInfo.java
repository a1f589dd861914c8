/*
 * Extends the generated report item with an in-memory child list, ordering by long number,
 * equality by id or number, and a value type that defaults to MONEY. The child list and the value
 * type are plain fields here and are not taken from the base class.
 */
package com.dornemex.eas.tm.td.structure;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TaxReportItemInfo extends AbstractTaxReportItemInfo implements Serializable ,Comparable
{
    public TaxReportItemInfo()
    {
        super();
    }
    protected TaxReportItemInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Starts as an empty list, so getChildren returns null only after setChildren(null).
     */
    private List<TaxReportItemInfo> children=new ArrayList<TaxReportItemInfo>();
    public List<TaxReportItemInfo> getChildren() {
      return children;
    }
    public void setChildren(List<TaxReportItemInfo> children) {
      this.children = children;
    }
    /**
     * Delegates to compareTo on getLongNumber(), so sorted lists follow that value's natural
     * order.
     */
    public int compareTo(Object o) {
        TaxReportItemInfo o1=(TaxReportItemInfo)o;
       return this.getLongNumber().compareTo(o1.getLongNumber());
    }
    /**
     * Compares by number while this item has no id, otherwise by id text. In that case an other
     * item without an id is not equal.
     */
    public boolean equals(Object that) {
        if(that==null)return false;
        if(this.getId()==null)return this.getNumber().equals(((TaxReportItemInfo)that).getNumber());
        return ((TaxReportItemInfo)that).getId()!=null && this.getId().toString().equals(((TaxReportItemInfo)that).getId().toString());
      }
      /**
       * Every new instance starts as MONEY until setValueType changes it.
       */
      private TaxValueTypeEnum valueType=TaxValueTypeEnum.MONEY;
    public TaxValueTypeEnum getValueType() {
        return valueType;
      }
      public void setValueType(TaxValueTypeEnum valueType) {
        this.valueType = valueType;
      }

}
