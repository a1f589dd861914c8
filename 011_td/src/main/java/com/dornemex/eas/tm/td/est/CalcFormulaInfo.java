/*
 * Concrete calc formula value object that adds nothing to its abstract parent and only forwards
 * both constructors.
 */
package com.dornemex.eas.tm.td.est;

import java.io.Serializable;

public class CalcFormulaInfo extends AbstractCalcFormulaInfo implements Serializable 
{
    public CalcFormulaInfo()
    {
        super();
    }
    protected CalcFormulaInfo(String pkField)
    {
        super(pkField);
    }
}
