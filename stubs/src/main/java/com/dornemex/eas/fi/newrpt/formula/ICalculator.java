// Stand-in for the platform's com.dornemex.eas.fi.newrpt.formula.ICalculator.
package com.dornemex.eas.fi.newrpt.formula;

public interface ICalculator
{
}
