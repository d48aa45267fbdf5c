/*
 * Stand-in for serpro.util.PLong (outside library not served by any registry): a mutable long
 * passed by reference, used by ComplementoRecibo to hand the starting CRC value to Crc32.
 */
package serpro.util;

/**
 * Um long mutável, passado por referência.
 */
public class PLong {

	private long value;

	/**
	 * @return o valor guardado
	 */
	public long getValue() {
		return value;
	}

	/**
	 * @param value o valor a guardar
	 */
	public void setValue(long value) {
		this.value = value;
	}
}
