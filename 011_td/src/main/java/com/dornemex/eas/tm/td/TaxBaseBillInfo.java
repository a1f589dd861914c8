/*
 * Serializable concrete tax base bill that declares no state of its own and defers fully to
 * AbstractTaxBaseBillInfo.
 */
package com.dornemex.eas.tm.td;

import java.io.Serializable;

public class TaxBaseBillInfo extends AbstractTaxBaseBillInfo implements Serializable 
{
    public TaxBaseBillInfo()
    {
        super();
    }
    protected TaxBaseBillInfo(String pkField)
    {
        super(pkField);
    }
}
