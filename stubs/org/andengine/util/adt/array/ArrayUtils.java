// Stand-in for AndEngine (GLES2): array helpers.
package org.andengine.util.adt.array;

public final class ArrayUtils {
	public static void reverse(final int[] pArray) {
		for (int i = 0, j = pArray.length - 1; i < j; i++, j--) {
			final int swap = pArray[i];
			pArray[i] = pArray[j];
			pArray[j] = swap;
		}
	}
}
