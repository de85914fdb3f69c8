/*
 * Declares an empty public class in kotlin.internal with no members.
 */
package kotlin.internal;

public class UProgressionUtilKt_$$ExternalSynthetic0 {
}
