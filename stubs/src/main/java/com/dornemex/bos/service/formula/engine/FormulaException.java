// Stand-in for the platform's com.dornemex.bos.service.formula.engine.FormulaException.
package com.dornemex.bos.service.formula.engine;

public class FormulaException
{
}
