// Stand-in for the platform's com.dornemex.bos.transaction.EJBTransactionProxy.
package com.dornemex.bos.transaction;

public class EJBTransactionProxy
{
}
