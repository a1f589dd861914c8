// Stand-in for the platform's com.dornemex.eas.scm.framework.bizflow.formula.WriteBackFormulaTransformer.
package com.dornemex.eas.scm.framework.bizflow.formula;

public class WriteBackFormulaTransformer
{
}
