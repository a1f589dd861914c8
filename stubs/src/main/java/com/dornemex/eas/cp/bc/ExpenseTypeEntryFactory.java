// Stand-in for the platform's com.dornemex.eas.cp.bc.ExpenseTypeEntryFactory.
package com.dornemex.eas.cp.bc;

public class ExpenseTypeEntryFactory
{
}
