// Stand-in for the platform's com.dornemex.eas.cp.bc.IExpenseType.
package com.dornemex.eas.cp.bc;

public class IExpenseType
{
}
