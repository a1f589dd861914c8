// Stand-in for the platform's com.dornemex.eas.cp.bc.ExpenseTypeFactory.
package com.dornemex.eas.cp.bc;

public class ExpenseTypeFactory
{
}
