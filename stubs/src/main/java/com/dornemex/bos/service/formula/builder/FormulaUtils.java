// Stand-in for the platform's com.dornemex.bos.service.formula.builder.FormulaUtils.
package com.dornemex.bos.service.formula.builder;

public class FormulaUtils
{
}
