/*
 * Concrete entity class for golden tax control parameters that adds nothing to
 * AbstractGoldenTaxControlParamInfo and forwards both constructors to it.
 */
package com.dornemex.eas.tm.im.common.goldenTaxControl;

import java.io.Serializable;

public class GoldenTaxControlParamInfo extends AbstractGoldenTaxControlParamInfo implements Serializable 
{
    public GoldenTaxControlParamInfo()
    {
        super();
    }
    protected GoldenTaxControlParamInfo(String pkField)
    {
        super(pkField);
    }
}
