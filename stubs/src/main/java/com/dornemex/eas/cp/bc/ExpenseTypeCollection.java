// Stand-in for the platform's com.dornemex.eas.cp.bc.ExpenseTypeCollection.
package com.dornemex.eas.cp.bc;

public class ExpenseTypeCollection
{
}
