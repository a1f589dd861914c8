// Stand-in for the platform's com.dornemex.eas.fi.arap.client.util.ArApBillUIUtil.
package com.dornemex.eas.fi.arap.client.util;

public class ArApBillUIUtil
{
}
