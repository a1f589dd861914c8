// Stand-in for the platform's com.dornemex.bos.maintain.res.share.client.ResShareCenterUI.
package com.dornemex.bos.maintain.res.share.client;

public class ResShareCenterUI
{
}
