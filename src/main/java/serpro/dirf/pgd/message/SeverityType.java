/*
 * Four severity levels; declaration order gives ordinals 0 (INFO) to 3 (FATAL).
 */
package serpro.dirf.pgd.message;

public enum SeverityType {
	INFO, WARN, ERROR, FATAL
}
