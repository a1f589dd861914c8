// Stand-in for the platform's com.dornemex.eas.base.commonquery.client.IFilterPanel.
package com.dornemex.eas.base.commonquery.client;

public interface IFilterPanel
{
}
