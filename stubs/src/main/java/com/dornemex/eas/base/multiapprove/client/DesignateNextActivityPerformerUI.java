// Stand-in for the platform's com.dornemex.eas.base.multiapprove.client.DesignateNextActivityPerformerUI.
package com.dornemex.eas.base.multiapprove.client;

public class DesignateNextActivityPerformerUI
{
}
