// Stand-in for the platform's com.dornemex.eas.basedata.master.material.client.F7MaterialTreeListUI.
package com.dornemex.eas.basedata.master.material.client;

public class F7MaterialTreeListUI
{
}
