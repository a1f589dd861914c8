// Stand-in for the platform's com.dornemex.bos.service.formula.builder.FormulaBuilderUtil.
package com.dornemex.bos.service.formula.builder;

public class FormulaBuilderUtil
{
}
