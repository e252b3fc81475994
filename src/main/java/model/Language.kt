/*
 * A language as plain data.
 */
package model

/**
 * JvmField lets the Java screens read the fields directly.
 */
data class Language(@JvmField val code: String, @JvmField val name: String, @JvmField val flagRes: Int)
