// Stand-in for the platform's com.dornemex.eas.scm.framework.balance.BalanceModelException.
package com.dornemex.eas.scm.framework.balance;

public class BalanceModelException
{
}
