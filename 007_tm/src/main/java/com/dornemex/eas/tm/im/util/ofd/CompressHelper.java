/*
 * Unpacks a zip archive held in memory into a map from entry path to entry bytes. decompress wraps
 * the IOException-throwing read, so callers handle no checked exception.
 */
package com.dornemex.eas.tm.im.util.ofd;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** An OFD file is a zip package: its entries by path. */
public class CompressHelper {

	private CompressHelper() {
	}

	/** The entries of the package; a package that cannot be read fails with an UncheckedIOException. */
	public static Map<String, byte[]> decompress(byte[] zipBytes) {
		try {
			return read(zipBytes);
		} catch (IOException e) {
			throw new java.io.UncheckedIOException(e);
		}
	}

	private static Map<String, byte[]> read(byte[] zipBytes) throws IOException {
		// LinkedHashMap keeps the entries in archive order.
		Map<String, byte[]> files = new LinkedHashMap<String, byte[]>();
		ZipInputStream zin = new ZipInputStream(new ByteArrayInputStream(zipBytes));
		try {
			ZipEntry e;
			// One buffer is reused for every entry, and its contents are copied out per entry.
			byte[] buf = new byte[8192];
			while ((e = zin.getNextEntry()) != null) {
				// Directory entries have no content and get no key.
				if (e.isDirectory()) {
					continue;
				}
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				int n;
				while ((n = zin.read(buf)) > 0) {
					out.write(buf, 0, n);
				}
				// A leading slash is dropped, so "/Doc_0/Document.xml" and "Doc_0/Document.xml"
				// give the same key; a later entry with the same key replaces the earlier one.
				String name = e.getName().startsWith("/") ? e.getName().substring(1) : e.getName();
				files.put(name, out.toByteArray());
			}
		} finally {
			// Closed in finally, so the stream is also released when an entry fails to read.
			zin.close();
		}
		return files;
	}
}
