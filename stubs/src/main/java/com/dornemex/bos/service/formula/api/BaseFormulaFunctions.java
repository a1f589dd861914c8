// Stand-in for the platform's com.dornemex.bos.service.formula.api.BaseFormulaFunctions.
package com.dornemex.bos.service.formula.api;

public class BaseFormulaFunctions
{
}
