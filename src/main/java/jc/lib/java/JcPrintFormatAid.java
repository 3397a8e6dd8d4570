package jc.lib.java;

import java.util.Locale;

/**
 * Console output and number formats for progress lines.
 */
public class JcPrintFormatAid {

	private static final String[] UNITS = { "B", "KB", "MB", "GB" };

	private JcPrintFormatAid() {}

	public static void print(final String pLine) {
		System.out.println(pLine);
	}

	/** @return the four-digit part number, e.g. "0001" */
	public static String getNo(final int pNo) {
		// At least four digits, e.g. 7 gives "0007" and 12345 stays "12345".
		return String.format(Locale.ROOT, "%04d", Integer.valueOf(pNo));
	}

	/** @return the size in B, KB, MB or GB, e.g. "1.17 MB" */
	public static String byteSizeFormat(final long pBytes) {
		double size = pBytes;
		int unit = 0;
		// Stops at GB, so larger sizes stay in GB, e.g. 2 TB gives "2048.00 GB".
		while (size >= 1024 && unit < UNITS.length - 1) {
			size /= 1024;
			++unit;
		}
		// Below 1024 the exact count is shown, without decimals.
		if (unit == 0) return pBytes + " B";
		return String.format(Locale.ROOT, "%.2f %s", Double.valueOf(size), UNITS[unit]);
	}

	/** @return the digits grouped by dots, e.g. "1.228.800" */
	public static String getPointed(final long pNo) {
		// Locale.ROOT groups with commas, which then become dots.
		return String.format(Locale.ROOT, "%,d", Long.valueOf(pNo)).replace(',', '.');
	}
}
