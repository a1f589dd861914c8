// Stand-in for the platform's com.dornemex.eas.cp.bc.ExpenseTypeEntryCollection.
package com.dornemex.eas.cp.bc;

public class ExpenseTypeEntryCollection
{
}
