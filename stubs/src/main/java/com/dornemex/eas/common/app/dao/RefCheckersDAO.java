// Stand-in for the platform's com.dornemex.eas.common.app.dao.RefCheckersDAO.
package com.dornemex.eas.common.app.dao;

public class RefCheckersDAO
{
}
