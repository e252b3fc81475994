/*
 * Holds one process-wide switch, uploadMode, which starts false and is a static field to Java.
 */
package appflags

object AppFlags {
    @JvmField var uploadMode = false
}
