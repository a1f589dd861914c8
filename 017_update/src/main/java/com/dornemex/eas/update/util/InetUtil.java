package com.dornemex.eas.update.util;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.UnknownHostException;
import java.util.Enumeration;

public abstract class InetUtil {
	private static String localIP;
	private static InetAddress localInetAddress;

	static {
		localIP = System.getProperty("localIP");// 获取指定ip
	}

	public static String getLocalIP() {
		System.out.println("localIP: " + localIP);
		// If the preset IP matches no interface, localInetAddress stays null, so every call scans
		// the interfaces again and still returns the preset string.
		if (localIP == null || localInetAddress == null) {
			initialIPNet();
		}
		return localIP;
	}

	public static InetAddress getLocalInetAddress() {
		if (localIP == null || localInetAddress == null) {
			initialIPNet();
		}
		return localInetAddress;
	}

	private static void initialIPNet() {

		try {
			for (final Enumeration<?> enu = NetworkInterface
					.getNetworkInterfaces(); enu.hasMoreElements();) {
				final NetworkInterface ni = (NetworkInterface) enu
						.nextElement();
				for (final Enumeration<?> ias = ni.getInetAddresses(); ias
						.hasMoreElements();) {
					final InetAddress ia = (InetAddress) ias.nextElement();
					final String host = ia.getHostAddress();
					// Only IPv4 addresses other than loopback.
					if (host != null) {
						final String ips[] = host.split("\\.");
						// Four dot-separated parts mark an IPv4 string, so IPv6 addresses are
						// skipped.
						if (ips.length == 4 && !"127.0.0.1".equals(host)) {
							if (localIP == null) {
								localIP = host;
							}
							if (localIP != null
									&& host.equalsIgnoreCase(localIP)) {
								localInetAddress = ia;
							}
						}
					}
				}
			}
			if (localIP == null) {
				localIP = "127.0.0.1";

				try {
					localInetAddress = InetAddress.getLocalHost();
				} catch (UnknownHostException e) {

					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			localIP = "127.0.0.1";

			try {
				localInetAddress = InetAddress.getLocalHost();
			} catch (UnknownHostException e1) {

				e1.printStackTrace();
			}
		}
	}
}
