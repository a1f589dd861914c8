// Stand-in for the platform's com.dornemex.eas.scm.common.client.BillOptionsHelper.
package com.dornemex.eas.scm.common.client;

public class BillOptionsHelper
{
}
