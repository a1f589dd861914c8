// Stand-in for the platform's com.dornemex.bos.service.formula.api.IFormulaFunctions.
package com.dornemex.bos.service.formula.api;

public interface IFormulaFunctions
{
}
